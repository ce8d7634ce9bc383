/*
 * Injects a SpeedTestFragment with a WiFiAdmin, a NetworkSpeedHelper and an ApiService, each taken
 * from its own provider. The constructor and create only store the three providers. injectMembers
 * asks each provider once and hands each result to the matching static setter, which writes one
 * field of the fragment.
 */
package com.zt.wifiassistant.ui;

import com.zt.wifiassistant.api.ApiService;
import com.zt.wifiassistant.util.NetworkSpeedHelper;
import com.zt.wifiassistant.util.WiFiAdmin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedTestFragment_MembersInjector implements MembersInjector<SpeedTestFragment> {
  private final Provider<WiFiAdmin> wifiAdminProvider;

  private final Provider<NetworkSpeedHelper> networkSpeedHelperProvider;

  private final Provider<ApiService> serviceProvider;

  /**
   * The parameters run in the order wifiAdmin, networkSpeedHelper, service, and create passes them
   * in that same order. Swapping two arguments of the same Provider type would go unnoticed, but
   * these three have different types, so the compiler catches a mix-up.
   */
  public SpeedTestFragment_MembersInjector(Provider<WiFiAdmin> wifiAdminProvider,
      Provider<NetworkSpeedHelper> networkSpeedHelperProvider,
      Provider<ApiService> serviceProvider) {
    this.wifiAdminProvider = wifiAdminProvider;
    this.networkSpeedHelperProvider = networkSpeedHelperProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SpeedTestFragment> create(Provider<WiFiAdmin> wifiAdminProvider,
      Provider<NetworkSpeedHelper> networkSpeedHelperProvider,
      Provider<ApiService> serviceProvider) {
    return new SpeedTestFragment_MembersInjector(wifiAdminProvider, networkSpeedHelperProvider, serviceProvider);
  }

  @Override
  public void injectMembers(SpeedTestFragment instance) {
    // Fields are filled in the order wifiAdmin, networkSpeedHelper, service. Each assignment is
    // independent, so none of them relies on the earlier ones.
    injectWifiAdmin(instance, wifiAdminProvider.get());
    injectNetworkSpeedHelper(instance, networkSpeedHelperProvider.get());
    injectService(instance, serviceProvider.get());
  }

  /**
   * The static setters assign fields directly, so wifiAdmin, networkSpeedHelper and service must
   * be visible in this package. Each setter can be called alone to set just its own field.
   */
  public static void injectWifiAdmin(SpeedTestFragment instance, WiFiAdmin wifiAdmin) {
    instance.wifiAdmin = wifiAdmin;
  }

  public static void injectNetworkSpeedHelper(SpeedTestFragment instance,
      NetworkSpeedHelper networkSpeedHelper) {
    instance.networkSpeedHelper = networkSpeedHelper;
  }

  public static void injectService(SpeedTestFragment instance, ApiService service) {
    instance.service = service;
  }
}

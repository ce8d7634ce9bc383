/*
 * Injects a ClientListFragment with an ApiService and a WiFiAdmin, each taken from its own
 * provider. The constructor and create only store the providers. injectMembers then fetches one
 * instance from each provider and writes it through the matching static setter.
 */
package com.zt.wifiassistant.ui;

import com.zt.wifiassistant.api.ApiService;
import com.zt.wifiassistant.util.WiFiAdmin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientListFragment_MembersInjector implements MembersInjector<ClientListFragment> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<WiFiAdmin> wifiAdminProvider;

  public ClientListFragment_MembersInjector(Provider<ApiService> serviceProvider,
      Provider<WiFiAdmin> wifiAdminProvider) {
    this.serviceProvider = serviceProvider;
    this.wifiAdminProvider = wifiAdminProvider;
  }

  public static MembersInjector<ClientListFragment> create(Provider<ApiService> serviceProvider,
      Provider<WiFiAdmin> wifiAdminProvider) {
    return new ClientListFragment_MembersInjector(serviceProvider, wifiAdminProvider);
  }

  @Override
  public void injectMembers(ClientListFragment instance) {
    // service is assigned before wifiAdmin, and each provider's get() is called once per
    // injection.
    injectService(instance, serviceProvider.get());
    injectWifiAdmin(instance, wifiAdminProvider.get());
  }

  /**
   * The static setters assign the fields directly, so service and wifiAdmin must be visible in
   * this package. Either setter can be used alone to set just one field.
   */
  public static void injectService(ClientListFragment instance, ApiService service) {
    instance.service = service;
  }

  public static void injectWifiAdmin(ClientListFragment instance, WiFiAdmin wifiAdmin) {
    instance.wifiAdmin = wifiAdmin;
  }
}

/*
 * Injects a WifiFragment by taking a WiFiAdmin from the provider and writing it into the
 * fragment's wifiAdmin field. The constructor and create only store the provider, so nothing is
 * fetched until injectMembers runs.
 */
package com.zt.wifiassistant.ui;

import com.zt.wifiassistant.util.WiFiAdmin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiFragment_MembersInjector implements MembersInjector<WifiFragment> {
  private final Provider<WiFiAdmin> wifiAdminProvider;

  public WifiFragment_MembersInjector(Provider<WiFiAdmin> wifiAdminProvider) {
    this.wifiAdminProvider = wifiAdminProvider;
  }

  public static MembersInjector<WifiFragment> create(Provider<WiFiAdmin> wifiAdminProvider) {
    return new WifiFragment_MembersInjector(wifiAdminProvider);
  }

  @Override
  public void injectMembers(WifiFragment instance) {
    // get() is called on every injection, so whether fragments share one WiFiAdmin depends on the
    // provider's scope.
    injectWifiAdmin(instance, wifiAdminProvider.get());
  }

  /**
   * Assigns the field directly, so wifiAdmin must be visible in this package.
   */
  public static void injectWifiAdmin(WifiFragment instance, WiFiAdmin wifiAdmin) {
    instance.wifiAdmin = wifiAdmin;
  }
}

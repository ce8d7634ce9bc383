/*
 * Injects a PwdFragment by taking a WiFiAdmin from the provider and writing it into the fragment's
 * wifiAdmin field. The constructor and create only store the provider, so nothing is fetched until
 * injectMembers runs.
 */
package com.zt.wifiassistant.ui;

import com.zt.wifiassistant.util.WiFiAdmin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdFragment_MembersInjector implements MembersInjector<PwdFragment> {
  private final Provider<WiFiAdmin> wifiAdminProvider;

  public PwdFragment_MembersInjector(Provider<WiFiAdmin> wifiAdminProvider) {
    this.wifiAdminProvider = wifiAdminProvider;
  }

  public static MembersInjector<PwdFragment> create(Provider<WiFiAdmin> wifiAdminProvider) {
    return new PwdFragment_MembersInjector(wifiAdminProvider);
  }

  @Override
  public void injectMembers(PwdFragment instance) {
    // get() is called on every injection, so whether fragments share one WiFiAdmin depends on the
    // provider's scope.
    injectWifiAdmin(instance, wifiAdminProvider.get());
  }

  /**
   * Assigns the field directly, so wifiAdmin must be visible in this package.
   */
  public static void injectWifiAdmin(PwdFragment instance, WiFiAdmin wifiAdmin) {
    instance.wifiAdmin = wifiAdmin;
  }
}

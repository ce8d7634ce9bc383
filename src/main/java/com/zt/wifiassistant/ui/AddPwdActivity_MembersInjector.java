/*
 * Injects an AddPwdActivity by taking a WiFiAdmin from the provider and writing it into the
 * activity's wifiAdmin field. The constructor and create only store the provider, so nothing is
 * fetched until injectMembers runs.
 */
package com.zt.wifiassistant.ui;

import com.zt.wifiassistant.util.WiFiAdmin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPwdActivity_MembersInjector implements MembersInjector<AddPwdActivity> {
  private final Provider<WiFiAdmin> wifiAdminProvider;

  public AddPwdActivity_MembersInjector(Provider<WiFiAdmin> wifiAdminProvider) {
    this.wifiAdminProvider = wifiAdminProvider;
  }

  public static MembersInjector<AddPwdActivity> create(Provider<WiFiAdmin> wifiAdminProvider) {
    return new AddPwdActivity_MembersInjector(wifiAdminProvider);
  }

  @Override
  public void injectMembers(AddPwdActivity instance) {
    // get() is called on every injection, so whether activities share one WiFiAdmin depends on the
    // provider's scope.
    injectWifiAdmin(instance, wifiAdminProvider.get());
  }

  /**
   * Assigns the field directly, so wifiAdmin must be visible in this package.
   */
  public static void injectWifiAdmin(AddPwdActivity instance, WiFiAdmin wifiAdmin) {
    instance.wifiAdmin = wifiAdmin;
  }
}

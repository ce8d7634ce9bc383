/*
 * Supplies a WifiApp instance with its DispatchingAndroidInjector for Activity. The injector is
 * taken from a Provider at injection time and written straight into the instance's field.
 */
package com.zt.wifiassistant;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WifiApp_MembersInjector implements MembersInjector<WifiApp> {
  private final Provider<DispatchingAndroidInjector<Activity>>
      dispatchingAndroidInjectorProvider;

  public WifiApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<WifiApp> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    return new WifiApp_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(WifiApp instance) {
    // get() is called on every injection, so whether instances share one injector depends on the
    // provider.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Static so the field can be set without building this injector; it assigns the non-private
   * field directly.
   */
  public static void injectDispatchingAndroidInjector(
      WifiApp instance, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}

/*
 * Supplies WiFiAdmin by passing the Application from its provider to AppModule.provideWifiAdmin.
 * The path runs from get to provideInstance, which resolves the provider, and then to
 * proxyProvideWifiAdmin, which requires a non-null result.
 */
package com.zt.wifiassistant.di;

import android.app.Application;

import com.zt.wifiassistant.util.WiFiAdmin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWifiAdminFactory implements Factory<WiFiAdmin> {
  private final AppModule module;

  /**
   * This is held as a Provider, so the Application is read on each get rather than fixed at
   * construction.
   */
  private final Provider<Application> appProvider;

  public AppModule_ProvideWifiAdminFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public WiFiAdmin get() {
    return provideInstance(module, appProvider);
  }

  public static WiFiAdmin provideInstance(AppModule module, Provider<Application> appProvider) {
    return proxyProvideWifiAdmin(module, appProvider.get());
  }

  public static AppModule_ProvideWifiAdminFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideWifiAdminFactory(module, appProvider);
  }

  public static WiFiAdmin proxyProvideWifiAdmin(AppModule instance, Application app) {
    // Nothing is cached here: every get calls the module method afresh, and a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideWifiAdmin(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies NetworkSpeedHelper to Dagger by calling AppModule.provideNetWorkSpeedHelper with the
 * Application taken from its provider. get goes through provideInstance and then the proxy method,
 * which rejects null. Each call asks the module again, so any caching depends on scoping applied
 * outside this class.
 */
package com.zt.wifiassistant.di;

import android.app.Application;

import com.zt.wifiassistant.util.NetworkSpeedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetWorkSpeedHelperFactory implements Factory<NetworkSpeedHelper> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideNetWorkSpeedHelperFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public NetworkSpeedHelper get() {
    return provideInstance(module, appProvider);
  }

  public static NetworkSpeedHelper provideInstance(AppModule module,
      Provider<Application> appProvider) {
    // The Application is fetched from its provider on each get, not when the factory is built.
    return proxyProvideNetWorkSpeedHelper(module, appProvider.get());
  }

  public static AppModule_ProvideNetWorkSpeedHelperFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideNetWorkSpeedHelperFactory(module, appProvider);
  }

  public static NetworkSpeedHelper proxyProvideNetWorkSpeedHelper(AppModule instance,
      Application app) {
    // If the module returns null, this throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideNetWorkSpeedHelper(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies ApiService by delegating to AppModule.provideNewsService. That method takes no
 * arguments, so the factory holds only the module.
 */
package com.zt.wifiassistant.di;

import com.zt.wifiassistant.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNewsServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  public AppModule_ProvideNewsServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideInstance(module);
  }

  public static ApiService provideInstance(AppModule module) {
    return proxyProvideNewsService(module);
  }

  public static AppModule_ProvideNewsServiceFactory create(AppModule module) {
    return new AppModule_ProvideNewsServiceFactory(module);
  }

  public static ApiService proxyProvideNewsService(AppModule instance) {
    // Each get calls provideNewsService again, and it fails with a NullPointerException carrying
    // this message if the result is null.
    return Preconditions.checkNotNull(instance.provideNewsService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

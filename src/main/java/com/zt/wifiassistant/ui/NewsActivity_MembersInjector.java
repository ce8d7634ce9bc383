/*
 * Injects a NewsActivity by taking an ApiService from the provider and writing it into the
 * activity's service field. The constructor and create only store the provider, so nothing is
 * fetched until injectMembers runs.
 */
package com.zt.wifiassistant.ui;

import com.zt.wifiassistant.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<ApiService> serviceProvider;

  public NewsActivity_MembersInjector(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<NewsActivity> create(Provider<ApiService> serviceProvider) {
    return new NewsActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    // get() is called on every injection, so whether activities share one ApiService depends on
    // the provider's scope.
    injectService(instance, serviceProvider.get());
  }

  /**
   * Assigns the field directly, so service must be visible in this package.
   */
  public static void injectService(NewsActivity instance, ApiService service) {
    instance.service = service;
  }
}

/*
 * Injects a DiscoverFragment by taking an ApiService from the provider and writing it into the
 * fragment's service field. The constructor and create only store the provider, so nothing is
 * fetched until injectMembers runs.
 */
package com.zt.wifiassistant.ui;

import com.zt.wifiassistant.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<ApiService> serviceProvider;

  public DiscoverFragment_MembersInjector(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<DiscoverFragment> create(Provider<ApiService> serviceProvider) {
    return new DiscoverFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // get() is called on every injection, so whether fragments share one ApiService depends on the
    // provider's scope.
    injectService(instance, serviceProvider.get());
  }

  /**
   * Assigns the field directly, so service must be visible in this package.
   */
  public static void injectService(DiscoverFragment instance, ApiService service) {
    instance.service = service;
  }
}

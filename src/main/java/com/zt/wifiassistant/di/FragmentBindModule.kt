/*
 * Declares the fragments that can be injected through the main activity's subcomponent. Each
 * method makes Dagger create a child subcomponent, and AppInjector's fragment hook uses its
 * injector when an Injectable fragment is created.
 */
package com.zt.wifiassistant.di

import com.zt.wifiassistant.ui.ClientListFragment
import com.zt.wifiassistant.ui.DiscoverFragment
import com.zt.wifiassistant.ui.SpeedTestFragment
import com.zt.wifiassistant.ui.WifiFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentBindModule{
  @ContributesAndroidInjector
  abstract fun contributeClientListFragment(): ClientListFragment

  @ContributesAndroidInjector
  abstract fun contributeSpeedTestFragment(): SpeedTestFragment

  @ContributesAndroidInjector
  abstract fun contributeDiscoverFragment(): DiscoverFragment

  @ContributesAndroidInjector
  abstract fun contributeWifiFragment(): WifiFragment
}

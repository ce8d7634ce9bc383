/*
 * Registers the app's activities with Dagger Android so each one gets its own subcomponent that
 * can inject it. All five share the ForActivity scope. Only the main activity's subcomponent
 * includes FragmentBindModule, so fragment injectors are reachable only through it.
 */
package com.zt.wifiassistant.di

import com.zt.wifiassistant.ui.AddPwdActivity
import com.zt.wifiassistant.ui.ClientListActivity
import com.zt.wifiassistant.ui.MainActivity
import com.zt.wifiassistant.ui.NewsActivity
import com.zt.wifiassistant.ui.SpeedTestActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBindModule {

  @ForActivity
  @ContributesAndroidInjector(modules = [FragmentBindModule::class])
  abstract fun contributeMainActivity(): MainActivity

  @ForActivity
  @ContributesAndroidInjector
  abstract fun contributeSpeedTestActivity(): SpeedTestActivity

  @ForActivity
  @ContributesAndroidInjector
  abstract fun contributeClientListActivity(): ClientListActivity

  @ForActivity
  @ContributesAndroidInjector
  abstract fun contributeNewsActivity(): NewsActivity

  @ForActivity
  @ContributesAndroidInjector
  abstract fun contributeAddPwdActivity(): AddPwdActivity
}

/*
 * Adds WifiFragment to the map of injector factories keyed by fragment class. When a WifiFragment
 * asks to be injected, the lookup by its class finds this entry and uses the
 * WifiFragmentSubcomponent Builder to create the subcomponent that fills its fields.
 */
package com.zt.wifiassistant.di;

import android.support.v4.app.Fragment;

import com.zt.wifiassistant.ui.WifiFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindModule_ContributeWifiFragment.WifiFragmentSubcomponent.class)
public abstract class FragmentBindModule_ContributeWifiFragment {

  /**
   * The private constructor keeps this annotation-only module from being instantiated.
   */
  private FragmentBindModule_ContributeWifiFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(WifiFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      WifiFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent extends AndroidInjector of WifiFragment, so its only job is injecting that
   * one fragment type.
   */
  @Subcomponent
  public interface WifiFragmentSubcomponent extends AndroidInjector<WifiFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WifiFragment> {}
  }
}

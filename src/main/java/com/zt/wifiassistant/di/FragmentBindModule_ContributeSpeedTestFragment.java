/*
 * Adds SpeedTestFragment to the map of injector factories keyed by fragment class. When a
 * SpeedTestFragment asks to be injected, the lookup by its class finds this entry and uses the
 * SpeedTestFragmentSubcomponent Builder to create the subcomponent that fills its fields.
 */
package com.zt.wifiassistant.di;

import android.support.v4.app.Fragment;

import com.zt.wifiassistant.ui.SpeedTestFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindModule_ContributeSpeedTestFragment.SpeedTestFragmentSubcomponent.class)
public abstract class FragmentBindModule_ContributeSpeedTestFragment {

  /**
   * The private constructor keeps this annotation-only module from being instantiated.
   */
  private FragmentBindModule_ContributeSpeedTestFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(SpeedTestFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SpeedTestFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent extends AndroidInjector of SpeedTestFragment, so its only job is injecting
   * that one fragment type.
   */
  @Subcomponent
  public interface SpeedTestFragmentSubcomponent extends AndroidInjector<SpeedTestFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SpeedTestFragment> {}
  }
}

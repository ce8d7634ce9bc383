/*
 * Adds DiscoverFragment to the map of injector factories keyed by fragment class. When a
 * DiscoverFragment asks to be injected, the lookup by its class finds this entry and uses the
 * DiscoverFragmentSubcomponent Builder to create the subcomponent that fills its fields.
 */
package com.zt.wifiassistant.di;

import android.support.v4.app.Fragment;

import com.zt.wifiassistant.ui.DiscoverFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindModule_ContributeDiscoverFragment.DiscoverFragmentSubcomponent.class)
public abstract class FragmentBindModule_ContributeDiscoverFragment {

  /**
   * The private constructor keeps this annotation-only module from being instantiated.
   */
  private FragmentBindModule_ContributeDiscoverFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(DiscoverFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      DiscoverFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent extends AndroidInjector of DiscoverFragment, so its only job is injecting
   * that one fragment type.
   */
  @Subcomponent
  public interface DiscoverFragmentSubcomponent extends AndroidInjector<DiscoverFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DiscoverFragment> {}
  }
}

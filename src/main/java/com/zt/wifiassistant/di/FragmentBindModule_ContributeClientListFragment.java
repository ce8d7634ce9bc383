/*
 * Registers ClientListFragment's subcomponent builder as its injector factory in the map keyed by
 * fragment class. A dispatching injector can then build a subcomponent for that fragment by
 * looking up its class.
 */
package com.zt.wifiassistant.di;

import android.support.v4.app.Fragment;

import com.zt.wifiassistant.ui.ClientListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBindModule_ContributeClientListFragment.ClientListFragmentSubcomponent.class)
public abstract class FragmentBindModule_ContributeClientListFragment {
    private FragmentBindModule_ContributeClientListFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(ClientListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory
            (ClientListFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ClientListFragmentSubcomponent extends
            AndroidInjector<ClientListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends
                AndroidInjector.Builder<ClientListFragment> {}
    }
}

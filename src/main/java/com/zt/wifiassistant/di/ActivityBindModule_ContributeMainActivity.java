/*
 * Gives MainActivity an injecting subcomponent, reached through the activity-keyed factory map.
 * Unlike the other activity modules here, its subcomponent also installs FragmentBindModule.
 */
package com.zt.wifiassistant.di;

import android.app.Activity;

import com.zt.wifiassistant.ui.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 描述:主页Activity
 */
@Module(subcomponents = {ActivityBindModule_ContributeMainActivity.MainActivitySubcomponent.class})
public abstract class ActivityBindModule_ContributeMainActivity {

    private ActivityBindModule_ContributeMainActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(MainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);


    // Because FragmentBindModule is installed here, its bindings exist only inside this
    // subcomponent. They can draw on the @ForActivity scope and on the parent graph.
    @ForActivity
    @Subcomponent(modules = {FragmentBindModule.class})
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {

        }
    }
}

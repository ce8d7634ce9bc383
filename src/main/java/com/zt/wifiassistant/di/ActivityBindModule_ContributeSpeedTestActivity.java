/*
 * Wires SpeedTestActivity into dagger.android. The module names its subcomponent, and the map
 * entry keyed by SpeedTestActivity.class lets the injector build that subcomponent and inject the
 * activity.
 */
package com.zt.wifiassistant.di;

import android.app.Activity;

import com.zt.wifiassistant.ui.SpeedTestActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 描述:
 * 添加子组件
 */
@Module(subcomponents = {ActivityBindModule_ContributeSpeedTestActivity.SpeedTestActivitySubcomponent.class})
public abstract class ActivityBindModule_ContributeSpeedTestActivity {

    private ActivityBindModule_ContributeSpeedTestActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(SpeedTestActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SpeedTestActivitySubcomponent.Builder builder);


    @ForActivity
    @Subcomponent
    public interface SpeedTestActivitySubcomponent extends AndroidInjector<SpeedTestActivity> {

        /**
         * Dagger implements this builder. AndroidInjector.Builder takes the activity instance as a
         * seed before build, so the builder declares no methods of its own.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SpeedTestActivity> {

        }
    }

}

/*
 * Registers a Dagger subcomponent that injects AddPwdActivity. It also puts that subcomponent's
 * builder into the map of injector factories keyed by activity class, which dagger.android
 * consults when the activity asks to be injected.
 */
package com.zt.wifiassistant.di;

import android.app.Activity;

import com.zt.wifiassistant.ui.AddPwdActivity;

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
@Module(subcomponents = {ActivityBindModule_ContributeAddPwdActivity.AddPwdActivitySubcomponent.class})
public abstract class ActivityBindModule_ContributeAddPwdActivity {

    // The private constructor stops anyone from creating this module; only its abstract binding is
    // used.
    private ActivityBindModule_ContributeAddPwdActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(AddPwdActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(AddPwdActivitySubcomponent.Builder builder);


    @ForActivity
    @Subcomponent
    public interface AddPwdActivitySubcomponent extends AndroidInjector<AddPwdActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddPwdActivity> {

        }
    }
}

/*
 * Registers NewsActivity for dagger.android injection by binding its subcomponent builder into the
 * factory map under the NewsActivity class key.
 */
package com.zt.wifiassistant.di;

import android.app.Activity;

import com.zt.wifiassistant.ui.NewsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {ActivityBindModule_ContributeNewsActivity.NewsActivitySubcomponent.class})
public abstract class ActivityBindModule_ContributeNewsActivity {

    private ActivityBindModule_ContributeNewsActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(NewsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(NewsActivitySubcomponent.Builder builder);


    // This subcomponent installs no modules, so its bindings come from the parent component or
    // from injectable constructors.
    @ForActivity
    @Subcomponent
    public interface NewsActivitySubcomponent extends AndroidInjector<NewsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NewsActivity> {

        }
    }
}

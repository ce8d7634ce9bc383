/*
 * Ties ClientListActivity to its own subcomponent. The subcomponent's builder is bound into a map
 * keyed by the activity class, so an injection request for ClientListActivity finds this factory
 * and builds the subcomponent that fills the activity's fields.
 */
package com.zt.wifiassistant.di;

import android.app.Activity;

import com.zt.wifiassistant.ui.ClientListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 描述:提供页面提供具体Subcomponent
 * 添加子组件
 */
@Module(subcomponents = {ActivityBindModule_ContributeClientListActivity.ClientListActivitySubcomponent.class})
public abstract class ActivityBindModule_ContributeClientListActivity {

    private ActivityBindModule_ContributeClientListActivity() {}

    // @Binds lets the Builder itself serve as the factory, because AndroidInjector.Builder
    // implements AndroidInjector.Factory.
    @Binds
    @IntoMap
    @ActivityKey(ClientListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(ClientListActivitySubcomponent.Builder builder);


    @ForActivity
    @Subcomponent
    public interface ClientListActivitySubcomponent extends AndroidInjector<ClientListActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ClientListActivity> {

        }
    }
}

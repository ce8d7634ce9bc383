/*
 * Root singleton component that combines the app module, Dagger Android's injection module and the
 * activity bindings. It is built once, with the Application bound as an instance.
 */
package com.zt.wifiassistant.di

import android.app.Application
import com.zt.wifiassistant.WifiApp
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [
  (AppModule::class),
  (AndroidInjectionModule::class),
  (ActivityBindModule::class)
])
interface AppComponent {

    fun inject(app: WifiApp)

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(app: Application): Builder

        fun build(): AppComponent
    }
}

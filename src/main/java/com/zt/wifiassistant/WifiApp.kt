package com.zt.wifiassistant

import android.app.Activity
import android.app.Application
import com.zt.wifiassistant.di.AppInjector
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import javax.inject.Inject
import org.litepal.LitePal

class WifiApp : Application(), HasActivityInjector {

    companion object {
        /**
         * Set first thing in onCreate; the stored values read their preferences through it.
         */
        lateinit var instance: WifiApp
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    override fun activityInjector(): AndroidInjector<Activity> = dispatchingAndroidInjector

    override fun onCreate() {
        super.onCreate()
        instance = this
        LitePal.initialize(this)
        AppInjector.init(this)
    }
}

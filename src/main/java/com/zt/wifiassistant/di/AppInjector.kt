/*
 * Builds the root component, injects the application, and then hooks activity and fragment
 * lifecycles so that marked screens are injected as they are created. It also tracks started
 * activities in appCount; a value above zero means at least one activity is between its start and
 * stop. init must run before any activity starts, or those activities miss both injection and
 * counting.
 */
package com.zt.wifiassistant.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import com.zt.wifiassistant.WifiApp
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector

object AppInjector {

  /**
   * The number of started activities: raised on each activity start, lowered on each stop.
   */
  var appCount = 0

  /**
   * A second call would register the callbacks again, so activities would be injected twice and
   * the count would change by two per event.
   */
  fun init(wifiApp: WifiApp) {
    DaggerAppComponent.builder().application(wifiApp)
      .build().inject(wifiApp)
    wifiApp.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        handleActivity(activity)
      }

      override fun onActivityStarted(activity: Activity?) {
        // Moving from activity A to B starts B (count 2) before A stops (count 1), so the count
        // stays above zero during the switch.
        appCount++
      }

      override fun onActivityResumed(activity: Activity?) {
      }

      override fun onActivityStopped(activity: Activity?) {
        appCount--
      }

      override fun onActivityDestroyed(activity: Activity?) {
      }

      override fun onActivityPaused(activity: Activity?) {
      }

      override fun onActivitySaveInstanceState(
        activity: Activity?,
        outState: Bundle?
      ) {
      }
    })
  }

  private fun handleActivity(activity: Activity) {
    // Only activities that implement one of these interfaces are injected; all others pass through
    // untouched.
    if (activity is HasSupportFragmentInjector || activity is Injectable) {
      AndroidInjection.inject(activity)
    }
    if (activity is FragmentActivity) {
      // The true argument makes the callbacks recursive, so fragments nested inside other
      // fragments are injected too.
      activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
        object : FragmentManager.FragmentLifecycleCallbacks() {
          override fun onFragmentCreated(
            fm: FragmentManager,
            f: Fragment,
            savedInstanceState: Bundle?
          ) {
            if (f is Injectable) {
              AndroidSupportInjection.inject(f)
            }
          }
        }, true)
    }
  }
}

/*
 * Hosts five fragments switched by a bottom radio group, counts daily use time with a repeating
 * handler tick, and on a back press loads an interstitial ad while asking whether to exit. On
 * first start the fragments are created and loaded. After recreation they are looked up again, so
 * the array points at the restored instances. The timer runnable reposts itself every 20 seconds
 * until UseTimeUtil.useTimeToday reaches 480, then awards points once per day. onDestroy releases
 * the ad and removes the pending tick.
 */
package com.zt.wifiassistant.ui

import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.view.KeyEvent
import android.widget.RadioGroup
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialAD
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialADListener
import com.qq.e.o.ads.v2.error.AdError
import com.zt.wifiassistant.R
import com.zt.wifiassistant.di.AppInjector
import com.zt.wifiassistant.integral
import com.zt.wifiassistant.ui.common.BaseActivity
import com.zt.wifiassistant.util.UseTimeUtil
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import me.yokeyword.fragmentation.SupportFragment
import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.yesButton
import javax.inject.Inject

class MainActivity : BaseActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    /**
     * Indexed by tab position, where slot 0 is WifiFragment; loadMultipleRootFragment is given
     * show position 0, so that fragment appears first.
     */
    private val mFragments = arrayOfNulls<SupportFragment>(5)

    /**
     * Starts at 0 to match the fragment shown first, so the first tab change hides the right
     * fragment.
     */
    private var nowPosition: Int = 0
    private var prePosition: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // timeHandler must be assigned before startWifiUsedTimer posts through it; a lateinit read
        // before assignment would throw.
        timeHandler = Handler()
        startWifiUsedTimer()
        if (savedInstanceState == null) {
            mFragments[0] = WifiFragment.newInstance()
            mFragments[1] = SpeedTestFragment.newInstance()
            mFragments[2] = MineFragment.newInstance()
            mFragments[3] = ClientListFragment.newInstance()
            mFragments[4] = PwdFragment.newInstance()
            loadMultipleRootFragment(R.id.main_container, 0,
                    mFragments[0], mFragments[1], mFragments[2], mFragments[3], mFragments[4])
        } else {
            // After recreation the fragment manager already holds the fragments, so they are
            // looked up by class instead of being created and loaded a second time.
            mFragments[0] = findFragment(WifiFragment::class.java)
            mFragments[1] = findFragment(SpeedTestFragment::class.java)
            mFragments[2] = findFragment(MineFragment::class.java)
            mFragments[3] = findFragment(ClientListFragment::class.java)
            mFragments[4] = findFragment(PwdFragment::class.java)
        }

        // Tab order differs from array order: rbWord shows 0, rbDiscover 1, rbMe 2, rbClient 3 and
        // rbPwd 4.
        findViewById<RadioGroup>(R.id.rg).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbDiscover -> changeFragment(1)
                R.id.rbClient -> changeFragment(3)
                R.id.rbMe -> changeFragment(2)
                R.id.rbPwd -> changeFragment(4)
                R.id.rbWord -> changeFragment(0)
            }
        }
    }

    /**
     * Shows the chosen fragment and hides the current one. A repeat tap on the current tab returns
     * early, so show and hide never receive the same fragment.
     */
    private fun changeFragment(position: Int) {
        if (nowPosition == position) return
        prePosition = nowPosition
        nowPosition = position
        showHideFragment(mFragments[nowPosition], mFragments[prePosition])
    }

    /**
     * Tick period of 20 000 ms, matching the 20 the runnable adds on each counted tick, so
     * useTimeToday grows by one per second.
     */
    private val INTERVAL = 20 * 1000L
    private lateinit var timeHandler: Handler


    private fun startWifiUsedTimer() {
        timeHandler.postDelayed(intervalRunnable, INTERVAL)
    }

    private val intervalRunnable = object : Runnable {
        override fun run() {
            // Ticks while AppInjector.appCount is 0 add nothing but still repost below 480, so
            // only time with a count above zero is counted.
            if (AppInjector.appCount > 0) {
                UseTimeUtil.useTimeToday = UseTimeUtil.useTimeToday + 20
            }
            // Reaching 8 * 60 = 480 takes 24 counted ticks. Once the total is 480 or more, no
            // further tick is posted. The 30 points are added only on the tick where it equals 480
            // exactly, and only once a day.
            if (UseTimeUtil.useTimeToday < 8 * 60) {
                timeHandler.postDelayed(this, INTERVAL)
            } else if (UseTimeUtil.useTimeToday == 8 * 60 && !UseTimeUtil.isTodayEightMinFinished()) {
                UseTimeUtil.setTodayEightMinFinished()
                integral += 30
            }
        }
    }

    /**
     * Interstitial from the latest back press; it stays null until the first press.
     */
    var iad : InterstitialAD? = null

    /**
     * The ad load and the exit dialog start together. The ad shows itself from onADReceive
     * whenever loading completes, even while the dialog is open. Every key returns false without
     * calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The ad of an earlier press is released before the new one takes its place.
            iad?.destroy()
            iad = InterstitialAD(this, "YOUR_APP_ID", "YOUR_PLACEMENT_ID", object : InterstitialADListener{
                override fun onADReceive() {
                    iad?.showAD()
                }
                override fun onNoAD(adError: AdError?) {
                }

                override fun onADExposure() {
                }

                override fun onADClosed() {
                }

                override fun onADClicked() {
                }
            })
            iad?.loadAD()
            alert("确认退出") {
                yesButton {
                    // Answering yes ends the whole process with status 1 rather than just
                    // finishing this activity.
                    System.exit(1)
                }
                noButton { }
            }.show()

        }

        return false
    }

    private fun stopWifiUsedTimer() {
        timeHandler.removeCallbacks(intervalRunnable)
    }

    /**
     * Removing the pending tick stops intervalRunnable from running again after this activity is
     * gone.
     */
    override fun onDestroy() {
        iad?.closeAD()
        iad?.destroy()
        stopWifiUsedTimer()
        super.onDestroy()
    }

}

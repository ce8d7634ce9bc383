/*
 * Shows the point total and the state of three daily tasks (sign-in, eight-minute use and speed
 * test), and loads a banner ad each time the fragment becomes visible. Sign-in state from SignUtil
 * is applied once in onLazyInitView. There the sign button's listener adds 5 to integral at most
 * once per day. The other tasks and the point total are refreshed in onSupportVisible, so changes
 * made on other tabs appear on return.
 */
package com.zt.wifiassistant.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.qq.e.o.ads.v2.ads.banner.BannerAD
import com.zt.wifiassistant.R
import com.zt.wifiassistant.integral
import com.zt.wifiassistant.speedTested
import com.zt.wifiassistant.util.SignUtil
import com.zt.wifiassistant.util.UseTimeUtil
import me.yokeyword.fragmentation.SupportFragment
import org.jetbrains.anko.startActivity

@SuppressLint("SetTextI18n")
class MineFragment : SupportFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // An earlier sign-in today puts both sign views straight into their done state, so the
        // button cannot be tapped again.
        if (SignUtil.isSignedToday()) {
            onSigClicked()
        }
        view!!.findViewById<TextView>(R.id.btnSign).isEnabled = !SignUtil.isSignedToday()


        view!!.findViewById<TextView>(R.id.btnSign).setOnClickListener {
            // The repeated check means a tap on an already-signed day adds no points; onSigClicked
            // still runs and leaves the views in their done state.
            if (!SignUtil.isSignedToday()) {
                SignUtil.signToday()
                integral += 5
                view!!.findViewById<TextView>(R.id.tvIntegral).text = "积分：" + integral
            }
            onSigClicked()
        }
        view!!.findViewById<LinearLayout>(R.id.llSetting).setOnClickListener {
            requireContext().startActivity<SettingsActivity>()
        }
    }

    /**
     * Switches the sign button and the sign task label to disabled with done text; used both at
     * start-up and after a tap.
     */
    private fun onSigClicked() {
        view!!.findViewById<TextView>(R.id.btnSign).isEnabled = false
        view!!.findViewById<TextView>(R.id.btnSign).text = "已签到"
        view!!.findViewById<TextView>(R.id.tvSign).isEnabled = false
        view!!.findViewById<TextView>(R.id.tvSign).text = "已完成"
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // These checks only ever switch views to done and never back, since a day's completion is
        // read fresh on each visit.
        if (UseTimeUtil.isTodayEightMinFinished()) {
            view!!.findViewById<TextView>(R.id.tvTime).isEnabled = false
            view!!.findViewById<TextView>(R.id.tvTime).text = "已完成"
        }

        if (speedTested) {
            view!!.findViewById<TextView>(R.id.tvSpeedTest).isEnabled = false
            view!!.findViewById<TextView>(R.id.tvSpeedTest).text = "已完成"
        }
        view!!.findViewById<TextView>(R.id.tvIntegral).text = "积分：" + integral

        // Each visit builds and loads a new BannerAD into the same container, using the hosting
        // activity as its context.
        val activity = context as Activity
        val bannerContainer = view!!.findViewById<FrameLayout>(R.id._bannerContainer_mine) //放置广告的父FrameLayout容器
        val bv = BannerAD(activity, bannerContainer,
                "YOUR_APP_ID",
                "YOUR_PLACEMENT_ID", null, false)
        bv.loadAD()
    }

    companion object {
        fun newInstance(): SupportFragment {
            return MineFragment()
        }
    }
}

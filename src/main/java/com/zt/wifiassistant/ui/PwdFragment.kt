package com.zt.wifiassistant.ui

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qq.e.o.ads.v2.ads.banner.BannerAD
import com.zt.wifiassistant.databinding.FragmentPwdBinding
import com.zt.wifiassistant.util.WiFiAdmin
import me.yokeyword.fragmentation.SupportFragment

/**
 * Passwords tab: "我的密码" (MyPwdFragment) and "常用密码" (CommonPwdFragment) as two pages under
 * a TabLayout. It is not in the Dagger graph, so it is not Injectable.
 */
class PwdFragment : SupportFragment() {

    companion object {
        fun newInstance(): SupportFragment = PwdFragment()
    }

    /**
     * Written only by PwdFragment_MembersInjector. Nothing binds that injector, so this stays
     * unset and nothing here reads it.
     */
    lateinit var wifiAdmin: WiFiAdmin

    private lateinit var binding: FragmentPwdBinding

    private val titles = arrayOf("我的密码", "常用密码")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPwdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Page i has tab title titles[i]. After recreation the child fragment manager hands back
        // the restored pages instead of calling getItem again.
        binding.vp.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment =
                if (position == 0) MyPwdFragment() else CommonPwdFragment()

            override fun getCount(): Int = titles.size

            override fun getPageTitle(position: Int): CharSequence? = titles[position]
        }
        binding.tabLayout.setupWithViewPager(binding.vp)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Like the other tabs, the banner is requested each time this tab is shown; BannerAD takes
        // an Activity, so the host context is cast.
        BannerAD(context as Activity, binding.BannerContainer,
            "YOUR_APP_ID",
            "YOUR_PLACEMENT_ID", null, false).loadAD()
    }
}

/*
 * Screen for the Wi-Fi enhancement feature, whose back icon closes it. On creation it loads one of
 * two root fragments, chosen by EnhanceUtil.canBeEnhanced() and the isEnhanced flag, and
 * showFragment switches the visible fragment between the two mFragments slots.
 */
package com.zt.wifiassistant.ui

import android.os.Bundle
import android.widget.ImageView
import com.zt.wifiassistant.R
import com.zt.wifiassistant.isEnhanced
import com.zt.wifiassistant.ui.common.BaseActivity
import com.zt.wifiassistant.util.EnhanceUtil
import me.yokeyword.fragmentation.SupportFragment

class EnhanceActivity : BaseActivity() {
    private var nowPosition = 0
    private var prePosition = 0
    private val mFragments = arrayOfNulls<SupportFragment>(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enhance)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        // The finished screen appears only when nothing can be enhanced and enhancement has
        // already run; every other combination opens EnhanceFragment.
        if (!EnhanceUtil.canBeEnhanced() && isEnhanced) {
            loadRootFragment(R.id.container, EnhancedFragment())
        } else {
            loadRootFragment(R.id.container, EnhanceFragment())
        }
    }

    /**
     * Returns early when position is already current; otherwise it records the old index and shows
     * mFragments[position] while hiding the old one. Since mFragments has two slots, position must
     * be 0 or 1.
     */
    fun showFragment(position: Int) {
        if (nowPosition == position) {
            return
        }
        prePosition = nowPosition
        nowPosition = position
        showHideFragment(mFragments[nowPosition], mFragments[prePosition])
    }
}

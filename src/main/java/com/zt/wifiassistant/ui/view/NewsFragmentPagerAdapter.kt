/*
 * Supplies a ViewPager with one news page per category: the page count and titles come from
 * titles, and each requested page is a new NewsFragment built from that category's alias.
 */
package com.zt.wifiassistant.ui.view

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.zt.wifiassistant.bean.response.Category
import com.zt.wifiassistant.ui.NewsFragment

class NewsFragmentPagerAdapter(fm: FragmentManager?,
                               private val titles:List<Category.Data.CategoryX>,
                               private val fragments:List<NewsFragment>):
        FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position, so the
        // alias at that index decides the page content.
        return NewsFragment.newInstance(titles[position].alias)
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position].name
    }


}

/*
 * Opens the news item passed under NEWS_KEY in an AgentWeb view inside wvContainer, then records
 * its news_id as read today through ArticleUtil. After recording the read, it checks today's count
 * and may add a daily bonus to integral with a toast.
 */
package com.zt.wifiassistant.ui

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import com.just.agentweb.AgentWeb
import com.zt.wifiassistant.R
import com.zt.wifiassistant.bean.response.News
import com.zt.wifiassistant.integral
import com.zt.wifiassistant.ui.common.BaseActivity
import com.zt.wifiassistant.util.ArticleUtil
import kotlinx.android.synthetic.main.activity_news_detail.*

class NewsDetailActivity : BaseActivity() {

    companion object {
        const val NEWS_KEY = "NEWS"
    }

    private lateinit var mAgentWeb: AgentWeb
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail)
        // The cast throws if the extra is absent or of another type.
        val n = intent.getSerializableExtra(NEWS_KEY) as News.Data.New
        // Both -1 values are MATCH_PARENT, so the web view fills the container.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(wvContainer, LinearLayout.LayoutParams(-1, -1)).useDefaultIndicator().createAgentWeb().ready().go(n.url)
        ArticleUtil.setReadArticleToday(n.news_id)
        // The +5 bonus is granted once a day, on the read that makes today's count 3.
        if (ArticleUtil.getReadArticleToday() == 3 && !ArticleUtil.isTodayReadThreeArticleFinished()) {
            // The flag is set before the bonus so the check above fails on later reads the same
            // day.
            ArticleUtil.setTodayThreeArticleFinished()
            integral+=5
            Toast.makeText(this, "今日阅读三篇文章，积分 +5", Toast.LENGTH_SHORT).show()
        }
    }
}

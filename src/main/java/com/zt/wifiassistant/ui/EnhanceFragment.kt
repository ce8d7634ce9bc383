/*
 * Runs a timed, step-by-step enhancement display. When the view is created and the condition
 * holds, it starts a signal animation and shows the earlier score. A background task then adds the
 * eight rows of dataList to the adapter one at a time with one-second pauses, marking the previous
 * row done on the UI thread. After the last row it records completion, stops the animation and
 * opens EnhancedFragment. A banner ad loads each time the fragment becomes visible.
 */
package com.zt.wifiassistant.ui

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.qq.e.o.ads.v2.ads.banner.BannerAD
import com.zt.wifiassistant.R
import com.zt.wifiassistant.beforeEnhanceScore
import com.zt.wifiassistant.isEnhanced
import com.zt.wifiassistant.bean.EnhanceBean
import com.zt.wifiassistant.util.EnhanceUtil

import kotlin.LazyThreadSafetyMode

import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class EnhanceFragment : SupportFragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_enhance, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    this.view!!.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(requireContext())
    this.view!!.findViewById<RecyclerView>(R.id.rv).adapter = adapter
    // The sequence runs when EnhanceUtil reports enhancing is possible or the shared isEnhanced
    // flag is still false; otherwise the list stays empty and no animation starts.
    if (EnhanceUtil.canBeEnhanced() || !isEnhanced) {
      addData()
      this.view!!.findViewById<TextView>(R.id.tvSignal).text = "$beforeEnhanceScore" + "分"
      this.view!!.findViewById<ImageView>(R.id.ivSignal)
          .setImageResource(R.drawable.anim_enhance)
      // Keeps the drawable so addData can stop it after the last step. Because anim is lateinit
      // and assigned only here, addData must run after this line.
      anim = this.view!!.findViewById<ImageView>(R.id.ivSignal).drawable as AnimationDrawable
      anim.start()
    }
  }

  override fun onSupportVisible() {
    super.onSupportVisible()
    // A new banner loads into the container on every visible event, not once per view.
    view!!.findViewById<FrameLayout>(R.id._bannerContainer)
        .let { BannerAD(context as Activity, it, "YOUR_APP_ID", "C1058", null, false).loadAD() }
  }

  override fun onCreateFragmentAnimator(): FragmentAnimator {
    return DefaultHorizontalAnimator()
  }

  private lateinit var anim: AnimationDrawable

  /**
   * Created on first use from main-thread code only, so the unsynchronised lazy mode is enough.
   */
  val adapter by lazy(LazyThreadSafetyMode.NONE) { EnhanceAdapter(null) }

  /**
   * Rows 0 and 4 are group headings with a count and a null state. The other rows are steps that
   * start false and are flipped to true as addData advances.
   */
  val dataList = listOf(
      EnhanceBean("WiFi检测", "3项", null),
      EnhanceBean("优化WiFi连接引擎", null, false),
      EnhanceBean("优化无线网络多线程", null, false),
      EnhanceBean("优化WiFi内存，减少网络丢包", null, false),
      EnhanceBean("网络优化", "3项", null),
      EnhanceBean("优化WiFi网络选择", null, false),
      EnhanceBean("智能调整WAN模式", null, false),
      EnhanceBean("优化Host/DNS域服务器", null, false)
  )

  /**
   * Pause in milliseconds between steps, slept on the background thread.
   */
  val delay: Long = 1000

  // Shows the steps one after another with a pause, then opens the result screen
  private fun addData() {
    // The sleeps run off the main thread so the UI keeps drawing. Every adapter change is posted
    // through uiThread, so the changes apply on the main thread in order.
    doAsync {
      uiThread { adapter.addData(dataList[0]) }
      uiThread { adapter.addData(dataList[1]) }
      Thread.sleep(delay)
      uiThread {
        // Marks the step added one delay earlier as done and refreshes only that row before adding
        // the next one.
        adapter.data[1].enhanced = true
        adapter.notifyItemChanged(1)
        adapter.addData(dataList[2])
      }
      Thread.sleep(delay)
      uiThread {
        adapter.data[2].enhanced = true
        adapter.notifyItemChanged(2)
        adapter.addData(dataList[3])
      }
      Thread.sleep(delay)
      uiThread {
        adapter.data[3].enhanced = true
        adapter.notifyItemChanged(3)
        adapter.addData(dataList[4])
      }
      // There is no pause here: row 4 is a heading, so it is marked at once and step 5 is added in
      // the same post.
      uiThread {
        adapter.data[4].enhanced = true
        adapter.notifyItemChanged(4)
        adapter.addData(dataList[5])
      }
      Thread.sleep(delay)
      uiThread {
        adapter.data[5].enhanced = true
        adapter.notifyItemChanged(5)
        adapter.addData(dataList[6])
      }
      Thread.sleep(delay)
      uiThread {
        adapter.data[6].enhanced = true
        adapter.notifyItemChanged(6)
        adapter.addData(dataList[7])
        // Scrolls so the last row is visible; any exception from this is ignored.
        try {
          view!!.findViewById<RecyclerView>(R.id.rv)
              .smoothScrollToPosition(7)
        } catch (e: Exception) {
        }
      }
      Thread.sleep(delay)
      uiThread {
        adapter.data[7].enhanced = true
        adapter.notifyItemChanged(7)
        // Records completion both in EnhanceUtil and in the shared flag before stopping the
        // animation and opening EnhancedFragment, which builds its message from
        // beforeEnhanceScore.
        EnhanceUtil.setEnhance()
        isEnhanced = true
        anim.stop()
        start(EnhancedFragment())
      }
    }
  }
}

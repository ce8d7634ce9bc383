/*
 * Shows the result after enhancing: a message with the signal gain worked out from
 * beforeEnhanceScore, with the number in green. The button and the back press both finish the host
 * activity. Each time the fragment becomes visible it creates and loads an interstitial ad and
 * shows it once the listener reports it was received. It closes and destroys the ad when the
 * fragment becomes invisible.
 */
package com.zt.wifiassistant.ui

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.qq.e.o.ads.v2.ads.interstitial.InterstitialAD
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialADListener
import com.qq.e.o.ads.v2.error.AdError
import com.zt.wifiassistant.R
import com.zt.wifiassistant.beforeEnhanceScore

import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

class EnhancedFragment : SupportFragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_enhanced, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    this.view!!.findViewById<Button>(R.id.btnBack).setOnClickListener {
      requireActivity().finish()
    }
    val spannableString =
      SpannableString("增强完成了！信号强度+${if (100 - beforeEnhanceScore == 0) 5 else 100 - beforeEnhanceScore}分")
    // The fixed text before the number is 11 characters long, so index 11 is the first digit.
    // Ending at length - 1 leaves the final unit character uncoloured, so for a gain of 18 only
    // "18" is green.
    spannableString.setSpan(
      ForegroundColorSpan(
        Color.rgb(0, 204, 25)
      ),
      11,
      spannableString.length - 1,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.view!!.findViewById<TextView>(R.id.textFinish).text = spannableString
  }

  override fun onSupportVisible() {
    super.onSupportVisible()
    val iadListener = object : InterstitialADListener {
      override fun onADReceive() {
        iad?.showAD()
      }
      override fun onNoAD(adError: AdError?) {
      }
      override fun onADClosed() {
      }
      override fun onADExposure() {
      }
      override fun onADClicked() {
      }
    }
    iad =
        InterstitialAD(context as Activity, "YOUR_APP_ID", "C1058", iadListener)
    iad?.loadAD()
  }

  override fun onCreateFragmentAnimator(): FragmentAnimator {
    return DefaultHorizontalAnimator()
  }

  /**
   * Back leaves the whole activity instead of returning to EnhanceFragment; returning true marks
   * the press as handled.
   */
  override fun onBackPressedSupport(): Boolean {
    requireActivity().finish()
    return true
  }

  /**
   * Replaced by a new ad on each visible event and released in onSupportInvisible.
   */
  var iad: InterstitialAD? = null

  override fun onSupportInvisible() {
    iad?.closeAD()
    iad?.destroy()
    super.onSupportInvisible()
  }
}

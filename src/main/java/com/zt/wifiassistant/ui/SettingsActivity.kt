package com.zt.wifiassistant.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.zt.wifiassistant.R
import com.zt.wifiassistant.ui.common.BaseActivity
import org.jetbrains.anko.startActivity

/**
 * 设置: opened from the mine tab; the only way to About and Feedback.
 */
class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<View>(R.id.llAboutUs).setOnClickListener { startActivity<AboutUsActivity>() }
        findViewById<View>(R.id.llFeedback).setOnClickListener { startActivity<FeedbackActivity>() }
    }
}

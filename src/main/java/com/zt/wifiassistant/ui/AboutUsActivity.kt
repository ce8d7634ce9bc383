/*
 * Shows a static about screen whose version label comes from fixed text rather than package info,
 * and whose back image finishes the activity.
 */
package com.zt.wifiassistant.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.zt.wifiassistant.R
import com.zt.wifiassistant.ui.common.BaseActivity

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)

        findViewById<TextView>(R.id.tvVersion).text = "版本：V10.6.6"

        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
    }

}

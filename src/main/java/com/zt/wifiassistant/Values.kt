package com.zt.wifiassistant

import android.content.Context
import android.support.v4.app.Fragment
import com.zt.wifiassistant.util.NetWorkUtil
import com.zt.wifiassistant.util.Preference

// Values kept in the "Wifi" preferences, each under its own name.

/**
 * Points earned by signing in, daily use, speed tests and reading.
 */
var integral by Preference("integral", 0)

/**
 * Set once an enhance has finished.
 */
var isEnhanced by Preference("isEnhanced", false)

/**
 * Set once a speed test screen has been opened.
 */
var speedTested by Preference("speedTested", false)

/**
 * The last score shown before an enhance; the enhance result adds up to 100 from it.
 */
var beforeEnhanceScore by Preference("beforeEnhanceScore", 0)

/**
 * When the last enhance finished, as EnhanceUtil formats it; empty before the first one.
 */
var enhanceTime by Preference("enhanceTime", "")

/**
 * Whether the user signed in, by date (yyyy-MM-dd).
 */
var signHashMap by Preference("signHashMap", HashMap<String, Boolean>())

/**
 * Seconds of use, by date.
 */
var useTimeHashMap by Preference("useTimeHashMap", HashMap<String, Int>())

/**
 * Whether the daily use task is done, by date.
 */
var isTodayEightMin by Preference("isTodayEightMin", HashMap<String, Boolean>())

/**
 * Ids of the articles read, by date.
 */
var readArticle by Preference("readArticle", HashMap<String, HashSet<String>>())

/**
 * Whether the reading task is done, by date.
 */
var isReadThreeArticle by Preference("isReadThreeArticle", HashMap<String, Boolean>())

/**
 * Base URL of the news API and the vendor look-up; read when the service is first built.
 */
var baseUrl by Preference("baseUrl", "https://api.xinwen.cn/")

/**
 * File the speed test downloads.
 */
var downloadUrl by Preference("downloadUrl", "https://sm.myapp.com/original/net_app/LiebaoFreeWiFi5.1_2016.6.6.1421.exe")

/**
 * Address the speed test uploads to.
 */
var uploadUrl by Preference("uploadUrl", "http://203.0.113.10/speedtest2/upload.php")

fun isNetWorkAvailable(context: Context? = WifiApp.instance) = NetWorkUtil.isNetworkAvailable(context)
fun isNetWorkAvailable(fragment: Fragment) = isNetWorkAvailable(fragment.context)

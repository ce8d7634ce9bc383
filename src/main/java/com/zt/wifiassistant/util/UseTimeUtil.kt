/*
 * Stores today's usage seconds and whether today's eight-minute mark was reached, each in a shared
 * map keyed by SignUtil.currentDate.
 */
package com.zt.wifiassistant.util

import android.util.Log

import com.zt.wifiassistant.isTodayEightMin
import com.zt.wifiassistant.useTimeHashMap

import java.util.HashMap

class UseTimeUtil {
    companion object {
        var useTimeToday: Int
        set(seconds) {
            val map = HashMap<String, Int>()
            map[SignUtil.currentDate] = seconds
            useTimeHashMap = (map)
            Log.e("UserTimeUtil","userTime:${useTimeHashMap[SignUtil.currentDate]}")
        }

        get() = synchronized(UseTimeUtil::class) {
            useTimeHashMap[SignUtil.currentDate] ?: 0
        }

        fun setTodayEightMinFinished() {
            val map = HashMap<String, Boolean>()
            map[SignUtil.currentDate] = true
            isTodayEightMin = map
        }

        fun isTodayEightMinFinished(): Boolean = isTodayEightMin[SignUtil.currentDate] ?: false

    }
}

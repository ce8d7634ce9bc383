package com.zt.wifiassistant.util

import com.zt.wifiassistant.enhanceTime
import java.text.SimpleDateFormat
import java.util.Calendar

class EnhanceUtil {
    companion object {
        fun setEnhance() {
            val d = Calendar.getInstance().time
            val fm = SimpleDateFormat("yyyy年MM月dd日HH时mm分")
            val date = fm.format(d)
            enhanceTime = date
        }
        private val resetMinute = 3
        /**
         * Day and 24-hour clock hour, then minute, are compared: a different day or hour always
         * allows it; within the same hour the gap must exceed 3 minutes, e.g. 10:05 then 10:09
         * gives 4 and true, 10:08 gives 3 and false.
         */
        fun canBeEnhanced():Boolean {
            // Nothing stored yet means no earlier enhance to wait for.
            if(enhanceTime.length == 0) return true
            val d = Calendar.getInstance().time
            val fm = SimpleDateFormat("yyyy年MM月dd日HH时mm分")
            val date = fm.format(d)
            // In this pattern the day ends before index 11, the hour sits at indices 11-12 and the
            // minute at 14-15; changing the format shifts these offsets.
            val nowHour = date.substring(0,13)
            val lastHour = enhanceTime.substring(0,13)
            val nowMinute = date.substring(14,16)
            val lastMinute = enhanceTime.substring(14,16)
            if(lastHour != nowHour) return true
            return nowMinute.toInt() - lastMinute.toInt() > resetMinute
        }
    }
}

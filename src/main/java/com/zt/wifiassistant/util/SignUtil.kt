/*
 * Tracks whether a daily sign-in happened, keyed by today's yyyy-MM-dd date in the shared
 * signHashMap.
 */
package com.zt.wifiassistant.util

import com.zt.wifiassistant.signHashMap

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class SignUtil {
    companion object {
        fun isSignedToday(): Boolean = signHashMap[currentDate] ?: false

        /**
         * Assigns a new map holding only today's entry rather than adding to the current map.
         */
        fun signToday() {
            val map = HashMap<String, Boolean>()
            map[currentDate] = true
            signHashMap = map
        }

        val currentDate: String
            get() {
                val sdf = SimpleDateFormat("yyyy-MM-dd")//设置日期格式
                return sdf.format(Date(System.currentTimeMillis()))
            }

    }
}

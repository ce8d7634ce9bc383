/*
 * Picks a display unit for a rate given in MB/s.
 */
package com.zt.wifiassistant.util

class SpeedCoverter {
    class Speed(val speed: String, val unit: String)
    companion object {
        /**
         * Rates strictly between 0 and 1 are scaled by 1024 through Arith.mul and cut to whole
         * KB/s. Other values keep MB/s.
         */
        fun convert(speed: Double): Speed {
            return if (speed < 1 && speed > 0) {
                val kbSpeed = Arith.mul(speed, 1024)
                Speed("${kbSpeed.toInt()}", "KB/s")
            } else {
                Speed("$speed", "MB/s")
            }
        }
    }
}

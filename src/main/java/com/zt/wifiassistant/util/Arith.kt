package com.zt.wifiassistant.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Exact decimal arithmetic for speeds and percentages. Numbers go through their decimal text, so
 * a Float such as 0.1f counts as 0.1.
 */
class Arith {
    companion object {
        /**
         * v1 / v2 rounded half up to scale decimals, e.g. div(2, 3, 2) is 0.67.
         */
        fun div(v1: Number, v2: Number, scale: Int): Double =
                BigDecimal(v1.toString()).divide(BigDecimal(v2.toString()), scale, RoundingMode.HALF_UP).toDouble()

        /**
         * v1 * v2, e.g. mul(0.5, 1024) is 512.0.
         */
        fun mul(v1: Number, v2: Number): Double =
                BigDecimal(v1.toString()).multiply(BigDecimal(v2.toString())).toDouble()
    }
}

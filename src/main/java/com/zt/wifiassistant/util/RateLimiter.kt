/*
 * Remembers, for each key, when an operation last ran and answers whether it may run again. Times
 * are uptime milliseconds, checked under the instance lock.
 */
package com.zt.wifiassistant.util

import android.os.SystemClock
import android.support.v4.util.ArrayMap

import java.util.concurrent.TimeUnit

/**
 * A class that can prevent repeating an operation for some time.
 */
class RateLimiter<in KEY>(timeout: Int, timeUnit: TimeUnit) {
    private val timestamps = ArrayMap<KEY, Long>()
    private val timeout: Long = timeUnit.toMillis(timeout.toLong())

    @Synchronized
    fun shouldFetch(key: KEY): Boolean {
        val lastFetched = timestamps.get(key)
        val now = now()
        if (lastFetched == null) {
            timestamps.put(key, now)
            return true
        }
        // Only true answers record a time. With a 10-minute timeout (600000 ms), a call 600001 ms
        // after the recorded one passes, but a call at exactly 600000 ms does not.
        if (now - lastFetched > timeout) {
            timestamps.put(key, now)
            return true
        }
        return false
    }

    private fun now(): Long {
        return SystemClock.uptimeMillis()
    }

    /**
     * Dropping the key makes the next shouldFetch for it return true.
     */
    @Synchronized
    fun reset(key: KEY) {
        timestamps.remove(key)
    }
}

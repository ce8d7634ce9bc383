/*
 * Measures this device's download and upload rates by sampling TrafficStats byte counters once per
 * second on a two-thread scheduled executor, and can also run a single ping to read its average
 * round-trip time. A start call records a baseline byte count and time, then schedules a task that
 * compares each new sample with the previous one and stores it as the next baseline. Rates reach
 * the registered SpeedListener as strings, on executor threads rather than the caller's thread.
 * Receive and send keep separate baselines and futures, so each can be started and stopped on its
 * own.
 */
package com.zt.wifiassistant.util

import android.content.Context
import android.net.TrafficStats

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigDecimal
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class NetworkSpeedHelper(val context: Context) {

    /**
     * Baseline for receiving: the byte count and wall-clock time of the last sample. The two tx
     * fields below play the same role for sending.
     */
    private var lastTotalRxBytes: Long = 0
    private var lastTimeStamp = 0L
    private var lastTotalTxBytes: Long = 0
    private var lastTxTimeStamp = 0L
    private var rxFuture: ScheduledFuture<*>? = null
    private var txFuture: ScheduledFuture<*>? = null

    /**
     * A pool of two threads lets the receive and send tasks run at the same time.
     */
    private val scheduledExecutorService: ScheduledExecutorService = Executors.newScheduledThreadPool(2)
    private var speedListener: SpeedListener? = null

    private val rxSpeedTask by lazy {
        Runnable {
            showRxNetSpeed()
        }
    }
    private val txSpeedTask by lazy {
        Runnable {
            showTxNetSpeed()
        }
    }

    fun registerSpeedListener(listener: SpeedListener) {
        this.speedListener = listener
    }

    fun unregisterSpeedListener() {
        speedListener = null
    }

    fun startShowRxSpeed() {
        lastTotalRxBytes = totalRxBytes
        lastTimeStamp = System.currentTimeMillis()
        // Cancelling any earlier future first stops a repeated start from leaving two tasks
        // updating the same baseline. The first sample comes one second after this call.
        rxFuture?.cancel(false)
        rxFuture = scheduledExecutorService.scheduleAtFixedRate(rxSpeedTask, 1, 1, TimeUnit.SECONDS)

    }

    fun startShowTxSpeed() {
        lastTotalTxBytes = totalTxBytes
        lastTxTimeStamp = System.currentTimeMillis()
        txFuture?.cancel(false)
        txFuture = scheduledExecutorService.scheduleAtFixedRate(txSpeedTask, 1, 1, TimeUnit.SECONDS)
    }

    /**
     * Zeroes the baseline and cancels the future without interrupting a sample that is already
     * running. The executor stays alive, so start can be called again.
     */
    fun stopShowRxSpeed() {
        lastTotalRxBytes = 0
        lastTimeStamp = 0
        rxFuture?.cancel(false)
    }

    fun stopShowTxSpeed() {
        lastTotalTxBytes = 0
        lastTxTimeStamp = 0
        txFuture?.cancel(false)
    }

    /**
     * Reports 0 when the per-app receive counter for this app's uid is UNSUPPORTED. Otherwise it
     * reports the device-wide total across all interfaces.
     */
    private val totalRxBytes: Long
        get() = if (TrafficStats.getUidRxBytes(context.applicationInfo.uid) == TrafficStats.UNSUPPORTED.toLong())
            0
        else
            TrafficStats.getTotalRxBytes()


    private val totalTxBytes: Long
        get() = if (TrafficStats.getUidTxBytes(context.applicationInfo.uid) == TrafficStats.UNSUPPORTED.toLong())
            0
        else
            TrafficStats.getTotalTxBytes()

    internal fun showRxNetSpeed() {
        val nowTotalRxBytes = totalRxBytes
        val nowTimeStamp = System.currentTimeMillis()
        // Elapsed ms are turned into seconds, then the byte delta per second is divided by
        // 1024*1024 to give MB/s. For example, 2,097,152 bytes over 2000 ms gives 2 s, then
        // 1,048,576 bytes/s, then 1.0.
        val second = Arith.div((nowTimeStamp - lastTimeStamp).toDouble(), 1000, 2)
        val speed = Arith.div(Arith.div((nowTotalRxBytes - lastTotalRxBytes).toDouble(), second, 2), 1024 * 1024, 2)
        // Storing the new sample makes the next call measure only the following interval.
        lastTimeStamp = nowTimeStamp
        lastTotalRxBytes = nowTotalRxBytes
        this.speedListener?.onDownload(speed.toString())

    }

    internal fun showTxNetSpeed() {
        val nowTotalTxBytes = totalTxBytes
        val nowTimeStamp = System.currentTimeMillis()
        val second = Arith.div((nowTimeStamp - lastTxTimeStamp).toDouble(), 1000, 2)
        val speed = Arith.div(Arith.div((nowTotalTxBytes - lastTotalTxBytes).toDouble(), second, 2), 1024 * 1024, 2)
        lastTxTimeStamp = nowTimeStamp
        lastTotalTxBytes = nowTotalTxBytes
        this.speedListener?.onUpload(speed.toString())

    }

    interface SpeedListener {
        fun onDownload(speed: String)
        fun onUpload(speed: String)
    }

    /**
     * Sends one echo request to the given host and returns the whole-number part of the average
     * time in ms. It returns an empty string if no output line contains avg or if the command
     * cannot be started.
     */
    fun ping(ping: String): String {
        var res = ""
        try {
            val process = Runtime.getRuntime().exec("ping -c 1 " + ping)
            val inputStream = process.inputStream
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var content: String? = bufferedReader.readLine()
            //"--- 192.168.10.107 ping statistics ---
            //3 packets transmitted, 3 received, 0% packet loss, time 2003ms
            // rtt min/avg/max/mdev = 0.417/0.480/0.559/0.058 ms"
            while (content != null) {
                if (content.contains("avg")) {
                    // With the sample line above, the first slash at or after index 20 is at index
                    // 28 and the next dot is at 30. So substring(29, 30) yields 0 from 0.480.
                    val start = content.indexOf("/", 20)
                    val end = content.indexOf(".", start)
                    res = content.substring(start + 1, end)
                    println("$ping 延迟:$res")
                }
                content = bufferedReader.readLine()
            }
            // The output is read to its end; this also closes the process's streams.
            process.destroy()
            return res
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }

    fun div(v1: Long, v2: Long, scale: Int) {
        var b1 = BigDecimal.valueOf(v1)
        var b2 = BigDecimal.valueOf(v2)
        b1.divide(b2)
    }

}

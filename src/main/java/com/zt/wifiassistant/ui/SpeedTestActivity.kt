/*
 * Runs a network speed test screen. Each run checks connectivity, asks before testing off WiFi,
 * then measures ping on a background thread, then downloads a file, then uploads a generated file;
 * each stage starts the next from its UI-thread result. While a transfer runs, NetworkSpeedHelper
 * sends samples to onDownload and onUpload, which move the dashboard needle and add to a sum and a
 * shared count that give the average shown when the stage ends. WiFi callbacks toggle the disabled
 * view and restart the test after WiFi is switched on here. A finished or failed run enables
 * retest and loads an interstitial ad.
 */
package com.zt.wifiassistant.ui

import android.databinding.DataBindingUtil
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.Toast
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialAD
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialADListener
import com.qq.e.o.ads.v2.ads.nativ.NativeAD
import com.qq.e.o.ads.v2.error.AdError
import com.zt.wifiassistant.R
import com.zt.wifiassistant.speedTested
import com.zt.wifiassistant.integral
import com.zt.wifiassistant.isNetWorkAvailable
import com.zt.wifiassistant.api.ApiService
import com.zt.wifiassistant.api.Status
import com.zt.wifiassistant.databinding.ActivitySpeedTestBinding
import com.zt.wifiassistant.di.Injectable
import com.zt.wifiassistant.ui.common.BaseActivity
import com.zt.wifiassistant.ui.common.RetryCallback
import com.zt.wifiassistant.ui.view.dashborad.DashboardView
import com.zt.wifiassistant.util.Arith
import com.zt.wifiassistant.util.FileUtil
import com.zt.wifiassistant.util.HttpUtil
import com.zt.wifiassistant.util.NetWorkUtil
import com.zt.wifiassistant.util.NetworkSpeedHelper
import com.zt.wifiassistant.util.SpeedCoverter
import com.zt.wifiassistant.util.WiFiAdmin
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_speed_test.*
import okhttp3.ResponseBody
import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call

class SpeedTestActivity : BaseActivity(), Injectable, NetworkSpeedHelper.SpeedListener, WiFiAdmin.WifiStateChangeListener {
    override fun onWifiIDChange() {
    }

    /**
     * Set only by onWifiEnabling, so onWifiConnected starts a test only after an enable seen by
     * this screen.
     */
    private var isEnabling = false

    override fun onWifiEnabled() {
    }

    override fun onWifiDisabled() {
        binding.netDisabled = true
    }

    override fun onWifiEnabling() {
        isEnabling = true
        binding.netDisabled = false
        tvSsid.text = "正在连接WiFi，请稍候..."
    }

    override fun onWifiGettingIP() {
    }

    override fun onWifiConnecting() {
    }

    override fun onWifiConnected() {
        if (isEnabling) {
            // Cleared so that a later reconnect, not preceded by an enable, starts no test.
            isEnabling = false
            setSsid()
            // Posting on the dashboard view runs the test on the UI thread, 2 seconds after the
            // connection is reported.
            binding.panView.postDelayed({
                startTest()
            }, 2000)
        }
    }

    override fun onPasswordError() {
    }

    override fun onWifiDisconnect() {
        binding.netDisabled = true
        // The retest option stays hidden until a later run ends.
        setRetest(false)
    }

    override fun onSignalStrengthChanged(level: Int) {
    }

    private lateinit var binding: ActivitySpeedTestBinding

    @Inject
    lateinit var networkSpeedHelper: NetworkSpeedHelper
    @Inject
    lateinit var wifiAdmin: WiFiAdmin
    @Inject
    lateinit var service: ApiService

    /**
     * Assigned in download only so that onDestroy can cancel and drop it.
     */
    private var downloadCall: Call<ResponseBody>? = null
    private var uploadCall: Call<ResponseBody>? = null

    /**
     * Read from the package-level values on each access, so the next run sees any change there.
     */
    val downloadUrl get() = com.zt.wifiassistant.downloadUrl
    val uploadUrl get() = com.zt.wifiassistant.uploadUrl
    /**
     * Each host is pinged in turn, and the replies are averaged into the delay shown.
     */
    val pingUrls = arrayOf("qq.com", "baidu.com", "weibo.com", "alipay.com")

    var iad:InterstitialAD? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speed_test)
        // This runs each time the activity is created, so every creation adds 5 more.
        speedTested = true
        integral += 5
        setSsid()

        startTest()
        networkSpeedHelper.registerSpeedListener(this)
        binding.ivBack.setOnClickListener { finish() }
        binding.retestCallback = object : RetryCallback {
            override fun retry() {
                startTest()
            }

        }
        // If WiFi is off, it is only turned on, and onWifiEnabling followed by onWifiConnected
        // starts the test; otherwise the test starts at once.
        binding.startTestCallback = object : RetryCallback {
            override fun retry() {
                binding.netDisabled = false
                if (wifiAdmin.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                    wifiAdmin.openWifi()
                } else {
                    startTest()
                }
            }

        }
        wifiAdmin.addWifiStateChangeListener(this)
        NativeAD(
            this,
            findViewById<FrameLayout>(R.id._native_express_ad_show2),
            "YOUR_AD_APP_ID",
            "YOUR_AD_POSITION_ID",
            null,
            false
        ).loadAD()
    }

    private fun setSsid() {
        // While the name is unavailable the previous text stays; otherwise the SSID is shown
        // without its surrounding double quotes.
        if (wifiAdmin.getConnectInfo().ssid != "<unknown ssid>") {
            tvSsid.text = wifiAdmin.getConnectInfo().ssid.removeSurrounding("\"")
        }
    }

    private fun startTest() {
        // The needle goes back to zero first, so a declined prompt or an offline error leaves it
        // at rest.
        resetPanView()
        if (isNetWorkAvailable(this)) {
            if (!isWifi()) {
                alert("当前不在WiFi环境，继续测试会产生流量，是否继续？") {
                    positiveButton("继续") {
                        startTestTask()
                    }
                    negativeButton(android.R.string.no) {
                        // Declining the mobile-data warning closes the screen rather than leaving
                        // it idle.
                        finish()
                    }
                }.show()
            } else {
                startTestTask()
            }
        } else {
            networkError()
        }
    }

    fun startTestTask() {
        // Both transfer stages show ERROR until their own stage sets LOADING, so a failed download
        // leaves upload as ERROR.
        binding.downloadStatus = Status.ERROR
        binding.uploadStatus = Status.ERROR
        binding.retest = false
        binding.delayStatus = Status.LOADING
        doAsync {
            val ping = ping(pingUrls.toList())
            uiThread {
                binding.delayStatus = Status.SUCCESS
                binding.delay = ping
            }
            // Called on the background thread after the delay is posted; download itself posts its
            // results back to the UI thread.
            download()
        }
    }

    // Average ping over the hosts that replied, -1 if none of them replied
    fun ping(list: List<String>): Int {
        var sum = -1
        var ping = 0
        var replied = 0
        // Example with replies "20", "", "40": after the first, ping 20 and replied 1 give sum 20;
        // the empty reply is skipped; after the third, ping 60 and replied 2 give sum 30.
        list.forEach {
            val pingTime = networkSpeedHelper.ping(it)
            if (pingTime.length > 0) {
                ping += pingTime.toInt()
                replied++
            }
            if (pingTime.isNotEmpty() && ping != -1) {
                sum = ping / replied
            }
        }
        return sum
    }

    /**
     * One count serves both stages, and each stage resets it when it ends, so the upload average
     * uses only samples gathered after the download finished.
     */
    var sumDownloadRate = 0F
    var sumUploadRate = 0F
    var count = 0

    fun download() {
        binding.downloadStatus = Status.LOADING
        if (downloadCall != null) {
            downloadCall = null
        }
        downloadCall = service.download(downloadUrl)
        networkSpeedHelper.startShowRxSpeed()
        doAsync {
            // Writes into the app's files directory; a null result is treated as a failed
            // download.
            val download = HttpUtil.downloadFile(downloadUrl, filesDir.absolutePath)
            uiThread {
                if (download != null){
                    binding.downloadStatus = Status.SUCCESS
                    if (count != 0) {
                        // The average is the sample sum over the sample count to 2 decimals, e.g.
                        // 3000 over 4 samples gives 750.00, which SpeedCoverter turns into a value
                        // and unit.
                        val div = Arith.div(sumDownloadRate.toDouble(), count.toDouble(), 2)
                        val speed = SpeedCoverter.convert(div)
                        binding.download = speed.speed.toString() + speed.unit
                    }
                    sumDownloadRate = 0F
                    count = 0
                    networkSpeedHelper.stopShowRxSpeed()
                    // The upload starts only after a successful download; a failed download ends
                    // the run here.
                    upload()
                }else{
                    networkError()
                    binding.downloadStatus = Status.ERROR
                    // The samples of the failed run are not counted in the next one.
                    sumDownloadRate = 0F
                    count = 0
                    setRetest(true)
                    networkSpeedHelper.stopShowRxSpeed()
                }
            }
        }
    }

    fun upload() {
        binding.uploadStatus = Status.LOADING
        doAsync {
            // Runs on the background thread, 1 second after the download result was handled.
            Thread.sleep(1000)
            val pathname = filesDir.absolutePath + "/testFile"
            // 5 MB file used as the upload payload
            val file = FileUtil.createFile(pathname, 5, FileUtil.FileUnit.MB)
            if (file) {
                networkSpeedHelper.startShowTxSpeed()
                // The Tx sampling starts just before this call, so samples cover the transfer of
                // the generated file.
                val response = HttpUtil.uploadFile(uploadUrl,arrayOf(pathname))
                uiThread {
                    if (response != null){
                        binding.uploadStatus = Status.SUCCESS
                        if (count != 0) {
                            // Same averaging as the download, using the upload sum and the count
                            // reset at the end of the download.
                            val div = Arith.div(sumUploadRate.toDouble(), count.toDouble(), 2)
                            val speed = SpeedCoverter.convert(div)
                            binding.upload = speed.speed.toString() + speed.unit
                        }
                        sumUploadRate = 0F
                        count = 0
                        networkSpeedHelper.stopShowTxSpeed()
                        setRetest(true)
                    }else{
                        networkError()
                        binding.uploadStatus = Status.ERROR
                        sumUploadRate = 0F
                        count = 0
                        setRetest(true)
                        networkSpeedHelper.stopShowTxSpeed()
                    }
                }
            } else uiThread {
                // No payload file: the upload fails and retest is offered.
                binding.uploadStatus = Status.ERROR
                setRetest(true)
            }
        }
    }

    fun setRetest(retest: Boolean) {
        // False hides the retest button; true shows it and requests a new interstitial ad.
        binding.retest = retest
        if (retest) {
            // The ad of an earlier run is released before the new one takes its place.
            iad?.destroy()
            iad = InterstitialAD(this, "YOUR_AD_APP_ID", "YOUR_AD_POSITION_ID", object : InterstitialADListener{
                override fun onADExposure() {
                }

                override fun onADReceive() {
                    // The ad is shown as soon as it arrives, without waiting for any user action.
                    iad?.showAD()
                }

                override fun onADClicked() {
                }

                override fun onADClosed() {
                }

                override fun onNoAD(adError: AdError?) {
                }

            })
            iad?.loadAD()
        }
    }

    fun networkError() {
        Toast.makeText(this, "网络遇到了点问题...", Toast.LENGTH_SHORT).show()
    }

    override fun onDownload(speed: String) {
        println("下载速度：$speed")
        // Samples that do not parse as a number are dropped and do not count toward the average.
        val speed = speed.toFloatOrNull()
        if (speed != null) {
            sumDownloadRate += speed
            count++
            runOnUiThread {
                // The needle percent is the speed over the dial span, to 3 decimals, times 100;
                // e.g. speed 250 on a span of 1000 gives 0.25, so 25.
                val div = Arith.div(speed.toDouble(), (panView.maxNum - panView.startNum).toDouble(), 3)
                findViewById<DashboardView>(R.id.panView).percent = (div * 100).toFloat()
            }
        }
    }

    override fun onUpload(speed: String) {
        println("上传速度：$speed")
        val speed = speed.toFloatOrNull()
        if (speed != null) {
            // Upload samples go into their own sum but share the count with the download.
            sumUploadRate += speed
            count++
            runOnUiThread {
                val div = Arith.div(speed.toDouble(), (panView.maxNum - panView.startNum).toDouble(), 3)
                findViewById<DashboardView>(R.id.panView).percent = (div * 100).toFloat()
            }
        }
    }

    private fun resetPanView() {
        findViewById<DashboardView>(R.id.panView).percent = 0f
        // A linear interpolator makes the needle move at a steady rate between samples.
        findViewById<DashboardView>(R.id.panView).interpolator = LinearInterpolator()
    }

    private fun isWifi(): Boolean {
        // True only when NetWorkUtil reports the WiFi state; any other connection type triggers
        // the data warning.
        return NetWorkUtil.getNetworkState(this) == NetWorkUtil.NETWORN_WIFI
    }

    override fun onDestroy() {
        // The ad is closed and released before the activity is torn down.
        iad?.closeAD()
        iad?.destroy()
        super.onDestroy()
        downloadCall?.cancel()
        uploadCall?.cancel()
        uploadCall = null
        downloadCall = null
        // Removing both listeners stops speed and WiFi callbacks from reaching the destroyed
        // activity.
        networkSpeedHelper.unregisterSpeedListener()
        wifiAdmin.removeWifiStateChangeListener(this)
    }
}

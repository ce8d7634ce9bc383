/*
 * Runs a network speed test screen that measures ping latency, then download speed, then upload
 * speed, and shows WiFi name, signal percentage and a signal score. When the view is first shown,
 * the fragment registers for WiFi state changes and speed samples, then starts the test chain:
 * startTest checks connectivity, startTestTask pings, download fetches a file and upload sends a
 * generated 5 MB file. While a transfer runs, NetworkSpeedHelper reports samples through
 * onDownload/onUpload, which add to the shared sums and count; each phase averages and then resets
 * them. WiFi state callbacks redraw the score, icon and buttons, and onDestroyView unregisters
 * both listeners.
 */
package com.zt.wifiassistant.ui

import android.app.Activity
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.qq.e.o.ads.v2.ads.banner.BannerAD
import com.zt.wifiassistant.R
import com.zt.wifiassistant.api.ApiService
import com.zt.wifiassistant.api.Status
import com.zt.wifiassistant.databinding.FragmentSpeedTestBinding
import com.zt.wifiassistant.di.Injectable
import com.zt.wifiassistant.beforeEnhanceScore
import com.zt.wifiassistant.isEnhanced
import com.zt.wifiassistant.isNetWorkAvailable
import com.zt.wifiassistant.ui.common.RetryCallback
import com.zt.wifiassistant.util.Arith
import com.zt.wifiassistant.util.EnhanceUtil
import com.zt.wifiassistant.util.FileUtil
import com.zt.wifiassistant.util.HttpUtil
import com.zt.wifiassistant.util.NetWorkUtil
import com.zt.wifiassistant.util.NetworkSpeedHelper
import com.zt.wifiassistant.util.SpeedCoverter
import com.zt.wifiassistant.util.WiFiAdmin
import me.yokeyword.fragmentation.SupportFragment
import okhttp3.ResponseBody
import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import java.util.Random
import javax.inject.Inject

class SpeedTestFragment : SupportFragment(), Injectable,
        NetworkSpeedHelper.SpeedListener, WiFiAdmin.WifiStateChangeListener {
    /**
     * Set in onWifiEnabling and never cleared, so onWifiConnected refreshes SSID and signal only
     * after WiFi has been switched on while this fragment listens.
     */
    private var isEnabling = false
    override fun onWifiGettingIP() {
    }

    /**
     * Each reported RSSI is logged and turned into the percentage text through setTvRssi.
     */
    override fun onSignalStrengthChanged(rssi: Int) {
        Log.i("rssi:",rssi.toString())
        setTvRssi(rssi)
    }

    override fun onWifiIDChange() {
    }


    /**
     * Runs on every visibility change, so a new banner ad is created and loaded into the container
     * each time the fragment is shown.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        val activity = context as Activity
        val bannerContainer: FrameLayout =view!!.findViewById(R.id._banner_container)
        val bannerAd = BannerAD(activity, bannerContainer, "YOUR_APP_ID",
                "YOUR_BANNER_POS_ID", null, false)
        bannerAd.loadAD()
    }

    override fun onWifiConnected() {
        if (isEnabling) {
            setSsid()
            setTvRssi(wifiAdmin.connectInfo.rssi)
        }
    }

    override fun onWifiConnecting() {
    }

    /**
     * A lost connection shows the disabled state and hides the retest control.
     */
    override fun onWifiDisconnect() {
        binding.netDisabled = true
        binding.retest = false
    }

    /**
     * Clears the disabled flag so the enabling status text from onWifiStateChanged is visible.
     */
    override fun onWifiEnabling() {
        isEnabling = true
        binding.netDisabled = false
        onWifiStateChanged()
    }

    override fun onWifiEnabled() {
        binding.wifiState = wifiAdmin.wifiState
        onWifiStateChanged()
    }

    override fun onWifiDisabled() {
        binding.netDisabled = true
        onWifiStateChanged()
    }

    override fun onPasswordError() {
    }

    /**
     * Number of speed samples, shared by the download and upload phases; each phase resets it to 0
     * when it ends so the next phase averages only its own samples.
     */
    private var count: Int = 0
    /**
     * Running totals of the parsed speed samples; divided by count when a phase succeeds.
     */
    private var sumDownloadRate: Float = 0f
    private var sumUploadRate: Float = 0f

    private var downloadCall: Call<ResponseBody>? = null
    private var uploadCall: Call<ResponseBody>? = null
    private lateinit var binding: FragmentSpeedTestBinding
    @Inject lateinit var wifiAdmin: WiFiAdmin

    @Inject lateinit var networkSpeedHelper: NetworkSpeedHelper
    @Inject lateinit var service: ApiService
    // 用来下载的链接
    private val downloadUrl get() = com.zt.wifiassistant.downloadUrl

    //用来上传的地址
    private val uploadUrl get() = com.zt.wifiassistant.uploadUrl

    //ping域名
    private val pingUrls = arrayOf("qq.com", "baidu.com", "weibo.com", "alipay.com")

    /**
     * Current signal score, 0 to 100, that picks the signal icon.
     */
    private var mScore: Int = 0

    companion object {

        fun newInstance(): SupportFragment {
            return SpeedTestFragment()
        }

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSpeedTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The listeners are removed again in onDestroyView.
        wifiAdmin.addWifiStateChangeListener(this)
        onWifiStateChanged()
        setSsid()
        startTest()
        networkSpeedHelper.registerSpeedListener(this)

        binding.retestCallback = object : RetryCallback {
            override fun retry() {
                startTest()
            }

        }
        // Turning WiFi on does not start a test here; the WiFi state callbacks refresh the screen,
        // and the user starts the test afterwards.
        binding.startTestCallback = object : RetryCallback {
            override fun retry() {
                binding.netDisabled = false
                if (wifiAdmin.wifiState != WifiManager.WIFI_STATE_ENABLED)
                    wifiAdmin.openWifi()
                else startTest()
            }

        }
    }

    /**
     * Only the ENABLED, ENABLING and DISABLED states change the screen; any other state just
     * updates binding.wifiState. The enhance button gets a different click action for each of the
     * two end states.
     */
    private fun onWifiStateChanged() {
        binding.wifiState = wifiAdmin.wifiState
        if (wifiAdmin.wifiState == WifiManager.WIFI_STATE_ENABLED) {
            mScore = getRandomScore()
            setSignalImageLevel(mScore)
            setTvRssi(wifiAdmin.connectInfo.rssi)
            val tvSignal: TextView = view!!.findViewById(R.id.tvSignal)
            tvSignal.text = "${mScore}分"
            val btnEnhance: Button = view!!.findViewById(R.id.btnEnhance)
            btnEnhance.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Request code 1; onActivityResult re-rolls the score whatever code or result
                    // comes back.
                    requireActivity().startActivityFromFragment(this@SpeedTestFragment, Intent(requireContext(), EnhanceActivity::class.java), 1)
                }
            })
        } else if (wifiAdmin.wifiState == WifiManager.WIFI_STATE_ENABLING) {
            val tvStatus: TextView = view!!.findViewById(R.id.tvStatus)
            tvStatus.text = "正在开启WiFi，请稍候..."
        } else if (wifiAdmin.wifiState == WifiManager.WIFI_STATE_DISABLED) {
            // With WiFi off, the score and signal text are zeroed, and the enhance button switches
            // WiFi on instead of opening EnhanceActivity.
            mScore = 0
            setSignalImageLevel(mScore)
            setTvRssi(0)
            val tvSignal: TextView = view!!.findViewById(R.id.tvSignal)
            tvSignal.text = ""
            val btnEnhance: Button = view!!.findViewById(R.id.btnEnhance)
            btnEnhance.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    wifiAdmin.openWifi()
                }
            })
        }
    }

    /**
     * Called after returning from EnhanceActivity; draws a new score and icon but leaves the
     * signal percentage unchanged.
     */
    private fun onScoreChanged() {
        mScore = getRandomScore()
        setSignalImageLevel(mScore)
        val tvSignal: TextView = view!!.findViewById(R.id.tvSignal)
        tvSignal.text = "${mScore}分"
    }

    /**
     * Returns 100 once enhancement is done and no further enhancement is possible. Otherwise
     * nextInt(80) gives 0..79, modulo 21 gives 0..20 and adding 60 gives 60..80; for example, 45 %
     * 21 = 3 gives 63. The result is also stored in beforeEnhanceScore.
     */
    private fun getRandomScore(): Int {
        val score = if (!EnhanceUtil.canBeEnhanced() && isEnhanced) {
            100
        } else {
            Random().nextInt(80) % (80 - 60 + 1) + 60
        }
        beforeEnhanceScore = score
        return score
    }

    /**
     * Maps the score in bands of twenty to five icons, for example 63 falls in 61..80 and shows
     * wifi_rssi_3; scores outside 0..100 leave the icon unchanged.
     */
    private fun setSignalImageLevel(score: Int) {
        if (0 <= score && score <= 20) {
            view!!.findViewById<ImageView>(R.id.ivSignal).setImageResource(R.drawable.wifi_rssi_0)
        } else if (21 <= score && score <= 40) {
            view!!.findViewById<ImageView>(R.id.ivSignal).setImageResource(R.drawable.wifi_rssi_1)
        } else if (41 <= score && score <= 60) {
            view!!.findViewById<ImageView>(R.id.ivSignal).setImageResource(R.drawable.wifi_rssi_2)
        } else if (61 <= score && score <= 80) {
            view!!.findViewById<ImageView>(R.id.ivSignal).setImageResource(R.drawable.wifi_rssi_3)
        } else if (81 <= score && score <= 100) {
            view!!.findViewById<ImageView>(R.id.ivSignal).setImageResource(R.drawable.wifi_rssi_4)
        }
    }

    private fun setSsid() {
        // Android reports "<unknown ssid>" when the name is not available; in that case the old
        // text is kept. Otherwise the double quotes Android puts around the SSID are stripped.
        if (wifiAdmin.connectInfo.ssid != "<unknown ssid>") {
            val tvSsid: TextView = view!!.findViewById(R.id.tvSsid)
            tvSsid.text = wifiAdmin.connectInfo.ssid.removeSurrounding("\"")
        }
    }

    /**
     * On mobile data the user is asked before the test runs, because the transfers use mobile
     * data; choosing no only clears the disabled flag. With no network at all, just the error
     * toast is shown.
     */
    private fun startTest() {
        if (isNetWorkAvailable()) {
            if (!isWifi()) {
                requireContext().alert("当前不在WiFi环境，继续测试会产生流量，是否继续？") {
                    positiveButton("继续") {
                        startTestTask()
                    }
                    negativeButton(android.R.string.no) {
                        binding.netDisabled = false
                    }
                }.show()
            } else {
                startTestTask()
            }
        } else {
            networkError()
        }
    }

    /**
     * Resets the transfer indicators and hides retest, then pings off the main thread. The
     * measured delay is posted to the UI, and download is started from the same background task
     * after the ping finishes.
     */
    internal fun startTestTask() {
        binding.downloadStatus = Status.ERROR
        binding.uploadStatus = Status.ERROR
        binding.retest = false
        binding.delayStatus = Status.LOADING
        doAsync {
            val pingTime = ping(pingUrls.toList())
            uiThread {
                binding.delayStatus = Status.SUCCESS
                binding.delay = pingTime
            }
            download()
        }
    }

    /**
     * Pings each host in turn through NetworkSpeedHelper; an empty string counts as no reply.
     * Returns -1 if no host replied, otherwise the integer mean over replying hosts, with the
     * remainder truncated.
     */
    fun ping(list: List<String>): Int {
        var result = -1
        var totalTime = -1
        var replied = 0
        for (url in list) {
            val pingTime = networkSpeedHelper.ping(url)
            if (pingTime.isNotEmpty()) {
                replied++
                // -1 means no successful ping yet
                if (totalTime == -1)
                    totalTime = Integer.parseInt(pingTime)
                else
                    totalTime += Integer.parseInt(pingTime)
            }
            if (pingTime.isNotEmpty() && totalTime != -1) {
                // Divides by the hosts that replied. For example, 20 ms and 40 ms from two of four
                // hosts gives 60 / 2 = 30.
                result = totalTime / replied
            }
        }
        return result
    }

    /**
     * Records the download call before starting rx sampling; the transfer itself runs in a
     * background task. On success the mean of the collected samples is shown through
     * SpeedCoverter, the sums are reset and upload starts. On failure the samples are discarded
     * and retest is offered.
     */
    internal fun download() {
        binding.downloadStatus = Status.LOADING
        if (downloadCall != null) {
            downloadCall = null
        }
        downloadCall = service.download(downloadUrl)
        networkSpeedHelper.startShowRxSpeed()
        doAsync {
            val sFile = HttpUtil.downloadFile(downloadUrl, requireContext().filesDir.absolutePath)
            uiThread {
                if (sFile != null) {
                    binding.downloadStatus = Status.SUCCESS
                    // With no samples reported during the download, the previous download text
                    // stays.
                    if (count != 0) {
                        val result = Arith.div(sumDownloadRate, count, 2)
                        val converter = SpeedCoverter.convert(result)
                        binding.download = converter.speed.toString() + converter.unit
                    }
                    sumDownloadRate = 0f
                    count = 0
                    networkSpeedHelper.stopShowRxSpeed()
                    upload()
                } else {
                    networkError()
                    binding.downloadStatus = Status.ERROR
                    // The samples of the failed run are not counted in the next one.
                    sumDownloadRate = 0f
                    count = 0
                    binding.retest = true
                    networkSpeedHelper.stopShowRxSpeed()
                }
            }
        }
    }

    /**
     * Waits one second, writes a 5 MB file named testFile into the app files directory and uploads
     * it while tx sampling runs. Either way the phase ends by resetting the sums and count,
     * stopping sampling and offering a retest.
     */
    internal fun upload() {
        binding.uploadStatus = Status.LOADING
        doAsync {
            Thread.sleep(1000)
            val sFile = requireContext().filesDir.absolutePath + "/testFile"
            val success = FileUtil.createFile(sFile, 5, FileUtil.FileUnit.MB)
            if (success) {
                networkSpeedHelper.startShowTxSpeed()
                val sResult = HttpUtil.uploadFile(uploadUrl, arrayOf(sFile))
                uiThread {
                    if (sResult != null) {
                        binding.uploadStatus = Status.SUCCESS
                        if (count != 0) {
                            val result = Arith.div(sumUploadRate, count, 2)
                            val converter = SpeedCoverter.convert(result)
                            binding.upload = converter.speed.toString() + converter.unit
                        }
                        sumUploadRate = 0f
                        count = 0
                        networkSpeedHelper.stopShowTxSpeed()
                        binding.retest = true
                    } else {
                        networkError()
                        binding.uploadStatus = Status.ERROR
                        sumUploadRate = 0f
                        count = 0
                        binding.retest = true
                        networkSpeedHelper.stopShowTxSpeed()
                    }
                }
            } else uiThread {
                // No payload file: the upload fails and retest is offered.
                binding.uploadStatus = Status.ERROR
                binding.retest = true
            }

        }
    }

    /**
     * The toast appears only while the fragment is visible, so background failures stay silent.
     */
    internal fun networkError() {
        if (isSupportVisible()) {
            Toast.makeText(requireContext(), "请检查您的网络连接", Toast.LENGTH_SHORT).show()
        }
    }

    private fun isWifi(): Boolean {
        return NetWorkUtil.getNetworkState(requireContext()) == NetWorkUtil.NETWORN_WIFI
    }

    /**
     * An RSSI strictly between MIN_RSSI and MAX_RSSI is placed on a linear scale: (rssi - MIN) /
     * (MAX - MIN), taken to two decimals, times 100 and truncated to an int. Zero and values that
     * fail the first test but are below MAX_RSSI give 0%, and anything else gives 100%.
     */
    private fun setTvRssi(rssi: Int) {
        val tempRssi = if(rssi!=0 && rssi<WiFiAdmin.MAX_RSSI&&rssi>WiFiAdmin.MIN_RSSI){
            Arith.mul(Arith.div((rssi- WiFiAdmin.MIN_RSSI),(WiFiAdmin.MAX_RSSI-WiFiAdmin.MIN_RSSI),2),100).toInt()
        }else if(rssi==0 || rssi<WiFiAdmin.MAX_RSSI){
            0
        }else{
            100
        }
        binding.rssi = "$tempRssi%"

    }

    /**
     * Speed strings that do not parse as a float are ignored. Each parsed sample adds to the
     * download sum and to the shared count.
     */
    override fun onDownload(speed: String) {
        println("下载速度：$speed")
        val convertSpeed = speed.toFloatOrNull()
        if (convertSpeed != null) {
            sumDownloadRate += convertSpeed
            count++
        }
    }

    /**
     * Same as onDownload, but adds to the upload sum, which upload averages.
     */
    override fun onUpload(speed: String) {
        println("上传速度：$speed")
        val convertSpeed = speed.toFloatOrNull()
        if (convertSpeed != null) {
            sumUploadRate += convertSpeed
            count++
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onScoreChanged()
    }


    /**
     * Cancels any recorded calls and detaches from the speed helper and WiFi admin, so later
     * callbacks no longer reach this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        downloadCall?.cancel()
        uploadCall?.cancel()
        uploadCall = null
        downloadCall = null
        networkSpeedHelper.unregisterSpeedListener()
        wifiAdmin.removeWifiStateChangeListener(this)
    }

}

/*
 * Shows the devices on the current WiFi network. Each time the fragment becomes visible, it plays
 * a five-second radar animation and loads a native ad. The first time the radar ends, init
 * registers for WiFi state callbacks, wires the list and the open-WiFi button, and starts a scan.
 * getClients reads the client list off the main thread, looks up each MAC through ApiService and
 * swaps the rows into dataList on the UI thread. After an enable reported by onWifiEnabling, the
 * connected callback rescans 3 seconds later. onDestroyView undoes the registration, pending radar
 * callbacks and the init guard.
 */
package com.zt.wifiassistant.ui

import android.app.Activity
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import com.qq.e.o.ads.v2.ads.nativ.NativeAD
import com.zt.wifiassistant.R
import com.zt.wifiassistant.api.ApiService
import com.zt.wifiassistant.bean.ClientScanResult
import com.zt.wifiassistant.databinding.FragmentClientListBinding
import com.zt.wifiassistant.di.Injectable
import com.zt.wifiassistant.ui.common.WifiStatus
import com.zt.wifiassistant.util.DeviceUtil
import com.zt.wifiassistant.util.NetWorkUtil
import com.zt.wifiassistant.util.WiFiAdmin
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import me.yokeyword.fragmentation.SupportFragment
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ClientListFragment : SupportFragment(), Injectable,
    WiFiAdmin.WifiStateChangeListener {

    /**
     * Empties the shared list and redraws, so no devices stay listed while WiFi is off.
     */
    override fun onWifiDisabled() {
        binding.wifiStatus = WifiStatus.WIFI_STATE_DISABLED
        dataList.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Guards init() so listener registration, adapter setup and click wiring run only once per
     * view; onDestroyView clears it.
     */
    private var isInitialized = false
    /** Runs the radar's delayed end; what it still holds is dropped with the view. */
    private val radarHandler = Handler()
    override fun onWifiIDChange() {}

    override fun onWifiEnabled() {}

    override fun onWifiGettingIP() {}

    override fun onSignalStrengthChanged(level: Int) {}

    override fun onPasswordError() {}

    override fun onWifiConnecting() {}

    override fun onWifiDisconnect() {}

    /**
     * Besides showing the enabling state, raises isEnabling so the next onWifiConnected starts a
     * scan.
     */
    override fun onWifiEnabling() {
        binding.wifiStatus = WifiStatus.WIFI_STATE_ENABLING
        binding.tvStatus.text = "正在开启WiFi..."
        binding.ssid = "等待连接..."
        isEnabling = true
    }

    /**
     * Set only by onWifiEnabling and cleared by onWifiConnected, so a connection with no enabling
     * event before it starts no scan here.
     */
    private var isEnabling = false

    override fun onWifiConnected() {
        if (isEnabling){
            // The 3000 ms wait is posted on a view, so getClients runs on the main thread; the
            // flag is cleared at once, so a second connect event in that window posts nothing
            // more.
            binding.tvSsid.postDelayed({
                getClients()
            }, 3000)
            isEnabling=false
        }
    }

    companion object {
        fun newInstance(): SupportFragment {
            return ClientListFragment()
        }
    }


    /**
     * Same list object the adapter holds; getClients replaces its contents in place with clear and
     * addAll rather than assigning a new list.
     */
    private val dataList = mutableListOf<ClientScanResult>()

    private val adapter by lazy {
        ClientAdapter(
            R.layout.item_device,
            dataList
        )
    }

    @Inject
    lateinit var service: ApiService
    @Inject
    lateinit var wifiAdmin: WiFiAdmin

    private lateinit var binding: FragmentClientListBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClientListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every return to visibility, so the radar replays each time, but init is still
     * reached only once per view.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        radarAction()
        NativeAD(
            context as Activity, requireView().findViewById<FrameLayout>(R.id._native_express_ad_show),
            "YOUR_AD_APP_ID", "YOUR_AD_POS_ID", null, false
        )
            .loadAD()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
    }
    private fun init() {


        wifiAdmin.addWifiStateChangeListener(this)
        // Reads the current state once at setup; later changes arrive through the listener
        // callbacks registered just above.
        binding.wifiStatus =
            if (wifiAdmin.getWifiState() == WifiManager.WIFI_STATE_ENABLED)
                WifiStatus.WIFI_STATE_ENABLED
            else
                WifiStatus.WIFI_STATE_DISABLED

        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter

        // Calls openWifi and shows the enabling state itself, but leaves isEnabling alone; the
        // follow-up scan depends on onWifiEnabling also being called.
        binding.btnOpenWifi.setOnClickListener {
            wifiAdmin.openWifi()
            binding.wifiStatus=WifiStatus.WIFI_STATE_ENABLING
            binding.tvStatus.text="正在开启WiFi..."
            binding.ssid="等待连接..."
        }
        // The first scan happens here, about 5 seconds after the view first becomes visible, once
        // the radar ends.
        getClients()
    }

    private fun radarAction() {
        // Stops any rotation still running from an earlier visit before a new one starts.
        requireView().findViewById<ImageView>(R.id._radar_forward).clearAnimation()
        requireView().findViewById<ConstraintLayout>(R.id._view_radar).visibility = View.VISIBLE
        // Turns from 0 to 350 degrees around the image's own centre (0.5, 0.5 relative to itself).
        val rotateAnimation =
            RotateAnimation(
                0f,
                350f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        // A repeat count of -1 repeats forever, at one 2000 ms linear turn per cycle, until the
        // delayed task clears it.
        rotateAnimation.repeatCount = -1
        rotateAnimation.duration = 2000
        rotateAnimation.interpolator = LinearInterpolator()
        requireView().findViewById<ImageView>(R.id._radar_forward).startAnimation(rotateAnimation)
        // After 5000 ms, hides the radar. The first run sets up the screen and scans; later runs
        // only redraw the current rows.
        radarHandler.postDelayed({
            requireView().findViewById<ImageView>(R.id._radar_forward).clearAnimation()
            requireView().findViewById<ConstraintLayout>(R.id._view_radar).visibility =
                View.INVISIBLE
            if (!isInitialized) {
                isInitialized = true
                init()
            }
            else adapter.notifyDataSetChanged()
        }, 5 * 1000)


    }

    private fun getClients() {
        val ssid = wifiAdmin.connectInfo.ssid
        // The SSID from the connection info can carry surrounding double quotes; for example,
        // "\"Home\"" becomes Home.
        binding.ssid = ssid.removeSurrounding("\"", "\"")
        binding.tvStatus.text = "正在扫描..."
        doAsync {
            // Both lookups run on the background thread started by doAsync.
            val macAddress=NetWorkUtil.getLocalMacAddressFromIp()
            val clientList = wifiAdmin.getClientList()
            // A null client list leaves the previous rows and the "scanning" status in place. The
            // rows are gathered here and handed to the adapter's list on the main thread.
            clientList?.let {
                val found = mutableListOf<ClientScanResult>()
                // This device always comes first, with its brand in the last field (the vendor,
                // the name its row shows).
                found.add(
                    0,
                    ClientScanResult(
                        DeviceUtil.getIpAddressString(),
                        macAddress,
                        null,
                        DeviceUtil.getDeviceBrand()
                    )
                )
                for (client in clientList) {
                    client.apply {
                        try {
                            // A blocking call on this background thread. A missing hwAddr is sent
                            // as an empty string, and a null body leaves vendor null.
                            vendor = service.mac2vendor(hwAddr ?: "").execute().body()?.comment
                            found.add(this)
                        } catch (e: IOException) {
                            // On network failure, the device is still listed without a vendor;
                            // only a timeout also shows a toast, once per timed-out client.
                            found.add(this)
                            if (e is SocketTimeoutException) uiThread {
                                Toast.makeText(requireActivity(), "连接超时", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                uiThread {
                    dataList.clear()
                    dataList.addAll(found)
                    // The count includes this device's own row; for example, 3 clients from
                    // getClientList show 4.
                    binding.tvStatus.text = "已连接${dataList.size}台设备"
                    adapter.notifyDataSetChanged()
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener added in init, so WiFi events no longer touch this view's binding;
        // a new view runs init again.
        wifiAdmin.removeWifiStateChangeListener(this)
        // Drops the pending radar end, so it cannot run init or touch views after this view is
        // gone.
        radarHandler.removeCallbacksAndMessages(null)
        isInitialized = false
    }
}

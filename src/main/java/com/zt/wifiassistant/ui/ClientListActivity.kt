/*
 * Lists the devices on the current Wi-Fi network, with this phone as the first row. On creation
 * the activity registers itself as a Wi-Fi state listener, shows the current Wi-Fi state, sets up
 * the list and buttons, then starts a scan. The scan reads the SSID, fetches clients on a
 * background thread, looks up each client's vendor through the API, and swaps the results into
 * dataList on the main thread. Wi-Fi callbacks drive later changes: enabling sets a flag, the next
 * connected event rescans, and disabling empties the list.
 */
package com.zt.wifiassistant.ui

import android.databinding.DataBindingUtil
import android.net.wifi.WifiManager
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.zt.wifiassistant.R
import com.zt.wifiassistant.api.ApiService
import com.zt.wifiassistant.bean.ClientScanResult
import com.zt.wifiassistant.databinding.ActivityClientListBinding
import com.zt.wifiassistant.di.Injectable
import com.zt.wifiassistant.ui.common.BaseActivity
import com.zt.wifiassistant.ui.common.WifiStatus
import com.zt.wifiassistant.util.DeviceUtil
import com.zt.wifiassistant.util.NetWorkUtil
import com.zt.wifiassistant.util.WiFiAdmin
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread

class ClientListActivity : BaseActivity(), Injectable,
    WiFiAdmin.WifiStateChangeListener {
    /**
     * Set in onWifiEnabling and read and cleared in onWifiConnected, so only a connection that
     * follows enabling triggers a rescan. Connected events with no prior enabling are ignored.
     */
    private var isEnabling: Boolean = false


    override fun onWifiConnecting() {}

    override fun onWifiConnected() {
        if (isEnabling) {
            // Posted through a view so the rescan runs on the main thread 3000 ms later. The flag
            // is cleared at once, so a second connected event in that window queues no extra scan.
            binding.tvSsid.postDelayed({
                getClients()
            }, 3000)
            isEnabling = false
        }
    }

    override fun onWifiEnabling() {
        binding.wifiStatus = WifiStatus.WIFI_STATE_ENABLING
        binding.tvStatus.text = "正在开启WiFi..."
        binding.ssid = "等待连接..."
        isEnabling = true
    }

    override fun onWifiDisconnect() {
    }

    override fun onWifiEnabled() {
    }

    /**
     * Only the rows and state are reset. The status text keeps its last value.
     */
    override fun onWifiDisabled() {
        binding.wifiStatus = WifiStatus.WIFI_STATE_DISABLED
        dataList.clear()
        adapter.notifyDataSetChanged()
    }

    override fun onWifiIDChange() {
    }

    override fun onPasswordError() {
    }

    override fun onWifiGettingIP() {
    }

    override fun onSignalStrengthChanged(level: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in init, so callbacks stop once the activity is gone.
        wifiAdmin.removeWifiStateChangeListener(this)
    }

    @Inject
    lateinit var wifiAdmin: WiFiAdmin
    @Inject
    lateinit var service: ApiService

    private lateinit var binding: ActivityClientListBinding
    /**
     * Backing list shared with the adapter. Any change to it must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private val dataList = mutableListOf<ClientScanResult>()
    /**
     * Lazy, so the adapter is built on first use in init and wraps the same dataList instance.
     */
    private val adapter: ClientAdapter by lazy {
        ClientAdapter(R.layout.item_device, dataList)
    }

    /**
     * 创建视图
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_client_list)
        init()
    }

    private fun init() {
        wifiAdmin.addWifiStateChangeListener(this)
        // Any state other than enabled, including a transitional one, is shown as disabled.
        binding.wifiStatus = if (wifiAdmin.wifiState == WifiManager.WIFI_STATE_ENABLED) {
            WifiStatus.WIFI_STATE_ENABLED
        } else {
            WifiStatus.WIFI_STATE_DISABLED
        }

        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        val dividerDrawable = HorizontalDividerItemDecoration.Builder(this)
            .sizeResId(R.dimen.line_size)
            .colorResId(R.color.mine_line_color)
            .build()
        binding.rv.addItemDecoration(dividerDrawable)

        binding.ivBack.setOnClickListener { finish() }

        // Shows the enabling state right away. onWifiEnabling later sets the same bindings and
        // also sets isEnabling.
        binding.btnOpenWifi.setOnClickListener {
            wifiAdmin.openWifi()
            binding.wifiStatus = WifiStatus.WIFI_STATE_ENABLING
            binding.tvStatus.text = "正在开启WiFi..."
            binding.ssid = "等待连接..."
        }

        getClients()
    }

    private fun getClients() {
        val ssid = wifiAdmin.connectInfo.ssid
        // Strips the quotes around the SSID, for example "\"Home\"" becomes Home. An unquoted
        // value is left unchanged.
        binding.ssid = ssid.removeSurrounding("\"","\"")
        binding.tvStatus.text = "正在扫描..."
        doAsync {
            val localMacAddressFromIp = NetWorkUtil.getLocalMacAddressFromIp()
            val clientList = wifiAdmin.clientList
            // When clientList is null, the previous list is kept and the status text stays on the
            // scanning message. The rows are gathered here and handed to the adapter's list on the
            // main thread.
            if (clientList != null) {
                val found = mutableListOf<ClientScanResult>()
                val element = ClientScanResult(
                    DeviceUtil.getIpAddressString(),
                    localMacAddressFromIp, null, DeviceUtil.getDeviceBrand()
                )
                // Inserting at index 0 puts the phone's own row first. Its vendor is null.
                found.add(0, element)
                clientList.mapTo(found) {
                    try {
                        // Lookups run one after another on the background thread, so scan time
                        // grows with the number of clients. A null hwAddr is sent as an empty
                        // string. On an IOException the vendor stays unchanged but the row is
                        // still kept, and each timeout shows its own toast.
                        val execute = service.mac2vendor(it.hwAddr ?: "").execute()
                        val vendorBean = execute.body()
                        it.vendor = vendorBean?.comment
                    } catch (e: IOException) {
                        if (e is SocketTimeoutException) {
                            uiThread { toast("连接超时") }
                        }
                    }
                    return@mapTo it
                }
                uiThread {
                    dataList.clear()
                    dataList.addAll(found)
                    // The count includes the phone's own row, so 3 clients give 4.
                    binding.tvStatus.text = "已连接${dataList.size}台设备"
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}

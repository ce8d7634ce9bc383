/*
 * Runs the WiFi screen: a switch and status texts that follow WiFi state, a list of scanned
 * networks that reloads on pull-down, and dialogs to connect or disconnect. The injected WiFiAdmin
 * does the WiFi work. The fragment registers itself as its state listener in onLazyInitView and
 * removes itself in onDestroyView; in between, the callbacks update the status views, the
 * binding's wifiState and the list. A tap on a network does one of three things: it offers to
 * disconnect, reconnects a saved configuration, or asks for a password and creates a
 * configuration, keeping its id in connectingNetId so a password error can forget it. refreshList
 * fetches the ordered list off the main thread and gives it to the adapter on the UI thread.
 */
package com.zt.wifiassistant.ui

import android.app.Activity
import android.app.ProgressDialog
import android.net.wifi.WifiManager
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.qq.e.o.ads.v2.ads.banner.BannerAD
import com.qq.e.o.ads.v2.ads.nativ.NativeAD
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.zt.wifiassistant.R
import com.zt.wifiassistant.bean.WifiBean
import com.zt.wifiassistant.databinding.FragmentWifiBinding
import com.zt.wifiassistant.di.Injectable
import com.zt.wifiassistant.ui.common.RefreshState
import com.zt.wifiassistant.ui.view.SuperSwipeRefreshLayout
import com.zt.wifiassistant.util.WiFiAdmin

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_wifi.*
import kotlinx.android.synthetic.main.wifi_fragment_title.*

import me.yokeyword.fragmentation.SupportFragment

import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.uiThread

class WifiFragment : SupportFragment(), Injectable, WiFiAdmin.WifiStateChangeListener {

    /**
     * The SSID comes from wifiAdmin's current connection info, so it shows whatever that reports
     * at this moment.
     */
    override fun onWifiConnecting() {
        tvStatus.text = "正在连接${getWifiSsid()}"
    }

    companion object {
        fun newInstance(): SupportFragment = WifiFragment()
    }

    /**
     * Assigned in onCreateView; every later use relies on the view having been created first.
     */
    private lateinit var binding: FragmentWifiBinding
    @Inject
    lateinit var wifiAdmin: WiFiAdmin
    private val mWifiList = arrayListOf<WifiBean>()
    /**
     * Built with the fragment, before any view exists, around mWifiList; each refreshList replaces
     * the adapter's data with a fresh list.
     */
    private val wifiAdapter: WifiAdapter = WifiAdapter(mWifiList)

    /**
     * Runs each time the fragment becomes visible, so both ad views get a new load request every
     * time.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        NativeAD(context as Activity, _native_express_ad_show, "YOUR_AD_APP_ID",
            "YOUR_AD_POS_ID", null, false).loadAD()
        BannerAD(context as Activity, bannerContainer, "YOUR_AD_APP_ID",
            "YOUR_AD_POS_ID", null, false).loadAD()
    }

    override fun onSignalStrengthChanged(level: Int) {
    }

    override fun onWifiEnabling() {
        tvStatus.text = "正在打开WiFi"
        binding.wifiState = WifiManager.WIFI_STATE_ENABLING
    }

    override fun onWifiEnabled() {
    }

    override fun onWifiDisabled() {
        binding.wifiState = WifiManager.WIFI_STATE_DISABLED
    }

    /**
     * Rescans and reloads the list so the connected network's row updates, then closes the
     * progress dialog. It clears connectingNetId so a later password error cannot forget a network
     * that has now connected.
     */
    override fun onWifiConnected() {
        tvStatus.text = "已连接 ${getWifiSsid()}"
        tvStatus2.text = "已连接至互联网，可放心上网"
        wifiAdmin.startWifiScan()
        refreshList()
        // The dialog is lazy, so dismissing it here creates it first if it was never shown.
        progressDialog.dismiss()
        connectingNetId = -1
    }

    override fun onWifiDisconnect() {
        tvStatus.text = "WiFi未连接"
        tvStatus2.text = ""
    }

    override fun onWifiGettingIP() {
    }

    /**
     * Only an id created from a typed password is forgotten; a saved configuration tapped from the
     * list left connectingNetId at -1 and survives.
     */
    override fun onPasswordError() {
        Toast.makeText(requireContext(),"密码错误", Toast.LENGTH_SHORT).show()
        progressDialog.dismiss()
        if(connectingNetId != -1)
            wifiAdmin.forgetWifi(connectingNetId)
        connectingNetId = -1
    }

    override fun onWifiIDChange() {
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        binding = FragmentWifiBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Paired with the removal in onDestroyView; callbacks touch views, so they must stop when
        // the view is destroyed.
        wifiAdmin.addWifiStateChangeListener(this)
        wifiAdmin.startWifiScan()
        title.setImageResource(R.mipmap.ic_wifi_top_title)
        btnEnableWifi.setOnClickListener {
            wifiAdmin.openWifi()
        }
        btnSpeedTest.setOnClickListener {
            requireActivity().startActivity<SpeedTestActivity>()
        }
        // The switch shows the result of the call, not the tap: if openWifi returns false, the
        // switch turns back off, and if closeWifi fails, it stays on.
        wifiSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                buttonView.isChecked = wifiAdmin.openWifi()
            } else {
                buttonView.isChecked = !wifiAdmin.closeWifi()
            }
        }
        // Seeds the state at start, in the same WifiManager codes as onWifiDisabled and
        // onWifiEnabling.
        binding.wifiState = wifiAdmin.wifiState
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.addItemDecoration(HorizontalDividerItemDecoration.Builder(requireContext())
            .sizeResId(R.dimen.line_size)
            .colorResId(R.color.mine_line_color)
            .build())
        rv.adapter = wifiAdapter
        // Lets the surrounding NestedScrollView do the scrolling for the list.
        rv.isNestedScrollingEnabled = false
        // Inflated with no parent because the refresh layout adds it as its pull header.
        val emptyView: View = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty, null)
        refresh.setHeaderView(emptyView)
        refresh.setOnPullRefreshListener(object : SuperSwipeRefreshLayout.OnPullRefreshListener {
            override fun onPullEnable(enable: Boolean) {
                if(enable) {
                    binding.refreshText = "释放开始查询"
                    binding.refreshState = RefreshState.RELEASE
                } else {
                    binding.refreshText = "下拉查询更多免费WiFi"
                    binding.refreshState = RefreshState.PULLING
                }
            }

            // Shows the spinner state and asks refreshList to hold it for at least 1500 ms beyond
            // the fetch time.
            override fun onRefresh() {
                binding.refreshState = RefreshState.REFRESHING
                binding.tvStatus.text = "正在查询免费WiFi"
                refreshList(1500)
            }

            override fun onPullDistance(distance: Int) {
            }
        })
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if(scrollY > 20) {
                binding.refreshState = RefreshState.REFRESHED
            }
        })
        // Items without a scanResult ignore taps. A row marked as connecting asks to disconnect. A
        // network with a saved configuration (isWifiConfig not -1) connects by that id. Any other
        // network asks for a password.
        wifiAdapter.setOnItemChildClickListener { adapter, _, i ->
            val wifiBean = adapter.data[i] as WifiBean
            val scanResult = wifiBean.scanResult
            if(scanResult != null) {
                if(wifiBean.isConnecting) {
                    disconnectDialogShow(i)
                } else {
                    if(wifiAdmin.isWifiConfig(scanResult.SSID)!=-1) {
                        // Cleared so a password error on a saved network does not forget that
                        // configuration.
                        connectingNetId = -1
                        wifiAdmin.connectWifi(wifiAdmin.isWifiConfig(scanResult.SSID))
                        progressDialog.show()
                    } else {
                        MaterialDialog.Builder(requireContext())
                            .title(scanResult.SSID)
                            .iconRes(R.mipmap.ic_wifi)
                            .inputType(InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                            .input("请输入WiFi密码","") { dialog, input ->
                                // Password must be at least 8 characters
                                val actionButton = dialog.getActionButton(DialogAction.POSITIVE)
                                actionButton.isEnabled = input.length >= 8
                            }
                            .alwaysCallInputCallback()
                            .negativeText("取消")
                            .onPositive { dialog: MaterialDialog, which ->
                                val wifiPass = dialog.inputEditText?.text?.toString() ?: ""
                                // The returned network id is both kept for onPasswordError and
                                // used for the connect call.
                                val configWifi = wifiAdmin.configWifi(scanResult.SSID, wifiPass,
                                    wifiAdmin.getSecurity(scanResult.capabilities))
                                connectingNetId = configWifi
                                wifiAdmin.connectWifi(configWifi)
                                // With null, the first row still marked as connecting is cleared,
                                // so at most one row is reset.
                                refreshDisconnectItem(null)
                                progressDialog.show()
                            }
                            .show()
                    }
                }
            }
        }
    }
    /**
     * Created on first access and only from the UI thread, so it needs no synchronization.
     */
    private val progressDialog: ProgressDialog by lazy(LazyThreadSafetyMode.NONE) {
        requireContext().indeterminateProgressDialog("正在连接...")
    }
    /**
     * -1 means no typed-password attempt is under way; onPasswordError forgets the network only
     * when this holds a real id, which it does until that attempt connects or is forgotten.
     */
    private var connectingNetId:Int = -1
    private fun disconnectDialogShow(index: Int?) {
        // Yes disconnects and clears the tapped row's connecting flag; No only closes the alert.
        requireContext().alert("此操作将会取消正在进行的连接过程，确定继续吗？", "断开连接") {
            positiveButton(android.R.string.yes) {
                //断开连接
                wifiAdmin.disconnectWifi()
                refreshDisconnectItem(index)
            }
            negativeButton(android.R.string.no) {}
        }.show()
    }

    private fun getWifiSsid(): String {
        // Strips one pair of surrounding double quotes, e.g. "\"Home\"" gives Home. A name without
        // both quotes is returned unchanged.
        return wifiAdmin.connectInfo.ssid.removeSurrounding("\"","\"")
    }

    /**
     * The fetch and the optional sleep run on a background thread. The views and the adapter
     * change only inside uiThread.
     */
    private fun refreshList(loading: Long ? = null) {
        doAsync {
            //刷新
            val orderWifiBeanList = wifiAdmin.orderWifiBeanList
            loading?.let {
                // Sleeps after the fetch, so with 1500 the spinner lasts the fetch time plus 1.5
                // seconds.
                Thread.sleep(it)
            }
            uiThread {
                mWifiList.clear()
                wifiAdapter.setNewData(orderWifiBeanList)
                // Stops the pull spinner for both pull refreshes and callback-driven reloads.
                binding.refresh.setRefreshing(false)
                binding.refreshState = RefreshState.REFRESHED
                // Without a connection the SSID reads "<unknown ssid>": the status says so instead.
                binding.tvStatus.text = if (getWifiSsid() != "<unknown ssid>") "已连接 ${getWifiSsid()}" else "WiFi未连接"
            }
        }
    }

    private fun refreshDisconnectItem(itemPosition: Int?) {
        // Positions index mWifiList but are notified on the adapter; refreshList empties
        // mWifiList with each new list, so it is copied again here and holds the same items.
        if(mWifiList.isEmpty()) {
            mWifiList.addAll(wifiAdapter.data)
        }
        if(itemPosition == null) {
            // Returns at the first match, so a second row marked as connecting would keep its
            // flag.
            for (i in 0 until mWifiList.size) {
                if(mWifiList[i].isConnecting) {
                    mWifiList[i].isConnecting = false
                    wifiAdapter.notifyItemChanged(i)
                    return
                }
            }
        } else {
            // The position comes from the adapter's click index; after the copy above, mWifiList
            // holds the same items in the same order, so the index points to the same row.
            mWifiList[itemPosition].isConnecting = false
            wifiAdapter.notifyItemChanged(itemPosition)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops state callbacks once the views they update are gone.
        wifiAdmin.removeWifiStateChangeListener(this)
    }

}

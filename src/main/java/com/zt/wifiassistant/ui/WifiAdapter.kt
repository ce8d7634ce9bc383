package com.zt.wifiassistant.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zt.wifiassistant.R
import com.zt.wifiassistant.bean.WifiBean
import com.zt.wifiassistant.util.WiFiAdmin

/**
 * The networks of the WiFi tab: name, signal picture and state. A tap on a row reaches
 * WifiFragment as a child click on llItem.
 */
class WifiAdapter(data: List<WifiBean>?) :
    BaseQuickAdapter<WifiBean, BaseViewHolder>(R.layout.item_wifi, data) {

    /** Signal pictures from no signal to full. */
    private val rssiImages = intArrayOf(R.drawable.wifi_rssi_0, R.drawable.wifi_rssi_1,
        R.drawable.wifi_rssi_2, R.drawable.wifi_rssi_3, R.drawable.wifi_rssi_4)

    override fun convert(helper: BaseViewHolder, item: WifiBean) {
        helper.addOnClickListener(R.id.llItem)
        val scanResult = item.scanResult ?: return
        helper.setText(R.id.tvSsid, scanResult.SSID)
        helper.setImageResource(R.id.ivRssi, rssiImages[rssiLevel(scanResult.level)])
        val wifiAdmin = WiFiAdmin.getInstance(mContext)
        // A connection under way or made comes first, then a saved network, then its security
        // (getSecurity gives 0 for an open network).
        helper.setText(R.id.tvState, when {
            item.isConnecting -> "正在连接..."
            item.isConnected -> "已连接"
            wifiAdmin.isWifiConfig(scanResult.SSID) != -1 -> "已保存"
            wifiAdmin.getSecurity(scanResult.capabilities) != 0 -> "加密"
            else -> "开放"
        })
    }

    /**
     * 0 at or below WiFiAdmin.MIN_RSSI, the last picture at or above MAX_RSSI, evenly between;
     * e.g. -80 dBm gives 1.
     */
    private fun rssiLevel(rssi: Int): Int = when {
        rssi <= WiFiAdmin.MIN_RSSI -> 0
        rssi >= WiFiAdmin.MAX_RSSI -> rssiImages.size - 1
        else -> (rssi - WiFiAdmin.MIN_RSSI) * (rssiImages.size - 1) /
            (WiFiAdmin.MAX_RSSI - WiFiAdmin.MIN_RSSI)
    }
}

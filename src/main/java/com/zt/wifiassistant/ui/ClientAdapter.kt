/*
 * Binds scanned clients into rows showing the vendor, or a fixed label when there is none, and the
 * IP address.
 */
package com.zt.wifiassistant.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zt.wifiassistant.R
import com.zt.wifiassistant.bean.ClientScanResult

class ClientAdapter(layoutResId: Int, data: List<ClientScanResult>?) : BaseQuickAdapter<ClientScanResult, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ClientScanResult) {
        //自己
        helper.setVisible(R.id.tvSelf, mData.indexOf(item) == 0)
        //设备名称
        helper.setText(R.id.tvDeviceName, item.vendor?: "未知设备")
        //ip地址
        helper.setText(R.id.tvIp, item.ipAddr)
    }

}

/*
 * Binds MyPwd rows (ssid, password, date) into a list and reports each row tap through f with the
 * item and its layout position. Callers pass that position back to remove or update, which change
 * the backing list at that index and notify that row only.
 */
package com.zt.wifiassistant.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zt.wifiassistant.R
import com.zt.wifiassistant.bean.MyPwd

class MyPwdAdapter(layoutResId: Int, data: MutableList<MyPwd>?, val f: (MyPwd, Int) -> Unit) : BaseQuickAdapter<MyPwd, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MyPwd) {
        helper.setText(R.id.tvSsid, item.ssid).setText(R.id.tvPassword, item.pwd).setText(R.id.tvDate, item.date)
        helper.itemView.setOnClickListener {
            f(item, helper.layoutPosition)
        }
    }

    fun remove(item: MyPwd, index: Int) {
        mData.removeAt(index)
        notifyItemRemoved(index)
    }

    fun update(item: MyPwd, index: Int) {
        // Fields are copied into the object already in the list, so the row keeps the same
        // instance.
        mData[index].ssid = item.ssid
        mData[index].pwd = item.pwd
        mData[index].date = item.date
        notifyItemChanged(index)
    }
}

/*
 * Binds one row per unsaved network, showing its SSID with a password field and an add button. A
 * valid password is stored with a timestamp on the same MyPwd item, and the row is then removed
 * from the list.
 */
package com.zt.wifiassistant.ui

import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qwewewdsdsf.cxvfregf.ddcm.R
import com.zt.wifiassistant.bean.MyPwd

import java.text.SimpleDateFormat
import java.util.Date

class AddPwdAdapter(layoutResId : Int, data : List<MyPwd>?) : BaseQuickAdapter<MyPwd, BaseViewHolder>(layoutResId, data){

    override fun convert(helper: BaseViewHolder, item: MyPwd) {
        helper.setText(R.id.tvSsid, item.ssid)

        helper.getView<Button>(R.id.btnAdd).setOnClickListener {
            val edit = helper.getView<EditText>(com.zt.wifiassistant.R.id.etPwd)
            val pwd = edit.text.toString()
            if (pwd.isEmpty()) {
                Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show()
            } else if (pwd.length < 8) {
                Toast.makeText(mContext, "密码不能小于8位", Toast.LENGTH_SHORT).show()
            } else {
                // The item is changed before save, so a failed save still leaves pwd and date set
                // on it.
                item.pwd = pwd
                val d = Date()
                val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                val reportDate = sdf.format(d)
                item.date = reportDate
                if (item.save()) {
                    Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show()
                    // layoutPosition is read at click time, not at bind time, so it matches the
                    // row's place after earlier rows have been removed.
                    val position = helper.layoutPosition
                    mData.removeAt(position)
                    notifyItemRemoved(position)
                } else {
                    Toast.makeText(mContext, "添加失败，请重试", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

}

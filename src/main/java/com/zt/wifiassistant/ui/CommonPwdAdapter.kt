/*
 * Binds each common password string to a row that shows the password, its rank and a copy button.
 */
package com.zt.wifiassistant.ui

import android.widget.Button
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zt.wifiassistant.R
import com.zt.wifiassistant.util.CopyUtil

class CommonPwdAdapter(layoutResId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvPwd, item)
            .setText(R.id.tvPos, "TOP${helper.layoutPosition + 1}")
        helper.getView<Button>(R.id.btnCopy).setOnClickListener {
            // Copies the password bound to this row through CopyUtil.
            CopyUtil.copyText(mContext, item)
        }
    }
}

/*
 * Binds enhancement list items into two row layouts: type 1 rows show a label and a count, and
 * type 2 rows show a label plus a status icon. The icon spins while a step is pending and turns
 * into a static finished icon once it completes.
 */
package com.zt.wifiassistant.ui

import android.widget.ImageView
import android.view.animation.AnimationUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zt.wifiassistant.R
import com.zt.wifiassistant.bean.EnhanceBean

class EnhanceAdapter(data: List<EnhanceBean>?) : BaseMultiItemQuickAdapter<EnhanceBean, BaseViewHolder>(data) {
    init {
        // The base adapter chooses the layout from each EnhanceBean's item type, so items must
        // report 1 (content) or 2 (tag) to match these registrations.
        this.addItemType(2, R.layout.item_wifi_enhance_content)
        this.addItemType(1, R.layout.item_wifi_enhance_tag)
    }

    override fun convert(helper: BaseViewHolder, item: EnhanceBean) {
        when (helper.itemViewType) {
            1 -> {
                helper.setText(R.id.tv, item.text)
                helper.setText(R.id.tvNum, item.num)
            }
            2 -> {
                helper.setText(R.id.tv, item.text)
                when {
                    // Null means no status yet, so the icon and any animation are left as the
                    // holder already has them.
                    item.enhanced == null -> {
                    }
                    // True shows the finished icon, its spin stopped; false shows the loading icon
                    // spinning with rotate_360.
                    item.enhanced as Boolean -> {
                        // Holders are recycled, so a row that was spinning as "loading" must have
                        // its animation cleared before it shows the finished icon.
                        helper.getView<ImageView>(R.id.iv).clearAnimation()
                        helper.setImageResource(R.id.iv, R.mipmap.ic_wifi_enhance_finished)
                    }
                    else -> {
                        helper.setImageResource(R.id.iv, R.mipmap.ic_wifi_enhance_loading)
                        val iv = helper.getView<ImageView>(R.id.iv)
                        val anim = AnimationUtils.loadAnimation(helper.itemView.context, R.anim.rotate_360)
                        // Attaching the animation to the view and then starting it makes the
                        // rotation run on this holder's icon.
                        iv.animation = anim
                        anim.start()
                    }
                }
            }
        }
    }

}

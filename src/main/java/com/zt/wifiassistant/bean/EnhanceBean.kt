package com.zt.wifiassistant.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the enhance list. A row with num is a group title with its count (type 1); one without
 * is a step (type 2) whose enhanced flag is false while it runs and true when it is done.
 */
class EnhanceBean(val text: String, val num: String?, var enhanced: Boolean?) : MultiItemEntity {
    override fun getItemType(): Int = if (num != null) 1 else 2
}

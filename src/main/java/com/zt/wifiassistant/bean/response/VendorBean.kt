package com.zt.wifiassistant.bean.response

/**
 * Answer of the MAC vendor look-up; comment is the vendor's name.
 */
data class VendorBean(
    val comment: String?
)

/*
 * Groups response address strings into separate download, ping and upload lists.
 */
package com.zt.wifiassistant.bean.response

data class AddressBean(
    val download: List<String>,
    val ping: List<String>,
    val upload: List<String>
)

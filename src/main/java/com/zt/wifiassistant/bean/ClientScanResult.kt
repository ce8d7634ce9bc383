package com.zt.wifiassistant.bean

/**
 * A device on the WiFi network: its IP and MAC address, the vendor looked up from the MAC (null
 * until known) and a device name, which only this device has (its brand).
 */
class ClientScanResult(
    val ipAddr: String?,
    val hwAddr: String?,
    var vendor: String?,
    val device: String?
)

package com.zt.wifiassistant.bean

/**
 * A device on the WiFi network: its IP and MAC address, a device name (null when unknown) and the
 * vendor shown for it: looked up from the MAC for a client (null until known), the brand for this
 * device.
 */
class ClientScanResult(
    val ipAddr: String?,
    val hwAddr: String?,
    val device: String?,
    var vendor: String?
)

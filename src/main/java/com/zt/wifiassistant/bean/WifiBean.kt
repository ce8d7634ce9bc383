package com.zt.wifiassistant.bean

import android.net.wifi.ScanResult

/**
 * A network of the WiFi list: its scan result, whether this device is connected to it, and whether
 * a connection to it is under way.
 */
class WifiBean(
    val scanResult: ScanResult?,
    val isConnected: Boolean,
    var isConnecting: Boolean
)

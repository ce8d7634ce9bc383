package com.zt.wifiassistant.ui.common

/**
 * WiFi states the device screens show: on, off, or being turned on.
 */
enum class WifiStatus {
    WIFI_STATE_ENABLED,
    WIFI_STATE_DISABLED,
    WIFI_STATE_ENABLING
}

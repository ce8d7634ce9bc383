package com.zt.wifiassistant.ui.common

/**
 * Called from a binding's retry or start button.
 */
interface RetryCallback {
    fun retry()
}

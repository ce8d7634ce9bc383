package com.zt.wifiassistant.ui.common

/**
 * States of the pull-down header: pulling, far enough to release, refreshing, and done.
 */
enum class RefreshState {
    PULLING,
    RELEASE,
    REFRESHING,
    REFRESHED
}

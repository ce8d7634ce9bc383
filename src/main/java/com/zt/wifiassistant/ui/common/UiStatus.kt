package com.zt.wifiassistant.ui.common

/**
 * Why a list is loading: the first page, a pull to refresh, or the next page.
 */
enum class UiStatus {
    FIRST_LOAD,
    REFRESH,
    LOAD_MORE
}

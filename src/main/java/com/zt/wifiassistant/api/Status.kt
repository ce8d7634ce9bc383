package com.zt.wifiassistant.api

/**
 * State of a request as the bindings show it: LOADING shows the progress bar, ERROR the message
 * with its retry button, SUCCESS the content.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}

package com.zt.wifiassistant.di

/**
 * Marks a activity / fragment as being injectable.
 */
interface Injectable

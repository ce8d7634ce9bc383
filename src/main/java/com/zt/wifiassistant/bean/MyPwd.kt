package com.zt.wifiassistant.bean

import org.litepal.crud.LitePalSupport

/**
 * A WiFi password the user saved, with the date it was saved, kept in the database by LitePal.
 */
class MyPwd(var ssid: String = "", var pwd: String = "", var date: String = "") : LitePalSupport()

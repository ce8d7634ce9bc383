package com.zt.wifiassistant.bean

class PwdBean {
    companion object {
        /**
         * Passwords often used for WiFi, the most common first. Each has at least 8 characters,
         * the shortest a WPA password can be.
         */
        fun getCommonPwdList(): MutableList<String> = mutableListOf(
            "12345678",
            "123456789",
            "88888888",
            "1234567890",
            "00000000",
            "11111111",
            "87654321",
            "66666666",
            "12341234",
            "11223344",
            "123123123",
            "147258369",
            "password",
            "qwertyuiop",
            "1qaz2wsx",
            "a1234567",
            "abcd1234",
            "admin123",
            "qwer1234",
            "wifi1234"
        )
    }
}

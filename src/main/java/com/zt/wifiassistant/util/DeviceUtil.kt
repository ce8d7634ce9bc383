package com.zt.wifiassistant.util

import android.os.Build
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException

class DeviceUtil {
    companion object {
        /**
         * This device's first IPv4 address that is not a loopback one, e.g. "192.168.1.5"; null
         * when it has none.
         */
        fun getIpAddressString(): String? {
            try {
                for (ni in NetworkInterface.getNetworkInterfaces()) {
                    for (address in ni.inetAddresses) {
                        if (!address.isLoopbackAddress && address is Inet4Address) {
                            return address.hostAddress
                        }
                    }
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * The brand the maker gives the device, e.g. "samsung".
         */
        fun getDeviceBrand(): String = Build.BRAND
    }
}

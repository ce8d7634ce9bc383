/*
 * Inspects the device's network: whether any network is connected, the MAC address of the
 * interface holding the first non-loopback IPv4 address, and a coarse connection type returned as
 * one of the NETWORN_ integer codes. getLocalMacAddressFromIp relies on the private
 * getLocalInetAddress to choose the interface. getNetworkState and isNetworkAvailable each query
 * ConnectivityManager on their own and share no state.
 */
package com.zt.wifiassistant.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException

class NetWorkUtil {
    companion object {
        /**
         * Codes returned by getNetworkState; NETWORN_MOBILE covers a connected mobile network
         * whose subtype matches none of the 2G, 3G or 4G cases.
         */
        val NETWORN_NONE: Int = 0
        val NETWORN_WIFI: Int = 1
        val NETWORN_2G: Int = 2
        val NETWORN_3G: Int = 3
        val NETWORN_4G: Int = 4
        val NETWORN_MOBILE: Int = 5
        /**
         * Returns true as soon as any network reported by ConnectivityManager is connected,
         * whatever its type; a null context, a null list or no connected entry gives false.
         */
        fun isNetworkAvailable(context: Context?): Boolean {
            context?.let {
                val mgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                mgr?.let {
                    val info = mgr.allNetworkInfo
                    if (info != null) {
                        for (i in info) {
                            if (i.isConnected) {
                                return true
                            }
                        }
                    }
                }
                return false
            }
            return false
        }

        /**
         * Formats the hardware address of the interface that holds the local IPv4 address as
         * upper-case hex pairs joined by colons. Any exception, such as a missing address or an
         * interface without a hardware address, is swallowed and leaves null.
         */
        fun getLocalMacAddressFromIp(): String? {
            var strMacAddr: String? = null
            try { //获取ip
                val ip = getLocalInetAddress()
                val b = NetworkInterface.getByInetAddress(ip).hardwareAddress
                val buffer = StringBuffer()
                for (i in b.indices) {
                    if (i != 0) {
                        buffer.append(':')
                    }
                    // Masking with 0xFF undoes sign extension so a byte of -1 prints as ff, and
                    // single digits are zero-padded, so bytes 10 and -1 end up as 0A:FF after
                    // upper-casing.
                    var str = Integer.toHexString(b[i].toInt() and 0xFF)
                    buffer.append(if (str.length == 1) 0.toString() + str else str)
                }
                strMacAddr = buffer.toString().toUpperCase()
            } catch (e: Exception) {

            }

            return strMacAddr
        }

        /**
         * Walks every interface and its addresses and returns the first address that is not
         * loopback and whose text has no colon, which excludes IPv6. It returns null if there is
         * no such address or if enumeration throws SocketException.
         */
        private fun getLocalInetAddress(): InetAddress? {
            var ip: InetAddress? = null
            try {
                //列举
                val en_netInterface = NetworkInterface.getNetworkInterfaces()
                while (en_netInterface.hasMoreElements())
                {//是否还有元素
                    val ni = en_netInterface.nextElement()//得到下一个元素
                    val en_ip = ni.inetAddresses//得到一个ip地址的列举
                    while (en_ip.hasMoreElements())
                    {
                        ip = en_ip.nextElement()
                        // Resetting ip to null on a rejected address matters, because otherwise
                        // the last rejected address of an interface would pass the outer check.
                        if (!ip!!.isLoopbackAddress && ip.hostAddress.indexOf(":") == -1)
                            break
                        else
                            ip = null
                    }

                    // A non-null ip here can only be an accepted address, so the outer loop stops
                    // at the first interface that has one.
                    if (ip != null)
                    {
                        break
                    }
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            }

            return ip
        }

        /**
         * Wi-Fi is checked first and wins whenever it is connected or connecting, even if another
         * network is the active one. Only after that is the mobile network classified, and it uses
         * the active network's subtype.
         */
        fun getNetworkState(context: Context):Int {
            //获取手机所有连接管理对象
            val manager = context.getSystemService(Context.
                    CONNECTIVITY_SERVICE) as ConnectivityManager
            manager?.let{
                val activeNetwork: NetworkInfo? = manager.activeNetworkInfo
                activeNetwork?.let {
                    // An active network that is not available skips every check and yields
                    // NETWORN_NONE.
                    if (it.isAvailable) {
                        //获取wifi连接的信息
                        val wifi: NetworkInfo? = manager.getNetworkInfo(
                                ConnectivityManager.TYPE_WIFI)

                        wifi?.let{
                            val state = wifi.state

                            state?.let{
                                if (state == NetworkInfo.State.CONNECTED ||
                                        state == NetworkInfo.State.CONNECTING) {
                                    return NETWORN_WIFI
                                }
                            }
                        }
                        val gprs: NetworkInfo? = manager.getNetworkInfo(
                                ConnectivityManager.TYPE_MOBILE)
                        gprs?.let{
                            //获取移动网络连接的信息
                            val stateGprs = gprs.state
                            stateGprs?.let{
                                // subtypeName is used only by the else branch below; a null value
                                // makes each ignoreCase equals false, which gives NETWORN_MOBILE.
                                val strSubTypeName:String? = gprs.subtypeName
                                if (stateGprs == NetworkInfo.State.CONNECTED ||
                                        stateGprs == NetworkInfo.State.CONNECTING) {
                                    // Example: a connected mobile network whose active subtype is
                                    // NETWORK_TYPE_LTE returns 4, and an unlisted subtype reported
                                    // as WCDMA still counts as 3G.
                                    when (activeNetwork.subtype) {
                                        //如果是2g类型
                                        TelephonyManager.NETWORK_TYPE_GPRS,
                                        TelephonyManager.NETWORK_TYPE_CDMA,
                                        TelephonyManager.NETWORK_TYPE_EDGE,
                                        TelephonyManager.NETWORK_TYPE_IDEN,
                                        TelephonyManager.NETWORK_TYPE_1xRTT -> return NETWORN_2G
                                        //如果是3g类型
                                        TelephonyManager.NETWORK_TYPE_EVDO_A,
                                        TelephonyManager.NETWORK_TYPE_EVDO_0,
                                        TelephonyManager.NETWORK_TYPE_HSDPA,
                                        TelephonyManager.NETWORK_TYPE_HSPA,
                                        TelephonyManager.NETWORK_TYPE_UMTS,
                                        TelephonyManager.NETWORK_TYPE_EVDO_B,
                                        TelephonyManager.NETWORK_TYPE_EHRPD,
                                        TelephonyManager.NETWORK_TYPE_HSUPA,
                                        TelephonyManager.NETWORK_TYPE_HSPAP -> return NETWORN_3G
                                        //如果是4g类型
                                        TelephonyManager.NETWORK_TYPE_LTE -> return NETWORN_4G
                                        else -> //中国移动 联通 电信 三种3G制式
                                            //如果是3g类型
                                            return if (strSubTypeName.equals("TD-SCDMA", ignoreCase = true) ||
                                                    strSubTypeName.equals("WCDMA", ignoreCase = true) ||
                                                    strSubTypeName.equals("CDMA2000", ignoreCase = true)) {
                                                NETWORN_3G
                                            } else {
                                                NETWORN_MOBILE
                                            }
                                    }
                                }
                            }
                        }
                        // Reached when the active network is available but neither Wi-Fi nor
                        // mobile is connected or connecting, as with another network type.
                        return NETWORN_NONE
                    }
                    return NETWORN_NONE
                }
                // There is no active network at all.
                return NETWORN_NONE
            }
            return NETWORN_NONE
        }
    }
}

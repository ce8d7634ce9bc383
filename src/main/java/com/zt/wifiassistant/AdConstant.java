/*
 * Declares two boolean flags, both false, and two string identifiers as compile-time constants.
 */
package com.zt.wifiassistant;

public class AdConstant {
    public static final boolean close_Native_exsit = false;
    public static final boolean close_Banner_exsit = false;
    public static final String C_ID = "YOUR_C_ID";
    public static final String P_ID = "YOUR_P_ID";
}

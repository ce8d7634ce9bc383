/*
 * Gives each bindable property a fixed integer id from 0 to 20. DataBinderMapperImpl.InnerBrLookup
 * maps these same ids back to their names, so both lists must change together.
 */
package com.zt.wifiassistant;

public class BR {
  /**
   * Id 0 stands for a change to all properties of a binding at once.
   */
  public static final int _all = 0;

  public static final int rssi = 1;

  public static final int refreshState = 2;

  public static final int resource = 3;

  public static final int upload = 4;

  public static final int wifiState = 5;

  public static final int refreshText = 6;

  public static final int wifiStatus = 7;

  public static final int uploadStatus = 8;

  public static final int retest = 9;

  public static final int ssid = 10;

  public static final int retestCallback = 11;

  public static final int delayStatus = 12;

  public static final int startTestCallback = 13;

  public static final int download = 14;

  public static final int delay = 15;

  public static final int newsResource = 16;

  public static final int netDisabled = 17;

  public static final int callback = 18;

  public static final int downloadStatus = 19;

  public static final int retryCallback = 20;
}

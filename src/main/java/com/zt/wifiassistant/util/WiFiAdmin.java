/*
 * Wraps WifiManager and ConnectivityManager in one process-wide object held by getInstance. The
 * receiver turns the system's WiFi broadcasts into calls on every registered listener, and it is
 * registered only while at least one listener is present. Saving a network (getSecurity, then
 * configWifi) yields the id that connectWifi and forgetWifi take, and isWifiConfig finds that id
 * again by quoted SSID. getOrderWifiBeanList merges the last scan with the current connection
 * state, and getClientList reads neighbours from the ARP table file.
 */
package com.zt.wifiassistant.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.zt.wifiassistant.bean.ClientScanResult;
import com.zt.wifiassistant.bean.WifiBean;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one handle on WiFi: state, scans, saved networks, connecting, the devices on the
 * network, and the system's WiFi broadcasts passed on to the registered listeners.
 */
public class WiFiAdmin {

    /**
     * Signal range in dBm: at or below MIN_RSSI there is no signal, at or above MAX_RSSI it is
     * full.
     */
    public static final int MIN_RSSI = -100;
    public static final int MAX_RSSI = -55;

    /**
     * The kernel's ARP table; the devices the network has talked to are read from it.
     */
    public static String arpTablePath = "/proc/net/arp";

    /**
     * Values getSecurity returns and configWifi switches on; configWifi saves any other number as
     * an open network.
     */
    private static final int SECURITY_NONE = 0;
    private static final int SECURITY_WEP = 1;
    private static final int SECURITY_PSK = 2;
    private static final int SECURITY_EAP = 3;

    /**
     * volatile, so the double check in getInstance never hands another thread a half-built object.
     */
    private static volatile WiFiAdmin instance;

    private final Context context;
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;
    /**
     * Copy-on-write: onReceive walks a snapshot, so a listener may add or remove listeners during
     * a callback without a ConcurrentModificationException. A change made meanwhile shows only
     * from the next broadcast.
     */
    private final List<WifiStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private boolean receiverRegistered = false;

    /**
     * Listeners of the system's WiFi broadcasts, called on the main thread.
     */
    public interface WifiStateChangeListener {
        void onWifiEnabling();

        void onWifiEnabled();

        void onWifiDisabled();

        void onWifiConnecting();

        void onWifiGettingIP();

        void onWifiConnected();

        void onWifiDisconnect();

        /**
         * The connection was refused for a wrong password.
         */
        void onPasswordError();

        /**
         * The saved networks changed.
         */
        void onWifiIDChange();

        /**
         * The signal of the current network, in dBm.
         */
        void onSignalStrengthChanged(int rssi);
    }

    /**
     * Runs on the main thread. Each broadcast is mapped once per listener, and states not named
     * here, such as WIFI_STATE_DISABLING or DetailedState.SCANNING, reach no listener.
     */
    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // A missing extra reads as WIFI_STATE_UNKNOWN, which matches no branch.
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                for (WifiStateChangeListener listener : listeners) {
                    if (state == WifiManager.WIFI_STATE_ENABLING) {
                        listener.onWifiEnabling();
                    } else if (state == WifiManager.WIFI_STATE_ENABLED) {
                        listener.onWifiEnabled();
                    } else if (state == WifiManager.WIFI_STATE_DISABLED) {
                        listener.onWifiDisabled();
                    }
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Without NetworkInfo the broadcast is dropped before any listener is called.
                if (info == null) return;
                NetworkInfo.DetailedState state = info.getDetailedState();
                for (WifiStateChangeListener listener : listeners) {
                    // CONNECTING and AUTHENTICATING both report as connecting.
                    if (state == NetworkInfo.DetailedState.CONNECTING
                            || state == NetworkInfo.DetailedState.AUTHENTICATING) {
                        listener.onWifiConnecting();
                    } else if (state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                        listener.onWifiGettingIP();
                    } else if (state == NetworkInfo.DetailedState.CONNECTED) {
                        listener.onWifiConnected();
                    } else if (state == NetworkInfo.DetailedState.DISCONNECTED) {
                        listener.onWifiDisconnect();
                    }
                }
            } else if (WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
                // A missing extra reports -100, the no-signal end of the range.
                int rssi = intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, MIN_RSSI);
                for (WifiStateChangeListener listener : listeners) {
                    listener.onSignalStrengthChanged(rssi);
                }
            } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
                // Only an authentication error counts as a wrong password; a missing extra reads
                // as 0 and fires nothing.
                if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                    for (WifiStateChangeListener listener : listeners) {
                        listener.onPasswordError();
                    }
                }
            } else if (WifiManager.NETWORK_IDS_CHANGED_ACTION.equals(action)) {
                for (WifiStateChangeListener listener : listeners) {
                    listener.onWifiIDChange();
                }
            }
        }
    };

    private WiFiAdmin(Context context) {
        // The application context outlives any activity, so the singleton keeps no screen alive
        // and can hold its receiver registration across screens.
        this.context = context.getApplicationContext();
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        this.connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Only the first call's context is used; later calls return the same object whatever they
     * pass. The lock is taken only while instance is still null.
     */
    public static WiFiAdmin getInstance(Context context) {
        if (instance == null) {
            synchronized (WiFiAdmin.class) {
                if (instance == null) {
                    instance = new WiFiAdmin(context);
                }
            }
        }
        return instance;
    }

    /**
     * Strips the double quotes Android puts around a UTF-8 SSID: "\"Home\"" gives Home; anything
     * else comes back as it is.
     */
    public static String removeQuote(String ssid) {
        // A lone quote character has length 1 and comes back unchanged, as does null; the length
        // check keeps it from passing as both the start and the end quote.
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * The first listener registers the receiver for the WiFi broadcasts; the system then sends it
     * the current WiFi and network state.
     */
    public void addWifiStateChangeListener(WifiStateChangeListener listener) {
        // A listener added twice is stored once, so it gets each callback once and one remove
        // takes it out.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // The receiver is registered once however many listeners arrive; after the last remove,
        // the next add registers it anew.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
            filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
            receiverRegistered = true;
            context.registerReceiver(wifiReceiver, filter);
        }
    }

    /**
     * The last listener to go unregisters the receiver.
     */
    public void removeWifiStateChangeListener(WifiStateChangeListener listener) {
        listeners.remove(listener);
        // Removing a listener that was never added, or removing from an empty list with no
        // receiver, changes nothing.
        if (listeners.isEmpty() && receiverRegistered) {
            receiverRegistered = false;
            context.unregisterReceiver(wifiReceiver);
        }
    }

    /**
     * One of WifiManager's WIFI_STATE_ values, e.g. 3 for enabled.
     */
    public int getWifiState() {
        return wifiManager.getWifiState();
    }

    /**
     * True when WiFi is on or being turned on.
     */
    public boolean openWifi() {
        // Already on: returns true without making a request.
        if (wifiManager.isWifiEnabled()) {
            return true;
        }
        // The result says whether the request was taken, not that WiFi is on yet; onWifiEnabled
        // follows once it is.
        return wifiManager.setWifiEnabled(true);
    }

    /**
     * True when WiFi is off or being turned off.
     */
    public boolean closeWifi() {
        if (!wifiManager.isWifiEnabled()) {
            return true;
        }
        return wifiManager.setWifiEnabled(false);
    }

    public boolean startWifiScan() {
        return wifiManager.startScan();
    }

    public WifiInfo getConnectInfo() {
        return wifiManager.getConnectionInfo();
    }

    /**
     * The saved networks; null when WiFi cannot tell.
     */
    public List<WifiConfiguration> getConfigWifiList() {
        return wifiManager.getConfiguredNetworks();
    }

    /**
     * The network id saved for this SSID (given without quotes), or -1 when it is not saved.
     */
    public int isWifiConfig(String ssid) {
        List<WifiConfiguration> configs = getConfigWifiList();
        if (configs == null) {
            return -1;
        }
        // Saved SSIDs carry the quotes that configWifi adds, so Office is looked up with quotes
        // around it; a saved SSID without quotes never matches.
        String quoted = "\"" + ssid + "\"";
        for (WifiConfiguration config : configs) {
            if (quoted.equals(config.SSID)) {
                // When one SSID is saved more than once, the first match wins.
                return config.networkId;
            }
        }
        return -1;
    }

    /**
     * The kind of security a scan result's capabilities name, for configWifi.
     */
    public int getSecurity(String capabilities) {
        // Checked in this order: [WPA2-PSK-CCMP][ESS] gives SECURITY_PSK, [ESS] gives
        // SECURITY_NONE, and a string naming both PSK and EAP gives PSK.
        if (capabilities == null) {
            return SECURITY_NONE;
        } else if (capabilities.contains("WEP")) {
            return SECURITY_WEP;
        } else if (capabilities.contains("PSK")) {
            return SECURITY_PSK;
        } else if (capabilities.contains("EAP")) {
            return SECURITY_EAP;
        }
        return SECURITY_NONE;
    }

    /**
     * Saves a network with this SSID and password and returns its network id, or -1 when WiFi
     * refuses it. security comes from getSecurity.
     */
    public int configWifi(String ssid, String password, int security) {
        WifiConfiguration config = new WifiConfiguration();
        // Quoted as a text SSID; isWifiConfig looks for the same form.
        config.SSID = "\"" + ssid + "\"";
        switch (security) {
            case SECURITY_WEP:
                // WEP: no key management, with either open or shared-key authentication allowed;
                // the key goes in slot 0, which is also the slot used to send.
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                // A key of 10, 26 or 58 hex digits is a raw key; other keys are text.
                int length = password.length();
                // For example, abcdef1234 has 10 hex digits and is stored as it is, while secret
                // is stored in quotes, and so is a 10-character key holding a non-hex letter.
                boolean hexKey = (length == 10 || length == 26 || length == 58) && password.matches("[0-9A-Fa-f]*");
                config.wepKeys[0] = hexKey ? password : "\"" + password + "\"";
                config.wepTxKeyIndex = 0;
                break;
            case SECURITY_PSK:
                // For example, homepass1 becomes a quoted passphrase; only exactly 64 hex digits
                // go in bare.
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                // 64 hex digits are the raw key; a passphrase is quoted.
                config.preSharedKey = password.matches("[0-9A-Fa-f]{64}") ? password : "\"" + password + "\"";
                break;
            case SECURITY_EAP:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
                // Enterprise networks are saved as PEAP, with only the password set from here.
                config.enterpriseConfig.setEapMethod(WifiEnterpriseConfig.Eap.PEAP);
                config.enterpriseConfig.setPassword(password);
                break;
            default:
                // SECURITY_NONE and any unknown value land here, as an open network.
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
        }
        // addNetwork returns -1 on refusal, and that -1 makes connectWifi return false without
        // touching WifiManager.
        return wifiManager.addNetwork(config);
    }

    /**
     * Connects to a saved network, leaving the others alone until it fails.
     */
    public boolean connectWifi(int networkId) {
        // -1 is what isWifiConfig and configWifi give for a missing or refused network.
        if (networkId == -1) {
            return false;
        }
        // enableNetwork's result is what the method returns; reconnect's own result is ignored.
        // The outcome of the attempt arrives later through the listeners, as onWifiConnected or
        // onPasswordError.
        boolean enabled = wifiManager.enableNetwork(networkId, true);
        wifiManager.reconnect();
        return enabled;
    }

    public boolean forgetWifi(int networkId) {
        return wifiManager.removeNetwork(networkId);
    }

    public boolean disconnectWifi() {
        return wifiManager.disconnect();
    }

    /**
     * The networks of the last scan, one per SSID (its strongest), without hidden ones, whose
     * SSID is empty: the connected network first, then from the strongest signal down. The
     * network being connected to is marked as connecting.
     */
    public List<WifiBean> getOrderWifiBeanList() {
        // Keyed by SSID, so access points sharing one name become one entry; the strict
        // greater-than keeps the first one seen when levels are equal.
        Map<String, ScanResult> strongest = new LinkedHashMap<>();
        List<ScanResult> results = wifiManager.getScanResults();
        // A null scan list yields an empty result, not null.
        if (results != null) {
            for (ScanResult result : results) {
                if (result.SSID == null || result.SSID.isEmpty()) {
                    continue;
                }
                ScanResult known = strongest.get(result.SSID);
                if (known == null || result.level > known.level) {
                    strongest.put(result.SSID, result);
                }
            }
        }
        WifiInfo info = getConnectInfo();
        // Connection info carries the SSID in quotes while scan results carry it bare, so
        // removeQuote runs before comparing.
        String currentSsid = info == null ? null : removeQuote(info.getSSID());
        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean connected = wifiNetwork != null && wifiNetwork.isConnected();
        // connecting excludes connected, so any bean has at most one of the two flags set.
        boolean connecting = wifiNetwork != null && wifiNetwork.isConnectedOrConnecting() && !connected;

        List<WifiBean> list = new ArrayList<>();
        for (ScanResult result : strongest.values()) {
            // Only the bean whose SSID matches the current one can carry either flag; with no
            // connection info, currentSsid is null and nothing matches.
            boolean current = result.SSID.equals(currentSsid);
            list.add(new WifiBean(result, current && connected, current && connecting));
        }
        Collections.sort(list, new Comparator<WifiBean>() {
            @Override
            public int compare(WifiBean a, WifiBean b) {
                // Only connected moves a bean to the top; a connecting one is ranked by signal
                // like the rest.
                if (a.isConnected() != b.isConnected()) {
                    return a.isConnected() ? -1 : 1;
                }
                // Strongest first: levels -45, -60 and -70, with -60 connected, sort as -60, -45,
                // -70. Collections.sort is stable, so equal levels keep scan order.
                return Integer.compare(b.getScanResult().level, a.getScanResult().level);
            }
        });
        return list;
    }

    /**
     * The other devices on the network, from the complete entries of the ARP table; null when
     * the table cannot be read.
     */
    public List<ClientScanResult> getClientList() {
        List<ClientScanResult> clients = new ArrayList<>();
        // try-with-resources closes the reader on every path, including the early return.
        try (BufferedReader reader = new BufferedReader(new FileReader(arpTablePath))) {
            // Columns: IP address, HW type, Flags, HW address, Mask, Device; the first line
            // names them.
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] columns = line.trim().split("\\s+");
                // Lines too short to hold a hardware address are skipped instead of failing on the
                // index.
                if (columns.length < 4) {
                    continue;
                }
                String mac = columns[3];
                // Flags 0x0 and the all-zero address mark an entry that never got an answer.
                if ("0x0".equals(columns[2]) || !mac.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}")
                        || "00:00:00:00:00:00".equals(mac)) {
                    continue;
                }
                // The table gives only IP and MAC, so the constructor's last two arguments stay
                // null.
                clients.add(new ClientScanResult(columns[0], mac, null, null));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // null, unlike an empty list, tells the caller that the table could not be read at
            // all.
            return null;
        }
        return clients;
    }
}

/*
 * Reads the current Wi-Fi connection from Android's system services and turns it into plain
 * values. These are the network name without quotes, a connection state that is never null, and
 * the IPv4 address as text. Each call asks the services afresh, so nothing is cached between
 * calls.
 */
package com.brarovia.newyunketang.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Locale;

/**
 * Wi-Fi name, state and address of this device, for the Wi-Fi import screen.
 */
public class WifiUtils {

    /**
     * The SSID without its quotes; empty when there is no connection info.
     */
    public static String getWiFiSSID(Context context) {
        WifiInfo info = getWifiManager(context).getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null) return "";
        // The length check stops a lone quote character, which both starts and ends with a quote,
        // from reaching substring(1, 0). A name such as "school", quotes included, becomes school.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * State of the Wi-Fi network; DISCONNECTED when the device has none.
     */
    public static NetworkInfo.State getWifiConnectState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo gives null on a device with no Wi-Fi, and the next line maps that to
        // DISCONNECTED.
        NetworkInfo info = manager == null ? null : manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }

    /**
     * The Wi-Fi IPv4 address as dotted text, e.g. 192.168.1.5; empty while it has none. WifiInfo
     * keeps the address with its first byte lowest.
     */
    public static String getWifiIp(Context context) {
        WifiInfo info = getWifiManager(context).getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip == 0) return "";
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >>> 24) & 0xff);
    }

    private static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}

/*
 * Holds the last Wi-Fi info and the Wi-Fi data string in static fields that the location-binding
 * code reads through the two getters; both start as null.
 */
package com.wellatro.news.report.shuwei;

import android.net.wifi.WifiInfo;

import java.util.ArrayList;
import java.util.List;

public class NewWifiScanUtil {
    public final static List<?> sSignals = new ArrayList<>();
    public static WifiInfo sWifiInfo = null;
    public static String sShuweiWifiData = null;

    public static String getShuweiWifiData() {
        return sShuweiWifiData;
    }

    public static WifiInfo getWifiInfo() {
        return sWifiInfo;
    }
}

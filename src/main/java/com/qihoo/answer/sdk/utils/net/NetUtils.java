package com.qihoo.answer.sdk.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Pair;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qihoo.answer.sdk.utils.ContextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;

/**
 * 网络工具类，提供网络判断的基础数据接口，外部如果需要网络状态，能够尽量使用最现有最合理的方式判断。
 *
 */

@NBSInstrumented
public class NetUtils
{

    private static final String TAG = "NetUtils";

    /**
     * 获得当前的IP
     *
     * @return
     */

    public static String getLocalIpAddress() {
        String result = "";
        try {
            // isWiFI also returns true for ethernet, so ethernet is excluded here and goes to the
            // interface scan instead of WifiManager.
            boolean isWifiConnect = isWiFI(false) && !isEtherNet();
            if (isWifiConnect) {
                WifiManager wifiManager = (WifiManager) ContextUtils.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                // WifiInfo packs the IPv4 address into an int that intToIp reads low byte first.
                result = intToIp(ipAddress);
                return result;
            } else {
                // Returns the first non-loopback address in enumeration order, which may be IPv6.
                // If none is found, or a SocketException is thrown, the empty string is returned.
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            result = inetAddress.getHostAddress();
                            return result;
                        }
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return result;
    }


    /**
     * 由int类型的ip地址转换成字符串类型的ip地址
     *
     * @param ip int类型的ip地址
     * @return String类型的ip地址
     */
    private static String intToIp(int ip) {
        // >> binds tighter than &, so each term is (ip >> n) & 0xFF, low byte first; e.g.
        // 0x0100A8C0 gives 192.168.0.1. The mask also drops the sign bits that an arithmetic shift
        // of a negative value brings in.
        return new StringBuilder().append(ip & 0xFF).append(".").append(0xFF & ip >> 8).append(".").append(0xFF & ip >> 16).append(".").append(0xFF & ip >> 24).toString();
    }


    /**
     * Any exception, such as a null WifiManager, is printed and leaves dns null, so callers must
     * handle a null Pair.
     */
    public static Pair<String, String> getLocalDNSIP(Context context) {
        Pair<String, String> dns = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            DhcpInfo info = wifiManager.getDhcpInfo();
            // Each DNS int is formatted the same way as the Wi-Fi IP; a zero value becomes
            // 0.0.0.0.
            String dns1 = intToIp(info.dns1);
            String dns2 = intToIp(info.dns2);
            dns = new Pair<>(dns1, dns2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dns;
    }


    /**
     * 获取当前网络状态
     *
     * @param refresh 是否更新一次网络状态
     * @return android.net.NetworkInfo
     * @see android.net.NetworkInfo
     */
    public static NetworkInfo getCurNetInfo(boolean refresh) {
        return NetworkMonitor.getNetworkInfo(refresh);
    }


    /**
     * 根据网络类型获取网络对象
     *
     * @param type 网络类型,
     *             {@link android.net.ConnectivityManager#TYPE_MOBILE}
     *             {@link android.net.ConnectivityManager#TYPE_WIFI}
     * @return android.net.NetworkInfo
     * @see android.net.NetworkInfo
     */
    public static NetworkInfo getCurNetInfoByType(int type) {
        // Asks ConnectivityManager directly instead of going through NetworkMonitor.
        ConnectivityManager cm = (ConnectivityManager) ContextUtils.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getNetworkInfo(type);
    }


    /**
     * 获取当前网络状态类型  3G、WIFI
     *
     * @return 网络类型
     */
    public static int getNetType() {
        return NetApnManager.getNetApnConfig().netType;
    }


    /**
     * 当前的网络状态类型
     *
     * @return 网络类型
     */
    public static int getSubNetType() {
        return NetApnManager.getNetApnConfig().subNetType;
    }


    /**
     * 是否已经连接了网络
     *
     * @return true 已经连接，false 没有连接
     */
    public static boolean isNetworkConnected() {
        // Reads the NetworkInfo without forcing a refresh, and a null info counts as not
        // connected.
        NetworkInfo netInfo = getCurNetInfo(false);
        return netInfo != null && netInfo.isConnected();
    }


    /**
     * 是否已经连接了网络
     *
     * @param isForce 是否强制执行网络状态刷新
     * @return true 已经连接，false 没有连接
     */
    public static boolean isNetworkConnected(final boolean isForce) {
        NetworkInfo netInfo = getCurNetInfo(isForce);
        return netInfo != null && netInfo.isConnected();
    }


    /**
     * 判断当前的网络是否为免流量wifi
     *
     * @param isForce 是否强制执行网络状态刷新
     * @return true 已经连接，false 没有连接
     */
    public static boolean isFreeWifi(boolean isForce) {
        // True when isWiFI holds (ethernet included) and NetHotSpotUtils reports the network as
        // not metered.
        return isWiFI(isForce) && !NetHotSpotUtils.isNetMetered();
    }


    /**
     * 判断当前的网络是否为wifi，并且与 @isFreeWifi 不同，它不会判断是否为免流量wifi
     *
     * @return true WIFI，false 其他
     */
    public static boolean isStrictFreeWifi() {
        // Adds a forced refresh to isFreeWifi and also requires NetApnManager's netType to equal
        // 1.
        return isFreeWifi(true) && getNetType() == 1;
    }


    /**
     * 网络是否是WIFI
     *
     * @return true WIFI，false 2G、3G
     */
    public static boolean isWiFI(boolean isForce) {
        NetworkInfo netInfo = getCurNetInfo(isForce);
        // Wi-Fi must be the type of the monitored info and must be connected; if not, a connected
        // ethernet info counts too.
        boolean connected = (netInfo != null && (netInfo.getType() == ConnectivityManager.TYPE_WIFI) && netInfo.isConnected());
        if (!connected) {
            connected = isEtherNet();
        }
        return connected;
    }


    @SuppressWarnings("deprecation")
    public static boolean isDataNetwork(final boolean checksyfalse) {
        NetworkInfo netInfo = getCurNetInfo(checksyfalse);
        boolean connected = false;
        // First pass: the monitored info is a connected mobile network.
        if ((null != netInfo) && (ConnectivityManager.TYPE_MOBILE == netInfo.getType()) && netInfo.isConnected()) {
            connected = true;
        }

        if (!connected) {
            // Fallback: fetch the mobile NetworkInfo from ConnectivityManager and accept it only
            // when a refreshed getCurNetInfo returns that very object (a reference comparison) and
            // it is connected.
            NetworkInfo info = getCurNetInfoByType(ConnectivityManager.TYPE_MOBILE);
            if (null != info) {
                NetworkInfo cache = getCurNetInfo(true);
                if (cache == info && info.isConnected()) {
                    connected = true;
                }
            }
        }

        return connected;
    }


    public static boolean isDataNetwork(int netType) {
        return NetConsts.isDataNet(netType);
    }


    private static boolean isEtherNet() {
        // Always reads without a refresh, whatever flag the caller of isWiFI passed.
        NetworkInfo netInfo = getCurNetInfo(false);
        return netInfo != null && (netInfo.getType() == ConnectivityManager.TYPE_ETHERNET) && netInfo.isConnected();
    }


    /**
     * 是否是4G网络
     *
     * @return true 4G的手机网络，false 非4G网络或者wifi
     */
    public static boolean isNetworkIn4G() {
        NetworkInfo netInfo = getCurNetInfo(false);
        // Only the LTE subtype on a mobile network counts, so Wi-Fi returns false.
        return netInfo != null && (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) && netInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE;
    }


    public static boolean isNetworkRoaming(Context context) {
        NetworkInfo netInfo = getCurNetInfo(false);
        // Roaming is reported only when the monitored network is mobile and TelephonyManager
        // exists and says it is roaming.
        boolean mobile = (netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_MOBILE);
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return mobile && manager != null && manager.isNetworkRoaming();
    }


    public static int getMobileNetworkType() {
        // Stays 1 when the subscriber id is null, the call throws, or no prefix below matches; the
        // first prefix group also maps to 1.
        int type = 1;
        TelephonyManager telManager = (TelephonyManager) ContextUtils.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        String sourceIMSI = null;
        try {
            // getSubscriberId can throw, e.g. a SecurityException without the phone permission;
            // any Throwable is swallowed and the default is kept.
            sourceIMSI = telManager.getSubscriberId();
        } catch (Throwable e) {
        }
        if (sourceIMSI != null) {
            if (sourceIMSI.startsWith("46000") || sourceIMSI.startsWith("46002") || sourceIMSI.startsWith("46007")) {
                type = 1;
            } else if (sourceIMSI.startsWith("46001")) {
                type = 2;
            } else if (sourceIMSI.startsWith("46003")) {
                type = 3;
            }
        }
        return type;
    }


    public static String getNetStringType() {
        String netStringType = "NET_TYPE_UNKOWN";

        // Maps NetApnManager's subNetType codes to label strings, and any code not listed keeps
        // NET_TYPE_UNKOWN.
        switch (getSubNetType()) {
            case 1:
                netStringType = "NET_TYPE_WIFI";

                break;

            case -1:
                netStringType = "NET_TYPE_NO_CONNECTION";

                break;

            case 5:
                netStringType = "NET_TYPE_MOBILE_2G_NET";

                break;

            case 4:
                netStringType = "NET_TYPE_MOBILE_2G_WAP";

                break;

            case 3:
                netStringType = "NET_TYPE_MOBILE_3G_NET";

                break;

            case 2:
                netStringType = "NET_TYPE_MOBILE_3G_WAP";

                break;

            case 6:
                netStringType = "NET_TYPE_DEFAULT";

                break;

            case 7:
                netStringType = "NET_TYPE_MOBILE_4G";

                break;

            default:
                break;
        }

        return netStringType;
    }


    public static int getNetworkType(Context context) {
        int netType = -1;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network, networkInfo is null and the NullPointerException is caught,
            // so the method returns -1, as it does on any other failure.
            netType = networkInfo.getType();
        } catch (Exception e) {
        }
        return netType;
    }


    /**
     * 当前的网络类型
     */
    public static String currentNetType() {
        // Forces a refresh and returns the type name, e.g. WIFI or MOBILE, or a fixed text when
        // there is no info.
        NetworkInfo info = getCurNetInfo(true);
        if (info == null) {
            return "unknown network type";
        } else {
            return info.getTypeName();
        }
    }


    /**
     * 通过访问google判断网络是否被阻断
     *
     * @return true 表明该网络无法接入
     */
    public static boolean inGFW() {
        // getResponseCode either returns 200 or throws, so the result is false only after a 200
        // and stays true on any IOException.
        boolean ingfw = true;
        try {
            ingfw = getResponseCode("http://www.google.com") != 200;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ingfw;
    }


    private static int getResponseCode(String urlString) throws IOException {
        // 2 allows one followed 302: the first decrement leaves 1 and loops with the Location URL,
        // and the second leaves 0 and throws.
        int maxAttempts = 2;
        while (true) {
            // Each pass opens a new connection, and the finally block disconnects it whether the
            // pass returns, throws or moves on to the next URL.
            URL url = new URL(urlString);
            HttpURLConnection urlConnection = safelyOpenConnection(url);
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setRequestProperty("Accept", "application/xhtml+xml,text/html,text/*,*/*");
            urlConnection.setRequestProperty("Accept-Charset", "utf-8,*");
            urlConnection.setRequestProperty("User-Agent", "Zhushou");
            // Only the connect timeout is set, to 10 seconds; reading the response uses the
            // connection's default.
            int timeout = 10000;
            urlConnection.setConnectTimeout(timeout);
            try {
                int responseCode = safelyConnect(urlConnection);
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                        return responseCode;
                    // Only 302 is handled here; any other code, other redirects included, goes to
                    // the default branch and throws.
                    case HttpURLConnection.HTTP_MOVED_TEMP:
                        String location = urlConnection.getHeaderField("Location");
                        if (location == null) {
                            throw new IOException("No Location");
                        }
                        if (--maxAttempts > 0) {
                            urlString = location;
                            // This break leaves the switch, not the while, so the loop runs again
                            // with the new URL.
                            break;
                        }
                        throw new IOException("Too many redirects");
                    default:
                        throw new IOException("Bad HTTP response: " + responseCode);
                }
            } finally {
                urlConnection.disconnect();
            }
        }
    }


    private static HttpURLConnection safelyOpenConnection(URL url) throws IOException {
        URLConnection conn;
        try {
            // The connection is passed through the instrumentation wrapper before use, and a
            // NullPointerException while opening is rewrapped as IOException.
            conn = NBSInstrumentation.openConnection(url.openConnection());
        } catch (NullPointerException npe) {
            throw new IOException(npe);
        }

        // A non-HTTP scheme gives some other URLConnection subclass, which is rejected with a bare
        // IOException.
        if (!(conn instanceof HttpURLConnection)) {
            throw new IOException();
        }
        return (HttpURLConnection) conn;
    }


    private static int safelyConnect(HttpURLConnection urlConnection) throws IOException {
        // Each unchecked exception caught from connect and getResponseCode is rewrapped in
        // IOException, so callers only have to handle IOException.
        try {
            urlConnection.connect();
        } catch (NullPointerException npe) {
            throw new IOException(npe);
        } catch (IllegalArgumentException iae) {
            throw new IOException(iae);
        } catch (IndexOutOfBoundsException ioobe) {
            throw new IOException(ioobe);
        } catch (SecurityException se) {
            throw new IOException(se);
        }

        try {
            return urlConnection.getResponseCode();
        } catch (NullPointerException | StringIndexOutOfBoundsException | IllegalArgumentException npe) {
            throw new IOException(npe);
        }
    }

}

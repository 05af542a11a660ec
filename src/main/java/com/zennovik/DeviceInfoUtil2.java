package com.zennovik;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.zennovik.start.XhMobiLogUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public abstract class DeviceInfoUtil2
{

    public static String formatMacBytes(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuilder buf = new StringBuilder();
        for (byte b : bytes) {
            buf.append(String.format("%02X:", b));
        }
        if (buf.length() > 0) {
            buf.deleteCharAt(buf.length() - 1);
        }
        return buf.toString();
    }

    public static String getImsi(Context context) {
        String imsi = "000000";
        try {
            TelephonyManager tm=(TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            imsi=tm.getSubscriberId(); //取出IMSI
            if(imsi==null||"".equals(imsi)){
                imsi=tm.getSimOperator();
            }

            final Class<?>[] parameterTypes = new Class<?>[]{int.class};
            final Object[] slotIds = new Object[]{Integer.valueOf(1)};
            if(imsi==null||"".equals(imsi)){
                Method mtkV = null;
                try {
                    mtkV = tm.getClass().getDeclaredMethod("getSubscriberIdGemini", parameterTypes);
                    mtkV.setAccessible(true);
                    imsi = (String) mtkV.invoke(tm, slotIds);
                } catch (Exception e) {
                    imsi = null;
                }
            }
            if(imsi==null||"".equals(imsi)){
                try {
                    Class<?> clazz = Class.forName("com.android.internal.telephony.PhoneFactory");
                    Method method = clazz.getMethod("getServiceName", String.class, int.class);
                    final String SUB_ID_SERVICES = (String) method.invoke(clazz,
                            Context.TELEPHONY_SERVICE, 1);
                    imsi=((TelephonyManager)context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
                } catch (Exception e) {
                    imsi = null;
                }
            }
            if (imsi==null||"".equals(imsi)) {
                try {
                    Method mtkV = tm.getClass().getDeclaredMethod("getSimSerialNumber", parameterTypes);
                    mtkV.setAccessible(true);
                    imsi = (String) mtkV.invoke(tm, slotIds);
                }
                catch(Exception e){
                }
            }
            if(imsi==null||"".equals(imsi)){
                imsi="000000";
            }
        }
        catch(Exception e){
            imsi = "000000";
        }
        return imsi;
    }

    public static int getScreenLayoutType(Context context) {
        int ret = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        if (ret >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return 2;
        } else {
            return 1;
        }
    }
    public static String getMacAddress2(Context context) {
        String macAddress = null;
        try {
            // 安卓版本小于23时用此方法获取
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                macAddress = wm.getConnectionInfo().getMacAddress();
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                macAddress = getWlanMacAddress(context);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                macAddress = getMacByInetAddress(); // 优先获取
                if (TextUtils.isEmpty(macAddress)) {
                    macAddress = null;
                    Enumeration<NetworkInterface> enumeration = null;
                    try {
                        enumeration = NetworkInterface.getNetworkInterfaces();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    while (enumeration != null && enumeration.hasMoreElements()) {
                        NetworkInterface wifiInterface = enumeration.nextElement();
                        try {
                            macAddress = formatMacBytes(wifiInterface.getHardwareAddress());
                            if (macAddress != null) {
                                break;
                            }
                        } catch (SocketException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!TextUtils.isEmpty(macAddress)) {
                        macAddress = null;
                        try {
                            enumeration = NetworkInterface.getNetworkInterfaces();
                        } catch (SocketException e) {
                            e.printStackTrace();
                            enumeration = null;
                        }
                        while (enumeration != null && enumeration.hasMoreElements()) {
                            NetworkInterface wifiInterface = enumeration.nextElement();
                            try {
                                macAddress = formatMacBytes(wifiInterface.getHardwareAddress());
                                if (macAddress != null) {
                                    break;
                                }
                            } catch (SocketException e) {
                                e.printStackTrace();
                            }
                        }
                        return macAddress;
                    } else { // 获取信息为空
                        String ipv6MacAddress = getMacFromIpv6();
                        if (!TextUtils.isEmpty(ipv6MacAddress)) {
                            return ipv6MacAddress;
                        }
                        String ramMacAddress = getMacFromIfconfig();
                        if (!TextUtils.isEmpty(ramMacAddress)) {
                            return ramMacAddress;
                        }
                        return "02:00:00:00:00:00";
                    }
                }
            }
            return macAddress;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    public static String getWlanMacAddress(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            boolean isAuthorized =
                    context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE)
                            == PackageManager.PERMISSION_GRANTED;
            if (isAuthorized) {
                Log.e("----->NetInfoManager","isAccessWifiStateAuthorized:" + "access wifi state is enabled");
            }
            String macAddress = "";
            if (isAuthorized) {
                WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                try {
                    WifiInfo info = wifiMgr.getConnectionInfo();
                    macAddress = info.getMacAddress();
                } catch (Exception e) {
                    Log.e("----->NetInfoManager","getMacAddress0:" + e.toString());
                }
            }
            if (!TextUtils.isEmpty(macAddress)) {
                return macAddress;
            }
        }
        String macAddress = "";
        try {
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line == null) break;
                macAddress = line.trim();
                break;
            }
        } catch (Exception e) {
            Log.e("----->NetInfoManager","getMacAddress:" + e.toString());
        }
        if (macAddress == null || "".equals(macAddress)) {
            try {
                FileReader fileReader = new FileReader("/sys/class/net/eth0/address");
                StringBuilder builder = new StringBuilder();
                char[] chars = new char[4096];
                int len;
                while ((len = fileReader.read(chars)) >= 0) {
                    builder.append(chars, 0, len);
                }
                String content = builder.toString();
                fileReader.close();
                String Total = content.toUpperCase();
                Total = Total.substring(0, 17);
                macAddress = Total;
                return macAddress;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("----->NetInfoManager","getMacAddress:" + e.toString());
            }
        }
        return macAddress;
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }
    public static String getLanguage2() {
        Locale l = Locale.getDefault();
        String language = l.getLanguage();
        return language;
    }
    public static String getMacFromIfconfig() {
        String str = "";
        String macSerial = "";
        try {
            Process pp = Runtime.getRuntime().exec("busybox ifconfig");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            BufferedReader input = new BufferedReader(ir);
            for (; null != str; ) {
                str = input.readLine();
                if (str != null && str.contains("HWaddr")) {
                    break;
                }
            }
            macSerial = str;
        } catch (Exception e) {
            macSerial = "";
        }
        if (macSerial == null) {
            return "网络出错,请检查网络";
        }
        if (macSerial.length() > 0 && macSerial.contains("HWaddr")) {
            macSerial = macSerial.substring(macSerial.indexOf("HWaddr") + 6, macSerial.length() - 1);
        }
        return macSerial;
    }
    public static String getBrand() {
        String brand;
        try{
            brand= Build.BRAND;
        }catch (Exception ex){
            brand = "2.0";
        }
        return brand;
    }
    public static String getMacByInetAddress()
    {
        String mac = null;
        try
        {
            InetAddress inetAddress = null;
            try
            {
                Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();

                while (enumeration.hasMoreElements())
                {
                    NetworkInterface nif = enumeration.nextElement();
                    Enumeration<InetAddress> inetAddresses = nif.getInetAddresses();
                    while (inetAddresses.hasMoreElements()){
                        inetAddress = inetAddresses.nextElement();
                        if (!inetAddress.isLoopbackAddress() && (inetAddress.getHostAddress().indexOf(":")==-1))
                        {
                            break;
                        }else{
                            inetAddress = null;
                        }
                    }
                    if (inetAddress != null)
                    {
                        break;
                    }
                }
            }catch (SocketException e){
                e.printStackTrace();
            }
            byte[] mac_bytes = NetworkInterface.getByInetAddress(inetAddress).getHardwareAddress();
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < mac_bytes.length; i++)
            {
                if(i!=0) {buf.append(':');}
                String str = Integer.toHexString( mac_bytes[i] & 0xFF );
                buf.append(str.length()==1 ? 0+str : str);
            }
            mac = buf.toString().toUpperCase();
        }catch(    Exception ex){

        }
        return mac;

    }
    public static String getMacFromIpv6() {
        try {
            // 获取 Wi-Fi 接口
            NetworkInterface wifiInterface = NetworkInterface.getByName("wlan0");
            if (wifiInterface == null) return null;

            // 遍历 Wi-Fi 接口的所有 IP 地址
            Enumeration<InetAddress> inetAddresses = wifiInterface.getInetAddresses();
            while (inetAddresses.hasMoreElements()) {
                InetAddress inetAddress = inetAddresses.nextElement();

                if (inetAddress instanceof Inet6Address) {
                    byte[] ipv6Bytes = inetAddress.getAddress();

                    // 检查是否是链路本地地址 (fe80::/64)
                    if ((ipv6Bytes[0] & 0xFF) == 0xFE &&
                            (ipv6Bytes[1] & 0xC0) == 0x80) {

                        // 检查是否包含 EUI-64 标记 (ff:fe)
                        if ((ipv6Bytes[11] & 0xFF) == 0xFF &&
                                (ipv6Bytes[12] & 0xFF) == 0xFE) {

                            // 提取 MAC 地址
                            byte[] macBytes = new byte[6];
                            macBytes[0] = (byte) (ipv6Bytes[8] ^ 0x02); // 反转第二位
                            macBytes[1] = ipv6Bytes[9];
                            macBytes[2] = ipv6Bytes[10];
                            macBytes[3] = ipv6Bytes[13];
                            macBytes[4] = ipv6Bytes[14];
                            macBytes[5] = ipv6Bytes[15];

                            // 格式化为 MAC 地址字符串
                            StringBuilder mac = new StringBuilder();
                            for (int i = 0; i < 6; i++) {
                                if (i > 0) mac.append(":");
                                mac.append(String.format("%02X", macBytes[i] & 0xFF));
                            }
                            return mac.toString();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static int getOrientation(Context context)
    {
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            return 1;
        }
        else {//横屏
            return 2;
        }
    }
    public static String getLocation(Context context) {
        LocationManager locationManager;
        double latitude = 0.0;
        double longitude;
        Location location = null;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        new Geocoder(context);
        if(!TextUtils.isEmpty(LocationManager.NETWORK_PROVIDER)){
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return "0~0";
            }
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        if (location != null) {
            latitude = location.getLatitude(); //纬度
            longitude = location.getLongitude(); //经度
        }else{
            XhMobiLogUtil.d("TAH", "无法获取地理信息");
            longitude = 0;
        }

        if (latitude != 0 && longitude != 0) {
            return latitude+"~"+longitude;
        }
        return "0~0";
    }
    //运营商获取：返回代码记忆，0未知，1中国移动，2中国电信，3中国联通
    public static String getOperatorType(Context context) {
        String type = "";
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getApplicationContext().getSystemService(
                            Context.TELEPHONY_SERVICE);
            type = "0";
            String SimStatus = getSimStatus(context);
            if (SimStatus.equals("就绪状态")) {
                String IMSI = tm.getSimOperator();
                if (IMSI.startsWith("46000")||IMSI.startsWith("46002")) {
                    // 中国移动
                    type = "1";
                } else if (IMSI.startsWith("46001")){
                    // 中国联通
                    type = "3";
                } else if (IMSI.startsWith("46003")){
                    // 中国电信
                    type = "2";
                }
            }

        } catch (Exception e) {
        }
        return type;
    }
    public static String getScreenSizeInches(Context context){
        try{
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            float width = dm.widthPixels;
            float height = dm.heightPixels;
            float dpix = dm.xdpi;
            float dpiy = dm.ydpi;
            double size = Math.sqrt(Math.pow(width/dpix, 2)+Math.pow(height/dpiy, 2));
            return String.format("%.1f",size);
        }catch (Exception ex){

        }
        return "6.5";
    }
    public static String getSimStatus(Context context) {
        String[] state = new String[2];
        try{
        TelephonyManager tm = (TelephonyManager)context // 获取系统服务
                .getApplicationContext().getSystemService(
                        Context.TELEPHONY_SERVICE);
        int SIMState = tm.getSimState();
        switch (SIMState) { // 获取SIM卡的状态
            case TelephonyManager.SIM_STATE_ABSENT:
                state[0] = "1";
                state[1] = "卡不存在";
                break;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                state[0] = "4";
                state[1] = "锁定状态，要网络的PIN码解";
                break;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                state[0] = "2";
                state[1] = "锁定状态，要用户的PIN码解";
                break;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                state[0] = "3";
                state[1] = "锁定状态，要用户的PUK码解";
                break;
            case TelephonyManager.SIM_STATE_READY:
                state[0] = "5";
                state[1] = "就绪状态";
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                state[0] = "0";
                state[1] = "未知状态";
                break;
            default:
                state[0] = "0";
                state[1] = "未知状态";
                break;
        }
        } catch (Exception e) {
        }
        return state[1];
    }
    public static String getUserAgent(Context context){
        String userAgent = (String)SharedPrefsUtil.getSharedPreference(context,"userAgent","");
        if(TextUtils.isEmpty(userAgent)){
            Thread thread = Thread.currentThread(); // 获取当前线程的实例
            Looper mainLooper = Looper.getMainLooper(); // 获取主线程的Looper
            Thread mainThread = mainLooper.getThread(); // 获取主线程的实例
            if(thread==mainThread){
                // 在主线程中
                WebView webView = new WebView(context);
                userAgent = webView.getSettings().getUserAgentString();
                SharedPrefsUtil.putSharedPreference(context,"userAgent",userAgent);
            }else{
                return "";
            }
        }

        return userAgent;
    }
}

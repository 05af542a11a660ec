/*
 * Works out and caches the app's distribution channel, its build number and settings encoded in
 * the channel name. getChannelName tries, in order, the static cache, a persisted setting,
 * preinstall marker files under data and system etc directories, vendor checks for Xiaomi and
 * Samsung, and finally the channel entry inside the APK, with brand and server fallbacks; any
 * non-empty result is written back to settings. Reading the APK needs sAppContext, so init must
 * run first or that lookup yields null. getApkMetaChannelName caches the APK-only channel, which
 * the bottom-tab and jump-info parsers then decode.
 */
package com.wellatro.news.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.APIRequest;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * @Descripton 版本相关
 */
public class ReportVersionUtil {
    /**
     * Names that isPreLoadChannel treats as preinstalled channels, compared case-insensitively.
     */
    public static String[] preLoadChannel = new String[]{
        "www.oppo.com",
        "oppo_preload",
        "mi.preload",
        "samsung_preload"
    };
    public static String sAppVersion;
    public static String channelName;
    public static String builderNumber;
    public static String apkMetaChannel;
    public static Context sAppContext;

    /**
     * Filled by getGeneralJumpChannelInfo and handed to callers as this same mutable map.
     */
    public static final Map<String, String> jumpInfos = new HashMap<>();

    public static void setAppVersion(String appVersion) {
        sAppVersion = appVersion;
    }

    public static void init() {
        sAppContext = CommonBusinessModule.getInstance().getApplicationContext();
    }

    public static String getAppVersion() {
        return sAppVersion;
    }

    //渠道名
    public static String getChannelName() {
        // Any non-null value, even an empty one, is returned as cached without another lookup.
        if (channelName != null) {
            return channelName;
        }

        channelName = SettingsUtil.readString("channelName");

        if (TextUtils.isEmpty(channelName)) {
            try {
                // Each marker path is checked once to test and again to assign; a match under
                // data/etc wins over system/etc.
                if (!TextUtils.isEmpty(getChannelFromPreservedFile("data/etc/appchannel/"))) {
                    channelName = getChannelFromPreservedFile("data/etc/appchannel/");
                } else if (!TextUtils.isEmpty(getChannelFromPreservedFile("system/etc/appchannel/"))) {
                    channelName = getChannelFromPreservedFile("system/etc/appchannel/");
                } else if (RomUtil.isXiaomi()) {
                    channelName = getXiaoMiPreLoadChannel();
                } else if (RomUtil.isSamsung()) {
                    channelName = getSamsungPreLoadChannel();
                } else {
                    channelName = getChannelFromApk();
                }
                // Reached only when every earlier source gave null or empty; an Oppo brand alone
                // is then enough to count as preloaded.
                if (TextUtils.isEmpty(channelName) && "oppo".equalsIgnoreCase(Build.BRAND)) {
                    channelName = "oppo_preload";
                }
                // Last fallback, used when the default API server address starts with this prefix.
                if (TextUtils.isEmpty(channelName) && APIRequest.getDefaultApiServer().startsWith("http://a3.go2yd.com")) {
                    channelName = "wellatro";
                }
                // Persisting lets later processes return at the settings read above without
                // touching files or the APK.
                if (!TextUtils.isEmpty(channelName)) {
                    SettingsUtil.writeString("channelName", channelName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return channelName;
    }

    public static String getApkMetaChannelName() {
        // Unlike getChannelName this tests for empty, so an empty cached value triggers a fresh
        // lookup.
        if (!TextUtils.isEmpty(apkMetaChannel)) {
            return apkMetaChannel;
        }

        apkMetaChannel = SettingsUtil.readString("apkMetaChannel");

        if (TextUtils.isEmpty(apkMetaChannel)) {
            try {
                apkMetaChannel = getChannelFromApk();
                if (!TextUtils.isEmpty(apkMetaChannel)) {
                    SettingsUtil.writeString("apkMetaChannel", apkMetaChannel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return apkMetaChannel;
    }

    /**
     * A Samsung preload is marked only by the json file under system/etc; without it the APK
     * channel is used.
     */
    public static String getSamsungPreLoadChannel() {
        String preLoad = getSumsungChannelFromPreservedFile("system/etc/");
        return TextUtils.isEmpty(preLoad) ? getChannelFromApk() : preLoad;
    }

    /**
     * Asks the MIUI runtime, by reflection, for this package's channel path; if the path exists
     * the app counts as preloaded. A missing class or method, a failed call or a null path all
     * fall through to the APK channel.
     */
    public static String getXiaoMiPreLoadChannel() {
        try {
            Class<?> miuiInit = Class.forName("miui.os.MiuiInit");
            Method method = miuiInit.getMethod("getMiuiChannelPath", String.class);
            String content = (String) method.invoke(null, sAppContext.getPackageName());
            boolean exists = new File(content).exists();
            return exists ? "mi.preload" : getChannelFromApk();
        } catch (Exception e) {
            return getChannelFromApk();
        }
    }

    /**
     * True only for channels starting with "zt_", and it triggers the full getChannelName lookup
     * on first use.
     */
    public static boolean needHideSubscribeButton() {
        String channelName = getChannelName();
        return !TextUtils.isEmpty(channelName) && channelName.startsWith("zt_");
    }

    /**
     * Takes the text between the first '(' and the first ')' of the version, e.g. "1.2.3(456)"
     * gives "456". A '(' at index 0, missing brackets or ')' before '(' give "0:0". A null version
     * returns null without caching, so a later call after setAppVersion can still compute it.
     */
    public static String getBuilderNumber() {
        if (builderNumber != null) {
            return builderNumber;
        }
        String appVresion = getAppVersion();
        if (appVresion == null) {
            return null;
        }
        int index1 = appVresion.indexOf('(');
        int index2 = appVresion.indexOf(')');
        if (index1 > 0 && index2 > 0 && index2 > index1) {
            builderNumber = appVresion.substring(index1 + 1, index2);
        } else {
            builderNumber = "0:0";
        }
        return builderNumber;
    }

    /**
     * Returns "oppo_preload" if the marker file, its json variant, or any entry in the directory
     * whose name starts with the marker name exists, and "" otherwise. A directory listing that
     * comes back null ends in the catch and also yields "".
     */
    public static String getChannelFromPreservedFile(String path) {
        String filePath = path + "ydPreInstalledInfo";
        File file = new File(filePath);
        if (file.exists()) {
            return "oppo_preload";
        }
        String filePathJson = path + "ydPreInstalledInfo.json";
        File fileJson = new File(filePathJson);
        if (fileJson.exists()) {
            return "oppo_preload";
        }
        try {
            File f = new File(path);
            if (f.exists() && f.isDirectory()) {
                File[] files = f.listFiles();
                for (File file1 : files) {
                    String fileName = file1.getName();
                    if (!TextUtils.isEmpty(fileName) && fileName.startsWith("ydPreInstalledInfo")) {
                        return "oppo_preload";
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    public static String getSumsungChannelFromPreservedFile(String path) {
        try {
            String filePath = path + "wellatro_preload.json";
            File file = new File(filePath);
            if (file.exists()) {
                return "samsung_preload";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Scans the installed APK as a zip for the first entry whose name starts with
     * "META-INF/channel" and returns what follows its first underscore. No match or a read failure
     * leaves the name empty, which ends as "unKnown".
     */
    public static String getChannelFromApk() {
        if (sAppContext == null) {
            return null;
        }
        ZipFile zipfile = null;
        String apkPath = sAppContext.getApplicationInfo().sourceDir;
        String channelName = "";
        try {
            zipfile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                if (entryName.startsWith("META-INF/channel")) {
                    channelName = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 渠道名取第一个下划线之后的部分
        String channel = "";
        // Example: "META-INF/channel_abc_def" splits into three parts, and substring from 16 + 1
        // gives "abc_def". Since split drops trailing empty parts, "META-INF/channel_" yields one
        // part and so "unKnown".
        String[] split = channelName.split("_");
        if (split.length >= 2) {
            channel = channelName.substring(split[0].length() + 1);
        }
        if (TextUtils.isEmpty(channel)) {
            channel = "unKnown";
        }
        String channelInfo = "channelName=" + channel;
        return channel;
    }

    /**
     * A null channel matches nothing, because equalsIgnoreCase returns false for null.
     */
    public static boolean isPreLoadChannel() {
        String channelName = getChannelName();
        for (String channel : preLoadChannel) {
            if (channel.equalsIgnoreCase(channelName)) {
                return true;
            }
        }
        return false;
    }

    public static String getSpecialChannelBottomTabName() {
        String apkChannelName = getApkMetaChannelName();
        // Returns the text between the prefix and the last underscore. For example,
        // "wellatro_bottomtab_video_01" gives "video". If the only underscore left is the prefix's
        // own, at index 16 (below the prefix length 17), the result is "".
        if (!TextUtils.isEmpty(apkChannelName) && apkChannelName.startsWith("wellatro_bottomtab_")) {
            int end = apkChannelName.lastIndexOf("_");
            if ("wellatro_bottomtab_".length() <= end) {
                return apkChannelName.substring("wellatro_bottomtab_".length(), end);
            }
        }
        return "";
    }

    public static Map<String, String> getGeneralJumpChannelInfo() {
        // An empty map is not treated as cached, so each call re-parses until at least one pair
        // has been stored.
        if (!jumpInfos.isEmpty()) {
            return jumpInfos;
        }

        String apkChannelName = getApkMetaChannelName();
        // The text between the prefix and the last underscore holds "key|value" pairs joined by
        // "||". For example, "wellatro_genaction_a|b||c|d_1" gives {a=b, c=d}. Pairs that do not
        // split into exactly two parts are dropped, and a later duplicate key overwrites an
        // earlier one.
        if (!TextUtils.isEmpty(apkChannelName) && apkChannelName.startsWith("wellatro_genaction_")) {
            try {
                int end = apkChannelName.lastIndexOf("_");
                if ("wellatro_genaction_".length() <= end) {
                    String info = apkChannelName.substring("wellatro_genaction_".length(), end);
                    if (!TextUtils.isEmpty(info)) {
                        if (info.contains("||")) {
                            String[] actions = info.split("\\|\\|");
                            for (String s : actions) {
                                String[] groups = s.split("\\|");
                                if (groups.length == 2) {
                                    jumpInfos.put(groups[0], groups[1]);
                                }
                            }
                        } else {
                            // Without "||" the whole text must be a single "key|value" pair, e.g.
                            // "a|b" gives {a=b}.
                            String[] groups = info.split("\\|");
                            if (groups.length == 2) {
                                jumpInfos.put(groups[0], groups[1]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return jumpInfos;
    }
}

package com.wellatro.news.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.wellatro.news.data.Channel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Recognises the non-http links that pages and cards hand to the app and opens them in the
 * matching app.
 */
public final class SchemeUtil {
    private static final String LOCAL_APP_PACKAGE = "com.wellatro.local";

    /**
     * Shopping apps a page may open after asking the user, by scheme.
     */
    private static final Map<String, String> E_COMMERCE_APPS = new HashMap<>();
    /**
     * Apps that open without install ("hap_apps" of the open-app config), by scheme.
     */
    private static final Map<String, String> HAP_APPS = new HashMap<>();

    static {
        E_COMMERCE_APPS.put("openapp.jdmobile", "京东");
        E_COMMERCE_APPS.put("suning", "苏宁易购");
        E_COMMERCE_APPS.put("yhd", "1号店");
    }

    private SchemeUtil() {
    }

    private static String schemeOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String scheme = Uri.parse(url).getScheme();
        return scheme == null ? "" : scheme.toLowerCase(Locale.ROOT);
    }

    public static boolean isPayScheme(String url) {
        String scheme = schemeOf(url);
        return "alipays".equals(scheme) || "alipay".equals(scheme) || "weixin".equals(scheme);
    }

    public static boolean isZhiHuScheme(String url) {
        return "zhihu".equals(schemeOf(url));
    }

    public static boolean isDianPingScheme(String url) {
        return "dianping".equals(schemeOf(url));
    }

    public static boolean isDialScheme(String url) {
        return "tel".equals(schemeOf(url));
    }

    public static boolean isECommerceScheme(String url) {
        return E_COMMERCE_APPS.containsKey(schemeOf(url));
    }

    public static synchronized boolean isHapAppScheme(String url) {
        return HAP_APPS.containsKey(schemeOf(url));
    }

    /**
     * A game task link carries action=GameTaskStart with the game's package and download url.
     */
    public static boolean isAiwanScheme(String url) {
        try {
            Uri uri = Uri.parse(url);
            return uri.isHierarchical() && "GameTaskStart".equals(uri.getQueryParameter("action"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The shopping app's name for a scheme, or "" when the scheme is not one of them.
     */
    public static String getAppName(String scheme) {
        if (scheme == null) {
            return "";
        }
        String name = E_COMMERCE_APPS.get(scheme.toLowerCase(Locale.ROOT));
        return name == null ? "" : name;
    }

    /**
     * Adds the package the opened app is asked to return to.
     */
    public static String appendReturnScheme(String url, String packageName) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(packageName)) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("return", packageName).build().toString();
    }

    /**
     * True when some installed app handles the link.
     */
    public static boolean hasAppInstalled(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            PackageManager pm = ContextUtil.getApplicationContext().getPackageManager();
            return !pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return false;
        }
    }

    /**
     * Opens the link in the app that handles it; false when none does or the start fails.
     */
    public static boolean openAppWithUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return start(context, intent);
    }

    public static void openDialWithUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
    }

    /**
     * Opens an install-free app link and returns the app's name, or null when it could not open.
     */
    public static String openHapAppWithUrl(Context context, String url) {
        if (!openAppWithUrl(context, url)) {
            return null;
        }
        synchronized (SchemeUtil.class) {
            return HAP_APPS.get(schemeOf(url));
        }
    }

    public static boolean openAppWithPackage(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        return intent != null && start(context, intent);
    }

    /**
     * Opens the local news app at the channel.
     */
    public static boolean openLocalChannel(Context context, Channel channel) {
        if (context == null || channel == null) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(LOCAL_APP_PACKAGE);
        if (intent == null) {
            return false;
        }
        intent.putExtra("channel_id", channel.id);
        intent.putExtra("channel_from_id", channel.fromId);
        intent.putExtra("channel_name", channel.name);
        return start(context, intent);
    }

    /**
     * Opens the local news app at the document.
     */
    public static boolean openLocalDoc(Context context, String docId) {
        if (context == null || TextUtils.isEmpty(docId)) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(LOCAL_APP_PACKAGE);
        if (intent == null) {
            return false;
        }
        intent.putExtra("docid", docId);
        return start(context, intent);
    }

    /**
     * Replaces the install-free apps with the config's list; each entry names a scheme and the
     * app's name. A null list clears it.
     */
    public static synchronized void parseSupportApp(JSONArray apps) {
        HAP_APPS.clear();
        if (apps == null) {
            return;
        }
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.optJSONObject(i);
            if (app == null) {
                continue;
            }
            String scheme = app.optString("scheme");
            if (!TextUtils.isEmpty(scheme)) {
                HAP_APPS.put(scheme.toLowerCase(Locale.ROOT), app.optString("name"));
            }
        }
    }

    private static boolean start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return false;
        }
    }
}

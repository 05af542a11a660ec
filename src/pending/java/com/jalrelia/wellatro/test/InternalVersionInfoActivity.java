/*
 * Builds a read-only diagnostic list for the app. It shows version name and code, channel, current
 * API address, log level and feature flags, then third-party keys read from the manifest meta-data
 * and fixed placeholder rows. Each entry is a string appended to a linked list in display order,
 * and that list is handed to an ArrayAdapter with the platform's one-line item layout. Lookups
 * that fail do not stop the screen; their rows are left out or show null.
 */
package com.jalrelia.wellatro.test;

import android.app.ListActivity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.LinkedList;

import unnamed.AppInfo;
import unnamed.ApiConfig;
import unnamed.FeatureFlags;

public class InternalVersionInfoActivity extends ListActivity {

    /**
     * Maps a platform Log priority constant to a readable label. The level examined is fixed to
     * Log.DEBUG, so this returns "debug". A value outside the six listed constants would give
     * "unknown".
     */
    private String logLevelName() {
        String name;
        int level = Log.DEBUG;
        switch (level) {
            case Log.VERBOSE:
                name = "verbose"; break;
            case Log.DEBUG:
                name = "debug"; break;
            case Log.INFO:
                name = "info"; break;
            case Log.WARN:
                name = "warning"; break;
            case Log.ERROR:
                name = "error"; break;
            case Log.ASSERT:
                name = "assert"; break;
            default:
                name = "unknown"; break;
        }

        return name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ListView listView = getListView();

        // Stays null if the package lookup throws. The VersionCode row is then left out entirely
        // rather than printed as null.
        PackageInfo pi = null;
        try {
            pi = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The order of the add calls below is the order in which the rows appear on screen.
        LinkedList<String> strings = new LinkedList<String>();
        strings.add("版本: " + AppInfo.getVersionName());
        if (pi != null) {
            strings.add("VersionCode: " + pi.versionCode);
        }
        strings.add("发行渠道: " + AppInfo.getChannel());

        strings.add("APPID: newsapp");
        strings.add("缓存PATH: .newsapp");
        strings.add("API: http://a1.newsapi.example/Website/");
        strings.add("MAA ENABLED :" + false);
        strings.add("当前API: " + ApiConfig.getApiUrl());
        strings.add("当前LOG LEVEL: " + logLevelName());
        strings.add("ADTrack 打开: "+ FeatureFlags.adTrackEnabled);

        strings.add("AndroidManifest配置：");

        // Declared before the try so the rows below still print, showing "null", when the
        // meta-data lookup fails or a key is absent.
        String umengAppKey = null, umengChannel = null, umengPushSecret = null;
        String iflytekAppKey = null, iflytekChannel = null;
        String appId = null, appKey = null, appSecret = null;
        try {
            // GET_META_DATA is needed for metaData to be filled. If the bundle is missing, the
            // first get throws and the empty catch absorbs it, so every value stays null. A value
            // stored as a non-string type makes its cast throw, leaving that key and every key
            // read after it null.
            ApplicationInfo appInfo = getPackageManager()
                .getApplicationInfo(getPackageName(),
                        PackageManager.GET_META_DATA);

            umengAppKey = (String)appInfo.metaData.get("UMENG_APPKEY");
            umengChannel = (String)appInfo.metaData.get("UMENG_CHANNEL");
            umengPushSecret = (String)appInfo.metaData.get("UMENG_MESSAGE_SECRET");

            iflytekAppKey = (String)appInfo.metaData.get("IFLYTEK_APPKEY");
            iflytekChannel = (String)appInfo.metaData.get("IFLYTEK_CHANNEL");

            appId = (String)appInfo.metaData.get("PUSH_APPID");
            appKey = (String)appInfo.metaData.get("PUSH_APPKEY");
            appSecret = (String)appInfo.metaData.get("PUSH_APPSECRET");
        } catch (Exception e) {
        }

        strings.add("   Umeng id: " + umengAppKey);
        strings.add("   Umeng 渠道号: " + umengChannel);
        strings.add("   Umeng PUSH SECRET: " + umengPushSecret);
        strings.add("   讯飞ID：" + iflytekAppKey);
        strings.add("   讯飞渠道：" + iflytekChannel);
        strings.add(" ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        strings.add("umeng log打开: true");
        strings.add("umeng push打开: " + FeatureFlags.umengPushEnabled);


        strings.add("友盟APPKEY: YOUR_UMENG_APPKEY");
        strings.add("           ");
        strings.add("个推 app_id: " + appId);
        strings.add("个推 appkey: " + appKey);
        strings.add("个推 app_secret: " + appSecret);
        strings.add("个推 push打开: " + FeatureFlags.getuiPushEnabled);
        strings.add("           ");
        strings.add("小米PUSH打开: " + FeatureFlags.xiaomiPushEnabled);
        strings.add("小米ID: YOUR_XIAOMI_APP_ID");
        strings.add("小米APPKEY: YOUR_XIAOMI_APPKEY");
        strings.add("小米SECRET:YOUR_XIAOMI_SECRET");
        strings.add("小米 CallBack URL:http://www.newsportal.example");
        strings.add("           ");
        strings.add("新浪APPID: YOUR_SINA_APPID");
        strings.add("新浪CallBack Url:http://www.newscompany.example/android/bind");
        strings.add("           ");
        strings.add("微信APPID：YOUR_WECHAT_APPID");
        strings.add("           ");
        strings.add("腾讯微博ID: YOUR_TENCENT_WEIBO_ID");
        strings.add("腾讯微博SECRET: YOUR_TENCENT_WEIBO_SECRET");
        strings.add("           ");
        strings.add("QQ APPID: YOUR_QQ_APPID");
        strings.add("QQ APP SECRET: YOUR_QQ_APP_SECRET");

        String[] data = new String[strings.size()];
        int c = 0;
        for (String s: strings) {
            data[c] = s;
            c++;
        }

        // The adapter is given the list itself and renders each string as one plain text row.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, strings);
        listView.setAdapter(adapter);
    }

}

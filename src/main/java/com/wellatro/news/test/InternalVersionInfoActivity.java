/*
 * Shows a read-only list of build, device, server and third-party settings for inspection.
 * onCreate builds a list of label and value strings in display order. The values come from the
 * package manager, the manifest meta-data, utility classes and the share library's configuration.
 * The list is bound to the activity's list view through a one-line-per-item ArrayAdapter. Lookups
 * that throw are caught, so the screen still opens with partial data.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.app.ListActivity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wellatro.news.HipuConstants;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReportVersionUtil;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdShareConfiguration;

import java.util.LinkedList;

public class InternalVersionInfoActivity extends ListActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.white);
        ListView lv = getListView();

        // Starts as null so that a failed package lookup only drops the VersionCode row instead of
        // stopping the screen from being built.
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        // Rows are shown in the order they are added here, so insertion order is display order.
        LinkedList<String> content = new LinkedList<>();
        content.add("版本: " + ReportVersionUtil.getAppVersion());
        if (info != null) {
            content.add("VersionCode: " + info.versionCode);
        }
        content.add("发行渠道: " + ReportVersionUtil.getChannelName());

        content.add("APPID: " + "sampleapp");
        content.add("androidId: " + DeviceInfoUtil.getMD5AndroidId());
        content.add("imei: " + DeviceInfoUtil.getMD5RealIMEI());
        content.add("缓存PATH: " + ".sampleapp");
        content.add("API: " + "http://a1.api.example/Website/");
        content.add("当前API: " + APIRequest.getApiServer());
        content.add("当前LOG LEVEL: " + getLogLevel());

        content.add("Patch Toast Switch: " + false);

        content.add("ADTrack 打开: " + true);
        content.add("App Analysis 打开：" + true);

        content.add("AndroidManifest配置：");
        // These stay null if the meta-data lookup fails, and string concatenation below then
        // prints them as "null".
        String umeng = null;
        String umengChannel = null;
        String umengPushSecret = null;
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            // When the manifest declares no meta-data, ai.metaData is null. The resulting
            // exception is swallowed below and skips the remaining assignments, so the channel and
            // secret rows also show null.
            umeng = (String) ai.metaData.get("UMENG_APPKEY");
            umengChannel = ReportVersionUtil.getChannelName();
            umengPushSecret = (String) ai.metaData.get("UMENG_MESSAGE_SECRET");
        } catch (Exception e) {
        }
        content.add("   Umeng id: " + umeng);
        content.add("   Umeng 渠道号: " + umengChannel);
        content.add("   Umeng PUSH SECRET: " + umengPushSecret);
        content.add("umeng log打开: " + true);
        content.add("umeng push打开: " + true);
        content.add("友盟APPKEY: " + "YOUR_UMENG_APPKEY");

        // Whitespace-only rows act as visual separators between groups of settings.
        content.add("           ");
        content.add("个推 push打开: " + true);
        content.add("           ");
        content.add("小米PUSH打开: " + HipuConstants.USING_XIAOMI_PUSH);
        content.add("小米ID: " + "YOUR_XIAOMI_APP_ID");
        content.add("小米APPKEY: " + "YOUR_XIAOMI_APPKEY");
        content.add("小米SECRET:" + "YOUR_XIAOMI_SECRET");
        content.add("小米 CallBack URL:" + "http://www.portal.example");
        content.add("           ");
        content.add("新浪APPID: " + "YOUR_SINA_APP_ID");
        content.add("新浪CallBack Url:" + "http://www.bind.example/android/bind");
        content.add("           ");
        content.add("微信APPID：YOUR_WECHAT_APP_ID");
        content.add("           ");
        content.add("腾讯微博ID: YOUR_TENCENT_WEIBO_ID");
        content.add("腾讯微博SECRET: YOUR_TENCENT_WEIBO_SECRET");
        content.add("           ");
        // The QQ values are read at display time from the share library's singleton configuration,
        // so they reflect whatever it was configured with.
        YdShareConfiguration shareConfiguration = YdShare.getInstance().getConfiguration();
        content.add("QQ APPID: " + shareConfiguration.getQQAppId());
        content.add("QQ APP SECRET: " + shareConfiguration.getQQAppKey());
        // simple_list_item_1 renders each string in a single TextView. The list is filled once
        // here and not refreshed afterwards.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, content);
        lv.setAdapter(adapter);
    }

    /**
     * Returns a fixed level string that is shown in the list. Being static, it needs no activity
     * instance.
     */
    public static String getLogLevel() {
        return "debug";
    }
}

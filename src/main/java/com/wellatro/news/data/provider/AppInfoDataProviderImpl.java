package com.wellatro.news.data.provider;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.wellatro.news.HipuConstants;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.ReportVersionUtil;

/**
 * The app's information for its modules. The xiaomi push SDK is not part of this build, so it has
 * no xiaomi app id (0) and no callback url.
 */
public class AppInfoDataProviderImpl implements AppInfoDataProvider {

    @Override
    public String getOEMAppId() {
        return HipuConstants.OEM_APPID;
    }

    @Override
    public String getChannelName() {
        return ReportVersionUtil.getChannelName();
    }

    /** The jiguang key, from the manifest's "JPUSH_APPKEY" meta-data; "" without one. */
    @Override
    public String getJPushKey() {
        Context context = ContextUtil.getApplicationContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String key = metaData == null ? null : metaData.getString("JPUSH_APPKEY");
            return key == null ? "" : key;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public long getXiaoMiAppId() {
        return 0L;
    }

    @Override
    public String getXiaoMiCallbackUrl() {
        return "";
    }

    @Override
    public boolean isHuaWeiProVersion() {
        return false;
    }

    @Override
    public boolean isZiXunVersion() {
        return HipuConstants.ZIXUN_VERSION;
    }
}

/*
 * Opens a store details page for a fixed app id, but only when RomUtil.isOppo() is true; on other
 * devices the call does nothing. It fills OppoAppStoreParams through the builder and hands them to
 * a new OppoAppStoreAction on each call. That action turns the params into a market URI and
 * launches it.
 */
package com.wellatro.news.util.appstore;

import android.content.Context;

import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.RomUtil;
import com.wellatro.news.util.appstore.oppo.OppoAppStoreAction;
import com.wellatro.news.util.appstore.oppo.OppoAppStoreParams;

/**
 * 打开外部应用市场
 *
 */
public class OpenAppStoreManager {
    public static OpenAppStoreManager sOpenAppStoreManager;

    public static OpenAppStoreManager getInstance() {
        if (sOpenAppStoreManager == null) {
            synchronized (OpenAppStoreManager.class) {
                if (sOpenAppStoreManager == null) {
                    sOpenAppStoreManager = new OpenAppStoreManager();
                }
            }
        }
        return sOpenAppStoreManager;
    }

    public void openAppStore(Context context) {
        // 设备是否是oppo设备 目前先写死应用ID CALLER TOKEN
        if (RomUtil.isOppo()) {
            OppoAppStoreParams appStoreParams = new OppoAppStoreParams.Builder()
                    .id("com.wellatro.local")
                    .caller(ContextUtil.getApplicationContext().getPackageName())
                    .token("YOUR_OPPO_MARKET_TOKEN")
                    .atd("true")
                    .style("1")
                    .build();
            OppoAppStoreAction oppoAppStoreAction = new OppoAppStoreAction();
            oppoAppStoreAction.openAppStore(context, appStoreParams);
        }
    }
}

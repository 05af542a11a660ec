/*
 * Starts the analytics SDK only when GlobalConfig's permission flag is set, posting
 * ReportProxy.umengInit and UMConfigure.init to the logic thread 300 ms later; without the flag it
 * only writes a debug log.
 */
package com.wellatro.news.util;

import com.umeng.commonsdk.UMConfigure;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.report.ReportProxy;

public class UmengCommonHelper {

    public static void init() {
        final boolean allow = GlobalConfig.getInstance().getAllowGxbPermission();
        if (allow) {
            ThreadUtils.postDelayed2Logic(new Runnable() {
                public void run() {
                    // ReportProxy is told about the init before UMConfigure.init itself runs.
                    ReportProxy.umengInit(true);
                    UMConfigure.init(ContextUtil.getContext(), "YOUR_UMENG_APP_KEY"
                            , ReportVersionUtil.getApkMetaChannelName(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
                }
            }, 300L);
        } else {
            LogUtils.d("UmengCommonHelper", "Debug return");
        }
    }
}

/*
 * Helpers for upload screens: they pick random progress-step intervals and report an upload error
 * by showing a toast and logging an "upload_error" event.
 */
package com.wellatro.news.paikeupload.data;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;

import java.util.HashMap;
import java.util.Random;

public class PaikeUploadUtils {
    public static int getVideoProgressInterval() {
        // nextInt(11) returns 0 to 10, so the result is 5 to 15.
        return new Random().nextInt(11) + 5;
    }

    public static int getImageProgressInterval() {
        // Returns a value from 40 to 50.
        return new Random().nextInt(11) + 40;
    }

    public static void tipErrorInfo(final PaikeErrorCode errorInfo) {
        if (errorInfo == null) {
            return;
        }

        CustomizedToastUtil.showEditInfoErrorToast(errorInfo.getTips());

        // The event is logged on the logic thread, while the toast is shown from the calling
        // thread.
        ThreadUtils.post2Logic(new Runnable() {
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("errcode", "userid=" + GlobalDataCache.getInstance().getActiveAccount().userid + "code=" + errorInfo.getCode());
                ReportProxy.logEvent(null, "upload_error", params);
            }
        });
    }
}

/*
 * Gates a single online report of builder type 21, sent on the first scroll end after launch,
 * behind a static flag that setOnOpenApp raises.
 */
package com.wellatro.news.report;

import com.wellatro.report.OnlineReport;

/**
 * 启动客户端后首次滑动页面的统计, 每次设置标志位后只上报一次
 */
public class OpenAppFirstScrollOnlineReport {
    public static boolean shouldReport;

    // 设置为true, 下次滑动结束时上报一次
    public static void setOnOpenApp() {
        shouldReport = true;
    }


    public static void reportScrollFinish(String channelId, String channelFromId, int page) {
        if (shouldReport) {
            OnlineReport.newBuilder(21)
                    .fromId(channelFromId)
                    .channelId(channelId)
                    .page(page)
                    .submit();
            // Clearing the flag keeps later scroll ends silent until setOnOpenApp is called again.
            shouldReport = false;
        }
    }
}

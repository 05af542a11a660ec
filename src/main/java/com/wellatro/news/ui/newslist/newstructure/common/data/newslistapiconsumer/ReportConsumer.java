/*
 * Reports the elapsed time of the "OnlineAction.DROPDOWN_DATA" timer as an online report, but only
 * for the group id "g181". The work runs on a ThreadPoolUtil task.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import android.text.TextUtils;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.util.TimeCountUtil;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.ThreadPoolUtil;

import io.reactivex.functions.Consumer;

import wellatro.data.rawlog.online.nano.OnlineEntity;

public class ReportConsumer implements Consumer<NewsListApi> {

    public String groupFromId = "g181";

    public ReportConsumer(String groupFromId) {
        this.groupFromId = groupFromId;
    }

    @Override
    public void accept(NewsListApi newsListApi) throws Exception {

        // For any other group, the timer is not ended here.
        if (TextUtils.equals("g181", groupFromId)) {
            ThreadPoolUtil.getInstance().executeTask(() -> {
                int duration = TimeCountUtil.endEvent("OnlineAction.DROPDOWN_DATA");
                // Only durations strictly between 0 and 10000 are submitted. For example, 0 or
                // 10000 is dropped, even though endEvent has already been called.
                if (duration > 0 && duration < 10000) {
                    OnlineEntity onlineEntity = new OnlineReport.OnlineEntityBuilder()
                            .durationMsec(duration)
                            .build();

                    new OnlineReport.Builder(51)
                            .onlineEntity(onlineEntity)
                            .submit();
                }
            });
        }
    }
}

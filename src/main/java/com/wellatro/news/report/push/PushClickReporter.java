/*
 * Reports a push-notification click. It fills a push-info record from the push's meta data and
 * rtype, wraps the push rid in an entity record, and submits one online report built from both. A
 * null push produces no report, and a null meta leaves pid, rstype and both trans-info values as
 * empty strings.
 */
package com.wellatro.news.report.push;

import com.wellatro.news.data.PushData;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.report.OnlineReport;

import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlinePushInfo;

public class PushClickReporter {
    public static void reportPushClick(PushData pushData) {
        if (pushData == null) {
            return;
        }
        OnlineReport.OnlinePushInfoBuilder pushInfoBuilder = new OnlineReport.OnlinePushInfoBuilder();
        PushMeta meta = pushData.meta;
        OnlinePushInfo onlinePushInfo = pushInfoBuilder.pID(meta == null ? "" : meta.pid)
                .rstype(meta == null ? "" : meta.rstype)
                .rtype(pushData.rtype)
                .transInfo("push_log", meta == null ? "" : meta.pushLog)
                .transInfo("log_meta", meta == null ? "" : meta.log_meta)
                .build();
        OnlineEntity entity = new OnlineReport.OnlineEntityBuilder().id(1, pushData.rid).build();
        OnlineReport.newBuilder(3).onlineEntity(entity).pushInfo(onlinePushInfo).page(15).actionSrc(7).submit();
    }
}

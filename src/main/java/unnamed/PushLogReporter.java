/*
 * Turns a received push into one online log record. The push metadata fills a push-info block, and
 * the push rid becomes entity id 1. Both are committed under fixed page and action-source codes.
 */
package unnamed;

import com.wellatro.news.data.PushData;
import com.wellatro.news.data.message.PushMeta;

import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlinePushInfo;

public class PushLogReporter {

    public static void reportPushLog(PushData pushData) {
        // A null push logs nothing, while a null meta only blanks the pid, rstype, push_log and
        // log_meta fields.
        if (pushData == null) {
            return;
        }

        PushMeta meta = pushData.meta;
        OnlinePushInfo pushInfo = new OnlineLogBuilders.PushInfoBuilder()
                .setPid(meta == null ? "" : meta.pid)
                .setRstype(pushData.meta == null ? "" : pushData.meta.rstype)
                .setRtype(pushData.rtype)
                .addTransInfo("push_log", pushData.meta == null ? "" : pushData.meta.pushLog)
                .addTransInfo("log_meta", pushData.meta == null ? "" : pushData.meta.log_meta)
                .build();

        OnlineEntity entities = new OnlineLogBuilders.OnlineEntityBuilder()
                .setId(1, pushData.rid)
                .build();

        OnlineLogBuilders.newBuilder(3)
                .addEntity(entities)
                .setPushInfo(pushInfo)
                .setPage(15)
                .setActionSrc(7)
                .commit();
    }
}

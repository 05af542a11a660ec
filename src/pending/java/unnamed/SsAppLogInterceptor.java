/*
 * Log interceptor that marks each event as an ss_app_log entry, fills the common parameters, and
 * attaches a header built from the app config and from engine, database and sender info.
 */
package unnamed;

import android.content.Context;

import com.bytedance.vf.s.m;
import wellatro.data.rawlog.online.nano.LogEvent;
import wellatro.data.rawlog.online.nano.LogHeader;

public class SsAppLogInterceptor extends BaseLogInterceptor {

    public SsAppLogInterceptor(Context context, AppLogConfig app, LogSender sender) {
        super(m.JAVA, context, app, sender);
    }

    @Override
    public LogEvent process(LogEvent event) {
        // The base class processes the event first, and the app-log fields and header are added to
        // whatever it returns.
        event = super.process(event);
        event.put("app_count", 1);
        event.put("magic_tag", "ss_app_log");
        fillCommonParams(event);
        // A new header is created from appConfig for every event; headers are not reused between
        // events.
        LogHeader h = LogHeader.create(appConfig);
        h.setEngineInfo(AppHolder.getEngine().getEngineInfo());
        h.setDbInfo(AppHolder.getDbHelper().getDbInfo());
        h.setSenderInfo(sender.getSenderInfo());
        event.setHeader(h);
        LogHeaderUtils.apply(event, h, context);

        return event;
    }
}

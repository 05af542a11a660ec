/*
 * Sends events through the base sender, but decorateEvent lets the base class decorate each event
 * first and then attaches a header built from common, setting and config info.
 */
package unnamed;

import android.content.Context;

import com.bytedance.vf.s.m;

@Deprecated
public class CustomJavaLogger extends BaseEventSender {

    public CustomJavaLogger(Context context, SessionConfig config, EventListener2 eventListener) {
        super(m.CUSTOM_JAVA, context, config, eventListener);
    }

    @Override
    public EventBundle decorateEvent(EventBundle event) {
        EventBundle result = super.decorateEvent(event);

        // A new builder is made on every call, so the providers are read again each time an event
        // is decorated.
        EventBuilder2 builder = EventBuilder2.create(context);
        builder.setCommonInfo(AppHolder.getCommonInfoProvider().getCommonInfo());
        builder.setSettingInfo(AppHolder.getSettingProvider().getSettingInfo());
        builder.setConfigInfo(config.getConfigInfo());
        result.setHeader(builder);
        return result;
    }
}

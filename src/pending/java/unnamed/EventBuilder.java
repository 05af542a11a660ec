/*
 * Fluent builder that collects the fields of one action event and packs them into an
 * ActionEventData. Each setter stores its value and returns the same builder, so calls can chain
 * in any order before build.
 */
package unnamed;

import com.bytedance.android.metrics.ActionType;
import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;

public class EventBuilder {
    /**
     * Defaults are time and duration 0, empty name and page source, NO_VALUE for both entry
     * fields, and CLICK as the action type. Calling build straight away therefore yields a click
     * event with blank texts.
     */
    public long eventTime = 0;
    public String eventName = "";
    public String pageSource = "";
    public EnterFromMerge enterFromMerge = EnterFromMerge.NO_VALUE;
    public EnterMethod enterMethod = EnterMethod.NO_VALUE;
    public ActionType actionType = ActionType.CLICK;
    public long duration = 0;

    public EventBuilder setActionType(ActionType actionType) {
        this.actionType = actionType;
        return this;
    }

    public EventBuilder setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    /**
     * Passes the current field values rather than the builder itself, so later setter calls do not
     * change an event that was already built.
     */
    public ActionEventData build() {
        return new ActionEventData(
                this.eventTime,
                this.eventName,
                this.pageSource,
                this.enterFromMerge,
                this.enterMethod,
                this.actionType,
                this.duration
        );
    }

    public EventBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public EventBuilder setEnterFromMerge(EnterFromMerge enterFromMerge) {
        this.enterFromMerge = enterFromMerge;
        return this;
    }

    public EventBuilder setEnterMethod(EnterMethod enterMethod) {
        this.enterMethod = enterMethod;
        return this;
    }

    public EventBuilder setPageSource(String pageSource) {
        this.pageSource = pageSource;
        return this;
    }

    public EventBuilder setEventTime(long eventTime) {
        this.eventTime = eventTime;
        return this;
    }

}

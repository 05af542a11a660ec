/*
 * Keeps a process-wide stack of screen-entry events that records which source each screen was
 * opened from. pushEvent keys an entry by the context's hash code, or by the raw string when there
 * is no context, and labels it through resolveSource. removeEvent pops the top entry only when its
 * key matches, and currentEventValue reads the top label. The shared instance comes from
 * getInstance, but each constructor call makes its own empty stack.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.ui.ThemeCenterActivity;

import java.util.Stack;
import com.wellatro.news.util.LogUtils;

public class ThemeActionTraceUtil {

    public static String sourcePush = "push";
    public static String sourceThemeAggregate = "theme_aggregate";
    public static String sourceRelatedNews = "relativenews";
    public static String sourceHomepage = "homepage";
    public static String sourceOther = "other";
    public final Stack<EventTrace> eventStack;
    public static String sourceSearchSugChannel = "search_sug_channel";

    /**
     * A holder class, so the shared instance is created the first time getInstance touches it.
     */
    public static class InstanceHolder {
        public static ThemeActionTraceUtil INSTANCE = new ThemeActionTraceUtil();
    }

    /**
     * An inner, non-static class, so each entry also holds a reference to the util that made it;
     * key is the event id and value is the source label.
     */
    public class EventTrace {
        public String key = "";
        public String value = "";

        public EventTrace(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String toString() {
            return "\n" + " key=" + key + "\n" + " value" + value;
        }
    }

    public static ThemeActionTraceUtil getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public ThemeActionTraceUtil() {
        eventStack = new Stack<>();
    }


    /**
     * Pushes an event onto the trace stack
     */
    public void pushEvent(Context object, String itemValue) {
        // Returns early only when both inputs are missing; a null context with a non-empty string
        // is still traced under that string.
        if (object == null && TextUtils.isEmpty(itemValue)) {
            return;
        }
        String addEventId = resolveEventId(object, itemValue);
        String value = resolveSource(object, addEventId);
        EventTrace eventTrace = new EventTrace(addEventId, value);
        LogUtils.d("ThemeActionTraceUtil", "addEventId=" + eventTrace);
        eventStack.add(eventTrace);
        logStack("addEventId");

    }


    /**
     * When a context is given, its hash code is used and itemValue is ignored, so pushing and
     * later removing the same Activity produce the same id.
     */
    public String resolveEventId(Context object, String itemValue) {
        String addEventId;
        if (object != null) {
            addEventId = String.valueOf(object.hashCode());
        } else {
            addEventId = itemValue;
        }

        return addEventId;
    }

    /**
     * The literal labels are checked first, so a context-free push of "push" keeps "push" as its
     * value; a hash-code id is made of digits and falls through to the Activity type checks, with
     * "other" for anything else.
     */
    public final String resolveSource(Context object, String item) {
        String value = "";
        if (sourcePush.equalsIgnoreCase(item) || sourceThemeAggregate.equalsIgnoreCase(item) || sourceSearchSugChannel.equalsIgnoreCase(item)) {
            value = item;
        } else if (object instanceof NewsActivity) {
            value = sourceRelatedNews;
        } else if (object instanceof NavibarHomeActivity) {
            value = sourceHomepage;
        } else if (object instanceof ThemeCenterActivity) {
            value = sourceThemeAggregate;
        } else {
            value = sourceOther;
        }
        return value;
    }

    public String currentEventValue() {
        String currentEventValue = "";
        if (eventStack == null) {
            return currentEventValue;
        }
        int size = eventStack.size();
        // Needs at least two entries: with one entry the result is "", and with [homepage, push]
        // it is "push".
        if (size > 1) {
            currentEventValue = eventStack.get(size - 1).value;
        }
        return currentEventValue;
    }

    /**
     * Logs every entry from bottom to top, between start and end markers named after the calling
     * method.
     */
    public final void logStack(String method) {
        LogUtils.d("ThemeActionTraceUtil", "start----" + method);
        if (eventStack != null) {
            final int size = eventStack.size();
            for (int i = 0; i < size; i++) {
                EventTrace eventTrace = eventStack.get(i);
                LogUtils.d("ThemeActionTraceUtil", eventTrace.toString());
            }
        }
        LogUtils.d("ThemeActionTraceUtil", "end----" + method);
    }

    /**
     * Removes the event for the given context or id from the trace stack
     */
    public void removeEvent(Context object, String itemValue) {
        if (object == null && TextUtils.isEmpty(itemValue)) {
            return;
        }
        if (eventStack == null || eventStack.isEmpty()) {
            return;
        }
        String removeEventId;
        if (object != null) {
            removeEventId = resolveEventId(object, itemValue);
        } else {
            removeEventId = itemValue;
        }
        if (TextUtils.isEmpty(removeEventId)) {
            return;
        }
        LogUtils.d("ThemeActionTraceUtil", "removeEventId" + removeEventId);
        // Only the top entry is compared, ignoring case; a matching entry lower in the stack
        // stays, and nothing is popped if the top differs.
        EventTrace peek = eventStack.peek();
        if (removeEventId.equalsIgnoreCase(peek.key)) {
            EventTrace remove = eventStack.pop();
            LogUtils.d("ThemeActionTraceUtil", "remove" + remove);
        }

        // Whether or not the step above popped anything, a top entry keyed by the literal push or
        // search_sug_channel string is also popped, so such context-free entries are dropped.
        if (!eventStack.isEmpty()) {
            EventTrace push = eventStack.peek();
            if (push != null && (sourcePush.equalsIgnoreCase(push.key) || sourceSearchSugChannel.equalsIgnoreCase(push.key))) {
                EventTrace next = eventStack.pop();
                LogUtils.d("ThemeActionTraceUtil", "remove_next" + next);
            }
        }

        logStack("removeEventId");
    }
}

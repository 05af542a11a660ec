/*
 * Keeps one shared stack of source entries that records where each theme screen was opened from. A
 * screen pushes an entry with addEventId when it opens and pops it with removeEventId when it
 * closes. Both calls must use the same Context or action so the keys match. getLastValue reads the
 * source label of the top entry. Each entry is keyed by the Context's hash code, or by the action
 * string when there is no Context. Its value is a source label taken from the action or from the
 * Context's activity type.
 */
package com.wellatro.news.ui.newthememode.utils;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.ui.ThemeCenterActivity;
import com.wellatro.news.util.LogUtils;

import java.util.Stack;

public class ThemeActionTraceUtil {
    public static String SRC_HOMEPAGE = "homepage";
    public static String SRC_NEWS = "relativenews";
    public static String SRC_PUSH = "push";
    public static String SRC_THEME = "theme_aggregate";
    public static String SRC_SUG = "search_sug_channel";
    public static String SRC_OTHER = "other";

    private ThemeActionTraceUtil() {
    }

    public static ThemeActionTraceUtil getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * A non-null Context always wins over action, so two calls with the same Context and different
     * actions give the same key. With a null Context, the action string itself becomes the key.
     */
    public String generateContexKey(Context context, String action) {
        return context != null ? String.valueOf(context.hashCode()) : action;
    }


    /**
     * Returns without pushing only when both Context and action are missing. A null Context with
     * an action still pushes an entry keyed by the action.
     */
    public void addEventId(Context contex, String action) {
        if (contex == null &&
                TextUtils.isEmpty(action)) {
            return;
        }
        String key = generateContexKey(contex, action);
        // The key, not the action, goes in as the action argument. So the push, theme and sug
        // labels match only when the Context is null and the key is the action itself. Otherwise
        // the Context's activity type decides the value.
        String value = generateEventId(contex, key);
        SrcItem item = new SrcItem(key, value);

        LogUtils.i("ThemeActionTraceUtil", "addEventId=" + item);

        mSrcStack.add(item);
        printStack("addEventId");
    }

    /**
     * Pops the top entry only when its key matches, ignoring case. A key that doesn't match leaves
     * the top in place; deeper entries are never searched.
     */
    public void removeEventId(Context contex, String action) {
        if (contex == null && TextUtils.isEmpty(action)) {
            return;
        }

        if (mSrcStack == null || mSrcStack.isEmpty()) {
            return;
        }
        String key = null;
        if (contex != null) {
            key = generateContexKey(contex, action);
        } else {
            key = action;
        }

        if (TextUtils.isEmpty(key)) {
            return;
        }

        LogUtils.i("ThemeActionTraceUtil", "removeEventId" + key);
        SrcItem head = mSrcStack.peek();
        if (key.equalsIgnoreCase(head.key)) {
            mSrcStack.pop();
            LogUtils.i("ThemeActionTraceUtil", "remove" + head);
        }

        // Runs whether or not a pop happened. A push or sug entry now on top is dropped too, so
        // closing the screen above it also clears that source. At most one such entry goes per
        // call.
        if (!mSrcStack.isEmpty()) {
            SrcItem nextHead = mSrcStack.peek();
            if (nextHead != null && (SRC_PUSH.equalsIgnoreCase(nextHead.key)
                    || SRC_SUG.equalsIgnoreCase(nextHead.key))) {
                mSrcStack.pop();
                LogUtils.i("ThemeActionTraceUtil", "remove_next" + nextHead);
            }
        }
        printStack("removeEventId");
    }

    /**
     * Returns the top value only when at least two entries are stacked; zero or one entry gives an
     * empty string. For example, the stack [homepage, theme_aggregate] returns theme_aggregate.
     */
    public String getLastValue() {
        if (mSrcStack == null) {
            return "";
        }

        String value = "";
        int size = mSrcStack.size();
        if (size > 1) {
            SrcItem item = mSrcStack.get(size - 1);
            value = item.value;
        }
        return value;
    }

    /**
     * Explicit push, theme and sug actions keep their own label. Otherwise the Context's activity
     * class picks the label, and any other or null Context gives other.
     */
    public final String generateEventId(Context context, String action) {
        if (SRC_PUSH.equalsIgnoreCase(action) ||
                SRC_THEME.equalsIgnoreCase(action) ||
                SRC_SUG.equalsIgnoreCase(action)) {
            return action;
        }
        if (context instanceof NewsActivity) {
            return SRC_NEWS;
        } else if (context instanceof NavibarHomeActivity) {
            return SRC_HOMEPAGE;
        } else if (context instanceof ThemeCenterActivity) {
            return SRC_THEME;
        }
        return SRC_OTHER;
    }


    /**
     * Shared by every caller through the single instance. The last element is the most recent
     * entry.
     */
    public final Stack<SrcItem> mSrcStack = new Stack<>();

    public class SrcItem {
        public SrcItem(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String key = "";
        public String value = "";

        @Override
        public String toString() {
            return "\n key=" + key + "\n value" + value;
        }
    }

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        public static ThemeActionTraceUtil instance = new ThemeActionTraceUtil();
    }


    /**
     * Logs every entry from bottom to top between start and end markers, both tagged with the
     * caller's label.
     */
    public final void printStack(String tag) {
        LogUtils.d("ThemeActionTraceUtil", "start----" + tag);
        if (mSrcStack != null) {
            for (int i = 0; i < mSrcStack.size(); i++) {
                LogUtils.d("ThemeActionTraceUtil", mSrcStack.get(i).toString());
            }
        }

        LogUtils.d("ThemeActionTraceUtil", "end----" + tag);
    }
}

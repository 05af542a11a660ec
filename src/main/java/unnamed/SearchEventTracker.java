/*
 * Process-wide singleton holding search-tracking state: the current event id, a pending id made in
 * advance, the entry source and a stack of search words. getEventId maps a state object, by its
 * hash code, to an event id and makes that id current; the pending id from createPendingEventId is
 * used before a fresh one is generated. setCurSearchWord replaces the word on top of the stack,
 * and pushEntry and popEntry save and restore the word across nested searches.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.util.LogUtils;

public class SearchEventTracker {
    /**
     * Keyed by hashCode, so two state objects with equal hash codes share one event id.
     */
    public final Map<Integer, String> eventIdMap = new HashMap<>();
    /**
     * Ids kept in order of last assignment; an id that is assigned again moves to the end.
     */
    public final Deque<String> eventIdList = new LinkedList<>();
    public final Deque<String> entryStack = new LinkedList<>();

    public String curEventId;
    /**
     * Made in advance and given to the next state object that has no id; it is cleared once used.
     */
    public String pendingEventId;

    public String curSearchEntry = "channel_navibar";

    public String curSearchWord = null;
    public boolean marked;

    public volatile static SearchEventTracker instance;

    @SuppressLint("UseSparseArrays")
    public SearchEventTracker() {
    }

    public static SearchEventTracker getInstance() {
        if (instance == null) {
            synchronized (SearchEventTracker.class) {
                if (instance == null) {
                    instance = new SearchEventTracker();
                }
            }
        }
        return instance;
    }

    public void setCurSearchEntry(String curSearchEntry) {
        this.curSearchEntry = curSearchEntry;
        LogUtils.d("SearchActionTraceUtil", "setCurSearchEntry: curSearchEntry-" + this.curSearchEntry + "\n ");
    }

    /**
     * Returns true only when a new pending id is made. An unused pending id is kept, and the
     * method returns false.
     */
    public boolean createPendingEventId() {
        boolean result = false;
        if (TextUtils.isEmpty(pendingEventId)) {
            result = true;
            pendingEventId = newEventId();
        }
        LogUtils.d("SearchActionTraceUtil", "createPendingEventId: result-" + result + "; pendingEventId-" + pendingEventId + "\n ");
        return result;
    }

    /**
     * 相关Api调用时候，需要的当前eventId
     * 返回 curEventId
     */
    public String getEventId(Object state) {
        if (state == null) {
            return null;
        }
        // For example, a state whose hashCode is 42 keeps getting the same id on later calls,
        // because the map entry for 42 is found.
        int key = state.hashCode();
        String value = eventIdMap.get(key);
        if (TextUtils.isEmpty(value)) {
            // The pending id is used first, so an id created before the state object existed
            // becomes that object's id.
            if (!TextUtils.isEmpty(pendingEventId)) {
                value = pendingEventId;
                eventIdMap.put(key, value);
                pendingEventId = null;
            } else {
                value = newEventId();
                eventIdMap.put(key, value);
            }

            // Removing before adding keeps each id in the list at most once and moves it to the
            // end.
            eventIdList.remove(value);
            eventIdList.addLast(value);
            LogUtils.d("SearchActionTraceUtil", "addEventId-map-put-success: key-" + key + "; value-" + value);
            LogUtils.d("SearchActionTraceUtil", "addEventId-list-add-success: key-" + key + "; value-" + value);
        }
        if (!TextUtils.isEmpty(value) && !TextUtils.equals(value, curEventId)) {
            curEventId = value;
        }

        LogUtils.d("SearchActionTraceUtil", "addEventId: curEventId-" + curEventId + "\n ");
        return curEventId;
    }

    /**
     * Pushes the current word. popEntry then drops the top and makes the word below current, or
     * null once the stack is empty.
     */
    public synchronized void pushEntry() {
        entryStack.add(curSearchWord);
    }

    public synchronized void popEntry() {
        entryStack.pollLast();
        curSearchWord = entryStack.peekLast();
    }

    public String getCurEventId() {
        LogUtils.d("SearchActionTraceUtil", "NewsListApi-getCurEventId: curEventId-" + curEventId + "\n ");
        return curEventId;
    }

    public String getCurSearchWord() {
        return curSearchWord;
    }

    public String getCurSearchEntry() {
        // Falls back to channel_navibar when the entry was set to null or an empty string.
        String result = "channel_navibar";
        if (!TextUtils.isEmpty(curSearchEntry)) {
            result = curSearchEntry;
        }

        LogUtils.d("SearchActionTraceUtil", "NewsListApi-getCurSearchEntry: curSearchEntry-" + result + "\n ");
        return result;
    }

    public String getPendingEventId() {
        LogUtils.d("SearchActionTraceUtil", "NewsListApi-getPendingEventId: pendingEventId-" + pendingEventId + "\n ");
        return pendingEventId;
    }

    public final String newEventId() {
        // The active account's user id followed by a random UUID, so each call yields a different
        // id tied to the user.
        return GlobalDataCache.getInstance().getActiveAccount().userid + UUID.randomUUID().toString();
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    /**
     * Ignores empty or unchanged words. Otherwise it replaces the stack's top entry instead of
     * pushing a new one, and clears marked.
     */
    public synchronized void setCurSearchWord(String curSearchWord) {
        if (!TextUtils.isEmpty(curSearchWord) && !TextUtils.equals(this.curSearchWord, curSearchWord)) {
            this.curSearchWord = curSearchWord;
            entryStack.pollLast();
            entryStack.add(curSearchWord);
            marked = false;
        }
    }
}

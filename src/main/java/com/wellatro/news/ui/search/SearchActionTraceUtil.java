/*
 * Shared search trace state used when reporting searches. A stack of page search ids tracks the
 * current id: it is pushed with addPageSearchId, replaced with updatePageSearchId and popped with
 * clearPageSearchId. Event ids start as a pending id from createPendingEventId and are given out
 * by addEventId, which binds one id per key hash and moves mCurEventId to it. The entry label is a
 * plain field, with a default when it is empty.
 */
package com.wellatro.news.ui.search;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.util.LogUtils;

import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

/**
 * 记录搜索上报所用的 searchId、eventId 与搜索入口
 */

public class SearchActionTraceUtil {

    /**
     * Volatile, so the double-checked lock in getInstance never hands out a partly built instance.
     */
    public static volatile SearchActionTraceUtil sInstance = null;// 单例模式
    public boolean mNeedUpdateSearchId; // 是否需要更新pageSearchId
    public final Deque<String> mSearchIdStack = new LinkedList<>();
    public String mCurSearchId = null;// 当前页面的 searchId
    public String mCurSearchEntry = "channel_navibar";
    /**
     * Keyed by the key's hashCode, so two different keys with equal hashes share one event id.
     */
    public final Map<Integer, String> mEventIdMap = new HashMap<>();
    public final Deque<String> mEventIdStack = new LinkedList<>();
    public String mCurEventId;
    public String mPendingEventId;

    @SuppressLint("UseSparseArrays")
    public SearchActionTraceUtil() {
    }

    public static SearchActionTraceUtil getInstance() {
        if (sInstance == null) {
            synchronized (SearchActionTraceUtil.class) {
                if (sInstance == null) {
                    sInstance = new SearchActionTraceUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Pushes the current id, which may be null, so clearPageSearchId can restore it later.
     */
    public synchronized void addPageSearchId() {
        mSearchIdStack.add(mCurSearchId);
    }

    /**
     * Pops the top and makes the new top current. With stack [a, b] the stack becomes [a] and the
     * current id a; popping the last entry leaves it null.
     */
    public synchronized void clearPageSearchId() {
        mSearchIdStack.pollLast();
        mCurSearchId = mSearchIdStack.peekLast();
    }

    /**
     * Replaces the top instead of pushing: with stack [a, b], updating to "c" gives [a, c] and
     * current id c. Empty or unchanged ids are ignored and leave the update flag set.
     */
    public synchronized void updatePageSearchId(String pageSearchId) {
        if (TextUtils.isEmpty(pageSearchId) || TextUtils.equals(mCurSearchId, pageSearchId)) {
            return;
        }

        mCurSearchId = pageSearchId;
        mSearchIdStack.pollLast();
        mSearchIdStack.add(pageSearchId);
        mNeedUpdateSearchId = false;
    }

    public boolean needUpdatePageSearchId() {
        return mNeedUpdateSearchId;
    }

    public void setNeedUpdatePageSearchId(boolean needUpdate) {
        mNeedUpdateSearchId = needUpdate;
    }

    public String getCurPageSearchId() {
        return mCurSearchId;
    }

    /**
     * Falls back to the same label the field starts with, so an empty or null value set later
     * still yields "channel_navibar".
     */
    public String getCurSearchEntry() {
        String curSearchEntry;
        if (!TextUtils.isEmpty(mCurSearchEntry)) {
            curSearchEntry = mCurSearchEntry;
        } else {
            curSearchEntry = "channel_navibar";
        }
        LogUtils.i("SearchActionTraceUtil", "NewsListApi-getCurSearchEntry: curSearchEntry-" + curSearchEntry + "\n ");
        return curSearchEntry;
    }

    public void setCurSearchEntry(String curSearchEntry) {
        mCurSearchEntry = curSearchEntry;
        LogUtils.i("SearchActionTraceUtil", "setCurSearchEntry: curSearchEntry-" + mCurSearchEntry + "\n ");
    }

    /**
     * Returns true only when a new id was made; an id that is still pending is kept, so repeated
     * taps before it is used share it.
     */
    public boolean createPendingEventId() {
        boolean result = false;
        if (TextUtils.isEmpty(mPendingEventId)) {
            mPendingEventId = generateEventId();
            result = true;
        }
        LogUtils.i("SearchActionTraceUtil", "createPendingEventId: result-" + result + "; pendingEventId-" + mPendingEventId + "\n ");
        return result;
    }

    public String getPendingEventId() {
        LogUtils.i("SearchActionTraceUtil", "NewsListApi-getPendingEventId: pendingEventId-" + mPendingEventId + "\n ");
        return mPendingEventId;
    }

    /**
     * Returns null for a null key and leaves mCurEventId unchanged. A key already in the map only
     * moves mCurEventId to its stored id.
     */
    public String addEventId(Object key) {
        if (key == null) {
            return null;
        }

        int keyInt = key.hashCode();
        String value = mEventIdMap.get(keyInt);
        if (TextUtils.isEmpty(value)) {
            // A pending id is used by exactly one key and then cleared, so the next new key gets a
            // fresh id.
            if (!TextUtils.isEmpty(mPendingEventId)) {
                value = mPendingEventId;
                mEventIdMap.put(keyInt, value);
                mPendingEventId = null;
            } else {
                value = generateEventId();
                mEventIdMap.put(keyInt, value);
            }
            // Removing before adding keeps each id at most once in the stack, at its end.
            mEventIdStack.remove(value);
            mEventIdStack.addLast(value);
            LogUtils.i("SearchActionTraceUtil", "addEventId-map-put-success: key-" + keyInt + "; value-" + value);
            LogUtils.i("SearchActionTraceUtil", "addEventId-list-add-success: key-" + keyInt + "; value-" + value);
        }
        if (TextUtils.isEmpty(value) || TextUtils.equals(value, mCurEventId)) {
            // eventId 为空或与当前 eventId 相同时不更新
        } else {
            mCurEventId = value;
        }
        LogUtils.i("SearchActionTraceUtil", "addEventId: curEventId-" + mCurEventId + "\n ");
        return mCurEventId;
    }

    public String getCurEventId() {
        LogUtils.i("SearchActionTraceUtil", "NewsListApi-getCurEventId: curEventId-" + mCurEventId + "\n ");
        return mCurEventId;
    }

    public final String generateEventId() {
        // The account's userid followed by a random UUID, so user 42 gives "42" plus the UUID
        // text.
        return String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid) + UUID.randomUUID();
    }
}

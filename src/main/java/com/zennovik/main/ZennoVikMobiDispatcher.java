/*
 * Routes objects to IEvent handlers in three ways: a handler passed in directly, a new instance
 * made reflectively from a class, or a handler looked up by name in a static, process-wide map
 * filled by addListener. The paths catch different exceptions from the handler, and each returns
 * the handler it used, or null when none was found.
 */
package com.zennovik.main;

import android.util.Log;

import com.zennovik.start.IEvent;

import java.util.HashMap;

public final class ZennoVikMobiDispatcher {
    private static final String logTag = "ZennoVikMobiDispatcher";
    private static final String TAG = "ZennoVikMobiDispatcher";

    private static HashMap<String, IEvent> hashmap = new HashMap<String, IEvent>();

    public static Object dispatcher(IEvent mIevent, Object object) {
        try {
            if (mIevent != null) {
                mIevent.execute("", object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mIevent;
    }

    public static Object dispatcher(Class clazz, Object object) {
        String name = clazz.getName();
        IEvent mIevent = null;
        try {
            // Requires an accessible no-argument constructor; a fresh instance is made on every
            // call and never stored in the map. Exceptions thrown by execute, and a
            // ClassCastException for a non-IEvent class, propagate to the caller.
            mIevent = (IEvent) clazz.newInstance();

            if (mIevent != null) {
                mIevent.execute(name, object);
            }

        } catch (InstantiationException | IllegalAccessException  e) {
            e.printStackTrace();
        }
        return mIevent;
    }

    public static Object dispatcher(String name, Object object) {
        Log.d(TAG, "dispatcher: hashmap:"+hashmap.size());
        IEvent mIevent = null;
        try {
            mIevent = hashmap.get(name);
            if (mIevent != null) {
                mIevent.execute(name, object);

            } else {
                Log.d(TAG, "dispatcher: Ievent is null ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mIevent;
    }

    /**
     * 添加监听
     * @param name
     * @param event
     */
    public static void addListener(String name, IEvent event) {
        // Registering a name twice replaces the earlier handler.
        hashmap.put(name, event);
    }

    public static Object dispatcherResult(String name, Object object) {

        IEvent mIevent = null;
        try {
            mIevent = hashmap.get(name);
            if (mIevent != null) {
                Log.d(TAG, "dispatcherResult: 执行回调:"+name);

                // Same lookup as dispatcher(String, Object), but it calls executeResult instead of
                // execute.
                mIevent.executeResult(name, object);

            } else {
                Log.d(TAG, "dispatcher: Ievent is null ："+name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mIevent;
    }

    /**
     * 移除所有监听
     */
    public static void removeAllListener() {
        hashmap.clear();
    }

    /**
     * 移除监听
     * @param name
     */
    public static void removeListener(String name) {
        // A name mapped to null stays in the map, because removal happens only when the lookup
        // finds a handler.
        IEvent ievent = hashmap.get(name);
        if (ievent != null) {
            hashmap.remove(name);
        }
    }
}

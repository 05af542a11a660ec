/*
 * Lazily creates one process-wide holder for a single Volley RequestQueue and lets callers enqueue
 * requests on it. getInstance uses double-checked locking. The constructor calls init, which
 * builds and starts the queue before the instance is published.
 */
package com.wellatro.news.webapp.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.wellatro.news.util.ContextUtil;

public final class YdSimpleVolleyQueue {

    public Context mContext;
    public RequestQueue mRequestQueue;

    /**
     * Volatile so a thread that sees a non-null value in the unlocked check also sees the fully
     * built queue.
     */
    public static volatile YdSimpleVolleyQueue sInstance;

    public YdSimpleVolleyQueue() {
        init(ContextUtil.getApplicationContext());
    }

    public static YdSimpleVolleyQueue getInstance() {
        if (sInstance == null) {
            synchronized (YdSimpleVolleyQueue.class) {
                if (sInstance == null) {
                    sInstance = new YdSimpleVolleyQueue();
                }
            }
        }
        return sInstance;
    }

    public final void init(@NonNull Context context) {
        mContext = context.getApplicationContext();
        mRequestQueue = Volley.newRequestQueue(context);
        mRequestQueue.start();
    }

    public void addTaskToQueue(Request request) {
        mRequestQueue.add(request);
    }
}

package com.wellatro.news.util;

import android.content.Context;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * A WeakHandler of a Context that hands each message to a callback while the context lives.
 */
public class YdWeakHandler extends WeakHandler<Context> {

    public interface Callback {
        void doCallback(Message msg);
    }

    private final Callback callback;

    public YdWeakHandler(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg, @NonNull Context context) {
        if (callback != null) {
            callback.doCallback(msg);
        }
    }
}

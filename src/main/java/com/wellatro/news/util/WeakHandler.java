/*
 * A Handler that holds its target through a WeakReference: the final handleMessage passes each
 * message and the target to the subclass, and drops the message once the target has been
 * collected.
 */
package com.wellatro.news.util;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
    public final WeakReference<T> mRef;

    public WeakHandler(T t) {
        mRef = new WeakReference<>(t);
    }

    @Override
    public final void handleMessage(Message msg) {
        T t = mRef.get();
        if (t == null) {
            return;
        }

        handleMessage(msg, t);
    }

    public abstract void handleMessage(Message msg, @NonNull T t);
}

/*
 * Shows Android Toasts on the UI thread through ThreadUtils. The showToast paths keep a weak
 * reference to the last toast shown, so each new one cancels the one before. On API 24 and 25,
 * hookToast replaces the toast's internal handler with HandlerProxy before showing it. The toast
 * method with gravity and offsets skips the cancel, the hook and the saved reference.
 */
package com.wellatro.news.common.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

@SuppressWarnings("unused")
public final class ToastUtils {
    /**
     * Written inside UI-thread runnables; the weak reference lets the last toast be garbage
     * collected while still allowing hideToast to cancel it.
     */
    public static WeakReference<Toast> sToastRef;

    /**
     * The toast is created on the caller's thread with the ContextUtil context and shown through
     * post2UIIfNeed. The previous toast is not cancelled and this one is not recorded.
     */
    public static void toast(CharSequence message, int gravity, int xOffset, int yOffset) {

        final Toast toast = Toast.makeText(ContextUtil.getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        ThreadUtils.post2UIIfNeed(new Runnable() {
            @Override
            public void run() {
                toast.show();
            }
        });
    }

    public static void showShort(CharSequence message) {
        showToast(ContextUtil.getContext(), message, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, CharSequence message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * message is a string resource id, resolved through context, so context must be non-null here
     * even though showToast itself accepts null.
     */
    public static void showShort(Context context, int message) {
        showToast(context, context.getString(message), Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    public static void show(Context context, CharSequence message, final int duration) {
        showToast(context, message, duration);
    }

    public static void show(Context context, int message, final int duration) {
        showToast(context, context.getString(message), duration);
    }

    public static void hideToast() {
        if (sToastRef != null) {
            Toast toast = sToastRef.get();
            if (toast != null) {
                toast.cancel();
            }
        }
    }

    public static void showToast(final Context context, final CharSequence msg, final int duration) {
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null context falls back to ContextUtil, and the application context is
                    // used so the toast does not hold an activity.
                    Context toastContext = context == null ? ContextUtil.getContext() : context;

                    Toast toast = Toast.makeText(toastContext.getApplicationContext(), msg, duration);
                    // The previous toast is cancelled before sToastRef is replaced, which is what
                    // lets hideToast reach it.
                    hideToast();
                    hookToast(toast);
                    toast.show();
                    sToastRef = new WeakReference<>(toast);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
        });
    }

    public static void showToast(final Toast toast) {
        try {
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    hideToast();
                    // A caller-built toast gets the same cancel, hook, show and record steps as
                    // the message-based overload.
                    hookToast(toast);
                    toast.show();
                    sToastRef = new WeakReference<>(toast);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在 Android 7.0 / 7.1 (API 24 - 25) 上，把 Toast 内部 TN 的 handler 换成代理，
     * 用 try-catch 包住 handleMessage，避免 Toast 显示时抛出的异常导致崩溃。
     */
    public static void hookToast(Toast toast) {
        // Applies only from Build.VERSION_CODES.N through N_MR1; other versions show the toast
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            try {
                Field sField_TN = Toast.class.getDeclaredField("mTN");
                sField_TN.setAccessible(true);
                Object mTN = sField_TN.get(toast);
                Field sField_TN_Handler = mTN.getClass().getDeclaredField("mHandler");
                sField_TN_Handler.setAccessible(true);
                Object mHandler = sField_TN_Handler.get(mTN);
                // Replaces the TN object's handler with a proxy that delegates to the original, so
                // message handling stays the same apart from caught exceptions.
                sField_TN_Handler.set(mTN, new HandlerProxy((Handler) mHandler));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The no-argument Handler constructor binds to the current thread's Looper; the showToast
     * paths call hookToast inside UI-thread runnables. Any Exception thrown by the wrapped
     * handler's handleMessage is swallowed.
     */
    public static class HandlerProxy extends Handler {
        public Handler mHandler;

        public HandlerProxy(Handler handler) {
            mHandler = handler;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                mHandler.handleMessage(msg);
            } catch (Exception e) {
            }
        }
    }
}

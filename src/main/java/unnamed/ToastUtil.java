/*
 * Shows toasts on the UI thread and tries to keep one visible at a time. Except
 * showToastWithGravity, every display path cancels the toast recorded in sLastToast, wraps the new
 * toast's internal handler, shows it and records it. Most show methods resolve text and duration
 * and then call showToastSafely, which falls back to the app context from ContextUtil.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

/**
 * Toast 工具类
 */
public final class ToastUtil {

    /**
     * Weak reference to the last recorded toast, shared by all display paths; a collected toast is
     * skipped when cancelling.
     */
    public static WeakReference<Toast> sLastToast = null;

    public static void dismissPreviousToast() {
        cancelCurrentToast();
    }

    public static WeakReference setLastToast(final WeakReference toast) {
        sLastToast = toast;
        return toast;
    }

    public static void cancelCurrentToast() {
        if (sLastToast != null) {
            Toast toast = sLastToast.get();
            if (toast != null) {
                toast.cancel();
            }
        }
    }

    /**
     * 在 API 24~25 上用忽略异常的 Handler 包装 Toast 内部的 Handler
     */
    public static void wrapToastHandler(final Toast toast) {
        // Outside API 24 and 25 (N to N_MR1) the toast is left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            return;
        }
        try {
            // Reflection reaches the toast's private mTN object and replaces its mHandler with a
            // SafeToastHandler around the original. Any failure, such as a missing field, is
            // printed, and the toast keeps its own handler.
            Field field = Toast.class.getDeclaredField("mTN");
            field.setAccessible(true);
            Object mTN = field.get(toast);
            field = mTN.getClass().getDeclaredField("mHandler");
            field.setAccessible(true);
            Handler mHandler = (Handler) field.get(mTN);
            field.set(mTN, new SafeToastHandler(mHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示指定时长的提示
     *
     * @param context  上下文
     * @param resId    提示内容
     * @param duration 显示时长
     */
    public static void showToastResWithDuration(Context context, final int resId,
                                                final int duration) {
        // The string is resolved on the caller's thread before posting, so context must be
        // non-null here even though showToastSafely accepts null.
        showToastSafely(context, context.getString(resId), duration);
    }

    /**
     * 显示指定时长的提示
     *
     * @param context  上下文
     * @param text     提示内容
     * @param duration 显示时长
     */
    public static void showToastWithDuration(Context context, final CharSequence text,
                                             final int duration) {
        showToastSafely(context, text, duration);
    }

    /**
     * 显示长的Toast提示
     *
     * @param context 上下文
     * @param text    提示内容
     */
    public static void showLongToast(Context context, final CharSequence text) {
        showToastSafely(context, text, Toast.LENGTH_LONG);
    }


    /**
     * 显示短的Toast提示
     *
     * @param context 上下文
     * @param resId   提示内容
     */
    public static void showShortToastRes(Context context, final int resId) {
        showToastSafely(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * 显示短的Toast提示
     *
     * @param context 上下文
     * @param text    提示内容
     */
    public static void showShortToast(Context context, final CharSequence text) {
        showToastSafely(context, text, Toast.LENGTH_SHORT);
    }

    public static void showAppToast(final CharSequence text) {
        showToastSafely(ContextUtil.getContext(), text, Toast.LENGTH_SHORT);
    }

    /**
     * A short toast of a result; success tells whether the result was a success (both kinds show
     * the plain text).
     */
    public static void show(final CharSequence text, final boolean success) {
        // Passing null makes showToastSafely use the app context.
        showToastSafely(null, text, Toast.LENGTH_SHORT);
    }

    public static void show(final int resId, final boolean success) {
        show(ContextUtil.getContext().getString(resId), success);
    }

    public static void showToast(final CharSequence text, final boolean success) {
        show(text, success);
    }

    public static void showToastSafely(final Context context, final CharSequence text,
                                       final int duration) {
        // All work runs in the posted Runnable, so any thread may call this, and exceptions inside
        // are logged, not thrown.
        ThreadUtils.post2UI(new Runnable() {

            @Override
            public void run() {
                try {
                    Context toastContext = context;
                    if (context == null) {
                        toastContext = ContextUtil.getContext();
                    }
                    Toast toast = Toast.makeText(toastContext.getApplicationContext(), text,
                            duration);
                    // Cancelling before showing leaves only the newest toast on screen, and
                    // recording it afterwards makes it the one the next call cancels.
                    dismissPreviousToast();
                    wrapToastHandler(toast);
                    toast.show();
                    setLastToast(new WeakReference<>(toast));
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
        });

    }

    public static void showCustomToast(final Toast toast) {
        try {
            // The try covers only posting, so an exception inside run() is not caught here.
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    dismissPreviousToast();
                    wrapToastHandler(toast);
                    toast.show();
                    setLastToast(new WeakReference<>(toast));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showToastWithGravity(CharSequence result, final int gravity,
                                            final int xOffset, final int yOffset) {
        // The toast is built on the calling thread and only show() is posted. This path neither
        // cancels the previous toast nor records this one.
        final Toast toast = Toast.makeText(ContextUtil.getContext(), result, Toast.LENGTH_SHORT);

        toast.setGravity(gravity, xOffset, yOffset);
        ThreadUtils.post2UI(new Runnable() {

            @Override
            public void run() {
                toast.show();
            }
        });
    }

    /**
     * Passes each message to the wrapped handler and discards any Exception it throws.
     */
    public static class SafeToastHandler extends Handler {
        public Handler originalHandler;

        public SafeToastHandler(Handler handler) {
            originalHandler = handler;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                originalHandler.handleMessage(msg);
            } catch (Exception e) {

            }
        }

    }

}

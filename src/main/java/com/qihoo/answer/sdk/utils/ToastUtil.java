/*
 * Shows toasts through one shared Toast, so a new message replaces the current text instead of
 * queueing behind it. Every public show method resolves its text and passes it to showToast, which
 * does the work in a Runnable handed to ThreadUtils.runOnUiThread.
 */
package com.qihoo.answer.sdk.utils;

import android.content.Context;
import android.widget.Toast;

import com.qihoo.answer.sdk.utils.thread.ThreadUtils;

public class ToastUtil
{
    /**
     * Created on the first show and reused afterwards; cancel hides it but does not clear the
     * field.
     */
    static Toast sToast;

    private ToastUtil() {

        throw new UnsupportedOperationException("cannot be instantiated");
    }


    public static void cancel() {

        if (sToast != null) {
            sToast.cancel();
        }
    }


    public static void showShort(Context context, CharSequence text) {

        showToast(context, text, Toast.LENGTH_SHORT);
    }


    /**
     * The resource id is resolved on the caller's thread before the Runnable is posted.
     */
    public static void showShort(Context context, int resId) {

        showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }


    public static void showLong(Context context, CharSequence text) {

        showToast(context, text, Toast.LENGTH_LONG);
    }


    public static void showLong(Context context, int resId) {

        showToast(context, context.getString(resId), Toast.LENGTH_LONG);
    }


    public static void show(Context context, CharSequence text, int duration) {

        showToast(context, text, duration);

    }


    public static void show(Context context, int resId, int duration) {

        showToast(context, context.getString(resId), duration);

    }


    private static void showToast(final Context context, final CharSequence text, final int duration) {
        ThreadUtils.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {

                if (sToast == null) {
                    // Built with the application context, so the static field does not keep the
                    // caller's context alive.
                    sToast = Toast.makeText(context.getApplicationContext(), text, duration);
                } else {
                    sToast.setDuration(duration);
                    sToast.setText(text);
                }

                sToast.show();
            }
        });
    }

}

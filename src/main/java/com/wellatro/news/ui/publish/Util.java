/*
 * Holds process-wide helpers for the publish screens: a shared cached thread pool, a main-thread
 * Handler, and the application context and screen metrics captured by init. exec runs a producer
 * on the pool and hands its result to a consumer on the main thread through post2UiThreadIfNeed.
 * toast uses the stored context, so init must have run first.
 */
package com.wellatro.news.ui.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Util {

    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public static final DisplayMetrics sDisplayMetrics = new DisplayMetrics();
    public static Context context;
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Only the first call has any effect; later calls keep the stored application context and the
     * metrics measured then. Before any call, getScreenWidth returns 0.
     */
    public static void init(Context context) {
        if (Util.context == null) {
            Util.context = context.getApplicationContext();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(sDisplayMetrics);
        }
    }

    public static int getScreenWidth() {
        return sDisplayMetrics.widthPixels;
    }

    public static boolean isMainThread() {
        // Compares thread ids, so it is true only on the thread that owns the main looper.
        return (Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId());
    }

    /**
     * Runs the runnable inline on the main thread, which keeps its order with the surrounding
     * main-thread code; from any other thread it is queued and runs later.
     */
    public static void post2UiThreadIfNeed(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    /**
     * If produce throws, the stack trace is printed and the consumer still runs, receiving null.
     * The pool thread is never the main thread, so the consumer is always posted to the main
     * looper; a null consumer is skipped.
     */
    public static <T> void exec(Producer<T> producer, Consumer<T> consumer) {
        Util.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T tmp = null;
                try {
                    tmp = producer.produce();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                final T tmp1 = tmp;
                Util.post2UiThreadIfNeed(new Runnable() {
                    @Override
                    public void run() {
                        if (consumer != null) {
                            consumer.consumer(tmp1);
                        }
                    }
                });
            }
        });
    }

    public static String adaptUnknown(String s) {
        String result = s;
        if (TextUtils.equals(s, "<unknown>")) {
            // "<unknown>" is returned unchanged
        }
        return result;
    }

    public static boolean fileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    public static void toast(CharSequence msg) {
        // The toast is always built and shown on the main thread.
        if (isMainThread()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static final String[] CACHE_TO_CLEAN_IMMEDIATE = {"ugc/video"};
    public static final String[] CACHE_TO_CLEAN_EXPIRED = {"ugc/cover", "ugc/composition"};
}

package com.wellatro.news.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the UI thread, on the single "logic" thread, or on the worker pool. A task posted
 * with a tag (an activity, a context...) can be cancelled with all the others of that tag.
 */
public class ThreadUtils {

    /** Makes a value on a worker thread. */
    public interface Provider<T> {
        T provide();
    }

    /** Takes the value on the UI thread. */
    public interface Consumer<T> {
        void consume(T data);
    }

    private static final Handler sUIHandler = new Handler(Looper.getMainLooper());
    private static volatile Handler sLogicHandler;
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    private static Handler logicHandler() {
        if (sLogicHandler == null) {
            synchronized (ThreadUtils.class) {
                if (sLogicHandler == null) {
                    HandlerThread thread = new HandlerThread("logic");
                    thread.start();
                    sLogicHandler = new Handler(thread.getLooper());
                }
            }
        }
        return sLogicHandler;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static String getThreadName() {
        return Thread.currentThread().getName();
    }

    public static void post2UI(Runnable runnable) {
        sUIHandler.post(runnable);
    }

    public static void post2UI(Object tag, Runnable runnable) {
        postDelayed2UI(tag, runnable, 0);
    }

    /** Runs the task at once when on the UI thread, else posts it there. */
    public static void post2UIIfNeed(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            sUIHandler.post(runnable);
        }
    }

    public static void postDelayed2UI(Runnable runnable, long delayMillis) {
        sUIHandler.postDelayed(runnable, delayMillis);
    }

    public static void postDelayed2UI(Object tag, Runnable runnable, long delayMillis) {
        sUIHandler.postAtTime(runnable, tag, SystemClock.uptimeMillis() + delayMillis);
    }

    public static void cancelUITask(Runnable runnable) {
        sUIHandler.removeCallbacks(runnable);
    }

    public static void cancelUITask(Object tag) {
        sUIHandler.removeCallbacksAndMessages(tag);
    }

    public static void post2Logic(Runnable runnable) {
        logicHandler().post(runnable);
    }

    public static void post2Logic(Object tag, Runnable runnable) {
        postDelayed2Logic(tag, runnable, 0);
    }

    public static void postDelayed2Logic(Runnable runnable, long delayMillis) {
        logicHandler().postDelayed(runnable, delayMillis);
    }

    public static void postDelayed2Logic(Object tag, Runnable runnable, long delayMillis) {
        logicHandler().postAtTime(runnable, tag, SystemClock.uptimeMillis() + delayMillis);
    }

    public static void cancelLogicTask(Runnable runnable) {
        logicHandler().removeCallbacks(runnable);
    }

    public static void cancelLogicTask(Object tag) {
        logicHandler().removeCallbacksAndMessages(tag);
    }

    /** Cancels the logic tasks of the tag after the delay, so that the ones under way may end. */
    public static void delayCancelLogicTask(final Object tag, long delayMillis) {
        sUIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelLogicTask(tag);
            }
        }, delayMillis);
    }

    public static void exec(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    /** Runs the task on the shared IO pool. */
    public static void post2IoThreadPool(Runnable runnable) {
        ThreadPoolExecutorProvider.getInstance().provideIoThreadPool().execute(runnable);
    }

    /** Makes the value on the worker pool and hands it to the consumer on the UI thread. */
    public static <T> void exec(final Provider<T> provider, final Consumer<T> consumer) {
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final T data = provider.provide();
                if (consumer != null) {
                    sUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            consumer.consume(data);
                        }
                    });
                }
            }
        });
    }
}

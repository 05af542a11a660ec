/*
 * Installs a process-wide uncaught-exception handler. It logs a crash text built by
 * CrashInfo.convertUmeng from the throwable and the callback's current value. It then either shows
 * that text through CrashHandleActivity or writes it back into the callback, and finally passes
 * the exception on to the handler that was in place before. Each static field is filled only by an
 * install call that finds it null, so later calls cannot change the context, callback or display
 * mode the handler captured first.
 */
package unnamed;

import android.content.Context;

import com.wellatro.jayray.crashcatcher.CrashHandleActivity;
import com.wellatro.jayray.crashcatcher.CrashInfo;

import java.lang.ref.WeakReference;
import com.wellatro.news.util.LogUtils;

public class CrashReporter {

    public static Thread.UncaughtExceptionHandler defaultHandler;
    public static Thread.UncaughtExceptionHandler crashHandler;
    public static WeakReference<Context> contextRef;

    public static WeakReference getContextRef() {
        return contextRef;
    }

    public static Thread.UncaughtExceptionHandler getDefaultHandler() {
        return defaultHandler;
    }

    public static void install(final Context context, final boolean isShowOnActivity, final StringValue
            callback) {
        // This is read before our handler is set, so the chain at the end of uncaughtException
        // reaches the earlier handler instead of calling ours again.
        if (defaultHandler == null) {
            //获取默认的Handler
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        // Held weakly so this static does not keep the context alive. If the context has been
        // collected, the handler reads null and skips the activity display.
        if (contextRef == null) {
            //获取上下文
            contextRef = new WeakReference<>(context);
        }
        if (crashHandler == null) {
            //设置自己的处理器
            crashHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    if (callback != null) {
                        LogUtils.e("Uncaught Exception", CrashInfo.convertUmeng(throwable, callback.getValue()));
                        // With isShowOnActivity, the text goes to CrashHandleActivity only while
                        // the context is still reachable. Otherwise it replaces the callback's
                        // value.
                        if (isShowOnActivity) {
                            Context context = (Context) getContextRef().get();
                            if (context != null)
                                CrashHandleActivity.logError(context, CrashInfo.convertUmeng(throwable, callback.getValue())
                                );
                        } else {
                            callback.setValue(
                                    CrashInfo.convertUmeng(throwable, callback.getValue())
                            );
                        }
                    }
                    // Runs even when the callback is null, so the earlier handler always sees the
                    // crash.
                    getDefaultHandler().uncaughtException(thread, throwable);
                }
            };
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
    }
}

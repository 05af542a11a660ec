/*
 * Installs a process-wide uncaught-exception handler that formats each crash with CrashInfo. In
 * debug mode it shows the report on CrashHandleActivity, otherwise it hands the report to the
 * IReport, and then it forwards the crash to the default handler that existed before init. The
 * static fields are filled only once, so repeat init calls keep the first context, debug flag and
 * IReport.
 */
package com.wellatro.jayray.crashcatcher;

import android.content.Context;

import com.wellatro.news.util.Log;

import java.lang.ref.WeakReference;

public class CrashCatcherApplication {
    public static Thread.UncaughtExceptionHandler defaultHandler;
    public static Thread.UncaughtExceptionHandler exceptionHandler;

    public static WeakReference<Context> contextRef;

    public static void init(Context context, final boolean debug, final IReport iReport){
        // Captured before the new handler is installed, so the chain ends at the earlier handler
        // rather than at this one.
        if(defaultHandler == null){
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        if(contextRef ==null){
            contextRef = new WeakReference<>(context);
        }

        if(exceptionHandler == null){
            exceptionHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException( Thread thread, final Throwable throwable) {
                    if(iReport!=null){
                        Log.e("Uncaught Exception", CrashInfo.convertUmeng(throwable, iReport.getExtraTrace()));
                        if(debug){
                            // The context is held weakly, so once it has been collected the crash
                            // screen is skipped.
                            final Context activityContext = contextRef.get();
                            if(activityContext != null){
                                CrashHandleActivity.logError(activityContext, CrashInfo.convertUmeng(throwable, iReport.getExtraTrace()));
                            }
                        }else{
                            iReport.reportError(CrashInfo.convertUmeng(throwable, iReport.getExtraTrace()));
                        }
                    }
                    defaultHandler.uncaughtException(thread, throwable);
                }
            };
            Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
        }
    }
}

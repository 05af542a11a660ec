/*
 * Holds the main process of a pre-Lollipop app until a separate loading screen reports back, and
 * records that result per app version in SharedPreferences. erectDex decides whether to wait,
 * starts DexInstallDeamonThread, then blocks on sLock until sCompleted is set. That thread runs
 * its own Looper and launches DexLoadActivity with a Messenger for its Handler. On the first
 * message the Handler sets sCompleted, wakes the waiter and stores the version and a ready flag,
 * so later starts of the same version skip the wait.
 */
package com.wellatro.news.multidex;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public class MultidexErector {
    public static final String PROCESS_SUFFIX_LOAD_DEX = ":loaddex";
    private static final String MULTIDEX_INSTALL = "multidex.install";

    private static final Object sLock = new Object();
    private static final AtomicBoolean sCompleted = new AtomicBoolean();
    private static int sCurrentVersion;
    private static String sCurrentProcessName;

    /**
     * Blocks the calling thread. Interrupts are printed and the wait resumes, so this returns only
     * after the handler has set sCompleted; only then is the installer thread's loop stopped.
     */
    public static void erectDex(Context context) {
        if (shouldWaitForMultidex(context)) {
            DexInstallDeamonThread installThread = new DexInstallDeamonThread(context);
            installThread.start();
            synchronized (sLock) {
                while (!sCompleted.get()) {
                    try {
                        sLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            installThread.exit();
        }
    }

    private static boolean isMainProcess(Context context) {
        String cpn = getCurrentProcessName(context);
        // Names with a colon belong to secondary processes such as ":loaddex". Otherwise the name
        // must equal the package name, and an unknown (null) name counts as not main.
        if (cpn != null && cpn.contains(":")) {
            return false;
        }
        return cpn != null && cpn.equals(context.getPackageName());
    }

    private static String getCurrentProcessName(Context context) {
        // The name is cached after the first successful lookup. A null result is not cached, so a
        // failed lookup is retried on the next call.
        if (!TextUtils.isEmpty(sCurrentProcessName)) {
            return sCurrentProcessName;
        }
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int myPid = android.os.Process.myPid();
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = activityManager.getRunningAppProcesses().iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo appProcessInfo = iterator.next();
                if (appProcessInfo.pid == myPid) {
                    sCurrentProcessName = appProcessInfo.processName;
                    return sCurrentProcessName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean shouldWaitForMultidex(Context context) {
        // Example: on API 19 in the main process, a stored version of 0 (nothing saved yet)
        // against a current versionCode of 12 returns true. Once 12 and ready=true are stored, it
        // returns false.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP && isMainProcess(context)) {
            SharedPreferences multidexSp = context.getSharedPreferences(MULTIDEX_INSTALL, Context.MODE_PRIVATE);
            int appVersion = multidexSp.getInt("multidex-app-version", 0);
            if (getCurrentApplicationVersion(context) == appVersion) {
                return !multidexSp.getBoolean("multidex-isready", false);
            }
            return true;
        }
        return false;
    }

    private static int getCurrentApplicationVersion(Context context) {
        // Zero doubles as "not loaded yet", so if the lookup fails this returns 0 and tries again
        // next time.
        if (sCurrentVersion != 0) {
            return sCurrentVersion;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                sCurrentVersion = packageInfo.versionCode;
                return sCurrentVersion;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return sCurrentVersion;
    }

    public static class DexInstallDeamonThread extends Thread {
        private final Context mContext;
        private Handler mHandler;
        private Looper mLooper;

        public DexInstallDeamonThread(Context context) {
            super("multidex-installer");
            this.mContext = context;
        }

        @Override
        public void run() {
            super.run();
            // prepare must run before the Handler is created, because the anonymous Handler binds
            // to this thread's Looper. loop() then blocks here until exit() quits it.
            Looper.prepare();
            mLooper = Looper.myLooper();
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // The flag is set before notifyAll, so the waiting loop in erectDex sees it
                    // when it wakes.
                    sCompleted.set(true);
                    synchronized (sLock) {
                        sLock.notifyAll();
                    }
                    SharedPreferences multidexSp = mContext.getSharedPreferences(MULTIDEX_INSTALL, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = multidexSp.edit();
                    editor.putInt("multidex-app-version", getCurrentApplicationVersion(mContext));
                    editor.putBoolean("multidex-isready", true);
                    editor.apply();
                }
            };
            final Messenger messenger = new Messenger(mHandler);
            final Intent intent = new Intent(mContext, DexLoadActivity.class);
            // NEW_TASK is required because the context here need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("MESSENGER", messenger);
            mContext.startActivity(intent);
            Looper.loop();
        }

        public void exit() {
            if (mLooper != null) {
                mLooper.quit();
            }
        }
    }
}

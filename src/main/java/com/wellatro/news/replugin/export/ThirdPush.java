/*
 * Routes push operations and token queries by numeric push type to static handlers, one per plugin
 * module, each created on first use. The base handler fetches an IPush binder from its plugin
 * through RePlugin. When the plugin is installed but the binder is not available yet, delegate
 * queues the call as a Runnable. execPendingOperations then polls on the logic thread until the
 * binder appears and replays the queue in order. The type-1 handler skips plugins and drives a
 * local PushImp object. The queue and its replay share a lock on the BaseThridPush class object,
 * which every handler uses.
 */
package com.wellatro.news.replugin.export;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.plugexport.IPush;
import com.wellatro.news.push.xiaomi.PushImp;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ThirdPush {

    public static XiaomiPush xiaomiPush;
    public static HuaweiPush huaweiPush;
    public static OppoPush oppoPush;
    public static VivoPush vivoPush;

    public static class BaseThridPush {
        public final String module;
        public IPush iPush;

        /**
         * Calls waiting for the binder, in the order they arrived. Guarded by the class-wide lock,
         * not by this instance.
         */
        public final List<Runnable> runnableList = new ArrayList<>();
        public boolean hasPendingTask;
        /**
         * Counts how many times the polling task has re-posted itself. After 5 retries the queue
         * is dropped.
         */
        public int retryTimes;

        private BaseThridPush(String module) {
            this.module = module;
        }

        /**
         * Any exception during the lookup is printed and swallowed, leaving iPush null so the next
         * call tries again. When the plugin is not installed, the binder fetch is skipped.
         */
        public void init() {
            if (iPush != null) {
                return;
            }
            try {
                if (!RePlugin.isPluginInstalled(module)) {
                    return;
                }
                IBinder binder = RePlugin.fetchBinder(module, "IPush");
                if (binder != null) {
                    iPush = IPush.Stub.asInterface(binder);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void delegate(final int operate, final Bundle data) {
            init();
            if (iPush != null) {
                // Queued calls are replayed before the current one, so operations reach the plugin
                // in the order they were made.
                synchronized (BaseThridPush.class) {
                    if (!runnableList.isEmpty()) {
                        for (Runnable runnable : runnableList) {
                            runnable.run();
                        }
                    }
                    runnableList.clear();
                }
                try {
                    iPush.delegate(operate, data);
                    LogUtils.w("ThirdPush", "third push init1 = " + (iPush != null) + "status = " + operate);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else if (RePlugin.isPluginInstalled(module)) {
                synchronized (BaseThridPush.class) {  // 延迟插件初始化过程，等待插件初始化完成
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (iPush != null) {
                                try {
                                    iPush.delegate(operate, data);
                                    LogUtils.w("ThirdPush", "third push init0 = " + (iPush != null) + "status = " + operate);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };
                    runnableList.add(runnable);
                    execPendingOperations();
                }
            }
        }

        public final void execPendingOperations() {
            // Only the first call posts a polling task. Later calls just add to runnableList for
            // that task to drain.
            if (hasPendingTask) return;
            hasPendingTask = true;
            Runnable initRunnable = new Runnable() {
                @Override
                public void run() {
                    init();
                    if (iPush != null) {
                        synchronized (BaseThridPush.class) {
                            if (!runnableList.isEmpty()) {
                                for (Runnable runnable : runnableList) {
                                    runnable.run();
                                }
                            }
                            runnableList.clear();
                        }
                    } else if (retryTimes < 5) {
                        retryTimes++;
                        // Here this is the anonymous Runnable, so the same polling task is posted
                        // again and keeps its place in the retry count.
                        ThreadUtils.postDelayed2Logic(this, 500L);
                    } else {
                        synchronized (BaseThridPush.class) {
                            runnableList.clear();
                        }
                    }
                }
            };
            ThreadUtils.postDelayed2Logic(initRunnable, 200L);
        }

        /**
         * Returns an empty string when no binder is available or the remote call throws.
         */
        public String getToken() {
            init();
            if (iPush != null) {
                try {
                    return iPush.getToken();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return "";
        }

    }

    public static class HuaweiPush extends BaseThridPush {

        private HuaweiPush() {
            super("huaweiplug");
        }

    }

    public static class VivoPush extends BaseThridPush {
        private VivoPush() {
            super("vivoplug");
        }
    }

    public static class OppoPush extends BaseThridPush {
        private OppoPush() {
            super("oppoplug");
        }
    }

    public static class XiaomiPush extends BaseThridPush {

        public PushImp miPush;

        private XiaomiPush() {
            super("xiaomiplug");
        }

        /**
         * Creates a PushImp from the app context instead of fetching a binder. Because its
         * delegate override never queues, this handler never uses the inherited queue or polling.
         */
        @Override
        public void init() {
            if (miPush == null) {
                miPush = new PushImp(ContextUtil.getContext());
            }
        }

        @Override
        public void delegate(int operate, Bundle data) {
            init();
            if (miPush != null)
                try {
                    miPush.delegate(operate, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

        @Override
        public String getToken() {
            init();
            if (miPush != null) {
                try {
                    return miPush.getToken();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "";
        }

    }

    // push type 4: vivo, 2: huawei, 3: oppo, 1: xiaomi
    public static void delegate(int accountType, int status, Bundle data) {
        LogUtils.w("ThirdPush", "delegate type = " + accountType + "status = " + status);
        // Unknown push types are ignored. Each known type creates its handler on first use.
        switch (accountType) {
            case 4:
                if (vivoPush == null) {
                    vivoPush = new VivoPush();
                }
                vivoPush.delegate(status, data);
                break;
            case 2:
                if (huaweiPush == null) {
                    huaweiPush = new HuaweiPush();
                }
                huaweiPush.delegate(status, data);
                break;
            case 3:
                if (oppoPush == null) {
                    oppoPush = new OppoPush();
                }
                oppoPush.delegate(status, data);
                break;
            case 1:
                if (xiaomiPush == null) {
                    xiaomiPush = new XiaomiPush();
                }
                xiaomiPush.delegate(status, data);
                break;
        }
    }

    public static String getToken(int accountType) {
        // s stays null for an unknown type, so this returns null there, but an empty string when a
        // known handler has no token source.
        String s = null;
        switch (accountType) {
            case 4:
                if (vivoPush == null) {
                    vivoPush = new VivoPush();
                }
                s = vivoPush.getToken();
                break;
            case 2:
                if (huaweiPush == null) {
                    huaweiPush = new HuaweiPush();
                }
                s = huaweiPush.getToken();
                break;
            case 3:
                if (oppoPush == null) {
                    oppoPush = new OppoPush();
                }
                s = oppoPush.getToken();
                break;
            case 1:
                if (xiaomiPush == null) {
                    xiaomiPush = new XiaomiPush();
                }
                s = xiaomiPush.getToken();
                break;
        }
        LogUtils.w("ThirdPush", "getToken type = " + accountType + " token = " + s);
        return s;
    }

}

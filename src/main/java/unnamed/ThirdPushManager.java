/*
 * Routes push status events and token requests by integer type to one of four static per-vendor
 * delegates, each created the first time notifyStatus or getToken asks for it. Type 1 goes to the
 * Xiaomi class, 2 to Huawei, 3 to Oppo and 4 to Vivo; other values are only logged, and getToken
 * then returns null. The Huawei, Oppo and Vivo delegates bind a remote IPush interface from a
 * RePlugin plugin on demand through ensureService. If the plugin is installed but the binder is
 * not yet available, deliver queues the event, and scheduleFlush retries the binding and then
 * replays the queue. The Xiaomi delegate overrides all three paths to call an in-process PushImp
 * instead.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.plugexport.IPush;
import com.wellatro.news.push.xiaomi.PushImp;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

public class ThirdPushManager {
    /**
     * Shared by notifyStatus and getToken, so a delegate bound for one call is reused by the
     * other.
     */
    public static HuaweiDelegate huaweiDelegate;
    public static OppoDelegate oppoDelegate;
    public static XiaomiDelegate xiaomiDelegate;
    public static VivoDelegate vivoDelegate;

    public static void notifyStatus(int type, int status, Bundle data0) {
        LogUtils.d("ThirdPush", "delegate type = " + type + "status = " + status);
        switch (type) {
            case 1:
                if (xiaomiDelegate == null) {
                    xiaomiDelegate = new XiaomiDelegate();
                }
                xiaomiDelegate.deliver(status, data0);
                break;
            case 2:
                if (huaweiDelegate == null) {
                    huaweiDelegate = new HuaweiDelegate();
                }
                huaweiDelegate.deliver(status, data0);
                break;
            case 4:
                if (vivoDelegate == null) {
                    vivoDelegate = new VivoDelegate();
                }
                vivoDelegate.deliver(status, data0);
                break;
            case 3:
                if (oppoDelegate == null) {
                    oppoDelegate = new OppoDelegate();
                }
                oppoDelegate.deliver(status, data0);
                break;
        }
    }

    public static String getToken(int type) {
        // Stays null only for an unrecognised type; a known delegate returns "" rather than null
        // when it has no service.
        String token = null;
        switch (type) {
            case 1:
                if (xiaomiDelegate == null) {
                    xiaomiDelegate = new XiaomiDelegate();
                }
                token = xiaomiDelegate.getToken();
                break;
            case 2:
                if (huaweiDelegate == null) {
                    huaweiDelegate = new HuaweiDelegate();
                }
                token = huaweiDelegate.getToken();
                break;
            case 4:
                if (vivoDelegate == null) {
                    vivoDelegate = new VivoDelegate();
                }
                token = vivoDelegate.getToken();
                break;
            case 3:
                if (oppoDelegate == null) {
                    oppoDelegate = new OppoDelegate();
                }
                token = oppoDelegate.getToken();
                break;
        }
        LogUtils.d("ThirdPush", "getToken type = " + type + " token = " + token);
        return token;
    }

    public static class PushDelegate {

        /**
         * Plugin name passed to RePlugin for both the install check and the binder fetch.
         */
        public final String pluginName;
        /**
         * Null until ensureService obtains a binder; once set it is never reset.
         */
        public IPush pushService;
        /**
         * Guarded by a lock on PushDelegate.class, one monitor shared by every delegate subclass.
         */
        public final List<Runnable> pendingTasks = new ArrayList<>();
        /**
         * Set when a flush loop is posted, so repeated deliver calls queue events without starting
         * more loops; it is cleared, along with retryCount, only on the give-up path.
         */
        public boolean flushScheduled;
        public int retryCount;

        public PushDelegate(String name) {
            pluginName = name;
        }

        public void deliver(final int status, final Bundle data) {
            // Once bound, the queued tasks run before the current event, so older events reach the
            // service first.
            ensureService();
            if (pushService != null) {
                synchronized (PushDelegate.class) {
                    if (!pendingTasks.isEmpty()) {
                        for (Runnable r : pendingTasks) {
                            r.run();
                        }
                    }
                    pendingTasks.clear();
                }
                try {
                    pushService.delegate(status, data);
                    LogUtils.d("ThirdPush", "third push init1 = " + (pushService != null) + "status = " + status);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                // With no installed plugin the event is dropped and nothing is queued.
                if (!RePlugin.isPluginInstalled(pluginName)) {
                    return;
                }
                synchronized (PushDelegate.class) {
                    // Captures status and data and checks pushService again when run, because it
                    // runs only at a later flush.
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (pushService != null) {
                                try {
                                    pushService.delegate(status, data);
                                    LogUtils.d("ThirdPush", "third push init0 = " + (pushService != null) + "status = " + status);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };
                    pendingTasks.add(runnable);
                    scheduleFlush();
                }
            }
        }

        /**
         * The first attempt runs after a delay of 200, then up to five retries follow 500 apart.
         * Attempts fall at 200, 700, 1200, 1700, 2200 and 2700; at the sixth retryCount is 5, so
         * the queue is discarded and its events are lost.
         */
        public final void scheduleFlush() {
            if (flushScheduled) {
                return;
            }
            flushScheduled = true;
            ThreadUtils.postDelayed2UI(new Runnable() {
                @Override
                public void run() {
                    ensureService();
                    if (pushService != null) {
                        synchronized (PushDelegate.class) {
                            if (!pendingTasks.isEmpty()) {
                                for (Runnable r : pendingTasks) {
                                    r.run();
                                }
                            }
                            pendingTasks.clear();
                        }
                    } else {
                        if (retryCount < 5) {
                            retryCount++;
                            // Reposts this same runnable, so retryCount carries across attempts.
                            ThreadUtils.postDelayed2UI(this, 500);
                        } else {
                            synchronized (PushDelegate.class) {
                                pendingTasks.clear();
                                flushScheduled = false;
                                retryCount = 0;
                            }
                        }
                    }
                }
            }, 200);
        }

        /**
         * Does nothing once bound. Any exception from RePlugin is printed and swallowed, leaving
         * pushService null, so callers take their not-bound path.
         */
        public void ensureService() {
            if (pushService != null) {
                return;
            }
            try {
                if (!RePlugin.isPluginInstalled(pluginName)) {
                    return;
                }
                IBinder binder = RePlugin.fetchBinder(pluginName, "IPush");
                if (binder != null) {
                    pushService = IPush.Stub.asInterface(binder);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns "" when no service can be bound or when the remote call throws.
         */
        public String getToken() {
            ensureService();
            if (pushService != null) {
                try {
                    return pushService.getToken();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return "";
        }
    }

    /**
     * Uses a PushImp built with the application Context and never touches pushService,
     * pendingTasks or RePlugin, so its events are never queued.
     */
    public static class XiaomiDelegate extends PushDelegate {
        public PushImp pushImp;

        public XiaomiDelegate() {
            super("xiaomiplug");
        }

        @Override
        public void ensureService() {
            // The PushImp is created on the first call of ensureService, getToken or deliver and
            // reused afterwards.
            if (pushImp == null) {
                pushImp = new PushImp(ContextUtil.getApplicationContext());
            }
        }

        @Override
        public String getToken() {
            ensureService();
            if (pushImp != null) {
                try {
                    return pushImp.getToken();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "";
        }

        @Override
        public void deliver(int status, Bundle data) {
            ensureService();
            if (pushImp != null) {
                try {
                    pushImp.delegate(status, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Huawei, Oppo and Vivo differ only in the plugin name passed to PushDelegate.
     */
    public static class HuaweiDelegate extends PushDelegate {

        public HuaweiDelegate() {
            super("huaweiplug");
        }
    }

    public static class OppoDelegate extends PushDelegate {
        public OppoDelegate() {
            super("oppoplug");
        }
    }

    public static class VivoDelegate extends PushDelegate {
        public VivoDelegate() {
            super("vivoplug");
        }
    }


}

/*
 * Routes third-party login requests by a numeric plugin id to one of two lazily created proxies
 * kept in static fields: id 6 goes to the Xiaomi proxy and id 10 to the Oppo proxy, while other
 * ids get fixed answers or no action. PluginLoginProxy looks up a named RePlugin plugin, fetches
 * its ILogin binder on first use and forwards login and status calls to it, returning 0 or doing
 * nothing when the binder is unavailable or a RemoteException occurs. The Xiaomi proxy overrides
 * these to drive a XiaomiAccount helper, and initPlugin passes an Activity to XiaomiAccount for id
 * 6.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.plugexport.ILogin;
import com.wellatro.news.push.xiaomi.login.XiaomiAccount;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

public class ThirdPartyLoginHelper {
    /**
     * Created by whichever static method first sees the matching id, then reused by all later
     * calls.
     */
    public static OppoLoginProxy oppoProxy;
    public static XiaomiLoginProxy xiaomiProxy;

    public static boolean isPluginAvailable(int pluginLoginId) {
        switch (pluginLoginId) {
            case 6:
                if (xiaomiProxy == null) {
                    xiaomiProxy = new XiaomiLoginProxy();
                }
                return xiaomiProxy.isInstalled();
            case 10:
                if (oppoProxy == null) {
                    oppoProxy = new OppoLoginProxy();
                }
                return oppoProxy.isInstalled();
            default:
                // Ids without a proxy are reported available.
                return true;
        }
    }

    public static int queryLoginStatus(int pluginLoginId, Bundle data) {
        switch (pluginLoginId) {
            case 6:
                if (xiaomiProxy == null) {
                    xiaomiProxy = new XiaomiLoginProxy();
                }
                return xiaomiProxy.getLoginStatus();
            case 10:
                if (oppoProxy == null) {
                    oppoProxy = new OppoLoginProxy();
                }
                // For Oppo, a login call with action 0 and the caller's bundle runs before the
                // status is read, so querying status also sends that call to the plugin service.
                oppoProxy.login(0, data);
                return oppoProxy.getLoginStatus();
            default:
                // Other ids report status 0, the same value returned when no binder is available.
                return 0;
        }
    }

    public static void performLogin(int pluginLoginId, int action, Bundle params) {
        switch (pluginLoginId) {
            case 6:
                if (xiaomiProxy == null) {
                    xiaomiProxy = new XiaomiLoginProxy();
                }
                xiaomiProxy.login(action, params);
                break;
            case 10:
                if (oppoProxy == null) {
                    oppoProxy = new OppoLoginProxy();
                }
                oppoProxy.login(action, params);
                break;
            default:
                // Unknown ids are ignored silently.
                break;
        }
    }

    /**
     * Only id 6 takes the activity, which is passed to XiaomiAccount.
     */
    public static void initPlugin(int pluginLoginId, Activity activity) {
        if (pluginLoginId == 6) {
            XiaomiAccount.setActivity(activity);
        }
    }

    /**
     * Base proxy for a RePlugin-hosted login service identified by plugin name; loginService holds
     * the interface once bound.
     */
    public static class PluginLoginProxy {
        public final String pluginName;
        public ILogin loginService;

        public PluginLoginProxy(String pluginName) {
            this.pluginName = pluginName;
        }

        public boolean isInstalled() {
            return RePlugin.isPluginInstalled(pluginName);
        }

        public int getLoginStatus() {
            bindLoginService();
            if (loginService != null) {
                try {
                    return loginService.getLoginStatus();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return 0;
        }

        public final void bindLoginService() {
            // Binding happens once; after a success later calls reuse the cached interface, while
            // a failed fetch leaves it null so the next call tries again.
            if (loginService != null) {
                return;
            }
            // Asks RePlugin for the binder the plugin exposes under the name ILogin; null means
            // none was obtained.
            IBinder loginBinder = RePlugin.fetchBinder(pluginName, "ILogin");
            if (loginBinder != null) {
                loginService = ILogin.Stub.asInterface(loginBinder);
            }
            LogUtils.d("ThirdLogin", "third login init = " + (loginService != null));
        }

        public void login(int action, Bundle params) {
            bindLoginService();
            if (loginService != null) {
                try {
                    loginService.login(action, params);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static class OppoLoginProxy extends PluginLoginProxy {
        public OppoLoginProxy() {
            super("oppoplug");
        }
    }

    public static class XiaomiLoginProxy extends PluginLoginProxy {
        /**
         * Built with the context from ContextUtil when the proxy is constructed.
         */
        public final XiaomiAccount helper = new XiaomiAccount(ContextUtil.getContext());

        public XiaomiLoginProxy() {
            super("xiaomiplug");
        }

        /**
         * Always reported installed; this proxy never asks RePlugin about its plugin name.
         */
        @Override
        public boolean isInstalled() {
            return true;
        }

        @Override
        public int getLoginStatus() {
            return 0;
        }

        @Override
        public void login(int action, Bundle params) {
            // Action 1 starts a login and action 3 retries; any other action does nothing here.
            switch (action) {
                case 1:
                    helper.login();
                    break;
                case 3:
                    helper.retry();
                    break;
            }
        }
    }
}

/*
 * Routes third-party login calls by numeric account type to static handlers that are created on
 * first use. The base handler fetches an ILogin binder from its plugin module through RePlugin and
 * forwards login and status queries to it. The type-6 handler ignores the plugin and drives a
 * local account object built from the app context. Unknown account types fall through to fixed
 * defaults.
 */
package com.wellatro.news.replugin.export;

import android.app.Activity;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.plugexport.ILogin;
import com.wellatro.news.push.xiaomi.login.XiaomiAccount;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

public class ThirdLogin {

    public static XiaomiLogin xiaomiLogin;
    public static OppoLogin oppoLogin;

    public static class BaseThridLogin {
        public final String module;
        public ILogin iLogin;

        private BaseThridLogin(String module) {
            this.module = module;
        }

        /**
         * Returns at once when a proxy is already held. If fetchBinder yields null, iLogin stays
         * null and the next call tries the lookup again. The log line records whether a proxy is
         * now present.
         */
        public final void init() {
            if (iLogin != null) {
                return;
            }

            IBinder binder = RePlugin.fetchBinder(module, "ILogin");
            if (binder != null) {
                iLogin = ILogin.Stub.asInterface(binder);
            }
            LogUtils.w("ThirdLogin", "third login init = " + (iLogin != null));
        }

        public void login(int status, Bundle data) {
            init();
            if (iLogin != null) {
                try {
                    iLogin.login(status, data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Returns 0 both when no proxy can be obtained and when the remote call throws, so a
         * caller cannot tell those cases from a real status of 0.
         */
        public int getLoginStatus() {
            init();
            if (iLogin != null) {
                try {
                    return iLogin.getLoginStatus();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return 0;
        }

        /**
         * Checks only that the plugin is installed, not that its ILogin binder can be fetched.
         */
        public boolean canLogin() {
            return RePlugin.isPluginInstalled(module);
        }
    }


    public static class XiaomiLogin extends BaseThridLogin {

        public final XiaomiAccount xiaomiAccount;

        private XiaomiLogin() {
            super("xiaomiplug");
            xiaomiAccount = new XiaomiAccount(ContextUtil.getContext());
        }

        @Override
        public void login(int status, Bundle data) {
            // Status 1 starts a login and status 3 retries. Any other status does nothing, and the
            // Bundle is never read.
            switch (status) {
                case 1:
                    xiaomiAccount.login();
                    break;
                case 3:
                    xiaomiAccount.retry();
                    break;
            }
        }

        /**
         * This handler never contacts the plugin: canLogin always returns true and getLoginStatus
         * always returns 0.
         */
        @Override
        public boolean canLogin() {
            return true;
        }

        @Override
        public int getLoginStatus() {
            return 0;
        }
    }


    public static class OppoLogin extends BaseThridLogin {

        private OppoLogin() {
            super("oppoplug");
        }

    }


    // account type 10: oppo, 6: xiaomi
    public static void login(int accountType, int status, Bundle persistenceData) {
        // Type 10 uses the plugin-backed base handler and type 6 the local one. Other types are
        // ignored.
        switch (accountType) {
            case 10:
                if (oppoLogin == null) {
                    oppoLogin = new OppoLogin();
                }
                oppoLogin.login(status, persistenceData);
                break;
            case 6:
                if (xiaomiLogin == null) {
                    xiaomiLogin = new XiaomiLogin();
                }
                xiaomiLogin.login(status, persistenceData);
                break;
        }
    }

    public static int getLoginStatus(int accountType, Bundle persistenceData) {
        switch (accountType) {
            case 10:
                if (oppoLogin == null) {
                    oppoLogin = new OppoLogin();
                }
                // Before reading the status, this branch sends the plugin a login call with status
                // 0, which also triggers the binder lookup. The type-6 branch skips that step.
                oppoLogin.login(0, persistenceData);
                return oppoLogin.getLoginStatus();
            case 6:
                if (xiaomiLogin == null) {
                    xiaomiLogin = new XiaomiLogin();
                }
                return xiaomiLogin.getLoginStatus();
        }
        return 0;
    }

    public static boolean canLogin(int accountType) {
        switch (accountType) {
            case 10:
                if (oppoLogin == null) {
                    oppoLogin = new OppoLogin();
                }
              return oppoLogin.canLogin();
            case 6:
                if (xiaomiLogin == null) {
                    xiaomiLogin = new XiaomiLogin();
                }
                return xiaomiLogin.canLogin();
        }
        // Unknown account types report true here, while getLoginStatus returns 0 for them.
        return true;
    }

    public static void setHostActivity(int accountType, Activity activity) {
        switch (accountType) {
            case 6:
                // Only type 6 takes a host activity, which is stored statically on the account
                // class.
                XiaomiAccount.setActivity(activity);
                break;
        }
    }




}

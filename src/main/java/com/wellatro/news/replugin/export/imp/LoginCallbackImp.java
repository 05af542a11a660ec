package com.wellatro.news.replugin.export.imp;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.SparseArray;

import com.wellatro.news.plugexport.ILoginCallback;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.guide.BaseAccountUtil;

/**
 * Takes the results of a third-party login (a login plugin, or the in-host Xiaomi login) and hands
 * them to the account util that started that login, on the main thread. onLogin with status 1
 * carries the third party's token for the host's login, other statuses a finished login;
 * onLoginStatus -2 is a cancel, any other status a failure.
 */
public class LoginCallbackImp extends ILoginCallback.Stub {
    private static final LoginCallbackImp instance = new LoginCallbackImp();

    private final SparseArray<BaseAccountUtil> accountUtils = new SparseArray<>();

    public static LoginCallbackImp getInstance() {
        return instance;
    }

    /**
     * The util that receives the results of accountType's logins from now on.
     */
    public synchronized void register(int accountType, BaseAccountUtil accountUtil) {
        accountUtils.put(accountType, accountUtil);
    }

    public synchronized void unregister(int accountType, BaseAccountUtil accountUtil) {
        if (accountUtils.get(accountType) == accountUtil) {
            accountUtils.remove(accountType);
        }
    }

    private synchronized BaseAccountUtil get(int accountType) {
        return accountUtils.get(accountType);
    }

    @Override
    public void onLogin(int accountType, final int status, final Bundle bundle) throws RemoteException {
        final BaseAccountUtil accountUtil = get(accountType);
        if (accountUtil == null) {
            return;
        }
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                if (status == 1) {
                    accountUtil.thirdLogin(bundle);
                } else {
                    accountUtil.loginSucc(bundle);
                }
            }
        });
    }

    @Override
    public void onLoginStatus(int accountType, final int status, final Bundle bundle) throws RemoteException {
        final BaseAccountUtil accountUtil = get(accountType);
        if (accountUtil == null) {
            return;
        }
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                if (status == -2) {
                    accountUtil.loginCanceled(bundle);
                } else {
                    accountUtil.loginFailed(bundle);
                }
            }
        });
    }
}

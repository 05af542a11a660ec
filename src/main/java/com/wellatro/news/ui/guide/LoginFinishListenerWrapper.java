package com.wellatro.news.ui.guide;

import com.wellatro.account.api.callback.AccountChangeInfo;

/**
 * A LoginFinishListener for callers that want only some of its calls; the others do nothing.
 */
public class LoginFinishListenerWrapper implements LoginFinishListener {
    @Override
    public void onLoginSuccess(AccountChangeInfo accountChangeInfo) {
    }

    @Override
    public void onLoginFail(int errorCode, String message) {
    }

    @Override
    public void onLoginComplete() {
    }
}

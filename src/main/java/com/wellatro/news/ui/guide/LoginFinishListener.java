package com.wellatro.news.ui.guide;

import com.wellatro.account.api.callback.AccountChangeInfo;

/**
 * Told how a login (or account bind) attempt ended: success with the changed account, failure
 * with the error code and message, and in both cases completion afterwards.
 */
public interface LoginFinishListener {
    void onLoginSuccess(AccountChangeInfo accountChangeInfo);

    void onLoginFail(int errorCode, String message);

    void onLoginComplete();
}

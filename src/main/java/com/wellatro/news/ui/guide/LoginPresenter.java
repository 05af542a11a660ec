package com.wellatro.news.ui.guide;

import android.app.Activity;

import com.wellatro.news.data.LoginRequest;

/**
 * The login presenter of the login screens, the profile tab, deep links and the home screen: the
 * routes of BaseLoginPresent plus the guest login. The special (phone maker) login needs a maker's
 * sign-in SDK that this build does not hold, so it reports not available.
 */
public class LoginPresenter extends BaseLoginPresent {

    public LoginPresenter(Activity context, LoginContract.View loginView, String position) {
        super(context, loginView, position);
    }

    @Override
    public boolean canSpecialLogin() {
        return false;
    }

    @Override
    public void onSpecialLogin(LoginRequest request) {
        mLoginListener.onLoginFail(-1, null);
        mLoginListener.onLoginComplete();
    }

    /**
     * Creates a guest account; the outcome goes through the same success and failure handling as
     * the other routes.
     */
    public void createGuestAccount() {
        if (mLoginView != null) {
            mLoginView.loginStart();
        }
        GuestAccountUtil util = new GuestAccountUtil(mContext);
        util.setListener(mLoginListener);
        util.setVcode(mVcode);
        mAccUtil = util;
        processCurrentLoginType(1);
        util.createGuestAccount();
    }
}

/*
 * Logs an email account in through the base class's credits login, passing true, and puts the rpwd
 * value given at construction on each credits login request.
 */
package com.wellatro.news.ui.guide;

import android.app.Activity;

import com.wellatro.account.api.request.CreditsLoginRequest;
import com.wellatro.news.data.HipuAccount;

public class EmailAccountUtil extends BaseAccountUtil {
    public String mRpwd;

    public EmailAccountUtil(Activity activity, String rpwd) {
        super(activity);
        mActivity = activity;
        mRpwd = rpwd;
    }

    @Override
    public void login(HipuAccount acc) {
        mAcc = acc;
        loginWithCredits(acc, true);
    }

    @Override
    public void loginWithCreditsSetOtherParams(CreditsLoginRequest request) {
        request.setRpwd(mRpwd);
    }


}

package com.wellatro.news.ui.guide;

import android.app.Activity;

import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.ui.guide.rom.OppoAccountUtil;
import com.wellatro.news.util.RomUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

/**
 * The login presenter of the login screens, the profile tab, deep links and the home screen: the
 * routes of BaseLoginPresent plus the guest login. The special login is the Oppo account login,
 * which the "oppoplug" plugin offers on Oppo phones.
 */
public class LoginPresenter extends BaseLoginPresent {

    public LoginPresenter(Activity context, LoginContract.View loginView, String position) {
        super(context, loginView, position);
    }

    @Override
    public boolean canSpecialLogin() {
        return RomUtil.isOppo() && mContext != null && new OppoAccountUtil(mContext).canLogin();
    }

    @Override
    public void onSpecialLogin(LoginRequest request) {
        if (mContext == null) return;
        if (mLoginView != null) {
            mLoginView.loginStart();
        }
        OppoAccountUtil util = new OppoAccountUtil(mContext);
        util.setListener(mLoginListener);
        util.setVcode(mVcode);
        util.setLoginRequest(request);
        util.login();
        mAccUtil = util;
        processCurrentLoginType(1);
        ReportProxy.reportLoginEvent(null, "oppo", requestPosition);
        new Report.Builder(81)
                .extraParams(reportRequestPosition())
                .page(22)
                .loginWay(1)
                .submit();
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

/*
 * Simplified profile login row with a single one-tap login button, acting as the view side of
 * LoginContract. init inflates the layout and wires the button. Once setPresenter has supplied a
 * presenter, a tap registers this view and the profile-navbar position with it, then starts the
 * login through AccountApiService. loginStart and showProgressEnableLoginButton show or hide the
 * progress bar and set loginStateProcessed, which blocks taps while a login runs.
 */
package com.wellatro.news.ui.widgets.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.ui.guide.LoginContract;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.nightmode.widget.YdLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ProfileLoginItemLayoutV2 extends YdLinearLayout implements View.OnClickListener, LoginContract.View {

    public LoginContract.Presenter mLoginPresenter;

    public ProgressBar mProgressBar;

    public boolean loginStateProcessed ;

    public ProfileLoginItemLayoutV2(Context context) {
        super(context);
        init();
    }

    public ProfileLoginItemLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileLoginItemLayoutV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * The progress-bar lookup must come before showProgressEnableLoginButton(false); otherwise
     * that call returns early without hiding the bar.
     */
    public final void init() {
        inflate(getContext(), 2131559890, this);
        findViewById(2131365326).setOnClickListener(this);
        mProgressBar = findViewById(2131365342);
        loginStateProcessed = false;
        showProgressEnableLoginButton(false);
    }


    @Override
    public void onClick(View v) {
        // Taps are dropped when no presenter is set or a login is already running.
        if (mLoginPresenter == null || loginStateProcessed) {
            return;
        }

        mLoginPresenter.setRequestPosition(NormalLoginPosition.NAVIBAR_PFOFILE_LOGIN.getPosition());
        mLoginPresenter.setPresenterView(this);
        switch (v.getId()) {
            case 2131365326:
                treateLogin();
                break;
        }
    }

    /**
     * The view's context is cast to Activity before being passed on, so this layout must sit
     * inside an Activity.
     */
    public final void treateLogin() {
        ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang(
                (Activity)(getContext()), NormalLoginPosition.UNKNOW);
    }

    /**
     * Builds a one-element permission array holding READ_PHONE_STATE.
     */
    public String[] getReadPhoneState() {
        List<String> needPermissions = new ArrayList<>();
        needPermissions.add(Manifest.permission.READ_PHONE_STATE);
        return needPermissions.toArray(new String[needPermissions.size()]);
    }

    @Override
    public void handleLoginFailed(LoginResponse response) {
        ApiServiceManager.get(AccountApiService.class).showLoginFailedToastInNormalLoginUtil(response);
    }

    @Override
    public void handleLoginFinish() {

    }

    @Override
    public void handleGetMobileCaptchaSuccess(int cameFromInviterType, String mobileNo) {

    }

    @Override
    public void handleGetMobileCaptchaFail(int cameFromInviterType, String mobileNo, String imageCaptchaValue) {

    }

    @Override
    public void loginStart() {
        showProgressEnableLoginButton(true);
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        if (presenter == null) {
            return;
        }
        mLoginPresenter = presenter;
    }

    /**
     * Keeps loginStateProcessed equal to the bar's visibility. If the layout has no progress bar,
     * the flag is not updated either.
     */
    @Override
    public void showProgressEnableLoginButton(boolean show) {
        if (null == mProgressBar) {
            return;
        }
        loginStateProcessed = show;
        if (show) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    public void onResume() {
    }

    public void adjustLayout() {

    }

    @Override
    public boolean isAlive() {
        return isAttachedToWindow();
    }
}

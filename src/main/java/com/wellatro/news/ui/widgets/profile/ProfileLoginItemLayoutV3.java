/*
 * Profile login row for a one-tap login against a masked phone number, with a privacy-consent
 * checkbox and a fallback to another login screen. The caller fills it through setInfo, which
 * shows the number and builds an operator-specific privacy link, and setLoginRequest, which stores
 * the request that both buttons use. The login button proceeds only when consent is checked;
 * otherwise it shows a tip popup anchored to the checkbox. The other button logs an event and
 * opens the alternative login. loginStateProcessed, set through showProgressEnableLoginButton,
 * blocks taps while a login is running.
 */
package com.wellatro.news.ui.widgets.profile;

import android.Manifest;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.ui.guide.JVerificationLoginHelper;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.JVerifyUtils;
import com.wellatro.news.ui.guide.LoginContract;
import com.wellatro.news.ui.guide.MobileOperator;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileLoginItemLayoutV3 extends YdLinearLayout implements View.OnClickListener, LoginContract.View {

    public LoginContract.Presenter mLoginPresenter;

    public boolean loginStateProcessed ;

    public TextView securityNumberView;
    public TextView privacyTextView;
    public CheckBox privacyCheckBtn;
    /**
     * Mirror of the checkbox state, kept current by the change listener set in init.
     */
    public boolean privacyChecked;
    /**
     * Request handed to the login helper and to the alternative login screen. It stays null until
     * setLoginRequest is called.
     */
    public JVerifyLaunchLoginRequest loginRequest;
    public View otherLogin;


    public ProfileLoginItemLayoutV3(Context context) {
        super(context);
        init();
    }

    public ProfileLoginItemLayoutV3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileLoginItemLayoutV3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * Called from every constructor. Consent starts unchecked, so the user must tick the box each
     * time the view is built.
     */
    public final void init() {
        inflate(getContext(), 2131559891, this);
        findViewById(2131365326).setOnClickListener(this);
        privacyCheckBtn = findViewById(2131365262);
        securityNumberView = findViewById(2131366086);
        privacyTextView = findViewById(2131365266);
        otherLogin = findViewById(2131365075);
        otherLogin.setOnClickListener(this);
        loginStateProcessed = false;
        showProgressEnableLoginButton(false);
        privacyCheckBtn.setChecked(false);
        privacyChecked = privacyCheckBtn.isChecked();
        privacyCheckBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                privacyChecked = privacyCheckBtn.isChecked();
            }
        });
    }

    /**
     * Shows the masked number, then fills the resource format string with the operator's privacy
     * title. Attaching the text and click handling is delegated to AppApiService.
     */
    public void setInfo(String securityNumber, String operatorName) {
        securityNumberView.setText(securityNumber);
        MobileOperator mobileOperator = MobileOperator.getOperator(operatorName);
        String privacyDetail = getResources().getString(2131887466);
        String privacyStr = String.format(privacyDetail, mobileOperator.privacyDetail);
        SpannableStringBuilder builder = new SpannableStringBuilder(privacyStr);
        URLSpan linkSpan = new URLSpan(mobileOperator.privacyUrl);
        // The link covers index 2 to 2 plus the title length. This fits only when the placeholder
        // follows exactly two leading characters; a 10-character title, for example, is linked
        // over characters 2 to 12.
        builder.setSpan(linkSpan, 2, mobileOperator.privacyDetail.length() + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ApiServiceManager.get(AppApiService.class).setHyperClickListener(privacyTextView, builder, linkSpan);
    }


    public void setLoginRequest(JVerifyLaunchLoginRequest loginRequest) {
        this.loginRequest = loginRequest;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored without a presenter or while a login is in progress.
        if (mLoginPresenter == null || loginStateProcessed) {
            return;
        }

        mLoginPresenter.setRequestPosition(NormalLoginPosition.NAVIBAR_PFOFILE_LOGIN.getPosition());
        mLoginPresenter.setPresenterView(this);
        switch (v.getId()) {
            case 2131365326:
                treateLogin();
                break;
            // Logs an auth-start event whose description carries the request's position value,
            // then opens the alternative login screen. loginRequest must be set beforehand, since
            // its position is read here.
            case 2131365075:
                HashMap<String,String> reportMap = new HashMap<>();
                reportMap.put("description","invalid, " + loginRequest.getPosition().getPosition());
                ReportProxy.logEvent(getContext(),"jiguang_auth_start",reportMap);
                JVerifyUtils.launchYdLoginActivity(loginRequest);
                break;
        }
    }

    /**
     * Repeats the busy check because it can also be called directly. Without consent, the tip
     * popup appears at the checkbox instead. With consent but no request, nothing happens.
     */
    public final void treateLogin() {
        if (loginStateProcessed) {
            return;
        }
        if (privacyChecked) {
            if (loginRequest != null) {
                JVerificationLoginHelper.newInstance().login(loginRequest);
            }
        } else {
            new ProfileTipsPopupWindow(getContext()).show(privacyCheckBtn);
        }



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
     * Only flips the busy flag, because this layout has no progress bar of its own.
     */
    @Override
    public void showProgressEnableLoginButton(boolean show) {
        loginStateProcessed = show;
    }

    public void adjustLayout() {

    }

    @Override
    public boolean isAlive() {
        return isAttachedToWindow();
    }
}

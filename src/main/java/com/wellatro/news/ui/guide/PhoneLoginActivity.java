/*
 * Shows a one-tap phone login or bind screen for the number and mobile operator passed in the
 * launching Intent. The static setters choose the mode and request before launch, and onCreate
 * then reads the extras, inflates the layout and wires the widgets. The login button hands the
 * stored request to JVerificationLoginHelper, and the other-login row hands control to a
 * LoginPresenter or to another login screen. The loginStateProcessed flag blocks repeat taps while
 * a login runs; the presenter callbacks and the EventBus login or bind events clear it, and those
 * events also close the screen.
 */
package com.wellatro.news.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.login.BindEvent;
import com.wellatro.news.event.login.LoginEvent;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.guide.normalloginway.OtherLoginLayout;
import com.wellatro.news.ui.guide.widget.UserLoginPrivacyTipView;
import com.wellatro.news.ui.settings.bindMobile.Bean.jg.JVerifyLaunchBindRequest;
import com.wellatro.news.util.CustomizedToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view, so the progress overlay and the in-flight flag are driven by
 * LoginPresenter callbacks.
 */
public class PhoneLoginActivity extends HipuBaseAppCompatActivity implements View.OnClickListener, LoginContract.View {
    private TextView securityNumberView;
    private TextView operatorDetailView;
    private String securityNumber;
    private MobileOperator operator;
    private String operatorKey;
    private TextView loginBtn;
    private View backBtn;
    private CheckBox privacyCheckBtn;
    private UserLoginPrivacyTipView userLoginPrivacyTipView;
    /**
     * Mirrors the checkbox; both the login button and allowUserLoginAndStart read it instead of
     * querying the CheckBox.
     */
    private boolean privacyChecked;
    private TextView privacyTextView;
    /**
     * True from loginStart until a finish, failure, hide-progress or login/bind event, so taps and
     * other-login routes are ignored while it is set.
     */
    private boolean loginStateProcessed;
    private ViewGroup mProgressBarContainer;
    private OtherLoginLayout otherLoginLayout;
    private LoginContract.Presenter mPresenter;

    /**
     * These static fields are shared by every instance and outlive the activity, so the last
     * setLoginRequest or setBindRequest call before launch decides the mode.
     */
    private static JVerifyLaunchLoginRequest loginRequest;
    private static JVerifyLaunchBindRequest bindRequest;
    private static boolean isBind;
    private ViewGroup agreeContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initWidget, which reads securityNumber and operator to fill the views
        // and build the privacy link.
        parseData();
        setContentView(R.layout.phone_login_activity);
        initWidget();
        // Registers for login and bind events; onDestroy unregisters, so each created instance is
        // registered exactly once.
        EventBus.getDefault().register(this);
    }

    /**
     * With no Intent the fields stay null, so the number view gets null text and
     * operator-dependent UI is hidden.
     */
    private void parseData() {
        Intent data = getIntent();
        if (data != null) {
            securityNumber = data.getStringExtra("security_number");
            operatorKey = data.getStringExtra("operator_key");
            // operator may still be null for an unknown key, which hides the privacy checkbox and
            // link in setHyperLinkText.
            operator = MobileOperator.getOperator(operatorKey);
        }
    }

    private void initWidget() {
        loginBtn = (TextView) findViewById(R.id.phone_login_btn);
        YdNormalLoginUtil.changeButtonBg(loginBtn, true);
        securityNumberView = (TextView) findViewById(R.id.security_number);
        operatorDetailView = (TextView) findViewById(R.id.operator_detail);
        privacyCheckBtn = (CheckBox) findViewById(R.id.privacy_checked_box);
        privacyTextView = (TextView) findViewById(R.id.privacy_text);

        backBtn = findViewById(R.id.phone_login_close);
        backBtn.setOnClickListener(this);
        loginBtn.setOnClickListener(this);

        loginBtn.setText(isBind ? "一键绑定" : "一键登录");
        // Consent starts unchecked on every creation, so the user must tick it again each time the
        // screen opens.
        privacyCheckBtn.setChecked(false);
        privacyChecked = privacyCheckBtn.isChecked();
        privacyCheckBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                privacyChecked = privacyCheckBtn.isChecked();
            }
        });

        securityNumberView.setText(securityNumber);

        if (operator != null) {
            operatorDetailView.setText(operator.brandShown);
        }

        setHyperLinkText();
        configTranslucentBar();
        userLoginPrivacyTipView = (UserLoginPrivacyTipView) findViewById(R.id.user_login_privacy_tip);
        userLoginPrivacyTipView.hide();

        // 其他方式登录 UI 设置
        otherLoginLayout = (OtherLoginLayout) findViewById(R.id.phone_other_login);
        // Password login is offered only when the request did not come from mobile login or there
        // is no request at all.
        if (loginRequest != null && loginRequest.isUsingMobileLogin()) {
            otherLoginLayout.setBtnPasswordStatus(false);
        } else {
            otherLoginLayout.setBtnPasswordStatus(true);
        }

        agreeContainer = findViewById(R.id.agree_container);
        // Bind mode hides both the other-login row and the consent row, and the bind path in
        // onClick skips the consent check.
        if (isBind) {
            otherLoginLayout.setVisibility(View.GONE);
            agreeContainer.setVisibility(View.GONE);
        } else {
            otherLoginLayout.setVisibility(View.VISIBLE);
            agreeContainer.setVisibility(View.VISIBLE);
        }

        // Passes the request's position to the presenter, falling back to UNKNOW when either the
        // request or its position is null.
        mPresenter = new LoginPresenter(this, null, loginRequest != null && loginRequest.getPosition() != null ?
                loginRequest.getPosition().getPosition() : NormalLoginPosition.UNKNOW.getPosition());
        mPresenter.setPresenterView(this);
        otherLoginLayout.setPresenter(mPresenter);
        otherLoginLayout.setInterface(new OtherLoginLayout.OtherLoginListener() {
            @Override
            public void mobileLogin() { // 短信验证码登录
                // Ignored while a login is in progress, so the screen is not replaced mid-request.
                if (loginStateProcessed) {
                    return;
                }
                // Opens the SMS-code login screen with the same request, then closes this one.
                JVerifyUtils.launchYdLoginActivity(loginRequest, "target_to_mobile");
                PhoneLoginActivity.this.finish();
            }

            @Override
            public boolean allowUserLoginAndStart() {
                boolean allow;
                if (privacyChecked) {
                    allow = true;
                } else {
                    userLoginPrivacyTipView.show();
                    allow = false;
                }
                return allow;
            }

            @Override
            public void passwordLogin() { // 密码登录
                if (loginStateProcessed) {
                    return;
                }
                JVerifyUtils.launchYdLoginActivity(loginRequest, "target_to_password");
                PhoneLoginActivity.this.finish();
            }
        });
        mProgressBarContainer = (ViewGroup) findViewById(R.id.progress_container);
        mProgressBarContainer.setVisibility(View.GONE);
    }

    /**
     * Switches the screen to login mode; call before launching, because isBind is read in
     * initWidget and onClick.
     */
    public static void setLoginRequest(JVerifyLaunchLoginRequest request) {
        loginRequest = request;
        isBind = false;
    }

    /**
     * Switches the screen to bind mode; bindRequest is what the login button sends to
     * onBindMobile.
     */
    public static void setBindRequest(JVerifyLaunchBindRequest request) {
        bindRequest = request;
        isBind = true;
    }

    /**
     * Builds the consent text with the operator's privacy title linked to its URL, or hides the
     * consent widgets when no operator is known.
     */
    private void setHyperLinkText() {
        if (operator != null) {
            privacyCheckBtn.setVisibility(View.VISIBLE);
            privacyTextView.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder(
                    String.format(getResources().getString(R.string.phone_login_privacy), operator.privacyDetail));
            URLSpan clickableSpan = new URLSpan(operator.privacyUrl);
            // The span starts at character 2, so the formatted string must place privacyDetail
            // right after two leading characters; with an 8-character privacyDetail the link
            // covers characters 2 to 10.
            builder.setSpan(clickableSpan, 2, 2 + operator.privacyDetail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ApiServiceManager.get(AppApiService.class).setHyperClickListener(privacyTextView, builder, clickableSpan);
        } else {
            privacyCheckBtn.setVisibility(View.GONE);
            privacyTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    /**
     * Pushes the close button down by the status bar height when the bar is translucent, so the
     * button does not sit under it.
     */
    private void configTranslucentBar() {
        boolean supportTranslucent = SystemBarUtils.supportTranslucentStatusBar();
        if (supportTranslucent) {
            // Requires the close button's parent to be a LinearLayout, or the cast throws
            // ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) backBtn.getLayoutParams();
            params.topMargin = params.topMargin + SystemBarUtils.getStatusBarHeight();
            backBtn.setLayoutParams(params);
        }
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {

    }

    @Override
    public boolean isAlive() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int getPageEnumId() {
        return super.getPageEnumId();
    }

    /**
     * Hides the tip, drops the event subscription and releases the presenter, so late events or
     * callbacks do not reach a dead screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userLoginPrivacyTipView != null) {
            userLoginPrivacyTipView.hide();
        }
        EventBus.getDefault().unregister(this);
        loginStateProcessed = false;

        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.phone_login_btn) {
            // Ignores taps while a login is already running, so only one request starts.
            if (loginStateProcessed) {
                return;
            }
            // Bind mode goes straight to onBindMobile with no consent check; login mode needs the
            // box ticked, or it shows the tip and a prompt asking the user to accept the privacy
            // terms.
            if (isBind) {
                JVerificationLoginHelper.newInstance().onBindMobile(bindRequest);
            } else if (privacyChecked) {
                JVerificationLoginHelper.newInstance().login(loginRequest);
            } else {
                userLoginPrivacyTipView.show();
                CustomizedToastUtil.showPrompt("请同意隐私许可", false);
            }
        } else if (vid == R.id.phone_login_close) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Subscribe
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof LoginEvent || event instanceof BindEvent) {
            loginStateProcessed = false;
            if (!isFinishing()) {
                finish();
            }
        }
    }

    @Override
    public void loginStart() {
        // Returns early on a second start, so the progress overlay is shown once per attempt.
        if (loginStateProcessed) {
            return;
        }
        loginStateProcessed = true;
        showProgressEnableLoginButton(true);
    }

    @Override
    public void showProgressEnableLoginButton(boolean flag) {
        mProgressBarContainer.setVisibility(flag ? View.VISIBLE : View.GONE);
        if (!flag) {
            loginStateProcessed = false;
        }
    }

    @Override
    public void handleGetMobileCaptchaSuccess(int hashcode, String mobiles) {
    }

    @Override
    public void handleGetMobileCaptchaFail(int enNcode, String cnMsg, String originMsg) {
    }

    @Override
    public void handleLoginFinish() {
        loginStateProcessed = false;
    }

    @Override
    public void handleLoginFailed(LoginResponse result) {
        loginStateProcessed = false;
        ApiServiceManager.get(AccountApiService.class).showLoginFailedToastInNormalLoginUtil(result);
    }
}

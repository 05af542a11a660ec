/*
 * Screen where the user confirms their phone by requesting an SMS code and submitting it with the
 * number. Both requests go to WeMediaMobileVerifyPresenter, and its results come back through the
 * LoginContract.View callbacks. Text watchers keep the login button enabled only for an
 * 11-character number with a non-empty code. The clear button shows only while the number field
 * has text. A countdown timer on the get-code control starts after a code request is accepted and
 * is cancelled in onDestroy. A finished login notifies the listener passed to launch, and a failed
 * one shows a toast.
 */
package com.wellatro.news.ui.settings.wemedialogin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellatro.account.R;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.guide.LoginContract;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.settings.wemedialogin.presenter.WeMediaMobileVerifyPresenter;
import com.wellatro.nightmode.preference.NightModeConfig;

// 手机验证登录的 Activity。
public class WeMediaMobileVerifyActivity extends HipuBaseAppCompatActivity implements LoginContract.View, View.OnClickListener {
    public static final int REQUEST_CODE = 0x1111;
    public static final String KEY_MSG = "message";

    private TextView vTip, vGetCaptcha;
    private EditText vPhoneNum, vCaptcha;
    private View vLogin, vProgress, vClear;

    private WeMediaMobileVerifyPresenter presenter;
    /**
     * Static because launch has no instance to store the listener on. onDestroy clears it again.
     */
    private static OnLoginStateListener mLoginStateListener;
    private CountDownTimer mCountDownTimer;

    /**
     * Starts the screen for a result under REQUEST_CODE and passes message under KEY_MSG. The
     * listener is stored afterwards for handleLoginFinish to use.
     */
    public static void launch(Activity activity, String message, OnLoginStateListener listener) {
        Intent intent = new Intent(activity, WeMediaMobileVerifyActivity.class);
        intent.putExtra(KEY_MSG, message);
        activity.startActivityForResult(intent, REQUEST_CODE);

        mLoginStateListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wemedia_verify);
        setToolbarTitleText("验证手机号");

        presenter = new WeMediaMobileVerifyPresenter(this, this);

        initView();
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        if (mLoginStateListener != null) {
            mLoginStateListener = null;
        }

    }

    /**
     * Binds views, sets the starting button states and wires the listeners and watchers. The clear
     * button starts hidden and appears only once the number field holds text.
     */
    private void initView() {
        vTip = (TextView) findViewById(R.id.tip);
        vPhoneNum = (EditText) findViewById(R.id.login_mobile);
        vCaptcha = (EditText) findViewById(R.id.captcha);
        vClear = findViewById(R.id.clear);
        vGetCaptcha = (TextView) findViewById(R.id.get_captcha);
        vLogin = findViewById(R.id.login);
        vProgress = findViewById(R.id.progressBar_layout);

        vClear.setVisibility(View.INVISIBLE);

        updateGetCaptchaState(true);
        updateLoginProgressState(false);

        vGetCaptcha.setOnClickListener(this);
        vClear.setOnClickListener(this);
        vLogin.setOnClickListener(this);

        // The presenter must already exist here, which is why onCreate builds it before calling
        // initView.
        vTip.setText("为保证您的账号安全，请输入您尾号" + presenter.getLast4Num() + "的手机验证登录");

        vPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s.toString());
                vClear.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
                updateLoginState();
            }
        });

        vCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginState();
            }
        });


        // The timer is created here but is started only when the presenter accepts a code request
        // in onClick.
        mCountDownTimer = YdNormalLoginUtil.getCountDownTimer(vGetCaptcha);
    }

    @Override
    public void onClick(View v) {
        int res_id = v.getId();
        // get_captcha and login change the UI only when the presenter returns true, so a rejected
        // input leaves the buttons as they were.
        if (res_id == R.id.clear) {
            vPhoneNum.setText(null);
        } else if (res_id == R.id.get_captcha) {
            if (presenter.getMobileCaptcha(vPhoneNum.getText().toString())) {
                updateGetCaptchaState(false);
                mCountDownTimer.start();
            }
        } else if (res_id == R.id.login) {
            if (presenter.login(vPhoneNum.getText().toString(), vCaptcha.getText().toString())) {
                updateLoginProgressState(true);
            }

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
    public void loginStart() {

    }

    /**
     * While progress shows, every input and the get-code control are disabled. Leaving progress
     * re-enables them and lets updateLoginState decide the login button instead of enabling it
     * outright.
     */
    public void updateLoginProgressState(boolean progress) {
        if (progress) {
            vLogin.setEnabled(false);
            vPhoneNum.setEnabled(false);
            vClear.setEnabled(false);
            vGetCaptcha.setEnabled(false);
            vProgress.setVisibility(View.VISIBLE);
        } else {
            updateLoginState();
            vPhoneNum.setEnabled(true);
            vClear.setEnabled(true);
            vGetCaptcha.setEnabled(true);
            vProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing while the presenter reports a login in progress, so typing cannot re-enable the
     * button mid-request. Example: a 10-character number with code 1234 disables the button, and
     * 11 characters with the same code enable it.
     */
    private void updateLoginState() {
        if (presenter.isInLoginProgress()) {
            return;
        }

        final String phonenum = vPhoneNum.getText().toString();
        final String captcha = vCaptcha.getText().toString();

        if (!TextUtils.isEmpty(phonenum) && phonenum.length() == 11 && !TextUtils.isEmpty(captcha)) {
            vLogin.setEnabled(true);
        } else {
            vLogin.setEnabled(false);
        }
    }

    /**
     * Always resets the label to the get-code hint. When enabled, it uses the night or day login
     * colour from NightModeConfig; when disabled, it uses grey.
     */
    private void updateGetCaptchaState(boolean enable) {
        vGetCaptcha.setEnabled(enable);
        vGetCaptcha.setText(R.string.fast_login_get_mobile_captcha_hint);
        if (enable) {
            if (NightModeConfig.getInstance().getNightMode()) {
                vGetCaptcha.setTextColor(getResources().getColor(R.color.login_txt_color_nt));
            } else {
                vGetCaptcha.setTextColor(getResources().getColor(R.color.login_txt_color));
            }
        } else {
            vGetCaptcha.setTextColor(getResources().getColor(R.color.text_grey));
            vGetCaptcha.setEnabled(false);
        }
    }

    // 当登录结果成功后，handle此事件
    @Override
    public void handleLoginFinish() {
        // The listener may already be null once onDestroy has run, hence the check. The success
        // callback is given no data.
        if (mLoginStateListener != null) {
            mLoginStateListener.onLoginSuccess(null);
        }

    }

    @Override
    public void handleLoginFailed(LoginResponse loginResponse) {
        YdNormalLoginUtil.showLoginFailedToast(loginResponse);
    }

    @Override
    public void handleGetMobileCaptchaSuccess(int captchaLength, String sessionId) {

    }

    @Override
    public void handleGetMobileCaptchaFail(int resId, String errMsg, String hasCaptcha) {

    }

    @Override
    public void showProgressEnableLoginButton(boolean loginAble) {

    }
}

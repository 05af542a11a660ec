/*
 * Profile login row with several third-party sign-in buttons and a one-tap login, acting as the
 * view side of LoginContract. init inflates the layout, wires each button to onClick, and picks
 * which vendor button shows from the ROM and Android version. Once setPresenter supplies a
 * presenter, a tap passes the request position and this view to it, then starts the matching
 * login. loginStart and showProgressEnableLoginButton toggle the progress bar and the
 * loginStateProcessed flag, which blocks taps while a login runs.
 */
package com.wellatro.news.ui.widgets.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.ui.guide.LoginContract;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.util.RomUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;

public class ProfileLoginItemLayout extends YdLinearLayout implements View.OnClickListener, LoginContract.View {

    /**
     * Any message reaching this handler hides the progress bar and clears the busy state.
     * showProgressEnableLoginButton(false) also removes pending messages with what 0.
     */
    public final Handler handler = new Handler(new android.os.Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // hide the progress bar
            showProgressEnableLoginButton(false);
            return true;
        }
    });

    public LoginContract.Presenter mLoginPresenter;

    /**
     * Set when the second button starts a login, and cleared whenever the progress bar is hidden.
     */
    public boolean isWechatLogin;

    /**
     * True while a login is in progress. onClick ignores every tap while it is set.
     */
    public boolean loginStateProcessed;

    public ProgressBar mProgressBar;

    public View weiboLogin; // replaced by a vendor login on some ROMs

    public ImageView specialLogin;

    public ProfileLoginItemLayout(Context context) {
        super(context);
        init();
    }

    public ProfileLoginItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileLoginItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Called from every constructor. The layout must be inflated before the lookups. mProgressBar
     * must also be found before the final showProgressEnableLoginButton(false), or that call
     * returns early.
     */
    public final void init() {
        inflate(getContext(), 2131559889, this);
        findViewById(2131365326).setOnClickListener(this);
        findViewById(2131365338).setOnClickListener(this);
        findViewById(2131365332).setOnClickListener(this);
        weiboLogin = findViewById(2131365340);
        specialLogin = findViewById(2131365335);
        weiboLogin.setOnClickListener(this);
        specialLogin.setOnClickListener(this);
        // On the first ROM branch, releases below Android Q hide weiboLogin and show specialLogin
        // with its own icon, while Q and later show weiboLogin. The second ROM branch always uses
        // specialLogin with another icon. Every other device shows only weiboLogin.
        if (RomUtil.isOppo()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                weiboLogin.setVisibility(GONE);
                specialLogin.setVisibility(VISIBLE);
                specialLogin.setImageResource(2131232935);
            } else {
                weiboLogin.setVisibility(VISIBLE);
                specialLogin.setVisibility(GONE);
            }
        } else if (RomUtil.isXiaomi()) {
            weiboLogin.setVisibility(GONE);
            specialLogin.setVisibility(VISIBLE);
            specialLogin.setImageResource(2131233037);
        } else {
            specialLogin.setVisibility(GONE);
            weiboLogin.setVisibility(VISIBLE);
        }
        // Forces the three entry containers visible. setPresenter may hide the special one again
        // afterwards.
        setThirdLoginVisible();
        mProgressBar = findViewById(2131365342);
        loginStateProcessed = false;
        showProgressEnableLoginButton(false);
    }

    /**
     * Shows the third-party login entries.
     */
    public final void setThirdLoginVisible() {
        View firstLoginEntry = findViewById(2131365339);
        firstLoginEntry.setVisibility(VISIBLE);
        View secondLoginEntry = findViewById(2131365333);
        secondLoginEntry.setVisibility(VISIBLE);
        View specialLoginEntry = findViewById(2131366230);
        specialLoginEntry.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Without a presenter nothing can start. While loginStateProcessed is true a second tap is
        // dropped, so two logins cannot overlap.
        if (mLoginPresenter == null || loginStateProcessed) {
            return;
        }
        // The position and this view are handed to the presenter before dispatch, so its callbacks
        // come back to this layout tagged with the profile-navbar position.
        mLoginPresenter.setRequestPosition(NormalLoginPosition.NAVIBAR_PFOFILE_LOGIN.getPosition());
        mLoginPresenter.setPresenterView(this);
        // Dispatch is by view id. The first id starts the one-tap login through AccountApiService
        // directly rather than through the presenter, and it casts the context to Activity.
        switch (v.getId()) {
            case 2131365326:
                ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang(
                        (Activity) (getContext()), NormalLoginPosition.UNKNOW);
                break;

            case 2131365338:
                isWechatLogin = true;
                mLoginPresenter.onWeChatLogin();
                break;

            case 2131365332:
                mLoginPresenter.onQQLogin();
                break;

            case 2131365340:
                mLoginPresenter.onWeiboLogin();
                break;
            case 2131365335:
                mLoginPresenter.onSpecialLogin(null);
                break;

            default:
        }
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

    /**
     * A null presenter is ignored and leaves any earlier one in place. The special entry is hidden
     * when the presenter reports it cannot be used; only init makes it visible again.
     */
    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        if (presenter == null) {
            return;
        }
        mLoginPresenter = presenter;
        if (mLoginPresenter != null) {
            // Hide the special login entry when it is unavailable.
            if (!mLoginPresenter.canSpecialLogin()) {
                findViewById(2131366230).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps loginStateProcessed equal to the bar's visibility. Hiding also resets isWechatLogin
     * and drops pending handler messages, and INVISIBLE keeps the bar's space so the row does not
     * shift.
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
            isWechatLogin = false;
            if (handler.hasMessages(0)) {
                handler.removeMessages(0);
            }
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The view counts as alive only while it is attached to a window.
     */
    @Override
    public boolean isAlive() {
        return isAttachedToWindow();
    }
}

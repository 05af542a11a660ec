package com.wellatro.news.ui.guide;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;

import com.wellatro.infrastructure.presentation.BasePresenter;
import com.wellatro.infrastructure.presentation.BaseView;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.data.LoginResponse;

/**
 * Contract between the login screens and the login presenter: mobile captcha, mobile fast login,
 * password login, third party (WeChat, QQ, Weibo) login and the special (guest) login.
 */
public interface LoginContract {

    interface View extends BaseView<LoginContract.Presenter> {
        void loginStart();

        void showProgressEnableLoginButton(boolean show);

        void handleLoginFinish();

        void handleLoginFailed(LoginResponse loginResponse);

        void handleGetMobileCaptchaSuccess(int code, String message);

        void handleGetMobileCaptchaFail(int code, String message, String imageCaptchaValue);
    }

    interface Presenter extends BasePresenter {
        void setPresenterView(View loginView);

        void setRequestPosition(String position);

        void setLoginListener(OnLoginStateListener listener);

        ContentValues reportRequestPosition();

        void onGetMobileCaptcha(String imageCaptchaValue, String mobileNumber);

        void setCurrentChooseMobileLoginWay(String loginWay);

        void saveMobileNumberInfo(String mobileNumber);

        void setVcode(String vcode);

        boolean needSpecialLogin();

        boolean canSpecialLogin();

        void onSpecialLogin(LoginRequest request);

        void onPasswordLogin(String name, String passwordOrCaptcha);

        void onMobileFastLogin(String mobileNumber, String captchaCode);

        void onWeChatLogin();

        void onQQLogin();

        void onWeiboLogin();

        void onDestroy();

        /** Activity results of the login screen are handed on here unchanged. */
        void onActivityForResult(int requestCode, int resultCode, Intent data);

        /** @return true when the presenter started the activity itself */
        boolean startActivity(Activity activity, Intent intent);
    }
}

/*
 * Defines the callbacks that a mobile-login view offers its MobileLoginPresenter: login start and
 * finish, whether a captcha request succeeded or failed, login failure, and showing progress
 * together with enabling the login button.
 */
package unnamed;

import com.wellatro.news.data.LoginResponse;

public interface LoginView extends MvpView<MobileLoginPresenter> {

    /**
     * 开始登录
     */
    void loginStart();

    void showProgressEnableLoginButton(boolean showProgress);

    /**
     * 登录结束
     */
    void handleLoginFinish();

    /**
     * 获取验证码成功
     */
    void handleGetMobileCaptchaSuccess(int code, String message);

    /**
     * 获取验证码失败
     */
    void handleGetMobileCaptchaFail(int code, String reason, String feedback);


    /**
     * 登陆失败回调
     *
     * @param accountError 错误信息 {@link LoginResponse}
     */
    void handleLoginFailed(LoginResponse accountError);

}

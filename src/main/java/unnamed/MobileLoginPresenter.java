/*
 * Extends BasePresenter with the calls a mobile login screen makes on its presenter: setters for
 * the entered number, code and chosen login way, one action per login route, forwarding of
 * activity results, and teardown.
 */
package unnamed;

import com.wellatro.infrastructure.presentation.BasePresenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;

import com.wellatro.news.data.LoginRequest;

/**
 * Lists every login route the screen offers: captcha, password, fast mobile, a LoginRequest-based
 * special login, and WeChat, QQ and Weibo.
 */
public interface MobileLoginPresenter extends BasePresenter{
    /**
     * Returns the request position as ContentValues, while setRequestPosition takes it as a
     * string.
     */
    ContentValues reportRequestPosition();

    void onGetMobileCaptcha(String mobileNumber, String vCode);

    void setCurrentChooseMobileLoginWay(String loginWay);

    void saveMobileNumberInfo(String mobileNumber);

    void setVcode(String vcode);

    boolean needSpecialLogin();

    boolean canSpecialLogin();

    void onSpecialLogin(LoginRequest request);

    void onPasswordLogin(String userName, String passWord);

    void onMobileFastLogin(String mobileNumber, String mobileCaptcha);

    void onWeChatLogin();

    void onQQLogin();

    void onWeiboLogin();

    void setRequestPosition(String navContract);

    void onDestroy();

    void setPresenterView(LoginView loginView);

    void onActivityForResult(int requestCode, int resultCode, Intent data);

    /**
     * Returns a boolean, so the implementation can report back whether it handled the start.
     */
    boolean startActivity(Activity activity, Intent intent);
}

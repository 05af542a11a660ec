/*
 * A login chooser screen that offers Weibo, QQ, Xiaomi and WeChat sign-in, plus screens for
 * account or mobile login and registration. Weibo, QQ and Xiaomi each run a LoginTask that reports
 * to the shared loginListener. That task is kept in loginTask so onActivityResult can hand the
 * provider's result back to it by request code. The four in-app screens use request codes 101 to
 * 104; their results are logged, and on success this screen closes with a result that says whether
 * the signed-in account changed. Public static accessors let helper classes read and replace this
 * state.
 */
package com.wellatro.news.ui.guide;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.news.ui.HipuBaseActivity;
import com.wellatro.news.ui.settings.LoginActivity;
import com.wellatro.news.ui.settings.MobileLoginAcivity;
import com.wellatro.news.ui.settings.MobileRegisterActivity;
import com.wellatro.news.ui.settings.RegisterActivity;

import unnamed.AppConfig;
import unnamed.UserManager;
import unnamed.Account;
import unnamed.Analytics;
import unnamed.LoginTask;
import unnamed.LoginListener;
import unnamed.NormalLoginListener;
import unnamed.LoginClickListener;
import unnamed.WeChatLoginCallback;
import unnamed.QQLoginTask;
import unnamed.WeChatLoginStarter;
import unnamed.WeiboLoginTask;
import unnamed.XiaomiLoginTask;
import unnamed.SessionManager;
import unnamed.ShareUtils;

public class NormalLoginActivity_older extends HipuBaseActivity {

    private static final String logTag = NormalLoginActivity_older.class.getSimpleName();
    /**
     * Holds only the most recently started provider task; each new attempt replaces it, and back
     * clears it.
     */
    private LoginTask loginTask = null;
    private LoginListener loginListener = new NormalLoginListener(this);
    /**
     * The account that was current when the screen opened; its userId is compared after a
     * successful in-app login.
     */
    private Account account = null;
    private ProgressBar progressBar;

    // Static accessors used by the login helper classes.
    public static LoginTask getLoginTask(NormalLoginActivity_older activity) {
        return activity.loginTask;
    }

    /**
     * Returns the stored task, so a caller can assign it and use it in one expression.
     */
    public static LoginTask setLoginTask(NormalLoginActivity_older activity, LoginTask task) {
        activity.loginTask = task;
        return task;
    }

    public static Account getAccount(NormalLoginActivity_older activity) {
        return activity.account;
    }

    public static void requestShareToWeibo(NormalLoginActivity_older activity) {
        activity.shareToWeibo();
    }

    public static ProgressBar getProgressBar(NormalLoginActivity_older activity) {
        return activity.progressBar;
    }

    public static LoginListener getLoginListener(NormalLoginActivity_older activity) {
        return activity.loginListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already in place during the base class setup.
        pageName = "uiNormalLogin";
        super.onCreate(savedInstanceState);
        if (nightMode) {
            setContentView(R.layout.activity_normal_login);
        } else {
            setContentView(R.layout.activity_normal_login);
        }

        // When the status bar is made translucent, the content padding is removed and the top bar
        // is pushed down by the status bar height instead, so it does not sit under the bar.
        if (HipuApplication.enableTranslucentStatusBar(this, true)) {
            getWindow().getDecorView().findViewById(android.R.id.content).setPadding(0, 0, 0, 0);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, HipuApplication.getInstance().getStatusBarHeight(), 0, 0);
            findViewById(R.id.topbar_parent).setLayoutParams(lp);
        }

        if ("ydtxz".equals("wellatro")) {
            findViewById(R.id.divider_xiaomi).setVisibility(View.GONE);
        }

        ImageView iv = (ImageView) findViewById(R.id.img_loginwithyidian_top_fix);
        // request_position picks the header image; any other value, or none at all, falls back to
        // the favourites image, the same as collect.
        String pos = getIntent().getStringExtra("request_position");
        if ("request_position_circle".equals(pos)) {
            iv.setImageResource(R.drawable.login_circle);
            // For the circle entry, large screens hide the divider and the mobile and wellatro
            // entries and show the top image, while other screens do the reverse.
            if (AppConfig.isLargeScreen) {
                findViewById(R.id.first_divider).setVisibility(View.INVISIBLE);
                findViewById(R.id.dis_login_with_mobile).setVisibility(View.INVISIBLE);
                findViewById(R.id.dis_login_with_wellatro).setVisibility(View.INVISIBLE);
                findViewById(R.id.img_loginwithyidian_top).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.first_divider).setVisibility(View.VISIBLE);
                findViewById(R.id.dis_login_with_mobile).setVisibility(View.VISIBLE);
                findViewById(R.id.dis_login_with_wellatro).setVisibility(View.VISIBLE);
                findViewById(R.id.img_loginwithyidian_top).setVisibility(View.INVISIBLE);
            }
        } else if ("request_position_comment".equals(pos)) {
            iv.setImageResource(R.drawable.login_comment);
        } else if ("request_position_collect".equals(pos)) {
            iv.setImageResource(R.drawable.login_fav);
        } else {
            iv.setImageResource(R.drawable.login_fav);
        }
        // Read once here as the baseline that onActivityResult compares with the account after
        // login.
        account = UserManager.getInstance().getCurrentAccount();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        findViewById(R.id.topbar_parent).setOnClickListener(new LoginClickListener(this));

        Analytics.logPageView(this, "PageNormalLogin");
    }

    public void onWeiboLogin(View v) {
        progressBar.setVisibility(View.VISIBLE);

        WeiboLoginTask task = new WeiboLoginTask(this);
        task.setLoginListener(loginListener);
        task.start(0);
        // Stored so that a result with request code 32973 can be routed back to this task.
        loginTask = task;

        Analytics.logEvent("weibo", logTag);
    }

    public void onMobileLogin(View v) {
        Intent intent = new Intent(this, MobileLoginAcivity.class);
        startActivityForResult(intent, 103);

        Analytics.logEvent("mobileReg", logTag);
    }

    public void onWeChatLogin(View v) {
        Analytics.logEvent("weixin", logTag);
        // WeChat login keeps no task, so onActivityResult never routes a result to it; its outcome
        // arrives through the callback.
        WeChatLoginStarter.start(new WeChatLoginCallback(this));
    }


    public void onXiaomiLogin(View v) {
        progressBar.setVisibility(View.VISIBLE);

        XiaomiLoginTask task = new XiaomiLoginTask(this);
        task.setLoginListener(loginListener);
        task.start();
        loginTask = task;
        Analytics.logEvent(this, "xiaomi_login", "actionSrc", logTag);
    }

    public void onWellatroLogin(View v) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 101);

        Analytics.logEvent("wellatro", logTag);
    }

    public void onQQLogin(View v) {
        // QQ login shows no progress bar, unlike Weibo and Xiaomi; a result with request code
        // 11101 is handed to this task.
        QQLoginTask task = new QQLoginTask(this);
        task.setLoginListener(loginListener);
        task.start();
        loginTask = task;

        Analytics.logEvent("qq", logTag);
    }

    public void onRegist(View v) {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivityForResult(intent, 102);

        Analytics.logEvent("wellatroReg", logTag);
    }

    public void onMobileRegist(View v) {
        Intent intent = new Intent(this, MobileRegisterActivity.class);
        startActivityForResult(intent, 104);

        Analytics.logEvent("mobileReg", logTag);
    }

    @Override
    public void onBackPressed() {
        // super runs first; the task's listener is then detached so that a late result from the
        // provider does not reach this screen.
        super.onBackPressed();
        if (loginTask != null) {
            loginTask.setLoginListener(null);
            loginTask = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // While the progress bar exists, a cancelled result of any request code only hides it and
        // goes no further; other results are routed by request code.
        if (resultCode == Activity.RESULT_CANCELED && progressBar != null)
            progressBar.setVisibility(View.GONE);
        else if (requestCode == 11101 && loginTask instanceof QQLoginTask) {
            ((QQLoginTask) loginTask).handleActivityResult(requestCode, resultCode, data);

        } else {
            // Codes 101 to 104 belong to the account login, account register, mobile login and
            // mobile register screens started here.
            if (requestCode == 101
                    || requestCode == 102
                    || requestCode == 103
                    || requestCode == 104) {
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                    ContentValues values = new ContentValues();

                    if (resultCode == Activity.RESULT_OK) {
                        values.put("loginResult", "success");
                    } else {
                        values.put("loginResult", "failed");
                    }

                    // Each screen logs its own event with loginResult set to success or failed;
                    // for example, 103 with RESULT_OK logs mobile_login_result with success.
                    switch (requestCode) {
                        case 101:
                            Analytics.logEvent(this, "login_result", logTag, values);
                            break;
                        case 102:
                            Analytics.logEvent(this, "register_result", logTag, values);
                            break;
                        case 103:
                            Analytics.logEvent(this, "mobile_login_result", logTag, values);
                            break;
                        case 104:
                            Analytics.logEvent(this, "mobile_register_result", logTag, values);
                            break;
                        default:
                    }
                }

                if (resultCode == Activity.RESULT_OK) {
                    Account accountNew = UserManager.getInstance().getCurrentAccount();
                    // A different userId means another account signed in, so Account.clear runs
                    // and the result carries AccountChanged set to true.
                    if (account.userId != accountNew.userId) {
                        Account.clear();
                        Intent intent = new Intent();
                        intent.putExtra("AccountChanged", true);
                        setResult(Activity.RESULT_OK, intent);
                    } else {
                        setResult(Activity.RESULT_OK);
                    }
                    // Mobile registration (104) keeps the session; the other three screens clear
                    // it before this screen finishes.
                    if (requestCode != 104) {
                        SessionManager.getInstance().clear();
                    }
                    finish();
                } else {
                    setResult(Activity.RESULT_CANCELED);
                }
            } else if (32973 == requestCode) {
                if (loginTask != null && loginTask instanceof WeiboLoginTask) {
                    ((WeiboLoginTask) loginTask).handleActivityResult(requestCode, resultCode, data);
                }
            } else if (1001 == requestCode) {
                if (loginTask != null && loginTask instanceof XiaomiLoginTask) {
                    XiaomiLoginTask task = (XiaomiLoginTask) loginTask;
                    // data is dereferenced here, so the Xiaomi path needs a non-null result
                    // intent.
                    task.handleActivityResult(resultCode, data.getExtras());
                }
            }
        }
    }

    /**
     * Builds the share text from a string resource followed by the download address; the event is
     * logged only when ShareUtils.share reports success.
     */
    private void shareToWeibo() {
        String url = "http://www.newsapp.example/download";
        String content = HipuApplication.getInstance().getString(R.string.login_re_share2weibo_content) + url;
        if (ShareUtils.share(content, "http://static.newsapp.example/img/app_share.jpg", null)) {
            Analytics.logEvent("sendSinaWeiboAfterLogin");
        }
    }

}

/*
 * Login screen shown before commenting. It offers third-party sign-in through QQ, Weibo, WeChat
 * and Xiaomi, plus in-app login and registration screens. Third-party flows run through a login
 * task stored in loginHandler, which reports back through onLoginResult. In-app screens are
 * started for request codes 101 to 104, whose results are logged and handled in onActivityResult.
 * Both paths compare the active account with the one captured at creation, clear cached user data
 * and add an AccountChanged extra when the user id differs, then finish with a slide-down
 * transition.
 */
package com.jalrelia.wellatro.ui.guide;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.HipuBaseActivity;
import com.jalrelia.wellatro.ui.settings.LoginActivity;
import com.jalrelia.wellatro.ui.settings.MobileLoginAcivity;
import com.jalrelia.wellatro.ui.settings.MobileRegisterActivity;
import com.jalrelia.wellatro.ui.settings.RegisterActivity;

import unnamed.Analytics;
import unnamed.DataCenter;
import unnamed.FeatureFlags;
import unnamed.LoginCallbacks;
import unnamed.Prefs;
import unnamed.QQLoginTask;
import unnamed.ToastUtil;
import unnamed.UserInfo;
import unnamed.WechatAuthHelper;
import unnamed.WechatLoginTask;
import unnamed.WeiboLoginTask;
import unnamed.XiaomiLoginTask;

public class CommentLoginActivity extends HipuBaseActivity implements LoginCallbacks.LoginResultListener {
	/**
	 * Used as the source label in the analytics calls below.
	 */
	public static final String TAG = CommentLoginActivity.class.getSimpleName();
	
    /**
     * The current third-party login task. It is kept so Weibo and Xiaomi activity results can be
     * forwarded to it, and so onLoginResult can tell a started login from none.
     */
    LoginCallbacks loginHandler = null;
    /**
     * The account active when the screen opened, compared later to detect a change of user.
     */
    UserInfo account = null;
    /**
     * Only found in the Xiaomi layouts; it stays null in other builds, hence the null check in
     * onLoginResult.
     */
    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        pageName = "uiCommentLogin";
        super.onCreate(savedInstanceState);

        overlayEnabled = false;

        // Four layouts: the build flag picks the standard or Xiaomi login set, and night mode
        // picks the dark variant within it.
        if (!FeatureFlags.xiaomiBuild) {
            if (nightMode) {
                setContentView(R.layout.comment_login_layout_night);
            } else {
                setContentView(R.layout.comment_login_layout);
            }
        } else {
            if (nightMode) {
                setContentView(R.layout.comment_xiaomi_login_layout_night);
            } else {
                setContentView(R.layout.comment_xiaomi_login_layout);
            }
            loadingView = findViewById(R.id.loadingAnimation);
        }

        account = DataCenter.getInstance().getActiveAccount();
        Analytics.onEvent(this, "PageCommentLogin");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    

    public void onCancel(View v) {
        onBackPressed();
    }

    /**
     * Sets the canceled result before the default back handling finishes the activity, then
     * replaces the exit animation with a slide down.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_to_bot);
    }

    public void onQQLogin(View v) {
        QQLoginTask qz = new QQLoginTask(this);
        qz.setLoginResultListener(this);
        qz.login();
        loginHandler = qz;
        Analytics.logLoginAction("qq", TAG);
    }

    public void onWeiboLogin(View v) {
        WeiboLoginTask wb = new WeiboLoginTask(this);
        wb.setLoginResultListener(this);
        wb.login(0);
        loginHandler = wb;
        Analytics.logLoginAction("weibo", TAG);
    }

    public void onWeChatLogin(View v) {
        Analytics.logLoginAction("weixin", TAG);
        // The WeChat task is created only once an auth code arrives. An auth failure is ignored
        // and the screen stays open.
        WechatAuthHelper.requestAuth(new WechatAuthHelper.AuthListener() {
            @Override
            public void onAuthFailed(int error) {
            }

            @Override
            public void onAuthCode(String code) {
                WechatLoginTask wx = new WechatLoginTask(CommentLoginActivity.this);
                wx.setLoginResultListener(CommentLoginActivity.this);
                loginHandler = wx;
                wx.loginWithCode(code);
            }
        });
    }

    public void onWellatroLogin(View v) {
        Intent intent = new Intent(CommentLoginActivity.this, LoginActivity.class);
        intent.putExtra("from", "comment");
        // Request codes 101 to 104 mark the in-app login, registration, mobile login and mobile
        // registration screens handled in onActivityResult.
        startActivityForResult(intent, 101);
        Analytics.logLoginAction("wellatro", TAG);
    }

    public void onRegist(View v) {
        Intent intent = new Intent(CommentLoginActivity.this, RegisterActivity.class);
        intent.putExtra("from", "comment");
        startActivityForResult(intent, 102);
        Analytics.logLoginAction("wellatroReg", TAG);
    }

    public void onXiaomiLogin(View v) {
        // The flag is set to false before the Xiaomi task starts, and again after any successful
        // login in onLoginResult.
        Prefs.putValue("xiaomi_use_oauth", Boolean.valueOf(false));
        XiaomiLoginTask xiaomiLoginTask = new XiaomiLoginTask(this);
        xiaomiLoginTask.setLoginResultListener(this);
        xiaomiLoginTask.login();
        loginHandler = xiaomiLoginTask;
        Analytics.onEvent(this, "xiaomi_login", "actionSrc", TAG);
    }
    
    public void onMobileLogin(View v) {
        Intent intent = new Intent(this, MobileLoginAcivity.class);
        startActivityForResult(intent, 103);
        Analytics.logLoginAction("mobileLogin", TAG);
    }
    
    public void onMobileRegister(View v) {
        Intent intent = new Intent(this, MobileRegisterActivity.class);
        startActivityForResult(intent, 104);
        Analytics.logLoginAction("mobileReg", TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 || requestCode == 102 || requestCode == 103 || requestCode == 104) {
        	// Only OK and canceled results are logged, as success or failed, under an event name
        	// chosen by request code. Other result codes skip logging.
        	if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
        		ContentValues values = new ContentValues();
    			if (resultCode == Activity.RESULT_OK) {
    				values.put("loginResult", "success");
    			} else {
    				values.put("loginResult", "failed");
    			}
        		switch (requestCode) {
        			case 101:
        				Analytics.onEvent(this, "login_result", TAG, values);
        				break;
        			case 102:  //wellatro register
        				Analytics.onEvent(this, "register_result", TAG, values);
        				break;
        			case 103:  //mobile login
        				Analytics.onEvent(this, "mobile_login_result", TAG, values);
        				break;
        			case 104:  //mobile register
        				Analytics.onEvent(this, "mobile_register_result", TAG, values);
        				break;
        		}
        	}
            // On success, if the starting account was known and the new active account has a
            // different userId, cached user data is cleared and the caller gets
            // AccountChanged=true. With no starting account, a plain OK is returned.
            if (resultCode == RESULT_OK) {
                UserInfo account2 = DataCenter.getInstance().getActiveAccount();
                if (account != null && account.userId != account2.userId) {
                    UserInfo.clearCachedData();
                    Intent intent = new Intent();
                    intent.putExtra("AccountChanged", true);
                    setResult(RESULT_OK, intent);
                } else {
                    setResult(RESULT_OK);
                }
                finish();
                overridePendingTransition(0, R.anim.slide_out_to_bot);
            }
        } else if (requestCode == 32973) {
            // Weibo authorization result
            if (loginHandler != null && loginHandler instanceof WeiboLoginTask) {
                ((WeiboLoginTask) loginHandler).handleActivityResult(requestCode, resultCode, data);
            }
        } else if (1001 == requestCode) {
            // Results for request code 1001 reach the Xiaomi task only when it is the current
            // handler.
            if (loginHandler != null && loginHandler instanceof XiaomiLoginTask) {
                ((XiaomiLoginTask) loginHandler).handleLoginResult(resultCode, data.getExtras());
            }
        }
    }

    @Override
    public void onLoginResult(int resultCode) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // Any non-zero code, or a result with no task started, counts as failure. A code of -2
        // closes silently, other failures show a toast, and the caller gets RESULT_CANCELED.
        if (loginHandler == null || resultCode != 0) {
            if (resultCode != -2) {
                ToastUtil.showToast(R.string.operation_fail, false);
            }
            setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(0, R.anim.slide_out_to_bot);
        } else {
            // Same account-change check as in onActivityResult.
            UserInfo account2 = DataCenter.getInstance().getActiveAccount();
            if (account != null && account.userId != account2.userId) {
                UserInfo.clearCachedData();
                Intent intent = new Intent();
                intent.putExtra("AccountChanged", true);
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_OK);
            }
            Prefs.putBoolean("xiaomi_use_oauth", false);
            finish();
            overridePendingTransition(0, R.anim.slide_out_to_bot);
        }
    }

}

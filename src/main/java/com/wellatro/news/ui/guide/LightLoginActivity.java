/*
 * Shows a login screen that holds one of two fragments in a single container: a quick-login
 * fragment or an image-captcha fragment. Both fragments use the same LoginPresenter. The static
 * launch methods drop calls made too close together, put the options into the intent as extras and
 * pass it to YdNormalLoginUtil. When a fragment closes the screen or Back is pressed, any
 * registered listener gets success or cancel at most once, and then the activity finishes with a
 * slide-down animation. Activity results go to a registered receiver first and then to the
 * presenter, and the presenter can take over outgoing startActivity calls.
 */
package com.wellatro.news.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.account.R;
import com.wellatro.account.api.data.LightLoginFunctionType;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.ui.IOnActivityResultReceiver;
import com.wellatro.news.ui.IOnActivityResultSender;

public class LightLoginActivity extends FragmentActivity implements LightLoginFragment.OnLoginUI, ImageCaptchaFragment.OnImageCaptchaUI, IOnActivityResultSender {

    /**
     * The timestamp is static, so both launch methods and every instance share it. For example, a
     * launch at t=1000 followed by one at t=1300 gives 300 < 500, so the second call returns
     * without updating the timestamp, and a call at t=1500 goes through.
     */
    private static long lastAuthTime;
    /**
     * Static, so it outlives any single activity instance. Only launchActivityWithListener sets it
     * and onDestroy clears it, while launch() leaves the stored value as it is.
     */
    private static OnLoginStateListener mLoginStateListener;
    private LoginContract.Presenter mPresenter;
    /**
     * Set true after the first success or cancel report, so any later close path skips the
     * listener.
     */
    private boolean loginStateProcessed;
    private LightLoginFragment lightLoginFragment;
    private ImageCaptchaFragment imageCaptchaFragment;
    private String mMobile;
    /**
     * This is only a default, because onCreate overwrites it from the intent extra whenever an
     * intent is present, even if that extra is absent and yields null.
     */
    private String mRemindString = "欢迎使用快捷登录方式";
    private String requestPosition;
    private IOnActivityResultReceiver shareCallbackReceiver;

    public static void launch(Context context, @NonNull NormalLoginPosition reminderString, @LightLoginFunctionType.FUNCTION_TYPE int functionType, @NonNull String mobile) {
        if (context == null)
            return;

        long curTime = System.currentTimeMillis();
        if ((curTime - lastAuthTime) < 500) {
            return;//500毫秒内的重复调用不生效
        } else {
            lastAuthTime = curTime;
        }
        Intent intent = new Intent(context, LightLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The parameter is marked NonNull but is still checked. When it is null, no position or
        // reminder extras are sent, so onCreate reads null for both.
        if (reminderString != null) {
            intent.putExtra("request_position", reminderString.getPosition());
            intent.putExtra("light_login_reminderString", reminderString.getLoginReminder());
        }
        // A value of 1 makes onCreate open the quick-login fragment, and any other value opens the
        // image-captcha fragment first.
        intent.putExtra("function_type", functionType);
        intent.putExtra("lastMobile", mobile);
        YdNormalLoginUtil.launchLoginActivity(context, intent, -1);
    }

    public static void launchActivityWithListener(Context context,
                                                  OnLoginStateListener listener,
                                                  int requestCode,
                                                  @NonNull NormalLoginPosition reminderString) {
        if (context == null)
            return;

        long curTime = System.currentTimeMillis();
        if ((curTime - lastAuthTime) < 500) {
            return; //500毫秒内的重复调用不生效
        } else {
            lastAuthTime = curTime;
        }
        Intent intent = new Intent(context, LightLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (reminderString != null) {
            intent.putExtra("request_position", reminderString.getPosition());
            intent.putExtra("light_login_reminderString", reminderString.getLoginReminder());
        }
        // This is fixed at 1, so this entry point always opens on the quick-login fragment.
        intent.putExtra("function_type", 1);

        // The listener is stored only after the debounce check passes, so a dropped call does not
        // replace it.
        mLoginStateListener = listener;

        YdNormalLoginUtil.launchLoginActivity(context, intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.light_login);
        setFinishOnTouchOutside(false);
        Intent intent = getIntent();
        // Defaults to 1, so a missing intent or extra falls back to quick login.
        int functionType = 1;
        if (intent != null) {
            functionType = intent.getIntExtra("function_type", 1);
            requestPosition = intent.getStringExtra("request_position");
            mMobile = intent.getStringExtra("lastMobile");
            mRemindString = intent.getStringExtra("light_login_reminderString");
        }

        loginStateProcessed = false;
        // This single presenter is handed to both fragments and is also used by onActivityResult,
        // startActivity and onDestroy.
        mPresenter = new LoginPresenter(this, null, requestPosition);
        mPresenter.setCurrentChooseMobileLoginWay("choose_mobile_fast_login_type");
        lightLoginFragment = new LightLoginFragment();
        imageCaptchaFragment = new ImageCaptchaFragment();

        // The first fragment is added, and every later switch uses replace with slide animations,
        // so the container holds one fragment at a time.
        if (functionType == 1) {
            Bundle bundle = new Bundle();
            // Show type 0 is the first quick-login view, and onShowMobileCaptchaInput sends 1 to
            // the same fragment.
            bundle.putInt("light_login_show_type", 0);
            bundle.putString("light_login_reminderString", mRemindString);
            lightLoginFragment.setArguments(bundle);
            lightLoginFragment.setPresenter(mPresenter);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.login_area, lightLoginFragment)
                    .commitNowAllowingStateLoss();
        } else {
            Bundle bundle = new Bundle();
            // The captcha fragment gets function_type 0 when it is opened directly and 1 when it
            // is reached through onShowImageCaptcha.
            bundle.putInt("function_type", 0);
            bundle.putString("lastMobile", mMobile);
            imageCaptchaFragment.setArguments(bundle);
            imageCaptchaFragment.setPresenter(mPresenter);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.login_area, imageCaptchaFragment)
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onImageCaptchaCloseUI(boolean isSuccess) {
        // Cancel is reported no matter what isSuccess is.
        if (mLoginStateListener != null && !loginStateProcessed) {
            mLoginStateListener.onLoginCancel();
            loginStateProcessed = true;
        }
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    public void onShowMobileCaptchaInput() {
        Bundle bundle = new Bundle();
        bundle.putInt("light_login_show_type", 1);
        bundle.putString("light_login_reminderString", mRemindString);
        // Reuses the fragment instance built in onCreate and replaces its arguments before
        // swapping it back in.
        lightLoginFragment.setArguments(bundle);
        lightLoginFragment.setPresenter(mPresenter);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.mobile_register_fragment_slide_in_right,
                        R.anim.mobile_register_fragment_slide_out_left,
                        R.anim.mobile_register_fragment_slide_in_left,
                        R.anim.mobile_register_fragment_slide_out_right)
                .replace(R.id.login_area, lightLoginFragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onCloseLoginUI(boolean isSuccess) {
        if (isSuccess) {
            if (mLoginStateListener != null && !loginStateProcessed) {
                // A success report carries no result object.
                mLoginStateListener.onLoginSuccess(null);
                loginStateProcessed = true;
            }
        } else {
            if (mLoginStateListener != null && !loginStateProcessed) {
                mLoginStateListener.onLoginCancel();
                loginStateProcessed = true;
            }
        }
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    public void onShowImageCaptcha(@Nullable String mobile) {
        Bundle bundle = new Bundle();
        bundle.putString("lastMobile", mobile);
        bundle.putInt("function_type", 1);
        imageCaptchaFragment.setArguments(bundle);
        imageCaptchaFragment.setPresenter(mPresenter);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.mobile_register_fragment_slide_in_right,
                        R.anim.mobile_register_fragment_slide_out_left,
                        R.anim.mobile_register_fragment_slide_in_left,
                        R.anim.mobile_register_fragment_slide_out_right)
                .replace(R.id.login_area, imageCaptchaFragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if (mLoginStateListener != null && !loginStateProcessed) {
            mLoginStateListener.onLoginCancel();
            loginStateProcessed = true;
        }
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A receiver that returns true has consumed the result, and the presenter never sees it.
        if (shareCallbackReceiver != null && shareCallbackReceiver.onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        mPresenter.onActivityForResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.shareCallbackReceiver = null;
        // Clearing the static reference stops it from holding the listener after this screen is
        // gone.
        if (mLoginStateListener != null) {
            mLoginStateListener = null;
        }
        // Resets the once-only guard.
        loginStateProcessed = false;
        mPresenter.onDestroy();
    }

    @Override
    public void startActivity(Intent intent) {
        // A true result from the presenter means it handled the launch itself. A null presenter,
        // before onCreate has run, falls back to the normal launch.
        if (mPresenter == null || !mPresenter.startActivity(this, intent)) {
            super.startActivity(intent);
        }
    }

    @Override
    public void setReceiver(IOnActivityResultReceiver receiver) {
        // Whatever component registers here gets the first look at every activity result, until
        // onDestroy clears it.
        this.shareCallbackReceiver = receiver;
    }
}

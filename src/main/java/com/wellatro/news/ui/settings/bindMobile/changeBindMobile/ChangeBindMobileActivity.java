/*
 * Hosts the two-step flow for changing the bound mobile number. Step 1 is added when the activity
 * is created; when it reports success with a non-empty new number and image captcha, step 2
 * replaces it on the back stack with slide animations. While step 2 is showing, both the back key
 * and the toolbar back return to step 1. Leaving from step 1, or step 2 calling
 * onBindMobileStep2Finish, reports the result to the static listener and finishes with a
 * slide-out.
 */
package com.wellatro.news.ui.settings.bindMobile.changeBindMobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.account.R;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.settings.bindMobile.Bean.ChangeBindMobileInfo;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;

public class ChangeBindMobileActivity extends HipuBaseAppCompatActivity implements ChangeBindMobileStep1Fragment.OnChangeBindMobileStep1Listener, ChangeBindMobileStep2Fragment.OnBindMobileStep2FinishListener {
    private static final String CHANGE_MOBILE = "更换手机号";

    /**
     * Static, so it is shared by every instance; it is cleared in onDestroy and null-checked
     * before each call.
     */
    private static OnBindStateListener mBindStateListener;
    public static void launch(Activity activity) {
        // Nothing starts when the caller is null or already finishing.
        if(activity!=null && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, ChangeBindMobileActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_fragment_activity_layout);

        setToolbarTitleText(CHANGE_MOBILE);

        ChangeBindMobileStep1Fragment step1Fragment = ChangeBindMobileStep1Fragment.create(this);
        // commitNowAllowingStateLoss adds step 1 at once, so it is present before onCreate
        // returns.
        getSupportFragmentManager().beginTransaction().add(R.id.container, step1Fragment).commitNowAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // In step 2 the back key returns to step 1, as the toolbar back does.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        realOnBackPressed();
    }

    /**
     * Ends the flow as cancelled.
     */
    private void realOnBackPressed() {
        super.onBackPressed();
        // Backing out from step 1 is reported as a cancel.
        onBindMobileStep2Finish(false);
    }

    @Override
    public void onBack(View view) {
        // With step 2 on the back stack the toolbar back pops to step 1; otherwise it behaves like
        // the back key.
        if (getSupportFragmentManager().getBackStackEntryCount()>0) {
            getSupportFragmentManager().popBackStack();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBindMobileStep2Finish(boolean success) {
        if (success) {
            if (mBindStateListener != null) {
                mBindStateListener.onBindSuccess();
            }
        } else{
            if (mBindStateListener != null) {
                mBindStateListener.onBindCancel();
            }
        }
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
    }

    @Override
    public void onChangeBindMobileStep1Success(ChangeBindMobileInfo changeBindMobileInfo) {
        // Incomplete info is ignored, leaving the user on step 1.
        if (changeBindMobileInfo==null || TextUtils.isEmpty(changeBindMobileInfo.getNewMobileNumber()) || TextUtils.isEmpty(changeBindMobileInfo.getImageCaptcha())) {
            return;
        }
        ChangeBindMobileStep2Fragment step2Fragment = ChangeBindMobileStep2Fragment.create(changeBindMobileInfo, this);
        try {
            // addToBackStack makes the back stack count 1 during step 2, which both back handlers
            // check; an IllegalStateException from commit is caught, in which case step 2 is not
            // shown.
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.mobile_register_fragment_slide_in_right, R.anim.mobile_register_fragment_slide_out_left, R.anim.mobile_register_fragment_slide_in_left, R.anim.mobile_register_fragment_slide_out_right).replace(R.id.container, step2Fragment).addToBackStack(null).commit();
        }catch (IllegalStateException ex) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field stops it from holding a listener after this activity is gone.
        mBindStateListener = null;
    }

    @Override
    public int getPageEnumId() {
        return 111;
    }
}

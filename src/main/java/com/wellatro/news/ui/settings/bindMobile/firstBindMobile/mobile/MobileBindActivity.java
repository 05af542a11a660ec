/*
 * Runs the two-step mobile binding flow and reports its outcome to the caller. A launch method
 * stores the caller's listener in a static field, and onCreate shows step 1 in R.id.container.
 * When step 1 succeeds, the activity replaces it with step 2 on the back stack. Back navigation
 * from step 1, after an optional quit dialog, and the end of step 2 both pass through
 * onBindMobileFinish. onDestroy clears the static listener only when the finishing instance still
 * owns it.
 */
package com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import com.wellatro.account.R;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.guide.richmanrace.QuitLoginDialog;
import com.wellatro.news.ui.settings.bindMobile.Bean.BindMobileInfo;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindMobileFinishListener;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;
import com.wellatro.report.Report;

/**
 * Hosts the two-step mobile binding flow. Step 1 collects the number and image captcha, and on
 * success step 2 replaces it in R.id.container. Every exit reaches onBindMobileFinish, which
 * reports to the static listener and finishes.
 */
public class MobileBindActivity extends HipuBaseAppCompatActivity implements MobileBindStep1Fragment.OnBindMobileStep1Listener, OnBindMobileFinishListener {

    /**
     * Toolbar title, set in onCreate.
     */
    private static final String BINDING_MOBILE = "绑定手机号";

    private boolean mNeedRealName;

    /**
     * Read from the "bind_mobile_by_richman_race_deeplink" extra. Neither launch method here puts
     * that extra, so it is false for them. When true, back at step 1 asks for confirmation before
     * leaving.
     */
    private boolean mByRichmanRaceDeeplink;

    /**
     * Static because an Intent cannot carry a listener object. It is set at launch and cleared by
     * onDestroy when the instance that took it finishes, so a later launch replaces an earlier
     * listener.
     */
    private static OnBindStateListener mBindStateListener;

    /**
     * Copy of the static listener taken in onCreate. onDestroy compares it with the static field
     * so that it clears only a listener this instance received.
     */
    private OnBindStateListener mOwnBindStateListener;

    /**
     * Set from the "vcode" extra. launchWithListener passes an empty string, and launch puts no
     * extra, so the field is null in that case.
     */
    public String mVcode;

    /**
     * Starts the flow without extras or a listener, and leaves the static listener as it is.
     * onCreate then reads needRealName as false.
     */
    public static void launch(Activity activity) {
        if(activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, MobileBindActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same as launchWithVcode with an empty vcode.
     */
    public static void launchWithListener(Activity activity, boolean needRealName, OnBindStateListener listener) {
        launchWithVcode(activity, "", needRealName, listener);
    }

    public static void launchWithVcode(Activity activity, String vcode, boolean needRealName, OnBindStateListener listener) {
        if(activity == null || activity.isFinishing()) {
            return;
        }
        // Assigned before startActivity so that the new instance's onCreate can copy it into
        // mOwnBindStateListener.
        mBindStateListener = listener;

        Intent intent = new Intent(activity, MobileBindActivity.class);
        intent.putExtra("vcode", vcode);
        intent.putExtra("need_real_name_when_publish_something", needRealName);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOwnBindStateListener = mBindStateListener;
        setContentView(R.layout.mobile_fragment_activity_layout);
        Intent intent = getIntent();
        boolean needRealName = false;
        if (intent != null) {
            needRealName = intent.getBooleanExtra("need_real_name_when_publish_something", false);
            mVcode = intent.getStringExtra("vcode");
            mByRichmanRaceDeeplink =
                    intent.getBooleanExtra("bind_mobile_by_richman_race_deeplink", false);
        }
        setToolbarTitleText(BINDING_MOBILE);

        MobileBindStep1Fragment capchaFragment = MobileBindStep1Fragment.create(needRealName);
        capchaFragment.setGetBindMobileListener(this);

        // commitNow puts step 1 in the container before onCreate returns. It is not added to the
        // back stack, so a back stack count of 0 means step 1 is showing.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, capchaFragment).commitNowAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // In step 2 the back key returns to step 1, as the toolbar back does.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        // Only reached at step 1, where leaving would cancel the binding.
        if (mByRichmanRaceDeeplink) {
            // Dim the screen while the quit dialog is shown
            if (decorView instanceof ViewGroup) {
                ViewGroup parentView = ((ViewGroup) decorView);
                View v = new View(this);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                v.setBackgroundColor(getResources().getColor(R.color.black_cc000000));
                // The tag lets the dialog callback find this overlay and remove it.
                v.setTag("quit_login_dlg_tag");
                // Added at the last index so the overlay draws above the existing children.
                parentView.addView(v, parentView.getChildCount(), layoutParams);
            }
            new QuitLoginDialog(this, true,
                    new QuitLoginDialog.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(boolean quit) {
                            // The overlay is removed before acting on either choice.
                            if (decorView instanceof ViewManager) {
                                ViewManager viewManager = ((ViewManager) decorView);

                                View v = decorView.findViewWithTag("quit_login_dlg_tag");
                                if (v != null) {
                                    viewManager.removeView(v);
                                }
                            }

                            // Both choices submit report 1904 for this page. Only the card id
                            // differs, so quitting and staying can be told apart.
                            if (quit) {
                                realOnBackPressed();
                                new Report.Builder(1904)
                                        .page(getPageEnumId())
                                        .card(1012)
                                        .submit();
                            } else {
                                new Report.Builder(1904)
                                        .page(getPageEnumId())
                                        .card(1011)
                                        .submit();
                            }
                        }
                    })
                    .show();
        } else {
            realOnBackPressed();
        }
    }

    /**
     * Goes straight to the framework back handling, skipping the dialog, and then reports a cancel
     * and finishes.
     */
    private void realOnBackPressed() {
        super.onBackPressed();
        onBindMobileFinish(false);
    }

    /**
     * Toolbar back. In step 2 it pops the back stack directly; in step 1 it takes the same path as
     * the hardware back key, including the quit dialog.
     */
    @Override
    public void onBack(View v) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            onBackPressed();
        }
    }

    /**
     * Called by realOnBackPressed with false, and by step 2, which gets this activity as its
     * listener. It notifies the static listener, not mOwnBindStateListener, then finishes with a
     * slide-out-right exit.
     */
    @Override
    public void onBindMobileFinish(boolean isSuccess) {
        if(isSuccess) {
            if(mBindStateListener != null) {
                mBindStateListener.onBindSuccess();
            }
        } else {
            if(mBindStateListener != null) {
                mBindStateListener.onBindCancel();
            }
        }
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
    }

    @Override
    public void onBindMobileStep1Success(BindMobileInfo bindMobileInfo) {
        // A missing or empty number leaves the user on step 1.
        if(bindMobileInfo == null || TextUtils.isEmpty(bindMobileInfo.getMobileNumber())) {
            return;
        }

        MobileBindStep2Fragment fragment = MobileBindStep2Fragment.create(bindMobileInfo);
        fragment.setOnRegisterInfoListener(this);
        try {
            // The four animations are enter, exit, pop-enter and pop-exit. addToBackStack makes
            // back return to step 1. If commit throws IllegalStateException, the exception is
            // dropped and step 1 stays shown.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.mobile_register_fragment_slide_in_right,
                            R.anim.mobile_register_fragment_slide_out_left,
                            R.anim.mobile_register_fragment_slide_in_left,
                            R.anim.mobile_register_fragment_slide_out_right)
                    .replace(R.id.container, fragment)
                    .addToBackStack(null)
                    .commit();
        } catch (IllegalStateException e) {}
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference when the flow ends, so the listener does not outlive it.
        if (isFinishing() && mBindStateListener == mOwnBindStateListener) {
            mBindStateListener = null;
        }
    }

    @Override
    public int getPageEnumId() {
        // Page id attached to the reports submitted from the quit dialog.
        return 111;
    }
}

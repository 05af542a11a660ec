/*
 * Hosts a mobile-number binding flow whose steps swap in and out of one container (login_area). It
 * starts with LightMobileBindStep1Fragment. On success it moves to LightMobileBindStep2Fragment.
 * If the number belongs to another account, it shows LightMobileBindTipFragment instead, which can
 * continue to step 2 or fall back to a fresh step 1. Callers start it through LaunchBuilder, which
 * stores the result listener in a static field before starting the activity. Each instance copies
 * that listener in onCreate and clears the static one on a real finish only if it still holds its
 * own copy. Any finish reports success or cancel to that listener, and back reports cancel.
 */
package com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.account.R;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.settings.bindMobile.Bean.BindMobileInfo;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.LightMobileBindBaseTipFragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindMobileFinishListener;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;
import com.wellatro.report.Report;

public class LightMobileBindActivity extends FragmentActivity implements LightMobileBindStep1Fragment.OnBindMobileStep1Listener,
        LightMobileBindBaseTipFragment.OnBindMobileTipListener, OnBindMobileFinishListener {

    /**
     * This field is shared by all instances. It is set in LaunchBuilder.apply and cleared in
     * onDestroy when the instance that took it finishes.
     */
    private static OnBindStateListener mBindStateListener;

    /**
     * The listener this instance saw at creation. onDestroy compares it with the static field so
     * that a newer launch's listener is not wiped. For example, if A launches with L1 and B then
     * launches with L2, A finishing later sees L2 != L1 and leaves L2 in place.
     */
    private OnBindStateListener mOwnBindStateListener;

    /**
     * The time of the last accepted launch, shared by every builder. Starting at 0 means the first
     * launch always passes, because now - 0 is far above 500.
     */
    private static long lastAuthTime = 0;

    /**
     * Read from the intent extra and passed unchanged to every step fragment and report.
     */
    private String requestPosition;

    public static void launchNormalBindMobile(Activity activity, @NonNull NormalLoginPosition requestPosition,
                                              OnBindStateListener listener) {
        // Shorthand for a builder with a listener; the same activity and finishing checks in apply
        // still hold.
        new LaunchBuilder(activity, requestPosition).bindListener(listener).apply();
    }

    /**
     * Collects launch parameters; nothing happens until apply is called.
     */
    public static class LaunchBuilder {
        public Context context;
        public NormalLoginPosition position;
        public OnBindStateListener listener;

        public LaunchBuilder(Context context, @NonNull NormalLoginPosition requestPosition) {
            // With a null context the fields stay null, so apply fails its instanceof check and
            // does nothing.
            if (context == null) {
                return;
            }
            this.context = context;
            position = requestPosition;
        }

        public LaunchBuilder bindListener(OnBindStateListener listener) {
            this.listener = listener;
            return this;
        }

        public void apply() {
            // Launches only from an Activity that is not finishing; any other context is ignored
            // silently and the listener is not stored.
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                long now = System.currentTimeMillis();
                // ignore launches repeated within 500 ms
                if (now - lastAuthTime < 500) {
                    return;
                }
                lastAuthTime = now;
                // Assigned before startActivity so the new instance's onCreate copies this
                // listener into mOwnBindStateListener.
                mBindStateListener = listener;
                Intent intent = new Intent(context, LightMobileBindActivity.class);
                // requestPosition must be non-null here; its getPosition() string is the extra
                // that onCreate reads back.
                intent.putExtra("request_position", position.getPosition());
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken first, so a later launch that overwrites the static field cannot change what this
        // instance considers its own.
        mOwnBindStateListener = mBindStateListener;
        setContentView(R.layout.light_login);
        Intent intent = getIntent();
        if (intent != null) {
            requestPosition = intent.getStringExtra("request_position");
        }
        // Submitted on every creation, including recreation after a configuration change.
        new Report.Builder(3001).page(111)
                .extraParams("startbindfrom", requestPosition)
                .submit();
        setFinishOnTouchOutside(false);
        // On recreation the fragment manager restores the current step itself, so adding step 1
        // again would stack a second fragment in the container.
        if (savedInstanceState != null) {
            return;
        }
        Fragment curFragment = LightMobileBindStep1Fragment.create(requestPosition,
                LightMobileBindActivity.this,
                LightMobileBindActivity.this);
        // commitNow places the fragment synchronously; allowing state loss keeps the commit from
        // throwing if state was already saved.
        getSupportFragmentManager().beginTransaction().
                add(R.id.login_area, curFragment).
                commitNowAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isFinishing is false during a configuration change, so the static listener survives for
        // the recreated instance.
        if (isFinishing() && mBindStateListener == mOwnBindStateListener) {
            mBindStateListener = null;
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        // A step restored from saved state comes back without the listeners that create() set.
        if (fragment instanceof LightMobileBindStep1Fragment) {
            ((LightMobileBindStep1Fragment) fragment).setOnBindMobileStep1Listener(this);
            ((LightMobileBindStep1Fragment) fragment).setOnBindMobileFinishListener(this);
        } else if (fragment instanceof LightMobileBindStep2Fragment) {
            ((LightMobileBindStep2Fragment) fragment).setOnBindMobileFinishListener(this);
        } else if (fragment instanceof LightMobileBindBaseTipFragment) {
            ((LightMobileBindBaseTipFragment) fragment).setOnBindMobileTipListener(this);
            ((LightMobileBindBaseTipFragment) fragment).setOnBindMobileFinishListener(this);
        }
    }

    @Override
    public void onMobileStep1Success(BindMobileInfo bindMobileInfo) {
        // A null info or an empty number leaves step 1 on screen with nothing changed.
        if (bindMobileInfo == null || TextUtils.isEmpty(bindMobileInfo.getMobileNumber())) {
            return;
        }
        Fragment fragment = LightMobileBindStep2Fragment.create(bindMobileInfo,
                LightMobileBindActivity.this, requestPosition);
        replaceFragment(fragment);
    }

    @Override
    public void onMobileStep1BindOtherAccount(BindMobileInfo bindMobileInfo) {
        // This activity is passed for both listener parameters.
        Fragment fragment = LightMobileBindTipFragment.create(bindMobileInfo, requestPosition,
                LightMobileBindActivity.this, this);
        replaceFragment(fragment);
    }

    @Override
    public void bindTipContinueBindNewMobile(BindMobileInfo bindMobileInfo) {
        Fragment fragment = LightMobileBindStep2Fragment.create(bindMobileInfo,
                LightMobileBindActivity.this, requestPosition);
        replaceFragment(fragment);
    }

    @Override
    public void bindTipGiveUpBindCurrentNewMobile() {
        // A new step 1 replaces the tip, so anything typed earlier is gone.
        Fragment fragment = LightMobileBindStep1Fragment.create(requestPosition,
                LightMobileBindActivity.this,
                this);
        replaceFragment(fragment);
    }

    @Override
    public void onBindMobileFinish(boolean success) {
        // The listener is notified before finish so it hears the outcome while this activity is
        // still alive.
        if (success) {
            if (mBindStateListener != null) {
                mBindStateListener.onBindSuccess();
            }
        } else {
            if (mBindStateListener != null) {
                mBindStateListener.onBindCancel();
            }
        }
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
    }


    @Override
    public void onBackPressed() {
        // The replace transactions never use the back stack, so super finishes the activity.
        // Cancel is then reported, without the slide-out transition used by onBindMobileFinish.
        super.onBackPressed();
        if (mBindStateListener != null) {
            mBindStateListener.onBindCancel();
        }
    }

    private void replaceFragment(Fragment fragment) {
        // Replace removes whichever step is in login_area, so only one step is ever attached to
        // the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.login_area, fragment).
                commitNowAllowingStateLoss();
    }

}

/*
 * Hosts the two-step password reset. It starts with MobileResetPasswdStep1Fragment, swaps in
 * MobileResetPasswdStep2Fragment on the back stack once step one reports a number, and finishes
 * with RESULT_OK or RESULT_CANCELED when step two reports back or the user backs out. Both
 * fragments reach it through the listener interfaces it implements.
 */
package com.wellatro.news.ui.settings;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.wellatro.account.R;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.report.ReportProxy;

public class MobileResetPasswordActivity extends HipuBaseAppCompatActivity
        implements MobileResetPasswdStep1Fragment.OnGetUserMobile,
        MobileResetPasswdStep2Fragment.OnChangePasswordListener {
    private final String TAG = MobileResetPasswordActivity.class.getSimpleName();

    /**
     * Drops a leading "86" before passing the number on, so "8612345" becomes "12345"; does
     * nothing if the activity is null or finishing.
     */
    public static void launch(Activity activity, String lastMobile) {
        if (activity != null && !activity.isFinishing()) {
            Intent resetPasswordIntent = new Intent(activity, MobileResetPasswordActivity.class);
            if (lastMobile.startsWith("86")) {
                lastMobile = lastMobile.substring(2);
            }

            resetPasswordIntent.putExtra("lastMobile", lastMobile);
            activity.startActivity(resetPasswordIntent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_fragment_activity_layout);

        setToolbarTitleText(this.getString(R.string.reset_password));

        Intent intent = getIntent();
        // With no intent or an empty extra, step one is created without arguments.
        String lastMobile = intent == null ? null : intent.getStringExtra("lastMobile");
        Fragment fragment = new MobileResetPasswdStep1Fragment();
        if (!TextUtils.isEmpty(lastMobile)) {
            Bundle args = new Bundle();
            args.putString(MobileResetPasswdStep1Fragment.KEY_MOBILE, lastMobile);
            fragment.setArguments(args);
        }

        // Committed immediately with state loss allowed; an IllegalStateException from the
        // transaction is swallowed.
        try {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commitNowAllowingStateLoss();
        } catch (IllegalStateException e) {
            // ignore
        }
    }

    @Override
    public void onBack(View v) {
        ContentValues params = new ContentValues();
        // Step two is added with addToBackStack in onGetUserMobile, so a non-empty back stack pops
        // back to step one and logs "reset_f2"; otherwise the whole flow ends as cancelled and
        // logs "reset_f1".
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            params.put("from", "reset_f2");
            ReportProxy.logEvent(this, "mbRegResetBack", TAG, params);

        } else {
            onChangePassword(false, null);
            params.put("from", "reset_f1");
            ReportProxy.logEvent(this, "mbRegResetBack", TAG, params);
        }
    }

    @Override
    public void onChangePassword(boolean success, String userName) {
        // Finishes in both cases; only the result code tells the caller whether the reset
        // succeeded, and userName is not used.
        if (success) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
    }

    @Override
    public void onGetUserMobile(boolean success, String userName) {
        if (success) {
            // The number from step one becomes step two's KEY_MOBILE argument, and addToBackStack
            // lets onBack return to step one.
            Fragment fragment = new MobileResetPasswdStep2Fragment();
            Bundle args = new Bundle();
            args.putString(MobileResetPasswdStep2Fragment.KEY_MOBILE, userName);
            fragment.setArguments(args);
            try {
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                R.anim.mobile_register_fragment_slide_in_right,
                                R.anim.mobile_register_fragment_slide_out_left,
                                R.anim.mobile_register_fragment_slide_in_left,
                                R.anim.mobile_register_fragment_slide_out_right
                        )
                        .replace(R.id.container, fragment).addToBackStack(null).commit();
            } catch (IllegalStateException e) {
                //ignore
            }
        } else {
            // A failed first step ends the activity as cancelled.
            onChangePassword(false, null);
        }
    }
}

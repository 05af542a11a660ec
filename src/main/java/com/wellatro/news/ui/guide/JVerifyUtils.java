/*
 * Picks which of the app's own login screens to open when one-tap login cannot be used, and
 * destroys presenters with a null check. Both launch overloads test in the same order: cookie
 * position first, then a non-empty vCode, then the usingMobileLogin flag. Only the final
 * NormalLoginActivity branch of the second overload forwards its target.
 */
package com.wellatro.news.ui.guide;

import android.app.Activity;
import android.text.TextUtils;

import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileBindVerifyPresenter;

public class JVerifyUtils {
    /**
     * The cookie-position check comes first, so it wins even when a vCode or usingMobileLogin is
     * set. Example: a non-cookie position with an empty vCode and usingMobileLogin false lands on
     * NormalLoginActivity.launchActivityWithListener.
     */
    public static void launchYdLoginActivity(JVerifyLaunchLoginRequest request) {
        if (request == null || !request.isValid()) {
            return;
        }

        Activity activity = request.getActivity();
        NormalLoginPosition position = request.getPosition();

        // Case-insensitive match on the position name. This path passes false and does not forward
        // the listener.
        if (YdNormalLoginUtil.COOKIE_POSITION.equalsIgnoreCase(position.position)) {
            NormalLoginActivity.launch(
                    activity,
                    position,
                    false);
            return;
        }

        // A non-empty vCode opens NormalLoginActivity with the fixed "target_to_mobile" target,
        // ignoring usingMobileLogin.
        if (!TextUtils.isEmpty(request.getvCode()
        )) {
            NormalLoginActivity.launchWithVCode(
                    activity,
                    request.getvCode(),
                    request.getLoginStateListener(),
                    -1,
                    position,
                    "target_to_mobile"
            );
            return;
        }

        if (request.isUsingMobileLogin()
        ) {
            MobileLoginActivity.launchActivityWithListener(
                    activity,
                    request.getLoginStateListener(),
                    -1,
                    position);
        } else {
            NormalLoginActivity.launchActivityWithListener(
                    activity,
                    request.getLoginStateListener(),
                    -1,
                    position);
        }
    }

    /**
     * Same as the single-argument overload, except for the target. The target is used only in the
     * final NormalLoginActivity branch; the vCode branch still uses "target_to_mobile".
     */
    public static void launchYdLoginActivity(JVerifyLaunchLoginRequest request, String target) {
        if (request == null || !request.isValid()) {
            return;
        }

        Activity activity = request.getActivity();
        NormalLoginPosition position = request.getPosition();

        if (YdNormalLoginUtil.COOKIE_POSITION.equalsIgnoreCase(position.position)) {
            NormalLoginActivity.launch(
                    activity,
                    position,
                    false);
            return;
        }

        if (!TextUtils.isEmpty(request.getvCode()
        )) {
            NormalLoginActivity.launchWithVCode(
                    activity,
                    request.getvCode(),
                    request.getLoginStateListener(),
                    -1,
                    position,
                    "target_to_mobile"
            );
            return;
        }

        if (request.isUsingMobileLogin()
        ) {
            MobileLoginActivity.launchActivityWithListener(
                    activity,
                    request.getLoginStateListener(),
                    -1,
                    position);
        } else {
            NormalLoginActivity.launchActivityWithListener(
                    activity,
                    request.getLoginStateListener(),
                    -1,
                    position,
                    target);
        }
    }

    /**
     * The null check lets callers invoke this on every exit path without testing first.
     */
    public static void loginPresenterDestroy(LoginPresenter loginPresenter) {
        if (loginPresenter != null) {
            loginPresenter.onDestroy();
        }
    }

    /**
     * Same null-checked teardown for the bind presenter, which is called on every exit path of
     * onBindMobile.
     */
    public static void bindPresenterDestroy(MobileBindVerifyPresenter bindVerifyPresenter) {
        if (bindVerifyPresenter != null) {
            bindVerifyPresenter.destroy();
        }
    }
}

/*
 * Holds the inputs for one one-tap login attempt, built through Builder: the activity and
 * position, an optional state listener, whether the fallback uses mobile login, an optional vCode
 * and a description string. The fields are final and set only from the builder. isValid decides
 * whether the helpers act on a request at all.
 */
package com.wellatro.news.ui.guide;

import android.app.Activity;

import io.reactivex.annotations.NonNull;

public class JVerifyLaunchLoginRequest {

    public final Activity activity;
    public final NormalLoginPosition position;
    public final OnLoginStateListener loginStateListener;
    public final boolean usingMobileLogin;
    public final String vCode;
    public final String excitationLoginDes;


    private JVerifyLaunchLoginRequest(Builder builder) {
        activity = builder.activity;
        position = builder.position;
        loginStateListener = builder.loginStateListener;
        usingMobileLogin = builder.usingMobileLogin;
        vCode = builder.vCode;
        excitationLoginDes = builder.excitationLoginDes;
    }

    public Activity getActivity() {
        return activity;
    }

    public NormalLoginPosition getPosition() {
        return position;
    }

    public OnLoginStateListener getLoginStateListener() {
        return loginStateListener;
    }

    public boolean isUsingMobileLogin() {
        return usingMobileLogin;
    }

    public String getvCode() {
        return vCode;
    }

    /**
     * Returns false for a null or finishing activity or a null position. In that case login,
     * authAndLogin and both JVerifyUtils launchers return without doing anything.
     */
    public boolean isValid() {
        return activity != null && !activity.isFinishing() && position != null;
    }

    public static final class Builder {
        public Activity activity;
        public NormalLoginPosition position;
        public OnLoginStateListener loginStateListener;
        public boolean usingMobileLogin;
        public String vCode;
        public String excitationLoginDes;


        /**
         * Only the activity and position are passed here. The listener and vCode default to null,
         * and usingMobileLogin defaults to false.
         */
        public Builder(@NonNull Activity context, @NonNull NormalLoginPosition position) {
            this.activity = context;
            this.position = position;
        }

        public Builder loginStateListener(OnLoginStateListener val) {
            loginStateListener = val;
            return this;
        }


        public Builder usingMobileLogin(boolean val) {
            usingMobileLogin = val;
            return this;
        }

        public Builder vCode(String vCode) {
            this.vCode = vCode;
            return this;
        }

        /**
         * Copies the builder's current values, so later builder changes do not affect a request
         * that was already built.
         */
        public JVerifyLaunchLoginRequest build() {
            return new JVerifyLaunchLoginRequest(this);
        }

    }
}

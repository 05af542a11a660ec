/*
 * Parameter object for launching a bind flow from an Activity, carrying the calling Activity, the
 * NormalLoginPosition and an optional OnBindStateListener. The Builder takes the activity and
 * position as required arguments and the listener through an optional chained setter; isValid()
 * lets callers check the request before using it.
 */
package com.wellatro.news.ui.settings.bindMobile.Bean.jg;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;

public class JVerifyLaunchBindRequest {
    public Activity activity;
    public NormalLoginPosition position;

    public OnBindStateListener loginStateListener;

    private JVerifyLaunchBindRequest(Builder builder) {
        activity = builder.activity;
        position = builder.position;
        loginStateListener = builder.loginStateListener;
    }

    public static final class Builder {
        public Activity activity;
        public NormalLoginPosition position;

        public OnBindStateListener loginStateListener;

        public Builder(@NonNull Activity activity, @NonNull NormalLoginPosition position) {
            this.activity = activity;
            this.position = position;
        }

        public Builder loginStateListener(OnBindStateListener val) {
            loginStateListener = val;
            return this;
        }

        public JVerifyLaunchBindRequest build() {
            return new JVerifyLaunchBindRequest(this);
        }
    }

    /**
     * Evaluated at call time against the public, mutable fields, so it turns false once the
     * activity starts finishing; the listener is not checked and may be null.
     */
    public boolean isValid() {
        return activity != null && !activity.isFinishing() && position != null;
    }

    /**
     * 调用者Activity
     */
    public Activity getActivity() {
        return activity;
    }

    public NormalLoginPosition getPosition() {
        return position;
    }

    public OnBindStateListener getLoginStateListener() {
        return loginStateListener;
    }
}

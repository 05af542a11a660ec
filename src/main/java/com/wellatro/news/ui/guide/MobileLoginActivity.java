package com.wellatro.news.ui.guide;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The phone number login: the login screen opened on its mobile tab, with the listener that is
 * told how the login ended.
 */
public class MobileLoginActivity extends NormalLoginActivity {

    public static void launchActivityWithListener(Context context, OnLoginStateListener listener, int requestCode,
                                                  @NonNull NormalLoginPosition requestPosition) {
        launchWithVCode(context, null, listener, requestCode, requestPosition, TargetToMobile);
    }
}

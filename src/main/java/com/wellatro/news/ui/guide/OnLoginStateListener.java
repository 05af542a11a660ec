package com.wellatro.news.ui.guide;

import android.content.Intent;

/**
 * Told how a login screen ended: logged in (with the result data of the screen) or cancelled.
 */
public interface OnLoginStateListener {
    void onLoginSuccess(Intent data);

    void onLoginCancel();
}

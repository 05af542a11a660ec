package com.wellatro.news.ui.guide.normalloginway;

/**
 * Told when the user taps a login button of a login form.
 */
public interface OnLoginClickListener {
    void onLoginClick();
}

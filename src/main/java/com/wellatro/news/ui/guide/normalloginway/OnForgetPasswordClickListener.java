package com.wellatro.news.ui.guide.normalloginway;

/**
 * Told when the user asks to reset the password, with the mobile number or email address typed
 * in the form.
 */
public interface OnForgetPasswordClickListener {
    void onForgetPasswordClick(String mobileOrEmail);
}

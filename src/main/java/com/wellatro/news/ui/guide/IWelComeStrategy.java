/*
 * Callbacks a welcome screen supplies for account creation: status and progress display, splash
 * and home-screen checks, and create-account results.
 */
package com.wellatro.news.ui.guide;

public interface IWelComeStrategy {
    void showLoginState(String msg, boolean is_progress);

    boolean canShowSplashScreen();

    boolean canLaunchHomeScreen();

    void showProgress(boolean bShow);

    String tryManyTimesFailMsg();

    void onCreateAccountSuccess();

    void onCreateAccountFailed(String msg);
}

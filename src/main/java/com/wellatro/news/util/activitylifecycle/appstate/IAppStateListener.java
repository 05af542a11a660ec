package com.wellatro.news.util.activitylifecycle.appstate;

/** Told when the app starts, comes to the foreground and goes to the background. */
public interface IAppStateListener {
    void onAppStart();

    void onAppForeground();

    void onAppBackground();
}

/*
 * Defines the hook a host module supplies through CommonModule: provideListener returns the
 * listener that the base activity fetches in onCreate and consults for theme, swipe-back, push and
 * deep-link checks, group ids, enter-page reporting and destroy.
 */
package com.wellatro.news.ui;

import android.os.Bundle;

public interface HipuBaseAppCompatActivityListenerProvider {
    HipuBaseAppCompatActivityListener provideListener();

    interface HipuBaseAppCompatActivityListener {
        /**
         * Called before the activity's super.onCreate.
         */
        void onCreateBeforeSuper(HipuBaseAppCompatActivity activity, Bundle savedInstanceState);
        void reportEnterPage(HipuBaseAppCompatActivity activity);
        boolean allowSwipeBack(HipuBaseAppCompatActivity activity);
        boolean shouldForbidSwipeBack(HipuBaseAppCompatActivity activity);
        int getCurrentTheme(HipuBaseAppCompatActivity activity, boolean isNightMode);
        void onDestroy(HipuBaseAppCompatActivity activity);
        boolean isPush(HipuBaseAppCompatActivity activity);
        boolean isDeepLink(HipuBaseAppCompatActivity activity);
        String getCurrentGroupId();
        String getCurrentGroupFromId();
    }
}

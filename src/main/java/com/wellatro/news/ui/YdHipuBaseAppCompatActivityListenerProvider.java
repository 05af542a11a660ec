package com.wellatro.news.ui;

import android.os.Bundle;

import com.jalrelia.wellatro.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.report.protoc.ActionMethod;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

/**
 * The app's delegate for HipuBaseAppCompatActivity: where a screen was opened from (the
 * "source_type" extra: 11 a push, 34 a deep link), its theme, swipe back, the page exposure report,
 * and the group the home screen shows.
 */
public class YdHipuBaseAppCompatActivityListenerProvider implements HipuBaseAppCompatActivityListenerProvider {

    private static final int SOURCE_PUSH = 11;
    private static final int SOURCE_DEEPLINK = 34;

    @Override
    public HipuBaseAppCompatActivityListener provideListener() {
        return new HipuBaseAppCompatActivityListener() {
            @Override
            public void onCreateBeforeSuper(HipuBaseAppCompatActivity activity, Bundle savedInstanceState) {
                if (activity.getIntent() != null) {
                    activity.mSourceType = activity.getIntent().getIntExtra("source_type", activity.mSourceType);
                }
            }

            @Override
            public void reportEnterPage(HipuBaseAppCompatActivity activity) {
                if (activity.getPageEnumId() != 0) {
                    new Report.Builder(ActionMethod.EXPOSE_PAGE).page(activity.getPageEnumId()).submit();
                }
            }

            @Override
            public boolean allowSwipeBack(HipuBaseAppCompatActivity activity) {
                return !activity.isTaskRoot();
            }

            /** A screen opened from a push or a deep link is the way into the app: no swipe back. */
            @Override
            public boolean shouldForbidSwipeBack(HipuBaseAppCompatActivity activity) {
                return isPush(activity) || isDeepLink(activity);
            }

            @Override
            public int getCurrentTheme(HipuBaseAppCompatActivity activity, boolean isNightMode) {
                return isNightMode ? R.style.WellatroThemeBase_Transparent_Night : R.style.WellatroThemeBase_Transparent_Day;
            }

            /** Logs how long the screen was open, beside the "enterPage" event. */
            @Override
            public void onDestroy(HipuBaseAppCompatActivity activity) {
                ReportProxy.logEvent(activity, "leavePage", (int) (System.currentTimeMillis() - activity.pageStartTime));
            }

            @Override
            public boolean isPush(HipuBaseAppCompatActivity activity) {
                return activity.mSourceType == SOURCE_PUSH;
            }

            @Override
            public boolean isDeepLink(HipuBaseAppCompatActivity activity) {
                return activity.mSourceType == SOURCE_DEEPLINK;
            }

            @Override
            public String getCurrentGroupId() {
                return CommonBusinessModule.getInstance().currentGroupId;
            }

            @Override
            public String getCurrentGroupFromId() {
                return CommonBusinessModule.getInstance().currentGroupFromId;
            }
        };
    }
}

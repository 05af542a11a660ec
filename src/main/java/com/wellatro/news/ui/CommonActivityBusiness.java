/*
 * Runs the app-wide work tied to one activity's lifecycle. On create it turns on foreground
 * reporting and notifies the splash monitor and the push delegate. On resume it notifies the
 * splash, push-popup and report trackers. On pause it notifies the splash monitor and, unless a
 * network warning must be shown, the report proxy. Instances are created and driven per activity
 * by CommonActivityBusinessLifecycleManager.
 */
package com.wellatro.news.ui;

import android.app.Activity;
import android.os.Bundle;

import com.wellatro.ad.util.SplashMonitor;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.push.popup.PushPopupMonitor;
import com.wellatro.news.push.umeng.UmengPushDelegate;
import com.wellatro.news.util.activitylifecycle.SimpleLifeCycleCallbacks;
import com.wellatro.report.ReportProxy;

/**
 * Do some common business, such as initializing third-party SDKs.
 */

public class CommonActivityBusiness extends SimpleLifeCycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ReportProxy.setReportUmengIfForground(true);

        SplashMonitor.getInstance().onCreate(activity);
        UmengPushDelegate.getInstance(activity.getApplicationContext()).onAppStart(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        SplashMonitor.getInstance().onResume(activity);
        PushPopupMonitor.getInstance().onResume(activity);
        ReportProxy.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        SplashMonitor.getInstance().onPause(activity);
        if (!CommonBusinessModule.getInstance().needShowNetworkWarning()) {
            ReportProxy.onPause(activity);
        }
    }
}

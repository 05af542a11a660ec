/*
 * Hooks activity lifecycle events to push-launch handling and action tracking. On create it
 * enables tracking sends, handles a push launch and initialises the push delegate with the
 * activity. On resume it checks the session timeout, notifies the push popup monitor and reports
 * the resume. On pause it records the pause time and reports the pause, the report being sent only
 * outside release mode.
 */
package unnamed;

import com.wellatro.news.push.popup.PushPopupMonitor;
import com.wellatro.news.util.activitylifecycle.SimpleLifeCycleCallbacks;

import android.app.Activity;
import android.os.Bundle;

public class AppLifecycleCallbacks extends SimpleLifeCycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActionTracker.setSendEnabled(true);

        PushLaunchManager.getInstance().handlePushLaunch(activity);

        PushDelegate.getInstance(activity.getApplicationContext()).init(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PushLaunchManager.getInstance().checkSessionTimeout(activity);
        PushPopupMonitor.getInstance().onResume(activity);

        ActionTracker.reportResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PushLaunchManager.getInstance().recordPauseTime(activity);

        if (!CommonModule.getInstance().isReleaseMode()) {
            ActionTracker.reportPause(activity);
        }
    }
}

/*
 * Singleton that counts down 5 seconds, ticking each second with ticks unused. On finish it
 * launches the home tab on the current activity and logs an auto-back event carrying the push pid.
 * The enabled flag starts from the group config msgAutoSwitch being "1", and setPushMeta can only
 * clear it. Start, restart and stop do nothing while it is false.
 */
package unnamed;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;

public class PushHomeTimer {
    public static volatile PushHomeTimer instance;
    public boolean   enabled;
    public PushMeta  pushMeta;
    public HomeTabTimer timer;

    public PushHomeTimer(boolean enable) {
        enabled = enable;
    }

    public static PushHomeTimer getInstance() {
        if (instance == null) {
            synchronized (PushHomeTimer.class) {
                if (instance == null) {
                    // Double-checked locking; the volatile field makes the fully constructed
                    // instance visible to other threads.
                    instance = new PushHomeTimer(TextUtils.equals(GroupConfigManager.getInstance().getConfig(FeatConfig.class).msgAutoSwitch, "1"));
                }
            }
        }
        return instance;
    }

    public void setPushMeta(PushMeta pushMeta) {
        this.pushMeta = pushMeta;
        // Stays true only if it already was, pushMeta is non-null and the experiment is on. One
        // call with null, for example, clears it for the life of the singleton.
        this.enabled = this.enabled && pushMeta!= null &&
                ExperimentManager.getInstance().getExperiment(PushAutoBackExperiment.class).isEnabled();
    }

    public void restartTimer() {
        if (enabled && timer != null) {
            timer.cancel();
            timer.start();
        }
    }


    public void startTimer() {
        if (enabled) {
            // Created on the first start and reused afterwards; stopTimer nulls it, so the next
            // start builds a new one.
            if (timer == null) {
                timer = new HomeTabTimer(5000, 1000);
            }
            timer.start();
        }
    }

    public void stopTimer() {
        if (enabled && timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public class HomeTabTimer extends CountDownTimer {
        public HomeTabTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Checked again at finish, so clearing enabled after the start suppresses both the
            // navigation and the log.
            if (!isEnabled()) {
                return;
            }

            Activity activity = AppLifecycleTracker2.getInstance().getCurrentActivity();
            if (activity != null) {
                NavibarHomeActivity.launchHomeTab(activity);
            }

            // Logged even when no activity is current.
            new ActionLogger.EventBuilder(801).setActionId(158).setActionSource("back_auto")
                    .addParam("PID", getPushMeta().pid).send();
        }
    }

    private boolean isEnabled() {
        return enabled;
    }

    private PushMeta getPushMeta() {
        return pushMeta;
    }
}

/*
 * Singleton that tracks push-driven launches and time spent in the background for splash-capable
 * activities. Calls are expected in the order recordPauseTime, when the activity is paused, then
 * handlePushLaunch or checkSessionTimeout when it comes back. The first stores the pause time and
 * clears pushLaunched. handlePushLaunch sets pushLaunched after opening the push splash.
 * checkSessionTimeout returns at once if no pause has been recorded or a push launch already
 * happened since the last pause.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.wellatro.ad.ui.splash.SplashActivity;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.message.PushMeta;

import java.util.ArrayList;
import java.util.List;

public final class PushLaunchManager {
    public static PushLaunchManager instance;
    /**
     * -1 means no pause has been recorded yet, which makes checkSessionTimeout return immediately.
     */
    public long backgroundTime = -1;
    public boolean pushLaunched;

    public static PushLaunchManager getInstance() {
        if (instance == null) {
            synchronized (PushLaunchManager.class) {
                if (instance == null) {
                    instance = new PushLaunchManager();
                }
            }
        }
        return instance;
    }

    public static PushMeta getPushMeta(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            try {
                // A missing extra gives null, and a cast or deserialization failure is swallowed,
                // so callers get null in every failing case.
                return (PushMeta) intent.getSerializableExtra("push_meta");
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static boolean isAccountEligible(HipuAccount account) {
        // The result depends only on DataCacheManager's account feature flag; the account
        // parameter is not read.
        return DataCacheManager.getInstance().hasAccountFeature();
    }

    public static void reportBlockReason(int reason) {
        List<String> list = new ArrayList<>();
        // Codes 1 to 3 become one label each. Any other code sends an empty list.
        switch (reason) {
            case 1:
                list.add("invalid");
                break;
            case 2:
                list.add("no_ad");
                break;
            case 3:
                list.add("other");
                break;
        }
        AdEventReporter.reportFail(list, String.valueOf(2));
    }

    public void handlePushLaunch(Activity activity) {
        Intent intent = activity.getIntent();

        // Only splash-compatible activities take part; any other activity leaves pushLaunched
        // unchanged.
        if (!(activity instanceof SplashCompatibleActivity)) {
            return;
        }

        String rid;
        PushMeta pushMeta;
        boolean accountEligible = isAccountEligible(DataCacheManager.getInstance().getAccount());
        pushMeta = getPushMeta(activity);

        // isValidPush checks for null first, so pushMeta.rid is read only for a non-null push with
        // rtype "news" and adCode 2.
        if (accountEligible && isValidPush(pushMeta)) {
            rid = pushMeta.rid;
            SplashActivity.launchSplashForPush(activity, rid);
            pushLaunched = true;
        }
    }

    public final boolean isValidPush(PushMeta pushMeta) {
        return pushMeta != null
                && TextUtils.equals(pushMeta.rtype, "news")
                && pushMeta.adCode == 2;
    }


    public void recordPauseTime(Activity activity) {
        backgroundTime = System.currentTimeMillis();
        // Clearing the flag lets a fresh timeout check run after the next resume.
        pushLaunched = false;
    }

    public void checkSessionTimeout(Activity activity) {
        if (!(activity instanceof SplashCompatibleActivity)
                || backgroundTime == -1
                || pushLaunched) {
            return;
        }

        // Integer seconds are compared with a strict greater-than. With a sessionTime of 5, 5999
        // ms gives 5 and does not report, while 6000 ms gives 6 and does.
        long timeInterval = System.currentTimeMillis() - backgroundTime;
        int sessionTime = AppConfig3.getInstance().getSessionTime();
        // A session time of 0 turns the check off.
        if (sessionTime == 0) {
            return;
        }

        if (timeInterval / 1000 > sessionTime) {
            String errMsg = "session time=" + sessionTime;
            reportBlockReason(LocalSplashCache.getFailReason(activity));
        }
    }
}

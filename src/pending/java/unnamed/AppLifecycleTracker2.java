/*
 * Tracks which activities are started and which one is resumed, turning activity lifecycle
 * callbacks into app-level start, foreground and background events for registered listeners. A
 * weak-reference list of started activities is the shared state: onActivityStarted adds to it and
 * onActivityStopped removes from it, and the list going from empty to non-empty or back decides
 * foreground or background. The first start after the main page was destroyed also fires an app
 * start, because appStarted is cleared when that page is destroyed. Each event goes first to
 * strongly held listeners and then to weakly held ones, pruning cleared weak references before
 * delivery.
 */
package unnamed;

import com.wellatro.news.util.activitylifecycle.SimpleLifeCycleCallbacks;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import wellatro.data.rawlog.online.nano.OnlinePushInfo;

public final class AppLifecycleTracker2 extends SimpleLifeCycleCallbacks {
    /**
     * Shared instance used by callers through getInstance; it is built at class load, so the
     * constructor's AppStatePrefs lookup runs then.
     */
    public static final AppLifecycleTracker2 INSTANCE = new AppLifecycleTracker2();

    public boolean appStarted;
    /**
     * Strongly held listeners; ArraySet ignores a second add of an equal listener, so each is
     * notified once per event.
     */
    public final Collection<AppLifecycleListener> listeners =
            new ArraySet<>();
    /**
     * Listeners held only weakly, so registering here does not keep them alive; cleared entries
     * stay until a prune pass removes them.
     */
    public final List<WeakReference<AppLifecycleListener>> weakListeners =
            new ArrayList<>();
    /**
     * One weak reference per start callback; an empty list after pruning means no activity is
     * visible, which isInBackground reports as background.
     */
    public final List<WeakReference<Activity>> startedActivities =
            new LinkedList<>();
    public final AppStatePrefs pageTracker;
    /**
     * Only the latest resumed activity, weakly held; onActivityPaused clears it.
     */
    public WeakReference<Activity> resumedActivity;

    public AppLifecycleTracker2() {
        pageTracker = AppStatePrefs.getInstance();
        // Registers the class simple name whose destruction ends an app session, which
        // onActivityDestroyed compares against.
        pageTracker.setMainPage("NavibarHomeActivity");
    }

    public static AppLifecycleTracker2 getInstance() {
        return INSTANCE;
    }

    @Nullable
    public Activity getCurrentActivity() {
        pruneStartedActivities(null);
        // Gives null when nothing is resumed or the resumed activity has already been collected.
        return resumedActivity != null ? resumedActivity.get() : null;
    }

    public boolean isInBackground() {
        pruneStartedActivities(null);
        return startedActivities.isEmpty();
    }

    public final void notifyAppStart() {
        for (AppLifecycleListener listener : listeners) {
            listener.onAppStart();
        }
        pruneWeakListeners();
        // Weak listeners get the event after all strong ones; entries cleared between pruning and
        // here are skipped by the null check.
        for (WeakReference<AppLifecycleListener> weakListener : weakListeners) {
            AppLifecycleListener listener = weakListener.get();
            if (listener != null) {
                listener.onAppStart();
            }
        }
    }

    public final void notifyAppBackground() {
        for (AppLifecycleListener listener : listeners) {
            listener.onAppBackground();
        }
        pruneWeakListeners();
        for (WeakReference<AppLifecycleListener> weakListener : weakListeners) {
            AppLifecycleListener listener = weakListener.get();
            if (listener != null) {
                listener.onAppBackground();
            }
        }
    }

    public final void notifyAppForeground() {
        for (AppLifecycleListener listener : listeners) {
            listener.onAppForeground();
        }
        pruneWeakListeners();
        for (WeakReference<AppLifecycleListener> weakListener : weakListeners) {
            AppLifecycleListener listener = weakListener.get();
            if (listener != null) {
                listener.onAppForeground();
            }
        }
    }

    public void addListener(AppLifecycleListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Deduplicates by equals against the still-live referents, so adding the same listener twice
     * keeps one entry; null is ignored.
     */
    public void addWeakListener(AppLifecycleListener listener) {
        if (listener == null) {
            return ;
        }

        pruneWeakListeners();
        for (WeakReference<AppLifecycleListener> weakListener : weakListeners) {
            if (listener.equals(weakListener.get())) {
                return ;
            }
        }

        weakListeners.add(new WeakReference<>(listener));
    }

    /**
     * Removes cleared references and every reference to skipActivity; passing null removes only
     * cleared ones. Iterating from the end keeps the indices of entries not yet visited valid
     * after each removal.
     */
    public final void pruneStartedActivities(Activity skipActivity) {
        for (int i = startedActivities.size() - 1; i >= 0; i--) {
            WeakReference<Activity> weakReference = startedActivities.get(i);
            Activity activity = weakReference.get();
            if (activity == null || activity == skipActivity) {
                startedActivities.remove(i);
            }
        }
    }

    /**
     * Walks backwards for the same reason as pruneStartedActivities, so removing index i never
     * shifts an unchecked entry.
     */
    public final void pruneWeakListeners() {
        for (int i = weakListeners.size() - 1; i >= 0; i--) {
            WeakReference<AppLifecycleListener> weakListener = weakListeners.get(i);
            AppLifecycleListener listener = weakListener.get();
            if (listener == null) {
                weakListeners.remove(i);
            }
        }
    }

    public void removeListener(AppLifecycleListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        // Push metadata read for this activity is logged once and then set to null, so a later
        // creation does not report the same push again.
        AppLifecycleTracker.getInstance().readPushMeta(activity);
        if (AppLifecycleTracker.getInstance().pushMeta != null) {
            OnlinePushInfo pushInfo = new OnlineLogBuilders.PushInfoBuilder().addTransInfo("transinfo",
                    new Gson().toJson(AppLifecycleTracker.getInstance().pushMeta)).build();
            OnlineLogBuilders.newBuilder(17).setPushInfo(pushInfo).commit();
            AppLifecycleTracker.getInstance().pushMeta = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying the main page ends the session; the next onActivityStarted then fires
        // notifyAppStart again.
        if (pageTracker.isMainPage(activity.getClass().getSimpleName())) {
            appStarted = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        // Only clears when the paused activity is the recorded one, so a late pause from an old
        // activity after a newer one resumed keeps the newer reference.
        if (activity == (resumedActivity != null ? resumedActivity.get() : null)) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        resumedActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        pruneStartedActivities(null);
        // Emptiness is checked before adding this activity; checking after the add would never see
        // the background-to-foreground transition.
        boolean wasInBackground = startedActivities.isEmpty();
        startedActivities.add(new WeakReference<>(activity));
        if (wasInBackground) {
            pageTracker.isAppEnded();
            AppLifecycleTracker.getInstance().readPushMeta(activity);
            pageTracker.setAppEnded(false);
            notifyAppForeground();
        }

        // Runs after the foreground notification, so on a cold start listeners get onAppForeground
        // before onAppStart.
        if (!appStarted) {
            appStarted = true;
            notifyAppStart();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Drops the stopped activity itself along with cleared references, so the emptiness check
        // reflects only activities still started.
        pruneStartedActivities(activity);
        if (startedActivities.isEmpty()) {
            pageTracker.setAppEnded(true);
            notifyAppBackground();
        }
    }
}

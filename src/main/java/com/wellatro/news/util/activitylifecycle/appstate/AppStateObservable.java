/*
 * Tracks which activities are started, to tell foreground from background, and which one is
 * resumed on top. It then sends app-level events to listeners. onActivityStarted and
 * onActivityStopped maintain activityRefs. When the list turns empty or non-empty, the end state
 * is saved through AppStatePrefs and notifyBackground or notifyForeground fires. The first start
 * also fires notifyAppStart, which can fire again only after the main page is destroyed. Listeners
 * live in a strong set and a weak list, and the strong set is always called first.
 */
package com.wellatro.news.util.activitylifecycle.appstate;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.google.gson.Gson;
import com.wellatro.news.util.activitylifecycle.SimpleLifeCycleCallbacks;
import com.wellatro.news.util.activitylifecycle.activitycounter.ActivityCounter;
import com.wellatro.report.OnlineReport;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import wellatro.data.rawlog.online.nano.OnlinePushInfo;

/**
 * App状态变化被观察者
 *
 */
public final class AppStateObservable extends SimpleLifeCycleCallbacks {
    public static final AppStateObservable INSTANCE = new AppStateObservable();

    /**
     * Strongly held listeners that stay until unregister is called; the set ignores a second add
     * of an equal listener.
     */
    public final Collection<IAppStateListener> appStateObservers;

    /**
     * 使用 WeakReference 持有 IAppStateListener, 防止内存泄露, 注意: 调用registerAsWeakReference方法
     */
    public final List<WeakReference<IAppStateListener>> weakRefListeners;

    /**
     * One weak entry per activity that has started and not yet stopped; an empty list means the
     * app is in the background.
     */
    public final List<WeakReference<Activity>> activityRefs;
    public WeakReference<Activity> topActivityRef;
    public final AppStatePrefs appStatePrefs;
    /**
     * Lets notifyAppStart fire on the first start only; it is reset when the main page activity is
     * destroyed.
     */
    public boolean hasStartSend;

    public static AppStateObservable getInstance() {
        return INSTANCE;
    }

    public AppStateObservable() {
        this.appStateObservers = new ArraySet<>();
        this.weakRefListeners = new ArrayList<>();
        this.activityRefs = new LinkedList<>();
        this.appStatePrefs = AppStatePrefs.getInstance();
        // The simple class name that onActivityDestroyed later checks through isMainPage.
        appStatePrefs.setAppMainPage("NavibarHomeActivity");
    }

    public void register(IAppStateListener listener) {
        if (listener != null) {
            appStateObservers.add(listener);
        }
    }

    public void unregister(IAppStateListener listener) {
        if (listener != null) {
            appStateObservers.remove(listener);
        }
    }

    /**
     * Holds the listener only weakly, so it drops out once collected, and an equal listener
     * already in the list is not added twice. A listener added through register as well receives
     * each event twice, once from each pool.
     */
    public void registerAsWeakReference(IAppStateListener listener) {
        if (listener == null) {
            return;
        }

        trimWeakReference();

        //是否已经持有该listener
        for (WeakReference<IAppStateListener> itemRef : weakRefListeners) {
            if (listener.equals(itemRef.get())) {
                return;
            }
        }

        weakRefListeners.add(new WeakReference<>(listener));
    }

    public final void trimWeakReference() {
        // Walks backwards so that removing index i does not shift entries still to be checked.
        for (int i = weakRefListeners.size() - 1; i >= 0; i--) {
            if (weakRefListeners.get(i).get() == null) {
                weakRefListeners.remove(i);
            }
        }
    }

    public boolean isBackground() {
        // Drops collected entries first, so an activity that was collected without reporting
        // onActivityStopped cannot keep the app in the foreground.
        trimList(null);
        return activityRefs.isEmpty();
    }

    @Nullable
    public Activity getTopActivity() {
        // Null when no activity has resumed, the top one has since paused, or it has been
        // collected.
        trimList(null);
        WeakReference<Activity> ref = topActivityRef;

        return ref != null ? ref.get() : null;
    }

    /**
     * Removes entries whose activity was collected or is the very same instance as trimActivity;
     * passing null drops only collected ones.
     */
    public final void trimList(Activity trimActivity) {
        for (int i = activityRefs.size() - 1; i >= 0; i--) {
            Activity activity = activityRefs.get(i).get();
            if (activity == null || activity == trimActivity) {
                activityRefs.remove(i);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        // When updatePushMeta leaves pushMeta set, it is serialized with Gson, reported under
        // "transinfo", and then nulled so the same metadata is reported once.
        ActivityCounter.getInstance().updatePushMeta(activity);
        if (ActivityCounter.getInstance().pushMeta != null) {
            OnlinePushInfo pushInfo = new OnlineReport.OnlinePushInfoBuilder()
                    .transInfo("transinfo", new Gson().toJson(ActivityCounter.getInstance().pushMeta))
                    .build();
            OnlineReport.newBuilder(17)
                    .pushInfo(pushInfo)
                    .submit();
            ActivityCounter.getInstance().pushMeta = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        topActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);

        Activity top = topActivityRef != null ? topActivityRef.get() : null;
        // A pause of some other activity leaves the recorded top in place.
        if (activity == top) {
            topActivityRef = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        trimList(null);
        // Example: with A already started, starting B finds [A] and sends no foreground event.
        boolean switchBackground = activityRefs.isEmpty();//即将从后台到前台
        activityRefs.add(new WeakReference<>(activity));
        if (switchBackground) {
            appStatePrefs.getAppEndState();
            ActivityCounter.getInstance().updatePushMeta(activity);
            appStatePrefs.setAppEndState(false);
            notifyForeground();
        }
        // On the very first start both events fire, notifyForeground before notifyAppStart.
        if (!hasStartSend) {
            hasStartSend = true;
            notifyAppStart();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Example: with [A, B], stopping A leaves [B], so nothing fires until B stops as well.
        trimList(activity);
        boolean switchBackground = activityRefs.isEmpty();//即将从前台到后台
        if (switchBackground) {
            appStatePrefs.setAppEndState(true);
            notifyBackground();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying the stored main page lets the next start send notifyAppStart again.
        if (appStatePrefs.isMainPage(activity.getClass().getSimpleName())) {
            hasStartSend = false;
        }
    }

    /**
     * Trims the weak list before walking it, and still skips any referent collected in between.
     */
    public final void notifyForeground() {
        for (IAppStateListener observer : appStateObservers) {
            observer.onAppForeground();
        }

        trimWeakReference();
        for (WeakReference<IAppStateListener> itemRef : weakRefListeners) {
            IAppStateListener observer = itemRef.get();

            if (observer != null) {
                observer.onAppForeground();
            }
        }
    }

    public final void notifyBackground() {
        for (IAppStateListener observer : appStateObservers) {
            observer.onAppBackground();
        }

        trimWeakReference();
        for (WeakReference<IAppStateListener> itemRef : weakRefListeners) {
            IAppStateListener observer = itemRef.get();

            if (observer != null) {
                observer.onAppBackground();
            }
        }
    }

    public final void notifyAppStart() {
        for (IAppStateListener observer : appStateObservers) {
            observer.onAppStart();
        }

        trimWeakReference();
        for (WeakReference<IAppStateListener> itemRef : weakRefListeners) {
            IAppStateListener observer = itemRef.get();

            if (observer != null) {
                observer.onAppStart();
            }
        }
    }
}

package com.wellatro.news.util.nightmodereceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.wellatro.news.util.ContextUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Receives the night mode switch broadcast and tells every registered observer the new mode.
 * Observers registered with registerAsWeakReference are held weakly and dropped once collected.
 */
public final class NightModeObservable {
    private static final String ACTION_NIGHTMODE_SWITCH = "com.wellatro.nightmode.util.ACTION_NIGHTMODE_SWITCH";
    private static volatile NightModeObservable sInstance;

    private final Set<INightModeObserver> observers = new LinkedHashSet<>();
    private final List<WeakReference<INightModeObserver>> weakRefObservers = new ArrayList<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyObservers(NightModeConfig.getInstance().getNightMode());
        }
    };

    public static NightModeObservable getInstance() {
        if (sInstance == null) {
            synchronized (NightModeObservable.class) {
                if (sInstance == null) {
                    sInstance = new NightModeObservable();
                }
            }
        }
        return sInstance;
    }

    private NightModeObservable() {
        LocalBroadcastManager.getInstance(ContextUtil.getApplicationContext())
                .registerReceiver(receiver, new IntentFilter(ACTION_NIGHTMODE_SWITCH));
    }

    public synchronized void register(INightModeObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public synchronized void registerAsWeakReference(INightModeObserver observer) {
        if (observer == null) {
            return;
        }
        trimWeakReference();
        for (WeakReference<INightModeObserver> ref : weakRefObservers) {
            if (observer.equals(ref.get())) {
                return;
            }
        }
        weakRefObservers.add(new WeakReference<>(observer));
    }

    /**
     * Removes the observer whichever way it was registered.
     */
    public synchronized void unregister(INightModeObserver observer) {
        if (observer == null) {
            return;
        }
        observers.remove(observer);
        for (int i = weakRefObservers.size() - 1; i >= 0; i--) {
            INightModeObserver item = weakRefObservers.get(i).get();
            if (item == null || item.equals(observer)) {
                weakRefObservers.remove(i);
            }
        }
    }

    private void trimWeakReference() {
        for (int i = weakRefObservers.size() - 1; i >= 0; i--) {
            if (weakRefObservers.get(i).get() == null) {
                weakRefObservers.remove(i);
            }
        }
    }

    /**
     * Works on a copy, so an observer may unregister itself while being told.
     */
    private void notifyObservers(boolean isNightMode) {
        List<INightModeObserver> targets;
        synchronized (this) {
            trimWeakReference();
            targets = new ArrayList<>(observers);
            for (WeakReference<INightModeObserver> ref : weakRefObservers) {
                INightModeObserver item = ref.get();
                if (item != null) {
                    targets.add(item);
                }
            }
        }
        for (INightModeObserver observer : targets) {
            observer.onNightModeChange(isNightMode);
        }
    }
}

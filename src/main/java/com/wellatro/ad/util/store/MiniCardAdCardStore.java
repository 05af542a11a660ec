/*
 * Holds the ad cards currently shown through the mini card, keyed by ad id, plus one landing-page
 * listener per package. Sticky DownloadEvents from those listeners update the status and progress
 * of each watched card. The store subscribes itself to the default EventBus when a card is watched
 * and unsubscribes when a remove leaves it empty. getInstance creates the single instance lazily
 * with double-checked locking. The subscriber runs on the main thread, and listeners post their
 * removals there.
 */
package com.wellatro.ad.util.store;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MiniCardAdCardStore {

    /**
     * volatile is required for double-checked locking to publish a fully constructed instance.
     */
    public static volatile MiniCardAdCardStore mInstance;

    // 存储广告卡片
    public final LongSparseArray<AdvertisementCard> mAdStore = new LongSparseArray<>();

    /**
     * Keyed by package name, so cards with different ad ids but the same package share one
     * listener.
     */
    public final Map<String, LandingPageListener> mLandingPageListenerMap = new HashMap<>();

    public static MiniCardAdCardStore getInstance() {
        if (mInstance == null) {
            synchronized (MiniCardAdCardStore.class) {
                if (mInstance == null) {
                    mInstance = new MiniCardAdCardStore();
                }
            }
        }
        return mInstance;
    }

    /**
     * Because the subscription is sticky, registering immediately delivers the last posted
     * DownloadEvent.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseAdEvent event) {
        if ( event instanceof DownloadEvent) {
            DownloadEvent downloadEvent = (DownloadEvent) event;
            if (downloadEvent.isFromXiaomiCard) {
                // 遍历存储
                for(int idx = 0; idx < mAdStore.size(); idx++) {
                    AdvertisementCard adCard = mAdStore.valueAt(idx);
                    // Matched by package, not ad id, so every watched card of that package gets
                    // the same status and progress.
                    if (adCard != null && TextUtils.equals(adCard.getPackageName(), downloadEvent.packageName)) {
                        adCard.setDownloadStatus(downloadEvent.status);
                        adCard.setDownloadProgress(downloadEvent.downloadProgress);
                    }
                }
            }
        }
    }

    public void watch(AdvertisementCard adCard) {
        if (adCard != null) {
            // LongSparseArray.append falls back to put when the key isn't larger than existing
            // keys, so watching the same ad id again replaces the entry.
            mAdStore.append(adCard.getAid(), adCard);
            if (mAdStore.size() > 0) {
                register();
            }
        }
    }

    public void remove(AdvertisementCard adCard) {
        if (adCard != null && mAdStore.get(adCard.getAid()) != null) {
            mAdStore.remove(adCard.getAid());
        }
        // Checked even for a null or unknown card, so any remove on an empty store unsubscribes
        // it.
        if (mAdStore.size() == 0) {
            unregister();
        }
    }

    public final void register() {
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public final void unregister() {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * The existing listener for the package is reused and repointed at this card. Callbacks from
     * earlier registrations for that package then report against the newest card.
     */
    public LandingPageListener getLandingPageListener(@NonNull AdvertisementCard adCard) {
        String key = adCard.getPackageName();
        LandingPageListener listener;
        if (mLandingPageListenerMap.containsKey(key)) {
            listener = mLandingPageListenerMap.get(key);
            listener.setAdCard(adCard);
        } else {
            listener = new LandingPageListener(adCard);
            mLandingPageListenerMap.put(key, listener);
        }
        return listener;
    }
}

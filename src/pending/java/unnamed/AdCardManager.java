/*
 * Keeps up to three ad cards in priority slots (top, high-priority, default) and pushes the
 * winning card to every registered listener through onAdUpdated. prepareCard and prepareTopCard
 * first make sure the card's image is on disk, downloading it when needed, and only then call the
 * matching post method. The post methods and requestAds switch to the UI thread via CommonModule
 * before they read or write the slots, so the slot rules are applied when the runnable runs, not
 * when the call is made. requestAds skips all of this whenever JiLiAdManager already has a display
 * card.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdImageDownloadUtil;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.LogUtils;

public final class AdCardManager {

    /**
     * Created lazily by getInstance, which returns this same object on every later call.
     */
    public static AdCardManager instance;
    public static boolean enabled = true;

    /**
     * Compares the card's aid with one fixed value; a null card returns false.
     */
    public static boolean isPlaceholderCard(AdvertisementCard card) {
        if (card == null) {
            return false;
        }
        return card.getAid() == 8080808081L;
    }

    /**
     * Slot priority is top, then high-priority, then default: a filled higher slot blocks posts to
     * lower slots and wins in getBestCard and requestAds.
     */
    public AdvertisementCard topCard;
    public AdvertisementCard highPriorityCard;
    public AdvertisementCard defaultCard;
    /**
     * Kept in registration order; the same listener can be added twice and is then notified twice.
     */
    public List<AdCardListener> listeners = new ArrayList<>();
    public AdCardListener lastListener;

    /**
     * A null card counts as a normal ad; otherwise noAdTag decides. postHighPriorityCard uses this
     * to empty every slot.
     */
    public static boolean isNoAd(AdvertisementCard ad) {
        if (ad == null) {
            return false;
        }
        return ad.noAdTag;
    }

    /**
     * Runs on the caller's thread, unlike the card posts, which hop to the UI thread.
     */
    public void notifyVisibility(boolean isShown) {
        for (AdCardListener listener : listeners) {
            listener.onVisibilityChanged(isShown);
        }
    }

    public synchronized void clearCards() {
        highPriorityCard = null;
        defaultCard = null;
        topCard = null;
    }

    /**
     * Walks the slots in priority order; with only highPriorityCard and defaultCard set, the
     * high-priority card is returned. Null when all three are empty.
     */
    public AdvertisementCard getBestCard() {
        if (topCard != null) {
            return topCard;
        }
        if (highPriorityCard != null) {
            return highPriorityCard;
        }

        return defaultCard;
    }

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, the inner
     * test stops two threads that both saw null from each creating a manager.
     */
    public static AdCardManager getInstance() {
        if (instance == null) {
            synchronized (AdCardManager.class) {
                if (instance == null) {
                    instance = new AdCardManager();
                }
            }
        }
        return instance;
    }

    public void addListener(AdCardListener listener) {
        listeners.add(listener);
        lastListener = listener;
    }

    /**
     * lastListener is cleared even when a different listener is removed; only the first equal
     * entry is dropped, and an absent listener changes nothing in the list.
     */
    public void removeListener(AdCardListener listener) {
        lastListener = null;
        listeners.remove(listener);
    }

    /**
     * The lock covers only the check and the post; the runnable itself runs later on the UI
     * thread.
     */
    public synchronized void requestAds(boolean shouldRequest) {
        // When JiLiAdManager already has a display card it is notified instead, and none of this
        // manager's listeners hear anything.
        if(JiLiAdManager.getInstance().getDisplayCard() != null){
            JiLiAdManager.getInstance().notifyListeners(shouldRequest);
            return;
        }
        CommonModule.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listeners.size() > 0) {
                    // Sends every listener a fresh card carrying only a fixed aid, without storing
                    // it in any slot.
                    if (shouldRequest) {
                        AdvertisementCard placeHolderCard = new AdvertisementCard();
                        placeHolderCard.setAid(8080808080L);
                        for (AdCardListener mListener : listeners) {
                            mListener.onAdUpdated(placeHolderCard);
                        }
                    } else {
                        // Resends the best filled slot in the same order as getBestCard; with all
                        // three slots empty nothing is sent.
                        if (topCard != null) {
                            for (AdCardListener mListener : listeners) {
                                mListener.onAdUpdated(topCard);
                            }
                            return;
                        }

                        if (highPriorityCard != null) {
                            for (AdCardListener mListener : listeners) {
                                mListener.onAdUpdated(highPriorityCard);
                            }
                            return;
                        }

                        if (defaultCard != null) {
                            for (AdCardListener mListener : listeners) {
                                mListener.onAdUpdated(defaultCard);
                            }
                        }
                    }
                }
            }
        });
    }

    public final void postHighPriorityCard(final AdvertisementCard card) {
        CommonModule.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A no-ad card empties every slot, top included, and is broadcast but not stored,
                // so a later requestAds(false) sends nothing until another card is posted.
                if (isNoAd(card)) {
                    clearCards();
                    for (AdCardListener listener : listeners) {
                        listener.onAdUpdated(card);
                    }
                    return;
                }

                // A stored top card outranks this one, so it is dropped without notifying anyone.
                if (topCard != null) {
                    return;
                }

                // There is no same-aid check here, unlike the default and top slots, so posting
                // the same card again notifies listeners again.
                highPriorityCard = card;
                for (AdCardListener listener : listeners) {
                    listener.onAdUpdated(card);
                }
            }
        });
    }

    public final void postDefaultCard(final AdvertisementCard card) {
        CommonModule.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Accepted only when both higher slots are empty.
                if (topCard != null) {
                    return;
                }
                if (highPriorityCard != null) {
                    return;
                }
                // A card with the stored default's aid causes no change and no notification: with
                // default aid 5, a new card with aid 5 is ignored, while aid 6 replaces it and is
                // broadcast.
                if (defaultCard != null) {
                    if (card.getAid() == defaultCard.getAid()) {
                        return;
                    }
                }

                defaultCard = card;
                for (AdCardListener listener : listeners) {
                    listener.onAdUpdated(card);
                }
            }
        });
    }

    /**
     * Lower slots never block the top slot; a new top card replaces the old one unless the aids
     * match.
     */
    public final void postTopCard(final AdvertisementCard card) {
        CommonModule.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (topCard != null) {
                    if (card.getAid() == topCard.getAid()) {
                        return;
                    }
                }
                topCard = card;
                for (AdCardListener listener : listeners) {
                    listener.onAdUpdated(card);
                }
            }
        });
    }

    /**
     * A null card or one without an image URL is ignored. Otherwise the card is posted only once
     * its image file exists locally, either already cached or after a download.
     */
    public synchronized void prepareCard(final AdvertisementCard card, final boolean isDefault) {
        AdCardManager.enabled = true;
        if (card != null && !TextUtils.isEmpty(card.getImageUrl())) {
            String url = card.getImageUrl();
            String finalPath = AdCacheManager.findLocalCachePath(url);
            // Image already on disk: post at once, to the default slot when isDefault is true,
            // else to the high-priority slot.
            if (AdImageDownloadUtil.imageFileInCache(finalPath)) {
                if (isDefault) {
                    postDefaultCard(card);
                } else {
                    postHighPriorityCard(card);
                }
            } else {
                //Not in cache.
                if (TextUtils.isEmpty(finalPath)) {
                    // No known local path, so a buoy ad image path is built from the URL.
                    finalPath = AdImageDownloadUtil.getAdImageFilePath(AdImageDownloadUtil.AdImageType.BuoyAdImage, url, null);
                }

                // A failed download is only logged, so the card is never posted.
                AdDownloadManager.getInstance().enqueueSmall(url, finalPath, new AdDownloadManager.DownloadCallback() {
                    @Override
                    public void onFailure(String url) {
                        LogUtils.d("IconAdLog", "Download image failed for url " + url);
                    }

                    @Override
                    public void onSuccess(String url, String localPath) {
                        LogUtils.d("IconAdLog", "Download image successfully for url " + url);
                        // The file is checked again before its path is saved in AdCacheStore and
                        // the card is posted; the post methods switch to the UI thread themselves,
                        // whatever thread this callback runs on.
                        if (AdImageDownloadUtil.imageFileInCache(localPath)) {
                            AdCacheStore.getInstance().updateLocalImagePath(url, localPath);
                            if (isDefault) {
                                postDefaultCard(card);
                            } else {
                                postHighPriorityCard(card);
                            }
                        }
                    }
                });
            }
        } else {
            return;
        }
    }

    /**
     * Same cache-or-download flow as prepareCard, but the card always goes to postTopCard and the
     * enabled flag is left as it is.
     */
    public synchronized void prepareTopCard(final AdvertisementCard card) {
        if (card != null && !TextUtils.isEmpty(card.getImageUrl())) {
            String url = card.getImageUrl();
            String finalPath = AdCacheManager.findLocalCachePath(url);
            if (AdImageDownloadUtil.imageFileInCache(finalPath)) {
                postTopCard(card);
            } else {
                //Not in cache.
                if (TextUtils.isEmpty(finalPath)) {
                    finalPath = AdImageDownloadUtil.getAdImageFilePath(AdImageDownloadUtil.AdImageType.BuoyAdImage, url, null);
                }

                AdDownloadManager.getInstance().enqueueSmall(url, finalPath, new AdDownloadManager.DownloadCallback() {
                    @Override
                    public void onFailure(String url) {
                        LogUtils.d("IconAdLog", "Download image failed for url " + url);
                    }

                    @Override
                    public void onSuccess(String url, String localPath) {
                        LogUtils.d("IconAdLog", "Download image successfully for url " + url);
                        if (AdImageDownloadUtil.imageFileInCache(localPath)) {
                            AdCacheStore.getInstance().updateLocalImagePath(url, localPath);
                            postTopCard(card);
                        }
                    }
                });
            }
        } else {
            return;
        }
    }

    /**
     * onAdUpdated carries every slot change and every requestAds resend; onVisibilityChanged is
     * driven by notifyVisibility.
     */
    public interface AdCardListener {
        void onAdLoaded(AdvertisementCard card);

        void onVisibilityChanged(boolean isShown);

        void onAdUpdated(AdvertisementCard card);
    }

}

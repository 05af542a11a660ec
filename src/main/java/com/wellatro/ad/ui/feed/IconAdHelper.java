/*
 * Picks the single icon ad to show from a list of ad cards and keeps the local icon-ad store in
 * step with that list. loadIconAd first marks stored ads whose ids are missing from the new list
 * as offline. It then replaces the stored cards and records exposure entries. Finally it shows the
 * first card whose server-time window contains now. loadLocalIconAd shows the first available
 * stored card instead. Both methods write the shared static mIconAd before passing it to
 * BuoyAdManager.
 */
package com.wellatro.ad.ui.feed;

import com.wellatro.ad.buoy.BuoyAdManager;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.AdExposeDbUtil;
import com.wellatro.ad.db.IconDbORMUtil;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.news.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IconAdHelper {
    /**
     * Last ad chosen for display, shared static state; loadIconAd resets it to null, so it stays
     * null when no card is inside its time window.
     */
    public static AdvertisementCard mIconAd;

    public static boolean loadIconAd(List<AdvertisementCard> adCards) {
        mIconAd = null;
        // markOfflineAd must run before replaceAdCards so it compares against the store as it was,
        // not against the cards about to be written.
        List<Object> offlineAds = markOfflineAd(adCards);
        if (offlineAds != null && !offlineAds.isEmpty()) {
            IconDbORMUtil.getInstance().markOfflineAds(offlineAds);
        }
        if (adCards != null && !adCards.isEmpty()) {
            IconDbORMUtil.getInstance().replaceAdCards(adCards);
        }
        AdExposeDbUtil.insertAdExposeList(adCards);
        if (adCards != null) {
            for (AdvertisementCard adCard : adCards) {
                // Server time is recomputed for each card, and the window excludes both ends: with
                // start 100 and expire 200, server times 100 and 200 are rejected and 150 is
                // accepted.
                Long serverNow = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
                if (adCard.getStartTime() < serverNow && serverNow < adCard.getExpireTime()) {
                    mIconAd = adCard;
                    AdImageDownloadUtil.downloadHybridAdImage(adCard);
                    BuoyAdManager.getInstance().showAd(mIconAd, false);
                    // Outdated rows are purged on both exits; only the first card in its window is
                    // used, and later cards are not examined.
                    IconDbORMUtil.getInstance().deleteOutdatedData();
                    return true;
                }
            }
        }
        IconDbORMUtil.getInstance().deleteOutdatedData();
        return false;
    }

    /**
     * Returns the ids of stored cards whose aid is absent from the new list, boxed as Long; for
     * example, stored aids 1,2,3 and new aids 2,4 give [1,3]. A null or empty new list marks every
     * stored card, and an empty store gives an empty list rather than null.
     */
    public static List<Object> markOfflineAd(List<AdvertisementCard> adNewCards) {
        List<AdvertisementCard> adOldCards = IconDbORMUtil.getInstance().retrieveAllAdCards();
        List<Object> offlineAdIds = new ArrayList<>();
        Collection<Object> newCardAids = new ArrayList<>();
        if (adNewCards != null && !adNewCards.isEmpty()) {
            for (AdvertisementCard adNewCard : adNewCards) {
                newCardAids.add(adNewCard.getAid());
            }
        }
        if (adOldCards != null && !adOldCards.isEmpty()) {
            for (AdvertisementCard adOldCard : adOldCards) {
                if (newCardAids.isEmpty() || !newCardAids.contains(adOldCard.getAid())) {
                    offlineAdIds.add(Long.valueOf(adOldCard.getAid()));
                }
            }
        }
        return offlineAdIds;
    }

    /**
     * Passes true as the second showAd argument where loadIconAd passes false; when nothing is
     * available, mIconAd keeps its previous value.
     */
    public static void loadLocalIconAd() {
        List<AdvertisementCard> adCards = IconDbORMUtil.getInstance().getAvailableCard();
        if (adCards != null && !adCards.isEmpty()) {
            mIconAd = adCards.get(0);
            BuoyAdManager.getInstance().showAd(mIconAd, true);
        }
    }
}

/*
 * Keeps floating-ad state in static fields shared across the process: the cards that may be shown
 * now and the view currently showing one. updateAdCards takes a fresh card list and expires stored
 * cards whose ids are missing from it. It then replaces the stored cards by key and starts an
 * image download for each new card. Finally it rebuilds floatingAds from the expose manager's
 * showable cards and records exposes for the list.
 */
package unnamed;

import android.view.View;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdImageDownloadUtil;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.LogUtils;

public class FloatingAdManager2 {
    public static AdvertisementCard floatingAdCard = null;
    public static final List<AdvertisementCard> floatingAds = new ArrayList<>();
    public static View floatingAdView;

    /**
     * True only when a view has been set and Android reports it as shown, so a null view counts as
     * not shown.
     */
    public static boolean isFloatingAdShown() {
        return floatingAdView != null && floatingAdView.isShown();
    }

    /**
     * Offline ids are worked out from the expose manager's cards before removeCardsByKeys changes
     * them; a null or empty list still reaches the reload and insertExposes steps.
     */
    public static void updateAdCards(List<AdvertisementCard> list) {
        List<Object> adOfflineIds = FloatingAdManager2.findOfflineAdIds(list);
        if (adOfflineIds != null && !adOfflineIds.isEmpty()) {
            LogUtils.d("FloatingAdLog", " mark " + adOfflineIds + "offline");
            FloatingAdExposeManager.getInstance().expireByAids(adOfflineIds);
        }
        if (list != null && !list.isEmpty()) {
            LogUtils.d("FloatingAdLog", "replaceAdCards list size = " + list.size());
            FloatingAdExposeManager.getInstance().removeCardsByKeys(list);
            for (AdvertisementCard card : list) {
                AdImageDownloadUtil.downloadHybridAdImage(card);
            }
        }
        FloatingAdManager2.reloadFloatingAds();
        AdExposeManager.insertExposes(list);
    }

    public static void reloadFloatingAds() {
        // Cleared first so that a null result from the expose manager leaves the list empty rather
        // than stale.
        floatingAds.clear();
        List<AdvertisementCard> list = FloatingAdExposeManager.getInstance().getShowableAdCards();
        if (list != null) {
            LogUtils.d("FloatingAdLog", "loadFloatingAdsCouldShow list size = " + list.size());
            floatingAds.addAll(list);
        }
    }

    /**
     * Returns the aid of every stored card whose aid is absent from the given list, using a linear
     * contains for each lookup; e.g. stored aids 1, 2, 3 against list aids 2 give [1, 3], and a
     * null or empty list returns every stored aid.
     */
    public static List<Object> findOfflineAdIds(List<AdvertisementCard> adListCanShow) {
        List<AdvertisementCard> adsCanShow = FloatingAdExposeManager.getInstance().getAllCards();
        List<Object> adIdOffline = new ArrayList<>();
        List<Long> adIdsCanShow = new ArrayList<>();
        if (adListCanShow != null && !adListCanShow.isEmpty()) {
            for (AdvertisementCard card : adListCanShow) {
                adIdsCanShow.add(card.getAid());
            }
        }
        if (adsCanShow != null && !adsCanShow.isEmpty()) {
            for (AdvertisementCard adCard : adsCanShow) {
                if (!adIdsCanShow.isEmpty() && adIdsCanShow.contains(adCard.getAid())) continue;
                adIdOffline.add(adCard.getAid());
            }
        }
        return adIdOffline;
    }
}

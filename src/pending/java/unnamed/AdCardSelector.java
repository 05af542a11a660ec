/*
 * Chooses the splash ad to show from a server response and keeps the local card cache in line with
 * it. selectActiveAd first drops cached cards whose aid is not in the response. It then saves the
 * response, records exposes, and takes the first card whose time window contains the current
 * server time; it downloads that card's image and prepares it. restoreCachedAd takes the first
 * cached card instead, with no time check. Both methods write the static currentAdCard.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdImageDownloadUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import com.wellatro.news.util.TimeUtil;

/**
 * 处理接口返回的adCard
 *
 */
public class AdCardSelector {

    public static AdvertisementCard currentAdCard; // 当前广告

    /**
     * 选出一张发布时间和失效时间合法的广告
     *
     * @param list 接口可能返回多张广告
     */
    public static boolean selectActiveAd(List<AdvertisementCard> list) {
        // Cleared first, so a failed selection leaves no card from an earlier call.
        currentAdCard = null;
        List<Object> removeList = buildRemovalList(list);
        if (removeList != null && !removeList.isEmpty()) {
            AdCacheStore.getInstance().removeCards(removeList);
        }
        if (list != null && !list.isEmpty()) {
            AdCacheStore.getInstance().saveCards(list);
        }
        AdExposeManager.insertExposes(list);
        if (list != null) {
            for (AdvertisementCard item : list) {
                // Both comparisons with the server-adjusted time are strict, so a card whose start
                // time equals now is not yet active.
                Long now = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
                if (item.getStartTime() < now && now < item.getExpireTime()) {
                    currentAdCard = item;
                    AdImageDownloadUtil.downloadImage(currentAdCard);
                    AdCardManager.getInstance().prepareCard(currentAdCard, false);
                    AdCacheStore.getInstance().clearPending();
                    return true;
                }
            }
        }
        // Reached when the list is null, empty or has no active card. Pending state is cleared
        // here, just as it is on the success path.
        AdCacheStore.getInstance().clearPending();
        return false;
    }


    /**
     * 取广告缓存
     */
    public static void restoreCachedAd() {
        List<AdvertisementCard> list = AdCacheStore.getInstance().getCachedCards();
        if (list != null && !list.isEmpty()) {
            currentAdCard = list.get(0);
            AdCardManager.getInstance().prepareCard(currentAdCard, true);
        }
    }

    public static List<Object> buildRemovalList(List<AdvertisementCard> list) {
        List<AdvertisementCard> allCards = AdCacheStore.getInstance().getAllCards();
        List<Object> removeAdIdList = new ArrayList<>();
        // Holds the aids of the response cards; the loop below keeps only cached cards whose aid
        // appears here.
        Collection otherCardAids = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (AdvertisementCard item : list) {
                otherCardAids.add(item.getAid());
            }
        }
        if (allCards != null && !allCards.isEmpty()) {
            for (AdvertisementCard item : allCards) {
                // With a null or empty response, every cached card is marked for removal. For
                // example, cached aids 1, 2 and 3 with response aid 2 give the removal list [1,
                // 3].
                if (otherCardAids.isEmpty() || !otherCardAids.contains(item.getAid())) {
                    removeAdIdList.add(item.getAid());
                }
            }
        }
        return removeAdIdList;
    }

}

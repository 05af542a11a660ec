/*
 * Chooses one floating ad from a list: it clears the shared currentAd, passes the whole list to
 * AdExposeManager, then keeps the first ad live at the current server time and starts its image
 * download.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdImageDownloadUtil;

import java.util.List;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;

public class FloatingAdHelper {
    /**
     * Left null when the list is null, empty or holds no live ad.
     */
    public static AdvertisementCard currentAd;

    /**
     * 加载浮层广告
     * 清空当前浮层广告，选出第一个处于有效期内的广告并下载其图片
     */
    public static void loadFloatingAds(List<AdvertisementCard> ads) {
        currentAd = null;

        AdExposeManager.insertExposes(ads);

        if (ads != null) {
            for (AdvertisementCard card : ads) {
                Long currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
                // Both bounds are exclusive: start 1000 and expiry 2000 accept server times 1001
                // to 1999.
                if (card.getStartTime() >= currentTime || currentTime >= card.getExpireTime()) {
                    continue;
                }
                currentAd = card;

                AdImageDownloadUtil.downloadHybridAdImage(currentAd);
                LogUtils.d("FloatingAdLog", "FloatingNewsAdHelper loadFloatingAds aid = " + currentAd.getAid());
                break;
            }
        }

    }

}

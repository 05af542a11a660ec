/*
 * Looks up today's advertisement cards from the database, limited to two template values.
 * getAvailableCards gets the DAO and lets withCondition, an override of the parent's hook, add the
 * template filter. It then adds the start and expire window and rebuilds each card's monitor URL
 * arrays from their stored strings. One shared instance is reached through getInstance.
 */
package unnamed;

import com.wellatro.data.persistence.sqlite.QueryBuilderWrapper;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;
import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.AdvertisementCardDao;

import java.util.List;

import org.greenrobot.greendao.Property;

public final class AdCacheStore extends AdCacheManager {

    public static AdCacheStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Nullable
    public List<AdvertisementCard> getAvailableCards() {
        DaoWrapper dao = AdDaoManager.getAdvertisementCardDao();
        // Without a DAO the method returns null, not an empty list, so callers must check for
        // null.
        if (dao == null) {
            return null;
        }
        LogUtils.d("IconAdLog", "Get available Ad Card");
        // Both bounds compare against the day-start timestamp from TimeUtil, not the current
        // instant. A card is kept only when StartTime is strictly before it and ExpireTime
        // strictly after it, so a card whose StartTime equals dayStart is left out.
        long dayStart = TimeUtil.getDayFirstTimestamp(System.currentTimeMillis());
        QueryBuilderWrapper queryBuilder = withCondition(dao.queryBuilder());

        final List<AdvertisementCard> cardList = queryBuilder
                .where(AdvertisementCardDao.Properties.StartTime.lt(dayStart))
                .where(AdvertisementCardDao.Properties.ExpireTime.gt(dayStart))
                .list();
        // restore the monitor url arrays from their stored strings
        if (cardList != null && !cardList.isEmpty()) {
            for (AdvertisementCard card : cardList) {
                card.clickMonitorUrls = AdvertisementCard.convertStringArray(card.getClickMonitorUrlsStr());
                card.viewMonitorUrls = AdvertisementCard.convertStringArray(card.getViewMonitorUrlsStr());
            }
        }
        return cardList;
    }

    @SuppressWarnings("unchecked")
    @Override
    public QueryBuilderWrapper withCondition(QueryBuilderWrapper queryBuilder) {
        // Keeps only rows whose Template is 28 or 38, so getAvailableCards never returns any other
        // template.
        Property template = AdvertisementCardDao.Properties.Template;
        return queryBuilder
                .whereOr(template.eq(28),
                        template.eq(38));
    }

    /**
     * INSTANCE is created when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        public static AdCacheStore INSTANCE = new AdCacheStore();
    }
}

/*
 * Serves icon ad cards as a singleton subclass of BaseAdCardDbORMUtil whose template filter
 * accepts templates 28 and 38. getAvailableCard applies that filter with a start and expiry window
 * on the server-adjusted clock, and fills each card's monitor URL arrays from their stored
 * strings.
 */
package com.wellatro.ad.db;

import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.AdvertisementCardDao;
import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.data.persistence.sqlite.QueryBuilderWrapper;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.TimeUtil;

import java.util.List;

public final class IconDbORMUtil extends BaseAdCardDbORMUtil {
    private IconDbORMUtil() {
    }

    public static IconDbORMUtil getInstance() {
        return InstanceHolder.mInstance;
    }

    /**
     * A card passes when its template is 28 or 38.
     */
    @Override
    public QueryBuilderWrapper getTemplateQueryFilter(QueryBuilderWrapper Filter) {
        return Filter.whereOr(AdvertisementCardDao.Properties.Template.eq(28), AdvertisementCardDao.Properties.Template.eq(38));
    }

    /**
     * Returns null only when the DAO is null; otherwise it returns the query result, which may be
     * empty.
     */
    @Nullable
    public List<AdvertisementCard> getAvailableCard() {
        AbstractDaoWrapper daoWrapper = AdDaoDBHelper.getAdvertisementCardDao();
        if (daoWrapper == null) {
            return null;
        }
        Log.d("IconAdLog", "Get available Ad Card");
        long now = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        QueryBuilderWrapper Filter = daoWrapper.queryBuilder();
        // Keeps cards with StartTime < now < ExpireTime. Unlike the floating filter, no local
        // image is required.
        List<AdvertisementCard> cards = getTemplateQueryFilter(Filter).where(AdvertisementCardDao.Properties.StartTime.lt(now)).where(AdvertisementCardDao.Properties.ExpireTime.gt(now)).list();
        if (cards != null && !cards.isEmpty()) {
            for (AdvertisementCard card : cards) {
                card.clickMonitorUrls = AdvertisementCard.convertStringArray(card.getClickMonitorUrlsStr());
                card.viewMonitorUrls = AdvertisementCard.convertStringArray(card.getViewMonitorUrlsStr());
            }
        }
        return cards;
    }

    /**
     * Holds the single instance returned by getInstance.
     */
    public static class InstanceHolder {
        public static IconDbORMUtil mInstance = new IconDbORMUtil();
    }

}

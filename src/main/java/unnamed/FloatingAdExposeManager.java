/*
 * Records floating-ad exposures and picks which cached ad cards may be shown, all through DAOs
 * from AdDaoManager. For each channel and group pair it stores the last exposure time and a
 * per-day exposure count; for each aid and tid pair it stores only the last exposure time. The
 * update methods insert a record on first exposure and otherwise rewrite every match, while the
 * read methods return the first match or a sentinel. getShowableAdCards narrows the cards to three
 * templates and a date window, then keeps at most one template 156 card. Every method that uses a
 * DAO returns -1, false or null when the DAO is unavailable.
 */
package unnamed;

import com.wellatro.data.persistence.sqlite.QueryBuilderWrapper;
import com.wellatro.news.util.TimeUtil;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.AdvertisementCardDao;
import com.wellatro.ad.data.ChannelFloatingAdExposeRecordDao;
import com.wellatro.ad.data.FloatingAdExposeRecord;
import com.wellatro.ad.data.FloatingAdExposeRecordDao;

import java.util.Iterator;
import java.util.List;
import com.wellatro.ad.data.ChannelFloatingAdExposeRecord;
import com.wellatro.news.util.LogUtils;

public final class FloatingAdExposeManager extends AdCacheManager {

    /**
     * The JVM creates instance once, when Holder is first initialized, which getInstance triggers.
     */
    public static class Holder {
        public static FloatingAdExposeManager instance = new FloatingAdExposeManager();
    }
    /**
     * Shared by all channel/group pairs and starts at 0 in each process. The stored expose count
     * is each pair's own count for the day, not this value.
     */
    public static int sequence;

    public static FloatingAdExposeManager getInstance() {
        return Holder.instance;
    }

    public FloatingAdExposeManager() {
    }

    /**
     * Returns the stored count of the first matching record as it was written, so a record last
     * touched on an earlier day still reports that day's count; only updateChannelExposeTime
     * starts the count again at 1. An empty id or a missing DAO gives -1 and no record gives 0, so
     * a caller can tell "unavailable" from "never shown".
     */
    public static int getChannelExposeCount(String channelId, String groupId) {
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(groupId)) {
            return -1;
        }
        DaoWrapper dao = AdDaoManager.getChannelExposeRecordDao();
        if (dao == null) {
            return -1;
        }
        LogUtils.d("FloatingAdLog", "Get channel expose floating ad time : channelId " + channelId + ", groupId " + groupId);
        List<ChannelFloatingAdExposeRecord> records = dao.queryBuilder()
                .where(ChannelFloatingAdExposeRecordDao.Properties.ChannelId.eq(channelId))
                .where(ChannelFloatingAdExposeRecordDao.Properties.GroupId.eq(groupId)).list();
        if ((null != records) && (!records.isEmpty())) {
            return records.get(0).getExposeCount();
        } else {
            return 0;
        }
    }

    /**
     * Same lookup as getChannelExposeCount but returns the last exposure time in milliseconds; a
     * pair with no record gives -1 here, the same value as bad input or a missing DAO.
     */
    public static long getChannelExposeTime(String channelId, String groupId) {
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(groupId)) {
            return -1;
        }
        DaoWrapper dao = AdDaoManager.getChannelExposeRecordDao();
        if (dao == null) {
            return -1;
        }
        LogUtils.d("FloatingAdLog", "Get channel expose floating ad time : channelId " + channelId + ", groupId " + groupId);
        List<ChannelFloatingAdExposeRecord> records = dao.queryBuilder()
                .where(ChannelFloatingAdExposeRecordDao.Properties.ChannelId.eq(channelId))
                .where(ChannelFloatingAdExposeRecordDao.Properties.GroupId.eq(groupId)).list();
        if ((null != records) && (!records.isEmpty())) {
            return records.get(0).getExposeTime();
        } else {
            return -1;
        }
    }

    /**
     * Stamps every matching record with the same current time, or inserts one record when none
     * exists. Each record's count rises by one, or starts again at 1 on a new day.
     */
    public static boolean updateChannelExposeTime(String channelId, String groupId) {
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(groupId)) {
            return false;
        }
        DaoWrapper dao = AdDaoManager.getChannelExposeRecordDao();
        if (dao == null) {
            return false;
        }
        LogUtils.d("FloatingAdLog", "Update channel expose floating ad time - channelId " + channelId + ", GroupId " + groupId);
        List<ChannelFloatingAdExposeRecord> records = dao.queryBuilder()
                .where(ChannelFloatingAdExposeRecordDao.Properties.ChannelId.eq(channelId))
                .where(ChannelFloatingAdExposeRecordDao.Properties.GroupId.eq(groupId)).list();
        long current = System.currentTimeMillis();
        if ((null != records) && (!records.isEmpty())) {
            // Example: a record last exposed earlier today with count 2 becomes 3, and one last
            // exposed yesterday with count 5 becomes 1; the day test compares the old stored time
            // with current.
            for (ChannelFloatingAdExposeRecord record : records) {
                // The count is this pair's own, for the day: a new day starts again at 1.
                int count = TimeUtil.isSameDayInCST(record.getExposeTime(), current) ? record.getExposeCount() + 1 : 1;
                record.setExposeTime(current);
                sequence++;
                record.setExposeCount(count);
            }
            // The loop only edits the objects in memory; this batch update is what persists them.
            dao.updateEntitiesInTx(records);
        } else {
            ChannelFloatingAdExposeRecord record = new ChannelFloatingAdExposeRecord();
            record.setChannelId(channelId);
            record.setGroupId(groupId);
            record.setExposeTime(current);
            sequence++;
            record.setExposeCount(1);
            dao.insertEntity(record);
        }
        return true;
    }

    /**
     * Keeps only a last-exposure time for each aid and tid pair, with no count and no day logic.
     */
    public static boolean updateAdExposeTime(Long aid, String tid) {
        DaoWrapper dao = AdDaoManager.getFloatingAdExposeRecordDao();
        if (dao == null) {
            return false;
        }
        LogUtils.d("FloatingAdLog", "Update Ad expose floating ad time - Aid " + aid + ", Tid " + tid);
        List<FloatingAdExposeRecord> records = dao.queryBuilder()
                .where(FloatingAdExposeRecordDao.Properties.Aid.eq(aid))
                .where(FloatingAdExposeRecordDao.Properties.Tid.eq(tid)).list();
        long current = System.currentTimeMillis();
        if ((null != records) && (!records.isEmpty())) {
            for (FloatingAdExposeRecord record : records) {
                record.setExposeTime(current);
            }
            dao.updateEntitiesInTx(records);
        } else {
            FloatingAdExposeRecord record = new FloatingAdExposeRecord();
            record.setAid(aid);
            record.setTid(tid);
            record.setExposeTime(current);
            dao.insertEntity(record);
        }
        return true;
    }

    @Override
    public QueryBuilderWrapper withCondition(QueryBuilderWrapper queryBuilder) {
        // Narrows a card query to templates 17, 97 and 156 as one OR group; getShowableAdCards
        // applies it before adding its own image-or-156 group.
        return queryBuilder.whereOr(
                AdvertisementCardDao.Properties.Template.eq(17),
                AdvertisementCardDao.Properties.Template.eq(97),
                AdvertisementCardDao.Properties.Template.eq(156)
        );
    }

    @Nullable
    public List<AdvertisementCard> getShowableAdCards() {
        LogUtils.d("FloatingAdLog", "retrieve ad card chould show");
        DaoWrapper dao = AdDaoManager.getAdvertisementCardDao();
        if (dao == null) {
            return null;
        }
        // Both date bounds compare against this one value, and both are strict: a card whose start
        // or expire time equals it is left out.
        long currentTime = TimeUtil.getDayFirstTimestamp(System.currentTimeMillis());
        // keep cards that already have a local image, or template 156 cards
        QueryBuilderWrapper<AdvertisementCard> builder = withCondition(dao.queryBuilder()
                .where(AdvertisementCardDao.Properties.StartTime.lt(currentTime))
                .where(AdvertisementCardDao.Properties.ExpireTime.gt(currentTime)))
                .whereOr(AdvertisementCardDao.Properties.LocalImageFilePath.isNotNull(),
                        AdvertisementCardDao.Properties.Template.eq(156));
        List<AdvertisementCard> cards = builder.list();
        if ((null != cards) && !cards.isEmpty()) {
            // only one tencent ad card is shown if there are several.
            int firstShowTencentPosition = -1;
            // Fills the monitor URL lists from their stored strings for every matched card,
            // including the cards that the next loop drops.
            for (int i = 0; i < cards.size(); i++) {
                AdvertisementCard card = cards.get(i);
                card.clickMonitorUrls = AdvertisementCard.convertStringArray(card.getClickMonitorUrlsStr());
                card.viewMonitorUrls = AdvertisementCard.convertStringArray(card.getViewMonitorUrlsStr());
                //remember the position of the last tencent ad card with a token
                if (card.getTemplate() == 156) {
                    if (!TextUtils.isEmpty(card.tencentToken)) {
                        firstShowTencentPosition = i;
                    }
                }
            }
            //keep only that tencent card, with a non-empty token. filter others.
            int position = 0;
            // position counts every element visited, removed or not, so it stays equal to the
            // card's index in the first loop. Example: template 156 cards at 1 and 3 with tokens
            // and at 4 without give firstShowTencentPosition 3, so cards 1 and 4 are removed and
            // card 3 is kept. If no 156 card has a token, the position stays -1 and every 156 card
            // is removed.
            for (Iterator<AdvertisementCard> iterator = cards.iterator(); iterator.hasNext(); position++) {
                AdvertisementCard card = iterator.next();
                if (card.getTemplate() == 156) {
                    if (TextUtils.isEmpty(card.tencentToken)
                            || (position != firstShowTencentPosition && !TextUtils.isEmpty(card.tencentToken))) {
                        iterator.remove();
                    }
                }
            }
            LogUtils.d("FloatingAdLog", "Find ad card " + cards.size() + cards);
            // The filter may empty the list, so a caller can get an empty list here but null when
            // the query itself matched nothing.
            return cards;
        }
        return null;
    }
}

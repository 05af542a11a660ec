/*
 * Tracks floating ad exposure and picks floating ad cards that may be shown now, as a singleton
 * subclass of BaseAdCardDbORMUtil whose template filter accepts templates 17, 97 and 156. Static
 * methods keep one exposure time per Aid and Tid, and an exposure time plus a daily count per
 * channel and group, inserting a record on first use and updating existing ones after that. The
 * two channel getters read those records back, and they differ on what they return when no record
 * exists. retrieveAdCardCouldShowNow combines the template filter with a time window and a
 * local-image rule, fills monitor URL arrays, and keeps at most one template 156 card.
 */
package com.wellatro.ad.db;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.AdvertisementCardDao;
import com.wellatro.ad.data.ChannelFloatingAdExposeRecord;
import com.wellatro.ad.data.ChannelFloatingAdExposeRecordDao;
import com.wellatro.ad.data.FloatingAdExposeRecord;
import com.wellatro.ad.data.FloatingAdExposeRecordDao;
import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.data.persistence.sqlite.QueryBuilderWrapper;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FloatingDbORMUtil extends BaseAdCardDbORMUtil {
    /**
     * Private so the only instance is the one created in InstanceHolder.
     */
    private FloatingDbORMUtil() {
    }

    /**
     * This one process-wide counter is shared by every channel/group pair and restarts at 0 in
     * each process. The stored count is a per-pair tally, not this counter's value. For example,
     * updating A, then B, then A brings this counter to 3.
     */
    public static int channelExposeCount = 0;

    /**
     * Returns InstanceHolder.mInstance, which is created when InstanceHolder is first initialized.
     */
    public static FloatingDbORMUtil getInstance() {
        return InstanceHolder.mInstance;
    }

    /**
     * A card passes this filter when its template is 17, 97 or 156; retrieveAdCardCouldShowNow
     * narrows it further.
     */
    @Override
    public QueryBuilderWrapper getTemplateQueryFilter(QueryBuilderWrapper Filter) {
        return Filter.whereOr(AdvertisementCardDao.Properties.Template.eq(17), AdvertisementCardDao.Properties.Template.eq(97), AdvertisementCardDao.Properties.Template.eq(156));
    }

    /**
     * Records "now" as the exposure time for the Aid and Tid pair, inserting a record if none
     * exists; it returns false only when the DAO is null.
     */
    public static boolean updateLastExposeTime(Long aid, String tid) {
        AbstractDaoWrapper producer = AdDaoDBHelper.getFloatingAdExposeRecordDao();
        if (producer == null) {
            return false;
        }
        Log.d("FloatingAdLog", "Update Ad expose floating ad time - Aid " + aid + ", Tid " + tid);
        Collection<FloatingAdExposeRecord> collection = producer.queryBuilder()
                .where(FloatingAdExposeRecordDao.Properties.Aid.eq(aid))
                .where(FloatingAdExposeRecordDao.Properties.Tid.eq(tid))
                .list();
        long currentTimeMills = System.currentTimeMillis();
        if (collection == null || collection.isEmpty()) {
            FloatingAdExposeRecord floatingAdExposeRecord = new FloatingAdExposeRecord();
            floatingAdExposeRecord.setAid(aid);
            floatingAdExposeRecord.setTid(tid);
            floatingAdExposeRecord.setExposeTime(currentTimeMills);
            producer.insert(floatingAdExposeRecord);
        } else {
            // Every record matching the pair gets the same timestamp, saved in one transaction.
            for (FloatingAdExposeRecord record : collection) {
                record.setExposeTime(currentTimeMills);
            }
            producer.updateInTx(collection);
        }
        return true;
    }

    /**
     * Empty ids or a null DAO return false without touching the table or channelExposeCount.
     */
    public static boolean updateChannelLastExposeTime(String channelId, String groupId) {
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(groupId)) {
            return false;
        }
        AbstractDaoWrapper producer = AdDaoDBHelper.getChannelExposeRecordDao();
        if (producer == null) {
            return false;
        }
        Log.d("FloatingAdLog", "Update channel expose floating ad time - channelId " + channelId + ", GroupId " + groupId);
        Collection<ChannelFloatingAdExposeRecord> collection = producer.queryBuilder()
                .where(ChannelFloatingAdExposeRecordDao.Properties.ChannelId.eq(channelId))
                .where(ChannelFloatingAdExposeRecordDao.Properties.GroupId.eq(groupId))
                .list();
        long currentTimeMills = System.currentTimeMillis();
        if (collection == null || collection.isEmpty()) {
            ChannelFloatingAdExposeRecord record = new ChannelFloatingAdExposeRecord();
            record.setChannelId(channelId);
            record.setGroupId(groupId);
            record.setExposeTime(currentTimeMills);
            // A new record starts at 1.
            channelExposeCount++;
            record.setExposeCount(1);
            producer.insert(record);
        } else {
            for (ChannelFloatingAdExposeRecord record : collection) {
                // The cap that reads this count is per day, so a new day starts again at 1.
                int exposeCount = TimeUtil.isSameDayInCST(record.getExposeTime(), currentTimeMills) ? record.getExposeCount() + 1 : 1;
                // The old exposure time was read for the same-day test above before being
                // overwritten here. For example, a count of 2 last set at 08:00 becomes 3 at 15:00
                // the same day, but a record last set at 23:50 restarts at 1 at 00:10 the next
                // day.
                record.setExposeTime(currentTimeMills);
                // The counter goes up once per matching record, so duplicate records for a pair
                // raise it by more than one.
                channelExposeCount++;
                record.setExposeCount(exposeCount);
            }
            producer.updateInTx(collection);
        }
        return true;
    }

    /**
     * Returns -1 for empty ids, a null DAO, or a pair with no record; otherwise it returns the
     * first matching record's time.
     */
    public static long getLastChannelExposeTime(String channelId, String groupId) {
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(groupId)) {
            return -1;
        }
        AbstractDaoWrapper producer = AdDaoDBHelper.getChannelExposeRecordDao();
        if (producer == null) {
            return -1;
        }
        Log.d("FloatingAdLog", "Get channel expose floating ad time : channelId " + channelId + ", groupId " + groupId);
        List<ChannelFloatingAdExposeRecord> list = producer.queryBuilder()
                .where(ChannelFloatingAdExposeRecordDao.Properties.ChannelId.eq(channelId))
                .where(ChannelFloatingAdExposeRecordDao.Properties.GroupId.eq(groupId))
                .list();
        if (list != null && !list.isEmpty()) {
            return list.get(0).getExposeTime();
        }
        return -1;
    }

    /**
     * Returns -1 for empty ids or a null DAO, but 0 when the pair has no record. The stored count
     * is returned as it is, with no day check, so a count from yesterday stands until the next
     * update resets it.
     */
    public static int getLastChannelExposeCount(String channelId, String groupId) {
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(groupId)) {
            return -1;
        }
        AbstractDaoWrapper producer = AdDaoDBHelper.getChannelExposeRecordDao();
        if (producer == null) {
            return -1;
        }
        Log.d("FloatingAdLog", "Get channel expose floating ad time : channelId " + channelId + ", groupId " + groupId);
        List<ChannelFloatingAdExposeRecord> list = producer.queryBuilder()
                .where(ChannelFloatingAdExposeRecordDao.Properties.ChannelId.eq(channelId))
                .where(ChannelFloatingAdExposeRecordDao.Properties.GroupId.eq(groupId))
                .list();
        if (list != null && !list.isEmpty()) {
            return list.get(0).getExposeCount();
        }
        return 0;
    }

    /**
     * Returns null for a null DAO or when the query finds nothing. After filtering the list can be
     * empty rather than null if every card found was a template 156 card that was dropped.
     */
    @Nullable
    public List<AdvertisementCard> retrieveAdCardCouldShowNow() {
        LogUtils.d("FloatingAdLog", "retrieve ad card chould show");
        AbstractDaoWrapper abstractDaoWrapper = AdDaoDBHelper.getAdvertisementCardDao();
        if (abstractDaoWrapper == null) {
            return null;
        }
        // The start and expiry window is judged on the server-adjusted clock.
        long now = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        QueryBuilderWrapper Filter = abstractDaoWrapper.queryBuilder()
                .where(AdvertisementCardDao.Properties.StartTime.lt(now))
                .where(AdvertisementCardDao.Properties.ExpireTime.gt(now));
        // Besides the template filter and the time window, a card needs a local image path, unless
        // it is a template 156 card.
        List<AdvertisementCard> cards = getTemplateQueryFilter(Filter).whereOr(AdvertisementCardDao.Properties.LocalImageFilePath.isNotNull(), AdvertisementCardDao.Properties.Template.eq
                (156)).list();
        if (cards != null && !cards.isEmpty()) {
            // The loop overwrites this, so it ends as the index of the last template 156 card with
            // a non-empty tencentToken, or -1 if there is none.
            int fixedADindex = -1;
            for (int i = 0; i < cards.size(); i++) {
                AdvertisementCard card = cards.get(i);
                card.clickMonitorUrls = AdvertisementCard.convertStringArray(card.getClickMonitorUrlsStr());
                card.viewMonitorUrls = AdvertisementCard.convertStringArray(card.getViewMonitorUrlsStr());
                if (card.getTemplate() == 156 && !TextUtils.isEmpty(card.tencentToken)) {
                    fixedADindex = i;
                }
            }

            // of the template 156 cards, only the last one with a token is kept
            Iterator<AdvertisementCard> i = cards.iterator();
            int index = 0;
            while (i.hasNext()) {
                AdvertisementCard card = i.next();
                // index counts the original positions, so it lines up with fixedADindex. For
                // example, [A(17), B(156, token), C(156, no token), D(156, token)] gives
                // fixedADindex 3; B and C are removed and [A, D] remains.
                if (card.getTemplate() == 156 && (TextUtils.isEmpty(card.tencentToken) || index != fixedADindex)) {
                    i.remove();
                }
                index++;
            }
            LogUtils.d("FloatingAdLog", "Find ad card " + cards.size() + cards);
            return cards;
        }
        return null;
    }

    /**
     * Holds the single instance returned by getInstance.
     */
    public static class InstanceHolder {
        public static FloatingDbORMUtil mInstance = new FloatingDbORMUtil();
    }

}

/*
 * Keeps advertisement cards in a local database table along with the image files downloaded for
 * them. Instance queries pass through the subclass's withCondition hook, so each subclass reads,
 * expires and deletes only its own slice of cards, while the static findLocalCachePath searches
 * the whole table. Deletion lists the matching rows, removes each card's local image file, then
 * deletes the rows in one transaction. Expiring only sets ExpireTime to 0 and leaves the row for
 * deleteExpiredCards. Each method that needs the DAO does nothing, or returns null or an empty
 * list, when AdDaoManager gives none.
 */
package unnamed;

import com.wellatro.news.util.TimeUtil;
import com.wellatro.data.persistence.sqlite.QueryBuilderWrapper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.AdvertisementCardDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import com.wellatro.news.util.LogUtils;

public abstract class AdCacheManager {
    protected static final String TAG = "AdvertisementLog";

    /**
     * Subclass hook that adds this cache's own filter to a query. The builder it returns is the
     * one that gets listed, so it must keep any conditions the caller added before the call, as
     * updateLocalImagePath and deleteExpiredCards do.
     */
    public abstract QueryBuilderWrapper withCondition(QueryBuilderWrapper queryBuilder);

    /**
     * A null or empty aids list adds no Aid condition in applyConditions, so every card in this
     * subclass's slice is expired.
     */
    public void expireByAids(List<Object> aids) {
        List<PropertyPair> pairs = new ArrayList<>();
        pairs.add(new PropertyPair(AdvertisementCardDao.Properties.Aid, aids));
        expireCards(pairs);
    }

    /**
     * Deletes stored cards that match the given cards' aids and non-empty tids, then inserts the
     * given cards. Example: cards (aid 1, tid "x") and (aid 2, tid "") give Aid in [1, 2] and Tid
     * in ["x"]. If no card has a tid, the Tid pair is empty and skipped, so matching goes by Aid
     * alone.
     */
    public void removeCardsByKeys(List<AdvertisementCard> cards) {
        List<PropertyPair> pairs = new ArrayList<>();
        List<Object> aids = new ArrayList<>();
        List<Object> tids = new ArrayList<>();

        for (AdvertisementCard card : cards) {
            aids.add(card.getAid());
            if (!TextUtils.isEmpty(card.getTid())) {
                tids.add(card.getTid());
            }
        }
        pairs.add(new PropertyPair(AdvertisementCardDao.Properties.Aid, aids));
        pairs.add(new PropertyPair(AdvertisementCardDao.Properties.Tid, tids));
        removeCardsMatching(cards, pairs);
    }

    /**
     * The delete runs before the insert so the query cannot pick up and remove the cards just
     * saved. If newCards is null or empty, only the deletion happens.
     */
    public final void removeCardsMatching(List<AdvertisementCard> newCards, List<PropertyPair> pairs) {
        DaoWrapper dao = AdDaoManager.getAdvertisementCardDao();
        if (dao == null) {
            return;
        }
        // delete old card
        QueryBuilderWrapper builder = applyConditions(withCondition(dao.queryBuilder()), pairs);
        Collection<AdvertisementCard> deleteList = builder.list();
        if (deleteList != null && !deleteList.isEmpty()) {
            LogUtils.d(TAG, "******** delete old data begin ******* ");
            for (AdvertisementCard card : deleteList) {
                deleteLocalImage(card.getLocalImageFilePath());
            }
            LogUtils.d(TAG, "delete old card : " + deleteList);
            dao.deleteEntitiesInTx(deleteList);
            LogUtils.d(TAG, "******** delete old data end ******* ");
        }

        if (newCards != null && !newCards.isEmpty()) {
            saveCards(newCards);
        }
    }


    public List<AdvertisementCard> getAllCards() {
        DaoWrapper dao = AdDaoManager.getAdvertisementCardDao();
        if (dao == null) {
            return new ArrayList<>();
        }
        QueryBuilderWrapper builder = withCondition(dao.queryBuilder());
        return builder.list();
    }

    /**
     * Stores localPath only when both strings are non-empty and the file exists on disk. The path
     * is set on each card in this slice with the same ImageUrl, and all of them are saved in one
     * transaction update.
     */
    public void updateLocalImagePath(String imageUrl, String localPath) {
        if (TextUtils.isEmpty(localPath) || TextUtils.isEmpty(imageUrl)) {
            return;
        }
        File file = new File(localPath);
        if (!file.exists()) {
            return;
        }
        DaoWrapper dao = AdDaoManager.getAdvertisementCardDao();
        if (dao == null) {
            return;
        }
        QueryBuilderWrapper builder = withCondition(dao.queryBuilder().where(AdvertisementCardDao.Properties.ImageUrl.eq(imageUrl)));
        Collection<AdvertisementCard> cards = builder.list();
        if (cards != null && !cards.isEmpty()) {
            for (AdvertisementCard card : cards) {
                card.setLocalImageFilePath(localPath);
            }
            dao.updateEntitiesInTx(cards);
        }
    }

    /**
     * Skips an empty path or a missing file, and the result of File.delete is not checked.
     */
    public static void deleteLocalImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                LogUtils.d(TAG, "delete local image file at " + path);
                file.delete();
            }
        }
    }

    /**
     * Looks across all cards for one with this ImageUrl whose ExpireTime is strictly after the
     * current day timestamp. Expired cards (ExpireTime 0) and cards whose ExpireTime equals that
     * timestamp are therefore ignored. Only the first match is checked: if its file is missing,
     * the result is null even when a later match has a file.
     */
    @Nullable
    public static String findLocalCachePath(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        DaoWrapper dao = AdDaoManager.getAdvertisementCardDao();
        if (dao == null) {
            return null;
        }
        LogUtils.d(TAG, "Try to find local cache file for image URL : " + imageUrl);
        long curTime = TimeUtil.getDayFirstTimestamp(System.currentTimeMillis());
        QueryBuilderWrapper builder = dao.queryBuilder()
                .where(AdvertisementCardDao.Properties.ImageUrl.eq(imageUrl))
                .where(AdvertisementCardDao.Properties.ExpireTime.gt(curTime));
        List<AdvertisementCard> cards = builder.list();
        if (cards == null || cards.isEmpty()) {
            return null;
        }
        AdvertisementCard card = cards.get(0);
        String path = card.getLocalImageFilePath();
        if (!TextUtils.isEmpty(path)) {
            File f = new File(path);
            if (f.exists()) {
                LogUtils.d(TAG, "Find local file path for " + imageUrl + " at " + path);
                return path;
            }
        }
        return null;
    }

    /**
     * Sets ExpireTime to 0 on matching cards in this slice. The rows and image files stay until
     * deleteExpiredCards runs, but findLocalCachePath stops returning these cards at once.
     */
    public void expireCards(List<PropertyPair> pairs) {
        LogUtils.d(TAG, "make specified cards expired");
        DaoWrapper dao = AdDaoManager.getAdvertisementCardDao();
        if (dao == null) {
            return;
        }
        Collection<AdvertisementCard> collection = applyConditions(withCondition(dao.queryBuilder()), pairs).list();
        if (collection == null || collection.isEmpty()) {
            return;
        }
        LogUtils.d(TAG, "Find ad card " + collection);
        for (AdvertisementCard card : collection) {
            card.setExpireTime(0L);
        }
        dao.updateEntitiesInTx(collection);
    }

    public void deleteExpiredCards() {
        LogUtils.d(TAG, "Delete OutDated Ad data");

        DaoWrapper dao = AdDaoManager.getAdvertisementCardDao();
        if (dao == null) {
            return;
        }
        long curTime = TimeUtil.getDayFirstTimestamp(System.currentTimeMillis());

        // Uses le against the same day timestamp that findLocalCachePath compares with gt, so a
        // card is either deletable here or findable there, never both.
        QueryBuilderWrapper builder = dao.queryBuilder()
                .where(AdvertisementCardDao.Properties.ExpireTime.le(curTime));
        Collection<AdvertisementCard> deleteList = withCondition(builder).list();
        if (deleteList == null || deleteList.isEmpty()) {
            return;
        }
        LogUtils.d(TAG, "******** delete expired data begin ******* ");
        for (AdvertisementCard card : deleteList) {
            deleteLocalImage(card.getLocalImageFilePath());
        }
        LogUtils.d(TAG, "delete expired card : " + deleteList);
        dao.deleteEntitiesInTx(deleteList);
        LogUtils.d(TAG, "******** delete expired data end ******* ");
    }

    /**
     * Inserts without looking for existing rows; removeCardsMatching calls it only after deleting
     * the matching rows.
     */
    public static void saveCards(List<AdvertisementCard> cards) {
        if (cards == null || cards.isEmpty()) {
            return;
        }
        DaoWrapper dao = AdDaoManager.getAdvertisementCardDao();
        if (dao == null) {
            return;
        }
        dao.insertEntitiesInTx(cards);
    }

    /**
     * 清空全部
     */
    public void clearAll() {
        // Deletes image files without the existence check that deleteLocalImage makes, then
        // deletes every row in this slice. An empty slice returns early.
        DaoWrapper dao = AdDaoManager.getAdvertisementCardDao();
        if (dao == null) {
            return;
        }
        Collection<AdvertisementCard> collection = withCondition(dao.queryBuilder()).list();
        if (collection == null || collection.isEmpty()) {
            return;
        }
        for (AdvertisementCard card : collection) {
            String path = card.getLocalImageFilePath();
            if (!TextUtils.isEmpty(path)) {
                File f = new File(path);
                f.delete();
            }
        }
        dao.deleteEntitiesInTx(collection);
    }

    /**
     * Adds one IN condition per pair and returns the same builder. A pair with null or empty
     * values is skipped, so it matches anything rather than nothing.
     */
    public static QueryBuilderWrapper applyConditions(QueryBuilderWrapper builder, List<PropertyPair> pairs) {
        if (pairs == null || pairs.isEmpty()) {
            return builder;
        }
        for (PropertyPair pair : pairs) {
            if (pair.values != null && !pair.values.isEmpty()) {
                builder.where(pair.property.in(pair.values));
            }
        }
        return builder;
    }
}

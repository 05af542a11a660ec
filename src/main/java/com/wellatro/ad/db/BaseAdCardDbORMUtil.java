package com.wellatro.ad.db;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.AdvertisementCardDao;
import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.data.persistence.sqlite.QueryBuilderWrapper;
import com.wellatro.news.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stores ad cards of one kind (the subclass picks the templates) with their downloaded image files.
 * Every method does nothing when the DAO is unavailable.
 */
public abstract class BaseAdCardDbORMUtil {
    public static final String TAG = "AdvertisementLog";

    /** Limits a query to the templates of this kind of card. */
    public abstract QueryBuilderWrapper getTemplateQueryFilter(QueryBuilderWrapper Filter);

    /** Makes the stored cards with these aids expire, so they are no longer shown. */
    public void markOfflineAds(List<Object> aids) {
        if (aids == null || aids.isEmpty()) {
            return;
        }
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        if (dao == null) {
            return;
        }
        List<AdvertisementCard> cards = getTemplateQueryFilter(dao.queryBuilder()
                .where(AdvertisementCardDao.Properties.Aid.in(aids))).list();
        if (cards == null || cards.isEmpty()) {
            return;
        }
        LogUtils.d(TAG, "mark offline ad cards " + cards);
        for (AdvertisementCard card : cards) {
            card.setExpireTime(0L);
        }
        dao.updateInTx(cards);
    }

    /** Deletes the stored cards with the same aid and tid as the new ones (and their images), then inserts the new ones. */
    public void replaceAdCards(List<AdvertisementCard> cards) {
        if (cards == null || cards.isEmpty()) {
            return;
        }
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        if (dao == null) {
            return;
        }
        List<Object> aids = new ArrayList<>();
        List<Object> tids = new ArrayList<>();
        for (AdvertisementCard card : cards) {
            aids.add(card.getAid());
            if (!TextUtils.isEmpty(card.getTid())) {
                tids.add(card.getTid());
            }
        }
        QueryBuilderWrapper builder = getTemplateQueryFilter(dao.queryBuilder()
                .where(AdvertisementCardDao.Properties.Aid.in(aids)));
        if (!tids.isEmpty()) {
            builder.where(AdvertisementCardDao.Properties.Tid.in(tids));
        }
        List<AdvertisementCard> oldCards = builder.list();
        if (oldCards != null && !oldCards.isEmpty()) {
            for (AdvertisementCard card : oldCards) {
                deleteLocalImage(card.getLocalImageFilePath());
            }
            LogUtils.d(TAG, "delete old card : " + oldCards);
            dao.deleteInTx(oldCards);
        }
        dao.insertInTx(cards);
    }

    public List<AdvertisementCard> retrieveAllAdCards() {
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        if (dao == null) {
            return new ArrayList<>();
        }
        return getTemplateQueryFilter(dao.queryBuilder()).list();
    }

    /** Gives every card of this kind with the image URL the local path, when the file exists. */
    public void updateImageLocalCacheFileInfo(String imageUrl, String localPath) {
        if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(localPath) || !new File(localPath).exists()) {
            return;
        }
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        if (dao == null) {
            return;
        }
        List<AdvertisementCard> cards = getTemplateQueryFilter(dao.queryBuilder()
                .where(AdvertisementCardDao.Properties.ImageUrl.eq(imageUrl))).list();
        if (cards != null && !cards.isEmpty()) {
            for (AdvertisementCard card : cards) {
                card.setLocalImageFilePath(localPath);
            }
            dao.updateInTx(cards);
        }
    }

    /** Deletes the cards of this kind that have expired, with their images. */
    public void deleteOutdatedData() {
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        if (dao == null) {
            return;
        }
        List<AdvertisementCard> cards = getTemplateQueryFilter(dao.queryBuilder()
                .where(AdvertisementCardDao.Properties.ExpireTime.le(PTRDbORMUtil.getTodayZero()))).list();
        deleteCards(dao, cards);
    }

    /** Deletes every card of this kind with its image. */
    public void dropAllData() {
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        if (dao == null) {
            return;
        }
        deleteCards(dao, getTemplateQueryFilter(dao.queryBuilder()).list());
    }

    private static void deleteCards(AbstractDaoWrapper dao, Collection<AdvertisementCard> cards) {
        if (cards == null || cards.isEmpty()) {
            return;
        }
        for (AdvertisementCard card : cards) {
            deleteLocalImage(card.getLocalImageFilePath());
        }
        LogUtils.d(TAG, "delete card : " + cards);
        dao.deleteInTx(cards);
    }

    public static void deleteLocalImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /** The local file of an image URL that a card still in date has downloaded, or null. */
    @Nullable
    public static String getImagePathForAdCard(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        if (dao == null) {
            return null;
        }
        List<AdvertisementCard> cards = dao.queryBuilder()
                .where(AdvertisementCardDao.Properties.ImageUrl.eq(imageUrl))
                .where(AdvertisementCardDao.Properties.ExpireTime.gt(PTRDbORMUtil.getTodayZero()))
                .list();
        if (cards == null) {
            return null;
        }
        for (AdvertisementCard card : cards) {
            String path = card.getLocalImageFilePath();
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                return path;
            }
        }
        return null;
    }
}

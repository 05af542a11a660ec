/*
 * Keeps rows that map a hybrid ad image URL to a local file path and an end time, and mirrors each
 * pair into AdImageDownloadUtil.hybridAdImageMap. Inserting or updating a URL only ever moves its
 * end time later, and the map entry is refreshed from the stored row. deleteOutdatedLocalImage
 * removes the files, map entries and rows of images whose end time has passed on the
 * server-adjusted clock. getHybridImagePath reads the path back from the table, not from the map.
 */
package com.wellatro.ad.db;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.HybridAdLocalImage;
import com.wellatro.ad.data.HybridAdLocalImageDao;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.util.TimeUtil;

import java.io.File;
import java.util.Collection;
import java.util.List;

public class HybridAdImageDbORMUtil {

    /**
     * If the URL is already stored, the existing path is kept and imageLocalPath is ignored; only
     * the end time may grow. For example, a stored end of 1000 stays 1000 for an argument of 800
     * and becomes 1200 for 1200.
     */
    public static void insertHybridAdImage(long endTime, String imageUrl, String imageLocalPath) {
        AbstractDaoWrapper hybridAdLocalImageDao = AdDaoDBHelper.getHybridAdLocalImageDao();
        if (hybridAdLocalImageDao == null) {
            return;
        }
        Collection<HybridAdLocalImage> adLocalImages = hybridAdLocalImageDao.queryBuilder().where(HybridAdLocalImageDao.Properties.ImageUrl.eq(imageUrl)).list();
        if (adLocalImages == null || adLocalImages.isEmpty()) {
            HybridAdLocalImage localImage = new HybridAdLocalImage();
            localImage.setEndTime(endTime);
            localImage.setImageUrl(imageUrl);
            localImage.setLocalFilePath(imageLocalPath);
            hybridAdLocalImageDao.insertInTx(localImage);
            AdImageDownloadUtil.hybridAdImageMap.put(imageUrl, imageLocalPath);
        } else {
            for (HybridAdLocalImage image : adLocalImages) {
                if (image.getEndTime() < endTime) {
                    image.setEndTime(endTime);
                }
                // The map is refreshed with the stored path, not with the path just passed in.
                AdImageDownloadUtil.hybridAdImageMap.put(image.getImageUrl(), image.getLocalFilePath());
            }
            hybridAdLocalImageDao.updateInTx(adLocalImages);
        }

    }

    /**
     * Returns quietly for a null DAO, card or mHybridContent; otherwise each URL in h5_image_url
     * is looked up on its own.
     */
    public static void updateHybridAdImageExpiredTime(AdvertisementCard card) {
        AbstractDaoWrapper daoWrapper = AdDaoDBHelper.getHybridAdLocalImageDao();
        if (daoWrapper == null || card == null || card.mHybridContent == null) {
            return;
        }
        for (String imageUrl : card.mHybridContent.h5_image_url) {
            Collection<HybridAdLocalImage> adLocalImages = daoWrapper.queryBuilder().where(HybridAdLocalImageDao.Properties.ImageUrl.eq(imageUrl)).list();
            if (adLocalImages == null || adLocalImages.isEmpty()) {
                // A URL without a stored row is skipped, and later URLs are still
                // extended.
                continue;
            } else {
                for (HybridAdLocalImage image : adLocalImages) {
                    // End times are only raised to the card's expire time, never lowered.
                    if (image.getEndTime() < card.getExpireTime()) {
                        image.setEndTime(card.getExpireTime());
                    }
                    AdImageDownloadUtil.hybridAdImageMap.put(image.getImageUrl(), image.getLocalFilePath());
                }
                // Each URL's rows are saved in their own transaction.
                daoWrapper.updateInTx(adLocalImages);
            }
        }
    }

    public static void deleteOutdatedLocalImage() {
        AbstractDaoWrapper hybridAdLocalImageDao = AdDaoDBHelper.getHybridAdLocalImageDao();
        if (hybridAdLocalImageDao == null) {
            return;
        }
        long now = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        List<HybridAdLocalImage> hybridAdLocalImages = hybridAdLocalImageDao.queryBuilder().where(HybridAdLocalImageDao.Properties.EndTime.lt(now)).list();
        if (hybridAdLocalImages != null && !hybridAdLocalImages.isEmpty()) {
            // For each expired row the file is deleted if present, then its URL is dropped from
            // the map. An exception, such as a null path, is printed; it also skips removing that
            // URL from the map, and the loop moves on.
            for (int index = 0; index < hybridAdLocalImages.size(); index++) {
                String localFilePath = hybridAdLocalImages.get(index).getLocalFilePath();
                try {
                    File file = new File(localFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    AdImageDownloadUtil.hybridAdImageMap.remove(hybridAdLocalImages.get(index).getImageUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // All expired rows are deleted in one transaction, whether or not their files were
            // removed.
            hybridAdLocalImageDao.deleteInTx(hybridAdLocalImages);
        }
    }

    /**
     * Returns the first stored path for the URL, or null when the DAO is null or no row matches.
     */
    public static String getHybridImagePath(String imageUrl) {
        AbstractDaoWrapper daoWrapper = AdDaoDBHelper.getHybridAdLocalImageDao();
        if (daoWrapper == null) {
            return null;
        }
        List<HybridAdLocalImage> adLocalImages = daoWrapper.queryBuilder().where(HybridAdLocalImageDao.Properties.ImageUrl.eq(imageUrl)).list();
        if (adLocalImages != null && adLocalImages.size() > 0) {
            return adLocalImages.get(0).getLocalFilePath();
        } else {
            return null;
        }

    }
}

/*
 * Keeps a database table mapping hybrid ad image URLs to local file paths and end times, and
 * mirrors entries into AdImageDownloadUtil.b. Each method fetches the DAO from
 * WellaTroNewsApplication and does nothing, or returns null, when it is unavailable.
 * saveImageCache adds a record or raises existing end times, and refreshCardImageExpireTime raises
 * them for every image of a card. getLocalPathByUrl reads a stored path back, and
 * clearExpiredImages removes files and records whose end time is below the TimeUtil timestamp for
 * now.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.HybridAdLocalImageDao;
import com.wellatro.ad.util.AdImageDownloadUtil;

import java.io.File;
import java.util.List;
import com.wellatro.news.util.TimeUtil;

public class HybridAdImageCacheUtil {

    /**
     * 清除过期的广告图片
     */
    public static void clearExpiredImages() {
        DaoWrapper hybridAdLocalImageDao = WellaTroNewsApplication.getHybridAdLocalImageDao();
        if (hybridAdLocalImageDao == null) {
            return;
        }
        // Records with EndTime strictly below this value are removed; one ending exactly at it is
        // kept.
        long endOfDay = TimeUtil.getDayFirstTimestamp(System.currentTimeMillis());
        List<HybridAdLocalImage> hybridAdLocalImages = hybridAdLocalImageDao.queryBuilder().where(HybridAdLocalImageDao.Properties.EndTime.lt(endOfDay)).list();
        if (hybridAdLocalImages == null || hybridAdLocalImages.isEmpty()) {
            return;
        }
        for (int i = 0; i < hybridAdLocalImages.size(); i++) {
            String filePath = hybridAdLocalImages.get(i).getLocalPath();
            // Each record has its own try, so a path that throws does not stop the rest of the
            // loop.
            try {
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
                AdImageDownloadUtil.b.remove(hybridAdLocalImages.get(i).getImageUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // All queried records are deleted in one transaction, including those whose file deletion
        // threw.
        hybridAdLocalImageDao.deleteEntitiesInTx(hybridAdLocalImages);
    }

    /**
     * 根据图片url获取本地地址
     */
    public static String getLocalPathByUrl(String imageUrl) {
        DaoWrapper hybridAdLocalImageDao = WellaTroNewsApplication.getHybridAdLocalImageDao();
        if (hybridAdLocalImageDao == null) {
            return null;
        }
        List<HybridAdLocalImage> hybridAdLocalImageList = hybridAdLocalImageDao.queryBuilder().where(HybridAdLocalImageDao.Properties.ImageUrl.eq(imageUrl)).list();
        if (hybridAdLocalImageList != null && hybridAdLocalImageList.size() > 0) {
            // Several records can share a URL; only the first returned path is used.
            String localPath = hybridAdLocalImageList.get(0).getLocalPath();
            return localPath;
        }
        return null;
    }

    /**
     * 保存广告图片本地地址到数据库
     */
    public static void saveImageCache(long expireTime, String imageUrl, String localPath) {
        DaoWrapper hybridAdLocalImageDao = WellaTroNewsApplication.getHybridAdLocalImageDao();
        if (hybridAdLocalImageDao == null) {
            return;
        }

        List<HybridAdLocalImage> localImages = hybridAdLocalImageDao.queryBuilder().where(HybridAdLocalImageDao.Properties.ImageUrl.eq(imageUrl)).list();

        // 图片缓存已经存在于不同的卡片
        if (localImages != null && !localImages.isEmpty()) {
            // Existing records only have their end time raised, never lowered, and keep their
            // stored path; the localPath argument is not used on this branch. Example: a stored
            // 100 with expireTime 200 becomes 200, while expireTime 50 leaves 100.
            for (HybridAdLocalImage ci : localImages) {
                if (ci.getEndTime() < expireTime) {
                    ci.setEndTime(expireTime);
                }
                AdImageDownloadUtil.b.put(ci.getImageUrl(), ci.getLocalPath());
            }
            hybridAdLocalImageDao.updateEntitiesInTx(localImages);
            return;
        }

        HybridAdLocalImage hybridAdLocalImage = new HybridAdLocalImage();
        hybridAdLocalImage.setEndTime(expireTime);
        hybridAdLocalImage.setImageUrl(imageUrl);
        hybridAdLocalImage.setLocalPath(localPath);
        // For a new URL, exactly one record is inserted and the path is put into
        // AdImageDownloadUtil.b under that URL.
        hybridAdLocalImageDao.insertEntity(hybridAdLocalImage);
        AdImageDownloadUtil.b.put(imageUrl, localPath);
    }

    public static void refreshCardImageExpireTime(AdvertisementCard advertisementCard) {
        DaoWrapper hybridAdLocalImageDao = WellaTroNewsApplication.getHybridAdLocalImageDao();
        // A card without hybrid content is ignored.
        if (hybridAdLocalImageDao == null || advertisementCard == null || advertisementCard.mHybridContent == null) {
            return;
        }
        List<String> images = advertisementCard.mHybridContent.h5_image_url;
        // Each URL is queried on its own, and matching records follow the same raise-only end-time
        // rule as saveImageCache, using the card's expire time.
        for (String image : images) {
            List<HybridAdLocalImage> localImages = hybridAdLocalImageDao.queryBuilder().where(HybridAdLocalImageDao.Properties.ImageUrl.eq(image)).list();
            if (localImages != null && !localImages.isEmpty()) {
                for (HybridAdLocalImage ci : localImages) {
                    if (ci.getEndTime() < advertisementCard.getExpireTime()) {
                        ci.setEndTime(advertisementCard.getExpireTime());
                    }
                    AdImageDownloadUtil.b.put(ci.getImageUrl(), ci.getLocalPath());
                }
                hybridAdLocalImageDao.updateEntitiesInTx(localImages);
            } else {
                // 未缓存的图片跳过，后面的图片照常延长
                continue;
            }
        }
    }
}

/*
 * Builds cache paths for ad images and downloads background and hybrid ad images into them. A path
 * is the image cache root, then a folder named from the ad type's tag (with a channel suffix for
 * types saved per channel), then a digest of the image URL. imageInLocalPathIsValid decides
 * whether a download is needed: the file must exist and decode. Background images set
 * backgroundImagePath on the card. Hybrid images are recorded in hybridAdImageMap and through
 * HybridAdImageDbORMUtil together with the card's expiry time.
 */
package com.wellatro.ad.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.HybridAdImageDbORMUtil;
import com.wellatro.ad.ui.AdResourceDownloadManager;
import com.wellatro.ad.ui.event.ScrollAdDownloadFinishEvent;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.thread.ThreadUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class AdImageDownloadUtil {
    public enum AdImageType {
        SplashScreenAdImage(false),   // 开屏广告
        BlossomAdImage(false),        // 花样广告
        FloatingAdImage(false),       // 浮层广告
        BuoyAdImage(false),           // 浮标广告
        WindowScrollAdImage(true),    // 窗口滚动广告（保留）
        NewsListAdImage(true),        // 列表页广告
        NewsContentAdImage(true);     // 内容页广告（内容页头条ad）

        /**
         * When true, getAdImageFolderPath adds a channel suffix so that each channel has its own
         * folder.
         */
        public final boolean saveAsChannel;
        private AdImageType(boolean isSavedAsChannel) {
            this.saveAsChannel = isSavedAsChannel;
        }
    }

    /**
     * Folder name under the image cache for hybrid ad images, which are not split by ad type or
     * channel.
     */
    public static String HYBRID_TAG = "hybrid_ad";
    /**
     * Maps an image URL to the local file path of a hybrid image that has been downloaded or found
     * valid.
     */
    public static Map<String, String> hybridAdImageMap = new HashMap<>();

    public static String getAdImageTypeTag(AdImageType adImageType) {
        String tag = "";
        switch (adImageType) {
            case SplashScreenAdImage:
                tag = "splash";
                break;
            case BlossomAdImage:
                tag = "blossom";
                break;
            case FloatingAdImage:
                tag = "floating_ad";
                break;
            case BuoyAdImage:
                tag = "icon_ad";
                break;
            case NewsListAdImage:
                tag = "news_list_ad";
                break;
            case NewsContentAdImage:
                tag = "news_content_ad";
                break;
            // WindowScrollAdImage has no case, so its tag is "" and its folder name is only the
            // channel suffix.
            default:
                tag = "";
        }
        return tag;
    }

    public static String getAdImageFolderPath(AdImageType adImageType, String mChannelId) {
        String dir = "";
        if (adImageType.saveAsChannel) {
            // Example: NewsListAdImage with channel "12" gives <cache>/news_list_ad_12; with a
            // null or empty channel it gives <cache>/news_list_ad_null.
            dir += TextUtils.isEmpty(mChannelId) ? "_null" : "_" + mChannelId;
        }
        return StorageUtil.getImageCachePath() + File.separator + getAdImageTypeTag(adImageType) + dir;
    }

    public static String getAdImageFilePath(AdImageType adImageType, String imageUrl, String mChannelId) {
        String filePrefix = StorageUtil.getImageDigestName(imageUrl, 0, null);
        return getAdImageFolderPath(adImageType, mChannelId) + File.separator + filePrefix;
    }

    public static String getHybridAdImageFolderPath() {
        return StorageUtil.getImageCachePath() + File.separator + HYBRID_TAG;
    }

    public static String getHybridAdImageFilePath(String imageUrl) {
        String filePrefix = StorageUtil.getImageDigestName(imageUrl, 0, null);
        return getHybridAdImageFolderPath() + File.separator + filePrefix;
    }

    public static void clearAdImageCache(final AdImageType adImageType, final String mChannelId) {
        // Deletion runs on a ThreadUtils.exec worker, so the files may still exist when this
        // method returns.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                String adImagePath = getAdImageFolderPath(adImageType, mChannelId);
                final File adImageFolder = new File(adImagePath);
                StorageUtil.deleteFolderFiles(adImageFolder);
            }
        });
    }

    public static void downloadAdBackgroundImage(final AdvertisementCard mAdCard, String mChannelId) {
        final String imageUrl = mAdCard.getImageUrl();
        // Background images always use the NewsListAdImage folder for the given channel.
        final String localPath = getAdImageFilePath(AdImageType.NewsListAdImage, imageUrl, mChannelId);
        if (imageInLocalPathIsValid(localPath)) {
            // A valid cached file sets the path at once, and no ScrollAdDownloadFinishEvent is
            // posted.
            mAdCard.backgroundImagePath = localPath;
        } else {
            AdResourceDownloadManager.getInstance().enqueueDownloadRequest(imageUrl, localPath, new AdResourceDownloadManager.AdResourceDownloadListener() {
                @Override
                public void onDownloadFinished(String url, String filePath) {
                    if (imageInLocalPathIsValid(filePath)) {
                        mAdCard.backgroundImagePath = filePath;
                        EventBus.getDefault().post(new ScrollAdDownloadFinishEvent(mAdCard));
                    }
                }

                @Override
                public void onDownloadFailed(String url) {

                }
            });
        }
    }

    public static void _downloadHybridAdImage(final AdvertisementCard mAdCard) {
        if (mAdCard == null || TextUtils.isEmpty(mAdCard.getHybridContentString())) {
            return;
        }

        // parseHybridContent must fill mHybridContent before h5_image_url is iterated.
        AdvertisementCard.parseHybridContent(mAdCard, null);
        for (final String imageUrl : mAdCard.mHybridContent.h5_image_url) {
            final String localPath = getHybridAdImageFilePath(imageUrl);
            // Downloads only when the file is missing or undecodable and the card has not expired.
            if (!imageInLocalPathIsValid(localPath) && mAdCard.isNotExpired()) {
                AdResourceDownloadManager.getInstance().enqueueDownloadRequest(imageUrl, localPath, new AdResourceDownloadManager.AdResourceDownloadListener() {
                    @Override
                    public void onDownloadFinished(String url, String filePath) {
                        if (imageInLocalPathIsValid(filePath)) {
                            hybridAdImageMap.put(url, filePath);
                            HybridAdImageDbORMUtil.insertHybridAdImage(mAdCard.getExpireTime(), url, filePath);
                        }
                    }

                    @Override
                    public void onDownloadFailed(String url) {

                    }
                });
            } else {
                // The else branch is also reached for an expired card, so this check keeps expired
                // images out of the database and the map.
                if (mAdCard.isNotExpired()) {
                    HybridAdImageDbORMUtil.insertHybridAdImage(mAdCard.getExpireTime(), imageUrl, localPath);
                    hybridAdImageMap.put(imageUrl, localPath);
                }
            }
        }
    }

    /**
     * Refreshes this card's stored expiry and deletes outdated images before downloading, so the
     * cleanup runs against the updated expiry.
     */
    public static void downloadHybridAdImage(final AdvertisementCard adCard) {
        HybridAdImageDbORMUtil.updateHybridAdImageExpiredTime(adCard);
        HybridAdImageDbORMUtil.deleteOutdatedLocalImage();
        _downloadHybridAdImage(adCard);
    }

    /**
     * Decodes the whole bitmap, not just its bounds, so both existence and readability are
     * checked.
     */
    public static boolean imageInLocalPathIsValid(String filePath) {
        if (imageFileInCache(filePath)) {
            Bitmap mBitmap = BitmapFactory.decodeFile(filePath);
            if (mBitmap != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * file exist in cache
     */
    public static boolean imageFileInCache(String filePath) {
        // A null or empty path counts as not cached, and a SecurityException from the file check
        // also returns false.
        if (TextUtils.isEmpty(filePath))
            return false;
        boolean result = false;
        try {
            File cacheFile = new File(filePath);
            result = cacheFile.exists();
        } catch (SecurityException e) {
        }
        return result;
    }
}

/*
 * Shows and removes the full-window blossom ad overlay, and keeps stored blossom configs and their
 * images up to date. showBlossomView reads a channel's config and builds a FlowerView from images
 * already in the image cache's blossom folder. It attaches the view to the decor view and records
 * the exposure; the view's click or animation-end callback calls dismissBlossomView.
 * updateBlossomConfig writes configs to the database and queues each image URL as an image request
 * in AdResourceDownloadManager. getImagePath gives the same cache path FlowerView reads from. The
 * static view and flowerIsShowing are shared by all calls and allow one overlay at a time.
 */
package com.wellatro.ad.ui.blossoms;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.BlosoomConfig;
import com.wellatro.ad.db.BlossomDbORMUtil;
import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.ad.ui.AdResourceDownloadManager;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.PopupTipsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 樱花广告相关操作封装
 */
public class BlossomHelper {
    public static List<String> imgList = new ArrayList<String>();
    public static boolean flowerIsShowing = false; // 是否已经显示动画
    /**
     * The overlay currently or last shown. dismissBlossomView detaches it but keeps the reference
     * until the next show.
     */
    public static FlowerView view;

    /**
     * Does nothing if the activity is finishing, a blossom is already showing, or the channel has
     * no stored config or none of its images is downloaded yet. The view goes on the decor view
     * so it covers the whole window. Exposure is
     * recorded as soon as it is added.
     */
    public static void showBlossomView(final Activity context, String channelFromId) {
        if(context.isFinishing()) {
            return;
        }

        if(flowerIsShowing) {
            return;
        }
        // Cleared before the config lookup, so a show that fails also drops the previous view.
        view = null; // 最多缓存一个 view

        BlosoomConfig mBlosoomConfig = BlossomDbORMUtil.readFromLocal(channelFromId);

        if(mBlosoomConfig == null) {
            return;
        }

        view = new FlowerView(context, mBlosoomConfig, new FlowerView.FlowerSplashListener() {
            @Override
            public void onFlowerViewClicked() {
                dismissBlossomView(context);
            }

            @Override
            public void onAnimationFinished() {
                dismissBlossomView(context);
            }
        });
        // FlowerView clears this flag when the image list is empty or not valid JSON, or when none
        // of its images exists in the cache and decodes.
        if (!view.isBlossomConfigAvaliable) {
            view = null;
            return;
        }

        ViewGroup container = (ViewGroup) context.getWindow().getDecorView();
        container.addView(view);

        // 展示就认为曝光
        AdvertisementUtil.reportViewEvent(mBlosoomConfig);
        updateBlossomExposeRecord(mBlosoomConfig);

        // Set only after the view is attached, so every early return above leaves the flag false.
        flowerIsShowing = true;

        AdImpressionManager.getInstance().setShowBlossomThisTime();
        PopupTipsManager.getInstance().timeMarkForHomeActivity();
    }

    public static void updateBlossomExposeRecord(BlosoomConfig mBlosoomConfig) {
        if(mBlosoomConfig == null) {
            return;
        }
        BlossomDbORMUtil.updateBlossomExposeRecord(mBlosoomConfig);
    }

    public static void dismissBlossomView(Context context) {
        // A non-Activity context does nothing at all, so flowerIsShowing and the hide record stay
        // unchanged.
        if (context instanceof Activity) {
            dismissBlossomView((Activity) context);
        }
    }

    public static void dismissBlossomView(Activity context) {
        // Removal needs a live activity and a showing view, but the flag reset and hide record
        // below run in every case. A second callback, such as animation end after a click, finds
        // the flag false and only repeats those two steps.
        if (context != null && !context.isFinishing()) {
            if (view != null && flowerIsShowing) {
                view.setVisibility(View.GONE);
                final ViewGroup container = (ViewGroup) context.getWindow().getDecorView();
                container.removeView(view);
            }
        }
        flowerIsShowing = false;
        AdImpressionManager.getInstance().setHideBlossomThisTime();
    }

    /**
     * A null list changes nothing. An empty list deletes everything stored. Otherwise outdated
     * rows are dropped, then each config is inserted and its images are queued. A null entry, a
     * config without images, or an exception ends only that entry, and the list goes on.
     */
    public static void updateBlossomConfig(List<BlosoomConfig> blossomList) {
        // imgList is emptied on every call, before the null check.
        imgList.clear();
        if (blossomList == null || blossomList.isEmpty()) {
            if (blossomList != null && blossomList.isEmpty()) {
                // 空List，把本地都删除
                BlossomDbORMUtil.dropAllBlossom();
            }
            return;
        }

        // Reached only with a non-empty list; an empty one has already removed every row through
        // dropAllBlossom.
        BlossomDbORMUtil.dropOutDatedCacheData();
        for(BlosoomConfig blossom: blossomList) {
            if(blossom == null) {
                continue;
            }
            try {
                BlossomDbORMUtil.insertBlossomConfig(blossom);

                String[] imgUrls = blossom.image_urls;
                if (imgUrls == null || imgUrls.length == 0) {
                    continue;
                }
                for (String url : imgUrls) {
                    if (TextUtils.isEmpty(url)) {
                        continue;
                    }

                    // Requests go to the image queue, so they are served on any network ahead of
                    // videos. The listener only logs the result.
                    AdResourceDownloadManager.getInstance().enqueueDownloadRequest(url, getImagePath(url, "blossom"), new AdResourceDownloadManager.AdResourceDownloadListener() {
                        @Override
                        public void onDownloadFinished(@NonNull String url, String localFilePath) {
                            Log.d("BlossomAdLog", "Download image succeed for url " + url);
                        }

                        @Override
                        public void onDownloadFailed(@NonNull String url) {
                            Log.d("BlossomAdLog", "Download image failed for url " + url);
                        }
                    });
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds cache path, subFolder, then the URL's digest name; for subFolder "blossom" that is
     * the folder FlowerView loads from. Returns null for an empty URL.
     */
    public static String getImagePath(String imgUrl, String subFolder) {
        if (TextUtils.isEmpty(imgUrl))
            return null;
        String localImgPath = StorageUtil.getImageCachePath() + File.separator + subFolder;
        String imgName = StorageUtil.getImageDigestName(
                imgUrl, 0, null);
        File imgDir = new File(localImgPath);
        if (!imgDir.exists()) {
            // mkdir creates only the last level, and a failure is only logged. The path is still
            // returned, and AdResourceDownloadManager creates missing parent folders with mkdirs
            // before it queues the download.
            boolean imgDirExist = imgDir.mkdir();
            if (!imgDirExist) {
                Log.e("AdvertisementLog", "Create splash image temp folder failed.");
            }
        }
        localImgPath = localImgPath + File.separator + imgName;
        return localImgPath;
    }
}

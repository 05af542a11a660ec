/*
 * Picks an ad from the ad manager's list, loads its cached image from disk, scales it to screen
 * width and shows it in the header view. On any failure it clears the view and resets the manager
 * instead. onRestoreComplete prepares the image, and consumeAd later removes the ad recorded as
 * current, reports it as shown and returns the stay duration. The ad list is obtained from
 * RefreshAdManager and changed in place: invalid ads are dropped, ads whose image will not decode
 * are moved back, and consumed ads are removed. setView must be called before any callback.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import android.arch.lifecycle.LifecycleOwner;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.wellatro.news.HipuApplication;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import unnamed.AdCard;
import unnamed.AdReporter;
import unnamed.AdTracker;
import unnamed.AdValidator;
import unnamed.ImageCacheUtil;
import unnamed.RefreshAdManager;
import unnamed.StringUtil;

public class ChannelRefreshAdHeaderPresenter implements IChannelRefreshAdHeaderPresenter {
    private RefreshAdManager adManager;
    private AdHeaderView view;

    ChannelRefreshAdHeaderPresenter(RefreshAdManager adManager) {
        this.adManager = adManager;
    }

    public void setView(AdHeaderView view) {
        this.view = view;
    }

    @Override
    public void onRestoreComplete() {
        List<AdCard> ads = adManager.getAds();
        AdCard adItem = findValidAd(ads);
        if (adItem == null) {
            resetView();
            return;
        }
        String url = adItem.getImageUrl();
        if (StringUtil.isEmpty(url)) {
            resetView();
            return;
        }
        String name = ImageCacheUtil.getFileName(url, 0, null);
        // Cached ad images live in a "ptr" subfolder of the image cache, under the name
        // ImageCacheUtil derives from the URL.
        String cacheDir = ImageCacheUtil.getCacheDir() + "/ptr";
        String fileName = cacheDir + "/" + name;
        File file = new File(fileName);
        try {
            if (file.exists()) {
                Drawable bitmapDrawable = Drawable.createFromPath(fileName);
                // When the file will not decode, it is deleted and the ad is moved to
                // second-to-last place: from [A, B, C] with A broken, removal gives [B, C] and
                // inserting at index 1 gives [B, A, C]. With a single ad the insert index is -1,
                // so the exception is caught below and the ad stays removed.
                if (bitmapDrawable == null) {
                    file.delete();
                    AdTracker.onImageMissing(url);
                    if (ads.contains(adItem)) {
                        ads.remove(adItem);
                        ads.add(ads.size() - 1, adItem);
                    }
                    resetView();
                    return;
                }
                int adHeight = ((BitmapDrawable) bitmapDrawable).getBitmap().getHeight();
                int adWidth = ((BitmapDrawable) bitmapDrawable).getBitmap().getWidth();
                int scrWidth = HipuApplication.getInstance().mScreenWidth;
                // Scales to screen width while keeping the aspect ratio: on a 1080-wide screen, a
                // 720x240 image gives 1080 / 720 * 240 = 360.
                int adViewHeight = (int) ((float) scrWidth / adWidth * adHeight);
                Bitmap bitmap = ((BitmapDrawable) bitmapDrawable).getBitmap();
                // Passing false turns off filtering while scaling.
                bitmap = Bitmap.createScaledBitmap(bitmap, scrWidth, adViewHeight, false);
                // The ad recorded here is the one that consumeAd later removes and reports.
                adManager.setCurrentAd(adItem);
                showBitmap(bitmap, adItem.getStyle());
            } else {
                AdTracker.onImageMissing(url);
                resetView();
            }
        } catch (Exception e) {
            e.printStackTrace();
            resetView();
        }
    }

    private void showBitmap(Bitmap bitmap, int style) {
        view.showImage(bitmap);
        adManager.setStyle(style);
    }

    private void resetView() {
        view.clearImage();
        adManager.reset();
    }

    private AdCard findValidAd(List<AdCard> ads) {
        AdCard adItem = null;
        // A null list, an empty list or a null first entry yields null. Otherwise invalid ads are
        // removed from the front until the first valid one is found, and later entries are left
        // unchecked.
        if (ads == null || ads.size() == 0 || ads.get(0) == null) {
            return null;
        }
        for (Iterator iterator = ads.iterator(); iterator.hasNext(); ) {
            AdCard ad = (AdCard) iterator.next();
            if (AdValidator.getInstance().isValid(ad.getImageUrl())) {
                adItem = ad;
                break;
            } else {
                iterator.remove();
            }
        }
        return adItem;
    }

    @Override
    public void onRefreshStart() {
        adManager.onRefreshStart();
    }

    @Override
    public int consumeAd() {
        // When the current ad is no longer in the list, nothing is reported, but the manager is
        // still told an ad was consumed and the stay duration is still returned.
        AdCard ad = removeCurrentAd();
        if (ad != null) {
            AdValidator.getInstance().onAdShown();
            AdReporter.reportShown(ad);
            AdTracker.onAdShown(ad);
        }
        adManager.onAdConsumed();
        return adManager.getStayDuration();
    }

    @Override
    public int getStayDuration() {
        return adManager.getStayDuration();
    }

    private AdCard removeCurrentAd() {
        List<AdCard> ads = adManager.getAds();
        AdCard ad = adManager.getCurrentAd();
        if (ads != null && ads.size() > 0) {
            // Returns the ad only if removal succeeded, so a second consume of the same ad reports
            // nothing.
            if (ads.remove(ad)) {
                return ad;
            }
        }
        return null;
    }

    @Override
    public void create() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return null;
    }

    @Override
    public void showLastImage() {
        view.showImage(adManager.getBitmap());
    }
}

/*
 * Presenter for the ad refresh header. It picks an ad image from the model's config list, loads it
 * from a local cache and reports its display. fetchImage takes the first config that is still
 * allowed to show, decodes its cached file and scales it to the screen width. If the file is
 * missing, it starts a download and reports failure so a later fetch can find the file.
 * startRefresh and finishRefresh forward timing to the model, and finishRefresh also removes the
 * shown config and records its impression. setView must be called before any fetch, because every
 * result goes to the view.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.ad.data.PTRConfig;
import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.ad.ui.ptr.PTRHelper;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.thor.util.TextUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class AdRefreshHeaderPresenter implements IAdRefreshHeaderPresenter {
    private IRefreshHeaderWithImagePresenter.IRefreshHeaderWithImageView view;
    private final AdChannelRefreshModel model;

    public AdRefreshHeaderPresenter(AdChannelRefreshModel model) {
        this.model = model;
    }

    public void setView(IAdRefreshHeaderPresenter.IAdRefreshHeaderView view) {
        this.view = view;
    }

    @Override
    public void fetchImage() {
        List<PTRConfig> ptrConfigList = model.ptrConfigList();
        PTRConfig unusedPTRConfig = getFirstUnUsedPTR(ptrConfigList);
        if (unusedPTRConfig == null) {
            onImageFetchFail();
            return;
        }
        String url = unusedPTRConfig.getImageUrl();
        if (TextUtils.isEmpty(url)) {
            onImageFetchFail();
            return;
        }
        // Cached images live under the image cache path in a ptr folder, each named by a digest of
        // its URL.
        String filename = StorageUtil.getImageDigestName(url, 0, null);
        String filepath = StorageUtil.getImageCachePath() + "/ptr";
        String fullFilePath = filepath + "/" + filename;
        File file = new File(fullFilePath);
        try {
            if (file.exists()) {
                Drawable[] background = new Drawable[1];
                background[0] = Drawable.createFromPath(fullFilePath);
                if (background[0] == null) {
                    file.delete();
                    PTRHelper.donwLoadImageFormServer(url);
                    // An unreadable file is deleted and downloaded again, and its config moves
                    // back in the list: with [A, B, C] and A failing, removal gives [B, C] and
                    // insertion at index 1 gives [B, A, C].
                    if (ptrConfigList.contains(unusedPTRConfig)) {
                        ptrConfigList.remove(unusedPTRConfig);
                        ptrConfigList.add(Math.max(0, ptrConfigList.size() - 1), unusedPTRConfig);
                    }
                    onImageFetchFail();
                } else {
                    int height = ((BitmapDrawable) background[0]).getBitmap().getHeight();
                    int width = ((BitmapDrawable) background[0]).getBitmap().getWidth();
                    int screenWidth = DensityUtil.getScreenWidth();
                    // Scaled to the screen width with the aspect ratio kept: a 750x300 image on a
                    // 1080-wide screen becomes 1080 / 750 * 300 = 432 high.
                    Bitmap mBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) background[0]).getBitmap(), screenWidth, (int) ((float) screenWidth / width * height), false);
                    model.setCurrentConfig(unusedPTRConfig);
                    onImageFetchSuccess(mBitmap, unusedPTRConfig.getAdDuration());
                }
            } else {
                // A missing file only starts the download, so this pull shows no image.
                PTRHelper.donwLoadImageFormServer(url);
                onImageFetchFail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onImageFetchFail();
        }
    }

    private void onImageFetchSuccess(Bitmap mBitmap, int duration) {
        view.onImageFetchSuccess(mBitmap);
        model.setShowDuration(duration);
    }

    private void onImageFetchFail() {
        view.onImageFetchFail();
        model.resetShowDuration();
    }

    @Nullable
    private PTRConfig getFirstUnUsedPTR(List<PTRConfig> ptrConfigList) {
        // Configs whose image the impression manager no longer allows are removed from the shared
        // list during the scan, so later calls skip them. A null or empty list, or a null first
        // entry, gives null.
        if (ptrConfigList != null && !ptrConfigList.isEmpty() &&
                ptrConfigList.get(0) != null) {
            for (Iterator<PTRConfig> iterator = ptrConfigList.iterator(); iterator.hasNext(); ) {
                PTRConfig ptrConfig = iterator.next();
                if (AdImpressionManager.getInstance().allowShowP2RAds(ptrConfig.getImageUrl())) {
                    return ptrConfig;
                } else {
                    iterator.remove();
                }
            }
        }
        return null;
    }

    @Override
    public void startRefresh() {
        model.startRefresh();
    }

    @Override
    public int finishRefresh() {
        // Removing the shown config means it is reported once and not picked again; if it is no
        // longer in the list, nothing is reported.
        PTRConfig usedPTRConfig = removeCurrentPtrImage();
        if (usedPTRConfig != null) {
            AdImpressionManager.getInstance().setShowP2RThisTime();
            AdvertisementUtil.reportViewEvent(usedPTRConfig);
            PTRHelper.refreshConfig(usedPTRConfig);
        }
        model.finishRefresh();
        return model.delayDuration();
    }

    @Override
    public int animationTime() {
        return model.delayDuration();
    }

    private PTRConfig removeCurrentPtrImage() {
        List<PTRConfig> ptrConfigList = model.ptrConfigList();
        PTRConfig currentDisplayPTR = model.currentPtrConfig();
        if (ptrConfigList != null && !ptrConfigList.isEmpty() && ptrConfigList.remove(currentDisplayPTR)) {
            return currentDisplayPTR;
        }
        return null;
    }

    @Override
    public void create() {
        //NOOP
    }

    @Override
    public void pause() {
        //NOOP
    }

    @Override
    public void resume() {
        //NOOP
    }

    @Override
    public void destroy() {
        //NOOP
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return null;
    }

    @Override
    public void fetchBackgroundColor() {
        view.onBackgroundColorFetch(model.groupBackgroundColor());
    }
}

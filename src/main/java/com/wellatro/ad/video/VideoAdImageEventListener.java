/*
 * Collects the touch and size data an ad click needs and then acts on the click. onShow stores the
 * view size, onDown and onUp store the press and release points and times, and onClick reports a
 * view and then opens the landing page with all of these values packed into one AllClickParamData.
 * The callbacks share state only through the public fields. onShow, onDown and onUp must therefore
 * run before onClick, or the matching values stay at 0.
 */
package com.wellatro.ad.video;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.wellatro.ad.AdEventListener;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.ThirdAdInterceptorFactory;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.video.model.IVideoData;

/**
 * Video Img Ad Event Listener
 */
public class VideoAdImageEventListener implements AdEventListener {
    public AdvertisementCard adCard;
    public int downX;
    public int downY;
    public long startTime;
    public long endTime;
    public int upX;
    public int upY;
    public int width;
    public int height;
    public ViewReportManager manager;

    public VideoAdImageEventListener(AdvertisementCard adCard) {
        this.adCard = adCard;
        manager = new ViewReportManager();
        manager.setAdCard(adCard);
    }

    /**
     * Swaps in a new card and a fresh ViewReportManager, so report state from the old card does
     * not carry over.
     */
    public void setAdCard(AdvertisementCard adCard) {
        this.adCard = adCard;
        manager = new ViewReportManager();
        manager.setAdCard(adCard);
    }

    @Override
    public void onDown(MotionEvent ev) {
        // Coordinates are relative to the view and truncated to int; for example, 12.8 becomes 12.
        downX = (int) ev.getX();
        downY = (int) ev.getY();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onUp(MotionEvent ev) {
        upX = (int) ev.getX();
        upY = (int) ev.getY();
        endTime = System.currentTimeMillis();
    }

    @Override
    public void onShow(View view) {
        // Read at show time; a view that has not been laid out yet reports 0 for both.
        width = view.getWidth();
        height = view.getHeight();
    }

    @Override
    public void onClick(Context context, IVideoData videoData) {
        // The view report is sent before the landing page opens.
        reportView();
        openLandPage(context, videoData);
    }

    @Override
    public void reportView() {
        // template 123: Tencent ad
        if (adCard != null && adCard.getTemplate() == 123) {
            manager.doTencentViewReport();
        }
    }

    public final void openLandPage(Context context, IVideoData videoData) {
        // Without a card there is nothing to open, so the click is dropped.
        if (adCard == null) {
            return;
        }
        AllClickParamData param = new AllClickParamData()
                .setDownX(downX)
                .setDownY(downY)
                .setUpX(upX)
                .setUpY(upY)
                .setWidth(width)
                .setHeight(height)
                .setStartTime(startTime)
                .setEndTime(endTime);
        // Video data goes into the click parameters only for video ads.
        if (AdvertisementUtil.isVideoAd(adCard)) {
            param.setVideoData(videoData);
        }
        if (ThirdAdData.isThirdAd(adCard)) {
            AdActionHelper.newInstance(adCard).openThirdAdLandingPage(context,
                    ThirdAdInterceptorFactory.getThirdAdInterceptor(context, adCard, param));
        } else {
            AdActionHelper.newInstance(adCard).openLandingPage(context, null, param);
        }
    }
}

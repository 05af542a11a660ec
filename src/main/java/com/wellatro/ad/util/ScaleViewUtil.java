/*
 * Keeps the app-wide state for a splash ad that shrinks into a feed video card, and drives the
 * views that show it. setScaleSplashConfig loads the ad and its timings and decides hasScaleAd.
 * The feed then checks adCanInsertToList, getScaleFeedAd and canShowScaleAd before calling
 * initScaleVideoView, addToDecoView and startAnimation. startAnimation plays the video in an
 * overlay ScaleVideoView, binds the countdown header and tip view, and posts AdScaleShowEvent on
 * EventBus. stopAnimation, the header's skip button and setHasScaleAdInScreen(false) take the
 * overlay down. All flags live on the one instance from newInstance, and reset discards it.
 */
package com.wellatro.ad.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.ad.ui.event.AdScaleShowEvent;
import com.wellatro.ad.ui.feed.ScaleAnimationUtil;
import com.wellatro.ad.ui.feed.ScaleVideoView;
import com.wellatro.ad.ui.splash.NormalSplashHeader;
import com.wellatro.ad.ui.splash.SplashScaleTabView;
import com.wellatro.ad.ui.widget.AdVideoReplyView;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ScaleViewUtil {
    public static int STOP_DEFAULT = -1; //退出
    public static int STOP_SKIP_BTN = 1; //跳过
    /**
     * Of the stop codes, only this one makes stopAnimation send a skip report.
     */
    public static int STOP_BACK_PRESS = 2; //后退
    public static int STOP_CLICK_H5 = 0; //H5广告

    public boolean isPopularChannel;  //是否处于热门Tab
    public boolean hasScaleAd;   // 当前feed流中是否有demo广告
    public boolean hasScaleAdInScreen; //是否有demo广告在手机屏幕中
    /**
     * Latched by firstResume(boolean): once set false it cannot become true again on this
     * instance.
     */
    public boolean firstResume = true; //用于控制滑动进入app后不在进行后续操作
    public int scaleScreenTime;    //缩放的时间
    public int keepScreenTime;   //滞留的时间
    public boolean animationed;  //一次app周期内不重复播放缩放动画
    public SplashScaleTabView clickTipView;  //点击提示view
    public NormalSplashHeader scaleHeader; //缩放header
    public SplashScreenConfig scaleSplashAd; //缩放splash广告
    public AdvertisementCard scaleFeedAd;    //缩放广告
    public ScaleVideoView scaleVideoView; //缩放广告view
    public ScaleAnimationUtil animationUtil;  //缩放动画animaitonUtil
    public boolean animationPlaying; //正在播放
    public boolean animationEnd;    //缩放动画播放结束

    /**
     * Shared instance used by newInstance; reset() sets it to null so the next newInstance call
     * builds a new object with every flag back at its default.
     */
    public static ScaleViewUtil scaleViewUtil;

    public static ScaleViewUtil newInstance() {
        if (scaleViewUtil == null) {
            synchronized (ScaleViewUtil.class) {
                if (scaleViewUtil == null) {
                    scaleViewUtil = new ScaleViewUtil();
                }
            }
        }
        return scaleViewUtil;
    }

    public boolean isAnimationPlaying() {
        return animationPlaying;
    }

    public boolean isAnimationEnd() {
        return animationEnd;
    }

    /**
     * Clearing the flag also sets animationEnd, and nothing here ever clears animationEnd again,
     * so "ended" stays true for the life of this instance.
     */
    public void setAnimationPlaying(boolean animationPlaying) {
        this.animationPlaying = animationPlaying;
        if (!animationPlaying) {
            animationEnd = true;
        }
    }

    /**
     * Leaving the screen posts SHOW_NONE and hides the header and tip view; becoming visible only
     * records the flag.
     */
    public void setHasScaleAdInScreen(boolean hasScaleAdInScreen) {
        this.hasScaleAdInScreen = hasScaleAdInScreen;
        if (!hasScaleAdInScreen) {
            EventBus.getDefault().post(new AdScaleShowEvent(AdScaleShowEvent.SHOW_NONE));
            if (scaleHeader != null) {
                scaleHeader.setVisibility(View.GONE);
            }
            if (clickTipView != null) {
                clickTipView.setVisibility(View.GONE);
            }
        }
    }

    public void setPopularChannel(boolean popularChannel) {
        isPopularChannel = popularChannel;
    }

    public static void reset() {
        scaleViewUtil = null;
    }

    /**
     * splashConfig must be non-null, because it is dereferenced before any check. Example:
     * totalTime 5000 ms and zoom time 1000 ms give scaleScreenTime 1000 and keepScreenTime 4000.
     */
    public void setScaleSplashConfig(SplashScreenConfig splashConfig, int totalTime) {
        this.scaleSplashAd = splashConfig;
        this.scaleFeedAd = splashConfig.scaleAd;
        scaleScreenTime = splashConfig.getZoomTime();
        keepScreenTime = totalTime - scaleScreenTime;
        if (scaleFeedAd != null) {
            scaleFeedAd.isScaleAd = true;
            scaleFeedAd.setExpireTime(splashConfig.getEndTime());
            // The ad counts only if it is template 7, not expired, its video is already on disk,
            // and the global switch is on. The flag is computed before downloadVideo runs and is
            // not recomputed when the download finishes.
            hasScaleAd = scaleFeedAd.getTemplate() == 7 && scaleFeedAd.isNotExpired()
                    && fileIsValid() && GlobalConfig.getInstance().getScaleAdEnable();
            downloadVideo();
        } else {
            hasScaleAd = false;
        }
    }

    public boolean adCanInsertToList() {
        return isPopularChannel && hasScaleAd && firstResume;
    }

    public AdvertisementCard getScaleFeedAd() {
        // Returns null whenever any of the three insertion conditions fails, so callers must
        // handle null.
        return adCanInsertToList() ? scaleFeedAd : null;
    }

    public boolean isAnimationed() {
        return animationed;
    }

    public boolean canShowScaleAd() {
        // Also requires the card to be on screen and the one-time animation not yet used.
        return adCanInsertToList() && hasScaleAdInScreen && !animationed;
    }

    public boolean canRefresh() {
        // Refresh is blocked while the ad could still be inserted or while the video animation is
        // playing.
        return !adCanInsertToList() && !isAnimationPlaying();
    }

    public void scaleAdEnable(boolean enable) {
        GlobalConfig.getInstance().setScaleAdEnable(enable);
    }

    public void firstResume(boolean firstResume) {
        if (this.firstResume) {
            this.firstResume = firstResume;
        }
    }

    /**
     * Side effect: whenever both ads and both paths are present, the feed ad's videoLocalPath is
     * overwritten with the splash path, even if the file turns out not to exist.
     */
    public final boolean fileIsValid() {
        AdvertisementCard videoAdCard;
        if (scaleSplashAd != null && scaleFeedAd != null && !TextUtils.isEmpty(scaleFeedAd.videoUrl)
                    && !TextUtils.isEmpty(scaleSplashAd.getVideoLocalPath())) {
            videoAdCard = scaleFeedAd;
            videoAdCard.videoLocalPath = scaleSplashAd.getVideoLocalPath();
            File file = new File(videoAdCard.videoLocalPath);
            return file.exists();
        }
        return false;
    }

    public final void downloadVideo() {
        // Nothing is downloaded if the video file already exists.
        if (fileIsValid()) {
            return;
        }
        //下载视频
        SplashScreenDbUtil.SplashImageDownloader downloader = new SplashScreenDbUtil.SplashImageDownloader(scaleSplashAd, new SplashScreenDbUtil.SplashImageDownloadListener() {
            @Override
            public void onDownloadFinished() {
                scaleFeedAd.videoLocalPath = scaleSplashAd.getVideoLocalPath();
            }

            @Override
            public void onDownloadFailed() {

            }
        });
        downloader.downloadSplashImage();
    }

    /**
     * Must run before addToDecoView and startAnimation, which use these views and the animation
     * helper without null checks. Each generate method creates its object only once.
     */
    public void initScaleVideoView(Activity activity) {
        generateScaleVideoView(activity);
        generateScaleAnimationUtil();
        generateScaleHeader(activity);
        generateClickTipView(activity);
    }


    public final void generateScaleVideoView(Context context) {
        if (scaleVideoView == null) {
            scaleVideoView = new ScaleVideoView(context);
        }

        // 15 dp margins on each side, then a 16:9 height. Example: a 1080 px screen at density 3
        // gives 1080 - 90 = 990 wide and 990 * 0.5625 = 556.875, truncated to 556 high.
        int playerWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(15) * 2;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(playerWidth, (int) (playerWidth * 0.5625f));
        scaleVideoView.setLayoutParams(params);
    }

    public final void generateScaleHeader(Context context) {
        if (scaleHeader == null) {
            scaleHeader = new NormalSplashHeader(context);
        }
    }

    public final void generateClickTipView(Context context) {
        if (clickTipView == null) {
            clickTipView = new SplashScaleTabView(context);
        }
    }

    public AdVideoReplyView getScaleVideoReplayView(Context context) {
        return new AdVideoReplyView(context);
    }

    public ScaleVideoView getScaleVideoView() {
        return scaleVideoView;
    }

    /**
     * Builds a new, uncached view on every call, sized the same way as the overlay view.
     */
    public ScaleVideoView getVideoInListView(Context context) {
        ScaleVideoView scaleVideoView = new ScaleVideoView(context);
        int playerWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(15) * 2;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(playerWidth, (int) (playerWidth * 0.5625f));
        scaleVideoView.setLayoutParams(params);
        return scaleVideoView;
    }

    public void addToDecoView(Activity activity) {
        View decodeView = activity.getWindow().getDecorView();
        // Works only when the decor view is a FrameLayout; otherwise nothing is added and nothing
        // is reported. Views added later draw on top, so the tip view sits above the header, which
        // sits above the video.
        if (decodeView instanceof FrameLayout) {
            FrameLayout parent = (FrameLayout) decodeView;
            parent.addView(scaleVideoView);
            parent.addView(scaleHeader);
            parent.addView(clickTipView);
            // An ad view event is reported each time the overlay is attached.
            ViewReportManager viewReportManager = new ViewReportManager();
            viewReportManager.setAdCard(scaleSplashAd);
            viewReportManager.reportAdViewEvent();
        }
    }

    public ScaleAnimationUtil getAnimationUtil() {
        return animationUtil;
    }

    public final void generateScaleAnimationUtil() {
        if (animationUtil == null) {
            animationUtil = new ScaleAnimationUtil();
        }
    }

    public void startAnimation(AdvertisementCard adCard, View imageView) {
        // The animation starts from the feed image's current x and y, runs keepScreenTime and
        // scaleScreenTime, and then sets animationed so it never runs again on this instance.
        if (!animationed) {
            //动画只播放一次
            animationed = true;
            animationUtil.startAnimation(scaleVideoView, imageView.getX(),
                    imageView.getY(), keepScreenTime, scaleScreenTime);
            // The header and tip view are bound, and video_start is reported, only if playback
            // actually started.
            if (playVideo(adCard)) {
                onBindScaleHeader(scaleHeader);
                clickTipView.onBind(scaleSplashAd);
                AdvertisementUtil.reportVideoEvent(scaleSplashAd, "video_start", null);
            }
        }
        // SHOW_START is posted on every call, even when the animation was already used and nothing
        // new ran.
        EventBus.getDefault().post(new AdScaleShowEvent(AdScaleShowEvent.SHOW_START));
    }

    /**
     * Uses up the one-time animation so a later startAnimation does nothing but post SHOW_START.
     * SHOW_NONE is posted only on the first such call.
     */
    public void animationFail() {
        if (!animationed) {
            animationed = true;
            EventBus.getDefault().post(new AdScaleShowEvent(AdScaleShowEvent.SHOW_NONE));
        }
    }

    /**
     * The null checks let this run before initScaleVideoView.
     */
    public void stopAnimation(int stopWay) {
        if (animationUtil != null) {
            animationUtil.stopStayScaleAnimation(stopWay);
        }
        if (scaleHeader != null) {
            scaleHeader.cancelAnimation();
        }
        if (clickTipView != null) {
            clickTipView.setVisibility(View.GONE);
        }
        if (stopWay == STOP_BACK_PRESS) {
            AdvertisementUtil.reportSkipEvent(scaleSplashAd);
        }
    }

    public boolean playVideo(AdvertisementCard adCard) {
        boolean playIsOk = false;
        try {
            String localPath = adCard.videoLocalPath;
            // animationPlaying becomes true whenever no exception is thrown, even if
            // playSplashVideo returns false. The field is set directly, so the failure path does
            // not set animationEnd.
            playIsOk = scaleVideoView.playSplashVideo(scaleSplashAd, localPath);
            animationPlaying = true;
        } catch (Exception e) {
            animationPlaying = false;
            LogUtils.printStackTrace(e);
        }
        return playIsOk;
    }

    public void onBindScaleHeader(final NormalSplashHeader splashHeader) {
        // Whether the header's countdown animation ends or is cancelled, the header and tip view
        // are hidden.
        AnimatorListenerAdapter built = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                splashHeader.setVisibility(View.GONE);
                if (clickTipView != null) {
                    clickTipView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                splashHeader.setVisibility(View.GONE);
                if (clickTipView != null) {
                    clickTipView.setVisibility(View.GONE);
                }
            }
        };
        splashHeader.setVisibility(View.VISIBLE);
        splashHeader.onBind(scaleSplashAd, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                splashHeader.setVisibility(View.GONE);
                if (clickTipView != null) {
                    clickTipView.setVisibility(View.GONE);
                }
                stopAnimation(STOP_SKIP_BTN);
            }
        }, keepScreenTime, built);
    }

    /**
     * true reports video_finish; false reports video_end.
     */
    public void reportScaleVideoEnd(boolean finish) {
        if (finish) {
            AdvertisementUtil.reportVideoEvent(scaleSplashAd, "video_finish", null);
        } else {
            AdvertisementUtil.reportVideoEvent(scaleSplashAd, "video_end", null);
        }
    }

}

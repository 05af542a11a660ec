/*
 * Drives a scalable splash video ad from a singleton that reset discards. init reads the
 * SplashScreenConfig, decides scaleEnabled and starts a download when no video is cached.
 * initViews creates the video view, animator, header and tab, and attachTo adds them to an
 * activity's window. startScaleAnimation animates and plays once, and handleAction ends it.
 * isSplashScalable needs canScale, scaleEnabled and enabled together, and exposed keeps the
 * animation from running twice.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.ui.feed.ScaleVideoView;
import com.wellatro.ad.ui.splash.NormalSplashHeader;
import com.wellatro.ad.ui.splash.SplashScaleTabView;
import com.wellatro.ad.ui.widget.AdVideoReplyView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

public class SplashAdController {
    public static int STATE_NONE = -1;
    public static int STATE_DEFAULT = 0;
    /**
     * Passed to handleAction; only ACTION_SKIP triggers a skip report.
     */
    public static int ACTION_CLICK = 1;
    public static int ACTION_SKIP = 2;
    public static SplashAdController instance;

    public ScaleVideoView videoView;
    public NormalSplashHeader header;
    public SplashScaleTabView tabView;

    public ScaleAnimator scaleAnimator;
    /**
     * zoomTime comes from the config; remainingTime is the rest of init's total after it and
     * serves as the animator and header duration.
     */
    public int zoomTime;
    public int remainingTime;
    public AdvertisementCard ad;
    public SplashScreenConfig config;

    public boolean canScale;
    /**
     * Starts true and, through setEnabled, can only be switched off.
     */
    public boolean enabled = true;
    /**
     * Set once by startScaleAnimation or markExposed; whichever runs first blocks the animation
     * branch for all later calls.
     */
    public boolean exposed;
    public boolean videoReady;
    public boolean videoError;
    public boolean scaleEnabled;
    public boolean scaleTabShown;

    public static void reset() {
        instance = null;
    }

    public static SplashAdController getInstance() {
        if (instance == null) {
            synchronized (SplashAdController.class) {
                if (instance == null) {
                    instance = new SplashAdController();
                }
            }
        }
        return instance;
    }

    /**
     * config and ad are stored before isVideoCached runs, because it reads both and copies the
     * local path into the ad. Example: a total of 5000 with zoom time 1000 gives remainingTime
     * 4000; nothing clamps it if the zoom time exceeds the total.
     */
    public void init(SplashScreenConfig config, int totalTime) {
        this.config = config;
        ad = config.scaleAd;
        zoomTime = config.getZoomTime();
        remainingTime = totalTime - zoomTime;
        if (ad != null) {
            ad.isScaleAd = true;
            ad.setExpireTime(config.getEndTime());
            // Scaling needs template 7, an ad unexpired against the end time set just above, a
            // cached video and the saved preference, all together.
            scaleEnabled = ad.getTemplate() == 7
                    && ad.isNotExpired()
                    && isVideoCached()
                    && GlobalPrefs.getInstance().isScaleAdEnabled();
            // scaleEnabled is set only in init, so a video fetched by this download can enable
            // scaling only on a later init call.
            prepareVideo();
        } else {
            scaleEnabled = false;
        }
    }

    public boolean isSplashScalable() {
        return canScale && scaleEnabled && enabled;
    }

    /**
     * True when scaling is off and no video is ready yet.
     */
    public boolean isWaitingForVideo() {
        return !isSplashScalable() && !isVideoReady();
    }

    /**
     * The tab is shown only while scaling is possible, the tab is allowed, and the ad is not yet
     * exposed.
     */
    public boolean shouldShowTab() {
        return isSplashScalable() && scaleTabShown && !exposed;
    }

    /**
     * Needs initViews first, since the animator, video view, header and tab are used without null
     * checks. Only the first call animates and plays, but EVENT_SHOW is posted on every call. The
     * header, the tab and the video_start report follow only if play returned true, and the ad
     * parameter, not the field, supplies the video path.
     */
    public void startScaleAnimation(final AdvertisementCard ad, final View splashView) {
        if (!exposed) {
            exposed = true;
            scaleAnimator.start(videoView, splashView.getX(), splashView.getY(),
                    remainingTime, zoomTime);
            if (loadVideo(ad)) {
                animateHeader(header);
                tabView.show(config);
                AdEventReporter.reportEvent(config, "video_start", null);
            }
        }
        EventBus.getDefault().post(new AdEventData(AdEventData.EVENT_SHOW));
    }

    /**
     * Marks the ad exposed without animating, so a later startScaleAnimation skips its animation
     * branch; EVENT_CLICK is posted at most once.
     */
    public void markExposed() {
        if (!exposed) {
            exposed = true;
            EventBus.getDefault().post(new AdEventData(AdEventData.EVENT_CLICK));
        }
    }

    /**
     * Each view may be null, so this can run before initViews.
     */
    public void handleAction(int action) {
        if (scaleAnimator != null) scaleAnimator.finish(action);
        if (header != null) header.cancel();
        if (tabView != null) tabView.setVisibility(View.GONE);
        if (action == ACTION_SKIP) AdEventReporter.reportSkip(config);
    }

    /**
     * Views are added only to a FrameLayout decor view, in the order video, header, tab, so later
     * ones draw on top; ThirdAdController also runs only in that case.
     */
    public void attachTo(Activity act) {
        View decor = act.getWindow().getDecorView();
        if (decor instanceof FrameLayout) {
            FrameLayout parent = (FrameLayout) decor;
            parent.addView(videoView);
            parent.addView(header);
            parent.addView(tabView);
            ThirdAdController controller = new ThirdAdController();
            controller.setConfig(config);
            controller.execute();
        }
    }

    /**
     * Hiding the tab posts EVENT_CLICK and hides the header and tab; showing it only sets the flag
     * that shouldShowTab reads.
     */
    public void setScaleTabShown(boolean show) {
        scaleTabShown = show;
        if (!show) {
            EventBus.getDefault().post(new AdEventData(AdEventData.EVENT_CLICK));
            if (header != null) header.setVisibility(View.GONE);
            if (tabView != null) tabView.setVisibility(View.GONE);
        }
    }

    public void setEnabled(boolean enable) {
        // Once enabled is false the guard skips the write, so it cannot be switched back on.
        if (this.enabled) {
            this.enabled = enable;
        }
    }

    public void setAutoPlayEnabled(boolean autoPlay) {
        // Stores the preference that init reads when it decides scaleEnabled.
        GlobalPrefs.getInstance().setScaleAdEnabled(autoPlay);
    }

    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
    }

    public void setVideoReady(boolean ready) {
        this.videoReady = ready;
        // false also marks an error, and true does not clear an earlier error.
        if (!ready) {
            videoError = true;
        }
    }

    public ScaleVideoView createVideoView(Context context) {
        ScaleVideoView videoView = new ScaleVideoView(context);
        // Width is the screen minus 15 dp on each side and height is width times 9/16: a
        // 1080-pixel screen at 3x density gives 1080 - 90 = 990 by 556.
        int width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(15.0F) * 2;
        int height = (int) (width * 0.5625f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        videoView.setLayoutParams(params);
        return videoView;
    }

    public AdVideoReplyView createReplyView(Context context) {
        return new AdVideoReplyView(context);
    }

    /**
     * Null unless scaling is possible.
     */
    public AdvertisementCard getScalingAd() {
        return isSplashScalable() ? ad : null;
    }

    public ScaleVideoView getVideoView() {
        return videoView;
    }

    public boolean isVideoError() {
        return videoError;
    }

    public boolean isVideoReady() {
        return videoReady;
    }

    public boolean isExposed() {
        return exposed;
    }

    public ScaleAnimator getScaleAnimator() {
        return scaleAnimator;
    }

    /**
     * isAuto selects the video_finish event, otherwise video_end.
     */
    public void reportVideoEnd(boolean isAuto) {
        if (isAuto) {
            AdEventReporter.reportEvent(config, "video_finish", null);
        } else {
            AdEventReporter.reportEvent(config, "video_end", null);
        }
    }

    /**
     * attachTo and startScaleAnimation use what this creates, so it must run before them; existing
     * instances are kept.
     */
    public void initViews(Activity activity) {
        ensureVideoView(activity);
        ensureScaleAnimator();
        ensureHeader(activity);
        ensureTabView(activity);
    }

    /**
     * The header counts down remainingTime. Ending or cancelling its animation hides both the
     * header and the tab, and a click hides them and finishes with ACTION_CLICK.
     */
    public void animateHeader(final NormalSplashHeader header) {
        final AnimatorListenerAdapter animListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                header.setVisibility(View.GONE);
                if (null != tabView) {
                        tabView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                header.setVisibility(View.GONE);
                if (null != tabView) {
                    tabView.setVisibility(View.GONE);
                }
            }
        };
        header.setVisibility(View.VISIBLE);
        header.start(config, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                header.setVisibility(View.GONE);
                if (null != tabView) {
                    tabView.setVisibility(View.GONE);
                }
                handleAction(ACTION_CLICK);
            }
        }, remainingTime, animListener);
    }

    /**
     * Reuses an existing view but reapplies the same full-width 16:9 layout as createVideoView on
     * every call.
     */
    public final void ensureVideoView(Context context) {
        if (videoView == null) {
            videoView = new ScaleVideoView(context);
        }
        int width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(15.0F) * 2;
        FrameLayout.LayoutParams params = new
                FrameLayout.LayoutParams(width, (int) (width * 0.5625f));
        videoView.setLayoutParams(params);
    }

    public final void ensureHeader(Context context) {
        if (header == null) {
            header = new NormalSplashHeader(context);
        }
    }

    public final void ensureTabView(Context context) {
        if (tabView == null) {
            tabView = new SplashScaleTabView(context);
        }
    }

    public final void ensureScaleAnimator() {
        if (scaleAnimator == null) {
            scaleAnimator = new ScaleAnimator();
        }
    }

    /**
     * Needs a video URL on the ad and a local path in the config, and reports whether that file
     * exists; it copies the path into the ad even when the file is absent.
     */
    public final boolean isVideoCached() {
        if (config != null && ad != null && !TextUtils.isEmpty(ad.videoUrl)
                && !TextUtils.isEmpty(config.getVideoLocalPath())) {
            ad.videoLocalPath = config.getVideoLocalPath();
            File file = new File(ad.videoLocalPath);
            return file.exists();
        }
        return false;
    }

    public final void prepareVideo() {
        // A cached video needs no download; a failed download is ignored, and a successful one
        // only records the local path on the ad.
        if (isVideoCached()) {
            return;
        }

        SplashScreenManager.SplashDownloadCallback callback = new SplashScreenManager.SplashDownloadCallback() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onSuccess() {
                // video cache done
                ad.videoLocalPath = config.getVideoLocalPath();
            }
        };
        SplashScreenManager.SplashDownloader splashDownloader = new SplashScreenManager.SplashDownloader(config, callback);
        splashDownloader.start();
    }

    /**
     * videoReady becomes true whenever play returns, even when it returns false; an exception sets
     * it false, is logged, and leaves the result false.
     */
    public boolean loadVideo(AdvertisementCard ad) {
        boolean result = false;
        try {
            final String thumbPath = ad.videoLocalPath;
            result = videoView.play(config, thumbPath);
            videoReady = true;
        } catch (Exception e) {
            videoReady = false;
            LogUtils.printStackTrace(e);
        }
        return result;
    }
}

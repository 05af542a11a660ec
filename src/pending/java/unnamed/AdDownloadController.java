/*
 * Drives an ad's download button. bindCardWithMode stores a card and builds its handler;
 * syncDownloadStatus reconciles the card's status with installed-app and APK checks;
 * updateButtonState maps each status code to button text and progress. A click acts on that
 * status: it cancels, resets, opens the app, installs, follows a deep link or starts a download,
 * sometimes after an app-info dialog. Clicks do nothing until a card is bound. On feed pages, a
 * download action also flies a red badge along a curve and posts an event when it lands.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.ui.widget.AdAppInfoDialog;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.news.util.SchemeUtil;

import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.DeviceInfoUtil;

public class AdDownloadController implements View.OnClickListener {
    public static final String TAG = AdDownloadController.class.getSimpleName();
    public AdvertisementCard card;
    public AdClickHandler2 downloadHandler;
    public ThirdAdController clickCallback;
    public AdDownloadProgressButton button;
    /**
     * Last status stored by updateButtonState, used there to skip redundant redraws and read by
     * onClick after syncDownloadStatus; 104 is never written here.
     */
    public int downloadStatus = 0;
    public String pageSource;
    /**
     * Passed to the handler and installer. Mode 5 hides the button background and tags click
     * reports as full-screen immersive, while modes 3 and 4 always keep the background.
     */
    public int layoutMode = 1;
    public AdActionListener listener;

    /**
     * Rebuilt on each bind. After the handler's download action it starts the fly animation, but
     * only on feed pages and only for cards the helper reports as downloadable.
     */
    public AdDownloadHelper.DownloadCallback installCallback;

    /**
     * Red dot attached to the activity's decor view at bind time, kept GONE except while the fly
     * animation moves it.
     */
    public ImageView circleBadge;
    public int screenHeight = DensityUtil.getScreenHeight();
    /**
     * Horizontal end of the fly path and also the x of its control point.
     */
    public float endX;

    public AdDownloadController(AdDownloadProgressButton button) {
        // A null button fails at once with this message, before any listener is set.
        Objects.requireNonNull(button, "AdDownloadButton's TextView Can't Be Null");
        this.button = button;
        button.setOnClickListener(this);

        int splashWidth = AdSplashManager.getInstance().getImageWidth();
        // Computed once at construction. For example, a 1080 px screen with a 100 px image height
        // and a 60 px image width gives 1080 - 100 - 30 - dp2px(2).
        endX = DensityUtil.getScreenWidth() - AdSplashManager.getInstance().getImageHeight()
                - splashWidth / 2 - DensityUtil.dp2px(2.0F);
    }

    public void bindCard(AdvertisementCard card, ThirdAdController callback) {
        // The default binding uses layout mode 1.
        bindCardWithMode(card, callback, 1);
    }

    /**
     * Each call replaces the previous badge with a new view added to the activity's decor view.
     */
    public void bindCardWithMode(AdvertisementCard card, ThirdAdController callback, int layoutMode) {
        clickCallback = callback;
        this.card = card;
        this.layoutMode = layoutMode;
        installCallback = new AdDownloadHelper.DownloadCallback() {
            @Override
            public void onDownloadAction() {
                // Reads this.card when the callback fires, so a later rebind changes which card is
                // checked.
                if (AdDownloadHelper.isLingXiDownloadable(AdDownloadController.this.card, button.getContext())) {
                    if (TextUtils.equals(pageSource, "feed")) {
                        startFlyAnimation();
                    }
                }
            }
        };

        // Detaching the old badge keeps repeated binds from piling up views in the decor view.
        if (circleBadge != null && circleBadge.getParent() instanceof ViewGroup) {
            ((ViewGroup) circleBadge.getParent()).removeView(circleBadge);
        }
        circleBadge = new ImageView(button.getContext());
        circleBadge.setImageResource(R.drawable.ad_circle_red);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        circleBadge.setLayoutParams(params);
        circleBadge.setVisibility(View.GONE);
        // With a non-Activity context the badge is never attached, so it cannot appear on screen.
        if (button.getContext() instanceof Activity) {
            Activity activity = (Activity) button.getContext();
            // Throws ClassCastException if the decor view is not a FrameLayout.
            FrameLayout rootView = (FrameLayout) activity.getWindow().getDecorView();
            rootView.addView(circleBadge);
        }

        // Writes the default label into the card itself, so later binds and the status-0 text keep
        // using it.
        if (TextUtils.isEmpty(card.huodongButtonName)) {
            card.huodongButtonName = button.getResources().getString(R.string.ad_download_default);
        }

        downloadHandler = AdClickHandler2.create(card);
        // Removes any pending failure reset posted for a previous card, so it cannot overwrite
        // this card's state.
        button.removeCallbacks(resetTask);

        boolean showBackground = shouldShowBackground();

        button.setShowBackground(showBackground);

        // Must run after the handler is created, because isDownloadCheckEnabled inspects
        // downloadHandler.
        syncDownloadStatus(card);
        // 正在下载时继续跟踪下载
        if (card.getDownloadStatus() == 2) {
            downloadHandler.onAction(button.getContext(), layoutMode, installCallback);
        }
    }

    /**
     * Returns false when the card uses the video-channel template, the page is video_content, or
     * the mode is 5, unless the mode is 3 or 4. For example, video_content with mode 1 gives
     * false, video_content with mode 3 gives true, and a feed page with mode 1 gives true.
     */
    public final boolean shouldShowBackground() {
        if ((AdPanelFactory.isVideoChannel2Template(card)
                || TextUtils.equals(pageSource, "video_content"))
                || (layoutMode == 5)) {
            if (layoutMode != 4 && layoutMode != 3) {
                return false;
            }
        }

        return true;
    }

    /**
     * Swaps the button without rebinding; the badge, label and status stay as they were set for
     * the old button.
     */
    public void setButton(AdDownloadProgressButton button) {
        this.button = button;
        button.setOnClickListener(this);
    }

    public void setListener(AdActionListener listener) {
        this.listener = listener;
    }

    /**
     * shouldShowBackground reads this while binding, so setting it after a bind changes the
     * background only at the next bind. video_content also turns the default text red.
     */
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
        if (TextUtils.equals(pageSource, "video_content")) {
            button.setDefaultTextColor(button.getResources().getColor(R.color.red_da3838));
        }
    }

    @Override
    public void onClick(View view) {
        // Exposure is reported on every click, even before a card is bound.
        if (clickCallback != null) {
            clickCallback.reportExposure();
        }

        if (card == null) {
            return;
        }

        HashMap<String, String> extraParams;
        if (layoutMode == 5) {
            extraParams = new HashMap<>();
            extraParams.put("click_type", "full_screen_immersive");
        } else {
            extraParams = null;
        }
        if (listener != null) {
            listener.onAdClick(card);
        }

        // Status is refreshed first, so the branches below act on the installed-app and APK state
        // at the moment of this click.
        syncDownloadStatus(card);
        // Status 2 with checks disabled shows the status-4 text at the current progress and
        // cancels the download. With checks enabled, a status-2 click falls through to the
        // deep-link branch only.
        if (downloadStatus == 2 && !isDownloadCheckEnabled()) {
            updateButtonState(4, card.getDownloadProgress());
            AdDownloadHelper.cancelDownload(card);
        } else if (downloadStatus == 16) {
            // A failed state (16) resets to status 0 with no progress.
            updateButtonState(0, -1);
        } else if (downloadStatus == 102) {
            // syncDownloadStatus sets 102 for an installed app, so this branch reports the click
            // and opens the app through a freshly created handler.
            AdEventReporter.reportClickEvent(card, true, null, true, extraParams, null);
            AdEventReporter.reportReserve(card, null, null, DeviceInfoUtil.getDeviceId());
            AdClickHandler2.create(card).openApp(view.getContext());
        } else if (downloadStatus == 103 || downloadStatus == 8) {
            String downloadPath = AdPackageHelper.getApkPath(card);
            if (!TextUtils.isEmpty(downloadPath)) {
                AdPackageHelper.installApk(button.getContext(), downloadPath, card, layoutMode);
                updateButtonState(101, 100);
            } else {
                updateButtonState(0, 0);
            }
        } else if (!TextUtils.isEmpty(card.getOpenUrl()) && SchemeUtil.openScheme(view.getContext(), card.getOpenUrl())) {
            AdEventReporter.reportClickEvent(card, true, null, true, extraParams, null);
            AdEventReporter.reportAppMarketSuccess(card);
            AdEventReporter.reportReserve(card, null, null, DeviceInfoUtil.getDeviceId());
        } else if (downloadStatus == 0 || downloadStatus == 4) {
            // A fresh download (0) of a card that supports app info asks through the dialog first,
            // while resuming from 4 skips the dialog.
            if (downloadStatus == 0 && card.supportAppInfo) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ad_card", card);
                AdAppInfoDialog dialog = AdAppInfoDialog.newInstance(bundle, new AdAppInfoDialog.OnDownloadListener() {
                    @Override
                    public void onDownload() {
                        startDownload();
                    }
                });
                // Throws ClassCastException unless the button's context is a FragmentActivity.
                dialog.show(((FragmentActivity) button.getContext()).getSupportFragmentManager(), "app_info_dialog");
            } else {
                startDownload();
            }
        }
    }

    /**
     * Reports the click only when getAdType returns 0, reports the reservation unconditionally,
     * then hands off to the handler with installCallback.
     */
    public final void startDownload() {
        HashMap<String, String> extraParams;
        if (layoutMode == 5) {
            extraParams = new HashMap<>();
            extraParams.put("click_type", "full_screen_immersive");
        } else {
            extraParams = null;
        }
        if (ThirdAdData.getAdType(card) == 0) {
            AdEventReporter.reportClickEvent(card, true,
                    null, true, extraParams, null);
        }
        AdEventReporter.reportReserve(card, null, null, DeviceInfoUtil.getDeviceId());
        // With checks disabled the button shows pending text (104) at once. 104 is not stored, so
        // downloadStatus keeps its earlier value.
        if (!isDownloadCheckEnabled()) {
            updateButtonState(104, card.getDownloadProgress());
        }
        downloadHandler.onAction(button.getContext(), layoutMode, installCallback);
    }

    /**
     * Reconciles the card's status in priority order: an installed app gives 102 at 100%; an
     * existing APK gives 103 at 100%; a stored 102 with no app gives 0; a stored 103, 8 or 101
     * with no APK gives 0. Any other status is left as is, and the button is redrawn whenever the
     * card is non-null.
     */
    public final void syncDownloadStatus(AdvertisementCard card) {
        if (card == null) {
            return;
        }

        int status = card.getDownloadStatus();
        boolean packageInstalled = AdEventReporter.isPackageInstalled(card.getPackageName(), button.getContext());
        if (!packageInstalled) {
            if (AdDownloadHelper.pendingDownloadIds.contains(card.getAid())) {
                // The cast boxes the aid, so remove matches it as an element value.
                AdDownloadHelper.pendingDownloadIds.remove((Long) card.getAid());
            }
        }

        // With checks enabled only isPackageInstalled counts; otherwise isAdAppAvailable decides
        // instead.
        boolean isInstalled = isDownloadCheckEnabled() && AdEventReporter.isPackageInstalled(card.getPackageName(), button.getContext()) ||
                (!isDownloadCheckEnabled() && AdEventReporter.isAdAppAvailable(card, button.getContext()));
        if (isInstalled) {
            card.setDownloadStatus(102);
            card.setDownloadProgress(100);
            downloadStatus = card.getDownloadStatus();
        } else if (!TextUtils.isEmpty(AdPackageHelper.getApkPath(card))) {
            card.setDownloadStatus(103);
            card.setDownloadProgress(100);
            downloadStatus = card.getDownloadStatus();
        } else if (status == 102) {
            card.setDownloadStatus(0);
            card.setDownloadProgress(0);
            downloadStatus = card.getDownloadStatus();
        } else if ((status == 103
                || status == 8
                || status == 101) && TextUtils.isEmpty(AdPackageHelper.getApkPath(this.card))) {
            card.setDownloadStatus(0);
            card.setDownloadProgress(0);
            downloadStatus = card.getDownloadStatus();
        }

        updateButtonState(card.getDownloadStatus(), card.getDownloadProgress());
    }

    /**
     * Boxed parameters let a null status or progress make the call a no-op. A negative progress
     * leaves the text unchanged for statuses that have no fixed label.
     */
    public void updateButtonState(Integer downloadStatus, Integer progress) {
        if (downloadStatus == null || progress == null) {
            return;
        }

        String text = button.getText().toString();
        String oldText = text;
        if (downloadStatus == 4) {
            text = button.getResources().getString(R.string.ad_download_pasued);
        } else if (downloadStatus == 16) {
            text = button.getResources().getString(R.string.ad_download_failed);
            // The failure text stays for one second, then resetTask returns the button to status
            // 0.
            button.postDelayed(resetTask, 1000L);
        } else if (downloadStatus == 1
                || downloadStatus == 104) {
            text = button.getResources().getString(R.string.ad_download_pending);
        } else if (downloadStatus == 0) {
            text = card.huodongButtonName;
        } else if (downloadStatus == 102) {
            text = button.getResources().getString(R.string.ad_download_open);
            // The listener is notified each time status 102 is drawn, including during syncs.
            if (listener != null) {
                listener.onOpenApp();
            }
        } else if (downloadStatus == 101) {
            text = button.getResources().getString(R.string.ad_download_installing);
        } else if (downloadStatus == 103
                || downloadStatus == 8) {
            if (!TextUtils.isEmpty(AdPackageHelper.getApkPath(card))) {
                text = button.getResources().getString(R.string.ad_download_install);
            } else {
                // With no APK left, the button is redrawn as status 0 with no progress, and the
                // method stops before 103 or 8 can be stored.
                updateButtonState(0, -1);
                return;
            }
        } else if (progress >= 0) {
            text = progress + " %";
        }

        // Skips redundant redraws when neither the text nor the status changed, except that status
        // 0 always redraws.
        if (downloadStatus == 0
                || !TextUtils.equals(text, oldText)
                || downloadStatus != this.downloadStatus) {
            button.setProgressText(downloadStatus, text, progress);
        }

        // 104 is display-only, so the card and the field keep their previous status and progress.
        if (downloadStatus != 104) {
            this.downloadStatus = downloadStatus;
            card.setDownloadStatus(downloadStatus);
            card.setDownloadProgress(progress);
        }
    }

    /**
     * 开启下载的动画
     */
    public final void startFlyAnimation() {
        int[] buttonLocation = new int[2];
        button.getLocationOnScreen(buttonLocation);
        // The path starts at the button's left edge at its vertical centre on screen and ends at
        // endX, at the screen height minus the splash image size.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new CurvePointEvaluator(),
                new PointF(buttonLocation[0], buttonLocation[1] + button.getHeight() / 2),
                new PointF(endX, screenHeight - AdSplashManager.getInstance().getImageSize()));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                circleBadge.setX(pointF.x);
                circleBadge.setY(pointF.y);

            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                circleBadge.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                circleBadge.setVisibility(View.GONE);
                // Only a completed flight posts AdDownloadEvent; a cancelled one just hides the
                // badge.
                EventBus.getDefault().post(new AdDownloadEvent(card));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                circleBadge.setVisibility(View.GONE);
            }
        });
        // The whole flight takes 300 ms.
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    /**
     * 根据贝塞尔曲线求点的坐标
     */
    public class CurvePointEvaluator implements TypeEvaluator<PointF> {
        @Override
        public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
            // Quadratic curve B(t) = (1-t)^2*P0 + 2t(1-t)*C + t^2*P1; for example, t = 0.5 gives
            // 0.25*P0 + 0.5*C + 0.25*P1.
            float inverse = 1 - fraction;

            int[] buttonLocation = new int[2];
            // The button's position is read on every frame, so the control point follows the
            // button if it moves during the flight.
            button.getLocationOnScreen(buttonLocation);

            // 控制点的坐标
            PointF centerPoint = new PointF();
            // The control point shares endX with the end point and the button's current vertical
            // centre with the start, which bends the path sideways first and then down.
            centerPoint.set(endX, buttonLocation[1] + button.getHeight() / 2);
            PointF pointF = new PointF();

            pointF.x = startValue.x * (inverse * inverse)
                    + 2 * fraction * inverse * centerPoint.x
                    + fraction * fraction * endValue.x;

            pointF.y = startValue.y * (inverse * inverse)
                    + 2 * fraction * inverse * centerPoint.y
                    + fraction * fraction * endValue.y;
            return pointF;
        }
    }

    /**
     * True if the splash manager reports a preload or an ExtendedAdDownloadHandler reports its own
     * check. Before any bind, downloadHandler is null and only the splash flag counts.
     */
    public final boolean isDownloadCheckEnabled() {
        boolean preloaded = AdSplashManager.getInstance().isPreloaded();
        if (downloadHandler instanceof ExtendedAdDownloadHandler) {
            preloaded = preloaded | ((ExtendedAdDownloadHandler) downloadHandler).isDownloadCheckEnabled();
        }

        return preloaded;
    }

    /**
     * A single instance, so bindCardWithMode can remove a pending reset by identity.
     */
    public final Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            updateButtonState(0, -1);
        }
    };

    /**
     * onOpenApp fires whenever status 102 is drawn; onAdClick fires on each click once a card is
     * bound.
     */
    public interface AdActionListener {
        void onOpenApp();

        void onAdClick(AdvertisementCard card);
    }
}

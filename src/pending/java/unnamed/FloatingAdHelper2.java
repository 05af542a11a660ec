/*
 * Loads one floating ad for a screen and shows it through a shared instance. loadFloatingAd stores
 * the activity, scene and ids and starts an adData request. Its callback checks the returned
 * card's time window and slot, then calls dispatchAdLoad. That method either tries a bidding
 * full-screen cut ad first or goes straight to loadFloatingAds. loadFloatingAds then loads an
 * UnifiedInterstitialAD for templates 156 and 159, or caches an image and adds a FloatingAdView to
 * the activity's decor view. loadState is 1 while a request is in flight, which makes
 * loadFloatingAd refuse new loads; it is 2 once an ad is shown and 3 after a failure. A scene of
 * "content" selects the content error types and placement id, and any other scene selects the
 * channel ones.
 */
package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoCutAdData;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.util.PopupTipsManager;

import java.util.UUID;
import com.wellatro.news.util.LogUtils;

public class FloatingAdHelper2 {
    private static final String TAG = "FloatingAdLog";
    private static final String TX_NO_AD = "腾讯sdk报错";
    /**
     * Created on the first getInstance call and reused afterwards, so all screens share the fields
     * below.
     */
    public static FloatingAdHelper2 instance;
    /**
     * Cleared at the start of each load and set from the request result; listeners skip click and
     * exposure reports while it is null.
     */
    public AdvertisementCard adCard;
    public Activity activity;
    public adData adLoadTask;
    public AdClickHandler2 adPresenter;
    /**
     * decorView and floatingAdView are set together in addFloatingAdView and cleared together in
     * removeFloatingView.
     */
    public View decorView;
    public View floatingAdView;
    public UnifiedInterstitialAD interstitialAd;
    /**
     * 0 before any load, 1 while the ad request runs, 2 after display, 3 after any failure.
     */
    public int loadState = 0;
    public String scene;
    public String slotId;
    public String sourceId;

    /**
     * Rendering, not receipt, triggers display: onRenderSuccess calls showTxInterstitialAd, while
     * onNoAD and onRenderFail report an sdk failure and set loadState to 3.
     */
    class TxInterstitialAdListener implements UnifiedInterstitialADListener {

        TxInterstitialAdListener() {
        }

        @Override
        public void onADReceive() {
            LogUtils.i(FloatingAdHelper2.TAG, "onADReceive");
        }

        @Override
        public void onVideoCached() {
            LogUtils.i(FloatingAdHelper2.TAG, "onVideoCached");
        }

        @Override
        public void onNoAD(AdError adError) {
            FloatingAdHelper2.this.reportLoadFail("content".equals(FloatingAdHelper2.this.scene) ? "floating_content_error_sdk" : "floating_channel_error_sdk", FloatingAdHelper2.TX_NO_AD);
            LogUtils.i(FloatingAdHelper2.TAG, adError.getErrorMsg() + adError.getErrorCode());
        }

        @Override
        public void onADClicked() {
            if (FloatingAdHelper2.this.adCard != null) {
                // Each click is reported with a fresh random UUID.
                AdEventReporter.reportClickEvent(FloatingAdHelper2.this.adCard, true, UUID.randomUUID().toString(), true, null, null);
            }
        }

        @Override
        public void onADExposure() {
            if (FloatingAdHelper2.this.adCard != null) {
                AdEventReporter.reportView(FloatingAdHelper2.this.adCard);
            }
        }

        @Override
        public void onADClosed() {
            LogUtils.i(FloatingAdHelper2.TAG, "onADClosed");
        }

        @Override
        public void onADLeftApplication() {
            LogUtils.i(FloatingAdHelper2.TAG, "onADLeftApplication");
        }

        @Override
        public void onADOpened() {
            LogUtils.i(FloatingAdHelper2.TAG, "onADOpened");
        }

        @Override
        public void onRenderSuccess() {
            LogUtils.i(FloatingAdHelper2.TAG, "onRenderSuccess");
            FloatingAdHelper2.this.showTxInterstitialAd();
        }

        @Override
        public void onRenderFail() {
            FloatingAdHelper2.this.reportLoadFail("content".equals(FloatingAdHelper2.this.scene) ? "floating_content_error_sdk" : "floating_channel_error_sdk", FloatingAdHelper2.TX_NO_AD);
            LogUtils.i(FloatingAdHelper2.TAG, "onRenderFail");
        }
    }

    /**
     * Lazily creates the single shared instance.
     */
    public static FloatingAdHelper2 getInstance() {
        if (instance == null) {
            instance = new FloatingAdHelper2();
        }
        return instance;
    }

    /**
     * Besides checking that the activity is alive, the host has to implement CutAdHost and
     * currently allow a cut ad. Otherwise the display paths return and set loadState to 3.
     */
    public final boolean isActivityReady() {
        return this.activity != null && !this.activity.isFinishing() && (this.activity instanceof CutAdHost) && ((CutAdHost) this.activity).canShowCutAD();
    }

    /**
     * Uses the "_other" error type for the current scene; for example, scene "content" gives
     * floating_content_error_other.
     */
    public final void reportOtherError(String reason) {
        reportLoadFail("content".equals(this.scene) ? "floating_content_error_other" : "floating_channel_error_other", reason);
    }

    /**
     * Logs the state before overwriting it, so the log shows which stage failed.
     */
    public final void reportLoadFail(String disastertype, String reason) {
        LogUtils.i(TAG, "loadAdFail state = " + this.loadState + " ,reason = " + reason);
        this.loadState = 3;
        AdEventReporter.reportEventNoRetry(this.adCard, disastertype);
    }

    /**
     * isTtEnabled chooses the bidding cut-screen path. Otherwise the floating ad is loaded
     * directly.
     */
    public final void dispatchAdLoad(AdvertisementCard card) {
        if (AppConfig3.getInstance().isTtEnabled()) {
            loadBiddingAd(card);
        } else {
            loadFloatingAds(card);
        }
    }

    /**
     * Requests a cut-screen ad using the feed code from AppConfig3. When it renders and the host
     * can show a cut ad, the full-screen video is shown only for a bidding card priced below the
     * stored cut-screen price. For example, rankPrice 80 against a price of 100 shows the video,
     * while 120 falls back to loadFloatingAds, as does any card that cannot bid.
     */
    public final void loadBiddingAd(final AdvertisementCard card) {
        int tid = AppConfig3.getInstance().getFeedCodeCutScreenInt();
        StatisticsReporter.getInstance().reportEvent(new CutAdRequest(tid), new TouTiaoSplashAdListener(tid) {
            @Override
            public void onRenderSuccess(TouTiaoCutAdData data) {
                super.onRenderSuccess(data);
                if (!FloatingAdHelper2.this.isActivityReady()) {
                    return;
                }
                // The cut-screen ad wins while the card's bid stays below the cut-screen price
                if (card.isTTCanBidding() && card.rankPrice < AppConfig3.getInstance().getCutScreenPrice().longValue() && data != null && data.getCutAd() != null && FloatingAdHelper2.this.activity != null) {
                    data.getCutAd().showFullScreenVideoAd(FloatingAdHelper2.this.activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                } else {
                    FloatingAdHelper2.this.loadFloatingAds(card);
                }
            }

            @Override
            public void setCutAd(TouTiaoCutAdData cutAd) {
                super.setCutAd(cutAd);
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                FloatingAdHelper2.this.loadState = 2;
                // The displayed ad's eCPM becomes the new stored cut-screen price, so the next
                // bidding comparison uses it. onAdDisplayed runs only when every link from the cut
                // ad down to the eCPM object is present.
                if (!(getCutAd() == null || getCutAd().getCutAd() == null || getCutAd().getCutAd().getMediationManager() == null || getCutAd().getCutAd().getMediationManager().getShowEcpm() == null)) {
                    AppConfig3.getInstance().setCutScreenPrice(getCutAd().getCutAd().getMediationManager().getShowEcpm().getEcpm());
                    getCutAd().resetAdView();
                    FloatingAdHelper2.this.onAdDisplayed();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // An error in the cut-screen request marks the load failed without sending a
                // failure report.
                FloatingAdHelper2.this.loadState = 3;
            }
        });
    }

    /**
     * Tries the local cache first; a cached file counts only if it exists and decodes to a bitmap.
     * Otherwise the image is downloaded and checked the same way before addFloatingAdView runs.
     * Each failure is reported through reportOtherError.
     */
    public final void loadFloatingImage() {
        if (this.adCard == null || this.activity == null || this.activity.isFinishing()) {
            // The card or activity is gone, so the load is reported as a "_switch" failure for the
            // scene.
            reportLoadFail("content".equals(this.scene) ? "floating_content_error_switch" : "floating_channel_error_switch", "离开当前界面");
            return;
        } else if (TextUtils.isEmpty(this.adCard.getImageUrl())) {
            reportOtherError("showFloatingAd imageUrl exception");
            return;
        } else {
            String url = this.adCard.getImageUrl();
            String local = AdCacheManager.findLocalCachePath(url);
            if (AdImageDownloadUtil.isLocalFileExist(local) && isValidImage(local)) {
                LogUtils.d(TAG, "FloatingRealTimeAdHelper Image file in cache");
                addFloatingAdView(local);
                return;
            }
            // With no cache path known, a BuoyAdImage path is derived from the url as the download
            // target.
            if (TextUtils.isEmpty(local)) {
                local = AdImageDownloadUtil.getLocalPath(AdImageDownloadUtil.AdImageType.BuoyAdImage, url, null);
            }
            AdDownloadManager.getInstance().enqueueSmall(url, local, new AdDownloadManager.DownloadCallback() {
                @Override
                public void onSuccess(String url, String localPath) {
                    // A download counts as successful only if the written file also decodes.
                    if (!AdImageDownloadUtil.isLocalFileExist(localPath) || !FloatingAdHelper2.this.isValidImage(localPath)) {
                        FloatingAdHelper2.this.reportOtherError("Download image successfully but ensureValidImage = false");
                    } else {
                        LogUtils.d(FloatingAdHelper2.TAG, "FloatingRealTimeAdHelper Download image successfully for localPath " + localPath);
                        FloatingAdHelper2.this.addFloatingAdView(localPath);
                    }
                }

                @Override
                public void onFailure(String url) {
                    FloatingAdHelper2.this.reportOtherError("Download image failed for url " + url);
                }
            });
        }
    }

    /**
     * Runs from onRenderSuccess. It needs a ready host, a live activity and an ad whose isValid is
     * true before it calls show and records the display.
     */
    public final void showTxInterstitialAd() {
        if (!isActivityReady()) {
            this.loadState = 3;
            return;
        }
        if (this.adCard == null || this.activity == null || this.activity.isFinishing()) {
            reportLoadFail("content".equals(this.scene) ? "floating_content_error_switch" : "floating_channel_error_switch", "离开当前界面");
        } else if (this.interstitialAd != null && this.interstitialAd.isValid()) {
            this.interstitialAd.show();
            LogUtils.d(TAG, "showTxAD success");
            onAdDisplayed();
        } else {
            reportOtherError("请加载广告后再进行展示 ！ ");
        }
    }

    /**
     * Starts only the interstitial load; showing it happens later, when TxInterstitialAdListener
     * gets onRenderSuccess.
     */
    public final void showTxFloatingAd() {
        LogUtils.d(TAG, "FloatingRealTimeAdHelper showTxFloatingAd");
        if (this.adCard == null || this.activity == null || this.activity.isFinishing()) {
            reportLoadFail("content".equals(this.scene) ? "floating_content_error_switch" : "floating_channel_error_switch", "离开当前界面");
        } else {
            loadTxInterstitialAd(this.activity);
        }
    }

    /**
     * Records exposure for both the channel (slotId, sourceId) and the ad (aid, tid), and marks a
     * floating ad as shown. adCard must be non-null here, because its getters are called directly.
     */
    public final void onAdDisplayed() {
        this.loadState = 2;
        FloatingAdExposeManager.updateChannelExposeTime(this.slotId, this.sourceId);
        FloatingAdExposeManager.updateAdExposeTime(this.adCard.getAid(), this.adCard.getTid());
        FloatingAdManager.getInstance().recordFloatingShown();
        PopupTipsManager.getInstance().onNewsActivityTipShown();
    }

    /**
     * Attaches the ad only when the window's decor view is a FrameLayout; otherwise nothing is
     * added and loadState is left unchanged. Closing removes the view, and a click removes it only
     * when clickAd returns true.
     */
    public final void addFloatingAdView(String localPath) {
        if (!isActivityReady()) {
            this.loadState = 3;
            return;
        }
        if (this.adCard == null || this.activity == null || this.activity.isFinishing()) {
            reportLoadFail("content".equals(this.scene) ? "floating_content_error_switch" : "floating_channel_error_switch", "离开当前界面");
        } else {
            LogUtils.d(TAG, "FloatingRealTimeAdHelper addFloatingAdView Card , localPath = " + localPath);
            try {
                this.decorView = this.activity.getWindow().getDecorView();
                if (this.decorView instanceof FrameLayout) {
                    this.floatingAdView = new FloatingAdView(this.activity, this.adCard, new FloatingAdView.FloatingAdListener() {
                        @Override
                        public void onClose() {
                            FloatingAdHelper2.this.removeFloatingView();
                        }

                        @Override
                        public void onAdClick(AdvertisementCard card) {
                            if (FloatingAdHelper2.this.getOrCreatePresenter(FloatingAdHelper2.this.adCard).clickAd(FloatingAdHelper2.this.activity)) {
                                FloatingAdHelper2.this.removeFloatingView();
                            }
                        }
                    }, localPath).getRootLayout();
                    if (this.floatingAdView != null) {
                        LogUtils.d(TAG, "FloatingRealTimeAdHelper addView --");
                        ((ViewGroup) this.decorView).addView(this.floatingAdView);
                        // The view event is reported only after the view has been added.
                        AdEventReporter.reportViewEvent(this.adCard);
                    }
                    onAdDisplayed();
                }
            } catch (Exception e) {
                e.printStackTrace();
                reportOtherError("addFloatingAdView exception");
            }
        }
    }

    /**
     * Closes and destroys any previous interstitial, then picks the placement id by scene. It
     * needs that id, a card and the card's tencentToken. loadAD returns at once, and results
     * arrive in TxInterstitialAdListener.
     */
    public void loadTxInterstitialAd(Activity interstitialAdActivity) {
        LogUtils.i(TAG, "加载腾讯广告addTxIAD ：" + interstitialAdActivity.getClass().getSimpleName());
        if (this.interstitialAd != null) {
            this.interstitialAd.close();
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }
        String posid = "content".equals(this.scene) ? AppConfig3.getInstance().getTencentContentFloatPostId() : AppConfig3.getInstance().getUnifiedInterstitialPostId();
        if (TextUtils.isEmpty(posid) || this.interstitialAd != null || this.adCard == null || TextUtils.isEmpty(this.adCard.tencentToken)) {
            reportOtherError("参数缺失,预加载失败");
            return;
        }
        LogUtils.i(TAG, "addTxIAD,posId = " + posid + " ,token = " + this.adCard.tencentToken + " ,iad = " + (this.interstitialAd == null));
        this.interstitialAd = new UnifiedInterstitialAD(interstitialAdActivity, posid, new TxInterstitialAdListener(), null, this.adCard.tencentToken);
        this.interstitialAd.setNegativeFeedbackListener(new NegativeFeedbackListener() {
            @Override
            public void onComplainSuccess() {
                LogUtils.i(FloatingAdHelper2.TAG, "onComplainSuccess");
            }
        });
        this.interstitialAd.loadAD();
    }

    /**
     * Removes the view only when one was added to a FrameLayout decor view. The shown flag in
     * FloatingAdManager is cleared only in that case.
     */
    public final void removeFloatingView() {
        if ((this.decorView instanceof FrameLayout) && this.floatingAdView != null) {
            ((ViewManager) this.decorView).removeView(this.floatingAdView);
            this.floatingAdView = null;
            this.decorView = null;
            FloatingAdManager.getInstance().clearFloatingShown();
        } else {
            LogUtils.i(TAG, "没有可回收的广告");
        }
    }

    public final void closeTxInterstitialAd() {
        if (this.interstitialAd != null) {
            this.interstitialAd.close();
            this.interstitialAd.destroy();
            this.interstitialAd = null;
            FloatingAdManager.getInstance().clearFloatingShown();
            LogUtils.d(TAG, "closeTxAD success");
            return;
        }
        LogUtils.i(TAG, "没有可回收的腾讯广告");
    }

    /**
     * Cancels the pending request and tears down both kinds of ad, then clears the activity and
     * ids. adCard, adPresenter and loadState keep their values.
     */
    public void destroy() {
        LogUtils.i(TAG, "destory");
        if (this.adLoadTask != null) {
            this.adLoadTask.cancel();
        }
        removeFloatingView();
        closeTxInterstitialAd();
        this.activity = null;
        this.sourceId = "";
        this.slotId = "";
        this.scene = "";
    }

    public final void loadFloatingAds(AdvertisementCard card) {
        // Bidding cards without a valid rank price are not shown
        if (card.isTTCanBidding() && card.rankPrice < 0.0f) {
            this.loadState = 3;
            return;
        }
        LogUtils.d(TAG, "FloatingRealTimeAdHelper loadFloatingAds");
        // Before choosing a path, the image download is started and an exposure entry is inserted
        // for the card.
        AdImageDownloadUtil.downloadHybridAdImage(card);
        AdExposeManager.insertExpose(card);
        LogUtils.d(TAG, "FloatingRealTimeAdHelper loadFloatingAds aid = " + card.getAid());
        // Templates 156 and 159 use the interstitial SDK; every other template uses the image
        // view.
        if (card.getTemplate() == 156 || card.getTemplate() == 159) {
            showTxFloatingAd();
        } else {
            loadFloatingImage();
        }
    }

    /**
     * Decodes the whole file as a proof of validity. A null or empty path, a decode result of
     * null, or an exception all give false.
     */
    public final boolean isValidImage(String local) {
        boolean CanBeDecoded = false;
        if (!TextUtils.isEmpty(local)) {
            try {
                CanBeDecoded = BitmapFactory.decodeFile(local) != null;
                if (CanBeDecoded) {
                    LogUtils.v(TAG, "Image can be decoded to bitmap ");
                }
            } catch (Exception e) {
                LogUtils.v(TAG, "Helper ensure valid image meet exception : " + e.getMessage());
            }
        }
        if (!CanBeDecoded) {
            LogUtils.v(TAG, "Image CANNOT be decoded to bitmap !!!!");
        }
        return CanBeDecoded;
    }

    /**
     * Keeps one presenter for the life of the shared instance and points it at the given card on
     * each call.
     */
    public final AdClickHandler2 getOrCreatePresenter(AdvertisementCard card) {
        if (this.adPresenter == null) {
            this.adPresenter = AdClickHandler2.create(card);
        } else {
            this.adPresenter.setAdCard(card);
        }
        return this.adPresenter;
    }

    /**
     * Returns without doing anything when slotId or sourceId is null, when the slot is
     * blacklisted, or while loadState is 1.
     */
    public void loadFloatingAd(Activity activity, final String scene, final String slotId, final String sourceId) {
        if (slotId != null && sourceId != null) {
            if (!AppConfig3.getInstance().isChannelBlacklisted(slotId)) {
                if (this.loadState == 1) {
                    LogUtils.i(TAG, "正在加载一个广告");
                    return;
                }
                // The previous floating view and interstitial are torn down before the new
                // screen's state replaces the old.
                removeFloatingView();
                closeTxInterstitialAd();
                this.activity = activity;
                this.sourceId = sourceId;
                this.slotId = slotId;
                this.scene = scene;
                // Cleared so that nothing reported before the response arrives refers to the
                // previous card.
                this.adCard = null;
                this.adLoadTask = new adData(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (task instanceof adData) {
                            FloatingAdHelper2.this.adCard = ((adData) task).getAdCard();
                            if (task.getResult().isSuccess() && ((adData) task).getResponse().isValid()) {
                                LogUtils.d(FloatingAdHelper2.TAG, "getFloatingAds success");
                                if (FloatingAdHelper2.this.adCard == null) {
                                    FloatingAdHelper2.this.loadState = 3;
                                    LogUtils.i(FloatingAdHelper2.TAG, "loadAdFail reason = 没有广告");
                                    return;
                                }
                                // The card is used only when its start time is before the current
                                // key and the key is before its expiry, with both bounds
                                // exclusive. It must also still belong to the slot the task was
                                // started for.
                                long curTime = DateFormatter.toDateKey(System.currentTimeMillis());
                                if (FloatingAdHelper2.this.adCard.getStartTime() >= curTime || curTime >= FloatingAdHelper2.this.adCard.getExpireTime() || !slotId.equals(FloatingAdHelper2.this.adLoadTask.getSlotId())) {
                                    FloatingAdHelper2.this.reportLoadFail("content".equals(scene) ? "floating_content_error_switch" : "floating_channel_error_switch", "离开当前界面");
                                    return;
                                }
                                FloatingAdHelper2.this.dispatchAdLoad(FloatingAdHelper2.this.adCard);
                                return;
                            }
                            FloatingAdHelper2.this.loadState = 3;
                            LogUtils.i(FloatingAdHelper2.TAG, "loadAdFail reason = 错误码不成功");
                            return;
                        }
                        FloatingAdHelper2.this.loadState = 3;
                    }
                });
                this.adLoadTask.setSlotId(slotId);
                this.adLoadTask.setSourceTag(sourceId);
                this.adLoadTask.setPosition(scene);
                this.adLoadTask.startRequest();
                // Marks the request in flight; later calls return at the check above until a later
                // step sets 2 or 3.
                this.loadState = 1;
            }
        }
    }
}

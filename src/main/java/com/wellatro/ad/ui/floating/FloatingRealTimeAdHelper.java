/*
 * Fetches one floating ad card for a channel and group, then shows it in one of three ways. If the
 * card allows bidding and wins on price, it shows an aggregation interstitial; for templates 156
 * and 159 it shows a UnifiedInterstitialAD; otherwise it adds a self-rendered image view to the
 * activity's decor view. Control runs from getFloatingAds through the GetFloatAdApi callback into
 * loadFloatingAds, and then down the interstitial or image path. The fields activity, adCard,
 * channelId, groupId and floatPosition hold the current request and are read by the later steps,
 * while state records loading (1), shown (2) or failed (3). Shows end in
 * updateFloatindAdShownInfo, most failures in loadAdFail, and destory tears down the request and
 * both view kinds.
 */
package com.wellatro.ad.ui.floating;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.FrameLayout;

import com.synovan.main.info.InterstitialAdInfo;
import com.synovan.main.info.ZennovikGroupAdInteractionListener;
import com.synovan.start.ZennovikGroupInterstitialAdLoader;
import com.synovan.start.ZennovikGroupMobiInterface;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.wellatro.ad.api.GetFloatAdApi;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.AdExposeDbUtil;
import com.wellatro.ad.db.BaseAdCardDbORMUtil;
import com.wellatro.ad.db.FloatingDbORMUtil;
import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.ad.ui.AdResourceDownloadManager;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.TimeUtil;

import java.util.UUID;

/**
 * Holds per-request state in public mutable fields, so a single shared instance serves one
 * floating ad at a time.
 */
public class FloatingRealTimeAdHelper {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    public static FloatingRealTimeAdHelper mInstance;

    public GetFloatAdApi api;
    public Activity activity;
    public AdvertisementCard adCard;
    public String groupId;
    public String channelId;
    public String floatPosition;
    public UnifiedInterstitialAD iad;

    // 加载中:1 已展示:2 失败:3
    public int state = 0;

    /**
     * Set together with mDecoreView in addFloatingAdView and cleared together in
     * closeComponentViews; closeComponentViews acts only when it is non-null.
     */
    public View mFloatingView;
    public AdActionHelper mActionHelper;
    public View mDecoreView;

    /**
     * Lazy creation with no locking; every caller receives the same helper and therefore shares
     * its fields.
     */
    public static FloatingRealTimeAdHelper getInstance() {
        if(mInstance == null) {
            mInstance = new FloatingRealTimeAdHelper();
        }
        return mInstance;
    }

    /**
     * Requests a floating ad and stores the request parameters that later steps read. A null
     * channel or group, or a blacklisted channel, returns with no state change and no report.
     */
    public void getFloatingAds(final Activity activity, String floatPosition, final String channelId, final String groupId) {
        if(channelId == null || groupId == null)
            return;
        //黑名单的频道 不拉取广告
        if (AdExperimentConfig.getInstance().isChannelInBlackList(channelId)) {
            return;
        }

        // While a request is in flight, a second call is dropped. State leaves 1 only when the
        // callback or a show path sets it to 2 or 3.
        if (state == 1) {
            LogUtils.i("FloatingAdLog", "正在加载一个广告");
            return;
        }

        // Both the old image view and the old interstitial are torn down before the fields are
        // overwritten, because closeComponentViews relies on the previous mDecoreView.
        closeComponentViews();
        closeTxAD();

        this.activity = activity;
        this.groupId = groupId;
        this.channelId = channelId;
        this.floatPosition = floatPosition;
        // Clearing the card means a failure reported before the response arrives carries no stale
        // card.
        this.adCard = null;

        // Runs when the fetch finishes. Every branch either proceeds to loadFloatingAds or sets
        // state to 3.
        api = new GetFloatAdApi(new BaseTaskListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onAllFinish(BaseTask task) {
                if (!(task instanceof GetFloatAdApi)) {
                    state = 3;
                    return;
                }

                // The card is stored even when the result is unsuccessful, so later failure
                // reports can still reference it.
                adCard = ((GetFloatAdApi) task).getFloatingAd();

                if (task.getResult().isSuccessful() && ((GetFloatAdApi) task).getAPIResult().isSuccessful()) {
                    LogUtils.d("FloatingAdLog", "getFloatingAds success");

                    if(adCard != null) {
                        // The window check is strict on both ends, measured in server time. For
                        // example, with start 1000 and expire 2000, a current time of 1500 loads
                        // the ad, while 2000 fails. The callback's captured channelId must also
                        // equal the channel on the current api field; otherwise a switch report is
                        // sent.
                        long current = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
                        //确保时间没过期|确保是同一个频道
                        if(adCard.getStartTime() < current && current < adCard.getExpireTime() && channelId.equals(api.getChannelId()))
                            loadFloatingAds(adCard);
                        else {
                            if("content".equals(floatPosition)) {
                                loadAdFail("floating_content_error_switch", "离开当前界面");
                            } else {
                                loadAdFail("floating_channel_error_switch", "离开当前界面");
                            }
                        }

                    } else {
                        // An empty response marks the request failed without calling loadAdFail,
                        // so no failure is reported.
                        state = 3;
                        LogUtils.i("FloatingAdLog", "loadAdFail reason = 没有广告");
                    }

                } else {
                    state = 3;
                    LogUtils.i("FloatingAdLog", "loadAdFail reason = 错误码不成功");
                }
            }
        });
        api.setChannelId(channelId);
        api.setGroupId(groupId);
        api.setFloatPosition(floatPosition);
        api.dispatch();
        // State is set after dispatch. The callback later overwrites it with 2 or 3.
        state = 1;
    }

    /**
     * Chooses the delivery path. A bidding-capable card tries the aggregation interstitial first,
     * but only when an activity is held; every other card goes straight to self-rendering.
     */
    public final void loadFloatingAds(AdvertisementCard adCard) {
        LogUtils.d("FloatingAdLog", "loadFloatingAds: productId=" + adCard.productId +
                " isTtEnable=" + AdExperimentConfig.getInstance().isTtEnable() +
                " template=" + adCard.getTemplate() +
                " rankPrice=" + adCard.rankPrice +
                " isTTCanBidding=" + adCard.isTTCanBidding() +
                " floatPosition=" + floatPosition);

        if (adCard.isTTCanBidding() && activity != null) {
            LogUtils.d("FloatingAdLog", "loadFloatingAds → 聚合插屏 (isTTCanBidding)");
            processAggregationCutAd(adCard);
        } else {
            LogUtils.d("FloatingAdLog", "loadFloatingAds → doShowNormalFloating (默认自渲染)");
            doShowNormalFloating(adCard);
        }
    }

    /**
     * Loads an aggregation interstitial for a fixed placement id and lets it compete on price with
     * the card. Every failure, loss or unready result falls back to doShowNormalFloating with the
     * same card.
     */
    public final void processAggregationCutAd(final AdvertisementCard adCard) {
        //加载聚合插屏广告
        ZennovikGroupInterstitialAdLoader mInterstitialAdLoader = new ZennovikGroupInterstitialAdLoader(activity,
                "AGGREGATION_CUT_AD_PID", new ZennovikGroupMobiInterface.InterstitialListener() {
            @Override
            public void onAdError(String error) {
                LogUtils.e("FloatingAdLog", "aggregation interstitial error: " + error);
                doShowNormalFloating(adCard);
            }

            @Override
            public void onInterstitialADLoad(InterstitialAdInfo adInfo) {
                // A result that is not ready, or an activity that has gone or is finishing, falls
                // back to self-rendering rather than showing.
                if (!adInfo.isReady() || activity == null || activity.isFinishing()) {
                    doShowNormalFloating(adCard);
                    return;
                }

                // eCPM is truncated to int before comparing, and ties go to the card. For example,
                // rankPrice 500 with eCPM 520.7 compares 500 < 520 and wins, while eCPM 500.9
                // becomes 500 and loses.
                boolean isWin = adCard.rankPrice < (int) adInfo.getEcpm();
                if (isWin) {
                    // The win is reported before the listener is attached and before show, so
                    // onAdShow can mark state 2 and record the exposure.
                    adInfo.winNotice((int) adInfo.getEcpm(), 0);
                    adInfo.setAdInteractionListener(new ZennovikGroupAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            state = 2;
                            updateFloatindAdShownInfo();
                        }

                        @Override
                        public void onAdError(String errorInfo) {
                            state = 3;
                        }

                        @Override
                        public void onADClicked() {
                        }

                        @Override
                        public void onADClosed() {
                        }
                    });
                    adInfo.show(activity);
                } else {
                    // Reports the loss using the card's own price, then renders the card itself.
                    adInfo.failNotice((int) adCard.rankPrice, "price");
                    doShowNormalFloating(adCard);
                }
            }
        });
        mInterstitialAdLoader.load();
    }

    /**
     * Returns true only when the activity is alive, implements IADCustomBiz, and that interface's
     * canShowCutAD returns true. Any other activity type blocks the ad.
     */
    public final boolean isCanShowCutAd() {
        if(activity == null || activity.isFinishing()) {
            return false;
        }

        if (activity instanceof IADCustomBiz) {
            if(!((IADCustomBiz)activity).canShowCutAD()) {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    public final void doShowNormalFloating(AdvertisementCard adCard) {
        // A bidding-capable card with a negative rankPrice is never self-rendered. This returns
        // without reporting a failure and marks the state as failed.
        if(adCard.isTTCanBidding() && adCard.rankPrice < 0) {
            state = 3;
            return;
        }

        LogUtils.d("FloatingAdLog", "FloatingRealTimeAdHelper loadFloatingAds");
        // The image download and the expose-table insert both happen before any rendering check,
        // so they run even if showing fails later.
        AdImageDownloadUtil.downloadHybridAdImage(adCard);
        AdExposeDbUtil.insertAdExpose(adCard);

        LogUtils.d("FloatingAdLog", "FloatingRealTimeAdHelper loadFloatingAds aid = " + adCard.getAid());

        // 156、159 为腾讯插屏模板
        if(adCard.getTemplate() == 156 || adCard.getTemplate() == 159) {
            showTxFloatingAd();
        } else {
            showFloatingAd();
        }
    }

    /**
     * Shows the card's image in the self-rendered view, downloading the image first when it is not
     * already cached. A missing card or activity, or a finishing activity, reports a switch
     * failure.
     */
    public final void showFloatingAd() {

        if(adCard == null || activity == null || activity.isFinishing()) {
            if("content".equals(floatPosition)) {
                loadAdFail("floating_content_error_switch", "离开当前界面");
            } else {
                loadAdFail("floating_channel_error_switch", "离开当前界面");
            }
            return;
        }

        if (TextUtils.isEmpty(adCard.getImageUrl())) {
            loadAdFail("showFloatingAd imageUrl exception");
            return;
        }
        final String imageUrl = adCard.getImageUrl();
        String localPath = BaseAdCardDbORMUtil.getImagePathForAdCard(imageUrl);
        // A cached file must also decode to a bitmap. If a cached file fails to decode, localPath
        // stays non-empty and the download below rewrites the same path.
        if (AdImageDownloadUtil.imageFileInCache(localPath) && ensureValidImage(localPath)) {
            Log.d("FloatingAdLog", "FloatingRealTimeAdHelper Image file in cache");
            addFloatingAdView(localPath);
            return;

        } else if (TextUtils.isEmpty(localPath)) {
            // A path is generated only when the table has no stored path for this URL.
            localPath = AdImageDownloadUtil.getAdImageFilePath(AdImageDownloadUtil.AdImageType.BuoyAdImage, imageUrl, null);
        }

        // Completion of the download re-checks the file the same way as the cache path. Both
        // outcomes either add the view or report an other-type failure.
        AdResourceDownloadManager.getInstance().enqueueDownloadRequest(imageUrl, localPath, new AdResourceDownloadManager.AdResourceDownloadListener() {
            @Override
            public void onDownloadFinished(String url, String localPath) {
                if (AdImageDownloadUtil.imageFileInCache(localPath) && ensureValidImage(localPath)) {
                    Log.d("FloatingAdLog", "FloatingRealTimeAdHelper Download image successfully for localPath " + localPath);
                    addFloatingAdView(localPath);
                } else {
                    loadAdFail("Download image successfully but ensureValidImage = false");
                }
            }

            @Override
            public void onDownloadFailed(String url) {
                loadAdFail("Download image failed for url " + url);
            }
        });

    }

    /**
     * Starts the interstitial path only while a card and a live activity are present; otherwise it
     * reports a switch failure.
     */
    public final void showTxFloatingAd() {
        Log.d("FloatingAdLog", "FloatingRealTimeAdHelper showTxFloatingAd");
        if(adCard == null || activity == null || activity.isFinishing()) {
            if("content".equals(floatPosition)) {
                loadAdFail("floating_content_error_switch", "离开当前界面");
            } else {
                loadAdFail("floating_channel_error_switch", "离开当前界面");
            }
            return;
        }

        addTxIAD(activity);
    }

    /**
     * Builds the floating view and adds it on top of the activity's decor view.
     */
    public final void addFloatingAdView(String localPath) {

        // When the activity disallows the ad, this returns with no failure report and state
        // marked as failed.
        if(!isCanShowCutAd()) {
            state = 3;
            return;
        }

        if (adCard != null && activity != null && !activity.isFinishing()) {
            Log.d("FloatingAdLog", "FloatingRealTimeAdHelper addFloatingAdView Card" + " ," + " localPath = " + localPath);

            try {
                // The view is added only when the decor view is a FrameLayout. For any other type,
                // nothing is added, no failure is reported, and state is unchanged.
                mDecoreView = activity.getWindow().getDecorView();
                if (mDecoreView instanceof FrameLayout) {
                    FloatingAdViewBuilder.FloatingAdAction action = new FloatingAdViewBuilder.FloatingAdAction() {
                        @Override
                        public void closeAd() {
                            closeComponentViews();
                        }

                        @Override
                        public void jumpAndCloseAd(AdvertisementCard adCard) {
                            // Uses the helper's current card rather than the callback parameter,
                            // and closes the view only when the landing page actually opened.
                            if (getActionHelper(FloatingRealTimeAdHelper.this.adCard).openLandingPage(FloatingRealTimeAdHelper.this.activity)) {
                                closeComponentViews();
                            }
                        }
                    };
                    mFloatingView = new FloatingAdViewBuilder(FloatingRealTimeAdHelper.this.activity,
                            FloatingRealTimeAdHelper.this.adCard, action, localPath).build();
                    if (mFloatingView != null) {
                        Log.d("FloatingAdLog", "FloatingRealTimeAdHelper addView --");
                        ((ViewGroup) mDecoreView).addView(mFloatingView);
                        // The view event is reported only after the view was actually attached.
                        AdvertisementUtil.reportViewEvent(FloatingRealTimeAdHelper.this.adCard);
                    }
                    updateFloatindAdShownInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
                loadAdFail("addFloatingAdView exception");
            }

            return;
        }

        if("content".equals(floatPosition)) {
            loadAdFail("floating_content_error_switch", "离开当前界面");
        } else {
            loadAdFail("floating_channel_error_switch", "离开当前界面");
        }
    }

    /**
     * Creates and loads a UnifiedInterstitialAD for the current card. Any earlier instance is
     * closed and destroyed first, and showing happens later in onRenderSuccess.
     */
    public void addTxIAD(Activity activity) {

        Log.i("FloatingAdLog", "加载腾讯广告addTxIAD ：" + activity.getClass().getSimpleName());

        if(iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }

        String iadPosId = "";
        // The placement id depends on floatPosition: content pages use their own id, and every
        // other position uses the unified interstitial id.
        if("content".equals(floatPosition)) {
            iadPosId = AdExperimentConfig.getInstance().getTencentContentFloatAdPostId();
        } else {
            iadPosId = AdExperimentConfig.getInstance().getTencentUnifiedInterstitialAdPostId();
        }

        if (TextUtils.isEmpty(iadPosId) || iad != null) {
           loadAdFail("参数缺失,预加载失败");
           return;
        }

        // The card's tencentToken is passed to the constructor, so a missing card or empty token
        // stops here with an other-type report.
        if(adCard == null || TextUtils.isEmpty(adCard.tencentToken)) {
            loadAdFail("参数缺失,预加载失败");
            return;
        }

        Log.i("FloatingAdLog", "addTxIAD,posId = " + iadPosId + " ,token = "
                + adCard.tencentToken + " ,iad = " + (iad == null));

        iad = new UnifiedInterstitialAD(activity, iadPosId, new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                Log.i("FloatingAdLog", "onADReceive");
            }

            @Override
            public void onVideoCached() {
                Log.i("FloatingAdLog", "onVideoCached");
            }

            @Override
            public void onNoAD(AdError adError) {
                // A no-fill result and a render failure both report the SDK-error type for the
                // current position.
                if("content".equals(floatPosition)) {
                    loadAdFail("floating_content_error_sdk", "腾讯sdk报错");
                } else {
                    loadAdFail("floating_channel_error_sdk", "腾讯sdk报错");
                }
                Log.i("FloatingAdLog", "" + adError.getErrorMsg() + adError.getErrorCode());
            }

            @Override
            public void onADOpened() {
                Log.i("FloatingAdLog", "onADOpened");
            }

            @Override
            public void onADExposure() {
                if(adCard != null) {
                    AdvertisementUtil.reportThirdAdViewEvent(adCard);
                }
            }

            @Override
            public void onADClicked() {
                //腾讯广告
                if(adCard != null) {
                    // Each click is reported with a fresh random UUID.
                    AdvertisementUtil.reportClickEvent(adCard, true, UUID.randomUUID().toString(), true, null,null);
                }
            }

            @Override
            public void onADLeftApplication() {

                Log.i("FloatingAdLog", "onADLeftApplication");
            }

            @Override
            public void onADClosed() {
                Log.i("FloatingAdLog", "onADClosed");
            }

            @Override
            public void onRenderSuccess() {
                Log.i("FloatingAdLog", "onRenderSuccess");
                // Showing waits for rendering to finish, so showTxAD runs only after this
                // callback.
                showTxAD();
            }

            @Override
            public void onRenderFail() {
                if("content".equals(floatPosition)) {
                    loadAdFail("floating_content_error_sdk", "腾讯sdk报错");
                } else {
                    loadAdFail("floating_channel_error_sdk", "腾讯sdk报错");
                }
                Log.i("FloatingAdLog", "onRenderFail");
            }
        }, null, adCard.tencentToken);

        iad.setNegativeFeedbackListener(new NegativeFeedbackListener() {
            @Override
            public void onComplainSuccess() {
                Log.i("FloatingAdLog", "onComplainSuccess");
            }
        });

        // Loading is asynchronous. The outcome arrives through the listener above, which calls
        // either showTxAD or loadAdFail.
        iad.loadAD();
    }

    /**
     * Shows the loaded interstitial if the activity still allows it. A disallowed activity sets
     * state 3 without a report, just as in addFloatingAdView.
     */
    public final void showTxAD() {

        if(!isCanShowCutAd()) {
            state = 3;
            return;
        }

        if (adCard != null && activity != null && !activity.isFinishing()) {
            // isValid guards against showing an instance that is no longer usable, and reports an
            // other-type failure instead.
            if (iad != null && iad.isValid()) {
                iad.show();
                Log.d("FloatingAdLog", "showTxAD success");
                updateFloatindAdShownInfo();

            } else {
                loadAdFail("请加载广告后再进行展示 ！ ");
            }

            return;
        }

        if("content".equals(floatPosition)) {
            loadAdFail("floating_content_error_switch", "离开当前界面");
        } else {
            loadAdFail("floating_channel_error_switch", "离开当前界面");
        }
    }

    /**
     * Records a successful show: marks state 2 and stores the channel and ad expose times. It
     * requires adCard to be non-null, because it reads the card's aid and tid.
     */
    public final void updateFloatindAdShownInfo() {
        state = 2;
        FloatingDbORMUtil.updateChannelLastExposeTime(channelId, groupId);
        FloatingDbORMUtil.updateLastExposeTime(adCard.getAid(), adCard.getTid());
        AdImpressionManager.getInstance().setShowFloatingAd();

        PopupTipsManager.getInstance().markShowNewsFloatingAds();
    }

    /**
     * Decode the image to bitmap to ensure the validity of the resource
     * @param file, the image file path
     */
    public final boolean ensureValidImage(String file) {
        // Decodes the whole file only to test it. An empty path, a null bitmap or any exception
        // all yield false.
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(file) && BitmapFactory.decodeFile(file) != null) {
                Log.e("FloatingAdLog", "Image can be decoded to bitmap ");
                result = true;
            }
        } catch (Exception ex) {
            Log.e("FloatingAdLog", "Helper ensure valid image meet exception : " + ex.getMessage());
        }

        if (!result) {
            Log.e("FloatingAdLog", "Image CANNOT be decoded to bitmap !!!!");
        }
        return result;
    }

    /**
     * Removes the self-rendered view only if one is attached. The cast to ViewManager works
     * because the decor view was checked to be a FrameLayout.
     */
    public final void closeComponentViews() {
        if(mDecoreView instanceof FrameLayout && mFloatingView != null) {

            ((ViewManager)mDecoreView).removeView(mFloatingView);
            mFloatingView = null;
            mDecoreView = null;
            AdImpressionManager.getInstance().closeFloatingAd();
        } else {
            LogUtils.i("FloatingAdLog", "没有可回收的广告");
        }
    }

    /**
     * Closes and destroys the interstitial, and notifies AdImpressionManager only when an instance
     * existed.
     */
    public final void closeTxAD() {
        if(iad != null) {
            iad.close();
            iad.destroy();
            iad = null;

            AdImpressionManager.getInstance().closeFloatingAd();
            LogUtils.d("FloatingAdLog", "closeTxAD success");
        } else {
            LogUtils.i("FloatingAdLog", "没有可回收的腾讯广告");
        }
    }

    /**
     * Reuses one AdActionHelper and rebinds it to the given card, so it always acts on the latest
     * card.
     */
    public final AdActionHelper getActionHelper(AdvertisementCard adCard) {
        if (mActionHelper == null) {
            mActionHelper = AdActionHelper.newInstance(adCard);
        } else {
            mActionHelper.setAdCard(adCard);
        }

        return mActionHelper;
    }

    /**
     * Cancels any in-flight fetch and removes both view kinds. The strings are set to empty rather
     * than null, so later floatPosition checks take the channel branch.
     */
    public void destory() {
        LogUtils.i("FloatingAdLog", "destory");
        if(api != null) {
            api.cancelTask();
        }

        closeComponentViews();
        closeTxAD();

        activity = null;
        groupId = "";
        channelId = "";
        floatPosition = "";
    }

    /**
     * Logs the previous state, marks the request failed, and reports with the current card, which
     * may still be null.
     */
    public final void loadAdFail(String type, String reason) {
        LogUtils.i("FloatingAdLog", "loadAdFail state = " + state + " ,reason = " + reason);
        state = 3;
        AdvertisementUtil.reportFloatingViewFail(adCard, type);
    }

    /**
     * Reports the other-error type that matches floatPosition; any value besides content counts as
     * channel.
     */
    public final void loadAdFail(String reason) {
        if("content".equals(floatPosition)) {
            loadAdFail("floating_content_error_other", reason);
        } else {
            loadAdFail("floating_channel_error_other", reason);
        }
    }

}

/*
 * Shows a Tencent unified native ad inside a feed card and sends the ad's events to a
 * TencentNativeAdListener. bindData stores the card and calls loadAd, which requests an ad through
 * AdLoader2 once per token and binds an ad already held for the card. A fresh ad goes to
 * onADLoaded when the holder still shows the requested card, and is otherwise stored under that
 * card's id. bindAdData lays out the views and registers clickable views, then setAdListeners
 * hooks the event and video callbacks. A failed load runs onNoAD, which reports the card and asks
 * the presenter to refresh. The loaded tokens, the ads keyed by card id and the current card
 * persist across rebinds of the holder.
 */
package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import com.jalrelia.wellatro.R;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.tencentsdk.widget.NativeADUnifiedAdInfoView;
import com.wellatro.news.data.card.Card;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentNativeAdListener;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

/**
 * Binds a single Tencent unified native ad into the card. Each load callback passes onADLoaded
 * and onNoAD on to this holder; an ad that arrives after a rebind is only kept for its own card.
 */
public class TencentNativeAdViewHolder extends ImmersiveAdViewHolder<AdvertisementCard> implements NativeADUnifiedListener {

    public RelativeLayout overlayLayout;

    public NativeAdContainer adContainer;

    public MediaView mediaView;

    public ImageView coverImage;

    public NativeADUnifiedAdInfoView adInfoView;

    /**
     * Public and replaceable, so every callback that uses it checks it for null first.
     */
    public TencentNativeAdListener listener;

    /**
     * Nothing in this class removes entries, so each token is requested at most once per holder.
     */
    public ArrayList<String> loadedTokens = new ArrayList<>();

    /**
     * Loaded ads keyed by card id, so rebinding the same card reuses the ad instead of requesting
     * it again.
     */
    public HashMap<String, NativeUnifiedADData> adsByCardId = new HashMap<>();

    /**
     * The card bound most recently. The load callbacks compare its id with the id captured at
     * request time to tell whether the holder was rebound while the request was in flight.
     */
    public AdvertisementCard advertisement;

    /**
     * False unless code outside this class sets it, so by default the info view's clickable views
     * go to the first click list.
     */
    public boolean alternateClickMode = false;

    /**
     * The views are looked up once per holder and reused for every card it binds. One listener
     * instance is also created here and kept across binds.
     */
    public TencentNativeAdViewHolder(View itemView) {
        super(itemView);
        mediaView = itemView.findViewById(R.id.media_view);
        overlayLayout = itemView.findViewById(R.id.overlay_layout);
        coverImage = itemView.findViewById(R.id.image_view);
        adContainer = itemView.findViewById(R.id.ad_container);
        adInfoView = itemView.findViewById(R.id.nad_info_view);
        listener = new TencentNativeAdListener();
    }

    /**
     * Returns a new option object on each call. setAdListeners uses it only when it binds the
     * media view of a video ad.
     */
    public static VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(1);
        builder.setAutoPlayMuted(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        builder.setEnableDetailPage(true);
        builder.setEnableUserControl(false);
        builder.setDetailPageMuted(false);
        return builder.build();
    }

    public final void loadAd() {
        // Reads advertisement, so bindData must set it before calling this.
        if (!loadedTokens.contains(advertisement.tencentToken)) {
            loadedTokens.add(advertisement.tencentToken);
            // The placement id is read from the app config on every new request.
            String posId = AppConfig3.getInstance().getTxMicrovideoPostId();
            LogUtils.d("TencentNativeUnifiedAd", "loadTencent posId:" + posId +
                    " ,template:" + advertisement.getTemplate() +
                    " ,token:" + advertisement.tencentToken);
            AdLoader2 tencentAdLoader = new AdLoader2();
            // Captured now because advertisement may point at another card by the time the
            // asynchronous callback runs.
            final String requestedCardId = ((Card) advertisement).id;
            tencentAdLoader.loadUnifiedAd(itemView.getContext(), posId, new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> list) {
                    // When the holder still shows the requested card, the ad is bound at once.
                    // Otherwise only the first valid ad is stored under the requested card's id,
                    // and it is shown when that card is bound again.
                    if (null != advertisement && null != requestedCardId
                            && requestedCardId.equals(((Card) advertisement).id)) {
                        TencentNativeAdViewHolder.this.onADLoaded(list);
                    } else if (null != list) {
                        for (NativeUnifiedADData ad : list) {
                            if (null != ad && ad.isValid()) {
                                adsByCardId.put(requestedCardId, ad);
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    // Forwarded without the card-id check used in onADLoaded.
                    TencentNativeAdViewHolder.this.onNoAD(adError);
                }
            }, advertisement.tencentToken);
        } else {
            LogUtils.d("TencentNativeUnifiedAd", "It's been requested");
        }

        // On a first request the entry is normally absent; onADLoaded binds the ad when it
        // arrives. isValid() keeps an ad that is no longer valid from being rebound.
        NativeUnifiedADData nativeUnifiedADData = adsByCardId.get(((Card) advertisement).id);
        if(null != nativeUnifiedADData && nativeUnifiedADData.isValid())
            bindAdData(nativeUnifiedADData);
    }

    /**
     * Called from loadAd for a stored ad and from onADLoaded for a fresh one. INVISIBLE, unlike
     * GONE, keeps the hidden view's space in the layout.
     */
    public final void bindAdData(NativeUnifiedADData nativeUnifiedADData){
        adInfoView.setAdInfo(nativeUnifiedADData);
        LogUtils.d("TencentNativeUnifiedAd", "AdPatternType:" + nativeUnifiedADData.getAdPatternType() + ",Title:" + nativeUnifiedADData.getTitle());

        // pattern type 2: video ad
        if (nativeUnifiedADData.getAdPatternType() == 2) {
            coverImage.setVisibility(View.INVISIBLE);
            mediaView.setVisibility(View.VISIBLE);
        } else {
            coverImage.setVisibility(View.VISIBLE);
            mediaView.setVisibility(View.INVISIBLE);
        }
        // Set visible on every bind, which also restores it after a previous video hid it on
        // completion.
        overlayLayout.setVisibility(View.VISIBLE);
        List<View> clickableViews1 = new ArrayList<>();
        List<View> clickableViews2 = new ArrayList<>();
        // Decides which of the two click lists passed to bindAdToView receives the info view's
        // clickable views.
        if (alternateClickMode) {
            clickableViews2.addAll(adInfoView.getClickableViews());
        } else {
            clickableViews1.addAll(adInfoView.getClickableViews());
        }

        ArrayList<ImageView> imageViews = new ArrayList<>();
        // pattern types 1 and 4: image ads
        if (nativeUnifiedADData.getAdPatternType() == 1
                || nativeUnifiedADData.getAdPatternType() == 4) {
            // For image patterns the cover image always goes to the first click list, whatever
            // alternateClickMode says.
            clickableViews1.add(coverImage);
            imageViews.add(coverImage);
        }

        // Layout params passed to bindAdToView: 46x14 dp, placed at bottom-end, 10 dp in from the
        // right and bottom edges.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.dp2px(46.0f), DensityUtil.dp2px(14.0f));
        layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        layoutParams.rightMargin = DensityUtil.dp2px(10.0f);
        layoutParams.bottomMargin = DensityUtil.dp2px(10.0f);

        // After this call the code binds the image views, then the listeners, and finally updates
        // the info view's status.
        nativeUnifiedADData.bindAdToView(itemView.getContext(), adContainer, layoutParams, clickableViews1, clickableViews2);

        // Only image pattern types add views, so video ads skip image binding.
        if (!imageViews.isEmpty()) {
            nativeUnifiedADData.bindImageViews(imageViews, 0);
        }
        setAdListeners(nativeUnifiedADData);
        adInfoView.updateAdStatus(nativeUnifiedADData);
    }

    /**
     * Handles a missing ad. It reports the card, then asks the presenter to refresh its data. It
     * does nothing if presenter, vineView or the card is not set.
     */
    public final void reportAndRefresh() {
        // presenter and vineView are inherited fields. Each of them and the card must be non-null
        // before anything is reported.
        if (presenter == null || vineView == null || advertisement == null) {
            return;
        }
        // The report is built for the current card on the io scheduler and its result is observed
        // on the main thread. The presenter refreshes only when the report emits a value.
        new ReportAdUseCase(vineView, Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(ReportAdUseCase.ReportParams.create(advertisement),
                        new DefaultDisposableObserver<SimpleFactory>() {
                            @Override
                            public void onNext(SimpleFactory o) {
                                presenter.updateData();
                            }
                        });
    }

    public final void setAdListeners(NativeUnifiedADData nativeUnifiedADData) {
        // Download confirmation goes to the same listener object as every other event.
        nativeUnifiedADData.setDownloadConfirmListener(listener);
        // listener is read on every callback and null-checked, because the field is public and may
        // be cleared.
        nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                if(null != getListener(TencentNativeAdViewHolder.this)){
                    getListener(TencentNativeAdViewHolder.this).reportClick();
                }
            }

            @Override
            public void onADError(AdError adError) {
                // Errors here are only logged. Unlike onNoAD, they trigger no report and no
                // refresh.
                LogUtils.d("TencentNativeUnifiedAd", "onADError error code :" + adError.getErrorCode() +
                        "  error msg: " + adError.getErrorMsg());
            }

            @Override
            public void onADExposed() {
                if(null != getListener(TencentNativeAdViewHolder.this)){
                    getListener(TencentNativeAdViewHolder.this).reportExposure();
                }
            }

            @Override
            public void onADStatusChanged() {
                // Uses the ad captured when these listeners were set, so the info view always
                // shows the status of that same ad.
                LogUtils.d("TencentNativeUnifiedAd", "onADStatusChanged: " + nativeUnifiedADData.getTitle());
                adInfoView.updateAdStatus(nativeUnifiedADData);
            }
        });

        // A media view is bound only for video ads; the other patterns show coverImage instead.
        if (nativeUnifiedADData.getAdPatternType() == 2) {
            VideoOption videoOption = buildVideoOption();
            nativeUnifiedADData.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    if(null != getListener(TencentNativeAdViewHolder.this)){
                        getListener(TencentNativeAdViewHolder.this).onVideoInit();
                    }
                }

                @Override
                public void onVideoLoading() {
                    if(null != getListener(TencentNativeAdViewHolder.this)){
                        getListener(TencentNativeAdViewHolder.this).onVideoLoading();
                    }
                }

                @Override
                public void onVideoReady() {
                    if(null != getListener(TencentNativeAdViewHolder.this)){
                        getListener(TencentNativeAdViewHolder.this).onVideoReady();
                    }
                }

                @Override
                public void onVideoStart() {
                    if(null != getListener(TencentNativeAdViewHolder.this)){
                        getListener(TencentNativeAdViewHolder.this).onVideoStart();
                    }
                    // The overlay stays visible while the video plays and is hidden once it
                    // completes.
                    overlayLayout.setVisibility(View.VISIBLE);
                    adInfoView.showPlayingState();
                }

                @Override
                public void onVideoPause() {
                    if(null != getListener(TencentNativeAdViewHolder.this)){
                        getListener(TencentNativeAdViewHolder.this).onVideoPause();
                    }
                }

                @Override
                public void onVideoResume() {
                    if(null != getListener(TencentNativeAdViewHolder.this)){
                        getListener(TencentNativeAdViewHolder.this).onVideoResume();
                    }
                }

                @Override
                public void onVideoCompleted() {
                    if(null != getListener(TencentNativeAdViewHolder.this)){
                        getListener(TencentNativeAdViewHolder.this).onVideoCompleted();
                    }
                    // Hidden after the video ends. onVideoStart sets it visible again if playback
                    // restarts.
                    overlayLayout.setVisibility(View.GONE);
                    adInfoView.showCompletedState();
                }

                @Override
                public void onVideoClicked() {
                    if(null != getListener(TencentNativeAdViewHolder.this)){
                        getListener(TencentNativeAdViewHolder.this).onVideoClicked();
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    if(null != getListener(TencentNativeAdViewHolder.this)){
                        getListener(TencentNativeAdViewHolder.this).onVideoError(adError);
                    }
                }

                @Override
                public void onVideoStop() {
                    if(null != getListener(TencentNativeAdViewHolder.this)){
                        getListener(TencentNativeAdViewHolder.this).onVideoStop();
                    }
                }

                @Override
                public void onVideoLoaded(int duration) {
                    if(null != getListener(TencentNativeAdViewHolder.this)){
                        getListener(TencentNativeAdViewHolder.this).onVideoLoaded(duration);
                    }
                }
            });
        }
    }

    /**
     * Static accessor used by the anonymous SDK callbacks to reach the listener field.
     */
    public static TencentNativeAdListener getListener(TencentNativeAdViewHolder tencentNativeAdViewHolder) {
        return tencentNativeAdViewHolder.listener;
    }

    /**
     * The card is handed to the listener before the load starts, so any callback from this load
     * reaches a listener that already holds this card.
     */
    @Override
    public void bindData(AdvertisementCard advertisement) {
        // Must be set before loadAd, which reads this card's token and id.
        this.advertisement = advertisement;
        if(null != listener){
            listener.setAdCard(advertisement);
        }
        loadAd();
    }

    /**
     * Only the first non-null, valid ad in the list is bound and stored. Example: for a list of
     * null, an invalid ad, adX and adY, only adX is bound and stored under the current card id. An
     * empty or null list does nothing.
     */
    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        if(null != list ){
            for(NativeUnifiedADData ad : list){
                if(null != ad && ad.isValid()){
                    bindAdData(ad);
                    // Without a current card the ad is still bound but is not stored.
                    if(null != advertisement)
                        adsByCardId.put(((Card) advertisement).id, ad);
                    break;
                }
            }
        }
    }

    /**
     * Logs the error, lets the listener report the missing ad, and then runs reportAndRefresh.
     * That method returns early without doing anything if the presenter, vineView or the card is
     * missing.
     */
    @Override
    public void onNoAD(AdError adError) {
        LogUtils.e("TencentNativeUnifiedAd", "AdError: code:" + adError.getErrorCode() + ", message:" + adError.getErrorMsg());
        if(null != listener) {
            listener.reportNoAd(adError);
        }
        reportAndRefresh();
    }
}

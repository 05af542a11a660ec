/*
 * Loads and shows one Tencent native unified ad inside a vine feed item, and removes the card when
 * no ad comes back. setData stores the card and calls displayAdsData, which requests an ad at most
 * once per tencentToken and always tries to show an ad already cached for the card's id. Each
 * request gets its own callback that records the requesting card id in loadCardId and then hands
 * over to onADLoaded or onNoAD. Those compare that id with the card bound at that moment, so a
 * late answer for a recycled holder neither shows on nor deletes the wrong card. initADItemView
 * binds the ad to the views, and setAdListener forwards every ad and video event to the shared
 * TencentNativeUnifiedAdListener.
 */
package com.wellatro.news.ui.content.video.vine.holder;

import com.wellatro.news.ui.content.R;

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
import com.wellatro.ad.thirdad.tencentsdk.config.TencentNativeUnifiedAdListener;
import com.wellatro.ad.thirdad.tencentsdk.loader.TencentAdLoader;
import com.wellatro.ad.thirdad.tencentsdk.widget.NativeADUnifiedAdInfoView;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.domain.adcard.AdDeleteUseCase;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VineAdHolder57 extends VineBaseHolder<AdvertisementCard> implements NativeADUnifiedListener {

    /**
     * Card currently bound; late SDK callbacks compare their requesting card id against this to
     * decide whether to touch the views.
     */
    public AdvertisementCard mAdCard;
    /**
     * Receives every forwarded ad, download-confirm and video event; created in the constructor
     * and given the card in setData before any request is made.
     */
    public TencentNativeUnifiedAdListener listener;
    /**
     * Tokens already requested by this holder; a token found here is never requested again, and
     * entries are never removed.
     */
    public ArrayList<String> requestTokens = new ArrayList<>();
    /**
     * Loaded ad per card id, so rebinding a card whose ad already arrived shows it again without a
     * new request.
     */
    public HashMap<String, NativeUnifiedADData> viewMap = new HashMap<>();
    /**
     * Id of the card that sent the load whose onADLoaded is running. Each load's own listener sets
     * it just before, so a late result is cached under its own card.
     */
    private String loadCardId;
    public boolean mBindToCustomView = false; //是否绑定到自定义View
    public MediaView mediaView;
    public ImageView poster;
    public NativeAdContainer container;
    public RelativeLayout adInfoContainer;
    public NativeADUnifiedAdInfoView adInfoView;

    public VineAdHolder57(View itemView) {
        super(itemView);
        mediaView = itemView.findViewById(R.id.mediaView);
        adInfoContainer = itemView.findViewById(R.id.container_ad_info);
        poster = itemView.findViewById(R.id.poster);
        container = itemView.findViewById(R.id.native_ad_container);
        adInfoView = itemView.findViewById(R.id.native_ad_info_view);

        // Built once per holder and reused for every card bound to it.
        listener = new TencentNativeUnifiedAdListener();
    }

    @Override
    public void setData(AdvertisementCard data) {
        mAdCard = data;
        if (listener != null) {
            // Done before displayAdsData so that events raised by this card's ad are reported
            // against this card.
            listener.setAdCard(data);
        }
        displayAdsData();
    }

    /**
     * Requests the ad only for an unseen token, then shows any valid cached ad for the card. For
     * example, a card scrolled back into view finds its token in requestTokens, skips the request,
     * and is shown from viewMap at once. If its earlier request has not answered yet, nothing is
     * shown here and onADLoaded binds it later.
     */
    public final void displayAdsData() {
        if (!requestTokens.contains(mAdCard.tencentToken)) {
            requestTokens.add(mAdCard.tencentToken);
            // Captured as a final local so each callback knows which card asked, even after
            // mAdCard has moved on to another card.
            final String cardId = mAdCard.id;
            String posId = AdExperimentConfig.getInstance().getTencentMicrovideoPostId();

            LogUtils.d("TencentNativeUnifiedAd", "loadTencent posId:" + posId + " ,template:" + mAdCard.getTemplate() + " ,token:" + mAdCard.tencentToken);
            TencentAdLoader loader = new TencentAdLoader();
            loader.loadNativeUnifiedAd(itemView.getContext(), posId, new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> mAds) {
                    loadCardId = cardId;
                    VineAdHolder57.this.onADLoaded(mAds);
                }

                @Override
                public void onNoAD(AdError adError) {
                    // Only while the card that sent the load is still bound, so a late answer
                    // does not remove the card bound since.
                    if (mAdCard != null && cardId != null && cardId.equals(mAdCard.id)) {
                        VineAdHolder57.this.onNoAD(adError);
                    }
                }
            }, mAdCard.tencentToken);
        } else {
            LogUtils.d("TencentNativeUnifiedAd", "It's been requested");
        }

        // A cached ad that is no longer valid is skipped, which leaves the item without ad content
        // until another load succeeds.
        NativeUnifiedADData ad = viewMap.get(mAdCard.id);
        if (ad != null && ad.isValid()) {
            initADItemView(ad);
        }
    }

    /**
     * Only the first valid ad in the list is used, and the loop stops there. A null list, or one
     * with no valid entry, changes nothing: onNoAD is not called and the card stays.
     */
    @Override
    public void onADLoaded(List<NativeUnifiedADData> mAds) {
        if (mAds != null) {
            for (NativeUnifiedADData ad : mAds) {
                if (ad != null && ad.isValid()) {
                    // Shown only while the card that sent the load is still bound, and stored under
                    // that card.
                    if (mAdCard != null && mAdCard.id != null && mAdCard.id.equals(loadCardId)) {
                        initADItemView(ad);
                    }
                    // The ad is cached even when its card is no longer bound, so displayAdsData
                    // can show it the next time that card is bound.
                    if (loadCardId != null) {
                        viewMap.put(loadCardId, ad);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.i("TencentNativeUnifiedAd", "AdError: code:" + adError.getErrorCode() + ", message:" + adError.getErrorMsg());
        if (listener != null) {
            listener.onNoAD(adError);
        }
        removeSelf();
    }

    /**
     * Switches between poster and media view by pattern type, makes the ad info visible, collects
     * the clickable views, and binds the ad to the container. It then attaches the event listeners
     * and sets the initial state of the action button.
     */
    public final void initADItemView(NativeUnifiedADData ad) {
        adInfoView.setAdInfo(ad);
        LogUtils.d("TencentNativeUnifiedAd", "AdPatternType:" + ad.getAdPatternType() + ",Title:" + ad.getTitle());
        // 2: video ad
        if (ad.getAdPatternType() == 2) {
            poster.setVisibility(View.INVISIBLE);
            mediaView.setVisibility(View.VISIBLE);
        } else {
            poster.setVisibility(View.VISIBLE);
            mediaView.setVisibility(View.INVISIBLE);
        }

        adInfoContainer.setVisibility(View.VISIBLE);
        List<View> clickViews = new ArrayList<>();
        List<View> customClickViews = new ArrayList<>();
        // mBindToCustomView decides whether the info view's clickable views are passed to the SDK
        // as custom click views or as ordinary click views.
        if (mBindToCustomView) {
            customClickViews.addAll(adInfoView.getClickableViews());
        } else {
            clickViews.addAll(adInfoView.getClickableViews());
        }

        // Only patterns 1 and 4 hand the poster to the SDK as an image target and a click view; a
        // video ad binds no image view.
        ArrayList<ImageView> posterViews = new ArrayList<>();
        // 1 and 4: single-image ad patterns
        if (ad.getAdPatternType() == 1 ||
                ad.getAdPatternType() == 4) {
            clickViews.add(poster);
            posterViews.add(poster);
        }
        // Layout params handed to the SDK for what it places inside the container: 46×14 dp,
        // anchored bottom-end with 10 dp margins.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtil.dp2px(46), DensityUtil.dp2px(14));
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        lp.rightMargin = DensityUtil.dp2px(10);
        lp.bottomMargin = DensityUtil.dp2px(10);
        ad.bindAdToView(itemView.getContext(), container, lp, clickViews, customClickViews);
        if (!posterViews.isEmpty()) {
            ad.bindImageViews(posterViews, 0);
        }
        setAdListener(ad);

        // 设置互动类广告的开始按钮 主动调用一次来设置初始状态
        adInfoView.updateAdAction(ad);
    }

    /**
     * Sends download confirmations to the shared listener and forwards exposure and click events
     * to it. A status change refreshes the action button through the info view. Video callbacks
     * are bound only for pattern 2, and each one checks that the listener is not null.
     */
    public final void setAdListener(final NativeUnifiedADData ad) {
        ad.setDownloadConfirmListener(listener);
        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                if (listener != null) {
                    listener.onADExposed();
                }
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onADError(AdError error) {
                LogUtils.d("TencentNativeUnifiedAd", "onADError error code :" + error.getErrorCode() + "  error msg: " + error.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
                LogUtils.d("TencentNativeUnifiedAd", "onADStatusChanged: " + ad.getTitle());
                adInfoView.updateAdAction(ad);
            }
        });
        if (ad.getAdPatternType() == 2) {
            VideoOption videoOption = getVideoOption();
            ad.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {

                @Override
                public void onVideoInit() {
                    if (listener != null) {
                        listener.onVideoInit();
                    }
                }

                @Override
                public void onVideoLoading() {
                    if (listener != null) {
                        listener.onVideoLoading();
                    }
                }

                @Override
                public void onVideoReady() {
                    if (listener != null) {
                        listener.onVideoReady();
                    }
                }

                @Override
                public void onVideoLoaded(int duration) {
                    if (listener != null) {
                        listener.onVideoLoaded(duration);
                    }
                }

                @Override
                public void onVideoStart() {
                    if (listener != null) {
                        listener.onVideoStart();
                    }
                    // The info overlay follows playback: it is shown with its animation on start,
                    // then hidden and reset on completion.
                    adInfoContainer.setVisibility(View.VISIBLE);
                    adInfoView.playAnim();
                }

                @Override
                public void onVideoPause() {
                    if (listener != null) {
                        listener.onVideoPause();
                    }
                }

                @Override
                public void onVideoResume() {
                    if (listener != null) {
                        listener.onVideoResume();
                    }
                }

                @Override
                public void onVideoCompleted() {
                    if (listener != null) {
                        listener.onVideoCompleted();
                    }
                    adInfoContainer.setVisibility(View.GONE);
                    adInfoView.resetUI();
                }


                @Override
                public void onVideoError(AdError adError) {
                    if (listener != null) {
                        listener.onVideoError(adError);
                    }
                }

                @Override
                public void onVideoStop() {
                    if (listener != null) {
                        listener.onVideoStop();
                    }
                }

                @Override
                public void onVideoClicked() {
                    if (listener != null) {
                        listener.onVideoClicked();
                    }
                }
            });
        }
    }

    /**
     * Does nothing unless the presenter, the view and the card are all set. Otherwise it deletes
     * the card on the io scheduler, takes the result on the main thread, and asks the presenter to
     * reload its data on success.
     */
    public final void removeSelf() {
        if (mPresenter != null && mView != null && mAdCard != null) {
            AdDeleteUseCase adDeleteUseCase = new AdDeleteUseCase(mView, Schedulers.io(), AndroidSchedulers.mainThread());
            adDeleteUseCase.execute(AdDeleteUseCase.AdParam.create(mAdCard), new DefaultDisposableObserver<EmptyResponse>() {
                @Override
                public void onNext(EmptyResponse response) {
                    mPresenter.updateData();
                }
            });
        }
    }

    /**
     * Builds a new option on each call: sound on in the feed and on the detail page, cover image
     * and progress bar shown, detail page enabled, and user controls disabled.
     */
    public static VideoOption getVideoOption() {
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
}

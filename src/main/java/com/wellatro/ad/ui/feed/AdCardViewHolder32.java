/*
 * Shows a Tencent native express ad inside a feed card and caches the returned view per card id in
 * static state that every holder of this class shares. displayAdsData empties the container, sends
 * a load when the card's token is not yet in requestTokens, and attaches any valid view cached for
 * the bound card. Load results arrive in onADLoaded or onNoAD after the load listener has set
 * loadCardId. onADLoaded takes the first valid view, preloads video ads or renders the rest, and
 * caches the view; onRenderSuccess attaches it only if it is the view cached for the card bound
 * now. SDK events go on to the TencentNativeAdListener, and a close or an empty result removes the
 * card through the feedback listener.
 */
package com.wellatro.ad.ui.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentExpressLoadListener;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentNativeAdListener;
import com.wellatro.ad.thirdad.tencentsdk.loader.TencentAdLoader;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * For tencent
 */
public class AdCardViewHolder32 extends AdBaseViewHolder implements NativeExpressAD.NativeExpressADListener {
    private static final String TAG = "TencentAdFeed";

    /**
     * Static and shared by all holders of this class: a token already listed is not loaded again,
     * so a rebound card relies on viewMap instead. A token is added before its result arrives, so
     * a load that returns no ad still leaves it here.
     */
    public static ArrayList<String> requestTokens = new ArrayList<>();
    /**
     * Static map from card id to the last valid view loaded for that card. displayAdsData,
     * onRenderSuccess and onVideoCached compare against it to decide whether a view belongs to the
     * card bound now.
     */
    public static HashMap<String,NativeExpressADView> viewMap = new HashMap<>();
    public FrameLayout nativeContainer;
    /**
     * Created once per holder, so it outlives binds; onBindViewHolder points it at each newly
     * bound card before SDK events are forwarded to it.
     */
    public TencentNativeAdListener listener;
    /**
     * Set by each onADLoaded on this holder; when true, the view is rendered from onVideoCached
     * instead of straight away.
     */
    public boolean isPreloadVideo;
    /**
     * Id of the card that sent the load whose onADLoaded or onNoAD is running. Each load's own
     * listener sets it just before, so a late result is cached under its own card.
     */
    private String loadCardId;
    public AdCardViewHolder32(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_32);
        nativeContainer = findViewById(R.id.container);
        listener=new TencentNativeAdListener();
    }

    @Override
    public void onBindViewHolder(AdvertisementCard data, AdFeedBackListener listener) {
        super.onBindViewHolder(data, listener);
        if (this.listener!=null){
            this.listener.setAdCard(mAdCard);
        }
    }

    /**
     * Asks the feedback listener to drop this item view and card from the feed; without a listener
     * nothing happens.
     */
    public final void removeSelf(){
        if(mFeedBackListener != null) {
            mFeedBackListener.removeAd(itemView, mAdCard);
        }
    }
    @Override
    public void displayAdsData() {
        // Emptied first so a recycled holder does not keep showing the previous card's ad while
        // the new card's view is looked up or loaded.
        if (nativeContainer.getChildCount()>0){
            nativeContainer.removeAllViews();
        }
        // The token is recorded before the load starts, so binding the same card again while the
        // request is in flight sends no second request.
        if (!requestTokens.contains(mAdCard.tencentToken)){
            requestTokens.add(mAdCard.tencentToken);

            // Immersive cards load from a separate placement id taken from the experiment config.
            String pid=isImmersive?AdExperimentConfig.getInstance().getTencentImmersiveId():
                    AdExperimentConfig.getInstance().getTencentFeedId();
            LogUtils.d(TAG,"loadTencent, isImmersive:"+isImmersive+",template:"+mAdCard.getTemplate()+"token:"+mAdCard.tencentToken);

            // The ad width is the screen width minus the list padding on both sides, e.g. 1080 px
            // with 48 px padding gives 1080 - 96 = 984 px. The listener gets this card's id and a
            // setter for loadCardId, which is how results are matched to their card.
            new TencentAdLoader().loadThirdAd(itemView.getContext(), pid, new TencentExpressLoadListener(this, ((Card) mAdCard).id, id -> loadCardId = id), DensityUtil.getScreenWidth()-DensityUtil.dp2pxUsingDimenId(R.dimen.ad_news_list_padding_left)*2,0,mAdCard.tencentToken,true);
        }
        // Runs on every bind, so a card whose view is already cached shows it at once; if nothing
        // is cached yet, onRenderSuccess attaches the view later.
        NativeExpressADView nativeExpressADView=viewMap.get(((Card) mAdCard).id);
        if (nativeExpressADView!=null&&nativeExpressADView.isValid()){
            // The cached view may still sit in another holder's container, and Android refuses to
            // add a View that already has a parent, so it is detached first.
            cleanParent(nativeExpressADView);
            nativeContainer.addView(nativeExpressADView);
        }
    }
    /**
     * True only for bound data with pattern type 2, which onADLoaded handles as video through
     * preloadVideo.
     */
    public final boolean isVideoView(NativeExpressADView sdkView) {
        return sdkView != null && sdkView.getBoundData() != null
                && sdkView.getBoundData().getAdPatternType() == 2;
    }
    /**
     * Every branch calls removeAllViews on the parent, so any siblings of the view are removed
     * together with it; a view with no parent is left alone.
     */
    public final void cleanParent(View view) {
        if (view.getParent() == null) {
            return;
        }
        if (view.getParent() instanceof FrameLayout) {
            ((FrameLayout) view.getParent()).removeAllViews();
        } else if (view.getParent() instanceof LinearLayout) {
            ((LinearLayout) view.getParent()).removeAllViews();
        } else if (view.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) view.getParent()).removeAllViews();
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeAllViews();
        }
    }
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // only the first valid view is used
        for (NativeExpressADView sdkView : list) {
            // Null and invalid views are skipped; if the list holds no valid view, nothing is
            // rendered or cached and the loop simply ends.
            if (sdkView == null) {
                continue;
            }
            if (!sdkView.isValid()) {
                continue;
            }
            LogUtils.i(TAG, "onADLoaded: " + "title:" + sdkView.getBoundData().getTitle()
                    + ", getDesc:" + sdkView.getBoundData().getDesc()
                    + ", getECPM:" + sdkView.getBoundData().getECPM()
                    + ", adtype:" + sdkView.getBoundData().getAdPatternType()+
            ", extroInfo:"+sdkView.getBoundData().getExtraInfo());
            //render
            sdkView.setMediaListener(mediaListener);
            // The same listener that receives forwarded events also handles the SDK's download
            // confirmation.
            sdkView.setDownloadConfirmListener(listener);
            // Cleared only while the loading card is bound; else it holds another card's ad.
            if (nativeContainer.getChildCount()>0 && mAdCard!=null && loadCardId!=null && loadCardId.equals(((Card) mAdCard).id)){
                nativeContainer.removeAllViews();
            }
            // Video ads wait for their media to be cached and render from onVideoCached; any other
            // ad is rendered at once.
            if (isVideoView(sdkView)) {
                isPreloadVideo = true;
                sdkView.preloadVideo();
            } else {
                isPreloadVideo = false;
            }
            if (!isPreloadVideo){
                sdkView.render();
            }
            // Caches the view under the id of the card that requested the load so later binds of
            // that card reuse it instead of loading again.
            if (loadCardId!=null){
                // Without a loadCardId the view is not cached, and onRenderSuccess will not attach
                // it, because it only attaches the view stored for the bound card.
                viewMap.put(loadCardId,sdkView);
            }
            break;
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        if (listener!=null){
            listener.onRenderFail(nativeExpressADView);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        // Attaches only the view cached for the card bound now; if the holder was rebound to
        // another card, the view stays in viewMap until its own card's next displayAdsData.
        if (mAdCard!=null && viewMap.get(((Card) mAdCard).id)==nativeExpressADView){
            cleanParent(nativeExpressADView);
            nativeContainer.addView(nativeExpressADView);
        }
        if (listener!=null){
            listener.onRenderSuccess(nativeExpressADView);
        }
        // The mask is shown on every render success, whether or not the view was attached here.
        showMask(isImmersive);
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        LogUtils.i(TAG, "onADExposure: " + "title:" + nativeExpressADView.getBoundData().getTitle()
                + ", getDesc:" + nativeExpressADView.getBoundData().getDesc()
                + ", getECPM:" + nativeExpressADView.getBoundData().getECPM()
                + ", adtype:" + nativeExpressADView.getBoundData().getAdPatternType()+
        ", extroInfo:"+nativeExpressADView.getBoundData().getExtraInfo());
        if (listener!=null){
            listener.onADExposure(nativeExpressADView);
        }
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        if (listener!=null){
            listener.onADClicked(nativeExpressADView);
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        if (listener!=null){
            listener.onADClosed(nativeExpressADView);
        }
        // The listener is told of the close before the card is removed from the feed.
        removeSelf();
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        if (listener!=null){
            listener.onADLeftApplication(nativeExpressADView);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.i(TAG, "AdError: " + "code:" + adError.getErrorCode() + ", message:" + adError.getErrorMsg());
        if (listener!=null){
            listener.onNoAD(adError);
        }
        // When no ad comes back, the card that sent the load is removed, only while it is bound.
        if (mAdCard != null && loadCardId != null && loadCardId.equals(((Card) mAdCard).id)) {
            removeSelf();
        }
    }
    /**
     * Formats state, duration and position into a brace string for the logs; with no player it
     * returns null, which string concatenation logs as "null".
     */
    public final String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "{" +
                    "state:" + videoPlayer.getVideoState() +
                    ",duration:"+videoPlayer.getDuration() +
                    ",position:"+videoPlayer.getCurrentPosition() +
                    "}";
        }
        return null;
    }
    /**
     * Set on each loaded view in onADLoaded; start, pause, complete and error go on to listener,
     * and the other callbacks only log.
     */
    public NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {

        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            LogUtils.i(TAG, "onVideoInit: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            LogUtils.i(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoCached(NativeExpressADView adView) {
            LogUtils.i(TAG, "onVideoCached");
            // isPreloadVideo holds the result of the latest onADLoaded on this holder, not of the
            // view passed in here.
            if (isPreloadVideo && (adView != null)) { // 预加载视频资源的回调
                // Cleared only while the view's card is bound; else it holds another card's ad.
                if (nativeContainer.getChildCount()>0 && mAdCard!=null && viewMap.get(((Card) mAdCard).id)==adView){
                    nativeContainer.removeAllViews();
                }
                // The render result arrives in onRenderSuccess, which attaches the view. onADLoaded
                // has already cached it under its own card.
                adView.render();
            }
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long duration) {
            LogUtils.i(TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            if (listener!=null){
                listener.onVideoStart(nativeExpressADView);
            }
            LogUtils.i(TAG, "onVideoStart: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            if (listener!=null){
                listener.onVideoPause(nativeExpressADView);
            }
            LogUtils.i(TAG, "onVideoPause: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            if (listener!=null){
                listener.onVideoComplete(nativeExpressADView);
            }
            LogUtils.i(TAG, "onVideoComplete: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            if (listener!=null){
                listener.onVideoError(nativeExpressADView,adError);
            }
            LogUtils.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            LogUtils.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            LogUtils.i(TAG, "onVideoPageClose");
        }
    };
}

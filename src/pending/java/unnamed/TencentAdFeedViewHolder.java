/*
 * Shows an express feed ad from the ad SDK inside a list item. bindSubView requests an ad once per
 * token, tracked in a static list shared by all holders, and attaches any view already loaded for
 * the card id from a static map. onADLoaded takes the first valid view and wires the listeners. It
 * then either renders the view at once or preloads its video, in which case onVideoCached renders
 * it later. The view is stored under the card that started the load. onRenderSuccess moves the
 * view into this holder when it matches the bound card. A missing ad, a render failure or a close
 * posts an AdEventWrapper on EventBus, and the other callbacks forward to the report listener or
 * only log.
 */
package unnamed;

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
import com.wellatro.news.data.card.Card;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

public class TencentAdFeedViewHolder extends AdViewHolder implements NativeExpressAD.NativeExpressADListener {

    /**
     * Static and never cleared in this class, so each token is requested at most once per process
     * across all holders.
     */
    public static ArrayList<String> tencentTokens = new ArrayList<>();
    /**
     * Maps a card id to its loaded ad view, so a recycled holder can reattach the view without
     * loading it again.
     */
    public static HashMap<String, NativeExpressADView> adViews = new HashMap<>();
    public FrameLayout adContainer;
    public boolean videoPreloaded;
    public TencentAdReportListener adListener;
    /**
     * The card that started the current load. Callbacks store their result under its id, which may
     * differ from adData after the holder is rebound.
     */
    private Card loadCard;

    public NativeExpressMediaListener mediaListener = new NativeExpressMediaListener(){
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            LogUtils.i("TencentAdFeedDoc", "onVideoInit: "
                    +describePlayerState(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            LogUtils.i("TencentAdFeedDoc", "onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            LogUtils.i("TencentAdFeedDoc", "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            if(adListener != null){
                adListener.onVideoStart(nativeExpressADView);
            }
            LogUtils.i("TencentAdFeedDoc", "onVideoStart: "
                    +describePlayerState(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            if(adListener != null){
                adListener.onVideoPause(nativeExpressADView);
            }
            LogUtils.i("TencentAdFeedDoc", "onVideoPause: "
                    +describePlayerState(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            if(adListener != null){
                adListener.onVideoComplete(nativeExpressADView);
            }
            LogUtils.i("TencentAdFeedDoc", "onVideoComplete: "
                    +describePlayerState(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            if(adListener != null){
                adListener.onVideoError(nativeExpressADView, adError);
            }
            LogUtils.i("TencentAdFeedDoc", "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            LogUtils.i("TencentAdFeedDoc", "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            LogUtils.i("TencentAdFeedDoc", "onVideoPageClose");
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            LogUtils.i("TencentAdFeedDoc", "onVideoCached");
            // For video ads, rendering waits until the video is cached. The container is emptied
            // first and the map entry for the loading card is refreshed.
            if(videoPreloaded && nativeExpressADView != null){
                if(adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                }
                nativeExpressADView.render();
                if(loadCard != null){
                    adViews.put(loadCard.id, nativeExpressADView);
                }
            }
        }
    };

    public TencentAdFeedViewHolder(View view) {
        super(view);
        adContainer = view.findViewById(R.id.ttNativeConatiner);
        adListener = new TencentAdReportListener();
    }

    @Override
    public void bindSubView() {
        if(adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        // Loads only tokens not seen before. The token is recorded before the request, so a failed
        // load is not retried on a later bind.
        if(!tencentTokens.contains(adData.tencentToken)) {
            tencentTokens.add(adData.tencentToken);
            adListener.setAdCard(adData);
            loadCard = adData;
            // When expanded is true the related-content slot id is used; otherwise the bottom slot
            // id is used.
            String codeId = expanded ? AppConfig3.getInstance().getTxContentRelatedId() : AppConfig3.getInstance().getTxContentBottomId();
            LogUtils.d("TencentAdFeedDoc", "loadTencent, isRelated:" + expanded + ",template:" + adData.getTemplate()+"token:"+adData.tencentToken);
            new AdLoader2().loadExpressAd(itemView.getContext(), codeId, this,
                    DensityUtil.getScreenWidth(), 0, adData.tencentToken, !clicked);
        }
        // Runs on every bind, so a view loaded earlier, possibly by another holder, is attached
        // here as long as it is still valid.
        NativeExpressADView adView = adViews.get(((Card) adData).id);
        if(adView != null && adView.isValid()){
            // A view can have only one parent, so it must be detached before addView or Android
            // throws IllegalStateException.
            removeFromParent(adView);
            adContainer.addView(adView);
        }
    }

    /**
     * Every branch ends in removeAllViews on the parent, so any siblings of the ad view are
     * removed along with it.
     */
    public final void removeFromParent(View adView) {
        if(adView.getParent() == null){
            return;
        }
        if(adView.getParent() instanceof FrameLayout){
            ((FrameLayout) adView.getParent()).removeAllViews();
        } else if(adView.getParent() instanceof LinearLayout){
            ((LinearLayout) adView.getParent()).removeAllViews();
        } else if(adView.getParent() instanceof RelativeLayout){
            ((RelativeLayout) adView.getParent()).removeAllViews();
        } else if(adView.getParent() instanceof ViewGroup){
            ((ViewGroup) adView.getParent()).removeAllViews();
        }
    }

    /**
     * Returns null when there is no player, which the string concatenation in the log calls prints
     * as "null".
     */
    public final String describePlayerState(AdData.VideoPlayer player) {
        if (player != null) {
            return "{state:" + player.getVideoState() + ",duration:" + player.getDuration() + ",position:" + player.getCurrentPosition() + "}";
        }
        return null;
    }


    /**
     * A null view, or a view with no bound data, counts as non-video.
     */
    public final boolean isVideoAd(NativeExpressADView adView){
        // Pattern type 2 is a video ad.
        return adView != null && adView.getBoundData() != null && adView.getBoundData().getAdPatternType() == 2;
    }

    public final void postCardEvent(){
        // Posts the currently bound card, not loadCard.
        EventBus.getDefault().post(new AdEventWrapper(adData));
    }

    //广告点击回调
    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        if(adListener != null){
            adListener.reportClickEvent(nativeExpressADView);
        }
    }

    //关闭广告的回调
    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        if(adListener != null){
            adListener.onAdClosed(nativeExpressADView);
        }
        // Closing both reports through the listener and posts the card event.
        postCardEvent();
    }

    //广告曝光回调
    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        LogUtils.i("TencentAdFeedDoc", "onADExposure: title:" + nativeExpressADView.getBoundData().getTitle()
                + ", getDesc:" + nativeExpressADView.getBoundData().getDesc() + ", getECPM:" + nativeExpressADView.getBoundData().getECPM()
                + ", adtype:" + nativeExpressADView.getBoundData().getAdPatternType() + ", extroInfo:" + nativeExpressADView.getBoundData().getExtraInfo());
        if(adListener != null){
            adListener.reportThirdAdViewEvent(nativeExpressADView);
        }
    }

    //广告离开应用时回调
    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        if(adListener !=null){
            adListener.onAdLeaveApp(nativeExpressADView);
        }
    }

    //广告加载成功的回调
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        LogUtils.i("TencentAdFeedDoc", "onADLoaded: " + list.toString());
        // Only the first non-null, valid view is used; the break below ends the loop after it.
        for (NativeExpressADView nativeExpressADView : list) {
            if(nativeExpressADView == null || !nativeExpressADView.isValid()){
                continue;
            }
            LogUtils.i("TencentAdFeedDoc", "onADLoaded: title:" + nativeExpressADView.getBoundData().getTitle()
                    + ", getDesc:" + nativeExpressADView.getBoundData().getDesc() + ", getECPM:" + nativeExpressADView.getBoundData().getECPM()
                    + ", adtype:" + nativeExpressADView.getBoundData().getAdPatternType() + ", extroInfo:" + nativeExpressADView.getBoundData().getExtraInfo());

            nativeExpressADView.setMediaListener(mediaListener);
            nativeExpressADView.setDownloadConfirmListener(this.adListener);
            // videoPreloaded belongs to this holder and tells onVideoCached whether it should
            // render.
            if(isVideoAd(nativeExpressADView)){
                videoPreloaded = true;
                nativeExpressADView.preloadVideo();
            } else {
                videoPreloaded = false;
            }
            // Non-video ads render at once; video ads render later from onVideoCached.
            if(!videoPreloaded) {
                nativeExpressADView.render();
            }
            // Stored under loadCard, the card that started this request, which is not necessarily
            // the card bound now.
            Card card = loadCard;
            if (card != null) {
                adViews.put(card.id, nativeExpressADView);
            }
            break;
        }
    }


    @Override
    public void onNoAD(AdError adError) {//无广告
        // The token stays recorded, so a later rebind does not retry; the card event is posted
        // instead.
        LogUtils.i("TencentAdFeedDoc", "AdError: code:" + adError.getErrorCode() + ", message:" + adError.getErrorMsg());
        postCardEvent();
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        postCardEvent();
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        // A successful render moves the view into this holder's container if it belongs to the bound card.
        if(adData != null && adViews.get(((Card) adData).id) == nativeExpressADView) {
            // Views for other cards stay in the map for whichever holder is bound to those cards.
            removeFromParent(nativeExpressADView);
            adContainer.addView(nativeExpressADView);
        }
        if(adListener != null){
            adListener.onRenderSuccess(nativeExpressADView);
        }
    }

}

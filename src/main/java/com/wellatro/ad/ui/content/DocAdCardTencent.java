/*
 * Shows a Tencent native express ad inside an article page card. loadImage requests an ad once per
 * token and, on recycled holders, reattaches a view already cached for the card's id. The SDK then
 * calls back onADLoaded, which keeps the first valid view in the shared cache and renders it, at
 * once for non-video ads or after onVideoCached for video ones. onRenderSuccess attaches a view
 * only when it belongs to the card bound now, and the other SDK events are forwarded to
 * TencentNativeAdListener. Closing the ad, a failed render or no fill make the card post a
 * ContentAdFeedbackEvent asking for removal.
 */
package com.wellatro.ad.ui.content;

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
import com.wellatro.ad.thirdad.tencentsdk.config.TencentExpressLoadListener;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentNativeAdListener;
import com.wellatro.ad.thirdad.tencentsdk.loader.TencentAdLoader;
import com.wellatro.ad.ui.content.base.DocAdBaseCard;
import com.wellatro.ad.ui.event.ContentAdFeedbackEvent;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DocAdCardTencent extends DocAdBaseCard implements NativeExpressAD.NativeExpressADListener {

  private static final String TAG = "TencentAdFeedDoc";

  public FrameLayout nativeContainer;
  /**
   * Static and shared by every instance: once a token is listed, loadImage never requests it
   * again, and nothing in this class removes it.
   */
  public static ArrayList<String> requestTokens = new ArrayList<>();
  /**
   * Loaded ad views keyed by card id, shared by all instances, so a view loaded through one holder
   * can be shown by whichever holder later binds that card.
   */
  public static HashMap<String, NativeExpressADView> viewMap = new HashMap<>();

  public DocAdCardTencent(View itemView) {
    super(itemView);

    nativeContainer = itemView.findViewById(R.id.ttNativeConatiner);
    // One listener per holder; loadImage points it at the card of each new request.
    listener = new TencentNativeAdListener();
  }

  /**
   * 请求广告，新加载的 view 在回调里绑定
   */
  @Override
  public void loadImage() {
    // The container is emptied first so a recycled holder does not keep showing the previous
    // card's ad.
    if (nativeContainer.getChildCount() > 0) {
      nativeContainer.removeAllViews();
    }

    // A repeated bind with the same token skips the request and relies on the cache lookup below.
    if (!requestTokens.contains(mAdCard.tencentToken)) {
      requestTokens.add(mAdCard.tencentToken);

      listener.setAdCard(mAdCard);

      // Related-content slots and bottom-of-article slots use different placement ids from the
      // experiment config.
      String posId =
          isRelated ? AdExperimentConfig.getInstance().getTencentContentRelatedId() : AdExperimentConfig
              .getInstance().getTencentContentBottomId();
      LogUtils.d(TAG, "loadTencent, isRelated:" + isRelated + ",template:" + mAdCard.getTemplate() + "token:" + mAdCard.tencentToken);
      // Requests at full screen width with height 0; the last argument is true everywhere except
      // on video pages.
      new TencentAdLoader().loadThirdAd(itemView.getContext(), posId,
          new TencentExpressLoadListener(this, ((Card) mAdCard).id, id -> requestCardId = id), DensityUtil.getScreenWidth(), 0, mAdCard.tencentToken, !isVideoPage);
    }
    //复用已加载的广告 view
    NativeExpressADView nativeExpressADView = viewMap.get(((Card) mAdCard).id);
    if (nativeExpressADView != null && nativeExpressADView.isValid()) {
      cleanParent(nativeExpressADView);
      nativeContainer.addView(nativeExpressADView);
    }
  }

  public TencentNativeAdListener listener;

  /**
   * Id of the card that sent the request whose onADLoaded or onNoAD is running. Each request's own
   * listener sets it just before, so a late result is cached under its own card.
   */
  private String requestCardId;

  public final void removeSelf() {
    EventBus.getDefault().post(new ContentAdFeedbackEvent(mAdCard));
  }

  /**
   * A view can have only one parent, so the shared view is detached from the container that showed
   * it before. All children of the old parent are removed, not just the ad view, and a parent that
   * is not a ViewGroup is left alone.
   */
  public final void cleanParent(View sdkView) {
    if (sdkView.getParent() == null) {
      return;
    }
    if (sdkView.getParent() instanceof FrameLayout) {
      ((FrameLayout) sdkView.getParent()).removeAllViews();
    } else if (sdkView.getParent() instanceof LinearLayout) {
      ((LinearLayout) sdkView.getParent()).removeAllViews();
    } else if (sdkView.getParent() instanceof RelativeLayout) {
      ((RelativeLayout) sdkView.getParent()).removeAllViews();
    } else if (sdkView.getParent() instanceof ViewGroup) {
      ((ViewGroup) sdkView.getParent()).removeAllViews();
    }
  }

  @Override
  public void onADLoaded(List<NativeExpressADView> sdkViews) {
    StringBuilder builder = new StringBuilder("onADLoaded: ");
    builder.append(sdkViews.toString());
    LogUtils.i(TAG, builder.toString());

    //获取第一个
    loop:
    for (NativeExpressADView sdkView : sdkViews) {
      if (sdkView == null || !sdkView.isValid()) {
        continue;
      }
      LogUtils.i(TAG, "onADLoaded: title:" + sdkView.getBoundData().getTitle() + ", getDesc:" + sdkView.getBoundData().getDesc()

          + ", getECPM:" + sdkView.getBoundData().getECPM() + ", adtype:" + sdkView.getBoundData().getAdPatternType() + ", extroInfo:" + sdkView.getBoundData().getExtraInfo());


      sdkView.setMediaListener(mediaListener);
      sdkView.setDownloadConfirmListener(listener);
      // Video ads are preloaded and rendered later from onVideoCached; isPreloadVideo carries that
      // choice to the media listener.
      if (isVideoView(sdkView)) {
        isPreloadVideo = true;
        sdkView.preloadVideo();
      } else {
        isPreloadVideo = false;
      }

      if (!isPreloadVideo) {
        sdkView.render();
      }

      // When requestCardId is still null, the view is rendered but not cached, so onRenderSuccess
      // will not attach it to any holder.
      if (null != requestCardId) {
        viewMap.put(requestCardId, sdkView);
      }
      break loop;
    }

  }

  public final boolean isVideoView(NativeExpressADView sdkView) {
    // Pattern type 2 is the only one sent down the video preload path.
    return sdkView != null && sdkView.getBoundData() != null && sdkView.getBoundData().getAdPatternType() == 2;
  }

  @Override
  public void onRenderFail(NativeExpressADView nativeExpressADView) {
    // A failed render asks for the currently bound card to be removed.
    removeSelf();
  }

  @Override
  public void onRenderSuccess(NativeExpressADView sdkView) {
    // The identity check against the cache entry for the bound card keeps a view rendered for
    // another card out of this container; that view stays cached for its own card.
    if (null != mAdCard && viewMap.get(((Card) mAdCard).id) == sdkView) {
      cleanParent(sdkView);
      nativeContainer.addView(sdkView);
    }

    if (null != listener) {
      listener.onRenderSuccess(sdkView);
    }
  }

  @Override
  public void onADExposure(NativeExpressADView sdkView) {

    LogUtils.i(TAG, "onADExposure: title:" + sdkView.getBoundData().getTitle() + ", getDesc:" + sdkView.getBoundData().getDesc()
        + ", getECPM:" + sdkView.getBoundData().getECPM() + ", adtype:" + sdkView.getBoundData().getAdPatternType() + ", extroInfo:" + sdkView.getBoundData().getExtraInfo());

    if (null != listener) {
      listener.onADExposure(sdkView);
    }
  }

  @Override
  public void onADClicked(NativeExpressADView sdkView) {
    if (null != listener) {
      listener.onADClicked(sdkView);
    }
  }

  @Override
  public void onADClosed(NativeExpressADView sdkView) {
    if (null != listener) {
      listener.onADClosed(sdkView);
    }
    // The close is forwarded first, so the listener sees it before the card asks to be removed.
    removeSelf();
  }

  @Override
  public void onADLeftApplication(NativeExpressADView sdkView) {
    if (null != listener) {
      listener.onADLeftApplication(sdkView);
    }
  }

  @Override
  public void onNoAD(AdError errorInfo) {
    StringBuilder builder = new StringBuilder("AdError: ");
    builder.append("code:").append(errorInfo.getErrorCode()).append(", ");
    builder.append("message:").append(errorInfo.getErrorMsg());
    LogUtils.i(TAG, builder.toString());

    // With no ad to show, the card that sent the request asks to be removed, only while it is
    // bound.
    if (mAdCard != null && requestCardId != null && requestCardId.equals(((Card) mAdCard).id)) {
      removeSelf();
    }
  }

  /**
   * Set by onADLoaded for each loaded view and read by onVideoCached, so it reflects the latest
   * load on this holder.
   */
  public boolean isPreloadVideo;

  /**
   * Created per holder, so its callbacks work on this holder's bound card and container.
   */
  public NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
      StringBuilder builder = new StringBuilder("onVideoInit: ");
      builder.append(getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
      LogUtils.i(TAG, builder.toString());
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
      LogUtils.i(TAG, "onVideoLoading");
    }

    @Override
    public void onVideoCached(NativeExpressADView sdkView) {
      LogUtils.i(TAG, "onVideoCached");
      // Renders the preloaded video ad. The rendered view is attached in onRenderSuccess.
      // onADLoaded has already cached it under its own card.
      if (isPreloadVideo && sdkView != null) {
        // Cleared only while the view's card is bound; else it holds another card's ad.
        if (nativeContainer.getChildCount() > 0 && null != mAdCard && viewMap.get(((Card) mAdCard).id) == sdkView) {
          nativeContainer.removeAllViews();
        }
        sdkView.render();
      }
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
      LogUtils.i(TAG, "onVideoReady");
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
      // Each playback callback is forwarded to the listener before it is logged.
      if (null != listener) {
        listener.onVideoStart(nativeExpressADView);
      }
      StringBuilder builder = new StringBuilder("onVideoStart: ");
      builder.append(getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
      LogUtils.i(TAG, builder.toString());
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
      if (null != listener) {
        listener.onVideoPause(nativeExpressADView);
      }
      StringBuilder builder = new StringBuilder("onVideoPause: ");
      builder.append(getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
      LogUtils.i(TAG, builder.toString());
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
      if (null != listener) {
        listener.onVideoComplete(nativeExpressADView);
      }
      StringBuilder builder = new StringBuilder("onVideoComplete: ");
      builder.append(getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
      LogUtils.i(TAG, builder.toString());
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
      if (null != listener) {
        listener.onVideoError(nativeExpressADView, adError);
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

  /**
   * Builds a log string of the form {state:…,duration:…,position:…}. With no video player it
   * returns null, which StringBuilder.append writes out as the text null.
   */
  public final String getVideoInfo(AdData.VideoPlayer videoPlayer) {
    if (videoPlayer != null) {
      StringBuilder videoInfoBuilder = new StringBuilder("{");
      videoInfoBuilder.append("state:").append(videoPlayer.getVideoState()).append(",");
      videoInfoBuilder.append("duration:").append(videoPlayer.getDuration()).append(",");
      videoInfoBuilder.append("position:").append(videoPlayer.getCurrentPosition());
      videoInfoBuilder.append("}");
      return videoInfoBuilder.toString();
    }
    return null;
  }
}

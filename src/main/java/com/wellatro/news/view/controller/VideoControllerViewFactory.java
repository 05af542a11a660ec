/*
 * Builds the ordered list of controller views that overlay a video player, picking the set by
 * video type. Each switch branch adds its views in a fixed order; then, for every type except VINE
 * and AD_VINE, a VideoConfirmControllerView is appended last. Each view then gets layout params
 * sized to the player's width and height and is handed the presenter. Because
 * VideoContinueTipControllerView rejects presenters that are not IContinuousVideoPresenter, the
 * types ARTICLE_SCROLL_V2, ARTICLE_STICK, ARTICLE_STICK_V2 and IMMERSE need such a presenter.
 */
package com.wellatro.news.view.controller;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.IBaseVideoControllerView;

import java.util.ArrayList;
import java.util.List;

public final class VideoControllerViewFactory {

   /**
    * Returns a new list on each call; a null videoType fails at the enum switch with a
    * NullPointerException, and unlisted types fall to the default branch.
    */
   public static List<IBaseVideoControllerView> createVideoControllerView(Activity activity, IVideoData.VideoType videoType,
                                                                          int videoPlayerViewWidth, int videoPlayerViewHeight, IVideoPresenter videoPresenter) {
      List<IBaseVideoControllerView> list = new ArrayList<>();
      switch (videoType) {
         case ARTICLE_SCROLL_V2:
            list.add(new VideoContinuousControllerViewV2(activity));
            list.add(new DoubleClickForwardControllerView(activity));
            list.add(new VideoContinueTipControllerView(activity));
            list.add(new VideoErrorControllerView(activity));
            break;
         // Fall-through gives both stick types the same set, the largest here with eight views
         // before the confirm view.
         case ARTICLE_STICK:
         case ARTICLE_STICK_V2:
            list.add(new VideoContinuousControllerViewV2(activity));
            list.add(new VideoRecommendControllerView(activity));
            list.add(new DoubleClickForwardControllerView(activity));
            list.add(new VideoShareControllerView(activity));
            list.add(new VideoSubInfoControllerView(activity));
            list.add(new VideoImageAdControllerView(activity));
            list.add(new VideoContinueTipControllerView(activity));
            list.add(new VideoErrorControllerView(activity));
            break;
         // Both flow ad types share one ad set; none of the ad branches add the tip view.
         case AD_FLOW:
         case AD_FLOW_SCALE_CHANGE:
            list.add(new AdGifIconControllerView(activity));
            list.add(new AdNormalVideoControllerView(activity));
            list.add(new AdVideoGuideControllerView(activity));
            list.add(new AdThirdAdLogoVideoControllerView(activity));
            list.add(new AdFallingControllerView(activity));
            break;
         case AD_ARTICLE:
         case AD_CONTENT:
            list.add(new AdNormalVideoControllerView(activity));
            list.add(new AdVideoGuideControllerView(activity));
            list.add(new AdThirdAdLogoVideoControllerView(activity));
            break;
         case AD_FLOW_VINE:
            list.add(new AdGifIconControllerView(activity));
            list.add(new AdNormalVideoControllerView(activity));
            list.add(new AdThirdAdLogoVideoControllerView(activity));
            break;
         case AD_LARGE:
            list.add(new AdLargeVideoControllerView(activity));
            list.add(new AdVideoGuideControllerView(activity));
            list.add(new AdThirdAdLogoVideoControllerView(activity));
            break;
         case ARTICLE_SCROLL:
            list.add(new VideoContinuousControllerView(activity));
            list.add(new DoubleClickForwardControllerView(activity));
            list.add(new VideoErrorControllerView(activity));
            break;
         case FLOW:
            list.add(new NormalVideoControllerView(activity));
            list.add(new VideoGuideControllerView(activity));
            list.add(new DoubleClickForwardControllerView(activity));
            list.add(new VideoShareControllerView(activity));
            list.add(new VideoImageAdControllerView(activity));
            list.add(new VideoErrorControllerView(activity));
            break;
         case IMMERSE:
            list.add(new ImmerseVideoControllerView(activity));
            list.add(new DoubleClickForwardControllerView(activity));
            list.add(new VideoSubInfoControllerView(activity));
            list.add(new VideoImageAdControllerView(activity));
            list.add(new VideoErrorControllerView(activity));
            list.add(new VideoContinueTipControllerView(activity));
            break;
         case LARGE:
            // Same views as the stick set but with the title turned on for the continuous view and
            // no tip view.
            VideoContinuousControllerViewV2 videoContinuousControllerViewV2 = new VideoContinuousControllerViewV2(activity);
            videoContinuousControllerViewV2.needShowTitle(true);
            list.add(videoContinuousControllerViewV2);
            list.add(new VideoRecommendControllerView(activity));
            list.add(new DoubleClickForwardControllerView(activity));
            list.add(new VideoShareControllerView(activity));
            list.add(new VideoSubInfoControllerView(activity));
            list.add(new VideoImageAdControllerView(activity));
            list.add(new VideoErrorControllerView(activity));
            break;
         case LOCAL:
            // LOCAL uses the scroll set, passing true as the continuous view's second constructor
            // argument.
            list.add(new VideoContinuousControllerView(activity, true));
            list.add(new DoubleClickForwardControllerView(activity));
            list.add(new VideoErrorControllerView(activity));
            break;
         case VINE:
            list.add(new VineVideoControllerView(activity));
            list.add(new VideoSubInfoControllerView(activity));
            list.add(new VineConfirmControllerView(activity));
            break;
         case AD_VINE:
            list.add(new VineConfirmControllerView(activity));
            list.add(new AdThirdAdLogoVideoControllerView(activity));
            break;
         case VR:
            list.add(new NormalVideoControllerView(activity));
            list.add(new AdVideoGuideControllerView(activity));
            break;
         case VR_FULL:
            list.add(new VrFullVideoControllerView(activity));
            break;
         default:
            // Any type without its own case gets only the normal controller plus the confirm view
            // added below.
            list.add(new NormalVideoControllerView(activity));
            break;
      }

      // VINE and AD_VINE already carry VineConfirmControllerView, so the general confirm view is
      // skipped for them.
      if (videoType != IVideoData.VideoType.VINE && videoType != IVideoData.VideoType.AD_VINE) {
         list.add(new VideoConfirmControllerView(activity));
      }

      for (IBaseVideoControllerView videoControllerView : list) {
         // Each view gets its own params at the exact player size so it covers the player; the
         // cast requires every controller here to be a View.
         FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(videoPlayerViewWidth, videoPlayerViewHeight);
         ((View) videoControllerView).setLayoutParams(lp);
         // Runs after layout params are set; if a view throws here, such as the tip view's
         // IllegalArgumentException, no list is returned.
         videoControllerView.setPresenter(videoPresenter);
      }

      return list;
   }
}

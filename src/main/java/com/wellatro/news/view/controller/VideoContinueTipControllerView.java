/*
 * Shows a "next video" tip overlay near the end of continuous playback and moves it above or below
 * the player controls. Progress callbacks store position and duration; when the time left falls
 * within mShowNextTime the presenter's showViewStub is asked for, and showViewStub here picks the
 * container and animated hint to show. showNext and showTipsNext let each tip show once until
 * hideNextContainer resets them. While an interstitial ad is up, isAdShowed freezes the margin
 * that show and hide set, and the ad listener added in setPresenter switches between ad and normal
 * margins. setPresenter must run before any progress or stub callback, since those use
 * mVideoPresenter without a null check.
 */
package com.wellatro.news.view.controller;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.presenter.IContinuousVideoPresenter;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;
import com.wellatro.video.R;
import com.wellatro.video.VideoPlayerListenerBridge;
import com.wellatro.video.event.ContinueTipShow;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoContinueTipControllerView extends FrameLayout implements IVideoContinuousControllerView, View.OnClickListener, View.OnTouchListener {
   public IContinuousVideoPresenter mVideoPresenter;
   /**
    * Threshold compared against duration minus position; onVideoPlay sets it to 10 when the
    * video's duration is over 30, else 3, in whatever unit those values share.
    */
   public int mShowNextTime = 10;
   public LinearLayout llNextContainer;
   public TextView tvNextTitle;
   /**
    * One-shot flags: showNextContainer clears showNext and showTipsGif clears showTipsNext, and
    * only hideNextContainer sets both back to true.
    */
   public boolean showNext = true;
   public boolean showTipsNext = true;
   public ImageView tipsGif;
   /**
    * -1 means no progress reported yet for the current video; showViewStub shows nothing while
    * either is -1.
    */
   public long mDuration = -1;
   public long mPosition = -1;
   /**
    * Set when the user closes the tip, which stops the interstitial-ad branch of showViewStub from
    * reopening it; cleared only when a non-ad video is preprocessed.
    */
   public boolean mannulCancel;
   /**
    * While true, show and hide leave the container margin and the hide timer alone, so the ad
    * margin from switchAdMargin stays.
    */
   public boolean isAdShowed;
   public ValueAnimator valueAnimator;
   /**
    * Posted by show and hide to drop the container back to its low 7dp margin.
    */
   public Runnable hideRunnable = new Runnable() {
      @Override
      public void run() {
         hide(false);
      }
   };

   public VideoContinueTipControllerView(@NonNull Context context) {
      super(context);

      init();
   }

   public VideoContinueTipControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);

      init();
   }

   public VideoContinueTipControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init();
   }

   /**
    * Order matters: widgets are looked up in the inflated layout, and initWidgets needs them
    * non-null. The view starts GONE until showNextContainer.
    */
   public final void init() {
      inflateLayout();
      inflateWidgets();
      initWidgets();
      setVisibility(View.GONE);
   }

   @Override
   public boolean isNullable() {
      return false;
   }

   @Override
   public void onVideoPreparing(IVideoData videoData) {

   }

   @Override
   public void onVideoPrepared() {

   }

   @Override
   public boolean onTouch(View view, MotionEvent motionEvent) {
      return false;
   }

   @Override
   public void onSingleTap() {

   }

   @Override
   public void onDoubleTap(MotionEvent motionEvent) {

   }

   @Override
   public void onVideoDragEnd(int progressValue) {
      // Lifts the tip for 3000 ms; show adds 600, so hideRunnable lowers it after 3600 ms.
      show(false, 3000);
   }

   @Override
   public void onVideoDragStart() {

   }

   @Override
   public void onTouchProgressStart(String positionStr, String durationStr) {

   }

   @Override
   public void onTouchProgressStop() {

   }

   @Override
   public void onTouchProgressChange(String progressStr) {

   }

   @Override
   public void onVolumeChangeStart() {

   }

   @Override
   public void onVideoVolumeMute() {

   }

   @Override
   public void onVideoVolumeUnMute() {

   }

   @Override
   public void onBrightChangeStart() {

   }

   @Override
   public void showQualities() {

   }

   @Override
   public void hideQualities() {

   }

   @Override
   public boolean onConfirmBeforePlay(IVideoData videoData) {
      return true;
   }

   @Override
   public void onConfirmed(IVideoData video) {

   }

   @Override
   public void onConfirmFailed() {

   }

   @Override
   public void toBefore(IVideoData videoData) {

   }

   @Override
   public void onVideoError() {

   }

   @Override
   public void onPreProcessVideoUrl(IVideoData videoData) {
      // Back to the -1 sentinels so a position from the previous video cannot trigger the tip.
      mPosition = -1;
      mDuration = -1;
      isAdShowed = false;
      //非新插屏广告展示时，重置状态
      if(!videoData.isInterAd()) mannulCancel = false;
   }

   @Override
   public void onVideoSizeChanged() {

   }

   @Override
   public void onVideoPlay(IVideoData videoData) {
      // Example: a duration of 25 gives a threshold of 3, a duration of 120 gives 10.
      mShowNextTime = videoData.getDuration() > 30 ? 10 : 3;
   }

   @Override
   public void onVideoPause() {

   }

   @Override
   public boolean isShown() {
      return false;
   }

   @Override
   public void setPresenter(IVideoPresenter presenter) {
      // Any presenter that is not an IContinuousVideoPresenter is rejected, so every video type
      // that includes this view needs one.
      if (!(presenter instanceof IContinuousVideoPresenter)) {
         throw new IllegalArgumentException("presenter 必须为IContinuousVideoPresenter");
      }
      mVideoPresenter = (IContinuousVideoPresenter) presenter;
      // Each call registers a new listener; ad show moves the tip to the ad margin, while ad click
      // or skip returns it to the normal margin and clears isAdShowed.
      mVideoPresenter.addVideoPlayerListener(new VideoPlayerListenerBridge(){
         @Override
         public void onAdShow(IVideoData videoData, View clientView) {
            //新插屏广告展示时更改布局
            switchAdMargin();
         }

         @Override
         public void onAdClick(IVideoData videoData) {
            //新插屏广告点击时更改布局
            switchNormalMargin();
         }

         @Override
         public void onAdSkip(IVideoData videoData, String trigger) {
            //新插屏广告跳过时更改布局
            switchNormalMargin();
         }
      });
   }

   @Override
   public void setFavorite() {

   }

   @Override
   public void setUnFavorite() {

   }

   @Override
   public void addView(View child) {

   }

   @Override
   public void removeView(View child) {

   }

   @Override
   public void onActivityResume() {

   }

   @Override
   public void onActivityPause() {

   }

   @Override
   public void onDestroy() {

   }

   @Override
   public void show(boolean withAnimation, int duration) {
      // Raises the container to 47dp above the bottom and restarts the lowering timer; a duration
      // of 0 or less leaves it raised with no timer. Visibility is not changed here.
      if (llNextContainer != null && !isAdShowed) {
         FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llNextContainer.getLayoutParams();
         layoutParams.bottomMargin = DensityUtil.dp2px(47);
         llNextContainer.setLayoutParams(layoutParams);
         removeCallbacks(hideRunnable);
         if (duration > 0) {
            postDelayed(hideRunnable, duration + 600);
         }
      }

      // If the hint animation is still running, the hint image is hidden, but the animator itself
      // keeps running.
      if (valueAnimator != null && valueAnimator.isRunning()) {
         tipsGif.setVisibility(GONE);
      }
   }

   @Override
   public void hide(boolean withAnimation) {
      // With animation the drop to 7dp is delayed 300 ms through hideRunnable; without it the
      // margin changes at once. Like show, nothing happens while an ad is shown.
      if (llNextContainer != null && !isAdShowed) {
         removeCallbacks(hideRunnable);
         if (withAnimation) {
            postDelayed(hideRunnable, 300);
         } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llNextContainer.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dp2px(7);
            llNextContainer.setLayoutParams(layoutParams);
         }
      }
   }

   @Override
   public void hideRelatedVideos(boolean isOptional) {

   }

   @Override
   public void showVideoView() {

   }

   @Override
   public void hideVideoView() {
      hideNextContainer();
   }

   @Override
   public void showRelatedVideos(List<IVideoData> videos) {

   }

   @Override
   public void onVideoComplete(IVideoData videoData) {
      hide(false);
   }

   @Override
   public void onClickRecommendVideo(IVideoData videoData) {

   }

   @Override
   public void onClickNext(IVideoData video) {
      hideVideoView();
   }

   @Override
   public void showViewStub(boolean isActivityVisible, boolean isVideoComplete, boolean isContinuousVideo, List<IVideoData> relatedVideos, List<IVideoData> relatedTopicVideos) {
      // Branches are tested in order, so the last (interstitial ad) one is reached only when the
      // video is not complete and continuous play is unavailable.
      if (mVideoPresenter.isComplete() && mVideoPresenter.continuousAvailable()) {
         hideNextContainer();
      } else if (mVideoPresenter.isComplete()) {
         hideNextContainer();
         // Complete with no continuation: the tip is hidden and the margin is raised with no
         // lowering timer.
         show(true, 0);
      } else if (!mVideoPresenter.isComplete() && mVideoPresenter.continuousAvailable()) {
         // Example: threshold 10, duration 100, position 92 leaves 8, so the first related video's
         // title is shown and a ContinueTipShow event posted; showNext then turns false, so this
         // fires once.
         if (mDuration != -1 && mPosition != -1 && mDuration - mPosition <= mShowNextTime && showNext) {
            if (relatedVideos != null && !relatedVideos.isEmpty()) {
               showNextContainer(relatedVideos.get(0).getVideoTitle());
               EventBus.getDefault().post(new ContinueTipShow(relatedVideos.get(0).getVideoDocId(), true));
            }
         }

         // The animated hint uses a fixed window of 5 instead of mShowNextTime and also needs a
         // non-empty related list.
         if (mDuration != -1 && mPosition != -1 && mDuration - mPosition <= 5 && showTipsNext) {
            if (relatedVideos != null && !relatedVideos.isEmpty()) {
               showTipsGif();
            }
         }
      } else if(mVideoPresenter.isInterAd() && !mannulCancel){
         //插屏广告状态下且未手动关闭时展示提示
         switchAdMargin();
         // A null title keeps whatever text the title view already holds; showNextContainer still
         // acts only if showNext is true.
         showNextContainer(null);
      }
   }

   public final void showTipsGif() {
      if(showTipsNext) {
         showTipsNext = false;
         tipsGif.setVisibility(VISIBLE);
         // Resource ids are copied out and the typed array recycled at once; the animator indexes
         // this array from 0 to 38, so it must hold at least 39 entries.
         TypedArray ta = getResources().obtainTypedArray(R.array.video_tips_array);
         final int[] images = new int[ta.length()];
         for (int i = 0; i < ta.length(); i++) {
            images[i] = ta.getResourceId(i, 0);
         }
         ta.recycle();

         valueAnimator = ValueAnimator.ofInt(0, 38);
         valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
               int currentIndex = (int) animation.getAnimatedValue();
               tipsGif.setImageResource(images[currentIndex]);
            }
         });
         valueAnimator.setInterpolator(new DecelerateInterpolator());
         valueAnimator.setRepeatMode(ValueAnimator.RESTART);
         // One run plus 5 repeats gives six 1000 ms passes, each slowing toward the last frame.
         valueAnimator.setRepeatCount(5);
         valueAnimator.setDuration(1000);
         valueAnimator.start();
      }
   }

   @Override
   public void onContinuousOpen() {

   }

   @Override
   public void onContinuousClose() {

   }

   @Override
   public void canFullScreen(boolean canFullScreen) {

   }

   @Override
   public void showVideoInfo(boolean isFullScreen, boolean isShowTitleOrHeader, boolean withRight, boolean showUnLikePanel) {

   }

   @Override
   public void switchFullScreen(IVideoData video, boolean isContinuous) {

   }

   @Override
   public void switchNormalScreen(IVideoData video, boolean isContinuous) {

   }

   @Override
   public void showSpeedList() {

   }

   @Override
   public void hideSpeedList() {

   }

   @Override
   public void onReplay() {

   }

   @Override
   public void onVideoResume(IVideoData videoData) {

   }

   @Override
   public void onVideoSeek(long position) {

   }

   @Override
   public void onVideoProgress(long position, long duration, int percent) {
      //此时如果是插屏广告状态，不处理
      if(mVideoPresenter.isInterAd()) return;
      // Stored before the checks so a later showViewStub sees the latest values.
      mPosition = position;
      mDuration = duration;
      // Example: threshold 10, duration 100. Position 92 leaves 8, so the stub is requested while
      // either flag is set; position 80 leaves 20, so hideNextContainer runs and, if the tip was
      // shown, resets both flags so it can appear again after seeking back. With continuation on,
      // 8 left and both flags cleared, neither branch runs.
      if (mVideoPresenter.continuousAvailable() && mDuration - mPosition <= mShowNextTime && (showNext || showTipsNext)) {
         mVideoPresenter.showViewStub();
      } else if (!mVideoPresenter.continuousAvailable() || mDuration - mPosition > mShowNextTime) {
         hideNextContainer();
      }
   }

   @Override
   public void onVideoBufferStart() {

   }

   @Override
   public void onVideoBufferEnd(boolean isControllerShowing, boolean isComplete) {

   }

   @Override
   public void onShowNextInfo(IVideoData videoData, boolean isContinueVideo) {

   }

   @Override
   public void onVideoRelease() {
      hideVideoView();
   }

   @Override
   public void onVideoSwitch(IVideoData videoData) {
      hideVideoView();
   }

   @Override
   public void onAutoNext(IVideoData videoData) {
      hideVideoView();
   }

   @Override
   public void onCancel(IVideoData lastVideoData, boolean fromUser, boolean isRealContinuous) {
      hideVideoView();
   }

   public void inflateLayout() {
      inflate(getContext(), R.layout.video_continue_tip_layout, this);
   }

   public void inflateWidgets() {
      // The title is looked up inside the container, so the layout must nest nextTitle and
      // closeNextTip in nextContainer.
      llNextContainer = (LinearLayout) findViewById(R.id.nextContainer);
      tipsGif = (ImageView) findViewById(R.id.next_btn_tips_gif);
      tvNextTitle = (TextView) llNextContainer.findViewById(R.id.nextTitle);
   }

   public void initWidgets() {
      llNextContainer.setOnClickListener(this);
      tipsGif.setOnClickListener(this);

      // Widens the close button's touch area 10dp to its left and to the container's full height,
      // using the bounds these views report at this moment; the rectangle is not recomputed later.
      final View closeNextTip = llNextContainer.findViewById(R.id.closeNextTip);
      Rect delegateArea = new Rect();
      delegateArea.left = closeNextTip.getLeft() - DensityUtil.dp2px(10);
      delegateArea.top = 0;
      delegateArea.right = closeNextTip.getRight();
      delegateArea.bottom = llNextContainer.getHeight();
      TouchDelegate touchDelegate = new TouchDelegate(delegateArea, closeNextTip);
      llNextContainer.setTouchDelegate(touchDelegate);
      closeNextTip.setOnClickListener(this);
   }

   public final void showNextContainer(String title) {
      // Only the first call after a reset acts; an empty or null title leaves the previous text.
      if (llNextContainer != null && showNext) {
         showNext = false;
         if (!TextUtils.isEmpty(title)) {
            tvNextTitle.setText(title);
         }
         setVisibility(View.VISIBLE);
      }
   }

   public final void hideNextContainer() {
      // Acts only after a tip was shown (showNext false), resetting both flags and hiding the
      // whole view.
      if (llNextContainer != null && !showNext) {
         showNext = true;
         showTipsNext = true;
         setVisibility(View.GONE);
      }
   }

   @Override
   public void onClick(View v) {
      int id = v.getId();
      // Closing sets mannulCancel before cancelling, so the ad branch of showViewStub will not
      // reopen the tip until a non-ad video is preprocessed.
      if (id == R.id.closeNextTip) {
         //点击关闭的时候取消展示
         mannulCancel = true;
         mVideoPresenter.doCancel();
      } else if (id == R.id.nextContainer) {
         mVideoPresenter.doClickNext();
      } else if (id == R.id.next_btn_tips_gif) {
         // Both the hint and the container go to the next video; only the hint click also submits
         // a report.
         mVideoPresenter.doClickNext();
         new Report.Builder(801)
                 .page(17)
                 .actionId("play_normal_video_more")
                 .eventId("YD_O_1639118058459")
                 .submit();
      }
   }

   //切换到插屏广告展示时的布局位置
   public final void switchAdMargin(){
      // Freezes show and hide first, then places the container 42dp up.
      isAdShowed = true;
      if(llNextContainer != null){
         FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llNextContainer.getLayoutParams();
         layoutParams.bottomMargin = DensityUtil.dp2px(42);
         llNextContainer.setLayoutParams(layoutParams);
      }
   }

   //将布局从广告结束后转换回正常视频进度条上方
   public final void switchNormalMargin(){
      // 7dp matches the margin that hide(false) sets.
      isAdShowed = false;
      if(llNextContainer != null){
         FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llNextContainer.getLayoutParams();
         layoutParams.bottomMargin = DensityUtil.dp2px(7);
         llNextContainer.setLayoutParams(layoutParams);
      }
   }
}

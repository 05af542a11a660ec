/*
 * Binds one full-screen advertisement to the vine feed row and sizes its image and video container
 * to the screen. The constructor attaches a detail overlay and an end cover overlay to the video
 * view as extra controllers, and tags the row with a report manager. setData stores the card,
 * loads its image, refreshes the detail overlay and updates reports. updateImage and the
 * SizeListener callback both go through updateVideoImageSize, which writes mVideoWidth and
 * mVideoHeight and applies them to the image constraints and the video container. A left swipe
 * opens the landing page using the recorded touch coordinates.
 */
package com.wellatro.news.ui.content.video.vine.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.jalrelia.wellatro.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.ThirdAdInterceptorFactory;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.image.YdAutoFitWidthImageView;
import com.wellatro.news.ui.content.video.vine.OnSwipeLeftListener;
import com.wellatro.news.ui.content.video.vine.view.VineSwipeLeftDetectView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.video.view.controller.IBaseVideoControllerView;
import com.wellatro.vine.view.VineFloatView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VineAdHolder112 extends VineBaseHolder<AdvertisementCard> implements View.OnClickListener, OnSwipeLeftListener, View.OnTouchListener {
    public AdVineDetailView adVineDetailView;
    public AdVineCoverView adVineCoverView;
    public VineFloatView mVideoView;
    public YdAutoFitWidthImageView mVideoImage;
    public int mVideoWidth;
    public int mVideoHeight;

    /**
     * The detail view is added to the list before the cover view, which sets the order in which
     * the video view receives them.
     */
    public VineAdHolder112(View itemView) {
        super(itemView);
        mVideoView = itemView.findViewById(R.id.video_content);
        List<IBaseVideoControllerView> list = new ArrayList<>();
        adVineCoverView = new AdVineCoverView(itemView.getContext());
        adVineDetailView = new AdVineDetailView(itemView.getContext());
        list.add(adVineDetailView);
        list.add(adVineCoverView);
        mVideoView.addExtraControllerView(list);
        mVideoImage = itemView.findViewById(R.id.vine_ad_image);
        VineSwipeLeftDetectView swipeLeftView = itemView.findViewById(R.id.swipe_left_view);
        viewReportManager = new ViewReportManager();
        viewReportManager.putExtendParameter("view_type", "full_screen_immersive");
        itemView.setTag(R.id.video_feed_view_manager_tag, viewReportManager);
        swipeLeftView.setOnTouchListener(this);
        swipeLeftView.setOnSwipeLeftListener(this);
        mVideoImage.setOnTouchListener(this);
        mVideoImage.setOnClickListener(this);
        mVideoImage.setOnFitWidthChangeListener(new SizeListener(this));
        itemView.setOnTouchListener(this);
    }

    @Override
    public void setData(final AdvertisementCard card) {
        if (card == null) {
            return;
        }
        mAdCard = card;
        updateImage(true);
        if (adVineDetailView != null) {
            adVineDetailView.updateCard(card);
        }
        updateAdReports();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vine_ad_image:
                mView.onPlayPauseClick();
                break;
            default:
                break;
        }
    }

    /**
     * Example: for a 720x1280 card on a 1080x2340 screen, the card ratio is about 1.78 and the
     * screen ratio is about 2.17. The image crops to 1.78, but sizing uses the larger value, 2.17,
     * giving a 1080x2340 box. Without card dimensions the ratio is -1 and the stored size is the
     * full screen, with no constraint update.
     */
    public void updateImage(boolean shouldLoadImage) {
        if (mAdCard == null) {
            return;
        }
        if (shouldLoadImage) {
            mVideoImage.withImageUrl(mAdCard.getImageUrl())
                    .withDirectUrl(true)
                    .withImageSize(7)
                    .build();
        }
        float videoScreenRatio;
        float screenRatio = (float) DensityUtil.getScreenHeight() / DensityUtil.getScreenWidth();
        if (mAdCard.width > 0 && mAdCard.height > 0) {
            videoScreenRatio = (float) mAdCard.height / mAdCard.width;
            //这里用来控制裁剪到什么大小
            mVideoImage.setLengthWidthRatio(videoScreenRatio);
            videoScreenRatio = Math.max(videoScreenRatio, screenRatio);
            updateVideoImageSize(videoScreenRatio);
        } else {
            mVideoImage.setLengthWidthRatio(-1);
            float width = DensityUtil.getScreenWidth();
            float height = DensityUtil.getScreenHeight();

            // When the screen size is unknown, the method returns here and setFitWidth is skipped.
            if (width == 0 || height == 0) {
                return;
            }
            mVideoWidth = (int) width;
            mVideoHeight = (int) height;
        }
        mVideoImage.setFitWidth(DensityUtil.getScreenWidth());
    }

    public void updateActionButton() {
        if (adVineDetailView != null) {
            adVineDetailView.showActionBtn();
        }
    }

    /**
     * Width comes from the real display size, while height comes from the last computed
     * mVideoHeight. doAction reports both in the click parameters.
     */
    public int getVideoWidth() {
        return DensityUtil.getRealSize().x;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public ImageView getVideoImage() {
        return mVideoImage;
    }

    @Override
    public void onAttach() {
        resetActionButtonBack();
    }

    @Override
    public void onDetach() {
        resetActionButtonBack();
    }

    @Override
    public void onSwipe() {
        doAction(mAdCard);
    }

    /**
     * Builds click parameters from the touch coordinates held in the base holder. Third-party ads
     * open through an interceptor built from those parameters. Other ads open the normal landing
     * page with click_type added to the parameter map.
     */
    public final void doAction(AdvertisementCard card) {
        if (card == null) {
            return;
        }
        Context context = itemView.getContext();
        AllClickParamData allClickParamData = new AllClickParamData(downX, downY, upX, upY,
                getVideoWidth(), getVideoHeight())
                .setClickType("full_screen_immersive");
        if (ThirdAdData.isThirdAd(card)) {
            AdActionHelper.newInstance(card).openThirdAdLandingPage(itemView.getContext(), ThirdAdInterceptorFactory.getThirdAdInterceptor(context, card, allClickParamData));
        } else {
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("click_type", "full_screen_immersive");
            AdActionHelper.newInstance(card).openLandingPage(context, paramMap, allClickParamData);
        }

    }

    public final void resetActionButtonBack() {
        if (adVineDetailView != null) {
            adVineDetailView.resetActionButtonBack();
        }
    }

    /**
     * Width is always the screen width, and height is the ratio times that width. For example, 1.5
     * at a width of 1080 gives 1620. The same size goes to the image constraints, when the row is
     * a ConstraintLayout, and to the video container, so both stay aligned.
     */
    public final void updateVideoImageSize(float videoScreenWidthRatio) {
        if (mVideoImage == null || itemView == null || mVideoView == null) {
            return;
        }
        float width = DensityUtil.getScreenWidth();
        float height = DensityUtil.getScreenHeight();
        if (width != 0 && height != 0) {
            mVideoWidth = (int) width;
            mVideoHeight = (int) (videoScreenWidthRatio * width);

            if (itemView instanceof ConstraintLayout) {
                //挂一个constraintSet用于动态控制view尺寸  use a constraintSet to adjust the layout
                ConstraintLayout cl = (ConstraintLayout) itemView;
                ConstraintSet set = new ConstraintSet();
                set.clone(cl);
                set.constrainWidth(R.id.vine_ad_image, mVideoWidth);
                set.constrainHeight(R.id.vine_ad_image, mVideoHeight);
                set.applyTo(cl);
                cl.invalidate();
            }
            mVideoView.updateContainerLayout(mVideoWidth, mVideoHeight);
        }
    }

    /**
     * Turns the image's reported fit size into a height-to-width ratio. A w of 0 gives Infinity or
     * NaN through float division rather than an exception.
     */
    public static class SizeListener implements YdAutoFitWidthImageView.OnFitWidthChangeListener {
        public VineAdHolder112 holder;

        public SizeListener(VineAdHolder112 holder) {
            this.holder = holder;
        }

        @Override
        public void onChange(int w, int h) {
            holder.updateVideoImageSize((float) h / (float) w);
        }
    }
}

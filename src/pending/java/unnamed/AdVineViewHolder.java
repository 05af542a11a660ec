/*
 * View holder for a full-screen immersive advertisement card in a vine-style feed. bindData stores
 * the card, reloads the cover image and sizes the layout, then gives the card to the detail player
 * view. refreshCover and the cover image's fit-width callback both lead to applyLayoutRatio, which
 * sets the cover's constraints and the float view's size from the screen width. onTouch records
 * the touch-down and touch-up points; reload later calls openAd, which reports them with the click
 * and sends third-party and other ads down separate click paths. Attach and detach both pause the
 * detail player.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.news.image.YdAutoFitWidthImageView;
import com.wellatro.news.ui.content.video.vine.holder.AdVineCoverView;
import com.wellatro.news.ui.content.video.vine.holder.AdVineDetailView;
import com.wellatro.news.ui.content.video.vine.view.VineSwipeLeftDetectView;
import com.wellatro.vine.view.VineFloatView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.wellatro.news.util.DensityUtil;

public class AdVineViewHolder extends ImmersiveAdViewHolder<AdvertisementCard> implements View.OnClickListener, Reloadable, View.OnTouchListener {

    public VineFloatView floatView;

    public YdAutoFitWidthImageView coverImage;

    public AdVineDetailView detailView;
    public AdVineCoverView coverView;
    public int viewWidth;
    public int viewHeight;

    /**
     * -999 means no touch has been recorded yet; openAd sends these values unchanged if no down or
     * up event was seen.
     */
    public int touchDownX = -999;
    public int touchDownY = -999;
    public int touchUpX = -999;
    public int touchUpY = -999;

    public long touchDownTime, touchUpTime;

    public AdVineViewHolder(View itemView) {
        super(itemView);
        floatView = itemView.findViewById(R.id.vine_float_view);
        List<VideoPlayerView2> playerViewList = new ArrayList<>();
        coverView = new AdVineCoverView(itemView.getContext());
        detailView = new AdVineDetailView(itemView.getContext());
        // The detail view is added before the cover view, and setViews receives them in that
        // order.
        playerViewList.add(detailView);
        playerViewList.add(coverView);
        floatView.setViews(playerViewList);
        coverImage = itemView.findViewById(R.id.vine_cover_image);
        VineSwipeLeftDetectView swipeLeftDetectView = itemView.findViewById(R.id.vine_swipe_layout);

        // The controller is tagged with the immersive view type and stored as a tag on itemView
        // under a numeric key.
        playerController = new ThirdAdController();
        playerController.addExtraParam("view_type", "full_screen_immersive");
        itemView.setTag(2131362021, playerController);

        swipeLeftDetectView.setOnSwipeLeftListener(this);
        coverImage.setOnClickListener(this);
        coverImage.setOnFitWidthChangeListener(new FitWidthListener(this));
        // onTouch returns false, so it records coordinates without taking events away from child
        // views or click handling.
        itemView.setOnTouchListener(this);
    }

    /**
     * Height is ratio times screen width; for example, a 1080x1920 screen with ratio 1.5 gives
     * 1080x1620. A missing view or a zero screen size returns early and keeps the previous size.
     * The cover constraints change only when itemView is a ConstraintLayout, but the float view is
     * resized in every other case.
     */
    public final void applyLayoutRatio(float ratio) {
        if (coverImage == null || itemView == null || floatView == null) {
            return;
        }
        float width = DensityUtil.getScreenWidth();
        float height = DensityUtil.getScreenHeight();

        if (width == 0 || height == 0) {
            return;
        }
        viewWidth = (int) width;
        viewHeight = (int) (ratio * width);
        if (itemView instanceof androidx.constraintlayout.widget.ConstraintLayout) {
            androidx.constraintlayout.widget.ConstraintLayout layout = (androidx.constraintlayout.widget.ConstraintLayout) itemView;
            androidx.constraintlayout.widget.ConstraintSet set = new androidx.constraintlayout.widget.ConstraintSet();
            set.clone(layout);
            set.constrainWidth(R.id.vine_cover_image, viewWidth);
            set.constrainHeight(R.id.vine_cover_image, viewHeight);
            set.applyTo(layout);
            layout.invalidate();
        }

        floatView.updateSize(viewWidth, viewHeight);

    }

    public int getViewHeight() {
        return viewHeight;
    }

    public ImageView getImageView() {
        return coverImage;
    }

    public int getScreenWidth() {
        return DensityUtil.getScreenWidth();
    }

    public final void pausePlayback() {
        if (detailView != null) {
            detailView.pause();
        }
    }

    @Override
    public void bindData(AdvertisementCard data) {
        if (data == null) {
            return;
        }
        // The card must be stored before refreshCover, which reads it.
        card = data;
        refreshCover(true);
        if (detailView != null) {
            detailView.bindCard(data);
        }
        refreshPlayer();
    }

    public void stopPlayback() {
        if (detailView != null) {
            detailView.stop();
        }
    }

    public void refreshCover(boolean reload) {
        if (card == null) {
            return;
        }
        if (reload) {
            coverImage.load(card.getImageUrl()).withOption(true).withMode(7).build();
        }
        // With known card dimensions the layout ratio is never below the screen's. For example, a
        // 600x400 card gives 0.667 against a 1080x1920 screen's 1.778, so the layout becomes
        // 1080x1920.
        if (card.width > 0 && card.height > 0) {
            float ratio = (float) card.height / (float) card.width;
            coverImage.setLengthWidthRatio(ratio);
            float max = Math.max(ratio, DensityUtil.getScreenHeight() * 1.0f / DensityUtil.getScreenWidth());
            applyLayoutRatio(max);
        } else {
            // Without card dimensions the ratio is cleared and the stored size becomes the full
            // screen, but the constraints are not touched; a zero screen size returns before
            // setFitWidth.
            coverImage.setLengthWidthRatio(-1);
            float width = DensityUtil.getScreenWidth();
            float height = DensityUtil.getScreenHeight();
            if (width == 0 || height == 0) {
                return;
            }
            viewWidth = (int) width;
            viewHeight = (int) height;
        }
        coverImage.setFitWidth(DensityUtil.getScreenWidth());
    }

    @Override
    public void reload() {
        // Reloading performs the ad click with the currently bound card.
        openAd(card);
    }

    @Override
    public void onAttach() {
        pausePlayback();
    }

    @Override
    public void onDetach() {
        pausePlayback();
    }

    @Override
    public void onClick(View view) {
        // Only clicks on the cover image are handled; they toggle play and pause through vineView.
        if (view.getId() == R.id.vine_cover_image) {
            vineView.onPlayPauseClick();
        }
    }

    public final void openAd(AdvertisementCard card) {
        if (card == null) {
            return;
        }
        Context context = itemView.getContext();
        // The click data combines the last recorded touch points with the screen width and the
        // height from the last layout pass, which stays 0 until a size has been computed.
        AllClickParamData paramData = new AllClickParamData(touchDownX, touchDownY, touchUpX, touchUpY,
                getScreenWidth(), getViewHeight()).setClickType("full_screen_immersive");
        // Third-party ads click with a view built by ThirdAdViewFactory; other ads get a
        // click_type extra and go through performClick.
        if (ThirdAdData.isThirdAd(card)) {
            AdClickHandler2.create(card).clickWithCallback(itemView.getContext(), ThirdAdViewFactory.createAdView(context, card, paramData));
        } else {
            HashMap<String, String> extraParams = new HashMap<>();
            extraParams.put("click_type", "full_screen_immersive");
            AdClickHandler2.create(card).performClick(context, extraParams, paramData);
        }
    }

    public static void resizeFromRatio(AdVineViewHolder holder, float ratio) {
        holder.applyLayoutRatio(ratio);
    }

    /**
     * Converts a fit-width change into a height-to-width ratio for the owning holder; for example,
     * 1080 wide and 1350 tall gives 1.25.
     */
    public static class FitWidthListener implements YdAutoFitWidthImageView.OnFitWidthChangeListener {

        public AdVineViewHolder owner;

        public FitWidthListener(AdVineViewHolder holder) {
            owner = holder;
        }

        @Override
        public void onFitWidthChanged(int width, int height) {
            resizeFromRatio(owner, (float) height / (float) width);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only down and up events are recorded, in view-relative coordinates with wall-clock
        // times; moves and cancels leave the fields as they were.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) motionEvent.getX();
                touchDownY = (int) motionEvent.getY();
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                touchUpX = (int) motionEvent.getX();
                touchUpY = (int) motionEvent.getY();
                touchUpTime = System.currentTimeMillis();
                break;
        }
        return false;
    }
}

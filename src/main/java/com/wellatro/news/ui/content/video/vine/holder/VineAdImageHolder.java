/*
 * Shows a full-screen image ad in the vine feed, with optional looping background music. setData
 * loads a single fit-width image, or, when the card has several image URLs, a ViewPager that
 * AutoPlayHandler advances every two seconds while an indicator tracks the page. The image size
 * comes from the card's width and height, raised to at least the screen's aspect ratio, and is
 * applied through a ConstraintSet and the float view. onAttach creates the music player and
 * onDetach releases it; onResume, onPause and the player's prepared callback share mediaStatus and
 * pausedWhilePreparing to decide when it plays. A click on the image and a left swipe both trigger
 * the ad action with the full screen width and the computed height.
 */
package com.wellatro.news.ui.content.video.vine.holder;

import com.wellatro.news.ui.content.R;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.news.image.YdAutoFitWidthImageView;
import com.wellatro.news.ui.content.video.vine.OnSwipeLeftListener;
import com.wellatro.news.ui.content.video.vine.view.VineSwipeLeftDetectView;
import com.wellatro.news.ui.widgets.IndicatorView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.WeakHandler;
import com.wellatro.vine.view.VineFloatView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VineAdImageHolder extends VineBaseHolder<AdvertisementCard> implements View.OnClickListener, OnSwipeLeftListener, ViewPager.OnPageChangeListener {

    /**
     * States held in mediaStatus once the player is prepared; onResume and onPause move between
     * them.
     */
    public final int MEDIA_START = 0;
    public final int MEDIA_PAUSE = 1;

    public VineFloatView mFloatView;
    public YdAutoFitWidthImageView mVideoImage;
    public VineSwipeLeftDetectView mSwipeDetectView;
    public AdVineDetailView adVineDetailView;

    /**
     * Set by updateVideoImageSize or by the fallback in initImage; the height is what
     * getVideoHeight passes to doAction.
     */
    public int mVideoWidth, mVideoHeight;

    /**
     * Created again on each attach and released on detach; the reference is kept after release, so
     * mediaStatus == -1 is what marks it unusable.
     */
    public MediaPlayer mediaPlayer;
    /**
     * -1 means there is no playing or paused player: either not yet prepared or already released.
     * onResume and onPause start or pause the player only on MEDIA_PAUSE or MEDIA_START.
     */
    public int mediaStatus = -1;
    /**
     * Set by onPause while the player is still preparing, so that onPrepared leaves it paused
     * instead of starting it.
     */
    private boolean pausedWhilePreparing;

    public final ViewPager mImgPager;
    public final AdImagePagerAdapter pagerAdapter;
    /**
     * Number of distinct images; the pager itself holds one more page, a copy of the first image
     * at the end.
     */
    public int mPagerRealCount;
    public final IndicatorView mIndicator;
    /**
     * Set when auto-advance is scheduled and cleared when it is stopped; while it is set,
     * updateImage takes the single-image branch instead of rebuilding the pager.
     */
    public boolean autoPlayImage;
    public final AutoPlayHandler mAutoPlayHandler;

    public VineAdImageHolder(View itemView) {
        super(itemView);
        mImgPager = itemView.findViewById(R.id.image_pager);
        mFloatView = itemView.findViewById(R.id.float_view_container);
        adVineDetailView = new AdVineDetailView(itemView.getContext());
        mFloatView.addView(adVineDetailView);
        mVideoImage = itemView.findViewById(R.id.video_image);
        mSwipeDetectView = itemView.findViewById(R.id.swipe_detect);

        // Tagged on itemView so code holding only the view can find this item's report manager and
        // its view_type parameter.
        viewReportManager = new ViewReportManager();
        viewReportManager.putExtendParameter("view_type", "full_screen_immersive");
        itemView.setTag(R.id.view_report_manager, viewReportManager);

        mVideoImage.setOnClickListener(this);
        // When the image's fit width changes, the container is resized using the new height/width
        // ratio.
        mVideoImage.setOnFitWidthChangeListener(new SizeListener(this));
        mVideoImage.setOnTouchListener(this);
        itemView.setOnTouchListener(this);
        mImgPager.addOnPageChangeListener(this);
        pagerAdapter = new AdImagePagerAdapter(itemView.getContext());
        mImgPager.setAdapter(pagerAdapter);
        mIndicator = (IndicatorView) findViewById(R.id.indicator);
        mIndicator.setVisibility(View.VISIBLE);
        mIndicator.setShape(2);
        mIndicator.setSize(DensityUtil.dp2px(40), 10);
        mIndicator.setColors(getResources().getColor(R.color.transparent), getResources().getColor(R.color.view_report_manager_mask));
        mAutoPlayHandler = new AutoPlayHandler(this);
    }

    @Override
    public void onPageSelected(int position) {
        // Maps the trailing duplicate page back to the first dot. With 3 images the pages are 0 to
        // 3, and page 3 (the copy of the first image) lights index 3 % 3 = 0.
        mIndicator.setCurrentIndex(position % mPagerRealCount);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public static class SizeListener implements YdAutoFitWidthImageView.OnFitWidthChangeListener {
        public VineAdImageHolder holder;

        public SizeListener(VineAdImageHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onChange(int destWidth, int destHeight) {
            holder.updateVideoImageSize((float) destHeight / destWidth);
        }
    }

    @Override
    public void setData(AdvertisementCard data) {
        if (data == null) {
            return;
        }
        mAdCard = data;
        updateImage(true);

        if (adVineDetailView != null) {
            adVineDetailView.updateCard(data);
        }

        //处理广告上报
        updateAdReports();
    }

    /**
     * Does nothing without a bgMusic URL. Otherwise it clears the pause flag, prepares a looping
     * music-stream player, and starts it once prepared unless a pause arrived first. Any exception
     * is printed; the player then keeps mediaStatus at -1, so onResume and onPause never start or
     * pause it.
     */
    public final void initBgMusic() {
        try {
            if (mAdCard == null || TextUtils.isEmpty(mAdCard.bgMusic)) {
                return;
            }
            pausedWhilePreparing = false;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(itemView.getContext(), Uri.parse(mAdCard.bgMusic));
            mediaPlayer.prepareAsync();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // An onPause during preparation leaves the player paused until onResume.
                    if (pausedWhilePreparing) {
                        mediaStatus = MEDIA_PAUSE;
                        return;
                    }
                    // Only here does the player first leave -1, which is what allows onPause and
                    // onResume to act on it.
                    mediaStatus = MEDIA_START;
                    mp.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.video_image) {
            doAction(mAdCard, getVideoWidth(), getVideoHeight());
        }
    }

    /**
     * Uses the real screen width, while the sizing code uses DensityUtil.getScreenWidth.
     */
    public int getVideoWidth() { //全屏
        return DensityUtil.getRealSize().x;
    }

    public int getVideoHeight() { //全屏
        return mVideoHeight;
    }

    @Override
    public void onAttach() {
        resetActionButtonBack();
        initBgMusic();
    }

    @Override
    public void onDetach() {
        sendStopAutoPlayMessage();
        resetActionButtonBack();
        // Status goes back to -1 before release so that later onResume and onPause calls leave the
        // released player alone.
        mediaStatus = -1;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    public void onResume() {
        // With no prepared player, a resume cancels an earlier pause. For example, pause then
        // resume during preparation clears the flag, so onPrepared still starts the music.
        if (mediaStatus == -1) {
            pausedWhilePreparing = false;
        }
        if (mediaPlayer != null && mediaStatus == MEDIA_PAUSE) {
            mediaStatus = MEDIA_START;
            mediaPlayer.start();
        }
    }

    public void onPause() {
        // A player that exists but is not yet prepared cannot be paused directly, so the pause is
        // recorded for onPrepared.
        if (mediaPlayer != null && mediaStatus == -1) {
            pausedWhilePreparing = true;
        }
        if (mediaPlayer != null && mediaStatus == MEDIA_START) {
            mediaStatus = MEDIA_PAUSE;
            mediaPlayer.pause();
        }
    }

    @Override
    public void onSwipe() {
        // 横滑屏穿透点击
        doAction(mAdCard, getVideoWidth(), getVideoHeight());
    }

    /**
     * Message 1 advances the pager one image and schedules the next step two seconds later;
     * message 2 drops any pending step. Nothing happens while there are no images.
     */
    public static class AutoPlayHandler extends WeakHandler<VineAdImageHolder> {
        public AutoPlayHandler(VineAdImageHolder ref) {
            super(ref);
        }

        @Override
        public void handleMessage(Message msg, @NonNull VineAdImageHolder referent) {
            switch (msg.what) {
                case 1:
                    if (referent.mPagerRealCount > 0) {
                        // Wraps to the first page without animation. With 3 images, page 2 goes to
                        // (2+1) % 3 = 0, a jump; page 0 goes to 1 with a smooth scroll.
                        int index = (referent.mImgPager.getCurrentItem() + 1) % referent.mPagerRealCount;
                        referent.mImgPager.setCurrentItem(index, index != 0);
                        sendEmptyMessageDelayed(1, 2000);
                    }
                    break;

                case 2:
                    removeMessages(1);
                    break;
            }
        }
    }

    /**
     * Builds one fit-width image view per URL. Returning POSITION_NONE makes the pager rebuild
     * every page after each setImgUrls.
     */
    public class AdImagePagerAdapter extends PagerAdapter {

        public List<ImageView> images;
        public WeakReference<Context> reference;

        public AdImagePagerAdapter(Context context) {
            this.reference = new WeakReference<>(context);
        }

        public void setImgUrls(String[] imgUrls) {
            images = new ArrayList<>();
            for (int i = 0; i < imgUrls.length; i++) {
                // URLs are skipped once the context has been collected, so the page count can be
                // lower than the number of URLs.
                if (reference.get() != null) {
                    YdAutoFitWidthImageView imageView = new YdAutoFitWidthImageView(reference.get());
                    initImage(imageView, true, imgUrls[i]);
                    images.add(imageView);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Zero until setImgUrls has run.
            return images != null && images.size() >= 1 ? images.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A page that is still attached is not added twice.
            if (images.get(position).getParent() == null) {
                container.addView(images.get(position), 0);
            }
            return images.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * The first advance comes two seconds after this call; no card means no auto-play.
     */
    public final void autoPlayImage() {
        if (mAdCard != null && mAutoPlayHandler != null) {
            autoPlayImage = true;
            mAutoPlayHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    /**
     * Sent as a message rather than removing the messages directly, so the stop is handled in
     * order on the handler's queue.
     */
    public void sendStopAutoPlayMessage() {
        autoPlayImage = false;
        if (mAutoPlayHandler != null) {
            mAutoPlayHandler.sendEmptyMessage(2);
        }
    }

    /**
     * With more than one URL, and auto-play off, it builds a pager whose first image is repeated
     * at the end: [a, b, c] becomes [a, b, c, a] with a real count of 3. It then starts on page 0,
     * sets the indicator and starts auto-play. Otherwise it shows one image and listens for left
     * swipes.
     */
    public void updateImage(boolean needFrescoLoadImage) {
        if (mAdCard == null) {
            return;
        }
        if (mAdCard.image_urls.length > 1 && !autoPlayImage) {
            mVideoImage.setVisibility(View.GONE);
            String[] pagerImgUrls = new String[mAdCard.image_urls.length + 1];
            mPagerRealCount = mAdCard.image_urls.length;
            pagerImgUrls[pagerImgUrls.length - 1] = mAdCard.image_urls[0];
            System.arraycopy(mAdCard.image_urls, 0, pagerImgUrls, 0, mPagerRealCount);
            pagerAdapter.setImgUrls(pagerImgUrls);
            mImgPager.setCurrentItem(0, false);
            mIndicator.setRoundRect(mPagerRealCount, DensityUtil.dp2px(3), DensityUtil.dp2px(12), DensityUtil.dp2px(38));
            autoPlayImage();
        } else {
            mSwipeDetectView.setOnSwipeLeftListener(this);
            mVideoImage.setVisibility(View.VISIBLE);
            initImage(mVideoImage, needFrescoLoadImage, mAdCard.getImageUrl());
        }
    }

    /**
     * The image keeps the card's own ratio, but the container uses at least the screen ratio. For
     * example, a 1080×1080 card on a 1080×2340 screen keeps an image ratio of 1.0, while the
     * container is sized at 2340/1080 ≈ 2.17. Without card dimensions, the screen size itself is
     * used; a zero screen size returns before the fit width is set.
     */
    public final void initImage(YdAutoFitWidthImageView imageView, boolean needFrescoLoadImage, String url) {
        if (needFrescoLoadImage) {
            imageView.withImageUrl(url).withDirectUrl(true).withStrokeWidth(0).build();
        }

        float ration;

        if (mAdCard.width > 0 && mAdCard.height > 0) {
            ration = (float) mAdCard.height / (float) mAdCard.width;
            imageView.setLengthWidthRatio(ration);
            if (ration * 1.0f < DensityUtil.getScreenHeight() * 1.0f / DensityUtil.getScreenWidth()) {
                ration = DensityUtil.getScreenHeight() * 1.0f / DensityUtil.getScreenWidth();
            }
            updateVideoImageSize(ration);
        } else {
            //兼容服务端没有传宽高的情况
            float w = DensityUtil.getScreenWidth();
            float h = DensityUtil.getScreenHeight();
            if (w == 0 || h == 0) {
                return;
            }
            ration = h / w;
            imageView.setLengthWidthRatio(ration);
            mVideoWidth = (int) w;
            mVideoHeight = (int) h;
        }
        imageView.setFitWidth(DensityUtil.getScreenWidth());
    }

    public void updateActionButton() {
        if (adVineDetailView != null) {
            adVineDetailView.showActionBtn();
        }
    }

    public final void resetActionButtonBack() {
        if (adVineDetailView != null) {
            adVineDetailView.resetActionButtonBack();
        }
    }

    /**
     * The width is the screen width and the height is width × ratio; for example, 1080 × 1.5 gives
     * 1620. The ConstraintSet is applied only when itemView is a ConstraintLayout, but the float
     * view always receives the size.
     */
    public final void updateVideoImageSize(float ratio) {
        if (mVideoImage == null || itemView == null || mFloatView == null) return;
        float w = DensityUtil.getScreenWidth();
        float h = DensityUtil.getScreenHeight();
        if (w == 0 || h == 0) {
            return;
        }
        mVideoWidth = (int) w;
        mVideoHeight = (int) (w * ratio);
        if (itemView instanceof ConstraintLayout) {
            ConstraintLayout root = (ConstraintLayout) itemView;
            ConstraintSet set = new ConstraintSet();
            set.clone(root);
            set.constrainWidth(R.id.video_image, mVideoWidth);
            set.constrainHeight(R.id.video_image, mVideoHeight);
            set.applyTo(root);
            root.invalidate();
        }
        mFloatView.updateContainerLayout(mVideoWidth, mVideoHeight);
    }


}

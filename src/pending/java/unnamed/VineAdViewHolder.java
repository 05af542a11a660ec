/*
 * Shows a full-screen immersive ad with optional looping background music. Binding shows either
 * one auto-fit image or, when the card has several image URLs, a ViewPager carousel. The
 * carousel's last page repeats the first and AutoSwitchHandler advances it every 2000 ms while an
 * indicator tracks the page. Image and float-overlay sizes follow the screen width and the image's
 * height-to-width ratio, and imageHeight is reported with full-screen clicks. onAttach creates and
 * prepares a MediaPlayer. pause and resume act on it through playState, and pausedWhilePreparing
 * covers a pause before preparation ends. onDetach stops the carousel, resets the state and
 * releases the player.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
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
import com.wellatro.news.image.YdAutoFitWidthImageView;
import com.wellatro.news.ui.content.video.vine.holder.AdVineDetailView;
import com.wellatro.news.ui.content.video.vine.view.VineSwipeLeftDetectView;
import com.wellatro.news.ui.widgets.IndicatorView;
import com.wellatro.vine.view.VineFloatView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.DensityUtil;

/**
 * 全屏滑动视频广告
 */
public class VineAdViewHolder extends ImmersiveAdViewHolder<AdvertisementCard> implements View.OnClickListener, Reloadable, ViewPager.OnPageChangeListener {
    /**
     * -1 means no player is ready. pause and resume pause or start the player only on statePlaying
     * and statePaused.
     */
    public int playState = -1; // 当前播放音乐状态
    /**
     * Instance constants compared against playState; -1 lies outside both.
     */
    public final int statePlaying = 0;
    public final int statePaused = 1;
    public final ViewPager viewPager;
    public YdAutoFitWidthImageView imageView;
    public VineFloatView floatView;
    public VineSwipeLeftDetectView swipeDetectView;
    public AdVineDetailView detailView;
    public final IndicatorView indicatorView;
    public final PagerImageAdapter pagerAdapter;
    public MediaPlayer mediaPlayer;
    public final AutoSwitchHandler handler;
    /**
     * Set when the carousel timer starts and cleared by stopAutoSwitch. While it is true, a rebind
     * of a multi-image card takes the single-image branch.
     */
    public boolean switchScheduled;
    /**
     * Count of the card's own URLs, not the padded page count; it is the modulus for indicator and
     * auto-advance positions.
     */
    public int imageCount;
    /**
     * Written by updateLayout, or by bindImage when the card has no size; both are 0 until then.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Records a pause() that arrives while the player is still preparing, so onPrepared leaves it
     * paused.
     */
    private boolean pausedWhilePreparing;

    public VineAdViewHolder(@NonNull View itemView) {
        super(itemView);
        viewPager = itemView.findViewById(R.id.imageViewPager);
        floatView = itemView.findViewById(R.id.vFloatView);
        detailView = new AdVineDetailView(itemView.getContext());
        floatView.addView(detailView);
        imageView = itemView.findViewById(R.id.imageView);
        swipeDetectView = itemView.findViewById(R.id.pagerImageSwipeView);

        // playerController is inherited. Tagging it on itemView makes it retrievable from the view
        // under R.id.immersive_ad_controller_tag.
        playerController = new ThirdAdController();
        playerController.addExtraParam("view_type", "full_screen_immersive");
        itemView.setTag(R.id.immersive_ad_controller_tag, playerController);

        imageView.setOnClickListener(this);
        // When the image view recomputes its fitted size, the new height-to-width ratio is applied
        // through updateLayout.
        imageView.setOnFitWidthChangeListener(new FitWidthListener(this));
        imageView.setOnTouchListener(this);
        itemView.setOnTouchListener(this);
        //以下为ViewPager轮播相关设置
        viewPager.addOnPageChangeListener(this);
        pagerAdapter = new PagerImageAdapter(itemView.getContext());
        viewPager.setAdapter(pagerAdapter);
        indicatorView = findViewById(R.id.indicatorView);
        indicatorView.setVisibility(View.VISIBLE);
        indicatorView.setShape(2);
        indicatorView.setSize(DensityUtil.dp2px(40.0F), 10);
        indicatorView.setColors(getResources().getColor(R.color.ad_white70), getResources().getColor(R.color.ad_white30));
        // Created last; the handler gets the holder back as the second argument of onMessage.
        handler = new AutoSwitchHandler(this);
    }

    @Override
    public void bindData(AdvertisementCard card) {
        // A null card is ignored and the previous binding stays.
        if (card == null) {
            return;
        }
        this.card = card;
        // true makes bindImage load the image URL, not just resize.
        bindData(true);
        if (detailView != null) {
            detailView.bindData(card);
        }
        refreshPlayer();
    }

    public void bindData(boolean refresh) {
        if (card == null) {
            return;
        }
        // Example: three URLs with no timer running build a four-page carousel; one URL goes to
        // the single-image branch.
        if (card.image_urls.length > 1 && !switchScheduled) {
            imageView.setVisibility(View.GONE);
            //先缓存原有数组
            String[] oldImages = card.image_urls;
            imageCount = oldImages.length;
            //复制一份进行轮播
            String[] images = new String[imageCount + 1];
            //轮播图最后一张添加数组的首元素
            images[imageCount] = oldImages[0];
            // arraycopy fills indexes 0 to imageCount-1 and leaves the last slot already set, so
            // [a, b, c] becomes [a, b, c, a].
            System.arraycopy(oldImages, 0, images, 0, imageCount);
            pagerAdapter.setImages(images);
            // Reset to the first page without animation, so a rebind always starts the carousel
            // from the start.
            viewPager.setCurrentItem(0, false);
            indicatorView.setRoundRect(imageCount, DensityUtil.dp2px(3.0F), DensityUtil.dp2px(12.0F), DensityUtil.dp2px(38.0F));

            scheduleAutoSwitch();
        } else {
            // The swipe-left listener is registered only in the single-image branch.
            swipeDetectView.setOnSwipeLeftListener(this);
            imageView.setVisibility(View.VISIBLE);
            bindImage(imageView, refresh, card.getImageUrl());
        }
    }

    @Override
    public void reload() {
        // Reloading reports the same full-screen click as tapping the image.
        reportFullScreenClick(card, getScreenWidth(), getImageHeight());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The modulo maps the repeated last page back to the first dot: with imageCount 3, page 3
        // selects dot 0.
        indicatorView.setCurrentIndex(position % imageCount);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public static class AutoSwitchHandler extends WeakReferenceHandler<VineAdViewHolder> {
        public AutoSwitchHandler(VineAdViewHolder reference) {
            super(reference);
        }
        @Override
        public void onMessage(Message msg, @NonNull VineAdViewHolder viewHolder) {
            switch (msg.what) {
                // Message 1 advances one page and posts itself again, so the loop runs until
                // message 2 removes the pending one.
                case 1:
                    // A single-image card leaves imageCount at 0, and the loop ends without
                    // re-posting.
                    if (getImageCount(viewHolder) > 0) {
                        //轮播回到第一张时关闭切换动画
                        int nextPosition = (getViewPager(viewHolder).getCurrentItem() + 1) % getImageCount(viewHolder);
                        getViewPager(viewHolder).setCurrentItem(nextPosition, nextPosition != 0);
                        sendEmptyMessageDelayed(1, 2000L);
                    }
                    break;
                case 2:
                    // Drops pending advance messages; the fall-through into default does nothing.
                    removeMessages(1);
                default:
            }

        }
    }

    public final void scheduleAutoSwitch() {
        // Needs a bound card. Each call posts another delayed advance message without removing
        // pending ones.
        if (card != null && handler != null) {
            switchScheduled = true;
            handler.sendEmptyMessageDelayed(1, 2000L);
        }
    }

    public static class FitWidthListener implements YdAutoFitWidthImageView.OnFitWidthChangeListener {
        public VineAdViewHolder host;

        public FitWidthListener(VineAdViewHolder host) {
            this.host = host;
        }

        @Override
        public void onFitWidthChanged(int resizeWidth, int resizeHeight) {
            // Height over width, e.g. a 1080 by 1920 fit gives a ratio of about 1.78.
            updateRatio(host, (float)resizeHeight / (float)resizeWidth);
        }
    }

    public static void updateRatio(VineAdViewHolder holder, float ratio) {
        holder.updateLayout(ratio);
    }

    /**
     * Returns the value so the anonymous prepared listener can set the state in one call.
     */
    public static int setPlayState(VineAdViewHolder holder, int playState) {
        holder.playState = playState;
        return playState;
    }

    // 按高宽比调整图片和浮层的尺寸
    public final void updateLayout(float ratio) {
        if (imageView != null && this.itemView != null && floatView != null) {
            float screenWidth = DensityUtil.getScreenWidth();
            float screenHeight = DensityUtil.getScreenHeight();
            // A zero screen dimension leaves sizes and layout untouched.
            if (screenWidth != 0 && screenHeight != 0) {
                imageWidth = (int) screenWidth;
                // Width always equals the screen width, and height is scaled by the ratio: with a
                // 1080 px screen and ratio 1.5, the image becomes 1080 by 1620.
                imageHeight = (int) (ratio * screenWidth);
                View itemView = this.itemView;
                // Constraints are changed only when the item root is a ConstraintLayout; the float
                // overlay is resized in either case.
                if (itemView instanceof ConstraintLayout) {
                    ConstraintLayout layout = (ConstraintLayout) itemView;
                    ConstraintSet set = new ConstraintSet();
                    set.clone(layout);
                    set.constrainWidth(R.id.imageView, imageWidth);
                    set.constrainHeight(R.id.imageView, imageHeight);
                    set.applyTo(layout);
                    layout.invalidate();
                }
                floatView.setContentSize(imageWidth, imageHeight);
            }
        }
    }

    // 加载图片并按高宽比调整尺寸
    public final void bindImage(YdAutoFitWidthImageView imageView, boolean refresh, String image) {
        // With refresh false only sizing runs, with no new image request.
        if (refresh) {
            imageView.withImageUrl(image).withAutoFit(true).withImageSize(0).build();
        }
        // This is also reached once per carousel page through loadImage, so every page recomputes
        // the same layout from the card's size.
        if (card.width > 0 && card.height > 0) {
            float ratio = (float) card.height / (float) card.width;
            imageView.setLengthWidthRatio(ratio);
            //取图片与屏幕高宽比中的较大者
            updateLayout(Math.max(ratio, DensityUtil.getScreenHeight() * 1f / DensityUtil.getScreenWidth()));
        } else {
            // Without card dimensions the screen's aspect is used, and the fields are set directly
            // instead of through updateLayout.
            float screenWidth = DensityUtil.getScreenWidth();
            float screenHeight = DensityUtil.getScreenHeight();
            if (screenWidth == 0 || screenHeight == 0) {
                return;
            }
            imageView.setLengthWidthRatio(screenHeight / screenWidth);
            imageWidth = (int) screenWidth;
            imageHeight = (int) screenHeight;
        }
        imageView.setFitWidth(DensityUtil.getScreenWidth());
    }

    public void resume() {
        // Clearing the flag while preparing lets onPrepared start the player after a pause and
        // resume in that order.
        if (playState == -1) {
            pausedWhilePreparing = false;
        }
        // Only a paused player is restarted; a player in -1 or playing state is left alone.
        if (mediaPlayer != null && playState == statePaused) {
            playState = statePlaying;
            mediaPlayer.start();
        }
    }

    public void pause() {
        // With a player but no ready state, the pause is remembered for onPrepared instead of
        // calling pause on the player.
        if (mediaPlayer != null && playState == -1) {
            pausedWhilePreparing = true;
        }
        if (mediaPlayer != null && playState == statePlaying) {
            playState = statePaused;
            mediaPlayer.pause();
        }
    }

    public final void pauseDetailView() {
        if (detailView != null) {
            detailView.pause();
        }
    }

    public final void playBackgroundMusic() {
        try {
            // Only cards with a non-empty bgMusic URL get a player, and each call builds a new
            // one.
            if (card != null && !TextUtils.isEmpty(card.bgMusic)) {
                pausedWhilePreparing = false;
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(itemView.getContext(), Uri.parse(card.bgMusic));
                // Preparation is asynchronous. start happens only in onPrepared, and playState
                // stays at its current value until then.
                mediaPlayer.prepareAsync();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setLooping(true);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // A pause() during preparation leaves the player paused until resume().
                        if (pausedWhilePreparing) {
                            setPlayState(VineAdViewHolder.this, statePaused);
                            return;
                        }
                        setPlayState(VineAdViewHolder.this, statePlaying);
                        mediaPlayer.start();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class so it can load images through the outer holder. It builds every page view once
     * in setImages, and getItemPosition's POSITION_NONE makes the pager drop and re-instantiate
     * pages after each notifyDataSetChanged.
     */
    public class PagerImageAdapter extends PagerAdapter {
        public WeakReference<Context> contextRef;
        public List<ImageView> imageViews;

        public PagerImageAdapter(Context context) {
            contextRef = new WeakReference<>(context);
        }

        public void setImages(String[] images) {
            imageViews = new ArrayList<>();
            for (int i = 0; i < images.length; i++) {
                // Pages are skipped once the context is gone, so the page count can fall below
                // images.length.
                if (contextRef.get() != null) {
                    YdAutoFitWidthImageView imageView = new YdAutoFitWidthImageView(contextRef.get());
                    loadImage(VineAdViewHolder.this, imageView, true, images[i]);
                    imageViews.add(imageView);
                }
            }

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // 0 before setImages has built a list, or when it is empty.
            return imageViews != null && imageViews.size() >= 1 ? imageViews.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is its view itself.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // An already attached view is returned without being added twice.
            if (imageViews.get(position).getParent() == null) {
                container.addView(imageViews.get(position), 0);
            }
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Removing the view lets instantiateItem add it back later, since its parent is then
            // null.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    public void stopDetail() {
        if (detailView != null) {
            detailView.stop();
        }
    }

    public static int getImageCount(VineAdViewHolder holder) {
        return holder.imageCount;
    }

    public static ViewPager getViewPager(VineAdViewHolder holder) {
        return holder.viewPager;
    }

    public void stopAutoSwitch() {
        // Clearing the flag lets the next multi-image bind rebuild the carousel. Message 2 is
        // queued, not handled at once.
        switchScheduled = false;
        if (handler != null) {
            handler.sendEmptyMessage(2);
        }
    }

    public static void loadImage(VineAdViewHolder holder, YdAutoFitWidthImageView autoFitWidthImageView, boolean refresh, String imageUrl) {
        holder.bindImage(autoFitWidthImageView, refresh, imageUrl);
    }

    @Override
    public void onAttach() {
        // The detail view is paused before background music begins.
        pauseDetailView();
        playBackgroundMusic();
    }

    @Override
    public void onDetach() {
        stopAutoSwitch();
        pauseDetailView();
        // Setting -1 before release stops resume and pause from calling start or pause on the
        // player.
        playState = -1;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the single-image view reports clicks; carousel pages have no click listener here.
        if (v.getId() == R.id.imageView) {
            reportFullScreenClick(card, getScreenWidth(), getImageHeight());
        }
    }

    public int getScreenWidth() {
        return DensityUtil.getScreenWidth();
    }

    public int getImageHeight() {
        // Last height computed by updateLayout or bindImage, 0 before any layout.
        return imageHeight;
    }
}

/*
 * Binds a VideoLiveCard into a vertical-video list item. bind fills the title, city, theme,
 * hot-event, open-app and collection views, then calls onBottomVisible, which sizes the video area
 * from the card's picture aspect ratio and picks the cover image. updateVideoSize works out a
 * video box from the item's own size and applies it to the ConstraintLayout, the float view and
 * the spacer, then records the float view's resting top and bottom after layout. onScrollOffset
 * reads those recorded positions to push the video up with a bottom margin, or to shrink it, as a
 * bottom sheet covers it, and resetVideoLayout puts it back. One onClick switch reports user
 * actions and passes play, fullscreen and collection requests to the action listener, while speed
 * and fullscreen state come from the shared VideoManager singleton.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.ThemeVineInfo;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.video.VideoManager;
import com.wellatro.vine.view.VineFloatView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;

/**
 * Every child view that can be clicked uses this holder as its listener, so all taps arrive in
 * onClick and are told apart by view id.
 */
public class VineVideoHolder extends VineHolder<VideoLiveCard> implements View.OnClickListener {

    public final VineFloatView vineFloatView;
    public final YdNetworkImageView videoImage;
    public final TextView titleText2;
    public final TextView cityText;
    public final TextView themeText;
    public final TextView openAppButton;
    public TextView hotEventText;
    public final View collectionContainer;
    public final TextView collectionCountText;
    public final View collectionEntry;
    public final TextView collectionTitleText;
    public final TextView collectionHeaderText;
    public final TextView collectionSubtitleText;
    public final TextView watermarkText;
    public final ImageView collectionCountIcon;
    public final ImageView fullscreenButton;
    public final TextView autoPlayCountdownText;
    public final LinearLayout speedPanel;
    public final TextView speedText;
    public final LottieAnimationView animationView;
    public final ImageView playPauseIcon;
    public final Space space;

    /**
     * Set by bind and read by nearly every method below; stays null until the first non-null bind,
     * and a null bind leaves the previous card in place.
     */
    public VideoLiveCard card;
    /**
     * Last applied video box size in pixels, kept so updateVideoSize can skip a relayout when
     * nothing changed; in fullscreen the width is stored as -1, the match-parent value.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Decides whether the open-app button may show; resetPlayState clears it.
     */
    public boolean sdkAppVisible = false;
    /**
     * Resting Y of the float view, recorded after layout in updateVideoSize; onScrollOffset uses
     * twice this value as the largest bottom margin it will set.
     */
    public float primevalVideoViewTop;

    private float getPrimevalVideoViewTop() {
        return primevalVideoViewTop;
    }

    /**
     * Stores the value and returns it as well, so a caller can use it in the same expression.
     */
    private float setPrimevalVideoViewTop(float primevalVideoViewTop) {
        this.primevalVideoViewTop = primevalVideoViewTop;
        return primevalVideoViewTop;
    }

    /**
     * Resting bottom edge (Y plus height) of the float view, recorded with primevalVideoViewTop;
     * onScrollOffset measures the sheet's overlap from it.
     */
    public float primevalVideoViewBottomY;

    private float getPrimevalVideoViewBottomY() {
        return primevalVideoViewBottomY;
    }

    private float setPrimevalVideoViewBottomY(float primevalVideoViewBottomY) {
        this.primevalVideoViewBottomY = primevalVideoViewBottomY;
        return primevalVideoViewBottomY;
    }

    public final YdNetworkImageView videoCover2;
    public final ImageView overlayImage;
    public final String tag = "VineVideoHolder";

    public View titleDivider;
    public View overlayView;

    public VineVideoHolder(View itemView) {
        super(itemView);
        // bottomBar, assigned among these lookups, is an inherited field that resetVideoLayout and
        // onScrollOffset show and hide.
        vineFloatView = itemView.findViewById(R.id.video_container);
        space = itemView.findViewById(R.id.pseudo_scroll_bottom);
        titleText2 = itemView.findViewById(R.id.vine_title_text2);
        cityText = itemView.findViewById(R.id.vine_city_text);
        themeText = itemView.findViewById(R.id.vine_theme_text);
        openAppButton = itemView.findViewById(R.id.vine_open_app_button);
        videoImage = itemView.findViewById(R.id.video_image);
        videoCover2 = itemView.findViewById(R.id.video_cover2);
        overlayImage = itemView.findViewById(R.id.overlay);
        playPauseIcon = itemView.findViewById(R.id.playPauseIcon);
        fullscreenButton = itemView.findViewById(R.id.video_fullscreen_button);
        hotEventText = itemView.findViewById(R.id.hot_text);

        collectionContainer = itemView.findViewById(R.id.videoList);
        collectionTitleText = itemView.findViewById(R.id.collection_name);
        collectionCountIcon = itemView.findViewById(R.id.collection_count_icon);
        collectionCountText = itemView.findViewById(R.id.collection_count_text);
        collectionEntry = itemView.findViewById(R.id.videoBgLayout);
        collectionHeaderText = itemView.findViewById(R.id.videoText);
        collectionSubtitleText = itemView.findViewById(R.id.videoSubText);
        autoPlayCountdownText = itemView.findViewById(R.id.auto_play_countdown);
        speedPanel = itemView.findViewById(R.id.ll_video_speed);
        speedText = itemView.findViewById(R.id.tv_video_speed);
        animationView = itemView.findViewById(R.id.sound_lotti);
        titleDivider = itemView.findViewById(R.id.divider_view);
        bottomBar = itemView.findViewById(R.id.vine_bottom_bar);
        overlayView = itemView.findViewById(R.id.overlayView);
        watermarkText = itemView.findViewById(R.id.watermark);

        // Registering only these views means onClick receives taps from them; any case in onClick
        // with no listener here relies on registration elsewhere.
        videoImage.setOnClickListener(this);
        openAppButton.setOnClickListener(this);
        themeText.setOnClickListener(this);
        hotEventText.setOnClickListener(this);
        titleDivider.setOnClickListener(this);
        collectionEntry.setOnClickListener(this);
        itemView.findViewById(R.id.videoList).setOnClickListener(this);
    }

    /**
     * True whenever the presenter's source is anything other than 6; it picks page id 140 or 6005
     * for reports and decides whether the collection entry opens a new screen or shows a panel in
     * place.
     */
    public final boolean isNotFromSource6() {
        return presenter.getSource() != 6;
    }

    @Override
    public VideoLiveCard getCard() {
        return card;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * 是否是卡片横版视频
     */
    public final boolean isLandscapeNormalVideo(Card card) {
        if (card instanceof VideoLiveCard && TextUtils.equals(card.videoType, "normal")) {
            // Height over width of the cover picture; for example 720 / 1280 = 0.5625 is below 1
            // and counts as landscape, while 1920 / 1080 = 1.78 does not. A zero picWidth yields
            // Infinity or NaN, and neither is below 1, so the result is false.
            float whRatio = 1f * ((VideoLiveCard) card).picHeight / ((VideoLiveCard) card).picWidth;
            if (whRatio < 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets the comment controller act on the theme first, then sends a report whose Reboot flag is
     * true only when the presenter's source is 1.
     */
    public final void onThemeClick(VideoLiveCard card) {
        commentController.handleThemeClick(card);
        boolean isShortVideo = presenter.getSource() == 1;
        new UserActionReporter.Builder(300)
                .setPage(140)
                .setChannelFromId(card.channelFromId)
                .setChannelId(card.channelId)
                .addParam("Method", "CLICK_THEME")
                .addBooleanParam("Reboot", isShortVideo)
                .send();
    }

    /**
     * Toggles only between 2.0x and 1.5x: forward moves 2.0 to 1.5, backward moves 1.5 to 2.0, and
     * any other current speed is left alone. Nothing happens while the speed panel is hidden, and
     * the phone vibrates only when the speed actually changes.
     */
    public void toggleSpeed(boolean forward) {
        if (speedPanel.getVisibility() == View.GONE) {
            return;
        }
        if (forward && VideoManager.getInstance().getPlaySpeed() == 2.0f) {
            speedText.setText("1.5X");
            VideoManager.getInstance().setPlaySpeed(1.5f);
            vibrate();
        } else if (!forward && VideoManager.getInstance().getPlaySpeed() == 1.5) {
            speedText.setText("2.0X");
            VideoManager.getInstance().setPlaySpeed(2.0f);
            vibrate();
        }
    }

    @Override
    public void bind(VideoLiveCard card) {
        // The parent bind runs before the null check, so a null card still reaches the base class
        // but leaves this holder's views and card unchanged.
        super.bind(card);
        if (card == null) return;
        this.card = card;
        // Sizes the video area and sets the cover image for the new card before the text views are
        // filled.
        onBottomVisible(true);
        // Clears sdkAppVisible, so the updateOpenAppButton call that follows hides the open-app
        // button after every bind.
        resetPlayState();
        updateOpenAppButton();

        updateCityText();
        updateThemeText();
        updateHotEventText();

        if (this.card.isVideoCollection()) {
            // When the collection has no title but has documents, the header and subtitle are
            // filled from the first document instead. With no title and no documents, the else
            // branch runs with an empty title.
            if (TextUtils.isEmpty(this.card.getVideoCollectionTitle())
                    && this.card.videoCollectionDocs != null
                    && this.card.videoCollectionDocs.size() > 0) {
                collectionHeaderText.setText(itemView.getContext().getString(R.string.videoBgText, this.card.videoCollectionDocs.get(0).getTitle()));
                collectionSubtitleText.setText(itemView.getContext().getString(R.string.videoBgText1, this.card.videoCollectionDocs.get(0).getCVcDocIds() + ""));

            } else {
                collectionHeaderText.setText(itemView.getContext().getString(R.string.videoBgText, this.card.getVideoCollectionTitle()));
                collectionSubtitleText.setText(itemView.getContext().getString(R.string.videoBgText1, this.card.getVideoCollectionCount() + ""));
            }

            watermarkText.setText(this.card.getVcWatermark());
            collectionEntry.setVisibility(View.VISIBLE);
            // Logs the collection entry being shown, on page 140 or 6005 according to
            // isNotFromSource6.
            reportCardEvent(2501, isNotFromSource6() ? 140 : 6005);

        } else {
            collectionEntry.setVisibility(View.GONE);
        }

        // A non-negative embedded position marks the card as part of a collection, which shows the
        // collection row; a negative one hides it.
        if (this.card.getEmbeddedVideoCollectionPos() >= 0) {
            SpannableStringBuilder builder;
            if (this.card.cardLabel != null && !TextUtils.isEmpty(this.card.cardLabel.text)) {
                builder = new SpannableStringBuilder();
                // Label colors are parsed from the label's own strings, with the given resources
                // passed as fallbacks; 9 dp and 3 dp are converted to pixels before going to the
                // span.
                int labelBgColor = ColorUtils4.parseColorOrDefault(this.card.cardLabel.bgColor, R.color.transparent);
                int labelTextColor = ColorUtils4.parseColorOrDefault(this.card.cardLabel.textColor, com.bytedance.sdk.openadsdk.R.color.white);
                RoundBackgroundSpan span = new RoundBackgroundSpan(labelBgColor, labelTextColor, DensityUtil.dp2px(9f), DensityUtil.dp2px(3f));
                // SPAN_EXCLUSIVE_EXCLUSIVE limits the rounded background to the label text, so the
                // space and collection title appended after it stay plain.
                builder.append(this.card.cardLabel.text, span, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
                builder.append(this.card.getVideoCollectionTitle());
                collectionTitleText.setText(builder);
            }
            else {
                collectionTitleText.setText(this.card.getVideoCollectionTitle());
            }

            // Builds the count as a number followed by a fixed suffix, for example 12 becomes "12"
            // plus the suffix; the count icon is hidden in favour of this text.
            collectionCountText.setText(this.card.getVideoCollectionCount() + "个视频");
            collectionCountIcon.setVisibility(View.GONE);
            collectionCountText.setVisibility(View.VISIBLE);

            collectionContainer.setVisibility(View.VISIBLE);
        } else {
            collectionContainer.setVisibility(View.GONE);
        }
        // In fullscreen the gradient is hidden and the video image stops taking clicks, so taps on
        // it no longer reach the play/pause case in onClick.
        if (VideoManager.getInstance().isFullScreen()) {
            findViewById(R.id.fullscren_gradient).setVisibility(View.GONE);
            videoImage.setClickable(false);
        } else {
            findViewById(R.id.fullscren_gradient).setVisibility(View.VISIBLE);
            videoImage.setClickable(true);
        }
        updateLandscapeViews();
    }

    /**
     * Does nothing while the speed is already 2.0 and the panel is hidden. Otherwise showing the
     * panel sets 2.0x and its label, and hiding it puts the speed back to 1.0x.
     */
    public void setSpeedVisibility(int visibility) {
        if (VideoManager.getInstance().getPlaySpeed() == 2.0f && speedPanel.getVisibility() == View.GONE) {
            return;
        }
        speedPanel.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            animationView.t();
            speedText.setText("2.0X");
            VideoManager.getInstance().setPlaySpeed(2.0f);
        } else {
            animationView.i();
            VideoManager.getInstance().setPlaySpeed(1f);
        }
    }

    /**
     * Fullscreen overrides the requested visibility and keeps the button hidden.
     */
    public void setFullscreenButtonVisibility(int visibility) {
        if (VideoManager.getInstance().isFullScreen()) {
            fullscreenButton.setVisibility(View.GONE);
        } else {
            fullscreenButton.setVisibility(visibility);
        }
    }

    /**
     * The second title and the divider, whose click switches fullscreen, show only for landscape
     * normal videos.
     */
    public final void updateLandscapeViews() {
        if (isLandscapeNormalVideo(card)) {
            titleText2.setVisibility(View.VISIBLE);
            titleDivider.setVisibility(View.VISIBLE);
        } else {
            titleText2.setVisibility(View.GONE);
            titleDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Applies whatever visibility is passed, not only GONE, 200 ms later. The equality check runs
     * at call time, so two opposite requests made within 200 ms are both queued and run in order.
     */
    public void setVideoImageGone(int visibility) {
        if (videoImage.getVisibility() != visibility) {
            LogUtils.d(tag, "setVideoImageGone = " + visibility);
            videoImage.postDelayed(() -> setVideoImageVisibility(visibility), 200L);
        }
    }

    private void setVideoImageVisibility(int visibility) {
        videoImage.setVisibility(visibility);
    }

    public void setWatermarkVisibility(int visibility) {
        // With no watermark text the view keeps its current visibility.
        if (TextUtils.isEmpty(watermarkText.getText())) return;
        if (watermarkText.getVisibility() != visibility) {
            watermarkText.setVisibility(visibility);
        }
    }

    public final void updateThemeText() {
        ThemeVineInfo themeVineInfo = card.getSingleThemeVineInfo();
        // The theme label needs both a name and a fromid, which onThemeClick's handler may depend
        // on; a missing one hides it.
        boolean visible = themeVineInfo != null && !TextUtils.isEmpty(themeVineInfo.name) && !TextUtils.isEmpty(themeVineInfo.fromid);

        if (visible) {
            themeText.setVisibility(View.VISIBLE);
            themeText.setText(themeVineInfo.name);
        } else {
            themeText.setVisibility(View.GONE);
        }
    }

    public final void updateCityText() {
        if (card.getCityInfo() == null || (TextUtils.isEmpty(card.getCityInfo().city) && TextUtils.isEmpty(card.getCityInfo().name))) {
            cityText.setVisibility(View.GONE);
        } else {
            cityText.setVisibility(View.VISIBLE);
            // Joins city and name with a space and trims, so city "A" with an empty name gives "A"
            // rather than "A ".
            String locationStr = (card.getCityInfo().city + " " + card.getCityInfo().name).trim();
            cityText.setText(locationStr);
        }
    }

    public final void updateOpenAppButton() {
        openAppButton.setVisibility(sdkAppVisible ? View.VISIBLE : View.GONE);
        if (!sdkAppVisible) {
            return;
        }

        String buttonText = "";
        // Button text comes from four provider keys matched without regard to case; any other
        // provider leaves the text empty, and the button is hidden below.
        if ("kuaishou".equalsIgnoreCase(card.mSdkProvider)) {
            buttonText = "打开快手APP";
        } else if ("immomo".equalsIgnoreCase(card.mSdkProvider)) {
            buttonText = "打开陌陌APP";
        } else if ("meipai".equalsIgnoreCase(card.mSdkProvider)) {
            buttonText = "打开美拍APP";
        } else if ("zuiyou".equalsIgnoreCase(card.mSdkProvider)) {
            buttonText = "打开最右APP";
        }

        if (TextUtils.isEmpty(buttonText)) {
            openAppButton.setVisibility(View.GONE);
        } else {
            openAppButton.setText(buttonText);
        }
    }

    public final void updateHotEventText() {
        // Only source 5 shows the hot-event text, and it also overwrites the card's channelId with
        // the hot event's doc id, so later reports built from this card, such as the theme click,
        // carry that id.
        if (presenter.getSource() == 5 ) {
            hotEventText.setVisibility(View.VISIBLE);
            hotEventText.setText(card.getHotEventInfo().title);
            card.channelId = card.getHotEventInfo().docId;
        } else {
            hotEventText.setVisibility(View.GONE);
        }
    }

    /**
     * Clears sdkAppVisible for the bound card, so the open-app button starts hidden; without a
     * bound card nothing changes.
     */
    public final void resetPlayState() {
        if (card == null) {
            return;
        }
        sdkAppVisible = false;
        if (sdkAppVisible) {
            presenter.generateReportBuilder(card, 219)
                    .addParam("from", card.mSdkProvider)
                    .send();
        }
    }

    /**
     * Takes the video's height-to-width ratio and returns early when any needed view is missing.
     */
    public final void updateVideoSize(float ratio) {
        if (videoImage == null || itemView == null || vineFloatView == null)
            return;

        // 全屏时宽取长边、高取短边，否则宽取短边、高取长边
        boolean isFullScreen = VideoManager.getInstance().isFullScreen();
        float screenWidth;
        float screenHeight;
        if (isFullScreen) {
            screenWidth = Math.max(itemView.getWidth(), itemView.getHeight());
            screenHeight = Math.min(itemView.getWidth(), itemView.getHeight());
        } else {
            screenWidth = Math.min(itemView.getWidth(), itemView.getHeight());
            screenHeight = Math.max(itemView.getWidth(), itemView.getHeight());
        }

        float width = screenWidth;
        float height = screenHeight;
        LogUtils.d(tag, "Screenwidth = " + screenWidth + ",Screenheight = " + screenHeight + ",itemView.getHeight() = " + itemView.getHeight() + ",itemView.getWidth() = " + itemView.getWidth());
        // Before the item is laid out its size is zero, and no box is computed until it has one.
        if (screenWidth == 0f || screenHeight == 0f || itemView.getHeight() == 0 || itemView.getWidth() == 0) {
            return;
        }

        float screenRatio = 1f * itemView.getHeight() / itemView.getWidth();
        LogUtils.d(tag, "ratio = " + ratio + " ,screenRatio = " + screenRatio);
        // Normal case: a ratio of 0.5625 on a 1080-wide item gives a height of 607.5, which
        // becomes 607 when stored, and the width stays at the full 1080.
        float scaledHeight = ratio * screenWidth;

        // Fullscreen uses width -1, the match-parent value, with the short side as height. Videos
        // taller than 1.77 but less tall than the item fill the item's height, and their width is
        // height / ratio.
        if (isFullScreen) {
            width = -1;
        } else if (ratio > 1.77 && ratio < screenRatio) {
            height = itemView.getHeight();
            width = height / ratio;
        } else {
            height = scaledHeight;
        }

        LogUtils.d(tag, "width = " + width + ",height = " + height);
        // A zero ratio, from a picHeight of 0, ends up here and leaves the layout untouched.
        if (height == 0 || width == 0) return;

        // Skipping an unchanged size avoids a relayout and keeps the recorded resting positions.
        if ((int) height == videoHeight && (int) width == videoWidth) {
            return;
        }

        videoWidth = (int) width;
        videoHeight = (int) height;
        LogUtils.d(tag, "mVideoWidth = " + videoWidth + ",mVideoHeight = " + videoHeight);

        // The ConstraintSet is applied only when the item is a ConstraintLayout, but the spacer
        // and float view layout params are cast to ConstraintLayout.LayoutParams either way, so
        // both views must sit in a ConstraintLayout.
        if (itemView instanceof ConstraintLayout) {
            ConstraintLayout layout = (ConstraintLayout) itemView;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(layout);
            constraintSet.constrainWidth(R.id.video_image, videoWidth);
            constraintSet.constrainHeight(R.id.video_image, videoHeight);
            constraintSet.applyTo(layout);
            layout.invalidate();
        }
        vineFloatView.setVideoSize(videoWidth, videoHeight);
        ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) space.getLayoutParams();
        params3.width = videoWidth;
        params3.height = videoHeight;
        space.setLayoutParams(params3);
        // Clears any scroll margin and scale before the resting positions are measured, so the
        // recorded values describe the unscrolled layout.
        resetVideoLayout((ConstraintLayout.LayoutParams) vineFloatView.getLayoutParams());
        // Y and height are only correct after the next layout pass, so the resting top and bottom
        // are read in a posted runnable.
        vineFloatView.post(new Runnable() {
            @Override
            public void run() {
                setPrimevalVideoViewTop(vineFloatView.getY());
                setPrimevalVideoViewBottomY(vineFloatView.getY() + vineFloatView.getHeight());
                LogUtils.d(tag, "updateVideoImageSize 获取  ,primevalVideoViewBottomY = " + getPrimevalVideoViewBottomY() + " ,primevaVideoViewTop = " + getPrimevalVideoViewTop());
            }
        });
    }

    /**
     * Puts the item back in its resting state: title row and bottom bar as for a fresh bind, no
     * bottom margin, scale 1 and pivot at the top-left.
     */
    public final void resetVideoLayout(ConstraintLayout.LayoutParams params) {
        updateLandscapeViews();
        resetBottomBarState();
        // 缩略图可见
        videoCover2.setVisibility(View.VISIBLE);
        overlayImage.setVisibility(View.VISIBLE);
        params.bottomMargin = 0;
        vineFloatView.setLayoutParams(params);
        vineFloatView.setScaleX(1f);
        vineFloatView.setScaleY(1f);
        vineFloatView.setPivotX(0);
        vineFloatView.setPivotY(0);
    }

    /**
     * A 50 ms pulse used as feedback for speed changes; any exception from the vibrator service,
     * such as a SecurityException when the vibrate permission is missing, is logged instead of
     * thrown.
     */
    public final void vibrate() {
        if (itemView.getContext() != null) {
            try {
                Vibrator vibrator = (Vibrator) itemView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(50);
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    public final void openHotEventWeb() {
        // Builds a throwaway Card holding the hot event's doc id and title, so the web screen has
        // card data besides the event url.
        Card card = new Card();
        card.cType = "hot_tracking";
        card.id = this.card.getHotEventInfo().docId;
        card.title = this.card.getHotEventInfo().title;
        // 不需要点赞分享评论等操作
        card.newsFeedBackFobidden = true;

        HipuWebViewActivity.launch(
                new HipuWebViewActivity.IntentBuilder(itemView.getContext()).setUrl(this.card.getHotEventInfo().url)
                        .setTitle("热点事件")
                        .setCard2(card).self()
        );
        // The report is sent after the launch call with fixed page and object types, whatever the
        // hot event is.
        new UserActionReporter.Builder(2502)
                .setPage(140)
                .setObjType(143)
                .send();
    }

    /**
     * Sends an action report tied to the bound card's doc, impression, channel and sub-type, with
     * a fixed object type; a card must be bound before calling it.
     */
    public final void reportCardEvent(int actionId, int pageId) {
        new UserActionReporter.Builder(actionId)
                .setPage(pageId)
                .setObjType(6517)
                .setDocId(card.id)
                .setImpId(card.impId)
                .setChannelFromId(card.channelFromId)
                .setCardSubType(card.cardSubType)
                .send();
    }

    public void updateAutoPlayCountdown(long time) {
        LogUtils.d("vine", "time = " + time);
        // Shown only for 1 to 3 seconds inclusive: 3 gives "3" followed by the fixed message,
        // while 0 or 4 hides the text. The visibility checks avoid setting a state the view
        // already has.
        if (time <= 3 && time > 0) {
            if (autoPlayCountdownText.getVisibility() == View.GONE) {
                autoPlayCountdownText.setVisibility(View.VISIBLE);
            }
            autoPlayCountdownText.setText(time + "秒后为你自动播放下一集");
        } else {
            if (autoPlayCountdownText.getVisibility() == View.VISIBLE) {
                autoPlayCountdownText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The parent handles the click first, then this switch acts on the view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.video_image:
                actionListener.onPlayPauseClick();
                break;
            case R.id.video_click_area:
                reportVideoClick(itemData, getVideoWidth(), getVideoHeight());
                break;
            case R.id.vine_open_app_button:
                commentController.handleOpenAppClick(card);
                if ("kuaishou".equalsIgnoreCase(card.mSdkProvider)) {
                    // For the first provider key, whether its package is installed decides the
                    // action source, OpenApp or DownLoad; other providers get a plain report.
                    boolean exist = AppUtils.isAppInstalled("com.smile.gifmaker");
                    //点击打开快手的埋点
                    presenter.generateReportBuilder(card, 601)
                            .addParam("from", "kuaishou")
                            .setActionSource(exist ? "OpenApp" : "DownLoad")
                            .send();
                } else {
                    //点击打开其他APP的埋点
                    presenter.generateReportBuilder(card, 601)
                            .addParam("from", card.mSdkProvider)
                            .send();
                }
                // Sent for every provider after the provider-specific 601 report.
                presenter.generateReportBuilder(card, 220)
                        .addParam("from", card.mSdkProvider)
                        .send();
                break;
            case R.id.vine_theme_text:
                onThemeClick(card);
                break;
            case R.id.divider_view:
                actionListener.switchFullScreen();
                break;

            case R.id.hot_text:
                openHotEventWeb();
                break;

            case R.id.videoBgLayout: {
                // Repeated quick taps are ignored by the fast-click check.
                if (!TimeUtil.isFastClickDefault()) {
                    // Outside source 6 a new vine screen is opened for the collection with request
                    // code 100, so the result returns to the calling activity; in source 6 the
                    // collection is shown in place.
                    if (isNotFromSource6()) {
                        reportCardEvent(2502, 140);
                        new VineIntentBuilder(itemView.getContext(), 7)
                                .setDocId(card.id)
                                .setImpId(card.impId)
                                .setVideoCollectionId(card.getVideoCollectionId())
                                .setRefreshData(RefreshData.fromCard(card))
                                .setChannelFromId(card.channelFromId)
                                .build()
                                .startForResult(itemView.getContext(), 100);
                    } else {
                        reportCardEvent(2502, 6005);

                        // When checkCommentBlocked returns true the panel is not shown, although
                        // the click report above has already gone out.
                        if (checkCommentBlocked()) {
                            break;
                        }
                        actionListener.showVideoCollection();
                    }
                }
                break;
            }

            case R.id.videoList: {
                // Needs an embedded collection position as well as a slow enough tap; the report
                // is sent only after the panel is requested.
                if (!TimeUtil.isFastClickDefault() && card.getEmbeddedVideoCollectionPos() >= 0) {
                    if (checkCommentBlocked()) {
                        break;
                    }
                    actionListener.showVideoCollection();

                    new UserActionReporter.Builder(801)
                            .setPage(87)
                            .setActionSource("collection_list")
                            .setEventId("YD_O_1698143631404")
                            .send();
                }
                break;
            }
        }
    }

    /**
     * slideOffset is compared directly with the float view's Y values, so it works as the Y limit
     * of the space left above the sheet. The first call hides the title row and bottom bar, and
     * hides the covers once the float view's top is at 0.
     */
    @Override
    public void onScrollOffset(int newState, float slideOffset) {
        if (titleText2.getVisibility() != View.GONE) {
            titleText2.setVisibility(View.GONE);
            titleDivider.setVisibility(View.GONE);
        }

        if (videoCover2.getVisibility() != View.GONE || overlayImage.getVisibility() != View.GONE) {
            if (vineFloatView.getTop() == 0) {
                videoCover2.setVisibility(View.GONE);
                overlayImage.setVisibility(View.GONE);
            }
        }

        if (bottomBar.getVisibility() != View.GONE) {
            bottomBar.setVisibility(View.GONE);
        }

        LogUtils.d(tag, "startScaleAnimator 使用 freeSpaceHeight = " + slideOffset + " ,primevalVideoViewBottomY = " + getPrimevalVideoViewBottomY() + " ,primevaVideoViewTop = " + getPrimevalVideoViewTop() + " ,mcardId = " + card.docid);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vineFloatView.getLayoutParams();
        float width = vineFloatView.getWidth();

        // Expanded and overlapping: margin = 2 * |offset - restBottom|, capped at 2 * restTop. For
        // example restTop 200, restBottom 800, offset 500 gives 600, capped to 400.
        if (newState == BottomSheetBehavior.STATE_EXPANDED && getPrimevalVideoViewBottomY() > slideOffset) {
            float margin = Math.abs(slideOffset - getPrimevalVideoViewBottomY()) * 2;
            params.bottomMargin = Math.round(margin > getPrimevalVideoViewTop() * 2 ? getPrimevalVideoViewTop() * 2 : margin);
            vineFloatView.setLayoutParams(params);
            float videoViewBottomY = vineFloatView.getY() + vineFloatView.getHeight();
            LogUtils.d(tag, "STATE_EXPANDED videoViewBottomY = " + videoViewBottomY + ",freeSpaceHeight = " + slideOffset);
            if (videoViewBottomY > slideOffset) {
                float pivotX = width / 2;
                // The formula reduces to slideOffset / height; for example an offset of 500 on a
                // 600-high view gives 0.833. An offset above the height gives more than 1, and no
                // scaling is done.
                float scale = 1f - (vineFloatView.getHeight() - slideOffset) / vineFloatView.getHeight();
                if (scale > 1) {
                    return;
                }
                LogUtils.d(tag, "STATE_EXPANDED 有重叠进行等比例缩放 scale = " + scale);
                vineFloatView.setScaleX(scale);
                vineFloatView.setScaleY(scale);
                // The pivot sits at the top centre, so the view shrinks toward its top edge and
                // stays horizontally centred.
                vineFloatView.setPivotX(pivotX);
                vineFloatView.setPivotY(0);
            }
            return;
        }

        // A hidden sheet restores the resting layout through resetVideoLayout.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            LogUtils.d(tag, "STATE_HIDDEN");
            resetVideoLayout(params);
            return;
        }

        float videoViewTop = vineFloatView.getY();
        float videoViewBottomY = vineFloatView.getY() + vineFloatView.getHeight();
        LogUtils.d(tag, "startScaleAnimator freeSpaceHeight = " + slideOffset + " ,primevalVideoViewBottomY = " + getPrimevalVideoViewBottomY() + " ,videoViewBottomY = " + videoViewBottomY + " ,primevaVideoViewTop = " + getPrimevalVideoViewTop() + " ,videoViewTop = " + videoViewTop + " ,bottomMargin = " + params.bottomMargin);

        // No overlap: any scale is undone, then the margin shrinks as the sheet moves away. With a
        // current margin of 400 and restBottom 800, an offset of 700 gives 200, while 1200 gives
        // 800, which is more than 400, so the margin becomes 0.
        if (slideOffset >= videoViewBottomY) {
            //===================== 没出现相交 ==============================
            LogUtils.d(tag, "------------------ 没重叠 ------------------");
            if (vineFloatView.getScaleY() != 1) {
                vineFloatView.setScaleX(1);
                vineFloatView.setScaleY(1);
                vineFloatView.setPivotX(0);
                vineFloatView.setPivotY(0);
                LogUtils.d(tag, "startScaleAnimator scale , scale = " + 1);
            }
            if (getPrimevalVideoViewTop() <= 0 || params.bottomMargin == 0) {
                return;
            }
            float margin = Math.abs(slideOffset - getPrimevalVideoViewBottomY()) * 2;
            params.bottomMargin = Math.round(margin > params.bottomMargin ? 0 : margin);
            vineFloatView.setLayoutParams(params);
            LogUtils.d(tag, "startScaleAnimator move , bottomMargin = " + params.bottomMargin);

        } else {
            LogUtils.d(tag, "------------------ 有重叠 ------------------");
            // Scaling is used when the view cannot move, either because its resting top is not
            // above 0 or because the margin has reached its 2 * restTop cap; otherwise the view is
            // moved by a capped margin first.
            if (getPrimevalVideoViewTop() <= 0 || params.bottomMargin / 2f == getPrimevalVideoViewTop()) {
                float pivotX = width / 2;
                float scale = 1f - (vineFloatView.getHeight() - slideOffset) / vineFloatView.getHeight();
                if (scale > 1) {
                    return;
                }
                vineFloatView.setScaleX(scale);
                vineFloatView.setScaleY(scale);
                vineFloatView.setPivotX(pivotX);
                vineFloatView.setPivotY(0);
                LogUtils.d(tag, "startScaleAnimator scale , scale = " + scale);

            } else {
                float margin = Math.abs(slideOffset - getPrimevalVideoViewBottomY()) * 2;
                params.bottomMargin = Math.round(margin > getPrimevalVideoViewTop() * 2 ? getPrimevalVideoViewTop() * 2 : margin);
                vineFloatView.setLayoutParams(params);
                LogUtils.d(tag, "startScaleAnimator move , bottomMargin = " + params.bottomMargin);
            }
        }
    }

    @Override
    public void onBottomVisible(boolean visible) {
        // The parent is told first; without a bound card nothing else happens.
        super.onBottomVisible(visible);
        if (card == null) return;

        // Passes height over width of the cover picture as the ratio for updateVideoSize.
        updateVideoSize(1f * card.picHeight / card.picWidth);

        if (visible) {
            // The first-frame image shows only when the flag is set and the list has an entry;
            // otherwise the video image is hidden.
            if (card.isShowVideoFirstFrames && card.videoFirstFramesUrls != null && !card.videoFirstFramesUrls.isEmpty()) {
                String url = card.videoFirstFramesUrls.get(0).image_id;
                videoImage.setImageUrl(url, 7, false);
                videoImage.setVisibility(View.VISIBLE);

            } else {
                videoImage.setVisibility(View.GONE);
                String url = card.mCoverPicture;
            }
            // Setting the flag here means a later visible call for this card uses the first frame
            // whenever the list has one.
            card.isShowVideoFirstFrames = true;
            // 缩略图不可见
            videoCover2.setVisibility(View.GONE);

            // Source 11 with a landscape normal video gets the overlay drawable and hides the
            // overlay view; every other case gets a transparent overlay with the overlay view
            // shown.
            if (presenter != null && presenter.getSource() == 11
                    && isLandscapeNormalVideo(card)) {
                overlayImage.setImageResource(R.drawable.boiling_point_overlay);
                overlayView.setVisibility(View.GONE);
            } else {
                overlayImage.setImageResource(R.color.transparent);
                overlayView.setVisibility(View.VISIBLE);
            }
        }
        LogUtils.d(tag, "mCard = " + card.docid);

        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) autoPlayCountdownText.getLayoutParams();
        if (VideoManager.getInstance().isFullScreen()) {
            // The countdown sits 45 dp from the top in fullscreen and 100 dp otherwise.
            params2.topMargin = DensityUtil.dp2px(45f);
        } else {
            params2.topMargin = DensityUtil.dp2px(100f);
        }
        autoPlayCountdownText.setLayoutParams(params2);
        // Hides the speed panel and resets the speed to 1.0x, unless the speed is already 2.0 with
        // the panel hidden, where setSpeedVisibility returns early.
        setSpeedVisibility(View.GONE);
    }

}

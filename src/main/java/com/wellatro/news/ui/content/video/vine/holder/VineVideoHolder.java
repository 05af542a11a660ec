/*
 * Binds a VideoLiveCard to one short-video page and keeps its views in step with the player held
 * by VideoManager. setData stores the card in mCard and then runs the update methods, which all
 * read that field. Those methods size the cover and player, fill the provider, theme, location,
 * topic and collection bars, and pick visibilities from the full-screen state and the presenter
 * source. updateVideoImageSize caches the computed pixel size and, after layout, the player's
 * original top and bottom; startScaleAnimator uses these as its baseline to shift and shrink the
 * player while a bottom sheet slides over it. onClick routes taps to view callbacks, navigation
 * and report builders, and the remaining methods drive the speed tip, countdown and watermark
 * overlays.
 */
package com.wellatro.news.ui.content.video.vine.holder;

import android.content.Context;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.RoundBackgroundSpan;
import com.wellatro.news.ui.newslist.data.ThemeVineInfo;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ScanAppUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.video.VideoManager;
import com.wellatro.vine.view.VineFloatView;

/**
 * Acts as the one click listener for the cover, provider, theme, topic, full-screen, playlet-bar
 * and related-collection views, and onClick dispatches on the view id.
 */
public class VineVideoHolder extends VineHolder<VideoLiveCard> implements View.OnClickListener {

    public final String TAG = "VineVideoHolder";
    public final VineFloatView mVideoView;
    public final YdNetworkImageView mVideoImage;
    public final YdNetworkImageView bgImageView;
    public final Space sapceFullVideo;
    public final ImageView mPLayButton;
    public final ImageView overlayImageView;
    public final TextView mtitleTop;
    public final TextView mOpenApp;
    public final TextView mOpenTheme;
    public final TextView mLocation;
    public TextView mVineZhuanTi;
    public final View videoLiveBottom;
    public final TextView collectionTitle;
    public final ImageView videoCollectionArrow;
    public final ImageView videoCollectionLeftIcon;
    public final TextView videoCollectionCount;
    public final View bottomPlaylet;
    public final TextView playletTitle;
    public final TextView videoPlayletCount;
    public final TextView autoSwitchTime;
    public final LinearLayout layoutMultiplePlay;
    public final TextView tvMultiple;
    public final LottieAnimationView laMultiple ;
    public View btnSwitchFullScreen;
    public View bottomShadow ;
    public final TextView watermark;

    /**
     * Read by updateOpenApp to decide whether the provider button shows, so updateShowOpenApp must
     * run first in setData.
     */
    public boolean mShowOpenApp = false;
    /**
     * Set only in setData after the null check; every update and click method dereferences it, so
     * none of them should run before a non-null card is bound.
     */
    public VideoLiveCard mCard;

    /**
     * Pixel size last applied by updateVideoImageSize, kept as ints so a call that yields the same
     * truncated size skips the relayout; also passed to doAction for the ad button.
     */
    public int mVideoWidth;
    public int mVideoHeight;

    /**
     * Player bottom and top in parent coordinates, captured in a posted runnable after the resize
     * has been laid out, and used as the unmoved baseline by startScaleAnimator.
     */
    public float primevalVideoViewBottomY;
    public float primevaVideoViewTop;

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    /**
     * Each lookup must find its view in the inflated layout, because the clickable views are
     * dereferenced at once when their listener is set.
     */
    public VineVideoHolder(View itemView) {
        super(itemView);
        mVideoView = itemView.findViewById(R.id.video_view);
        sapceFullVideo = itemView.findViewById(R.id.sapce_full_video);
        mVideoImage = itemView.findViewById(R.id.iv_image);
        bgImageView = itemView.findViewById(R.id.iv_imageBg);
        overlayImageView = itemView.findViewById(R.id.iv_overlay);
        mPLayButton = itemView.findViewById(R.id.iv_play);
        mtitleTop = itemView.findViewById(R.id.vine_title);
        mOpenApp = itemView.findViewById(R.id.open_app);
        mOpenTheme = itemView.findViewById(R.id.open_theme);
        mLocation = itemView.findViewById(R.id.vine_location);
        mVineZhuanTi = itemView.findViewById(R.id.vine_zhuanti);
        videoLiveBottom = itemView.findViewById(R.id.cl_related_video);
        collectionTitle = itemView.findViewById(R.id.tv_collection_title);
        videoCollectionArrow = itemView.findViewById(R.id.iv_collection_arrow);
        videoCollectionLeftIcon = itemView.findViewById(R.id.left_icon);
        videoCollectionCount = itemView.findViewById(R.id.tv_collection_cnt);
        bottomPlaylet = itemView.findViewById(R.id.fl_bottom_playlet_layout);
        playletTitle = itemView.findViewById(R.id.tv_play_title);
        videoPlayletCount = itemView.findViewById(R.id.tv_playlet_cnt);
        autoSwitchTime = itemView.findViewById(R.id.tv_auto_switch_time);
        layoutMultiplePlay = itemView.findViewById(R.id.layout_multiple_play);
        tvMultiple = itemView.findViewById(R.id.tv_multiple);
        laMultiple = itemView.findViewById(R.id.la_multiple);
        btnSwitchFullScreen = itemView.findViewById(R.id.btn_switch_full_screen);
        layoutBoilingPointDate = itemView.findViewById(R.id.layout_boiling_point_date);
        bottomShadow = itemView.findViewById(R.id.bottom_shadow);
        watermark =itemView.findViewById(R.id.watermark);

        // Every view registered here is handled in onClick; ids without a listener here never
        // reach it through this registration.
        mVideoImage.setOnClickListener(this);
        mOpenApp.setOnClickListener(this);
        mOpenTheme.setOnClickListener(this);
        mVineZhuanTi.setOnClickListener(this);
        btnSwitchFullScreen.setOnClickListener(this);
        bottomPlaylet.setOnClickListener(this);
        videoLiveBottom.setOnClickListener(this);
    }

    @Override
    public VideoLiveCard getCard() {
        return mCard;
    }

    @Override
    public void setData(VideoLiveCard data) {
        super.setData(data);
        if (data == null) {
            return;
        }
        mCard = data;
        updateImage(true);
        updateShowOpenApp();
        updateOpenApp();
        updataOpenTheme();
        updateLocation();
        updateOpenVineZhuanTi();

        // The playlet bar takes its title and count from the first collection doc only when the
        // card has no collection title and the doc list is non-empty; otherwise it uses the card's
        // own title and count.
        if (mCard.isVideoCollection()) {
            if (TextUtils.isEmpty(mCard.getVideoCollectionTitle())
                    && mCard.videoCollectionDocs != null && mCard.videoCollectionDocs.size() > 0) {
                playletTitle.setText(itemView.getContext().getString(R.string.collection_title_v2, mCard.videoCollectionDocs.get(0).getTitle()));
                String text = itemView.getContext().getString(R.string.collection_num_v2, mCard.videoCollectionDocs.get(0).getCVcDocIds() + "");
                videoPlayletCount.setText(text);
            }else {
                playletTitle.setText(itemView.getContext().getString(R.string.collection_title_v2, mCard.getVideoCollectionTitle()));
                String text = itemView.getContext().getString(R.string.collection_num_v2, mCard.getVideoCollectionCount() + "");
                videoPlayletCount.setText(text);
            }
            watermark.setText(mCard.getVcWatermark());

            bottomPlaylet.setVisibility(View.VISIBLE);
            // Records the bar impression with a page value that depends on whether tapping it will
            // navigate or open the in-page collection view.
            reportCollection(2501, canJumpVideoCollection() ? 140 : 6005);
        } else {
            bottomPlaylet.setVisibility(View.GONE);
        }

        // A non-negative embedded position turns on the related-collection bar; a negative one
        // hides it.
        if (mCard.getEmbeddedVideoCollectionPos() >= 0) {
            if (mCard.cardLabel != null && !TextUtils.isEmpty(mCard.cardLabel.text)) {
                // When a card label has text, it is drawn as a rounded badge in front of the
                // collection title, with the card's colours falling back to translucent black and
                // white, and a space separating badge and title.
                SpannableStringBuilder spannable = new SpannableStringBuilder();
                int bgColor = ColorUtil.getIntColor(mCard.cardLabel.bgColor, R.color.black_40_transparent);
                int textColor = ColorUtil.getIntColor(mCard.cardLabel.textColor, R.color.white);
                CharSequence labelText = mCard.cardLabel.text;
                RoundBackgroundSpan backgroundSpan = new RoundBackgroundSpan(bgColor, textColor, DensityUtil.dp2px(9
                ), DensityUtil.dp2px(3));
                spannable.append(labelText, backgroundSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.append(" ");
                spannable.append(mCard.getVideoCollectionTitle());
                collectionTitle.setText(spannable);
            } else {
                collectionTitle.setText(mCard.getVideoCollectionTitle());
            }
            videoCollectionCount.setText(mCard.getVideoCollectionCount() + "个视频");
            videoCollectionLeftIcon.setVisibility(View.GONE);
            videoCollectionCount.setVisibility(View.VISIBLE);
            videoLiveBottom.setVisibility(View.VISIBLE);
        } else {
            videoLiveBottom.setVisibility(View.GONE);
        }
        // In full-screen the collection mask is hidden and the cover stops taking clicks, so a tap
        // on it cannot toggle play and pause there.
        if (VideoManager.getInstance().isFullScreen()) {
            findViewById(R.id.cl_mask_collection_status).setVisibility(View.GONE);
            mVideoImage.setClickable(false);
        } else {
            findViewById(R.id.cl_mask_collection_status).setVisibility(View.VISIBLE);
            mVideoImage.setClickable(true);
        }
        // Runs last so the title and full-screen button follow the bound card's type and aspect
        // ratio.
        setTitleTopVisibility();
    }

    /**
     * Shows the title and full-screen button together only for cards that isCanFullScreen accepts;
     * otherwise both are hidden.
     */
    public final void setTitleTopVisibility() {

            if (isCanFullScreen(mCard)) {
                mtitleTop.setVisibility(View.VISIBLE);
                btnSwitchFullScreen.setVisibility(View.VISIBLE);
            }else {
                mtitleTop.setVisibility(View.GONE);
                btnSwitchFullScreen.setVisibility(View.GONE);
            }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_switch_full_screen:
                mView.switchFullScreen();
                break;
            case R.id.iv_image:
                mView.onPlayPauseClick();
                break;
            case R.id.cl_related_video:
                // The fast-click guard drops repeated taps; the collection view opens only when
                // the card has an embedded position and checkReviewStatus returns false.
                if (!TimeUtil.isFastClickDefault()) {

                    if (mCard.getEmbeddedVideoCollectionPos() >= 0 ) {
                        if (checkReviewStatus()) {
                            return;
                        }
                        mView.showVideoCollection();
                        new Report.Builder(801)
                                .page(87)
                                .actionId("collection_list")
                                .eventId("YD_O_1698143631404")
                                .submit();
                    }


                }
                break;
            case R.id.fl_bottom_playlet_layout:
                if (!TimeUtil.isFastClickDefault()) {
                    // When navigation is allowed, the collection page is opened for a result with
                    // request code 100, carrying the card id, impression id, collection id,
                    // refresh data and channel; otherwise the collection is shown in place, unless
                    // checkReviewStatus stops it.
                    if (canJumpVideoCollection()) {
                        //点击合集
                        reportCollection(2502, 140);
                        new VineNavigator(itemView.getContext(), 7)
                                .setPlayCardId(((Card) mCard).id)
                                .setPlayCardImpId(mCard.impId)
                                .setCollectionId(mCard.getVideoCollectionId())
                                .setRefreshData(RefreshData.fromCard(mCard))
                                .setChannelFromId(((Card) mCard).channelFromId)
                                .fromFeedFlow()
                                .navigateForResult(itemView.getContext(), 100);
                    } else {
                        reportCollection(2502, 6005);
                        if (checkReviewStatus()) {
                            return;
                        }
                        mView.showVideoCollection();
                    }

                }
                break;
            case R.id.open_theme:
                jumpThemePage(mCard);
                break;
            case R.id.open_app:
                // Launches the source app, then sends two reports; for one provider the first
                // report's action id depends on whether its package is installed.
                videoSourceActionHelper.launchVideoSource(mCard);
                if ("kuaishou".equalsIgnoreCase(mCard.mSdkProvider)) {
                    boolean kuaishouInstalled = ScanAppUtil.isPackageInstalled("com.smile.gifmaker");
                    mPresenter.generateReportBuilder(mCard, 601)
                            .extraParams("from", "kuaishou")
                            .actionId(kuaishouInstalled ? "OpenApp" : "DownLoad")
                            .submit();
                } else {
                    mPresenter.generateReportBuilder(mCard, 601).extraParams("from", mCard.mSdkProvider).submit();
                }
                mPresenter.generateReportBuilder(mCard, 220).extraParams("from", mCard.mSdkProvider).submit();
                break;
            case R.id.ad_action_button:
                doAction(mAdCard, getVideoWidth(), getVideoHeight());
                break;
            case R.id.vine_zhuanti:
                openVineZhuanTiPage();
            default:
                break;
        }
    }

    /**
     * Every collection report carries the same card value and the bound card's doc id, impression
     * id, channel and subtype; only the action and page vary.
     */
    public final void reportCollection(int actionMethod, int page) {
        new Report.Builder(actionMethod)
                .page(page)
                .card(6517).docId(((Card) mCard).id).impressionId(mCard.impId).channelFromId(((Card) mCard).channelFromId)
                .cardSubtype(((Card) mCard).cardSubType).submit();
    }

    /**
     * Resets the flag to false before checking it, so the report block below only runs if the flag
     * is true at that point.
     */
    public final void updateShowOpenApp() {
        if (mCard == null) {
            return;
        }
        mShowOpenApp = false;
        if (mShowOpenApp) {
            mPresenter.generateReportBuilder(mCard, 219)
                    .extraParams("from", mCard.mSdkProvider)
                    .submit();
        }
    }

    @Override
    public void updateImage(boolean newImage) {
        super.updateImage(newImage);
        if (mCard == null) {
            return;
        }
        // Height over width; for example 720 by 1280 gives 0.5625, which updateVideoImageSize
        // multiplies by the container width.
        float aspectRatio = (float) (mCard.picHeight) / mCard.picWidth;
        updateVideoImageSize(aspectRatio);
        if (newImage) {
            // The first-frame image is shown only when the card's flag is already set and at least
            // one frame URL exists; the flag is then set to true, so a later bind with newImage
            // shows the frame.
            if (mCard.isShowVideoFirstFrames && mCard.videoFirstFramesUrls != null && !mCard.videoFirstFramesUrls.isEmpty()) {
                String image_id = mCard.videoFirstFramesUrls.get(0).image_id;
                mVideoImage.setImageUrl(image_id, 7, false);
                mVideoImage.setVisibility(View.VISIBLE);
            } else {
                mVideoImage.setVisibility(View.GONE);
            }
            mCard.isShowVideoFirstFrames = true;
            bgImageView.setVisibility(View.GONE);
            // Pages whose presenter source is 11 get a dedicated overlay without the bottom shadow
            // for landscape cards; every other case uses a translucent overlay plus the shadow.
            if (mPresenter != null && mPresenter.getSource() == 11
                    && isCanFullScreen(mCard)) {
                overlayImageView.setImageResource(R.drawable.boiling_point_overlay);
                bottomShadow.setVisibility(View.GONE);
            } else {
                overlayImageView.setImageResource(R.color.black_40_transparent);
                bottomShadow.setVisibility(View.VISIBLE);
            }

        }
        LogUtils.d(TAG, "mCard = " + ((Card) mCard).docid);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) autoSwitchTime.getLayoutParams();
        // The countdown text sits 45 dp from the top in full-screen and 100 dp otherwise.
        if (VideoManager.getInstance().isFullScreen()) {
            layoutParams.topMargin = DensityUtil.dp2px(45);
        } else {
            layoutParams.topMargin = DensityUtil.dp2px(100);
        }
        autoSwitchTime.setLayoutParams(layoutParams);
        // Hides the speed tip on each bind; unless the player is already at 2x with the tip
        // hidden, this also puts the player back to 1x.
        setMultiplePlayTip(View.GONE);

    }

    /**
     * In full-screen the play button stays hidden whatever visibility is requested.
     */
    public void setPLayButton(int visibility) {
        if (VideoManager.getInstance().isFullScreen()) {
            mPLayButton.setVisibility(View.GONE);
        }else {
            mPLayButton.setVisibility(visibility);
        }
    }

    /**
     * Applies the change after 200 ms and only when it differs from the cover's current visibility
     * at the time of the call.
     */
    public void setVideoImageGone(final int visibility) {
        if (mVideoImage.getVisibility() != visibility) {
            LogUtils.d(TAG, "setVideoImageGone = " + visibility);
            mVideoImage.postDelayed(() -> mVideoImage.setVisibility(visibility), 200);
        }
    }

    /**
     * When the player is already at 2x and the tip is hidden, the call is ignored; otherwise
     * showing the tip starts the animation and sets 2x, and hiding it stops the animation and sets
     * 1x.
     */
    public void setMultiplePlayTip(int visibility) {
        if (VideoManager.getInstance().getSpeed() == 2f && layoutMultiplePlay.getVisibility() == View.GONE) {
            return;
        }
        layoutMultiplePlay.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            laMultiple.playAnimation();
            tvMultiple.setText("2.0X");
            VideoManager.getInstance().switchSpeed(2f);
        } else {
            laMultiple.cancelAnimation();
            VideoManager.getInstance().switchSpeed(1f);
        }
    }

    /**
     * Works only while the speed tip is visible; with isDown a 2x player drops to 1.5x, and
     * without it a 1.5x player goes back to 2x, each with a short vibration. Any other speed
     * leaves things unchanged.
     */
    public void multiplePlaySwitchSpeed(boolean isDown) {
        if (layoutMultiplePlay.getVisibility() == View.GONE) {
            return;
        }
        if (isDown && VideoManager.getInstance().getSpeed() == 2) {
            tvMultiple.setText("1.5X");
            VideoManager.getInstance().switchSpeed(1.5f);
            vibrator();
        } else if (!isDown && VideoManager.getInstance().getSpeed() == 1.5) {
            tvMultiple.setText("2.0X");
            VideoManager.getInstance().switchSpeed(2f);
            vibrator();
        }
    }

    /**
     * Vibrates for 50 ms when the context and the service are both available; any exception is
     * only logged.
     */
    public final void vibrator() {
        if (itemView.getContext() != null) {

            try {
                Vibrator vibrator = (Vibrator) itemView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(50L);
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }

        }

    }

    /**
     * Only a presenter source of 6 keeps the bar from navigating to the collection page.
     */
    public final boolean canJumpVideoCollection() {
        return mPresenter.getSource() != 6;
    }


    /**
     * The visibility is set from the flag first; when the flag is on but the provider matches none
     * of the known names, the label stays empty and the button is hidden again.
     */
    public final void updateOpenApp() {
        mOpenApp.setVisibility(mShowOpenApp ? View.VISIBLE : View.GONE);
        if (!mShowOpenApp) {
            return;
        }
        String openApp = "";
        if ("kuaishou".equalsIgnoreCase(mCard.mSdkProvider)) {
            openApp = "打开快手APP";
        } else if ("immomo".equalsIgnoreCase(mCard.mSdkProvider)) {
            openApp = "打开陌陌APP";
        } else if ("meipai".equalsIgnoreCase(mCard.mSdkProvider)) {
            openApp = "打开美拍APP";
        } else if ("zuiyou".equalsIgnoreCase(mCard.mSdkProvider)) {
            openApp = "打开最右APP";
        }
        if (TextUtils.isEmpty(openApp)) {
            mOpenApp.setVisibility(View.GONE);
        } else {
            mOpenApp.setText(openApp);
        }
    }

    /**
     * The theme button appears only when the card has theme info with both a non-empty name and a
     * non-empty fromid.
     */
    public final void updataOpenTheme() {
        ThemeVineInfo vineThemeInfo = mCard.getSingleThemeVineInfo();
        boolean openTheme = vineThemeInfo != null && !TextUtils.isEmpty(vineThemeInfo.name) && !TextUtils.isEmpty(vineThemeInfo.fromid);
        if (openTheme) {
            mOpenTheme.setVisibility(View.VISIBLE);
            mOpenTheme.setText(vineThemeInfo.name);
        } else {
            mOpenTheme.setVisibility(View.GONE);
        }
    }

    public final void updateLocation() {
        // Shown when either the city or the name is non-empty; the two are joined by a space and
        // trimmed, so a city with an empty name shows just the city.
        if (mCard.getCityInfo() != null && (!TextUtils.isEmpty(mCard.getCityInfo().city) || !TextUtils.isEmpty(mCard.getCityInfo().name))) {
            mLocation.setVisibility(View.VISIBLE);
            String text = (mCard.getCityInfo().city + " " + mCard.getCityInfo().name).trim();
            mLocation.setText(text);
        } else {

            mLocation.setVisibility(View.GONE);
        }
    }

    // 适配图片大小和比例
    public final void updateVideoImageSize(float ratio) {
        if (mVideoImage == null || this.itemView == null || mVideoView == null) {
            return;
        }
        float width;
        float height;

        float Screenwidth;
        float Screenheight;

        // The container's long and short sides are swapped by mode: in full-screen the long side
        // is the width, otherwise the short side is.
        boolean fullScreen = VideoManager.getInstance().isFullScreen();
        if (fullScreen) {
            Screenwidth = Math.max(this.itemView.getWidth(), this.itemView.getHeight());
            Screenheight = Math.min(this.itemView.getWidth(), this.itemView.getHeight());
        } else {
            Screenwidth = Math.min(this.itemView.getWidth(), this.itemView.getHeight());
            Screenheight = Math.max(this.itemView.getWidth(), this.itemView.getHeight());
        }

        LogUtils.d(TAG, "Screenwidth = " + Screenwidth + ",Screenheight = " + Screenheight + ",itemView.getHeight() = " + this.itemView.getHeight() + ",itemView.getWidth() = " + this.itemView.getWidth());
        if (Screenwidth == 0 || Screenheight == 0 || this.itemView.getHeight() == 0 || this.itemView.getWidth() == 0) {
            return;
        }

        // By default the width fills the container and the height follows the ratio; for example a
        // 1080 by 2340 portrait container with ratio 0.5625 gives 1080 by 607.5.
        float width1 = Screenwidth;
        float height1 = width1 * ratio;
        float screenRatio = (float) this.itemView.getHeight() / this.itemView.getWidth();
        LogUtils.d(TAG, "ratio = " + ratio + " ,screenRatio = " + screenRatio);
        // 全屏时为手机像素宽高
        if (fullScreen) {
            // 横屏适配
            width1 = -1;
            height1 = Screenheight;
        } else {
            // 超长竖图且比容器矮时，高度撑满容器，宽度按比例计算
            if (ratio > 1.77 && ratio < screenRatio) {
                height1 = this.itemView.getHeight();
                width1 = height1 / ratio;
            }

        }

        LogUtils.d(TAG, "width = " + width1 + ",height = " + height1);
        // Applies only non-zero sizes that differ from the cached ints after truncation, so
        // repeated calls with the same result do no layout work and keep the old baseline.
        if (height1 != 0 && width1 != 0 && (((int) height1 != mVideoHeight) || ((int) width1 != mVideoWidth))) {
            width = width1;
            height = height1;
            mVideoWidth = (int) (width);
            mVideoHeight = (int) (height);

            LogUtils.d(TAG, "mVideoWidth = " + mVideoWidth + ",mVideoHeight = " + mVideoHeight);
            // The cover is resized through a ConstraintSet on the root, while the player container
            // and the spacer get the same size directly.
            if (this.itemView instanceof ConstraintLayout) {
                ConstraintLayout rootView = (ConstraintLayout) this.itemView;
                ConstraintSet set = new ConstraintSet();
                set.clone(rootView);
                set.constrainWidth(R.id.iv_image, mVideoWidth);
                set.constrainHeight(R.id.iv_image, mVideoHeight);
                set.applyTo(rootView);
                rootView.invalidate();
            }

            mVideoView.updateContainerLayout(mVideoWidth, mVideoHeight);
            ConstraintLayout.LayoutParams sapceLayoutParams = (ConstraintLayout.LayoutParams) sapceFullVideo.getLayoutParams();
            sapceLayoutParams.width = mVideoWidth;
            sapceLayoutParams.height = mVideoHeight;
            sapceFullVideo.setLayoutParams(sapceLayoutParams);
            updateVideoScale((ConstraintLayout.LayoutParams) mVideoView.getLayoutParams());
            // Posted so the player's top and bottom are read after the new size has been laid out;
            // startScaleAnimator depends on these baselines.
            mVideoView.post(new Runnable() {
                @Override
                public void run() {
                    primevaVideoViewTop = mVideoView.getY();
                    primevalVideoViewBottomY = mVideoView.getY() + mVideoView.getHeight();
                    LogUtils.d(TAG, "updateVideoImageSize 获取  ,primevalVideoViewBottomY = " + primevalVideoViewBottomY + " ,primevaVideoViewTop = " + primevaVideoViewTop);
                }
            });


        }

    }

    /**
     * Restores the resting layout: title and date visibility, background and overlay shown, bottom
     * margin cleared, scale 1 and pivot at the top-left.
     */
    public final void updateVideoScale(ConstraintLayout.LayoutParams sapceLayoutParams) {
        setTitleTopVisibility();
        setBoilingPointDateVisibility();
        bgImageView.setVisibility(View.VISIBLE);
        overlayImageView.setVisibility(View.VISIBLE);
        sapceLayoutParams.bottomMargin = 0;
        this.mVideoView.setLayoutParams(sapceLayoutParams);
        this.mVideoView.setScaleX(1f);
        this.mVideoView.setScaleY(1f);
        this.mVideoView.setPivotX(0);
        this.mVideoView.setPivotY(0);
    }

    @Override
    public void startScaleAnimator(int state, float freeSpaceHeight) {
        //处理滑动过程中的UI 状态
        if (mtitleTop.getVisibility() != View.GONE) {
            mtitleTop.setVisibility(View.GONE);
            btnSwitchFullScreen.setVisibility(View.GONE);
        }
        if (bgImageView.getVisibility() != View.GONE || overlayImageView.getVisibility() != View.GONE) {
            if (this.mVideoView.getTop() == 0) {
                bgImageView.setVisibility(View.GONE);
                overlayImageView.setVisibility(View.GONE);
            }
        }
        if (layoutBoilingPointDate.getVisibility() != View.GONE) {
            layoutBoilingPointDate.setVisibility(View.GONE);
        }
        LogUtils.d(TAG, "startScaleAnimator 使用 freeSpaceHeight = " + freeSpaceHeight + " ,primevalVideoViewBottomY = " + primevalVideoViewBottomY + " ,primevaVideoViewTop = " + primevaVideoViewTop + " ,mcardId = " + ((Card) mCard).docid);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.mVideoView.getLayoutParams();
        float videoViewWidth = mVideoView.getWidth();
        float scaleXY;

        // 3：弹框完全展开
        if (state == 3 && primevalVideoViewBottomY > freeSpaceHeight) {
            float moveH = Math.abs(freeSpaceHeight - primevalVideoViewBottomY) * 2;
            float maxDis = primevaVideoViewTop * 2;
            layoutParams.bottomMargin = Math.round(moveH > maxDis ? maxDis : moveH);
            this.mVideoView.setLayoutParams(layoutParams);

            //重新获取视频当前底部Y坐标
            float videoViewBottomY = mVideoView.getY() + mVideoView.getHeight();
            LogUtils.d(TAG, "STATE_EXPANDED videoViewBottomY = " + videoViewBottomY + ",freeSpaceHeight = " + freeSpaceHeight);
            //有重叠时，再等比缩放
            if (videoViewBottomY > freeSpaceHeight) {
                float offset = videoViewWidth / 2;
                scaleXY = 1.0f - ((mVideoView.getHeight() - freeSpaceHeight) / (float) mVideoView.getHeight());
                if (scaleXY > 1) {
                    return;
                }
                LogUtils.d(TAG, "STATE_EXPANDED 有重叠进行等比例缩放 scale = " + scaleXY);
                this.mVideoView.setScaleX(scaleXY);
                this.mVideoView.setScaleY(scaleXY);
                this.mVideoView.setPivotX(offset);
                this.mVideoView.setPivotY(0);
            }

            return;
        }

        // 5：弹框隐藏
        if (state == 5) {
            //说明此时接近关闭弹框界面.直接粗暴还原所以动画进行视频UI初始化
            LogUtils.d(TAG, "STATE_HIDDEN");
            // Restores the resting layout at once instead of moving or scaling step by step.
            updateVideoScale(layoutParams);
            return;
        }

        float videoViewTop = mVideoView.getY();
        float videoViewBottomY = mVideoView.getY() + mVideoView.getHeight();
        LogUtils.d(TAG, "startScaleAnimator freeSpaceHeight = " + freeSpaceHeight + " ,primevalVideoViewBottomY = " + primevalVideoViewBottomY + " ,videoViewBottomY = " + videoViewBottomY + " ,primevaVideoViewTop = " + primevaVideoViewTop + " ,videoViewTop = " + videoViewTop + " ,bottomMargin = " + layoutParams.bottomMargin);
        // With no overlap the scale returns to 1; a non-zero margin then shrinks to twice the
        // baseline overlap, or to 0 once that exceeds the current margin, for example margin 600
        // with 400 gives 400 and with 700 gives 0.
        if (freeSpaceHeight >= videoViewBottomY) {
            LogUtils.d(TAG, "------------------ 没重叠 ------------------");

            //滑动时不缩放
            if (mVideoView.getScaleY() != 1) {
                this.mVideoView.setScaleX(1f);
                this.mVideoView.setScaleY(1f);
                this.mVideoView.setPivotX(0);
                this.mVideoView.setPivotY(0);
                LogUtils.d(TAG, "startScaleAnimator scale , scale = 1");
            }
            if (primevaVideoViewTop > 0 && layoutParams.bottomMargin != 0) {
                float moveH = Math.abs(freeSpaceHeight - primevalVideoViewBottomY) * 2;
                int value = Math.round(moveH > layoutParams.bottomMargin ? 0 : moveH);
                layoutParams.bottomMargin = Math.round(moveH > layoutParams.bottomMargin ? 0 : moveH);
                this.mVideoView.setLayoutParams(layoutParams);
                LogUtils.d(TAG, "startScaleAnimator move , bottomMargin = " + value);
            }

        } else {
            LogUtils.d(TAG, "------------------ 有重叠 ------------------");
            // While overlapping, the player first moves up until the margin reaches twice the
            // baseline top; once it is at that cap, or the baseline top is 0, it scales down
            // instead.
            if (primevaVideoViewTop > 0 && layoutParams.bottomMargin / 2f != primevaVideoViewTop) {
                float moveH = Math.abs(freeSpaceHeight - primevalVideoViewBottomY) * 2;
                int value = Math.round(moveH > primevaVideoViewTop * 2 ? primevaVideoViewTop * 2 : moveH);
                layoutParams.bottomMargin = Math.round(moveH > primevaVideoViewTop * 2 ? primevaVideoViewTop * 2 : moveH);
                this.mVideoView.setLayoutParams(layoutParams);
                LogUtils.d(TAG, "startScaleAnimator move , bottomMargin = " + value);

            } else {
                float offset = videoViewWidth / 2;
                scaleXY = 1.0f - ((mVideoView.getHeight() - freeSpaceHeight) / (float) mVideoView.getHeight());
                if (scaleXY > 1) {
                    return;
                }
                this.mVideoView.setScaleX(scaleXY);
                this.mVideoView.setScaleY(scaleXY);
                this.mVideoView.setPivotX(offset);
                this.mVideoView.setPivotY(0);
                LogUtils.d(TAG, "startScaleAnimator scale , scale = " + scaleXY);
            }
        }
    }

    /**
     * Accepts only VideoLiveCard instances with video type "normal" and height below width, for
     * example 720 over 1280; a 1920 over 1080 picture is rejected.
     */
    public final boolean isCanFullScreen(Card card) {
        if (!(card instanceof VideoLiveCard) || !TextUtils.equals(card.videoType, "normal")) {
            return false;
        }
        if ((float) (((VideoLiveCard) card).picHeight) / ((VideoLiveCard) card).picWidth < 1) {
            return true;
        }
        return false;
    }

    /**
     * Opens the theme page through the source helper and reports the click, marking whether the
     * presenter source is 1.
     */
    public final void jumpThemePage(VideoLiveCard card) {
        videoSourceActionHelper.launchKuaishouThemePage(card);
        boolean reboot = mPresenter.getSource() == 1;
        new Report.Builder(300)
                .page(140)
                .channelFromId(card.channelFromId)
                .channelId(card.channelId).
                extraParams("Method", "CLICK_THEME").extraParams("Reboot", reboot).submit();
    }

    /**
     * On presenter source 5 the topic bar shows the hot event title and overwrites the card's
     * channelId with the event doc id, which later reports such as jumpThemePage then carry.
     */
    public final void updateOpenVineZhuanTi() {
        if (mPresenter.getSource() == 5) {
            mVineZhuanTi.setVisibility(View.VISIBLE);
            mVineZhuanTi.setText(mCard.getHotEventInfo().title);
            mCard.channelId = mCard.getHotEventInfo().docId;
        } else {
            mVineZhuanTi.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a throwaway card typed as hot tracking with the event's id and title and feedback
     * turned off, then opens the event URL in the web view page under a fixed title.
     */
    public final void openVineZhuanTiPage() {
        Card tmpCard = new Card();
        tmpCard.cType = "hot_tracking";
        tmpCard.id = mCard.getHotEventInfo().docId;
        tmpCard.title = mCard.getHotEventInfo().title;
        tmpCard.newsFeedBackFobidden = true;//热点不需要不喜欢
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(itemView.getContext())
                .url(mCard.getHotEventInfo().url).title("热点事件").card(tmpCard).build());
        new Report.Builder(2502)
                .page(140)
                .card(143)
                .submit();
    }

    /**
     * The countdown shows only for 1 to 3 seconds, for example 2 shows the text and 0 or 4 hides
     * it; the visibility checks avoid redundant updates.
     */
    public void setAutoSwitchTimeVisibility(long time) {
        LogUtils.d("vine", "time = " + time);
        if (time > 3 || time <= 0) {
            if (autoSwitchTime.getVisibility() == View.VISIBLE) {
                autoSwitchTime.setVisibility(View.GONE);
            }
        } else {
            if (autoSwitchTime.getVisibility() == View.GONE) {
                autoSwitchTime.setVisibility(View.VISIBLE);
            }
            autoSwitchTime.setText(time + "秒后为你自动播放下一集");
        }
    }

    /**
     * Does nothing while the watermark is empty, and setData fills it only for collection cards.
     */
    public void setWatermarkVisibility(int visibility) {
        if (TextUtils.isEmpty(watermark.getText())) {
            return;
        }
        if (watermark.getVisibility() != visibility) {
            watermark.setVisibility(visibility);
        }
    }
}

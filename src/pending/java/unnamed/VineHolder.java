/*
 * Binds one content card into a feed item that carries the author avatar and name, a follow
 * button, thumb-up, favorite, comment and share buttons, an audio play button and an optional ad
 * slot. bindData stores the card in mCard, refreshes every counter and view from it, and then
 * either binds the card's ad or clears the slot. Templates 153 and 155 fill the holder's own ad
 * layout. Template 154 asks the Tencent SDK for an express view; that view comes back through
 * onADLoaded, is rendered or preloaded, and is attached in onRenderSuccess. Two static collections
 * are shared by every holder: the requested-token list and the loaded-view cache. onAttach and
 * onDetach must be paired, because they register and unregister the EventBus subscriber and the
 * player pause observer.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.IThumpUpHelper;
import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.wellatro.ad.VineItemAdType;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentExpressLoadListener;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.ProfileAuthInfoActivity;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.praise.FloatPraiseView;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.WeMediaInfoBean;
import com.wellatro.news.ui.profile.data.ProfileVideoLiveCard;
import com.wellatro.customwidgets.textview.ExpandableTextView;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.player.bean.base.BaseMusicItem;
import com.wellatro.video.VideoManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.report.card.CardReporter;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;

public abstract class VineHolder<T extends ContentCard> extends ImmersiveAdViewHolder<T> implements View.OnClickListener, IThumpUpHelper<ContentCard>, CardReporter.ReportContext, NativeExpressAD.NativeExpressADListener {
    // Tencent tokens already requested, so each ad is loaded only once
    public static ArrayList<String> loadedTencentTokens = new ArrayList<>();
    /**
     * Loaded express ad views keyed by AdvertisementCard id and shared by all holders. A holder
     * that binds an already loaded ad takes the cached view, even when that view still sits in
     * another holder's frame.
     */
    public static HashMap<String, NativeExpressADView> adViewsById = new HashMap<>();

    /**
     * Opens the author profile or the we-media page; its page id is set to 140 on every bind.
     */
    public final CardActionHandler2 cardActionHandler;
    public final TextView commentCountText;
    public final NetworkGuardedPresenter guardedPresenter;
    public final TextView likeCountText;
    public final ImageView likeIcon;
    public final TextView upCountText;
    public final String logTag = "VineHolder";
    public final ImageView upIcon;
    public final YdRoundedImageView avatarImage;
    public final YdRoundedImageView mediaAvatarImage;
    public final YdNetworkImageView videoCover;
    public final TextView sourceNameText;
    public final View verifiedBadge;
    public final ExpandableTextView contentText;
    public final TextView titleText;
    public final TextView followButton;
    public final ImageView audioPlayButton;
    public final FloatPraiseView praiseView;
    /**
     * Keeps the audio button in step with the shared player, but only while the current track is
     * this card (matched by docid or actionParamsDocid). Tracks of other cards leave the button
     * untouched.
     */
    public Observer<Boolean> pauseObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean paused) {
            BaseMusicItem currentMusic = PlayerManager.INSTANCE.getCurrentMusic();
            if (currentMusic != null &&
                    (currentMusic.getMusicId().equals(((Card) mCard).docid) || currentMusic.getMusicId().equals(mCard.actionParamsDocid))) {
                LogUtils.d("audioplay", "vine pauseObserver " + paused);
                // A playing track shows the start icon with tag "AudioPlayStatePlaying". onClick
                // reads this tag to decide whether a tap plays or stops.
                if (!paused) {
                    audioPlayButton.setImageResource(R.drawable.icon_newsdetail_listen_start);
                    audioPlayButton.setTag("AudioPlayStatePlaying");
                } else {
                    audioPlayButton.setImageResource(R.drawable.icon_newsdetail_listen_stop);
                    audioPlayButton.setTag("AudioPlayStatePause");
                }
            }
        }
    };
    /**
     * The ad views below belong to the holder's own layout. bindAd and clearAdData toggle them
     * between the container used by templates 153/155 and the frame used by template 154.
     */
    public View adContainer;
    public YdNetworkImageView adImage;
    public TextView adTitleText;
    public TextView adSourceText;
    public AdDownloadProgressButton adDownloadButton;
    public View adClickArea;
    public FrameLayout adFrame;
    public TextView adActionText;
    /**
     * Created lazily by initFadeOutAnimation, and only when the presenter source is 11. Until then
     * startBottomAnimation does nothing.
     */
    public AlphaAnimation fadeOutAnimation;
    public final ThumbUpCardHandler thumbUpHandler;
    public View bottomBar;
    public ContentCard mCard;
    public TextView dateText;
    public TencentAdReportListener adListener;
    public SuperLikeTouchHelper doubleTapHelper;
    public YdLinearLayout shareLayout;
    public AdDownloadHelper adDownloadHelper;
    /**
     * Set in onADLoaded from the loaded view's pattern type; it decides between preloadVideo and
     * render.
     */
    public boolean isVideoAd;
    /**
     * The last subscribe state reported without animation. The follow button reads it to choose
     * between follow and unfollow.
     */
    public boolean subscribed;
    /**
     * True between a tap on follow and the next onSubscribeChanged. It selects a fade-out over an
     * instant hide once the follow succeeds.
     */
    public boolean pendingSubscribe;
    /**
     * Id of the ad that sent the load whose onADLoaded is running. Each load's own listener sets it
     * just before, so a late result is cached under its own ad.
     */
    private String loadAdId;

    /**
     * Looks up every view once. Some layouts lack the ad action text or the audio button, so those
     * two are checked for null before listeners are attached. Both avatars are drawn as ovals.
     */
    public VineHolder(View itemView) {
        super(itemView);

        upIcon = itemView.findViewById(R.id.btn_up_icon);
        upCountText = itemView.findViewById(R.id.tv_up_count);

        commentCountText = itemView.findViewById(R.id.btn_comment_count);
        likeCountText = itemView.findViewById(R.id.btn_like_text);
        likeIcon = itemView.findViewById(R.id.btn_like_icon);

        avatarImage = itemView.findViewById(R.id.image_main_avatar);
        mediaAvatarImage = itemView.findViewById(R.id.image_vine_avatar);

        videoCover = itemView.findViewById(R.id.image_video_cover);
        sourceNameText = itemView.findViewById(R.id.text_source_name);
        verifiedBadge = itemView.findViewById(R.id.image_verified);
        contentText = itemView.findViewById(androidx.media.R.id.title);
        titleText = itemView.findViewById(R.id.view_title);
        followButton = itemView.findViewById(R.id.btn_follow);
        bottomBar = itemView.findViewById(R.id.vine_media_bottom_bar);
        dateText = itemView.findViewById(R.id.text_date);

        praiseView = itemView.findViewById(R.id.float_praise_view);

        adContainer = itemView.findViewById(R.id.layout_ad_container);
        adImage = itemView.findViewById(R.id.iv_ad_image);
        adTitleText = itemView.findViewById(R.id.tv_ad_title);
        adSourceText = itemView.findViewById(R.id.tv_ad_source);
        adDownloadButton = itemView.findViewById(R.id.btn_ad_download);
        adDownloadHelper = new AdDownloadHelper(adDownloadButton);
        adClickArea = itemView.findViewById(R.id.ad_click_area);
        adFrame = itemView.findViewById(R.id.frame_video_ad);
        adActionText = itemView.findViewById(R.id.tv_ad_action_text);

        audioPlayButton = itemView.findViewById(R.id.audio_play_button);
        adListener = new TencentAdReportListener();

        sourceNameText.setOnClickListener(this);

        verifiedBadge.setOnClickListener(this);

        itemView.findViewById(R.id.btn_comment).setOnClickListener(this);
        itemView.findViewById(R.id.btn_like).setOnClickListener(this);
        shareLayout = (YdLinearLayout) itemView.findViewById(R.id.liner_layout_share);
        shareLayout.setOnClickListener(this);
        upIcon.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        followButton.setOnClickListener(this);

        if (adActionText != null) {
            adActionText.setOnClickListener(this);
        }
        // The initial tag is the paused state, so the first tap on the audio button goes down the
        // play branch in onClick.
        if (audioPlayButton != null) {
            audioPlayButton.setOnClickListener(this);
            audioPlayButton.setTag("AudioPlayStatePause");
        }

        avatarImage.setOval(true);
        mediaAvatarImage.setOval(true);
        thumbUpHandler = new ThumbUpCardHandler(this);
        thumbUpHandler.setUpView(upIcon);
        cardActionHandler = new CardActionHandler2(itemView.getContext());
        guardedPresenter = new NetworkGuardedPresenter(itemView.getContext());
        // The double-tap helper is created only when the icon has a context. handleUpClick and
        // handleTouchUp rely on it being set.
        if (upIcon.getContext() != null) {
            doubleTapHelper = new SuperLikeTouchHelper(upIcon, upIcon.getContext());
        }
    }


    /**
     * Shows or hides the thumb-up icon and count together, per the card's isDisableThumbups flag,
     * then formats the count.
     */
    public void refreshThumbUp( boolean animated) {
        if (mCard == null) {
            return;
        }
        if (mCard.isDisableThumbups) {
            upIcon.setVisibility(View.GONE);
            upCountText.setVisibility(View.GONE);
        } else {
            upCountText.setVisibility(View.VISIBLE);
            upIcon.setVisibility(View.VISIBLE);
        }
        // The animated flag is passed on only when the card is up, so removing a thumb-up never
        // animates.
        setUpIcon(mCard.isUp, mCard.isUp && animated);

        // Counts above 10000 are shown in units of ten thousand with one decimal: 12345 gives
        // 1.2345, which the "#.#w" pattern turns into "1.2w". Exactly 10000 is not above the limit
        // and is shown as "10000".
        if (mCard.up > 10000) {
            DecimalFormat df = new DecimalFormat("#.#w");
            upCountText.setText(String.valueOf(df.format(mCard.up / 10000f)));
        } else if (mCard.up > 0) {
            upCountText.setText(String.valueOf(mCard.up));
        } else {
            upCountText.setText("点赞");
        }
    }


    /**
     * Also hides the video cover. The follow button's visibility depends on isSubscribeBlocked;
     * the subscribe state is queried only when the button stays visible, and the answer comes back
     * through onSubscribeChanged.
     */
    public void bindAvatar() {
        if (mCard == null) {
            return;
        }
        avatarImage.setImageUrl(getAvatarUrl(), 4, false);
        avatarImage.setBorderWidth(DensityUtil.dp2px(1.0F));
        avatarImage.setBorderColor(-1);
        videoCover.setVisibility(View.GONE);
        // Hides the follow button when the card belongs to the signed-in user's own UGC account or
        // own we-media channel.
        if (isSubscribeBlocked()) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            guardedPresenter.bindSubscribeState(mCard, this);
        }
    }

    /**
     * Writes "@" plus the source name, the formatted date and the title. Both title views are
     * optional per layout.
     */
    public final void bindTitleInfo() {
        if (mCard == null) {
            return;
        }
        sourceNameText.setText("@" + getSourceName());
        dateText.setText(formatDate());

        if (contentText != null) {
            contentText.setContent(mCard.title);
        }

        if (titleText != null) {
            titleText.setText(mCard.title);
        }

        WeMediaInfoBean weMediaInfoBean = mCard.weMediaInfoBean;

        // Only plusV equal to 3 shows the verified badge. When weMediaInfoBean is null the badge
        // keeps whatever visibility it had from the previous bind.
        if (weMediaInfoBean != null) {
            int plusV = weMediaInfoBean.getPlusV();
            LogUtils.d(logTag, "plusV = " + plusV);
            if (plusV == 3) {
                verifiedBadge.setVisibility(View.VISIBLE);
            } else {
                verifiedBadge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setPresenter(VineContract.Presenter presenter) {
        super.setPresenter(presenter);
    }

    /**
     * The frame starts fully transparent and is made opaque only after scaleAdFrame has run on the
     * next message loop pass. By then layout has given the frame a width, and the unscaled view is
     * never drawn.
     */
    public final void showAdView(NativeExpressADView adView) {
        adFrame.setAlpha(0f);
        adFrame.addView(adView);
        adFrame.post(this::scaleAdFrame);
    }

    // Shrinks the ad to at most two thirds of the item width, anchored at the left edge
    private void scaleAdFrame() {
        float maxWidth;
        int width = adFrame.getWidth();
        // The limit is two thirds of the item width. With an item 900 wide the limit is 600, so a
        // frame 800 wide is scaled by 0.75 from its bottom-left corner.
        maxWidth = itemView.getWidth() / 3f * 2f;
        adFrame.setPivotX(0f);
        if (width > 0 && maxWidth > 0 && width > maxWidth) {
            adFrame.setPivotY(adFrame.getHeight());
            adFrame.setScaleX(maxWidth / width);
            adFrame.setScaleY(maxWidth / width);
        } else {
            adFrame.setPivotY(300f);
            adFrame.setScaleX(0.7f);
            adFrame.setScaleY(0.7f);
        }
        adFrame.setAlpha(1f);
    }

    /**
     * Profile clicks are ignored when the presenter reports source 2.
     */
    public final boolean isSourceAllowed() {
        return presenter.getSource() != 2;
    }

    /**
     * Returns true, after showing a prompt, when interaction must be refused: comments are
     * disabled, or the card is under review or failed review. A null card is refused without a
     * prompt. Thumb-up, comment, favorite and share taps all pass through this check first.
     */
    public boolean checkCommentBlocked() {
        if (mCard == null) {
            return true;
        }
        if (mCard.commentDisable) {
            CustomizedToastUtil.showPrompt(R.string.comment_closed, false);
            return true;
        }
        if (mCard instanceof ReviewStatus && ((ReviewStatus) mCard).isUnderReview()) {
            CustomizedToastUtil.showPrompt(R.string.review_status_reviewing, false);
            return true;
        }
        if (mCard instanceof ReviewStatus && ((ReviewStatus) mCard).isReviewFailed()) {
            CustomizedToastUtil.showPrompt(R.string.review_status_failed, false);
            return true;
        }
        return false;
    }

    /**
     * A view can have only one parent, and addView throws for a child that already has one. This
     * empties the current parent, dropping all of its children, so the cached ad view can move
     * into this holder's frame.
     */
    public final void detachFromParent(View nativeExpressADView) {
        if (nativeExpressADView.getParent() == null) {
            return;
        }
        if (nativeExpressADView.getParent() instanceof FrameLayout) {
            ((FrameLayout) nativeExpressADView.getParent()).removeAllViews();
        } else if (nativeExpressADView.getParent() instanceof LinearLayout) {
            ((LinearLayout) nativeExpressADView.getParent()).removeAllViews();
        } else if (nativeExpressADView.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) nativeExpressADView.getParent()).removeAllViews();
        } else if (nativeExpressADView.getParent() instanceof ViewGroup) {
            ((ViewGroup) nativeExpressADView.getParent()).removeAllViews();
        }

    }

    /**
     * When the helper returns true the tap is fully handled by it. Otherwise commitUpState(true)
     * always toggles the thumb-up.
     */
    public final void handleUpClick() {
        boolean wasUp = doubleTapHelper.onUpIconClick(upIcon, mCard.isUp);
        if (wasUp) {
            return;
        }
        commitUpState(true);
    }

    /**
     * Fades a view from opaque to transparent over 500 ms, then sets it to GONE so it stops taking
     * layout space.
     */
    public final void fadeOutView(final View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(0);
        view.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Built once per holder. It waits 750 ms, fades over 500 ms with deceleration, and fillAfter
     * keeps the bar invisible after the fade ends.
     */
    public final void initFadeOutAnimation() {
        if (fadeOutAnimation == null) {
            fadeOutAnimation = new AlphaAnimation(1f, 0f);
            fadeOutAnimation.setRepeatCount(0);
            fadeOutAnimation.setStartOffset(750);
            fadeOutAnimation.setDuration(500);
            fadeOutAnimation.setInterpolator(new DecelerateInterpolator());
            fadeOutAnimation.setFillAfter(true);
        }
    }

    /**
     * Templates 153 and 155 use the holder's own ad layout and 154 uses a Tencent express view.
     * Any other template changes no ad view. mCard must already be set, because the log line reads
     * it.
     */
    public void bindAd(AdvertisementCard card) {
        if (card.getTemplate() == VineItemAdType.AD_TP_153.template
                || card.getTemplate() == VineItemAdType.AD_TP_155.template) {
            // One ThirdAdController per holder, created on first use. It is also stored as a tag
            // on the item view so code holding only the view can find it.
            if (playerController == null) {
                playerController = new ThirdAdController();
                playerController.addExtraParam("view_type", "full_screen_immersive");
                itemView.setTag(R.id.player_ad_controller, playerController);
            }
            refreshPlayer();
            adContainer.setVisibility(View.VISIBLE);
            adFrame.setVisibility(View.GONE);
            adImage.withImageUrl(card.getImageUrl()).build();
            adTitleText.setText(card.title);
            // The label is the ad tag, or the default ad text when the tag is empty, followed by
            // two spaces and the source when the source is not blank.
            String title = TextUtils.isEmpty(card.adTag) ?
                    itemView.getResources().getString(R.string.text_ad) : card.adTag;
            if (!TextUtils.isEmpty(card.getSource()) && !TextUtils.isEmpty(card.getSource().trim())) {
                title += "  " + card.getSource();
            }
            adSourceText.setText(title);
            boolean isDownloadAd = card.getTemplate() == VineItemAdType.AD_TP_155.template;
            // Only template 155 shows the download button. Other templates keep its space
            // (INVISIBLE) and drop its click listener so a stale binding cannot fire.
            if (isDownloadAd) {
                adDownloadHelper.setButton(adDownloadButton);
                adDownloadHelper.bindCard(card, playerController);
                adDownloadButton.setVisibility(View.VISIBLE);
            } else {
                adDownloadButton.setVisibility(View.INVISIBLE);
                adDownloadButton.setOnClickListener(null);
            }
            adContainer.setOnClickListener(this);
            adClickArea.setOnClickListener(this);
        } else if (card.getTemplate() == VineItemAdType.AD_TP_154.template) {
            adFrame.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.GONE);
            playerController = null;
            itemView.setTag(R.id.player_ad_controller, null);
            loadAdView(card);
        }
        LogUtils.d("GetVineAdApi", "展示广告：" + "docId = " + mCard.docid
                + " ,template = " + card.getTemplate() + " ,title = " + mCard.title);
    }

    /**
     * Loading is split from showing. The SDK is called at most once per token, because
     * loadedTencentTokens is static, and a view already in adViewsById is shown at once. A first
     * load therefore shows nothing here; the view arrives later through onADLoaded and
     * onRenderSuccess.
     */
    public final void loadAdView(AdvertisementCard advertisementCard) {
        if (adListener != null) {
            adListener.setAdCard(advertisementCard);
        }
        if (adFrame.getChildCount() > 0) {
            adFrame.removeAllViews();
        }
        // The token is recorded before the request. A second holder binding the same ad, or this
        // holder rebinding it, does not request again and relies on the cache.
        if (!loadedTencentTokens.contains(advertisementCard.tencentToken)) {
            loadedTencentTokens.add(advertisementCard.tencentToken);
            String postId = AppConfig3.getInstance().getTencentImmersiveNormalPostId();
            LogUtils.d(logTag, "loadTencent,template:" + advertisementCard.getTemplate() + "token:" + advertisementCard.tencentToken);
            new AdLoader2().loadExpressAd(itemView.getContext(), postId,
                    new TencentExpressLoadListener(this, advertisementCard.id, id -> loadAdId = id), 350, 0, advertisementCard.tencentToken, true);
        }
        // The cache is keyed by the card id, which the load listener reports back into loadAdId.
        // An invalid cached view is skipped and the frame stays empty.
        NativeExpressADView presetADView = adViewsById.get(advertisementCard.id);
        if (presetADView != null && presetADView.isValid()) {
            detachFromParent(presetADView);
            showAdView(presetADView);
        }
    }

    /**
     * Shared by the tap and double-tap paths. toUp true always toggles. toUp false only adds a
     * thumb-up when the card is not yet up, and first sends report 214; when the card is already
     * up it does nothing.
     */
    public void commitUpState(boolean toUp) {
        // Example: a double tap (toUp false) on a card that is not up makes up true, so report 214
        // is sent and the toggle below runs. The same double tap on a card that is up leaves up
        // false and skips the toggle.
        boolean up = !toUp && !mCard.isUp;
        thumbUpHandler.setAnimate( false);
        if (up) {
            presenter.generateReportBuilder(mCard, 214).send();
        }
        if (toUp || !mCard.isUp) {
            thumbUpHandler.toggleThumbUp(mCard);
            thumbUpHandler.report(mCard);
        }
    }

    /**
     * When the helper reports true, the touch is consumed there. Otherwise the touch can only add
     * a thumb-up, never remove it.
     */
    public void handleTouchUp(float x, float y) {
        boolean superLike = doubleTapHelper.onTouchUp(x, y);
        if (superLike) {
            return;
        }
        commitUpState(false);
    }

    public ContentCard getCard() {
        return mCard;
    }

    public FloatPraiseView getPraiseView() {
        return praiseView;
    }

    /**
     * In full screen the larger item side is returned, otherwise the smaller. For a 1080 by 1920
     * item that is 1920 or 1080.
     */
    public float getCardSize() {
        boolean isFullScreen = VideoManager.getInstance().isFullScreen();
        if (isFullScreen) {
            return Math.max(itemView.getWidth(), itemView.getHeight());
        }
        return Math.min(itemView.getWidth(), itemView.getHeight());
    }

    /**
     * Returns an empty string for a missing card, an empty date, or a date without ":". The text
     * is parsed as "yyyy-MM-dd HH:mm:ss" and reformatted as month and day.
     */
    public final String formatDate() {
        if (mCard == null || TextUtils.isEmpty(mCard.date) || !mCard.date.contains(":")) {
            return "";
        }
        SimpleDateFormat foldFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = foldFormat.parse(mCard.date);
        } catch (Exception e) {
            date = new Date(System.currentTimeMillis());
        }
        return new SimpleDateFormat("MM月dd日").format(date);
    }

    /**
     * The ProfileVideoLiveCard test runs first, so a card matching both types takes the profile
     * branch. A VideoLiveCard without ugcInfo falls back to sourcePic.
     */
    public final String getAvatarUrl() {
        if (mCard != null) {
            if (mCard instanceof ProfileVideoLiveCard) {
                return ((ProfileVideoLiveCard) mCard).profileInfo.getProfile();
            } else if (mCard instanceof VideoLiveCard) {
                return ((VideoLiveCard) mCard).ugcInfo == null ? ((VideoLiveCard) mCard).sourcePic : ((VideoLiveCard) mCard).ugcInfo.profile;
            } else {
                return mCard.sourcePic;
            }
        }
        return "";
    }

    /**
     * Same type order as getAvatarUrl. A VideoLiveCard with ugcInfo uses its nikeName, otherwise
     * sourceName.
     */
    public final String getSourceName() {
        if (mCard != null) {
            if (mCard instanceof ProfileVideoLiveCard) {
                return ((ProfileVideoLiveCard) mCard).profileInfo.getName();
            } else if (mCard instanceof VideoLiveCard) {
                return ((VideoLiveCard) mCard).ugcInfo == null ? ((VideoLiveCard) mCard).sourceName : ((VideoLiveCard) mCard).ugcInfo.nikeName;
            } else {
                return mCard.sourceName;
            }
        }
        return "";
    }

    /**
     * Removing adData from the card also turns later download events into no-ops, since
     * onDownloadEvent needs an AdvertisementCard there. It hides both ad layouts and drops the
     * controller and its view tag.
     */
    public void clearAdData() {
        if (mCard != null) {
            mCard.adData = null;
        }
        adContainer.setVisibility(View.GONE);
        adFrame.setVisibility(View.GONE);
        playerController = null;
        itemView.setTag(R.id.player_ad_controller, null);
    }

    /**
     * The icon follows the global auto-play preference, not the player. Every holder reads the
     * same preference, so a tap in one item decides the state the next bound item shows.
     */
    public void updateAudioButton() {
        LogUtils.d("audioplay", "vine initTTSButton " + mCard.docid);
        if (audioPlayButton != null) {
            if (GlobalPrefs.getInstance().isAudioAutoPlay()) {
                audioPlayButton.setImageResource(R.drawable.icon_newsdetail_listen_start);
                audioPlayButton.setTag("AudioPlayStatePlaying");
            } else {
                audioPlayButton.setImageResource(R.drawable.icon_newsdetail_listen_stop);
                audioPlayButton.setTag("AudioPlayStatePause");
            }
        }
    }

    /**
     * The UGC test comes first. A card with both UGC info and a we-media channel is judged by its
     * UGC author only.
     */
    public final boolean isSubscribeBlocked() {
        if (isUgcCard(mCard)) {
            return AvatarUtils.isCurrentAccount(mCard.getUgcInfo().utk);
        } else if (isWeMediaCard(mCard)) {
            final DataCacheManager manager = DataCacheManager.getInstance();
            return manager.isOwnWeMediaChannel(mCard.getWeMediaChannel());
        }
        return false;
    }

    public final boolean isUgcCard(ContentCard card) {
        return card != null && card.getUgcInfo() != null;
    }

    /**
     * Pattern type 2 is what this holder treats as video, which onADLoaded preloads instead of
     * rendering. A view without bound data counts as not video.
     */
    public final boolean isVideoAdView(NativeExpressADView adView) {
        return adView != null && adView.getBoundData() != null
                && adView.getBoundData().getAdPatternType() == 2;
    }

    /**
     * Returns null when the context is not an AppCompatActivity. The thumb-up handler receives
     * that null in bindData.
     */
    public final LifecycleOwner getLifecycleOwner() {
        LifecycleOwner lifecycleOwner = null;
        Context context = itemView.getContext();
        if (context instanceof AppCompatActivity) {
            lifecycleOwner = (LifecycleOwner) context;
        }
        return lifecycleOwner;
    }

    public final boolean isWeMediaCard(ContentCard card) {
        return card != null && card.getWeMediaChannel() != null;
    }

    public void onSwitchClick() {
        reportProfileClick(mCard, false, true);
    }

    /**
     * All actions read mCard, so bindData must have run. Thumb-up, comment, favorite and share are
     * refused while checkCommentBlocked holds.
     */
    @Override
    public void onClick(View view) {
        ContentCard card = mCard;
        switch (view.getId()) {
            case R.id.image_main_avatar:
            case R.id.text_source_name:
                reportProfileClick(card, view.getId() == R.id.image_main_avatar, false);
                break;
            case R.id.image_verified:
                if (!TimeUtil.isFastClick(200L)) {
                    ProfileAuthInfoActivity.launch(itemView.getContext(), mCard.weMediaInfoBean);
                }
                break;
            case R.id.btn_follow:
                // The tap sends the request and its report at once. subscribed is changed only
                // later by onSubscribeChanged, and pendingSubscribe tells that callback whether
                // the user started the follow.
                if (subscribed) {// unfollow
                    guardedPresenter.unfollow(card, this);
                    presenter.generateReportBuilder(card, 304)
                            .setSubId(1054)
                            .send();
                    pendingSubscribe = false;
                } else {// follow
                    guardedPresenter.follow(card, this);
                    presenter.generateReportBuilder(card, 301)
                            .setSubId(1054)
                            .send();
                    pendingSubscribe = true;
                }
                break;
            case R.id.ad_click_area:
                clearAdData();
                break;
            case R.id.btn_up_icon:
                // The tap goes to handleUpClick, which hands it to the double-tap helper before
                // toggling.
                if (checkCommentBlocked()) {
                    break;
                }
                handleUpClick();
                break;
            case R.id.btn_comment:
                if (checkCommentBlocked()) {
                    break;
                }
                vineView.showAllComments();
                break;
            case R.id.btn_like:
                if (checkCommentBlocked()) {
                    break;
                }
                toggleLike();
                break;
            case R.id.liner_layout_share:
                if (checkCommentBlocked()) {
                    break;
                }
                vineView.showShareDialog(32);
                break;
            case R.id.audio_play_button:
                HashMap<String, String> map = new HashMap<>();
                String source;
                // Channel id "-999" marks the report source as the top news list, any other id as
                // the normal list.
                if ("-999".equals(mCard.channelFromId)) {
                    source = "topNewsListView";
                } else {
                    source = "newsListView";
                }
                // The tag, not the player, decides the action. The pause tag turns auto-play on
                // and starts this card; the playing tag turns auto-play off and calls stopAudio.
                // Each branch sends a user-action report and an "eventId" of 1 or 2.
                if (TextUtils.equals(audioPlayButton.getTag().toString(), "AudioPlayStatePause")) {
                    LogUtils.d("audioplay", "click audio_play_button vine play ");
                    GlobalPrefs.getInstance().setAudioAutoPlay(true);
                    updateAudioButton();
                    playAudio();
                    new UserActionReporter.Builder(2502)
                            .setSubId(6687)
                            .setFromId(mCard.channelFromId)
                            .addParam("actionSrc", source)
                            .send();
                    map.put("eventId", "1");
                    ReportProxy.logEventWithParams(ContextUtil.getContext(), "click_wellatro_listen", map);
                } else if (TextUtils.equals(audioPlayButton.getTag().toString(), "AudioPlayStatePlaying")) {
                    LogUtils.d("audioplay", "click audio_play_button vine Pause ");
                    GlobalPrefs.getInstance().setAudioAutoPlay(false);
                    updateAudioButton();
                    stopAudio();
                    new UserActionReporter.Builder(2502)
                            .setSubId(6686)
                            .setFromId(mCard.channelFromId)
                            .addParam("actionSrc", source)
                            .send();
                    map.put("eventId", "2");
                    ReportProxy.logEventWithParams(ContextUtil.getContext(), "click_wellatro_listen", map);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the author page and reports it. UGC cards open the profile with action 910; other
     * cards open the we-media page with action 300. The method label is "SWITCH_LEFT" for switch
     * clicks, otherwise picture or name for profile or media. The fromId is added only when the
     * card has a we-media channel.
     */
    public final void reportProfileClick(ContentCard card, boolean picClick, boolean switchClick) {
        if (!isSourceAllowed()) {
            return;
        }
        boolean isUgc = isUgcCard(card);
        int action;
        if (isUgc) {
            action = 910;
            cardActionHandler.openProfile(card);
        } else {
            action = 300;
            cardActionHandler.openWeMedia(card);
        }
        String method;
        if (switchClick) {
            method = "SWITCH_LEFT";
        } else if (isUgc) {
            if (picClick) {
                method = "click_profile_picture";
            } else {
                method = "click_profile_name";
            }
        } else if (picClick) {
            method = "click_media_picture";
        } else {
            method = "click_media_name";
        }
        UserActionReporter.Builder builder = presenter.generateReportBuilder(mCard, action)
                .setSubId(709)
                .addParam("Method", method);
        // The report reads mCard rather than the card argument; onClick passes mCard, so both are
        // the same there.
        if (mCard.getWeMediaChannel() != null) {
            builder.setFromId(mCard.getWeMediaChannel().fromId);
        }
        builder.send();
    }

    /**
     * Does nothing without a click listener, card or like icon. The card is changed only in the
     * success callback, while the report (22 for unlike, 21 for like) is sent right away, whether
     * or not the request succeeds.
     */
    public final void toggleLike() {
        if (clickListener == null || mCard == null || likeIcon == null) {
            return;
        }

        if (mCard.isLike) {
            clickListener.unlike(mCard, new ProgressCallback2() {
                @Override
                public void onSuccess() {
                    mCard.isLike = false;
                    // The count is clamped so a count already at 0 stays 0 after unliking instead
                    // of going to -1.
                    mCard.likeCount--;
                    if (mCard.likeCount < 0) {
                        mCard.likeCount = 0;
                    }
                    refreshLikeCount();
                    EventBus.getDefault().post(new FavoriteChangedEvent(mCard.id, false, mCard.likeCount, null));
                    FlaggedText flaggedCover = new FlaggedText(mCard.id, mCard.isLike, mCard.likeCount);
                    EventBus.getDefault().post(flaggedCover);
                }

                @Override
                public void onProgress(int progress) {

                }
            });
            // Page 140 matches the page id set on the handlers in bindData.
            new UserActionReporter.Builder(22)
                    .setPage(140)
                    .send();
        } else {
            clickListener.like(mCard, new ProgressCallback2() {
                @Override
                public void onSuccess() {
                    mCard.isLike = true;
                    mCard.likeCount++;
                    refreshLikeCount();
                    CustomizedToastUtil.showPrompt(likeIcon.getContext().getString(R.string.saved), true);
                    EventBus.getDefault().post(new FavoriteChangedEvent(mCard.id, true, mCard.likeCount, mCard.favoriteId));
                    FlaggedText flaggedCover = new FlaggedText(mCard.id, mCard.isLike, mCard.likeCount);
                    EventBus.getDefault().post(flaggedCover);
                }

                @Override
                public void onProgress(int progress) {

                }
            });
            new UserActionReporter.Builder(21)
                    .setPage(140)
                    .send();
        }
    }

    /**
     * Sticky, so a download event posted before this holder registered is still delivered on
     * register. It is removed after handling, so later registrations, including other holders, do
     * not see it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseAdEvent adEvent) {
        if (adEvent instanceof DownloadEvent) {
            onDownloadEvent((DownloadEvent) adEvent);
            EventBus.getDefault().removeStickyEvent(adEvent);
        }
    }

    /**
     * Only acts when the bound card still carries an AdvertisementCard, so clearAdData stops
     * download updates for this item.
     */
    public void onDownloadEvent(DownloadEvent event) {
        if (mCard.adData instanceof AdvertisementCard) {
            AdvertisementCard advertisementCard = (AdvertisementCard) mCard.adData;
            DownloadEventHandler.handle(advertisementCard, adDownloadHelper, event);
        }
    }

    /**
     * Plays only when the audio button exists, auto-play is on and the card type is "news". A null
     * cType throws here.
     */
    public void playAudio() {
        if ((audioPlayButton != null) && GlobalPrefs.getInstance().isAudioAutoPlay() && mCard.cType.equals("news")) {
            PlayerManager playerManager = PlayerManager.INSTANCE;
            BaseMusicItem currentMusic = playerManager.getCurrentMusic();
            // A new single-item album is built only when the player has nothing, or holds another
            // card (matched by docid or actionParamsDocid). Otherwise play() below resumes the
            // current track without restarting it.
            if (currentMusic == null || (!currentMusic.getMusicId().equals(mCard.docid) && !currentMusic.getMusicId().equals(mCard.actionParamsDocid))) {
                LogUtils.d("audioplay", "vine add audio id = " + mCard.docid + ", title = " + mCard.title);
                NewsAlbum newsAlbum = new NewsAlbum();
                List<NewsAlbum.NewsMusic> newsMusicList = new ArrayList<>();
                NewsAlbum.NewsMusic newsMusic = new NewsAlbum.NewsMusic();
                newsMusic.setCard(mCard);
                newsMusic.setSourceType(AudioPlayerConstants.SOURCE_HISTORY);
                newsMusic.setMusicId(mCard.docid);
                newsMusic.setCoverImg(mCard.image);
                newsMusic.setTitle(mCard.title);
                newsMusicList.add(newsMusic);
                newsAlbum.setAlbumId(mCard.channelFromId);
                newsAlbum.setTitle("新闻TAB");
                newsAlbum.setMusics(newsMusicList);
                playerManager.playAlbum(newsAlbum);
                LogUtils.d("audioplay", this.getClass().getSimpleName() + " create music list,channel fromId = " + mCard.channelFromId + ",channel name = 新闻TAB,list size = " + newsMusicList.size());
            }
            LogUtils.d("audioplay", "vine playAudio id = " + mCard.docid);
            // Runs in both cases: after playAlbum for a new track, or as a resume for this card's
            // track.
            playerManager.play();
        } else {
            LogUtils.d("audioplay", "vine playAudio stop , mAudioPlayButton = " + (audioPlayButton == null) + ", isAudioAutoPlay = " + (GlobalPrefs.getInstance().isAudioAutoPlay()) + ", mCard.cType = " + mCard.cType);
        }
    }

    /**
     * Only non-animated updates change subscribed. Every call resets pendingSubscribe and forwards
     * the state to the view, including an unsubscribe, which only restores the label.
     */
    @Override
    public void onSubscribeChanged(boolean subscribed, boolean anim) {
        if (!anim) {
            this.subscribed = subscribed;
        }
        if (subscribed) {
            followButton.setText(R.string.joined);
            // A follow the user just tapped fades the button out over 500 ms. A state found
            // already subscribed hides it at once.
            if (pendingSubscribe) {
                fadeOutView(followButton);
            } else {
                followButton.setVisibility(View.GONE);
            }
        } else {
            followButton.setText(R.string.join_topic);
        }
        pendingSubscribe = false;

        vineView.subscribe(subscribed);
    }

    /**
     * Called after the toggle, so isUp is the new state. false means a thumb-up was removed
     * (report 3080 and cancel); true means one was added (report 23 with log_meta).
     */
    @Override
    public void reportThumbUpDoc(ContentCard card) {
        if (!card.isUp) {
            presenter.generateReportBuilder(card, 3080)
                    .setImpId(card.impId)
                    .setSubId(0)
                    .send();
            ReportProxy.cancelThumbUp(null);
        } else {
            presenter.generateReportBuilder(card, 23)
                    .setImpId(card.impId)
                    .setSubId(0)
                    .setLogMeta(card.log_meta)
                    .send();
            ReportProxy.reportThumbUp(null);
        }
    }

    /**
     * The Tencent listener callbacks below forward to adListener when it is set. The ad view
     * itself is attached only in onRenderSuccess.
     */
    @Override
    public void onADClicked(NativeExpressADView adView) {
        if (adListener != null) {
            adListener.reportClickEvent(adView);
        }
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        if (adListener != null) {
            adListener.onAdShow(adView);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        LogUtils.i(logTag, "onADExposure: title:" + adView.getBoundData().getTitle() + ", getDesc:"
                + adView.getBoundData().getDesc() + ", getECPM:" + adView.getBoundData().getECPM()
                + ", adtype:" + adView.getBoundData().getAdPatternType() + ", extroInfo:"
                + adView.getBoundData().getExtraInfo());
        if (adListener != null) {
            adListener.reportThirdAdViewEvent(adView);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        if (adListener != null) {
            adListener.onRenderSuccess(adView);
        }
    }

    /**
     * Only the first valid view is used; the loop breaks after it. Video ads are preloaded and the
     * rest are rendered. A successful render reaches onRenderSuccess, which attaches the view. The
     * cache key is the ad that sent the load.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> adViewList) {
        for (NativeExpressADView adView : adViewList) {
            if (adView != null && adView.isValid()) {
                LogUtils.i(logTag, "onADLoaded: title:" + adView.getBoundData().getTitle()
                        + ", getDesc:" + adView.getBoundData().getDesc() + ", getECPM:"
                        + adView.getBoundData().getECPM() + ", adtype:"
                        + adView.getBoundData().getAdPatternType() + ", extroInfo:"
                        + adView.getBoundData().getExtraInfo());
                adView.setDownloadConfirmListener(adListener);
                // The frame is emptied before the new view is rendered, so it never holds more
                // than one ad.
                if (adFrame.getChildCount() > 0) {
                    adFrame.removeAllViews();
                }
                isVideoAd = isVideoAdView(adView);
                if (isVideoAd) {
                    adView.preloadVideo();
                } else {
                    adView.render();
                }
                // With no id reported by the load listener the view is used but not cached, so
                // later binds cannot reuse it.
                if (loadAdId != null) {
                    adViewsById.put(loadAdId, adView);
                }
                break;
            }
        }
    }

    /**
     * Marks the item position as viewed. EventBus throws when an object registers twice, so
     * registration is skipped when already done.
     */
    @Override
    public void onAttach() {
        presenter.updateVideoViewed(getAdapterPosition());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (audioPlayButton != null) {
            LogUtils.d("audioplay", "vine add PauseLiveData observe and playAudio");
            // The observer is tied to the item view's context as lifecycle owner and removed again
            // in onDetach.
            PlayerManager.INSTANCE.getPauseLiveData().observe((LifecycleOwner) itemView.getContext(), pauseObserver);
            ReportProxy.logEvent(ContextUtil.getContext(), "show_wellatro_listen");
        }
    }

    /**
     * Releases the thumb-up handler and undoes both registrations from onAttach.
     */
    @Override
    public void onDetach() {
        if (thumbUpHandler != null) {
            thumbUpHandler.release();
        }
        EventBus.getDefault().unregister(this);
        if (audioPlayButton != null) {
            LogUtils.d("audioplay", "vine remove PauseLiveData observe");
            PlayerManager.INSTANCE.getPauseLiveData().removeObserver(pauseObserver);
        }
    }

    /**
     * Keeps this holder in step with changes made elsewhere. A FlaggedText event for the same card
     * id sets like state and count, and a LabeledIndex event sets the comment count. The
     * FlaggedText posted by this holder's own toggleLike comes back here with the same values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof FlaggedText) {
            FlaggedText flaggedCover = (FlaggedText) event;
            if (TextUtils.equals(mCard.id, flaggedCover.getId())) {
                mCard.isLike = flaggedCover.enabled;
                mCard.likeCount = flaggedCover.count;
                refreshLikeCount();
            }
        } else if (event instanceof LabeledIndex) {
            LabeledIndex index = (LabeledIndex) event;
            if (TextUtils.equals(mCard.id, index.getId())) {
                mCard.commentCount = index.getIndex();
                refreshCommentCount();
            }
        }
    }

    /**
     * An empty result is logged with the SDK error code and message.
     */
    @Override
    public void onNoAD(AdError adError) {
        LogUtils.i(logTag, "AdError: code:" + adError.getErrorCode() + ", message:"
                + adError.getErrorMsg());
        if (adListener != null) {
            adListener.onRenderFail(adError);
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        if (adListener != null) {
            adListener.onAdClosed(adView);
        }
    }

    /**
     * Moves the rendered view out of any earlier parent and shows it scaled in this holder's
     * frame.
     */
    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        detachFromParent(adView);
        showAdView(adView);
        if (adListener != null) {
            adListener.onAdLeaveApp(adView);
        }
    }

    public void onScrollOffset(int cardTop, float cardVisibility) {

    }

    /**
     * Only source 11 shows the bottom bar and prepares its fade. Without a presenter nothing
     * changes.
     */
    public void refreshBottomBar() {
        if (presenter == null) {
            return;
        }
        if (presenter.getSource() == 11) {
            initFadeOutAnimation();
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * A null card leaves the previous binding in place. Order matters: mCard and adCard are set
     * first, the stored like and thumb-up state then overrides the card's flags, the counters and
     * header are refreshed, and the ad is bound or cleared last.
     */
    @Override
    public void bindData(T card) {
        if (card == null) {
            return;
        }
        mCard = card;
        adCard = card.adData instanceof AdvertisementCard
                ? (AdvertisementCard) card.adData : null;
        praiseView.setCard(card);
        if (mCard.disableShare()) {
            shareLayout.setVisibility(View.GONE);
        } else {
            shareLayout.setVisibility(View.VISIBLE);
        }
        thumbUpHandler.setLifecycleOwner(getLifecycleOwner());
        thumbUpHandler.setPageId(140);
        cardActionHandler.setPageId(140);
        // A cached like can only set isLike to true; it never clears a like the card already has.
        if (LikeCache.isLiked(mCard)) {
            mCard.isLike = true;
        }

        // The local database is the source of truth for thumb-up: any value other than THUMB_UP
        // sets isUp to false.
        HipuDBUtil.ThumbValue thumbValue = HipuDBUtil.getThumbValue(mCard.id);
        if (thumbValue == HipuDBUtil.ThumbValue.THUMB_UP) {
            mCard.isUp = true;
        } else {
            mCard.isUp = false;
        }
        refreshThumbUp(false);
        refreshCommentCount();
        refreshLikeCount();
        bindAvatar();
        bindTitleInfo();
        // Without an AdvertisementCard the ad slot is cleared, so a recycled holder does not keep
        // the previous item's ad.
        if (adCard != null) {
            bindAd(adCard);
        } else {
            clearAdData();
        }
    }

    /**
     * Picks the up or down drawable from isUp only; the animated argument does not affect the
     * drawable.
     */
    public final void setUpIcon(boolean isUp, boolean animated) {
        if (isUp) {
            upIcon.setImageDrawable(itemView.getContext().getDrawable(R.drawable.icon_video_media_normal_up));
        } else {
            upIcon.setImageDrawable(itemView.getContext().getDrawable(R.drawable.icon_video_media_normal_down));
        }
    }

    /**
     * Ignored in full screen. INVISIBLE rather than GONE keeps the container's space so the layout
     * does not shift.
     */
    public void setPlaybackVisible(boolean visible) {
        if (VideoManager.getInstance().isFullScreen()) {
            return;
        }
        int status = visible ? View.VISIBLE : View.INVISIBLE;
        findViewById(R.id.video_playback_container).setVisibility(status);
    }

    @Override
    public void setView(VineContract.View view) {
        super.setView(view);
        refreshBottomBar();
    }

    /**
     * Restarts the fade from full opacity. clearAnimation drops any running or filled fade first.
     * Nothing happens before initFadeOutAnimation or without a card.
     */
    public void startBottomAnimation() {
        if (fadeOutAnimation != null && mCard != null) {
            bottomBar.setAlpha(1f);
            bottomBar.clearAnimation();
            bottomBar.startAnimation(fadeOutAnimation);
        }
    }

    /**
     * Does not pause the player itself; only when the player is already paused does it send
     * playback stats.
     */
    public void stopAudio() {
        LogUtils.d("audioplay", "vine stopAudio");
        PlayerManager playerManager = PlayerManager.INSTANCE;
        if (playerManager.isPaused()) {
            playerManager.reportPlaybackStats();
        }
    }

    /**
     * Refreshes the icon with animation and posts a ChannelOption with up, down and both counts so
     * other views can sync. It always returns true.
     */
    @Override
    public boolean thumbUpDoc(ContentCard card) {
        refreshThumbUp(true);
        ChannelOption optionCover = new ChannelOption(card.id, card.isUp, card.isDown, card.up, card.down);
        EventBus.getDefault().post(optionCover);
        return true;
    }

    /**
     * The count text comes from CardNavigator. It is hidden only when the count is negative and
     * sharing is disabled. A zero count is replaced by a fixed text label, and the icon follows
     * isLike.
     */
    public void refreshLikeCount() {
        if (mCard == null) {
            return;
        }
        CardNavigator.setCountText(likeCountText, mCard.likeCount);
        if (mCard.likeCount < 0 && mCard.disableShare()) {
            likeCountText.setVisibility(View.GONE);
        } else {
            likeCountText.setVisibility(View.VISIBLE);
            if (mCard.likeCount == 0) {
                likeCountText.setText("收藏");
            }
        }
        likeIcon.setImageResource(mCard.isLike ? R.drawable.icon_like_selected_normal : R.drawable.icon_like_normal_like);
    }

    /**
     * A zero comment count is replaced by a fixed prompt label after the count text is set.
     */
    public void refreshCommentCount() {
        if (mCard == null) {
            return;
        }
        CardNavigator.setCountText(commentCountText, mCard.commentCount);
        if (mCard.commentCount == 0) {
            commentCountText.setText("抢首评");
        }
    }

    /**
     * The visible flag is not read: any call restarts the bottom bar fade.
     */
    public void onBottomVisible(boolean visible) {
        startBottomAnimation();
    }
}

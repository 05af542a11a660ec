/*
 * Builds the article toolbar inside the activity's floating frame layout and routes its clicks.
 * The constructor clears that frame, inflates the toolbar layout into it, and then finds each
 * child by id through the activity, so those ids must exist after inflation. The presenter
 * supplies channel info for bindItem and receives follow-button clicks, while show, hide,
 * showTitle and hideTitle only animate views. The play icon's visibility and animation follow the
 * current card type and PlayerManager state. Clicking the icon queues the article for playback,
 * opens AiPlayActivity and reports the click.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.customwidgets.imagetextview.MainAndSubTextWithImageView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.share2.AdjustFontSizeFragment;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.ui.AiPlayActivity;
import com.wellatro.nightmode.widget.YdImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

public class AiPlayToolbarView implements ToolbarView, View.OnClickListener {
    public final AiPlayPresenter presenter;
    /**
     * Root bar view; it gets this as its click listener, but onClick takes no action for it.
     */
    public final View container;
    public final MainAndSubTextWithImageView titleView;
    public final YdProgressButton playButton;
    public final LottieAnimationView playAnimation;
    public final ImageView moreButton;
    public ImageView fontSizeButton;
    public final YdImageView backButton;
    /**
     * Circular image built in code rather than inflated, and placed inside titleView to show the
     * channel image.
     */
    public final YdRoundedImageView cardImage;
    public final NewsActivity activity;

    public AiPlayToolbarView(NewsActivity activity, AiPlayPresenter presenter) {
        if (activity == null) {
            throw new NullPointerException("activity is null");
        }

        FrameLayout layout = (FrameLayout) activity.findViewById(R.id.webv_parent_floating);
        // Clearing first keeps earlier floating content from stacking under the new toolbar when
        // the view is rebuilt.
        layout.removeAllViews();
        LayoutInflater.from(activity).inflate(R.layout.ai_play_toolbar_view, layout, true);

        this.presenter = presenter;
        this.activity = activity;
        container = activity.findViewById(R.id.top_bar_root_view);
        titleView = activity.findViewById(R.id.media_text_view);
        playButton = activity.findViewById(R.id.media_follow_button);
        moreButton = activity.findViewById(R.id.media_more_button);
        fontSizeButton = activity.findViewById(R.id.media_font_size_button);
        playAnimation = activity.findViewById(R.id.media_play_button);
        // Progress 0 starts at the first frame, and a repeat count of -1 makes the animation loop
        // with no end.
        playAnimation.setProgress(0);
        playAnimation.setRepeatCount(-1);
        // 是否展示 ai 播放器的小按钮
        updateToolbarVisibility();
        backButton = activity.findViewById(R.id.media_back_button);
        // 特定来源下更换 back 图标
        if (activity != null && activity.getIntent() != null) {
            // The intent extra defaults to 0; only source types 11 and 34 swap the back icon.
            int sourceType = activity.getIntent().getIntExtra("source_type", 0);
            if (sourceType == 11 || sourceType == 34) {
                backButton.setSrcAttr(R.attr.aiScrollDownIcon);
            }
        }
        cardImage = new YdRoundedImageView(activity);
        cardImage.setCircle(true);
        cardImage.setmScaleType(ImageView.ScaleType.FIT_CENTER);
        titleView.setImageView(cardImage);
        titleView.getMainTextView().setTypeface(Typeface.DEFAULT_BOLD);


        container.setOnClickListener(this);
        if (moreButton != null) {
            moreButton.setOnClickListener(this);
        }
        backButton.setOnClickListener(this);
        playAnimation.setOnClickListener(this);
        fontSizeButton.setOnClickListener(this);
        // Follow-button clicks go to the presenter, split by whether the button is currently
        // selected.
        playButton.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View view) {
                getPresenter(AiPlayToolbarView.this).onSelectedButtonClick();
            }

            @Override
            public void onClickInUnSelectedState(View view) {
                getPresenter(AiPlayToolbarView.this).onUnselectedButtonClick();
            }
        });

        // Title and follow button start hidden until showTitle fades them in.
        titleView.setVisibility(View.INVISIBLE);
        playButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideTitle() {
        AnimationUtil.hideAnimated(titleView);
        AnimationUtil.hideAnimated(playButton);
    }

    @Override
    public void showTitle(boolean isFollow) {
        // Selection is set before the fade-in so the button appears already in the right state.
        playButton.setSelected(isFollow);
        AnimationUtil.showAnimated(titleView);
        AnimationUtil.showAnimated(playButton);
    }

    @Override
    public void bindItem(AiPlayItem item) {
        // A null channel info leaves the toolbar unchanged, including its visibility.
        ChannelInfo channelInfo = presenter.getChannelInfo(item);
        // 载入 channel 信息
        if (channelInfo != null) {
            container.setVisibility(View.VISIBLE);
            cardImage.setImageUrl(channelInfo.image, 4, true);
            titleView.setMainText(TextUtil.truncate(channelInfo.name, 7));
            titleView.getImageCornerTagView().setImageResource(ImageResources.getRankIconRes(channelInfo.wemediaVPlus));
            // 根据 channel 状态设置按钮选中状态
            updateSelectedState(channelInfo);
        }
    }

    @Override
    public void startButtonProgress() {
        playButton.startProgress();
    }

    @Override
    public void completeButtonProgress() {
        playButton.completeProgress();
    }

    @Override
    public void hideToolbar() {
        AnimationUtil.hideAnimated(container);
    }

    @Override
    public void resetButtonProgress() {
        playButton.resetProgress();
    }

    @Override
    public void hide() {
        // hide collapses the container, whereas hideToolbar fades it out; show brings it back with
        // a fade-in.
        AnimationUtil.collapseAnimated(container);
    }

    @Override
    public void show() {
        AnimationUtil.showAnimated(container);
    }

    /**
     * Returns quietly when playAnimation is null. Otherwise it gives the stop animation's JSON
     * asset path to c1.d and registers showStopAnimation through f to receive the resulting b1.
     */
    public void loadStopAnimation() {
        if (playAnimation == null) {
            return;

        }

        c1.d(activity, "anims/ai_stop_news/data.json")
                .f(this::showStopAnimation);
    }

    private void showStopAnimation(b1 composition) {
        playAnimation.setComposition(composition);
        // The image folder matches the directory of the JSON loaded in loadStopAnimation, so
        // changing one path means changing the other.
        playAnimation.setImageAssetsFolder("anims/ai_stop_news/images");
        playAnimation.t();
    }

    /**
     * Same flow as loadStopAnimation, using the playing-animation assets with showPlayingAnimation
     * as the receiver.
     */
    public void loadPlayingAnimation() {
        if (playAnimation == null) {
            return;

        }

        c1.d(activity,"anims/ai_playing_news/data.json")
                .f(this::showPlayingAnimation);
    }

    private void showPlayingAnimation(b1 composition) {
        playAnimation.setComposition(composition);
        playAnimation.setImageAssetsFolder("anims/ai_playing_news/images");
        playAnimation.t();
    }

    /**
     * Example: a non-sticky card with cType "news", outside dialog style, shows the icon and loads
     * the playing animation if PlayerManager reports playing, or the stop animation otherwise. A
     * cType of "video", an empty cType, a null card or a sticky card hides the icon with GONE.
     */
    public final void updateToolbarVisibility() {
        // 是否显示 ai play 的小图标
        if (playAnimation != null && activity != null) {
            if (activity.mCard != null && activity.mCard.isSticky()) {
                playAnimation.setVisibility(View.GONE);
            } else {
                Card card = activity.mCard;
                if (card == null || TextUtils.isEmpty(card.cType) || activity.supportDialogStyle()) {
                    playAnimation.setVisibility(View.GONE);
                } else if (("quick_news".equals(activity.mCard.cType) || "news".equals(activity.mCard.cType))) {
                    playAnimation.setVisibility(View.VISIBLE);
                    if (PlayerManager.INSTANCE.isPlaying()) {
                        loadPlayingAnimation();
                    } else {
                        loadStopAnimation();
                    }
                } else {
                    playAnimation.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity, so each branch fires only for the exact instances stored
        // in the fields; container clicks fall through with no action.
        if (view != container) { //top bar root view
            if (view == moreButton) {
                Context context = view.getContext();
                // The more and font-size actions need the view's context to be a
                // HipuBasedCommentActivity; otherwise the click is ignored.
                if (context instanceof HipuBasedCommentActivity) {
                    ((HipuBasedCommentActivity) context).onMoreClicked(view);
                }
            } else if (view == backButton) {
                activity.onBackClicked(view);
            } else if (view == fontSizeButton) {
                Context context = view.getContext();
                if (context instanceof HipuBasedCommentActivity) {
                    AdjustFontSizeFragment.newInstance().show(((HipuBasedCommentActivity) context).getSupportFragmentManager(), null);
                }
            } else if (view == playAnimation) {
                LogUtils.d("audioplay", "ToolBar onPlayClicked");
                PlayerManager playerManager = PlayerManager.INSTANCE;
                NewsAlbum.NewsMusic music = playerManager.getCurrentMusic();
                // Playback starts only when nothing is current, the current track has no card, or
                // neither its card's actionParamsDocid nor its music id equals this article's doc
                // id. If the article is already current, only the report below runs.
                if (music == null || music.getCard() == null || (!activity.getDocId().equals(music.getCard().actionParamsDocid) && !music.getMusicId().equals(activity.getDocId()))) {
                    // The posted event carries the card's channelFromId and the card itself.
                    EventBus.getDefault().post(new AiPlayEvent(AudioPlayerConstants.SOURCE_LIST, ((Card) (activity.mCard)).channelFromId, activity.mCard));
                    // With no channelFromId, the article is built into a standalone track from the
                    // card's docid, image and title.
                    if (TextUtils.isEmpty(((Card) activity.mCard).channelFromId)) {
                        NewsAlbum.NewsMusic newMusic = new NewsAlbum.NewsMusic();
                        newMusic.setCard(activity.mCard);
                        newMusic.setMusicId(((Card) activity.mCard).docid);
                        newMusic.setCoverImg(activity.mCard.image);
                        newMusic.setTitle(activity.mCard.title);
                        boolean isPaused = playerManager.isPaused();
                        // When the player is not paused, the track replaces playback as a one-item
                        // album with id "other"; when it is paused, the track is inserted at
                        // position 1 instead.
                        if (!isPaused) {
                            List<NewsAlbum.NewsMusic> list = new ArrayList<>();
                            list.add(newMusic);
                            NewsAlbum album = new NewsAlbum();
                            album.setAlbumId("other");
                            album.setTitle("其他");
                            album.setMusics(list);
                            playerManager.playAlbum(album);
                        } else {
                            playerManager.insertMusic(1, newMusic);
                        }

                        LogUtils.d("audioplay", AiPlayToolbarView.class.getSimpleName() + " alone add fromId=null data docid = " + activity.mCard.docid);
                    }
                    LogUtils.d("audioplay", "Play DocId = " + activity.getDocId());
                    // Next it plays by getDocId, opens the player screen and animates the
                    // navigation bar. The standalone track built above carries the card's docid as
                    // its music id.
                    playerManager.playMusicById(activity.getDocId());
                    AiPlayActivity.launch(activity, false);
                    NavibarAnimator.animate(activity);
                }

                // The click report is sent on every play-icon click, whether or not playback was
                // started.
                HashMap<String, String> map = new HashMap<>();
                map.put("eventId", "from_text");
                ReportProxy.reportEvent(ContextUtil.getContext(), "click_wellatro_aiplayback", map);
            }
        }
    }

    /**
     * A null argument leaves the button as it is; otherwise the button is selected exactly when
     * the channel is verified.
     */
    public final void updateSelectedState(ChannelInfo channelInfo) {

        if (channelInfo == null) {
            return;
        }
        if (channelInfo.isVerified) {
            playButton.setSelected(true);
        } else {
            playButton.setSelected(false);
        }
    }

    /**
     * Static accessor the anonymous follow-button listener uses to reach the presenter.
     */
    public static AiPlayPresenter getPresenter(AiPlayToolbarView v) {
        return v.presenter;
    }
}

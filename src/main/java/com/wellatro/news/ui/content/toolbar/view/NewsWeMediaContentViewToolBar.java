/*
 * Supplies the toolbar shown above a media channel's article in NewsActivity. The constructor
 * replaces the shared title container's contents with this layout, looks up its views and wires
 * their clicks. The presenter feeds channel data through updateContentView and drives the
 * subscribe button's progress states, and the button's clicks go back to the presenter as
 * subscribe or unsubscribe depending on its selected state. An audio button, shown only for
 * eligible article cards, starts reading the current article through PlayerManager, and its Lottie
 * animation follows whether the player is playing.
 */
package com.wellatro.news.ui.content.toolbar.view;

import com.wellatro.news.ui.content.R;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.customwidgets.imagetextview.MainAndSubTextWithImageView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarMediaChannel;
import com.wellatro.news.ui.content.toolbar.data.IContentViewToolBarData;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.share2.AdjustFontSizeFragment;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TextViewUtil;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.event.AudioPlayClickEvent;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.ui.AiPlayActivity;
import com.wellatro.news.voice.utils.AudioPlayConstants;
import com.wellatro.news.voice.views.AudioPlayFloatingViewHelper;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class NewsWeMediaContentViewToolBar implements IContentViewToolBar, View.OnClickListener {

    public final ContentViewToolBarPresenter mPresenter;
    public final View mAddressBar;
    public final MainAndSubTextWithImageView userInfoView;
    public final YdProgressButton mSubscribeBtn;
    public final NewsActivity newsActivity;
    /**
     * Loops whichever Lottie composition startAudioPlayButtonAni or cancelAudioPlayButtonAni last
     * loaded.
     */
    public final LottieAnimationView mAudioPlayButton;
    public final YdImageView backButton;
    public final ImageView mMoreButton;

    public final YdRoundedImageView userImage;
    public ImageView mAdjustFontSizeButton;

    public NewsWeMediaContentViewToolBar(NewsActivity activity, ContentViewToolBarPresenter presenter) {
        Objects.requireNonNull(activity, "activity is null");
        FrameLayout frameLayout = activity.findViewById(R.id.root_title_layout);
        // Clearing the container first removes any toolbar inflated there earlier, so the id
        // lookups below resolve to this layout's views and not to older ones with the same ids.
        frameLayout.removeAllViews();
        LayoutInflater.from(activity).inflate(R.layout.view_content_tool_bar_wemedia, frameLayout, true);
        mPresenter = presenter;
        newsActivity = activity;
        mAddressBar = activity.findViewById(R.id.address_bar);
        userInfoView = activity.findViewById(R.id.information);
        mSubscribeBtn = activity.findViewById(R.id.subscribe_btn);
        mMoreButton = activity.findViewById(R.id.more_button);
        mAdjustFontSizeButton = activity.findViewById(R.id.adjust_font_size_button);
        mAudioPlayButton = activity.findViewById(R.id.button_audio_play);
        // Starting at frame 0 with infinite repeats makes each composition loaded later loop until
        // it is replaced.
        mAudioPlayButton.setProgress(0);
        mAudioPlayButton.setRepeatCount(LottieDrawable.INFINITE);
        // This must come after newsActivity and mAudioPlayButton are assigned; if either were
        // still null, the method's guard would skip it and leave the button in its inflated
        // visibility.
        updateAudioPlayButtonVisibility();
        backButton = activity.findViewById(R.id.back_button);
        if (activity != null && activity.getIntent() != null) {
            int from_where = activity.getIntent().getIntExtra("source_type", 0);
            // Only these two source_type extras get the alternative back icon; a missing extra
            // reads as 0 and keeps the default.
            if (from_where == 11 || from_where == 34) {
                backButton.setSrcAttr(R.attr.toolbar_back_picture_selector);
            }
        }
        // A circular rounded image view replaces the default image inside userInfoView, so the
        // avatar URL set in updateContentView loads into a round, fit-centred view.
        userImage = new YdRoundedImageView(activity);
        userImage.withRoundAsCircle(true);
        userImage.setmScaleType(ImageView.ScaleType.FIT_CENTER);
        userInfoView.replaceImageView(userImage);
        userInfoView.getMainTextView().setTypeface(Typeface.DEFAULT_BOLD);
        mAddressBar.setOnClickListener(this);
        // The more button is null-checked, unlike the other views, so a layout without it still
        // builds.
        if (mMoreButton != null) {
            mMoreButton.setOnClickListener(this);
        }
        backButton.setOnClickListener(this);
        mAudioPlayButton.setOnClickListener(this);
        mAdjustFontSizeButton.setOnClickListener(this);
        // The button's selected state mirrors isBooked, so a click while subscribed asks the
        // presenter to unsubscribe and a click while unsubscribed asks it to subscribe.
        mSubscribeBtn.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View view) {
                mPresenter.unSubscribeChannel();
            }

            @Override
            public void onClickInUnSelectedState(View view) {
                mPresenter.subscribeChannel();
            }
        });
        // Both views start INVISIBLE, which keeps their layout space, until showContent fades them
        // in.
        userInfoView.setVisibility(View.INVISIBLE);
        mSubscribeBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateContentView(IContentViewToolBarData data) {

        // If the presenter finds no channel in the data, the toolbar is left exactly as it was.
        ContentViewToolBarMediaChannel mediaChannel = mPresenter.getMediaChannel(data);
        if (mediaChannel != null) {
            mAddressBar.setVisibility(View.VISIBLE);
            userImage.setImageUrl(mediaChannel.image, 4, true);
            userInfoView.setMainText(TextViewUtil.getEllipsedText(mediaChannel.chnName, 7));
            // The small corner badge over the avatar is picked by ImageUtil from the channel's
            // wemediaVPlus value.
            userInfoView.getImageCornerTagView().setImageResource(ImageUtil.selectSmallRoundVIcon(mediaChannel.wemediaVPlus));
            updateBookState(mediaChannel);
        }
    }

    /**
     * Syncs only the selected state and does not touch visibility; a null channel is ignored.
     */
    public final void updateBookState(ContentViewToolBarMediaChannel mediaChannel) {
        if (mediaChannel == null) {
            return;
        }
        if (mediaChannel.isBooked) {
            mSubscribeBtn.setSelected(true);
        } else {
            mSubscribeBtn.setSelected(false);
        }
    }

    @Override
    public void startLoading() {
        mSubscribeBtn.start();
    }

    @Override
    public void loadingFail() {
        mSubscribeBtn.fail();
    }

    @Override
    public void loadingSuccess() {
        mSubscribeBtn.success();
    }

    @Override
    public void invisible() {
        AnimationUtil.doFadeInvisibleAnimation(mAddressBar);
    }

    @Override
    public void hide() {
        AnimationUtil.doFadeOutAnimation(mAddressBar);
    }

    @Override
    public void show() {
        AnimationUtil.doFadeInAnimation(mAddressBar);
    }

    @Override
    public void showContent(boolean isBooked) {
        // The selected state is set before the fade-in, so the button never appears showing the
        // old subscription state.
        mSubscribeBtn.setSelected(isBooked);
        AnimationUtil.doFadeInAnimation(userInfoView);
        AnimationUtil.doFadeInAnimation(mSubscribeBtn);
    }

    @Override
    public void hideContent() {
        AnimationUtil.doFadeInvisibleAnimation(userInfoView);
        AnimationUtil.doFadeInvisibleAnimation(mSubscribeBtn);
    }

    @Override
    public void onClick(View v) {
        if (v == mAddressBar) {
            // the address bar itself has no click action
        } else if (v == mMoreButton) {
            Context context = v.getContext();
            // The more action needs a HipuBasedCommentActivity context; in any other context the
            // click does nothing.
            if (context instanceof HipuBasedCommentActivity) {
                ((HipuBasedCommentActivity) context).onMoreClicked(v);
            }
        } else if (v == backButton) {
            newsActivity.onBackClicked(v);
        } else if (v == mAdjustFontSizeButton) {
            Context context = v.getContext();
            if (context instanceof HipuBasedCommentActivity) {
                // Opens the font size sheet through the hosting activity's support fragment
                // manager.
                AdjustFontSizeFragment.newInstance().show(((HipuBasedCommentActivity) context).getSupportFragmentManager(), null);
            }
        } else if (v == mAudioPlayButton) {
            LogUtils.d("audioplay", "ToolBar onPlayClicked");

            // The current music counts as this article when its card's actionParamsDocid or its
            // music id equals the activity's doc id. In that case nothing new is queued and only
            // the report below is sent. Otherwise an AudioPlayClickEvent carrying the card and its
            // channelFromId is posted before the article is queued and played.
            PlayerManager myPlayer = PlayerManager.instance;
            NewsAlbum.NewsMusic music = myPlayer.getCurrentPlayingMusic();
            if (music != null && music.getCard() != null
                    && (newsActivity.getDocId().equals(music.getCard().actionParamsDocid)
                    || music.getMusicId().equals(newsActivity.getDocId()))) {
                // this article is already the current one
            } else {
                // nothing playing or another music playing: switch to this article
                EventBus.getDefault().post(new AudioPlayClickEvent(AudioPlayConstants.SOURCE_NEW,
                        newsActivity.mCard.channelFromId, newsActivity.mCard));
                // add other news
                if (TextUtils.isEmpty(newsActivity.mCard.channelFromId)) {
                    // A card with an empty channelFromId is turned into a NewsMusic by hand from
                    // its docid, image and title.
                    NewsAlbum.NewsMusic newsMusic = new NewsAlbum.NewsMusic();
                    newsMusic.setCard(newsActivity.mCard);
                    newsMusic.setMusicId(newsActivity.mCard.docid);
                    newsMusic.setCoverImg(newsActivity.mCard.image);
                    newsMusic.setTitle(newsActivity.mCard.title);
                    // An uninitialised player is loaded with a one-item album whose id is "other".
                    // A running player instead gets the item through addAlbumMusic with position
                    // argument 1.
                    if (!myPlayer.isInited()) {
                        List<NewsAlbum.NewsMusic> musicList = new ArrayList<>();
                        musicList.add(newsMusic);
                        NewsAlbum newsAlbum = new NewsAlbum();
                        newsAlbum.setAlbumId("other");
                        newsAlbum.setTitle("其他");
                        newsAlbum.setMusics(musicList);
                        myPlayer.loadAlbum(newsAlbum);
                    } else {
                        myPlayer.addAlbumMusic(1, newsMusic);
                    }
                    LogUtils.d("audioplay", NewsWeMediaContentViewToolBar.class.getSimpleName() + " alone add fromId=null data docid = " + newsActivity.mCard.docid);
                }
                LogUtils.d("audioplay", "Play DocId = " + newsActivity.getDocId());
                // Playback is requested by doc id, then the full player screen is launched and the
                // floating player view is shown over this activity.
                myPlayer.playAudio(newsActivity.getDocId());
                AiPlayActivity.launch(newsActivity, false);
                AudioPlayFloatingViewHelper.showAiPlayFloating(newsActivity);
            }
            // The click report is logged in both branches, even when the article was already the
            // current one.
            HashMap<String, String> reportParams = new HashMap<>();
            reportParams.put("eventId", "from_text");
            ReportProxy.logEvent(ContextUtil.getContext(), "click_wellatro_aiplayback", reportParams);
        }
    }

    public void cancelAudioPlayButtonAni() {
        if (mAudioPlayButton == null) {
            return;
        }
        // Loads the stop-state animation asynchronously. The listener applies the composition with
        // its image folder and plays it only once parsing succeeds.
        final LottieTask<LottieComposition> lottieTask = LottieCompositionFactory.fromAsset(newsActivity, "anims/ai_stop_news/data.json");
        lottieTask.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition composition) {
                mAudioPlayButton.setComposition(composition);
                mAudioPlayButton.setImageAssetsFolder("anims/ai_stop_news/images");
                mAudioPlayButton.playAnimation();
            }
        });
    }

    public void startAudioPlayButtonAni() {
        if (mAudioPlayButton == null) {
            return;
        }
        // Same as cancelAudioPlayButtonAni but with the playing-state animation assets.
        final LottieTask<LottieComposition> lottieTask = LottieCompositionFactory.fromAsset(newsActivity, "anims/ai_playing_news/data.json");
        lottieTask.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition composition) {
                mAudioPlayButton.setComposition(composition);
                mAudioPlayButton.setImageAssetsFolder("anims/ai_playing_news/images");
                mAudioPlayButton.playAnimation();
            }
        });
    }

    /**
     * The button is VISIBLE only when the card is non-null, not sticky and has a non-empty cType
     * of "quick_news" or "news", and the activity is not in dialog style; every other case sets
     * GONE. A null card passes the sticky check but fails the next one, so it ends GONE. When the
     * button is shown, the animation matches PlayerManager's current playing state.
     */
    public final void updateAudioPlayButtonVisibility() {
        if (mAudioPlayButton != null && newsActivity != null) {
            if (newsActivity.mCard == null || !newsActivity.mCard.isSticky()) {
                Card mCard = newsActivity.mCard;
                if (mCard != null && !TextUtils.isEmpty(mCard.cType) && !newsActivity.supportDialogStyle()) {
                    if ("quick_news".equals(newsActivity.mCard.cType) || "news".equals(newsActivity.mCard.cType)) {
                        mAudioPlayButton.setVisibility(View.VISIBLE);
                        if (PlayerManager.instance.isPlaying()) {
                            startAudioPlayButtonAni();
                        } else {
                            cancelAudioPlayButtonAni();
                        }
                    } else {
                        mAudioPlayButton.setVisibility(View.GONE);
                    }
                } else {
                    mAudioPlayButton.setVisibility(View.GONE);
                }
            } else {
                mAudioPlayButton.setVisibility(View.GONE);
            }
        }
    }

}

/*
 * Ties a VideoContinuousPresenter to a NewsActivity, a float view, a container view and a
 * next-video label. The Builder sets these fields, and getPresenter or initPresenter then creates
 * the presenter once, choosing its type from an experiment flag. attachListeners registers the
 * scroll, continuous-play, full-screen, share, toggle, player and popup listeners. Those callbacks
 * load the chosen related video through the activity, pass its id to ArticleNameFilter, report
 * events for the current card, and show or hide the container and label. attachListeners and
 * updateCurrentCard dereference presenter, so the presenter must be created before either is
 * called.
 */
package unnamed;

import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.share2.YdShare;
import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.excitationv2.manager.RedEnvelopeManager;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.NewsContentView;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.settings.SettingsActivity;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.view.controller.VideoShareControllerView;
import com.wellatro.share2.business.ShareItem;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.FloatView;

import java.util.Collections;
import java.util.List;

/**
 * Connects the continuous video presenter with the news activity and keeps the related views in sync.
 */
public class ContinuousVideoController {
    public final String tag = ContinuousVideoController.class.getSimpleName();
    /**
     * Ad card passed to AdCardCallback when getAdPresenter first creates it, and pushed to that
     * callback again by setAdCard.
     */
    public AdvertisementCard adCard;
    public NewsActivity activity;
    public FloatView floatView;
    public View containerView;
    public View nextLabelView;
    /**
     * Card whose id is put into the reports and whose data drives sharing; replaced by
     * updateCurrentCard.
     */
    public Card currentCard;
    /**
     * Synchronized wrapper around the last list given to setRelatedVideos, or null.
     */
    public List<Card> relatedVideos;
    /**
     * True while the player reports its video view hidden; keeps the next label gone in
     * updateControlsVisibility.
     */
    public boolean videoHidden;
    /**
     * Set once from the experiment in initPresenter; selects the presenter type, the V2 video data
     * conversion and which report codes are sent.
     */
    public boolean continuous;
    /**
     * Set by the first attachListeners call that has a float view, so a second call registers
     * nothing.
     */
    public boolean listenersAttached;

    //the switch to the next card is delayed until the activity is active.
    public boolean pendingSwitch;
    /**
     * Card stored together with pendingSwitch when the next video starts while the activity is
     * inactive; nothing in this class clears them, and getPendingCard and isPendingSwitch expose
     * them.
     */
    public ContentCard pendingCard;
    /**
     * Tracker built in initPresenter from the activity's page id and handed to the presenter
     * factory.
     */
    public VideoPlayTrackerFactory.VideoPlayTracker pageStat;

    public VideoContinuousPresenter presenter;
    public IVideoPresenter.PresenterListener presenterListener;
    /**
     * Created lazily by getAdPresenter and registered as the presenter's image ad listener.
     */
    public AdCardCallback adPresenter;

    public void attachListeners() {
        // With no float view nothing is registered and the flag stays false, so a later call can
        // still attach.
        if (floatView == null) {
            return;
        }
        if (listenersAttached) {
            return;
        }
        listenersAttached = true;

        // activity must be set here; only the scroll listener depends on the content view being
        // present.
        NewsContentView newsContentView = activity.mContentView.getNewsContentView();

        if (newsContentView != null) {
            newsContentView.addScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only a LinearLayoutManager gives the first and last visible positions used
                    // below.
                    if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                        return;
                    }
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // For a CommentAdapter2, each visible position gets its holder updated when
                    // the scroll state changes; with first 3 and last 6, the holders at 3, 4, 5
                    // and 6 are passed to updateRelatedHolder.
                    if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof CommentAdapter2) {
                        CommentAdapter2 adapter = (CommentAdapter2) recyclerView.getAdapter();
                        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                            View childAt = layoutManager.findViewByPosition(i);
                            // A position with no view ends the whole pass, so later positions are
                            // not updated until the next state change.
                            if (childAt == null) {
                                return;
                            }
                            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childAt);
                            adapter.updateRelatedHolder(viewHolder, i);
                        }
                    }
                }
            });
        }

        // The callbacks read controller fields through the static accessors at call time, so
        // values changed after registration are seen.
        presenter.setContinuousListener(new VideoContinuousPresenter.ContinuousListener() {
            @Override
            public void onRecommendVideoSelected(IVideoData item) {
                // A manual pick loads the card with source relatedVideoFullScreen and then passes
                // its id to ArticleNameFilter.addBlocked.
                getActivity(ContinuousVideoController.this).loadRecommendedVideo((ContentCard) item.getCard(), "relatedVideoFullScreen", "manual_switch");
                ArticleNameFilter.getInstance().addBlocked(((Card) item.getCard()).id);
            }

            @Override
            public void onRecommendVideoShown(IVideoData item) {
                if (item == null || item.getCard() == null) {
                    return;
                }
                // Event 3259 is reported only in continuous mode, before the card is loaded.
                if (isContinuousMode(ContinuousVideoController.this)) {
                    new UserActionReporter.Builder(3259)
                            .setPage(34)
                            .setDocId(getCurrentCard(ContinuousVideoController.this).id)
                            .report();
                }
                // Unlike onRecommendVideoSelected, this path also tells RedEnvelopeManager about
                // the switch, passing false here and true in the automatic path of
                // onNextVideoStarted.
                getActivity(ContinuousVideoController.this).loadRecommendedVideo((ContentCard) item.getCard(), "manualSwitch", "manual_switch");
                ArticleNameFilter.getInstance().addBlocked(((Card) item.getCard()).id);
                RedEnvelopeManager.Companion.getInstance().onVideoSwitched(false);
            }

            @Override
            public void onContinuousChanged(IVideoData nextVideo, boolean want) {
                // The content view's next label flag follows want.
                if (getActivity(ContinuousVideoController.this) != null && getActivity(ContinuousVideoController.this).mContentView != null) {
                    getActivity(ContinuousVideoController.this).mContentView.setShowNextLabel(want);
                }
                // Container and label are shown only outside full screen and when want is false;
                // with want true, or in full screen, both become GONE.
                int visibility = (!VideoManager.getInstance().isFullScreen() && !want) ? View.VISIBLE : View.GONE;
                getContainerView(ContinuousVideoController.this).setVisibility(visibility);
                if (getNextLabelView(ContinuousVideoController.this) != null) {
                    getNextLabelView(ContinuousVideoController.this).setVisibility(visibility);
                }
                // Event 3132 is reported only when continuous play is wanted.
                if (want) {
                    EventLogger.reportCardValues(3132, getActivity(ContinuousVideoController.this).getPageEnumId(), getCurrentCard(ContinuousVideoController.this), null);
                }
            }

            @Override
            public void onContinuousCancelled() {
                // Controls come back unless the player is full screen, and the next label is
                // switched off.
                setControlsVisible(ContinuousVideoController.this, !VideoManager.getInstance().isFullScreen());
                if (getActivity(ContinuousVideoController.this) != null && getActivity(ContinuousVideoController.this).mContentView != null) {
                    getActivity(ContinuousVideoController.this).mContentView.setShowNextLabel(false);
                }
                EventLogger.reportCardValues(203, getActivity(ContinuousVideoController.this).getPageEnumId(), getCurrentCard(ContinuousVideoController.this), null);
            }

            @Override
            public void onNextVideoStarted(IVideoData nextVideo) {
                if (nextVideo == null || nextVideo.getCard() == null) {
                    return;
                }
                // When the activity is active the card is loaded with source autoSwitch, its id
                // passed to addBlocked and RedEnvelopeManager told of an automatic switch;
                // otherwise only the card and the flag are stored, and none of those three steps
                // run here.
                if (getActivity(ContinuousVideoController.this).isActive) {
                    getActivity(ContinuousVideoController.this).loadRecommendedVideo((ContentCard) nextVideo.getCard(), "autoSwitch", "auto_switch");
                    ArticleNameFilter.getInstance().addBlocked(((Card) nextVideo.getCard()).id);
                    RedEnvelopeManager.Companion.getInstance().onVideoSwitched(true);
                } else {
                    setPendingSwitch(ContinuousVideoController.this, true);
                    setPendingCard(ContinuousVideoController.this, (ContentCard) nextVideo.getCard());
                }
            }

            @Override
            public void onRelatedListHidden() {
                EventLogger.reportCardValues(3134, getActivity(ContinuousVideoController.this).getPageEnumId(), getCurrentCard(ContinuousVideoController.this), null);
            }

            @Override
            public void onBeforeVideoStarted(IVideoData videoData) {
                EventLogger.reportCardValues(3133, getActivity(ContinuousVideoController.this).getPageEnumId(), getCurrentCard(ContinuousVideoController.this), null);
                // disableTip runs before the dialog is built, so the tip is switched off even if
                // the dialog is never shown.
                PlaybackTipPreferences preferences = PlaybackTipPreferences.getInstance();
                if (preferences.shouldShowTip()) {
                    preferences.disableTip();
                    Dialog shownDialog = new SimpleDialog.Builder()
                            .setMessage(getActivityString(ContinuousVideoController.this, R.string.settings_off_auto_play_next_tip))
                            .setLeftText(getActivityString(ContinuousVideoController.this, R.string.settings_auto_play_next_tip_btn_left))
                            .setLeftTextColor(R.color.blue_general)
                            .setRightText(getActivityString(ContinuousVideoController.this, R.string.settings_auto_play_next_tip_btn_right))
                            .setListener(new SimpleDialog.ButtonClickListener() {
                                @Override
                                public void onBtnLeftClick(Dialog dialog) {
                                    // The left button reports 3224 with IKnow before dismissing;
                                    // the right one dismisses first, reports OpenSettings and then
                                    // opens SettingsActivity.
                                    new UserActionReporter.Builder(3224)
                                            .setDocId(getCurrentCard(ContinuousVideoController.this).id)
                                            .setActionSrc("IKnow")
                                            .setPage(34)
                                            .report();
                                    dialog.dismiss();
                                }

                                @Override
                                public void onBtnRightClick(Dialog dialog) {
                                    dialog.dismiss();
                                    new UserActionReporter.Builder(3224)
                                            .setDocId(getCurrentCard(ContinuousVideoController.this).id)
                                            .setActionSrc("OpenSettings")
                                            .setPage(34)
                                            .report();
                                    Intent intent = new Intent(getActivity(ContinuousVideoController.this), SettingsActivity.class);
                                    getActivity(ContinuousVideoController.this).startActivity(intent);
                                }
                            })
                            .build(getActivity(ContinuousVideoController.this));
                    // The isPlaying check keeps onPlayPauseClick from being called when nothing is
                    // playing, so the show listener only acts on a running video.
                    shownDialog.setOnShowListener(dialog -> {
                        if (VideoManager.getInstance().isPlaying()) {
                            getPresenterOf(ContinuousVideoController.this).onPlayPauseClick();
                        }
                    });
                    shownDialog.show();
                }
                // Reports 3260 in continuous mode and 3223 otherwise, after any tip dialog has
                // been set up.
                if (isContinuousMode(ContinuousVideoController.this)) {
                    new UserActionReporter.Builder(3260)
                            .setPage(34)
                            .setDocId(getCurrentCard(ContinuousVideoController.this).id)
                            .report();
                } else {
                    new UserActionReporter.Builder(3223)
                            .setPage(34)
                            .setDocId(getCurrentCard(ContinuousVideoController.this).id)
                            .report();
                }
            }

            @Override
            public void onFavoriteChanged(IVideoData item, boolean isLiked) {
                if (getActivity(ContinuousVideoController.this) == null) {
                    return;
                }
                // item and isLiked are not read; the activity's like handler is called with a null
                // argument.
                getActivity(ContinuousVideoController.this).onLikeClicked(null);
            }

            @Override
            public void onHeaderVisibilityChanged(final boolean visible, boolean fromPlayer) {
                // Reports 3135 when the header becomes visible and 3136 when it is hidden.
                EventLogger.reportCardValues(visible ? 3135 : 3136, getActivity(ContinuousVideoController.this).getPageEnumId(), getCurrentCard(ContinuousVideoController.this), null);
            }

            @Override
            public void toBefore(IVideoData nextVideo) {
                // The previous video is loaded with a null source, and its id is not passed to
                // addBlocked.
                getActivity(ContinuousVideoController.this).loadRecommendedVideo((ContentCard) nextVideo.getCard(), null, "manual_switch");
            }
        });
        presenter.setVideoFullScreenListener(new IVideoPresenter.VideoFullScreenListener() {
            @Override
            public void onEnterFullScreen(IVideoData videoData) {
                // Both entering and leaving full screen hide the controls; they return through
                // onShow, pausePlay or onContinuousCancelled.
                setControlsVisible(ContinuousVideoController.this, false);
            }

            @Override
            public void onExitFullScreen(IVideoData videoData) {
                setControlsVisible(ContinuousVideoController.this, false);
            }
        });
        presenter.setOnVideoShareItemClickListener(new VideoShareControllerView.OnShareItemClickListener() {
            @Override
            public void onItemClick(ShareItem item, IVideoData videoData) {
                // Shares the current card, not the videoData argument; the adapter's channel is
                // looked up from the card's channelFromId.
                BaseCardShareDataAdapter adapter = BaseCardShareDataAdapter.create(getCurrentCard(ContinuousVideoController.this), ChannelManager.getInstance().getChannelByFromId(getCurrentCard(ContinuousVideoController.this).channelFromId));
                YdShare.getInstance().share(getActivity(ContinuousVideoController.this), adapter, item.convert2YdSocialMedia(), new DefaultShareListener(getActivity(ContinuousVideoController.this), adapter, item.convert2YdSocialMedia(), false));
            }
        });
        // getAdPresenter creates the callback now if needed, using whatever adCard holds at this
        // point.
        presenter.setImageAdEventListener(getAdPresenter());
        // Seeds the related list from the activity's related presenter when it already has
        // results; setRelatedVideos also forwards them to the presenter.
        if (activity.mRelatedPresenter.getRecommendVideos() != null) {
            setRelatedVideos(activity.mRelatedPresenter.getRecommendVideos());
        }
        presenter.setToggleInfoListener(new IVideoPresenter.ToggleInfoListener() {
            @Override
            public void onHide() {
                setControlsVisible(ContinuousVideoController.this, false);
            }

            @Override
            public void onShow() {
                // In full screen a show request leaves the controls hidden.
                if (!VideoManager.getInstance().isFullScreen()) {
                    setControlsVisible(ContinuousVideoController.this, true);
                }
            }
        });
        presenter.addVideoPlayerListener(new SimpleVideoPlayerListener() {
            @Override
            public void onVideoComplete(IVideoData data) {
                if (getPresenterOf(ContinuousVideoController.this) == null) {
                    return;
                }
                //while the title bar is visible and no popup window is shown, do not cancel the count down.
                if (!activity.isVideoTitleVisible || activity.isPopupWindowShow()) {
                    // In full screen setCanContinuous is not called and 3133 is not reported.
                    if (!VideoManager.getInstance().isFullScreen()) {
                        getPresenterOf(ContinuousVideoController.this).setCanContinuous(false);
                        EventLogger.reportCardValues(3133, getActivity(ContinuousVideoController.this).getPageEnumId(), getCurrentCard(ContinuousVideoController.this), null);
                    }
                }
            }

            @Override
            public void pausePlay(IVideoData data) {
                // A pause restores the controls outside full screen and turns the next label off.
                setControlsVisible(ContinuousVideoController.this, !VideoManager.getInstance().isFullScreen());
                if (getActivity(ContinuousVideoController.this) != null && getActivity(ContinuousVideoController.this).mContentView != null) {
                    getActivity(ContinuousVideoController.this).mContentView.setShowNextLabel(false);
                }
            }

            @Override
            public void onVideoViewHidden(IVideoData data, View sender) {
                // videoHidden is stored so that updateControlsVisibility keeps the label hidden;
                // showing or releasing the video clears it and shows the label again.
                setVideoHidden(ContinuousVideoController.this, true);
                if (getNextLabelView(ContinuousVideoController.this) != null) {
                    getNextLabelView(ContinuousVideoController.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void onVideoViewShown(IVideoData data, String from) {
                setVideoHidden(ContinuousVideoController.this, false);
                if (getNextLabelView(ContinuousVideoController.this) != null) {
                    getNextLabelView(ContinuousVideoController.this).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onVideoReleased(IVideoData data) {
                setVideoHidden(ContinuousVideoController.this, false);
                if (getNextLabelView(ContinuousVideoController.this) != null) {
                    getNextLabelView(ContinuousVideoController.this).setVisibility(View.VISIBLE);
                }
            }
        });
        activity.setOnPopupWindowShowListener(new HipuBasedCommentActivity.PopupWindowShowListener() {
            @Override
            public void onPopupWindowShow(boolean isShow) {
                if (isShow) {
                    // A popup opened after the video completed, with a float view present, stops
                    // continuous play and reports 3133, matching the completion path.
                    if (getPresenterOf(ContinuousVideoController.this).isComplete() && getFloatView(ContinuousVideoController.this) != null) {
                        getPresenterOf(ContinuousVideoController.this).setCanContinuous(false);
                        EventLogger.reportCardValues(3133, getActivity(ContinuousVideoController.this).getPageEnumId(), getCurrentCard(ContinuousVideoController.this), null);
                    }
                }
            }
        });
    }

    public boolean isContinuous() {
        return continuous;
    }

    /**
     * Stores the card and copies its like state to the presenter; presenter must exist when card
     * is non-null, while a null card only clears currentCard.
     */
    public void updateCurrentCard(Card card) {
        currentCard = card;
        if (card != null) {
            presenter.setFavorite(card.isLike);
        }
    }

    /**
     * Does nothing before the presenter is created.
     */
    public void setFavorite(boolean isLiked) {
        if (presenter != null) {
            presenter.setFavorite(isLiked);
        }
    }

    /**
     * With no float view, neither the field nor the presenter is updated.
     */
    public void setRelatedVideos(List<Card> recommendedVideos) {
        if (floatView == null) {
            return;
        }
        if (recommendedVideos != null) {
            // Collections.synchronizedList wraps rather than copies, so changes to the caller's
            // list show through relatedVideos.
            this.relatedVideos = Collections.synchronizedList(recommendedVideos);
        } else {
            this.relatedVideos = null;
        }
        if (presenter != null) {
            // The presenter gets the converted original list, using the V2 converter in continuous
            // mode; a null list is passed to the converter as is.
            presenter.updateRelatedVideos(this.isContinuous() ? VideoDataConverter.toVideoDataListV2(recommendedVideos) : VideoDataConverter.toVideoDataList(recommendedVideos));
        }
    }

    /**
     * Assigns the field first, so a callback created by getAdPresenter here already receives this
     * card; it is then set on the callback either way.
     */
    public void setAdCard(AdvertisementCard adCard) {
        this.adCard = adCard;
        getAdPresenter().setAdCard(this.adCard);
    }

    /**
     * The container follows isActive, and the label also needs videoHidden false; with isActive
     * true and videoHidden true, the container is VISIBLE and the label GONE.
     */
    public final void updateControlsVisibility(boolean isActive) {
        if (containerView != null) {
            containerView.setVisibility(isActive ? View.VISIBLE : View.GONE);
        }
        if (nextLabelView != null) {
            nextLabelView.setVisibility(isActive && !videoHidden ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isPendingSwitch() {
        return pendingSwitch;
    }

    /**
     * Created on first use from the current adCard; later calls return the same callback.
     */
    public final AdCardCallback getAdPresenter() {
        if (adPresenter == null) {
            adPresenter = new AdCardCallback(adCard);
        }
        return adPresenter;
    }

    public ContentCard getPendingCard() {
        return pendingCard;
    }

    public List<Card> getRelatedVideos() {
        return relatedVideos;
    }

    /**
     * Returns null when no activity is set; the tip dialog then gets null texts.
     */
    public final String getStringSafe(int resourceId) {
        return activity == null ? null : activity.getString(resourceId);
    }

    /**
     * Collects the activity, views, card and presenter listener; build copies each through the
     * static setters, leaves unset ones null and creates no presenter.
     */
    public static class Builder {
        public NewsActivity activity;
        public FloatView floatView;
        public View containerView;
        public View nextLabelView;
        public Card card;
        public IVideoPresenter.PresenterListener presenterListener;

        public ContinuousVideoController build() {
            ContinuousVideoController controller = new ContinuousVideoController();
            ContinuousVideoController.setActivity(controller, activity);
            ContinuousVideoController.setFloatView(controller, floatView);
            ContinuousVideoController.setNextLabelView(controller, nextLabelView);
            ContinuousVideoController.setContainerView(controller, containerView);
            ContinuousVideoController.setCurrentCard(controller, card);
            ContinuousVideoController.setPresenterListener(controller, presenterListener);
            return controller;
        }

        public Builder withActivity(NewsActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withContainerView(View containerView) {
            this.containerView = containerView;
            return this;
        }

        public Builder withCard(Card card) {
            this.card = card;
            return this;
        }

        public Builder withNextLabelView(View nextLabelView) {
            this.nextLabelView = nextLabelView;
            return this;
        }

        public Builder withPresenterListener(IVideoPresenter.PresenterListener presenterListener) {
            this.presenterListener = presenterListener;
            return this;
        }

        public Builder withFloatView(FloatView floatView) {
            this.floatView = floatView;
            return this;
        }
    }

    /**
     * Static accessors and setters used from the anonymous listeners; each setter stores the value
     * on the given controller and returns it.
     */
    public static NewsActivity getActivity(ContinuousVideoController controller) {
        return controller.activity;
    }

    public static VideoContinuousPresenter getPresenterOf(
            ContinuousVideoController controller) {
        return controller.presenter;
    }

    public static View getContainerView(ContinuousVideoController controller) {
        return controller.containerView;
    }

    public static FloatView getFloatView(ContinuousVideoController controller) {
        return controller.floatView;
    }

    public static View getNextLabelView(ContinuousVideoController controller) {
        return controller.nextLabelView;
    }

    public static Card getCurrentCard(ContinuousVideoController controller) {
        return controller.currentCard;
    }

    public static String getActivityString(ContinuousVideoController controller, int resourceId) {
        return controller.getStringSafe(resourceId);
    }

    public static ContentCard setPendingCard(ContinuousVideoController controller, ContentCard card) {
        controller.pendingCard = card;
        return card;
    }

    public static boolean isContinuousMode(ContinuousVideoController controller) {
        return controller.continuous;
    }

    public static boolean setPendingSwitch(ContinuousVideoController controller, boolean pendingSwitch) {
        controller.pendingSwitch = pendingSwitch;
        return pendingSwitch;
    }

    public static void setControlsVisible(ContinuousVideoController controller, boolean isVisible) {
        controller.updateControlsVisibility(isVisible);
    }

    public static boolean setVideoHidden(ContinuousVideoController controller, boolean videoHidden) {
        controller.videoHidden = videoHidden;
        return videoHidden;
    }

    public static IVideoPresenter.PresenterListener setPresenterListener(ContinuousVideoController controller, IVideoPresenter.PresenterListener presenterListener) {
        controller.presenterListener = presenterListener;
        return presenterListener;
    }

    public static View setNextLabelView(ContinuousVideoController controller, View nextLabelView) {
        controller.nextLabelView = nextLabelView;
        return nextLabelView;
    }

    public static NewsActivity setActivity(ContinuousVideoController controller, NewsActivity activity) {
        controller.activity = activity;
        return activity;
    }

    public static View setContainerView(ContinuousVideoController controller, View containerView) {
        controller.containerView = containerView;
        return containerView;
    }

    public static Card setCurrentCard(ContinuousVideoController controller, Card currentCard) {
        controller.currentCard = currentCard;
        return currentCard;
    }

    public static FloatView setFloatView(ContinuousVideoController controller, FloatView floatView) {
        controller.floatView = floatView;
        return floatView;
    }

    /**
     * Creates the presenter on the first call; later calls return the same instance.
     */
    public VideoContinuousPresenter getPresenter() {
        if (presenter == null) {
            initPresenter();
        }
        return presenter;
    }

    /**
     * Before initPresenter runs, continuous is false, so this yields CONTINUOUS_VIDEO.
     */
    public VideoPresenterFactory.VIDEO_TYPE getVideoType() {
        return continuous ? VideoPresenterFactory.VIDEO_TYPE.CONTINUOUS_VIDEO_V2 : VideoPresenterFactory.VIDEO_TYPE.CONTINUOUS_VIDEO;
    }

    public void initPresenter() {
        if (presenter != null) {
            return;
        }
        // The experiment is read only while no presenter exists, so later changes to it do not
        // change this controller's mode.
        this.continuous = ExperimentManager.getInstance().getExperiment(ContinuousVideoV2Experiment.class).isEnabled();
        pageStat = VideoPlayTrackerFactory.newTracker(activity.getPageEnumId(), 8);
        // The factory result's presenter field is cast to VideoContinuousPresenter; activity must
        // be set because its page id is read just above.
        presenter = (VideoContinuousPresenter) VideoPresenterFactory.createPresenter(getVideoType(), pageStat, VideoCacheHelper.createPresenterListener(), presenterListener).presenter;
        Card card = currentCard;
        // Seeds the favorite state from the card set by the Builder or updateCurrentCard.
        if (card != null) {
            presenter.setFavorite(card.isLike);
        }
    }
}

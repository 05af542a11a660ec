/*
 * Connects a continuous-play video presenter to a news article activity. It keeps the floating
 * player's back and more buttons in step with playback, ads, fullscreen and the next-video prompt.
 * The Builder fills the view, activity and card fields. Then initVideoPresenter, or
 * getVideoPresenter, creates the presenter, and initVideoView registers scroll, continuous-play,
 * fullscreen, share, toggle, player and popup listeners once. Requests for another video go to the
 * activity's loadRecommendedVideo. An automatic switch that arrives while the activity is inactive
 * is stored in delayNext and delayCard for the caller to read later. Related videos and the
 * image-ad card are passed to the presenter whenever they are set.
 */
package com.wellatro.news.ui.content.video;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.video.VideoAdImageEventListener;
import com.wellatro.news.data.VideoDataFactory;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.excitationv2.manager.RedEnvelopeManager;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.VideoPlayTestExperiment;
import com.wellatro.news.presenter.IContinuousVideoPresenter;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.content.NewsContentView;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.settings.SettingsActivity;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.VideoEventReportUtil;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.news.view.controller.VideoShareControllerView;
import com.wellatro.report.Report;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.business.ShareItem;
import com.wellatro.video.VideoFilter;
import com.wellatro.video.VideoManager;
import com.wellatro.video.VideoPlayerListenerBridge;
import com.wellatro.video.VideoSettings;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.FloatView;

import java.util.Collections;
import java.util.List;

public class NewsVideoPresenter {
    public final String TAG = NewsVideoPresenter.class.getSimpleName();
    public NewsActivity mActivity;
    public FloatView mVideoView;
    public IContinuousVideoPresenter mVideoPresenter;
    public View mVideoMoreBtn;
    public View mVideoBackBtn;
    /**
     * Set to true only by onAutoNext while the activity is inactive, and nothing in this class
     * clears it; delayCard holds the card that switch would have loaded.
     */
    public boolean delayNext;
    public ContentCard delayCard;
    public Card mCard;
    public boolean inited;

    /**
     * Read from the experiment in initVideoPresenter. It picks the presenter type, the factory
     * that converts related videos, and which report codes cancel and next clicks send.
     */
    public boolean continueV2;

    public IVideoPresenter.VideoPlayerListener videoPlayerListener;
    public List<Card> mRelatedVideos;
    public VideoAdImageEventListener adImageEventListener;
    public AdvertisementCard mVideoImageAdCard;
    public VideoEventReportUtil.VideoReportListener reportListener;

    /**
     * Needs mVideoPresenter already created, since it is used with no null check; call
     * initVideoPresenter or getVideoPresenter first. It does nothing when there is no video view,
     * and runs its body at most once per instance.
     */
    public void initVideoView() {
        if (mVideoView == null) {
            return;
        }
        if (inited) {
            return;
        }

        // Set before any listener is registered, so a second call returns early instead of adding
        // duplicate scroll and presenter listeners.
        inited = true;
        NewsContentView mContentView = mActivity.mContentView.getNewsContentView();
        if (mContentView != null) {
            // On every scroll state change, the adapter can refresh the related-video holders at
            // the positions that are now visible.
            mContentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                        //获取第一个可见view的位置
                        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        //获取最后一个可见view的位置
                        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                        if (recyclerView.getAdapter() == null) {
                            return;
                        }
                        if (!(recyclerView.getAdapter() instanceof NewsContentListAdapter)) {
                            return;
                        }

                        NewsContentListAdapter adapter = (NewsContentListAdapter) recyclerView.getAdapter();
                        // Walks the visible range from first to last, both ends included. It stops
                        // at the first position that has no attached view and skips all later
                        // positions.
                        for (int i = firstItemPosition; i <= lastItemPosition; i++) {
                            View view = linearLayoutManager.findViewByPosition(i);
                            if (view == null) {
                                return;
                            }
                            RecyclerView.ViewHolder childHolder = recyclerView.getChildViewHolder(view);
                            adapter.updateRelateVideoHolder(childHolder, i);

                        }
                    }
                }
            });
        }

        // Routes the presenter's continuous-play callbacks to the activity. Switching callbacks
        // load the next card; the others update button visibility or send reports.
        mVideoPresenter.setContinuousListener(new IContinuousVideoPresenter.ContinuousListener() {
            @Override
            public void toBefore(IVideoData data) {
                // Passes null as the second argument, unlike the next-click paths, which pass
                // "manualSwitch" or "autoSwitch".
                mActivity.loadRecommendedVideo((ContentCard) data.getCard(), null, "manual_switch");
            }

            @Override
            public void onShowNextInfo(IVideoData data, boolean state) {
                if (mActivity != null && mActivity.mContentView != null) {
                    mActivity.mContentView.setShowNextLabel(state);
                }
                // Hides both buttons while fullscreen or while the next-video info shows. For
                // example, state true and not fullscreen gives GONE, and state false and not
                // fullscreen gives VISIBLE. This path sets the more button directly, without the
                // isAdShowed check in showBackButton.
                int visible = VideoManager.getInstance().isFullScreen() || state ? View.GONE : View.VISIBLE;
                mVideoBackBtn.setVisibility(visible);
                if (mVideoMoreBtn != null) {
                    mVideoMoreBtn.setVisibility(visible);
                }
                if (state) {
                    YdReportHelper.reportContinuousVideoInfo(3132, mActivity.getPageEnumId(), mCard, null);
                }
            }

            @Override
            public void onClickNext(IVideoData data) {
                if (data == null || data.getCard() == null) {
                    return;
                }

                // Only the V2 experiment sends this extra report before the switch.
                if (continueV2) {
                    new Report.Builder(3259).page(34).docId(mCard.id).submit();
                }
                mActivity.loadRecommendedVideo((ContentCard) data.getCard(), "manualSwitch", "manual_switch");
                // Records the clicked card's id as played in VideoFilter, then flags the switch as
                // manual for RedEnvelopeManager.
                VideoFilter.getInstance().putPlayedVideoId(data.getCard().id);
                RedEnvelopeManager.Companion.getInstance().setIsAuto(false);
            }

            @Override
            public void onAutoNext(IVideoData data) {
                if (data != null && data.getCard() != null) {
                    // Loads the next card only while the activity is active; otherwise it defers
                    // the switch to delayNext and delayCard and leaves the played id and auto flag
                    // unset.
                    if (mActivity.isActive) {
                        mActivity.loadRecommendedVideo((ContentCard) data.getCard(), "autoSwitch", "auto_switch");
                        VideoFilter.getInstance().putPlayedVideoId(data.getCard().id);
                        RedEnvelopeManager.Companion.getInstance().setIsAuto(true);
                    } else {
                        delayNext = true;
                        delayCard = (ContentCard) data.getCard();
                    }
                }
            }

            @Override
            public void onReplay() {
                boolean isFullScreen = VideoManager.getInstance().isFullScreen();
                showBackButton(!isFullScreen);

                if (mActivity != null && mActivity.mContentView != null) {
                    mActivity.mContentView.setShowNextLabel(false);
                }
                YdReportHelper.reportContinuousVideoInfo(203, mActivity.getPageEnumId(), mCard, null);
            }

            @Override
            public void onClickRecommendList() {
                YdReportHelper.reportContinuousVideoInfo(3134, mActivity.getPageEnumId(), mCard, null);
            }

            @Override
            public void onClickRecommendVideo(IVideoData data) {
                mActivity.loadRecommendedVideo((ContentCard) data.getCard(), "relatedVideoFullScreen", "manual_switch");
                VideoFilter.getInstance().putPlayedVideoId(data.getCard().id);
            }

            @Override
            public void onToggleContinuous(boolean enable, boolean isVideoStart) {
                // The report code depends only on the enable flag; isVideoStart is not used here.
                YdReportHelper.reportContinuousVideoInfo(enable ?
                                3135 : 3136, mActivity.getPageEnumId(),
                        mCard, null);
            }

            @Override
            public void onFavorite(IVideoData data, boolean isFavorite) {
                if (mActivity == null) {
                    return;
                }
                // The like action goes to the activity's own handler with a null view, and the
                // isFavorite value from the player is not passed on.
                mActivity.onLikeClicked(null);
            }

            @Override
            public void onCancel(IVideoData data) {
                YdReportHelper.reportContinuousVideoInfo(3133, mActivity.getPageEnumId(),
                        mCard, null);

                VideoSettings videoSettings = VideoSettings.getInstance();
                // The tip is marked as shown before the dialog is built, so it appears at most
                // once even if the dialog is dismissed without a button click.
                if (videoSettings.isShowContinueTip()) {
                    videoSettings.setContinueTipShowed();

                    Dialog dialog = new SimpleDialog.SimpleDialogBuilder()
                            .setMessage(getString(2131886393))
                            .setLeftBtnStr(getString(2131886391))
                            .setLeftColorRes(2131100080)
                            .setRightBtnStr(getString(2131886392))
                            .setSimpleListener(new SimpleDialog.SimpleListener() {
                                @Override
                                public void onBtnLeftClick(Dialog dialog) {
                                    new Report.Builder(3224)
                                            .docId(mCard.id)
                                            .actionId("IKnow")
                                            .page(34)
                                            .submit();
                                    dialog.dismiss();
                                }

                                @Override
                                public void onBtnRightClick(Dialog dialog) {
                                    dialog.dismiss();
                                    new Report.Builder(3224)
                                            .docId(mCard.id)
                                            .actionId("OpenSettings")
                                            .page(34)
                                            .submit();
                                    Intent intent = new Intent(mActivity, SettingsActivity.class);
                                    mActivity.startActivity(intent);
                                }
                            }).createDialog(mActivity);
                    // Pauses playback when the dialog appears. The check matters because
                    // onPlayPauseClick is a toggle, and calling it while paused would start
                    // playback instead.
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            if (VideoManager.getInstance().isVideoPlaying()) {
                                mVideoPresenter.onPlayPauseClick();
                            }
                        }
                    });
                    dialog.show();
                }

                // Sent on every cancel, whether or not the tip dialog appeared.
                if (continueV2) {
                    new Report.Builder(3260).page(34).docId(mCard.id).submit();
                } else {
                    new Report.Builder(3223).page(34).docId(mCard.id).submit();
                }
            }
        });

        // Both fullscreen and normal-screen transitions hide the back and more buttons; they
        // reappear through the toggle-info or drag-end listeners.
        mVideoPresenter.setVideoFullScreenListener(new IVideoPresenter.VideoFullScreenListener() {
            @Override
            public void switchFullScreen(IVideoData videoData) {
                showBackButton(false);
            }

            @Override
            public void switchNormalScreen(IVideoData videoData) {
                showBackButton(false);
            }
        });

        mVideoPresenter.setOnVideoShareItemClickListener(new VideoShareControllerView.OnVideoShareItemClickListener() {
            @Override
            public void onItemClicked(ShareItem shareItem, IVideoData data) {
                // The share content comes from the current mCard and its channel, not from the
                // IVideoData passed by the player.
                BaseCardShareDataAdapter shareDataSource = BaseCardShareDataAdapter.create(mCard, GroupDataManager.getInstance().getUserChannel(
                        mCard.channelFromId));

                YdShare.getInstance()
                        .share(mActivity, shareDataSource, shareItem.convert2YdSocialMedia(),
                                new DefaultShareListener(mActivity, shareDataSource,
                                        shareItem.convert2YdSocialMedia(), false));
            }
        });

        // Hands the presenter the lazily created ad listener. A later setVideoImageAdCard updates
        // this same instance.
        mVideoPresenter.setImageAdEventListener(getAdImageEventListener());
        // Applies related videos that arrived before the view was initialized.
        if (mActivity.mRelatedPresenter.getRecommendVideos() != null) {
            setRelatedVideo(mActivity.mRelatedPresenter.getRecommendVideos());
        }

        mVideoPresenter.setToggleInfoListener(new IVideoPresenter.OnToggleInfoListener() {
            @Override
            public void onShow() {
                // The back button is shown only outside fullscreen, but hiding it is
                // unconditional.
                if (!VideoManager.getInstance().isFullScreen()) {
                    showBackButton(true);
                }
            }

            @Override
            public void onHide() {
                showBackButton(false);
            }
        });

        mVideoPresenter.addVideoPlayerListener(new VideoPlayerListenerBridge() {
            @Override
            public void onVideoDragEnd(IVideoData data) {
                showBackButton(!VideoManager.getInstance().isFullScreen());

                if (mActivity != null && mActivity.mContentView != null) {
                    mActivity.mContentView.setShowNextLabel(false);
                }
            }

            @Override
            public void onAdShow(IVideoData data, View adView) {
                // isAdShowed keeps the more button hidden in showBackButton until the ad is
                // clicked or skipped.
                isAdShowed = true;
                if (mVideoMoreBtn != null) {
                    mVideoMoreBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdClick(IVideoData data) {
                isAdShowed = false;
                if (mVideoMoreBtn != null) {
                    mVideoMoreBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdSkip(IVideoData data, String time) {
                isAdShowed = false;
                if (mVideoMoreBtn != null) {
                    mVideoMoreBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onVideoComplete(IVideoData data) {
                // When a video completes while the title is off screen or a popup is open,
                // continuous play is turned off in normal-screen mode; in fullscreen it stays on.
                if (mVideoPresenter != null &&
                        (!mActivity.isVideoTitleVisible ||
                                mActivity.isPopupWindowShow())) {
                    if (!VideoManager.getInstance().isFullScreen()) {
                        mVideoPresenter.setCanContinuous(false);
                        YdReportHelper.reportContinuousVideoInfo(3133, mActivity.getPageEnumId(), mCard, null);
                    }
                }
            }
        });

        mActivity.setOnPopupWindowShowListener(new HipuBasedCommentActivity.OnPopupWindowShowListener() {
            @Override
            public void show(boolean show) {
                // A popup that opens after playback has completed also turns off continuous play,
                // matching the completion check above.
                if (show && mVideoPresenter.isComplete() && mVideoView != null) {
                    mVideoPresenter.setCanContinuous(false);
                    YdReportHelper.reportContinuousVideoInfo(3133,
                            mActivity.getPageEnumId(), mCard, null);
                }
            }
        });
    }


    /**
     * Returns null when no activity is attached.
     */
    public final String getString(int id) {
        if (mActivity == null) {
            return null;
        }
        return mActivity.getString(id);
    }

    public boolean isAdShowed;

    /**
     * The more button is visible only when isShow is true and no ad is showing. For example,
     * isShow true with isAdShowed true makes the back button VISIBLE and the more button GONE.
     */
    public final void showBackButton(boolean isShow) {
        if (mVideoBackBtn != null) {
            mVideoBackBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (mVideoMoreBtn != null) {
            mVideoMoreBtn.setVisibility((!isShow || isAdShowed) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Does nothing without a video view. Collections.synchronizedList wraps the list it is given
     * rather than copying it, so getRelatedVideos reflects changes the caller makes to that list
     * later.
     */
    public void setRelatedVideo(List<Card> videos) {
        if (mVideoView == null) {
            return;
        }
        if (videos != null) {
            mRelatedVideos = Collections.synchronizedList(videos);
        } else {
            mRelatedVideos = null;
        }

        if (this.mVideoPresenter != null) {
            // Converts with the factory that matches the presenter type, V2 or classic, and passes
            // the raw list, which may be null.
            this.mVideoPresenter.updateRelatedVideos(isContinueV2() ? VideoDataFactory.createArticleVideoDataListV2(videos) :
                    VideoDataFactory.createArticleVideoDataList(videos));
        }
    }

    /**
     * Collects only the view, activity, button, card and listener references. build creates no
     * presenter and registers no listener; initVideoPresenter and initVideoView must still be
     * called.
     */
    public static class Builder {
        public FloatView mVideoView;
        public NewsActivity mActivity;
        public View mVideoMoreBtn;
        public View mVideoBackBtn;
        public Card mCard;
        public IVideoPresenter.VideoPlayerListener videoPlayerListener;

        public Builder setVideoView(FloatView videoView) {
            this.mVideoView = videoView;
            return this;
        }

        public Builder setActivity(NewsActivity activity) {
            this.mActivity = activity;
            return this;
        }

        public Builder setMoreButton(View moreButton) {
            this.mVideoMoreBtn = moreButton;
            return this;
        }

        public Builder setBackButton(View backButton) {
            this.mVideoBackBtn = backButton;
            return this;
        }

        public Builder setCard(Card card) {
            this.mCard = card;
            return this;
        }

        public Builder setVideoPlayerListener(IVideoPresenter.VideoPlayerListener listener) {
            this.videoPlayerListener = listener;
            return this;
        }


        public NewsVideoPresenter build() {
            NewsVideoPresenter presenter = new NewsVideoPresenter();
            presenter.mActivity = mActivity;
            presenter.mVideoView = mVideoView;
            presenter.mVideoMoreBtn = mVideoMoreBtn;
            presenter.mVideoBackBtn = mVideoBackBtn;
            presenter.mCard = mCard;
            presenter.videoPlayerListener = videoPlayerListener;
            return presenter;
        }
    }

    /**
     * Does nothing once a presenter exists. The experiment flag must be read before getVideoType,
     * because the type depends on continueV2.
     */
    public void initVideoPresenter() {
        if (mVideoPresenter != null) {
            return;
        }

        continueV2 = ExperimentManager.getInstance().getExperiment(VideoPlayTestExperiment.class).isVideoContinueV2();

        reportListener = VideoEventReportUtil.generateVideoReportListener(mActivity.getPageEnumId(), 8);

        // The factory's result is a wrapper; its videoPresenter field is cast to the continuous
        // interface, which both continuous types are expected to implement.
        mVideoPresenter = (IContinuousVideoPresenter) VideoPresenterFactory.createVideoPresenter(getVideoType(),
                reportListener, VideoUtil.generateGlobalVideoPlayerListener()
                , videoPlayerListener).videoPresenter;
        if (mCard != null) {
            // Seeds the player's favorite state from the current card's isLike.
            mVideoPresenter.setFavorite(mCard.isLike);
        }
    }

    public void setFavorite(boolean isFavorite) {
        if (mVideoPresenter != null) {
            mVideoPresenter.setFavorite(isFavorite);
        }
    }

    public VideoPresenterFactory.VIDEO_TYPE getVideoType() {
        return continueV2 ? VideoPresenterFactory.VIDEO_TYPE.CONTINUOUS_VIDEO_V2 :
                VideoPresenterFactory.VIDEO_TYPE.CONTINUOUS_VIDEO;
    }

    public boolean isContinueV2() {
        return continueV2;
    }

    /**
     * Creates the presenter on first access, so callers can depend on getting a non-null presenter
     * after this call.
     */
    public IContinuousVideoPresenter getVideoPresenter() {
        if (mVideoPresenter == null) {
            initVideoPresenter();
        }

        return mVideoPresenter;
    }

    /**
     * When card is non-null, the presenter must already exist, because it is used without a null
     * check to sync isLike.
     */
    public void setCard(Card card) {
        this.mCard = card;
        if (card != null) {
            mVideoPresenter.setFavorite(mCard.isLike);
        }
    }

    public boolean delayNext() {
        return delayNext;
    }

    public ContentCard getDelayCard() {
        return delayCard;
    }

    public List<Card> getRelatedVideos() {
        return mRelatedVideos;
    }

    /**
     * When no listener exists yet, it is created with the new card and then given the same card
     * again through setAdCard.
     */
    public void setVideoImageAdCard(AdvertisementCard videoImageAdCard) {
        this.mVideoImageAdCard = videoImageAdCard;
        getAdImageEventListener().setAdCard(mVideoImageAdCard);
    }

    /**
     * Creates one listener per instance and reuses it, so the presenter and setVideoImageAdCard
     * always refer to the same listener object.
     */
    public final VideoAdImageEventListener getAdImageEventListener() {
        if (adImageEventListener == null) {
            adImageEventListener = new VideoAdImageEventListener(mVideoImageAdCard);
        }

        return adImageEventListener;
    }
}

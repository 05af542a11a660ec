package com.wellatro.news.ui.newsmain;

import com.jalrelia.wellatro.R;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qihoo360.replugin.RePlugin;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.channel.SearchChannelForKeywordApi;
import com.wellatro.news.api.push.PushMoreInfoBean;
import com.wellatro.news.data.BottomChannel;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.plugin.YdPluginManager;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.fragment.CommentDetailFragment;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.content.newsvideocomment.NewsVideoCommentDetailFragment;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.video.VideoNewsFragment;
import com.wellatro.news.ui.content.web.WebPageProfiler;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.TestingCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightExpandCollectionFragment;
import com.wellatro.news.ui.newsmain.newscollection.presentation.ExpandCollectionFragment;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.news.video.migu.MiguShortVideoManager;
import com.wellatro.video.VideoManager;
import com.wellatro.video.view.FloatView;
import java.util.List;

@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
@Route(path = "/m/article")
public class NewsActivity extends HipuBasedCommentActivity implements SwipableViewSwitcher.OnSwipingListener, SplashEnable
        , FavouriteImplementation.AddTagsForFavorite, PushPopupSavingEnable, FontUtil.OnFontSizeChangeListener
        , NewsRelatedContract.View, IPageTimeEventExtraParams, IXmPlayerStatusListener, IAppEntry, IADCustomBiz {
    private int mTotalContentHeight; // 内容总高度
    private boolean mbHasClickedComment; // 是不是点击了评论
    private WebPageProfiler mWebPageProfiler;
    private VideoNewsFragment mVideoFragment;
    private FrameLayout mVideoContainer;
    public String mChannelId;
    private boolean mbUseInternalTestServer;
    private boolean mIsFromHot;
    private String mPushFromId;
    public Card favCard;
    private boolean mbIsCardFromDataSource;
    private long mReadStart;
    private long mReadTime;

    private String mContextMenuFavoritePosStr;
    public ContentViewToolBarPresenter mToolBarPresenter;

    public Card.PageType mPageType = Card.PageType.News;
    public ContentContainer mContentView;

    private int mMaxReadHeight;
    private PushMeta mPushMeta;
    private PushMoreInfoBean pushMoreInfoBean;
    public MediaReportElement mediaReportElement;

    private FloatView mVideoView;
    private NewsDetailChannelInfoView channelInfoView;
    public boolean isFirstUpdateIcon = true;

    private DraggableRecommendWeMediaContainerView recommendWeMediaContainerView;

    private void removeVideoFragment() {
        try {
            // The fragment is looked up again by tag because the field may be stale.
            mVideoFragment = (VideoNewsFragment) getSupportFragmentManager().findFragmentByTag("videoNewsFragment");
            if (mVideoFragment != null) {
                if (mVideoFragment.isAdded()) {
                    // commitAllowingStateLoss lets the removal go through even after state has
                    // been saved.
                    getSupportFragmentManager().beginTransaction()
                            .remove(mVideoFragment).commitAllowingStateLoss();
                    VideoManager.getInstance().hideAndReleaseVideoView();
                }

            }
            mVideoFragment = null;
            // The player is resumed whether or not a fragment was removed.
            VideoManager.getInstance().onActivityResume(this);
        } catch (Exception e) {
            // ignore failures while removing the fragment
        }
    }

    @Override
    public void onWriteComment(View v) {
        // While the video comment detail is open, writing goes to it as a reply. The flag is true
        // when the tap came from the reply box.
        CommentDetailFragment fragment = (NewsVideoCommentDetailFragment) getSupportFragmentManager()
                .findFragmentByTag("newsVideoCommentDetailFragment");
        if (fragment == null) {
            super.onWriteComment(v);
        } else {
            fragment.writeReply(v.getId() == R.id.bottom_bar_reply_edt);
        }
    }

    private void updateContainerAndHeader(int newWidth) {
        if (mVideoContainer == null) {
            return;
        }
        View container = mVideoContainer;
        if (container.getVisibility() == View.VISIBLE) {
            // Keeps a 16:9 box. For example, a width of 1080 gives a height of 607 after
            // truncation.
            updateVideoViewSize(mVideoContainer, newWidth, (int) (newWidth * 9f / 16f));
        }
    }

    private void updateVideoViewSize(View container, int width, int height) {
        if (container == null) {
            return;
        }
        // Assumes the container has layout params.
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.height = height;
        lp.width = width;
        container.setLayoutParams(lp);
    }

    public int getDeviceWidth() {
        return DensityUtil.getScreenWidth();
    }

    private boolean shouldOpenExternalWebView(Card card) {
        if (null == card) {
            return false;
        }
        // When a plugin activity is launched, it finishes this activity itself, and this method
        // still returns false.
        if (shouldOpenExternalPluginActivity(card)) {
            return false;
        }
        // The first test is on the passed card and the second on mCard.
        boolean type = card.cTypeIs("hotevent") || mCard.cTypeIs("hot_tracking");
        if (type) {
            String type2 = "top";
            // Only a hotevent card with displayType 1005 gets the "excitation" toolbar; everything
            // else routed here gets "top".
            if (card.cTypeIs("hotevent") && card.displayType == 1005) {
                type2 = "excitation";
            }
            if (isFromPush()) {
                HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(NewsActivity.this)
                        .url(card.url)
                        .card(card)
                        .toolbarType(type2)
                        .title(getResources().getString(R.string.zt_push_notification_news_title))
                        .sourceType(mSourceType)
                        .pushMeta(mPushMeta));
            } else {
                HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(NewsActivity.this)
                        .url(card.url)
                        .card(card)
                        .toolbarType(type2)
                        .title(getResources().getString(R.string.zt_push_notification_news_title))
                        .actionSrc(0));
                overridePendingTransition(0, 0);
            }
            // Finishes so this activity does not stay under the web page. Returning true tells
            // updateNewsData to stop.
            finish();
            return true;
        } else {
            // 用webview打开
            if ((card.mediaType == 3 || handleZhiboPlugin(card)) && !TextUtils.isEmpty(card.url)) {
                Intent intent = new Intent(this, HipuWebViewActivity.class);
                intent.putExtra("url", card.url);
                // A url carrying fullscreenFlag=1 switches the toolbar to "excitation".
                if (card.url.contains("fullscreenFlag=1"))
                    intent.putExtra("webview_toolbar_type", "excitation");
                intent.putExtra("source_type", mSourceType);
                intent.putExtra("is_from_push_news", true);
                startActivity(intent);
                finish();
                return true;
            }
            if (card instanceof VideoLiveCard
                    && !MiguShortVideoManager.canVideoLiveCardShow((VideoLiveCard) card)) {
                Intent intent = new Intent(this, HipuWebViewActivity.class);
                intent.putExtra("url", card.url);
                intent.putExtra("source_type", mSourceType);
                intent.putExtra("is_from_push_news", true);
                startActivity(intent);
                finish();
                return true;
            }
            // The type check is on the passed card, but the url and the card handed on come from
            // mCard.
            if (card.cTypeIs("hotlist") && !TextUtils.isEmpty(((Card) mCard).url)) {
                HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(this)
                        .card((Card) mCard)
                        .actionSrc(4)
                        .toolbarType("image")
                        .url(((Card) mCard).url)
                        .title("")
                );
                finish();
                return true;
            }
        }
        return false;
    }

    private boolean shouldOpenExternalPluginActivity(Card card) {
        if (null == card) {
            return false;
        }

        // The three branches differ only in the target activity. Each needs the plugin installed
        // and not below version 177.
        if (TextUtils.equals(card.cType, "zhibo_video")
                && RePlugin.isPluginInstalled("zhiboplug")
                && !YdPluginManager.isLowVersion("zhiboplug", 177)) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("source_type", 11);
            intent.putExtra("docid", getDocId());
            intent.setClassName("com.wellatro.news.zhiboplug", "com.wellatro.news.zhiboplug.activity.live.LiveDisplayActivity");
            RePlugin.startActivity(this, intent, "zhiboplug", "com.wellatro.news.zhiboplug.activity.live.LiveDisplayActivity");
            finish();
            return true;
        } else if (TextUtils.equals(card.cType, "zhibo_sports")
                && RePlugin.isPluginInstalled("zhiboplug")
                && !YdPluginManager.isLowVersion("zhiboplug", 177)) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("source_type", 11);
            intent.putExtra("docid", getDocId());
            intent.setClassName("com.wellatro.news.zhiboplug", "com.wellatro.news.zhiboplug.activity.worldcup.WorldCupDisplayActivity");
            RePlugin.startActivity(this, intent, "zhiboplug", "com.wellatro.news.zhiboplug.activity.worldcup.WorldCupDisplayActivity");
            finish();
            return true;
        } else if (TextUtils.equals(card.cType, "zhibo_imagetext")
                && RePlugin.isPluginInstalled("zhiboplug")
                && !YdPluginManager.isLowVersion("zhiboplug", 177)) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("source_type", 11);
            intent.putExtra("docid", getDocId());
            intent.setClassName("com.wellatro.news.zhiboplug", "com.wellatro.news.zhiboplug.activity.imgtxt.ImageTextActivity");
            RePlugin.startActivity(this, intent, "zhiboplug", "com.wellatro.news.zhiboplug.activity.imgtxt.ImageTextActivity");
            finish();
            return true;
        }
        return false;
    }

    // 当内容是zhibo类型并且需要使用h5打开时返回true
    private boolean handleZhiboPlugin(Card card) {
        if (null == card) {
            return false;
        }

        // && binds tighter than ||, so this is three alternatives. All need mediaType 4.
        // zhibo_video falls back to H5 when the plugin is missing; the other two fall back when it
        // is below version 177.
        return TextUtils.equals(card.cType, "zhibo_video")
                && card.mediaType == 4
                && !RePlugin.isPluginInstalled("zhiboplug")
                || TextUtils.equals(card.cType, "zhibo_sports")
                && card.mediaType == 4
                && YdPluginManager.isLowVersion("zhiboplug", 177)
                || TextUtils.equals(card.cType, "zhibo_imagetext")
                && card.mediaType == 4
                && YdPluginManager.isLowVersion("zhiboplug", 177);
    }

    private void updateNewsAfterFetchContentApi(Card responseCard) {
        if (responseCard instanceof ContentCard) {
            Card currentCard = mCard;
            if (mCard instanceof ContentCard) {
                // A displayType of -1 on the current card is not carried over, so the fetched card
                // keeps its own value.
                int displayType = ((ContentCard) currentCard).displayType;
                if (displayType != -1) {
                    ((ContentCard) responseCard).displayType = displayType;
                }
            }
            // 保留较大的评论数
            int newCommentCount = responseCard.commentCount;
            int oldCommentCount = 0;
            if (mCard != null && currentCard.commentCount != 0) {
                oldCommentCount = currentCard.commentCount;
            }
            // setCard replaces mCard, so the old comment count must be read before this call, not
            // after.
            setCard(responseCard);
            // Keeps the larger of the two comment counts. For example, local 12 and fetched 8 keep
            // 12; local 0 counts as nothing and the fetched value wins.
            mCard.commentCount = newCommentCount > oldCommentCount ? newCommentCount : oldCommentCount;

        } else if (responseCard instanceof PKCard || responseCard instanceof TestingCard) {
            setCard(responseCard);
            ((Card) mCard).mediaType = 2;
            ((Card) mCard).url = "http://articles.example/n/" + ((Card) mCard).id + "/?s=android";
        }
    }


    // 用搜索到的同名频道更新底部工具栏
    private void handleSearchChannelForKeywordForTopChannel(BaseTask apiTask) {
        SearchChannelForKeywordApi searchChannelForKeywordApi = (SearchChannelForKeywordApi) apiTask;
        String channelName = null;
        try {
            channelName = ((ContentCard) mCard).source_channel;
        } catch (NullPointerException e) {
        }
        if (TextUtils.isEmpty(channelName)) {
            return;
        }
        // The toolbar type stays 5 unless the card is a video with a non-empty videoUrl, which
        // gives 4.
        int bottomBarType = 5;

        // Channels are used only when both the task result and the API result succeed.
        List<Channel> channels = searchChannelForKeywordApi.getResult().isSuccessful() && searchChannelForKeywordApi.getAPIResult().isSuccessful() ?
                searchChannelForKeywordApi.getResultList() : null;
        if (channels == null || channels.isEmpty()) {
            return;
        }

        BottomChannel bottomChannel = null;
        for (Channel chn : channels) {
            // We-media and theme sub-channels are never used for the bottom bar. Only the first
            // channel whose name matches is used.
            if (Channel.isWeMediaChannel(chn) || Channel.isThemeSubChannel(chn)) {
                continue;
            }
            if (TextUtils.equals(chn.name, channelName)) {
                bottomChannel = new BottomChannel();
                bottomChannel.bookCount = chn.bookedInfo;
                bottomChannel.chnName = channelName;
                bottomChannel.image = chn.image;
                Channel navChannel = GroupDataManager.getInstance().getChannelByName(channelName);
                // A channel found in the navigation groups counts as booked and takes its id and
                // fromId from there. Otherwise the search result's fromId is used.
                if (null == navChannel) {
                    bottomChannel.isBooked = false;
                    bottomChannel.fromId = chn.fromId;
                } else {
                    bottomChannel.isBooked = true;
                    bottomChannel.chnId = navChannel.id;
                    bottomChannel.fromId = navChannel.fromId;
                }
                if (mCard instanceof VideoLiveCard || isEmbed(mCard)) {
                    if (!TextUtils.isEmpty(((VideoLiveCard) mCard).videoUrl)) {
                        bottomBarType = 4;
                    }
                }

                mToolBarPresenter.updateToolBar(bottomBarType);
                mToolBarPresenter.bindData(bottomChannel, mCard);
                return;
            }
        }
    }

    @Override
    public void showPreviousItem() {
        // Audio pages ignore the swipe back.
        if (mPageType == Card.PageType.Audio) {
            return;
        }
        onBack("swipe_left");
    }

    private void reportReadDocEvent() {
        long currentTime = System.currentTimeMillis();
        // Adds the time since the last report to the running total.
        mReadTime += currentTime - mReadStart;
        if (mContentView != null) {
            mContentView.getWebPageLoadData();
        }

        boolean isPictureGallery = mCard instanceof PictureGalleryCard;

        if (mCard instanceof XimaAudioCard) {
            if (TextUtils.isEmpty(mCard.cType)) {
                mCard.cType = "album";
            }
        } else {
            if (!mbHasClickedComment && !"video".equalsIgnoreCase(mCard.cType) && mPageType == Card.PageType.News) {
                // Clamps the read height to the content height for plain news pages, unless the
                // comments were opened. For example, 5000 read against 4200 total gives 4200. An
                // unknown height of 0 leaves the value as it is.
                if (mTotalContentHeight > 0 && mMaxReadHeight > mTotalContentHeight) {
                    mMaxReadHeight = mTotalContentHeight;
                }
            }

            if ("joke".equalsIgnoreCase(mCard.cType)) {

            } else if ("picture".equalsIgnoreCase(mCard.cType)) {

            }
        }

        // Restarts the interval so the next report counts only new time.
        mReadStart = currentTime;

        sendPageDurationForPicture();

        // The total is cleared after sending so the same time is never reported twice.
        mReadTime = 0;
    }

    public Card.PageType getPageType() {
        return this.mPageType;
    }

    public void loadRecommendedVideo(ContentCard card, String actionSrc, String playMethod) {
        if (null == card) {
            return;
        }

        boolean isCollection = isCollections(card);
        boolean isVideoLiveCard = card instanceof VideoLiveCard;
        // Leaving for a live video removes the first expanded-collection fragment found. This
        // happens unless the new card is a collection that is not special-size.
        if (isVideoLiveCard && (!isCollection || ((VideoLiveCard) card).isSpecialSize())) {
            List<Fragment> list = getSupportFragmentManager().getFragments();
            if (list != null) {
                for (Fragment f : list) {
                    if (f instanceof InsightExpandCollectionFragment || f instanceof ExpandCollectionFragment) {
                        getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                        break;
                    }
                }
            }
        }
        recommendWeMediaContainerView.hide();
        channelInfoView.hideRecommendWeMediaIndicatorView();

        mContentView.setShouldScrollToComment(false);

        // Reported against mCard, which is still the outgoing card at this point.
        VideoNewsFragment.reportOfflineReadDocEvent(this, mCard, actionSrc, mVideoView, mSourceType, getPageEnumId());

        if (isVideoLiveCard) {
            ((VideoLiveCard) card).playType = "inpage";
            if ("autoSwitch".equals(actionSrc) || "manualSwitch".equals(actionSrc)) {
                ((VideoLiveCard) card).mashType = "video-switch";
            }
            if (TextUtils.isEmpty(actionSrc)) {
                ((VideoLiveCard) card).actionSrc = "relatedVideos";
            } else {
                ((VideoLiveCard) card).actionSrc = actionSrc;
            }
            ((VideoLiveCard) card).onlineReportData.playMethod = playMethod;
            ((VideoLiveCard) card).onlineReportData.actionSrc = "relatedVideos";
        }
        VideoNewsFragment.reportReadVideoEvent(this, mCard, card);
        mContentView.setShowNextLabel(false);
        mContentView.onShowNextItem();
        // True only when the new card is the favourite card itself and the source type is 10.
        isFirstUpdateIcon = card == favCard && mSourceType == 10;

        if (isVideoLiveCard && mCard instanceof VideoLiveCard) {
            // The outgoing card is captured here because updateNewsData replaces mCard on the next
            // lines.
            VideoLiveCard mVideoLiveCard = (VideoLiveCard) mCard;
            VideoLiveCard videoLiveCard = (VideoLiveCard) card;
            updateNewsData(videoLiveCard);
            // The player is reloaded, with full screen disabled, only when exactly one of the
            // outgoing and incoming cards is special-size. If both are, nothing is reloaded. If
            // neither is, the existing fragment just switches cards.
            if (mVideoLiveCard.isSpecialSize() || videoLiveCard.isSpecialSize()) {
                if (!mVideoLiveCard.isSpecialSize() && videoLiveCard.isSpecialSize()
                        || mVideoLiveCard.isSpecialSize() && !videoLiveCard.isSpecialSize()) {
                    VideoManager.getInstance().disableFullScreen();
                    loadVideoIfNecessary();
                }
            } else if (mVideoFragment != null && mVideoFragment.isAdded()) {
                mVideoFragment.setCard(card);
                mVideoFragment.playOrStopVideo();
            }
        } else {
            // Any switch that is not video to video goes through a full activity restart.
            restartNewsActivityWithNewCard(card);
        }
    }

    private void restartNewsActivityWithNewCard(Card card) {
        // Reuses the current intent, so its other extras carry over. Only the doc id, impression
        // id and video flag are replaced.
        Intent intent = getIntent();
        intent.setClass(this, NewsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("docid", card.id);
        intent.putExtra("impid", card.impId);
        intent.putExtra("video_live", card instanceof VideoLiveCard);
        startActivity(intent);
        overridePendingTransition(0, R.anim.slide_exit_to_right_for_activity_r);
    }

    public void updateNewsData(Card card) {
        setCard(card);

        if (mPageType == Card.PageType.PictureGallery) {
            // The type is set before routing, so picture galleries are checked under
            // "picture_gallery".
            mCard.cType = "picture_gallery";
        }

        // When another page takes over, nothing below runs: no content binding, no read list
        // entry, no history.
        if (shouldOpenExternalWebView(mCard)) {
            return;
        }

        updateIcons();

        // Content is fetched again when the internal test server is on or the card lacks content.
        // Otherwise it is bound straight away.
        if (!mbUseInternalTestServer && !needFetchContent(mCard)) {
            mContentView.setNewsData(mCard, mChannelId, this, mSourceType
                    , mPushFromId, mIsFromHot, presetId, mPushMeta, pushMoreInfoBean, mediaReportElement);
            channelInfoView.onBind(mCard);
            if (mCard instanceof News) {
                downloadNewsThumb();
            }
            AdvertisementUtil.reportAdvertorialClickEvent(this, mCard);
            if (mCard != null && mCard.insightThemeBean != null) {
                fetchDocInsightSubscribe();
            }

            updateAudioPlayButtonVisibility();

        } else {
            mWebPageProfiler.startFetchContent();
            fetchDocContent();
        }

        // Sticky cards are recorded under their stickied doc id rather than their own id.
        if (null != mCard && mCard.isSticky()) {
            GlobalDataCache.getInstance().addToReadedDocList(mCard.getStickiedDocId(), null);
        } else {
            GlobalDataCache.getInstance().addToReadedDocList(((Card) mCard).id, null);
        }

        // Source type 15 is never saved to reading history.
        if (null != mCard && mSourceType != 15) {
            HipuDBUtil.saveReadingHistoryDoc(mCard);
        }
        if (mCard instanceof ContentCard && !TextUtils.isEmpty(((ContentCard) mCard).source_channel)) {
            SearchChannelForKeywordApi task = new SearchChannelForKeywordApi(mApiListener);
            task.setQueryKeyword(((ContentCard) mCard).source_channel,
                    CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId,
                    ((ContentCard) mCard).channelFromId);
            addTaskToList(task);
            task.dispatch();
        }

        if (!TextUtils.isEmpty(mContextMenuFavoritePosStr)) {// 定位到收藏位置
            mContentView.contextMenuFavoriteJumpToPos(mContextMenuFavoritePosStr);
        }
    }

    public void loadDataFormCache() {
        // Metadata from the data source is loaded before the DB content.
        if (mbIsCardFromDataSource) {
            loadMetadataFormDataSource();
        }
        loadNewsContentFromDB();
        showLeftSlideTip();

    }
}

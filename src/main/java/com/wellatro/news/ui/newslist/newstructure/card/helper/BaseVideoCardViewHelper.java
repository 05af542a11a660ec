/*
 * Drives how a video card in a news feed starts playing: inline in the feed, through a full-screen
 * vertical-video navigator, or through NewsActivity. Inline playback configures the shared
 * VideoManager singleton and, for manual plays, requests an ad for slot 6. When that ad arrives,
 * handleFetchVideoAdFinished installs it either as an image overlay or as an inserted video.
 * mPlayData holds the data for the most recent inline play and is later used to pick the ad video
 * type. refreshData, context and adapter come from the base helper, and updateRelatedData must run
 * before videoSourceHelper and channelSubscribeImp exist.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.wellatro.ad.IAdInfoData;
import com.wellatro.ad.api.GetVideoAdApi;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.chuanshanjia.config.TouTiaoReportListener;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoFeedAdData;
import com.wellatro.ad.thirdad.chuanshanjia.data.ToutiaoFeedAdRequest;
import com.wellatro.ad.thirdad.chuanshanjia.feeds.TouTiaoFeedManagerFactory;
import com.wellatro.ad.thirdad.chuanshanjia.util.ThirdAdUtil;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.video.VideoAdImageEventListener;
import com.wellatro.news.data.VideoDataFactory;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.excitationv2.manager.RedEnvelopeManager;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.cardWidgets.CardViewReportUtils;
import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderUtils;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedPresenter;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.ui.widgets.video.infrastructure.ChannelSubscribeImplement;
import com.wellatro.news.ui.widgets.video.infrastructure.ChannelSubscribeInterface;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.report.Report;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.business.ShareItem;
import com.wellatro.video.VideoFilter;
import com.wellatro.video.VideoManager;
import com.wellatro.video.intercut.InterPosition;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.NullableVideoData;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * 视频CardView的Helper，提供了对公共逻辑部分的操作的封装，所有视频CardView都可统一使用此Helper
 */
public class BaseVideoCardViewHelper<GenericCard extends BaseVideoLiveCard> extends BaseCardViewActionHelper<GenericCard> implements IDislikeHelper<GenericCard> {

    /**
     * Used as the log tag in _playImmerse and _playNonImmerse.
     */
    public String mViewName = "videolive";
    /**
     * Starts as the shared NullableVideoData so generatePostAdData can call getVideoType before
     * any inline play; each _playInFeed call replaces it.
     */
    public IVideoData mPlayData = NullableVideoData.getInstance();
    public final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Set through setPopWindowShow and passed only on the NewsActivity route as the
     * "pop_write_comment_window_show" extra.
     */
    public boolean showPopWindow = false;
    /**
     * The manual branch of _playInFeed calls setCurrentPlayPosition on this, so it must be
     * non-null by then; it is supplied by the second constructor or by updateRelatedData.
     */
    public PlayNextVideoHelper playNextVideoHelper;
    /**
     * Leaves playNextVideoHelper, videoSourceHelper and channelSubscribeImp null until
     * updateRelatedData runs.
     */
    public BaseVideoCardViewHelper(){

    }

    /**
     * Does not build videoSourceHelper or channelSubscribeImp; only updateRelatedData creates
     * them.
     */
    public BaseVideoCardViewHelper(INewsAdapter adapter, PlayNextVideoHelper playNextVideoHelper,
                                   Context context, RefreshData refreshData){
        super(adapter, context, refreshData);
        this.playNextVideoHelper = playNextVideoHelper;
    }


    /**
     * Each call replaces the next-video helper from data and creates new helper instances, binding
     * videoSourceHelper to the context as it stands after the base class has updated its state.
     */
    @Override
    public void updateRelatedData(ActionHelperRelatedData data){
        super.updateRelatedData(data);
        this.playNextVideoHelper = data.playNextVideoHelper;
        videoSourceHelper = new VideoSourceActionHelper(this.context);
        channelSubscribeImp = new ChannelSubscribeImplement();
    }

    /**
     * Null until updateRelatedData has run at least once.
     */
    public IVideoSourceHelper videoSourceHelper;
    public ChannelSubscribeInterface channelSubscribeImp;

    /**
     * Ignores cards that are not VideoLiveCard; otherwise it refreshes the report source and then
     * hands the card's URL to the shared manager for a switch, preparing the switch before setting
     * the URL.
     */
    public void _playInContent(Card card) {
        if (card instanceof VideoLiveCard) {
            VideoLiveCard videoLiveCard = (VideoLiveCard) card;
            setOnlineReportActionSrc(videoLiveCard);
            VideoManager.getInstance().beforeSwitchVideo();
            VideoManager.getInstance().setSwitchVideoUrl(videoLiveCard.videoUrl);
        }
    }

    /**
     * isAuto selects auto versus manual playback, while muteVideo goes to the red-envelope manager
     * and also forces playMethod to "auto_switch" at the end. Ad state left by the previous card
     * is cleared first, so only handleFetchVideoAdFinished can bring an ad back for this card.
     */
    public void _playInFeed(Card card, IVideoCardView cardView, View videoView, View feedCoverView, int position, boolean isAuto, boolean muteVideo) {
        if (!(card instanceof VideoLiveCard)) {
            return;
        }
        // This receives muteVideo, not isAuto.
        RedEnvelopeManager.Companion.getInstance().setIsAuto(muteVideo);
        VideoLiveCard liveCard = (VideoLiveCard) card;

        VideoManager videoManager = VideoManager.getInstance();
        videoManager.setAdInfoData(null);
        videoManager.setShowImageAd(false);
        videoManager.setOnImageAdClickListener(null);
        HipuDBUtil.saveReadingHistoryDoc(liveCard);
        // Sharing at the end of playback is enabled only when finishMode equals 1.
        mPlayData = VideoDataFactory.createFlowVideoData(liveCard, isAuto);
        mPlayData.setShare(liveCard.finishMode == 1);
        mPlayData.setAuto(isAuto);
        mPlayData.setAutoMute(isAuto);

        // Both global hooks are cleared here; the auto branch sets the card view again, while the
        // manual branch sets the next-video helper again only on wifi with continuous play and a
        // card that is not a QuickNewsCard.
        VideoUtil.updateVideoCardView(null);
        VideoUtil.updatePlayNextVideoHelper(null);
        liveCard.playType = "inline";
        // actionSrc is overwritten only when it is empty or "videoPlayer", so any other source
        // survives. For example, a recommended card with an empty actionSrc becomes
        // "relatedVideoInsert", and a non-recommended card played manually becomes "videoPlayer".
        boolean  updateSrc = "videoPlayer".equals(liveCard.actionSrc)||TextUtils.isEmpty(liveCard.actionSrc);
        Context temp = context;
        // Both branches cast context to Activity and size the player from the view's measured
        // width and height.
        if (isAuto) {
            if (updateSrc) {
                liveCard.actionSrc = liveCard.isRecommended ? "relatedVideoInsert" : "silentVideo";
            }
            liveCard.onlineReportData.playMode = liveCard.isRecommended ? "default" : "silent";
            liveCard.onlineReportData.playMethod = "auto_switch";
            // The card view is registered between preparing auto playback and starting it, so it
            // is already in place when real playback begins.
            videoManager.autoPlayVideo((Activity) temp, videoView, feedCoverView, videoView.getMeasuredWidth(), videoView.getMeasuredHeight(), mPlayData);
            VideoUtil.updateVideoCardView(cardView);
            videoManager.realAutoPlayVideo((Activity) temp);
        } else {
            if (updateSrc) {
                liveCard.actionSrc = liveCard.isRecommended ? "relatedVideoInsert" : "videoPlayer";
            }
            liveCard.onlineReportData.playMode = "default";
            liveCard.onlineReportData.playMethod = "manual_switch";
            videoManager.playVideo((Activity) temp, videoView, feedCoverView, videoView.getMeasuredWidth(), videoView.getMeasuredHeight(), mPlayData);
            // Records the feed position so the next-video helper knows where playback currently
            // is.
            playNextVideoHelper.setCurrentPlayPosition(position);
            if ("wifi".equalsIgnoreCase(NetworkUtil.getNetworkType()) && VideoManager.getInstance().isContinuous() && !(card instanceof QuickNewsCard)) {
                VideoUtil.updatePlayNextVideoHelper(playNextVideoHelper);
            }
            // An ad is requested only on manual plays. api is null when the card's ad was already
            // fetched, in which case it was handled synchronously inside generateVideoAdApi.
            GetVideoAdApi api = generateVideoAdApi(liveCard, videoView.getMeasuredWidth(), videoView.getMeasuredHeight());
            // The request is dispatched only from a HipuBaseAppCompatActivity, and it is added to
            // that activity's task list before it runs.
            if (api != null && context instanceof HipuBaseAppCompatActivity) {
                HipuBaseAppCompatActivity baseContext = ((HipuBaseAppCompatActivity) context);
                baseContext.addTaskToList(api);
                api.dispatch();
            }
        }
        // This overrides the playMethod set above, even on a manual play.
        if (muteVideo) {
            liveCard.onlineReportData.playMethod = "auto_switch";

        }
        // Runs after the play calls, so the online report source reflects the current keyword and
        // channel.
        setOnlineReportActionSrc(liveCard);
        // The listener replaces any earlier one on the shared VideoManager and captures this card.
        // With no refreshData.channel, no user channel is passed to the share adapter.
        videoManager.setOnVideoShareItemClickListener((ShareItem item, IVideoData iVideoData) -> {
            new Report.Builder(3246)
                    .page(17)
                    .docId(iVideoData.getVideoDocId())
                    .submit();
            BaseCardShareDataAdapter adapter = BaseCardShareDataAdapter.create(liveCard, refreshData.channel != null
                    ? GroupDataManager.getInstance().getUserChannel(refreshData.channel.fromId) : null);
            YdShare.getInstance().share((Activity) context, adapter, item.convert2YdSocialMedia(), new DefaultShareListener(context, adapter, item.convert2YdSocialMedia(), false));
        });
        // Only manual plays count as clicks; auto-play never reports one.
        if (!isAuto) {
            CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, card, 0);
        }
    }

    @Override
    public int getReportPage() {
        return 129;
    }

    @Override
    public int getReportCardType(BaseVideoLiveCard card) {
        return 1033;
    }

    /**
     * A non-empty keyword takes priority over the channel, and a channel fromId of "-999" maps to
     * "topNewsListView". When there is neither a keyword nor a channel, the existing actionSrc is
     * left unchanged.
     */
    public final void setOnlineReportActionSrc(VideoLiveCard liveCard) {
        if (!TextUtils.isEmpty(refreshData.keyword)) {
            liveCard.onlineReportData.actionSrc = "search_page";
        } else if (refreshData.channel != null) {
            if ("-999".equals(refreshData.channel.fromId)) {
                liveCard.onlineReportData.actionSrc = "topNewsListView";
            } else {
                liveCard.onlineReportData.actionSrc = "newsListView";
            }
        }
    }


    /**
     * Returns null for a null card or when the ad for this doc id was already fetched. In the
     * fetched case the cached result is applied at once, so the caller never dispatches a
     * duplicate request.
     */
    public final GetVideoAdApi generateVideoAdApi(final VideoLiveCard videoLiveCard, int width, int height) {
        if (videoLiveCard == null) return null;
        // The third-party feed request for slot 6 is issued on every call, including calls that
        // later return null, using sizes converted from pixels to dp.
        ToutiaoFeedAdRequest request = new ToutiaoFeedAdRequest(6);
        width = DensityUtil.px2dp(width);
        height = DensityUtil.px2dp(height);
        request.width = width;
        request.height = height;
        TouTiaoFeedManagerFactory.getManager(6).requestFeedAd(request);
        // When the task finishes, the listener applies the result to the card captured here.
        GetVideoAdApi api = new GetVideoAdApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                if (task instanceof GetVideoAdApi) {
                    handleFetchVideoAdFinished(videoLiveCard, (GetVideoAdApi) task);
                }
            }
        });
        api.setDocId(videoLiveCard.id);
        if (GetVideoAdApi.isFetched(videoLiveCard.id)) {
            handleFetchVideoAdFinished(videoLiveCard, api);
            return null;
        }
        api.setChannelFromId(videoLiveCard.source_channel);
        // Asks for the single ad position 6, the same slot that handleFetchVideoAdFinished reads
        // with getAd(6).
        ArrayList<Integer> positionList = new ArrayList<>(1);
        positionList.add(6);
        api.setAdPositionList(positionList);
        return api;
    }

    public final void handleFetchVideoAdFinished(Card card, GetVideoAdApi api) {
        // Because && binds tighter than ||, this exits only when api is null, or when the result
        // failed and the doc id has not been fetched before. A fetched doc id therefore proceeds
        // on the cached path, even though that api object was never dispatched.
        if (api == null || (api.getResult() == null || !api.getResult().isSuccessful() || !api.getAPIResult().isSuccessful())
                && !GetVideoAdApi.isFetched(card.id)) {
            AdvertisementUtil.reportResponseFail();
            return;
        }
        // An ad already shown for this card is not installed a second time.
        if (VideoFilter.getInstance().shownAdContains(card.id)) {
            return;
        }
        AdvertisementCard adCard = api.getAd(6);
        if (adCard == null) return;
        // The third-party filter may drop the card, and a null result stops the process.
        adCard = ThirdAdUtil.addToutiaoCardYesOrNo(null, adCard, 6);
        if (adCard == null) return;
        VideoManager videoManager = VideoManager.getInstance();
        if (!videoManager.isVideoAvailable())
            return;
        // An IAdInfoData result becomes an image overlay of type 3, and an IVideoData result
        // becomes an inserted video with the overlay turned off.
        Object postAdData = generatePostAdData(adCard);
        if (postAdData instanceof IAdInfoData) {
            IAdInfoData adInfoData = (IAdInfoData) postAdData;
            videoManager.setAdInfoData(adInfoData);
            adInfoData.setType(3);
            // For sdkType 1 a third-party view is required; without one the overlay is disabled
            // and the method returns before any click listener is set.
            if (adCard.getSdkType() == 1) {
                View ttAdView = getTouTiaoAdView(adCard);
                if (ttAdView == null) {
                    videoManager.setShowImageAd(false);
                    return;
                }
                adInfoData.setThirdAdView(ttAdView);
            }
            videoManager.setShowImageAd(true);
        } else if (postAdData instanceof IVideoData) {
            InterPosition interPosition = new InterPosition();
            interPosition.setType(-2);
            videoManager.setInterVideo((IVideoData) postAdData, interPosition);
            videoManager.setShowImageAd(false);
        }
        // Reached for both result types, and also when postAdData is neither. It then clears the
        // next-video helper that _playInFeed may have registered.
        videoManager.setOnImageAdClickListener(new VideoAdImageEventListener(adCard));
        VideoUtil.updatePlayNextVideoHelper(null);
    }

    /**
     * Returns null unless the ad carries TouTiaoFeedAdData, and attaches the report listener
     * before the view is taken.
     */
    public final View getTouTiaoAdView(AdvertisementCard adCard) {
        if (adCard != null && adCard.getTouTiaoAdData() != null && adCard.getTouTiaoAdData() instanceof TouTiaoFeedAdData) {
            TouTiaoFeedAdData touTiaoFeedAdData = (TouTiaoFeedAdData) adCard.getTouTiaoAdData();
            touTiaoFeedAdData.setOnTTNativeFeedAdListener(new TouTiaoReportListener(adCard));
            return touTiaoFeedAdData.getADView();
        }
        return null;
    }

    /**
     * Expects a non-null ad. A non-empty videoUrl produces an inserted-video IVideoData with ad
     * info type 1, built with the current mPlayData video type; otherwise plain ad info is
     * returned.
     */
    public Object generatePostAdData(AdvertisementCard ad) {
        if (!TextUtils.isEmpty(ad.videoUrl)) {
            IVideoData videoData = com.wellatro.ad.VideoDataFactory.createAdVideoData(ad, mPlayData.getVideoType(), true, true, false);
            videoData.setInterAd(true);
            videoData.setAdInfoData(com.wellatro.ad.VideoDataFactory.createAdInfoData(ad, context));
            videoData.getAdInfoData().setType(1);
            return videoData;
        }
        return com.wellatro.ad.VideoDataFactory.createAdInfoData(ad, context);
    }

    /**
     * Reports the click, then opens the navigator with a one-card list used as both the cover list
     * and the full list.
     */
    public void _playImmerse(Card card, ImageView videoView) {
        if (card == null) {
            return;
        }
        CardViewReportUtils.reportClick(context, card, adapter, refreshData.sourceType, refreshData.keyword);
        LogUtils.d(mViewName, "_playImmerse refreshData.sourceType = " + refreshData.sourceType);
        ArrayList<Card> fullList = new ArrayList<>();
        fullList.add(card);
        String vs = "other";
        // sourceType 2 maps to "home_page", 1 to "channel", and any other value to "other".
        if (refreshData.sourceType == 2) {
            vs = "home_page";
        } else if (refreshData.sourceType == 1) {
            vs = "channel";
        } else {
            vs = "other";
        }
        VineNavigator vineNavigator = new VineNavigator(context, 1);
        vineNavigator.setPlayCardId(card.id)
                .setPlayCardImpId(card.impId)
                .setChannelFromId(card.cardChannelFromId)
                .setCoverList(fullList)
                .setFullList(fullList)
                .setActionSrc(4)
                .fromRelatedNewsV2()
                .setVideoSourceFrom(vs)
                .navigate(context);
    }

    public void setPopWindowShow(boolean showPopWindow) {
        this.showPopWindow = showPopWindow;
    }

    /**
     * hasClicked skips the click report when the caller has already reported it, while the read
     * doc id is recorded in both cases. A successful app launch from launchDaoliuLocalApp ends the
     * method before any navigation happens.
     */
    public void _playNonImmerse(Card card, ImageView videoView, boolean autoOpenCommentBox, boolean hasClicked) {
        if (!(card instanceof VideoLiveCard)) {
            return;
        }
        // 判断是否是存在点击播放的视频
        String actionSource = null;
        VideoManager videoManager = VideoManager.getInstance();
        BaseVideoLiveCard liveCard = (VideoLiveCard) card;
        // Only when this card's own video is currently playing does its actionSrc travel as the
        // intent's actionSrc; otherwise the extra is null.
        if (videoManager.isVideoDocPlaying(liveCard.videoUrl, true)) {
            // 是本视频触发的点击行为
            actionSource = liveCard.actionSrc;
        }
        liveCard.onlineReportData.playMethod = "manual_switch";
        //判断该视频是否需要立刻上报

        if (!hasClicked)
            CardViewReportUtils.reportClick(context, card, adapter, refreshData.sourceType, refreshData.keyword);
        UserConfig.getInstance().setReadDocIdForRefresh(card.cType, card.id);
        if (ViewHolderUtils.launchDaoliuLocalApp(card)) {
            return;
        }
        // u13746 频道直接跳转到 NewsActivity
        if ("u13746".equals(card.channelFromId)) {
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("newsData", card);
            intent.putExtra("pageType", Card.PageType.Video);
            intent.putExtra("fromhot", _isFromHot());
            intent.putExtra("source_type", refreshData.sourceType);
            intent.putExtra("channelid", refreshData.channel.id);
            intent.putExtra("keywords", refreshData.keyword);
            intent.putExtra("wordId", refreshData.keywordId);
            intent.putExtra("video_live", true);
            intent.putExtra("scroll_to_comment", autoOpenCommentBox);
            intent.putExtra("actionSrc", actionSource);

            intent.putExtra("pop_write_comment_window_show", showPopWindow);
            PushMeta pushMeta = refreshData.pushMeta;
            // Push metadata is forwarded only for theme pushes.
            if (pushMeta != null && YdPushUtil.isThemePush(pushMeta))
                intent.putExtra("push_meta", pushMeta);
            ((Activity) context).startActivityForResult(intent, 100);
            ((Activity) context).overridePendingTransition(2130772094, 2130772107);
        } else {
            ArrayList<Card> fullList = new ArrayList<>();
            fullList.add(card);
            String vs = "channel";
            // sourceType 36 is reported as "search", and every other value as "channel".
            if (refreshData.sourceType == 36) {
                vs = "search";
            }
            LogUtils.d(mViewName, "_playNonImmerse refreshData.sourceType = " + refreshData.sourceType);
            VineNavigator vineNavigator = new VineNavigator(context, 1);
            vineNavigator.setPlayCardId(card.id)
                    .setPlayCardImpId(card.impId)
                    .setChannelFromId(card.cardChannelFromId)
                    .setCoverList(fullList)
                    .setFullList(fullList)
                    .setActionSrc(4)
                    .fromRelatedNewsV2()
                    .setVideoSourceFrom(vs)
                    .navigate(context);
        }
    }

    /**
     * Always reports the click, because hasClicked is false.
     */
    public void _playNonImmerse(Card card, ImageView videoView, boolean autoOpenCommentBox) {
        _playNonImmerse(card, videoView, autoOpenCommentBox, false);
    }

    /**
     * The click is reported before the local-app launch check, so it is counted even when that
     * launch succeeds. The navigator setup then depends on the adapter's presenter: KuaiShou uses
     * mode 0 with refreshData, search uses actionSrc 8, talk passes the card, and the rest pass
     * only the single card.
     */
    public void _playVineChannel(Card card, ImageView videoView) {

        CardViewReportUtils.reportClick(context, card, adapter, refreshData.sourceType, refreshData.keyword);
        if (ViewHolderUtils.launchDaoliuLocalApp(card)) {
            return;
        }
        if (adapter != null && adapter.getPresenter() instanceof KuaiShouChannelPresenter) {
            VineNavigator vineNavigator = new VineNavigator(context, 0);
            vineNavigator.setPlayCardId(card.id)
                    .setPlayCardImpId(card.impId)
                    .setRefreshData(refreshData)
                    .setChannelFromId(card.channelFromId)
                    .setCard(card)
                    .setActionSrc(4)
                    .navigate(context);
        } else if (adapter != null && adapter.getPresenter() instanceof SearchChannelPresenter) {
            VineNavigator vineNavigator = new VineNavigator(context, 1);
            vineNavigator.setSingleCard(card).setCard(card).setActionSrc(8).navigate(context);
        } else if (adapter != null && adapter.getPresenter() instanceof TalkFeedPresenter) {
            VineNavigator vineNavigator = new VineNavigator(context, 1);
            vineNavigator.setSingleCard(card).setCard(card).navigate(context);
        } else {
            VineNavigator vineNavigator = new VineNavigator(context, 1);
            vineNavigator.setSingleCard(card).navigate(context);
        }
    }

    public boolean _isFromHot() {
        return refreshData.isFromHot;
    }

    /**
     * Delegates to the base helper's dislikeItem.
     */
    @Override
    public void dislikeDoc(GenericCard card, BadFeedbackReason badFeedbackReason) {
        dislikeItem(card, badFeedbackReason);
    }

    /**
     * No dislike report is sent from this helper.
     */
    @Override
    public void reportDislikeDoc(GenericCard card) {

    }
}

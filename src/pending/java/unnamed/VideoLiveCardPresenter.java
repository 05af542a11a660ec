/*
 * Presenter for video-live cards in a news list. It plays a card inline through the VideoManager
 * singleton, either muted as autoplay or on a tap, and opens full-screen pages through
 * VineIntentBuilder or NewsActivity. A tapped play also builds an AdvertisementParser whose
 * completion runs through dispatchAdTask into handleAdResult, which attaches the ad to the player
 * only if a video is still playing. State is shared across calls: playVideo replaces videoData,
 * which createAdPlayData later reads for the video type; listController comes from the constructor
 * or onResult; and the inherited refreshData decides report labels and video-source categories.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoFeedAdData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.excitationv2.manager.RedEnvelopeManager;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedPresenter;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.view.controller.VideoShareControllerView;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.business.ShareItem;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

public class VideoLiveCardPresenter<GenericCard extends BaseVideoLiveCard>
        extends CardActionHelper<GenericCard> implements CardActionListener<GenericCard> {
    public String videoLiveTag = "videolive";

    /**
     * Receives the target list position on a tapped play and may be registered as the
     * continuous-play callback; onResult replaces it.
     */
    public VideoLiveScrollHelper listController;
    /**
     * Starts as NullVideoData so createAdPlayData can ask for a video type before any playVideo
     * call; each playVideo replaces it.
     */
    public IVideoData videoData = NullVideoData.getInstance();
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Only forwarded as an intent extra on the NewsActivity path of playNonImmerse.
     */
    public boolean popWriteCommentWindow = false;

    public ChannelRepository videoBridge;
    public ContentCardListener videoHelper;

    @Override
    public int getCardType(BaseVideoLiveCard videoLiveCard) {
        // Fixed value returned whatever card is passed.
        return 1033;
    }

    @Override
    public int getPageEnumId2() {
        return 129;
    }

    public VideoLiveCardPresenter(NewsAdapter p, VideoLiveScrollHelper listController, Context context, RefreshData d) {
        super(p, context, d);
        this.listController = listController;

    }

    @Override
    public void onCardBound(GenericCard card) {
    }

    @Override
    public void bindCard(GenericCard card, MenuItem2 menuItem2Item) {
        onCardClick(card, menuItem2Item);
    }

    /**
     * Leaves listController null until onResult sets it, and a tapped playVideo calls
     * setTargetPosition on it.
     */
    public VideoLiveCardPresenter() {

    }

    /**
     * Returns one of two shapes. With no videoUrl it is the plain ad-info object. With a videoUrl
     * it is an IVideoData built with the current videoData's type, marked complete, carrying the
     * ad info, and given a duration of 1. handleAdResult branches on which type comes back.
     */
    public Object createAdPlayData(AdvertisementCard adCard) {
        Object adInfo;

        if (TextUtils.isEmpty(adCard.videoUrl)) {
            adInfo = AdVideoFactory.createAdInfo(adCard, context);
        } else {
            //视频类广告
            adInfo = AdVideoFactory.createVideoData(adCard, videoData.getVideoType(), true, true, false);
            ((IVideoData) adInfo).setComplete(true);
            ((IVideoData) adInfo).setAdInfoData(AdVideoFactory.createAdInfo(adCard, context));
            ((IVideoData) adInfo).getAdInfo().setDuration(1);
        }
        return adInfo;

    }

    /**
     * Returns null when the card is null, and also when AdvertisementParser already matches this
     * doc id; in that case the existing result is applied at once through handleAdResult instead
     * of issuing a new request. Width and height are converted from px to dp for the report
     * request.
     */
    public final AdvertisementParser buildReportTask(final VideoLiveCard card, int w, int h) {
        if (card == null) {
            return null;
        }
        int adPosition = 6;
        final ReportRequest rr = new ReportRequest(adPosition);
        rr.width = DensityUtil.px2dp(w);
        rr.height = DensityUtil.px2dp(h);
        // The report request is registered for position 6 before the task exists, so it is in
        // place when the task is dispatched.
        TouTiaoFeedAdFactory.forPosition(adPosition).setReportRequest(rr);
        // On completion the task is routed through the static dispatchAdTask back into
        // handleAdResult for this same card.
        AdvertisementParser task = new AdvertisementParser(new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                if (task instanceof AdvertisementParser) {
                    dispatchAdTask(VideoLiveCardPresenter.this, card, (AdvertisementParser) task);
                }
            }
        });
        task.setDocId(card.id);
        if (AdvertisementParser.isSameDocId(card.id)) {
            handleAdResult(card, task);
            return null;
        }
        // The source channel and the single-position list are set only on tasks that are returned
        // for dispatch.
        task.setFromId(card.source_channel);
        List<Integer> positionList = new ArrayList<Integer>(1);
        positionList.add(adPosition);
        task.setPositions(positionList);
        return task;
    }

    public static void dispatchAdTask(VideoLiveCardPresenter presenter, Card card, AdvertisementParser task) {
        presenter.handleAdResult(card, task);
    }


    /**
     * Returns null unless the ad carries TouTiaoFeedAdData. The listener is attached before the
     * view is fetched, so it is already set when the view is shown.
     */
    public final View getTouTiaoAdView(AdvertisementCard adCard) {
        if (adCard != null && adCard.getTouTiaoAdData() != null && adCard.getTouTiaoAdData() instanceof TouTiaoFeedAdData) {
            TouTiaoFeedAdData adData = (TouTiaoFeedAdData) adCard.getTouTiaoAdData();
            adData.setOnTTNativeFeedAdListener(new TouTiaoListener(adCard));
            return adData.getADView();
        }
        return null;
    }

    /**
     * Precedence makes the test (result succeeded and response valid) OR same doc id. A non-null
     * task with a matching doc id therefore proceeds even without a valid result, while a null
     * task always reports a failure.
     */
    public final void handleAdResult(Card card, AdvertisementParser task) {
        if (task == null || !(task.getResult() != null && task.getResult().isSuccess() && task.getResponse().isValid()
                || AdvertisementParser.isSameDocId(card.id))) {
            AdEventReporter.reportAdsResponseFail();
            return;
        }
        // A blocked card stops here without a failure report.
        if (ArticleNameFilter.getInstance().isBlockedSecondary(card.id)) {
            return;
        }

        // The ad for position 6 may be swapped by AdSelector; a null at either step ends
        // processing without touching the player.
        AdvertisementCard adCard = task.getAdAt(6);
        if (adCard == null) {
            return;
        }
        AdvertisementCard slaveAd = AdSelector.selectAd(null, adCard, 6);
        adCard = slaveAd;
        if (adCard == null) {
            return;
        }
        // The response arrives after playVideo has started. If playback has stopped by then, the
        // ad is dropped.
        VideoManager videoManager = VideoManager.getInstance();
        if (!videoManager.isVideoPlaying()) {
            return;
        }
        Object adInfo = createAdPlayData(adCard);
        // Image-type ad: it is set as the player's ad info with a duration of 3. For SDK type 1 a
        // TouTiao view is required as the cover; without one, the image ad is switched off and the
        // method returns before any ad callback is set.
        if (adInfo instanceof ComicCardView) {
            videoManager.setAdInfoData((ComicCardView) adInfo);
            ((ComicCardView) adInfo).setDuration(3);
            if (adCard.getSdkType() == 1) {
                View touTiaoAdView = getTouTiaoAdView(adCard);
                if (touTiaoAdView != null) {
                    ((ComicCardView) adInfo).setCoverView(touTiaoAdView);
                } else {
                    videoManager.setShowImageAd(false);
                    return;
                }
            }
            videoManager.setShowImageAd(true);
        } else if (adInfo instanceof IVideoData) {
            InterCutPlayerView interCutState = new InterCutState();
            interCutState.setCutType(-2);
            videoManager.setInterVideo((IVideoData) adInfo, interCutState);
            videoManager.setShowImageAd(false);
        }
        // Clearing the presenter callback removes the continuous-play callback that playVideo may
        // have registered once an ad is attached.
        videoManager.setAdCallback(new AdCardCallback(adCard));
        VideoCacheHelper.setPresenterCallback(null);
    }

    /**
     * The keyword takes priority over the channel, and a channel fromId of "-999" gives
     * "topNewsListView". With no keyword and no channel, the existing value is left unchanged.
     * Only onlineReportData.actionSrc is written, never card.actionSrc.
     */
    public final void setActionSource(VideoLiveCard card) {
        if (!TextUtils.isEmpty(refreshData.keyword)) {
            card.onlineReportData.actionSrc = "search_page";
        } else if (refreshData.channel != null) {
            if ("-999".equals(refreshData.channel.fromId)) {
                card.onlineReportData.actionSrc = "topNewsListView";
            } else {
                card.onlineReportData.actionSrc = "newsListView";
            }
        }
    }

    /**
     * A new listener is made on each playVideo. It reports the click with the video's category and
     * then shares through the Activity context.
     */
    private VideoShareControllerView.OnShareItemClickListener createShareListener(final VideoLiveCard card) {
        return new VideoShareControllerView.OnShareItemClickListener() {
            @Override
            public void onItemClick(ShareItem shareItem, IVideoData videoData) {
                new UserActionReporter.Builder(3246)
                        .setPage(17)
                        .setCategory(videoData.getCategory())
                        .send();
                // Reads refreshData.channel when the share item is clicked. With no channel, none is
                // passed. context must be an Activity.
                BaseCardShareDataAdapter shareDataAdapter = BaseCardShareDataAdapter.create(card, refreshData.channel != null
                        ? ChannelManager.getInstance().getChannelByFromId(refreshData.channel.fromId) : null);
                YdShare.getInstance().share((Activity) context, shareDataAdapter, shareItem.convert2YdSocialMedia(),
                        new DefaultShareListener(context, shareDataAdapter, shareItem.convert2YdSocialMedia(), false));
            }
        };
    }

    public void setPopWriteCommentWindow(boolean popWriteCommentWindow) {
        this.popWriteCommentWindow = popWriteCommentWindow;
    }

    public boolean isFromHot() {
        return refreshData.isFromHot;
    }

    /**
     * The card alone forms both the card list and the play list. The video source comes from
     * sourceType: 2 gives "home_page", 1 gives "channel", and any other value gives "other".
     */
    public void playImmerse(Card card, ImageView posterView) {
        if (card == null) {
            return;
        }
        ImmerseTracker.track(context, card, presenter, refreshData.sourceType, refreshData.keyword);
        LogUtils.d(videoLiveTag, "_playImmerse refreshData.sourceType = " + refreshData.sourceType);
        List<Card> cards = new ArrayList<>();
        cards.add(card);
        String category = "other";
        if (refreshData.sourceType == 2) {
            category = "home_page";
        } else if (refreshData.sourceType == 1) {
            category = "channel";
        }

        new VineIntentBuilder(context, 1)
                .setDocId(card.id)
                .setImpId(card.impId)
                .setChannelFromId(card.cardChannelFromId)
                .setCardList(cards)
                .setPlayList(cards)
                .setFromPage(4)
                .useCardList()
                .setVideoSource(category)
                .start(context);
    }

    /**
     * Cards that are not VideoLiveCard are ignored. The shared player is reset before the card's
     * URL is prepared.
     */
    public void playVideoFromCard(Card card) {
        if (card instanceof VideoLiveCard) {
            setActionSource((VideoLiveCard) card);
            VideoManager.getInstance().resetPlayer();
            VideoManager.getInstance().prepareVideo(((VideoLiveCard) card).videoUrl);
        }
    }

    /**
     * Clearing the ad info, image-ad flag and ad callback first keeps an ad from the previous
     * video from carrying over to this one.
     */
    public void playVideo(final Card card, CardHolder3 holder,
                          View rootView, View posterView, final int position, boolean isMute, boolean isSwitchBySlide) {
        if (!(card instanceof VideoLiveCard)) return;
        RedEnvelopeManager.Companion.getInstance().setSwitchBySlide(isSwitchBySlide);
        VideoLiveCard cardVideoLive = (VideoLiveCard) card;
        //视频播放器管理类
        VideoManager videoManager = VideoManager.getInstance();
        //设置广告信息为null
        videoManager.setAdInfoData(null);
        //设置不显示图片广告
        videoManager.setShowImageAd(false);
        //设置广告回调为null
        videoManager.setAdCallback(null);
        //添加视频日志
        HipuDBUtil.addVideoLog(cardVideoLive);
        //视频基础信息转换
        videoData = VideoDataConverter.toCardVideoData(cardVideoLive, isMute);
        //视频是否展示插屏广告
        videoData.setInterAd(cardVideoLive.finishMode == 1);

        //视频是否静音
        videoData.setMuted(isMute);
        //视频是否是下载状态
        videoData.setDownloaded(isMute);
        // Holder and callback are cleared here and restored only in specific cases: the holder
        // only for muted play, and the callback only for a tapped play on wifi with continuous
        // play on and a card that is not QuickNewsCard.
        VideoCacheHelper.setCardHolder(null);
        VideoCacheHelper.setPresenterCallback(null);
        ((VideoLiveCard) card).playType = "inline";
        // card.actionSrc is overwritten only when it is empty or still "videoPlayer". For example,
        // an empty actionSrc on a muted, non-recommended card becomes "silentVideo", and on a
        // recommended card it becomes "relatedVideoInsert".
        boolean updateActionSrc = "videoPlayer".equals(cardVideoLive.actionSrc) || TextUtils.isEmpty(cardVideoLive.actionSrc);
        if (isMute) {
            if (updateActionSrc) {
                cardVideoLive.actionSrc = cardVideoLive.isRecommended ? "relatedVideoInsert" : "silentVideo";
            }
            cardVideoLive.onlineReportData.playMode = cardVideoLive.isRecommended ? "default" : "silent";
            cardVideoLive.onlineReportData.playMethod = "auto_switch";
            //静音播放(自动播放)
            videoManager.playSilentVideo((Activity) context, rootView, posterView, rootView.getMeasuredWidth(),
                    rootView.getMeasuredHeight(), videoData);
            VideoCacheHelper.setCardHolder(holder);
            videoManager.attachActivity((Activity) context);
        } else {
            if (updateActionSrc) {
                cardVideoLive.actionSrc = cardVideoLive.isRecommended ? "relatedVideoInsert" : "videoPlayer";
            }
            cardVideoLive.onlineReportData.playMode = "default";
            cardVideoLive.onlineReportData.playMethod = "manual_switch";
            //非静音播放（点击播放）
            //播放视频
            videoManager.playVideo((Activity) context, rootView, posterView, rootView.getMeasuredWidth(),
                    rootView.getMeasuredHeight(), videoData);
            //设置滚动到哪一个位置
            listController.setTargetPosition(position);
            //如果是wifi情况，并且开启了连续播放按钮
            if ("wifi".equalsIgnoreCase(DeprecatedCardUtils.getFeatureTag()) && VideoManager.getInstance().isContinuous()) {
                //快播卡片不设置回调
                if (!(card instanceof QuickNewsCard)) {
                    VideoCacheHelper.setPresenterCallback(listController);
                }
            }
            //广告请求任务
            ApiRequestTask apiRequest = buildReportTask(cardVideoLive, rootView.getMeasuredWidth(),
                    rootView.getMeasuredHeight());
            if (apiRequest != null && (context instanceof HipuBaseAppCompatActivity)) {
                ((HipuBaseAppCompatActivity) context).addTaskToList(apiRequest);
                apiRequest.dispatch();
            }
        }
        // A slide switch overrides playMethod to "auto_switch" even after a tapped play.
        if (isSwitchBySlide) {
            cardVideoLive.onlineReportData.playMethod = "auto_switch";
        }
        // Runs after both branches, so the report action source always follows refreshData,
        // separately from card.actionSrc.
        setActionSource(cardVideoLive);
        videoManager.setOnVideoShareItemClickListener(createShareListener(cardVideoLive));
        // Only tapped plays are reported as card clicks.
        if (!isMute) {
            CardClickReporter.getInstance().reportClickCardEventImpl(refreshData.uniqueId, card, 0);
        }
    }

    /**
     * Always plays with autoPlay false, so the immerse tracking in playNonImmerse runs.
     */
    public void playCard(Card card, ImageView imageViewConver, boolean is2Comment) {
        playNonImmerse(card, imageViewConver, is2Comment, false);
    }

    /**
     * actionSrc is passed on only when this card's video is the one currently in the player;
     * otherwise the extra is null.
     */
    public void playNonImmerse(Card card, ImageView posterView, boolean is2Comment, boolean autoPlay) {
        if (!(card instanceof VideoLiveCard)) {
            return;
        }
        String actionSrc = null;
        VideoManager videoManager = VideoManager.getInstance();
        VideoLiveCard cardVideoLive = (VideoLiveCard) card;
        if (videoManager.isCurrentVideo(cardVideoLive.videoUrl, true)) {
            actionSrc = cardVideoLive.actionSrc;
        }
        cardVideoLive.onlineReportData.playMethod = "manual_switch";

        // Tracking is skipped for autoplay.
        if (!autoPlay) {
            ImmerseTracker.track(context, card, presenter, refreshData.sourceType, refreshData.keyword);
        }
        // The read action is recorded before the filter check, so filtered cards still count as
        // read.
        ReadActionReporter.getInstance().addReadNewsAction(card.cType, card.id);
        if (CardFilter.isFiltered(card)) {
            return;
        }
        // This channel fromId opens NewsActivity with request code 100. refreshData.channel is
        // dereferenced for its id, so it must be set on this path.
        if ("u13746".equals(card.channelFromId)) {
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("newsData", card);
            intent.putExtra("pageType", Card.PageType.Video);
            intent.putExtra("fromhot", isFromHot());
            intent.putExtra("source_type", refreshData.sourceType);
            intent.putExtra("channelid", refreshData.channel.id);
            intent.putExtra("keywords", refreshData.keyword);
            intent.putExtra("wordId", refreshData.keywordId);
            intent.putExtra("video_live", true);
            intent.putExtra("scroll_to_comment", is2Comment);
            intent.putExtra("actionSrc", actionSrc);
            intent.putExtra("pop_write_comment_window_show", popWriteCommentWindow);
            PushMeta pushMeta = refreshData.pushMeta;
            // The push meta is attached only when it exists and passes the validity check.
            if (pushMeta != null && YdPushUtil.isValidPushMeta(pushMeta)) {
                intent.putExtra("push_meta", pushMeta);
            }
            ((Activity) context).startActivityForResult(intent, 100);
            ((Activity) context).overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } else {
            List<Card> cards = new ArrayList<>();
            cards.add(card);
            // Source category is "channel" unless sourceType is 36, which gives "search".
            String category = "channel";
            if (refreshData.sourceType == 36) {
                category = "search";
            }

            LogUtils.d(videoLiveTag, "_playNonImmerse refreshData.sourceType = " + refreshData.sourceType);
            new VineIntentBuilder(context, 1)
                    .setDocId(card.id)
                    .setImpId(card.impId)
                    .setChannelFromId(card.cardChannelFromId)
                    .setCardList(cards)
                    .setPlayList(cards)
                    .setFromPage(4)
                    .useCardList()
                    .setVideoSource(category)
                    .start(context);
        }
    }

    /**
     * Each call replaces listController with the delegate's helper and creates new helper
     * instances.
     */
    @Override
    public void onResult(AdvertisementDelegate adDelegate) {
        super.onResult(adDelegate);

        listController = adDelegate.innerDelegateHelper;

        videoHelper = new CardActionHandler2(context);
        videoBridge = new DefaultVideoHelper();

    }

    /**
     * Tracking happens before the filter check. The launch is chosen by the list presenter's type:
     * KuaiShou uses mode 0 with refreshData and fromPage 4; search uses fromPage 8; talk passes
     * target card and card; a null or other presenter passes only the target card.
     */
    public void navigateToCard(Card card, ImageView imageViewConver) {
        ImmerseTracker.track(context, card, presenter, refreshData.sourceType, refreshData.keyword);
        if (CardFilter.isFiltered(card)) {
            return;
        }
        if (presenter != null && presenter.getPresenter() instanceof KuaiShouChannelPresenter) {
            new VineIntentBuilder(context, 0)
                    .setDocId(card.id)
                    .setImpId(card.impId)
                    .setRefreshData(refreshData)
                    .setChannelFromId(card.channelFromId)
                    .setCard(card)
                    .setFromPage(4)
                    .start(context);
        } else if (presenter != null && presenter.getPresenter() instanceof SearchChannelPresenter) {
            new VineIntentBuilder(context, 1)
                    .setTargetCard(card)
                    .setCard(card)
                    .setFromPage(8)
                    .start(context);
        } else if (presenter != null && presenter.getPresenter() instanceof TalkFeedPresenter) {
            new VineIntentBuilder(context, 1)
                    .setTargetCard(card)
                    .setCard(card)
                    .start(context);
        } else {
            new VineIntentBuilder(context, 1)
                    .setTargetCard(card)
                    .start(context);
        }
    }
}

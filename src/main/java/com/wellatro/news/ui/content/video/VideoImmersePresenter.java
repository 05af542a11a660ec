/*
 * Presents the immersive video page built around one card. It builds the related-videos request
 * from that card, marks fetched cards as immersive, rebuilds the list through the base presenter
 * and then pre-caches the videos after the card. initialize runs the base refresh and then a
 * load-more, in that order. Viewed-video tracking skips the playing position, and this class also
 * sends push read and click reports and per-source play feedback.
 */
package com.wellatro.news.ui.content.video;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.api.misc.KuaishouFeedbackApi;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.UserDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.report.ReportYoukuApi;
import com.wellatro.news.ui.content.video.domain.VideoImmerseRequest;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.report.Report;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.video.model.IVideoData;

import java.util.ArrayList;
import java.util.List;

public class VideoImmersePresenter extends VideoImmerseBasePresenter {
    private Card mCard;
    /**
     * Values of sourceFrom in reportVideoPlay that choose which feedback API is called.
     */
    public final static int REPORT_KUAISHOU = 0;
    public final static int REPORT_YOUKU = 1;

    public int mSourceType;



    public VideoImmersePresenter(@NonNull VideoImmerseContract.View videoView,
                                 Card card,
                                 int fromType,
                                 RefreshUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> mRefreshUseCase,
                                 LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> mLoadMoreUseCase,
                                 IncreaseRefCountUseCase mIncreaseRefCountUseCase,
                                 DecreaseRefCountUseCase mDecreaseRefCountUseCase,
                                 FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository mUpdateUseCase,
                                 String title, String presetId) {
        super(videoView, fromType, mRefreshUseCase, mLoadMoreUseCase, mIncreaseRefCountUseCase, mDecreaseRefCountUseCase, mUpdateUseCase, presetId);
        mCard = card;
        // A null card is allowed here; createUseCaseRequest fills it in later.
        if (mCard != null) {
            mCard.playType = "immersive";
        }
        mTitle = title;
        playPosition = 0;
    }

    @Override
    public VideoImmerseRequest createUseCaseRequest() {

        // A blank VideoLiveCard stands in for a missing card. Cards that are not VideoLiveCard
        // give the related request a null source doc id.
        if (mCard == null) {
            mCard = new VideoLiveCard();
        }
        VideoImmerseRequest request;
        boolean isFromTheme = fromType() == 2
                || fromType() == 1;
        // The source doc id and hot flag come only from a VideoLiveCard; the channel ids come from
        // getChannel and the group id from getGroupId.
        request = new VideoImmerseRequest(mCard.id,
                (mCard instanceof VideoLiveCard) ? ((VideoLiveCard) mCard).srcDocId : null,
                (mCard instanceof VideoLiveCard) && ((VideoLiveCard) mCard).isFromHot,
                "immersiveVideo",
                mCard,
                getChannel().id,
                getChannel().fromId,
                getGroupId()

        );

        // The request id is generated only while it is empty, so later requests reuse the same
        // one.
        if(TextUtils.isEmpty(reqId)){
            reqId = generateReqId();
        }

        // With fromType 1 or 2, the related request is marked "theme" and carries the channel from
        // id; otherwise both are empty strings.
        request.relatedRequest = new NewsRelatedRequest((mCard instanceof VideoLiveCard) ? ((VideoLiveCard) mCard).srcDocId : null,
                mCard.id,
                mCard.cType,
                mCard.videoType,
                reqId,
                "immersive",
                false,
                isFromTheme ? "theme" : "",
                isFromTheme ? getChannel().fromId : "",
                "immersive",
                "",
                presetId
        );

        // A page opened from a push sets the related request's immersive source to push.
        if (mPushMeta != null) {
            request.relatedRequest.setImmersiveSource("push");
        }

        return request;
    }

    @Override
    public void afterFetchDataSuccess(List<Card> cards) {
        // Each successful fetch restarts viewed tracking: the count and the viewed list are reset
        // before the new list is built, and every result is shown with status 2.
        mRelatedVideosViewedCount = 0;
        if (mAddedRelatedVideoViewed == null) {
            mAddedRelatedVideoViewed = new ArrayList<>();
        }
        for (Card card : cards) {
            if (card instanceof VideoLiveCard) {
                ((VideoLiveCard) card).playType = "immersive";
            }
        }
        mAddedRelatedVideoViewed.clear();
        updateList(cards, 2);
    }

    @Override
    public void afterFetchDataFail(Throwable e) {
        // Status 0 marks the failure in the list.
        updateList(null, 0);
    }

    @Override
    public void reportReadPushDoc(IVideoData videoData, int position) {
        if (videoData == null || videoData.getCard() == null || mPushMeta == null) {
            return;
        }
        Card card = videoData.getCard();
        Report.Builder builder = new Report.Builder(3092)
                .page(position);
        builder.docId(card.id);
        if (YdPushUtil.isThemePush(mPushMeta)) {
            builder.channelFromId(mPushMeta.rid);
        }

        ContentValues yc = new ContentValues();
        yc.put("PT", mPushMeta.PT);
        yc.put("PID", mPushMeta.pid);
        yc.put("log", mPushMeta.log_meta);
        yc.put("rstype", mPushMeta.rstype);
        yc.put("rtype", mPushMeta.rtype);
        yc.put("rid", mPushMeta.rid);
        yc.put("actionSrc", "push");
        builder.extraParams(yc);
        builder.submit();
    }

    @Override
    public void reportClickPushNotification(int position) {
        if (mPushMeta == null) {
            return;
        }

        Report.Builder builder = new Report.Builder(3093)
                .page(position);
        builder.docId(mPushMeta.rid);
        if (YdPushUtil.isThemePush(mPushMeta)) {
            builder.channelFromId(mPushMeta.rid);
        }

        ContentValues yc = new ContentValues();
        yc.put("PT", mPushMeta.PT);
        yc.put("PID", mPushMeta.pid);
        yc.put("log", mPushMeta.log_meta);
        yc.put("rstype", mPushMeta.rstype);
        yc.put("rtype", mPushMeta.rtype);
        yc.put("rid", mPushMeta.rid);
        yc.put("actionSrc", "push");
        builder.extraParams(yc);
        builder.submit();
    }

    @Override
    public void initialize() {
        // The base refresh starts first, then a load-more right after it.
        super.initialize();
        loadMore();
    }

    @Override
    public void afterUpdateDataSuccess(List<Card> cards) {
        // Updates take the same path as a fetch success, so they also reset viewed tracking.
        afterFetchDataSuccess(cards);
    }


    @Override
    public void updateList(List<Card> cards, int hasMore) {
        // Pre-caching runs after each list build, so the card is looked up in the new list.
        super.updateList(cards, hasMore);
        preCache(mCard);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }


    @Override
    public void updateRelatedVideoView(int position) {
        // The playing position is never counted, and raw positions are stored with no header
        // offset; nothing is counted while the viewed list is null.
        if (position == playPosition) {
            return;  // 当前播放的不算
        }
        if (mDataList.get(position) instanceof Card) {
            if (mAddedRelatedVideoViewed != null && !mAddedRelatedVideoViewed.contains(position)) {
                mRelatedVideosViewedCount++;
                mAddedRelatedVideoViewed.add(position);
            }
        }
    }

    @Override
    public void reportVideoPlay(String docId, int sourceFrom) {
        if (sourceFrom == REPORT_KUAISHOU) {
            // Source 0 sends a click event together with the current network type.
            new KuaishouFeedbackApi(null).sendFeedback(docId, "EVENT_CLICK", NetworkUtil.getNetworkType());
        } else if (sourceFrom == REPORT_YOUKU) {
            UserDataCache userData = GlobalDataCache.getInstance().getDefaultUserData();
            // Without a default user, the user id is sent as "0".
            long userId = 0;
            if (userData != null) {
                userId = userData.userid;
            }
            new ReportYoukuApi().sendFeedback(docId, userId + "", "play", "homepage_feeds");
        }
    }

    public void setCard(Card card) {
        // Replaces the card used by the next request and by the pre-caching after each list build.
        mCard = card;
    }
}

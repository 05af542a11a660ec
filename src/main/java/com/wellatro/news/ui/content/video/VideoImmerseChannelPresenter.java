/*
 * Drives an immersive video list for a channel: it fetches cards through the refresh, load-more
 * and update use cases and rebuilds one mixed list for the view. That list holds an optional title
 * header, the entry card, the fetched cards and a trailing Integer status marker.
 * setChannelAndGroupInfo must run before initialize or loadMore, because both build their request
 * from the ids it stores. The presenter also tracks viewed entries, sends push read and click
 * reports, and raises and lowers a shared reference count in create and destroy.
 */
package com.wellatro.news.ui.content.video;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.cleanmvp.EmptyResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.content.video.domain.VideoImmerseChannelRequest;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.report.Report;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.UpdateRequest;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.thor.presentation.RefreshView;
import com.wellatro.video.model.IVideoData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoImmerseChannelPresenter implements VideoImmerseContract.Presenter {

    private final int fromType;
    private final RefreshUseCase<Card, VideoImmerseChannelRequest, ChannelResponse> mRefreshUseCase;
    private final LoadMoreUseCase<Card, VideoImmerseChannelRequest, ChannelResponse> mLoadMoreUseCase;
    private final FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository mUpdateUseCase;
    /**
     * Held weakly so the presenter does not keep the view alive; each use reads it again and does
     * nothing once it has been cleared.
     */
    public final WeakReference<VideoImmerseContract.View> mVideoView;
    private final Card mCard;
    // 上游传递的频道ID
    private String mChannelId;
    // 上游传递的频道FromId
    private String mChannelFromId;
    // 上游传递的分组FromId
    private String mGroupFromId;
    // 上游传递的分组Id
    private String mGroupId;
    private final IncreaseRefCountUseCase mIncreaseRefCountUseCase;
    private final DecreaseRefCountUseCase mDecreaseRefCountUseCase;
    private String mTitle;
    /**
     * Subscription flag put on every Channel built by getChannel; starts at 3 and is overwritten
     * by setChannelAndGroupInfo and by channel info in a refresh response.
     */
    private int mChannelDisableSubscribe = 3;
    /**
     * Number of header entries before the first card in mDataList: 0 at start, set to 1 once
     * updateList adds the title header, and never set back to 0.
     */
    private int headCount;
    /**
     * True while the first automatic play is still pending; updateList clears it after asking the
     * view to play, and initialize sets it again.
     */
    private boolean init = true;
    /**
     * Mixed list for the view: an optional title String, the entry card, fetched cards and a final
     * Integer status (0 failed, 1 no more, 2 more to load).
     */
    public List<Object> mDataList;
    public PushMeta mPushMeta;
    /**
     * Index the view plays first: 0 until updateList adds a header, then 1.
     */
    public int playPosition;

    /**
     * Indices already put into a related-video report batch, so each one is added at most once
     * across calls; created lazily on the logic thread.
     */
    public Collection<Integer> mReported;

    public int mSourceType;
    public int mRelatedVideosViewedCount;
    /**
     * Distinct indices (position minus headCount) recorded by updateRelatedVideoView, in the order
     * they were seen.
     */
    public ArrayList<Integer> mAddedRelatedVideoViewed;
    public ArrayList<Card> allRelativeNews;

    @Inject
    public VideoImmerseChannelPresenter(@NonNull VideoImmerseContract.View videoView,
                                        @NonNull Card card,
                                        int fromType,
                                        RefreshUseCase<Card, VideoImmerseChannelRequest, ChannelResponse> refreshUseCase,
                                        LoadMoreUseCase<Card, VideoImmerseChannelRequest, ChannelResponse> loadMoreUseCase,
                                        IncreaseRefCountUseCase increaseRefCountUseCase,
                                        DecreaseRefCountUseCase decreaseRefCountUseCase,
                                        FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase,
                                        String title) {
        mVideoView = new WeakReference<>(videoView);
        mDataList = new ArrayList<>();
        this.fromType = fromType;
        this.mRefreshUseCase = refreshUseCase;
        this.mLoadMoreUseCase = loadMoreUseCase;
        mIncreaseRefCountUseCase = increaseRefCountUseCase;
        mDecreaseRefCountUseCase = decreaseRefCountUseCase;
        this.mUpdateUseCase = updateUseCase;
        mCard = card;
        // Only a VideoLiveCard entry card is tagged here; getActionSrc runs before mPushMeta can
        // be assigned, so the constructor never gives this card the push source.
        if (mCard instanceof VideoLiveCard) {
            mCard.playType = "immersive";
            ((VideoLiveCard) mCard).actionSrc = getActionSrc();
        }
        mTitle = title;
        playPosition = 0;
        headCount = 0;
    }

    /**
     * Stores the ids that every refresh and load-more request is built from, so it must be called
     * before initialize or loadMore.
     */
    public void setChannelAndGroupInfo(String channelId, String channelFromId, int channelDisableSubscribe, String groupFromId) {
        this.mChannelId = channelId;
        this.mChannelFromId = channelFromId;
        this.mGroupFromId = groupFromId;
        this.mChannelDisableSubscribe = channelDisableSubscribe;

        //找到上游需要的分组ID
        Group group = GroupDataManager.getInstance().findGroup(mGroupFromId);
        // Falls back to the from id itself when GroupDataManager has no group for it, so an
        // unknown from id "g1" gives mGroupId "g1".
        this.mGroupId = (group == null) ? mGroupFromId : group.id;
    }

    @Override
    public List<Object> getDataList() {
        return mDataList;
    }

    @Override
    public Card getCardAt(int position) {
        // Out-of-range positions and the non-Card header and status entries all give null.
        if (mDataList != null && position >= 0 && position < mDataList.size()) {
            Object data = mDataList.get(position);
            if (data instanceof Card) {
                return (Card) data;
            }
        }
        return null;
    }

    @Override
    public void updateRelatedVideoView(int position) {
        // The first call resets the counter as well as creating the list.
        if (mAddedRelatedVideoViewed == null) {
            mAddedRelatedVideoViewed = new ArrayList<>();
            mRelatedVideosViewedCount = 0;
        }
        int index = position - headCount;
        // The position must lie inside mDataList; header and status entries are not counted.
        if (mDataList.get(position) instanceof Card) {
            if (mAddedRelatedVideoViewed != null && !mAddedRelatedVideoViewed.contains(index)) {
                mRelatedVideosViewedCount++;
                mAddedRelatedVideoViewed.add(index);
            }
        }
    }


    @Override
    public void reportRelatedVideos() {
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mDataList == null) {
                        return;
                    }
                    JSONArray array = new JSONArray();
                    String impId = null;
                    if (mReported == null) {
                        mReported = new HashSet<>();
                    }
                    int count = 0;
                    if (mAddedRelatedVideoViewed == null) {
                        return;
                    }
                    for (int i = 0; i < mAddedRelatedVideoViewed.size(); i++) {
                        int index = mAddedRelatedVideoViewed.get(i);
                        // An index outside the current list ends the whole pass, not just that
                        // entry, so later indices wait for a later call.
                        if (index < 0 || index >= mDataList.size()) {
                            return;
                        }
                        Object data = mDataList.get(index);
                        // Header, status and already-reported entries are skipped; non-video cards
                        // are also kept out of mReported, so they are checked again next time.
                        if (!(data instanceof Card) || mReported.contains(index)) {
                            continue;
                        }
                        Card card = (Card) data;
                        // impId is taken from the first unreported card that is reached.
                        if (TextUtils.isEmpty(impId)) {
                            impId = card.impId;
                        }
                        if (card instanceof VideoLiveCard) {
                            JSONObject json = new JSONObject();
                            json.put("docid", card.id);
                            json.put("pos", String.valueOf(index));
                            json.put("factor", card.factor);
                            json.put("trans_info", JsonUtil.toJson(card.transInfo));
                            array.put(json);
                            count++;
                            mReported.add(index);
                        }
                    }

                    if (count <= 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 预缓存2个视频
     *
     * @param card 当前正在播放的card
     */
    @Override
    public void preCache(Card card) {
        // Caches at most the next two entries after card and stops at the first one that is not a
        // VideoLiveCard. With card at 1, entries 2 and 3 are cached; if card is not in the list,
        // indexOf gives -1 and entries 0 and 1 become the candidates.
        int index = mDataList.indexOf(card);
        int end = index + 3;  //预缓存2个视频
        index++;
        while (index < mDataList.size() && index < end && mDataList.get(index) instanceof VideoLiveCard) {
            VideoUtil.cacheNormalVideos((Card) mDataList.get(index));
            index++;
        }
    }

    @Override
    public int fromType() {
        return fromType;
    }


    @Override
    public Channel getChannel() {
        // Uses the user's channel from GroupDataManager when one exists for the from id, otherwise
        // builds one from the stored ids; either way the subscribe flag and the "theme" type are
        // set on the returned object.
        Channel channel = GroupDataManager.getInstance().getUserChannel(mChannelFromId);
        if (null == channel ) {
            channel = new Channel();
            channel.id = mChannelId;
            channel.fromId = mChannelFromId;
        }
        channel.disableSubscribe = mChannelDisableSubscribe;
        channel.type = "theme";
        return channel;
    }

    @Override
    public String getGroupId() {
        return mGroupId;
    }


    @Override
    public void clickRefresh() {
    }


    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public void reportVideoPlay(String docId, int sourceFrom) {

    }

    @Override
    public int getType() {
        // Type 2 makes getActionSrc pick "themeTopic" before its fromType and push overrides are
        // applied.
        return 2;
    }


    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> mRefreshView) {

    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void initialize() {
        // Re-arms the automatic first play for the list this refresh produces.
        init = true;
        mRefreshUseCase.execute(new VideoImmerseChannelRequest(mChannelId, mChannelFromId, mGroupId, mGroupFromId)
                , new DefaultDisposableObserver<ChannelResponse>() {
                    @Override
                    public void onNext(ChannelResponse responseValue) {
                        List<Card> cards = responseValue.itemList;
                        // hasMore becomes the status marker: 2 when the server has more, 1 when it
                        // does not.
                        updateList(cards, responseValue.hasMore ? 2 : 1);
                        if (responseValue.channelInfo != null && responseValue.channelInfo.getChannel() != null) {
                            Channel newChannel = responseValue.channelInfo.getChannel();
                            // Title and subscribe flag change only after updateList has run, so
                            // the header just added still shows the old title; the new one appears
                            // at the next rebuild.
                            mChannelDisableSubscribe = newChannel.disableSubscribe;
                            mTitle = newChannel.name;
                            updateChannelInfo(responseValue.channelInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Status 0 keeps the current cards and only swaps the marker, provided the
                        // list already holds more than one entry.
                        updateList(null, 0);
                    }
                });
    }

    private void updateChannelInfo(FetchNewsListResponse.ChannelInfo channelInfo) {
        VideoImmerseContract.View view = mVideoView.get();
        if (view != null) {
            view.updateChannelInfo(channelInfo);
        }
    }

    private void updateList(List<Card> cards, int hasMore) {
        // Failure path: with more than one entry, the trailing status is replaced by 0 and the
        // cards stay. With one entry or fewer it falls through and rebuilds the list with no
        // fetched cards.
        if (cards == null && hasMore == 0 && mDataList.size() > 1) {
            mDataList.remove(mDataList.size() - 1);
            mDataList.add(0);
            VideoImmerseContract.View view = mVideoView.get();
            if (view != null) {
                view.updateData(mDataList);
            }
            return;
        }

        // Otherwise the list is rebuilt from scratch, so it holds only the header, the entry card
        // and the cards passed in this call.
        mDataList.clear();
        // A header entry is added when there is a title or fromType is 1 or 2; the first card then
        // sits at index 1.
        if (!TextUtils.isEmpty(getTitle()) || fromType() == 1 || fromType() == 2) {
            mDataList.add(getTitle());
            headCount = 1;
            //用来播放第一条视频的位置
            playPosition = 1;
        }
        if (mCard instanceof VideoLiveCard) {
            mDataList.add(mCard);
        }
        if (cards != null) {
            for (Card card : cards) {
                // Cards are added only when there is an entry card, and those with its id are
                // dropped so it is not shown twice; title "T", entry E and fetched [A, E, B] with
                // status 2 give ["T", E, A, B, 2].
                if (mCard != null && card != null && !TextUtils.equals(mCard.id, card.id)) {
                    mDataList.add(card);
                    card.playType = "immersive";
                    if (card instanceof VideoLiveCard) {
                        ((VideoLiveCard) card).actionSrc = getActionSrc();
                    }
                }
            }
        }
        mDataList.add(hasMore);

        VideoImmerseContract.View view = mVideoView.get();
        if (view != null) {
            view.updateData(mDataList);
            // Auto-play happens once per initialize, and only if the play position holds a video
            // card.
            if (init && playPosition < mDataList.size() && (mDataList.get(playPosition) instanceof VideoLiveCard)) {
                init = false;
                view.playVideo(playPosition, (Card) mDataList.get(playPosition));
            }
        }

    }

    /**
     * Starts from getType (1 or 2 give "themeTopic", 0 gives "immersiveVideo", any other value
     * gives ""). A fromType of 1 then overrides that, and a set mPushMeta overrides both.
     */
    private String getActionSrc() {
        String actionSrc="";
        switch (getType()) {
            case 1:
            case 2:
                actionSrc="themeTopic";
                break;
            case 0:
                actionSrc="immersiveVideo";
                break;
            default:
                break;
        }
        if(1 == fromType()) {
            actionSrc = "fromDiscover";
        }
        if (mPushMeta != null) {
            actionSrc = "fromPush";
        }
        return actionSrc;
    }


    @Override
    public void updateData() {
        // Update results are always shown with status 2.
        mUpdateUseCase.execute(new UpdateRequest(), new DefaultDisposableObserver<UpdateResponse<Card>>() {
            @Override
            public void onNext(UpdateResponse<Card> responseValue) {
                updateList(responseValue.itemList, 2);
            }
        });
    }

    @Override
    public void create() {
        mIncreaseRefCountUseCase.execute(EmptyRequest.create(),
                new DefaultDisposableObserver<EmptyResponse>() {
                });
    }

    @Override
    public void destroy() {
        // Lowers the reference count raised in create, then disposes the update use case.
        mDecreaseRefCountUseCase.execute(EmptyRequest.create(),
                new DefaultDisposableObserver<EmptyResponse>() {
                });
        mUpdateUseCase.dispose();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Only an AppCompatActivity view is returned as the lifecycle owner; any other view, or a
        // cleared reference, gives null.
        if (mVideoView.get() instanceof AppCompatActivity) {
            return (LifecycleOwner) mVideoView.get();
        }
        return null;
    }

    @Override
    public void loadMore() {
        // Uses the same request as initialize; the result goes through updateList, which rebuilds
        // the list rather than appending to it.
        mLoadMoreUseCase.execute(new VideoImmerseChannelRequest(mChannelId, mChannelFromId, mGroupId, mGroupFromId)
                , new DefaultDisposableObserver<ChannelResponse>() {
                    @Override
                    public void onNext(ChannelResponse responseValue) {
                        List<Card> cards = responseValue.itemList;
                        updateList(cards, responseValue.hasMore ? 2 : 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        updateList(null, 0);
                    }
                });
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
        // Theme pushes also carry their rid as the channel from id.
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
}

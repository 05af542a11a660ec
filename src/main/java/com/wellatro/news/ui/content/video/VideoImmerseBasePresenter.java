/*
 * Keeps an immersive video list as a list of cards followed by one trailing integer status, and
 * hands it to a weakly held view. initialize runs the refresh use case and loadMore runs the
 * load-more use case; both send results through the same observer to the subclass hooks, which
 * decide what to do with the cards, and updateList rebuilds the list and stores the tail card that
 * the next load-more request starts from. Related-video views are gathered by
 * updateRelatedVideoView and turned into JSON entries on the logic thread by reportRelatedVideos.
 * create and destroy raise and lower a reference count through use cases, and destroy also
 * disposes the update use case.
 */
package com.wellatro.news.ui.content.video;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.cleanmvp.EmptyResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.presenter.CommonVideoPresenter;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.content.video.domain.VideoImmerseRequest;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.bean.UpdateRequest;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.thor.presentation.RefreshView;
import com.wellatro.video.event.UpdateFailEvent;
import com.wellatro.video.model.IVideoData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class VideoImmerseBasePresenter extends CommonVideoPresenter implements VideoImmerseContract.Presenter {
    /**
     * Held weakly, so every view call first reads get() and skips the work when it returns null.
     */
    public final WeakReference<VideoImmerseContract.View> mVideoView;
    /**
     * Mixes Card entries with one trailing Integer status, so getCardAt returns null for the
     * status slot and code that walks the list must type-check each entry.
     */
    public List<Object> mDataList;
    public RefreshUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> mRefreshUseCase;
    public LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> mLoadMoreUseCase;
    public PushMeta mPushMeta;
    public String presetId;

    public String mPlayId;
    /**
     * Stays empty until the first successful fetch with enough items, then every later load-more
     * request reuses it.
     */
    public String reqId = "";
    /**
     * Number of entries ahead of the related videos: a list position minus headCount gives the
     * related index, so with headCount 1, position 3 is related index 2.
     */
    public int headCount;
    public int mRelatedVideosViewedCount;
    public ArrayList<Card> allRelativeNews;
    public Card lastCard;
    /**
     * Related indices counted as viewed, each stored at most once; tracking and reporting do
     * nothing while this list is null.
     */
    public ArrayList<Integer> mAddedRelatedVideoViewed;
    public Collection<Integer> mReported;  // 已经上报过的统计
    public int mSourceType;
    private final int fromType;
    private final IncreaseRefCountUseCase mIncreaseRefCountUseCase;
    private final DecreaseRefCountUseCase mDecreaseRefCountUseCase;
    private final FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository mUpdateUseCase;
    /**
     * Index of the playing card: it is left out of the related-view count and supplies mPlayId on
     * the first fetch.
     */
    public int playPosition;
    public String mTitle;
    private String mChannelId;
    private String mChannelFromId;
    /**
     * Used until setChannelAndGroupInfo replaces it; getChannel writes it onto every channel it
     * returns.
     */
    private int mChannelDisableSubscribe = 3;
    private String mGroupId;

    public VideoImmerseBasePresenter(@NonNull VideoImmerseContract.View view, int fromType, RefreshUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> refreshUseCase,
                                     LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> loadMoreUseCase,
                                     IncreaseRefCountUseCase increaseRefCountUseCase,
                                     DecreaseRefCountUseCase decreaseRefCountUseCase, FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase,
                                     String locationId) {
        this.mVideoView = new WeakReference<>(view);
        mDataList = new ArrayList<>();
        this.fromType = fromType;
        mRefreshUseCase = refreshUseCase;
        this.mLoadMoreUseCase = loadMoreUseCase;
        mIncreaseRefCountUseCase = increaseRefCountUseCase;
        mDecreaseRefCountUseCase = decreaseRefCountUseCase;
        mUpdateUseCase = updateUseCase;
        headCount = 0;
        this.presetId = locationId;
    }

    /**
     * These ids go into every load-more request and into getChannel, so they stay null until this
     * is called.
     */
    public void setChannelAndGroupInfo(String channelId, String channelFromId, int channelDisableSubscribe, String groupId) {
        mChannelId = channelId;
        mChannelFromId = channelFromId;
        mChannelDisableSubscribe = channelDisableSubscribe;
        mGroupId = groupId;
    }

    /**
     * A null card list with status 0 and more than one entry keeps the loaded cards and only
     * replaces the tail status, e.g. [A, B, 2] becomes [A, B, 0]; any other call rebuilds the
     * whole list from cards and status.
     */
    public void updateList(List<Card> cards, int status) {
        // 在导致列表加载失败的时候，只去掉一个尾部加载状态
        if (cards == null && status == 0 && mDataList.size() > 1) {
            mDataList.remove(mDataList.size() - 1);
            mDataList.add(0);
            VideoImmerseContract.View videoView = mVideoView.get();
            if (videoView != null) {
                videoView.updateData(mDataList);
                // The failure event is posted only while the view is still reachable.
                EventBus.getDefault().post(new UpdateFailEvent(0));
            }
        } else {
            // Null cards are dropped, and live video cards are tagged with the action source
            // before they are added.
            mDataList.clear();
            if (cards != null) {
                for (Card card : cards) {
                    if (card != null) {
                        if (card instanceof BaseVideoLiveCard) {
                            ((BaseVideoLiveCard) card).actionSrc = getActionSrc();
                        }
                        mDataList.add(card);
                    }
                }

                // A null or empty list leaves lastCard as it was, so load-more still continues
                // from the previous tail.
                if (!cards.isEmpty()) {
                    lastCard = cards.get(cards.size() - 1);
                }
            }

            // The status is always the last entry, after the cards.
            mDataList.add(status);
            VideoImmerseContract.View videoView = mVideoView.get();
            if (videoView != null) {
                videoView.updateData(mDataList);
            }
        }
    }

    /**
     * Returns null unless the last stored card is a VideoLiveCard; otherwise builds the request
     * from that card's source doc id, id and types plus reqId.
     */
    private VideoImmerseRequest createLoadMoreRequest() {
        VideoImmerseRequest loadMoreRequest = null;
        if (lastCard instanceof VideoLiveCard) {
            // From types 1 and 2 count as theme pages and add the channel fromId from getChannel;
            // any other from type sends empty strings.
            boolean isTheme = fromType() == 2 || fromType() == 1;
            NewsRelatedRequest request = new NewsRelatedRequest(
                    ((VideoLiveCard) lastCard).srcDocId, lastCard.id, lastCard.cType, lastCard.videoType, reqId, "immersive",
                    false, isTheme ? "theme" : "", isTheme ? getChannel().fromId : "", "immersive", "", presetId);
            // A push origin is marked on the request only when push metadata was set.
            if (mPushMeta != null) {
                request.setImmersiveSource("push");
            }
            loadMoreRequest = new VideoImmerseRequest(request, mChannelId, mChannelFromId, mGroupId);
        }
        return loadMoreRequest;
    }

    /**
     * Joins the account utk, the current millis and mPlayId with underscores, leaving out missing
     * parts: utk "u1", time 1000, play id "p9" gives "u1_1000_p9", and with no account it gives
     * "1000_p9".
     */
    public String generateReqId() {
        String reqId = "";
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        if (account != null && !TextUtils.isEmpty(account.utk)) {
            reqId += account.utk + "_";
        }
        reqId += System.currentTimeMillis();
        if (!TextUtils.isEmpty(mPlayId)) {
            reqId += "_" + mPlayId;
        }
        return reqId;
    }

    @Override
    public void initialize() {
        // The request comes from the subclass, and the shared observer passes each result to
        // afterFetchDataSuccess.
        mRefreshUseCase.execute(createUseCaseRequest(), generateObserver());
    }

    private DefaultDisposableObserver<RefreshResponse<Card>> generateObserver() {
        return new DefaultDisposableObserver<RefreshResponse<Card>>() {
            @Override
            public void onNext(RefreshResponse<Card> cardRefreshResponse) {
                afterFetchDataSuccess(cardRefreshResponse.itemList);
                // Refresh and load more share this observer, so reqId is built once on the first
                // success and reused afterwards. mPlayId is read at playPosition, so they are
                // built only once a response has more than playPosition items.
                if (TextUtils.isEmpty(reqId) && cardRefreshResponse.itemList != null
                        && cardRefreshResponse.itemList.size() > playPosition) { // 首次加载最少也要给playId和reqId赋值
                    mPlayId = cardRefreshResponse.itemList.get(playPosition).id;
                    reqId = generateReqId();
                }
            }

            @Override
            public void onError(Throwable e) {
                afterFetchDataFail(e);
            }
        };
    }

    @Override
    public List<Object> getDataList() {
        return mDataList;
    }

    @Override
    public Card getCardAt(int position) {
        // Out-of-range positions and a null list both give null rather than an exception.
        if (mDataList != null && position >= 0 && position < mDataList.size()) {
            Object o = mDataList.get(position);
            return o instanceof Card ? (Card) o : null;
        }
        return null;
    }

    @Override
    public void updateRelatedVideoView(int position) {
        // Computed before the play-position check so the stored index matches what
        // reportRelatedVideos maps back with headCount.
        int relatedIndex = position - headCount;
        if (position != playPosition) {  // 排除头卡
            Object o = mDataList.get(position);
            if (o instanceof Card) {
                // The count rises only when an index is seen for the first time, so scrolling back
                // to a card does not count it twice.
                if (mAddedRelatedVideoViewed != null && !mAddedRelatedVideoViewed.contains(relatedIndex)) {
                    ++mRelatedVideosViewedCount;
                    mAddedRelatedVideoViewed.add(relatedIndex);
                }
            }
        }
    }

    @Override
    public void reportRelatedVideos() {
        // Runs on the logic thread and reads mDataList and the index list from there, not from the
        // caller's thread.
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mDataList == null) {
                        return;
                    }
                    String impId = null;
                    JSONArray arr = new JSONArray();
                    // Created on first use and kept across calls, so an index reported once is
                    // skipped in every later run.
                    if (mReported == null) {
                        mReported = new HashSet<>();
                    }
                    if (mAddedRelatedVideoViewed == null) {
                        return;
                    }
                    int reportCount = 0;
                    for (int i = 0; i < mAddedRelatedVideoViewed.size(); i++) {
                        int index = mAddedRelatedVideoViewed.get(i);
                        // Converts the stored related index back to a list position.
                        int position = headCount + index;

                        // An index outside 0 to size minus 1 ends the whole run, not just that
                        // entry.
                        if (index < 0 || index >= mDataList.size()) {
                            return;
                        }
                        Object o = mDataList.get(position);
                        if (o instanceof Card && !mReported.contains(index)) {
                            Card card = (Card) o;
                            // Only the first impression id met in the run is kept.
                            if (TextUtils.isEmpty(impId)) {
                                impId = card.impId;
                            }
                            // Only live video cards become JSON entries; "pos" holds the related
                            // index as a string, not the list position.
                            if (card instanceof VideoLiveCard) {
                                JSONObject item = new JSONObject();
                                item.put("docid", card.id);
                                item.put("pos", String.valueOf(index));
                                item.put("factor", card.factor);
                                item.put("trans_info", JsonUtil.toJson(card.transInfo));
                                arr.put(item);
                                reportCount++;
                                mReported.add(index);
                            }
                        }
                    }

                    if (reportCount <= 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Type 0 maps to "immersiveVideo" and types 1 and 2 to "themeTopic"; from type 1 then replaces
     * the result, so type 0 with from type 1 gives "fromDiscover".
     */
    private String getActionSrc() {
        String actionSrc = "";
        switch (getType()) {
            case 0:
                actionSrc = "immersiveVideo";
                break;
            case 1:
            case 2:
                actionSrc = "themeTopic";
                break;
            default:
                actionSrc = "";
                break;
        }
        actionSrc = 1 == fromType() ? "fromDiscover" : actionSrc;
        return actionSrc;
    }

    @Override
    public void preCache(Card playingCard) {
        // Caches at most the next two entries after the playing card and stops at the first entry
        // that is not a live video, such as the trailing status; an unknown card gives index -1,
        // so caching starts at entry 0.
        int playingCardIndex = mDataList.indexOf(playingCard);
        for (int i = playingCardIndex + 1, m = playingCardIndex + 1 + 2; i < mDataList.size() && i < m; i++) {
            Object o = mDataList.get(i);
            if (o instanceof VideoLiveCard) {
                VideoLiveCard videoLiveCard = (VideoLiveCard) o;
                VideoUtil.cacheNormalVideos(videoLiveCard);
            } else {
                break;
            }
        }
    }

    @Override
    public void updateData() {
        // Updated cards go only to afterUpdateDataSuccess; no onError is supplied here, so
        // failures are left to the default observer.
        mUpdateUseCase.execute(new UpdateRequest(), new DefaultDisposableObserver<UpdateResponse<Card>>() {
            @Override
            public void onNext(UpdateResponse<Card> cardRefreshResponse) {
                afterUpdateDataSuccess(cardRefreshResponse.itemList);
            }
        });
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {

    }

    @Override
    public void create() {
        // Pairs with the decrement in destroy; calling each once keeps the count balanced.
        mIncreaseRefCountUseCase.execute(EmptyRequest.create(), new DefaultDisposableObserver<EmptyResponse>() {
        });

    }

    @Override
    public void destroy() {
        mDecreaseRefCountUseCase.execute(EmptyRequest.create(), new DefaultDisposableObserver<EmptyResponse>() {
        });
        // Disposed after the decrement is started, so no update result arrives once the presenter
        // is destroyed.
        mUpdateUseCase.dispose();

    }

    /**
     * The subclass builds the first request and handles each outcome; refresh and load-more
     * results both reach afterFetchDataSuccess.
     */
    public abstract VideoImmerseRequest createUseCaseRequest();

    public abstract void afterFetchDataSuccess(List<Card> list);

    public abstract void afterFetchDataFail(Throwable throwable);

    public abstract void afterUpdateDataSuccess(List<Card> list);

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Only an AppCompatActivity view yields an owner; any other view, or a cleared reference,
        // gives null.
        if (mVideoView.get() instanceof AppCompatActivity) {
            return (LifecycleOwner) mVideoView.get();
        } else {
            return null;
        }
    }

    @Override
    public Channel getChannel() {
        // Looks up the user channel by fromId and builds one from the stored ids when none exists;
        // disableSubscribe is set on whichever object is returned, including one from
        // GroupDataManager.
        Channel channel = GroupDataManager.getInstance().getUserChannel(mChannelFromId);
        if (channel == null) {
            channel = new Channel();
            channel.id = mChannelId;
            channel.fromId = mChannelFromId;
        }
        channel.disableSubscribe = mChannelDisableSubscribe;
        return channel;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getGroupId() {
        return mGroupId;
    }

    @Override
    public int fromType() {
        return fromType;
    }

    @Override
    public void clickRefresh() {

    }

    @Override
    public void loadMore() {
        // Reuses the shared observer, so the one-time reqId setup also applies when the first
        // success comes from load-more.
        mLoadMoreUseCase.execute(createLoadMoreRequest(), generateObserver());

    }

    @Override
    public void reportVideoPlay(String id, int action) {

    }

    @Override
    public void reportReadPushDoc(IVideoData videoData, int from) {

    }

    @Override
    public void reportClickPushNotification(int from) {

    }
}

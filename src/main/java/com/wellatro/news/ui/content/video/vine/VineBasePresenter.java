/*
 * Presenter base for a full-screen immersive short-video feed. updateList rebuilds the shown list
 * from cards plus an optional trailing status integer, and tags each card with play type, video
 * type and action source. It also records which horizontal "half-screen" videos can take an ad,
 * grouped by impId, and requests those ads; mListener later writes the returned ads into those
 * same cards. Separately, it queues viewed videos for reporting, pre-caches neighbouring videos,
 * submits push-related reports, and drives ref-count and update use cases on attach, detach and
 * refresh. setView must run before updateList or the ad callback, because both call mView.get()
 * directly.
 */
package com.wellatro.news.ui.content.video.vine;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.ad.api.GetVineAdApi;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.cleanmvp.EmptyResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.report.Report;
import com.wellatro.thor.domain.bean.UpdateRequest;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.thor.presentation.RefreshView;
import com.wellatro.video.model.IVideoData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class VineBasePresenter implements VineContract.Presenter {
    public static final String VINE_TYPE = "micro";
    public static final String VINE_PLAY_TYPE = "full_screen_immersive";
    public static final String VINE_LOOP = "loop_video_count";
    /**
     * Held weakly so the presenter does not keep a destroyed view alive; get() may return null at
     * any time.
     */
    public WeakReference<VineContract.View> mView;
    /**
     * True until the first updateList after start(), which then picks the first play position
     * once.
     */
    public boolean init = true;
    public Card mCard;
    /**
     * Id of the card to start playing on; empty means index 0, and "more" means the last loaded
     * video after asking for more.
     */
    public String mPlayId = "";

    private static final String TAG = "VineBasePresenter";

    /**
     * Cards followed by at most one Integer status entry, so code reading it checks instanceof
     * before casting.
     */
    public List<Object> mDataList;
    private final int fromSource;
    public String videoFromSource;
    public RefreshData refreshData;
    private static final String TAG_AD = "GetVineAdApi";

    /**
     * Lets reportClickPushNotification submit only once per presenter.
     */
    private boolean reportPush = true;
    /**
     * Maps impId to the indices in mDataList of half-screen videos, rebuilt on every updateList.
     */
    private HashMap<String, List<Integer>> halfScreenVideoList = new HashMap<>();
    /**
     * Called when an ad request finishes: the i-th returned ad goes to the i-th recorded index for
     * that impId. For indices [2, 5] and three ads, ad 0 fills index 2, ad 1 fills index 5, and ad
     * 2 is dropped.
     */
    public BaseTaskListener mListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            if (task instanceof GetVineAdApi) {
                VineContract.View view = mView.get();
                GetVineAdApi getAdApi = (GetVineAdApi) task;
                ArrayList<AdvertisementCard> lists = getAdApi.getAdvertisementCards();
                List<Integer> posList = halfScreenVideoList.get(getAdApi.getImpId());
                if (posList == null || posList.isEmpty() || lists == null || lists.isEmpty() || view == null)
                    return;

                LogUtils.d(TAG_AD, "广告数据拉取完成 ImpId = " + getAdApi.getImpId() + ",返回广告数为：" + lists.size());
                for (int i = 0; i < lists.size(); i++) {
                    AdvertisementCard adcard = lists.get(i);
                    // Skips ads beyond the recorded indices, and indices past the end of a list
                    // that was replaced after the request went out.
                    if (posList.size() <= i || mDataList.size() <= posList.get(i)) {
                        //广告数量不足
                        continue;
                    }
                    Object obj = mDataList.get(posList.get(i));
                    // Re-checked because the list may have been rebuilt since the request, leaving
                    // a different object at that index.
                    if (isHalfScreen(obj)) {
                        Card card = (Card) obj;
                        LogUtils.d(TAG_AD, "填充广告数据 cardId = " + card.docid + " ,pos = " + posList.get(i) + ", title = " + card.title);
                        card.adData = adcard;
                        // Redraws only the filled row instead of the whole list.
                        view.updateRangeData(posList.get(i));
                    }
                }
            }
        }
    };
    /**
     * Videos already reported as viewed; checking this set keeps a video from being reported
     * twice.
     */
    public Set<VideoLiveCard> mVideoViewed = new HashSet<>();
    /**
     * Videos seen but not yet reported, each with its list index.
     */
    public Map<VideoLiveCard, Integer> mVideoPrepareReport = new HashMap<>();

    private final IncreaseRefCountUseCase increaseRefCountUseCase;
    private final DecreaseRefCountUseCase decreaseRefCountUseCase;
    private final FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase;

    /**
     * Same as the other constructor, with an empty video source.
     */
    public VineBasePresenter(int source,
                             IncreaseRefCountUseCase increaseRefCountUseCase,
                             DecreaseRefCountUseCase decreaseRefCountUseCase,
                             FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
        this.increaseRefCountUseCase = increaseRefCountUseCase;
        this.decreaseRefCountUseCase = decreaseRefCountUseCase;
        this.updateUseCase = updateUseCase;
        this.fromSource = source;
        videoFromSource = "";
    }

    public VineBasePresenter(int source,
                             String videoFromSource,
                             IncreaseRefCountUseCase increaseRefCountUseCase,
                             DecreaseRefCountUseCase decreaseRefCountUseCase,
                             FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
        this.increaseRefCountUseCase = increaseRefCountUseCase;
        this.decreaseRefCountUseCase = decreaseRefCountUseCase;
        this.updateUseCase = updateUseCase;
        this.fromSource = source;
        this.videoFromSource = videoFromSource;
    }

    @Override
    public void start() {
        // Resetting this makes the next updateList choose a first play position again.
        init = true;
        VineContract.View view = mView == null ? null : mView.get();
        if (view != null) {
            if (mDataList == null || mDataList.isEmpty()) {
                view.showLoading();
            }
        }
    }

    @Override
    public void updateVideoViewed(int pos) {
        // Ignores indices out of range and non-video entries. A card already reported is not
        // queued again, and calling twice for the same card keeps the latest index.
        if (mDataList != null && pos >= 0 && pos < mDataList.size() && (mDataList.get(pos) instanceof VideoLiveCard)) {
            VideoLiveCard card = (VideoLiveCard) mDataList.get(pos);
            if (mVideoViewed != null && !mVideoViewed.contains(card)) {
                mVideoPrepareReport.put(card, pos);
            }
        }
    }

    @Override
    public void reportVideoViewed() {
        // Runs on the logic thread, so it works on a copy of the pending map and later additions
        // do not affect this pass.
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                try {
                    Card card = mCard;
                    if (card == null) {
                        return;
                    }
                    // Only runs when the current card is a video. Each pending video not yet
                    // viewed is marked viewed and added as a JSON entry with docid, position as a
                    // string, factor and transInfo; impid is taken from the first node that has
                    // one.
                    if ((card instanceof VideoLiveCard)) {

                        VideoLiveCard videoCard = (VideoLiveCard) card;
                        JSONArray nArray = new JSONArray();
                        int nCount = 0;
                        String impid = null;

                        HashMap<VideoLiveCard, Integer> prepareReport = new HashMap<>(mVideoPrepareReport);

                        Iterator<VideoLiveCard> it = prepareReport.keySet().iterator();
                        while (it.hasNext()) {

                            VideoLiveCard node = it.next();
                            if (!mVideoViewed.contains(node)) {
                                mVideoViewed.add(node);
                                int pos = prepareReport.get(node);
                                if (TextUtils.isEmpty(impid)) {
                                    impid = node.impId;
                                }
                                JSONObject object = new JSONObject();
                                object.put("docid", node.id);
                                object.put("pos", String.valueOf(pos));
                                object.put("factor", node.factor);
                                object.put("trans_info", JsonUtil.toJson(node.transInfo));
                                nArray.put(object);
                                nCount += 1;
                            }
                        }

                        // When nothing new was viewed, the current card is left untouched.
                        if (nCount == 0) {
                            return;
                        }

                        // Fills defaults on the current card; playType is always overwritten,
                        // while actionSrc and videoType are set only when empty.
                        if (TextUtils.isEmpty(videoCard.actionSrc)) {
                            videoCard.actionSrc = "videoPlayer";
                        }
                        videoCard.playType = VINE_PLAY_TYPE;

                        if (TextUtils.isEmpty(videoCard.videoType)) {
                            videoCard.videoType = VINE_TYPE;
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including JSONException from put, is logged and swallowed, so
                    // one bad card ends this pass quietly.
                    LogUtils.e(TAG, "", e);
                }
            }
        });
    }

    @Override
    public void preCache(Card card) {
        // Cancels caching for the card before this one and caches the next two. At index 4,
        // caching of index 3 is cancelled and indices 5 and 6 are cached. If the card is absent,
        // pos is -1, no cancel happens, and indices 0 and 1 are cached. mDataList must be
        // non-null.
        int pos = mDataList.indexOf(card);
        int leftRight = pos - 1;
        if (leftRight >= 0 &&
                leftRight < mDataList.size() &&
                (mDataList.get(leftRight) instanceof VideoLiveCard)) {
            VideoUtil.cancelCacheVideo(((VideoLiveCard) mDataList.get(leftRight)).videoUrl);
        }

        leftRight = pos + 1;
        //取消前一个视频的缓存，并预缓存当前卡片之后的两个卡片
        int preCacheCount = pos + 3;
        for (int c = leftRight; c < mDataList.size() && c < preCacheCount; c++) {
            LogUtils.d(TAG, "cache" + c);
            Object obj = mDataList.get(c);
            // Other entry types, such as the status integer, are not cached.
            if (obj instanceof VideoLiveCard) {
                //vine
                VideoUtil.cacheVineVideos((Card) mDataList.get(c));
            } else if (obj instanceof AdvertisementCard) {
                VideoUtil.cacheAdVideos((Card) obj);
            }

        }
    }

    @Override
    public void setView(VineContract.View view) {
        mView = new WeakReference<>(view);
    }

    /**
     * Clamps the position into the list. With 5 entries, 7 becomes 4 and -2 becomes 0. The list
     * must hold at least one entry for the clamp to land on a valid index. Status entries yield
     * null.
     */
    @Override
    public Card getCardAt(int position) {
        if (mDataList == null) {
            return null;
        }
        if (position < 0) {
            position = 0;
        }

        if (position >= mDataList.size()) {
            position = mDataList.size() - 1;
        }

        Object o = mDataList.get(position);
        if (o instanceof VideoLiveCard) {
            return (VideoLiveCard) o;
        } else if (o instanceof AdvertisementCard) {
            return (AdvertisementCard) o;
        } else if (o instanceof News) {
            return (News) o;
        } else {
            return null;
        }
    }

    @Override
    public void updateDateList(List<Card> cardList, int status) {
        updateList(cardList, status);
    }

    /**
     * Replaces the whole list instead of appending, so ad indices recorded earlier are discarded
     * with it.
     */
    public void updateList(List<Card> cardList, int status) {
        VineContract.View view = mView.get();
        if (view == null) {
            return;
        }
        view.showContent();
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }

        mDataList.clear();
        halfScreenVideoList.clear();

        // With no cards the status is always added, even -1, so the view can show an empty or
        // error row.
        if (cardList == null || cardList.isEmpty()) {
            mDataList.add(status);
            view.updateData(mDataList);
            return;
        }

        mDataList.addAll(cardList);
        // -1 means no status row follows the cards.
        if (status != -1) {
            mDataList.add(status);
        }

        // Cards come first, so each index i here is also the card's index in cardList.
        for (int i = 0; i < mDataList.size(); i++) {
            Object obj = mDataList.get(i);
            if (!(obj instanceof Card)) {
                continue;
            }

            Card card = (Card) obj;
            card.playType = VINE_PLAY_TYPE;

            if (TextUtils.isEmpty(card.videoType)) {
                card.videoType = VINE_TYPE;
            }

            // Cards opened from a push are marked "fromPush"; other cards get a label based on the
            // source.
            if (card instanceof BaseVideoLiveCard) {
                ((BaseVideoLiveCard) card).actionSrc = refreshData != null && refreshData.pushMeta != null ? "fromPush" : getActionSrcByFromSource();
            }

            // Several half-screen videos sharing an impId are grouped so one request can serve
            // them all.
            if (isHalfScreen(card)) {
                if (!halfScreenVideoList.containsKey(card.impId)) {
                    halfScreenVideoList.put(card.impId, new ArrayList<Integer>());
                }
                halfScreenVideoList.get(card.impId).add(i);
            }
        }
        LogUtils.d(TAG_AD, "所有广告位：" + halfScreenVideoList.toString());
        // Only the impId of the last card in the new list gets an ad request. For example, if that
        // impId has three half-screen videos, getAdData is called with 3.
        int lastAdSize = halfScreenVideoList.get(cardList.get(cardList.size() - 1).impId) == null ? 0 : halfScreenVideoList.get(cardList.get(cardList.size() - 1).impId).size();
        if (lastAdSize > 0) {
            getAdData(cardList.get(cardList.size() - 1).impId, lastAdSize);
        }
        view.updateData(mDataList);

        // On the first refresh, the view jumps to the card named by mPlayId. mCard is set only if
        // no card was given before and the chosen entry is a video. mPlayId is then cleared, so
        // later refreshes start at 0.
        if (init) {//首次刷新
            init = false;

            view.onRefresh();

            int pos = getPositionByPlayId();
            view.setFirstPlayPosition(pos);
            if (mCard == null && cardList.get(pos) instanceof VideoLiveCard) {
                mCard = cardList.get(pos);
            }
            mPlayId = "";
        }
    }

    // 横向的普通视频且未被安全标记时视为半屏视频，可填充广告
    private boolean isHalfScreen(Object isHalfObj) {
        // The ratio below 1 means wider than tall; a 1280x720 picture gives 720/1280 = 0.5625. A
        // zero width gives Infinity or NaN, both failing the check, so such cards never take an
        // ad.
        if (isHalfObj instanceof VideoLiveCard) {
            VideoLiveCard card = (VideoLiveCard) isHalfObj;
            if (TextUtils.equals(card.videoType, "normal")
                    && (float) card.picHeight / card.picWidth < 1.0f
                    && card.security <= 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Source 1 maps to "fromDiscover" and source 3 to "themeTopic"; every other source maps to
     * "videoPlayer".
     */
    public String getActionSrcByFromSource() {
        switch (getSource()) {
            case 1: {
                return "fromDiscover";
            }
            case 3: {
                return "themeTopic";
            }
        }
        return "videoPlayer";
    }

    public int getPositionByPlayId() {
        if (TextUtils.isEmpty(mPlayId)) {
            return 0;
        }
        // Requests more items, then returns the last video already loaded. With no video loaded,
        // it falls through to the id search, which normally ends at 0.
        if (TextUtils.equals(mPlayId, "more")) {
            //加载更多，并从后往前搜寻当前已经加载出来的vine
            loadMore();
            for (int index = mDataList.size() - 1; index >= 0; index--) {
                if (mDataList.get(index) instanceof VideoLiveCard) {
                    return index;
                }
            }
        }
        for (int i = 0; i < mDataList.size(); i++) {
            Object obj = mDataList.get(i);
            if ((obj instanceof VideoLiveCard)) {
                VideoLiveCard card = ((VideoLiveCard) obj);
                // Matches either id or docid, ignoring case; ads match on id only. No match gives
                // 0.
                if (card.id.equalsIgnoreCase(mPlayId) || card.docid.equalsIgnoreCase(mPlayId)) {
                    return i;
                }
            } else if (obj instanceof AdvertisementCard) {
                if (((AdvertisementCard) obj).id.equalsIgnoreCase(mPlayId)) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void onAttach() {
        // Paired with onDetach: one increase here, one decrease there. The observer ignores the
        // result.
        if (increaseRefCountUseCase != null) {
            increaseRefCountUseCase.execute(EmptyRequest.create(), new DefaultDisposableObserver<EmptyResponse>() {
            });
        }
    }

    @Override
    public void onDetach() {
        if (decreaseRefCountUseCase != null) {
            decreaseRefCountUseCase.execute(EmptyRequest.create(), new DefaultDisposableObserver<EmptyResponse>() {
            });
        }
        // Also ends any running update subscription, so afterUpdateDataSuccess is not called after
        // detach.
        if (updateUseCase != null) {
            updateUseCase.dispose();
        }
        LogUtils.d(TAG_AD, "destroy--------");
    }

    @Override
    public void updateData() {
        if (updateUseCase != null) {
            // Each emitted response hands its item list to the subclass.
            updateUseCase.execute(new UpdateRequest(), new DefaultDisposableObserver<UpdateResponse<Card>>() {
                @Override
                public void onNext(UpdateResponse<Card> cardRefreshResponse) {
                    afterUpdateDataSuccess(cardRefreshResponse.itemList);
                }
            });
        }
    }

    @Override
    public void reportReadPushDoc(IVideoData videoData, int dockerType) {
        if (videoData == null || videoData.getCard() == null) {
            return;
        }
        if (refreshData == null || refreshData.pushMeta == null) {
            return;
        }
        Card card = videoData.getCard();
        Report.Builder builder = new Report.Builder(3092);
        builder.page(dockerType);
        builder.docId(card.id);
        PushMeta pushMeta = refreshData.pushMeta;
        if (YdPushUtil.isThemePush(pushMeta)) {
            builder.channelFromId(pushMeta.rid);
        }
        ContentValues values = new ContentValues();
        values.put("PT", pushMeta.PT);
        values.put("PID", pushMeta.pid);
        values.put("log", pushMeta.log_meta);
        values.put("rstype", pushMeta.rstype);
        values.put("rtype", pushMeta.rtype);
        values.put("rid", pushMeta.rid);
        values.put("actionSrc", "push");
        builder.extraParams(values);
        builder.submit();
    }

    @Override
    public void reportClickPushNotification(int viewPosition) {
        // The flag is cleared only after push data is confirmed, so an early call without push
        // data does not use up the single report.
        if (!reportPush) {
            return;
        }
        if (refreshData == null || refreshData.pushMeta == null) {
            return;
        }
        reportPush = false;
        Report.Builder builder = new Report.Builder(3093);
        builder.page(viewPosition);
        PushMeta pushMeta = refreshData.pushMeta;
        // The document id reported here is the push rid, not a card id.
        builder.docId(pushMeta.rid);
        if (YdPushUtil.isThemePush(pushMeta)) {
            builder.channelFromId(pushMeta.rid);
        }
        ContentValues values = new ContentValues();
        values.put("PT", pushMeta.PT);
        values.put("PID", pushMeta.pid);
        values.put("log", pushMeta.log_meta);
        values.put("rstype", pushMeta.rstype);
        values.put("rtype", pushMeta.rtype);
        values.put("rid", pushMeta.rid);
        values.put("actionSrc", "push");
        builder.extraParams(values);
        builder.submit();
    }

    @Override
    public int getSource() {
        return fromSource;
    }

    @Override
    public RefreshData getRefreshData() {
        return refreshData;
    }

    @Override
    public Report.Builder generateReportBuilder(Card card, int eventId) {
        // Page is fixed at 140. Channel fields are added only when the refresh data has a channel,
        // and "Reboot" is true only for source 1.
        Report.Builder builder = new Report.Builder(eventId)
                .page(140);
        if (card != null) {
            builder.docId(card.id).pageId(card.pageId);
        }
        if (refreshData != null && refreshData.channel != null) {
            builder.channelFromId(refreshData.channel.fromId).channelName(refreshData.channel.name)
                    .groupFromId(refreshData.groupFromId);
        }
        builder.extraParams("Reboot", getSource() == 1);
        return builder;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // The view itself serves as the lifecycle owner, so this may be null once the view is
        // collected.
        if (mView == null) {
            return null;
        } else {
            VineContract.View view = mView.get();
            return view;
        }
    }

    // 发起批量广告请求
    private void getAdData(String impID, int lastAdSize) {
        // Sources 10 and 11 always request one position. Other sources request one position for a
        // single video and two for more; a count of 3 still gives [250, 251]. These positions go
        // to the request, while filling uses the indices in halfScreenVideoList.
        if (lastAdSize < 1) return;
        GetVineAdApi getAdApi = new GetVineAdApi(mListener);
        getAdApi.setImpId(impID);
        ArrayList<Integer> posList = new ArrayList<Integer>();
        if (getSource() == 10 || getSource() == 11) {
            posList.add(250);
        } else {
            if (lastAdSize == 1) {
                posList.add(250);
            } else {
                posList.add(250);
                posList.add(250 + 1);
            }
        }
        LogUtils.d(TAG_AD, "发起广告请求：" + impID + " ,请求数量为：" + posList.size());
        getAdApi.setAdPositionList(posList);
        getAdApi.dispatch();
    }

    @Override
    public void onAutoLoadMore() {
        // Auto load-more follows the same path as the "more" play id.
        loadMore();
    }

    /**
     * These contract lifecycle hooks do nothing here; subclasses may override them.
     */
    @Override
    public void create() {

    }

    @Override
    public void initialize() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * No refresh view is bound; updates arrive through updateData instead.
     */
    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> view) {

    }

    @Override
    public void clickRefresh() {
        // do nothing
    }

    //数据更新成功后的回调
    public abstract void afterUpdateDataSuccess(List<Card> cardList);
}

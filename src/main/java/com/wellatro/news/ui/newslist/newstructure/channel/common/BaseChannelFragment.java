/*
 * Base fragment for one news channel's refreshable card feed. It passes an injected presenter,
 * adapter and list view to the refresh framework through the create* factory methods. onCreateView
 * gives the adapter, list and channel-info listener to the presenter before the base view is
 * built, and touches refreshView only after that call. The channel's data comes from the arguments
 * bundle written by createArgus. The feed is also tied to the shared PlayerManager audio player. A
 * click event turns the current cards into a NewsAlbum and loads it, and an observer added in
 * onResume and removed in onPause redraws and scrolls to the card now playing.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.footer.ChannelRefreshFooter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.ChannelRefreshHeader;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.ChannelRefreshHeaderModel;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.headertip.ChannelRefreshHeaderTip;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.headertip.ChannelRefreshHeaderTipModel;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.event.AudioPlayClickEvent;
import com.wellatro.news.voice.event.AudioPlayListMoreEvent;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.utils.AudioPlayConstants;
import com.wellatro.player.bean.dto.ChangeMusic;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.refreshlayout.RefreshState;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;
import com.wellatro.thor.presentation.IRefreshHeaderPresenter;
import com.wellatro.thor.presentation.IRefreshHeaderTipPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Channel fragment，包含：
 * 1.频道channel对应的presenter
 * 2.新闻流Adapter
 */
public abstract class BaseChannelFragment extends BaseRefreshReportFragment<Card>
        implements IChannelPresenter.IChannelView, RefreshView.OnForceRefreshCompleteListener {
    /**
     * Log tag shared by every audio-playback message written by this class.
     */
    public static final String AUDIOPLAY_TAG = "audioplay";
    private static final String TAG = "BaseChannelFragment";
    /**
     * Runtime subclass name, computed once per instance and used to prefix audio logs so the
     * concrete channel fragment can be told apart.
     */
    private String simpleName = getClass().getSimpleName();
    public Boolean isNormalChannelFragment = false;
    /**
     * While true, changeMusicObserver scrolls the list to the playing card. It is cleared by any
     * scroll with a positive vertical delta and set back to true whenever a new album is built
     * from a click event.
     */
    public boolean isAutoRolling = true;
    /**
     * Used in onCreateView without a null check, so injection must be done before the view is
     * created.
     */
    @Inject
    public IChannelPresenter presenter;
    @Inject
    public INewsAdapter newsAdapter;
    @Inject
    public INewsListV2 newsListView;
    /**
     * Assigned in onCreateView from the arguments. The click-event handler dereferences it
     * directly, while changeMusicObserver checks it for null first.
     */
    public ChannelData channelData;
    /**
     * Handed to the presenter only in onCreateView, so a listener set after view creation does not
     * reach the presenter. It is cleared in onDestroyView.
     */
    private IChannelPresenter.OnChannelInfoUpdateListener onChannelInfoUpdateListener;
    /**
     * Kept so setFooterNoMoreDataResId can reach the footer. It stays null when loading more is
     * not allowed.
     */
    private IRefreshFooterPresenter.IRefreshFooterView mFooterView;
    /**
     * Millisecond timestamp taken when the page becomes visible. Zero means no visit is being
     * timed.
     */
    private long mStartTime;

    /**
     * Writes the channel data under the same "channel_data" key that getDataFromArgs reads back,
     * so fragments must be created with this bundle.
     */
    public static Bundle createArgus(ChannelData data) {
        Bundle arg = new Bundle();
        arg.putSerializable("channel_data", data);
        return arg;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The presenter must hold the listener, adapter and list before super.onCreateView runs,
        // because the base view creation works through these objects via the create* methods.
        presenter.setOnChannelInfoUpdateListener(onChannelInfoUpdateListener);

        presenter.setNewsAdapter(newsAdapter);
        presenter.setNewsListView(newsListView);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //刷新完操作
        refreshView.setOnForceRefreshCompleteListener(this);
        // Read once here; later code in this class uses this field, while getChannel re-reads the
        // arguments every time.
        channelData = getDataFromArgs();
        // Page and from ids are both the channel's fromId. The action source is 15 for that one
        // fromId and comes from the presenter for every other channel.
        stayElement = StayReportElement.newBuilder(presenter.getOnlinePage())
                .actionSrc(TextUtils.equals(channelData.channel.fromId, "t2579244")
                        ? 15 : presenter.getOnlineActionSrc())
                .pageId(channelData.channel.fromId)
                .fromId(channelData.channel.fromId)
                .pushMeta(channelData.pushMeta)
                .build();
        // Any user scroll with a positive scrolledY turns off automatic scrolling to the playing
        // card until the next album is built.
        newsListView.addOnScrollListener(new INewsListV2.OnScrollListener() {
            @Override
            public void onScrollStateChanged(INewsListV2 newsList, int state) {

            }

            @Override
            public void onScroll(INewsListV2 newsList, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount, int scrolledX, int scrolledY) {
                if (scrolledY > 0) {
                    isAutoRolling = false;
                }
            }
        });

        // 当前频道的播放列表剩余不足2条时，自动加载更多数据
        PlayerManager.instance.getChangeMusicLiveData().observe(this, music -> {
            // Only the channel whose fromId equals the loaded album's id reacts, comparing fromId
            // but not childFromId. For example, 1 remaining item triggers onAutoLoadMore, while 2
            // remaining do nothing.
            PlayerManager sInstance = PlayerManager.instance;
            if (sInstance.isInited()) {
                if (channelData.channel.fromId.equals(sInstance.getAlbum().getAlbumId())) {
                    int remainingMusicNum = sInstance.getRemainingMusicNum();
                    LogUtils.d(AUDIOPLAY_TAG, simpleName + " onCreateView ChangeMusic remainingMusicNum = " + remainingMusicNum);
                    if (remainingMusicNum < 2) {
                        LogUtils.d(AUDIOPLAY_TAG, sInstance.getAlbum().getTitle() + " 的播放列表数据<2条，自动加载更多数据");
                        presenter.onAutoLoadMore();
                    }
                } else {
                    LogUtils.d(AUDIOPLAY_TAG, simpleName + " 不是当前频道，不自动加载更多数据");
                }
            }
        });
        return view;
    }

    @Override
    public void onFirstTimeVisibleToUser() {
        // The presenter decides what the first visit loads.
        presenter.firstTimeVisibleToUser();
    }

    @Override
    public void onVisibleToUser() {
        // Called on every visit, not just the first, so each step here must tolerate repetition.
        super.onVisibleToUser();
        if (newsAdapter != null) {
            newsAdapter.onVisibleToUser();
        }
        // nanoTime divided by 1,000,000 gives milliseconds, the unit getPageDuration expects.
        mStartTime = System.nanoTime() / 1000000;

        // Pushes this page onto the click reporter's page stack so card clicks are attributed to
        // this channel.
        CardClickReporter.getInstance().pushPageStack(presenter.getOnlinePage());
        LogUtils.d(TAG, "Visible----name=" + getChannelName());
        // The isRegistered check prevents double registration across repeated visits. If register
        // throws, the error is only logged and the fragment stays unsubscribed from audio events.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * Returns an empty string instead of null when there is no channel, so it can be concatenated
     * into log text.
     */
    private String getChannelName() {
        Channel channel = getChannel();
        if (channel == null) return "";
        return channel.name;
    }

    private String getChannelFromId() {
        Channel channel = getChannel();
        if (channel == null) return "";
        return channel.fromId;
    }

    /**
     * Reads the arguments directly rather than the channelData field, so it also works before
     * onCreateView has run.
     */
    public final Channel getChannel() {
        ChannelData channelData = getDataFromArgs();
        if (channelData != null) {
            return channelData.channel;
        }
        return null;
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        // Reading the duration also resets the timer, so it is logged once per visit.
        long duration = getPageDuration();
        LogUtils.d(TAG, "InVisible-----name=" + getChannelName() + "durantion=" + duration);
        if (newsAdapter != null) {
            newsAdapter.onInVisibleToUser();
        }
    }

    /**
     * Returns whole seconds because the millisecond difference is integer-divided by 1000. For
     * example, a start of 10000 ms and a current time of 12500 ms give 2. A second call before the
     * next visit returns 0.
     */
    private long getPageDuration() {
        if (mStartTime == 0) {
            return 0;
        }
        long duration = (System.nanoTime() / 1000000 - mStartTime) / 1000;
        mStartTime = 0;
        return duration;
    }

    /**
     * Returns the injected presenter, so the refresh framework and this fragment share one
     * presenter instance. The same holds for the list and adapter below.
     */
    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return newsListView;
    }

    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        return newsAdapter;
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        // A tap on the empty placeholder asks the presenter to fetch the data again.
        IRefreshEmptyViewPresenter.IRefreshEmptyView emptyRefreshView = new EmptyRefreshView(getContext());
        emptyRefreshView.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEmptyViewClick();
            }
        });
        emptyRefreshView.setErrorStr(getResources().getString(R.string.refresh_data_empty_first));
        return emptyRefreshView;
    }

    @Override
    public void onEmptyViewClick() {
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public IRefreshHeaderPresenter.IRefreshHeaderView createRefreshHeader() {
        return ChannelRefreshHeader.createBothTranslateHeaderWithWrapContentHeight(getContext(),
                ChannelRefreshHeaderModel.fromChannelData(getDataFromArgs()));
    }

    @Override
    public IRefreshHeaderTipPresenter.IRefreshHeaderTipView createRefreshHeaderTip() {
        return ChannelRefreshHeaderTip.createHeaderTipWithWrapContentHeight(getContext(),
                ChannelRefreshHeaderTipModel.fromChannelData(getDataFromArgs()));
    }

    @Override
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {
        // When load-more is disabled, no footer is created and setFooterNoMoreDataResId becomes a
        // no-op.
        if (allowLoadMore()) {
            mFooterView = ChannelRefreshFooter.createInContentFooter();
        } else {
            mFooterView = null;
        }
        return mFooterView;
    }

    @Override
    public void setFooterNoMoreDataResId(int resId) {
        if (mFooterView != null) {
            mFooterView.setNoMoreDataResId(resId);
        }
    }

    @Override
    public boolean isActive() {
        // The presenter treats the view as active only while the fragment is attached to an
        // activity.
        return isAdded();
    }

    @Override
    public Context context() {
        // getActivity returns null when the fragment is detached, so callers may receive null
        // here.
        return getActivity();
    }

    @Override
    public void setOnChannelInfoUpdateListener(IChannelPresenter.OnChannelInfoUpdateListener listener) {
        this.onChannelInfoUpdateListener = listener;
    }

    @Override
    public IChannelPresenter presenter() {
        return presenter;
    }

    /**
     * Throws if the arguments were not set, and casts without checking the type. It relies on the
     * bundle coming from createArgus.
     */
    public ChannelData getDataFromArgs() {
        return (ChannelData) getArguments().getSerializable("channel_data");
    }

    @Override
    public boolean allowPullToRefresh() {
        // Pull-to-refresh permission belongs to the presenter; the setter below only applies it to
        // refreshView.
        return presenter.allowPullToRefresh();
    }

    @Override
    public void setAllowPullToRefresh(boolean allowPullToRefresh) {
        refreshView.setAllowPullToRefresh(allowPullToRefresh);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Viewed-id reporting runs only when the fragment is hidden after it has been shown at
        // least once, so fragments that were never seen report nothing.
        if (hidden && hasEverBeenVisibleToUser()) {
            presenter.reportViewedIdsInNewsList();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering from EventBus here pairs with the registration in onVisibleToUser, and
        // stops audio events from reaching a fragment whose view is gone.
        onChannelInfoUpdateListener = null;
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onForceRefreshComplete1(boolean caseDispose, RefreshState state, RefreshState oldState) {
        // The four force-refresh callbacks log the same event and differ only in the leading
        // number: 1, 2 and 3 here, and 0 for onUseRefreshCompleteFunction. For example, "1_true_"
        // is followed by the new and old state names.
        ReportProxy.logEventWithParam(null, "forceRefreshComplete", "refresh_state_2", "1_" + caseDispose + "_" + state + "_" + oldState);
    }

    @Override
    public void onForceRefreshComplete2(boolean caseDispose, RefreshState state, RefreshState oldState) {
        ReportProxy.logEventWithParam(null, "forceRefreshComplete", "refresh_state_2", "2_" + caseDispose + "_" + state + "_" + oldState);
    }

    @Override
    public void onForceRefreshComplete3(boolean caseDispose, RefreshState state, RefreshState oldState) {
        ReportProxy.logEventWithParam(null, "forceRefreshComplete", "refresh_state_2", "3_" + caseDispose + "_" + state + "_" + oldState);
    }

    @Override
    public void onUseRefreshCompleteFunction(RefreshState state, RefreshState oldState, boolean success) {
        ReportProxy.logEventWithParam(null, "forceRefreshComplete", "refresh_state_2", "0_" + success + "_" + state + "_" + oldState);
    }

    @Override
    public void onRefreshComplete(long duration, boolean isSuccess) {
        // Buckets are inclusive at the top. For example, 300 goes to "duration_0~300" and 450 to
        // "duration_300~600". Durations of zero or below match no range and fall into
        // "duration_20000~".
        ReportProxy.logEventWithParam(null, "channelRefreshDuration", (isSuccess ? "success" : "fail") + "_refresh_duration_3",
                duration > 0 && duration <= 300 ? "duration_0~300"
                        : (duration > 300 && duration <= 600 ? "duration_300~600"
                        : (duration > 600 && duration <= 1000 ? "duration_600~1000"
                        : (duration > 1000 && duration <= 2000 ? "duration_1000~2000"
                        : (duration > 2000 && duration <= 5000 ? "duration_2000~5000"
                        : (duration > 5000 && duration <= 10000 ? "duration_5000~10000"
                        : (duration > 10000 && duration <= 20000 ? "duration_10000~20000"
                        : "duration_20000~")))))));
    }

    /**
     * 收到点击播放事件时，用当前频道的新闻列表新建一个Album并加载播放
     *
     * @param event AudioPlayClickEvent（点击来源、频道、点击卡片等参数）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // Only click events whose channel id equals this channel's fromId or childFromId build an
        // album. Other events and empty ids are ignored.
        if (event instanceof AudioPlayClickEvent) {
            AudioPlayClickEvent audioPlayClickEvent = (AudioPlayClickEvent) event;
            String channelFromId = audioPlayClickEvent.channelFromId;
            int frompage = audioPlayClickEvent.sourceType;
            boolean isFind = false;
            if (TextUtils.isEmpty(channelFromId)) return;
            if (!channelFromId.equals(channelData.channel.fromId) &&
                    !channelFromId.equals(channelData.channel.childFromId)) {
                return;
            }
            List<Card> datalist = newsAdapter.getDatalist();
            // An empty feed produces no album, so nothing is played even if a clicked card was
            // supplied.
            if (datalist == null || datalist.size() <= 0) return;
            NewsAlbum album = new NewsAlbum();
            List<NewsAlbum.NewsMusic> musics = new ArrayList<>();
            Card clickDoc = audioPlayClickEvent.clickDoc;
            for (int i = 0; i < datalist.size(); i++) {
                Card card = datalist.get(i);
                // Sticky cards are left out only when the event asks for it.
                if (audioPlayClickEvent.isIgnoreSticky && card.isSticky()) {
                    continue;
                }
                // news and quick_news cards are always playable. video_live cards are included
                // except for the SOURCE_BAD_FEED and SOURCE_VIDEO_NEW sources, and every other
                // card type is skipped.
                if (card.cType.equals("news")
                        || card.cType.equals("quick_news")
                        || (frompage != AudioPlayConstants.SOURCE_BAD_FEED && frompage != AudioPlayConstants.SOURCE_VIDEO_NEW && card.cType.equals("video_live"))) {
                    NewsAlbum.NewsMusic newsMusic = new NewsAlbum.NewsMusic();
                    newsMusic.setCard(card);
                    newsMusic.setSourceType(frompage);
                    // quick_news items are keyed by actionParamsDocid and all others by docid.
                    // changeMusicObserver matches on these same two fields to find the playing
                    // card.
                    if (card.cType.equals("quick_news")) {
                        newsMusic.setMusicId(card.actionParamsDocid);
                    } else {
                        newsMusic.setMusicId(card.docid);
                    }
                    newsMusic.setCoverImg(card.image);
                    newsMusic.setTitle(card.title);
                    // Only video live cards carry a playback URL; other items are built without
                    // one.
                    if (card instanceof VideoLiveCard) {
                        newsMusic.setUrl(((VideoLiveCard) card).videoUrl);
                    }
                    musics.add(newsMusic);
                    //如果当前新闻列表包含点击的新闻，那么就不在添加进歌单了
                    if (clickDoc != null && (clickDoc.docid.equals(card.docid) || clickDoc.docid.equals(card.actionParamsDocid))) {
                        isFind = true;
                        //如果是点击快讯的额外详情
                        if (card.cType.equals("quick_news") && TextUtils.equals(card.action, "doc") && clickDoc.docid.equals(card.actionParamsDocid)) {
                            NewsAlbum.NewsMusic extraMusic = new NewsAlbum.NewsMusic();
                            extraMusic.setCard(card);
                            extraMusic.setSourceType(frompage);
                            extraMusic.setMusicId(clickDoc.docid);
                            extraMusic.setCoverImg(card.image);
                            extraMusic.setTitle(clickDoc.title);
                            if (card instanceof VideoLiveCard) {
                                newsMusic.setUrl(((VideoLiveCard) card).videoUrl);
                            }
                            musics.add(extraMusic);
                            LogUtils.d(AUDIOPLAY_TAG, getClass().getSimpleName() + " alone add kuaixun data");
                            continue;
                        }
                    }
                }
            }
            // When the clicked card is not in the feed, it is inserted at index 0. For example,
            // three playable cards plus an unlisted click give four items, with the click first.
            if (!isFind && clickDoc != null) {
                NewsAlbum.NewsMusic newsMusic = new NewsAlbum.NewsMusic();
                newsMusic.setCard(clickDoc);
                newsMusic.setSourceType(frompage);
                newsMusic.setMusicId(clickDoc.docid);
                newsMusic.setCoverImg(clickDoc.image);
                newsMusic.setTitle(clickDoc.title);
                musics.add(0, newsMusic);
                LogUtils.d(AUDIOPLAY_TAG, getClass().getSimpleName() + " alone add clickDoc data");
            }

            // A fresh album re-enables auto-scrolling even if the user had scrolled before.
            isAutoRolling = true;
            LogUtils.d(AUDIOPLAY_TAG, simpleName + " create music list,channel fromId = " + channelFromId +
                    ",channel name = " + channelData.channel.name + ",list size = " + musics.size());
            // The album id is the event's channel id, which may be childFromId. Both change-music
            // observers compare the album id against this channel's ids.
            album.setAlbumId(channelFromId);
            album.setTitle(channelData.channel.name);
            album.setMusics(musics);
            // These two sources get the TTS album type and all others the AI type.
            // changeMusicObserver skips item redraws for AI albums.
            if (frompage == AudioPlayConstants.SOURCE_BAD_FEED || frompage == AudioPlayConstants.SOURCE_VIDEO_NEW) {
                album.setSummary(AudioPlayConstants.ALBUM_TYPE_TTS);
            } else {
                album.setSummary(AudioPlayConstants.ALBUM_TYPE_AI);
            }
            PlayerManager.instance.loadAlbum(album);
        }
    }

    /**
     * 用户滑动播放列表触发时，自动加载更多数据
     *
     * @param e AudioPlayListMoreEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final AudioPlayListMoreEvent e) {
        // Every subscribed channel fragment asks its presenter for more data, without checking
        // whether the current album belongs to its channel.
        LogUtils.d(AUDIOPLAY_TAG, PlayerManager.instance.getAlbum().getTitle() + " 用户滑动播放列表触发，自动加载更多数据");
        if (presenter != null) {
            presenter.onAutoLoadMore();
        }
    }

    /**
     * Empty hooks for subclasses that animate a play button. They are called when the playing
     * album does or does not belong to this channel.
     */
    public void startAudioPlayButtonAni() {
    }

    public void cancelAudioPlayButtonAni() {
    }

    /**
     * Called right after the list starts scrolling to the playing card.
     */
    public void autoRollingFinish() {
    }

    /**
     * Offset from the top used when scrolling to the playing card. The default of 0 puts the card
     * at the top.
     */
    public int getAutoRollingOffset() {
        return 0;
    }

    /**
     * Id of the item that was playing on the previous change. It starts empty, and empty ids never
     * match a card because the scan skips empty ids.
     */
    private String previousMusicId = "";
    /**
     * Reacts only when the player is initialized and its album id equals this channel's
     * childFromId or fromId. Any other case cancels the button animation.
     */
    public androidx.lifecycle.Observer<ChangeMusic> changeMusicObserver = new androidx.lifecycle.Observer<ChangeMusic>() {
        @Override
        public void onChanged(ChangeMusic music) {
            LogUtils.d(AUDIOPLAY_TAG, simpleName + " ChangeMusic");
            PlayerManager sInstance = PlayerManager.instance;
            //播放卡片+换色
            if (sInstance.isInited() && (channelData != null && channelData.channel != null)
                    && (TextUtils.equals(channelData.channel.childFromId, sInstance.getAlbum().getAlbumId())
                    || TextUtils.equals(channelData.channel.fromId, sInstance.getAlbum().getAlbumId()))) {
                startAudioPlayButtonAni();
                List<Card> datalist = newsAdapter.getDatalist();
                String currentMusicId = music.getMusicId();
                int previousPos = -1;
                int currentPos = -1;
                // Finds the positions of the previous and current item by docid or
                // actionParamsDocid, stopping once both are found. For example, a previous item at
                // 2 and a current item at 5 end the scan at index 5, and an id not in the feed
                // leaves its position at -1.
                for (int i = 0; i < datalist.size(); i++) {
                    Card doc = datalist.get(i);
                    String docid = doc.docid;
                    String actionParamsDocid = doc.actionParamsDocid;
                    if ((!TextUtils.isEmpty(docid) && TextUtils.equals(docid, previousMusicId)) ||
                            (!TextUtils.isEmpty(actionParamsDocid) && TextUtils.equals(actionParamsDocid, previousMusicId))) {
                        previousPos = i;
                    }
                    if ((!TextUtils.isEmpty(docid) && TextUtils.equals(docid, currentMusicId)) ||
                            (!TextUtils.isEmpty(actionParamsDocid) && TextUtils.equals(actionParamsDocid, currentMusicId))) {
                        currentPos = i;
                    }
                    if (previousPos >= 0 && currentPos >= 0) {
                        break;
                    }
                }
                LogUtils.d(AUDIOPLAY_TAG, simpleName + " notifyItemChanged previousMusicId = " + previousMusicId + ",previousPos = " + previousPos +
                        ",currentMusicId = " + currentMusicId + ",currentPos = " + currentPos);

                // Both cards are redrawn so the old one loses and the new one gains the playing
                // look, but only for albums that are not of the AI type.
                if (previousPos >= 0) {
                    if (!AudioPlayConstants.ALBUM_TYPE_AI.equals(PlayerManager.instance.getAlbum().getSummary())) {
                        newsAdapter.newNotifyItemChanged(previousPos);
                    }
                }
                if (currentPos >= 0) {
                    if (!AudioPlayConstants.ALBUM_TYPE_AI.equals(PlayerManager.instance.getAlbum().getSummary())) {
                        newsAdapter.newNotifyItemChanged(currentPos);
                    }
                    // The list scrolls to the playing card only while auto-rolling is on; a user
                    // scroll leaves it off.
                    if (isAutoRolling) {
                        newsListView.smoothScrollToPositionFromTop(currentPos, getAutoRollingOffset());
                        autoRollingFinish();
                    }
                }
                // Stored even when the current id was not found, so the next change tries to
                // redraw that id.
                previousMusicId = currentMusicId;
            } else {
                cancelAudioPlayButtonAni();
                LogUtils.d(AUDIOPLAY_TAG, simpleName + " 不是当前频道，不自动滚动/不变色");
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the video view to the refresh layout on every resume.
        VideoUtil.bindVideoViewToRefreshLayout(this, refreshView);
        if (getChannel() != null) {
            LogUtils.d(AUDIOPLAY_TAG, simpleName + " ChannelName = " + getChannelName() + ",fromId = " + getChannel().fromId);
        }
        LogUtils.d(AUDIOPLAY_TAG, simpleName + " onResume add changeMusicObserver");
        // Observed from onResume and removed in onPause, so card highlighting and scrolling only
        // happen while the fragment is resumed.
        PlayerManager.instance.getChangeMusicLiveData().observe(this, changeMusicObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d(AUDIOPLAY_TAG, getClass().getSimpleName() + " onPause remove changeMusicObserver");
        PlayerManager.instance.getChangeMusicLiveData().removeObserver(changeMusicObserver);
    }
}

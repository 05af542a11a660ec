/*
 * Feeds Card lists to a news list and binds them through the base class's view holder generator,
 * sharing extra data through ActionHelperRelatedData. Data arrives through resetList, which either
 * diffs or replaces the list and scrolls to a local document position. When the audio player's
 * album matches the channel of the first card, resetList also pushes the playable cards into that
 * album. The adapter listens on EventBus only between onVisibleToUser and onInVisibleToUser, where
 * it reacts to refresh requests and local document events. A binding failure is caught per card
 * and reported instead of breaking the list.
 */
package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.util.AdBackgroundImageHelper;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.viewholder.ProfileCommentWrapper;
import com.wellatro.news.ui.newslist.LocalDocInFeedHelper;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.profile.data.NewProfileComment;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.utils.AudioPlayConstants;
import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseGenerateRefreshDiffAdapter;
import com.wellatro.terra.BaseViewHolderWithExtraData;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新版的RecyclerViewAdapter，它的职责如下:
 * 1. 接受数据，根据数据来源生成不同的ViewHolder
 * 2. 根据数据来源将数据绑定到指定的ViewHolder上
 */
@RefreshScope
public class NewRecyclerViewAdapter extends BaseGenerateRefreshDiffAdapter<Card, ActionHelperRelatedData> implements INewsAdapter {
    public IRefreshPagePresenter<Card> presenter;
    public INewsListV2 newsListView;
    public final AdvertisementReport advertisementReport;
    /**
     * Shared by every adapter instance and created once by the first constructor call; view type
     * -999 gets a limit of zero, so holders of that type are not kept in the pool.
     */
    public static RecyclerView.RecycledViewPool recycledViewPool;

    @Inject
    public NewRecyclerViewAdapter(ActionHelperRelatedData data, AdvertisementReport advertisementReport) {
        super(AllCardViewHolderGenerateHelper.getInstance(), data);
        this.advertisementReport = advertisementReport;
        // Links the data object to this adapter before any binding happens.
        data.setRefreshAdapter(this);
        if (recycledViewPool == null) {
            recycledViewPool = new RecyclerView.RecycledViewPool();
            recycledViewPool.setMaxRecycledViews(-999, 0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // Measures holder creation time and logs it at error level under the CreateViewHolder tag.
        long beginTime = System.currentTimeMillis();
        RecyclerView.ViewHolder holder = super.onCreateUserViewHolder(parent, viewType);
        LogUtils.e("CreateViewHolder", "time = " + (System.currentTimeMillis() - beginTime));
        return holder;
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            Card card = dataList.get(position);
            // Profile comments are wrapped before binding, and only holders that are
            // BaseViewHolderWithExtraData receive them; other holder types are left unbound for
            // that card.
            if (card instanceof NewProfileComment) {
                ProfileCommentWrapper wrapper = new ProfileCommentWrapper();
                wrapper.setNewProfileComment((NewProfileComment) card);
                if (holder instanceof BaseViewHolderWithExtraData) {
                    ((BaseViewHolderWithExtraData) holder).onBindViewHolder(wrapper, extraData);
                }
            } else {
                super.onBindUserViewHolder(holder, position);
            }
        } catch (Exception e) {
            //记录绑定失败的卡片类型并上报
            int itemViewType = getUserItemViewType(position);
            // Catching here stops one bad card from failing the whole bind pass; the holder keeps
            // whatever it showed before, and the view type is recorded along with the error
            // report.
            BrokenCardViewTypeManager.saveBrokenCardViewType(itemViewType);
            ReportProxy.reportError(e);
            ReportProxy.logEventWithParam(null, "broken_card",
                    "onBindViewHolder", holder.getClass().getSimpleName());
        }
        LogUtils.d("NewRecyclerViewAdapter", "bindHolder: " + holder.getClass().getSimpleName());

    }


    @Override
    public int getUserItemViewType(int position) {
        return super.getUserItemViewType(position);
    }

    @Override
    @Inject
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {
        // Set by injection after construction, so presenter is null inside the constructor and
        // must be set before resetList, removeRow or the event handlers use it.
        this.presenter = presenter;
    }

    @Override
    public void setNewsListView(INewsListV2 list) {
        this.newsListView = list;

        boolean isRecyclerView = list instanceof RecyclerView;

        // The advertisement reporter receives the list's scroll callbacks directly.
        list.addOnScrollListener(advertisementReport);
        list.addOnScrollListener(new INewsListV2.OnScrollListener() {
            @Override
            public void onScroll(INewsListV2 recyclerView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int delta, int deltaY) {

            }

            @Override
            public void onScrollStateChanged(INewsListV2 recyclerView, int newState) {
                // On state 0, visible VideoLiveCard items whose play position is 0 are handed to
                // VideoUtil.cacheFlowVideos.
                if (newState == 0) {
                    int firstVisiblePos = recyclerView.getFirstVisiblePos();
                    int lastVisiblePos = recyclerView.getLastVisiblePos();
                    // The range check, plus the pos < getNewsCount() bound in the loop, keeps
                    // lookups inside the list; a negative first position skips caching entirely.
                    if (firstVisiblePos >= 0 && lastVisiblePos < getNewsCount()) {
                        for (int pos = firstVisiblePos; pos <= lastVisiblePos && pos < getNewsCount(); pos++) {
                            if (getNewsItem(pos) instanceof VideoLiveCard) {
                                if(((VideoLiveCard) getNewsItem(pos)).getPlayPosition()==0){
                                    VideoUtil.cacheFlowVideos((Card) getNewsItem(pos));
                                }

                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    public Object getNewsItem(int position) {
        try {
            // Returns null when there is no list, and also for any out-of-range position, because
            // the exception thrown by get is caught.
            if (dataList == null) {
                return null;
            }
            return dataList.get(position);
        } catch (Exception e) {
            //do nothing
        }
        return null;
    }

    @Override
    public int getNewsCount() {
        return dataList.size();
    }

    @Override
    public INewsListV2 getNewsList() {
        return newsListView;
    }

    @Override
    public void removeRow(View removeView) {

        // Removing a row is handled by asking the presenter to update its data.
        presenter.updateData();
    }

    @Override
    public List<Card> getDatalist() {
        return dataList;
    }

    @Override
    public IRefreshPagePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onVisibleToUser() {
        // The isRegistered guard means repeated visibility calls register only once, since
        // EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each time the list becomes visible it scrolls to the local document position against the
        // current data.
        LocalDocInFeedHelper.getInstance().scrollToDocPosition(presenter, newsListView, dataList);
    }

    @Override
    public void onInVisibleToUser() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void resetList(List<Card> cardList, boolean needDiff) {

        // The background ad helper sees the new list before the data swap, and gets the list view
        // through a cast to View.
        AdBackgroundImageHelper.updateBackgroundAd((View) getNewsList(), cardList);

        if (needDiff) {
            // With needDiff, a CardDiffCallBack compares the old and new lists for item-level
            // updates; otherwise the list is replaced with no diff.
            updateData(cardList, new CardDiffCallBack(dataList, cardList));
        } else {
            updateData(cardList, null);
        }
        LocalDocInFeedHelper.getInstance().scrollToDocPosition(presenter, newsListView, cardList);

        //当前频道与正在播放的专辑一致时，把列表中的卡片加入播放列表
        PlayerManager instance = PlayerManager.instance;
        if (instance.isInited()) {
            if (dataList != null && dataList.size() > 0) {
                // The channel id comes from the first card, and a non-empty child channel id takes
                // precedence. Example: channelFromId A and channelChildFromId B give B, which must
                // equal the album id for any cards to be added.
                String channelFromId = dataList.get(0).channelFromId;
                if (!TextUtils.isEmpty(dataList.get(0).channelChildFromId)) {
                    channelFromId = dataList.get(0).channelChildFromId;
                }

                if (!TextUtils.isEmpty(channelFromId) && channelFromId.equals(instance.getAlbum().getAlbumId())) {
                    List<NewsAlbum.NewsMusic> news = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        Card s = dataList.get(i);
                        // Only news and quick_news cards are added, plus video_live cards when the
                        // album summary equals ALBUM_TYPE_AI; VideoLiveCard entries also carry
                        // their video URL.
                        if (s.cType.equals("news") || s.cType.equals("quick_news")
                                || (AudioPlayConstants.ALBUM_TYPE_AI.equals(PlayerManager.instance.getAlbum().getSummary()) && s.cType.equals("video_live")))//AI 类型
                        {
                            NewsAlbum.NewsMusic newsMusic = new NewsAlbum.NewsMusic();
                            newsMusic.setCard(s);
                            newsMusic.setMusicId(s.docid);
                            newsMusic.setCoverImg(s.image);
                            newsMusic.setTitle(s.title);
                            if (s instanceof VideoLiveCard) {
                                newsMusic.setUrl(((VideoLiveCard) s).videoUrl);
                            }
                            news.add(newsMusic);
                        }
                    }
                    LogUtils.d("audioplay", "add music list,channel fromId = " + PlayerManager.instance.getAlbum().getAlbumId() + ",channel name = " + PlayerManager.instance.getAlbum().getTitle() + ",list size = " + news.size());
                    instance.addAlbumMusics(news);
                } else {
                    LogUtils.d("audioplay", "Failed to add music list because fromId is not the same. channelFromId = " + instance.getAlbum().getAlbumId() + " ,curChannelFromId = " + channelFromId);
                }
            }
        }

    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdapterOpsEvent event) {
        // Only op 0 triggers a presenter update; every other value is ignored.
        switch (event.op) {
            case 0:
                presenter.updateData();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocalDocInFeedHelper.LocalDocInFeedEvent event) {
        LocalDocInFeedHelper.getInstance().scrollToDocPosition(presenter, newsListView, dataList);
    }


    @Override
    public void newNotifyItemChanged(int pos) {
        // A negative position falls back to redrawing the whole list.
        if (pos >= 0) {
            notifyItemChanged(pos);
        } else {
            notifyDataSetChanged();
        }
    }
}

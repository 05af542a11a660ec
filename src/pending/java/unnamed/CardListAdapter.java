/*
 * RecyclerView adapter for the card news list, driven by an injected refresh presenter. resetList
 * swaps in new cards, optionally through a diff, records exposure, and rebuilds the paused audio
 * player's playlist from the channel's news cards. Event subscriptions last only from
 * onVisibleToUser to onInVisibleToUser. setNewsListView hooks scrolling so that visible live-video
 * cards get cached once scrolling settles.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdapterOpsEvent;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.profile.data.NewProfileComment;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.util.LogUtils;

@RefreshScope
public class CardListAdapter extends MultiTypeAdapter<Card, AdvertisementDelegate> implements NewsAdapter {
    public IRefreshPagePresenter<Card> presenter;
    public final CardListener scrollListener;
    public ScrollableListView newsListView;
    /**
     * Static pool shared by every instance. The first constructor creates it and caps view type
     * -999 at zero recycled views, so holders of that type are never kept for reuse.
     */
    public static RecyclerView.RecycledViewPool sharedRecycledViewPool;

    @Inject
    public CardListAdapter(AdvertisementDelegate adDelegate, CardListener listener) {
        super(CardTemplateRegistry.getTypeFactory(), adDelegate);
        scrollListener = listener;
        adDelegate.attachAdapter(this);
        if (sharedRecycledViewPool == null) {
            sharedRecycledViewPool = new RecyclerView.RecycledViewPool();
            sharedRecycledViewPool.setMaxRecycledViews(-999, 0);
        }
    }

    /**
     * @return the list of current news.
     */
    @Override
    public List<Card> getDatalist() {
        return dataList;
    }

    @Override
    public int getNewsCount() {
        return dataList.size();
    }

    /**
     * Returns null instead of throwing when the list is null or the position is out of range.
     */
    @Override
    public Object getNewsItem(int position) {
        try {
            if (dataList != null) {
                return dataList.get(position);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public ScrollableListView getNewsList() {
        return newsListView;
    }

    @Override
    public IRefreshPagePresenter getPresenter() {
        return presenter;
    }

    @Override
    @Inject
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getUserItemViewType(int position) {
        return super.getUserItemViewType(position);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public void newNotifyItemChanged(int position) {
        // Any negative position triggers a full notifyDataSetChanged instead of a single-row
        // update.
        if (position >= 0) {
            this.notifyItemChanged(position);
        } else {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            Card card = dataList.get(position);
            // Profile comments are wrapped in a CommentWrapper and bound only when the holder is a
            // BaseViewHolder7; any other holder leaves that row unbound.
            if (card instanceof NewProfileComment) {
                CommentWrapper newProfileComment = new CommentWrapper();
                newProfileComment.setNewProfileComment((NewProfileComment) card);
                if (holder instanceof BaseViewHolder7) {
                    ((BaseViewHolder7) holder).onBindViewHolder(newProfileComment, extraData);
                }
            } else {
                super.onBindUserViewHolder(holder, position);
            }
        } catch (Exception e) {
            // A failing bind is not rethrown. The row's view type is marked broken, and the
            // exception plus a broken_card event naming the holder class are reported, so the
            // exception never reaches RecyclerView.
            int viewType = getUserItemViewType(position);
            BrokenCardStore.markBroken(viewType);

            ReportProxy.reportError(e);
            ReportProxy.logEventWithKeyValue(null,
                    "broken_card",
                    "onBindViewHolder",
                    holder.getClass().getSimpleName());
        }
        LogUtils.d("NewRecyclerViewAdapter", "bindHolder: " + holder.getClass().getSimpleName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // Times holder creation in milliseconds for the log only; the holder itself comes from the
        // superclass.
        long time = System.currentTimeMillis();
        RecyclerView.ViewHolder viewHolder = super.onCreateUserViewHolder(parent, viewType);
        long timeInterval = System.currentTimeMillis() - time;
        LogUtils.i("CreateViewHolder", "time = " + timeInterval);
        return viewHolder;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdapterOpsEvent event) {
        // Only type 0 is acted on, by asking the presenter to reload its data.
        if (event.type == 0) {
            presenter.updateData();
        }
    }

    @Override
    public void onInVisibleToUser() {
        // These isRegistered guards pair with onVisibleToUser, because greenrobot EventBus throws
        // when a subscriber registers twice. While invisible, the adapter receives no events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExposureTracker.RefreshEvent event) {
        // Re-runs exposure tracking over the current list and view each time a refresh event
        // arrives.
        ExposureTracker.getInstance().track(presenter, newsListView, dataList);
    }

    @Override
    public void onVisibleToUser() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Exposure is recorded every time the list becomes visible, not only on events.
        ExposureTracker.getInstance().track(presenter, newsListView, dataList);
    }

    @Override
    public void removeRow(View view) {
        // The given view is not used; removal relies on the presenter reloading data.
        presenter.updateData();
    }

    /**
     * Replace the whole list with {@code newsList}.
     *
     * @param newsList
     * @param isFullRefresh if true, it will make a full refresh including layout.
     */
    @Override
    public void resetList(List<Card> newsList, boolean isFullRefresh) {
        // Template backgrounds are bound against the incoming list before the adapter's data
        // changes.
        AdBackgroundUtil.bindTemplateBackgrounds(
                (View) getNewsList(),
                newsList
        );
        // A full refresh diffs the old cards against the new ones with CardDiffCallback; otherwise
        // updateData gets a null callback.
        if (isFullRefresh) {
            updateData(newsList, new CardDiffCallback(dataList, newsList));
        } else {
            updateData(newsList, null);
        }
        // Exposure is tracked on newsList, the list just passed in.
        ExposureTracker.getInstance().track(presenter, newsListView, newsList);
        // This runs only while the player is paused and the list is non-empty. The first card's
        // child from-id, if set, overrides its channel from-id. A playlist is added only when that
        // id equals the playing album's id; a mismatch is just logged.
        if (PlayerManager.INSTANCE.isPaused() && dataList != null && dataList.size() > 0) {
            // channel换台时重新add从新数据的MusicList
            String curChannelFromId = dataList.get(0).channelFromId;
            if (!TextUtils.isEmpty(dataList.get(0).channelChildFromId)) {
                curChannelFromId = dataList.get(0).channelChildFromId;
            }

            if (!TextUtils.isEmpty(curChannelFromId)
                    && curChannelFromId.equals(PlayerManager.INSTANCE.getPlayingAlbum().getAlbumId())) {
                List<NewsAlbum.NewsMusic> musicList = new ArrayList<>();

                for (int i = 0; i < dataList.size(); i++) {
                    Card card = dataList.get(i);
                    // news and quick_news cards always qualify, and video_live cards qualify only
                    // when the playing album's summary equals SOURCE_AI_VALUE. VideoLiveCard
                    // instances also carry their videoUrl.
                    if (card.cType.equals("news") || card.cType.equals("quick_news")
                            || (AudioPlayerConstants.SOURCE_AI_VALUE.equals(PlayerManager.INSTANCE.getPlayingAlbum().getSummary()) && (card.cType.equals("video_live")))) {

                        NewsAlbum.NewsMusic music = new NewsAlbum.NewsMusic();
                        music.setCard(card);
                        music.setMusicId(card.docid);
                        music.setCoverImg(card.image);
                        music.setTitle(card.title);
                        if (card instanceof VideoLiveCard) {
                            music.setUrl(((VideoLiveCard) card).videoUrl);
                        }
                        musicList.add(music);
                    }
                }
                LogUtils.d("audioplay", "add music list,channel fromId = "
                        + PlayerManager.INSTANCE.getPlayingAlbum().getAlbumId()
                        + ",channel name = " + PlayerManager.INSTANCE.getPlayingAlbum().getTitle()
                        + ",list size = " + musicList.size());
                PlayerManager.INSTANCE.addMusicList(musicList);
            } else {
                LogUtils.d("audioplay",
                        "Failed to add music list because fromId is not the same. channelFromId = "
                                + PlayerManager.INSTANCE.getPlayingAlbum().getAlbumId()
                                + " ,curChannelFromId = " + curChannelFromId);
            }
        }
    }

    @Override
    public void setNewsListView(ScrollableListView newsListView) {
        this.newsListView = newsListView;
        boolean isRecyclerView = newsListView instanceof RecyclerView;
        // Both the injected card listener and an internal listener are attached; the internal one
        // reacts only to scroll state changes.
        newsListView.addOnScrollListener(scrollListener);
        newsListView.addOnScrollListener(new ScrollableListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(ScrollableListView view, int scrollState) {
                // Acts only on scroll state 0. The whole visible range is skipped if it starts
                // below 0 or ends at or past the item count.
                if (scrollState == 0) {
                    int firstVisiblePosition = view.getFirstVisiblePos();
                    int lastVisiblePosition = view.getLastVisiblePos();
                    if (firstVisiblePosition < 0 || lastVisiblePosition >= getNewsCount()) {
                        return;
                    }
                    for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                        if (i >= getNewsCount()) {
                            return;
                        }
                        // Live-video cards with play position 0 go to VideoCacheHelper for caching
                        // on Wi-Fi. For example, visible rows 3 to 6 with one such card at row 5
                        // cache only that card.
                        if (getNewsItem(i) instanceof VideoLiveCard &&
                                ((VideoLiveCard) getNewsItem(i)).getPlayPosition() == 0) {
                            VideoCacheHelper.cacheLiveVideoOnWifi((Card) getNewsItem(i));
                        }
                    }
                }
            }

            @Override
            public void onScroll(ScrollableListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount, int xVelocity, int yVelocity) {
            }
        });
    }

}

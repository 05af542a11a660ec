/*
 * Backs a RecyclerView of collection cards centered on a current card held by the presenter. mode
 * picks the holder for every data row: 0 gives the live-video holder, any other value the
 * collection holder. Positions past the data get the load-more type. A scroll listener reports
 * when scrolling settles at an edge, and checkLoadMore then asks the presenter for cards below or
 * above. The canRequest flags block repeat requests until setLoadFlags sets them again, and the
 * hasMore flags stop requests at the ends. After data arrives, resetList and refreshAndScroll post
 * a scroll that places the current card one or two rows below the top.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionPresenter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class InsightCollectionAdapter extends BaseRefreshAdapter<Card> implements NewsAdapter {

    public int mode;
    public InsightCollectionPresenter presenter;
    public ScrollableListView newsList;

    public boolean hasMoreTop;
    public boolean hasMoreBottom;
    public String channelId;
    public boolean canRequestBottom = true;
    public boolean canRequestTop = true;
    /**
     * Reset on attaching to a RecyclerView. resetList auto-scrolls only within one second of this
     * time.
     */
    public long attachTime = System.currentTimeMillis();

    @Inject
    public InsightCollectionAdapter() {

    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public int getNewsCount() {
        return getUserItemCount();
    }

    @Override
    public Object getNewsItem(int position) {
        // Positions past the data return a placeholder Object instead of throwing.
        return (position >= dataList.size()) ? new Object() : dataList.get(position);
    }

    @Override
    public ScrollableListView getNewsList() {
        return newsList;
    }


    @Override
    public IRefreshPagePresenter getPresenter() {
        return presenter;
    }


    public final String getDocIdAt(int position) {
        // Returns an empty string for a null or empty list or a null card. It returns null for an
        // out-of-range position on a non-empty list.
        if (dataList == null || dataList.isEmpty()) {
            return "";
        }
        int itemCount = dataList.size();
        if (position < 0 || position >= itemCount) {
            return null;
        }
        Card item = dataList.get(position);
        if (item == null) {
            return "";
        }
        return item.docid;
    }

    @Override
    public int getUserItemCount() {
        return dataList.size();
    }

    @Override
    public int getUserItemViewType(int position) {
        // Positions past dataList map to type -1, which onCreateUserViewHolder turns into the
        // load-more row.
        if (position >= dataList.size()) {
            return -1;
        }
        final Card itemCard = dataList.get(position);
        // The card is not consulted; every data row gets the type chosen by mode.
        if (mode == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 滚动停止时，到达底部或顶部则加载更多
     */
    public void checkLoadMore(RecyclerView listView, boolean scrolling) {
        if (listView != null && listView.getLayoutManager() != null && listView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
            // A position of -1, reported when nothing is visible, is clamped to 0.
            int firstVisibleItem = Math.max(layoutManager.findFirstVisibleItemPosition(), 0);
            int lastVisibleItem = Math.max(layoutManager.findLastVisibleItemPosition(), 0);
            int itemAll = getItemCount();
            if (scrolling) {
                // Fires when the last visible position is the final adapter item or the list is
                // empty. For example, with 20 items, position 19 must be visible. canRequestBottom
                // is cleared first so later scroll stops cannot repeat the request.
                if ((((itemAll - lastVisibleItem) == 1) || itemAll < 1) && hasMoreBottom && canRequestBottom) {
                    canRequestBottom = false;
                    // Sends the current data size, the doc id at the last visible row and the
                    // direction tag "increase".
                    presenter.onLoadMore(dataList.size(), getDocIdAt(lastVisibleItem), "increase");
                }
            } else {
                // Otherwise, when position 0 is visible or the list is empty, requests earlier
                // cards anchored on the first card's doc id.
                if ((itemAll < 1 || firstVisibleItem == 0) && hasMoreTop && canRequestTop) {
                    canRequestTop = false;
                    presenter.onLoadMore(dataList.size(), getDocIdAt(0), "decrease");
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public void setNewsListView(ScrollableListView listView) {
        this.newsList = listView;
        // Each settled scroll at an edge stores the callback's flag in scrolling and runs the load
        // check. The list must also be a RecyclerView for the cast.
        this.newsList.addOnScrollListener(new NewsListScrollListener(new NewsListScrollListener.ScrollEdgeCallback() {
            @Override
            public void onEdgeChanged(boolean bottom) {
                scrolling = bottom;
                checkLoadMore((RecyclerView) listView, scrolling);
            }
        }));
    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {
        this.presenter = (InsightCollectionPresenter) presenter;
    }

    @Override
    public void newNotifyItemChanged(int position) {
    }

    @Override
    public void removeRow(View view) {
    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInVisibleToUser() {

    }

    // 最近一次滚动停止时，是否朝底部方向加载
    public boolean scrolling = false;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Restarts the one-second window in which resetList scrolls to the current card.
        attachTime = System.currentTimeMillis();
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types, such as the load-more row, are left unbound.
        if (holder instanceof VideoLiveViewHolder3) {
            ((VideoLiveViewHolder3) holder).bind(presenter.getCard(), dataList.get(position));
        } else if (holder instanceof CollectionCardViewHolder) {
            ((CollectionCardViewHolder) holder).bind(presenter.getCard(), dataList.get(position));
        }
    }

    public static class NewsListScrollListener implements ScrollableListView.OnScrollListener {

        public interface ScrollEdgeCallback {
            void onEdgeChanged(boolean bottom);
        }

        public final ScrollEdgeCallback callback;
        public int topOffset;
        public int bottomOffset;


        public NewsListScrollListener(ScrollEdgeCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onScroll(ScrollableListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount,
                             int totalTopOffset, int totalBottomOffset) {
            // Only stores the latest offsets; the decision waits until scrolling settles.
            this.topOffset = totalTopOffset;
            this.bottomOffset = totalBottomOffset;
        }

        @Override
        public void onScrollStateChanged(ScrollableListView listView, int scrollState) {
            // State 0 is treated as idle. At the top (topOffset 0) the callback receives
            // bottomOffset > 0, and at the bottom it receives topOffset > 0. When both offsets are
            // 0, it is called twice with false.
            if (scrollState == 0) {
                if (topOffset == 0 && callback != null) {
                    callback.onEdgeChanged(bottomOffset > 0);
                }
                if (bottomOffset == 0 && callback != null) {
                    callback.onEdgeChanged(topOffset > 0);
                }
            }
        }
    }


    /**
     * 当前卡片的下一张卡片及其位置，已是最后一张时卡片为 null
     */
    public Pair<Card, Integer> getNextCardPair() {
        // When the current card is at the end, the pair holds null and the current index. If the
        // card is not found, the index is 0 and the second card is returned.
        int index = findCurrentIndex(dataList);
        if (index >= dataList.size() - 1) {
            return new Pair<>(null, index);
        }
        return new Pair<>(dataList.get(++index), index);
    }


    public final int findCurrentIndex(List<Card> cardList) {
        boolean hasPair = false;
        int position = 0;
        if (cardList != null && !cardList.isEmpty()) {
            for (int j = 0; j < cardList.size(); j++) {
                // Matches by docid against the presenter's card, so the presenter and its card
                // must be set. The first match wins, and no match also yields 0.
                if (TextUtils.equals(presenter.getCard().docid, cardList.get(j).docid)) {
                    hasPair = true;
                    position = j;
                    break;
                }
            }
        }
        return hasPair ? position : 0;
    }

    public void updateCard(Card targetCard) {
        this.presenter.updateCard(targetCard, null);
    }

    @Override
    public void resetList(List<Card> datas, boolean preLoad) {
        updateData(datas, null);
        // Auto-scroll happens only within 1000 ms of attaching; later reloads leave the scroll
        // position alone.
        long attachCostTime = System.currentTimeMillis() - attachTime;
        if (attachCostTime < 1000) {
            scrollToCurrent();
        }
    }

    /**
     * 刷新，并定位
     */
    public void refreshAndScroll() {
        notifyDataSetChanged();
        scrollToCurrent();
    }

    public void scrollToCurrent() {
        // The current card lands 1 row below the top in mode 0 and 2 rows below otherwise. For
        // example, index 7 in mode 1 scrolls position 5 to the top.
        scrollToPosition(mode == 0 ? 1 : 2);
    }

    public final void scrollToPosition(final int indexOffset) {
        UiThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                // dataList and the index are read when the task runs, not when it is posted.
                if (dataList == null || dataList.size() <= 0) {
                    return;
                }
                int index = findCurrentIndex(dataList);
                // The docid is checked again because findCurrentIndex returns 0 when nothing
                // matches. The scroll is skipped if it would need a negative position, such as
                // index 1 in mode 1.
                if (TextUtils.equals(presenter.getCard().docid, dataList.get(index).docid) && (index - indexOffset) >= 0) {
                    ((LinearLayoutManager) ((NewsRecyclerViewV2) newsList).getLayoutManager()).scrollToPositionWithOffset(index - indexOffset, 0);
                }
            }
        }, 0);
    }

    public void setLoadFlags(boolean hasMoreTop, boolean hasMoreBottom) {
        // Sets the flags that checkLoadMore clears after each request, re-enabling or blocking top
        // and bottom loads.
        canRequestTop = hasMoreTop;
        canRequestBottom = hasMoreBottom;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setTopBottomFlags(boolean canRequestTop, boolean hasMoreBottom) {
        this.hasMoreTop = canRequestTop;
        this.hasMoreBottom = hasMoreBottom;
        // When no more cards exist below and data is present, the whole list is redrawn.
        if (!this.hasMoreBottom && dataList.size() > 0) {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {

        // -1 is the load-more type from getUserItemViewType and 0 the live holder. Any other type
        // builds a collection holder that keeps a reference to this adapter.
        if (viewType == -1) {
            return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_layout, parent, false));
        } else if (viewType == 0) {
            return new VideoLiveViewHolder3(parent);
        } else {
            CollectionCardViewHolder holder = new CollectionCardViewHolder(parent);
            holder.setAdapter(this);
            return holder;
        }
    }

    public void setListType(int childType) {
        // Does not notify the list. getUserItemViewType and scrollToCurrent read the new value on
        // their next call.
        this.mode = childType;
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}

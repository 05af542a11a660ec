/*
 * Lists the cards of a collection around the card the presenter treats as playing, drawn as
 * horizontal or vertical rows according to orientation. The presenter set through setPresenter
 * supplies that card and receives load-more requests. Scroll stops reported by ScrollListener
 * drive getMoreInfo, which asks for items after or before the loaded range. hasMore, beforeHasMore
 * and the two allow flags gate those requests, and setAllowRequest must reopen the flags after
 * each load. When data arrives within a second of attaching, or when resetList() is called, the
 * list scrolls so the playing card sits one or two rows below the top.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.presentation;

import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class InsightCollectionAdapter extends RefreshDiffRecyclerViewAdapter<Card> implements INewsAdapter {

    public INewsListV2 newsListView;
    /**
     * Whether more items exist after the loaded range; together with allowHasMoreRequest it gates
     * forward loading.
     */
    public boolean hasMore;
    /**
     * Whether more items exist before the loaded range; it gates backward loading.
     */
    public boolean beforeHasMore;
    public InsightCollectionPresenter presenter;
    /**
     * Set to false when a forward request is sent and stays false until setAllowRequest reopens
     * it, so repeated scroll stops do not send a second request.
     */
    public boolean allowHasMoreRequest = true;
    public boolean allowBeforeMoreRequest = true;
    /**
     * Reset on attach; resetList compares against it so only data arriving within 1000 ms of
     * attaching triggers an automatic scroll.
     */
    public long updateDataTime = System.currentTimeMillis();
    /**
     * 0 selects horizontal row holders; any other value selects vertical ones.
     */
    public int orientation;
    public String fromPage;

    @Inject
    public InsightCollectionAdapter() {

    }


    public void removeRow(View pV) {

    }

    /**
     * Positions at or past the data size map to -1, the footer type; every data row maps to 0 or 1
     * depending on orientation alone, not on the card.
     */
    @Override
    public int getUserItemViewType(int position) {
        // positions past the data show the "no more" footer
        if (position >= dataList.size()) {
            return -1;
        }
        Card card = dataList.get(position);
        if (orientation == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        updateDataTime = System.currentTimeMillis();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }


    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            return new NoMoreViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(2131559563, parent, false));
        }
        if (viewType == 0) {
            return new InsightCollectionHorizontalViewHolder(parent);
        } else {
            // Only the vertical holder gets a reference back to this adapter.
            InsightCollectionVerticalViewHolder holder = new InsightCollectionVerticalViewHolder(parent);
            holder.setAdapter(this);
            return holder;
        }
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder receives the presenter's current card along with the row's own card.
        if (holder instanceof InsightCollectionHorizontalViewHolder) {
            ((InsightCollectionHorizontalViewHolder) holder).onBind(presenter.getCard(), dataList.get(position));
        } else if (holder instanceof InsightCollectionVerticalViewHolder) {
            ((InsightCollectionVerticalViewHolder) holder).onBind(presenter.getCard(), dataList.get(position));
        }
    }

    /**
     * Scrolls so the playing card ends up pos rows below the top. The work is posted to the UI
     * thread, so it runs after any pending layout of new data.
     */
    public final void scrollToPos(final int pos) {
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                if (dataList == null || dataList.size() <= 0) {
                    return;
                }
                // getPlayingPosition returns 0 when the card is not found, so this docid check
                // stops a scroll to row 0 when the playing card is absent.
                int index = getPlayingPosition(dataList);
                if (!TextUtils.equals(presenter.getCard().docid, dataList.get(index).docid)) {
                    return;
                }
                // Example: playing card at 5 with pos 2 puts row 3 at the top, leaving two rows
                // above the playing card. A playing index smaller than pos leaves the scroll
                // unchanged.
                if (index - pos >= 0) {
                    NewsRecyclerViewV2 newsRecyclerView = (NewsRecyclerViewV2) newsListView;
                    LinearLayoutManager manager = (LinearLayoutManager) newsRecyclerView.getLayoutManager();
                    manager.scrollToPositionWithOffset(index - pos, 0);

                }
            }
        }, 0);

    }

    /**
     * Linear search by docid against the presenter's card. It returns the first match, and returns
     * 0 both for an empty list and when nothing matches.
     */
    public final int getPlayingPosition(List<Card> dataList) {
        int index = 0;
        if (dataList == null || dataList.isEmpty()) {
            return index;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.equals(presenter.getCard().docid, dataList.get(i).docid)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Returns the card after the playing one with its index; if the playing card is the last, the
     * card is null and the index stays put. Example: four cards with the playing card at 3 gives
     * (null, 3); at 1 it gives (card at 2, 2).
     */
    public Pair<Card, Integer> getNextData() {
        int pos = getPlayingPosition(dataList);
        if (pos >= dataList.size() - 1) {
            return new Pair<>(null, pos);
        }
        return new Pair<>(dataList.get(++pos), pos);
    }

    @Override
    public void resetList(List<Card> pData, boolean pNoNotify) {
        updateData(pData, null);
        // Only the first update after attaching scrolls to the playing card; later updates keep
        // the user's scroll position.
        if ((System.currentTimeMillis() - updateDataTime) < 1000) {
            scrollToPlayingView();
        }
    }

    /**
     * Hands the card to the presenter; this adapter's list is not changed here.
     */
    public void resetCard(Card pData) {
        presenter.updateCard(pData, null);
    }

    /**
     * Redraws every row and then scrolls to the playing card, whatever the attach time.
     */
    public void resetList() {
        notifyDataSetChanged();
        scrollToPlayingView();
    }

    public void scrollToPlayingView() {
        // Horizontal layout leaves one row above the playing card, vertical leaves two.
        scrollToPos(orientation == 0 ? 1 : 2);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    /**
     * Wires scroll stops to getMoreInfo; backward records the direction of the last reported
     * scroll.
     */
    @Override
    public void setNewsListView(final INewsListV2 pNewsListView) {
        newsListView = pNewsListView;
        newsListView.addOnScrollListener(new ScrollListener(new ScrollListener.ScrollCallBack() {
            @Override
            public void onScrollCallBack(boolean value) {
                backward = value;
                getMoreInfo((RecyclerView) pNewsListView, backward);
            }
        }));
    }

    /**
     * True when the last reported scroll moved toward later items.
     */
    public boolean backward = false;

    /**
     * Asks the presenter for more items in the scroll direction, and only for a
     * LinearLayoutManager. Visible positions are clamped to 0 because the manager reports -1 when
     * nothing is visible.
     */
    public void getMoreInfo(RecyclerView pRecyclerView, boolean backward) {
        if (pRecyclerView == null || pRecyclerView.getLayoutManager() == null || !(pRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = ((LinearLayoutManager) pRecyclerView.getLayoutManager());
        int first = Math.max(manager.findFirstVisibleItemPosition(), 0);
        int lastVisibleItem = Math.max(manager.findLastVisibleItemPosition(), 0);
        int maxPosition = getItemCount();
        if (backward) {
            // Forward loading fires when the last visible position is the final adapter position
            // (count 10, last visible 9) or the adapter is empty. It sends the data size and the
            // docid at the last visible row.
            if ((maxPosition - lastVisibleItem == 1 || maxPosition < 1)
                    && hasMore && allowHasMoreRequest) {
                allowHasMoreRequest = false;
                presenter.onLoadMore(dataList.size(), getDocId(lastVisibleItem), "increase");
            }
        } else {
            // Backward loading fires when the first row is visible or the adapter is empty, and it
            // sends the docid of row 0.
            if ((maxPosition < 1 || first == 0) && beforeHasMore && allowBeforeMoreRequest) {
                allowBeforeMoreRequest = false;
                presenter.onLoadMore(dataList.size(), getDocId(0), "decrease");
            }
        }

    }

    /**
     * Returns "" for an empty list or a null card, null for an index outside the list, and the
     * card's docid otherwise.
     */
    public final String getDocId(int index) {
        if (dataList == null || dataList.isEmpty()) {
            return "";
        }
        int size = dataList.size();
        if (index < 0 || index >= size) {
            return null;
        }
        Card card = dataList.get(index);
        if (card == null) {
            return "";
        }
        return card.docid;
    }

    @Override
    public Object getNewsItem(int index) {
        // Positions past the data, such as the footer, get a new placeholder Object instead of a
        // card.
        return index >= dataList.size() ? new Object() : dataList.get(index);
    }

    @Override
    public int getNewsCount() {
        return getUserItemCount();
    }

    @Override
    public int getUserItemCount() {
        return dataList.size();
    }


    @Override
    public INewsListV2 getNewsList() {
        return newsListView;
    }

    @Override
    public void newNotifyItemChanged(int pInt) {

    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInVisibleToUser() {

    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public IRefreshPagePresenter getPresenter() {
        return presenter;
    }

    /**
     * The cast throws ClassCastException if any presenter other than InsightCollectionPresenter is
     * passed.
     */
    @Override
    public void setPresenter(IRefreshPagePresenter<Card> pPresenter) {
        presenter = (InsightCollectionPresenter) pPresenter;
    }

    public void setOrientation(int pOrientation) {
        orientation = pOrientation;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    /**
     * Once nothing remains after the range and some data exists, every row is redrawn.
     */
    public void setHasMore(boolean hasBeforeMore, boolean hasMore) {
        this.beforeHasMore = hasBeforeMore;
        this.hasMore = hasMore;
        if (!hasMore && dataList.size() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Reopens or closes each load direction; after a request, the caller must call this to allow
     * the next one.
     */
    public void setAllowRequest(boolean allowBeforeMore, boolean allowMore) {
        allowBeforeMoreRequest = allowBeforeMore;
        allowHasMoreRequest = allowMore;
    }


    public static class NoMoreViewHolder extends RecyclerView.ViewHolder {
        public NoMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Keeps the last dx and dy from onScroll and, when scrolling stops, reports whether that
     * movement went toward later items.
     */
    public static class ScrollListener implements INewsListV2.OnScrollListener {
        public int dxValue, dyValue;
        public final ScrollCallBack callBack;

        public ScrollListener(ScrollCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onScrollStateChanged(INewsListV2 view, int scrollState) {
            // 0: scrolling has stopped
            if (scrollState == 0) {
                // A purely vertical last scroll reports dy > 0 and a purely horizontal one reports
                // dx > 0.
                if (dxValue == 0 && callBack != null) {
                    callBack.onScrollCallBack(dyValue > 0);
                }
                if (dyValue == 0 && callBack != null) {
                    callBack.onScrollCallBack(dxValue > 0);
                }
            }
        }

        @Override
        public void onScroll(INewsListV2 pView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dx, int dy) {
            dxValue = dx;
            dyValue = dy;
        }

        public interface ScrollCallBack {
            void onScrollCallBack(boolean value);
        }
    }
}

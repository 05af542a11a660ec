/*
 * Adapts collection cards for a refreshable list. It picks a row layout from the orientation and
 * the source page, and adds a "no more" footer for the vine page once paging has ended. When the
 * last row attaches, it asks the presenter for more. It finds the playing card by docid, which it
 * uses to scroll to that card and to give the next one. The cards live in the base class's
 * dataList, and the presenter supplies both the playing card and paging. The presenter, list view,
 * orientation, source page and hasMore must be set before use.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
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
public class NewsCollectionAdapter extends RefreshDiffRecyclerViewAdapter<Card> implements INewsAdapter {
    public INewsListV2 newsListView;
    public NewsCollectionPresenter presenter;
    /**
     * 0 selects horizontal rows; any other value selects one of the vertical layouts.
     */
    public int orientation;
    /**
     * Reset when the adapter attaches to a RecyclerView; resetList scrolls automatically only
     * within one second of that.
     */
    public long updateDataTime = System.currentTimeMillis();
    public boolean hasMore;
    /**
     * The value "vine" changes the row layout, adds the footer and sets the scroll offset.
     */
    public String fromPage;

    @Inject
    public NewsCollectionAdapter() {

    }

    @Override
    public int getUserItemViewType(int position) {
        // Only the footer position lies past the data, and it exists only when getUserItemCount
        // adds it. Example: vine with 5 cards and no more pages gives a count of 6, and position 5
        // returns -1.
        if (position >= dataList.size()) {
            return -1;
        }
        Card card = dataList.get(position);
        // Type 0 gives a horizontal row. For vertical lists, vine gives type 2 (left-image row)
        // and other pages give type 1.
        if (orientation == 0) {
            return 0;
        } else {
            if (isFromVine()) {
                return 2;
            } else {
                return 1;
            }
        }

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        updateDataTime = System.currentTimeMillis();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // When the last row attaches, paging asks for more with the current size as the offset.
        // Example: with 10 cards, the holder at position 9 gives 10 - 9 == 1, so onLoadMore(10) is
        // called.
        if (!dataList.isEmpty() && hasMore) {
            int position = holder.getAdapterPosition();
            int count = getItemCount();
            if ((count - position) == 1 || count < 1) {
                presenter.onLoadMore(dataList.size());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup viewGroup, int viewType) {
        // Type -1 builds the footer. Type 1, and any type not handled above, builds the plain
        // vertical row.
        if (viewType == -1) {
            return new NoMoreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.collection_no_more_layout, viewGroup, false));
        } else if (viewType == 0) {
            return new HorizontalVideoCollectionViewHolder(viewGroup);
        } else if (viewType == 2) {
            return new VerticalVideoCollectionLeftImageViewHolder(viewGroup);
        } else {
            return new VerticalVideoCollectionViewHolder(viewGroup);
        }
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer holder matches no branch, so nothing is bound to it; only the left-image row
        // also gets the whole list.
        if (viewHolder instanceof HorizontalVideoCollectionViewHolder) {
            ((HorizontalVideoCollectionViewHolder) viewHolder).onBind(presenter.getCard(), dataList.get(position));
        } else if (viewHolder instanceof VerticalVideoCollectionViewHolder) {
            ((VerticalVideoCollectionViewHolder) viewHolder).onBind(presenter.getCard(), dataList.get(position));
        } else if (viewHolder instanceof VerticalVideoCollectionLeftImageViewHolder) {
            ((VerticalVideoCollectionLeftImageViewHolder) viewHolder).onBind(presenter.getCard(), dataList.get(position), dataList);
        }
    }

    /**
     * Scrolls so the playing row sits pos rows below the top. Example: playing index 7 and pos 2
     * put row 5 at the top with offset 0. This needs newsListView to be a NewsRecyclerViewV2 with
     * a LinearLayoutManager.
     */
    public final void scrollToPos(final int pos) {
        // Posting to the UI thread makes the scroll run after the current call returns, when the
        // new data may already be laid out.
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                if (dataList == null || dataList.size() <= 0) {
                    return;
                }
                int newPosition = getPlayingPosition(dataList);
                // getPlayingPosition returns 0 when nothing matches, so the docid is checked again
                // to skip scrolling when no row is playing.
                if (!TextUtils.equals(presenter.getCard().docid, dataList.get(newPosition).docid)) {
                    return;
                }
                // A negative target means the playing row is within the first pos rows, so no
                // scroll is done.
                if (newPosition - pos < 0) {
                    return;
                }
                ((LinearLayoutManager) ((NewsRecyclerViewV2) newsListView).getLayoutManager())
                        .scrollToPositionWithOffset(newPosition - pos, 0);
            }
        }, 0);
    }

    /**
     * Returns the first index whose docid matches the playing card. It returns 0 for a null list,
     * an empty list or no match, so callers can tell a miss from index 0 only by comparing docids
     * again.
     */
    public final int getPlayingPosition(List<Card> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(presenter.getCard().docid, list.get(i).docid)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 获取下一条数据
     *
     * @return pair first: card, second index
     */
    public Pair<Card, Integer> getNextData() {
        // With 3 cards, playing index 2 gives (null, 2) and playing index 0 gives (card 1, 1). An
        // empty list gives (null, 0), because 0 >= -1.
        int playingPosition = getPlayingPosition(dataList);
        if (playingPosition >= dataList.size() - 1) {
            return new Pair<>(null, playingPosition);
        } else {
            return new Pair<>(dataList.get(playingPosition + 1), playingPosition + 1);
        }
    }

    @Override
    public void resetList(List<Card> list, boolean diff) {
        // The diff flag is not used. Within one second of attaching, the vine list scrolls to the
        // playing row, so only a load right after attaching moves the list.
        updateData(list, null);
        if (isFromVine() && System.currentTimeMillis() - updateDataTime < 1000L) {
            scrollToPlayingView();
        }
    }

    /**
     * Rebinds every row so the playing marker moves, then scrolls to it.
     */
    public void resetList() {
        notifyDataSetChanged();
        scrollToPlayingView();
    }

    public void scrollToPlayingView() {
        // The offset is 1 for horizontal or vine lists and 2 for other vertical lists.
        scrollToPos(orientation == 0 || isFromVine() ? 1 : 2);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {
        this.presenter = (NewsCollectionPresenter) presenter;
    }

    @Override
    public void setNewsListView(INewsListV2 newsListView) {
        this.newsListView = newsListView;
    }

    @Override
    public Object getNewsItem(int position) {
        // A new Object is returned for positions past the data, such as the footer.
        if (position >= dataList.size()) {
            return new Object();
        }
        return dataList.get(position);
    }

    @Override
    public int getNewsCount() {
        return getUserItemCount();
    }

    @Override
    public int getUserItemCount() {
        // Vine lists with no more pages and at least one card get one extra row for the footer.
        // Example: 4 cards give 5 rows.
        return isFromVine() && !hasMore && dataList.size() > 0 ? dataList.size() + 1 : dataList.size();
    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public void newNotifyItemChanged(int position) {

    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInVisibleToUser() {

    }

    @Override
    public INewsListV2 getNewsList() {
        return newsListView;
    }

    @Override
    public void removeRow(View view) {

    }

    @Override
    public IRefreshPagePresenter getPresenter() {
        return presenter;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public final boolean isFromVine() {
        return TextUtils.equals(fromPage, "vine");
    }

    /**
     * The footer row shown when no more pages exist; it binds no data.
     */
    public static class NoMoreViewHolder extends RecyclerView.ViewHolder {
        public NoMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Only the change that brings the footer in triggers a full refresh here.
        if (isFromVine() && !hasMore && dataList.size() > 0) {
            notifyDataSetChanged();
        }
    }
}

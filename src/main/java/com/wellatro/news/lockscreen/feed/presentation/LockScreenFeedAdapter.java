/*
 * Drives the lock-screen card strip. News cards get a LockScreenNewsViewHolder and any other item
 * gets a placeholder holder. Attach and detach callbacks are forwarded to the news holders.
 * Attaching also hides the first card's mask once, and asks the presenter for the next page when
 * the last item attaches. The list view's snap listener calls setSnapView so that the mask is
 * hidden on the centred card and shown on its neighbours.
 */
package com.wellatro.news.lockscreen.feed.presentation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * description: 锁屏页的信息流Adapter
 */
@RefreshScope
public class LockScreenFeedAdapter extends RefreshDiffRecyclerViewAdapter<Card> implements INewsAdapter {

    /**
     * View type for News cards; every other item reports -1 and falls through to the placeholder
     * layout.
     */
    private static final int TYPE_NORMAL_VIEW = 0;

    /**
     * Load-more fires when getItemCount() minus the attached position equals this value. With 10
     * items, attaching position 9 gives 10 - 9 = 1 and triggers it.
     */
    private static final int COUNT_TO_LOAD_MORE = 1;

    private INewsListV2 newsListView;
    private IRefreshPagePresenter<Card> presenter;

    /**
     * One-shot flag, so the position-0 mask is hidden only on the first qualifying attach for this
     * adapter instance.
     */
    private boolean hideNewsMask = false;

    @Inject
    public LockScreenFeedAdapter() {
    }

    @Override
    public int getUserItemViewType(int position) {
        if (dataList.get(position) instanceof News) {
            return TYPE_NORMAL_VIEW;
        }
        return -1;
    }

    /**
     * Any of the three views may be null, for example at either end of the strip, or may lack the
     * mask view; both cases are skipped.
     */
    public void setSnapView(View snapView, View left, View right) {
        if (left != null) {
            if (left.findViewById(R.id.wemedia_item_cover_mask) != null) {
                left.findViewById(R.id.wemedia_item_cover_mask).setVisibility(View.VISIBLE);
            }
        }
        if (snapView != null) {
            if (snapView.findViewById(R.id.wemedia_item_cover_mask) != null) {
                snapView.findViewById(R.id.wemedia_item_cover_mask).setVisibility(View.GONE);
            }
        }
        if (right != null) {
            if (right.findViewById(R.id.wemedia_item_cover_mask) != null) {
                right.findViewById(R.id.wemedia_item_cover_mask).setVisibility(View.VISIBLE);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL_VIEW) {
            return new LockScreenNewsViewHolder(parent);
        }
        // Non-News items still need a holder, so they get the placeholder layout.
        return new FakeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_placeholder, parent, false));
    }

    @Override
    public void onBindUserViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders receive no data.
        if (holder instanceof LockScreenNewsViewHolder) {
            ((LockScreenNewsViewHolder) holder).onBindViewHolder(dataList.get(position));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof LockScreenNewsViewHolder) {
            ((LockScreenNewsViewHolder) holder).onAttach();
        }
        // The mask step and the load-more step below run only when the list is non-empty and the
        // last data index reports TYPE_NORMAL_VIEW. A trailing non-News item disables both.
        if (!dataList.isEmpty() && getItemViewType(dataList.size() - 1) == TYPE_NORMAL_VIEW) {
            int position = holder.getAdapterPosition();
            // Only a news holder at position 0 qualifies; once the flag is set, later attaches of
            // that card leave its mask alone.
            if (position == 0 && !hideNewsMask && holder instanceof LockScreenNewsViewHolder) {
                hideNewsMask = true;
                ((LockScreenNewsViewHolder) holder).hideMask();
            }
            int lastPosition = getItemCount();
            // load more once the last item becomes visible
            if (lastPosition - position == COUNT_TO_LOAD_MORE || lastPosition < 1) {
                // Paging needs a presenter that implements OnReadyToFetchDataListener. If
                // setPresenter was never called, presenter is null and nothing is requested.
                if (presenter instanceof RefreshPresenter.OnReadyToFetchDataListener) {
                    ((RefreshPresenter.OnReadyToFetchDataListener) presenter).onLoadMore();
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof LockScreenNewsViewHolder) {
            ((LockScreenNewsViewHolder) holder).onDetach();
        }
    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setNewsListView(INewsListV2 newsListView) {
        this.newsListView = newsListView;
    }

    @Override
    public Object getNewsItem(int position) {
        // Reads dataList directly, so an out-of-range position throws IndexOutOfBoundsException.
        return dataList.get(position);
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
    public IRefreshPagePresenter getPresenter() {
        return presenter;
    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public void resetList(List<Card> dataList, boolean isWemedia) {
        // isWemedia is ignored; the new list goes straight to the base class's updateData.
        updateData(dataList, null);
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

    @Override
    public void newNotifyItemChanged(int position) {
    }
}

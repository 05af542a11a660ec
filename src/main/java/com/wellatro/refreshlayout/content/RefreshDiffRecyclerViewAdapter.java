/*
 * Wraps a user item list with an optional header row at position 0 and an optional footer row at
 * the end. Adapter positions become list indexes by subtracting one when a header is present.
 * Subclasses supply item view holders, binding, view types and ids, while header and footer views
 * come from IRefreshHeader and IRefreshFooter and are made to span the full width: by
 * SpanSizeLookupWrapper on grid layouts and by full-span params on staggered grids. Hiding a
 * header or footer parks it in a tmp field so that showing can restore it. updateData replaces
 * dataList and notifies either through a DiffUtil result shifted past the header or with a full
 * refresh.
 */
package com.wellatro.refreshlayout.content;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellatro.refreshlayout.footer.IRefreshFooter;
import com.wellatro.refreshlayout.header.IRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public abstract class RefreshDiffRecyclerViewAdapter<Item> extends RecyclerView.Adapter {

    /**
     * getUserItemViewType must return other values, because onCreateViewHolder would treat a
     * matching user type as a header or footer row and call createView on that view.
     */
    public static final int TYPE_FOOTER = -999;
    public static final int TYPE_HEADER = -998;

    /**
     * Holds the last manager that was handled, so the span lookup is installed once per manager;
     * onBindViewHolder also checks it for the staggered grid case.
     */
    private RecyclerView.LayoutManager layoutManager;

    private Object footer = new Object();

    /**
     * Backs every item row; getUserItemCount reads its size and updateData replaces its contents
     * in place.
     */
    public final List<Item> dataList = new ArrayList<>();

    private IRefreshHeader refreshHeader;
    /**
     * Holds the header saved by the latest hideHeaderView; it is never cleared, so repeated hide
     * and show pairs keep restoring the same header.
     */
    private IRefreshHeader tmpRefreshHeader;

    private IRefreshFooter refreshFooter;
    private IRefreshFooter tmpRefreshFooter;

    /**
     * show footer view
     */
    public void showFooterView() {
        // If hideFooterView ran while no footer was shown, null was saved, and this call then
        // leaves the footer hidden.
        setFooterView(tmpRefreshFooter);
    }

    /**
     * hide footer view
     */
    public void hideFooterView() {
        // The footer must be saved before removeFooterView clears refreshFooter.
        tmpRefreshFooter = refreshFooter;
        removeFooterView();
    }

    /**
     * add footer view
     */
    public void setFooterView(IRefreshFooter footerView) {
        // The identity check skips a full refresh when the same footer is set again; a change
        // alters the row count, so every position is invalidated.
        if(refreshFooter != footerView) {
            this.refreshFooter = footerView;
            notifyDataSetChanged();
        }
    }

    /**
     * remove footer view
     */
    public void removeFooterView() {
        if(refreshFooter != null) {
            refreshFooter = null;
            notifyDataSetChanged();
        }
    }

    /**
     * show header view
     */
    public void showHeaderView() {
        setHeaderView(tmpRefreshHeader);
    }

    /**
     * hide header view
     */
    public void hideHeaderView() {
        tmpRefreshHeader = refreshHeader;
        removeHeaderView();
    }

    /**
     * set header view
     */
    public void setHeaderView(IRefreshHeader headerView) {
        if(refreshHeader != headerView) {
            this.refreshHeader = headerView;
            notifyDataSetChanged();
        }
    }

    /**
     * remove header view
     */
    public void removeHeaderView() {
        if(refreshHeader != null) {
            refreshHeader = null;
            notifyDataSetChanged();
        }
    }

    /**
     * Only grid layouts need a lookup; the wrapper keeps the manager's previous lookup for item
     * rows.
     */
    private void setGridHeaderFooter(RecyclerView.LayoutManager manager) {
        if(manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager)manager;
            gridLayoutManager.setSpanSizeLookup(new SpanSizeLookupWrapper(this, gridLayoutManager));
        }
    }

    private boolean hasFooter() {
        return refreshFooter != null;
    }

    private boolean hasHeader() {
        return refreshHeader != null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        initLayoutManager(recyclerView);
    }

    public void onLayoutManagerSet(RecyclerView recyclerView) {
        initLayoutManager(recyclerView);
    }

    /**
     * Runs on attach and again from RefreshWithFooterRecyclerView.setLayoutManager, so a manager
     * set after the adapter still gets the wrapper; the inequality check stops the same manager
     * from being wrapped twice.
     */
    private void initLayoutManager(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if(layoutManager != null && this.layoutManager != layoutManager) {
            this.layoutManager = layoutManager;
            setGridHeaderFooter(this.layoutManager);
        }
    }

    @Override
    public final int getItemCount() {
        // Example: 5 items with a header and a footer give 7 rows, with the header at 0, items at
        // 1 to 5 and the footer at 6.
        return getUserItemCount() + (hasFooter() ? 1 : 0) + (hasHeader() ? 1 : 0);
    }

    public int getUserItemCount() {
        return dataList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The footer is checked first, so with only a footer and an empty list, position 0 is the
        // footer.
        if(hasFooter() && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        if(hasHeader() && position == 0) {
            return TYPE_HEADER;
        }
        // Example: with a header, position 3 maps to list index 2.
        return getUserItemViewType(hasHeader() ? position - 1 : position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        if (viewType == TYPE_FOOTER) {
            v = refreshFooter.createView(parent);
        } else if(viewType == TYPE_HEADER) {
            v = refreshHeader.createView(parent);
        }

        // Header and footer get StaggeredGridLayoutManager params marked full span, keeping the
        // view's own width and height when it has params and otherwise using match parent by wrap
        // content. These params extend RecyclerView.LayoutParams, so linear and grid managers
        // accept them too.
        if(v != null) {
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            StaggeredGridLayoutManager.LayoutParams layoutParams2 = null;
            if(layoutParams != null) {
                layoutParams2 = new StaggeredGridLayoutManager.LayoutParams(layoutParams.width, layoutParams.height);
            } else {
                layoutParams2 = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                        StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
            }
            layoutParams2.setFullSpan(true);
            v.setLayoutParams(layoutParams2);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves the extra
            // rows.
            return new RecyclerView.ViewHolder(v) {};
        }
        return onCreateUserViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For staggered grids, extra rows re-assert full span on each bind; the cast relies on the
        // params set in onCreateViewHolder.
        if(getItemViewType(position) != TYPE_FOOTER && getItemViewType(position) != TYPE_HEADER) {
            onBindUserViewHolder(holder, hasHeader() ? position - 1 : position);
        } else if(layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        }
    }

    @Override
    public final long getItemId(int position) {
        // Header and footer report -1, the same value getUserItemId returns by default.
        if(hasFooter() && position == getItemCount() - 1) {
            return -1;
        }
        if(hasHeader() && position == 0) {
            return -1;
        }
        return getUserItemId(hasHeader() ? position - 1 : position);
    }

    public long getUserItemId(int position) {
        return -1;
    }

    public int getUserItemViewType(int position) {
        return 0;
    }

    /**
     * The viewType received here is whatever getUserItemViewType returned.
     */
    public abstract @NonNull RecyclerView.ViewHolder onCreateUserViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * The position received is a dataList index, with the header offset already removed.
     */
    public abstract void onBindUserViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    /**
     * The diff is computed before dataList is replaced, so the callback can still read the old
     * list. Updates are dispatched only after the new items are in place, so counts match when
     * notified, shifted past the header. data must not be null.
     */
    public final void updateData(final List<Item> data, final DiffUtil.Callback callback) {
        // The callback has to compare the current dataList with data. Example: with a header, a
        // diff insert of 2 items at 0 becomes notifyItemRangeInserted(1, 2).
        if(callback != null) {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
            dataList.clear();
            dataList.addAll(data);
            final int offset = hasHeader() ? 1 : 0;
            result.dispatchUpdatesTo(new ListUpdateCallback() {
                @Override
                public void onInserted(int position, int count) {
                    notifyItemRangeInserted(position + offset, count);
                }

                @Override
                public void onRemoved(int position, int count) {
                    notifyItemRangeRemoved(position + offset, count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    notifyItemMoved(fromPosition + offset, toPosition + offset);
                }

                @Override
                public void onChanged(int position, int count, Object payload) {
                    notifyItemRangeChanged(position + offset, count, payload);
                }
            });
        } else {
            // Without a callback there is no diff, so every row is refreshed without item
            // animations.
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Gives header and footer rows the whole span count and passes other positions to the lookup
     * the manager had when it was wrapped; that lookup receives adapter positions, header
     * included.
     */
    public static class SpanSizeLookupWrapper extends GridLayoutManager.SpanSizeLookup {

        public RefreshDiffRecyclerViewAdapter adapter;
        public GridLayoutManager gridLayoutManager;
        public GridLayoutManager.SpanSizeLookup spanSizeLookup;

        private SpanSizeLookupWrapper(RefreshDiffRecyclerViewAdapter adapter, GridLayoutManager gridLayoutManager) {
            this.adapter = adapter;
            this.gridLayoutManager = gridLayoutManager;
            this.spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        }

        @Override
        public int getSpanSize(int position) {
            // Example: with span count 3, a header at position 0 gets span 3.
            if((position == 0 && adapter.hasHeader()) || (position == adapter.getItemCount() - 1 && adapter.hasFooter())) {
                return gridLayoutManager.getSpanCount();
            } else {
                // With no previous lookup, each item takes one column.
                if(spanSizeLookup == null) {
                    return 1;
                } else {
                    return spanSizeLookup.getSpanSize(position);
                }
            }
        }
    }
}

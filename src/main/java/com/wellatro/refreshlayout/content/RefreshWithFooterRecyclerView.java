/*
 * RecyclerView that forwards header and footer calls to a RefreshDiffRecyclerViewAdapter. A header
 * or footer set before such an adapter is attached is kept in a field, handed over in setAdapter,
 * and then cleared. Once the adapter is attached, calls go straight to it; remove, show and hide
 * do nothing without one. setLayoutManager notifies the adapter so it can install its grid span
 * lookup for the new manager.
 */
package com.wellatro.refreshlayout.content;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.refreshlayout.footer.IRefreshFooter;
import com.wellatro.refreshlayout.header.IRefreshHeader;

public class RefreshWithFooterRecyclerView extends RecyclerView {

    /**
     * Pending views are non-null only while waiting for a RefreshDiffRecyclerViewAdapter and are
     * set to null once delivered.
     */
    private IRefreshFooter refreshFooter;
    private IRefreshHeader refreshHeader;

    public RefreshWithFooterRecyclerView(Context context) {
        super(context);
    }

    public RefreshWithFooterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshWithFooterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // super runs first so that getAdapter in the casts below returns the new adapter.
        super.setAdapter(adapter);
        if(adapter instanceof RefreshDiffRecyclerViewAdapter) {
            if (refreshFooter != null) {
                ((RefreshDiffRecyclerViewAdapter)getAdapter()).setFooterView(refreshFooter);
                refreshFooter = null;
            }
            if (refreshHeader != null) {
                ((RefreshDiffRecyclerViewAdapter)getAdapter()).setHeaderView(refreshHeader);
                refreshHeader = null;
            }
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // super runs first so that the adapter reads the new manager through getLayoutManager;
        // onAttachedToRecyclerView fires only when an adapter is set, not when the manager
        // changes.
        super.setLayoutManager(layout);
        Adapter adapter = getAdapter();
        if(adapter instanceof RefreshDiffRecyclerViewAdapter) {
            ((RefreshDiffRecyclerViewAdapter)adapter).onLayoutManagerSet(RefreshWithFooterRecyclerView.this);
        }
    }

    public void setHeaderView(IRefreshHeader header) {
        // Stored before the check, so that without a matching adapter setAdapter delivers it
        // later.
        this.refreshHeader = header;
        if(getAdapter() instanceof RefreshDiffRecyclerViewAdapter) {
            ((RefreshDiffRecyclerViewAdapter)getAdapter()).setHeaderView(refreshHeader);
            refreshHeader = null;
        }
    }

    public void removeHeaderView() {
        if(getAdapter() instanceof RefreshDiffRecyclerViewAdapter) {
            ((RefreshDiffRecyclerViewAdapter)getAdapter()).removeHeaderView();
        }
    }

    public void showHeaderView() {
        if(getAdapter() instanceof RefreshDiffRecyclerViewAdapter) {
            ((RefreshDiffRecyclerViewAdapter)getAdapter()).showHeaderView();
        }
    }

    public void hideHeaderView() {
        if(getAdapter() instanceof RefreshDiffRecyclerViewAdapter) {
            ((RefreshDiffRecyclerViewAdapter)getAdapter()).hideHeaderView();
        }
    }

    public void setFooterView(IRefreshFooter footer) {
        // Same hand-over as setHeaderView: delivered now when possible, otherwise kept for
        // setAdapter.
        this.refreshFooter = footer;
        if(getAdapter() instanceof RefreshDiffRecyclerViewAdapter) {
            ((RefreshDiffRecyclerViewAdapter)getAdapter()).setFooterView(refreshFooter);
            refreshFooter = null;
        }
    }

    public void removeFooterView() {
        if(getAdapter() instanceof RefreshDiffRecyclerViewAdapter) {
            ((RefreshDiffRecyclerViewAdapter)getAdapter()).removeFooterView();
        }
    }

    public void showFooterView() {
        if(getAdapter() instanceof RefreshDiffRecyclerViewAdapter) {
            ((RefreshDiffRecyclerViewAdapter)getAdapter()).showFooterView();
        }
    }

    public void hideFooterView() {
        if(getAdapter() instanceof RefreshDiffRecyclerViewAdapter) {
            ((RefreshDiffRecyclerViewAdapter)getAdapter()).hideFooterView();
        }
    }
}

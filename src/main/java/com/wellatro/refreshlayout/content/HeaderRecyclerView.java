/*
 * A RecyclerView that wraps the adapter it is given in HeaderFooterAdapter so header and footer
 * views can be added. A header or footer set before any adapter exists is kept in a field and
 * attached when setAdapter runs. Once an adapter exists, the view is attached at once and the
 * field is cleared.
 */
package com.wellatro.refreshlayout.content;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import unnamed.HeaderFooterAdapter;

public class HeaderRecyclerView extends RecyclerView {

    private View headerView;
    private View footerView;

    public HeaderRecyclerView(Context context) {
        super(context);
    }

    public HeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Wraps unconditionally, so any pending header or footer is added to this new wrapper.
        super.setAdapter(new HeaderFooterAdapter(adapter));

        if (headerView != null) {
            ((HeaderFooterAdapter) getAdapter()).addHeaderView(headerView);
            headerView = null;
        }

        if (footerView != null) {
            ((HeaderFooterAdapter) getAdapter()).addFooterView(footerView);
            footerView = null;
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);

        // The wrapper is linked to this view only if an adapter is already set at this point.
        Adapter adapter = getAdapter();
        if (adapter instanceof HeaderFooterAdapter) {
            ((HeaderFooterAdapter)adapter).setRecyclerView(this);
        }
    }

    public void setHeaderView(View view) {
        // Only one view is held while pending, so a second call before an adapter exists replaces
        // the first.
        headerView = view;
        wrapAdapter();

        if (getAdapter() instanceof HeaderFooterAdapter) {
            ((HeaderFooterAdapter) getAdapter()).addHeaderView(view);
            headerView = null;
        }
    }

    public void setFooterView(View view) {
        footerView = view;
        wrapAdapter();

        if (getAdapter() instanceof HeaderFooterAdapter) {
            ((HeaderFooterAdapter) getAdapter()).addFooterView(view);
            footerView = null;
        }
    }

    public void refreshHeaders() {
        if (getAdapter() instanceof HeaderFooterAdapter) {
            ((HeaderFooterAdapter)getAdapter()).refresh();
        }
    }

    private void wrapAdapter() {
        Adapter adapter = getAdapter();
        if (adapter == null || adapter instanceof HeaderFooterAdapter) {
            return;
        }

        // Calls super to skip the overridden setAdapter. That override would wrap a second time
        // and add the still-pending view, which the caller then adds again.
        super.setAdapter(new HeaderFooterAdapter(adapter));
    }

}

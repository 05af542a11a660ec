/*
 * Sets up the recycler view for the vertical navigation page with a vertical LinearLayoutManager
 * and the injected VerticalNavigationAdapter. Injection first runs the single-Context constructor
 * and then setRefreshAdapter, so the layout manager is in place before the adapter is attached.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.presentation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

/**
 * Refresh recycler view for navigation page.
 */
@RefreshScope
public class VerticalNavigationRefreshListView extends RefreshRecyclerView {

    /**
     * Constructor used for injection; it passes the context on and installs a vertical layout
     * manager.
     */
    @Inject
    public VerticalNavigationRefreshListView(Context context) {
        super(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // With recycling on detach, the layout manager returns its child views to the recycled
        // view pool when the RecyclerView is detached from its window.
        layoutManager.setRecycleChildrenOnDetach(true);
        setLayoutManager(layoutManager);
    }

    public VerticalNavigationRefreshListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalNavigationRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        setLayoutManager(layoutManager);
    }

    /**
     * Marked for method injection, so the injector passes in the adapter right after construction.
     */
    @Inject
    public void setRefreshAdapter(VerticalNavigationAdapter adapter) {
        setAdapter(adapter);
    }
}

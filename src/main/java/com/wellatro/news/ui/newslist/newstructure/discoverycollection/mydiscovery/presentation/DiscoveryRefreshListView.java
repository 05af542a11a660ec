/*
 * A vertical list view for the my-discovery page that sets up its own linear layout and receives
 * its adapter by setter injection after construction. The injected one-argument constructor chains
 * down to the three-argument one, so every construction path installs the layout manager.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

@RefreshScope
public class DiscoveryRefreshListView extends RefreshRecyclerView {

    @Inject
    public DiscoveryRefreshListView(Context context) {
        this(context, null);
    }

    public DiscoveryRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoveryRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinearLayoutManager with no orientation argument lays items out vertically.
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Inject
    public void setRefreshAdapter(MyDiscoveryViewAdapter adapter) {
        setAdapter(adapter);
    }
}

/*
 * Recycler list for comic favorites that is given a linear layout manager when it is built and its
 * adapter through an injected setter. Every constructor funnels into the three-argument one, so
 * the layout manager is set however the view is created.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;

import javax.inject.Inject;

@RefreshScope
public class ComicFavoriteRefreshListView extends RefreshRecyclerView implements IRefreshList {

    /**
     * Injection entry point, delegating with null attributes and then a default style of 0.
     */
    @Inject
    public ComicFavoriteRefreshListView(Context context) {
        this(context, null);
    }

    public ComicFavoriteRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComicFavoriteRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Placed in the shared constructor so that both injected and inflated views get a layout
        // manager before any adapter arrives.
        setLayoutManager(new CrashCatcherLinearLayoutManager(getContext()));
    }

    /**
     * Runs after construction, so the adapter is attached to a view whose layout manager is
     * already in place.
     */
    @Inject
    public void setRefreshAdapter(ComicFavoriteAdapter adapter) {
        setAdapter(adapter);
    }
}

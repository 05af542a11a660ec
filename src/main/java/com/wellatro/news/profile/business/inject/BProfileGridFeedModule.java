/*
 * Sets up a three-column grid layout for the profile feed: a GridLayoutManager, a
 * VideoGridItemDecoration sized from the same column count, and no item animator.
 */
package com.wellatro.news.profile.business.inject;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.profile.viewholder.VideoGridItemDecoration;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class BProfileGridFeedModule {
    /**
     * Passed twice to VideoGridItemDecoration; that class defines what the unit and the two
     * spacing arguments mean.
     */
    private static final int GRID_SPACE = 3;
    /**
     * Used by both the layout manager and the decoration, so changing it changes the two together.
     */
    private static final int GRID_SPAN_COUNT = 3;

    @RefreshScope
    @Provides
    public static RecyclerView.LayoutManager provideLayoutManager(Context context) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, GRID_SPAN_COUNT);
        // Lets the RecyclerView's child views be recycled when it is detached from its window.
        layoutManager.setRecycleChildrenOnDetach(true);
        return layoutManager;
    }

    @RefreshScope
    @Provides
    @Nullable
    public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
        return new VideoGridItemDecoration(GRID_SPAN_COUNT, GRID_SPACE, GRID_SPACE);
    }

    @RefreshScope
    @Provides
    @Nullable
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        // Returns null, so the grid runs without an item animator; the @Nullable marking lets
        // injection accept this.
        return null;
    }
}

/*
 * Declares the list-view parts of the talk feed screen: no item animator, a spacing decoration
 * sized from a dimension resource, and a vertical staggered grid of SPAN_COUNT columns. All three
 * providers are static and @RefreshScope, so the module needs no instance.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.inject;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellatro.news.ui.newslist.cardWidgets.StaggerGridSqureSpaceItemDecoration;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public abstract class TalkFeedNewsListDeclarations {

    @Nullable
    @RefreshScope
    @Provides
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        // The @Nullable binding allows null here, so consumers of this binding must handle a
        // missing animator.
        return null;
    }

    @Nullable
    @RefreshScope
    @Provides
    public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
        // getDimension returns the spacing in pixels as a float, and the int cast truncates it, so
        // 10.7 becomes 10.
        Resources resources = context.getResources();
        // dimension resource for the spacing between grid items
        return new StaggerGridSqureSpaceItemDecoration((int) resources.getDimension(2131165712));
    }

    @RefreshScope
    @Provides
    public static RecyclerView.LayoutManager provideLayoutManager(Context context) {
        // Items fill SPAN_COUNT (3) columns and the grid scrolls vertically.
        return new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
    }

    private static final int SPAN_COUNT = 3;
}

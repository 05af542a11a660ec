/*
 * Dagger module with the same layout manager and item animator setup as NewsListDeclarations. Its
 * item decoration binding, however, always supplies null, so lists built from this module get no
 * item decoration.
 */
package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.CardItemAnimator;
import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

/**
 * 不用声明ItemDecoration
 */
@Module
public abstract class NewsListUnDeclarations {
    @RefreshScope
    @Provides
    public static RecyclerView.LayoutManager provideLayoutManager(Context context) {
        LinearLayoutManager layoutManager = new CrashCatcherLinearLayoutManager(context);
        // As in NewsListDeclarations, children are recycled into the view pool when the
        // RecyclerView is detached from its window.
        layoutManager.setRecycleChildrenOnDetach(true);
        return layoutManager;
    }

    @RefreshScope
    @Provides
    @Nullable
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        SimpleItemAnimator itemAnimator = new CardItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        return itemAnimator;
    }

    @RefreshScope
    @Provides
    @Nullable
    public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
        // Returning null is permitted only because this binding is @Nullable. Anything that
        // injects it must handle a missing decoration.
        return null;
    }
}

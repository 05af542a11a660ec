/*
 * Supplies the daily channel list's view parts to Dagger. The news list and adapter interfaces are
 * bound to their concrete classes. A layout manager, an item decoration and an item animator are
 * each built once per refresh scope. Each provider takes at most a Context and returns a newly
 * configured object.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.CardItemAnimator;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Dagger Module for "Daily" channel list.
 */
@Module
public abstract class DailyListDeclarations {

    @Binds
    public abstract INewsListV2 bindNewsListView(NewsRecyclerViewV2 newsRecyclerView);

    @Binds
    public abstract INewsAdapter bindNewsAdapter(NewRecyclerViewAdapter newsAdapter);

    @RefreshScope
    @Provides
    public static RecyclerView.LayoutManager provideLayoutManager(Context context) {
        // setRecycleChildrenOnDetach(true) makes the layout manager hand its child views to the
        // RecyclerView's recycled view pool when the list detaches from the window, so those views
        // can be reused.
        LinearLayoutManager mLayoutManager = new CrashCatcherLinearLayoutManager(context);
        mLayoutManager.setRecycleChildrenOnDetach(true);
        return mLayoutManager;
    }

    @RefreshScope
    @Provides
    @Nullable
    public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
        // Two drawables are loaded by numeric resource id from the context's resources and passed
        // to DailyPaperItemDecoration.
        return new DailyPaperItemDecoration(getDrawable(context, 2131101392),
                getDrawable(context, 2131099804));
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id);
    }

    @Nullable
    @RefreshScope
    @Provides
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        SimpleItemAnimator cardItemAnimator = new CardItemAnimator();
        // With change animations off, item updates rebind the existing view instead of
        // cross-fading between an old and a new view.
        cardItemAnimator.setSupportsChangeAnimations(false);
        return cardItemAnimator;
    }
}

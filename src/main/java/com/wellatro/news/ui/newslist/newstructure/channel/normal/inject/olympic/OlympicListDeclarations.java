/*
 * Declares this channel's list setup: a vertical linear layout manager that recycles its children
 * on detach, a card divider decoration built from one drawable resource, and a card item animator
 * with change animations off. It also binds the list view and adapter interfaces. It includes no
 * other modules and binds no presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.CardDividerItemDecoration;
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

@Module
public abstract class OlympicListDeclarations {

    @RefreshScope
    @Provides
    public static RecyclerView.LayoutManager provideLayoutManager(Context context) {
        LinearLayoutManager linearLayoutManager = new CrashCatcherLinearLayoutManager(context);
        // Makes the layout manager hand its child views to the recycled view pool when the
        // RecyclerView is detached from the window.
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        return linearLayoutManager;
    }

    @RefreshScope
    @Provides
    @Nullable
    public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
        // Four separate getDrawable calls on one resource id, so each of the decoration's four
        // slots gets its own Drawable object.
        return new CardDividerItemDecoration(getDrawable(context, 2131099782), getDrawable(context, 2131099782), getDrawable(context, 2131099782), getDrawable(context, 2131099782));
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getResources().getDrawable(resId);
    }

    @Nullable
    @RefreshScope
    @Provides
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        SimpleItemAnimator simpleItemAnimator = new CardItemAnimator();
        // Stops the cross-fade that SimpleItemAnimator runs on item changes, so changed items are
        // rebound in place.
        simpleItemAnimator.setSupportsChangeAnimations(false);
        return simpleItemAnimator;
    }

    @Binds
    public abstract INewsListV2 bindNewsListView(NewsRecyclerViewV2 newsListView);

    @Binds
    public abstract INewsAdapter bindNewsAdapter(NewRecyclerViewAdapter newsRecyclerViewAdapter);

}

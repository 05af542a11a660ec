/*
 * Dagger module that builds the list widgets for the popular channel. The two abstract bindings
 * map the list and adapter interfaces onto concrete classes, and the static providers create a
 * layout manager, a divider decoration and an item animator inside the refresh scope. The
 * decoration and animator providers are marked nullable, so their factories skip the null check
 * that the layout manager's factory applies.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.inject;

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
import com.wellatro.news.ui.newslist.newstructure.common.list.PopularRecyclerView;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class PopularRecyclerViewDeclarations {

    /**
     * Whoever injects INewsListV2 in this scope receives the PopularRecyclerView instance.
     */
    @Binds
    public abstract INewsListV2 bindNewsListView(PopularRecyclerView popularRecyclerView);

    /**
     * Whoever injects INewsAdapter receives the NewRecyclerViewAdapter instance.
     */
    @Binds
    public abstract INewsAdapter bindNewsAdapter(NewRecyclerViewAdapter adapter);

    @RefreshScope
    @Provides
    public static RecyclerView.LayoutManager provideLayoutManager(Context context) {
        LinearLayoutManager layoutManager = new CrashCatcherLinearLayoutManager(context);
        // With this flag the layout manager recycles its child views when the RecyclerView is
        // detached from the window, so they return to the recycled view pool for reuse.
        layoutManager.setRecycleChildrenOnDetach(true);
        return layoutManager;
    }

    @RefreshScope
    @Nullable
    @Provides
    public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
        // Four drawables, loaded by resource id from the given context, are handed to the divider
        // decoration in this fixed order; the order must match its constructor parameters.
        return new CardDividerItemDecoration(
                getDrawable(context, 2131100167),
                getDrawable(context, 2131100170),
                getDrawable(context, 2131100168),
                getDrawable(context, 2131100171)
        );
    }

    public static Drawable getDrawable(Context context, int id) {
        // Resolves the drawable through the context's Resources, so it follows that context's
        // configuration.
        return context.getResources().getDrawable(id);
    }

    @RefreshScope
    @Nullable
    @Provides
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        SimpleItemAnimator itemAnimator = new CardItemAnimator();
        // Turning off change animations makes an item that is notified as changed rebind in place
        // instead of crossfading between the old and new views.
        itemAnimator.setSupportsChangeAnimations(false);
        return itemAnimator;
    }

}

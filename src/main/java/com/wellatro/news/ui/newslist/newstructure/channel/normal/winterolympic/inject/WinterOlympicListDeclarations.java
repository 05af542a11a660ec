/*
 * Dagger module for the winter olympic news list. It binds the list view and adapter interfaces to
 * NewsRecyclerViewV2 and NewRecyclerViewAdapter. It also supplies one layout manager, card divider
 * decoration and item animator per refresh scope. The divider decoration is built from four
 * drawable resources that the Context resolves.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
public abstract class WinterOlympicListDeclarations {
    @Binds
    public abstract INewsListV2 bindNewsListView(NewsRecyclerViewV2 impl);

    @Binds
    public abstract INewsAdapter bindNewsAdapter(NewRecyclerViewAdapter impl);

    @RefreshScope
    @Provides
    public static RecyclerView.LayoutManager provideLayoutManager(Context context) {
        // Layout manager from the project's crash-catching subclass of LinearLayoutManager.
        LinearLayoutManager layoutManager = new CrashCatcherLinearLayoutManager(context);
        // Child views go to the recycled pool when the RecyclerView is detached from the window,
        // so they can be reused later.
        layoutManager.setRecycleChildrenOnDetach(true);
        return layoutManager;
    }

    @RefreshScope
    @Nullable
    @Provides
    public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
        // 窄线, 宽线, 夜间窄线, 夜间宽线
        return new WinterOlympicCardDividerItemDecoration(getDrawable(context, 2131100167),
                getDrawable(context, 2131101427), getDrawable(context, 2131100168),
                getDrawable(context, 2131101428));
    }

    public static Drawable getDrawable(Context context, int resId) {
        // Uses the Resources lookup without a theme, so any theme attributes in the drawable are
        // not resolved against the context's theme.
        return context.getResources().getDrawable(resId);
    }

    @RefreshScope
    @Nullable
    @Provides
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        CardItemAnimator itemAnimator = new CardItemAnimator();
        // With change animations off, an item that changes rebinds in place instead of
        // cross-fading, which also keeps isRunning false in the divider check for those updates.
        itemAnimator.setSupportsChangeAnimations(false);
        return itemAnimator;
    }
}

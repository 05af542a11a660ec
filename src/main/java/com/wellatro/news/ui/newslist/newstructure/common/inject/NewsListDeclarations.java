/*
 * Dagger module of static provider methods that set up a news RecyclerView: a
 * CrashCatcherLinearLayoutManager, a CardDividerItemDecoration built from four drawables, and a
 * CardItemAnimator. Each provider is annotated with RefreshScope. Every call to a provider method
 * builds a new object, and only the decoration binding is allowed to be null.
 */
package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.CardDividerItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.CardItemAnimator;
import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class NewsListDeclarations {
    /**
     * 默认的LayoutManager,不需要特殊要求，用这个就行了
     */
    @RefreshScope
    @Provides
    public static RecyclerView.LayoutManager provideLayoutManager(Context context) {
        LinearLayoutManager layoutManager = new CrashCatcherLinearLayoutManager(context);
        // With this set, the layout manager recycles its children into the view pool when the
        // RecyclerView is detached from its window.
        layoutManager.setRecycleChildrenOnDetach(true);
        return layoutManager;
    }

    @RefreshScope
    @Provides
    @Nullable
    public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
        // Each resource id must resolve to a drawable. Otherwise Resources throws
        // NotFoundException and no decoration is built.
        return new CardDividerItemDecoration(
                getDrawable(context, 2131100161),
                getDrawable(context, 2131100170),
                getDrawable(context, 2131100165),
                getDrawable(context, 2131100171));
    }

    public static Drawable getDrawable(Context context, int resource) {
        return context.getResources().getDrawable(resource);
    }

    @RefreshScope
    @Provides
    @Nullable
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        SimpleItemAnimator itemAnimator = new CardItemAnimator();
        // With change animations off, notifyItemChanged rebinds a row in place instead of
        // cross-fading between the old and new views.
        itemAnimator.setSupportsChangeAnimations(false);
        return itemAnimator;
    }
}

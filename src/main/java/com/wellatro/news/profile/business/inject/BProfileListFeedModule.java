/*
 * Sets up a single-column list layout for the profile feed: a SafeLinearLayoutManager, a
 * CardDividerItemDecoration built from four resource drawables, and a CardItemAnimator. Each is
 * @RefreshScope, so it is made once per component instance.
 */
package com.wellatro.news.profile.business.inject;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SafeLinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.CardDividerItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.CardItemAnimator;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class BProfileListFeedModule {

    @RefreshScope
    @Provides
    public static RecyclerView.LayoutManager provideLayoutManager(Context context) {
        SafeLinearLayoutManager layoutManager = new SafeLinearLayoutManager(context);
        // As in the grid module, lets child views be recycled when the RecyclerView is detached
        // from its window.
        layoutManager.setRecycleChildrenOnDetach(true);
        return layoutManager;
    }

    @RefreshScope
    @Provides
    @Nullable
    public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
        // The four drawables are loaded from fixed resource ids, in this order; the role of each
        // position is set by CardDividerItemDecoration's constructor.
        return new CardDividerItemDecoration(getDrawable(context, 2131100167),
                getDrawable(context, 2131100170),
                getDrawable(context, 2131100168),
                getDrawable(context, 2131100171)
        );
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        // Uses the one-argument Resources.getDrawable, which resolves without a theme; an id
        // missing from the resources throws Resources.NotFoundException.
        return context.getResources().getDrawable(drawableId);
    }

    @RefreshScope
    @Provides
    @Nullable
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        // Makes a new animator on each call; the scope limits it to one per component instance.
        return new CardItemAnimator();
    }

}

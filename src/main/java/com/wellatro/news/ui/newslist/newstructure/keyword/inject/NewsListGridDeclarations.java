/*
 * Supplies the RecyclerView layout pieces for a two-column grid list: a GridLayoutManager, a card
 * divider decoration built from resources, and a CardItemAnimator. All three are static @Provides
 * methods under @RefreshScope, so Dagger needs no module instance. Span sizes come from the
 * injected adapter whenever it also implements IMixFeedIndex.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.CardItemAnimator;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.CardDividerItemGridDecoration;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.IMixFeedIndex;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public abstract class NewsListGridDeclarations {
    @Provides
    @RefreshScope
    public static RecyclerView.LayoutManager provideLayoutManager(Context mContext, final INewsAdapter adapter) {
        // Two spans per row, so an item with span size 1 fills half a row and an item with span
        // size 2 fills the whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // When the RecyclerView detaches, its children are returned to the recycled view pool so
        // other lists sharing that pool can reuse them.
        gridLayoutManager.setRecycleChildrenOnDetach(true);
        // If the adapter does not implement IMixFeedIndex, the default lookup gives every item one
        // span, which puts two items in each row.
        if (adapter instanceof IMixFeedIndex) {
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The adapter is captured as final and cast on every lookup; the value
                    // returned must lie between 1 and the span count of 2.
                    return ((IMixFeedIndex) adapter).getSpanSize(position);
                }
            });
        }
        return gridLayoutManager;
    }

    @Provides
    @RefreshScope
    @Nullable
    public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
        Resources resources = context.getResources();
        // The dimension is truncated to whole pixels by the int cast. The four drawables are
        // passed in this fixed order to the decoration constructor.
        return new CardDividerItemGridDecoration((int) resources.getDimension(2131165711),
                getDrawable(context, 2131100167),
                getDrawable(context, 2131100170),
                getDrawable(context, 2131100168),
                getDrawable(context, 2131100171));
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id);
    }

    @Provides
    @RefreshScope
    @Nullable
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        // Change animations are turned off, so an item whose content updates is rebound in place
        // instead of cross-fading between old and new views.
        SimpleItemAnimator animator = new CardItemAnimator();
        animator.setSupportsChangeAnimations(false);
        return animator;
    }
}

/*
 * An alternative set of layout bindings for a search list: a vertical two-column staggered grid, a
 * spacing-only middle decoration, and no item animator. All three are static @Provides methods
 * under @RefreshScope.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellatro.news.ui.newslist.cardWidgets.StaggerGridMiddleSpaceItemDecoration;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public abstract class SearchKuaiShouDeclaration {
    @Provides
    @RefreshScope
    public static RecyclerView.LayoutManager provideLayoutManager() {
        // Staggered layout lets items of different heights pack each column independently, instead
        // of lining up in rows of equal height.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Provides
    @RefreshScope
    public static RecyclerView.ItemDecoration provideDecoration(Context context) {
        Resources resources = context.getResources();
        // Only a single spacing value, truncated to whole pixels, is passed in; the grid variant
        // passes a dimension plus four drawables.
        return new StaggerGridMiddleSpaceItemDecoration(
                (int) resources.getDimension(2131165711));
    }

    @Provides
    @RefreshScope
    @Nullable
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        // The @Nullable binding here resolves to null, whereas the grid module supplies a
        // CardItemAnimator.
        return null;
    }
}

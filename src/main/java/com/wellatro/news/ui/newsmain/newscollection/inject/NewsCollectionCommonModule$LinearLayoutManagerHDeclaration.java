/*
 * Supplies the horizontal list setup. It binds a crash-catching linear layout manager that is
 * horizontal and not reversed, a spacing item decoration, and a null item animator.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsCollectionCommonModule$LinearLayoutManagerHDeclaration {
    @RefreshScope
    @Provides
    public RecyclerView.LayoutManager provideLayoutManager(Context context) {
        // A new manager is created from the given Context on every call. The factory checks that
        // the result is non-null, so this method must never return null.
        return new CrashCatcherLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @RefreshScope
    @Provides
    @Nullable
    public RecyclerView.ItemDecoration provideItemDecoration() {
        // The spacing values are 6, 15 and 15 dp. Each is converted by DensityUtil.dp2px before it
        // is given to the decoration.
        return new HorizontalSpaceItemDecoration(DensityUtil.dp2px(6.0F), DensityUtil
                .dp2px(15.0F), DensityUtil.dp2px(15.0F));
    }

    @RefreshScope
    @Provides
    @Nullable
    public RecyclerView.ItemAnimator provideItemAnimator() {
        // Returning null is accepted only because of @Nullable; its factory applies no null check.
        return null;
    }
}

/*
 * Dagger module for a horizontal list layout: a horizontal, non-reversed
 * CrashCatcherLinearLayoutManager built from the injected Context, a spacing item decoration, and
 * no item animator, each marked RefreshScope.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.inject;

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
public class InsightCollectionCommonModule$LinearLayoutManagerHDeclaration {
    @Provides
    @RefreshScope
    public RecyclerView.LayoutManager provideLayoutManager(Context context) {
        return new CrashCatcherLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @Provides
    @Nullable
    @RefreshScope
    public RecyclerView.ItemDecoration provideItemDecoration() {
        // Both sizes are converted from dp to pixels by DensityUtil; the decoration receives the 6
        // dp value first and the 15 dp value for its second and third arguments.
        int dp6 = DensityUtil.dp2px(6.0F);
        int dp15 = DensityUtil.dp2px(15.0F);

        return new HorizontalSpaceItemDecoration(dp6, dp15, dp15);
    }

    @Provides
    @Nullable
    @RefreshScope
    public RecyclerView.ItemAnimator provideItemAnimator() {
        // Returning null is accepted because the method is @Nullable; its generated factory passes
        // the value through without a null check.
        return null;
    }
}

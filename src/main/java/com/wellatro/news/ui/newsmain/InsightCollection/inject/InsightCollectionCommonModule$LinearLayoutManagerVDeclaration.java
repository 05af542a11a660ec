/*
 * Dagger module for a vertical list layout: a vertical, non-reversed
 * CrashCatcherLinearLayoutManager built from the injected Context, and null for both the item
 * animator and the item decoration, all marked RefreshScope.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.inject;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class InsightCollectionCommonModule$LinearLayoutManagerVDeclaration {
    @Provides
    @RefreshScope
    public RecyclerView.LayoutManager provideLayoutManager(Context context) {
        return new CrashCatcherLinearLayoutManager(context, RecyclerView.VERTICAL, false);
    }

    @Provides
    @Nullable
    @RefreshScope
    public RecyclerView.ItemAnimator provideItemAnimator() {
        return null;
    }

    @Provides
    @Nullable
    @RefreshScope
    public RecyclerView.ItemDecoration provideItemDecoration() {
        // DaggerInsightCollectionFeedComponent uses this module, so its NewsRecyclerViewV2 is
        // given a null decoration.
        return null;
    }
}

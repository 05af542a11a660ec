/*
 * Supplies the vertical list setup: a crash-catching linear layout manager that is vertical and
 * not reversed, and null for both the item animator and the item decoration.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsCollectionCommonModule$LinearLayoutManagerVDeclaration {
    @RefreshScope
    @Provides
    public RecyclerView.LayoutManager provideLayoutManager(Context context) {
        // This is the only non-null binding here, and its factory throws if null is returned.
        return new CrashCatcherLinearLayoutManager(context, RecyclerView.VERTICAL, false);
    }

    @RefreshScope
    @Provides
    @Nullable
    public RecyclerView.ItemAnimator provideItemAnimator() {
        return null;
    }

    @RefreshScope
    @Provides
    @Nullable
    public RecyclerView.ItemDecoration provideItemDecoration() {
        // The vertical list gets no decoration; @Nullable lets this null pass through its factory
        // unchecked.
        return null;
    }
}

/*
 * Supplies an FM category screen's Context and an empty RefreshData built from uniqueId to a
 * RefreshScope graph. The nested Declarations interface declares nothing.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class FMCategoryModule {

    public final Context context;

    public final String uniqueId;

    public FMCategoryModule(Context context, String uniqueId) {
        this.context = context;
        this.uniqueId = uniqueId;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }


    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        // Builds the RefreshData from the uniqueId given to the constructor, and each call makes a
        // new empty instance.
        return RefreshData.emptyData(uniqueId);
    }

    @dagger.Module
    public interface Declarations {

    }
}

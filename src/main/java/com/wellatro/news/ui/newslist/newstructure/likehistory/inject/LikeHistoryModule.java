/*
 * Supplies, to the @RefreshScope component, the Context the module was built with and the
 * RefreshData for the like-history screen.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LikeHistoryModule {

    /**
     * Held as given; provideContext returns this same object.
     */
    public final Context context;

    public LikeHistoryModule(Context context) {
        this.context = context;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    /**
     * Scoped, so the RefreshData from fromLikeMessageListData is created once per component.
     */
    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        return RefreshData.fromLikeMessageListData();
    }

    @Module
    public interface Declarations {
    }
}

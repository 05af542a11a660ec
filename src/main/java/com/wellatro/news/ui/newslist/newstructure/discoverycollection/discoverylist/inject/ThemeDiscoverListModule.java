/*
 * Supplies a dependency graph with three values fixed when the module is built. The Android
 * context and the list-data object are handed back unchanged. The refresh data is built from the
 * unique id. Each provider carries RefreshScope, so the graph decides how long one provided value
 * is reused.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.GetThemeDiscoverListData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ThemeDiscoverListModule {

    public final Context context;
    public final GetThemeDiscoverListData data;
    public final String uniqueId;

    public ThemeDiscoverListModule(Context context, GetThemeDiscoverListData data, String uniqueId) {
        this.context = context;
        this.data = data;
        this.uniqueId = uniqueId;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public GetThemeDiscoverListData provideData() {
        return data;
    }

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        // A new RefreshData is made from uniqueId on every call, while uniqueId itself stays fixed
        // after construction.
        return RefreshData.emptyData(uniqueId);
    }

    @Module
    public interface Declarations {

    }
}

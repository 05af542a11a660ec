/*
 * Holds the Context and PushNewsListData given at construction and offers them as RefreshScope
 * bindings. It also offers a RefreshData derived from that data and a new
 * GenericCardRepositoryHelper.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PushNewsListModule {
    public final Context context;
    public final PushNewsListData data;

    public PushNewsListModule(Context context, PushNewsListData data) {
        this.context = context;
        this.data = data;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public PushNewsListData providePushNewsListData() {
        return data;
    }

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        // Each call derives a new RefreshData from the stored data. The component keeps it single
        // by caching the first result.
        return RefreshData.fromPushNewsListData(data);
    }

    @Module
    public interface Declarations {
    }

    @RefreshScope
    @Provides
    public GenericCardRepositoryHelper provideGenericRepositoryHelper() {
        return new GenericCardRepositoryHelper();
    }
}

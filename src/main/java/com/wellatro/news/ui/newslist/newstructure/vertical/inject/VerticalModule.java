/*
 * Supplies the list screen's Context and VerticalData, both fixed at construction. It also
 * supplies a RefreshData derived from that VerticalData and a new GenericCardRepositoryHelper on
 * each call.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class VerticalModule {
    public final Context context;
    public final VerticalData verticalData;

    public VerticalModule(Context context, VerticalData verticalData) {
        this.context = context;
        this.verticalData = verticalData;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public VerticalData provideVerticalData() {
        return verticalData;
    }

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        // Re-derived from the constructor's VerticalData on every call; the component keeps only
        // the first result.
        return RefreshData.fromVerticalData(verticalData);
    }

    @RefreshScope
    @Provides
    public GenericCardRepositoryHelper provideGenericRepositoryHelper() {
        // Builds a new helper on every call; any sharing comes from the component wrapping this
        // binding in a memoizing provider.
        return new GenericCardRepositoryHelper();
    }

    @dagger.Module
    public interface CommonDeclarations {
    }
}

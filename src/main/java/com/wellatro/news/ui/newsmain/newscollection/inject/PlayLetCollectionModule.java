/*
 * Dagger module for the PlayLet collection screen. It keeps the Context given to its constructor
 * and provides two bindings: a GenericCardRepositoryHelper, and a PlayLetCollectionPresenter built
 * from the refresh and load-more use cases. Both bindings carry RefreshScope, so a component with
 * that scope holds one instance of each.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionLoadMoreUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRefreshUseCase;
import com.wellatro.news.ui.newsmain.newscollection.presentation.PlayLetCollectionPresenter;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class PlayLetCollectionModule {

    public final Context context;

    public PlayLetCollectionModule(Context context) {
        this.context = context;
    }

    @RefreshScope
    @Provides
    public GenericCardRepositoryHelper provideGenericRepositoryHelper() {
        // Each call builds a new helper; any sharing comes only from the RefreshScope caching.
        return new GenericCardRepositoryHelper();
    }

    @RefreshScope
    @Provides
    public PlayLetCollectionPresenter bindRefreshPagePresenter(NewsCollectionRefreshUseCase refreshUseCase, NewsCollectionLoadMoreUseCase loadMoreUseCase) {
        return new PlayLetCollectionPresenter(refreshUseCase, loadMoreUseCase);
    }

    /**
     * This nested module is empty, and the component lists it next to the outer module.
     */
    @dagger.Module
    public interface Declarations {

    }

}

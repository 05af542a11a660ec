/*
 * Dagger module that gives the favorites component its outside inputs, a Context and a type string
 * fixed at construction, and builds the delete-favorite use case from the repository and the IO
 * and UI schedulers.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.data.MiguFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguDeleteFavoriteUseCase;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;

@dagger.Module
public class MiguFavoriteModule {
    public Context context;
    public String mType;

    public MiguFavoriteModule(Context context, String type) {
        this.context = context;
        mType = type;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public String provideType() {
        return mType;
    }

    @RefreshScope
    @Provides
    public MiguDeleteFavoriteUseCase provideMiguDeleteFavoriteUseCase(
            MiguFavoriteRepository repository,
            @IO Scheduler ioScheduler,
            @UI Scheduler uiScheduler) {
        return new MiguDeleteFavoriteUseCase(repository, ioScheduler, uiScheduler);
    }

    @dagger.Module
    public interface Declarations { }
}

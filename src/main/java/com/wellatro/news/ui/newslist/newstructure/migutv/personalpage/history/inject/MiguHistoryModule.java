/*
 * Supplies the screen-specific values for the history component: the Context and type string given
 * to its constructor, and a delete use case built from the shared repository and the IO and UI
 * schedulers.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.data.MiguHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguDeleteHistoryUseCase;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;

@dagger.Module
public class MiguHistoryModule {
    public Context context;
    /**
     * Returned unchanged by provideType; a null value here makes the component's type provider
     * throw when first read, since null is rejected there.
     */
    public String mType;

    public MiguHistoryModule(Context context, String type) {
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
    public MiguDeleteHistoryUseCase provideMiguDeleteHistoryUseCase(MiguHistoryRepository repository,
                                                                    @IO Scheduler ioScheduler,
                                                                    @UI Scheduler uiScheduler) {
        // Runs at most once per component, because the component caches this binding with
        // DoubleCheck.
        return new MiguDeleteHistoryUseCase(repository, ioScheduler, uiScheduler);
    }

    @dagger.Module
    public interface Declarations {

    }
}

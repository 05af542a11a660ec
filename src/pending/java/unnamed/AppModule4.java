/*
 * Supplies the application context and five content use cases to Dagger, each under RefreshScope,
 * so one component of that scope reuses a single instance of each. Every use case is built from
 * the same ContentPresenter, with the IO scheduler as its execution thread and the UI scheduler
 * for posting results.
 */
package unnamed;

import android.content.Context;

import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;
import com.wellatro.news.ui.interestsplash.presenter.ContentPresenter;

@dagger.Module
public class AppModule4 {

    /**
     * Set once by the constructor and handed out unchanged by provideContext.
     */
    public Context appContext;

    public AppModule4(Context applicationContext) {
        this.appContext = applicationContext;
    }

    @Provides
    @RefreshScope
    public Context provideContext() {
        return appContext;
    }

    /**
     * Both schedulers have the type Scheduler, so only the IO and UI qualifiers decide which
     * binding fills each parameter; the four providers below rely on the same pairing.
     */
    @Provides
    @RefreshScope
    public RefreshUseCase4 provideRefreshUseCase(final ContentPresenter contentPresenter, @IO final Scheduler executionThread, @UI final Scheduler postExecutionThread) {
        return new RefreshUseCase4(contentPresenter, executionThread, postExecutionThread);
    }


    @Provides
    @RefreshScope
    public ContentUpdateUseCase provideContentUpdateUseCase(final ContentPresenter contentPresenter, @IO final Scheduler executionThread, @UI final Scheduler postExecutionThread) {
        return new ContentUpdateUseCase(contentPresenter, executionThread, postExecutionThread);
    }

    @Provides
    @RefreshScope
    public ContentCacheUseCase provideContentCacheUseCase(final ContentPresenter contentPresenter, @IO final Scheduler executionThread, @UI final Scheduler postExecutionThread) {
        return new ContentCacheUseCase(contentPresenter, executionThread, postExecutionThread);
    }

    @Provides
    @RefreshScope
    public ContentFetchUseCase provideContentFetchUseCase(final ContentPresenter contentPresenter, @IO final Scheduler executionThread, @UI final Scheduler postExecutionThread) {
        return new ContentFetchUseCase(contentPresenter, executionThread, postExecutionThread);
    }

    /**
     * The order of the annotations differs from the others but has no effect.
     */
    @RefreshScope
    @Provides
    public ContentLoadMoreUseCase provideContentLoadMoreUseCase(final ContentPresenter contentPresenter, @IO final Scheduler executionThread, @UI final Scheduler postExecutionThread) {
        return new ContentLoadMoreUseCase(contentPresenter, executionThread, postExecutionThread);
    }
}

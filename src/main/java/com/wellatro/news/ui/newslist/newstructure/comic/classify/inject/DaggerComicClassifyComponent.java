/*
 * Dagger component that wires the comic classification screen and injects it into a
 * ComicClassifyFragment. initialize builds one graph of providers, each wrapped in DoubleCheck, so
 * every dependency is created on first use and then reused for the component's lifetime. Data
 * flows from the remote data source to the repository, then to the refresh and load-more use
 * cases, which work on the IO scheduler and post on the UI scheduler. From there it passes through
 * the refresh presenter to the presenter, then to an adapter that also takes the Context, and
 * finally to the list view. The Builder requires a ComicClassifyModule and fills in a default
 * SchedulerModule.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.classify.data.ComicClassifyRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.data.ComicClassifyRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.data.ComicClassifyRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.data.ComicClassifyRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.domain.ComicClassifyLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.domain.ComicClassifyLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.domain.ComicClassifyRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.domain.ComicClassifyRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyRefreshPresenter_Factory;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerComicClassifyComponent implements ComicClassifyComponent {
    public Provider<ComicClassifyLoadMoreUseCase> comicClassifyLoadMoreUseCaseProvider;
    public Provider<ComicClassifyRefreshUseCase> comicClassifyRefreshUseCaseProvider;
    public Provider<ComicClassifyRepository> comicClassifyRepositoryProvider;
    public Provider<ComicClassifyRemoteDataSource> comicClassifyRemoteDataSourceProvider;
    public Provider<Scheduler> provideIoSchedulerProvider;
    public Provider<Scheduler> provideUiSchedulerProvider;
    public Provider<ComicClassifyPresenter> comicClassifyPresenterProvider;
    public Provider<ComicClassifyRefreshPresenter> comicClassifyRefreshPresenterProvider;
    public Provider<Context> provideContextProvider;
    public Provider<ComicClassifyAdapter> comicClassifyAdapterProvider;
    public Provider<ComicClassifyRefreshListView> comicClassifyRefreshListViewProvider;

    /**
     * Reachable only through Builder.build(), which has already checked for the required module.
     */
    private DaggerComicClassifyComponent(final Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory captures the provider references it is given at create time, so
     * a field must be assigned before a later line passes it on, or the later factory would hold
     * null. DoubleCheck makes each object lazy, built on its first get() and returned again
     * afterwards.
     */
    public final void initialize(final Builder builder) {
        // The remote data source field is assigned inside the argument, so the field and the
        // repository share one cached data source.
        this.comicClassifyRepositoryProvider = DoubleCheck.provider(ComicClassifyRepository_Factory.create(comicClassifyRemoteDataSourceProvider = DoubleCheck.provider(ComicClassifyRemoteDataSource_Factory.create())));
        this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
        this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
        // Both use cases receive the same cached repository and schedulers; the IO scheduler fills
        // the work slot and the UI scheduler the post slot.
        this.comicClassifyRefreshUseCaseProvider = DoubleCheck.provider(ComicClassifyRefreshUseCase_Factory.create(comicClassifyRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
        this.comicClassifyLoadMoreUseCaseProvider = DoubleCheck.provider(ComicClassifyLoadMoreUseCase_Factory.create(comicClassifyRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
        // The refresh presenter field is assigned inline and handed to the presenter factory, so
        // the presenter reaches both use cases through it.
        this.comicClassifyPresenterProvider = DoubleCheck.provider(ComicClassifyPresenter_Factory.create(comicClassifyRefreshPresenterProvider = DoubleCheck.provider(ComicClassifyRefreshPresenter_Factory.create(comicClassifyRefreshUseCaseProvider, comicClassifyLoadMoreUseCaseProvider))));
        // Context comes from the module the caller passed to the builder.
        this.provideContextProvider = DoubleCheck.provider(ComicClassifyModule_ProvideContextFactory.create(builder.comicClassifyModule));
        this.comicClassifyAdapterProvider = DoubleCheck.provider(ComicClassifyAdapter_Factory.create(comicClassifyPresenterProvider, provideContextProvider));
        // The list view receives the same cached adapter that the fragment later gets, so both
        // refer to one instance.
        this.comicClassifyRefreshListViewProvider = DoubleCheck.provider(ComicClassifyRefreshListView_Factory.create(provideContextProvider, comicClassifyAdapterProvider));
    }

    @Override
    public void inject(final ComicClassifyFragment comicClassifyFragment) {
        injectComicClassifyFragment(comicClassifyFragment);
    }

    /**
     * Because every provider caches, injecting several fragments from one component gives them all
     * the same presenter, list view and adapter.
     */
    public final ComicClassifyFragment injectComicClassifyFragment(final ComicClassifyFragment instance) {
        // This get() may trigger the first construction of the presenter chain, down through the
        // use cases, repository, data source and schedulers.
        ComicClassifyFragment_MembersInjector.injectPresenter(instance, comicClassifyPresenterProvider.get());
        ComicClassifyFragment_MembersInjector.injectListView(instance, comicClassifyRefreshListViewProvider.get());
        ComicClassifyFragment_MembersInjector.injectAdapter(instance, comicClassifyAdapterProvider.get());
        return instance;
    }

    public static final class Builder {
        public SchedulerModule schedulerModule;
        public ComicClassifyModule comicClassifyModule;

        private Builder() {}

        /**
         * A missing SchedulerModule is replaced with a new default one, but a missing
         * ComicClassifyModule throws IllegalStateException, since the Context has no fallback.
         */
        public ComicClassifyComponent build() {
            if (this.schedulerModule == null) {
                this.schedulerModule = new SchedulerModule();
            }
            if (this.comicClassifyModule == null) {
                throw new IllegalStateException(ComicClassifyModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerComicClassifyComponent(this);
        }

        /**
         * Null is rejected here through Preconditions.checkNotNull, before build() runs its own
         * check.
         */
        public Builder comicClassifyModule(final ComicClassifyModule comicClassifyModule) {
            this.comicClassifyModule = Preconditions.checkNotNull(comicClassifyModule);
            return this;
        }
    }
}

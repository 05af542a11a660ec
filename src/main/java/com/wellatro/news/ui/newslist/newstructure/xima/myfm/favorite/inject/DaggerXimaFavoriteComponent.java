/*
 * Assembles the favorite screen's object graph: the constructor runs initialize, which creates one
 * Provider per type and wraps each in DoubleCheck, so every type yields a single shared instance
 * for the life of this component. Data moves from three data sources into one repository, then
 * into four use cases that also take the IO and UI schedulers, then into two presenters, the
 * adapter and the list view. inject pushes the presenter, list view and adapter into a
 * XimaFavoriteFragment. Callers must go through builder(), pass a XimaFavoriteModule, then call
 * build() before injecting.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.inject;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data.XimaCancelFavoriteDataSource;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data.XimaCancelFavoriteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data.XimaFavoriteRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data.XimaFavoriteRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data.XimaFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data.XimaFavoriteRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data.XimaFavoriteUpdateFavoriteDataSource;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data.XimaFavoriteUpdateFavoriteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaCancelFavoriteUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaCancelFavoriteUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaUpDateFavoriteUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaUpDateFavoriteUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoritePresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteRefreshPresenter_Factory;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerXimaFavoriteComponent implements XimaFavoriteComponent {
    /**
     * Each provider field below is assigned once in initialize and holds a DoubleCheck wrapper, so
     * the first get() builds the object and every later get() returns that same object.
     */
    public Provider<MediaReportElement> provideMediaReportElementProvider;

    public Provider<Context> provideContextProvider;

    public Provider<XimaCancelFavoriteDataSource> ximaCancelFavoriteDataSourceProvider;

    public Provider<XimaFavoriteRemoteDataSource> ximaFavoriteRemoteDataSourceProvider;

    public Provider<XimaFavoriteUpdateFavoriteDataSource> ximaFavoriteUpdateFavoriteDataSourceProvider;

    public Provider<XimaFavoriteRepository> ximaFavoriteRepositoryProvider;

    /**
     * Both schedulers come from the same SchedulerModule instance; each use case factory below
     * receives the IO provider first and the UI provider second.
     */
    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<XimaFavoriteLoadMoreUseCase> ximaFavoriteLoadMoreUseCaseProvider;

    public Provider<XimaFavoriteRefreshUseCase> ximaFavoriteRefreshUseCaseProvider;

    public Provider<XimaFavoriteRefreshPresenter> ximaFavoriteRefreshPresenterProvider;

    public Provider<XimaCancelFavoriteUseCase> ximaCancelFavoriteUseCaseProvider;

    public Provider<XimaUpDateFavoriteUseCase> ximaUpDateFavoriteUseCaseProvider;

    public Provider<XimaFavoritePresenter> ximaFavoritePresenterProvider;

    public Provider<XimaFavoriteAdapter> ximaFavoriteAdapterProvider;

    public Provider<XimaFavoriteRefreshListView> ximaFavoriteRefreshListViewProvider;

    /**
     * Only Builder.build calls this, and build has already ensured ximaFavoriteModule is non-null
     * and schedulerModule is set before initialize reads them.
     */
    private DaggerXimaFavoriteComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final Builder builder) {
        this.provideMediaReportElementProvider =
                DoubleCheck.provider(
                        XimaFavoriteModule_ProvideMediaReportElementFactory.create(
                                builder.ximaFavoriteModule));

        this.provideContextProvider =
                DoubleCheck.provider(XimaFavoriteModule_ProvideContextFactory.create(builder.ximaFavoriteModule));

        // The three data sources need no inputs, so they are created before the repository, which
        // takes all three.
        this.ximaCancelFavoriteDataSourceProvider =
                DoubleCheck.provider(
                        XimaCancelFavoriteDataSource_Factory.create());

        this.ximaFavoriteRemoteDataSourceProvider =
                DoubleCheck.provider(
                        XimaFavoriteRemoteDataSource_Factory.create());

        this.ximaFavoriteUpdateFavoriteDataSourceProvider =
                DoubleCheck.provider(XimaFavoriteUpdateFavoriteDataSource_Factory.create());

        // Arguments go in the order remote, cancel, update; because all four use cases below take
        // this one provider, they all share a single repository instance.
        this.ximaFavoriteRepositoryProvider =
                DoubleCheck.provider(
                        XimaFavoriteRepository_Factory.create(
                                ximaFavoriteRemoteDataSourceProvider,
                                ximaCancelFavoriteDataSourceProvider,
                                ximaFavoriteUpdateFavoriteDataSourceProvider

                        ));
        this.provideIoSchedulerProvider =
                DoubleCheck.provider(
                        SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
        this.provideUiSchedulerProvider =
                DoubleCheck.provider(
                        SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));


        // The refresh and load-more use cases exist only to feed the refresh presenter, which
        // XimaFavoritePresenter then takes alongside the cancel and update use cases.
        this.ximaFavoriteRefreshUseCaseProvider =
                DoubleCheck.provider(
                        XimaFavoriteRefreshUseCase_Factory.create(ximaFavoriteRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));

        this.ximaFavoriteLoadMoreUseCaseProvider =
                DoubleCheck.provider(
                        XimaFavoriteLoadMoreUseCase_Factory.create(ximaFavoriteRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));

        this.ximaFavoriteRefreshPresenterProvider = DoubleCheck.provider(XimaFavoriteRefreshPresenter_Factory.create(ximaFavoriteRefreshUseCaseProvider, ximaFavoriteLoadMoreUseCaseProvider));

        this.ximaCancelFavoriteUseCaseProvider = DoubleCheck.provider(XimaCancelFavoriteUseCase_Factory.create(ximaFavoriteRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));

        this.ximaUpDateFavoriteUseCaseProvider = DoubleCheck.provider(XimaUpDateFavoriteUseCase_Factory.create(ximaFavoriteRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));

        this.ximaFavoritePresenterProvider = DoubleCheck.provider(XimaFavoritePresenter_Factory.create(ximaFavoriteRefreshPresenterProvider, ximaCancelFavoriteUseCaseProvider, ximaUpDateFavoriteUseCaseProvider));

        // The adapter and the list view share one context, and the list view is handed this exact
        // adapter provider, so it holds the same adapter object the fragment later receives.
        this.ximaFavoriteAdapterProvider = DoubleCheck.provider(XimaFavoriteAdapter_Factory.create(provideContextProvider, ximaFavoritePresenterProvider, provideMediaReportElementProvider));

        this.ximaFavoriteRefreshListViewProvider = DoubleCheck.provider(XimaFavoriteRefreshListView_Factory.create(provideContextProvider, ximaFavoriteAdapterProvider));
    }


    @Override
    public void inject(XimaFavoriteFragment fragment) {
        // Delegates so the fragment is injected by the same method that returns it.
        injectXimaFavoriteFragment(fragment);
    }

    /**
     * Example: the first call builds the presenter chain, then the list view get() builds the
     * adapter inside it, so the adapter get() just returns that cached object; a second fragment
     * injected by this component gets the same three objects.
     */
    public final XimaFavoriteFragment injectXimaFavoriteFragment(XimaFavoriteFragment instance) {
        XimaFavoriteFragment_MembersInjector.injectPresenter(
                instance, ximaFavoritePresenterProvider.get());
        XimaFavoriteFragment_MembersInjector.injectListView(
                instance, ximaFavoriteRefreshListViewProvider.get());
        XimaFavoriteFragment_MembersInjector.injectAdapter(
                instance, ximaFavoriteAdapterProvider.get());
        return instance;
    }


    /**
     * Holds the two modules until build; schedulerModule may stay unset, but ximaFavoriteModule is
     * required.
     */
    public static final class Builder {

        public SchedulerModule schedulerModule;

        public XimaFavoriteModule ximaFavoriteModule;

        private Builder() {
        }

        public XimaFavoriteComponent build() {
            // A missing scheduler module is replaced by a default one instead of failing.
            if (schedulerModule == null) {
                this.schedulerModule = new SchedulerModule();
            }
            // The context and media report element cannot be made by default, so build fails here
            // if the setter was never called.
            if (ximaFavoriteModule == null) {
                throw new IllegalStateException(XimaFavoriteModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerXimaFavoriteComponent(this);
        }

        public Builder ximaFavoriteModule(XimaFavoriteModule ximaFavoriteModule) {
            // A null argument throws NullPointerException at once, so the IllegalStateException in
            // build fires only when this setter was skipped.
            this.ximaFavoriteModule = Preconditions.checkNotNull(ximaFavoriteModule);
            return this;
        }
    }
}

/*
 * Builds the object graph for the album play list screen and injects it into XimaFragment. A
 * Builder collects a required XimaModule, which supplies the Context and AlbumInitialInfo, and
 * defaults the SchedulerModule. The constructor then runs initialize, which creates one provider
 * per binding. Each provider is wrapped in DoubleCheck, so the first get() builds the object and
 * later calls on this component return that same instance. Data flows from the local and remote
 * data sources into the repository, then into four use cases that also share the io and ui
 * schedulers, then into XimaRefreshPresenter and finally XimaPresenter, while the Context feeds
 * the adapter and the list view.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data.XimaLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data.XimaLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data.XimaRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data.XimaRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data.XimaRepository;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data.XimaRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.AlbumInitialInfo;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimalayaPlayListAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimalayaPlayListAdapter_Factory;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerXimaComponent implements XimaComponent {
    /**
     * Each provider field is assigned once in initialize. No object behind it exists until
     * something calls get(), so building the component creates no presenter, repository or view.
     */
    public Provider<AlbumInitialInfo> provideAlbumInitialInfoProvider;

    public Provider<XimaLoadMoreUseCase> ximaLoadMoreUseCaseProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<XimaPresenter> ximaPresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<XimaGetListUseCase> ximaGetListUseCaseProvider;

    public Provider<XimaRemoteDataSource> ximaRemoteDataSourceProvider;

    public Provider<XimaRepository> ximaRepositoryProvider;

    public Provider<XimaRefreshUseCase> ximaRefreshUseCaseProvider;

    public Provider<XimaRefreshPresenter> ximaRefreshPresenterProvider;

    public Provider<XimalayaPlayListAdapter> ximalayaPlayListAdapterProvider;

    public Provider<XimaLocalDataSource> ximaLocalDataSourceProvider;

    public Provider<XimaReadCacheUseCase> ximaReadCacheUseCaseProvider;

    public Provider<XimaRefreshListView> ximaRefreshListViewProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that a
     * XimaModule is present before initialize reads it.
     */
    private DaggerXimaComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each factory receives the current value of the provider fields it
     * depends on, so a field must be assigned before any line that passes it on. Moving the
     * repository line above the two data source lines, for example, would hand
     * XimaRepository_Factory null providers.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final Builder builder) {
        this.provideAlbumInitialInfoProvider = DoubleCheck.provider(XimaModule_ProvideAlbumInitialInfoFactory.create(builder.ximaModule));
        this.ximaLocalDataSourceProvider = DoubleCheck.provider(XimaLocalDataSource_Factory.create());
        this.ximaRemoteDataSourceProvider = DoubleCheck.provider(XimaRemoteDataSource_Factory.create());
        this.ximaRepositoryProvider = DoubleCheck.provider(XimaRepository_Factory.create(ximaLocalDataSourceProvider, ximaRemoteDataSourceProvider));
        this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
        this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
        // All four use cases receive the same cached repository and scheduler providers, so they
        // share one XimaRepository and one pair of io and ui Scheduler instances.
        this.ximaReadCacheUseCaseProvider = DoubleCheck.provider(XimaReadCacheUseCase_Factory.create(ximaRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
        this.ximaRefreshUseCaseProvider = DoubleCheck.provider(XimaRefreshUseCase_Factory.create(ximaRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
        this.ximaLoadMoreUseCaseProvider = DoubleCheck.provider(XimaLoadMoreUseCase_Factory.create(ximaRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
        this.ximaGetListUseCaseProvider = DoubleCheck.provider(XimaGetListUseCase_Factory.create(ximaRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
        this.ximaRefreshPresenterProvider = DoubleCheck.provider(XimaRefreshPresenter_Factory.create(ximaReadCacheUseCaseProvider, ximaRefreshUseCaseProvider, ximaLoadMoreUseCaseProvider, ximaGetListUseCaseProvider));
        this.ximaPresenterProvider = DoubleCheck.provider(XimaPresenter_Factory.create(provideAlbumInitialInfoProvider, ximaRefreshPresenterProvider));
        // The Context provider is assigned only now, yet still ahead of the adapter and list view
        // factories that take it.
        this.provideContextProvider = DoubleCheck.provider(XimaModule_ProvideContextFactory.create(builder.ximaModule));
        this.ximalayaPlayListAdapterProvider = DoubleCheck.provider(XimalayaPlayListAdapter_Factory.create(provideContextProvider));
        this.ximaRefreshListViewProvider = DoubleCheck.provider(XimaRefreshListView_Factory.create(provideContextProvider, ximalayaPlayListAdapterProvider));
    }

    @Override
    public void inject(XimaFragment fragment) {
        injectXimaFragment(fragment);
    }

    /**
     * Sets the fragment's presenter, list view and adapter in that order. The first presenter
     * get() builds the whole chain from the data sources to XimaPresenter, so a module whose
     * provideAlbumInitialInfo returns null fails here rather than at build. Because every provider
     * is cached, injecting a second fragment through the same component hands it the same three
     * objects. The adapter also comes from the same provider that was passed to the list view
     * factory.
     */
    public final XimaFragment injectXimaFragment(XimaFragment instance) {
        XimaFragment_MembersInjector.injectPresenter(instance, ximaPresenterProvider.get());
        XimaFragment_MembersInjector.injectListView(instance, ximaRefreshListViewProvider.get());
        XimaFragment_MembersInjector.injectAdapter(instance, ximalayaPlayListAdapterProvider.get());
        return instance;
    }

    public static final class Builder {
        public SchedulerModule schedulerModule;

        public XimaModule ximaModule;

        private Builder() {
        }

        /**
         * A missing XimaModule throws IllegalStateException naming the module class; a null
         * SchedulerModule is replaced with a newly constructed one.
         */
        public XimaComponent build() {
            if (ximaModule == null) {
                throw new IllegalStateException(XimaModule.class.getCanonicalName() + " must be set");
            }
            if (schedulerModule == null) {
                this.schedulerModule = new SchedulerModule();
            }
            return new DaggerXimaComponent(this);
        }

        /**
         * Rejects null at once through Preconditions.checkNotNull, so a null module fails here
         * instead of at build.
         */
        public Builder ximaModule(XimaModule ximaModule) {
            this.ximaModule = Preconditions.checkNotNull(ximaModule);
            return this;
        }
    }
}

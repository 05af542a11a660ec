package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.business.data.BProfileDataSource;
import com.wellatro.news.profile.business.data.BProfileDataSource_Factory;
import com.wellatro.news.profile.business.data.BProfileRepository;
import com.wellatro.news.profile.business.domain.BProfileLoadMoreUseCase;
import com.wellatro.news.profile.business.domain.BProfileLoadMoreUseCase_Factory;
import com.wellatro.news.profile.business.domain.BProfileRefreshUseCase;
import com.wellatro.news.profile.business.domain.BProfileRefreshUseCase_Factory;
import com.wellatro.news.profile.business.domain.BProfileResponse;
import com.wellatro.news.profile.business.domain.BProfileUpdateUseCase;
import com.wellatro.news.profile.business.domain.BProfileUpdateUseCase_Factory;
import com.wellatro.news.profile.business.inject.BProfileDataModule;
import com.wellatro.news.profile.business.inject.BProfileDataModule_GetContextFactory;
import com.wellatro.news.profile.business.inject.BProfileDataModule_GetProfileFeedDataFactory;
import com.wellatro.news.profile.business.inject.BProfileDataModule_GetRefreshDataFactory;
import com.wellatro.news.profile.business.inject.BProfileDataModule_ProvideGenericRepositoryHelperFactory;
import com.wellatro.news.profile.business.inject.BProfileDataModule_ProvideVineChannelFromIdFactory;
import com.wellatro.news.profile.business.inject.BProfileListComponent;
import com.wellatro.news.profile.business.inject.BProfileListFeedModule_ProvideItemAnimatorFactory;
import com.wellatro.news.profile.business.inject.BProfileListFeedModule_ProvideItemDecorationFactory;
import com.wellatro.news.profile.business.inject.BProfileListFeedModule_ProvideLayoutManagerFactory;
import com.wellatro.news.profile.business.inject.BProfileListRepositoryModule;
import com.wellatro.news.profile.business.inject.BProfileListRepositoryModule_ProvideBProfileRepositoryFactory;
import com.wellatro.news.profile.business.inject.BProfileListTransformerModule;
import com.wellatro.news.profile.business.inject.BProfileListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.profile.business.inject.BProfileListTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.profile.business.inject.BProfileListTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.profile.business.inject.BProfileOtherComponent;
import com.wellatro.news.profile.business.presentation.BProfileFeedFragment;
import com.wellatro.news.profile.business.presentation.BProfileFeedFragment_MembersInjector;
import com.wellatro.news.profile.business.presentation.BProfileFeedPresenter;
import com.wellatro.news.profile.business.presentation.BProfileFeedPresenter_Factory;
import com.wellatro.news.profile.business.presentation.BProfileFeedRefreshPresenter;
import com.wellatro.news.profile.business.presentation.BProfileFeedRefreshPresenter_Factory;
import com.wellatro.news.profile.client.inject.VineProfileRepositoryFactory;
import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.DeleteAlbumHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.inject.ComicReadingHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.inject.ComicReadingHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.inject.ComicReadingHistoryModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.inject.ComicReadingHistoryModule_ProvideDeleteAlbumHsitoryUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryPagePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryPagePresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryRefreshView;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryRefreshView_Factory;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

/**
 * Root component for user-scoped screens. Each nested component reads the two repository-related
 * providers below through DaggerUserComponent.this, so they must be assigned before any nested
 * component's initialize runs.
 */
public final class DaggerUserComponent implements UserComponent {
    /**
     * Shared by every ComicReadingHistoryComponentImpl of this root, so all comic history screens
     * built from it see one repository provider.
     */
    public Provider<ComicReadingHistoryRepository> comicReadingHistoryRepositoryProvider;

    /**
     * Passed into the BProfile repository factory. It must be non-null when
     * BProfileListComponentImpl.initialize runs, because the factory keeps the Provider reference
     * it is given at that moment.
     */
    public Provider<VineProfileRepositoryFactory> vineProfileRepositoryFactoryProvider;

    /**
     * Wires the comic reading history screen. Every binding is wrapped in DoubleCheck, so each
     * type is created at most once per instance of this class and then reused.
     */
    public final class ComicReadingHistoryComponentImpl implements ComicReadingHistoryComponent {
        public ComicReadingHistoryModule comicReadingHistoryModule;

        public SchedulerModule schedulerModule;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<Scheduler> provideUiSchedulerProvider;

        public Provider<ComicReadingRefreshUseCase> comicReadingRefreshUseCaseProvider;

        public Provider<ComicReadingGetListUseCase> comicReadingGetListUseCaseProvider;

        public Provider<ComicReadingHistoryRefreshPresenter> comicReadingHistoryRefreshPresenterProvider;

        public Provider<DeleteAlbumHistoryUseCase> provideDeleteAlbumHsitoryUseCaseProvider;

        public Provider<ComicReadingHistoryPagePresenter> comicReadingHistoryPagePresenterProvider;

        public Provider<Context> provideContextProvider;

        public Provider<ComicReadingHistoryAdapter> comicReadingHistoryAdapterProvider;

        public Provider<ComicReadingHistoryRefreshView> comicReadingHistoryRefreshViewProvider;

        /**
         * Order matters. Each factory keeps the provider references it receives at create time, so
         * a field used as an argument must be assigned on an earlier line. A field that is still
         * null would be stored as null and fail only on the first get(). Calling this again
         * replaces every provider; objects already injected keep the instances they were given.
         */
        public final void initialize(final ComicReadingHistoryModule comicReadingHistoryModuleParam) {
            // A new SchedulerModule per component means the io and ui Scheduler instances are
            // cached per component, not shared across components.
            this.schedulerModule = new SchedulerModule();
            this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            // The refresh and get-list use cases share one repository provider and the same two
            // schedulers, so both act on the same repository instance.
            this.comicReadingRefreshUseCaseProvider = DoubleCheck.provider(ComicReadingRefreshUseCase_Factory.create(DaggerUserComponent.this.comicReadingHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.comicReadingGetListUseCaseProvider = DoubleCheck.provider(ComicReadingGetListUseCase_Factory.create(DaggerUserComponent.this.comicReadingHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.comicReadingHistoryRefreshPresenterProvider = DoubleCheck.provider(ComicReadingHistoryRefreshPresenter_Factory.create(comicReadingRefreshUseCaseProvider, comicReadingGetListUseCaseProvider));
            this.comicReadingHistoryModule = Preconditions.checkNotNull(comicReadingHistoryModuleParam);
            this.provideDeleteAlbumHsitoryUseCaseProvider = DoubleCheck.provider(ComicReadingHistoryModule_ProvideDeleteAlbumHsitoryUseCaseFactory.create(comicReadingHistoryModule, DaggerUserComponent.this.comicReadingHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.comicReadingHistoryPagePresenterProvider = DoubleCheck.provider(ComicReadingHistoryPagePresenter_Factory.create(comicReadingHistoryRefreshPresenterProvider, provideDeleteAlbumHsitoryUseCaseProvider, comicReadingGetListUseCaseProvider));
            // The context comes only from the module, so the adapter and the refresh view receive
            // the same Context object.
            this.provideContextProvider = DoubleCheck.provider(ComicReadingHistoryModule_ProvideContextFactory.create(comicReadingHistoryModule));
            this.comicReadingHistoryAdapterProvider = DoubleCheck.provider(ComicReadingHistoryAdapter_Factory.create(provideContextProvider, comicReadingHistoryPagePresenterProvider));
            this.comicReadingHistoryRefreshViewProvider = DoubleCheck.provider(ComicReadingHistoryRefreshView_Factory.create(provideContextProvider, comicReadingHistoryAdapterProvider));
        }

        @Override
        public void inject(ComicReadingHistoryFragment comicReadingHistoryFragment) {
            injectComicReadingHistoryFragment(comicReadingHistoryFragment);
        }

        public final ComicReadingHistoryFragment injectComicReadingHistoryFragment(ComicReadingHistoryFragment instance) {
            ComicReadingHistoryFragment_MembersInjector.injectFragmentPresenter(instance, comicReadingHistoryPagePresenterProvider.get());
            ComicReadingHistoryFragment_MembersInjector.injectRefreshView(instance, comicReadingHistoryRefreshViewProvider.get());
            ComicReadingHistoryFragment_MembersInjector.injectAdapter(instance, comicReadingHistoryAdapterProvider.get());
            return instance;
        }
    }

    /**
     * Wires the business profile feed screen. All bindings are cached per instance, so the
     * repository, presenter and adapter each exist once per component.
     */
    public final class BProfileListComponentImpl implements BProfileListComponent {
        public BProfileDataModule bProfileDataModule;

        public Provider<BProfileRepository> provideBProfileRepositoryProvider;

        public Provider<BProfileRefreshUseCase> bProfileRefreshUseCaseProvider;

        public Provider<BProfileLoadMoreUseCase> bProfileLoadMoreUseCaseProvider;

        public Provider<BProfileUpdateUseCase> bProfileUpdateUseCaseProvider;

        public Provider<BProfileFeedRefreshPresenter> bProfileFeedRefreshPresenterProvider;

        public SchedulerModule schedulerModule;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<Scheduler> provideUiSchedulerProvider;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public Provider<ProfileFeedModuleData> getProfileFeedDataProvider;

        public Provider<BProfileFeedPresenter> bProfileFeedPresenterProvider;

        public Provider<Context> getContextProvider;

        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

        public Provider<RefreshData> getRefreshDataProvider;

        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

        public Provider<AdvertisementReport> advertisementReportProvider;

        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

        public BProfileListRepositoryModule bProfileListRepositoryModule;

        public Provider<String> provideVineChannelFromIdProvider;

        public Provider<BProfileDataSource> bProfileDataSourceProvider;

        public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

        public BProfileListTransformerModule bProfileListTransformerModule;

        public Provider<Set<ObservableTransformer<BProfileResponse, BProfileResponse>>> provideRefreshUseCaseTransformerProvider;

        public Provider<Set<ObservableTransformer<BProfileResponse, BProfileResponse>>> provideLoadMoreUseCaseTransformerProvider;

        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

        /**
         * Private, so instances are created only from code inside DaggerUserComponent. The module
         * is checked in initialize.
         */
        private BProfileListComponentImpl(BProfileDataModule bProfileDataModuleParam) {
            initialize(bProfileDataModuleParam);
        }

        public final void initialize(final BProfileDataModule bProfileDataModuleParam) {
            this.bProfileDataModule = Preconditions.checkNotNull(bProfileDataModuleParam);
            this.getProfileFeedDataProvider = DoubleCheck.provider(BProfileDataModule_GetProfileFeedDataFactory.create(bProfileDataModule));
            this.bProfileListRepositoryModule = new BProfileListRepositoryModule();
            this.provideVineChannelFromIdProvider = DoubleCheck.provider(BProfileDataModule_ProvideVineChannelFromIdFactory.create(bProfileDataModule));
            this.bProfileDataSourceProvider = DoubleCheck.provider(BProfileDataSource_Factory.create());
            this.provideGenericRepositoryHelperProvider = DoubleCheck.provider(BProfileDataModule_ProvideGenericRepositoryHelperFactory.create(bProfileDataModule));
            // One repository instance serves refresh, load-more, update and both ref-count use
            // cases, so changes made through any of them are seen by the others.
            this.provideBProfileRepositoryProvider = DoubleCheck.provider(BProfileListRepositoryModule_ProvideBProfileRepositoryFactory.create(bProfileListRepositoryModule, provideVineChannelFromIdProvider, DaggerUserComponent.this.vineProfileRepositoryFactoryProvider, bProfileDataSourceProvider, provideGenericRepositoryHelperProvider));
            this.schedulerModule = new SchedulerModule();
            this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            this.bProfileListTransformerModule = new BProfileListTransformerModule();
            this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(BProfileListTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(bProfileListTransformerModule));
            // Each use case gets its own transformer set from a separate provider, so refresh,
            // load-more and update pipelines can be configured independently.
            this.bProfileRefreshUseCaseProvider = DoubleCheck.provider(BProfileRefreshUseCase_Factory.create(provideBProfileRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(BProfileListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(bProfileListTransformerModule));
            this.bProfileLoadMoreUseCaseProvider = DoubleCheck.provider(BProfileLoadMoreUseCase_Factory.create(provideBProfileRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(BProfileListTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(bProfileListTransformerModule));
            this.bProfileUpdateUseCaseProvider = DoubleCheck.provider(BProfileUpdateUseCase_Factory.create(provideBProfileRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
            this.bProfileFeedRefreshPresenterProvider = DoubleCheck.provider(BProfileFeedRefreshPresenter_Factory.create(bProfileRefreshUseCaseProvider, bProfileLoadMoreUseCaseProvider, bProfileUpdateUseCaseProvider));
            // The raw Provider cast removes the compile-time type check here. The object the
            // repository provider yields must be usable as whatever these ref-count factories
            // expect, or the failure appears only at runtime.
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) provideBProfileRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) provideBProfileRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.bProfileFeedPresenterProvider = DoubleCheck.provider(BProfileFeedPresenter_Factory.create(getProfileFeedDataProvider, bProfileFeedRefreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider));
            this.getContextProvider = DoubleCheck.provider(BProfileDataModule_GetContextFactory.create(bProfileDataModule));
            this.getRefreshDataProvider = DoubleCheck.provider(BProfileDataModule_GetRefreshDataFactory.create(bProfileDataModule, getProfileFeedDataProvider));
            // The presenter is passed through a raw cast as well. The listener therefore holds the
            // same cached BProfileFeedPresenter that is injected into the fragment.
            this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(getContextProvider, (Provider) bProfileFeedPresenterProvider));
            this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(getRefreshDataProvider, getContextProvider, adFeedBackListenerImplProvider));
            this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
            // Adapter, ad-feedback listener and fragment all share the single presenter instance.
            this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) bProfileFeedPresenterProvider));
            this.provideLayoutManagerProvider = DoubleCheck.provider(BProfileListFeedModule_ProvideLayoutManagerFactory.create(getContextProvider));
            this.provideItemAnimatorProvider = DoubleCheck.provider(BProfileListFeedModule_ProvideItemAnimatorFactory.create());
            this.provideItemDecorationProvider = DoubleCheck.provider(BProfileListFeedModule_ProvideItemDecorationFactory.create(getContextProvider));
            this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(getContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
        }

        @Override
        public void inject(BProfileFeedFragment bProfileFeedFragment) {
            injectBProfileFeedFragment(bProfileFeedFragment);
        }

        /**
         * Fields are injected in this order: presenter, list view, adapter. Since all three come
         * from cached providers, the order does not change which instances are shared.
         */
        public final BProfileFeedFragment injectBProfileFeedFragment(BProfileFeedFragment instance) {
            BProfileFeedFragment_MembersInjector.injectPresenter(instance, bProfileFeedPresenterProvider.get());
            BProfileFeedFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
            BProfileFeedFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
            return instance;
        }
    }

    public final class BProfileOtherComponentImpl implements BProfileOtherComponent {
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
    }
}

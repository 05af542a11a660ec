package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.business.inject.BProfileGridFeedModule_ProvideItemAnimatorFactory;
import com.wellatro.news.profile.business.inject.BProfileGridFeedModule_ProvideItemDecorationFactory;
import com.wellatro.news.profile.business.inject.BProfileGridFeedModule_ProvideLayoutManagerFactory;
import com.wellatro.news.profile.business.inject.BProfileVineComponent;
import com.wellatro.news.profile.business.inject.BProfileVineDataModule;
import com.wellatro.news.profile.business.inject.BProfileVineDataModule_ProvideVineChannelFromIdFactory;
import com.wellatro.news.profile.business.inject.BProfileVineRepositoryModule;
import com.wellatro.news.profile.business.inject.BProfileVineRepositoryModule_ProvideVineVerticalRepositoryFactory;
import com.wellatro.news.profile.business.inject.BProfileVineTransformerModule;
import com.wellatro.news.profile.business.inject.BProfileVineTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.profile.business.inject.BProfileVineTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.profile.business.inject.BProfileVineTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.profile.business.presentation.BProfileVineFragment;
import com.wellatro.news.profile.business.presentation.BProfileVineFragment_MembersInjector;
import com.wellatro.news.profile.business.presentation.ProfileVineAdapter;
import com.wellatro.news.profile.business.presentation.ProfileVineAdapter_Factory;
import com.wellatro.news.profile.client.inject.VineProfileRepositoryFactory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.data.FMContentRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.data.GetFMContentListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListComponent;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalDataSource;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalRepository;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalModule_ProvideGenericRepositoryHelperFactory;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalModule_ProvideVerticalDataFactory;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalRefreshPresenter_Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;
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
 * Holds the providers shared by the component implementations nested here. Each nested component
 * reaches this object through DaggerUserComponent.this.
 */
public final class DaggerUserComponent implements UserComponent {
    /**
     * Read by BProfileVineComponentImpl.initialize and passed on to the vine repository factory.
     * It must hold its provider before that method runs, since the value is read only once, at
     * that point.
     */
    public Provider<VineProfileRepositoryFactory> vineProfileRepositoryFactoryProvider;

    /**
     * Object graph for the FM content list. Its providers are fields, so they keep their wiring
     * for as long as this component lives.
     */
    public final class FMContentListComponentImpl implements FMContentListComponent {
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

        public Provider<AdvertisementReport> advertisementReportProvider;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public FMContentRepository_Factory fMContentRepositoryProvider;

        public FMContentListPresenter_Factory fMContentListPresenterProvider;

        public Provider<Context> provideContextProvider;

        public Provider<FMContentListRefreshUseCase> fMContentListRefreshUseCaseProvider;

        public Provider<FMContentListLoadMoreUseCase> fMContentListLoadMoreUseCaseProvider;

        public Provider<FMContentListUpdateUseCase> fMContentListUpdateUseCaseProvider;

        public Provider<FMContentListRefreshPresenter> fMContentListRefreshPresenterProvider;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

        public Provider<GetFMContentListRemoteDataSource> getFMContentListRemoteDataSourceProvider;

        public Provider<String> provideFromIdProvider;

        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

        public FMContentListModule fMContentListModule;

        public SchedulerModule schedulerModule;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<Scheduler> provideUiSchedulerProvider;

        public Provider<RefreshData> provideRefreshDataProvider;

        public FMContentListTransformerModule fMContentListTransformerModule;

        public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideRefreshUseCaseTransformerProvider;

        public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideLoadMoreUseCaseTransformerProvider;

        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

        /**
         * All wiring happens here, so every provider field is assigned before any getter can be
         * called.
         */
        private FMContentListComponentImpl(FMContentListModule fMContentListModule) {

            initialize(fMContentListModule);
        }

        /**
         * Builds a new presenter on every call. The from-id, refresh presenter and ref-count use
         * cases it gets come from the providers, so they can be shared across calls whenever those
         * providers memoize.
         */
        public final FMContentListPresenter getFMContentListPresenter() {
            return new FMContentListPresenter(
                    provideFromIdProvider.get(),
                    fMContentListRefreshPresenterProvider.get(),
                    increaseRefCountUseCaseProvider.get(),
                    decreaseRefCountUseCaseProvider.get());
        }
    }

    /**
     * Object graph for the vine tab of a business profile. It combines the vertical-list presenter
     * and use cases with a vine repository and a grid layout.
     */
    public final class BProfileVineComponentImpl implements BProfileVineComponent {
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public Provider<ProfileVineAdapter> profileVineAdapterProvider;

        public Provider<Context> provideContextProvider;

        public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

        public BProfileVineRepositoryModule bProfileVineRepositoryModule;

        public Provider<String> provideVineChannelFromIdProvider;

        public Provider<VerticalRepository> provideVineVerticalRepositoryProvider;

        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

        public BProfileVineTransformerModule bProfileVineTransformerModule;

        public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideRefreshUseCaseTransformerProvider;

        public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideLoadMoreUseCaseTransformerProvider;

        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

        public Provider<Scheduler> provideUiSchedulerProvider;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public Provider<VerticalData> provideVerticalDataProvider;

        public BProfileVineDataModule bProfileVineDataModule;

        public Provider<RefreshData> provideRefreshDataProvider;

        public Provider<VerticalPresenter> verticalPresenterProvider;

        public SchedulerModule schedulerModule;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<VerticalRefreshUseCase> verticalRefreshUseCaseProvider;

        public Provider<VerticalLoadMoreUseCase> verticalLoadMoreUseCaseProvider;

        public Provider<VerticalUpdateUseCase> verticalUpdateUseCaseProvider;

        public Provider<VerticalRefreshPresenter> verticalRefreshPresenterProvider;

        public Provider<VerticalDataSource> verticalDataSourceProvider;

        /**
         * The raw Provider casts below are unchecked, so a provider that yields the wrong type
         * fails only when the value is used, not here.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final BProfileVineDataModule module) {
            // A null module fails right away with a NullPointerException, before any provider is
            // wired.
            this.bProfileVineDataModule = Preconditions.checkNotNull(module);
            // Every provider in this method is wrapped in DoubleCheck. It creates its value lazily
            // on the first get() and returns that same instance to every later caller of this
            // component.
            this.provideVerticalDataProvider = DoubleCheck.provider(VerticalModule_ProvideVerticalDataFactory.create(this.bProfileVineDataModule));
            this.provideContextProvider = DoubleCheck.provider(VerticalModule_ProvideContextFactory.create(this.bProfileVineDataModule));
            this.provideRefreshDataProvider = DoubleCheck.provider(VerticalModule_ProvideRefreshDataFactory.create(this.bProfileVineDataModule));
            this.provideVineChannelFromIdProvider = DoubleCheck.provider(BProfileVineDataModule_ProvideVineChannelFromIdFactory.create(this.bProfileVineDataModule));
            this.provideGenericRepositoryHelperProvider = DoubleCheck.provider(VerticalModule_ProvideGenericRepositoryHelperFactory.create(this.bProfileVineDataModule));
            // Assignment order matters: each provider is passed into a later factory, so it has to
            // be assigned first. Moving a line below its first use would hand that factory a null
            // provider.
            this.verticalDataSourceProvider = DoubleCheck.provider(VerticalDataSource_Factory.create());
            this.bProfileVineRepositoryModule = new BProfileVineRepositoryModule();
            // Repository keyed by the vine channel from-id. Refresh, load-more, update and both
            // ref-count use cases all receive this one provider, so they act on the same
            // repository instance.
            this.provideVineVerticalRepositoryProvider = DoubleCheck.provider(BProfileVineRepositoryModule_ProvideVineVerticalRepositoryFactory.create(bProfileVineRepositoryModule, provideVineChannelFromIdProvider, DaggerUserComponent.this.vineProfileRepositoryFactoryProvider, verticalDataSourceProvider, provideGenericRepositoryHelperProvider));
            // New scheduler and transformer modules are created per component rather than taken
            // from the caller.
            this.schedulerModule = new SchedulerModule();
            this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            this.bProfileVineTransformerModule = new BProfileVineTransformerModule();
            this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(BProfileVineTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(bProfileVineTransformerModule));
            // Each of the three use cases pairs the shared repository and schedulers with its own
            // transformer set. Refresh and load-more share a response type but use separate sets.
            this.verticalRefreshUseCaseProvider = DoubleCheck.provider(VerticalRefreshUseCase_Factory.create(provideVineVerticalRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(BProfileVineTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(bProfileVineTransformerModule));
            this.verticalLoadMoreUseCaseProvider = DoubleCheck.provider(VerticalLoadMoreUseCase_Factory.create(provideVineVerticalRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(BProfileVineTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(bProfileVineTransformerModule));
            this.verticalUpdateUseCaseProvider = DoubleCheck.provider(VerticalUpdateUseCase_Factory.create(provideVineVerticalRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
            this.verticalRefreshPresenterProvider = DoubleCheck.provider(VerticalRefreshPresenter_Factory.create(verticalRefreshUseCaseProvider, verticalLoadMoreUseCaseProvider, verticalUpdateUseCaseProvider));
            // The raw cast lets the repository provider fill a parameter typed for another
            // repository type.
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) provideVineVerticalRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) provideVineVerticalRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
            // The presenter gets the same refresh presenter and ref-count use cases built above,
            // so the count raised and lowered is always against the vine repository.
            this.verticalPresenterProvider = DoubleCheck.provider(VerticalPresenter_Factory.create(provideVerticalDataProvider, verticalRefreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider));
            // Receives the presenter provider, not a presenter. The presenter is only created when
            // this listener's own factory calls get(), so the listener and the adapter both hold
            // the one presenter instance.
            this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) verticalPresenterProvider));
            this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
            // The adapter is memoized like the rest, so the one instance handed to the recycler
            // view below is also the one injected into the fragment.
            this.profileVineAdapterProvider = DoubleCheck.provider(ProfileVineAdapter_Factory.create(provideContextProvider, actionHelperRelatedDataProvider, (Provider) verticalPresenterProvider));
            // Layout manager and item decoration are built from the context. The item animator
            // needs no inputs.
            this.provideLayoutManagerProvider = DoubleCheck.provider(BProfileGridFeedModule_ProvideLayoutManagerFactory.create(provideContextProvider));
            this.provideItemAnimatorProvider = DoubleCheck.provider(BProfileGridFeedModule_ProvideItemAnimatorFactory.create());
            this.provideItemDecorationProvider = DoubleCheck.provider(BProfileGridFeedModule_ProvideItemDecorationFactory.create(provideContextProvider));
            // The list view wraps the shared adapter, layout manager, animator and decoration. A
            // second get() returns this same view, not a rebuilt one.
            this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) profileVineAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
        }

        /**
         * Only entry point that fills a fragment; all work is delegated to the method below.
         */
        @Override
        public void inject(BProfileVineFragment bProfileVineFragment) {
            injectBProfileVineFragment(bProfileVineFragment);
        }

        /**
         * Fills the fragment's presenter, list view and adapter and returns the same fragment
         * instance it received.
         */
        public final BProfileVineFragment injectBProfileVineFragment(BProfileVineFragment instance) {
            // The VerticalFragment injectors run first and the BProfileVineFragment injectors
            // second. Because every provider is double-checked, both sets of calls receive
            // identical objects, so neither call overwrites the fragment with a different
            // instance.
            VerticalFragment_MembersInjector.injectPresenter(instance, verticalPresenterProvider.get());

            VerticalFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());

            VerticalFragment_MembersInjector.injectNewsListViewAdapter(instance, profileVineAdapterProvider.get());

            // Second assignment of presenter, list view and adapter through the fragment's own
            // injector. The values match the ones above, which keeps the fragment consistent
            // whichever set of fields it reads.
            BProfileVineFragment_MembersInjector.injectPresenter(instance, verticalPresenterProvider.get());

            BProfileVineFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());

            BProfileVineFragment_MembersInjector.injectNewsListViewAdapter(instance, profileVineAdapterProvider.get());

            return instance;
        }
    }
}

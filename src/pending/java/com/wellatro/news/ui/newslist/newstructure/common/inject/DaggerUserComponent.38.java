package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideChannelDataFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicListDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoListFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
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
 * Root component. Its data source, repository factory and card helper providers are read by inner
 * subcomponents through DaggerUserComponent.this, so every subcomponent built from one instance of
 * this class reads the same provider objects.
 */
public final class DaggerUserComponent implements UserComponent {

    public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;

    public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;

    public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;

    public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;

    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

    /**
     * Graph for one Olympic channel list. Every binding below is wrapped in DoubleCheck, so each
     * is built at most once per instance of this class and then reused by every consumer and every
     * later inject call.
     */
    public final class OlympicChannelComponentImpl implements OlympicChannelComponent {

        public NormalChannelTransformerModule normalChannelTransformerModule;

        public SchedulerModule schedulerModule;

        public ChannelModule channelModule;

        public Provider<ChannelData> provideChannelDataProvider;

        public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

        public Provider<Scheduler> provideUiSchedulerProvider;

        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

        public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

        public Provider<OlympicTokyoPresenter> olympicTokyoPresenterProvider;

        public Provider<Context> provideContextProvider;

        public Provider<RefreshData> provideRefreshDataProvider;

        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

        public Provider<AdvertisementReport> advertisementReportProvider;

        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

        /**
         * Private, so only the enclosing component creates it. Each new instance builds a fresh
         * graph; two instances share nothing except the outer providers.
         */
        private OlympicChannelComponentImpl(ChannelModule channelModuleParam) {
            initialize(channelModuleParam);
        }

        /**
         * The order of these assignments matters. Each factory receives the current value of the
         * provider fields it is given, so a provider must be assigned before any line that passes
         * it on. Moving a line above its dependency would pass null into that factory.
         */
        public final void initialize(final ChannelModule channelModuleParam) {
            // A null ChannelModule fails here with a NullPointerException, before any provider is
            // built.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // The outer providers are read at this moment, so the enclosing component must have
            // set them before this subcomponent is created. The repository itself is memoized per
            // subcomponent, so all use cases below share one repository bound to this channel's
            // ChannelData.
            this.provideNormalChannelRepositoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(provideChannelDataProvider, DaggerUserComponent.this.normalChannelRepositoryFactoryProvider, DaggerUserComponent.this.normalChannelLocalDataSourceProvider, DaggerUserComponent.this.normalChannelRemoteDataSourceProvider, DaggerUserComponent.this.normalChannelOfflineDataSourceProvider, DaggerUserComponent.this.genericCardRepositoryHelperProvider));
            // A new SchedulerModule per subcomponent. The UI and IO scheduler providers are
            // memoized separately, so each is created once here and shared by every use case
            // below.
            this.schedulerModule = new SchedulerModule();
            this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            // The raw cast hands the same memoized repository provider to a parameter declared
            // with a different type argument. The object it returns must still be usable as that
            // type when the use case reads it.
            this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
            this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));
            this.notifyRepositorySomeDataChangeUseCaseProvider = DoubleCheck.provider(NotifyRepositorySomeDataChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
            // A new transformer module per subcomponent. All five transformer sets below also take
            // provideChannelDataProvider, so they are built against the same ChannelData as the
            // repository.
            this.normalChannelTransformerModule = new NormalChannelTransformerModule();
            this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));
            this.normalReadCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));
            this.normalChannelRefreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));
            this.normalChannelLoadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));
            this.normalChannelUpdateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
            this.provideGetListUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));
            this.normalChannelGetListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideGetListUseCaseTransformerProvider));
            // The refresh presenter gets exactly the five use cases above. Because each is
            // memoized, it holds the same instances any other consumer in this subcomponent would
            // get.
            this.normalRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(normalReadCacheUseCaseProvider, normalChannelRefreshUseCaseProvider, normalChannelLoadMoreUseCaseProvider, normalChannelUpdateUseCaseProvider, normalChannelGetListUseCaseProvider));
            // This presenter instance is the one injected into the fragment and also the one
            // passed to AdFeedBackListenerImpl and NewRecyclerViewAdapter below. Memoization keeps
            // all three pointing at one object.
            this.olympicTokyoPresenterProvider = DoubleCheck.provider(OlympicTokyoPresenter_Factory.create(provideChannelDataProvider, channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, normalRefreshPresenterProvider));
            // Context and RefreshData come from the caller's ChannelModule. The listener, action
            // helper, layout manager, item decoration and list view all receive this single
            // Context.
            this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // The raw cast passes the Olympic presenter provider where a differently typed
            // provider is expected. This relies on the presenter being usable as that type when
            // the listener obtains it.
            this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) olympicTokyoPresenterProvider));
            this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
            this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
            // The adapter wraps the shared action helper and the same presenter instance the
            // fragment receives.
            this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) olympicTokyoPresenterProvider));
            this.provideLayoutManagerProvider = DoubleCheck.provider(OlympicListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
            this.provideItemAnimatorProvider = DoubleCheck.provider(OlympicListDeclarations_ProvideItemAnimatorFactory.create());
            this.provideItemDecorationProvider = DoubleCheck.provider(OlympicListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
            // The list view is given the same memoized adapter that the fragment gets through
            // injectNewsAdapter, so the fragment and the view refer to one adapter.
            this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
        }

        @Override
        public void inject(OlympicTokyoListFragment olympicTokyoListFragment) {
            injectOlympicTokyoListFragment(olympicTokyoListFragment);
        }

        /**
         * Calling get() on the presenter provider first builds the presenter and its use case
         * chain. The list view call then reuses that presenter when it builds the adapter.
         * Swapping these calls does not change which instances are injected, only when they are
         * built.
         */
        public final OlympicTokyoListFragment injectOlympicTokyoListFragment(OlympicTokyoListFragment olympicTokyoListFragment) {
            // Injecting a second fragment through the same subcomponent hands it the same
            // presenter, list view and adapter as the first.
            BaseChannelFragment_MembersInjector.injectPresenter(olympicTokyoListFragment, olympicTokyoPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(olympicTokyoListFragment, newsRecyclerViewV2Provider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(olympicTokyoListFragment, newRecyclerViewAdapterProvider.get());
            return olympicTokyoListFragment;
        }
    }

    /**
     * Boil point list subcomponent. It holds the boil point use cases, the refresh and list
     * presenters, and the ad feedback, action helper and advertisement report providers as fields.
     */
    public final class BoilPointListComponentImpl implements BoilPointListComponent {

        public BoilPointListTransformerModule boilPointListTransformerModule;

        public Provider<BoilPointListReadCacheUseCase> boilPointListReadCacheUseCaseProvider;

        public Provider<BoilPointListRefreshUseCase> boilPointListRefreshUseCaseProvider;

        public Provider<BoilPointListLoadMoreUseCase> boilPointListLoadMoreUseCaseProvider;

        public Provider<BoilPointListUpdateUseCase> boilPointListUpdateUseCaseProvider;

        public Provider<BoilPointListRefreshPresenter> boilPointListRefreshPresenterProvider;

        public Provider<BoilPointListPresenter> boilPointListPresenterProvider;

        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

        public Provider<AdvertisementReport> advertisementReportProvider;
    }
}

package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;
import com.wellatro.news.follow.domain.interactor.DeleteFollowingTask;
import com.wellatro.news.follow.domain.interactor.FetchFollowingTask;
import com.wellatro.news.profile.client.MyFriendActivitiesFeedPresenter;
import com.wellatro.news.profile.client.MyFriendActivitiesFeedPresenter_Factory;
import com.wellatro.news.profile.client.ProfileFeedAdapter_Factory;
import com.wellatro.news.profile.client.ProfileFeedRefreshListView;
import com.wellatro.news.profile.client.inject.MyFriendActivitiesComponent;
import com.wellatro.news.profile.client.inject.MyFriendActivitiesModule;
import com.wellatro.news.profile.client.inject.ProfileDataModule;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule;
import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.profile.data.model.OtherActivitiesRequest;
import com.wellatro.news.profile.data.model.OtherActivitiesResponse;
import com.wellatro.news.profile.data.source.OthersProfileFeedRepository;
import com.wellatro.news.profile.domain.interactor.AccuseUserTask;
import com.wellatro.news.profile.domain.interactor.GetFriendFeedTimeLineCountTask;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.inject.DiscoveryComponent;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.data.ThemeDiscoverListItemRepository;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.data.ThemeDiscoverListItemRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.data.ThemeDiscoverListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.data.ThemeDiscoverListRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListResponse;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase.ThemeDiscoverListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase.ThemeDiscoverListLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase.ThemeDiscoverListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase.ThemeDiscoverListRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase.ThemeDiscoverListUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase.ThemeDiscoverListUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListComponent;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListModule;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListModule_ProvideDataFactory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.GetThemeDiscoverListData;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.RefreshPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

/**
 * Root object graph for user-scoped screens. Its inner component classes are non-static so they
 * can read the outer providers, such as genericCardRepositoryHelperProvider, directly.
 */
public final class DaggerUserComponent implements UserComponent {
    /**
     * Read by ThemeDiscoverListComponentImpl.initialize when that component is built. Assign it
     * before any such component is constructed. Whatever reference it holds at that moment, null
     * included, is what the repository factory captures.
     */
    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
    public final class DiscoveryComponentImpl implements DiscoveryComponent {
        public Provider<DiscoveryPresenter> discoveryPresenterProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

        /**
         * Pulls presenter, list view and adapter from their providers on every call. Whether two
         * fragments share instances depends only on how those providers were wrapped.
         */
        public final DiscoveryFragment injectDiscoveryFragment(DiscoveryFragment instance) {
            DiscoveryFragment_MembersInjector
                    .injectPresenter(instance, this.discoveryPresenterProvider.get());
            DiscoveryFragment_MembersInjector
                    .injectListView(instance, this.newsRecyclerViewV2Provider.get());
            DiscoveryFragment_MembersInjector
                    .injectAdapter(instance, this.newRecyclerViewAdapterProvider.get());
            return instance;
        }
    }

    /**
     * Per-screen graph for the theme discover list. Every DoubleCheck provider below hands out one
     * instance per ThemeDiscoverListComponentImpl, so a new component means new repositories, use
     * cases and views.
     */
    public final class ThemeDiscoverListComponentImpl implements ThemeDiscoverListComponent {
        public Provider<ThemeDiscoverListItemRepository> themeDiscoverListItemRepositoryProvider;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        /**
         * This field and the load-more one below have the same generic type. Swapping them in a
         * factory call still compiles, so check the order by hand.
         */
        public Provider<Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<ThemeDiscoverListRefreshUseCase> themeDiscoverListRefreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<ThemeDiscoverListLoadMoreUseCase> themeDiscoverListLoadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public Provider<ThemeDiscoverListUpdateUseCase> themeDiscoverListUpdateUseCaseProvider;
        public Provider<ThemeDiscoverListRefreshPresenter> themeDiscoverListRefreshPresenterProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<RefreshData> provideRefreshDataProvider;
        /**
         * Kept as the bare factory, not wrapped in DoubleCheck. Every get() on it builds a new
         * ThemeDiscoverListPresenter.
         */
        public ThemeDiscoverListPresenter_Factory themeDiscoverListPresenterProvider;
        public Provider<Context> provideContextProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public Provider<GetThemeDiscoverListData> provideDataProvider;
        public ThemeDiscoverListModule themeDiscoverListModule;
        public Provider<ThemeDiscoverListRemoteDataSource> themeDiscoverListRemoteDataSourceProvider;
        public ThemeDiscoverListTransformerModule themeDiscoverListTransformerModule;
        public SchedulerModule schedulerModule;

        /**
         * Private, so only the enclosing DaggerUserComponent creates it. All providers are ready
         * once the constructor returns.
         */
        private ThemeDiscoverListComponentImpl(ThemeDiscoverListModule module) {
            initialize(module);
        }

        /**
         * Builds a new presenter on every call. Its four dependencies come from DoubleCheck
         * providers, so all presenters from one component share the same data, refresh presenter
         * and ref-count use cases.
         */
        public final ThemeDiscoverListPresenter getThemeDiscoverListPresenter() {
            return new ThemeDiscoverListPresenter(this.provideDataProvider.get(),
                    this.themeDiscoverListRefreshPresenterProvider.get(),
                    this.increaseRefCountUseCaseProvider.get(),
                    this.decreaseRefCountUseCaseProvider.get());
        }

        /**
         * Order matters. Each provider is passed into later factories as a field reference, so a
         * provider must be assigned before any line that reads it. Reordering would hand a null
         * provider to a factory.
         */
        public final void initialize(final ThemeDiscoverListModule module) {
            // A null module throws here, before any provider is created.
            this.themeDiscoverListModule = Preconditions.checkNotNull(module);
            this.provideDataProvider = DoubleCheck.provider(ThemeDiscoverListModule_ProvideDataFactory.create(this.themeDiscoverListModule));
            this.themeDiscoverListRemoteDataSourceProvider = DoubleCheck.provider(ThemeDiscoverListRemoteDataSource_Factory.create());
            this.themeDiscoverListItemRepositoryProvider = DoubleCheck.provider(ThemeDiscoverListItemRepository_Factory.create(this.themeDiscoverListRemoteDataSourceProvider, DaggerUserComponent.this.genericCardRepositoryHelperProvider));
            // The scheduler and transformer modules are created here rather than supplied by the
            // caller, so there is no way to pass in replacements from outside.
            this.schedulerModule = new SchedulerModule();
            // The io and ui scheduler providers share the type Provider<Scheduler>. The use case
            // factories take them in io-then-ui order, and a swap would still compile.
            this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(this.schedulerModule));
            this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(this.schedulerModule));
            this.themeDiscoverListTransformerModule = new ThemeDiscoverListTransformerModule();
            this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(ThemeDiscoverListTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(this.themeDiscoverListTransformerModule));
            // Refresh, load-more, update and both ref-count use cases all receive the same
            // memoized repository provider. They therefore operate on one
            // ThemeDiscoverListItemRepository per component.
            this.themeDiscoverListRefreshUseCaseProvider = DoubleCheck.provider(ThemeDiscoverListRefreshUseCase_Factory.create(this.themeDiscoverListItemRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider, this.provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(ThemeDiscoverListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(this.themeDiscoverListTransformerModule));
            this.themeDiscoverListLoadMoreUseCaseProvider = DoubleCheck.provider(ThemeDiscoverListLoadMoreUseCase_Factory.create(this.themeDiscoverListItemRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider, this.provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(ThemeDiscoverListTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(this.themeDiscoverListTransformerModule));
            this.themeDiscoverListUpdateUseCaseProvider = DoubleCheck.provider(ThemeDiscoverListUpdateUseCase_Factory.create(this.themeDiscoverListItemRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider, this.provideUpdateUseCaseTransformerProvider));
            this.themeDiscoverListRefreshPresenterProvider = DoubleCheck.provider(ThemeDiscoverListRefreshPresenter_Factory.create(this.themeDiscoverListRefreshUseCaseProvider, this.themeDiscoverListLoadMoreUseCaseProvider, this.themeDiscoverListUpdateUseCaseProvider));
            // The raw Provider cast drops the generic type. The compiler no longer checks that the
            // repository matches what the factory expects, and a mismatch would only surface as a
            // ClassCastException at use.
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) this.themeDiscoverListItemRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) this.themeDiscoverListItemRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider));
            this.provideRefreshDataProvider = DoubleCheck.provider(ThemeDiscoverListModule_ProvideRefreshDataFactory.create(this.themeDiscoverListModule));
            this.provideContextProvider = DoubleCheck.provider(ThemeDiscoverListModule_ProvideContextFactory.create(this.themeDiscoverListModule));
            // Created after the ref-count and refresh providers it reads. The adapter and
            // ad-feedback factories below receive this factory, so any presenter they obtain
            // through get() is a separate construction from the one the fragment gets via
            // getThemeDiscoverListPresenter.
            this.themeDiscoverListPresenterProvider = ThemeDiscoverListPresenter_Factory.create(this.provideDataProvider, this.themeDiscoverListRefreshPresenterProvider, this.increaseRefCountUseCaseProvider, this.decreaseRefCountUseCaseProvider);
            // Reads provideContextProvider and the presenter factory, so both must already be
            // assigned above.
            this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(this.provideContextProvider, (Provider) this.themeDiscoverListPresenterProvider));
            this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(this.provideRefreshDataProvider, this.provideContextProvider, this.adFeedBackListenerImplProvider));
            this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
            // The adapter is memoized, so the instance injected into the fragment and any instance
            // reached through newsRecyclerViewV2Provider are the same object within one component.
            this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(this.actionHelperRelatedDataProvider, this.advertisementReportProvider, (Provider) this.themeDiscoverListPresenterProvider));
            this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(this.provideContextProvider));
            this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
            this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(this.provideContextProvider));
            // Depends on the adapter, layout manager, animator and decoration providers, all
            // assigned just above. Keep it last.
            this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(this.provideContextProvider, (Provider) this.newRecyclerViewAdapterProvider, this.provideLayoutManagerProvider, this.provideItemAnimatorProvider, this.provideItemDecorationProvider));
        }

        @Override
        public void inject(ThemeDiscoverListFragment themeDiscoverListFragment) {
            injectThemeDiscoverListFragment(themeDiscoverListFragment);

        }

        /**
         * The presenter is injected first and is built fresh on each call. Adapter and list view
         * come from memoized providers, so injecting a second fragment from the same component
         * gives it the same adapter and list view instances.
         */
        public final ThemeDiscoverListFragment injectThemeDiscoverListFragment(ThemeDiscoverListFragment instance) {
            ThemeDiscoverListFragment_MembersInjector.injectPresenter(instance, getThemeDiscoverListPresenter());
            ThemeDiscoverListFragment_MembersInjector.injectAdapter(instance, this.newRecyclerViewAdapterProvider.get());
            ThemeDiscoverListFragment_MembersInjector.injectListView(instance, this.newsRecyclerViewV2Provider.get());
            return instance;
        }
    }

    /**
     * Per-screen graph for the friend-activities feed. Its provider fields are filled by
     * initialize from the ProfileDataModule passed to the constructor.
     */
    public final class MyFriendActivitiesComponentImpl implements MyFriendActivitiesComponent {
        public Provider<GetFriendFeedTimeLineCountTask> getFriendFeedTimeLineCountTaskProvider;
        public Provider<ProfileFeedModuleData> getProfileModuleDataProvider;
        public Provider<ProfileFeedRefreshListView> profileFeedRefreshListViewProvider;
        public Provider<Context> getContextProvider;
        public Provider<AdFeedBackListenerImpl> getAdFeedbackListenerImplProvider;
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<IRefreshAdapter> bindAdapterProvider;
        public ProfileFeedCommonModule.LinearLayoutManagerDeclaration linearLayoutManagerDeclaration;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
        public ProfileFeedCommonModule profileFeedCommonModule;
        public ProfileFeedAdapter_Factory profileFeedAdapterProvider;
        public Provider<FetchFollowingTask> getFetchFollowingTaskProvider;
        public Provider<DeleteFollowingTask> getDeleteFollowingUseCaseProvider;
        public Provider<CreateFollowingTask> getCreateFollowingUseCaseProvider;
        public Provider<AccuseUserTask> getAccuseUserUseCaseProvider;
        public Provider<OthersProfileFeedRepository> othersProfileFeedRepositoryProvider;
        public Provider<RefreshUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> getRefreshUseCaseProvider;
        public SchedulerModule schedulerModule;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public Provider<LoadMoreUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> getLoadMoreUseCaseProvider;
        public Provider<RefreshPresenter<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> getRefreshPresenterProvider;
        public Provider<RefreshData> getRefreshDataProvider;
        public ProfileDataModule profileDataModule;
        public MyFriendActivitiesModule myFriendActivitiesModule;

        /**
         * Private, so only the enclosing DaggerUserComponent creates it.
         */
        private MyFriendActivitiesComponentImpl(ProfileDataModule module) {
            initialize(module);
        }

        /**
         * Builds a new presenter on every call from the current refresh presenter and profile
         * module data. The value returned is whatever injectMyFriendActivitiesFeedPresenter
         * returns, not the bare constructed object.
         */
        public final MyFriendActivitiesFeedPresenter getMyFriendActivitiesFeedPresenter() {
            return injectMyFriendActivitiesFeedPresenter(MyFriendActivitiesFeedPresenter_Factory.newMyFriendActivitiesFeedPresenter(this.getRefreshPresenterProvider.get(), this.getProfileModuleDataProvider.get()));
        }
    }
}

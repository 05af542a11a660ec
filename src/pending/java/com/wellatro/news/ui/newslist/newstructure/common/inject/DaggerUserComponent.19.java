package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;
import com.wellatro.news.follow.domain.interactor.DeleteFollowingTask;
import com.wellatro.news.profile.client.CProfileFeedFragment;
import com.wellatro.news.profile.client.CProfileFeedFragment_MembersInjector;
import com.wellatro.news.profile.client.CProfileFeedPresenter;
import com.wellatro.news.profile.client.CProfileFeedPresenter_Factory;
import com.wellatro.news.profile.client.ProfileFeedAdapter_Factory;
import com.wellatro.news.profile.client.ProfileFeedRefreshListView;
import com.wellatro.news.profile.client.ProfileFeedRefreshListView_Factory;
import com.wellatro.news.profile.client.inject.IndividualProfileFeedComponent;
import com.wellatro.news.profile.client.inject.IndividualProfileFeedModule;
import com.wellatro.news.profile.client.inject.IndividualProfileFeedModule_GetLoadMoreUseCaseFactory;
import com.wellatro.news.profile.client.inject.IndividualProfileFeedModule_GetRefreshPresenterFactory;
import com.wellatro.news.profile.client.inject.IndividualProfileFeedModule_GetRefreshUseCaseFactory;
import com.wellatro.news.profile.client.inject.IndividualProfileFeedModule_ProvideMyProfileRepositoryFactory;
import com.wellatro.news.profile.client.inject.ProfileDataModule;
import com.wellatro.news.profile.client.inject.ProfileDataModule_GetContextFactory;
import com.wellatro.news.profile.client.inject.ProfileDataModule_GetProfileModuleDataFactory;
import com.wellatro.news.profile.client.inject.ProfileDataModule_GetProfileTabFactory;
import com.wellatro.news.profile.client.inject.ProfileDataModule_GetRefreshDataFactory;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule_GetAccuseUserUseCaseFactory;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule_GetAdFeedbackListenerImplFactory;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule_GetCreateFollowingUseCaseFactory;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule_GetDeleteFollowingUseCaseFactory;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule_GridLayoutManagerDeclaration_ProvideItemDecorationFactory;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule_GridLayoutManagerDeclaration_ProvideLayoutManagerFactory;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule_LinearLayoutManagerDeclaration_ProvideItemDecorationFactory;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule_LinearLayoutManagerDeclaration_ProvideLayoutManagerFactory;
import com.wellatro.news.profile.client.inject.ProfileVineFeedModule;
import com.wellatro.news.profile.client.inject.ProfileVineFeedModule_GetLoadMoreUseCaseFactory;
import com.wellatro.news.profile.client.inject.ProfileVineFeedModule_GetRefreshPresenterFactory;
import com.wellatro.news.profile.client.inject.ProfileVineFeedModule_GetRefreshUseCaseFactory;
import com.wellatro.news.profile.client.inject.ProfileVineFeedModule_ProvideMyProfileRepositoryFactory;
import com.wellatro.news.profile.client.inject.VideoGridProfileFeedComponent;
import com.wellatro.news.profile.client.inject.VineProfileRepositoryFactory;
import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.profile.data.model.MyActivitiesRequest;
import com.wellatro.news.profile.data.model.MyActivitiesResponse;
import com.wellatro.news.profile.data.source.MyProfileRepository;
import com.wellatro.news.profile.domain.interactor.AccuseUserTask;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newsmain.NewsRelatedContract$Presenter;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedResponse;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedComponent;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedModule;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.thor.domain.GetListUseCase;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.RefreshPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerUserComponent implements UserComponent {
    /**
     * Read by VideoGridProfileFeedComponentImpl while it initializes, so it has to hold a provider
     * before that component is created. A null here is captured as it is when the repository
     * provider is built.
     */
    public Provider<VineProfileRepositoryFactory> vineProfileRepositoryFactoryProvider;

    /**
     * Wires the individual profile feed: the repository and use cases come from
     * IndividualProfileFeedModule, and the list uses a linear layout. Nearly every binding is
     * wrapped in DoubleCheck, so each provider hands out one instance for the life of this
     * component object. Two fragments injected from the same component share a presenter, list
     * view and adapter.
     */
    public final class IndividualProfileFeedComponentImpl implements IndividualProfileFeedComponent {
        public ProfileDataModule profileDataModule;

        public Provider<ProfileFeedModuleData> getProfileModuleDataProvider;

        public IndividualProfileFeedModule individualProfileFeedModule;

        public Provider<RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> getRefreshUseCaseProvider;

        public Provider<MyProfileRepository> provideMyProfileRepositoryProvider;

        public SchedulerModule schedulerModule;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<Scheduler> provideUiSchedulerProvider;

        public Provider<LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> getLoadMoreUseCaseProvider;

        public Provider<RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> getRefreshPresenterProvider;

        public Provider<String> getProfileTabProvider;

        public ProfileFeedCommonModule profileFeedCommonModule;

        public Provider<AccuseUserTask> getAccuseUserUseCaseProvider;

        public Provider<CreateFollowingTask> getCreateFollowingUseCaseProvider;

        public Provider<DeleteFollowingTask> getDeleteFollowingUseCaseProvider;

        public Provider<CProfileFeedPresenter> cProfileFeedPresenterProvider;

        public Provider<Context> getContextProvider;

        public Provider<RefreshData> getRefreshDataProvider;

        public Provider<AdFeedBackListenerImpl> getAdFeedbackListenerImplProvider;

        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

        public ProfileFeedAdapter_Factory profileFeedAdapterProvider;

        public Provider<IRefreshAdapter> bindAdapterProvider;

        public ProfileFeedCommonModule.LinearLayoutManagerDeclaration linearLayoutManagerDeclaration;

        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

        public Provider<ProfileFeedRefreshListView> profileFeedRefreshListViewProvider;

        /**
         * Private, so only DaggerUserComponent can create it. All wiring happens here, so each new
         * component builds a fresh, unshared object graph.
         */
        private IndividualProfileFeedComponentImpl(ProfileDataModule profileDataModuleParam) {

          initialize(profileDataModuleParam);

        }

        /**
         * The unchecked warning comes from the raw Provider cast used for bindAdapterProvider.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final ProfileDataModule profileDataModuleParam) {

          // Modules are created per component instance, so nothing cached under them is shared
          // with the video-grid component.
          this.individualProfileFeedModule = new IndividualProfileFeedModule();

          // A null module fails here with a NullPointerException, before any provider captures it.
          this.profileDataModule = Preconditions.checkNotNull(profileDataModuleParam);

          // Each provider must be assigned before a later factory receives it. The factories
          // capture the field's value at that point, so moving this below a dependent would pass
          // null.
          this.getProfileModuleDataProvider =
              DoubleCheck.provider(
                  ProfileDataModule_GetProfileModuleDataFactory.create(profileDataModule));

          // Memoized, so the refresh and load-more use cases built below share one repository.
          this.provideMyProfileRepositoryProvider =
              DoubleCheck.provider(
                  IndividualProfileFeedModule_ProvideMyProfileRepositoryFactory.create(
                      individualProfileFeedModule, getProfileModuleDataProvider));

          this.schedulerModule = new SchedulerModule();

          // The use cases and tasks below take both the IO and the UI scheduler, so both must
          // exist before any of them.
          this.provideIoSchedulerProvider =
              DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));

          this.provideUiSchedulerProvider =
              DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));

          this.getRefreshUseCaseProvider =
              DoubleCheck.provider(
                  IndividualProfileFeedModule_GetRefreshUseCaseFactory.create(
                      individualProfileFeedModule,
                      provideMyProfileRepositoryProvider,
                      provideIoSchedulerProvider,
                      provideUiSchedulerProvider));

          this.getLoadMoreUseCaseProvider =
              DoubleCheck.provider(
                  IndividualProfileFeedModule_GetLoadMoreUseCaseFactory.create(
                      individualProfileFeedModule,
                      provideMyProfileRepositoryProvider,
                      provideIoSchedulerProvider,
                      provideUiSchedulerProvider));

          // Built after both use cases, which it takes as inputs.
          this.getRefreshPresenterProvider =
              DoubleCheck.provider(
                  IndividualProfileFeedModule_GetRefreshPresenterFactory.create(
                      individualProfileFeedModule,
                      getRefreshUseCaseProvider,
                      getLoadMoreUseCaseProvider));

          this.getProfileTabProvider =
              DoubleCheck.provider(ProfileDataModule_GetProfileTabFactory.create(profileDataModule));

          this.profileFeedCommonModule = new ProfileFeedCommonModule();

          this.getAccuseUserUseCaseProvider =
              DoubleCheck.provider(
                  ProfileFeedCommonModule_GetAccuseUserUseCaseFactory.create(
                      profileFeedCommonModule, provideIoSchedulerProvider, provideUiSchedulerProvider));

          this.getCreateFollowingUseCaseProvider =
              DoubleCheck.provider(
                  ProfileFeedCommonModule_GetCreateFollowingUseCaseFactory.create(
                      profileFeedCommonModule,
                      provideIoSchedulerProvider,
                      provideUiSchedulerProvider));

          this.getDeleteFollowingUseCaseProvider =
              DoubleCheck.provider(
                  ProfileFeedCommonModule_GetDeleteFollowingUseCaseFactory.create(
                      profileFeedCommonModule,
                      provideIoSchedulerProvider,
                      provideUiSchedulerProvider));

          // Collects six earlier providers. It sits here because every one of them is already
          // assigned; it needs no context.
          this.cProfileFeedPresenterProvider =
              DoubleCheck.provider(
                  CProfileFeedPresenter_Factory.create(
                      getRefreshPresenterProvider,
                      getProfileModuleDataProvider,
                      getProfileTabProvider,
                      getAccuseUserUseCaseProvider,
                      getCreateFollowingUseCaseProvider,
                      getDeleteFollowingUseCaseProvider));

          // Context is first needed by the data, listener, adapter and layout-manager bindings
          // that follow, so it comes no later than here.
          this.getContextProvider =
              DoubleCheck.provider(ProfileDataModule_GetContextFactory.create(profileDataModule));

          this.getRefreshDataProvider =
              DoubleCheck.provider(
                  ProfileDataModule_GetRefreshDataFactory.create(
                      profileDataModule, getProfileModuleDataProvider));

          this.getAdFeedbackListenerImplProvider =
              DoubleCheck.provider(
                  ProfileFeedCommonModule_GetAdFeedbackListenerImplFactory.create(
                      profileFeedCommonModule, getContextProvider));

          this.actionHelperRelatedDataProvider =
              DoubleCheck.provider(
                  ActionHelperRelatedData_Factory.create(
                      getRefreshDataProvider, getContextProvider, getAdFeedbackListenerImplProvider));

          // Unlike the rest, this factory is not wrapped in DoubleCheck. Code that calls get() on
          // it directly is not promised the instance the fragment receives.
          this.profileFeedAdapterProvider =
              ProfileFeedAdapter_Factory.create(getContextProvider, actionHelperRelatedDataProvider);

          // The raw cast treats the adapter factory as a Provider of IRefreshAdapter. This relies
          // on the adapter type being an IRefreshAdapter, which nothing checks at run time. The
          // cached result is the adapter the fragment gets.
          this.bindAdapterProvider = DoubleCheck.provider((Provider) profileFeedAdapterProvider);

          this.linearLayoutManagerDeclaration = new ProfileFeedCommonModule.LinearLayoutManagerDeclaration();

          // The linear layout-manager declaration is the only wiring that sets this component
          // apart from the video-grid one, apart from the repository module.
          this.provideLayoutManagerProvider =
              DoubleCheck.provider(
                  ProfileFeedCommonModule_LinearLayoutManagerDeclaration_ProvideLayoutManagerFactory
                      .create(linearLayoutManagerDeclaration, getContextProvider));

          this.provideItemDecorationProvider =
              DoubleCheck.provider(
                  ProfileFeedCommonModule_LinearLayoutManagerDeclaration_ProvideItemDecorationFactory
                      .create(linearLayoutManagerDeclaration));

          // Gets both the uncached adapter factory and the cached adapter binding, along with the
          // layout manager and decoration created just above.
          this.profileFeedRefreshListViewProvider =
              DoubleCheck.provider(
                  ProfileFeedRefreshListView_Factory.create(
                      getContextProvider,
                      profileFeedAdapterProvider,
                      bindAdapterProvider,
                      provideLayoutManagerProvider,
                      provideItemDecorationProvider));
        }

        /**
         * The injected fragment is not returned to the caller.
         */
        @Override
        public void inject(CProfileFeedFragment fragment) {
          injectCProfileFeedFragment(fragment);
        }

        /**
         * Presenter, list view and adapter are set in this order. Each get() returns the memoized
         * instance, so repeated injection reuses the same objects.
         */
        public final CProfileFeedFragment injectCProfileFeedFragment(CProfileFeedFragment instance) {
          CProfileFeedFragment_MembersInjector.injectPresenter(
              instance, cProfileFeedPresenterProvider.get());
          CProfileFeedFragment_MembersInjector.injectNewsRecyclerViewV2(
              instance, profileFeedRefreshListViewProvider.get());
          CProfileFeedFragment_MembersInjector.injectAdapter(
              instance, bindAdapterProvider.get());
          return instance;
        }
      }

    /**
     * Same graph as IndividualProfileFeedComponentImpl, with two differences. The repository and
     * use cases come from ProfileVineFeedModule and the outer
     * vineProfileRepositoryFactoryProvider, and the list uses a grid layout. Memoization is per
     * component object, as there.
     */
    public final class VideoGridProfileFeedComponentImpl implements VideoGridProfileFeedComponent {
        public ProfileDataModule profileDataModule;

        public Provider<ProfileFeedModuleData> getProfileModuleDataProvider;

        public ProfileVineFeedModule profileVineFeedModule;

        public Provider<RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> getRefreshUseCaseProvider;

        public Provider<MyProfileRepository> provideMyProfileRepositoryProvider;

        public SchedulerModule schedulerModule;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<Scheduler> provideUiSchedulerProvider;

        public Provider<LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> getLoadMoreUseCaseProvider;

        public Provider<RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> getRefreshPresenterProvider;

        public Provider<String> getProfileTabProvider;

        public ProfileFeedCommonModule profileFeedCommonModule;

        public Provider<AccuseUserTask> getAccuseUserUseCaseProvider;

        public Provider<CreateFollowingTask> getCreateFollowingUseCaseProvider;

        public Provider<DeleteFollowingTask> getDeleteFollowingUseCaseProvider;

        public Provider<CProfileFeedPresenter> cProfileFeedPresenterProvider;

        public Provider<Context> getContextProvider;

        public Provider<RefreshData> getRefreshDataProvider;

        public Provider<AdFeedBackListenerImpl> getAdFeedbackListenerImplProvider;

        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

        public ProfileFeedAdapter_Factory profileFeedAdapterProvider;

        public Provider<IRefreshAdapter> bindAdapterProvider;

        public ProfileFeedCommonModule.GridLayoutManagerDeclaration gridLayoutManagerDeclaration;

        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

        public Provider<ProfileFeedRefreshListView> profileFeedRefreshListViewProvider;

        /**
         * Private, so only DaggerUserComponent can create it. The outer component's vine
         * repository provider must already be set at this point.
         */
        private VideoGridProfileFeedComponentImpl(ProfileDataModule profileDataModuleParam) {

          initialize(profileDataModuleParam);

        }

        /**
         * The unchecked warning comes from the raw Provider cast used for bindAdapterProvider.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final ProfileDataModule profileDataModuleParam) {

          this.profileVineFeedModule = new ProfileVineFeedModule();

          // A null module fails here with a NullPointerException, before any provider captures it.
          this.profileDataModule = Preconditions.checkNotNull(profileDataModuleParam);

          this.getProfileModuleDataProvider =
              DoubleCheck.provider(
                  ProfileDataModule_GetProfileModuleDataFactory.create(profileDataModule));

          // The outer component's field is read once, here. Replacing it later does not change
          // this component's repository.
          this.provideMyProfileRepositoryProvider =
              DoubleCheck.provider(
                  ProfileVineFeedModule_ProvideMyProfileRepositoryFactory.create(
                      profileVineFeedModule,
                      getProfileModuleDataProvider,
                      DaggerUserComponent.this.vineProfileRepositoryFactoryProvider));

          this.schedulerModule = new SchedulerModule();

          // The use cases and tasks below take both the IO and the UI scheduler, so both must
          // exist before any of them.
          this.provideIoSchedulerProvider =
              DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));

          this.provideUiSchedulerProvider =
              DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));

          this.getRefreshUseCaseProvider =
              DoubleCheck.provider(
                  ProfileVineFeedModule_GetRefreshUseCaseFactory.create(
                      profileVineFeedModule,
                      provideMyProfileRepositoryProvider,
                      provideIoSchedulerProvider,
                      provideUiSchedulerProvider));

          this.getLoadMoreUseCaseProvider =
              DoubleCheck.provider(
                  ProfileVineFeedModule_GetLoadMoreUseCaseFactory.create(
                      profileVineFeedModule,
                      provideMyProfileRepositoryProvider,
                      provideIoSchedulerProvider,
                      provideUiSchedulerProvider));

          // Built after both use cases, which it takes as inputs.
          this.getRefreshPresenterProvider =
              DoubleCheck.provider(
                  ProfileVineFeedModule_GetRefreshPresenterFactory.create(
                      profileVineFeedModule,
                      getRefreshUseCaseProvider,
                      getLoadMoreUseCaseProvider));

          this.getProfileTabProvider =
              DoubleCheck.provider(ProfileDataModule_GetProfileTabFactory.create(profileDataModule));

          this.profileFeedCommonModule = new ProfileFeedCommonModule();

          this.getAccuseUserUseCaseProvider =
              DoubleCheck.provider(
                  ProfileFeedCommonModule_GetAccuseUserUseCaseFactory.create(
                      profileFeedCommonModule, provideIoSchedulerProvider, provideUiSchedulerProvider));

          this.getCreateFollowingUseCaseProvider =
              DoubleCheck.provider(
                  ProfileFeedCommonModule_GetCreateFollowingUseCaseFactory.create(
                      profileFeedCommonModule,
                      provideIoSchedulerProvider,
                      provideUiSchedulerProvider));

          this.getDeleteFollowingUseCaseProvider =
              DoubleCheck.provider(
                  ProfileFeedCommonModule_GetDeleteFollowingUseCaseFactory.create(
                      profileFeedCommonModule,
                      provideIoSchedulerProvider,
                      provideUiSchedulerProvider));

          // Collects six earlier providers, so it must stay after all of them.
          this.cProfileFeedPresenterProvider =
              DoubleCheck.provider(
                  CProfileFeedPresenter_Factory.create(
                      getRefreshPresenterProvider,
                      getProfileModuleDataProvider,
                      getProfileTabProvider,
                      getAccuseUserUseCaseProvider,
                      getCreateFollowingUseCaseProvider,
                      getDeleteFollowingUseCaseProvider));

          this.getContextProvider =
              DoubleCheck.provider(ProfileDataModule_GetContextFactory.create(profileDataModule));

          this.getRefreshDataProvider =
              DoubleCheck.provider(
                  ProfileDataModule_GetRefreshDataFactory.create(
                      profileDataModule, getProfileModuleDataProvider));

          this.getAdFeedbackListenerImplProvider =
              DoubleCheck.provider(
                  ProfileFeedCommonModule_GetAdFeedbackListenerImplFactory.create(
                      profileFeedCommonModule, getContextProvider));

          this.actionHelperRelatedDataProvider =
              DoubleCheck.provider(
                  ActionHelperRelatedData_Factory.create(
                      getRefreshDataProvider, getContextProvider, getAdFeedbackListenerImplProvider));

          // Not wrapped in DoubleCheck, so a direct get() on this factory is not tied to the
          // fragment's adapter instance.
          this.profileFeedAdapterProvider =
              ProfileFeedAdapter_Factory.create(getContextProvider, actionHelperRelatedDataProvider);

          // The raw cast treats the adapter factory as a Provider of IRefreshAdapter and is not
          // checked at run time. The cached result is the adapter the fragment gets.
          this.bindAdapterProvider = DoubleCheck.provider((Provider) profileFeedAdapterProvider);

          this.gridLayoutManagerDeclaration = new ProfileFeedCommonModule.GridLayoutManagerDeclaration();

          // The grid declaration supplies both the layout manager and the item decoration for this
          // component.
          this.provideLayoutManagerProvider =
              DoubleCheck.provider(
                  ProfileFeedCommonModule_GridLayoutManagerDeclaration_ProvideLayoutManagerFactory
                      .create(gridLayoutManagerDeclaration, getContextProvider));

          this.provideItemDecorationProvider =
              DoubleCheck.provider(
                  ProfileFeedCommonModule_GridLayoutManagerDeclaration_ProvideItemDecorationFactory
                      .create(gridLayoutManagerDeclaration));

          // Gets both the uncached adapter factory and the cached adapter binding, plus the grid
          // layout manager and decoration.
          this.profileFeedRefreshListViewProvider =
              DoubleCheck.provider(
                  ProfileFeedRefreshListView_Factory.create(
                      getContextProvider,
                      profileFeedAdapterProvider,
                      bindAdapterProvider,
                      provideLayoutManagerProvider,
                      provideItemDecorationProvider));
        }

        @Override
        public void inject(CProfileFeedFragment fragment) {
          injectCProfileFeedFragment(fragment);
        }

        /**
         * Presenter, list view and adapter are set in this order. Each comes from a memoized
         * provider, so injecting a second fragment from the same component shares them.
         */
        public final CProfileFeedFragment injectCProfileFeedFragment(CProfileFeedFragment instance) {
          CProfileFeedFragment_MembersInjector.injectPresenter(
              instance, cProfileFeedPresenterProvider.get());
          CProfileFeedFragment_MembersInjector.injectNewsRecyclerViewV2(
              instance, profileFeedRefreshListViewProvider.get());
          CProfileFeedFragment_MembersInjector.injectAdapter(
              instance, bindAdapterProvider.get());
          return instance;
        }
      }

    public final class NewsRelatedComponentImpl implements NewsRelatedComponent {
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public NewsRelatedModule newsRelatedModule;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<GetListUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> provideGetListUseCaseProvider;

        public Provider<NewsRelatedContract$Presenter> createPresenterProvider;
      }
}

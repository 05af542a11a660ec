package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;
import com.wellatro.news.follow.domain.interactor.DeleteFollowingTask;
import com.wellatro.news.follow.domain.interactor.FetchFollowingTask;
import com.wellatro.news.follow.domain.interactor.GetFollowingStateTask;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.ProfileFeedActivityV2_MembersInjector;
import com.wellatro.news.profile.ProfilePagePresenter;
import com.wellatro.news.profile.ProfilePagePresenter_Factory;
import com.wellatro.news.profile.ProfilePagePresenter_MembersInjector;
import com.wellatro.news.profile.client.BaseCProfileFeedPresenter_MembersInjector;
import com.wellatro.news.profile.client.CProfileFeedFragment;
import com.wellatro.news.profile.client.CProfileFeedFragment_MembersInjector;
import com.wellatro.news.profile.client.MyFriendActivitiesFeedPresenter;
import com.wellatro.news.profile.client.MyFriendActivitiesFeedPresenter_MembersInjector;
import com.wellatro.news.profile.client.ProfileFeedAdapter_Factory;
import com.wellatro.news.profile.client.ProfileFeedRefreshListView;
import com.wellatro.news.profile.client.ProfileFeedRefreshListView_Factory;
import com.wellatro.news.profile.client.inject.MyFriendActivitiesComponent;
import com.wellatro.news.profile.client.inject.MyFriendActivitiesModule;
import com.wellatro.news.profile.client.inject.MyFriendActivitiesModule_GetFetchFollowingTaskFactory;
import com.wellatro.news.profile.client.inject.MyFriendActivitiesModule_GetFriendFeedTimeLineCountTaskFactory;
import com.wellatro.news.profile.client.inject.MyFriendActivitiesModule_GetLoadMoreUseCaseFactory;
import com.wellatro.news.profile.client.inject.MyFriendActivitiesModule_GetRefreshPresenterFactory;
import com.wellatro.news.profile.client.inject.MyFriendActivitiesModule_GetRefreshUseCaseFactory;
import com.wellatro.news.profile.client.inject.ProfileDataModule;
import com.wellatro.news.profile.client.inject.ProfileDataModule_GetContextFactory;
import com.wellatro.news.profile.client.inject.ProfileDataModule_GetProfileModuleDataFactory;
import com.wellatro.news.profile.client.inject.ProfileDataModule_GetRefreshDataFactory;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule_GetAccuseUserUseCaseFactory;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule_GetAdFeedbackListenerImplFactory;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule_GetCreateFollowingUseCaseFactory;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule_GetDeleteFollowingUseCaseFactory;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule_LinearLayoutManagerDeclaration_ProvideItemDecorationFactory;
import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule_LinearLayoutManagerDeclaration_ProvideLayoutManagerFactory;
import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.profile.data.model.OtherActivitiesRequest;
import com.wellatro.news.profile.data.model.OtherActivitiesResponse;
import com.wellatro.news.profile.data.source.MyProfileDataSource_Factory;
import com.wellatro.news.profile.data.source.MyProfileRepository;
import com.wellatro.news.profile.data.source.MyProfileRepository_Factory;
import com.wellatro.news.profile.data.source.OtherActivitiesFeedDataSource_Factory;
import com.wellatro.news.profile.data.source.OthersProfileFeedRepository;
import com.wellatro.news.profile.data.source.OthersProfileFeedRepository_Factory;
import com.wellatro.news.profile.domain.interactor.AccuseUserTask;
import com.wellatro.news.profile.domain.interactor.AddUserToBlackListUseCase;
import com.wellatro.news.profile.domain.interactor.GetFriendFeedTimeLineCountTask;
import com.wellatro.news.profile.domain.interactor.GetRecommendedWemediaTask;
import com.wellatro.news.profile.domain.interactor.GetUserInfoTask;
import com.wellatro.news.profile.domain.interactor.RemoveUserFromBlackListUseCase;
import com.wellatro.news.profile.inject.ProfilePageComponent;
import com.wellatro.news.profile.inject.ProfilePageModule;
import com.wellatro.news.profile.inject.ProfilePageModule_GetAccuseUserUseCaseFactory;
import com.wellatro.news.profile.inject.ProfilePageModule_GetAddUserToBlackListUseCaseFactory;
import com.wellatro.news.profile.inject.ProfilePageModule_GetCreateFollowingUseCaseFactory;
import com.wellatro.news.profile.inject.ProfilePageModule_GetDeleteFollowingUseCaseFactory;
import com.wellatro.news.profile.inject.ProfilePageModule_GetGetFollowingStatusUseCaseFactory;
import com.wellatro.news.profile.inject.ProfilePageModule_GetRecommendedWemediaTaskFactory;
import com.wellatro.news.profile.inject.ProfilePageModule_GetRemoveUserFromBlackListUseCaseFactory;
import com.wellatro.news.profile.inject.ProfilePageModule_GetUserInfoUseCaseFactory;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileFragment;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.NaviProfileHeaderViewHolder;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.NaviProfileHeaderViewHolder_MembersInjector;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.profile.data.IProfileInfo;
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

/**
 * Holds the user-level dependency graphs. Each inner component implementation owns its own
 * providers, so cached objects are shared within one component instance and never across two.
 */
public final class DaggerUserComponent implements UserComponent {

    /**
     * Builds the profile page graph. Every task provider here is wrapped in DoubleCheck, so all
     * presenters produced by one instance of this component share the same task objects.
     */
    public final class ProfilePageComponentImpl implements ProfilePageComponent {
        public ProfilePageModule profilePageModule;

        public SchedulerModule schedulerModule;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<Scheduler> provideUiSchedulerProvider;

        public Provider<AccuseUserTask> getAccuseUserUseCaseProvider;

        public Provider<CreateFollowingTask> getCreateFollowingUseCaseProvider;

        public Provider<DeleteFollowingTask> getDeleteFollowingUseCaseProvider;

        public Provider<GetFollowingStateTask> getGetFollowingStatusUseCaseProvider;

        public Provider<AddUserToBlackListUseCase> getAddUserToBlackListUseCaseProvider;

        public Provider<RemoveUserFromBlackListUseCase> getRemoveUserFromBlackListUseCaseProvider;

        public Provider<MyProfileRepository> myProfileRepositoryProvider;

        public Provider<GetUserInfoTask> getUserInfoUseCaseProvider;

        public Provider<GetRecommendedWemediaTask> getRecommendedWemediaTaskProvider;

        /**
         * Providers are wired during construction, so every inject method can rely on non-null
         * provider fields.
         */
        private ProfilePageComponentImpl() {
            initialize();
        }

        /**
         * Not cached: each call creates and injects a new presenter. The activity and the header
         * view holder therefore get separate presenters, but those presenters hold the same task
         * instances.
         */
        public final ProfilePagePresenter getProfilePagePresenter() {
            return injectProfilePagePresenter(ProfilePagePresenter_Factory.newProfilePagePresenter());
        }

        /**
         * Order matters. A factory keeps the provider reference it is given, so each provider must
         * be assigned before any later factory that takes it. If that order is broken, the factory
         * holds null and fails on its first get().
         */
        public final void initialize() {
            this.profilePageModule = new ProfilePageModule();
            this.schedulerModule = new SchedulerModule();
            // DoubleCheck is lazy. The scheduler is created on the first get(), not here, and only
            // once for each component instance. Every task below receives these same two scheduler
            // providers.
            this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            this.getAccuseUserUseCaseProvider = DoubleCheck.provider(ProfilePageModule_GetAccuseUserUseCaseFactory.create(profilePageModule, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.getCreateFollowingUseCaseProvider = DoubleCheck.provider(ProfilePageModule_GetCreateFollowingUseCaseFactory.create(profilePageModule, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.getDeleteFollowingUseCaseProvider = DoubleCheck.provider(ProfilePageModule_GetDeleteFollowingUseCaseFactory.create(profilePageModule, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.getGetFollowingStatusUseCaseProvider = DoubleCheck.provider(ProfilePageModule_GetGetFollowingStatusUseCaseFactory.create(profilePageModule, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.getAddUserToBlackListUseCaseProvider = DoubleCheck.provider(ProfilePageModule_GetAddUserToBlackListUseCaseFactory.create(profilePageModule, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.getRemoveUserFromBlackListUseCaseProvider = DoubleCheck.provider(ProfilePageModule_GetRemoveUserFromBlackListUseCaseFactory.create(profilePageModule, provideIoSchedulerProvider, provideUiSchedulerProvider));
            // The repository is shared, one per component, by the user-info task and the
            // recommended-wemedia task. It must be assigned before either of them.
            this.myProfileRepositoryProvider = DoubleCheck.provider(MyProfileRepository_Factory.create(MyProfileDataSource_Factory.create()));
            this.getUserInfoUseCaseProvider = DoubleCheck.provider(ProfilePageModule_GetUserInfoUseCaseFactory.create(profilePageModule, myProfileRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.getRecommendedWemediaTaskProvider = DoubleCheck.provider(ProfilePageModule_GetRecommendedWemediaTaskFactory.create(profilePageModule, myProfileRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
        }

        /**
         * Fills the presenter's fields from the cached providers. The first call to each get()
         * builds that task and its schedulers. Later presenters from this component receive the
         * same objects.
         */
        public final ProfilePagePresenter injectProfilePagePresenter(ProfilePagePresenter instance) {
            ProfilePagePresenter_MembersInjector.injectAccuseUserTask(instance, getAccuseUserUseCaseProvider.get());
            ProfilePagePresenter_MembersInjector.injectCreateFollowingTask(instance, getCreateFollowingUseCaseProvider.get());
            ProfilePagePresenter_MembersInjector.injectDeleteFollowingTask(instance, getDeleteFollowingUseCaseProvider.get());
            ProfilePagePresenter_MembersInjector.injectGetFollowingStateTask(instance, getGetFollowingStatusUseCaseProvider.get());
            ProfilePagePresenter_MembersInjector.injectAddUserToBlackListUseCase(instance, getAddUserToBlackListUseCaseProvider.get());
            ProfilePagePresenter_MembersInjector.injectRemoveUserFromBlackListUseCase(instance, getRemoveUserFromBlackListUseCaseProvider.get());
            ProfilePagePresenter_MembersInjector.injectGetUserInfoTask(instance, getUserInfoUseCaseProvider.get());
            ProfilePagePresenter_MembersInjector.injectGetRecommendedWemediaTask(instance, getRecommendedWemediaTaskProvider.get());
            return instance;
        }

        /**
         * Delegates to the instance method, which sets the activity's presenter to a newly built
         * one.
         */
        @Override public void inject(ProfileFeedActivityV2 profileFeedActivityV2) {
            injectProfileFeedActivityV2(profileFeedActivityV2);
        }

        @Override
        public void inject(NaviProfileFragment naviProfileFragment) {

        }

        @Override
        public void inject(NaviProfileHeaderViewHolder naviProfileHeaderViewHolder) {
            injectNaviProfileHeaderViewHolder(naviProfileHeaderViewHolder);
        }

        /**
         * Each activity injected through this component gets its own presenter from
         * getProfilePagePresenter().
         */
        public final ProfileFeedActivityV2 injectProfileFeedActivityV2(ProfileFeedActivityV2 instance) {
            ProfileFeedActivityV2_MembersInjector.injectPresenter(instance, getProfilePagePresenter());
            return instance;
        }

        /**
         * Like the activity path, this builds a separate presenter for the view holder. The two do
         * not share presenter state, only the cached tasks.
         */
        public final NaviProfileHeaderViewHolder injectNaviProfileHeaderViewHolder(NaviProfileHeaderViewHolder instance) {
            NaviProfileHeaderViewHolder_MembersInjector.injectMProfilePagePresenter(instance, getProfilePagePresenter());
            return instance;
        }
    }

    /**
     * Graph for the friends-activities feed. The caller must run initialize with a non-null
     * ProfileDataModule before any inject call; otherwise the provider fields are still null.
     */
    public final class MyFriendActivitiesComponentImpl implements MyFriendActivitiesComponent {
        public Provider<OthersProfileFeedRepository> othersProfileFeedRepositoryProvider;

        public SchedulerModule schedulerModule;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<Scheduler> provideUiSchedulerProvider;

        public Provider<RefreshUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> getRefreshUseCaseProvider;

        public Provider<LoadMoreUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> getLoadMoreUseCaseProvider;

        public Provider<RefreshPresenter<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> getRefreshPresenterProvider;

        public ProfileDataModule profileDataModule;

        public Provider<ProfileFeedModuleData> getProfileModuleDataProvider;

        public Provider<AccuseUserTask> getAccuseUserUseCaseProvider;

        public Provider<CreateFollowingTask> getCreateFollowingUseCaseProvider;

        public Provider<DeleteFollowingTask> getDeleteFollowingUseCaseProvider;

        public Provider<GetFriendFeedTimeLineCountTask> getFriendFeedTimeLineCountTaskProvider;

        public Provider<FetchFollowingTask> getFetchFollowingTaskProvider;

        public Provider<Context> getContextProvider;

        public Provider<RefreshData> getRefreshDataProvider;

        public Provider<AdFeedBackListenerImpl> getAdFeedbackListenerImplProvider;

        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

        /**
         * Unscoped: each get() builds a new adapter. Only bindAdapterProvider below caches one.
         */
        public ProfileFeedAdapter_Factory profileFeedAdapterProvider;

        /**
         * Caches the adapter from profileFeedAdapterProvider, so it yields one adapter for each
         * component instance.
         */
        public Provider<IRefreshAdapter> bindAdapterProvider;

        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

        public Provider<ProfileFeedRefreshListView> profileFeedRefreshListViewProvider;

        public MyFriendActivitiesModule myFriendActivitiesModule;

        public ProfileFeedCommonModule profileFeedCommonModule;

        public ProfileFeedCommonModule.LinearLayoutManagerDeclaration linearLayoutManagerDeclaration;

        /**
         * Unlike the profile page component, this one takes its data module from outside. Modules
         * and providers are assigned in dependency order, so each factory below receives already
         * assigned fields.
         */
        public final void initialize(final ProfileDataModule module) {
            this.myFriendActivitiesModule = new MyFriendActivitiesModule();
            // One repository per component. It is shared by the refresh, load-more and
            // timeline-count tasks.
            this.othersProfileFeedRepositoryProvider = DoubleCheck.provider(OthersProfileFeedRepository_Factory.create(OtherActivitiesFeedDataSource_Factory.create()));
            this.schedulerModule = new SchedulerModule();
            this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            this.getRefreshUseCaseProvider = DoubleCheck.provider(MyFriendActivitiesModule_GetRefreshUseCaseFactory.create(myFriendActivitiesModule, othersProfileFeedRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.getLoadMoreUseCaseProvider = DoubleCheck.provider(MyFriendActivitiesModule_GetLoadMoreUseCaseFactory.create(myFriendActivitiesModule, othersProfileFeedRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.getRefreshPresenterProvider = DoubleCheck.provider(MyFriendActivitiesModule_GetRefreshPresenterFactory.create(myFriendActivitiesModule, getRefreshUseCaseProvider, getLoadMoreUseCaseProvider));
            // Throws NullPointerException for a null module. It is assigned before the three
            // ProfileDataModule factories that follow, which would otherwise capture null.
            this.profileDataModule = Preconditions.checkNotNull(module);
            // The module data is cached once here. It is then shared by the fetch-following task
            // and the refresh data.
            this.getProfileModuleDataProvider = DoubleCheck.provider(ProfileDataModule_GetProfileModuleDataFactory.create(profileDataModule));
            this.profileFeedCommonModule = new ProfileFeedCommonModule();
            this.getAccuseUserUseCaseProvider = DoubleCheck.provider(ProfileFeedCommonModule_GetAccuseUserUseCaseFactory.create(profileFeedCommonModule, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.getCreateFollowingUseCaseProvider = DoubleCheck.provider(ProfileFeedCommonModule_GetCreateFollowingUseCaseFactory.create(profileFeedCommonModule, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.getDeleteFollowingUseCaseProvider = DoubleCheck.provider(ProfileFeedCommonModule_GetDeleteFollowingUseCaseFactory.create(profileFeedCommonModule, provideIoSchedulerProvider, provideUiSchedulerProvider));
            this.getFriendFeedTimeLineCountTaskProvider = DoubleCheck.provider(MyFriendActivitiesModule_GetFriendFeedTimeLineCountTaskFactory.create(myFriendActivitiesModule, othersProfileFeedRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
            // Depends on getProfileModuleDataProvider, so that provider must already be assigned
            // at this point.
            this.getFetchFollowingTaskProvider = DoubleCheck.provider(MyFriendActivitiesModule_GetFetchFollowingTaskFactory.create(myFriendActivitiesModule, provideIoSchedulerProvider, provideUiSchedulerProvider, getProfileModuleDataProvider));
            this.getContextProvider = DoubleCheck.provider(ProfileDataModule_GetContextFactory.create(profileDataModule));
            // RefreshData is built from the same cached module data that the fetch-following task
            // uses.
            this.getRefreshDataProvider = DoubleCheck.provider(ProfileDataModule_GetRefreshDataFactory.create(profileDataModule, getProfileModuleDataProvider));
            this.getAdFeedbackListenerImplProvider = DoubleCheck.provider(ProfileFeedCommonModule_GetAdFeedbackListenerImplFactory.create(profileFeedCommonModule, getContextProvider));
            this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(getRefreshDataProvider, getContextProvider, getAdFeedbackListenerImplProvider));
            // Kept as a field because it is used twice: wrapped for caching on the next line, and
            // passed unwrapped to the list view factory.
            this.profileFeedAdapterProvider = ProfileFeedAdapter_Factory.create(getContextProvider, actionHelperRelatedDataProvider);
            // Must be assigned before profileFeedRefreshListViewProvider, which receives both this
            // provider and the unwrapped factory.
            this.bindAdapterProvider = DoubleCheck.provider(profileFeedAdapterProvider);
            this.linearLayoutManagerDeclaration = new ProfileFeedCommonModule.LinearLayoutManagerDeclaration();
            this.provideLayoutManagerProvider = DoubleCheck.provider(ProfileFeedCommonModule_LinearLayoutManagerDeclaration_ProvideLayoutManagerFactory.create(linearLayoutManagerDeclaration, getContextProvider));
            this.provideItemDecorationProvider = DoubleCheck.provider(ProfileFeedCommonModule_LinearLayoutManagerDeclaration_ProvideItemDecorationFactory.create(linearLayoutManagerDeclaration));
            // Cached, so one list view exists for each component instance. Injecting two fragments
            // from the same component gives both that single view.
            this.profileFeedRefreshListViewProvider = DoubleCheck.provider(ProfileFeedRefreshListView_Factory.create(getContextProvider, profileFeedAdapterProvider, bindAdapterProvider, provideLayoutManagerProvider, provideItemDecorationProvider));
        }

        /**
         * Sets the base presenter's fields first, then the subclass's own fields. Every task comes
         * from a cached provider, so repeated injections from one component share the same task
         * objects.
         */
        public final MyFriendActivitiesFeedPresenter injectMyFriendActivitiesFeedPresenter(MyFriendActivitiesFeedPresenter instance) {
            BaseCProfileFeedPresenter_MembersInjector.injectAccuseUserTask(instance, getAccuseUserUseCaseProvider.get());
            BaseCProfileFeedPresenter_MembersInjector.injectCreateFollowingTask(instance, getCreateFollowingUseCaseProvider.get());
            BaseCProfileFeedPresenter_MembersInjector.injectDeleteFollowingTask(instance, getDeleteFollowingUseCaseProvider.get());
            MyFriendActivitiesFeedPresenter_MembersInjector.injectGetFriendFeedTimeLineCountTask(instance, getFriendFeedTimeLineCountTaskProvider.get());
            MyFriendActivitiesFeedPresenter_MembersInjector.injectFetchFollowingTask(instance, getFetchFollowingTaskProvider.get());
            return instance;
        }

        @Override public void inject(CProfileFeedFragment cProfileFeedFragment) {
            injectCProfileFeedFragment(cProfileFeedFragment);
        }

        /**
         * The presenter is injected before the list view and the adapter. The first get() on each
         * cached provider creates that object and the objects it depends on.
         */
        public final CProfileFeedFragment injectCProfileFeedFragment(CProfileFeedFragment instance) {
            CProfileFeedFragment_MembersInjector.injectPresenter(instance, getMyFriendActivitiesFeedPresenter());
            // The same cached list view is returned for every fragment injected by this component.
            CProfileFeedFragment_MembersInjector.injectNewsRecyclerViewV2(instance, profileFeedRefreshListViewProvider.get());
            // The fragment gets the cached adapter from bindAdapterProvider, which is the same
            // provider passed to the list view factory. It is not a new instance from
            // profileFeedAdapterProvider.
            CProfileFeedFragment_MembersInjector.injectAdapter(instance, bindAdapterProvider.get());
            return instance;
        }
    }
}

package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.City;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;
import com.wellatro.news.follow.domain.interactor.DeleteFollowingTask;
import com.wellatro.news.follow.domain.interactor.FetchFollowingTask;
import com.wellatro.news.follow.domain.interactor.GetFollowingStateTask;
import com.wellatro.news.lockscreen.feed.data.LockScreenChannelRepository;
import com.wellatro.news.lockscreen.feed.data.LockScreenChannelRepository_Factory;
import com.wellatro.news.lockscreen.feed.domain.LockScreenLoadMoreUseCase;
import com.wellatro.news.lockscreen.feed.domain.LockScreenLoadMoreUseCase_Factory;
import com.wellatro.news.lockscreen.feed.domain.LockScreenRefreshUseCase;
import com.wellatro.news.lockscreen.feed.domain.LockScreenRefreshUseCase_Factory;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedComponent;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedModule;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedModule_ProvideChannelDataFactory;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedModule_ProvideContextFactory;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedAdapter;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedAdapter_Factory;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedFragment;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedFragment_MembersInjector;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedPresenter;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedPresenter_Factory;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedRefreshListView;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedRefreshListView_Factory;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedRefreshPresenter;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedRefreshPresenter_Factory;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.ProfileFeedActivityV2_MembersInjector;
import com.wellatro.news.profile.ProfilePagePresenter;
import com.wellatro.news.profile.ProfilePagePresenter_Factory;
import com.wellatro.news.profile.ProfilePagePresenter_MembersInjector;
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
import com.wellatro.news.profile.business.inject.BProfileGridFeedModule_ProvideItemAnimatorFactory;
import com.wellatro.news.profile.business.inject.BProfileGridFeedModule_ProvideItemDecorationFactory;
import com.wellatro.news.profile.business.inject.BProfileGridFeedModule_ProvideLayoutManagerFactory;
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
import com.wellatro.news.profile.business.inject.BProfileVineComponent;
import com.wellatro.news.profile.business.inject.BProfileVineDataModule;
import com.wellatro.news.profile.business.inject.BProfileVineDataModule_ProvideVineChannelFromIdFactory;
import com.wellatro.news.profile.business.inject.BProfileVineRepositoryModule;
import com.wellatro.news.profile.business.inject.BProfileVineRepositoryModule_ProvideVineVerticalRepositoryFactory;
import com.wellatro.news.profile.business.inject.BProfileVineTransformerModule;
import com.wellatro.news.profile.business.inject.BProfileVineTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.profile.business.inject.BProfileVineTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.profile.business.inject.BProfileVineTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.profile.business.presentation.BProfileFeedFragment;
import com.wellatro.news.profile.business.presentation.BProfileFeedFragment_MembersInjector;
import com.wellatro.news.profile.business.presentation.BProfileFeedPresenter;
import com.wellatro.news.profile.business.presentation.BProfileFeedPresenter_Factory;
import com.wellatro.news.profile.business.presentation.BProfileFeedRefreshPresenter;
import com.wellatro.news.profile.business.presentation.BProfileFeedRefreshPresenter_Factory;
import com.wellatro.news.profile.business.presentation.BProfileOtherFragment;
import com.wellatro.news.profile.business.presentation.BProfileOtherFragment_MembersInjector;
import com.wellatro.news.profile.business.presentation.BProfileVineFragment;
import com.wellatro.news.profile.business.presentation.BProfileVineFragment_MembersInjector;
import com.wellatro.news.profile.business.presentation.ProfileVineAdapter;
import com.wellatro.news.profile.business.presentation.ProfileVineAdapter_Factory;
import com.wellatro.news.profile.client.BaseCProfileFeedPresenter_MembersInjector;
import com.wellatro.news.profile.client.CProfileFeedFragment;
import com.wellatro.news.profile.client.CProfileFeedFragment_MembersInjector;
import com.wellatro.news.profile.client.CProfileFeedPresenter;
import com.wellatro.news.profile.client.CProfileFeedPresenter_Factory;
import com.wellatro.news.profile.client.MyFriendActivitiesFeedPresenter;
import com.wellatro.news.profile.client.MyFriendActivitiesFeedPresenter_Factory;
import com.wellatro.news.profile.client.MyFriendActivitiesFeedPresenter_MembersInjector;
import com.wellatro.news.profile.client.ProfileFeedAdapter_Factory;
import com.wellatro.news.profile.client.ProfileFeedRefreshListView;
import com.wellatro.news.profile.client.ProfileFeedRefreshListView_Factory;
import com.wellatro.news.profile.client.inject.IndividualProfileFeedComponent;
import com.wellatro.news.profile.client.inject.IndividualProfileFeedModule;
import com.wellatro.news.profile.client.inject.IndividualProfileFeedModule_GetLoadMoreUseCaseFactory;
import com.wellatro.news.profile.client.inject.IndividualProfileFeedModule_GetRefreshPresenterFactory;
import com.wellatro.news.profile.client.inject.IndividualProfileFeedModule_GetRefreshUseCaseFactory;
import com.wellatro.news.profile.client.inject.IndividualProfileFeedModule_ProvideMyProfileRepositoryFactory;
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
import com.wellatro.news.profile.client.inject.VineProfileRepositoryFactory_Factory;
import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.profile.data.model.MyActivitiesRequest;
import com.wellatro.news.profile.data.model.MyActivitiesResponse;
import com.wellatro.news.profile.data.model.OtherActivitiesRequest;
import com.wellatro.news.profile.data.model.OtherActivitiesResponse;
import com.wellatro.news.profile.data.source.MyProfileDataSource_Factory;
import com.wellatro.news.profile.data.source.MyProfileRepository;
import com.wellatro.news.profile.data.source.MyProfileRepository_Factory;
import com.wellatro.news.profile.data.source.OtherActivitiesFeedDataSource_Factory;
import com.wellatro.news.profile.data.source.OthersProfileFeedRepository;
import com.wellatro.news.profile.data.source.OthersProfileFeedRepository_Factory;
import com.wellatro.news.profile.data.source.VineWrapper;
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
import com.wellatro.news.ui.comment.datasource.MyAndHotCommentListDataSource;
import com.wellatro.news.ui.comment.datasource.MyAndHotCommentListDataSource_Factory;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.content.video.VideoImmerseActivity_MembersInjector;
import com.wellatro.news.ui.content.video.VideoImmerseContract;
import com.wellatro.news.ui.content.video.data.VideoImmerseChannelListRepository;
import com.wellatro.news.ui.content.video.data.VideoImmerseChannelListRepository_Factory;
import com.wellatro.news.ui.content.video.data.VideoImmerseListRepository;
import com.wellatro.news.ui.content.video.data.VideoImmerseListRepository_Factory;
import com.wellatro.news.ui.content.video.domain.VideoImmerseChannelRequest;
import com.wellatro.news.ui.content.video.domain.VideoImmerseRequest;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment_MembersInjector;
import com.wellatro.news.ui.content.video.inject.VideoImmerseChannelComponent;
import com.wellatro.news.ui.content.video.inject.VideoImmerseChannelModule;
import com.wellatro.news.ui.content.video.inject.VideoImmerseChannelModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.inject.VideoImmerseChannelModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.content.video.inject.VideoImmerseChannelModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.inject.VideoImmerseComponent;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.data.VineChannelDataSource;
import com.wellatro.news.ui.content.video.vine.data.VineChannelDataSource_Factory;
import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository_Factory;
import com.wellatro.news.ui.content.video.vine.data.VineHotTrackingRepository;
import com.wellatro.news.ui.content.video.vine.data.VineHotTrackingRepository_Factory;
import com.wellatro.news.ui.content.video.vine.data.VineTopicRepository;
import com.wellatro.news.ui.content.video.vine.data.VineTopicRepository_Factory;
import com.wellatro.news.ui.content.video.vine.domain.VineDirectRequest;
import com.wellatro.news.ui.content.video.vine.domain.VineHotTrackingRequest;
import com.wellatro.news.ui.content.video.vine.domain.VineResponse;
import com.wellatro.news.ui.content.video.vine.domain.VineTopicRequest;
import com.wellatro.news.ui.content.video.vine.inject.VineActionComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideGenericRepositoryHelperFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideReadCacheUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingModule;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineProfileComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineProfileModule;
import com.wellatro.news.ui.content.video.vine.inject.VineProfileModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineProfileModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineProfileModule_ProvideVineProfileRepositoryFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdModule;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleModule;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule_ProvideGenericRepositoryHelperFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_ProvideGenericRepositoryHelperFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_ProvideReadCacheUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileFragment;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.NaviProfileHeaderViewHolder;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.NaviProfileHeaderViewHolder_MembersInjector;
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
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject.InsightChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject.InsightNormalModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyWellatroHaoChannelView;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyWellatroHaoChannelView_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaiXunChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaixunChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaixunChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaixunChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaixunChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaixunChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaiXunChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaiXunChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaiXunChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaixunRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaixunRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyChannelRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyThemeRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyThemeRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.LocationRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.LocationRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.RealEstateLocationRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.RealEstateLocationRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchLocationUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchLocationUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchRealEstateLocationUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchRealEstateLocationUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalListViewChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyChannelModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyListDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyThemeComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyThemeModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouModule_ProvideDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouModule_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouModule_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaiShouThemeChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaiShouThemeChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaiShouThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaiShouThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaiShouThemeChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaiShouThemeChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaishouThemeChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaishouThemeModule_ProvideDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaishouThemeModule_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaishouThemeModule_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.local.LocalChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicListDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.realestate.RealEstateChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.singlenormal.SingleNormalChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.video.VideoChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.worldcup.WorldCupChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.yidianhaofeed.WellatroHaoFeedComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemeFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemePresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemePresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.local.LocalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.local.LocalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.local.LocalChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoListFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.realestate.RealEstateChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.realestate.RealEstateChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.realestate.RealEstateChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal.SingleNormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal.SingleNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal.SingleNormalChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock.StockChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock.StockChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock.StockChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.ThemeChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.ThemeChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.ThemeChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video.VideoChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video.VideoChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video.VideoChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup.WorldCupChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup.WorldCupChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup.WorldCupChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed.WellatroHaoFeedFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed.WellatroHaoFeedFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed.WellatroHaoFeedPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed.WellatroHaoFeedPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.data.WinterOlympicRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.data.WinterOlympicRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject.WinterOlympicChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject.WinterOlympicListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject.WinterOlympicListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject.WinterOlympicListDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelRefreshHeaderManager;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelRefreshHeaderManager_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderActivity_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderModule;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderModule_ProvideIoSchedulerFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderModule_ProvideUiSchedulerFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderModule_ProvidesGetAlbumHistoryUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderModule_ProvidesUpdateAlbumHistoryUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicAlbumDetailActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicAlbumDetailActivity_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicDetailPagePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicDetailPagePresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicCommentRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicCommentRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicDetailRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicDetailRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicDetailRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicDetailRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.AllCommentLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.AllCommentLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.CommentGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.CommentGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.CommentRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.CommentRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.GetComicDetailUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.MyCommentLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.MyCommentLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicCatalogComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicCommentComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicCommentModule;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicCommentModule_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailDataModule;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailDataModule_ProvidesComicAlbumDataFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvideComicDetailPageRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvideDislikeComicUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvideLikeComicUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvidesGetAlbumHistoryUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvidesGetComicDetailUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvidesIOSchedulerFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvidesUISchedulerFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule_ProvidesUpdateAlbumHistoryUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentItemDecoration;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicReadingHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicReadingHistoryPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DeleteComicFavoritesUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DislikeComicUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.LikeComicUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.UpdateFavoriteReadingHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule_ProvideComicFavoriteGetListUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule_ProvideComicFavoriteLoadMoreUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule_ProvideComicFavoriteRefreshUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule_ProvideDeleteComicFavoriteUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule_ProvideUpdateFavoriteReadingHistoryUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoritePresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.helper.ComicChapterActionHelper_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.home.ComicChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.home.inject.ComicChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.home.presentation.ComicChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.home.presentation.ComicChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.DeleteAlbumHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.GetAlbumHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.UpdateAlbumHistoryUseCase;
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
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper_Factory;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.common.domain.ReadCardCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.common.domain.ReadCardCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRepository;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.inject.DiscoveryComponent;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.inject.DiscoveryModule;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.inject.DiscoveryModule_ProvideChannelDataFactory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.inject.DiscoveryModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.inject.DiscoveryModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryRefreshPresenter_Factory;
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
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.data.DNRListListRepository;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.data.DNRListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.data.DNRListRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRListComponent;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRListListModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListFragment;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListPresenter;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.data.FMCategoryRepository;
import com.wellatro.news.ui.newslist.newstructure.fm.data.FMCategoryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.data.FMContentRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.data.FMStationRepository;
import com.wellatro.news.ui.newslist.newstructure.fm.data.FMStationRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.data.GetClassificationStationRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.fm.data.GetClassificationStationRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.data.GetFMCategoryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.fm.data.GetFMCategoryLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.data.GetFMContentListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.fm.data.GetFMContentListRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.data.GetMyStationRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.fm.data.GetMyStationRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMCategoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMCategoryRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMStationLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMStationLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMStationRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMStationRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMStationUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMStationUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryComponent;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListComponent;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule_ProvideFromIdFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMStationComponent;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMStationModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMStationModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMStationModule_ProvideDataFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMStationModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMStationTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMStationTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMStationTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMStationTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryFragment;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListFragment;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationFragment;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.GetStationsData;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.MiguFullProgramData;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.data.MiguFullProgramRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.data.MiguFullProgramRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.data.MiguFullProgramRepository;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.data.MiguFullProgramRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramResponse;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramComponent;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramModule;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramModule_ProvideChannelDataFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramModule_ProvideMiguFullProgramDataFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramListFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramListFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.data.ReadingHistoryDataSource;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.data.ReadingHistoryDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.data.ReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.data.ReadingHistoryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.domain.ReadingHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.domain.ReadingHistoryLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.domain.ReadingHistoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.domain.ReadingHistoryRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryAdapter;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder.ReadingHistoryCardActionHelper_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.data.TalkFeedRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.talk.data.TalkFeedRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.data.TalkFeedRepository;
import com.wellatro.news.ui.newslist.newstructure.talk.data.TalkFeedRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedResponse;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedComponent;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule_ProvideGenericRepositoryHelperFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule_ProvideTalkIdFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedNewsListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedNewsListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedNewsListDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedFragment;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedPresenter;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdComponent;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdListFragment;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdListFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdListPresenter;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdModule;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdModule_ProvideRefreshPresenterFactory;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestingAdListRepository;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestingAdListRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestComponent;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule_ProvideRefreshPresenterFactory;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListFragment;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListPresenter;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestingNewsListRepository;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestingNewsListRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoComponent;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoListPresenter;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoModule;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoModule_ProvideRefreshPresenterFactory;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestingOppoListFragment;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestingOppoListFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestingOppoListRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCListRepository;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCListRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCComponent;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCModule;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCModule_ProvideLifecycleOwnerFactory;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCActivity;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCActivity_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCAdapter;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCPresenter;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCPresenter_Factory;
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
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalRefreshPresenter_Factory;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newsmain.NewsActivity_MembersInjector;
import com.wellatro.news.ui.newsmain.NewsRelatedContract;
import com.wellatro.news.ui.newsmain.data.NewsRelatedRepository;
import com.wellatro.news.ui.newsmain.data.NewsRelatedRepository_Factory;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedResponse;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedComponent;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedModule;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedModule_CreatePresenterFactory;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedModule_ProvideGetListUseCaseFactory;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.news.ui.settings.city.data.CityLocalDataSource;
import com.wellatro.news.ui.settings.city.data.CityLocalDataSource_Factory;
import com.wellatro.news.ui.settings.city.data.CityRepository;
import com.wellatro.news.ui.settings.city.data.CityRepository_Factory;
import com.wellatro.news.ui.settings.city.domain.CityGetListUseCase;
import com.wellatro.news.ui.settings.city.domain.CityGetListUseCase_Factory;
import com.wellatro.news.ui.settings.city.domain.CityRefreshUseCase;
import com.wellatro.news.ui.settings.city.domain.CityRefreshUseCase_Factory;
import com.wellatro.news.ui.settings.city.inject.CityComponent;
import com.wellatro.news.ui.settings.city.inject.CityModule;
import com.wellatro.news.ui.settings.city.inject.CityModule_ProvideContextFactory;
import com.wellatro.news.ui.settings.city.inject.CityModule_ProvideCurrentCityFactory;
import com.wellatro.news.ui.settings.city.inject.CityModule_ProvideRequestCityOnlyFactory;
import com.wellatro.news.ui.settings.city.presentation.CityAdapter;
import com.wellatro.news.ui.settings.city.presentation.CityAdapter_Factory;
import com.wellatro.news.ui.settings.city.presentation.CityFragment;
import com.wellatro.news.ui.settings.city.presentation.CityFragment_MembersInjector;
import com.wellatro.news.ui.settings.city.presentation.CityPresenter;
import com.wellatro.news.ui.settings.city.presentation.CityPresenter_Factory;
import com.wellatro.news.ui.settings.city.presentation.CityRefreshPresenter;
import com.wellatro.news.ui.settings.city.presentation.CityRefreshPresenter_Factory;
import com.wellatro.news.ui.settings.city.presentation.CityRefreshView;
import com.wellatro.news.ui.settings.city.presentation.CityRefreshView_Factory;
import com.wellatro.news.ui.stock.OptionalStockAdapter;
import com.wellatro.news.ui.stock.OptionalStockAdapter_Factory;
import com.wellatro.thor.domain.GetListUseCase;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.ReadCacheUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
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
 * Component holding the providers for the repositories and data sources.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Each field is a javax.inject Provider, so call get() when an instance is needed. Whether get()
   * hands back a shared object or a new one depends on how the field was bound, so callers should
   * assume neither.
   */
  public Provider<TestingNewsListRepository> testingNewsListRepositoryProvider;

  public Provider<TestingAdListRepository> testingAdListRepositoryProvider;

  public Provider<NewsRelatedRepository> newsRelatedRepositoryProvider;

  /**
   * Fields are grouped by feature, with that feature's data sources listed before its repository
   * or factory. New entries should follow the same order.
   */
  public Provider<HotLocalDataSource> hotLocalDataSourceProvider;

  public Provider<HotOfflineDataSource> hotOfflineDataSourceProvider;

  public Provider<HotRemoteDataSource> hotRemoteDataSourceProvider;

  public Provider<HotChannelRepository> hotChannelRepositoryProvider;

  public Provider<PopularLocalDataSource> popularLocalDataSourceProvider;

  public Provider<PopularOfflineDataSource> popularOfflineDataSourceProvider;

  public Provider<PopularRemoteDataSource> popularRemoteDataSourceProvider;

  public Provider<PopularChannelRepository> popularChannelRepositoryProvider;

  public Provider<KuaixunOfflineDataSource> kuaixunOfflineDataSourceProvider;

  public Provider<KuaixunRemoteDataSource> kuaixunRemoteDataSourceProvider;

  public Provider<KuaixunChannelRepository> kuaixunChannelRepositoryProvider;

  public Provider<BoilPointListOfflineDataSource> boilPointListOfflineDataSourceProvider;

  public Provider<BoilPointListRemoteDataSource> boilPointListRemoteDataSourceProvider;

  public Provider<BoilPointListRepository> boilPointListRepositoryProvider;

  public Provider<PushHistoryLocalDataSource> pushHistoryLocalDataSourceProvider;

  public Provider<PushHistoryRemoteDataSource> pushHistoryRemoteDataSourceProvider;

  public Provider<PushHistoryRepository> pushHistoryRepositoryProvider;

  public Provider<ComicFavoriteRemoteDataSource> comicFavoriteRemoteDataSourceProvider;

  public Provider<ComicFavoriteRepository> comicFavoriteRepositoryProvider;

  public Provider<LikeHistoryLocalDataSource> likeHistoryLocalDataSourceProvider;

  public Provider<LikeHistoryRemoteDataSource> likeHistoryRemoteDataSourceProvider;

  public Provider<LikeHistoryRepository> likeHistoryRepositoryProvider;

  public Provider<ComicReadingHistoryLocalDataSource> comicReadingHistoryLocalDataSourceProvider;

  public Provider<ComicReadingHistoryRepository> comicReadingHistoryRepositoryProvider;

  public Provider<ReadingHistoryDataSource> readingHistoryDataSourceProvider;

  public Provider<ReadingHistoryRepository> readingHistoryRepositoryProvider;

  /**
   * Field names keep the type name and lower only its first letter, as uGC here and dNR below
   * show. If a type is renamed, rename its field by the same rule.
   */
  public Provider<UGCRemoteDataSource> uGCRemoteDataSourceProvider;

  public Provider<UGCLocalDataSource> uGCLocalDataSourceProvider;

  public Provider<UGCListRepository> uGCListRepositoryProvider;

  public Provider<DNRListRemoteDataSource> dNRListRemoteDataSourceProvider;

  public Provider<DiscoveryRemoteDataSource> discoveryRemoteDataSourceProvider;

  public Provider<DiscoveryLocalDataSource> discoveryLocalDataSourceProvider;

  public Provider<DiscoveryRepository> discoveryRepositoryProvider;

  public Provider<InsightChannelRemoteDataSource> insightChannelRemoteDataSourceProvider;

  public Provider<InsightChannelLocalDataSource> insightChannelLocalDataSourceProvider;

  public Provider<InsightChannelOfflineDataSource> insightChannelOfflineDataSourceProvider;

  public Provider<InsightChannelRepositoryFactory> insightChannelRepositoryFactoryProvider;

  public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;

  public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;

  public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;

  public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;

  public Provider<CityLocalDataSource> cityLocalDataSourceProvider;

  public Provider<CityRepository> cityRepositoryProvider;

  public Provider<LockScreenChannelRepository> lockScreenChannelRepositoryProvider;

  public Provider<VideoImmerseListRepository> videoImmerseListRepositoryProvider;

  public Provider<VineChannelDataSource> vineChannelDataSourceProvider;

  public Provider<VideoImmerseChannelListRepository> videoImmerseChannelListRepositoryProvider;

  public Provider<VineProfileRepositoryFactory> vineProfileRepositoryFactoryProvider;

  public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

  /**
   * The constructor is private, so every instance is made through Builder and always passes
   * through initialize before any caller sees it.
   */
  private DaggerUserComponent(Builder builder) {
    // Setup runs inside the constructor, so no reference to the component escapes before
    // initialize returns. A provider field it leaves unassigned stays null, and calling get() on
    // it throws a NullPointerException.
    initialize(builder);
  }

  /**
   * Each call builds from a new Builder with nothing set on it, so each call yields a separate
   * component instance. Callers that need one shared component must keep the returned instance and
   * reuse it.
   */
  public static UserComponent create() {
    // The declared return type is UserComponent, so callers of create() see only the interface.
    // The public provider fields can be reached only through a DaggerUserComponent reference.
    return new Builder().build();
  }

  /**
   * Assignment order here matters. Each create call receives the current value of the fields it
   * names. A field read before its own assignment would therefore hand the factory null instead of
   * a provider. So every provider is assigned above the first line that passes it on. The card
   * helper comes before all repositories, the popular remote source before the lock-screen
   * repository, and the comic reading history repository before comic favorites. Keep that order
   * when adding or moving bindings.
   */
  public final void initialize(final Builder builder) {
    // DoubleCheck makes the first get() build the object and later calls return that same one.
    // Construction is lazy: initialize only wires providers and never constructs a data source or
    // repository itself.
    this.popularLocalDataSourceProvider =
        DoubleCheck.provider(PopularLocalDataSource_Factory.create());
    this.popularRemoteDataSourceProvider =
        DoubleCheck.provider(PopularRemoteDataSource_Factory.create());
    this.popularOfflineDataSourceProvider =
        DoubleCheck.provider(PopularOfflineDataSource_Factory.create());
    // Assigned before any repository because most of the ones below take this provider. These are
    // the popular, hot, kuaixun, boil-point, push history, like history, UGC, both video immerse,
    // news-related and lock-screen repositories. Because it is wrapped in DoubleCheck, they all
    // share one helper instance per component.
    this.genericCardRepositoryHelperProvider =
        DoubleCheck.provider(GenericCardRepositoryHelper_Factory.create());
    // The three popular sources and the helper are passed as providers, not instances. So building
    // this repository is what triggers the first construction of each source.
    this.popularChannelRepositoryProvider =
        DoubleCheck.provider(
            PopularChannelRepository_Factory.create(
                popularLocalDataSourceProvider,
                popularRemoteDataSourceProvider,
                popularOfflineDataSourceProvider,
                genericCardRepositoryHelperProvider));
    this.normalChannelRepositoryFactoryProvider =
        DoubleCheck.provider(NormalChannelRepositoryFactory_Factory.create());
    this.normalChannelLocalDataSourceProvider =
        DoubleCheck.provider(NormalChannelLocalDataSource_Factory.create());
    this.normalChannelOfflineDataSourceProvider =
        DoubleCheck.provider(NormalChannelOfflineDataSource_Factory.create());
    this.hotLocalDataSourceProvider =
        DoubleCheck.provider(HotLocalDataSource_Factory.create());
    this.hotRemoteDataSourceProvider =
        DoubleCheck.provider(HotRemoteDataSource_Factory.create());
    this.hotOfflineDataSourceProvider =
        DoubleCheck.provider(HotOfflineDataSource_Factory.create());
    // Same wiring as the popular repository: local, remote and offline sources plus the shared
    // card helper, all scoped to this component.
    this.hotChannelRepositoryProvider =
        DoubleCheck.provider(
            HotChannelRepository_Factory.create(
                hotLocalDataSourceProvider,
                hotRemoteDataSourceProvider,
                hotOfflineDataSourceProvider,
                genericCardRepositoryHelperProvider));
    this.normalChannelRemoteDataSourceProvider =
        DoubleCheck.provider(NormalChannelRemoteDataSource_Factory.create());
    this.kuaixunRemoteDataSourceProvider =
        DoubleCheck.provider(KuaixunRemoteDataSource_Factory.create());
    this.kuaixunOfflineDataSourceProvider =
        DoubleCheck.provider(KuaixunOfflineDataSource_Factory.create());
    // The local data source is passed as a bare factory. It is not stored in a field or wrapped in
    // DoubleCheck, so nothing caches it, and no other binding can reach or share that instance.
    // The repository itself is wrapped, so the factory is only asked for a local source when the
    // repository is first built.
    this.kuaixunChannelRepositoryProvider =
        DoubleCheck.provider(
            KuaixunChannelRepository_Factory.create(
                KuaixunLocalDataSource_Factory.create(),
                kuaixunRemoteDataSourceProvider,
                kuaixunOfflineDataSourceProvider,
                genericCardRepositoryHelperProvider));
    this.boilPointListRemoteDataSourceProvider =
        DoubleCheck.provider(BoilPointListRemoteDataSource_Factory.create());
    this.boilPointListOfflineDataSourceProvider =
        DoubleCheck.provider(BoilPointListOfflineDataSource_Factory.create());
    // Same pattern as the kuaixun repository. The local source is an uncached factory that only
    // this repository receives. Only the remote and offline sources are kept in fields.
    this.boilPointListRepositoryProvider =
        DoubleCheck.provider(
            BoilPointListRepository_Factory.create(
                BoilPointListLocalDataSource_Factory.create(),
                boilPointListRemoteDataSourceProvider,
                boilPointListOfflineDataSourceProvider,
                genericCardRepositoryHelperProvider));
    this.insightChannelRepositoryFactoryProvider =
        DoubleCheck.provider(InsightChannelRepositoryFactory_Factory.create());
    this.insightChannelLocalDataSourceProvider =
        DoubleCheck.provider(InsightChannelLocalDataSource_Factory.create());
    this.insightChannelRemoteDataSourceProvider =
        DoubleCheck.provider(InsightChannelRemoteDataSource_Factory.create());
    this.insightChannelOfflineDataSourceProvider =
        DoubleCheck.provider(InsightChannelOfflineDataSource_Factory.create());
    this.pushHistoryLocalDataSourceProvider =
        DoubleCheck.provider(PushHistoryLocalDataSource_Factory.create());
    this.pushHistoryRemoteDataSourceProvider =
        DoubleCheck.provider(PushHistoryRemoteDataSource_Factory.create());
    // Unlike the channel repositories, push history takes no offline source. It gets only local
    // and remote sources plus the card helper.
    this.pushHistoryRepositoryProvider =
        DoubleCheck.provider(
            PushHistoryRepository_Factory.create(
                pushHistoryLocalDataSourceProvider,
                pushHistoryRemoteDataSourceProvider,
                genericCardRepositoryHelperProvider));
    this.readingHistoryDataSourceProvider =
        DoubleCheck.provider(ReadingHistoryDataSource_Factory.create());
    // The reading history repository gets its single data source through a scoped provider.
    // Anything else asking for that data source receives the same instance the repository holds.
    this.readingHistoryRepositoryProvider =
        DoubleCheck.provider(ReadingHistoryRepository_Factory.create(readingHistoryDataSourceProvider));
    this.likeHistoryLocalDataSourceProvider =
        DoubleCheck.provider(LikeHistoryLocalDataSource_Factory.create());
    this.likeHistoryRemoteDataSourceProvider =
        DoubleCheck.provider(LikeHistoryRemoteDataSource_Factory.create());
    // Like history uses the same three-input shape as push history: local, remote and the shared
    // card helper.
    this.likeHistoryRepositoryProvider =
        DoubleCheck.provider(
            LikeHistoryRepository_Factory.create(
                likeHistoryLocalDataSourceProvider,
                likeHistoryRemoteDataSourceProvider,
                genericCardRepositoryHelperProvider));
    this.uGCLocalDataSourceProvider =
        DoubleCheck.provider(UGCLocalDataSource_Factory.create());
    this.uGCRemoteDataSourceProvider =
        DoubleCheck.provider(UGCRemoteDataSource_Factory.create());
    // The UGC repository also has no offline source. Its local and remote sources are scoped
    // singletons like the others.
    this.uGCListRepositoryProvider =
        DoubleCheck.provider(
            UGCListRepository_Factory.create(
                uGCLocalDataSourceProvider,
                uGCRemoteDataSourceProvider,
                genericCardRepositoryHelperProvider));
    this.testingNewsListRepositoryProvider =
        DoubleCheck.provider(TestingNewsListRepository_Factory.create());
    this.testingAdListRepositoryProvider =
        DoubleCheck.provider(TestingAdListRepository_Factory.create());
    // The video immerse repositories take only the card helper and no data source providers from
    // this component.
    this.videoImmerseListRepositoryProvider =
        DoubleCheck.provider(VideoImmerseListRepository_Factory.create(genericCardRepositoryHelperProvider));
    this.videoImmerseChannelListRepositoryProvider =
        DoubleCheck.provider(VideoImmerseChannelListRepository_Factory.create(genericCardRepositoryHelperProvider));
    this.vineChannelDataSourceProvider =
        DoubleCheck.provider(VineChannelDataSource_Factory.create());
    this.vineProfileRepositoryFactoryProvider =
        DoubleCheck.provider(VineProfileRepositoryFactory_Factory.create());
    this.newsRelatedRepositoryProvider =
        DoubleCheck.provider(
            NewsRelatedRepository_Factory.create(genericCardRepositoryHelperProvider));
    this.discoveryLocalDataSourceProvider =
        DoubleCheck.provider(DiscoveryLocalDataSource_Factory.create());
    this.discoveryRemoteDataSourceProvider =
        DoubleCheck.provider(DiscoveryRemoteDataSource_Factory.create());
    // Discovery is the only repository here built from local and remote sources without the shared
    // card helper.
    this.discoveryRepositoryProvider =
        DoubleCheck.provider(
            DiscoveryRepository_Factory.create(
                discoveryLocalDataSourceProvider, discoveryRemoteDataSourceProvider));
    this.comicReadingHistoryLocalDataSourceProvider =
        DoubleCheck.provider(ComicReadingHistoryLocalDataSource_Factory.create());
    // Built from its local data source alone. It is assigned before comic favorites because that
    // repository consumes this provider.
    this.comicReadingHistoryRepositoryProvider =
        DoubleCheck.provider(
            ComicReadingHistoryRepository_Factory.create(
                comicReadingHistoryLocalDataSourceProvider));
    this.comicFavoriteRemoteDataSourceProvider =
        DoubleCheck.provider(ComicFavoriteRemoteDataSource_Factory.create());
    // Depends on the reading history repository, not just its data source. Favorites and reading
    // history therefore share one repository instance, and that provider must already be assigned
    // at this point.
    this.comicFavoriteRepositoryProvider =
        DoubleCheck.provider(
            ComicFavoriteRepository_Factory.create(
                comicFavoriteRemoteDataSourceProvider, comicReadingHistoryRepositoryProvider));
    this.cityLocalDataSourceProvider =
        DoubleCheck.provider(CityLocalDataSource_Factory.create());
    // The city repository takes only its local data source. Both are scoped, so the same
    // CityLocalDataSource backs every use within one component.
    this.cityRepositoryProvider =
        DoubleCheck.provider(CityRepository_Factory.create(cityLocalDataSourceProvider));
    // Reuses the popular remote data source provider instead of making a new one. The lock-screen
    // repository and the popular channel repository therefore hold the same remote source
    // instance. A separate lock-screen remote source would need its own field.
    this.lockScreenChannelRepositoryProvider =
        DoubleCheck.provider(
            LockScreenChannelRepository_Factory.create(popularRemoteDataSourceProvider, genericCardRepositoryHelperProvider));
    this.dNRListRemoteDataSourceProvider =
        DoubleCheck.provider(DNRListRemoteDataSource_Factory.create());
  }
  /**
   * This method and the ones through plusVideoChannelComponent, plus plusComicChannelComponent,
   * plusRealEstateChannelComponent and plusDuanNeiRongComponent, all take a ChannelModule. Passing
   * one ChannelModule object to two of them hands the same object to both new components.
   */
  @Override
  public PopularChannelComponent plusPopularChannelComponent(ChannelModule channelModule) {
    return new PopularChannelComponentImpl(channelModule);
  }

  @Override
  public DailyChannelComponent plusDailyChannelComponent(ChannelModule channelModule) {
    return new DailyChannelComponentImpl(channelModule);
  }

  @Override
  public DailyThemeComponent plusDailyThemeComponent(ChannelModule channelModule) {
    return new DailyThemeComponentImpl(channelModule);
  }

  @Override
  public HotChannelComponent plusHotChannelComponent(ChannelModule channelModule) {
    return new HotChannelComponentImpl(channelModule);
  }

  @Override
  public NormalListViewChannelComponent plusNormalChannelComponent(ChannelModule channelModule) {
    return new NormalListViewChannelComponentImpl(channelModule);
  }

  @Override
  public KuaiXunChannelComponent plusKuaiXunChannelComponent(ChannelModule channelModule) {
    return new KuaiXunChannelComponentImpl(channelModule);
  }

  @Override
  public BoilPointListComponent plusBoilPointListComponent(ChannelModule channelModule) {
    return new BoilPointListComponentImpl(channelModule);
  }

  @Override
  public OlympicChannelComponent plusOlympicChannelComponent(ChannelModule channelModule) {
    return new OlympicChannelComponentImpl(channelModule);
  }

  @Override
  public InsightChannelComponent plusInsightChannelComponent(ChannelModule channelModule) {
    return new InsightChannelComponentImpl(channelModule);
  }

  @Override
  public LocalChannelComponent plusLocalChannelComponent(ChannelModule channelModule) {
    return new LocalChannelComponentImpl(channelModule);
  }

  @Override
  public WellatroHaoFeedComponent plusWellatroHaoFeedComponent(ChannelModule channelModule) {
    return new WellatroHaoFeedComponentImpl(channelModule);
  }

  @Override
  public KuaiShouChannelComponent plusKuaiShouChannelComponent(ChannelModule channelModule) {
    return new KuaiShouChannelComponentImpl(channelModule);
  }

  @Override
  public KuaishouThemeChannelComponent plusKuaiShouThemeChannelComponent(
      ChannelModule channelModule) {
    return new KuaishouThemeChannelComponentImpl(channelModule);
  }

  @Override
  public WinterOlympicChannelComponent plusWinterOlympicChannelComponent(
      ChannelModule channelModule) {
    return new WinterOlympicChannelComponentImpl(channelModule);
  }

  @Override
  public WorldCupChannelComponent plusWorldCupChannelComponent(ChannelModule channelModule) {
    return new WorldCupChannelComponentImpl(channelModule);
  }

  @Override
  public SingleNormalChannelComponent plusSingleNormalListViewChannelComponent(
      ChannelModule channelModule) {
    return new SingleNormalChannelComponentImpl(channelModule);
  }

  @Override
  public ThemeChannelComponent plusThemeChannelComponent(ChannelModule channelModule) {
    return new ThemeChannelComponentImpl(channelModule);
  }

  @Override
  public StockChannelComponent plusStockChannelComponent(ChannelModule channelModule) {
    return new StockChannelComponentImpl(channelModule);
  }

  @Override
  public VideoChannelComponent plusVideoChannelComponent(ChannelModule channelModule) {
    return new VideoChannelComponentImpl(channelModule);
  }

  /**
   * Method name and returned type differ: plusPushMessageListComponent returns
   * PushHistoryComponent built from PushHistoryModule. Callers find it by the method name, so
   * renaming either side must keep UserComponent in step.
   */
  @Override
  public PushHistoryComponent plusPushMessageListComponent(
      PushHistoryModule pushHistoryModule) {
    return new PushHistoryComponentImpl(pushHistoryModule);
  }

  @Override
  public ReadingHistoryComponent plusReadingHistoryComponent(
      ReadingHistoryModule readingHistoryModule) {
    return new ReadingHistoryComponentImpl(readingHistoryModule);
  }

  @Override
  public LikeHistoryComponent plusLikeHistoryComponent(LikeHistoryModule likeHistoryModule) {
    return new LikeHistoryComponentImpl(likeHistoryModule);
  }

  @Override
  public UGCComponent plusUGCComponent(UGCModule ugcModule) {
    return new UGCComponentImpl(ugcModule);
  }

  @Override
  public TestComponent plusTestComponent(TestModule testModule) {
    return new TestComponentImpl(testModule);
  }

  @Override
  public TestAdComponent plusTestAdComponent(TestAdModule testAdModule) {
    return new TestAdComponentImpl(testAdModule);
  }

  @Override
  public TestOppoComponent plusTestOppoComponent(TestOppoModule testOppoModule) {
    return new TestOppoComponentImpl(testOppoModule);
  }

  /**
   * The immerse pair below takes two different module types: VideoImmerseModule here and
   * VideoImmerseChannelModule in plusVideoImmerseChannelComponent.
   */
  @Override
  public VideoImmerseComponent plusVideoImmerseComponent(VideoImmerseModule videoImmerseModule) {
    return new VideoImmerseComponentImpl(videoImmerseModule);
  }

  @Override
  public VideoImmerseChannelComponent plusVideoImmerseChannelComponent(
      VideoImmerseChannelModule videoImmerseChannelModule) {
    return new VideoImmerseChannelComponentImpl(videoImmerseChannelModule);
  }

  /**
   * The Vine methods from here through plusVineProfileComponent, and plusVineHotTrackingComponent
   * further down, each take a module type matching their component. The module object passed in is
   * the only per-call input.
   */
  @Override
  public VineChannelComponent plusVineChannelComponent(VineChannelModule vineChannelModule) {
    return new VineChannelComponentImpl(vineChannelModule);
  }

  @Override
  public VineVideoCollectionComponent plusVineVideoCollectionComponent(
      VineVideoCollectionModule vineVideoCollectionModule) {
    return new VineVideoCollectionComponentImpl(vineVideoCollectionModule);
  }

  @Override
  public VineDirectComponent plusVineDirectComponent(VineDirectModule vineDirectModule) {
    return new VineDirectComponentImpl(vineDirectModule);
  }

  @Override
  public VineSingleComponent plusVineSingleComponent(VineSingleModule vineSingleModule) {
    return new VineSingleComponentImpl(vineSingleModule);
  }

  /**
   * Method name reads plusVineAdSingleComponent while the types are VineSingleAdComponent and
   * VineSingleAdModule; the word order differs between name and type.
   */
  @Override
  public VineSingleAdComponent plusVineAdSingleComponent(VineSingleAdModule vineSingleAdModule) {
    return new VineSingleAdComponentImpl(vineSingleAdModule);
  }

  @Override
  public VineTopicComponent plusVineTopicComponent(VineTopicModule vineTopicModule) {
    return new VineTopicComponentImpl(vineTopicModule);
  }

  @Override
  public VineProfileComponent plusVineProfileComponent(VineProfileModule vineProfileModule) {
    return new VineProfileComponentImpl(vineProfileModule);
  }

  /**
   * Takes VineTemplateModule rather than a module named after the action component. The type in
   * the signature is the one UserComponent requires.
   */
  @Override
  public VineActionComponent plusVineActionComponent(VineTemplateModule vineTemplateModule) {
    return new VineActionComponentImpl(vineTemplateModule);
  }

  @Override
  public NewsRelatedComponent plusNewsRelatedComponent(NewsRelatedModule newsRelatedModule) {
    return new NewsRelatedComponentImpl(newsRelatedModule);
  }

  /**
   * Method name says MyProfile, but the returned type is IndividualProfileFeedComponent. This
   * method, plusVideoGridProfileFeedComponent and plusMyFriendActivitiesComponent all take
   * ProfileDataModule. One module object passed to several of them reaches each new component.
   */
  @Override
  public IndividualProfileFeedComponent plusMyProfileFeedComponent(
      ProfileDataModule profileDataModule) {
    return new IndividualProfileFeedComponentImpl(profileDataModule);
  }

  @Override
  public VideoGridProfileFeedComponent plusVideoGridProfileFeedComponent(
      ProfileDataModule profileDataModule) {
    return new VideoGridProfileFeedComponentImpl(profileDataModule);
  }

  /**
   * Takes no module, so every call builds a component from no per-call input. Two results differ
   * only in identity.
   */
  @Override
  public ProfilePageComponent plusProfilePageComponent() {
    return new ProfilePageComponentImpl();
  }

  @Override
  public MyFriendActivitiesComponent plusMyFriendActivitiesComponent(
      ProfileDataModule profileDataModule) {
    return new MyFriendActivitiesComponentImpl(profileDataModule);
  }

  @Override
  public ThemeDiscoverListComponent plusThemeListComponent(
      ThemeDiscoverListModule themeDiscoverListModule) {
    return new ThemeDiscoverListComponentImpl(themeDiscoverListModule);
  }

  @Override
  public DiscoveryComponent plusDiscoveryComponent(
      DiscoveryModule discoveryModule) {
    return new DiscoveryComponentImpl(discoveryModule);
  }

  /**
   * The FM methods are named after fragments but return components built from their modules. Each
   * call builds a new component, so a fragment that calls one on every recreation gets a fresh
   * component each time.
   */
  @Override
  public FMStationComponent plusFMStationFragment(FMStationModule module) {
    return new FMStationComponentImpl(module);
  }

  @Override
  public FMCategoryComponent plusFMCategoryFragment(FMCategoryModule module) {
    return new FMCategoryComponentImpl(module);
  }

  @Override
  public FMContentListComponent plusFMContentListFragment(FMContentListModule module) {
    return new FMContentListComponentImpl(module);
  }

  @Override
  public BProfileVineComponent plusBProfileVineComponent(BProfileVineDataModule module) {
    return new BProfileVineComponentImpl(module);
  }

  /**
   * Takes BProfileVineDataModule, the same module type as plusBProfileVineComponent.
   * plusBProfileDataComponent takes BProfileDataModule instead, so the two B-profile module types
   * are not interchangeable between these methods.
   */
  @Override
  public BProfileOtherComponent plusBProfileOtherComponent(BProfileVineDataModule module) {
    return new BProfileOtherComponentImpl(module);
  }

  /**
   * Method name says Data, but the returned type is BProfileListComponent.
   */
  @Override
  public BProfileListComponent plusBProfileDataComponent(BProfileDataModule module) {
    return new BProfileListComponentImpl(module);
  }

  /**
   * The comic components take their own module types, except plusComicWebReaderComponent, which
   * takes none, and plusComicChannelComponent, which takes a ChannelModule.
   */
  @Override
  public ComicReadingHistoryComponent plusComicReadingHistoryComponent(
      ComicReadingHistoryModule module) {
    return new ComicReadingHistoryComponentImpl(module);
  }

  @Override
  public ComicFavoriteComponent plusComicFavoriteComponent(ComicFavoriteModule module) {
    return new ComicFavoriteComponentImpl(module);
  }

  @Override
  public ComicDetailPageComponent plusComicDetailPageComponent(ComicDetailPageModule module) {
    return new ComicDetailPageComponentImpl(module);
  }

  /**
   * Like plusProfilePageComponent, takes no argument. Each call still returns a new instance, so
   * reference comparison between two results is always false.
   */
  @Override
  public ComicWebReaderComponent plusComicWebReaderComponent() {
    return new ComicWebReaderComponentImpl();
  }

  @Override
  public ComicChannelComponent plusComicChannelComponent(ChannelModule channelModule) {
    return new ComicChannelComponentImpl(channelModule);
  }

  @Override
  public MiguFullProgramComponent plusMiguFullProgramComponent(MiguFullProgramModule module) {
    return new MiguFullProgramComponentImpl(module);
  }

  @Override
  public RealEstateChannelComponent plusRealEstateChannelComponent(
      ChannelModule channelModule) {
    return new RealEstateChannelComponentImpl(channelModule);
  }

  @Override
  public VineHotTrackingComponent plusVineHotTrackingComponent(
      VineHotTrackingModule vineHotTrackingModule) {
    return new VineHotTrackingComponentImpl(vineHotTrackingModule);
  }

  @Override
  public TalkFeedComponent plusTalkFeedComponent(TalkFeedModule talkFeedModule) {
    return new TalkFeedComponentImpl(talkFeedModule);
  }

  /**
   * Takes CityModule and returns a new CityComponent on each call. Nothing here links it to the
   * channel components.
   */
  @Override
  public CityComponent plusCityComponent(CityModule module) {
    return new CityComponentImpl(module);
  }

  /**
   * Takes LockScreenFeedModule. Like every method here, it returns a new component on each call.
   */
  @Override
  public LockScreenFeedComponent plusLockScreenFeedComponent(LockScreenFeedModule module) {
    return new LockScreenFeedComponentImpl(module);
  }

  /**
   * Takes a ChannelModule, the type shared with the channel components, rather than a module of
   * its own. The result is a DNRListComponentImpl, the only child whose fields appear in this
   * class.
   */
  @Override
  public DNRListComponent plusDuanNeiRongComponent(ChannelModule module) {
    return new DNRListComponentImpl(module);
  }

  /**
   * Child component returned by plusDuanNeiRongComponent. It is an inner, non-static class, so
   * every instance holds a reference to the enclosing DaggerUserComponent and cannot exist without
   * one. It keeps two module fields and one javax.inject.Provider per binding; a Provider hands
   * out its object only when get() is called, not when the field is set.
   */
  public final class DNRListComponentImpl implements DNRListComponent {
    /**
     * Never an argument of plusDuanNeiRongComponent, whose only parameter is a ChannelModule, so
     * callers cannot supply this module through that method.
     */
    public DNRTransformerModule dNRTransformerModule;

    /**
     * All fields in this class are public and not final. Any code holding an instance can read or
     * replace them after construction, and a replaced Provider affects only get() calls made after
     * the swap.
     */
    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<DNRListGetListUseCase> dNRListGetListUseCaseProvider;

    public Provider<DNRListRefreshUseCase> dNRListRefreshUseCaseProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<DNRListLoadMoreUseCase> dNRListLoadMoreUseCaseProvider;

    public Provider<DNRListCacheUseCase> dNRListCacheUseCaseProvider;

    public Provider<DNRListPresenter> dNRListPresenterProvider;

    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

    public Provider<DNRListRefreshPresenter> dNRListRefreshPresenterProvider;

    public Provider<DNRListUpdateUseCase> dNRListUpdateUseCaseProvider;

    /**
     * Same module type the channel components above receive. plusDuanNeiRongComponent is the only
     * method here that builds this component, and it takes exactly one ChannelModule.
     */
    public ChannelModule channelModule;
    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
    public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;
    public Provider<ChannelData> provideChannelDataProvider;
    public Provider<Context> provideContextProvider;
    public Provider<Scheduler> provideIoSchedulerProvider;
    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
    public Provider<DNRListListRepository> provideNormalChannelRepositoryProvider;
    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
    public Provider<RefreshData> provideRefreshDataProvider;
    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
    public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;
    public Provider<Scheduler> provideUiSchedulerProvider;
    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
    public SchedulerModule schedulerModule;
    /**
     * The constructor is private and the class is non-static, so only DaggerUserComponent can
     * create it. The outer instance supplies the shared data-source providers.
     */
    private DNRListComponentImpl(ChannelModule channelModuleParam) {
      initialize(channelModuleParam);
    }
    /**
     * The raw (Provider) casts pass a provider of one declared type to a factory parameter of
     * another type. The annotation silences the resulting unchecked-conversion warnings.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ChannelModule channelModuleParam) {
      // A null module throws NullPointerException here, before any provider is built.
      this.channelModule = Preconditions.checkNotNull(channelModuleParam);
      this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
      // This captures the outer data-source provider fields as they are right now. Assigning those
      // outer fields later has no effect on this repository provider.
      this.provideNormalChannelRepositoryProvider = DoubleCheck.provider(DNRListListModule_ProvideNormalChannelRepositoryFactory.create(normalChannelLocalDataSourceProvider, normalChannelRemoteDataSourceProvider, dNRListRemoteDataSourceProvider, normalChannelOfflineDataSourceProvider, genericCardRepositoryHelperProvider));
      // Only ChannelModule comes from the caller. The scheduler and transformer modules are
      // created fresh for each component instance.
      this.schedulerModule = new SchedulerModule();
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // Every use case below shares the one memoized repository and UI scheduler from this
      // component.
      this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));
      this.notifyRepositorySomeDataChangeUseCaseProvider = DoubleCheck.provider(NotifyRepositorySomeDataChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      // Each transformer set is built from the same channel data. Cache, refresh, load-more and
      // update each get their own set.
      this.dNRTransformerModule = new DNRTransformerModule();
      this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(DNRTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(dNRTransformerModule, provideChannelDataProvider));
      this.dNRListCacheUseCaseProvider = DoubleCheck.provider(DNRListCacheUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(DNRTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(dNRTransformerModule, provideChannelDataProvider));
      this.dNRListRefreshUseCaseProvider = DoubleCheck.provider(DNRListRefreshUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(DNRTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(dNRTransformerModule, provideChannelDataProvider));
      this.dNRListLoadMoreUseCaseProvider = DoubleCheck.provider(DNRListLoadMoreUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(DNRTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(dNRTransformerModule, provideChannelDataProvider));
      this.dNRListUpdateUseCaseProvider = DoubleCheck.provider(DNRListUpdateUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
      // Get-list reuses the refresh transformer set rather than having a set of its own. Changing
      // that set affects both refresh and get-list.
      this.dNRListGetListUseCaseProvider = DoubleCheck.provider(DNRListGetListUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
      // The refresh presenter is built from the five list use cases. Each one is created on first
      // use and then reused.
      this.dNRListRefreshPresenterProvider = DoubleCheck.provider(DNRListRefreshPresenter_Factory.create(dNRListCacheUseCaseProvider, dNRListRefreshUseCaseProvider, dNRListLoadMoreUseCaseProvider, dNRListUpdateUseCaseProvider, dNRListGetListUseCaseProvider));
      // This presenter instance is also handed to the ad feedback listener and the adapter below.
      // All three therefore refer to one presenter.
      this.dNRListPresenterProvider = DoubleCheck.provider(DNRListPresenter_Factory.create(provideChannelDataProvider, channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, dNRListRefreshPresenterProvider));
      // Context and refresh data come from the caller's ChannelModule. They are memoized per
      // component, not per call.
      this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) dNRListPresenterProvider));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      // The advertisement report factory takes no inputs. It still yields a single instance per
      // component.
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) dNRListPresenterProvider));
      // The layout manager and item decoration depend on the module's context, so that context
      // must be usable when the list view is first requested.
      this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // The list view receives the same memoized adapter provider that injection reads. Any
      // adapter the list view obtains from it is the instance injected into the fragment.
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
    }
    @Override
    public void inject(DNRListFragment dNRListFragment) {
      injectDNRListFragment(dNRListFragment);
    }
    /**
     * This sets the presenter, list view and adapter in that order and returns the same fragment
     * instance. Each get() call may create its object on first use. The presenter is requested
     * first, so any creation it triggers happens before the list view and adapter.
     */
    public final DNRListFragment injectDNRListFragment(DNRListFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(instance, dNRListPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
      // The adapter may already exist from the list view's construction. If so, this returns that
      // existing instance instead of creating a second one.
      BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
  }
  /**
   * Keeps its own scheduler, context and channel-data providers. Instances here are not shared
   * with the DNRListFragment component, even for the same types.
   */
  public final class LockScreenFeedComponentImpl implements LockScreenFeedComponent {
    public Provider<LockScreenFeedAdapter> lockScreenFeedAdapterProvider;
    public Provider<LockScreenFeedPresenter> lockScreenFeedPresenterProvider;
    public Provider<LockScreenFeedRefreshListView> lockScreenFeedRefreshListViewProvider;
    public Provider<LockScreenFeedRefreshPresenter> lockScreenFeedRefreshPresenterProvider;
    public Provider<LockScreenLoadMoreUseCase> lockScreenLoadMoreUseCaseProvider;
    public LockScreenFeedModule lockScreenFeedModule;
    public Provider<LockScreenRefreshUseCase> lockScreenRefreshUseCaseProvider;
    public Provider<ChannelData> provideChannelDataProvider;
    public Provider<Context> provideContextProvider;
    public Provider<Scheduler> provideIoSchedulerProvider;
    public Provider<Scheduler> provideUiSchedulerProvider;
    public SchedulerModule schedulerModule;
    /**
     * As with the other component, only DaggerUserComponent can construct this. The
     * caller-supplied module is the only input; the rest of the wiring happens in initialize.
     */
    private LockScreenFeedComponentImpl(LockScreenFeedModule lockScreenFeedModuleParam) {
      initialize(lockScreenFeedModuleParam);
    }

    /**
     * Must run before inject, because every provider field stays null until it does. The outer
     * lockScreenChannelRepositoryProvider must already be assigned at this point, since the
     * factories capture the Provider reference they are handed here, not the outer field.
     */
    public final void initialize(final LockScreenFeedModule module) {
      // Each component creates its own SchedulerModule, so the IO and UI schedulers memoized here
      // are separate from the ones in CityComponentImpl.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // The refresh and load-more use cases receive the same repository provider and the same two
      // memoized schedulers. Both therefore subscribe and observe on identical scheduler
      // instances.
      this.lockScreenRefreshUseCaseProvider =
          DoubleCheck.provider(
              LockScreenRefreshUseCase_Factory.create(
                  DaggerUserComponent.this.lockScreenChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.lockScreenLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              LockScreenLoadMoreUseCase_Factory.create(
                  DaggerUserComponent.this.lockScreenChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.lockScreenFeedRefreshPresenterProvider =
          DoubleCheck.provider(
              LockScreenFeedRefreshPresenter_Factory.create(
                  lockScreenRefreshUseCaseProvider, lockScreenLoadMoreUseCaseProvider));
      // A null module throws NullPointerException here, after the scheduler and use-case providers
      // already exist. The field has to be assigned before the two module factories below, because
      // each one captures the field's value at creation.
      this.lockScreenFeedModule = Preconditions.checkNotNull(module);
      this.provideChannelDataProvider =
          DoubleCheck.provider(
              LockScreenFeedModule_ProvideChannelDataFactory.create(lockScreenFeedModule));
      this.lockScreenFeedPresenterProvider =
          DoubleCheck.provider(
              LockScreenFeedPresenter_Factory.create(
                  lockScreenFeedRefreshPresenterProvider, provideChannelDataProvider));
      // Memoized, so the adapter given to the refresh list view below is the same object the
      // fragment receives. Items shown by the list view and the fragment's adapter stay in one
      // place.
      this.lockScreenFeedAdapterProvider =
          DoubleCheck.provider(LockScreenFeedAdapter_Factory.create());
      this.provideContextProvider =
          DoubleCheck.provider(
              LockScreenFeedModule_ProvideContextFactory.create(lockScreenFeedModule));
      this.lockScreenFeedRefreshListViewProvider =
          DoubleCheck.provider(
              LockScreenFeedRefreshListView_Factory.create(
                  provideContextProvider, lockScreenFeedAdapterProvider));
    }

    /**
     * Delegates so the fragment is filled with presenter, adapter and list view in one call.
     */
    @Override
    public void inject(LockScreenFeedFragment fragment) {
      injectLockScreenFeedFragment(fragment);
    }

    /**
     * Each get() on first use builds the whole dependency chain, for example presenter, then
     * refresh presenter, then both use cases. Later calls return the cached objects. The same
     * instance that was passed in is returned.
     */
    public final LockScreenFeedFragment injectLockScreenFeedFragment(LockScreenFeedFragment instance) {
      LockScreenFeedFragment_MembersInjector.injectPresenter(instance, lockScreenFeedPresenterProvider.get());
      LockScreenFeedFragment_MembersInjector.injectAdapter(instance, lockScreenFeedAdapterProvider.get());
      LockScreenFeedFragment_MembersInjector.injectNewsListView(
          instance, lockScreenFeedRefreshListViewProvider.get());
      return instance;
    }
  }

  /**
   * Wires the city screen. Like the lock-screen component, every binding is memoized per component
   * instance.
   */
  public final class CityComponentImpl implements CityComponent {
    public Provider<CityAdapter> cityAdapterProvider;
    public Provider<CityGetListUseCase> cityGetListUseCaseProvider;
    public CityModule cityModule;
    public Provider<CityPresenter> cityPresenterProvider;
    public Provider<CityRefreshPresenter> cityRefreshPresenterProvider;
    public Provider<CityRefreshUseCase> cityRefreshUseCaseProvider;
    public Provider<CityRefreshView> cityRefreshViewProvider;
    public Provider<AppCompatActivity> provideContextProvider;
    public Provider<City> provideCurrentCityProvider;
    public Provider<Scheduler> provideIoSchedulerProvider;
    public Provider<Boolean> provideRequestCityOnlyProvider;
    public Provider<Scheduler> provideUiSchedulerProvider;
    public SchedulerModule schedulerModule;

    /**
     * Private, so only the enclosing component can create one. Calling initialize here means
     * injection works as soon as construction returns.
     */
    private CityComponentImpl(CityModule module) {
      initialize(module);
    }

    public final void initialize(final CityModule module) {
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // Both city use cases share the outer cityRepositoryProvider and this component's two
      // memoized schedulers.
      this.cityRefreshUseCaseProvider =
          DoubleCheck.provider(
              CityRefreshUseCase_Factory.create(
                  DaggerUserComponent.this.cityRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.cityGetListUseCaseProvider =
          DoubleCheck.provider(
              CityGetListUseCase_Factory.create(
                  DaggerUserComponent.this.cityRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.cityRefreshPresenterProvider =
          DoubleCheck.provider(
              CityRefreshPresenter_Factory.create(
                  cityRefreshUseCaseProvider, cityGetListUseCaseProvider));
      // A null module fails here with NullPointerException. The field must be set before the three
      // module factories below read it.
      this.cityModule = Preconditions.checkNotNull(module);
      // The single memoized activity is shared by the presenter, the adapter and the refresh view.
      this.provideContextProvider =
          DoubleCheck.provider(CityModule_ProvideContextFactory.create(cityModule));
      this.provideCurrentCityProvider =
          DoubleCheck.provider(CityModule_ProvideCurrentCityFactory.create(cityModule));
      this.provideRequestCityOnlyProvider =
          DoubleCheck.provider(CityModule_ProvideRequestCityOnlyFactory.create(cityModule));
      // Memoized, so the adapter below and the fragment end up holding the same presenter
      // instance.
      this.cityPresenterProvider =
          DoubleCheck.provider(
              CityPresenter_Factory.create(
                  cityRefreshPresenterProvider,
                  provideContextProvider,
                  provideCurrentCityProvider,
                  provideRequestCityOnlyProvider));
      // The refresh view below receives this same adapter instance, which is also the one injected
      // into the fragment.
      this.cityAdapterProvider =
          DoubleCheck.provider(
              CityAdapter_Factory.create(provideContextProvider, cityPresenterProvider));
      this.cityRefreshViewProvider =
          DoubleCheck.provider(
              CityRefreshView_Factory.create(provideContextProvider, cityAdapterProvider));
    }

    @Override
    public void inject(CityFragment fragment) {
      injectCityFragment(fragment);
    }

    /**
     * The providers return cached instances, so a second fragment injected through this component
     * shares presenter, adapter and refresh view with the first. The same instance that was passed
     * in is returned.
     */
    public final CityFragment injectCityFragment(CityFragment instance) {
      CityFragment_MembersInjector.injectPresenter(instance, cityPresenterProvider.get());
      CityFragment_MembersInjector.injectAdapter(instance, cityAdapterProvider.get());
      CityFragment_MembersInjector.injectRefreshView(instance, cityRefreshViewProvider.get());
      return instance;
    }
  }

  public final class TalkFeedComponentImpl implements TalkFeedComponent {
    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
    public Provider<AdvertisementReport> advertisementReportProvider;
    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
    public Provider<Context> provideContextProvider;
    public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;
    public Provider<Scheduler> provideIoSchedulerProvider;
    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
    public Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> provideLoadMoreUseCaseTransformerProvider;
    public Provider<RefreshData> provideRefreshDataProvider;
    public Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> provideRefreshUseCaseTransformerProvider;
    public Provider<Integer> provideTalkIdProvider;
    public Provider<Scheduler> provideUiSchedulerProvider;
    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
    public SchedulerModule schedulerModule;
    public Provider<TalkFeedLoadMoreUseCase> talkFeedLoadMoreUseCaseProvider;
    public TalkFeedModule talkFeedModule;
    public Provider<TalkFeedPresenter> talkFeedPresenterProvider;
    public Provider<TalkFeedRefreshPresenter> talkFeedRefreshPresenterProvider;
    public Provider<TalkFeedRefreshUseCase> talkFeedRefreshUseCaseProvider;
    public Provider<TalkFeedRemoteDataSource> talkFeedRemoteDataSourceProvider;
    public Provider<TalkFeedRepository> talkFeedRepositoryProvider;
    public TalkFeedTransformerModule talkFeedTransformerModule;
    public Provider<TalkFeedUpdateUseCase> talkFeedUpdateUseCaseProvider;

    /**
     * Wiring happens in the constructor, so the component can inject as soon as it exists.
     */
    private TalkFeedComponentImpl(TalkFeedModule module) {
      initialize(module);
    }

        /**
         * Must run before inject; until then every provider field is null and injection throws
         * NullPointerException. Assignment order matters: each factory captures the provider
         * fields as they are when it is created, so a provider must be assigned before any factory
         * that takes it. Moving a dependency below its user would pass null into that factory.
         */
        @SuppressWarnings("MissingRequiredSuperCall")
        public final void initialize(final TalkFeedModule talkFeedModuleParam) {
            // A null module fails here with NullPointerException, before any provider is built.
            this.talkFeedModule = Preconditions.checkNotNull(talkFeedModuleParam);
            // DoubleCheck.provider memoizes the first get() result with double-checked locking, so
            // concurrent callers still receive the same instance.
            this.talkFeedRemoteDataSourceProvider =
                    DoubleCheck.provider(TalkFeedRemoteDataSource_Factory.create());
            this.provideGenericRepositoryHelperProvider =
                    DoubleCheck.provider(
                            TalkFeedModule_ProvideGenericRepositoryHelperFactory.create(
                                    this.talkFeedModule));
            // This single repository backs the refresh, load-more and update use cases and both
            // ref-count use cases, so they all see the same repository state.
            this.talkFeedRepositoryProvider =
                    DoubleCheck.provider(
                            TalkFeedRepository_Factory.create(
                                    this.talkFeedRemoteDataSourceProvider,
                                    this.provideGenericRepositoryHelperProvider));
            // A new SchedulerModule per component means the memoized IO and UI schedulers are per
            // component, not shared across components.
            this.schedulerModule = new SchedulerModule();
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideIoSchedulerFactory.create(this.schedulerModule));
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideUiSchedulerFactory.create(this.schedulerModule));
            this.talkFeedTransformerModule = new TalkFeedTransformerModule();
            // Each use case gets its own transformer set: refresh, load-more and update are wired
            // separately.
            this.provideRefreshUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            TalkFeedTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                                    this.talkFeedTransformerModule));
            // Use cases take the repository, both schedulers and their transformer set in this
            // order; the factory's parameter order must match.
            this.talkFeedRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            TalkFeedRefreshUseCase_Factory.create(
                                    this.talkFeedRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            TalkFeedTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                                    this.talkFeedTransformerModule));
            this.talkFeedLoadMoreUseCaseProvider =
                    DoubleCheck.provider(
                            TalkFeedLoadMoreUseCase_Factory.create(
                                    this.talkFeedRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            TalkFeedTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                                    this.talkFeedTransformerModule));
            this.talkFeedUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            TalkFeedUpdateUseCase_Factory.create(
                                    this.talkFeedRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideUpdateUseCaseTransformerProvider));
            // Groups the three list use cases, so the later TalkFeedPresenter reaches them only
            // through this refresh presenter.
            this.talkFeedRefreshPresenterProvider =
                    DoubleCheck.provider(
                            TalkFeedRefreshPresenter_Factory.create(
                                    this.talkFeedRefreshUseCaseProvider,
                                    this.talkFeedLoadMoreUseCaseProvider,
                                    this.talkFeedUpdateUseCaseProvider));
            // Memoized, so the talk id is read from the module once and stays fixed for the life
            // of this component.
            this.provideTalkIdProvider =
                    DoubleCheck.provider(TalkFeedModule_ProvideTalkIdFactory.create(this.talkFeedModule));
            // The raw cast skips the generic check between the repository provider and the type
            // the factory declares. A repository that is not of the expected type would only fail
            // with ClassCastException when get() is called.
            this.increaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            IncreaseRefCountUseCase_Factory.create(
                                    (Provider) this.talkFeedRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider));
            this.decreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            DecreaseRefCountUseCase_Factory.create(
                                    (Provider) this.talkFeedRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider));
            // Single presenter instance. The ad feedback listener, the adapter and the fragment
            // all receive this same object.
            this.talkFeedPresenterProvider =
                    DoubleCheck.provider(
                            TalkFeedPresenter_Factory.create(
                                    this.talkFeedRefreshPresenterProvider,
                                    this.provideTalkIdProvider,
                                    this.increaseRefCountUseCaseProvider,
                                    this.decreaseRefCountUseCaseProvider));
            this.provideContextProvider =
                    DoubleCheck.provider(
                            TalkFeedModule_ProvideContextFactory.create(this.talkFeedModule));
            this.provideRefreshDataProvider =
                    DoubleCheck.provider(
                            TalkFeedModule_ProvideRefreshDataFactory.create(this.talkFeedModule));
            // The presenter is passed through a raw Provider cast, so the type match is only
            // checked when the listener is created.
            this.adFeedBackListenerImplProvider =
                    DoubleCheck.provider(
                            AdFeedBackListenerImpl_Factory.create(
                                    this.provideContextProvider, (Provider) this.talkFeedPresenterProvider));
            // Depends on the listener above, so adFeedBackListenerImplProvider must already be
            // assigned.
            this.actionHelperRelatedDataProvider =
                    DoubleCheck.provider(
                            ActionHelperRelatedData_Factory.create(
                                    this.provideRefreshDataProvider,
                                    this.provideContextProvider,
                                    this.adFeedBackListenerImplProvider));
            // Has no dependencies in this graph.
            this.advertisementReportProvider =
                    DoubleCheck.provider(AdvertisementReport_Factory.create());
            // The adapter receives the same presenter instance that the fragment gets.
            this.newRecyclerViewAdapterProvider =
                    DoubleCheck.provider(
                            NewRecyclerViewAdapter_Factory.create(
                                    this.actionHelperRelatedDataProvider,
                                    this.advertisementReportProvider,
                                    (Provider) this.talkFeedPresenterProvider));
            this.provideLayoutManagerProvider =
                    DoubleCheck.provider(
                            TalkFeedNewsListDeclarations_ProvideLayoutManagerFactory.create(
                                    this.provideContextProvider));
            this.provideItemDecorationProvider =
                    DoubleCheck.provider(
                            TalkFeedNewsListDeclarations_ProvideItemDecorationFactory.create(
                                    this.provideContextProvider));
            this.provideItemAnimatorProvider =
                    DoubleCheck.provider(
                            TalkFeedNewsListDeclarations_ProvideItemAnimatorFactory.create());
            // The recycler view is built with the memoized adapter. It is therefore the same
            // adapter object that injectTalkFeedFragment later sets on the fragment.
            this.newsRecyclerViewV2Provider =
                    DoubleCheck.provider(
                            NewsRecyclerViewV2_Factory.create(
                                    this.provideContextProvider,
                                    (Provider) this.newRecyclerViewAdapterProvider,
                                    this.provideLayoutManagerProvider,
                                    this.provideItemAnimatorProvider,
                                    this.provideItemDecorationProvider));
        }

        /**
         * Delegates to injectTalkFeedFragment; the returned instance is not needed here.
         */
        @Override
        public void inject(TalkFeedFragment talkFeedFragment) {
            injectTalkFeedFragment(talkFeedFragment);
        }

        /**
         * The first call creates the presenter, recycler view and adapter; later calls on the same
         * component reuse them. A second fragment injected from this component would share those
         * objects.
         */
        public final TalkFeedFragment injectTalkFeedFragment(TalkFeedFragment instance) {
            TalkFeedFragment_MembersInjector.injectPresenter(
                    instance, this.talkFeedPresenterProvider.get());
            TalkFeedFragment_MembersInjector.injectRecyclerView(
                    instance, this.newsRecyclerViewV2Provider.get());
            TalkFeedFragment_MembersInjector.injectAdapter(instance,
                    this.newRecyclerViewAdapterProvider.get());
            return instance;
        }
  }

    /**
     * Graph for VideoImmersionFragment. Unlike the talk feed graph, its repository depends on the
     * outer component's genericCardRepositoryHelperProvider.
     */
    public final class VineHotTrackingComponentImpl implements VineHotTrackingComponent {
        public VineHotTrackingModule vineHotTrackingModule;

        public Provider<VineHotTrackingRepository> vineHotTrackingRepositoryProvider;

        public SchedulerModule schedulerModule;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<Scheduler> provideUiSchedulerProvider;

        public Provider<RefreshUseCase<Card, VineHotTrackingRequest, RefreshResponse<Card>>>
                provideRefreshUseCaseProvider;

        public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;

        public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;

        public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
                provideUpdateUseCaseProvider;

        public Provider<VineContract.Presenter> createPresenterProvider;

        /**
         * The constructor is private and builds the whole graph immediately. An instance therefore
         * never exists with null providers.
         */
        private VineHotTrackingComponentImpl(VineHotTrackingModule vineHotTrackingModuleParam) {
            initialize(vineHotTrackingModuleParam);
        }

        @SuppressWarnings("MissingRequiredSuperCall")
        public final void initialize(final VineHotTrackingModule vineHotTrackingModuleParam) {
            // A null module fails here with NullPointerException.
            this.vineHotTrackingModule = Preconditions.checkNotNull(vineHotTrackingModuleParam);
            // Reads the outer field at this moment; if the outer provider is replaced later, this
            // repository does not see the change.
            this.vineHotTrackingRepositoryProvider =
                    DoubleCheck.provider(
                            VineHotTrackingRepository_Factory.create(
                                    DaggerUserComponent.this.genericCardRepositoryHelperProvider));
            // Separate SchedulerModule, so these scheduler providers are independent of those in
            // other components.
            this.schedulerModule = new SchedulerModule();
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideIoSchedulerFactory.create(this.schedulerModule));
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideUiSchedulerFactory.create(this.schedulerModule));
            this.provideRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            VineHotTrackingModule_ProvideRefreshUseCaseFactory.create(
                                    this.vineHotTrackingModule,
                                    this.vineHotTrackingRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider));
            // The ref-count use cases receive only the UI scheduler, unlike refresh and update,
            // which also take the IO scheduler.
            this.provideIncreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineHotTrackingModule_ProvideIncreaseRefCountUseCaseFactory.create(
                                    this.vineHotTrackingModule,
                                    this.vineHotTrackingRepositoryProvider,
                                    this.provideUiSchedulerProvider));
            this.provideDecreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineHotTrackingModule_ProvideDecreaseRefCountUseCaseFactory.create(
                                    this.vineHotTrackingModule,
                                    this.vineHotTrackingRepositoryProvider,
                                    this.provideUiSchedulerProvider));
            // The update use case is built by the module itself, from the same repository and both
            // schedulers.
            this.provideUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            VineHotTrackingModule_ProvideUpdateUseCaseFactory.create(
                                    this.vineHotTrackingModule,
                                    this.vineHotTrackingRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider));
            // The presenter is memoized, so every VideoImmersionFragment injected from this
            // component gets the same presenter.
            this.createPresenterProvider =
                    DoubleCheck.provider(
                            VineHotTrackingModule_CreatePresenterFactory.create(
                                    this.vineHotTrackingModule,
                                    this.provideRefreshUseCaseProvider,
                                    this.provideIncreaseRefCountUseCaseProvider,
                                    this.provideDecreaseRefCountUseCaseProvider,
                                    this.provideUpdateUseCaseProvider));
        }

        @Override
        public void inject(VideoImmersionFragment videoImmersionFragment) {
            injectVideoImmersionFragment(videoImmersionFragment);
        }

        /**
         * Injects only the presenter; the fragment has no other members set here.
         */
        public final VideoImmersionFragment injectVideoImmersionFragment(VideoImmersionFragment instance) {
            VideoImmersionFragment_MembersInjector.injectMPresenter(
                    instance, this.createPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Holds providers for the real estate channel graph. Within this class body, none of these
     * fields are assigned.
     */
    public final class RealEstateChannelComponentImpl implements RealEstateChannelComponent {
        public ChannelModule channelModule;

        public NormalChannelTransformerModule normalChannelTransformerModule;

        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

        public Provider<AdvertisementReport> advertisementReportProvider;

        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    public SchedulerModule schedulerModule;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

    public Provider<RealEstateLocationRepository> realEstateLocationRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<SwitchRealEstateLocationUseCase> switchRealEstateLocationUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

    public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<RealEstateChannelPresenter> realEstateChannelPresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    /**
     * Private, so only the outer component can create one. All providers are built once here, in
     * initialize, and are never reassigned afterwards.
     */
    private RealEstateChannelComponentImpl(ChannelModule channelModuleParam) {

      initialize(channelModuleParam);

    }

    /**
     * Builds the providers in dependency order. Each factory keeps the Provider reference it is
     * given at this point, so a field must be assigned before any later line passes it on. Moving
     * a line above its dependency hands that factory a null provider.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ChannelModule channelModuleParam) {
      // channelModule is assigned inside this call, and lines further down read the field
      // directly, so this must stay the first step. A null module makes checkNotNull throw a
      // NullPointerException before any provider exists.
      this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule = Preconditions.checkNotNull(channelModuleParam)));
      // The repository combines this component's channel data with the outer data-source
      // providers. Because it is memoized, every use case below works against one repository
      // instance.
      this.provideNormalChannelRepositoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(provideChannelDataProvider, DaggerUserComponent.this.normalChannelRepositoryFactoryProvider, DaggerUserComponent.this.normalChannelLocalDataSourceProvider, DaggerUserComponent.this.normalChannelRemoteDataSourceProvider, DaggerUserComponent.this.normalChannelOfflineDataSourceProvider, DaggerUserComponent.this.genericCardRepositoryHelperProvider));
      // Takes no inputs, so it does not depend on the channel module.
      this.realEstateLocationRepositoryProvider = DoubleCheck.provider(RealEstateLocationRepository_Factory.create());
      // The scheduler and transformer modules are created here rather than passed in, so callers
      // cannot supply their own.
      this.schedulerModule = new SchedulerModule();
      // The io and ui schedulers are passed to most use cases below. The io scheduler is built
      // first, but only the assignment order matters, not which provider is created first.
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.switchRealEstateLocationUseCaseProvider = DoubleCheck.provider(SwitchRealEstateLocationUseCase_Factory.create(realEstateLocationRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      // Provider generics are invariant. The raw cast lets the repository provider be passed where
      // the factory names another type argument, and the mismatch is not checked at runtime.
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create(((Provider) provideNormalChannelRepositoryProvider), provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create(((Provider) provideNormalChannelRepositoryProvider), provideIoSchedulerProvider, provideUiSchedulerProvider));
      // Reads the channelModule field set on the first line.
      this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));
      this.notifyRepositorySomeDataChangeUseCaseProvider = DoubleCheck.provider(NotifyRepositorySomeDataChangeUseCase_Factory.create(((Provider) provideNormalChannelRepositoryProvider), provideUiSchedulerProvider));
      this.normalChannelTransformerModule = new NormalChannelTransformerModule();
      // Each use case gets its own transformer set, but every set is built from the same memoized
      // channel data.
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
      // The refresh presenter depends only on the five normal-channel use cases above, so all of
      // them must be assigned first.
      this.normalRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(normalReadCacheUseCaseProvider, normalChannelRefreshUseCaseProvider, normalChannelLoadMoreUseCaseProvider, normalChannelUpdateUseCaseProvider, normalChannelGetListUseCaseProvider));
      // This is the one presenter for this component. The ad feedback listener, the adapter and
      // the fragment all receive this same instance.
      this.realEstateChannelPresenterProvider = DoubleCheck.provider(RealEstateChannelPresenter_Factory.create(provideChannelDataProvider, switchRealEstateLocationUseCaseProvider, channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, normalRefreshPresenterProvider));
      // Context and refresh data come from the same channel module instance that was checked on
      // the first line.
      this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      // Raw cast as above. The listener gets the memoized presenter, not a new one.
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, ((Provider) realEstateChannelPresenterProvider)));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      // Because the adapter is memoized, the instance placed inside the list view is the same one
      // later injected into the fragment as its adapter.
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, ((Provider) realEstateChannelPresenterProvider)));
      // The layout manager and the item decoration need the context, while the item animator needs
      // no inputs.
      this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // Must come after the adapter, layout manager, animator and decoration providers, because it
      // takes all four.
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, ((Provider) newRecyclerViewAdapterProvider), provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
    }

    /**
     * Delegates to the method below and discards the returned fragment.
     */
    @Override
    public void inject(RealEstateChannelFragment fragment) {
      injectRealEstateChannelFragment(fragment);
    }

    /**
     * Sets the presenter, list view and adapter on the fragment. Injecting a second fragment from
     * the same component hands it these same instances, not new ones.
     */
    public final RealEstateChannelFragment injectRealEstateChannelFragment(
        RealEstateChannelFragment instance) {
      // The presenter is fetched first. The list view and adapter that follow are built around
      // this same memoized presenter, so the call order does not change which instances are wired
      // together.
      BaseChannelFragment_MembersInjector.injectPresenter(instance, realEstateChannelPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
    }

  /**
   * Child component for the Migu full program screen. It keeps its own module, recycler view
   * declarations and providers as fields.
   */
  public final class MiguFullProgramComponentImpl implements MiguFullProgramComponent {
    public MiguFullProgramModule miguFullProgramModule;

    public CommonLinearRecyclerViewDeclarations commonLinearRecyclerViewDeclarations;

    public Provider<MiguFullProgramGetListUseCase> miguFullProgramGetListUseCaseProvider;

    public Provider<MiguFullProgramPresenter> miguFullProgramPresenterProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<MiguFullProgramRemoteDataSource> miguFullProgramRemoteDataSourceProvider;

    public Provider<MiguFullProgramRepository> miguFullProgramRepositoryProvider;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public MiguFullProgramTransformerModule miguFullProgramTransformerModule;

    /**
     * Refresh and get-list share this set type but use separate providers, so they receive
     * distinct sets.
     */
    public Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>>
        provideRefreshUseCaseTransformerProvider;

    public Provider<MiguFullProgramRefreshUseCase> miguFullProgramRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
        provideUpdateUseCaseTransformerProvider;

    public Provider<MiguFullProgramUpdateUseCase> miguFullProgramUpdateUseCaseProvider;

    public Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>>
        provideGetListUseCaseTransformerProvider;

    /**
     * Held as the concrete factory type, not a Provider, and never cached. The presenter provider
     * below is the only place that calls it.
     */
    public MiguFullProgramRefreshPresenter_Factory miguFullProgramRefreshPresenterProvider;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<MiguFullProgramData> provideMiguFullProgramDataProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<Context> provideContextProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    /**
     * Only the enclosing DaggerUserComponent can call this constructor, so every instance shares
     * that outer component's repository helper provider.
     */
    private MiguFullProgramComponentImpl(MiguFullProgramModule miguFullProgramModuleParam) {
      initialize(miguFullProgramModuleParam);
    }

    /**
     * Each provider is assigned before any later factory takes it as an argument. A factory keeps
     * the Provider reference it is given at create time, so moving a line above its dependency
     * would pass in null.
     */
    public final void initialize(final MiguFullProgramModule miguFullProgramModuleParam) {
      this.miguFullProgramRemoteDataSourceProvider =
          DoubleCheck.provider(MiguFullProgramRemoteDataSource_Factory.create());
      // This reads the outer component's helper provider at the moment initialize runs, so the
      // outer component must have set that field before creating this subcomponent.
      this.miguFullProgramRepositoryProvider =
          DoubleCheck.provider(
              MiguFullProgramRepository_Factory.create(
                  miguFullProgramRemoteDataSourceProvider,
                  DaggerUserComponent.this.genericCardRepositoryHelperProvider));
      // Each subcomponent gets its own SchedulerModule, so its io and ui scheduler providers are
      // cached per component instance, not per outer component.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // The refresh, update and get-list use cases each get their own transformer set. A
      // transformer added to one set does not affect the other two use cases.
      this.miguFullProgramTransformerModule = new MiguFullProgramTransformerModule();
      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              MiguFullProgramTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  miguFullProgramTransformerModule));
      // The refresh, update and get-list use cases share one cached repository and one pair of
      // schedulers.
      this.miguFullProgramRefreshUseCaseProvider =
          DoubleCheck.provider(
              MiguFullProgramRefreshUseCase_Factory.create(
                  miguFullProgramRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider =
          DoubleCheck.provider(
              MiguFullProgramTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  miguFullProgramTransformerModule));
      this.miguFullProgramUpdateUseCaseProvider =
          DoubleCheck.provider(
              MiguFullProgramUpdateUseCase_Factory.create(
                  miguFullProgramRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideUpdateUseCaseTransformerProvider));
      this.provideGetListUseCaseTransformerProvider =
          DoubleCheck.provider(
              MiguFullProgramTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                  miguFullProgramTransformerModule));
      this.miguFullProgramGetListUseCaseProvider =
          DoubleCheck.provider(
              MiguFullProgramGetListUseCase_Factory.create(
                  miguFullProgramRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideGetListUseCaseTransformerProvider));
      // This factory is not wrapped in DoubleCheck, so every get() builds a new refresh presenter.
      // In practice only one is made, because the cached presenter provider below calls it once.
      this.miguFullProgramRefreshPresenterProvider =
          MiguFullProgramRefreshPresenter_Factory.create(
              miguFullProgramRefreshUseCaseProvider,
              miguFullProgramUpdateUseCaseProvider,
              miguFullProgramGetListUseCaseProvider);
      // A null module fails here with NullPointerException while the component is built, rather
      // than on the first get(). Nothing assigned above this line depends on the module.
      this.miguFullProgramModule = Preconditions.checkNotNull(miguFullProgramModuleParam);
      this.provideChannelDataProvider =
          DoubleCheck.provider(
              MiguFullProgramModule_ProvideChannelDataFactory.create(miguFullProgramModule));
      this.provideMiguFullProgramDataProvider =
          DoubleCheck.provider(
              MiguFullProgramModule_ProvideMiguFullProgramDataFactory.create(
                  miguFullProgramModule));
      this.miguFullProgramPresenterProvider =
          DoubleCheck.provider(
              MiguFullProgramPresenter_Factory.create(
                  miguFullProgramRefreshPresenterProvider,
                  provideChannelDataProvider,
                  provideMiguFullProgramDataProvider));
      this.provideRefreshDataProvider =
          DoubleCheck.provider(
              MiguFullProgramModule_ProvideRefreshDataFactory.create(miguFullProgramModule));
      // One cached context, taken from the module, is shared by the ad listener, the action
      // helper, the layout manager, the item decoration and the list view.
      this.provideContextProvider =
          DoubleCheck.provider(
              MiguFullProgramModule_ProvideContextFactory.create(miguFullProgramModule));
      // The raw cast drops the generic check, so the presenter must be an instance of the type the
      // listener factory declares. A mismatch only surfaces once the value is used.
      this.adFeedBackListenerImplProvider =
          DoubleCheck.provider(
              AdFeedBackListenerImpl_Factory.create(
                  provideContextProvider, (Provider) miguFullProgramPresenterProvider));
      this.actionHelperRelatedDataProvider =
          DoubleCheck.provider(
              ActionHelperRelatedData_Factory.create(
                  provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      this.advertisementReportProvider =
          DoubleCheck.provider(AdvertisementReport_Factory.create());
      // The adapter receives the same cached presenter as the fragment and the ad feedback
      // listener, so all three act on one presenter.
      this.newRecyclerViewAdapterProvider =
          DoubleCheck.provider(
              NewRecyclerViewAdapter_Factory.create(
                  actionHelperRelatedDataProvider,
                  advertisementReportProvider,
                  (Provider) miguFullProgramPresenterProvider));
      this.commonLinearRecyclerViewDeclarations = new CommonLinearRecyclerViewDeclarations();
      this.provideLayoutManagerProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideLayoutManagerFactory.create(
                  commonLinearRecyclerViewDeclarations, provideContextProvider));
      this.provideItemAnimatorProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideItemAnimatorFactory.create(
                  commonLinearRecyclerViewDeclarations));
      // Unlike the layout manager and animator, this factory takes no declarations instance and
      // needs only the context.
      this.provideItemDecorationProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideItemDecorationFactory.create(
                  provideContextProvider));
      // This list view wraps the same cached adapter that is injected into the fragment's adapter
      // field. Changes made through either reference reach the same object.
      this.newsRecyclerViewV2Provider =
          DoubleCheck.provider(
              NewsRecyclerViewV2_Factory.create(
                  provideContextProvider,
                  (Provider) newRecyclerViewAdapterProvider,
                  provideLayoutManagerProvider,
                  provideItemAnimatorProvider,
                  provideItemDecorationProvider));
    }

    /**
     * Injecting a second fragment through the same component hands it the same presenter, adapter
     * and list view, because every one of them is cached.
     */
    @Override
    public void inject(MiguFullProgramListFragment fragment) {
      injectMiguFullProgramListFragment(fragment);
    }

    /**
     * The presenter is resolved first, and that also builds the refresh use cases. The adapter and
     * list view then reuse the cached presenter rather than triggering a second build.
     */
    public final MiguFullProgramListFragment injectMiguFullProgramListFragment(
        MiguFullProgramListFragment instance) {
      MiguFullProgramListFragment_MembersInjector.injectPresenter(
          instance, miguFullProgramPresenterProvider.get());
      MiguFullProgramListFragment_MembersInjector.injectAdapter(
          instance, newRecyclerViewAdapterProvider.get());
      MiguFullProgramListFragment_MembersInjector.injectNewsListView(
          instance, newsRecyclerViewV2Provider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the comic channel. Its dependency graph comes from the channel module and the
   * normal channel transformer module, and it keeps one provider field per binding.
   */
  public final class ComicChannelComponentImpl implements ComicChannelComponent {
    public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public NormalChannelTransformerModule normalChannelTransformerModule;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        provideRefreshUseCaseTransformerProvider;

    public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
        provideUpdateUseCaseTransformerProvider;

    public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

    /**
     * Load-more has its own transformer set, separate from the refresh and get-list sets, even
     * though all three share the ChannelResponse type.
     */
    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        provideLoadMoreUseCaseTransformerProvider;

    public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        provideGetListUseCaseTransformerProvider;

    public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
        provideReadCacheUseCaseTransformerProvider;

    public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

    public Provider<NotifyRepositorySomeDataChangeUseCase>
        notifyRepositorySomeDataChangeUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    /**
     * The increase and decrease ref count use cases are held separately, so each can be taken from
     * its own provider.
     */
    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public ChannelModule channelModule;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

    public Provider<ComicChannelPresenter> comicChannelPresenterProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<Context> provideContextProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    /**
     * Like the full program subcomponent, this one can only be created by the enclosing component,
     * and it builds its graph in the constructor.
     */
    private ComicChannelComponentImpl(ChannelModule channelModuleParam) {
      initialize(channelModuleParam);
    }

    /**
     * Wires the providers for one comic channel. Each provider is handed the provider objects
     * assigned on earlier lines, so reordering a line ahead of something it uses passes a null
     * provider. Every provider is wrapped in DoubleCheck, so each one builds its value on the
     * first get() and returns that same instance on every later call from this component.
     */
    public final void initialize(final ChannelModule module) {
      // This line must run first: it stores the module in channelModule and assigns
      // provideChannelDataProvider, and both fields are read on later lines.
      // Preconditions.checkNotNull throws NullPointerException for a null module before anything
      // is wired. The enclosing component's data-source and helper providers are captured here as
      // they stand, so they must already be assigned; a null field would be passed into the
      // repository factory as null.
      this.provideNormalChannelRepositoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule = Preconditions.checkNotNull(module))), DaggerUserComponent.this.normalChannelRepositoryFactoryProvider, DaggerUserComponent.this.normalChannelLocalDataSourceProvider, DaggerUserComponent.this.normalChannelRemoteDataSourceProvider, DaggerUserComponent.this.normalChannelOfflineDataSourceProvider, DaggerUserComponent.this.genericCardRepositoryHelperProvider));
      // A new SchedulerModule is created for each component instance, and the UI and IO scheduler
      // providers below are each memoized once here.
      this.schedulerModule = new SchedulerModule();
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // This use case is given only the UI scheduler, while the ref-count and list use cases below
      // also take the IO scheduler.
      this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));
      this.notifyRepositorySomeDataChangeUseCaseProvider = DoubleCheck.provider(NotifyRepositorySomeDataChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      this.normalChannelTransformerModule = new NormalChannelTransformerModule();
      // Each transformer set is built from this channel's data, so the read-cache, refresh,
      // load-more, update and get-list pipelines are specific to the module passed in.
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
      this.normalRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(normalReadCacheUseCaseProvider, normalChannelRefreshUseCaseProvider, normalChannelLoadMoreUseCaseProvider, normalChannelUpdateUseCaseProvider, normalChannelGetListUseCaseProvider));
      // The presenter receives the same channel data, repository-backed use cases and refresh
      // presenter as the rest of the graph, because each of those is a DoubleCheck singleton
      // within this component.
      this.comicChannelPresenterProvider = DoubleCheck.provider(ComicChannelPresenter_Factory.create(provideChannelDataProvider, channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, normalRefreshPresenterProvider));
      this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      // The cast to raw Provider passes the presenter provider where the factory declares a
      // different generic type. The unchecked warning it produces is hidden by the class-level
      // @SuppressWarnings.
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) comicChannelPresenterProvider));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      // The adapter gets the same presenter instance that the fragment receives through
      // injectPresenter, since comicChannelPresenterProvider memoizes its value.
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) comicChannelPresenterProvider));
      this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // The list view is built around the adapter from newRecyclerViewAdapterProvider. Because
      // that provider is memoized, the adapter later injected into the fragment is the same object
      // the list view holds.
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
    }

    /**
     * Delegates to injectComicChannelFragment and discards the returned fragment.
     */
    @Override
    public void inject(ComicChannelFragment comicChannelFragment) {
      injectComicChannelFragment(comicChannelFragment);
    }

    /**
     * Sets the presenter, list view and adapter on the fragment, in that order. The first get() on
     * each provider builds that object and anything it depends on. Injecting a second fragment
     * from the same component hands it the same presenter, list view and adapter instances.
     */
    public final ComicChannelFragment injectComicChannelFragment(ComicChannelFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(instance, comicChannelPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }

  }

  /**
   * This component only holds scheduler, album-history use case and reading-history presenter
   * providers for the comic web reader.
   */
  public final class ComicWebReaderComponentImpl implements ComicWebReaderComponent {
    public ComicWebReaderModule comicWebReaderModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<GetAlbumHistoryUseCase> providesGetAlbumHistoryUseCaseProvider;

    public Provider<UpdateAlbumHistoryUseCase> providesUpdateAlbumHistoryUseCaseProvider;

    public Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider;

    /**
     * The constructor is private, so only code in DaggerUserComponent can create this component.
     * All of its providers are assigned during construction.
     */
    private ComicWebReaderComponentImpl() {
      initialize();
    }

    /**
     * Builds its own module rather than taking one, so it needs no arguments. Nothing is created
     * here: DoubleCheck builds each instance on the first get(). The field order is binding,
     * because each factory keeps the Provider reference it is handed. A provider used before its
     * assignment would be captured as null.
     */
    public final void initialize() {
      this.comicWebReaderModule = new ComicWebReaderModule();
      // DoubleCheck memoizes the result, so every get() on this component returns the same
      // Scheduler.
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(ComicWebReaderModule_ProvideIoSchedulerFactory.create(comicWebReaderModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(ComicWebReaderModule_ProvideUiSchedulerFactory.create(comicWebReaderModule));
      // The repository provider comes from the enclosing component, so both use cases read the
      // same repository.
      this.providesGetAlbumHistoryUseCaseProvider =
          DoubleCheck.provider(ComicWebReaderModule_ProvidesGetAlbumHistoryUseCaseFactory.create(comicWebReaderModule, comicReadingHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.providesUpdateAlbumHistoryUseCaseProvider =
          DoubleCheck.provider(ComicWebReaderModule_ProvidesUpdateAlbumHistoryUseCaseFactory.create(comicWebReaderModule, comicReadingHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // Declared after both use-case providers because it captures them.
      this.comicReadingHistoryPresenterProvider =
          DoubleCheck.provider(ComicReadingHistoryPresenter_Factory.create(providesGetAlbumHistoryUseCaseProvider, providesUpdateAlbumHistoryUseCaseProvider));
    }

    @Override
    public void inject(ComicWebReaderActivity activity) {
      injectComicWebReaderActivity(activity);
    }

    /**
     * Returns the same instance it received. Repeated injection into any activity hands over the
     * one memoized presenter.
     */
    public final ComicWebReaderActivity injectComicWebReaderActivity(ComicWebReaderActivity instance) {
      ComicWebReaderActivity_MembersInjector.injectComicReadingHistoryPresenter(instance, comicReadingHistoryPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Component for the comic album detail page. Everything here is created at most once per
   * instance of this component. The comment and catalog components it creates share its
   * schedulers, context and reading-history presenter.
   */
  public final class ComicDetailPageComponentImpl implements ComicDetailPageComponent {
    public ComicDetailPageModule comicDetailPageModule;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideComicDetailPageRefreshDataProvider;

    public Provider<Scheduler> providesIOSchedulerProvider;

    public Provider<Scheduler> providesUISchedulerProvider;

    public Provider<GetAlbumHistoryUseCase> providesGetAlbumHistoryUseCaseProvider;

    public Provider<UpdateAlbumHistoryUseCase> providesUpdateAlbumHistoryUseCaseProvider;

    public Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider;

    public Provider<ComicDetailRemoteDataSource> comicDetailRemoteDataSourceProvider;

    public Provider<ComicDetailRepository> comicDetailRepositoryProvider;

    public Provider<GetComicDetailUseCase> providesGetComicDetailUseCaseProvider;

    public Provider<LikeComicUseCase> provideLikeComicUseCaseProvider;

    public Provider<DislikeComicUseCase> provideDislikeComicUseCaseProvider;

    public Provider<ComicDetailPagePresenter> comicDetailPagePresenterProvider;

    /**
     * Private, so it is only created from inside the enclosing class.
     */
    private ComicDetailPageComponentImpl(ComicDetailPageModule comicDetailPageModuleParam) {

      initialize(comicDetailPageModuleParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ComicDetailPageModule comicDetailPageModuleParam) {
      // A null module throws NullPointerException here, before any provider is assigned.
      this.comicDetailPageModule = Preconditions.checkNotNull(comicDetailPageModuleParam);
      this.provideContextProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvideContextFactory.create(comicDetailPageModule));
      this.provideComicDetailPageRefreshDataProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvideComicDetailPageRefreshDataFactory.create(comicDetailPageModule));
      this.providesIOSchedulerProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvidesIOSchedulerFactory.create(comicDetailPageModule));
      this.providesUISchedulerProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvidesUISchedulerFactory.create(comicDetailPageModule));
      // IO and UI scheduler providers must already be assigned, since this factory and the later
      // ones capture them.
      this.providesGetAlbumHistoryUseCaseProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvidesGetAlbumHistoryUseCaseFactory.create(comicDetailPageModule, comicReadingHistoryRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
      this.providesUpdateAlbumHistoryUseCaseProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvidesUpdateAlbumHistoryUseCaseFactory.create(comicDetailPageModule, comicReadingHistoryRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
      this.comicReadingHistoryPresenterProvider =
          DoubleCheck.provider(ComicReadingHistoryPresenter_Factory.create(providesGetAlbumHistoryUseCaseProvider, providesUpdateAlbumHistoryUseCaseProvider));
      // Has no dependencies, so only the repository line after it relies on its position.
      this.comicDetailRemoteDataSourceProvider =
          DoubleCheck.provider(ComicDetailRemoteDataSource_Factory.create());
      this.comicDetailRepositoryProvider =
          DoubleCheck.provider(ComicDetailRepository_Factory.create(comicDetailRemoteDataSourceProvider));
      this.providesGetComicDetailUseCaseProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvidesGetComicDetailUseCaseFactory.create(comicDetailPageModule, comicDetailRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
      this.provideLikeComicUseCaseProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvideLikeComicUseCaseFactory.create(comicDetailPageModule, comicFavoriteRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
      this.provideDislikeComicUseCaseProvider =
          DoubleCheck.provider(ComicDetailPageModule_ProvideDislikeComicUseCaseFactory.create(comicDetailPageModule, comicFavoriteRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
      // Must come last: it captures six providers assigned above. Context and refresh data come
      // from the module passed to the constructor.
      this.comicDetailPagePresenterProvider =
          DoubleCheck.provider(ComicDetailPagePresenter_Factory.create(provideContextProvider, provideComicDetailPageRefreshDataProvider, comicReadingHistoryPresenterProvider, providesGetComicDetailUseCaseProvider, provideLikeComicUseCaseProvider, provideDislikeComicUseCaseProvider));
    }

    @Override
    public void inject(ComicAlbumDetailActivity activity) {
      injectComicAlbumDetailActivity(activity);
    }

    /**
     * Each call returns a new component. The shared parts from this component are not rebuilt.
     */
    @Override
    public ComicCatalogComponent plusComicCategoryComponent(ComicDetailDataModule comicDetailDataModule) {
      return new ComicCatalogComponentImpl(comicDetailDataModule);
    }

    /**
     * Each call builds a new comment component with its own repository, presenters and adapter.
     * Schedulers, context and the reading-history presenter still come from this detail page
     * component.
     */
    @Override
    public ComicCommentComponent plusComicCommentFragment(ComicDetailDataModule comicDetailDataModule) {
      return new ComicCommentComponentImpl(comicDetailDataModule);
    }

    /**
     * Only the page presenter is injected. Because it is memoized, every injection through this
     * component receives the same presenter.
     */
    public final ComicAlbumDetailActivity injectComicAlbumDetailActivity(
        ComicAlbumDetailActivity instance) {
      ComicAlbumDetailActivity_MembersInjector.injectPagePresenter(instance, comicDetailPagePresenterProvider.get());
      return instance;
    }

    public final class ComicCatalogComponentImpl implements ComicCatalogComponent {

      /**
       * Private, so instances are created only from within DaggerUserComponent. All wiring happens
       * here, before any inject call.
       */
      private ComicCatalogComponentImpl(ComicDetailDataModule detailDataModule) {
        initialize(detailDataModule);
      }

      public Provider<ComicCatalogGetListUseCase> comicCatalogGetListUseCaseProvider;

      public Provider<ComicCatalogLoadMoreUseCase> comicCatalogLoadMoreUseCaseProvider;

      public Provider<ComicCatalogAdapter> comicCatalogAdapterProvider;

      public Provider<ComicCatalogPresenter> comicCatalogPresenterProvider;
      public ComicDetailDataModule comicDetailDataModule;

      public Provider<ComicCatalogRefreshUseCase> comicCatalogRefreshUseCaseProvider;

      public Provider<ComicCatalogRefreshPresenter> comicCatalogRefreshPresenterProvider;

      public Provider<ComicAlbum> providesComicAlbumDataProvider;

      public ComicChapterActionHelper_Factory comicChapterActionHelperProvider;

      public Provider<ComicCatalogRefreshListView> comicCatalogRefreshListViewProvider;

      /**
       * Order matters: each create call captures the provider reference it is given at that
       * moment. A provider used before its field is assigned would be captured as null. The outer
       * page fields are also read here, so reassigning them later does not affect this component.
       */
      public final void initialize(final ComicDetailDataModule detailDataModule) {
        // DoubleCheck memoizes, so the refresh presenter and any other consumer share one use case
        // instance per catalog component.
        this.comicCatalogRefreshUseCaseProvider =
            DoubleCheck.provider(
                ComicCatalogRefreshUseCase_Factory.create(
                    comicDetailRepositoryProvider,
                    providesIOSchedulerProvider,
                    providesUISchedulerProvider));

        this.comicCatalogLoadMoreUseCaseProvider =
            DoubleCheck.provider(
                ComicCatalogLoadMoreUseCase_Factory.create(
                    comicDetailRepositoryProvider,
                    providesIOSchedulerProvider,
                    providesUISchedulerProvider));

        this.comicCatalogGetListUseCaseProvider =
            DoubleCheck.provider(
                ComicCatalogGetListUseCase_Factory.create(
                    comicDetailRepositoryProvider,
                    providesIOSchedulerProvider,
                    providesUISchedulerProvider));

        this.comicCatalogRefreshPresenterProvider =
            DoubleCheck.provider(
                ComicCatalogRefreshPresenter_Factory.create(
                    comicCatalogRefreshUseCaseProvider,
                    comicCatalogLoadMoreUseCaseProvider,
                    comicCatalogGetListUseCaseProvider));

        // The module is null-checked and stored in the same expression. A null module throws
        // NullPointerException here, after the three use case and refresh presenter providers are
        // already assigned.
        this.providesComicAlbumDataProvider =
            DoubleCheck.provider(
                ComicDetailDataModule_ProvidesComicAlbumDataFactory.create(
                    this.comicDetailDataModule = Preconditions.checkNotNull(detailDataModule)));

        // Must come after the refresh presenter and album providers above, because their current
        // references are captured here.
        this.comicCatalogPresenterProvider =
            DoubleCheck.provider(
                ComicCatalogPresenter_Factory.create(
                    comicCatalogRefreshPresenterProvider,
                    providesComicAlbumDataProvider,
                    provideComicDetailPageRefreshDataProvider,
                    comicReadingHistoryPresenterProvider));

        // Not wrapped in DoubleCheck, so no instance is memoized at this level.
        this.comicChapterActionHelperProvider =
            ComicChapterActionHelper_Factory.create(
                provideContextProvider, providesComicAlbumDataProvider);

        // The adapter is memoized, so the list view built from this provider and the adapter
        // injected into the fragment are the same object within one component.
        this.comicCatalogAdapterProvider =
            DoubleCheck.provider(
                ComicCatalogAdapter_Factory.create(
                    provideContextProvider,
                    comicChapterActionHelperProvider,
                    comicReadingHistoryPresenterProvider));

        this.comicCatalogRefreshListViewProvider =
            DoubleCheck.provider(
                ComicCatalogRefreshListView_Factory.create(
                    provideContextProvider, comicCatalogAdapterProvider));
      }

      @Override
      public void inject(ComicCatalogFragment fragment) {
        injectComicCatalogFragment(fragment);
      }

      /**
       * Fields are set in this order: presenter, list view, adapter. Returns the same instance so
       * callers can chain.
       */
      public final ComicCatalogFragment injectComicCatalogFragment(ComicCatalogFragment instance) {
        ComicCatalogFragment_MembersInjector.injectPresenter(
            instance, comicCatalogPresenterProvider.get());
        ComicCatalogFragment_MembersInjector.injectListView(
            instance, comicCatalogRefreshListViewProvider.get());
        ComicCatalogFragment_MembersInjector.injectAdapter(
            instance, comicCatalogAdapterProvider.get());
        return instance;
      }
    }

    /**
     * Comment list component for one ComicDetailDataModule. It reads the enclosing component's
     * providesIOSchedulerProvider, providesUISchedulerProvider, provideContextProvider and
     * comicReadingHistoryPresenterProvider. Those must therefore be set before this component is
     * constructed.
     */
    public final class ComicCommentComponentImpl implements ComicCommentComponent {
      public ComicDetailDataModule comicDetailDataModule;

      public ComicCommentModule comicCommentModule;

      public Provider<ComicCommentRepository> comicCommentRepositoryProvider;

      public Provider<CommentRefreshUseCase> commentRefreshUseCaseProvider;

      public Provider<AllCommentLoadMoreUseCase> allCommentLoadMoreUseCaseProvider;

      public Provider<CommentGetListUseCase> commentGetListUseCaseProvider;

      public Provider<MyAndHotCommentListDataSource> myAndHotCommentListDataSourceProvider;

      public Provider<ComicCommentRefreshPresenter> comicCommentRefreshPresenterProvider;

      public Provider<MyCommentLoadMoreUseCase> myCommentLoadMoreUseCaseProvider;

      public Provider<ComicAlbum> providesComicAlbumDataProvider;

      public Provider<ComicCommentPresenter> comicCommentPresenterProvider;

      public Provider<ComicCommentItemDecoration> provideItemDecorationProvider;

      public Provider<ComicCommentAdapter> comicCommentAdapterProvider;

      public Provider<ComicCommentRefreshListView> comicCommentRefreshListViewProvider;

      private ComicCommentComponentImpl(ComicDetailDataModule comicDetailDataModuleParam) {
        initialize(comicDetailDataModuleParam);
      }

      /**
       * The first six providers do not touch the module. So a null module passes those lines and
       * only throws at the checkNotNull below.
       */
      @SuppressWarnings("unchecked")
      public final void initialize(final ComicDetailDataModule comicDetailDataModuleParam) {
        // One data source per comment component, shared through the single repository built on the
        // next line.
        this.myAndHotCommentListDataSourceProvider =
            DoubleCheck.provider(MyAndHotCommentListDataSource_Factory.create());
        this.comicCommentRepositoryProvider =
            DoubleCheck.provider(ComicCommentRepository_Factory.create(myAndHotCommentListDataSourceProvider));
        // The three use cases below share one repository instance. State the repository keeps is
        // seen by refresh, load-more and get-list alike.
        this.commentRefreshUseCaseProvider =
            DoubleCheck.provider(CommentRefreshUseCase_Factory.create(comicCommentRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
        this.allCommentLoadMoreUseCaseProvider =
            DoubleCheck.provider(AllCommentLoadMoreUseCase_Factory.create(comicCommentRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
        this.commentGetListUseCaseProvider =
            DoubleCheck.provider(CommentGetListUseCase_Factory.create(comicCommentRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
        this.comicCommentRefreshPresenterProvider =
            DoubleCheck.provider(ComicCommentRefreshPresenter_Factory.create(commentRefreshUseCaseProvider, allCommentLoadMoreUseCaseProvider, commentGetListUseCaseProvider));
        // Must run before the album data provider is built, since that factory captures this
        // field.
        this.comicDetailDataModule = Preconditions.checkNotNull(comicDetailDataModuleParam);
        this.providesComicAlbumDataProvider =
            DoubleCheck.provider(ComicDetailDataModule_ProvidesComicAlbumDataFactory.create(comicDetailDataModule));
        this.myCommentLoadMoreUseCaseProvider =
            DoubleCheck.provider(MyCommentLoadMoreUseCase_Factory.create(comicCommentRepositoryProvider, providesIOSchedulerProvider, providesUISchedulerProvider));
        // Takes the detail page's reading-history presenter, so reading progress updates made from
        // the comment fragment reach the same object the album page uses.
        this.comicCommentPresenterProvider =
            DoubleCheck.provider(ComicCommentPresenter_Factory.create(comicCommentRefreshPresenterProvider, providesComicAlbumDataProvider, myCommentLoadMoreUseCaseProvider, comicReadingHistoryPresenterProvider));
        // Created here with no arguments, unlike the data module, which the caller supplies.
        this.comicCommentModule = new ComicCommentModule();
        this.provideItemDecorationProvider =
            DoubleCheck.provider(ComicCommentModule_ProvideItemDecorationFactory.create(comicCommentModule));
        // Memoized, so the adapter given to the list view and the one injected into the fragment
        // are the same object.
        this.comicCommentAdapterProvider =
            DoubleCheck.provider(ComicCommentAdapter_Factory.create(provideContextProvider, comicCommentPresenterProvider));
        // Declared after the item decoration and adapter providers, which it captures.
        this.comicCommentRefreshListViewProvider =
            DoubleCheck.provider(ComicCommentRefreshListView_Factory.create(provideContextProvider, provideItemDecorationProvider, comicCommentAdapterProvider));
      }

      @Override
      public void inject(ComicCommentFragment fragment) {
        injectComicCommentFragment(fragment);
      }

      /**
       * The presenter is fetched first. Its get() also builds the refresh presenter and use cases
       * it depends on. The list view is then built with the memoized adapter. The final
       * injectAdapter hands the fragment that same adapter, so the fragment and its list view
       * never hold different adapters.
       */
      public final ComicCommentFragment injectComicCommentFragment(ComicCommentFragment instance) {
        ComicCommentFragment_MembersInjector.injectPresenter(instance, comicCommentPresenterProvider.get());
        // The list view's get() already built the adapter, so the next line only returns the
        // stored instance.
        ComicCommentFragment_MembersInjector.injectListView(instance, comicCommentRefreshListViewProvider.get());
        ComicCommentFragment_MembersInjector.injectAdapter(instance, comicCommentAdapterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Takes the favorite repository provider from the enclosing DaggerUserComponent, so that field
   * must be set before this component is constructed.
   */
  public final class ComicFavoriteComponentImpl implements ComicFavoriteComponent {
    public ComicFavoriteModule comicFavoriteModule;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<ComicFavoriteRefreshUseCase> provideComicFavoriteRefreshUseCaseProvider;

    public Provider<ComicFavoriteLoadMoreUseCase> provideComicFavoriteLoadMoreUseCaseProvider;

    public Provider<ComicFavoriteGetListUseCase> provideComicFavoriteGetListUseCaseProvider;

    public Provider<ComicFavoriteRefreshPresenter> comicFavoriteRefreshPresenterProvider;

    public Provider<DeleteComicFavoritesUseCase> provideDeleteComicFavoriteUseCaseProvider;

    public Provider<UpdateFavoriteReadingHistoryUseCase>
        provideUpdateFavoriteReadingHistoryUseCaseProvider;

    public Provider<ComicFavoritePresenter> comicFavoritePresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<ComicFavoriteAdapter> comicFavoriteAdapterProvider;

    public Provider<ComicFavoriteRefreshListView> comicFavoriteRefreshListViewProvider;

    /**
     * Private, so instances are created only from within DaggerUserComponent.
     */
    private ComicFavoriteComponentImpl(ComicFavoriteModule module) {
      initialize(module);
    }

    /**
     * Each create call captures the current field values, so every provider must be assigned above
     * its first use.
     */
    public final void initialize(final ComicFavoriteModule module) {
      // A null module throws NullPointerException before any provider is assigned.
      this.comicFavoriteModule = Preconditions.checkNotNull(module);
      // A fresh SchedulerModule is created and stored here. The UI scheduler provider below reuses
      // this field, so this line must run first or that call receives null.
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(
              SchedulerModule_ProvideIoSchedulerFactory.create(this.schedulerModule = new SchedulerModule()));
      // Uses the same SchedulerModule instance as the IO scheduler provider.
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(
              SchedulerModule_ProvideUiSchedulerFactory.create(this.schedulerModule));
      this.provideComicFavoriteRefreshUseCaseProvider =
          DoubleCheck.provider(
              ComicFavoriteModule_ProvideComicFavoriteRefreshUseCaseFactory.create(
                  this.comicFavoriteModule,
                  comicFavoriteRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.provideComicFavoriteLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              ComicFavoriteModule_ProvideComicFavoriteLoadMoreUseCaseFactory.create(
                  this.comicFavoriteModule,
                  comicFavoriteRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // The get-list use case is memoized and shared: both the refresh presenter and
      // ComicFavoritePresenter receive this one provider.
      this.provideComicFavoriteGetListUseCaseProvider =
          DoubleCheck.provider(
              ComicFavoriteModule_ProvideComicFavoriteGetListUseCaseFactory.create(
                  this.comicFavoriteModule,
                  comicFavoriteRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.comicFavoriteRefreshPresenterProvider =
          DoubleCheck.provider(
              ComicFavoriteRefreshPresenter_Factory.create(
                  provideComicFavoriteRefreshUseCaseProvider,
                  provideComicFavoriteLoadMoreUseCaseProvider,
                  provideComicFavoriteGetListUseCaseProvider));
      this.provideDeleteComicFavoriteUseCaseProvider =
          DoubleCheck.provider(
              ComicFavoriteModule_ProvideDeleteComicFavoriteUseCaseFactory.create(
                  this.comicFavoriteModule,
                  comicFavoriteRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.provideUpdateFavoriteReadingHistoryUseCaseProvider =
          DoubleCheck.provider(
              ComicFavoriteModule_ProvideUpdateFavoriteReadingHistoryUseCaseFactory.create(
                  this.comicFavoriteModule,
                  comicFavoriteRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // Needs the refresh presenter and the delete, get-list and update-history use case
      // providers, so it must come after all of them.
      this.comicFavoritePresenterProvider =
          DoubleCheck.provider(
              ComicFavoritePresenter_Factory.create(
                  comicFavoriteRefreshPresenterProvider,
                  provideDeleteComicFavoriteUseCaseProvider,
                  provideComicFavoriteGetListUseCaseProvider,
                  provideUpdateFavoriteReadingHistoryUseCaseProvider));
      // Must precede the list view provider, which captures this reference. The adapter provider
      // does not use it.
      this.provideContextProvider =
          DoubleCheck.provider(ComicFavoriteModule_ProvideContextFactory.create(comicFavoriteModule));
      // Memoized, so the list view and the fragment receive the same adapter instance.
      this.comicFavoriteAdapterProvider =
          DoubleCheck.provider(ComicFavoriteAdapter_Factory.create(comicFavoritePresenterProvider));
      this.comicFavoriteRefreshListViewProvider =
          DoubleCheck.provider(
              ComicFavoriteRefreshListView_Factory.create(
                  provideContextProvider, comicFavoriteAdapterProvider));
    }

    @Override
    public void inject(ComicFavoriteFragment fragment) {
      injectComicFavoriteFragment(fragment);
    }

    public final ComicFavoriteFragment injectComicFavoriteFragment(ComicFavoriteFragment instance) {
      // Fields are set in this order: presenter, list view, adapter. Repeat injections through one
      // component share these memoized instances.
      ComicFavoriteFragment_MembersInjector.injectPresenter(
          instance, comicFavoritePresenterProvider.get());
      ComicFavoriteFragment_MembersInjector.injectListView(
          instance, comicFavoriteRefreshListViewProvider.get());
      ComicFavoriteFragment_MembersInjector.injectAdapter(
          instance, comicFavoriteAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Keeps its own SchedulerModule and scheduler providers, so its scheduler instances are separate
   * from those in ComicFavoriteComponentImpl.
   */
  public final class ComicReadingHistoryComponentImpl implements ComicReadingHistoryComponent {
    public ComicReadingHistoryModule comicReadingHistoryModule;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<ComicReadingRefreshUseCase> comicReadingRefreshUseCaseProvider;

    public Provider<ComicReadingGetListUseCase> comicReadingGetListUseCaseProvider;

    public Provider<ComicReadingHistoryPagePresenter> comicReadingHistoryPagePresenterProvider;

    public Provider<ComicReadingHistoryRefreshPresenter> comicReadingHistoryRefreshPresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<DeleteAlbumHistoryUseCase> provideDeleteAlbumHsitoryUseCaseProvider;

    public Provider<ComicReadingHistoryAdapter> comicReadingHistoryAdapterProvider;

    public Provider<ComicReadingHistoryRefreshView> comicReadingHistoryRefreshViewProvider;

    /**
     * Private, so instances are created only from within DaggerUserComponent.
     */
    private ComicReadingHistoryComponentImpl(ComicReadingHistoryModule comicReadingHistoryModule) {
      initialize(comicReadingHistoryModule);
    }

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

    public BProfileVineDataModule bProfileVineDataModule;

    public SchedulerModule schedulerModule;

    public VerticalTransformerModule verticalTransformerModule;

    public Provider<VerticalData> provideVerticalDataProvider;

    public BProfileVineRepositoryModule bProfileVineRepositoryModule;

    public Provider<String> provideVineChannelFromIdProvider;

    public Provider<VerticalDataSource> verticalDataSourceProvider;

    public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

    public Provider<VerticalRepository> provideVineVerticalRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
            provideRefreshUseCaseTransformerProvider;

    public Provider<VerticalRefreshUseCase> verticalRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
            provideLoadMoreUseCaseTransformerProvider;

    public Provider<VerticalLoadMoreUseCase> verticalLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
            provideUpdateUseCaseTransformerProvider;

    public Provider<VerticalUpdateUseCase> verticalUpdateUseCaseProvider;

    public Provider<VerticalRefreshPresenter> verticalRefreshPresenterProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<VerticalPresenter> verticalPresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    /**
     * Private, so only the enclosing component creates it. All wiring happens here, and every
     * field is set by the time the constructor returns.
     */
    private BProfileOtherComponentImpl(BProfileVineDataModule bProfileVineDataModuleParam) {

      initialize(bProfileVineDataModuleParam);
    }

    /**
     * Steps are ordered by dependency. Each factory is handed a provider object, not a value. If a
     * provider is passed before its field is assigned, the factory stores null and fails on first
     * use. Nothing is built yet; each DoubleCheck creates its value on the first get().
     */
    public final void initialize(final BProfileVineDataModule bProfileVineDataModuleParam) {
      // Throws NullPointerException on a null module, so construction fails before any factory
      // captures it.
      this.bProfileVineDataModule = Preconditions.checkNotNull(bProfileVineDataModuleParam);
      // One VerticalData per component. Below, both the refresh transformers and the presenter use
      // this same instance.
      this.provideVerticalDataProvider =
              DoubleCheck.provider(
                      VerticalModule_ProvideVerticalDataFactory.create(
                              bProfileVineDataModule));
      // Modules created here belong to this component instance. A second component gets its own
      // modules and, through DoubleCheck, its own singletons.
      this.bProfileVineRepositoryModule = new BProfileVineRepositoryModule();
      this.provideVineChannelFromIdProvider =
              DoubleCheck.provider(
                      BProfileVineDataModule_ProvideVineChannelFromIdFactory.create(
                              bProfileVineDataModule));
      this.verticalDataSourceProvider =
              DoubleCheck.provider(VerticalDataSource_Factory.create());
      this.provideGenericRepositoryHelperProvider =
              DoubleCheck.provider(
                      VerticalModule_ProvideGenericRepositoryHelperFactory.create(
                              bProfileVineDataModule));
      // Only this binding uses the root component's provider. The channel id, data source and
      // helper it is given are the same memoized instances the rest of this graph sees.
      this.provideVineVerticalRepositoryProvider =
              DoubleCheck.provider(
                      BProfileVineRepositoryModule_ProvideVineVerticalRepositoryFactory.create(
                              bProfileVineRepositoryModule,
                              provideVineChannelFromIdProvider,
                              DaggerUserComponent.this.vineProfileRepositoryFactoryProvider,
                              verticalDataSourceProvider,
                              provideGenericRepositoryHelperProvider));
      // Both schedulers come from this one module. Every use case below receives the same IO and
      // UI scheduler instances.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
              DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
              DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.verticalTransformerModule = new VerticalTransformerModule();
      // Only the refresh transformer set depends on VerticalData. The load-more and update sets
      // are built from the module alone.
      this.provideRefreshUseCaseTransformerProvider =
              DoubleCheck.provider(
                      VerticalTransformerModule_ProvideRefreshUseCaseTransformerFactory
                              .create(verticalTransformerModule, provideVerticalDataProvider));
      this.verticalRefreshUseCaseProvider =
              DoubleCheck.provider(
                      VerticalRefreshUseCase_Factory.create(
                              provideVineVerticalRepositoryProvider,
                              provideIoSchedulerProvider,
                              provideUiSchedulerProvider,
                              provideRefreshUseCaseTransformerProvider));
      // Same element type as the refresh set but a separate binding, so load-more gets its own
      // transformer set.
      this.provideLoadMoreUseCaseTransformerProvider =
              DoubleCheck.provider(
                      VerticalTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                              verticalTransformerModule));
      this.verticalLoadMoreUseCaseProvider =
              DoubleCheck.provider(
                      VerticalLoadMoreUseCase_Factory.create(
                              provideVineVerticalRepositoryProvider,
                              provideIoSchedulerProvider,
                              provideUiSchedulerProvider,
                              provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider =
              DoubleCheck.provider(
                      VerticalTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                              verticalTransformerModule));
      this.verticalUpdateUseCaseProvider =
              DoubleCheck.provider(
                      VerticalUpdateUseCase_Factory.create(
                              provideVineVerticalRepositoryProvider,
                              provideIoSchedulerProvider,
                              provideUiSchedulerProvider,
                              provideUpdateUseCaseTransformerProvider));
      this.verticalRefreshPresenterProvider =
              DoubleCheck.provider(
                      VerticalRefreshPresenter_Factory.create(
                              verticalRefreshUseCaseProvider,
                              verticalLoadMoreUseCaseProvider,
                              verticalUpdateUseCaseProvider));
      // The raw cast lets the repository provider be passed where the factory declares a different
      // type argument. No check happens here, so a wrong type would only fail when the value is
      // used.
      this.increaseRefCountUseCaseProvider =
              DoubleCheck.provider(
                      IncreaseRefCountUseCase_Factory.create(
                              (Provider) provideVineVerticalRepositoryProvider,
                              provideIoSchedulerProvider,
                              provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider =
              DoubleCheck.provider(
                      DecreaseRefCountUseCase_Factory.create(
                              (Provider) provideVineVerticalRepositoryProvider,
                              provideIoSchedulerProvider,
                              provideUiSchedulerProvider));
      // The presenter is shared. The ad feedback listener, the adapter and the fragment all
      // receive this same memoized instance.
      this.verticalPresenterProvider =
              DoubleCheck.provider(
                      VerticalPresenter_Factory.create(
                              provideVerticalDataProvider,
                              verticalRefreshPresenterProvider,
                              increaseRefCountUseCaseProvider,
                              decreaseRefCountUseCaseProvider));
      this.provideContextProvider =
              DoubleCheck.provider(
                      VerticalModule_ProvideContextFactory.create(bProfileVineDataModule));
      this.provideRefreshDataProvider =
              DoubleCheck.provider(
                      VerticalModule_ProvideRefreshDataFactory.create(
                              bProfileVineDataModule));
      // Takes the presenter through a raw provider. Because of DoubleCheck, the listener gets the
      // same presenter the fragment is injected with.
      this.adFeedBackListenerImplProvider =
              DoubleCheck.provider(
                      AdFeedBackListenerImpl_Factory.create(
                              provideContextProvider, (Provider) verticalPresenterProvider));
      this.actionHelperRelatedDataProvider =
              DoubleCheck.provider(
                      ActionHelperRelatedData_Factory.create(
                              provideRefreshDataProvider,
                              provideContextProvider,
                              adFeedBackListenerImplProvider));
      this.advertisementReportProvider =
              DoubleCheck.provider(AdvertisementReport_Factory.create());
      // The adapter is memoized, so the instance passed to NewsRecyclerViewV2 is the one later
      // injected into the fragment.
      this.newRecyclerViewAdapterProvider =
              DoubleCheck.provider(
                      NewRecyclerViewAdapter_Factory.create(
                              actionHelperRelatedDataProvider,
                              advertisementReportProvider,
                              (Provider) verticalPresenterProvider));
      // Layout manager and item decoration depend only on the context. The item animator takes no
      // input.
      this.provideLayoutManagerProvider =
              DoubleCheck.provider(
                      NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider =
              DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider =
              DoubleCheck.provider(
                      NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // Needs the adapter, layout manager, animator and decoration assigned above. It is declared
      // last because it depends on the most bindings.
      this.newsRecyclerViewV2Provider =
              DoubleCheck.provider(
                      NewsRecyclerViewV2_Factory.create(
                              provideContextProvider,
                              (Provider) newRecyclerViewAdapterProvider,
                              provideLayoutManagerProvider,
                              provideItemAnimatorProvider,
                              provideItemDecorationProvider));
    }

    /**
     * Entry point for the fragment. All work is delegated so the helper can return the instance.
     */
    @Override
    public void inject(BProfileOtherFragment fragment) {
      injectBProfileOtherFragment(fragment);
    }

    /**
     * Sets the base-class fields first, then the subclass fields. Each get() on a memoized
     * provider returns the same object, so both sets of fields refer to identical instances.
     */
    public final BProfileOtherFragment injectBProfileOtherFragment(
            BProfileOtherFragment instance) {
      // First get() here creates the presenter and the graph it depends on. Later calls reuse
      // those instances.
      VerticalFragment_MembersInjector.injectPresenter(instance, verticalPresenterProvider.get());
      VerticalFragment_MembersInjector.injectNewsListView(
              instance, newsRecyclerViewV2Provider.get());
      VerticalFragment_MembersInjector.injectNewsListViewAdapter(
              instance, newRecyclerViewAdapterProvider.get());
      // Same presenter, view and adapter as the three lines above. If a provider were left
      // unwrapped, these fields would receive different instances from the base-class ones.
      BProfileOtherFragment_MembersInjector.injectPresenter(instance, verticalPresenterProvider.get());
      BProfileOtherFragment_MembersInjector.injectNewsListView(
              instance, newsRecyclerViewV2Provider.get());
      BProfileOtherFragment_MembersInjector.injectNewsListViewAdapter(
              instance, newRecyclerViewAdapterProvider.get());
      // Returned so the caller can chain. It is the same object that was passed in.
      return instance;
    }
    }

  /**
   * Graph for the vine profile screen. Its bindings match BProfileOtherComponentImpl, except the
   * list adapter is ProfileVineAdapter and the transformer module is
   * BProfileVineTransformerModule.
   */
  public final class BProfileVineComponentImpl implements BProfileVineComponent {

    public BProfileVineDataModule bProfileVineDataModule;

    public SchedulerModule schedulerModule;

    public BProfileVineTransformerModule bProfileVineTransformerModule;

    public Provider<VerticalData> provideVerticalDataProvider;

    public BProfileVineRepositoryModule bProfileVineRepositoryModule;

    public Provider<String> provideVineChannelFromIdProvider;

    public Provider<VerticalDataSource> verticalDataSourceProvider;

    public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

    public Provider<VerticalRepository> provideVineVerticalRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
            provideRefreshUseCaseTransformerProvider;

    public Provider<VerticalRefreshUseCase> verticalRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
            provideLoadMoreUseCaseTransformerProvider;

    public Provider<VerticalLoadMoreUseCase> verticalLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
            provideUpdateUseCaseTransformerProvider;

    public Provider<VerticalUpdateUseCase> verticalUpdateUseCaseProvider;

    public Provider<VerticalRefreshPresenter> verticalRefreshPresenterProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<VerticalPresenter> verticalPresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    /**
     * Takes the place of the NewRecyclerViewAdapter binding used by the other component.
     */
    public Provider<ProfileVineAdapter> profileVineAdapterProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    /**
     * Private, so only the enclosing component creates it. The module passed in supplies the
     * per-screen data for this graph.
     */
    private BProfileVineComponentImpl(BProfileVineDataModule bProfileVineDataModuleParam) {

      initialize(bProfileVineDataModuleParam);
    }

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

    /**
     * Order matters. Each factory captures the provider fields that exist when it is created, so a
     * provider has to be assigned before any line that passes it on. Otherwise the dependent holds
     * a null and throws on its first get(). Every provider wrapped in DoubleCheck.provider yields
     * one memoized instance per component.
     */
    public final void initialize(final FMContentListModule fMContentListModuleParam) {
      // Checked and stored first, because provideFromId, provideRefreshData and provideContext
      // below all read this field.
      this.fMContentListModule = Preconditions.checkNotNull(fMContentListModuleParam);
      this.provideFromIdProvider =
          DoubleCheck.provider(
              FMContentListModule_ProvideFromIdFactory.create(this.fMContentListModule));
      this.getFMContentListRemoteDataSourceProvider =
          DoubleCheck.provider(GetFMContentListRemoteDataSource_Factory.create());
      // Not wrapped in DoubleCheck, so each get() builds a new repository. The refresh, load-more,
      // update and ref-count use cases each resolve it once and so each hold their own repository
      // instance.
      this.fMContentRepositoryProvider =
          FMContentRepository_Factory.create(
              DaggerUserComponent.this.genericCardRepositoryHelperProvider,
              getFMContentListRemoteDataSourceProvider);
      // A fresh module per component, so the io and ui scheduler instances are per component, not
      // shared with FMCategoryComponentImpl.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.fMContentListTransformerModule = new FMContentListTransformerModule();
      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              FMContentListTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  fMContentListTransformerModule));
      // The refresh, load-more and update use cases differ only in their transformer set. Each
      // gets the set from its own provider, even though the refresh and load-more sets have the
      // same element type.
      this.fMContentListRefreshUseCaseProvider =
          DoubleCheck.provider(
              FMContentListRefreshUseCase_Factory.create(
                  fMContentRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider =
          DoubleCheck.provider(
              FMContentListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  fMContentListTransformerModule));
      this.fMContentListLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              FMContentListLoadMoreUseCase_Factory.create(
                  fMContentRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider =
          DoubleCheck.provider(
              FMContentListTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  fMContentListTransformerModule));
      this.fMContentListUpdateUseCaseProvider =
          DoubleCheck.provider(
              FMContentListUpdateUseCase_Factory.create(
                  fMContentRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideUpdateUseCaseTransformerProvider));
      this.fMContentListRefreshPresenterProvider =
          DoubleCheck.provider(
              FMContentListRefreshPresenter_Factory.create(
                  fMContentListRefreshUseCaseProvider,
                  fMContentListLoadMoreUseCaseProvider,
                  fMContentListUpdateUseCaseProvider));
      // The raw cast lets the unscoped repository factory be passed where the use case factory
      // declares a provider of a different repository type. Type agreement is not checked at
      // compile time here.
      this.increaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              IncreaseRefCountUseCase_Factory.create(
                  (Provider) fMContentRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              DecreaseRefCountUseCase_Factory.create(
                  (Provider) fMContentRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // Not memoized. Every get() on this factory builds a new presenter, while the refresh
      // presenter and ref-count use cases passed into it stay shared.
      this.fMContentListPresenterProvider =
          FMContentListPresenter_Factory.create(
              provideFromIdProvider,
              fMContentListRefreshPresenterProvider,
              increaseRefCountUseCaseProvider,
              decreaseRefCountUseCaseProvider);
      this.provideRefreshDataProvider =
          DoubleCheck.provider(
              FMContentListModule_ProvideRefreshDataFactory.create(
                  FMContentListComponentImpl.this.fMContentListModule));
      this.provideContextProvider =
          DoubleCheck.provider(
              FMContentListModule_ProvideContextFactory.create(
                  FMContentListComponentImpl.this.fMContentListModule));
      // The ad feedback listener resolves its presenter through the unmemoized factory. It is
      // therefore not necessarily the same presenter instance the fragment receives in
      // injectFMContentListFragment.
      this.adFeedBackListenerImplProvider =
          DoubleCheck.provider(
              AdFeedBackListenerImpl_Factory.create(
                  provideContextProvider, (Provider) fMContentListPresenterProvider));
      this.actionHelperRelatedDataProvider =
          DoubleCheck.provider(
              ActionHelperRelatedData_Factory.create(
                  provideRefreshDataProvider,
                  provideContextProvider,
                  adFeedBackListenerImplProvider));
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      // Raw cast for the same reason as the ref-count use cases: the presenter factory's declared
      // type differs from what the adapter factory expects.
      this.newRecyclerViewAdapterProvider =
          DoubleCheck.provider(
              NewRecyclerViewAdapter_Factory.create(
                  actionHelperRelatedDataProvider,
                  advertisementReportProvider,
                  (Provider) fMContentListPresenterProvider));
      // The layout manager and item decoration take the module's context; the item animator needs
      // none.
      this.provideLayoutManagerProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideLayoutManagerFactory.create(
                  FMContentListComponentImpl.this.provideContextProvider));
      this.provideItemAnimatorProvider =
          DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideItemDecorationFactory.create(
                  FMContentListComponentImpl.this.provideContextProvider));
      // Built from the same memoized adapter provider the fragment is injected with, so the list
      // view and the fragment end up holding one adapter instance.
      this.newsRecyclerViewV2Provider =
          DoubleCheck.provider(
              NewsRecyclerViewV2_Factory.create(
                  FMContentListComponentImpl.this.provideContextProvider,
                  (Provider) newRecyclerViewAdapterProvider,
                  provideLayoutManagerProvider,
                  provideItemAnimatorProvider,
                  provideItemDecorationProvider));
    }

    @Override
    public void inject(FMContentListFragment fragment) {
      injectFMContentListFragment(fragment);
    }

    /**
     * Injection order is presenter, adapter, list view. The adapter is memoized, so the adapter
     * handed to the fragment and the one inside the list view are the same object.
     */
    public final FMContentListFragment injectFMContentListFragment(FMContentListFragment instance) {
      FMContentListFragment_MembersInjector.injectPresenter(
          instance, getFMContentListPresenter());
      FMContentListFragment_MembersInjector.injectAdapter(
          instance, newRecyclerViewAdapterProvider.get());
      FMContentListFragment_MembersInjector.injectListView(instance, newsRecyclerViewV2Provider.get());
      return instance;
    }
    }

  /**
   * Graph for one FM category screen. It mirrors FMContentListComponentImpl but has a single
   * refresh use case and no ref-count use cases.
   */
  public final class FMCategoryComponentImpl implements FMCategoryComponent {
    public FMCategoryModule fMCategoryModule;

    public Provider<GetFMCategoryLocalDataSource> getFMCategoryLocalDataSourceProvider;

    public Provider<FMCategoryRepository> fMCategoryRepositoryProvider;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public FMCategoryTransformerModule fMCategoryTransformerModule;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideRefreshUseCaseTransformerProvider;

    public Provider<FMCategoryRefreshUseCase> fMCategoryRefreshUseCaseProvider;

    public Provider<FMCategoryRefreshPresenter> fMCategoryRefreshPresenterProvider;

    public FMCategoryPresenter_Factory fMCategoryPresenterProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<Context> provideContextProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    /**
     * Private, so a category component is only built through this constructor, which always runs
     * initialize before the instance escapes.
     */
    private FMCategoryComponentImpl(FMCategoryModule module) {
      initialize(module);
    }

    /**
     * The module is stored at the point it is first needed, not at the top. Moving a module-based
     * provider above the checkNotNull line would make it capture a null module field.
     */
    public final void initialize(final FMCategoryModule fMCategoryModuleParam) {
      this.getFMCategoryLocalDataSourceProvider =
          DoubleCheck.provider(GetFMCategoryLocalDataSource_Factory.create());
      // Unlike the content list repository, this one is memoized, so every consumer in this
      // component shares one repository instance.
      this.fMCategoryRepositoryProvider =
          DoubleCheck.provider(
              FMCategoryRepository_Factory.create(
                  DaggerUserComponent.this.genericCardRepositoryHelperProvider,
                  getFMCategoryLocalDataSourceProvider));
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.fMCategoryTransformerModule = new FMCategoryTransformerModule();
      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              FMCategoryTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  fMCategoryTransformerModule));
      this.fMCategoryRefreshUseCaseProvider =
          DoubleCheck.provider(
              FMCategoryRefreshUseCase_Factory.create(
                  fMCategoryRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));
      this.fMCategoryRefreshPresenterProvider =
          DoubleCheck.provider(FMCategoryRefreshPresenter_Factory.create(fMCategoryRefreshUseCaseProvider));
      // Every line below that reads fMCategoryModule depends on this assignment coming first.
      this.fMCategoryModule = Preconditions.checkNotNull(fMCategoryModuleParam);
      this.provideRefreshDataProvider =
          DoubleCheck.provider(FMCategoryModule_ProvideRefreshDataFactory.create(fMCategoryModule));
      this.provideContextProvider =
          DoubleCheck.provider(
              FMCategoryModule_ProvideContextFactory.create(
                  FMCategoryComponentImpl.this.fMCategoryModule));
      // Unscoped factory, so each get() yields a new FMCategoryPresenter. The ad feedback listener
      // and the adapter below each receive their own instance from it.
      this.fMCategoryPresenterProvider =
          FMCategoryPresenter_Factory.create(fMCategoryRefreshPresenterProvider);
      this.adFeedBackListenerImplProvider =
          DoubleCheck.provider(
              AdFeedBackListenerImpl_Factory.create(
                  provideContextProvider, (Provider) fMCategoryPresenterProvider));
      this.actionHelperRelatedDataProvider =
          DoubleCheck.provider(
              ActionHelperRelatedData_Factory.create(
                  provideRefreshDataProvider,
                  provideContextProvider,
                  adFeedBackListenerImplProvider));
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      this.newRecyclerViewAdapterProvider =
          DoubleCheck.provider(
              NewRecyclerViewAdapter_Factory.create(
                  actionHelperRelatedDataProvider,
                  advertisementReportProvider,
                  (Provider) fMCategoryPresenterProvider));
      this.provideLayoutManagerProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideLayoutManagerFactory.create(
                  FMCategoryComponentImpl.this.provideContextProvider));
      this.provideItemAnimatorProvider =
          DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideItemDecorationFactory.create(
                  FMCategoryComponentImpl.this.provideContextProvider));
      this.newsRecyclerViewV2Provider =
          DoubleCheck.provider(
              NewsRecyclerViewV2_Factory.create(
                  FMCategoryComponentImpl.this.provideContextProvider,
                  (Provider) newRecyclerViewAdapterProvider,
                  provideLayoutManagerProvider,
                  provideItemAnimatorProvider,
                  provideItemDecorationProvider));
    }

    @Override
    public void inject(FMCategoryFragment fragment) {
      injectFMCategoryFragment(fragment);
    }

    /**
     * Builds a new presenter on every call around the shared, memoized refresh presenter. Two
     * fragments injected by this component get distinct presenters over one refresh presenter.
     */
    public final FMCategoryPresenter getFMCategoryPresenter() {
      return new FMCategoryPresenter(fMCategoryRefreshPresenterProvider.get());
    }

    /**
     * The fragment's presenter comes from getFMCategoryPresenter, not from
     * fMCategoryPresenterProvider. It is a different instance from the presenters held by the
     * adapter and the ad feedback listener.
     */
    public final FMCategoryFragment injectFMCategoryFragment(FMCategoryFragment instance) {
      FMCategoryFragment_MembersInjector.injectPresenter(
          instance, getFMCategoryPresenter());
      FMCategoryFragment_MembersInjector.injectAdapter(
          instance, newRecyclerViewAdapterProvider.get());
      FMCategoryFragment_MembersInjector.injectListView(instance, newsRecyclerViewV2Provider.get());
      return instance;
    }
  }

  /**
   * Declares the provider fields of the station graph. This class contains no initialize, so the
   * fields remain null here.
   */
  public final class FMStationComponentImpl implements FMStationComponent {
    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
    public FMStationModule fMStationModule;

    public Provider<GetMyStationRemoteDataSource> getMyStationRemoteDataSourceProvider;

    public Provider<GetClassificationStationRemoteDataSource> getClassificationStationRemoteDataSourceProvider;

    public Provider<FMStationRepository> fMStationRepositoryProvider;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public FMStationTransformerModule fMStationTransformerModule;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideRefreshUseCaseTransformerProvider;

    public Provider<FMStationRefreshUseCase> fMStationRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<FMStationLoadMoreUseCase> fMStationLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<FMStationUpdateUseCase> fMStationUpdateUseCaseProvider;

    public Provider<FMStationRefreshPresenter> fMStationRefreshPresenterProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<GetStationsData> provideDataProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<Context> provideContextProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    public FMStationPresenter_Factory fMStationPresenterProvider;

    /**
     * All wiring happens once, here. The fields stay unset until initialize returns.
     */
    private FMStationComponentImpl(FMStationModule module) {
      initialize(module);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void initialize(final FMStationModule module) {
      // The module is checked first because the very next provider reads from it. A null module
      // throws before any provider is created.
      this.fMStationModule = Preconditions.checkNotNull(module);
      this.provideDataProvider = DoubleCheck.provider(FMStationModule_ProvideDataFactory.create(fMStationModule));
      this.getMyStationRemoteDataSourceProvider = DoubleCheck.provider(GetMyStationRemoteDataSource_Factory.create());
      this.getClassificationStationRemoteDataSourceProvider = DoubleCheck.provider(GetClassificationStationRemoteDataSource_Factory.create());
      // The outer genericCardRepositoryHelperProvider is read at this point, and the factory keeps
      // the reference it is given. It must be assigned before this component is built.
      this.fMStationRepositoryProvider = DoubleCheck.provider(FMStationRepository_Factory.create(genericCardRepositoryHelperProvider, getMyStationRemoteDataSourceProvider, getClassificationStationRemoteDataSourceProvider));
      // This is a separate SchedulerModule from the discovery component's. The IO and UI
      // schedulers are cached per component.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.fMStationTransformerModule = new FMStationTransformerModule();
      // Each use case gets its own cached transformer set. Refresh and load-more share a type but
      // come from separate module methods, so they are separate sets.
      this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(FMStationTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(fMStationTransformerModule));
      this.fMStationRefreshUseCaseProvider = DoubleCheck.provider(FMStationRefreshUseCase_Factory.create(fMStationRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(FMStationTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(fMStationTransformerModule));
      this.fMStationLoadMoreUseCaseProvider = DoubleCheck.provider(FMStationLoadMoreUseCase_Factory.create(fMStationRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(FMStationTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(fMStationTransformerModule));
      this.fMStationUpdateUseCaseProvider = DoubleCheck.provider(FMStationUpdateUseCase_Factory.create(fMStationRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
      // The refresh presenter takes the refresh, load-more and update use cases. All three share
      // the single cached repository and schedulers of this component.
      this.fMStationRefreshPresenterProvider = DoubleCheck.provider(FMStationRefreshPresenter_Factory.create(fMStationRefreshUseCaseProvider, fMStationLoadMoreUseCaseProvider, fMStationUpdateUseCaseProvider));
      // The raw cast passes the station repository where the ref-count use cases expect their own
      // repository type. Both use cases get the same cached repository instance.
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) fMStationRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) fMStationRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideRefreshDataProvider = DoubleCheck.provider(FMStationModule_ProvideRefreshDataFactory.create(fMStationModule));
      this.provideContextProvider = DoubleCheck.provider(FMStationModule_ProvideContextFactory.create(fMStationModule));
      // This factory is left unwrapped, so every get() builds a fresh presenter from the cached
      // dependencies. The listener and the adapter each keep the presenter built when they were
      // first requested.
      this.fMStationPresenterProvider = FMStationPresenter_Factory.create(provideDataProvider, fMStationRefreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
      // The listener is cached. It holds the one presenter produced on its first get(), not the
      // presenter injected into the fragment.
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) fMStationPresenterProvider));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      // The adapter is cached and keeps its own presenter from its first get(). That presenter is
      // distinct from the listener's and from the fragment's.
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) fMStationPresenterProvider));
      this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // The list view is built from the cached adapter provider. It wraps the same adapter
      // instance that injectFMStationFragment injects separately.
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
    }

    /**
     * Builds a new presenter on every call. Repeated injections get distinct presenters that share
     * the same cached data, refresh presenter and ref-count use cases.
     */
    public final FMStationPresenter getFMStationPresenter() {
      return new FMStationPresenter(provideDataProvider.get(), fMStationRefreshPresenterProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get());
    }

    @Override
    public void inject(FMStationFragment fMStationFragment) {
      injectFMStationFragment(fMStationFragment);
    }

    /**
     * The presenter is injected first, then the adapter, then the list view. Since the adapter is
     * cached, the list view's adapter and the injected adapter are the same object, while the
     * injected presenter is not the one the adapter holds.
     */
    public final FMStationFragment injectFMStationFragment(FMStationFragment instance) {
      FMStationFragment_MembersInjector.injectPresenter(instance, getFMStationPresenter());
      FMStationFragment_MembersInjector.injectAdapter(instance, newRecyclerViewAdapterProvider.get());
      FMStationFragment_MembersInjector.injectListView(instance, newsRecyclerViewV2Provider.get());
      return instance;
    }
  }

  /**
   * Wires the discovery list. Every binding is wrapped in DoubleCheck, so each type resolves to
   * one instance per component instance.
   */
  public final class DiscoveryComponentImpl implements DiscoveryComponent {
    public DiscoveryModule discoveryModule;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<DiscoveryReadCacheUseCase> discoveryReadCacheUseCaseProvider;

    public Provider<DiscoveryRefreshUseCase> discoveryRefreshUseCaseProvider;

    public Provider<DiscoveryRefreshPresenter> discoveryRefreshPresenterProvider;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<DiscoveryPresenter> discoveryPresenterProvider;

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
     * All wiring happens once, here. The fields stay unset until initialize returns.
     */
    private DiscoveryComponentImpl(DiscoveryModule module) {
      initialize(module);
    }

    /**
     * Calling this again replaces every cached provider. Instances handed out before the second
     * call are then no longer shared with those handed out after it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void initialize(final DiscoveryModule module) {
      // Each nested component makes its own SchedulerModule. The IO and UI scheduler providers are
      // therefore cached per component, not shared between the discovery and FM components.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // The outer discoveryRepositoryProvider is read at this point, and the factory keeps the
      // reference it is given. Assigning the outer field later does not reach this use case.
      this.discoveryReadCacheUseCaseProvider = DoubleCheck.provider(DiscoveryReadCacheUseCase_Factory.create(discoveryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.discoveryRefreshUseCaseProvider = DoubleCheck.provider(DiscoveryRefreshUseCase_Factory.create(discoveryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.discoveryRefreshPresenterProvider = DoubleCheck.provider(DiscoveryRefreshPresenter_Factory.create(discoveryReadCacheUseCaseProvider, discoveryRefreshUseCaseProvider));
      // The module is checked only after the scheduler, use-case and refresh-presenter providers
      // are built, because none of those depend on it. A null module still throws before anything
      // that reads it is created.
      this.discoveryModule = Preconditions.checkNotNull(module);
      this.provideChannelDataProvider = DoubleCheck.provider(DiscoveryModule_ProvideChannelDataFactory.create(discoveryModule));
      this.discoveryPresenterProvider = DoubleCheck.provider(DiscoveryPresenter_Factory.create(discoveryRefreshPresenterProvider, provideChannelDataProvider));
      this.provideContextProvider = DoubleCheck.provider(DiscoveryModule_ProvideContextFactory.create(discoveryModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(DiscoveryModule_ProvideRefreshDataFactory.create(discoveryModule));
      // The raw cast lets the presenter provider stand in for the factory's parameter type.
      // Because that provider is cached, the listener and the adapter receive the same presenter.
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) discoveryPresenterProvider));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      // This has no dependencies, but it is still cached, so the adapter always gets one report
      // object per component.
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) discoveryPresenterProvider));
      // The layout manager and the item decoration are built from the module's context. The item
      // animator needs no context.
      this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // The list view is built from the cached adapter provider. It therefore holds the same
      // adapter instance that is injected anywhere else in this component.
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
    }

    /**
     * Delegates to the member-injection routine for the fragment.
     */
    @Override
    public void inject(DiscoveryFragment discoveryFragment) {
      injectDiscoveryFragment(discoveryFragment);
    }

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
            this.bindAdapterProvider = DoubleCheck.provider((Provider) profileFeedAdapterProvider);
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

        public Provider<NewsRelatedContract.Presenter> createPresenterProvider;
    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<RefreshUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> provideLoadMoreUseCaseProvider;

    /**
     * Private, so only the enclosing component can create it, which ties it to one outer instance.
     */
    private NewsRelatedComponentImpl(NewsRelatedModule newsRelatedModule) {
      initialize(newsRelatedModule);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final NewsRelatedModule newsRelatedModule) {
      // Throws NullPointerException at construction for a null module, rather than failing later
      // on the first get().
      this.newsRelatedModule = Preconditions.checkNotNull(newsRelatedModule);
      // A new SchedulerModule per component means the io and ui schedulers are memoized per
      // component, not shared with the other inner components.
      this.schedulerModule = new SchedulerModule();
      // DoubleCheck calls the factory once, caches the result, and hands the same instance to
      // every later get(), including concurrent ones.
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // The scheduler providers must already be assigned here, because create() keeps the Provider
      // references it receives. Moving this above the scheduler assignments would capture nulls.
      this.provideRefreshUseCaseProvider =
          DoubleCheck.provider(
              NewsRelatedModule_ProvideRefreshUseCaseFactory.create(
                  this.newsRelatedModule,
                  newsRelatedRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.provideLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              NewsRelatedModule_ProvideLoadMoreUseCaseFactory.create(
                  this.newsRelatedModule,
                  newsRelatedRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.provideGetListUseCaseProvider =
          DoubleCheck.provider(
              NewsRelatedModule_ProvideGetListUseCaseFactory.create(
                  this.newsRelatedModule,
                  newsRelatedRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // Unlike the vine components, these ref count use cases come from their own factories, not
      // from the module. They receive both the io and the ui scheduler.
      this.increaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              IncreaseRefCountUseCase_Factory.create(
                  (Provider) newsRelatedRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              DecreaseRefCountUseCase_Factory.create(
                  (Provider) newsRelatedRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // Built last because it takes all five use case providers. Being memoized, every inject()
      // through this component gets the same presenter.
      this.createPresenterProvider =
          DoubleCheck.provider(
              NewsRelatedModule_CreatePresenterFactory.create(
                  this.newsRelatedModule,
                  provideRefreshUseCaseProvider,
                  provideLoadMoreUseCaseProvider,
                  provideGetListUseCaseProvider,
                  increaseRefCountUseCaseProvider,
                  decreaseRefCountUseCaseProvider));
    }

    @Override
    public void inject(NewsActivity newsActivity) {
      injectNewsActivity(newsActivity);
    }

    /**
     * The first call triggers construction of the whole chain: presenter, use cases, repository
     * and schedulers. Returns the same instance it was given.
     */
    public final NewsActivity injectNewsActivity(NewsActivity instance) {
      NewsActivity_MembersInjector.injectMRelatedPresenter(
          instance, createPresenterProvider.get());
      return instance;
    }
      }

  /**
   * Reads vineChannelDataSourceProvider from the enclosing component. It provides a presenter for
   * VideoImmersionFragment, the same target as the action and profile components.
   */
  public final class VineTopicComponentImpl implements VineTopicComponent {
    public SchedulerModule schedulerModule;

    public VineTopicModule vineTopicModule;

    public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

    public Provider<VineTopicRepository> vineTopicRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<RefreshUseCase<Card, VineTopicRequest, VineResponse>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, VineTopicRequest, VineResponse>> provideLoadMoreUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;

    public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> provideUpdateUseCaseProvider;

    public Provider<VineContract.Presenter> createPresenterProvider;

    private VineTopicComponentImpl(VineTopicModule vineTopicModule) {
      initialize(vineTopicModule);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final VineTopicModule vineTopicModule) {
      this.vineTopicModule = Preconditions.checkNotNull(vineTopicModule);
      // This helper comes from VineTopicModule and is separate from the enclosing
      // genericCardRepositoryHelperProvider. It must be assigned before the repository that
      // captures it.
      this.provideGenericRepositoryHelperProvider =
          DoubleCheck.provider(
              VineTopicModule_ProvideGenericRepositoryHelperFactory.create(
                  this.vineTopicModule));
      // Combines the enclosing channel data source with this component's own helper. Every use
      // case below shares this one repository instance.
      this.vineTopicRepositoryProvider =
          DoubleCheck.provider(
              VineTopicRepository_Factory.create(
                  vineChannelDataSourceProvider, provideGenericRepositoryHelperProvider));
      // Created after the repository because the repository takes no scheduler. The schedulers
      // must still precede the use cases.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.provideRefreshUseCaseProvider =
          DoubleCheck.provider(
              VineTopicModule_ProvideRefreshUseCaseFactory.create(
                  this.vineTopicModule,
                  vineTopicRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.provideLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              VineTopicModule_ProvideLoadMoreUseCaseFactory.create(
                  this.vineTopicModule,
                  vineTopicRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // The ref count use cases get only the ui scheduler, whereas refresh, load more and update
      // get both io and ui.
      this.provideIncreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              VineTopicModule_ProvideIncreaseRefCountUseCaseFactory.create(
                  this.vineTopicModule, vineTopicRepositoryProvider, provideUiSchedulerProvider));
      this.provideDecreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              VineTopicModule_ProvideDecreaseRefCountUseCaseFactory.create(
                  this.vineTopicModule, vineTopicRepositoryProvider, provideUiSchedulerProvider));
      this.provideUpdateUseCaseProvider =
          DoubleCheck.provider(
              VineTopicModule_ProvideUpdateUseCaseFactory.create(
                  this.vineTopicModule,
                  vineTopicRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // All five use cases share the single memoized repository. A ref count change is therefore
      // seen by the same repository that refresh and load more use.
      this.createPresenterProvider =
          DoubleCheck.provider(
              VineTopicModule_CreatePresenterFactory.create(
                  this.vineTopicModule,
                  provideRefreshUseCaseProvider,
                  provideLoadMoreUseCaseProvider,
                  provideIncreaseRefCountUseCaseProvider,
                  provideDecreaseRefCountUseCaseProvider,
                  provideUpdateUseCaseProvider));
    }

    /**
     * The action, topic and profile components all fill the same mPresenter field. The component
     * used for a fragment decides which repository backs its presenter.
     */
    @Override
    public void inject(VideoImmersionFragment videoImmersionFragment) {
      injectVideoImmersionFragment(videoImmersionFragment);
    }

    public final VideoImmersionFragment injectVideoImmersionFragment(
        VideoImmersionFragment instance) {
      VideoImmersionFragment_MembersInjector.injectMPresenter(
          instance, createPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Backed by VineDirectRepository. Its refresh and load more results are RefreshResponse<Card>,
   * where the topic component uses VineResponse.
   */
  public final class VineActionComponentImpl implements VineActionComponent {
    public SchedulerModule schedulerModule;

    public VineTemplateModule vineTemplateModule;

    public Provider<VineDirectRepository> vineDirectRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> provideLoadMoreUseCaseProvider;

    public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> provideUpdateUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;

    public Provider<VineContract.Presenter> createPresenterProvider;

    private VineActionComponentImpl(VineTemplateModule vineTemplateModule) {
      initialize(vineTemplateModule);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final VineTemplateModule vineTemplateModule) {
      this.vineTemplateModule = Preconditions.checkNotNull(vineTemplateModule);
      // Uses the enclosing component's genericCardRepositoryHelperProvider, so the helper binding
      // comes from the outer graph. The topic component, by contrast, gets its helper from its own
      // module.
      this.vineDirectRepositoryProvider =
          DoubleCheck.provider(
              VineDirectRepository_Factory.create(genericCardRepositoryHelperProvider));
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.provideRefreshUseCaseProvider =
          DoubleCheck.provider(
              VineTemplateModule_ProvideRefreshUseCaseFactory.create(
                  this.vineTemplateModule,
                  vineDirectRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.provideLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              VineTemplateModule_ProvideLoadMoreUseCaseFactory.create(
                  this.vineTemplateModule,
                  vineDirectRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // As in the topic component, increase and decrease ref count receive only the ui scheduler.
      this.provideIncreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              VineTemplateModule_ProvideIncreaseRefCountUseCaseFactory.create(
                  this.vineTemplateModule, vineDirectRepositoryProvider, provideUiSchedulerProvider));
      this.provideDecreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              VineTemplateModule_ProvideDecreaseRefCountUseCaseFactory.create(
                  this.vineTemplateModule, vineDirectRepositoryProvider, provideUiSchedulerProvider));
      this.provideUpdateUseCaseProvider =
          DoubleCheck.provider(
              VineTemplateModule_ProvideUpdateUseCaseFactory.create(
                  this.vineTemplateModule,
                  vineDirectRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // The argument order refresh, load more, increase, decrease, update matches the topic
      // component. The providers differ in type, so a swap fails to compile instead of miswiring.
      this.createPresenterProvider =
          DoubleCheck.provider(
              VineTemplateModule_CreatePresenterFactory.create(
                  this.vineTemplateModule,
                  provideRefreshUseCaseProvider,
                  provideLoadMoreUseCaseProvider,
                  provideIncreaseRefCountUseCaseProvider,
                  provideDecreaseRefCountUseCaseProvider,
                  provideUpdateUseCaseProvider));
    }

    @Override
    public void inject(VideoImmersionFragment videoImmersionFragment) {
      injectVideoImmersionFragment(videoImmersionFragment);
    }

    public final VideoImmersionFragment injectVideoImmersionFragment(
        VideoImmersionFragment instance) {
      VideoImmersionFragment_MembersInjector.injectMPresenter(
          instance, createPresenterProvider.get());
      return instance;
    }
  }

  /**
   * The smallest vine graph. Only a refresh use case feeds the presenter.
   */
  public final class VineProfileComponentImpl implements VineProfileComponent {
    public SchedulerModule schedulerModule;

    public VineProfileModule vineProfileModule;

    public Provider<VineWrapper> provideVineProfileRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<RefreshUseCase<Card, RefreshRequest, VineResponse>> provideRefreshUseCaseProvider;

    public Provider<VineContract.Presenter> createPresenterProvider;

    private VineProfileComponentImpl(VineProfileModule vineProfileModule) {
      initialize(vineProfileModule);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final VineProfileModule vineProfileModule) {
      this.vineProfileModule = Preconditions.checkNotNull(vineProfileModule);
      // The binding is typed VineWrapper. The module builds it from the enclosing
      // vineProfileRepositoryFactoryProvider, which must be assigned before this component is
      // constructed.
      this.provideVineProfileRepositoryProvider =
          DoubleCheck.provider(
              VineProfileModule_ProvideVineProfileRepositoryFactory.create(
                  this.vineProfileModule, vineProfileRepositoryFactoryProvider));
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // Its request type is the plain RefreshRequest, not a vine-specific request.
      this.provideRefreshUseCaseProvider =
          DoubleCheck.provider(
              VineProfileModule_ProvideRefreshUseCaseFactory.create(
                  this.vineProfileModule,
                  provideVineProfileRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // The presenter receives only the refresh use case. No load more, update or ref count use
      // case exists in this graph.
      this.createPresenterProvider =
          DoubleCheck.provider(
              VineProfileModule_CreatePresenterFactory.create(
                  this.vineProfileModule, provideRefreshUseCaseProvider));
    }

    @Override
    public void inject(VideoImmersionFragment videoImmersionFragment) {
      injectVideoImmersionFragment(videoImmersionFragment);
    }

    public final VideoImmersionFragment injectVideoImmersionFragment(
        VideoImmersionFragment instance) {
      VideoImmersionFragment_MembersInjector.injectMPresenter(
          instance, createPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Holds refresh, update and ref count providers over VineDirectRepository, like the action
   * component, but has no load more provider.
   */
  public final class VineSingleAdComponentImpl implements VineSingleAdComponent {
    public SchedulerModule schedulerModule;

    public VineSingleAdModule vineSingleAdModule;

    public Provider<VineDirectRepository> vineDirectRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> provideRefreshUseCaseProvider;

    public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> provideUpdateUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;

    public Provider<VineContract.Presenter> createPresenterProvider;

    /**
     * Private, so it is created only by the enclosing component. initialize() receives the module
     * and fills the providers above.
     */
    private VineSingleAdComponentImpl(VineSingleAdModule vineSingleAdModule) {
      initialize(vineSingleAdModule);
    }

        /**
         * Same ordering rule as the direct component: repository and schedulers, then use cases,
         * then presenter.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final VineSingleAdModule module) {
            this.vineSingleAdModule = Preconditions.checkNotNull(module);
            // A separate memoized repository for this component instance, shared by all of its use
            // cases.
            this.vineDirectRepositoryProvider =
                    DoubleCheck.provider(
                            VineDirectRepository_Factory.create(DaggerUserComponent.this.genericCardRepositoryHelperProvider));
            this.schedulerModule = new SchedulerModule();
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            this.provideRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            VineSingleAdModule_ProvideRefreshUseCaseFactory.create(
                                    vineSingleAdModule,
                                    vineDirectRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // Like the direct component, ref-count use cases get the UI scheduler only.
            this.provideIncreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineSingleAdModule_ProvideIncreaseRefCountUseCaseFactory.create(
                                    vineSingleAdModule,
                                    vineDirectRepositoryProvider,
                                    provideUiSchedulerProvider));
            this.provideDecreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineSingleAdModule_ProvideDecreaseRefCountUseCaseFactory.create(
                                    vineSingleAdModule,
                                    vineDirectRepositoryProvider,
                                    provideUiSchedulerProvider));
            this.provideUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            VineSingleAdModule_ProvideUpdateUseCaseFactory.create(
                                    vineSingleAdModule,
                                    vineDirectRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // Four use cases feed this presenter, with no load-more among them.
            this.createPresenterProvider =
                    DoubleCheck.provider(
                            VineSingleAdModule_CreatePresenterFactory.create(
                                    vineSingleAdModule,
                                    provideRefreshUseCaseProvider,
                                    provideIncreaseRefCountUseCaseProvider,
                                    provideDecreaseRefCountUseCaseProvider,
                                    provideUpdateUseCaseProvider));
        }

        /**
         * Repeat injections receive the same memoized presenter.
         */
        @Override
        public void inject(VideoImmersionFragment target) {
            injectVideoImmersionFragment(target);
        }

        public final VideoImmersionFragment injectVideoImmersionFragment(VideoImmersionFragment instance) {
            VideoImmersionFragment_MembersInjector.injectMPresenter(instance, createPresenterProvider.get());
            return instance;
        }
  }

    /**
     * Presenter graph for the direct Vine feed. One VineDirectRepository feeds the refresh,
     * load-more, ref-count and update use cases, and those use cases feed a single presenter. As
     * an inner class, each instance is tied to one DaggerUserComponent and reads that instance's
     * fields.
     */
    public final class VineDirectComponentImpl implements VineDirectComponent {
        public VineDirectModule vineDirectModule;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public SchedulerModule schedulerModule;
        public Provider<VineDirectRepository> vineDirectRepositoryProvider;
        public Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>>
                provideRefreshUseCaseProvider;
        public Provider<LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>>>
                provideLoadMoreUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;
        public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
                provideUpdateUseCaseProvider;
        public Provider<VineContract.Presenter> createPresenterProvider;

        /**
         * The module must not be null, because initialize rejects it.
         */
        private VineDirectComponentImpl(VineDirectModule module) {
            initialize(module);
        }

        /**
         * Wires every provider in dependency order: repository and schedulers first, then the use
         * cases that take them, then the presenter that takes the use cases. Each create call
         * receives whatever the fields hold at that moment. Moving a step above the assignment of
         * one of its inputs would pass a null field in place of that provider. The unchecked
         * suppression covers the generic provider types handed to the factories.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final VineDirectModule module) {
            // A null module throws NullPointerException here, before any provider is built.
            this.vineDirectModule = Preconditions.checkNotNull(module);
            // DoubleCheck memoizes the repository, so every use case below works on one repository
            // per component instance. A plain factory would build a new repository on each get(),
            // and refresh, ref-count and update would then act on separate copies. This repository
            // is not shared with other sub-component instances.
            this.vineDirectRepositoryProvider =
                    DoubleCheck.provider(
                            VineDirectRepository_Factory.create(DaggerUserComponent.this.genericCardRepositoryHelperProvider));
            // A new SchedulerModule per component, so the scheduler providers below are memoized
            // per component rather than across the user scope.
            this.schedulerModule = new SchedulerModule();
            // The IO scheduler goes to refresh, load-more and update. The ref-count use cases
            // below do not receive it.
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            this.provideRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            VineDirectModule_ProvideRefreshUseCaseFactory.create(
                                    vineDirectModule,
                                    vineDirectRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            this.provideLoadMoreUseCaseProvider =
                    DoubleCheck.provider(
                            VineDirectModule_ProvideLoadMoreUseCaseFactory.create(
                                    vineDirectModule,
                                    vineDirectRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // The ref-count use cases take only the repository and the UI scheduler.
            this.provideIncreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineDirectModule_ProvideIncreaseRefCountUseCaseFactory.create(
                                    vineDirectModule,
                                    vineDirectRepositoryProvider,
                                    provideUiSchedulerProvider));
            this.provideDecreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineDirectModule_ProvideDecreaseRefCountUseCaseFactory.create(
                                    vineDirectModule,
                                    vineDirectRepositoryProvider,
                                    provideUiSchedulerProvider));
            this.provideUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            VineDirectModule_ProvideUpdateUseCaseFactory.create(
                                    vineDirectModule,
                                    vineDirectRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // The presenter combines all five use cases. Because of DoubleCheck, the component
            // builds the presenter at most once, and only on the first get().
            this.createPresenterProvider =
                    DoubleCheck.provider(
                            VineDirectModule_CreatePresenterFactory.create(
                                    vineDirectModule,
                                    provideRefreshUseCaseProvider,
                                    provideLoadMoreUseCaseProvider,
                                    provideIncreaseRefCountUseCaseProvider,
                                    provideDecreaseRefCountUseCaseProvider,
                                    provideUpdateUseCaseProvider));
        }

        /**
         * Every call sets the same memoized presenter, so two fragments injected through one
         * component instance share one presenter.
         */
        @Override
        public void inject(VideoImmersionFragment target) {
            injectVideoImmersionFragment(target);
        }

        /**
         * Sets the presenter and returns the instance it was given.
         */
        public final VideoImmersionFragment injectVideoImmersionFragment(VideoImmersionFragment instance) {
            // The first injection is what builds the presenter, its use cases, the repository and
            // the schedulers. Nothing is constructed before this get().
            VideoImmersionFragment_MembersInjector.injectMPresenter(instance, createPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Single Vine feed. It has the same shape as VineSingleAdComponentImpl but is built from
     * VineSingleModule factories, with refresh, ref-count and update use cases and no load-more.
     */
    public final class VineSingleComponentImpl implements VineSingleComponent {
        public VineSingleModule vineSingleModule;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public SchedulerModule schedulerModule;
        public Provider<VineDirectRepository> vineDirectRepositoryProvider;
        public Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>>
                provideRefreshUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;
        public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
                provideUpdateUseCaseProvider;
        public Provider<VineContract.Presenter> createPresenterProvider;

        /**
         * Initialization runs in the constructor, so every provider is assigned before inject can
         * be called.
         */
        private VineSingleComponentImpl(VineSingleModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(final VineSingleModule module) {
            this.vineSingleModule = Preconditions.checkNotNull(module);
            // Memoized per component instance and shared by the four use cases below.
            this.vineDirectRepositoryProvider =
                    DoubleCheck.provider(
                            VineDirectRepository_Factory.create(DaggerUserComponent.this.genericCardRepositoryHelperProvider));
            this.schedulerModule = new SchedulerModule();
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            this.provideRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            VineSingleModule_ProvideRefreshUseCaseFactory.create(
                                    vineSingleModule,
                                    vineDirectRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            this.provideIncreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineSingleModule_ProvideIncreaseRefCountUseCaseFactory.create(
                                    vineSingleModule,
                                    vineDirectRepositoryProvider,
                                    provideUiSchedulerProvider));
            this.provideDecreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineSingleModule_ProvideDecreaseRefCountUseCaseFactory.create(
                                    vineSingleModule,
                                    vineDirectRepositoryProvider,
                                    provideUiSchedulerProvider));
            this.provideUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            VineSingleModule_ProvideUpdateUseCaseFactory.create(
                                    vineSingleModule,
                                    vineDirectRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // Like the single ad presenter, this one takes four use cases and is built at most
            // once per component instance.
            this.createPresenterProvider =
                    DoubleCheck.provider(
                            VineSingleModule_CreatePresenterFactory.create(
                                    vineSingleModule,
                                    provideRefreshUseCaseProvider,
                                    provideIncreaseRefCountUseCaseProvider,
                                    provideDecreaseRefCountUseCaseProvider,
                                    provideUpdateUseCaseProvider));
        }

        /**
         * Every call hands the target the same presenter instance.
         */
        @Override
        public void inject(VideoImmersionFragment target) {
            injectVideoImmersionFragment(target);
        }

        public final VideoImmersionFragment injectVideoImmersionFragment(VideoImmersionFragment instance) {
            VideoImmersionFragment_MembersInjector.injectMPresenter(instance, createPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Video collection feed. It is backed by NormalChannelRepository rather than
     * VineDirectRepository, uses NormalChannelRequest and ChannelResponse in place of the Vine
     * request and response types, and adds a read-cache use case.
     */
    public final class VineVideoCollectionComponentImpl implements VineVideoCollectionComponent {
        public VineVideoCollectionModule vineVideoCollectionModule;
        public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;
        public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public SchedulerModule schedulerModule;
        public Provider<RefreshUseCase<Card, NormalChannelRequest, ChannelResponse>>
                provideRefreshUseCaseProvider;
        public Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>>
                provideLoadMoreUseCaseProvider;
        public Provider<ReadCacheUseCase<Card>> provideReadCacheUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;
        public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
                provideUpdateUseCaseProvider;
        public Provider<VineContract.Presenter> createPresenterProvider;

        /**
         * The module must not be null, because initialize rejects it.
         */
        private VineVideoCollectionComponentImpl(VineVideoCollectionModule module) {
            initialize(module);
        }

        /**
         * Order matters here too. The helper must be assigned before the repository, the
         * repository and schedulers before the use cases, and the use cases before the presenter.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final VineVideoCollectionModule module) {
            this.vineVideoCollectionModule = Preconditions.checkNotNull(module);
            // This helper comes from the module and is memoized per component. It is not the
            // user-scope genericCardRepositoryHelperProvider.
            this.provideGenericRepositoryHelperProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_ProvideGenericRepositoryHelperFactory.create(
                                    vineVideoCollectionModule));
            // Reads four providers of the enclosing component, which need to be assigned before
            // this sub-component is created. Memoizing the repository keeps all six use cases on
            // one repository instance.
            this.provideNormalChannelRepositoryProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_ProvideNormalChannelRepositoryFactory.create(
                                    vineVideoCollectionModule,
                                    DaggerUserComponent.this.normalChannelRepositoryFactoryProvider,
                                    DaggerUserComponent.this.normalChannelLocalDataSourceProvider,
                                    DaggerUserComponent.this.normalChannelRemoteDataSourceProvider,
                                    DaggerUserComponent.this.normalChannelOfflineDataSourceProvider,
                                    provideGenericRepositoryHelperProvider));
            // A new SchedulerModule per component, as in the Vine repository components.
            this.schedulerModule = new SchedulerModule();
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            this.provideRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_ProvideRefreshUseCaseFactory.create(
                                    vineVideoCollectionModule,
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            this.provideLoadMoreUseCaseProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_ProvideLoadMoreUseCaseFactory.create(
                                    vineVideoCollectionModule,
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // The read-cache use case gets both schedulers, like refresh and load-more.
            this.provideReadCacheUseCaseProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_ProvideReadCacheUseCaseFactory.create(
                                    vineVideoCollectionModule,
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // Ref-count use cases again take only the UI scheduler.
            this.provideIncreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_ProvideIncreaseRefCountUseCaseFactory.create(
                                    vineVideoCollectionModule,
                                    provideNormalChannelRepositoryProvider,
                                    provideUiSchedulerProvider));
            this.provideDecreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_ProvideDecreaseRefCountUseCaseFactory.create(
                                    vineVideoCollectionModule,
                                    provideNormalChannelRepositoryProvider,
                                    provideUiSchedulerProvider));
            this.provideUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_ProvideUpdateUseCaseFactory.create(
                                    vineVideoCollectionModule,
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // Six use cases feed this presenter, including load-more and read-cache. It is built
            // once per component instance, on the first get().
            this.createPresenterProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_CreatePresenterFactory.create(
                                    vineVideoCollectionModule,
                                    provideRefreshUseCaseProvider,
                                    provideLoadMoreUseCaseProvider,
                                    provideReadCacheUseCaseProvider,
                                    provideIncreaseRefCountUseCaseProvider,
                                    provideDecreaseRefCountUseCaseProvider,
                                    provideUpdateUseCaseProvider));
        }

    /**
     * Same injection path as VineChannelComponentImpl, but the presenter comes from this class's
     * own createPresenterProvider field.
     */
    @Override
    public void inject(VideoImmersionFragment videoImmersionFragment) {
      injectVideoImmersionFragment(videoImmersionFragment);
    }

    public final VideoImmersionFragment injectVideoImmersionFragment(VideoImmersionFragment instance) {
      VideoImmersionFragment_MembersInjector.injectMPresenter(instance, createPresenterProvider.get());
      return instance;
    }
    }

  /**
   * Non-static inner class, so each instance is tied to one DaggerUserComponent and reads its
   * repository providers through DaggerUserComponent.this. Every provider below is wrapped in
   * DoubleCheck, so each binding yields at most one object per VideoImmerseComponentImpl instance.
   */
  public final class VideoImmerseComponentImpl implements VideoImmerseComponent {
    public VideoImmerseModule videoImmerseModule;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<VideoImmerseContract.Presenter> createPresenterProvider;

    public Provider<RefreshUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>>> provideLoadMoreUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;

    public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> provideUpdateUseCaseProvider;

    /**
     * Private constructor, so only DaggerUserComponent can create this component.
     */
    private VideoImmerseComponentImpl(VideoImmerseModule videoImmerseModuleParam) {
      initialize(videoImmerseModuleParam);
    }

    public final void initialize(final VideoImmerseModule videoImmerseModuleParam) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so a missing
      // module fails at construction rather than at injection.
      this.videoImmerseModule = Preconditions.checkNotNull(videoImmerseModuleParam);
      // The SchedulerModule is created and stored inside this call so that the next line can reuse
      // the same module. Swapping these two lines would pass a null module to the UI scheduler
      // factory. Each component instance builds its own SchedulerModule, so scheduler objects are
      // not shared between sibling components.
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule = new SchedulerModule()));
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // Each factory captures the provider references it is given at create time. The outer
      // videoImmerseListRepositoryProvider must already be assigned when this component is built,
      // and a later reassignment of that outer field is not seen here.
      this.provideRefreshUseCaseProvider = DoubleCheck.provider(VideoImmerseModule_ProvideRefreshUseCaseFactory.create(videoImmerseModule, DaggerUserComponent.this.videoImmerseListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(VideoImmerseModule_ProvideLoadMoreUseCaseFactory.create(videoImmerseModule, DaggerUserComponent.this.videoImmerseListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // Ref-count use cases here receive only the UI scheduler. Refresh, load-more and update also
      // receive the IO scheduler.
      this.provideIncreaseRefCountUseCaseProvider = DoubleCheck.provider(VideoImmerseModule_ProvideIncreaseRefCountUseCaseFactory.create(videoImmerseModule, DaggerUserComponent.this.videoImmerseListRepositoryProvider, provideUiSchedulerProvider));
      this.provideDecreaseRefCountUseCaseProvider = DoubleCheck.provider(VideoImmerseModule_ProvideDecreaseRefCountUseCaseFactory.create(videoImmerseModule, DaggerUserComponent.this.videoImmerseListRepositoryProvider, provideUiSchedulerProvider));
      this.provideUpdateUseCaseProvider = DoubleCheck.provider(VideoImmerseModule_ProvideUpdateUseCaseFactory.create(videoImmerseModule, DaggerUserComponent.this.videoImmerseListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // Must run after every use-case provider above is assigned. If it is moved earlier, the
      // presenter factory captures null providers and fails on first get().
      this.createPresenterProvider = DoubleCheck.provider(VideoImmerseModule_CreatePresenterFactory.create(videoImmerseModule, provideRefreshUseCaseProvider, provideLoadMoreUseCaseProvider, provideIncreaseRefCountUseCaseProvider, provideDecreaseRefCountUseCaseProvider, provideUpdateUseCaseProvider));
    }

    @Override
    public void inject(VideoImmerseActivity videoImmerseActivity) {
      injectVideoImmerseActivity(videoImmerseActivity);
    }

    /**
     * Returns the same instance it was given, after setting its presenter field.
     */
    public final VideoImmerseActivity injectVideoImmerseActivity(VideoImmerseActivity instance) {
      // Because createPresenterProvider is double-checked, every activity injected through the
      // same component instance receives the same presenter object.
      VideoImmerseActivity_MembersInjector.injectMPresenter(instance, createPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Mirrors VideoImmerseComponentImpl but is keyed on VideoImmerseChannelRequest and
   * ChannelResponse. It injects the same VideoImmerseContract$Presenter type into
   * VideoImmerseActivity.
   */
  public final class VideoImmerseChannelComponentImpl implements VideoImmerseChannelComponent {
    public VideoImmerseChannelModule videoImmerseChannelModule;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<VideoImmerseContract.Presenter> createPresenterProvider;

    public Provider<RefreshUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>> provideLoadMoreUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> fetchUpdatedListUseCaseWrapperForUpdatableCardListRepositoryProvider;

    private VideoImmerseChannelComponentImpl(VideoImmerseChannelModule videoImmerseChannelModuleParam) {
      initialize(videoImmerseChannelModuleParam);
    }

    public final void initialize(final VideoImmerseChannelModule videoImmerseChannelModuleParam) {
      this.videoImmerseChannelModule = Preconditions.checkNotNull(videoImmerseChannelModuleParam);
      // Same pattern as the other components: schedulerModule is assigned inside this call and
      // reused on the next line, so the order of these two lines matters.
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule = new SchedulerModule()));
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // Refresh and load-more read from the outer videoImmerseChannelListRepositoryProvider, which
      // must be assigned before this component is built.
      this.provideRefreshUseCaseProvider = DoubleCheck.provider(VideoImmerseChannelModule_ProvideRefreshUseCaseFactory.create(videoImmerseChannelModule, DaggerUserComponent.this.videoImmerseChannelListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(VideoImmerseChannelModule_ProvideLoadMoreUseCaseFactory.create(videoImmerseChannelModule, DaggerUserComponent.this.videoImmerseChannelListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) DaggerUserComponent.this.videoImmerseListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) DaggerUserComponent.this.videoImmerseListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.fetchUpdatedListUseCaseWrapperForUpdatableCardListRepositoryProvider = DoubleCheck.provider(FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository_Factory.create((Provider) DaggerUserComponent.this.videoImmerseListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // Assigned last because it consumes the five use-case providers assigned above.
      this.createPresenterProvider = DoubleCheck.provider(VideoImmerseChannelModule_CreatePresenterFactory.create(videoImmerseChannelModule, provideRefreshUseCaseProvider, provideLoadMoreUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, fetchUpdatedListUseCaseWrapperForUpdatableCardListRepositoryProvider));
    }

    @Override
    public void inject(VideoImmerseActivity videoImmerseActivity) {
      injectVideoImmerseActivity(videoImmerseActivity);
    }

    public final VideoImmerseActivity injectVideoImmerseActivity(VideoImmerseActivity instance) {
      // One presenter per component instance; repeated inject calls reuse it.
      VideoImmerseActivity_MembersInjector.injectMPresenter(instance, createPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Unlike the video components, this one builds its own NormalChannelRepository instead of taking
   * a ready-made repository provider from the outer class.
   */
  public final class VineChannelComponentImpl implements VineChannelComponent {
    public VineChannelModule vineChannelModule;

    public SchedulerModule schedulerModule;

    public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

    public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<RefreshUseCase<Card, NormalChannelRequest, ChannelResponse>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> provideLoadMoreUseCaseProvider;

    public Provider<ReadCacheUseCase<Card>> provideReadCacheUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;

    public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> provideUpdateUseCaseProvider;

    public Provider<VineContract.Presenter> createPresenterProvider;

    private VineChannelComponentImpl(VineChannelModule vineChannelModuleParam) {
      initialize(vineChannelModuleParam);
    }

    public final void initialize(final VineChannelModule vineChannelModuleParam) {
      this.vineChannelModule = Preconditions.checkNotNull(vineChannelModuleParam);
      // Must come before the next line, which passes this helper provider into the repository
      // factory.
      this.provideGenericRepositoryHelperProvider = DoubleCheck.provider(VineChannelModule_ProvideGenericRepositoryHelperFactory.create(vineChannelModule));
      // The repository is double-checked here, so every use case below shares one
      // NormalChannelRepository per component instance.
      this.provideNormalChannelRepositoryProvider = DoubleCheck.provider(VineChannelModule_ProvideNormalChannelRepositoryFactory.create(vineChannelModule, DaggerUserComponent.this.normalChannelRepositoryFactoryProvider, DaggerUserComponent.this.normalChannelLocalDataSourceProvider, DaggerUserComponent.this.normalChannelRemoteDataSourceProvider, DaggerUserComponent.this.normalChannelOfflineDataSourceProvider, provideGenericRepositoryHelperProvider));
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule = new SchedulerModule()));
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // All use cases below depend on provideNormalChannelRepositoryProvider and the two scheduler
      // providers, so those three must already be assigned.
      this.provideRefreshUseCaseProvider = DoubleCheck.provider(VineChannelModule_ProvideRefreshUseCaseFactory.create(vineChannelModule, provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(VineChannelModule_ProvideLoadMoreUseCaseFactory.create(vineChannelModule, provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideReadCacheUseCaseProvider = DoubleCheck.provider(VineChannelModule_ProvideReadCacheUseCaseFactory.create(vineChannelModule, provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // As in VideoImmerseComponentImpl, the ref-count use cases receive only the UI scheduler.
      this.provideIncreaseRefCountUseCaseProvider = DoubleCheck.provider(VineChannelModule_ProvideIncreaseRefCountUseCaseFactory.create(vineChannelModule, provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      this.provideDecreaseRefCountUseCaseProvider = DoubleCheck.provider(VineChannelModule_ProvideDecreaseRefCountUseCaseFactory.create(vineChannelModule, provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      this.provideUpdateUseCaseProvider = DoubleCheck.provider(VineChannelModule_ProvideUpdateUseCaseFactory.create(vineChannelModule, provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // This presenter also takes a read-cache use case, which the video presenters do not. It
      // must stay after all six providers it receives.
      this.createPresenterProvider = DoubleCheck.provider(VineChannelModule_CreatePresenterFactory.create(vineChannelModule, provideRefreshUseCaseProvider, provideLoadMoreUseCaseProvider, provideReadCacheUseCaseProvider, provideIncreaseRefCountUseCaseProvider, provideDecreaseRefCountUseCaseProvider, provideUpdateUseCaseProvider));
    }

    @Override
    public void inject(VideoImmersionFragment videoImmersionFragment) {
      injectVideoImmersionFragment(videoImmersionFragment);
    }

    public final VideoImmersionFragment injectVideoImmersionFragment(VideoImmersionFragment instance) {
      // The same VineContract.Presenter instance is handed to each fragment injected through this
      // component instance.
      VideoImmersionFragment_MembersInjector.injectMPresenter(instance, createPresenterProvider.get());
      return instance;
    }
  }

  public final class TestOppoComponentImpl implements TestOppoComponent {
    public Provider<Context> provideContextProvider;

    public Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> provideLoadMoreUseCaseProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public TestOppoModule testOppoModule;

    public Provider<ReadCardCacheUseCase> readCardCacheUseCaseProvider;

    public Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> provideRefreshUseCaseProvider;

    public Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> provideRefreshPresenterProvider;

    /**
     * Held as the bare factory, without DoubleCheck, so every get() builds a new
     * TestOppoListPresenter.
     */
    public TestOppoListPresenter_Factory testOppoListPresenterProvider;

    private TestOppoComponentImpl(TestOppoModule testOppoModuleParam) {
      initialize(testOppoModuleParam);

    }

    /**
     * Builds a new presenter on each call. It wraps the single cached RefreshPresenter of this
     * component, so all such presenters drive the same refresh state.
     */
    public final TestOppoListPresenter getTestOppoListPresenter() {
      return new TestOppoListPresenter(provideRefreshPresenterProvider.get());
    }

    public final void initialize(final TestOppoModule testOppoModuleParam) {
      this.testOppoModule = Preconditions.checkNotNull(testOppoModuleParam);
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule = new SchedulerModule()));
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(TestOppoModule_ProvideReadCacheUseCaseTransformerFactory.create(testOppoModule));
      // The repository factory is used here without a DoubleCheck wrapper. Nothing in this
      // component caches the repository, so the read-cache, refresh and load-more use cases are
      // each built from their own get() call.
      this.readCardCacheUseCaseProvider = DoubleCheck.provider(ReadCardCacheUseCase_Factory.create((Provider) TestingOppoListRepository_Factory.create(), provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseProvider = DoubleCheck.provider(TestOppoModule_ProvideRefreshUseCaseFactory.create(testOppoModule, TestingOppoListRepository_Factory.create(), provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(TestOppoModule_ProvideLoadMoreUseCaseFactory.create(testOppoModule, TestingOppoListRepository_Factory.create(), provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideRefreshPresenterProvider = DoubleCheck.provider(TestOppoModule_ProvideRefreshPresenterFactory.create(testOppoModule, readCardCacheUseCaseProvider, provideRefreshUseCaseProvider, (Provider) provideLoadMoreUseCaseProvider));
      this.testOppoListPresenterProvider = TestOppoListPresenter_Factory.create(provideRefreshPresenterProvider);
      this.provideContextProvider = DoubleCheck.provider(TestOppoModule_ProvideContextFactory.create(testOppoModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(TestOppoModule_ProvideRefreshDataFactory.create(testOppoModule));
      // The listener receives a presenter built for it alone, not the instance injected into the
      // fragment. Because the listener itself is cached, that presenter is built once per
      // component.
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) testOppoListPresenterProvider));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, (Provider) adFeedBackListenerImplProvider));
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      // As with the listener, the adapter gets its own presenter instance. The fragment, listener
      // and adapter hold three different presenter objects over one RefreshPresenter.
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, (Provider) advertisementReportProvider, (Provider) testOppoListPresenterProvider));
      this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, (Provider) provideItemDecorationProvider));
    }

    @Override
    public void inject(TestingOppoListFragment object) {
      injectTestingOppoListFragment(object);
    }

    public final TestingOppoListFragment injectTestingOppoListFragment(TestingOppoListFragment instance) {
      // Calls getTestOppoListPresenter, so the fragment's presenter is a new object, separate from
      // those held by the adapter and the feedback listener.
      TestingOppoListFragment_MembersInjector.injectPresenter(instance, getTestOppoListPresenter());
      // The list view and the adapter come from cached providers, so the adapter inside
      // NewsRecyclerViewV2 is the same object injected on the next line.
      TestingOppoListFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
      TestingOppoListFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
  }

  /**
   * One instance per ad-list screen. Every binding below except the fragment itself is wrapped in
   * DoubleCheck, so each object is built once per component instance and then reused. A second
   * fragment injected from the same instance would receive the same NewsRecyclerViewV2, adapter
   * and layout manager. A layout manager can be attached to only one RecyclerView, so each
   * fragment needs its own component instance.
   */
  public final class TestAdComponentImpl implements TestAdComponent {
    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public TestAdModule testAdModule;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<ReadCardCacheUseCase> readCardCacheUseCaseProvider;

    public Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> provideLoadMoreUseCaseProvider;

    public Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> provideRefreshPresenterProvider;

    public Provider<TestAdListPresenter> testAdListPresenterProvider;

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

    private TestAdComponentImpl(TestAdModule testAdModuleParam) {
      initialize(testAdModuleParam);

    }

    /**
     * Each factory keeps the Provider references it is given at create time. Every provider must
     * therefore be assigned before any later line passes it on. Moving a line below one that uses
     * its field would hand a null provider to that factory.
     */
    public final void initialize(final TestAdModule testAdModuleParam) {
      this.testAdModule = Preconditions.checkNotNull(testAdModuleParam);
      // The SchedulerModule is created inline here and reused on the next line, so this line must
      // come first. Each component instance gets its own module, so io and ui schedulers are
      // cached per component rather than shared between screens.
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule = new SchedulerModule()));
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(TestAdModule_ProvideReadCacheUseCaseTransformerFactory.create(testAdModule));
      // The repository provider is read from the outer component at this moment. If the outer
      // field is still null here, null is captured and the failure only appears when the use case
      // is first requested.
      this.readCardCacheUseCaseProvider = DoubleCheck.provider(ReadCardCacheUseCase_Factory.create((Provider) DaggerUserComponent.this.testingAdListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseProvider = DoubleCheck.provider(TestAdModule_ProvideRefreshUseCaseFactory.create(testAdModule, DaggerUserComponent.this.testingAdListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(TestAdModule_ProvideLoadMoreUseCaseFactory.create(testAdModule, DaggerUserComponent.this.testingAdListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // The raw cast widens the generic type to what the factory parameter expects. Being
      // unchecked, it stops the compiler from verifying that the provided type fits.
      this.provideRefreshPresenterProvider = DoubleCheck.provider(TestAdModule_ProvideRefreshPresenterFactory.create(testAdModule, readCardCacheUseCaseProvider, provideRefreshUseCaseProvider, (Provider) provideLoadMoreUseCaseProvider));
      this.testAdListPresenterProvider = DoubleCheck.provider(TestAdListPresenter_Factory.create(provideRefreshPresenterProvider));
      this.provideContextProvider = DoubleCheck.provider(TestAdModule_ProvideContextFactory.create(testAdModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(TestAdModule_ProvideRefreshDataFactory.create(testAdModule));
      // The feedback listener receives the same cached presenter instance that is injected into
      // the fragment and the adapter.
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) testAdListPresenterProvider));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, (Provider) adFeedBackListenerImplProvider));
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      // This adapter instance is the one passed into NewsRecyclerViewV2 below and also injected
      // into the fragment, so the list view and the fragment share one adapter.
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, (Provider) advertisementReportProvider, (Provider) testAdListPresenterProvider));
      this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, (Provider) provideItemDecorationProvider));
    }

    @Override
    public void inject(TestAdListFragment object) {
      injectTestAdListFragment(object);
    }

    /**
     * The fields are set in order: presenter, list view, adapter. The first get() on each provider
     * builds its dependency chain; later calls return the cached objects.
     */
    public final TestAdListFragment injectTestAdListFragment(TestAdListFragment instance) {
      TestAdListFragment_MembersInjector.injectPresenter(instance, testAdListPresenterProvider.get());
      TestAdListFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
      TestAdListFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Declares the same binding fields as the other two list components, keyed to TestModule.
   */
  public final class TestComponentImpl implements TestComponent {
    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public TestModule testModule;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<ReadCardCacheUseCase> readCardCacheUseCaseProvider;

    public Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> provideLoadMoreUseCaseProvider;

    public Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> provideRefreshPresenterProvider;

    public Provider<TestNewsListPresenter> testNewsListPresenterProvider;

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

    private TestComponentImpl(TestModule testModuleParam) {
      initialize(testModuleParam);

    }

    /**
     * Assignment order matters. Each factory receives the value a provider field holds at that
     * moment, so a provider must be assigned before any step that passes it on. Moving a step
     * above its inputs would hand a null provider to the factory. Reassigning one of these public
     * fields later does not reach dependents that were already built.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final TestModule module) {
      // A null module fails here with NullPointerException, before any provider field is assigned.
      this.testModule = Preconditions.checkNotNull(module);

      // Each nested component creates its own SchedulerModule. The IO and UI schedulers are
      // therefore cached per component instance, not shared between this component and the UGC
      // one.
      this.schedulerModule = new SchedulerModule();

      // DoubleCheck.provider caches the first result. Every later get() on this component returns
      // that same instance, and creation is lazy and thread-safe.
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));

      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));

      this.provideReadCacheUseCaseTransformerProvider =
          DoubleCheck.provider(
              TestModule_ProvideReadCacheUseCaseTransformerFactory.create(testModule));

      // The outer repository provider is read when this line runs. It must already be assigned on
      // the enclosing DaggerUserComponent, because an assignment made afterwards is not seen by
      // this factory.
      this.readCardCacheUseCaseProvider =
          DoubleCheck.provider(
              ReadCardCacheUseCase_Factory.create(
                  (Provider) DaggerUserComponent.this.testingNewsListRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideReadCacheUseCaseTransformerProvider));

      this.provideRefreshUseCaseProvider =
          DoubleCheck.provider(
              TestModule_ProvideRefreshUseCaseFactory.create(
                  testModule,
                  DaggerUserComponent.this.testingNewsListRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));

      this.provideLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              TestModule_ProvideLoadMoreUseCaseFactory.create(
                  testModule,
                  DaggerUserComponent.this.testingNewsListRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));

      // Built only after the cache-read, refresh and load-more use case providers it wraps are in
      // place.
      this.provideRefreshPresenterProvider =
          DoubleCheck.provider(
              TestModule_ProvideRefreshPresenterFactory.create(
                  testModule,
                  readCardCacheUseCaseProvider,
                  provideRefreshUseCaseProvider,
                  provideLoadMoreUseCaseProvider));

      this.provideRefreshDataProvider =
          DoubleCheck.provider(TestModule_ProvideRefreshDataFactory.create(testModule));

      // Cached, so the fragment, the ad feedback listener and the adapter below all get this one
      // presenter instance.
      this.testNewsListPresenterProvider =
          DoubleCheck.provider(
              TestNewsListPresenter_Factory.create(
                  provideRefreshPresenterProvider, provideRefreshDataProvider));

      this.provideContextProvider =
          DoubleCheck.provider(TestModule_ProvideContextFactory.create(testModule));

      // The raw Provider cast skips the generic type check. If the presenter does not match what
      // the factory expects, the mismatch surfaces as a ClassCastException when the value is used,
      // not at compile time.
      this.adFeedBackListenerImplProvider =
          DoubleCheck.provider(
              AdFeedBackListenerImpl_Factory.create(
                  provideContextProvider, (Provider) testNewsListPresenterProvider));

      this.actionHelperRelatedDataProvider =
          DoubleCheck.provider(
              ActionHelperRelatedData_Factory.create(
                  provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));

      this.advertisementReportProvider =
          DoubleCheck.provider(AdvertisementReport_Factory.create());

      // Receives the same cached presenter as the feedback listener, through the same unchecked
      // cast.
      this.newRecyclerViewAdapterProvider =
          DoubleCheck.provider(
              NewRecyclerViewAdapter_Factory.create(
                  actionHelperRelatedDataProvider,
                  advertisementReportProvider,
                  (Provider) testNewsListPresenterProvider));

      this.provideLayoutManagerProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));

      this.provideItemAnimatorProvider =
          DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());

      this.provideItemDecorationProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));

      // The list view gets the adapter provider itself. Because that provider is cached, the view
      // and the fragment's injected adapter are the same object.
      this.newsRecyclerViewV2Provider =
          DoubleCheck.provider(
              NewsRecyclerViewV2_Factory.create(
                  provideContextProvider,
                  (Provider) newRecyclerViewAdapterProvider,
                  provideLayoutManagerProvider,
                  provideItemAnimatorProvider,
                  provideItemDecorationProvider));
    }

    @Override
    public void inject(TestNewsListFragment fragment) {
      injectTestNewsListFragment(fragment);
    }

    /**
     * Injecting a second fragment through the same component instance gives it the same presenter,
     * list view and adapter as the first one, because all three providers are cached.
     */
    public final TestNewsListFragment injectTestNewsListFragment(TestNewsListFragment instance) {
      TestNewsListFragment_MembersInjector.injectPresenter(instance, testNewsListPresenterProvider.get());
      TestNewsListFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
      TestNewsListFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }

  }

  /**
   * Object graph for the UGC screen. Its private constructor runs initialize, so an instance never
   * exists with unset providers.
   */
  public final class UGCComponentImpl implements UGCComponent {
    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<Context> provideContextProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<LifecycleOwner> provideLifecycleOwnerProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideRefreshUseCaseTransformerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

    public SchedulerModule schedulerModule;

    public Provider<UGCAdapter> uGCAdapterProvider;

    public Provider<UGCLoadMoreUseCase> uGCLoadMoreUseCaseProvider;

    public UGCModule uGCModule;

    public Provider<UGCPresenter> uGCPresenterProvider;

    public Provider<UGCRefreshUseCase> uGCRefreshUseCaseProvider;

    public UGCTransformerModule uGCTransformerModule;

    public Provider<UGCUpdateUseCase> uGCUpdateUseCaseProvider;

    /**
     * Private, so only the enclosing component can create this class.
     */
    private UGCComponentImpl(UGCModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final UGCModule module) {
      // Same ordering rule as the test graph: a provider has to be assigned before it is passed to
      // a factory.
      this.schedulerModule = new SchedulerModule();

      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));

      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));

      // The increase and decrease ref-count use cases read the same outer repository provider.
      // That provider must already be assigned on the enclosing component when this runs.
      this.increaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              IncreaseRefCountUseCase_Factory.create(
                  (Provider) DaggerUserComponent.this.uGCListRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));

      this.decreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              DecreaseRefCountUseCase_Factory.create(
                  (Provider) DaggerUserComponent.this.uGCListRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));

      // Must come before the three transformer providers below, which capture this module
      // instance.
      this.uGCTransformerModule = new UGCTransformerModule();

      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              UGCTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(uGCTransformerModule));

      this.uGCRefreshUseCaseProvider =
          DoubleCheck.provider(
              UGCRefreshUseCase_Factory.create(
                  DaggerUserComponent.this.uGCListRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));

      this.provideLoadMoreUseCaseTransformerProvider =
          DoubleCheck.provider(
              UGCTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(uGCTransformerModule));

      this.uGCLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              UGCLoadMoreUseCase_Factory.create(
                  DaggerUserComponent.this.uGCListRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideLoadMoreUseCaseTransformerProvider));

      this.provideUpdateUseCaseTransformerProvider =
          DoubleCheck.provider(
              UGCTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(uGCTransformerModule));

      this.uGCUpdateUseCaseProvider =
          DoubleCheck.provider(
              UGCUpdateUseCase_Factory.create(
                  DaggerUserComponent.this.uGCListRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideUpdateUseCaseTransformerProvider));

      // The module is checked only here, after the scheduler, ref-count and use case providers are
      // built, since none of those read it. A null module throws at this point and leaves those
      // fields already assigned.
      this.uGCModule = Preconditions.checkNotNull(module);

      this.provideLifecycleOwnerProvider =
          DoubleCheck.provider(UGCModule_ProvideLifecycleOwnerFactory.create(uGCModule));

      // Needs the lifecycle owner provider from the module, so it has to come after the module
      // check and the step above.
      this.uGCPresenterProvider =
          DoubleCheck.provider(
              UGCPresenter_Factory.create(
                  increaseRefCountUseCaseProvider,
                  decreaseRefCountUseCaseProvider,
                  uGCRefreshUseCaseProvider,
                  uGCLoadMoreUseCaseProvider,
                  uGCUpdateUseCaseProvider,
                  provideLifecycleOwnerProvider));

      this.provideContextProvider =
          DoubleCheck.provider(UGCModule_ProvideContextFactory.create(uGCModule));

      this.provideRefreshDataProvider =
          DoubleCheck.provider(UGCModule_ProvideRefreshDataFactory.create(uGCModule));

      // Receives the same cached presenter that injectUGCActivity hands to the activity.
      this.uGCAdapterProvider =
          DoubleCheck.provider(
              UGCAdapter_Factory.create(
                  provideContextProvider, provideRefreshDataProvider, uGCPresenterProvider));
    }

    @Override
    public void inject(UGCActivity activity) {
      injectUGCActivity(activity);
    }

    /**
     * The presenter is injected before the adapter. Both come from cached providers, so repeated
     * injection through one component yields the same pair.
     */
    public final UGCActivity injectUGCActivity(UGCActivity instance) {
      UGCActivity_MembersInjector.injectMUGCPresenter(instance, uGCPresenterProvider.get());
      UGCActivity_MembersInjector.injectUgcAdapter(instance, uGCAdapterProvider.get());
      return instance;
    }
  }

  public final class LikeHistoryComponentImpl implements LikeHistoryComponent {
    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<LikeHistoryLoadMoreUseCase> likeHistoryLoadMoreUseCaseProvider;

    public LikeHistoryModule likeHistoryModule;

    public Provider<LikeHistoryPresenter> likeHistoryPresenterProvider;

    public Provider<LikeHistoryReadCacheUseCase> likeHistoryReadCacheUseCaseProvider;

    public Provider<LikeHistoryRefreshPresenter> likeHistoryRefreshPresenterProvider;

    public Provider<LikeHistoryRefreshUseCase> likeHistoryRefreshUseCaseProvider;

    public LikeHistoryTransformerModule likeHistoryTransformerModule;

    public Provider<LikeHistoryUpdateUseCase> likeHistoryUpdateUseCaseProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    public Provider<Context> provideContextProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideRefreshUseCaseTransformerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public SchedulerModule schedulerModule;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
        provideUpdateUseCaseTransformerProvider;

    /**
     * Private, so instances come only from within DaggerUserComponent.
     */
    private LikeHistoryComponentImpl(LikeHistoryModule likeHistoryModule) {
      initialize(likeHistoryModule);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final LikeHistoryModule likeHistoryModule) {
      // Per-component schedulers, as in ReadingHistoryComponentImpl.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // Both ref-count use cases use the same repository provider as the list use cases, so they
      // act on the same repository object whenever that provider returns one instance.
      this.increaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              IncreaseRefCountUseCase_Factory.create(
                  (Provider) likeHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              DecreaseRefCountUseCase_Factory.create(
                  (Provider) likeHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.likeHistoryTransformerModule = new LikeHistoryTransformerModule();
      // Read-cache, refresh, load-more and update each get their own transformer set from a
      // separate provider.
      this.provideReadCacheUseCaseTransformerProvider =
          DoubleCheck.provider(
              LikeHistoryTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                  likeHistoryTransformerModule));
      this.likeHistoryReadCacheUseCaseProvider =
          DoubleCheck.provider(
              LikeHistoryReadCacheUseCase_Factory.create(
                  likeHistoryRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              LikeHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  likeHistoryTransformerModule));
      this.likeHistoryRefreshUseCaseProvider =
          DoubleCheck.provider(
              LikeHistoryRefreshUseCase_Factory.create(
                  likeHistoryRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider =
          DoubleCheck.provider(
              LikeHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  likeHistoryTransformerModule));
      this.likeHistoryLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              LikeHistoryLoadMoreUseCase_Factory.create(
                  likeHistoryRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider =
          DoubleCheck.provider(
              LikeHistoryTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  likeHistoryTransformerModule));
      this.likeHistoryUpdateUseCaseProvider =
          DoubleCheck.provider(
              LikeHistoryUpdateUseCase_Factory.create(
                  likeHistoryRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideUpdateUseCaseTransformerProvider));
      // The refresh presenter holds all four list use cases. Because each is scoped, it has the
      // only instance of each in this component.
      this.likeHistoryRefreshPresenterProvider =
          DoubleCheck.provider(
              LikeHistoryRefreshPresenter_Factory.create(
                  likeHistoryReadCacheUseCaseProvider,
                  likeHistoryRefreshUseCaseProvider,
                  likeHistoryLoadMoreUseCaseProvider,
                  likeHistoryUpdateUseCaseProvider));
      this.likeHistoryPresenterProvider =
          DoubleCheck.provider(
              LikeHistoryPresenter_Factory.create(
                  increaseRefCountUseCaseProvider,
                  decreaseRefCountUseCaseProvider,
                  likeHistoryRefreshPresenterProvider));
      // A null module throws NullPointerException here, which aborts construction. Context and
      // RefreshData come from this module instance.
      this.likeHistoryModule = Preconditions.checkNotNull(likeHistoryModule);
      this.provideContextProvider =
          DoubleCheck.provider(LikeHistoryModule_ProvideContextFactory.create(this.likeHistoryModule));
      this.provideRefreshDataProvider =
          DoubleCheck.provider(LikeHistoryModule_ProvideRefreshDataFactory.create(this.likeHistoryModule));
      // Through the raw cast, the feedback listener and the adapter below get the same scoped
      // presenter that injectLikeHistoryFragment hands to the fragment.
      this.adFeedBackListenerImplProvider =
          DoubleCheck.provider(
              AdFeedBackListenerImpl_Factory.create(
                  provideContextProvider, (Provider) likeHistoryPresenterProvider));
      this.actionHelperRelatedDataProvider =
          DoubleCheck.provider(
              ActionHelperRelatedData_Factory.create(
                  provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      // No dependencies, but scoped, so there is one report object per component.
      this.advertisementReportProvider =
          DoubleCheck.provider(AdvertisementReport_Factory.create());
      this.newRecyclerViewAdapterProvider =
          DoubleCheck.provider(
              NewRecyclerViewAdapter_Factory.create(
                  actionHelperRelatedDataProvider,
                  advertisementReportProvider,
                  (Provider) likeHistoryPresenterProvider));
      // Unlike the reading-history graph, these factories take no module instance. Only the
      // context is passed.
      this.provideLayoutManagerProvider =
          DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider =
          DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // newRecyclerViewAdapterProvider is scoped, so the adapter inside this list view is the same
      // object that is injected into the fragment's adapter field.
      this.newsRecyclerViewV2Provider =
          DoubleCheck.provider(
              NewsRecyclerViewV2_Factory.create(
                  provideContextProvider,
                  (Provider) newRecyclerViewAdapterProvider,
                  provideLayoutManagerProvider,
                  provideItemAnimatorProvider,
                  provideItemDecorationProvider));
    }

    /**
     * Every call injects the objects held by this component. Injecting a second fragment here
     * gives it the same presenter, list view and adapter as the first.
     */
    @Override
    public void inject(LikeHistoryFragment fragment) {
      injectLikeHistoryFragment(fragment);
    }

    /**
     * Sets presenter, list view and adapter in that order, then returns the same instance. The
     * first get() on each provider builds the object and its dependencies. Later calls return what
     * was built.
     */
    public final LikeHistoryFragment injectLikeHistoryFragment(LikeHistoryFragment instance) {
      // Getting the presenter first creates it before the list view. The list view's adapter and
      // the feedback listener then receive this same presenter instead of building another.
      LikeHistoryFragment_MembersInjector.injectPresenter(instance, likeHistoryPresenterProvider.get());
      LikeHistoryFragment_MembersInjector.injectListView(instance, newsRecyclerViewV2Provider.get());
      LikeHistoryFragment_MembersInjector.injectAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Graph for one reading-history screen. As an inner class it reads
   * readingHistoryRepositoryProvider from the enclosing instance. Every field is public, but
   * reassigning one after initialize has no effect on factories already built, because they keep
   * the provider they were given.
   */
  public final class ReadingHistoryComponentImpl implements ReadingHistoryComponent {
    public ReadingHistoryModule readingHistoryModule;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public ReadingHistoryTransformerModule readingHistoryTransformerModule;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
        provideRefreshUseCaseTransformerProvider;

    public Provider<ReadingHistoryRefreshUseCase> readingHistoryRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
        provideLoadMoreUseCaseTransformerProvider;

    public Provider<ReadingHistoryLoadMoreUseCase> readingHistoryLoadMoreUseCaseProvider;

    public Provider<ReadingHistoryRefreshPresenter> readingHistoryRefreshPresenterProvider;

    public Provider<ReadingHistoryPresenter> readingHistoryPresenterProvider;

    public Provider<Context> provideContextProvider;

    public ReadingHistoryCardActionHelper_Factory readingHistoryCardActionHelperProvider;

    public Provider<ReadingHistoryAdapter> readingHistoryAdapterProvider;

    public CommonLinearRecyclerViewDeclarations commonLinearRecyclerViewDeclarations;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    /**
     * Private, so instances come only from within DaggerUserComponent. All wiring happens here,
     * once per instance.
     */
    private ReadingHistoryComponentImpl(ReadingHistoryModule readingHistoryModule) {
      initialize(readingHistoryModule);
    }

    /**
     * Assignment order follows the dependency order. Each factory stores the provider it receives
     * at create time, so moving a line above the assignment of a field it uses would hand that
     * factory null. Every DoubleCheck provider creates its object on the first get() and returns
     * that same object for the life of this component. The unchecked warning comes from the raw
     * Provider casts below.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ReadingHistoryModule readingHistoryModule) {
      // A new SchedulerModule per component, so scheduler instances are not shared between two
      // screens' components.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.readingHistoryTransformerModule = new ReadingHistoryTransformerModule();
      // The refresh and load-more sets have the same element type but come from separate
      // providers. Each use case receives its own set.
      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              ReadingHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  readingHistoryTransformerModule));
      // Reads the enclosing component's repository provider now, not on first use.
      this.readingHistoryRefreshUseCaseProvider =
          DoubleCheck.provider(
              ReadingHistoryRefreshUseCase_Factory.create(
                  readingHistoryRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider =
          DoubleCheck.provider(
              ReadingHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  readingHistoryTransformerModule));
      this.readingHistoryLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              ReadingHistoryLoadMoreUseCase_Factory.create(
                  readingHistoryRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideLoadMoreUseCaseTransformerProvider));
      // Refresh and load-more share one presenter. Because both use-case providers are scoped, it
      // holds the only instances in this component.
      this.readingHistoryRefreshPresenterProvider =
          DoubleCheck.provider(
              ReadingHistoryRefreshPresenter_Factory.create(
                  readingHistoryRefreshUseCaseProvider, readingHistoryLoadMoreUseCaseProvider));
      this.readingHistoryPresenterProvider =
          DoubleCheck.provider(
              ReadingHistoryPresenter_Factory.create(readingHistoryRefreshPresenterProvider));
      // A null module throws NullPointerException here, so the constructor fails and no component
      // is returned. The providers built above it depend only on this component's own modules and
      // the outer repository provider.
      this.readingHistoryModule = Preconditions.checkNotNull(readingHistoryModule);
      this.provideContextProvider =
          DoubleCheck.provider(ReadingHistoryModule_ProvideContextFactory.create(this.readingHistoryModule));
      // Not wrapped in DoubleCheck, so each get() builds a new helper. Only the scoped adapter
      // asks for one, so in practice one helper is built per component.
      this.readingHistoryCardActionHelperProvider =
          ReadingHistoryCardActionHelper_Factory.create(provideContextProvider);
      this.readingHistoryAdapterProvider =
          DoubleCheck.provider(ReadingHistoryAdapter_Factory.create(readingHistoryCardActionHelperProvider));
      // This module instance is used for the layout manager and item animator. The item decoration
      // factory takes only the context.
      this.commonLinearRecyclerViewDeclarations = new CommonLinearRecyclerViewDeclarations();
      this.provideLayoutManagerProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideLayoutManagerFactory.create(
                  commonLinearRecyclerViewDeclarations, provideContextProvider));
      this.provideItemAnimatorProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideItemAnimatorFactory.create(
                  commonLinearRecyclerViewDeclarations));
      this.provideItemDecorationProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideItemDecorationFactory.create(
                  provideContextProvider));
      // The raw cast skips the compile-time check of the adapter type. The object the provider
      // returns must really be of the type NewsRecyclerViewV2 expects, or the failure appears only
      // at runtime.
      this.newsRecyclerViewV2Provider =
          DoubleCheck.provider(
              NewsRecyclerViewV2_Factory.create(
                  provideContextProvider,
                  (Provider) readingHistoryAdapterProvider,
                  provideLayoutManagerProvider,
                  provideItemAnimatorProvider,
                  provideItemDecorationProvider));
    }

    @Override
    public void inject(ReadingHistoryFragment fragment) {
      injectReadingHistoryFragment(fragment);
    }

    /**
     * Sets the presenter, adapter and recycler view on the fragment, in that order, taking one
     * get() from each provider, then returns the same fragment.
     */
    public final ReadingHistoryFragment injectReadingHistoryFragment(
        ReadingHistoryFragment instance) {
      ReadingHistoryFragment_MembersInjector.injectReadingHistoryPresenter(instance, readingHistoryPresenterProvider.get());

      ReadingHistoryFragment_MembersInjector.injectReadingHistoryAdapter(instance, readingHistoryAdapterProvider.get());

      ReadingHistoryFragment_MembersInjector.injectRecyclerView(instance, newsRecyclerViewV2Provider.get());

      return instance;
    }
  }

  /**
   * Builds the push history graph. Every binding here goes through DoubleCheck, so each object is
   * created once per component instance and later get() calls return that instance.
   */
  public final class PushHistoryComponentImpl implements PushHistoryComponent {
    public PushHistoryModule pushHistoryModule;

    public SchedulerModule schedulerModule;

    public PushHistoryTransformerModule pushHistoryTransformerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<PushHistoryReadCacheUseCase> pushHistoryReadCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideRefreshUseCaseTransformerProvider;

    public Provider<PushHistoryRefreshUseCase> pushHistoryRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<PushHistoryLoadMoreUseCase> pushHistoryLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<PushHistoryUpdateUseCase> pushHistoryUpdateUseCaseProvider;

    public Provider<PushHistoryRefreshPresenter> pushHistoryRefreshPresenterProvider;

    public Provider<PushHistoryPresenter> pushHistoryPresenterProvider;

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
     * Only the push history module comes from outside. The scheduler and transformer modules are
     * created fresh in initialize, so two components of this kind never share schedulers or use
     * cases.
     */
    private PushHistoryComponentImpl(PushHistoryModule pushHistoryModuleParam) {
      initialize(pushHistoryModuleParam);
    }

    /**
     * Each factory keeps the Provider references it is given when created. The order below
     * therefore matters: a provider must be assigned before any factory that takes it is created.
     * Moving a line above its dependency would leave a null provider in that factory. That failure
     * only shows on the first get(), not here.
     */
    public final void initialize(final PushHistoryModule pushHistoryModuleParam) {
      // Without this module, the io and ui scheduler bindings below could not be built. All six
      // use cases share the same two memoized schedulers.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // The reference count use cases and the four push history use cases all read from the shared
      // repository provider.
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) pushHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) pushHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // Refresh and load more both want a Set of RefreshResponse transformers. Only the separate
      // module methods keep the two sets apart, so the compiler cannot catch one passed in place
      // of the other.
      this.pushHistoryTransformerModule = new PushHistoryTransformerModule();
      this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(PushHistoryTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(pushHistoryTransformerModule));
      this.pushHistoryReadCacheUseCaseProvider = DoubleCheck.provider(PushHistoryReadCacheUseCase_Factory.create(pushHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(PushHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(pushHistoryTransformerModule));
      this.pushHistoryRefreshUseCaseProvider = DoubleCheck.provider(PushHistoryRefreshUseCase_Factory.create(pushHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(PushHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(pushHistoryTransformerModule));
      this.pushHistoryLoadMoreUseCaseProvider = DoubleCheck.provider(PushHistoryLoadMoreUseCase_Factory.create(pushHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(PushHistoryTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(pushHistoryTransformerModule));
      this.pushHistoryUpdateUseCaseProvider = DoubleCheck.provider(PushHistoryUpdateUseCase_Factory.create(pushHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
      // The refresh presenter needs all four use cases, so it has to come after them.
      this.pushHistoryRefreshPresenterProvider = DoubleCheck.provider(PushHistoryRefreshPresenter_Factory.create(pushHistoryReadCacheUseCaseProvider, pushHistoryRefreshUseCaseProvider, pushHistoryLoadMoreUseCaseProvider, pushHistoryUpdateUseCaseProvider));
      // Memoized, so the fragment, the ad feedback listener and the adapter all get this same
      // presenter instance.
      this.pushHistoryPresenterProvider = DoubleCheck.provider(PushHistoryPresenter_Factory.create(increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, pushHistoryRefreshPresenterProvider));
      // A null module throws here, partway through initialize. Only the providers above have been
      // assigned at that point, and the private constructor never returns a usable component.
      this.pushHistoryModule = Preconditions.checkNotNull(pushHistoryModuleParam);
      // Context and refresh data come from the module passed in, so they can only be wired after
      // the null check above.
      this.provideContextProvider = DoubleCheck.provider(PushHistoryModule_ProvideContextFactory.create(pushHistoryModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(PushHistoryModule_ProvideRefreshDataFactory.create(pushHistoryModule));
      // The raw cast drops the generic type so the presenter provider fits this factory's
      // parameter. The cast has no runtime check, so a type mismatch would only surface when the
      // listener uses the presenter.
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) pushHistoryPresenterProvider));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      // The same raw cast as for the ad feedback listener. The adapter receives the shared
      // presenter, not a new one.
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) pushHistoryPresenterProvider));
      this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // The list view takes the adapter provider, so getting the list view also creates the
      // memoized adapter.
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
    }

    /**
     * Delegates so the injection steps live in one method that also returns the fragment.
     */
    @Override
    public void inject(PushHistoryFragment pushHistoryFragment) {
      injectPushHistoryFragment(pushHistoryFragment);
    }

    /**
     * The presenter, list view and adapter are set in that order. Getting the list view has
     * already created the adapter, so the adapter set next is the same instance the list view
     * holds.
     */
    public final PushHistoryFragment injectPushHistoryFragment(PushHistoryFragment instance) {
      PushHistoryFragment_MembersInjector.injectPresenter(instance, pushHistoryPresenterProvider.get());
      PushHistoryFragment_MembersInjector.injectListView(instance, newsRecyclerViewV2Provider.get());
      PushHistoryFragment_MembersInjector.injectAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Wires the video channel graph. Refresh, load more and get list each take their own Set of
   * ChannelResponse transformers.
   */
  public final class VideoChannelComponentImpl implements VideoChannelComponent {
    public ChannelModule channelModule;

    public NormalChannelTransformerModule normalChannelTransformerModule;

    public SchedulerModule schedulerModule;

    public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    /**
     * Refresh, load more and get list share this Set type. Only the separate providers tell them
     * apart, so swapping two of them still compiles.
     */
    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

    public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

    /**
     * The update and read cache transformers work on Card responses, unlike the ChannelResponse
     * ones above.
     */
    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

    public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

    public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<VideoChannelPresenter> videoChannelPresenterProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    /**
     * Private, so only DaggerUserComponent creates it. The channel module is the only outside
     * input, and all wiring happens in initialize.
     */
    private VideoChannelComponentImpl(ChannelModule channelModuleParam) {
      initialize(channelModuleParam);
    }

        /**
         * Delegates to injectVideoChannelFragment. Calling it again with another fragment hands
         * that fragment the same presenter, list view and adapter instances.
         */
        @Override
        public void inject(VideoChannelFragment videoChannelFragment) {
            injectVideoChannelFragment(videoChannelFragment);
        }

        /**
         * Sets the three members declared on BaseChannelFragment and returns the same fragment so
         * the call can be chained. The first call triggers building of the whole presenter chain,
         * repository included.
         */
        public final VideoChannelFragment injectVideoChannelFragment(VideoChannelFragment instance) {
            // Getting the presenter first builds it before the adapter, which also depends on it.
            // The cached instance is then reused, so both see one presenter.
            BaseChannelFragment_MembersInjector.injectPresenter(instance, videoChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
            return instance;
        }

        /**
         * The raw (Provider) casts below pass a provider whose declared type differs from the
         * factory parameter. The unchecked warning is suppressed, so a type mismatch would only
         * show up as a ClassCastException when the object is used. Every field is assigned after
         * its dependencies. The factories keep the provider reference they are given, so moving an
         * assignment above a field it reads would capture null.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final ChannelModule channelModuleParam) {
            // ChannelModule is the only required input. A null module throws NullPointerException
            // here, before any provider is created.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            // One ChannelData per component feeds the repository and all five transformer sets, so
            // they all work on the same channel.
            this.provideChannelDataProvider =
                    DoubleCheck.provider(
                            ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // The repository is cached, so the book-state, ref-count, notify and all five list use
            // cases operate on a single repository instance.
            this.provideNormalChannelRepositoryProvider =
                    DoubleCheck.provider(
                            CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                                    provideChannelDataProvider,
                                    normalChannelRepositoryFactoryProvider,
                                    normalChannelLocalDataSourceProvider,
                                    normalChannelRemoteDataSourceProvider,
                                    normalChannelOfflineDataSourceProvider,
                                    genericCardRepositoryHelperProvider));
            // The scheduler and transformer modules are created here rather than passed in. Each
            // initialize() call gets its own module objects, and the cached schedulers are per
            // component instance.
            this.schedulerModule = new SchedulerModule();
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            // Book-state changes take only the UI scheduler. The ref-count and list use cases
            // below take both IO and UI schedulers.
            this.channelBookStateChangeUseCaseProvider =
                    DoubleCheck.provider(
                            ChannelBookStateChangeUseCase_Factory.create(
                                    (Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.increaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            IncreaseRefCountUseCase_Factory.create(
                                    (Provider) provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            this.decreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            DecreaseRefCountUseCase_Factory.create(
                                    (Provider) provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // Built from ChannelModule rather than a standalone factory, and given only the UI
            // scheduler; it does not use the repository.
            this.provideReportViewedIdsInNewsListUseCaseProvider =
                    DoubleCheck.provider(
                            ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                                    channelModule, provideUiSchedulerProvider));
            this.notifyRepositorySomeDataChangeUseCaseProvider =
                    DoubleCheck.provider(
                            NotifyRepositorySomeDataChangeUseCase_Factory.create(
                                    (Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
            // Each of the five use cases below gets its own transformer set from this module,
            // keyed by the response type it handles. Read-cache and update use their own response
            // types; refresh, load-more and get-list all use ChannelResponse.
            this.normalChannelTransformerModule = new NormalChannelTransformerModule();
            // Transformer sets depend on ChannelData, so they must be assigned after
            // provideChannelDataProvider.
            this.provideReadCacheUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, provideChannelDataProvider));
            this.normalReadCacheUseCaseProvider =
                    DoubleCheck.provider(
                            NormalReadCacheUseCase_Factory.create(
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider,
                                    provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, provideChannelDataProvider));
            this.normalChannelRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelRefreshUseCase_Factory.create(
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider,
                                    provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, provideChannelDataProvider));
            this.normalChannelLoadMoreUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelLoadMoreUseCase_Factory.create(
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider,
                                    provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, provideChannelDataProvider));
            this.normalChannelUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelUpdateUseCase_Factory.create(
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider,
                                    provideUpdateUseCaseTransformerProvider));
            this.provideGetListUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, provideChannelDataProvider));
            this.normalChannelGetListUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelGetListUseCase_Factory.create(
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider,
                                    provideGetListUseCaseTransformerProvider));
            // The refresh presenter needs all five list use cases. Those five fields must be
            // assigned above this line.
            this.normalRefreshPresenterProvider =
                    DoubleCheck.provider(
                            NormalRefreshPresenter_Factory.create(
                                    normalReadCacheUseCaseProvider,
                                    normalChannelRefreshUseCaseProvider,
                                    normalChannelLoadMoreUseCaseProvider,
                                    normalChannelUpdateUseCaseProvider,
                                    normalChannelGetListUseCaseProvider));
            // The video presenter combines channel data, the book-state, ref-count, viewed-id and
            // notify use cases, and the refresh presenter. Later providers that take it receive
            // this same cached instance.
            this.videoChannelPresenterProvider =
                    DoubleCheck.provider(
                            VideoChannelPresenter_Factory.create(
                                    provideChannelDataProvider,
                                    channelBookStateChangeUseCaseProvider,
                                    increaseRefCountUseCaseProvider,
                                    decreaseRefCountUseCaseProvider,
                                    provideReportViewedIdsInNewsListUseCaseProvider,
                                    notifyRepositorySomeDataChangeUseCaseProvider,
                                    normalRefreshPresenterProvider));
            // Context and RefreshData come from ChannelModule. They are only needed by the list
            // and ad objects, so they are created after the presenter chain.
            this.provideContextProvider =
                    DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            this.provideRefreshDataProvider =
                    DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // The ad feedback listener receives the video presenter through a raw cast; the same
            // instance goes to the adapter below.
            this.adFeedBackListenerImplProvider =
                    DoubleCheck.provider(
                            AdFeedBackListenerImpl_Factory.create(
                                    provideContextProvider, (Provider) videoChannelPresenterProvider));
            this.actionHelperRelatedDataProvider =
                    DoubleCheck.provider(
                            ActionHelperRelatedData_Factory.create(
                                    provideRefreshDataProvider,
                                    provideContextProvider,
                                    adFeedBackListenerImplProvider));
            // Built with no dependencies, but still cached, so one report object serves this
            // component's adapter.
            this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
            // The adapter depends on the action helper, which depends on the ad feedback listener,
            // so those two must be assigned first.
            this.newRecyclerViewAdapterProvider =
                    DoubleCheck.provider(
                            NewRecyclerViewAdapter_Factory.create(
                                    actionHelperRelatedDataProvider,
                                    advertisementReportProvider,
                                    (Provider) videoChannelPresenterProvider));
            // Layout manager and item decoration need the context; the item animator takes no
            // inputs. All three are cached, so repeated gets do not create new list helpers.
            this.provideLayoutManagerProvider =
                    DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
            this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
            this.provideItemDecorationProvider =
                    DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
            // The list view is given the adapter through a raw cast and is built last, because it
            // reads the context, adapter, layout manager, animator and decoration providers
            // assigned above.
            this.newsRecyclerViewV2Provider =
                    DoubleCheck.provider(
                            NewsRecyclerViewV2_Factory.create(
                                    provideContextProvider,
                                    (Provider) newRecyclerViewAdapterProvider,
                                    provideLayoutManagerProvider,
                                    provideItemAnimatorProvider,
                                    provideItemDecorationProvider));
        }
  }

    /**
     * Holds the provider set for the stock channel graph. Unlike the video graph it keeps a
     * CommonLinearRecyclerViewDeclarations and an OptionalStockAdapter provider, and has no ad
     * feedback, ad report or refresh-transformer providers.
     */
    public final class StockChannelComponentImpl implements StockChannelComponent {
        public ChannelModule channelModule;

        public CommonLinearRecyclerViewDeclarations commonLinearRecyclerViewDeclarations;

        public Provider<ChannelData> provideChannelDataProvider;

        public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

        public Provider<OptionalStockAdapter> optionalStockAdapterProvider;

        public Provider<Context> provideContextProvider;

        public Provider<RefreshData> provideRefreshDataProvider;

        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public SchedulerModule schedulerModule;

  public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

  public StockChannelTransformerModule stockChannelTransformerModule;

  public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

  public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

  public Provider<StockChannelPresenter> stockChannelPresenterProvider;

  /**
   * Wiring runs once, here. Each instance gets its own memoized presenter, repository, adapter and
   * list view.
   */
  private StockChannelComponentImpl(ChannelModule channelModuleParam) {
    initialize(channelModuleParam);
  }

  /**
   * The raw Provider casts below pass typed providers to factories without generic checks, which
   * is why both warnings are suppressed.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final void initialize(final ChannelModule channelModuleParam) {
    // A null module fails here with NullPointerException, before any provider is built.
    this.channelModule = Preconditions.checkNotNull(channelModuleParam);
    // Every provider is wrapped in DoubleCheck, so it creates its value on the first get() and
    // returns that same value for the life of this component. The order of the assignments matters
    // because each factory keeps the provider reference it is given at create time. If a field is
    // used before it is assigned, null is captured for good. For example, channel data must exist
    // before the repository, refresh and load-more providers that take it.
    this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
    // One repository per component, built from this component's channel data and the outer
    // component's shared data sources. The bookmark, ref-count, data-change and all five list use
    // cases below receive this same memoized repository.
    this.provideNormalChannelRepositoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(provideChannelDataProvider, DaggerUserComponent.this.normalChannelRepositoryFactoryProvider, DaggerUserComponent.this.normalChannelLocalDataSourceProvider, DaggerUserComponent.this.normalChannelRemoteDataSourceProvider, DaggerUserComponent.this.normalChannelOfflineDataSourceProvider, DaggerUserComponent.this.genericCardRepositoryHelperProvider));
    // A fresh SchedulerModule is created per component rather than passed in. The UI and IO
    // scheduler providers are then memoized per component.
    this.schedulerModule = new SchedulerModule();
    this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
    this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
    this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
    this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));
    this.notifyRepositorySomeDataChangeUseCaseProvider = DoubleCheck.provider(NotifyRepositorySomeDataChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
    // The transformer module is also created here, not supplied by the caller. Only the refresh
    // and load-more transformer sets depend on channel data. The read-cache, update and get-list
    // sets take no inputs besides the module.
    this.stockChannelTransformerModule = new StockChannelTransformerModule();
    this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(StockChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(stockChannelTransformerModule));
    this.normalReadCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
    this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(StockChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(stockChannelTransformerModule, provideChannelDataProvider));
    this.normalChannelRefreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
    this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(StockChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(stockChannelTransformerModule, provideChannelDataProvider));
    this.normalChannelLoadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
    this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(StockChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(stockChannelTransformerModule));
    this.normalChannelUpdateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
    this.provideGetListUseCaseTransformerProvider = DoubleCheck.provider(StockChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(stockChannelTransformerModule));
    this.normalChannelGetListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideGetListUseCaseTransformerProvider));
    // The refresh presenter combines the five list use cases. All of them share one repository and
    // one pair of schedulers, so their results apply to the same stored list.
    this.normalRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(normalReadCacheUseCaseProvider, normalChannelRefreshUseCaseProvider, normalChannelLoadMoreUseCaseProvider, normalChannelUpdateUseCaseProvider, normalChannelGetListUseCaseProvider));
    // The stock presenter receives the channel-level use cases plus the refresh presenter. Every
    // get() within this component returns the same presenter.
    this.stockChannelPresenterProvider = DoubleCheck.provider(StockChannelPresenter_Factory.create(provideChannelDataProvider, channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, normalRefreshPresenterProvider));
    // Context and refresh data are read only by the adapter and list-view providers that follow.
    // They come after the presenter chain because nothing above depends on them.
    this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
    this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
    // The adapter is memoized. The instance handed to the list view and the one injected into the
    // fragment are therefore the same object.
    this.optionalStockAdapterProvider = DoubleCheck.provider(OptionalStockAdapter_Factory.create(provideContextProvider, provideRefreshDataProvider));
    // The layout manager and item animator take this declarations instance. The item decoration
    // factory takes only the context.
    this.commonLinearRecyclerViewDeclarations = new CommonLinearRecyclerViewDeclarations();
    this.provideLayoutManagerProvider = DoubleCheck.provider(CommonLinearRecyclerViewDeclarations_ProvideLayoutManagerFactory.create(commonLinearRecyclerViewDeclarations, provideContextProvider));
    this.provideItemAnimatorProvider = DoubleCheck.provider(CommonLinearRecyclerViewDeclarations_ProvideItemAnimatorFactory.create(commonLinearRecyclerViewDeclarations));
    this.provideItemDecorationProvider = DoubleCheck.provider(CommonLinearRecyclerViewDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
    // The adapter provider is passed raw because the list view factory expects a different
    // provider type than the OptionalStockAdapter provider. The list view and the fragment still
    // end up sharing one adapter instance.
    this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) optionalStockAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
  }

  @Override
  public void inject(StockChannelFragment stockChannelFragment) {
    injectStockChannelFragment(stockChannelFragment);
  }

  /**
   * Sets the presenter, the list view and the adapter on the fragment, in that order, and returns
   * the same fragment. Because every provider is memoized, injecting a second fragment with this
   * component gives it the very same presenter, list view and adapter objects.
   */
  public final StockChannelFragment injectStockChannelFragment(StockChannelFragment instance) {
    BaseChannelFragment_MembersInjector.injectPresenter(instance, stockChannelPresenterProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
    // This is the same adapter object already held by the list view injected on the line above.
    BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, optionalStockAdapterProvider.get());
    return instance;
  }
    }

/**
 * Per-channel graph for the theme channel, also an inner class bound to one DaggerUserComponent.
 * It holds the same repository, scheduler and use-case providers as the stock component but has no
 * transformer-module field. Its list uses a NewRecyclerViewAdapter with action-helper and
 * advertisement providers instead of the stock adapter.
 */
public final class ThemeChannelComponentImpl implements ThemeChannelComponent {
  public ChannelModule channelModule;

  public Provider<Context> provideContextProvider;

  public Provider<ChannelData> provideChannelDataProvider;

  public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public SchedulerModule schedulerModule;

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

  public Provider<ThemeChannelPresenter> themeChannelPresenterProvider;

  public Provider<RefreshData> provideRefreshDataProvider;

  /**
   * Action-helper data is a separate provider feeding the theme adapter. The stock component has
   * no counterpart.
   */
  public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

  public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

  public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

  public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

  public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

  /**
   * Advertisement feedback and report providers exist only on the theme component. Each is
   * memoized per component like the rest.
   */
  public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

  public Provider<AdvertisementReport> advertisementReportProvider;

    public ThemeChannelTransformerModule themeChannelTransformerModule;

    /**
     * Private, so only the enclosing component can create it. All wiring happens here, and no
     * provider field is usable until initialize returns.
     */
    private ThemeChannelComponentImpl(ChannelModule module) {

      initialize(module);

    }

    /**
     * The raw (Provider) casts below drop the generic type so a provider can be passed to a
     * factory whose declared parameter type differs; the annotation silences the resulting
     * unchecked warnings.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ChannelModule module) {

      // A null module fails fast with NullPointerException here, instead of failing later inside a
      // factory's get().
      this.channelModule = Preconditions.checkNotNull(module);
      this.provideChannelDataProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideChannelDataFactory.create(channelModule));
      // The order of assignments matters: each factory captures the Provider references it is
      // given at create time. Moving a line above the one that assigns a provider it uses would
      // hand the factory a null provider. For example, if this line ran before
      // provideChannelDataProvider is assigned, the failure would only show up when get() is
      // called. This line also reads the outer component's data-source providers, which must
      // already be set.
      this.provideNormalChannelRepositoryProvider =
          DoubleCheck.provider(
              CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                  provideChannelDataProvider,
                  normalChannelRepositoryFactoryProvider,
                  normalChannelLocalDataSourceProvider,
                  normalChannelRemoteDataSourceProvider,
                  normalChannelOfflineDataSourceProvider,
                  genericCardRepositoryHelperProvider));

      // Each nested component builds its own SchedulerModule. The UI and IO scheduler providers
      // below are therefore scoped per component, not shared with other components.
      this.schedulerModule = new SchedulerModule();
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // The same repository instance backs this and every other use case in this component,
      // because provideNormalChannelRepositoryProvider is memoized.
      this.channelBookStateChangeUseCaseProvider =
          DoubleCheck.provider(
              ChannelBookStateChangeUseCase_Factory.create(
                  (Provider) provideNormalChannelRepositoryProvider,
                  provideUiSchedulerProvider));
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.increaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              IncreaseRefCountUseCase_Factory.create(
                  (Provider) provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              DecreaseRefCountUseCase_Factory.create(
                  (Provider) provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.provideReportViewedIdsInNewsListUseCaseProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                  channelModule, provideUiSchedulerProvider));
      this.notifyRepositorySomeDataChangeUseCaseProvider =
          DoubleCheck.provider(
              NotifyRepositorySomeDataChangeUseCase_Factory.create(
                  (Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      // Like the scheduler module, this module is created locally rather than passed in, so its
      // four transformer sets (read-cache, refresh, load-more, update, get-list) are built per
      // component. Each set is derived from the shared ChannelData.
      this.themeChannelTransformerModule = new ThemeChannelTransformerModule();
      this.provideReadCacheUseCaseTransformerProvider =
          DoubleCheck.provider(
              ThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                  themeChannelTransformerModule,
                  provideChannelDataProvider));
      this.normalReadCacheUseCaseProvider =
          DoubleCheck.provider(
              NormalReadCacheUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              ThemeChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  themeChannelTransformerModule,
                  provideChannelDataProvider));
      this.normalChannelRefreshUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelRefreshUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider =
          DoubleCheck.provider(
              ThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  themeChannelTransformerModule,
                  provideChannelDataProvider));
      this.normalChannelLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelLoadMoreUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider =
          DoubleCheck.provider(
              ThemeChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  themeChannelTransformerModule,
                  provideChannelDataProvider));
      this.normalChannelUpdateUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelUpdateUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideUpdateUseCaseTransformerProvider));
      this.provideGetListUseCaseTransformerProvider =
          DoubleCheck.provider(
              ThemeChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                  themeChannelTransformerModule,
                  provideChannelDataProvider));
      this.normalChannelGetListUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelGetListUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideGetListUseCaseTransformerProvider));
      // Combines the five list use cases. Each use case here was wired with the same repository
      // and schedulers plus its own transformer set, so all five operate on one channel's data.
      this.normalRefreshPresenterProvider =
          DoubleCheck.provider(
              NormalRefreshPresenter_Factory.create(
                  normalReadCacheUseCaseProvider,
                  normalChannelRefreshUseCaseProvider,
                  normalChannelLoadMoreUseCaseProvider,
                  normalChannelUpdateUseCaseProvider,
                  normalChannelGetListUseCaseProvider));
      // One presenter per component. The same instance is handed to the fragment, the ad feedback
      // listener and the adapter, so state set on it through one of these is seen by the others.
      this.themeChannelPresenterProvider =
          DoubleCheck.provider(
              ThemeChannelPresenter_Factory.create(
                  provideChannelDataProvider,
                  channelBookStateChangeUseCaseProvider,
                  increaseRefCountUseCaseProvider,
                  decreaseRefCountUseCaseProvider,
                  provideReportViewedIdsInNewsListUseCaseProvider,
                  notifyRepositorySomeDataChangeUseCaseProvider,
                  normalRefreshPresenterProvider));
      this.provideContextProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideContextFactory.create(
                  channelModule));
      this.provideRefreshDataProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideRefreshDataFactory.create(
                  channelModule));
      // Depends on the presenter, which is created on first get(). Requesting this listener before
      // the fragment is injected still yields the presenter instance the fragment later receives.
      this.adFeedBackListenerImplProvider =
          DoubleCheck.provider(
              AdFeedBackListenerImpl_Factory.create(
                  provideContextProvider, (Provider) themeChannelPresenterProvider));
      this.actionHelperRelatedDataProvider =
          DoubleCheck.provider(
              ActionHelperRelatedData_Factory.create(
                  provideRefreshDataProvider,
                  provideContextProvider,
                  adFeedBackListenerImplProvider));
      this.advertisementReportProvider =
          DoubleCheck.provider(AdvertisementReport_Factory.create());
      // Memoized, so the adapter injected into the fragment and the adapter given to
      // NewsRecyclerViewV2 below are the same object. Scoping it differently would give the view
      // and the fragment separate adapters.
      this.newRecyclerViewAdapterProvider =
          DoubleCheck.provider(
              NewRecyclerViewAdapter_Factory.create(
                  actionHelperRelatedDataProvider,
                  advertisementReportProvider,
                  (Provider) themeChannelPresenterProvider));
      this.provideLayoutManagerProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider =
          DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // Layout manager and item decoration are built from the channel module's Context. The item
      // animator needs no inputs.
      this.newsRecyclerViewV2Provider =
          DoubleCheck.provider(
              NewsRecyclerViewV2_Factory.create(
                  provideContextProvider,
                  (Provider) newRecyclerViewAdapterProvider,
                  provideLayoutManagerProvider,
                  provideItemAnimatorProvider,
                  provideItemDecorationProvider));
    }

    @Override
    public void inject(ThemeChannelFragment fragment) {
      injectThemeChannelFragment(fragment);
    }

    /**
     * The first call triggers creation of the presenter, list view and adapter. Injecting a second
     * fragment with the same component instance gives it those same objects rather than fresh
     * ones.
     */
    public final ThemeChannelFragment injectThemeChannelFragment(
        ThemeChannelFragment instance) {
      // Presenter is resolved first. The adapter and list view resolved next both depend on it,
      // and since it is memoized they receive this exact instance.
      BaseChannelFragment_MembersInjector.injectPresenter(
          instance, themeChannelPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(
          instance, newsRecyclerViewV2Provider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(
          instance, newRecyclerViewAdapterProvider.get());

      return instance;
    }
}

  /**
   * Field set for a single normal channel. Its fields include a get-list transformer set but no
   * repository provider or read-cache, refresh, load-more or update transformer sets; its
   * transformer module type is NormalChannelTransformerModule.
   */
  public final class SingleNormalChannelComponentImpl implements
      SingleNormalChannelComponent {
    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<NotifyRepositorySomeDataChangeUseCase>
        notifyRepositorySomeDataChangeUseCaseProvider;

    public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

    public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

    public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

    public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        provideGetListUseCaseTransformerProvider;

    public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    public ChannelModule channelModule;

    public NormalChannelTransformerModule normalChannelTransformerModule;

		public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

		public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
				provideReadCacheUseCaseTransformerProvider;

		public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
				provideRefreshUseCaseTransformerProvider;

		public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
				provideLoadMoreUseCaseTransformerProvider;

		public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
				provideUpdateUseCaseTransformerProvider;

		public Provider<SingleNormalChannelPresenter> singleNormalChannelPresenterProvider;

		public Provider<RefreshData> provideRefreshDataProvider;

		public SchedulerModule schedulerModule;

		public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

		/**
		 * The constructor is the only shown caller of initialize. That call has to finish before
		 * inject runs, or the provider fields are still null.
		 */
		private SingleNormalChannelComponentImpl(ChannelModule module) {
			initialize(module);
		}

		/**
		 * The order of the steps matters. Each factory captures the Provider reference it is given
		 * at creation time, so a provider must be assigned before any later factory takes it.
		 * Moving a step above its inputs would pass null into that factory. Calling this again
		 * replaces every provider, so later get calls would return new objects rather than the
		 * ones already handed out.
		 */
		public final void initialize(final ChannelModule channelModuleParam) {
			// Throws NullPointerException on a null module before any provider is built.
			this.channelModule = Preconditions.checkNotNull(channelModuleParam);
			// ChannelData comes first: the repository and all five transformer sets below depend
			// on it.
			this.provideChannelDataProvider =
					DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));

			// The repository is built per channel component from the outer, shared data sources.
			// Every use case below receives this one instance.
			this.provideNormalChannelRepositoryProvider =
					DoubleCheck.provider(
							CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
									provideChannelDataProvider,
									DaggerUserComponent.this.normalChannelRepositoryFactoryProvider,
									DaggerUserComponent.this.normalChannelLocalDataSourceProvider,
									DaggerUserComponent.this.normalChannelRemoteDataSourceProvider,
									DaggerUserComponent.this.normalChannelOfflineDataSourceProvider,
									DaggerUserComponent.this.genericCardRepositoryHelperProvider));

			// Each channel component gets its own SchedulerModule. The UI and IO scheduler
			// providers are memoized per component, not across components.
			this.schedulerModule = new SchedulerModule();
			this.provideUiSchedulerProvider =
					DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));

			// The raw Provider cast hands the repository provider to a factory that declares a
			// different type argument. The type is only checked when the value is used.
			this.channelBookStateChangeUseCaseProvider =
					DoubleCheck.provider(
							ChannelBookStateChangeUseCase_Factory.create(
									(Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));

			this.provideIoSchedulerProvider =
					DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));

			this.increaseRefCountUseCaseProvider =
					DoubleCheck.provider(
							IncreaseRefCountUseCase_Factory.create(
									(Provider) provideNormalChannelRepositoryProvider,
									provideIoSchedulerProvider,
									provideUiSchedulerProvider));

			this.decreaseRefCountUseCaseProvider =
					DoubleCheck.provider(
							DecreaseRefCountUseCase_Factory.create(
									(Provider) provideNormalChannelRepositoryProvider,
									provideIoSchedulerProvider,
									provideUiSchedulerProvider));

			// This use case comes from ChannelModule, not from a factory of its own. It takes only
			// the UI scheduler and does not receive the repository.
			this.provideReportViewedIdsInNewsListUseCaseProvider =
					DoubleCheck.provider(
							ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
									channelModule, provideUiSchedulerProvider));

			this.notifyRepositorySomeDataChangeUseCaseProvider =
					DoubleCheck.provider(
							NotifyRepositorySomeDataChangeUseCase_Factory.create(
									(Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));

			// Each use case gets its own transformer set, built from the channel data. The
			// read-cache, update, and the three ChannelResponse sets are separate providers even
			// where their types match.
			this.normalChannelTransformerModule = new NormalChannelTransformerModule();
			this.provideReadCacheUseCaseTransformerProvider =
					DoubleCheck.provider(
							NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
									normalChannelTransformerModule, provideChannelDataProvider));

			// The five list use cases take the same arguments in the same order: repository, IO
			// scheduler, UI scheduler, then their transformer set.
			this.normalReadCacheUseCaseProvider =
					DoubleCheck.provider(
							NormalReadCacheUseCase_Factory.create(
									provideNormalChannelRepositoryProvider,
									provideIoSchedulerProvider,
									provideUiSchedulerProvider,
									provideReadCacheUseCaseTransformerProvider));

			this.provideRefreshUseCaseTransformerProvider =
					DoubleCheck.provider(
							NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
									normalChannelTransformerModule, provideChannelDataProvider));

			this.normalChannelRefreshUseCaseProvider =
					DoubleCheck.provider(
							NormalChannelRefreshUseCase_Factory.create(
									provideNormalChannelRepositoryProvider,
									provideIoSchedulerProvider,
									provideUiSchedulerProvider,
									provideRefreshUseCaseTransformerProvider));

			this.provideLoadMoreUseCaseTransformerProvider =
					DoubleCheck.provider(
							NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
									normalChannelTransformerModule, provideChannelDataProvider));

			this.normalChannelLoadMoreUseCaseProvider =
					DoubleCheck.provider(
							NormalChannelLoadMoreUseCase_Factory.create(
									provideNormalChannelRepositoryProvider,
									provideIoSchedulerProvider,
									provideUiSchedulerProvider,
									provideLoadMoreUseCaseTransformerProvider));

			this.provideUpdateUseCaseTransformerProvider =
					DoubleCheck.provider(
							NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
									normalChannelTransformerModule, provideChannelDataProvider));

			this.normalChannelUpdateUseCaseProvider =
					DoubleCheck.provider(
							NormalChannelUpdateUseCase_Factory.create(
									provideNormalChannelRepositoryProvider,
									provideIoSchedulerProvider,
									provideUiSchedulerProvider,
									provideUpdateUseCaseTransformerProvider));

			this.provideGetListUseCaseTransformerProvider =
					DoubleCheck.provider(
							NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
									normalChannelTransformerModule, provideChannelDataProvider));

			this.normalChannelGetListUseCaseProvider =
					DoubleCheck.provider(
							NormalChannelGetListUseCase_Factory.create(
									provideNormalChannelRepositoryProvider,
									provideIoSchedulerProvider,
									provideUiSchedulerProvider,
									provideGetListUseCaseTransformerProvider));

			// Bundles the five list use cases. It must come after all of them and before the
			// channel presenter that consumes it.
			this.normalRefreshPresenterProvider =
					DoubleCheck.provider(
							NormalRefreshPresenter_Factory.create(
									normalReadCacheUseCaseProvider,
									normalChannelRefreshUseCaseProvider,
									normalChannelLoadMoreUseCaseProvider,
									normalChannelUpdateUseCaseProvider,
									normalChannelGetListUseCaseProvider));

			// One presenter instance per component. The same object reaches the fragment, the ad
			// feedback listener and the adapter, through the raw casts below.
			this.singleNormalChannelPresenterProvider =
					DoubleCheck.provider(
							SingleNormalChannelPresenter_Factory.create(
									provideChannelDataProvider,
									channelBookStateChangeUseCaseProvider,
									increaseRefCountUseCaseProvider,
									decreaseRefCountUseCaseProvider,
									provideReportViewedIdsInNewsListUseCaseProvider,
									notifyRepositorySomeDataChangeUseCaseProvider,
									normalRefreshPresenterProvider));

			// Context and RefreshData come from the same ChannelModule instance that was checked
			// at the top of this method.
			this.provideContextProvider =
					DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));

			this.provideRefreshDataProvider =
					DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));

			// The listener depends on the presenter, so the presenter provider must already be
			// assigned here.
			this.adFeedBackListenerImplProvider =
					DoubleCheck.provider(
							AdFeedBackListenerImpl_Factory.create(
									provideContextProvider, (Provider) singleNormalChannelPresenterProvider));

			this.actionHelperRelatedDataProvider =
					DoubleCheck.provider(
							ActionHelperRelatedData_Factory.create(
									provideRefreshDataProvider,
									provideContextProvider,
									adFeedBackListenerImplProvider));

			this.advertisementReportProvider =
					DoubleCheck.provider(AdvertisementReport_Factory.create());

			// The adapter memoized here is the same object that the list view receives below and
			// that inject assigns to the fragment.
			this.newRecyclerViewAdapterProvider =
					DoubleCheck.provider(
							NewRecyclerViewAdapter_Factory.create(
									actionHelperRelatedDataProvider,
									advertisementReportProvider,
									(Provider) singleNormalChannelPresenterProvider));

			// The layout manager and the item decoration both depend on the context provider. The
			// item animator takes no inputs.
			this.provideLayoutManagerProvider =
					DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));

			this.provideItemAnimatorProvider =
					DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());

			this.provideItemDecorationProvider =
					DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));

			// The list view is assigned last because it depends on the adapter and the three
			// RecyclerView helpers above.
			this.newsRecyclerViewV2Provider =
					DoubleCheck.provider(
							NewsRecyclerViewV2_Factory.create(
									provideContextProvider,
									(Provider) newRecyclerViewAdapterProvider,
									provideLayoutManagerProvider,
									provideItemAnimatorProvider,
									provideItemDecorationProvider));
		}

		@Override
		public void inject(SingleNormalChannelFragment singleNormalChannelFragment) {
			injectSingleNormalChannelFragment(singleNormalChannelFragment);
		}

		/**
		 * Sets the presenter, list view and adapter on the fragment, in that order. The first get
		 * builds the whole presenter chain, including the repository. Because every provider is
		 * memoized, the adapter set here is the same instance held by the injected list view.
		 * Injecting a second fragment from this component gives it these same objects.
		 */
		public final SingleNormalChannelFragment injectSingleNormalChannelFragment(
				SingleNormalChannelFragment instance) {
			BaseChannelFragment_MembersInjector.injectPresenter(
					instance, singleNormalChannelPresenterProvider.get());
			BaseChannelFragment_MembersInjector.injectNewsListView(
					instance, newsRecyclerViewV2Provider.get());
			BaseChannelFragment_MembersInjector.injectNewsAdapter(
					instance, newRecyclerViewAdapterProvider.get());
			return instance;
		}
  }

	/**
	 * Holds provider fields for the world-cup channel that mirror the single-normal component:
	 * shared channel data, use cases, adapter and list view.
	 */
	public final class WorldCupChannelComponentImpl implements WorldCupChannelComponent {
		public Provider<ChannelData> provideChannelDataProvider;

		public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

		public Provider<Scheduler> provideIoSchedulerProvider;

		public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

		public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

		public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

		public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

		public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

		public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

		public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

		public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
				provideGetListUseCaseTransformerProvider;

		public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

		public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

		public Provider<Context> provideContextProvider;

		public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

		public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

		public Provider<AdvertisementReport> advertisementReportProvider;

		public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

		public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

		public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

		public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

		public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

		public NormalChannelTransformerModule normalChannelTransformerModule;

		public ChannelModule channelModule;

        public Provider<Scheduler>                                                                                  provideUiSchedulerProvider;

        public SchedulerModule                                                                                      schedulerModule;

        /**
         * The refresh, load-more and get-list transformer sets share this exact type, so the
         * compiler cannot catch a swap between them. Each use case must receive the provider made
         * by its own factory method.
         */
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>                               provideRefreshUseCaseTransformerProvider;

        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>               provideReadCacheUseCaseTransformerProvider;

        public Provider<NormalChannelRepository>                                                                    provideNormalChannelRepositoryProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>                               provideLoadMoreUseCaseTransformerProvider;

        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>                     provideUpdateUseCaseTransformerProvider;

        public Provider<ReportViewedIdsInNewsListUseCase>                                                           provideReportViewedIdsInNewsListUseCaseProvider;

        public Provider<WorldCupChannelPresenter>                                                                   worldCupChannelPresenterProvider;

        public Provider<RefreshData>                                                                                provideRefreshDataProvider;

        /**
         * Private, so only code inside DaggerUserComponent constructs it. The module must be
         * non-null; see initialize.
         */
        private WorldCupChannelComponentImpl(ChannelModule channelModuleParam) {

          initialize(channelModuleParam);

        }

        /**
         * Builds every provider in dependency order. A factory keeps the Provider reference it
         * receives at create time, so a field must be assigned before any factory that takes it.
         * Passing a field that is still null here would store null and fail only on the first
         * get().
         */
        public final void initialize(final ChannelModule channelModuleParam) {
                   // Throws NullPointerException on a null module, before any ChannelModule
                   // factory can capture it.
                   this.channelModule = Preconditions.checkNotNull(channelModuleParam);
                   // Channel data comes first because the repository and all five transformer sets
                   // are built from it.
                   this.provideChannelDataProvider =
                       DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
                   // One repository instance per component. Nine consumers share it: book-state
                   // change, increase and decrease ref count, notify, and the five list use cases.
                   this.provideNormalChannelRepositoryProvider =
                       DoubleCheck.provider(
                           CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                               provideChannelDataProvider,
                               normalChannelRepositoryFactoryProvider,
                               normalChannelLocalDataSourceProvider,
                               normalChannelRemoteDataSourceProvider,
                               normalChannelOfflineDataSourceProvider,
                               genericCardRepositoryHelperProvider));
                   // A fresh module per component, created before the two scheduler providers that
                   // read it.
                   this.schedulerModule = new SchedulerModule();
                   this.provideUiSchedulerProvider =
                       DoubleCheck.provider(
                           SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
                   // The raw Provider cast only makes the repository provider fit the factory's
                   // parameter type, and nothing is converted at run time. The repository object
                   // must really be usable as the type the use case expects, or a
                   // ClassCastException appears at first use.
                   this.channelBookStateChangeUseCaseProvider =
                       DoubleCheck.provider(
                           ChannelBookStateChangeUseCase_Factory.create(
                               (Provider)provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
                   // Use cases that take both schedulers receive I/O first and UI second. Both
                   // have type Scheduler, so swapping the two arguments would still compile.
                   this.provideIoSchedulerProvider =
                       DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
                   this.increaseRefCountUseCaseProvider =
                       DoubleCheck.provider(
                           IncreaseRefCountUseCase_Factory.create(
                               (Provider)provideNormalChannelRepositoryProvider,
                               provideIoSchedulerProvider,
                               provideUiSchedulerProvider));
                   this.decreaseRefCountUseCaseProvider =
                       DoubleCheck.provider(
                           DecreaseRefCountUseCase_Factory.create(
                               (Provider)provideNormalChannelRepositoryProvider,
                               provideIoSchedulerProvider,
                               provideUiSchedulerProvider));
                   // Built through the channel module rather than its own factory, and needs only
                   // the UI scheduler.
                   this.provideReportViewedIdsInNewsListUseCaseProvider =
                       DoubleCheck.provider(
                           ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                               channelModule, provideUiSchedulerProvider));
                   this.notifyRepositorySomeDataChangeUseCaseProvider =
                       DoubleCheck.provider(
                           NotifyRepositorySomeDataChangeUseCase_Factory.create(
                               (Provider)provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
                   // Created before the five transformer providers below that read it.
                   this.normalChannelTransformerModule = new NormalChannelTransformerModule();
                   this.provideReadCacheUseCaseTransformerProvider =
                       DoubleCheck.provider(
                           NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                               normalChannelTransformerModule, provideChannelDataProvider));
                   // Each list use case gets the repository, both schedulers and its own
                   // transformer set. The same shape repeats for refresh, load more, update and
                   // get list.
                   this.normalReadCacheUseCaseProvider =
                       DoubleCheck.provider(
                           NormalReadCacheUseCase_Factory.create(
                               provideNormalChannelRepositoryProvider,
                               provideIoSchedulerProvider,
                               provideUiSchedulerProvider,
                               provideReadCacheUseCaseTransformerProvider));
                   // Each transformer provider is assigned immediately before the use case that
                   // consumes it, so the use case factory never captures null.
                   this.provideRefreshUseCaseTransformerProvider =
                       DoubleCheck.provider(
                           NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                               normalChannelTransformerModule, provideChannelDataProvider));
                   this.normalChannelRefreshUseCaseProvider =
                       DoubleCheck.provider(
                           NormalChannelRefreshUseCase_Factory.create(
                               provideNormalChannelRepositoryProvider,
                               provideIoSchedulerProvider,
                               provideUiSchedulerProvider,
                               provideRefreshUseCaseTransformerProvider));
                   this.provideLoadMoreUseCaseTransformerProvider =
                       DoubleCheck.provider(
                           NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                               normalChannelTransformerModule, provideChannelDataProvider));
                   this.normalChannelLoadMoreUseCaseProvider =
                       DoubleCheck.provider(
                           NormalChannelLoadMoreUseCase_Factory.create(
                               provideNormalChannelRepositoryProvider,
                               provideIoSchedulerProvider,
                               provideUiSchedulerProvider,
                               provideLoadMoreUseCaseTransformerProvider));
                   this.provideUpdateUseCaseTransformerProvider =
                       DoubleCheck.provider(
                           NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                               normalChannelTransformerModule, provideChannelDataProvider));
                   this.normalChannelUpdateUseCaseProvider =
                       DoubleCheck.provider(
                           NormalChannelUpdateUseCase_Factory.create(
                               provideNormalChannelRepositoryProvider,
                               provideIoSchedulerProvider,
                               provideUiSchedulerProvider,
                               provideUpdateUseCaseTransformerProvider));
                   this.provideGetListUseCaseTransformerProvider =
                       DoubleCheck.provider(
                           NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                               normalChannelTransformerModule, provideChannelDataProvider));
                   this.normalChannelGetListUseCaseProvider =
                       DoubleCheck.provider(
                           NormalChannelGetListUseCase_Factory.create(
                               provideNormalChannelRepositoryProvider,
                               provideIoSchedulerProvider,
                               provideUiSchedulerProvider,
                               provideGetListUseCaseTransformerProvider));
                   // Combines the five list use cases in the order read cache, refresh, load more,
                   // update, get list. All five share the repository built above.
                   this.normalRefreshPresenterProvider =
                       DoubleCheck.provider(
                           NormalRefreshPresenter_Factory.create(
                               normalReadCacheUseCaseProvider,
                               normalChannelRefreshUseCaseProvider,
                               normalChannelLoadMoreUseCaseProvider,
                               normalChannelUpdateUseCaseProvider,
                               normalChannelGetListUseCaseProvider));
                   // This is the presenter the fragment receives. Because it is memoized, the same
                   // instance also goes to AdFeedBackListenerImpl and NewRecyclerViewAdapter
                   // below, so all three work with one presenter.
                   this.worldCupChannelPresenterProvider =
                       DoubleCheck.provider(
                           WorldCupChannelPresenter_Factory.create(
                               provideChannelDataProvider,
                               channelBookStateChangeUseCaseProvider,
                               increaseRefCountUseCaseProvider,
                               decreaseRefCountUseCaseProvider,
                               provideReportViewedIdsInNewsListUseCaseProvider,
                               notifyRepositorySomeDataChangeUseCaseProvider,
                               normalRefreshPresenterProvider));
                   // Takes no dependencies but is still memoized, so the adapter sees one report
                   // object per component.
                   this.advertisementReportProvider =
                       DoubleCheck.provider(AdvertisementReport_Factory.create());
                   // Context and refresh data must exist before the ad feedback listener, which
                   // must exist before ActionHelperRelatedData, which in turn must exist before
                   // the adapter.
                   this.provideContextProvider =
                       DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
                   this.provideRefreshDataProvider =
                       DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
                   this.adFeedBackListenerImplProvider =
                       DoubleCheck.provider(
                           AdFeedBackListenerImpl_Factory.create(
                               provideContextProvider,
                               (Provider)worldCupChannelPresenterProvider));
                   this.actionHelperRelatedDataProvider =
                       DoubleCheck.provider(
                           ActionHelperRelatedData_Factory.create(
                               provideRefreshDataProvider,
                               provideContextProvider,
                               adFeedBackListenerImplProvider));
                   // The adapter also captures the presenter provider. It is assigned after the
                   // presenter so that captured reference is not null.
                   this.newRecyclerViewAdapterProvider =
                       DoubleCheck.provider(
                           NewRecyclerViewAdapter_Factory.create(
                               actionHelperRelatedDataProvider,
                               advertisementReportProvider,
                               (Provider)worldCupChannelPresenterProvider));
                   // The layout manager and item decoration both depend on the context; the item
                   // animator takes nothing.
                   this.provideLayoutManagerProvider =
                       DoubleCheck.provider(
                           NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
                   this.provideItemAnimatorProvider =
                       DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
                   this.provideItemDecorationProvider =
                       DoubleCheck.provider(
                           NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
                   // Takes the adapter provider, so the list view and the fragment's adapter field
                   // end up holding the same adapter instance.
                   this.newsRecyclerViewV2Provider =
                       DoubleCheck.provider(
                           NewsRecyclerViewV2_Factory.create(
                               provideContextProvider,
                               (Provider)newRecyclerViewAdapterProvider,
                               provideLayoutManagerProvider,
                               provideItemAnimatorProvider,
                               provideItemDecorationProvider));
        }

        @Override
        public void inject(WorldCupChannelFragment worldCupChannelFragment) {
          injectWorldCupChannelFragment(worldCupChannelFragment);
        }

        /**
         * Field injection for the base channel fragment. The presenter is built or fetched first.
         * Getting the list view builds the adapter on demand, so the third call returns that
         * existing adapter rather than a new one.
         */
        public final WorldCupChannelFragment injectWorldCupChannelFragment(WorldCupChannelFragment instance) {
          BaseChannelFragment_MembersInjector.injectPresenter(instance, worldCupChannelPresenterProvider.get());
          BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
          BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
          // The same object that was passed in, modified in place.
          return instance;
        }

	}

  /**
   * Provider fields for the Winter Olympic channel, of the same kinds as in the World Cup
   * component. The notes there on memoization and same-typed providers apply to the fields with
   * matching names.
   */
  public final class WinterOlympicChannelComponentImpl implements WinterOlympicChannelComponent {
    public ChannelModule                                                                      channelModule;

    public Provider<ChannelData>                                                               provideChannelDataProvider;

    public NormalChannelTransformerModule                                                     normalChannelTransformerModule;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>     provideReadCacheUseCaseTransformerProvider;

    /**
     * The refresh and load-more transformer sets have the same type here too, so only the field
     * name tells them apart.
     */
    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>                     provideRefreshUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>                     provideLoadMoreUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>           provideUpdateUseCaseTransformerProvider;

    public Provider<ChannelBookStateChangeUseCase>                                            channelBookStateChangeUseCaseProvider;

    public Provider<IncreaseRefCountUseCase>                                                  increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase>                                                  decreaseRefCountUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase>                                         provideReportViewedIdsInNewsListUseCaseProvider;

    /**
     * Both scheduler fields are of type Scheduler; only the name says which is UI and which is
     * I/O.
     */
    public Provider<Scheduler>                                                                provideUiSchedulerProvider;

    public Provider<Scheduler>                                                                provideIoSchedulerProvider;

    public SchedulerModule                                                                    schedulerModule;

    public Provider<AdvertisementReport>                                                      advertisementReportProvider;

    public Provider<Context>                                                                  provideContextProvider;

    public Provider<RefreshData>                                                              provideRefreshDataProvider;

    public Provider<AdFeedBackListenerImpl>                                                   adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData>                                                  actionHelperRelatedDataProvider;

    public Provider<NewRecyclerViewAdapter>                                                   newRecyclerViewAdapterProvider;

    public Provider<RecyclerView.LayoutManager>                                               provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator>                                                provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration>                                              provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2>                                                       newsRecyclerViewV2Provider;

    public Provider<WinterOlympicRepository> winterOlympicRepositoryProvider;

    public Provider<WinterOlympicReadCacheUseCase> winterOlympicReadCacheUseCaseProvider;

    public Provider<WinterOlympicRefreshUseCase> winterOlympicRefreshUseCaseProvider;

    public Provider<WinterOlympicLoadMoreUseCase> winterOlympicLoadMoreUseCaseProvider;

    public Provider<WinterOlympicUpdateUseCase> winterOlympicUpdateUseCaseProvider;

    public Provider<WinterOlympicRefreshPresenter> winterOlympicRefreshPresenterProvider;

    public Provider<WinterOlympicChannelPresenter> winterOlympicChannelPresenterProvider;

    /**
     * Private, so only the enclosing DaggerUserComponent can create this component.
     */
    private WinterOlympicChannelComponentImpl(ChannelModule module) {
      initialize(module);
    }

    /**
     * Builds the provider graph. Each factory captures the provider objects it is given, so a
     * provider must be assigned before any later line passes it on; passing it earlier would
     * capture null. Every binding is wrapped in DoubleCheck, so each one is created lazily on the
     * first get() and then reused for the life of this component. The unchecked suppression covers
     * the raw Provider casts below.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void initialize(final ChannelModule module) {
      // A null module fails here with a NullPointerException, before any provider is built.
      this.channelModule = Preconditions.checkNotNull(module);
      // All four transformer sets below take this same cached ChannelData, so the read-cache,
      // refresh, load-more and update pipelines all see one channel instance.
      this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
      // Captures the outer component's provider fields as they are at this moment. Reassigning
      // them after this component is built has no effect here.
      this.winterOlympicRepositoryProvider = DoubleCheck.provider(WinterOlympicRepository_Factory.create(normalChannelLocalDataSourceProvider, normalChannelRemoteDataSourceProvider, normalChannelOfflineDataSourceProvider, genericCardRepositoryHelperProvider));
      // The UI and IO schedulers are each wrapped in DoubleCheck, so every use case in this
      // component shares the same two Scheduler instances.
      this.schedulerModule = new SchedulerModule();
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // The raw cast is needed because Java generics are invariant. A
      // Provider<WinterOlympicRepository> cannot be passed where a factory expects a Provider of
      // another repository type without it. Casts of the same kind appear for the presenter and
      // adapter providers further down.
      this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create((Provider) winterOlympicRepositoryProvider, provideUiSchedulerProvider));
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) winterOlympicRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) winterOlympicRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));
      this.normalChannelTransformerModule = new NormalChannelTransformerModule();
      this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));
      this.winterOlympicReadCacheUseCaseProvider = DoubleCheck.provider(WinterOlympicReadCacheUseCase_Factory.create(winterOlympicRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));
      this.winterOlympicRefreshUseCaseProvider = DoubleCheck.provider(WinterOlympicRefreshUseCase_Factory.create(winterOlympicRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));
      this.winterOlympicLoadMoreUseCaseProvider = DoubleCheck.provider(WinterOlympicLoadMoreUseCase_Factory.create(winterOlympicRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));
      this.winterOlympicUpdateUseCaseProvider = DoubleCheck.provider(WinterOlympicUpdateUseCase_Factory.create(winterOlympicRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
      // Combines the four winter Olympic use cases. Being scoped, it is shared by every holder of
      // the channel presenter below.
      this.winterOlympicRefreshPresenterProvider = DoubleCheck.provider(WinterOlympicRefreshPresenter_Factory.create(winterOlympicReadCacheUseCaseProvider, winterOlympicRefreshUseCaseProvider, winterOlympicLoadMoreUseCaseProvider, winterOlympicUpdateUseCaseProvider));
      // This is the presenter the fragment receives. The ad feedback listener and the adapter also
      // get this provider, so all three hold the same instance.
      this.winterOlympicChannelPresenterProvider = DoubleCheck.provider(WinterOlympicChannelPresenter_Factory.create(provideChannelDataProvider, channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, winterOlympicRefreshPresenterProvider));
      this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      // Takes the channel presenter through a raw cast, for the same invariance reason as the
      // repository casts above.
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) winterOlympicChannelPresenterProvider));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      // This factory takes no dependencies, but it is still scoped, so one AdvertisementReport
      // serves this component.
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) winterOlympicChannelPresenterProvider));
      // The layout manager and the item decoration depend only on the context. The animator's
      // factory takes nothing.
      this.provideLayoutManagerProvider = DoubleCheck.provider(WinterOlympicListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(WinterOlympicListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(WinterOlympicListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // The list view is built around the same cached adapter that
      // injectWinterOlympicChannelFragment hands to the fragment. The fragment's adapter and the
      // list's adapter are therefore one object.
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
    }

    /**
     * Entry point from the WinterOlympicChannelComponent interface. It just delegates to the typed
     * injector.
     */
    @Override
    public void inject(WinterOlympicChannelFragment fragment) {
      injectWinterOlympicChannelFragment(fragment);
    }

    /**
     * The first call to get() here builds the whole graph. Calling this again on the same
     * component gives another fragment the same presenter, list view and adapter, so each fragment
     * needs its own component. The fragment instance is returned unchanged after its three fields
     * are set.
     */
    public final WinterOlympicChannelFragment injectWinterOlympicChannelFragment(WinterOlympicChannelFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(instance, winterOlympicChannelPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Per-channel component for the Kuaishou theme channel. Like the winter Olympic component, it is
   * a non-static inner class tied to one DaggerUserComponent. Its providers cover the
   * normal-channel use cases, a list use case and a repository change notifier.
   */
  public final class KuaishouThemeChannelComponentImpl implements KuaishouThemeChannelComponent {
    public ChannelModule channelModule;

    public Provider<Context> provideContextProvider;

    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

    public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

    public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

    public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

    public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

    public Provider<KuaishouThemeChannelPresenter> kuaishouThemeChannelPresenterProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    /**
     * This component holds its own transformer module. Its get-list transformer set is kept apart
     * from the normal-channel transformer module used above.
     */
    public KuaiShouThemeChannelTransformerModule kuaiShouThemeChannelTransformerModule;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

    public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

    /**
     * initialize runs exactly once here. Calling it again would replace every provider with fresh
     * ones. Objects already injected would keep the old instances.
     */
    private KuaishouThemeChannelComponentImpl(ChannelModule channelModuleParam) {
      initialize(channelModuleParam);
    }

    /**
     * The raw (Provider) casts below compile only as unchecked conversions, so those warnings are
     * suppressed here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void initialize(final ChannelModule channelModuleParam) {
      // A null module fails fast with a NullPointerException, before any provider is built.
      this.channelModule = Preconditions.checkNotNull(channelModuleParam);
      this.provideContextProvider =
          DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));

      this.provideRefreshDataProvider =
          DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));

      // Each component instance gets its own SchedulerModule. The IO and UI schedulers are
      // memoized per component, not across components.
      this.schedulerModule = new SchedulerModule();

      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));

      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));

      // Each component instance also gets its own transformer module. It is created before the
      // transformer providers below, because they capture it.
      this.kuaiShouThemeChannelTransformerModule = new KuaiShouThemeChannelTransformerModule();

      // Must be assigned before the transformer, repository and presenter providers. Each factory
      // captures the provider reference at create() time, so moving this line lower would hand
      // them null.
      this.provideChannelDataProvider =
          DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));

      // The five transformer sets are all built from the same ChannelData instance. Each set is
      // created once and reused by its use case.
      this.provideGetListUseCaseTransformerProvider =
          DoubleCheck.provider(
              KuaiShouThemeChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                  kuaiShouThemeChannelTransformerModule, provideChannelDataProvider));

      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              KuaiShouThemeChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  kuaiShouThemeChannelTransformerModule, provideChannelDataProvider));

      this.provideLoadMoreUseCaseTransformerProvider =
          DoubleCheck.provider(
              KuaiShouThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  kuaiShouThemeChannelTransformerModule, provideChannelDataProvider));

      this.provideReadCacheUseCaseTransformerProvider =
          DoubleCheck.provider(
              KuaiShouThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                  kuaiShouThemeChannelTransformerModule, provideChannelDataProvider));

      this.provideUpdateUseCaseTransformerProvider =
          DoubleCheck.provider(
              KuaiShouThemeChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  kuaiShouThemeChannelTransformerModule, provideChannelDataProvider));

      // Needs only the UI scheduler; no IO scheduler is passed to this use case.
      this.provideReportViewedIdsInNewsListUseCaseProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                  channelModule, provideUiSchedulerProvider));

      // One repository per component, built from this channel's data plus the data sources held by
      // the outer component. Every use case below receives this same repository instance.
      this.provideNormalChannelRepositoryProvider =
          DoubleCheck.provider(
              CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                  provideChannelDataProvider,
                  DaggerUserComponent.this.normalChannelRepositoryFactoryProvider,
                  DaggerUserComponent.this.normalChannelLocalDataSourceProvider,
                  DaggerUserComponent.this.normalChannelRemoteDataSourceProvider,
                  DaggerUserComponent.this.normalChannelOfflineDataSourceProvider,
                  DaggerUserComponent.this.genericCardRepositoryHelperProvider));

      // The raw cast passes the repository provider to a factory whose parameter type differs from
      // Provider<NormalChannelRepository>.
      this.channelBookStateChangeUseCaseProvider =
          DoubleCheck.provider(
              ChannelBookStateChangeUseCase_Factory.create(
                  (Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));

      // The increase and decrease ref-count use cases act on the same memoized repository. Their
      // effects on it therefore combine rather than landing on separate copies.
      this.increaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              IncreaseRefCountUseCase_Factory.create(
                  (Provider) provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));

      this.decreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              DecreaseRefCountUseCase_Factory.create(
                  (Provider) provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));

      this.notifyRepositorySomeDataChangeUseCaseProvider =
          DoubleCheck.provider(
              NotifyRepositorySomeDataChangeUseCase_Factory.create(
                  (Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));

      // The read-cache, refresh, load-more, update and get-list use cases share one wiring shape.
      // Each takes the repository, the IO and UI schedulers, and its own transformer set. Keep
      // them in step when changing one.
      this.normalReadCacheUseCaseProvider =
          DoubleCheck.provider(
              NormalReadCacheUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideReadCacheUseCaseTransformerProvider));

      this.normalChannelRefreshUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelRefreshUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));

      this.normalChannelLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelLoadMoreUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideLoadMoreUseCaseTransformerProvider));

      this.normalChannelUpdateUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelUpdateUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideUpdateUseCaseTransformerProvider));

      this.normalChannelGetListUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelGetListUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideGetListUseCaseTransformerProvider));

      // Built only after all five list use cases are assigned, since the factory captures their
      // providers.
      this.normalRefreshPresenterProvider =
          DoubleCheck.provider(
              NormalRefreshPresenter_Factory.create(
                  normalReadCacheUseCaseProvider,
                  normalChannelRefreshUseCaseProvider,
                  normalChannelLoadMoreUseCaseProvider,
                  normalChannelUpdateUseCaseProvider,
                  normalChannelGetListUseCaseProvider));

      // Must follow every provider it captures, including the NormalRefreshPresenter provider just
      // above.
      this.kuaishouThemeChannelPresenterProvider =
          DoubleCheck.provider(
              KuaishouThemeChannelPresenter_Factory.create(
                  provideChannelDataProvider,
                  channelBookStateChangeUseCaseProvider,
                  increaseRefCountUseCaseProvider,
                  decreaseRefCountUseCaseProvider,
                  provideReportViewedIdsInNewsListUseCaseProvider,
                  notifyRepositorySomeDataChangeUseCaseProvider,
                  normalRefreshPresenterProvider));

      // Needs the presenter provider already assigned. The listener therefore has to be wired
      // after the presenter.
      this.adFeedBackListenerImplProvider =
          DoubleCheck.provider(
              AdFeedBackListenerImpl_Factory.create(
                  provideContextProvider, (Provider) kuaishouThemeChannelPresenterProvider));

      // Depends on the ad feedback listener, so it must come after it.
      this.actionHelperRelatedDataProvider =
          DoubleCheck.provider(
              ActionHelperRelatedData_Factory.create(
                  provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));

      // Takes no dependencies, but is still memoized so the adapter sees a single instance.
      this.advertisementReportProvider =
          DoubleCheck.provider(AdvertisementReport_Factory.create());

      // The adapter receives the same presenter instance as the fragment and the ad feedback
      // listener.
      this.newRecyclerViewAdapterProvider =
          DoubleCheck.provider(
              NewRecyclerViewAdapter_Factory.create(
                  actionHelperRelatedDataProvider,
                  advertisementReportProvider,
                  (Provider) kuaishouThemeChannelPresenterProvider));

      // The layout manager and item animator need no context. The decoration below does.
      this.provideLayoutManagerProvider =
          DoubleCheck.provider(KuaishouThemeModule_ProvideLayoutManagerFactory.create());

      this.provideItemAnimatorProvider =
          DoubleCheck.provider(KuaishouThemeModule_ProvideItemAnimatorFactory.create());

      this.provideDecorationProvider =
          DoubleCheck.provider(KuaishouThemeModule_ProvideDecorationFactory.create(provideContextProvider));

      // Must come last: it captures the adapter, layout manager, animator and decoration
      // providers. The memoized adapter it holds is the same object injected into the fragment.
      this.newsRecyclerViewV2Provider =
          DoubleCheck.provider(
              NewsRecyclerViewV2_Factory.create(
                  provideContextProvider,
                  (Provider) newRecyclerViewAdapterProvider,
                  provideLayoutManagerProvider,
                  provideItemAnimatorProvider,
                  provideDecorationProvider));
    }

    @Override
    public void inject(KuaishouThemeChannelFragment kuaishouThemeChannelFragment) {
      injectKuaishouThemeChannelFragment(kuaishouThemeChannelFragment);
    }

    /**
     * Order of injection: the presenter first, then the list view, then the adapter. Each get()
     * either creates the instance or returns the memoized one. The adapter that get() yields here
     * is therefore identical to the one already held by the list view.
     */
    public final KuaishouThemeChannelFragment injectKuaishouThemeChannelFragment(
        KuaishouThemeChannelFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(
          instance, kuaishouThemeChannelPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(
          instance, newsRecyclerViewV2Provider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(
          instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
  }

  public final class KuaiShouChannelComponentImpl implements KuaiShouChannelComponent {
    public ChannelModule channelModule;

    public KuaiShouChannelTransformerModule kuaiShouChannelTransformerModule;

    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<KuaiShouChannelPresenter> kuaiShouChannelPresenterProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;
        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;
        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;
        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;
        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;
        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;
        public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<Context> provideContextProvider;
        public Provider<RecyclerView.ItemDecoration> provideDecorationProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
        public Provider<RefreshData> provideRefreshDataProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public SchedulerModule schedulerModule;

        /**
         * Only the enclosing component can create this, because it needs DaggerUserComponent.this
         * to reach the user-scoped providers.
         */
        private KuaiShouChannelComponentImpl(
                ChannelModule channelModuleParam) {
            initialize(channelModuleParam);
        }

        /**
         * Each factory stores the Provider references it is given at create time, not their later
         * values. A provider field must therefore be assigned before any line that passes it on.
         * Moving a step above its dependencies would leave a factory holding null, which fails
         * with a NullPointerException on first get(), not here.
         */
        public final void initialize(final ChannelModule channelModuleParam) {
            // A null module fails immediately with a NullPointerException, so it cannot surface
            // later during injection.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            this.provideChannelDataProvider =
                    DoubleCheck.provider(
                            ChannelModule_ProvideChannelDataFactory.create(
                                    this.channelModule));
            // The repository is built from the channel data plus the outer component's data
            // sources, so provideChannelDataProvider must be set first. Because it is memoized,
            // every use case below works against the same repository instance.
            this.provideNormalChannelRepositoryProvider =
                    DoubleCheck.provider(
                            CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                                    this.provideChannelDataProvider,
                                DaggerUserComponent.this.normalChannelRepositoryFactoryProvider,
                                DaggerUserComponent.this.normalChannelLocalDataSourceProvider,
                                DaggerUserComponent.this.normalChannelRemoteDataSourceProvider,
                                DaggerUserComponent.this.normalChannelOfflineDataSourceProvider,
                                DaggerUserComponent.this.genericCardRepositoryHelperProvider));
            // A fresh SchedulerModule per channel component means the UI and IO scheduler
            // providers are memoized per component, not shared across channels.
            this.schedulerModule = new SchedulerModule();
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideUiSchedulerFactory.create(
                                    this.schedulerModule));
            // The raw Provider cast drops the generic check, so the repository's runtime type must
            // match what the use case factory expects. Otherwise the mismatch shows up as a
            // ClassCastException when the use case is first built.
            this.channelBookStateChangeUseCaseProvider =
                    DoubleCheck.provider(
                            ChannelBookStateChangeUseCase_Factory.create(
                                    (Provider) this.provideNormalChannelRepositoryProvider,
                                    this.provideUiSchedulerProvider));
            // The IO scheduler is needed from here on by the ref-count and list use cases. It must
            // be assigned before any of them.
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideIoSchedulerFactory.create(this.schedulerModule));
            this.increaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            IncreaseRefCountUseCase_Factory.create(
                                    (Provider) this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider));
            this.decreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            DecreaseRefCountUseCase_Factory.create(
                                    (Provider) this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider));
            // Unlike the other use cases, this one comes from the channel module, not from the
            // repository, and only needs the UI scheduler.
            this.provideReportViewedIdsInNewsListUseCaseProvider =
                    DoubleCheck.provider(
                            ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                                    this.channelModule, this.provideUiSchedulerProvider));
            this.notifyRepositorySomeDataChangeUseCaseProvider =
                    DoubleCheck.provider(
                            NotifyRepositorySomeDataChangeUseCase_Factory.create(
                                    (Provider) this.provideNormalChannelRepositoryProvider,
                                    this.provideUiSchedulerProvider));
            // The same transformer module instance backs all four transformer sets below. Each set
            // is keyed off the channel data, so a different channel produces different
            // transformers.
            this.kuaiShouChannelTransformerModule = new KuaiShouChannelTransformerModule();
            this.provideReadCacheUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            KuaiShouChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory
                                    .create(this.kuaiShouChannelTransformerModule,
                                            this.provideChannelDataProvider));
            // Each list use case gets its own transformer set: read-cache, refresh, load-more,
            // update and get-list are not interchangeable. The transformer provider must be
            // assigned just before its use case, as done for each pair below.
            this.normalReadCacheUseCaseProvider =
                    DoubleCheck.provider(
                            NormalReadCacheUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            KuaiShouChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory
                                    .create(this.kuaiShouChannelTransformerModule,
                                            this.provideChannelDataProvider));
            this.normalChannelRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelRefreshUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            KuaiShouChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory
                                    .create(this.kuaiShouChannelTransformerModule,
                                            this.provideChannelDataProvider));
            this.normalChannelLoadMoreUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelLoadMoreUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            KuaiShouChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory
                                    .create(this.kuaiShouChannelTransformerModule,
                                            this.provideChannelDataProvider));
            this.normalChannelUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelUpdateUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideUpdateUseCaseTransformerProvider));
            this.provideGetListUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            KuaiShouChannelTransformerModule_ProvideGetListUseCaseTransformerFactory
                                    .create(this.kuaiShouChannelTransformerModule,
                                            this.provideChannelDataProvider));
            this.normalChannelGetListUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelGetListUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideGetListUseCaseTransformerProvider));
            // The refresh presenter needs all five list use cases. Those five are all assigned
            // above this point.
            this.normalRefreshPresenterProvider =
                    DoubleCheck.provider(
                            NormalRefreshPresenter_Factory.create(
                                    this.normalReadCacheUseCaseProvider,
                                    this.normalChannelRefreshUseCaseProvider,
                                    this.normalChannelLoadMoreUseCaseProvider,
                                    this.normalChannelUpdateUseCaseProvider,
                                    this.normalChannelGetListUseCaseProvider));
            // Everything the channel presenter depends on is assigned by now. The same memoized
            // instance is later handed to the fragment, the ad feedback listener and the adapter.
            this.kuaiShouChannelPresenterProvider =
                    DoubleCheck.provider(
                            KuaiShouChannelPresenter_Factory.create(
                                    this.provideChannelDataProvider,
                                    this.channelBookStateChangeUseCaseProvider,
                                    this.increaseRefCountUseCaseProvider,
                                    this.decreaseRefCountUseCaseProvider,
                                    this.provideReportViewedIdsInNewsListUseCaseProvider,
                                    this.notifyRepositorySomeDataChangeUseCaseProvider,
                                    this.normalRefreshPresenterProvider));
            // Context and refresh data are only needed by the adapter and view chain below, so
            // they can be created after the presenter without breaking the assignment order.
            this.provideContextProvider =
                    DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(this.channelModule));
            this.provideRefreshDataProvider =
                    DoubleCheck.provider(
                            ChannelModule_ProvideRefreshDataFactory.create(this.channelModule));
            // The presenter goes through a raw cast here as well. The listener receives the same
            // presenter instance that the fragment is injected with.
            this.adFeedBackListenerImplProvider =
                    DoubleCheck.provider(
                            AdFeedBackListenerImpl_Factory.create(
                                    this.provideContextProvider,
                                    (Provider) this.kuaiShouChannelPresenterProvider));
            this.actionHelperRelatedDataProvider =
                    DoubleCheck.provider(
                            ActionHelperRelatedData_Factory.create(
                                    this.provideRefreshDataProvider,
                                    this.provideContextProvider,
                                    this.adFeedBackListenerImplProvider));
            // This report has no dependencies, but it is still memoized, so one instance serves
            // the whole component.
            this.advertisementReportProvider =
                    DoubleCheck.provider(AdvertisementReport_Factory.create());
            // The adapter is memoized. The instance inside NewsRecyclerViewV2 and the one injected
            // into the fragment as newsAdapter are therefore the same object.
            this.newRecyclerViewAdapterProvider =
                    DoubleCheck.provider(
                            NewRecyclerViewAdapter_Factory.create(this.actionHelperRelatedDataProvider,
                                    this.advertisementReportProvider,
                                    (Provider) this.kuaiShouChannelPresenterProvider));
            // Layout manager, item animator and decoration are KuaiShou-specific. Only the
            // decoration needs the context.
            this.provideLayoutManagerProvider =
                    DoubleCheck.provider(KuaiShouModule_ProvideLayoutManagerFactory.create());
            this.provideItemAnimatorProvider =
                    DoubleCheck.provider(KuaiShouModule_ProvideItemAnimatorFactory.create());
            this.provideDecorationProvider =
                    DoubleCheck.provider(
                            KuaiShouModule_ProvideDecorationFactory.create(
                                    this.provideContextProvider));
            // This must come last because it consumes the adapter and the three layout providers
            // assigned just above.
            this.newsRecyclerViewV2Provider =
                    DoubleCheck.provider(
                            NewsRecyclerViewV2_Factory.create(this.provideContextProvider,
                                    (Provider) this.newRecyclerViewAdapterProvider,
                                    this.provideLayoutManagerProvider,
                                    this.provideItemAnimatorProvider,
                                    this.provideDecorationProvider));
        }

        /**
         * This may be called for more than one fragment. All of them receive the same memoized
         * presenter, list view and adapter from this component.
         */
        @Override
        public void inject(final KuaiShouChannelFragment kuaiShouChannelFragment) {
            injectKuaiShouChannelFragment(kuaiShouChannelFragment);
        }

        /**
         * Returns the instance it was given, so callers can chain the call.
         */
        public final KuaiShouChannelFragment injectKuaiShouChannelFragment(
                KuaiShouChannelFragment instance) {
            // Getting the presenter first builds its whole use case graph, including the
            // repository, before any view is created.
            BaseChannelFragment_MembersInjector.injectPresenter(
                    instance, kuaiShouChannelPresenterProvider.get());
            // Getting the list view also builds the adapter through its memoized provider. The
            // adapter injected next is that same object.
            BaseChannelFragment_MembersInjector.injectNewsListView(
                    instance, newsRecyclerViewV2Provider.get());
            // The adapter is injected last, after the list view that already holds it.
            BaseChannelFragment_MembersInjector.injectNewsAdapter(
                    instance, newRecyclerViewAdapterProvider.get());
            return instance;
        }
  }

    public final class WellatroHaoFeedComponentImpl implements WellatroHaoFeedComponent {
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
        public ChannelModule channelModule;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<EmptyWellatroHaoChannelView> emptyWellatroHaoChannelViewProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;
        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;
        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;
        public NormalChannelTransformerModule normalChannelTransformerModule;
    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

    public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

    public Provider<WellatroHaoFeedPresenter> wellatroHaoFeedPresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    /**
     * Construction wires the whole provider graph eagerly. No binding value is created until a
     * provider's get() is first called.
     */
    private WellatroHaoFeedComponentImpl(ChannelModule channelModuleParam) {
      initialize(channelModuleParam);
    }

    /**
     * Order matters here. Each factory keeps the Provider objects it is given, so a provider field
     * must be assigned before any later line passes it on. Moving a line above the assignment of a
     * provider it uses would hand that factory null, which fails only when the binding is first
     * requested.
     */
    public final void initialize(final ChannelModule channelModuleParam) {
      // A null ChannelModule is rejected with a NullPointerException before any binding is wired.
      // Channel data, context, refresh data and the viewed-ids use case all come from this module.
      this.channelModule = Preconditions.checkNotNull(channelModuleParam);
      // Both modules are created fresh for each subcomponent, so their providers are never shared
      // between two WellatroHaoFeedComponentImpl instances.
      this.schedulerModule = new SchedulerModule();
      this.normalChannelTransformerModule = new NormalChannelTransformerModule();
      // DoubleCheck wraps every binding so it is created at most once per component instance and
      // then reused, with locking on first creation. Because of this the presenter, adapter and
      // list view form one shared object graph within one WellatroHaoFeedComponentImpl.
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
      // The five data-source and helper providers are read from the enclosing DaggerUserComponent
      // at this moment, not on each request. They must already be set on the outer instance before
      // this subcomponent is built. Assigning them on the outer instance afterwards does not reach
      // the factory created here.
      this.provideNormalChannelRepositoryProvider =
          DoubleCheck.provider(
              CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                  provideChannelDataProvider,
                  normalChannelRepositoryFactoryProvider,
                  normalChannelLocalDataSourceProvider,
                  normalChannelRemoteDataSourceProvider,
                  normalChannelOfflineDataSourceProvider,
                  genericCardRepositoryHelperProvider));
      // Each use case gets its own transformer-set binding, all built from the one ChannelData
      // provider. Changing the set for one use case leaves the others untouched.
      this.provideReadCacheUseCaseTransformerProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, provideChannelDataProvider));
      this.normalReadCacheUseCaseProvider =
          DoubleCheck.provider(
              NormalReadCacheUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, provideChannelDataProvider));
      this.normalChannelRefreshUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelRefreshUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, provideChannelDataProvider));
      this.normalChannelLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelLoadMoreUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, provideChannelDataProvider));
      this.normalChannelUpdateUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelUpdateUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideUpdateUseCaseTransformerProvider));
      this.provideGetListUseCaseTransformerProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, provideChannelDataProvider));
      this.normalChannelGetListUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelGetListUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideGetListUseCaseTransformerProvider));
      // NormalRefreshPresenter receives all five use cases. Each of those use cases was built with
      // the one repository instance from provideNormalChannelRepositoryProvider, so read-cache,
      // refresh, load-more, update and get-list all work on the same repository object.
      this.normalRefreshPresenterProvider =
          DoubleCheck.provider(
              NormalRefreshPresenter_Factory.create(
                  normalReadCacheUseCaseProvider,
                  normalChannelRefreshUseCaseProvider,
                  normalChannelLoadMoreUseCaseProvider,
                  normalChannelUpdateUseCaseProvider,
                  normalChannelGetListUseCaseProvider));
      // The raw cast drops generic checking, so the repository provider is accepted whatever type
      // the factory declares. A mismatch would surface only as a ClassCastException when the value
      // is used. The same holds for the other raw casts below.
      this.channelBookStateChangeUseCaseProvider =
          DoubleCheck.provider(
              ChannelBookStateChangeUseCase_Factory.create(
                  (Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      this.increaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              IncreaseRefCountUseCase_Factory.create(
                  (Provider) provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              DecreaseRefCountUseCase_Factory.create(
                  (Provider) provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.provideReportViewedIdsInNewsListUseCaseProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                  channelModule, provideUiSchedulerProvider));
      this.notifyRepositorySomeDataChangeUseCaseProvider =
          DoubleCheck.provider(
              NotifyRepositorySomeDataChangeUseCase_Factory.create(
                  (Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      this.wellatroHaoFeedPresenterProvider =
          DoubleCheck.provider(
              WellatroHaoFeedPresenter_Factory.create(
                  provideChannelDataProvider,
                  channelBookStateChangeUseCaseProvider,
                  increaseRefCountUseCaseProvider,
                  decreaseRefCountUseCaseProvider,
                  provideReportViewedIdsInNewsListUseCaseProvider,
                  notifyRepositorySomeDataChangeUseCaseProvider,
                  normalRefreshPresenterProvider));
      // Context and refresh data come from the channel module rather than the outer component, so
      // each feed subcomponent can carry its own.
      this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      // The ad feedback listener and, further down, the adapter both take the feed presenter.
      // Since that provider is memoized, they report to the same presenter instance the fragment
      // receives.
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) wellatroHaoFeedPresenterProvider));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      // Built with no dependencies, but still memoized, so every consumer in this subcomponent
      // sees one AdvertisementReport.
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) wellatroHaoFeedPresenterProvider));
      // Layout manager and item decoration depend on the channel context and are memoized, so one
      // NewsRecyclerViewV2 per component reuses them.
      this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
      this.emptyWellatroHaoChannelViewProvider = DoubleCheck.provider(EmptyWellatroHaoChannelView_Factory.create(provideContextProvider));
    }

    /**
     * Injection sets fields on the given fragment through members injectors; the returned instance
     * is not used here.
     */
    @Override
    public void inject(WellatroHaoFeedFragment fragment) {
      injectWellatroHaoFeedFragment(fragment);
    }

    public final WellatroHaoFeedFragment injectWellatroHaoFeedFragment(WellatroHaoFeedFragment instance) {
      // Each get() returns the memoized instance. The adapter injected here is the same one
      // already handed to the NewsRecyclerViewV2. The presenter is the same one held by the
      // adapter and the ad feedback listener. A second fragment injected from this same component
      // would share all of these objects.
      BaseChannelFragment_MembersInjector.injectPresenter(instance, wellatroHaoFeedPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
      WellatroHaoFeedFragment_MembersInjector.injectEmptyView(instance, emptyWellatroHaoChannelViewProvider.get());
      return instance;
    }
    }

  /**
   * Holds provider fields for the local channel graph, one per binding, declared in the same way
   * as in WellatroHaoFeedComponentImpl.
   */
  public final class LocalChannelComponentImpl implements LocalChannelComponent {
    public ChannelModule channelModule;

    public Provider<LocationRepository> locationRepositoryProvider;

    public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

    public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<LocalChannelPresenter> localChannelPresenterProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    public SchedulerModule schedulerModule;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<SwitchLocationUseCase> switchLocationUseCaseProvider;

    public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

    public Provider<ReportViewedIdsInNewsListUseCase>
        provideReportViewedIdsInNewsListUseCaseProvider;

    public Provider<NotifyRepositorySomeDataChangeUseCase>
        notifyRepositorySomeDataChangeUseCaseProvider;

    public NormalChannelTransformerModule normalChannelTransformerModule;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>,
            ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        provideRefreshUseCaseTransformerProvider;

    public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        provideLoadMoreUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
        provideUpdateUseCaseTransformerProvider;

    public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        provideGetListUseCaseTransformerProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    /**
     * Construction does all wiring up front, so the component is complete once the constructor
     * returns.
     */
    private LocalChannelComponentImpl(ChannelModule channelModuleParam) {

      initialize(channelModuleParam);
    }

    /**
     * The unchecked suppression covers the raw (Provider) casts below, which pass a provider where
     * a factory declares a different type argument. Order rule: each factory stores the provider
     * references it receives at create() time. Every field must therefore be assigned before the
     * first create() call that takes it. Moving a line above its dependencies passes null and
     * breaks the first get() on that chain.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ChannelModule channelModuleParam) {
      // A null module throws NullPointerException here, before any provider is built, instead of
      // failing inside a factory later.
      this.channelModule = Preconditions.checkNotNull(channelModuleParam);
      // ChannelData is the per-channel input for the repository and for all four transformer sets.
      // It is assigned first because most later bindings depend on it.
      this.provideChannelDataProvider =
          DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
      this.locationRepositoryProvider =
          DoubleCheck.provider(LocationRepository_Factory.create());
      // A new SchedulerModule for each component, so the io and ui scheduler providers below are
      // memoized per component. They are not shared across channels.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.switchLocationUseCaseProvider =
          DoubleCheck.provider(
              SwitchLocationUseCase_Factory.create(
                  locationRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // One repository per component. It combines this channel's ChannelData with the five
      // providers held by the enclosing DaggerUserComponent, which must already be set. All use
      // cases below receive this same memoized repository.
      this.provideNormalChannelRepositoryProvider =
          DoubleCheck.provider(
              CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                  provideChannelDataProvider,
                  DaggerUserComponent.this.normalChannelRepositoryFactoryProvider,
                  DaggerUserComponent.this.normalChannelLocalDataSourceProvider,
                  DaggerUserComponent.this.normalChannelRemoteDataSourceProvider,
                  DaggerUserComponent.this.normalChannelOfflineDataSourceProvider,
                  DaggerUserComponent.this.genericCardRepositoryHelperProvider));
      this.channelBookStateChangeUseCaseProvider =
          DoubleCheck.provider(
              ChannelBookStateChangeUseCase_Factory.create(
                  (Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      // The raw cast hands the same repository provider to a factory whose declared type argument
      // differs. Decrease and notify below do the same. All of them still see the single
      // repository instance.
      this.increaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              IncreaseRefCountUseCase_Factory.create(
                  (Provider) provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              DecreaseRefCountUseCase_Factory.create(
                  (Provider) provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.provideReportViewedIdsInNewsListUseCaseProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                  channelModule, provideUiSchedulerProvider));
      this.notifyRepositorySomeDataChangeUseCaseProvider =
          DoubleCheck.provider(
              NotifyRepositorySomeDataChangeUseCase_Factory.create(
                  (Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      // Each of the four use cases below gets its own transformer set built from ChannelData.
      // Changing one set does not affect the others. Every set is assigned before the use case
      // that consumes it.
      this.normalChannelTransformerModule = new NormalChannelTransformerModule();
      // Read-cache transformers act on ReadCacheResponse<Card>. Refresh, load-more and get-list
      // act on ChannelResponse, and update acts on UpdateResponse<Card>. The generic types must
      // match the use case that consumes each set.
      this.provideReadCacheUseCaseTransformerProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, provideChannelDataProvider));
      this.normalReadCacheUseCaseProvider =
          DoubleCheck.provider(
              NormalReadCacheUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, provideChannelDataProvider));
      this.normalChannelRefreshUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelRefreshUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, provideChannelDataProvider));
      this.normalChannelLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelLoadMoreUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, provideChannelDataProvider));
      this.normalChannelUpdateUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelUpdateUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideUpdateUseCaseTransformerProvider));
      this.provideGetListUseCaseTransformerProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, provideChannelDataProvider));
      this.normalChannelGetListUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelGetListUseCase_Factory.create(
                  provideNormalChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideGetListUseCaseTransformerProvider));
      // Needs all five list use cases already assigned: read cache, refresh, load more, update and
      // get list, in that argument order.
      this.normalRefreshPresenterProvider =
          DoubleCheck.provider(
              NormalRefreshPresenter_Factory.create(
                  normalReadCacheUseCaseProvider,
                  normalChannelRefreshUseCaseProvider,
                  normalChannelLoadMoreUseCaseProvider,
                  normalChannelUpdateUseCaseProvider,
                  normalChannelGetListUseCaseProvider));
      // The presenter is the hub of this graph. The fragment, the ad feedback listener and the
      // adapter all receive this one memoized instance, so they act on the same presenter state.
      this.localChannelPresenterProvider =
          DoubleCheck.provider(
              LocalChannelPresenter_Factory.create(
                  provideChannelDataProvider,
                  switchLocationUseCaseProvider,
                  channelBookStateChangeUseCaseProvider,
                  increaseRefCountUseCaseProvider,
                  decreaseRefCountUseCaseProvider,
                  provideReportViewedIdsInNewsListUseCaseProvider,
                  notifyRepositorySomeDataChangeUseCaseProvider,
                  normalRefreshPresenterProvider));
      this.provideContextProvider =
          DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
      this.provideRefreshDataProvider =
          DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      // Depends on the presenter, so it must follow localChannelPresenterProvider. Otherwise the
      // factory would capture null.
      this.adFeedBackListenerImplProvider =
          DoubleCheck.provider(
              AdFeedBackListenerImpl_Factory.create(
                  provideContextProvider, (Provider) localChannelPresenterProvider));
      this.actionHelperRelatedDataProvider =
          DoubleCheck.provider(
              ActionHelperRelatedData_Factory.create(
                  provideRefreshDataProvider,
                  provideContextProvider,
                  adFeedBackListenerImplProvider));
      this.advertisementReportProvider =
          DoubleCheck.provider(AdvertisementReport_Factory.create());
      // The adapter is memoized. The instance wrapped inside NewsRecyclerViewV2 below and the one
      // injected into the fragment as newsAdapter are the same object.
      this.newRecyclerViewAdapterProvider =
          DoubleCheck.provider(
              NewRecyclerViewAdapter_Factory.create(
                  actionHelperRelatedDataProvider,
                  advertisementReportProvider,
                  (Provider) localChannelPresenterProvider));
      this.provideLayoutManagerProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider =
          DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // Last in the chain because it needs the adapter, layout manager, item animator and item
      // decoration providers, all assigned above. The context comes from the same
      // ChannelModule-backed provider used by the layout manager and decoration factories.
      this.newsRecyclerViewV2Provider =
          DoubleCheck.provider(
              NewsRecyclerViewV2_Factory.create(
                  provideContextProvider,
                  (Provider) newRecyclerViewAdapterProvider,
                  provideLayoutManagerProvider,
                  provideItemAnimatorProvider,
                  provideItemDecorationProvider));
    }

    /**
     * May be called more than once, on the same or another fragment. Because of DoubleCheck, every
     * call hands out the same presenter, list view and adapter for this component.
     */
    @Override
    public void inject(LocalChannelFragment fragment) {
      injectLocalChannelFragment(fragment);
    }

    /**
     * Sets the three BaseChannelFragment members and returns the same instance. The order of the
     * three get() calls does not change which objects are injected, because each provider is
     * memoized. Whichever call first builds the list view also builds the adapter that the third
     * call returns.
     */
    public final LocalChannelFragment injectLocalChannelFragment(LocalChannelFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(
          instance, localChannelPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(
          instance, newsRecyclerViewV2Provider.get());
      // Same adapter object that newsListView already holds, so updates made through newsAdapter
      // are shown by that list view.
      BaseChannelFragment_MembersInjector.injectNewsAdapter(
          instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Per-channel component for the insight channel. It holds its own providers for the shared
   * channel use cases and the ad helpers, separate from those in LocalChannelComponentImpl.
   */
  public final class InsightChannelComponentImpl implements InsightChannelComponent {
    public ChannelModule channelModule;

    public Provider<InsightChannelGetListUseCase> insightChannelGetListUseCaseProvider;

    public Provider<InsightChannelRefreshUseCase> insightChannelRefreshUseCaseProvider;

    public Provider<InsightChannelLoadMoreUseCase> insightChannelLoadMoreUseCaseProvider;

    public Provider<InsightChannelPresenter> insightChannelPresenterProvider;

    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<InsightChannelRepository> provideNormalChannelRepositoryProvider;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public SchedulerModule schedulerModule;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;
        public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
        public InsightChannelTransformerModule insightChannelTransformerModule;
        public Provider<InsightReadCacheUseCase> insightReadCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public Provider<InsightChannelUpdateUseCase> insightChannelUpdateUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;
        public Provider<InsightRefreshPresenter> insightRefreshPresenterProvider;
        public Provider<Context> provideContextProvider;
        public Provider<RefreshData> provideRefreshDataProvider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

        /**
         * Private, so only code inside DaggerUserComponent can create it. All wiring is done here,
         * so no provider field is null once construction returns.
         */
        private InsightChannelComponentImpl(ChannelModule channelModuleParam) {
            initialize(channelModuleParam);
        }

        /**
         * Covers the raw (Provider) casts below. Each cast passes a provider whose declared type
         * parameter differs from what the receiving factory declares, and no check happens at
         * runtime.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final ChannelModule channelModuleParam) {
            // The order of assignments in this method matters. Later steps read the fields
            // channelModule, provideChannelDataProvider, schedulerModule and
            // insightChannelTransformerModule, and those fields are assigned only inside the
            // argument lists of earlier steps. Moving a later step above the one that assigns its
            // field would pass null. A null channelModuleParam fails here with a
            // NullPointerException from checkNotNull, before any provider is stored. DoubleCheck
            // defers every factory call until the first get(), so this method only links providers
            // and builds no channel objects.
            this.provideNormalChannelRepositoryProvider =
                    DoubleCheck.provider(
                            InsightNormalModule_ProvideNormalChannelRepositoryFactory.create(
                                    provideChannelDataProvider =
                                            DoubleCheck.provider(
                                                    ChannelModule_ProvideChannelDataFactory.create(
                                                            channelModule = Preconditions.checkNotNull(channelModuleParam)
                                                    )
                                            ),
                                    DaggerUserComponent.this.insightChannelRepositoryFactoryProvider,
                                    DaggerUserComponent.this.insightChannelLocalDataSourceProvider,
                                    DaggerUserComponent.this.insightChannelRemoteDataSourceProvider,
                                    DaggerUserComponent.this.insightChannelOfflineDataSourceProvider,
                                    DaggerUserComponent.this.genericCardRepositoryHelperProvider
                            )
                    );

            // A single SchedulerModule instance backs both the UI and the IO scheduler providers.
            // It has to be assigned here, before the IO provider reads the field.
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideUiSchedulerFactory.create(
                                    schedulerModule = new SchedulerModule()
                            )
                    );
            // Book-state changes get only the UI scheduler. The ref-count use cases below also get
            // the IO scheduler.
            this.channelBookStateChangeUseCaseProvider =
                    DoubleCheck.provider(
                            ChannelBookStateChangeUseCase_Factory.create((Provider) this.provideNormalChannelRepositoryProvider, this.provideUiSchedulerProvider)
                    );
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideIoSchedulerFactory.create(
                                    schedulerModule
                            )
                    );
            this.increaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            IncreaseRefCountUseCase_Factory.create((Provider) this.provideNormalChannelRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider)
                    );
            this.decreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            DecreaseRefCountUseCase_Factory.create((Provider) this.provideNormalChannelRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider)
                    );
            // Built from the module itself rather than from a factory with the repository, so this
            // use case does not share the channel repository.
            this.provideReportViewedIdsInNewsListUseCaseProvider =
                    DoubleCheck.provider(
                            ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                                    channelModule,
                                    this.provideUiSchedulerProvider
                            )
                    );
            this.notifyRepositorySomeDataChangeUseCaseProvider =
                    DoubleCheck.provider(
                            NotifyRepositorySomeDataChangeUseCase_Factory.create((Provider) this.provideNormalChannelRepositoryProvider, this.provideUiSchedulerProvider)
                    );
            // The transformer module is created here once and reused by the four transformer
            // providers that follow. Each transformer set also receives this component's channel
            // data.
            this.provideReadCacheUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            InsightChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                                    insightChannelTransformerModule = new InsightChannelTransformerModule(),
                                    provideChannelDataProvider
                            )
                    );
            // The read-cache use case and its transformer set are paired by type. The set's
            // element type is ReadCacheResponse<Card>, so it cannot be swapped with the
            // ChannelResponse sets.
            this.insightReadCacheUseCaseProvider =
                    DoubleCheck.provider(
                            InsightReadCacheUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideReadCacheUseCaseTransformerProvider
                            )
                    );
            // The refresh, load-more and get-list transformer sets share one type,
            // Set<ObservableTransformer<ChannelResponse, ChannelResponse>>. Passing the wrong one
            // to a use case would still compile, so keep each set beside the use case that
            // consumes it.
            this.provideRefreshUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            InsightChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                            insightChannelTransformerModule,
                                    provideChannelDataProvider
                            )
                    );
            this.insightChannelRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            InsightChannelRefreshUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideRefreshUseCaseTransformerProvider
                            )
                    );
            this.provideLoadMoreUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            InsightChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                            insightChannelTransformerModule,
                                    provideChannelDataProvider
                            )
                    );
            this.insightChannelLoadMoreUseCaseProvider =
                    DoubleCheck.provider(
                            InsightChannelLoadMoreUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideLoadMoreUseCaseTransformerProvider
                            )
                    );
            // The update set is typed on UpdateResponse<Card> and pairs only with
            // InsightChannelUpdateUseCase.
            this.provideUpdateUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            InsightChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                            insightChannelTransformerModule,
                                    provideChannelDataProvider
                            )
                    );
            this.insightChannelUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            InsightChannelUpdateUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideUpdateUseCaseTransformerProvider
                            )
                    );
            this.provideGetListUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            InsightChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                            insightChannelTransformerModule,
                                    provideChannelDataProvider
                            )
                    );
            this.insightChannelGetListUseCaseProvider =
                    DoubleCheck.provider(
                            InsightChannelGetListUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideGetListUseCaseTransformerProvider
                            )
                    );
            // Argument order follows the factory's parameters: read cache, refresh, load more,
            // update, get list.
            this.insightRefreshPresenterProvider =
                    DoubleCheck.provider(
                            InsightRefreshPresenter_Factory.create(
                                    this.insightReadCacheUseCaseProvider,
                                    this.insightChannelRefreshUseCaseProvider,
                                    this.insightChannelLoadMoreUseCaseProvider,
                                    this.insightChannelUpdateUseCaseProvider,
                                    this.insightChannelGetListUseCaseProvider
                            )
                    );
            // One presenter per component. The ad feedback listener, the adapter and the fragment
            // all receive this same instance, because they share this DoubleCheck provider.
            this.insightChannelPresenterProvider =
                    DoubleCheck.provider(
                            InsightChannelPresenter_Factory.create(
                                    this.provideChannelDataProvider,
                                    this.channelBookStateChangeUseCaseProvider,
                                    this.increaseRefCountUseCaseProvider,
                                    this.decreaseRefCountUseCaseProvider,
                                    this.provideReportViewedIdsInNewsListUseCaseProvider,
                                    this.notifyRepositorySomeDataChangeUseCaseProvider,
                                    this.insightRefreshPresenterProvider
                            )
                    );
            // Context, RefreshData and ChannelData all come from the one ChannelModule passed to
            // the constructor.
            this.provideContextProvider =
                    DoubleCheck.provider(
                            ChannelModule_ProvideContextFactory.create(
                                    channelModule
                            )
                    );
            this.provideRefreshDataProvider =
                    DoubleCheck.provider(
                            ChannelModule_ProvideRefreshDataFactory.create(
                                    channelModule
                            )
                    );
            // The presenter provider is passed here as a provider, not as an instance. The
            // presenter is therefore created only on the first get(), not when the listener is
            // wired.
            this.adFeedBackListenerImplProvider =
                    DoubleCheck.provider(
                            AdFeedBackListenerImpl_Factory.create(
                                    this.provideContextProvider,
                                    (Provider) this.insightChannelPresenterProvider
                            )
                    );
            this.actionHelperRelatedDataProvider =
                    DoubleCheck.provider(
                            ActionHelperRelatedData_Factory.create(
                                    this.provideRefreshDataProvider,
                                    this.provideContextProvider,
                                    this.adFeedBackListenerImplProvider
                            )
                    );
            // Has no dependencies. Still wrapped in DoubleCheck, so the adapter of this component
            // always sees one report object.
            this.advertisementReportProvider =
                    DoubleCheck.provider(
                            AdvertisementReport_Factory.create()
                    );
            // The fragment and NewsRecyclerViewV2 both obtain the adapter from this provider, so
            // the list view and the fragment hold the same adapter instance.
            this.newRecyclerViewAdapterProvider =
                    DoubleCheck.provider(
                            NewRecyclerViewAdapter_Factory.create(
                                    this.actionHelperRelatedDataProvider,
                                    this.advertisementReportProvider,
                                    (Provider) this.insightChannelPresenterProvider
                            )
                    );
            this.provideLayoutManagerProvider =
                    DoubleCheck.provider(
                            NewsListDeclarations_ProvideLayoutManagerFactory.create(
                                    this.provideContextProvider
                            )
                    );
            this.provideItemAnimatorProvider =
                    DoubleCheck.provider(
                            NewsListDeclarations_ProvideItemAnimatorFactory.create()
                    );
            this.provideItemDecorationProvider =
                    DoubleCheck.provider(
                            NewsListDeclarations_ProvideItemDecorationFactory.create(
                                    this.provideContextProvider
                            )
                    );
            // Layout manager, animator and decoration are each cached per component. One list view
            // gets them, and they are not recreated on a later get().
            this.newsRecyclerViewV2Provider =
                    DoubleCheck.provider(
                            NewsRecyclerViewV2_Factory.create(
                                    this.provideContextProvider,
                                    (Provider) this.newRecyclerViewAdapterProvider,
                                    this.provideLayoutManagerProvider,
                                    this.provideItemAnimatorProvider,
                                    this.provideItemDecorationProvider
                            )
                    );
        }

        /**
         * Entry point for an Insight channel fragment.
         */
        @Override
        public void inject(InsightChannelFragment fragment) {
            injectInsightChannelFragment(fragment);
        }

        /**
         * Sets three members on the given fragment and returns that same fragment. Calling this
         * again on another fragment hands it the same cached presenter, list view and adapter.
         */
        public final InsightChannelFragment injectInsightChannelFragment(
                InsightChannelFragment instance) {
            // The first get() here builds the presenter graph, including the repository,
            // schedulers and use cases.
            BaseChannelFragment_MembersInjector.injectPresenter(instance, insightChannelPresenterProvider.get());
            // Building the list view also builds the adapter and the presenter if they do not
            // exist yet. The next line then receives that cached adapter.
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
            return instance;
        }
  }

    /**
     * Holds provider slots for a per-channel graph like the Insight one above. Here the
     * normal-channel use cases and NormalRefreshPresenter take the place of the Insight ones.
     */
    public final class OlympicChannelComponentImpl implements OlympicChannelComponent {
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
        public ChannelModule channelModule;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;
        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;
        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;
        public NormalChannelTransformerModule normalChannelTransformerModule;
        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;
        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;
        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;
        public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

        public SchedulerModule schedulerModule;

        public Provider<ChannelData> provideChannelDataProvider;

        public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

        public Provider<Scheduler> provideUiSchedulerProvider;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

        public Provider<OlympicTokyoPresenter> olympicTokyoPresenterProvider;

        public Provider<Context> provideContextProvider;

        public Provider<RefreshData> provideRefreshDataProvider;

        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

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
    public ChannelModule channelModule;

    public SchedulerModule schedulerModule;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

    /**
     * A provider of a Set of transformers from ReadCacheResponse<Card> to the same type. Because
     * input and output types match, any number of them, including none, can be chained.
     */
    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    /**
     * Private, so only DaggerUserComponent can create it. All wiring is done once, here, through
     * initialize.
     */
    private BoilPointListComponentImpl(ChannelModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ChannelModule module) {
      // Every binding is wrapped in DoubleCheck.provider, so each object is built lazily on the
      // first get() and then reused for the life of this component. A null module fails here with
      // NullPointerException, before any factory is created. The module is stored in channelModule
      // inside this call because the factories below read it from that field.
      this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(this.channelModule = Preconditions.checkNotNull(module)));
      // A new SchedulerModule is made per component instance. The UI scheduler comes first because
      // the book-state use case on the next line depends on it. The IO scheduler is created from
      // the same module afterwards.
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(this.schedulerModule = new SchedulerModule()));
      // The statements in this method must stay in this order. A factory captures the Provider
      // reference it is handed at create time, so each field has to be assigned before it is
      // passed on. Moving a line above its inputs would give the factory a null provider, which
      // only fails later, at get().
      this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create((Provider) boilPointListRepositoryProvider, provideUiSchedulerProvider));
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) boilPointListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) boilPointListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));
      // One BoilPointListTransformerModule is created here and reused for all four transformer
      // sets below. Each set is built from the same ChannelData provider.
      this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(BoilPointListTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(this.boilPointListTransformerModule = new BoilPointListTransformerModule(), provideChannelDataProvider));
      this.boilPointListReadCacheUseCaseProvider = DoubleCheck.provider(BoilPointListReadCacheUseCase_Factory.create(boilPointListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(BoilPointListTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(boilPointListTransformerModule, provideChannelDataProvider));
      this.boilPointListRefreshUseCaseProvider = DoubleCheck.provider(BoilPointListRefreshUseCase_Factory.create(boilPointListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(BoilPointListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(boilPointListTransformerModule, provideChannelDataProvider));
      this.boilPointListLoadMoreUseCaseProvider = DoubleCheck.provider(BoilPointListLoadMoreUseCase_Factory.create(boilPointListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(BoilPointListTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(boilPointListTransformerModule, provideChannelDataProvider));
      this.boilPointListUpdateUseCaseProvider = DoubleCheck.provider(BoilPointListUpdateUseCase_Factory.create(boilPointListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
      // This needs the four use-case providers assigned just above. The refresh presenter, in
      // turn, must exist before BoilPointListPresenter on the next line.
      this.boilPointListRefreshPresenterProvider = DoubleCheck.provider(BoilPointListRefreshPresenter_Factory.create(boilPointListReadCacheUseCaseProvider, boilPointListRefreshUseCaseProvider, boilPointListLoadMoreUseCaseProvider, boilPointListUpdateUseCaseProvider));
      this.boilPointListPresenterProvider = DoubleCheck.provider(BoilPointListPresenter_Factory.create(provideChannelDataProvider, channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, boilPointListRefreshPresenterProvider));
      // Context and RefreshData come from the same ChannelModule instance as ChannelData. A list
      // built by one component therefore draws all three from one module.
      this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      // The raw Provider cast drops the type argument because the factory's parameter type differs
      // from BoilPointListPresenter. The compiler cannot check it, hence the unchecked suppression
      // on initialize. A real mismatch shows up only as a ClassCastException when the value is
      // used.
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider)boilPointListPresenterProvider));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      // This factory takes no inputs, so AdvertisementReport does not depend on the channel
      // module.
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      // The same raw cast as for the feedback listener applies. The adapter receives the same
      // scoped presenter instance.
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider)boilPointListPresenterProvider));
      // The layout manager and item decoration are built with the channel's Context. The item
      // animator is built without inputs.
      this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // The list view gets the scoped adapter, so the adapter injected into the fragment is the
      // one the view holds.
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider)newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
    }

    /**
     * Delegates to the members injector, which sets presenter, list view and adapter in that
     * order.
     */
    @Override
    public void inject(BoilPointListFragment fragment) {
      injectBoilPointListFragment(fragment);
    }

    /**
     * Because the providers are DoubleCheck-wrapped, the presenter injected here is the same
     * instance passed to the ad feedback listener and the adapter. The adapter injected last is
     * the same one already inside the list view. Injecting a second fragment through this
     * component hands it those same instances. The argument is returned so callers can chain.
     */
    public final BoilPointListFragment injectBoilPointListFragment(BoilPointListFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(instance, boilPointListPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
    }

  /**
   * Mirrors the boil-point component, using the kuaixun use cases and presenters with the same
   * provider fields and module ownership.
   */
  public final class KuaiXunChannelComponentImpl implements KuaiXunChannelComponent {
    public ChannelModule channelModule;

    public SchedulerModule schedulerModule;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

    public KuaixunChannelTransformerModule kuaixunChannelTransformerModule;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<KuaixunChannelReadCacheUseCase> kuaixunChannelReadCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

    public Provider<KuaixunChannelRefreshUseCase> kuaixunChannelRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<KuaixunChannelLoadMoreUseCase> kuaixunChannelLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<KuaixunChannelUpdateUseCase> kuaixunChannelUpdateUseCaseProvider;

    public Provider<KuaixunRefreshPresenter> kuaixunRefreshPresenterProvider;

    public Provider<KuaiXunChannelPresenter> kuaiXunChannelPresenterProvider;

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
     * Like the boil-point component, it is private to DaggerUserComponent and wires everything
     * through initialize with its own ChannelModule.
     */
    private KuaiXunChannelComponentImpl(ChannelModule module) {
      initialize(module);
    }

        /**
         * Calling this again replaces every provider, so instances cached by the earlier providers
         * are dropped and later injections get new ones.
         */
        public final void initialize(final ChannelModule channelModule) {
            this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(this.channelModule = Preconditions.checkNotNull(channelModule)));
            // A new SchedulerModule per component instance, so these scheduler providers are not
            // shared with any other component.
            this.schedulerModule = new SchedulerModule();
            // DoubleCheck wraps each binding so that every get() on this component returns the
            // same instance, built on first use.
            this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(this.schedulerModule));
            // Providers are passed by their current field value. This outer repository provider
            // must already be set when initialize runs, because assigning it later does not reach
            // factories built here.
            this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create((Provider) DaggerUserComponent.this.kuaixunChannelRepositoryProvider, this.provideUiSchedulerProvider));
            // Order rule for this method: each provider field must be assigned before any create
            // call that takes it. Otherwise the factory receives null and fails only on the first
            // get().
            this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(this.schedulerModule));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) DaggerUserComponent.this.kuaixunChannelRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) DaggerUserComponent.this.kuaixunChannelRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider));
            this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(this.channelModule, this.provideUiSchedulerProvider));
            this.kuaixunChannelTransformerModule = new KuaixunChannelTransformerModule();
            this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(KuaixunChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(this.kuaixunChannelTransformerModule, this.provideChannelDataProvider));
            // The read cache, refresh, load more and update use cases all share the outer
            // repository and the same IO and UI schedulers. Each takes its own transformer set
            // built just above it.
            this.kuaixunChannelReadCacheUseCaseProvider = DoubleCheck.provider(KuaixunChannelReadCacheUseCase_Factory.create(DaggerUserComponent.this.kuaixunChannelRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider, this.provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(KuaixunChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(this.kuaixunChannelTransformerModule, this.provideChannelDataProvider));
            this.kuaixunChannelRefreshUseCaseProvider = DoubleCheck.provider(KuaixunChannelRefreshUseCase_Factory.create(DaggerUserComponent.this.kuaixunChannelRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider, this.provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(KuaixunChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(this.kuaixunChannelTransformerModule, this.provideChannelDataProvider));
            this.kuaixunChannelLoadMoreUseCaseProvider = DoubleCheck.provider(KuaixunChannelLoadMoreUseCase_Factory.create(DaggerUserComponent.this.kuaixunChannelRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider, this.provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(KuaixunChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(this.kuaixunChannelTransformerModule, this.provideChannelDataProvider));
            this.kuaixunChannelUpdateUseCaseProvider = DoubleCheck.provider(KuaixunChannelUpdateUseCase_Factory.create(DaggerUserComponent.this.kuaixunChannelRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider, this.provideUpdateUseCaseTransformerProvider));
            // The refresh presenter needs all four use cases, so it is built after the last of
            // them.
            this.kuaixunRefreshPresenterProvider = DoubleCheck.provider(KuaixunRefreshPresenter_Factory.create(this.kuaixunChannelReadCacheUseCaseProvider, this.kuaixunChannelRefreshUseCaseProvider, this.kuaixunChannelLoadMoreUseCaseProvider, this.kuaixunChannelUpdateUseCaseProvider));
            this.kuaiXunChannelPresenterProvider = DoubleCheck.provider(KuaiXunChannelPresenter_Factory.create(this.provideChannelDataProvider, this.channelBookStateChangeUseCaseProvider, this.increaseRefCountUseCaseProvider, this.decreaseRefCountUseCaseProvider, this.provideReportViewedIdsInNewsListUseCaseProvider, this.kuaixunRefreshPresenterProvider));
            this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(this.channelModule));
            this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(this.channelModule));
            // The raw cast passes the presenter provider where the factory declares another
            // parameter type. Generics are not checked, so a type mismatch shows up as
            // ClassCastException only when the value is used.
            this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(this.provideContextProvider, (Provider) this.kuaiXunChannelPresenterProvider));
            this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(this.provideRefreshDataProvider, this.provideContextProvider, this.adFeedBackListenerImplProvider));
            // Takes no dependencies, but is still wrapped so the adapter gets one shared instance.
            this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
            this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(this.actionHelperRelatedDataProvider, this.advertisementReportProvider, (Provider) this.kuaiXunChannelPresenterProvider));
            this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListUnDeclarations_ProvideLayoutManagerFactory.create(this.provideContextProvider));
            this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListUnDeclarations_ProvideItemAnimatorFactory.create());
            this.provideItemDecorationProvider = DoubleCheck.provider(NewsListUnDeclarations_ProvideItemDecorationFactory.create(this.provideContextProvider));
            // The list view receives the same adapter instance that injectNewsAdapter later hands
            // to the fragment, because both read one DoubleCheck provider.
            this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(this.provideContextProvider, (Provider) this.newRecyclerViewAdapterProvider, this.provideLayoutManagerProvider, this.provideItemAnimatorProvider, this.provideItemDecorationProvider));
        }

        @Override
        public void inject(KuaiXunChannelFragment kuaiXunChannelFragment) {
            injectKuaiXunChannelFragment(kuaiXunChannelFragment);
        }

        /**
         * Sets the presenter, the list view and the adapter on the fragment, then returns that
         * same fragment.
         */
        public final KuaiXunChannelFragment injectKuaiXunChannelFragment(KuaiXunChannelFragment kuaiXunChannelFragment) {
            // The first get() on each provider builds the instance with its whole dependency
            // chain. A second fragment injected by this component therefore shares the presenter,
            // list view and adapter with the first.
            BaseChannelFragment_MembersInjector.injectPresenter(kuaiXunChannelFragment, this.kuaiXunChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(kuaiXunChannelFragment, this.newsRecyclerViewV2Provider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(kuaiXunChannelFragment, this.newRecyclerViewAdapterProvider.get());
            return kuaiXunChannelFragment;
        }
  }

    /**
     * Normal channel graph with the same provider layout, plus its own NormalChannelRepository
     * provider and a get-list use case with its transformer set.
     */
    public final class NormalListViewChannelComponentImpl implements NormalListViewChannelComponent {
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
        public ChannelModule channelModule;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;
        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;
        public Provider<NormalChannelPresenter> normalChannelPresenterProvider;
        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;
        public NormalChannelTransformerModule normalChannelTransformerModule;
        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;
        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;
        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;
        public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<Context> provideContextProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
        public Provider<RefreshData> provideRefreshDataProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public SchedulerModule schedulerModule;

        /**
         * Private, so only the enclosing class creates it. initialize runs in the constructor, so
         * the providers are set as soon as the object exists.
         */
        private NormalListViewChannelComponentImpl(ChannelModule channelModule) {
            initialize(channelModule);
        }

        // region normal_channel
        public final void initialize(final ChannelModule channelModuleParam) {
            // A fresh SchedulerModule per subcomponent. The io and ui schedulers are memoized per
            // instance, not shared with other channels.
            this.schedulerModule = new SchedulerModule();
            // A null module throws NullPointerException here, before any provider is built. A
            // half-initialized component is never left behind.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            // Order matters throughout this method. Java evaluates each factory argument at the
            // call, so a field passed in must already be assigned. A provider that is still null
            // would be captured as null and fail only when get() is first called.
            this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // The repository comes from the channel data plus the five outer providers, read from
            // DaggerUserComponent.this right now. Those outer fields must be set before initialize
            // runs.
            this.provideNormalChannelRepositoryProvider = DoubleCheck.provider(
                    CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                            provideChannelDataProvider,
                            DaggerUserComponent.this.normalChannelRepositoryFactoryProvider,
                            DaggerUserComponent.this.normalChannelLocalDataSourceProvider,
                            DaggerUserComponent.this.normalChannelRemoteDataSourceProvider,
                            DaggerUserComponent.this.normalChannelOfflineDataSourceProvider,
                            DaggerUserComponent.this.genericCardRepositoryHelperProvider));
            // The raw Provider cast skips the generic check. The compiler will not catch a
            // mismatch between the repository binding's type and whatever type this factory
            // declares, so keep NormalChannelRepository assignable to it.
            this.notifyRepositorySomeDataChangeUseCaseProvider = DoubleCheck.provider(NotifyRepositorySomeDataChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
            this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(
                    ChannelBookStateChangeUseCase_Factory.create(
                            (Provider) provideNormalChannelRepositoryProvider,
                            provideUiSchedulerProvider));
            // Increase and decrease get both schedulers, while the book-state and notify use cases
            // get only the ui scheduler. Keep these argument lists in step with the factories'
            // create signatures.
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(
                    IncreaseRefCountUseCase_Factory.create(
                            (Provider) provideNormalChannelRepositoryProvider,
                            provideIoSchedulerProvider,
                            provideUiSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(
                    DecreaseRefCountUseCase_Factory.create(
                            (Provider) provideNormalChannelRepositoryProvider,
                            provideIoSchedulerProvider,
                            provideUiSchedulerProvider));
            this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(
                    ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));
            // Built here rather than at the top because only the transformer factories below use
            // it. It must still come before the first of them.
            this.normalChannelTransformerModule = new NormalChannelTransformerModule();
            // Each use case gets its own transformer set from its own provider. GetList, refresh
            // and loadMore share the ChannelResponse element type, so swapping two of these
            // providers would still compile and would silently apply the wrong set.
            this.provideReadCacheUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule,
                                    provideChannelDataProvider));
            // The four use-case providers below take the same argument shape: repository, io
            // scheduler, ui scheduler, then that use case's transformer set. All five use cases
            // get the same memoized repository instance.
            this.normalReadCacheUseCaseProvider = DoubleCheck.provider(
                    NormalReadCacheUseCase_Factory.create(
                            provideNormalChannelRepositoryProvider,
                            provideIoSchedulerProvider,
                            provideUiSchedulerProvider,
                            provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule,
                                    provideChannelDataProvider));
            this.normalChannelRefreshUseCaseProvider = DoubleCheck.provider(
                    NormalChannelRefreshUseCase_Factory.create(
                            provideNormalChannelRepositoryProvider,
                            provideIoSchedulerProvider,
                            provideUiSchedulerProvider,
                            provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule,
                                    provideChannelDataProvider));
            this.normalChannelLoadMoreUseCaseProvider = DoubleCheck.provider(
                    NormalChannelLoadMoreUseCase_Factory.create(
                            provideNormalChannelRepositoryProvider,
                            provideIoSchedulerProvider,
                            provideUiSchedulerProvider,
                            provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule,
                                    provideChannelDataProvider));
            this.normalChannelUpdateUseCaseProvider = DoubleCheck.provider(
                    NormalChannelUpdateUseCase_Factory.create(
                            provideNormalChannelRepositoryProvider,
                            provideIoSchedulerProvider,
                            provideUiSchedulerProvider,
                            provideUpdateUseCaseTransformerProvider));
            // GetList is built last among the use cases, but it only needs to exist before the
            // refresh presenter that consumes it.
            this.provideGetListUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule,
                                    provideChannelDataProvider));
            this.normalChannelGetListUseCaseProvider = DoubleCheck.provider(
                    NormalChannelGetListUseCase_Factory.create(
                            provideNormalChannelRepositoryProvider,
                            provideIoSchedulerProvider,
                            provideUiSchedulerProvider,
                            provideGetListUseCaseTransformerProvider));
            // The refresh presenter takes the use cases positionally: read cache, refresh, load
            // more, update, get list. Three of these share the ChannelResponse flow type, so the
            // order must match the factory's parameters.
            this.normalRefreshPresenterProvider = DoubleCheck.provider(
                    NormalRefreshPresenter_Factory.create(
                            normalReadCacheUseCaseProvider,
                            normalChannelRefreshUseCaseProvider,
                            normalChannelLoadMoreUseCaseProvider,
                            normalChannelUpdateUseCaseProvider,
                            normalChannelGetListUseCaseProvider));
            // Everything that follows depends on this presenter. The ad feedback listener, the
            // adapter and, through the adapter, the list view all receive this same memoized
            // instance, and so does the fragment.
            this.normalChannelPresenterProvider = DoubleCheck.provider(
                    NormalChannelPresenter_Factory.create(
                            provideChannelDataProvider,
                            channelBookStateChangeUseCaseProvider,
                            increaseRefCountUseCaseProvider,
                            decreaseRefCountUseCaseProvider,
                            provideReportViewedIdsInNewsListUseCaseProvider,
                            notifyRepositorySomeDataChangeUseCaseProvider,
                            normalRefreshPresenterProvider));
            // The Context comes from the channel module. It is memoized here, so the listener, the
            // layout manager, the decoration and the list view all use one Context per
            // subcomponent.
            this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            // The listener holds the channel presenter, so the presenter provider must be assigned
            // before this line.
            this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) normalChannelPresenterProvider));
            this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // AdvertisementReport has no inputs, but DoubleCheck still makes it a single instance
            // per subcomponent, shared by everything that asks for it.
            this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
            this.actionHelperRelatedDataProvider = DoubleCheck.provider(
                    ActionHelperRelatedData_Factory.create(
                            provideRefreshDataProvider,
                            provideContextProvider,
                            adFeedBackListenerImplProvider));
            // The adapter needs the action helper, the report and the presenter. All three must be
            // built above.
            this.newRecyclerViewAdapterProvider = DoubleCheck.provider(
                    NewRecyclerViewAdapter_Factory.create(
                            actionHelperRelatedDataProvider,
                            advertisementReportProvider,
                            (Provider) normalChannelPresenterProvider));
            // The layout manager, animator and decoration must exist before the list view on the
            // next line, which takes them together with the adapter.
            this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
            this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
            this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
            // The list view gets the same adapter instance that injectNormalChannelFragment hands
            // to the fragment. The view and the fragment therefore always work on one adapter.
            this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
        }
        // endregion

        @Override
        public void inject(NormalChannelFragment fragment) {
            // Delegates so the typed injector can also be called directly and return the fragment.
            injectNormalChannelFragment(fragment);
        }

        /**
         * The first get() on each provider builds its whole dependency chain on the calling
         * thread, including the repository and, from the presenter, the use cases. Injecting a
         * second fragment from the same subcomponent hands it the same presenter, list view and
         * adapter.
         */
        public final NormalChannelFragment injectNormalChannelFragment(NormalChannelFragment instance) {
            // The presenter is fetched first. The list view and adapter fetched next reuse the
            // presenter instance it just created rather than building another.
            BaseChannelFragment_MembersInjector.injectPresenter(instance, normalChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
            return instance;
        }
    }

    /**
     * Hot-channel counterpart of the normal subcomponent. It holds providers for the hot use cases
     * and the hot presenters next to the shared list-view bindings, with one set of memoized
     * instances per subcomponent instance.
     */
    public final class HotChannelComponentImpl implements HotChannelComponent {
        public ChannelModule channelModule;
        public HotChannelTransformerModule hotChannelTransformerModule;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<HotChannelReadCacheUseCase> hotChannelReadCacheUseCaseProvider;
        public Provider<HotChannelRefreshUseCase> hotChannelRefreshUseCaseProvider;
        public Provider<HotChannelLoadMoreUseCase> hotChannelLoadMoreUseCaseProvider;
        public Provider<HotChannelUpdateUseCase> hotChannelUpdateUseCaseProvider;
        /**
         * These bindings have the same types as those in the normal subcomponent. Each
         * subcomponent still keeps its own fields, so instances are never shared between a hot and
         * a normal channel.
         */
        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public Provider<Context> provideContextProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
        public Provider<HotRefreshPresenter> hotRefreshPresenterProvider;
        public Provider<HotChannelPresenter> hotChannelPresenterProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
        public Provider<RefreshData> provideRefreshDataProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public SchedulerModule schedulerModule;

        /**
         * Private, so only the enclosing component can build this subcomponent. The whole graph of
         * providers is wired in the constructor, while the objects themselves stay lazy until
         * first get().
         */
        private HotChannelComponentImpl(ChannelModule module) {
            initialize(module);
        }

        /**
         * Order matters here. Each factory keeps the Provider field it receives, so every field
         * has to be assigned before it is passed on. Moving a dependency's assignment below its
         * first use would hand a null provider to that factory, and the failure would only appear
         * on get(). Every binding is wrapped in DoubleCheck.provider, so each one is created at
         * most once per subcomponent instance, on first get(), and the same object is returned
         * afterwards.
         */
        public final void initialize(final ChannelModule channelModuleParam) {
            // Fails fast with a NullPointerException on a null module, before any binding captures
            // it.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // A new SchedulerModule is created for each subcomponent. The UI and IO schedulers are
            // therefore scoped per subcomponent, not shared with other subcomponents.
            this.schedulerModule = new SchedulerModule();
            this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            // Shared bookkeeping use-cases.
            this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create(
                    (Provider) hotChannelRepositoryProvider,
                    provideUiSchedulerProvider
            ));
            this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create(
                    (Provider) hotChannelRepositoryProvider,
                    provideIoSchedulerProvider,
                    provideUiSchedulerProvider
            ));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create(
                    (Provider) hotChannelRepositoryProvider,
                    provideIoSchedulerProvider,
                    provideUiSchedulerProvider
            ));
            // Depends only on the module and the UI scheduler, unlike the ref-count use cases,
            // which also take the IO scheduler.
            this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));
            // Read-cache use-case and its transformers.
            this.hotChannelTransformerModule = new HotChannelTransformerModule();
            // All four transformer sets come from one HotChannelTransformerModule instance and the
            // same scoped ChannelData. Each use case gets its own set, built once per
            // subcomponent.
            this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(HotChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(hotChannelTransformerModule, provideChannelDataProvider));
            this.hotChannelReadCacheUseCaseProvider = DoubleCheck.provider(HotChannelReadCacheUseCase_Factory.create(
                    hotChannelRepositoryProvider,
                    provideIoSchedulerProvider,
                    provideUiSchedulerProvider,
                    provideReadCacheUseCaseTransformerProvider
            ));
            // Refresh use-case and its transformers.
            this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(HotChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(hotChannelTransformerModule, provideChannelDataProvider));
            this.hotChannelRefreshUseCaseProvider = DoubleCheck.provider(HotChannelRefreshUseCase_Factory.create(
                    hotChannelRepositoryProvider,
                    provideIoSchedulerProvider,
                    provideUiSchedulerProvider,
                    provideRefreshUseCaseTransformerProvider
            ));
            // Load-more use-case and its transformers.
            this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(HotChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(hotChannelTransformerModule, provideChannelDataProvider));
            this.hotChannelLoadMoreUseCaseProvider = DoubleCheck.provider(HotChannelLoadMoreUseCase_Factory.create(
                    hotChannelRepositoryProvider,
                    provideIoSchedulerProvider,
                    provideUiSchedulerProvider,
                    provideLoadMoreUseCaseTransformerProvider
            ));
            // Update use-case and its transformers.
            this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(HotChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(hotChannelTransformerModule, provideChannelDataProvider));
            this.hotChannelUpdateUseCaseProvider = DoubleCheck.provider(HotChannelUpdateUseCase_Factory.create(
                    hotChannelRepositoryProvider,
                    provideIoSchedulerProvider,
                    provideUiSchedulerProvider,
                    provideUpdateUseCaseTransformerProvider
            ));
            // Receives providers, not instances, so the four use cases are only created when the
            // refresh presenter is built.
            this.hotRefreshPresenterProvider = DoubleCheck.provider(HotRefreshPresenter_Factory.create(
                    hotChannelReadCacheUseCaseProvider,
                    hotChannelRefreshUseCaseProvider,
                    hotChannelLoadMoreUseCaseProvider,
                    hotChannelUpdateUseCaseProvider
            ));
            // The presenter is scoped, so one instance is shared by the fragment, the ad feedback
            // listener and the adapter. The presenter is only built on first get(), which first
            // builds the refresh presenter and its four use cases.
            this.hotChannelPresenterProvider = DoubleCheck.provider(HotChannelPresenter_Factory.create(
                    provideChannelDataProvider,
                    channelBookStateChangeUseCaseProvider,
                    increaseRefCountUseCaseProvider,
                    decreaseRefCountUseCaseProvider,
                    provideReportViewedIdsInNewsListUseCaseProvider,
                    hotRefreshPresenterProvider
            ));
            // Context and RefreshData come from the same ChannelModule passed to the constructor.
            // Each is provided once per subcomponent.
            this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // The raw Provider cast passes the presenter provider where the factory declares a
            // different generic type. The compiler does not check this. A presenter that does not
            // match the expected type fails only when the value is used, not here.
            this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(
                    provideContextProvider,
                    (Provider) hotChannelPresenterProvider
            ));
            // The ad feedback listener passed in here is the scoped instance, so the action helper
            // and any other consumer share one listener.
            this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(
                    provideRefreshDataProvider,
                    provideContextProvider,
                    adFeedBackListenerImplProvider
            ));
            // Has no dependencies, but it is still scoped, so the adapter always receives the same
            // report object.
            this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
            this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(
                    actionHelperRelatedDataProvider,
                    advertisementReportProvider,
                    (Provider) hotChannelPresenterProvider
            ));
            // Layout manager and item decoration are built from the scoped Context. The item
            // animator needs no inputs. All three are created once per subcomponent.
            this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
            this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
            this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
            // The adapter provider is scoped, so the list view gets the same adapter instance that
            // is injected into the fragment. Swapping the DoubleCheck wrapper for the bare factory
            // would give the view and the fragment two different adapters.
            this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(
                    provideContextProvider,
                    (Provider) newRecyclerViewAdapterProvider,
                    provideLayoutManagerProvider,
                    provideItemAnimatorProvider,
                    provideItemDecorationProvider
            ));
        }

        /**
         * Delegates to the member injector and ignores its return value.
         */
        @Override
        public void inject(HotChannelFragment hotChannelFragment) {
            injectHotChannelFragment(hotChannelFragment);
        }

        /**
         * The three get() calls build the presenter first, then the list view (which builds the
         * adapter), then return the already-built adapter. Calling inject again on this
         * subcomponent reuses the same instances, so two fragments injected from one subcomponent
         * would share a presenter and adapter.
         */
        public final HotChannelFragment injectHotChannelFragment(HotChannelFragment instance) {
            BaseChannelFragment_MembersInjector.injectPresenter(instance, hotChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for the daily theme channel. It mirrors the hot channel wiring but uses a
     * normal channel repository provider of its own, plus get-list and notify-change use cases.
     */
    public final class DailyThemeComponentImpl implements DailyThemeComponent {
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
        public ChannelModule channelModule;
        public Provider<DailyThemePresenter> dailyThemePresenterProvider;
        public Provider<DailyThemeRemoteDataSource> dailyThemeRemoteDataSourceProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;
        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;
        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;
        public NormalChannelTransformerModule normalChannelTransformerModule;
        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;
        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;
        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;
        public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<Context> provideContextProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
        public Provider<RefreshData> provideRefreshDataProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public SchedulerModule schedulerModule;

        /**
         * The provider graph is wired from the given module during construction.
         */
        private DailyThemeComponentImpl(ChannelModule module) {
            initialize(module);
        }


  /**
   * Order matters throughout: each factory captures the provider object held in the field at the
   * moment it is called. Moving a line above the assignment of a field it reads would capture
   * null, and the failure would only show on the first get().
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final ChannelModule module){
        // Throws NullPointerException for a null module. The assignment inside the call also
        // stores channelModule, which the report-viewed-ids, context and refresh-data lines read
        // later, so this must stay the first step.
        this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(this.channelModule = Preconditions.checkNotNull(module)));

        this.dailyThemeRemoteDataSourceProvider = DoubleCheck.provider(DailyThemeRemoteDataSource_Factory.create());

        // Reads the enclosing component's providers at this point, not lazily. Every use case
        // below is built on this one memoized provider, so refresh, load-more, update, cache and
        // ref-count all act on the same repository instance.
        this.provideNormalChannelRepositoryProvider = DoubleCheck.provider(DailyThemeModule_ProvideNormalChannelRepositoryFactory.create(provideChannelDataProvider, DaggerUserComponent.this.normalChannelRepositoryFactoryProvider, DaggerUserComponent.this.normalChannelLocalDataSourceProvider, dailyThemeRemoteDataSourceProvider, DaggerUserComponent.this.normalChannelOfflineDataSourceProvider, DaggerUserComponent.this.genericCardRepositoryHelperProvider));

        // schedulerModule is created here, inside the call. The io scheduler line reuses the
        // field, so it has to come after this one.
        this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(this.schedulerModule = new SchedulerModule()));

        // The raw Provider cast lets the repository provider be passed where the factory declares
        // a different type parameter. The @SuppressWarnings on initialize covers this unchecked
        // conversion and the ones below. Book-state changes get only the ui scheduler. The
        // ref-count use cases get both io and ui.
        this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));

        this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));

        this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));

        this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));

        // Built from the module rather than from the repository, so it does not depend on the
        // repository provider above.
        this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));

        this.notifyRepositorySomeDataChangeUseCaseProvider = DoubleCheck.provider(NotifyRepositorySomeDataChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));

        // normalChannelTransformerModule is created inline here and reused by the four transformer
        // lines that follow. Each use case gets its own transformer set, built from the same
        // channel data.
        this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(this.normalChannelTransformerModule = new NormalChannelTransformerModule(), provideChannelDataProvider));

        this.normalReadCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));

        this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));

        this.normalChannelRefreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));

        this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));

        this.normalChannelLoadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));

        this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));

        this.normalChannelUpdateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));

        this.provideGetListUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));

        this.normalChannelGetListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideGetListUseCaseTransformerProvider));

        // Combines the five list use cases. It must come after all of them, because it captures
        // their providers.
        this.normalRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(normalReadCacheUseCaseProvider, normalChannelRefreshUseCaseProvider, normalChannelLoadMoreUseCaseProvider, normalChannelUpdateUseCaseProvider, normalChannelGetListUseCaseProvider));

        // Needs the channel data, the four channel use cases, the viewed-ids reporter and the
        // refresh presenter. Everything it captures is assigned above.
        this.dailyThemePresenterProvider = DoubleCheck.provider(DailyThemePresenter_Factory.create(provideChannelDataProvider, channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, normalRefreshPresenterProvider));

        this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));

        this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));

        // The ad feedback listener and the adapter receive the presenter provider. Because of
        // DoubleCheck, both reach the same presenter that is injected into the fragment.
        this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) dailyThemePresenterProvider));

        this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));

        this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());

        // Built from the action helper, the ad report and the presenter. The list view below takes
        // this same memoized provider, so the view and the fragment share one adapter.
        this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) dailyThemePresenterProvider));

        // The layout manager and the item decoration need the context from the module. The
        // animator needs nothing.
        this.provideLayoutManagerProvider = DoubleCheck.provider(DailyListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));

        this.provideItemAnimatorProvider = DoubleCheck.provider(DailyListDeclarations_ProvideItemAnimatorFactory.create());

        this.provideItemDecorationProvider = DoubleCheck.provider(DailyListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));

        // The last step, because it captures the adapter and the three list-layout providers
        // assigned just above.
        this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
  }

	@Override
	public void inject(DailyThemeFragment dailyThemeFragment) {
		injectDailyThemeFragment(dailyThemeFragment);
	}


  /**
   * The first get() on each provider builds the object and the ones it depends on. Getting the
   * list view builds the adapter, so the adapter line then returns the cached one. Injecting a
   * second fragment from the same component hands it the same three objects. Returns the instance
   * it was given.
   */
  public final DailyThemeFragment injectDailyThemeFragment(DailyThemeFragment instance) {
    BaseChannelFragment_MembersInjector.injectPresenter(instance, this.dailyThemePresenterProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsListView(instance, this.newsRecyclerViewV2Provider.get());
    BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, this.newRecyclerViewAdapterProvider.get());
    return instance;
  }
    }

	/**
	 * Daily-channel counterpart of the theme component. It holds DailyChannelRemoteDataSource and
	 * DailyChannelPresenter where the theme component holds the theme ones.
	 */
	public final class DailyChannelComponentImpl implements DailyChannelComponent {
		public ChannelModule channelModule;

		public NormalChannelTransformerModule normalChannelTransformerModule;

		public Provider<DailyChannelRemoteDataSource> dailyChannelRemoteDataSourceProvider;

		public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

		public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

		public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

		public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

		public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

		public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

		public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

		public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

		public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

		public Provider<DailyChannelPresenter> dailyChannelPresenterProvider;

		public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

		public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

		public Provider<AdvertisementReport> advertisementReportProvider;

		public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

		public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    public Provider<ChannelData> provideChannelDataProvider;

    public SchedulerModule schedulerModule;

    public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

    public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    /**
     * Private, so only the enclosing component can build one. A fresh instance means fresh
     * singletons, such as a new presenter, adapter and repository.
     */
    private DailyChannelComponentImpl(ChannelModule channelModuleParam) {
      initialize(channelModuleParam);
    }

    /**
     * Suppresses the warnings from the raw Provider casts below. Those casts pass a Provider of
     * one type where a factory expects a differently parameterised Provider. A value that does not
     * fit the expected type fails with ClassCastException only when it is used, not here.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void initialize(final ChannelModule channelModuleParam) {
      // A null module fails here with NullPointerException, before any provider is built.
      this.channelModule = Preconditions.checkNotNull(channelModuleParam);
      // The order of the steps below matters. Each factory keeps the Provider reference it is
      // handed at create time, so every provider field must be assigned before a later line passes
      // it on. Moving a line above its dependency would hand over a null field.
      this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
      this.dailyChannelRemoteDataSourceProvider = DoubleCheck.provider(DailyChannelRemoteDataSource_Factory.create());
      // Four of these providers come from the enclosing component. Their current values are
      // captured now, which is why the enclosing fields must already be set.
      this.provideNormalChannelRepositoryProvider = DoubleCheck.provider(DailyChannelModule_ProvideNormalChannelRepositoryFactory.create(provideChannelDataProvider, normalChannelRepositoryFactoryProvider, normalChannelLocalDataSourceProvider, dailyChannelRemoteDataSourceProvider, normalChannelOfflineDataSourceProvider, genericCardRepositoryHelperProvider));
      // A new SchedulerModule per daily component. The UI and IO schedulers are memoized per
      // component instance, not shared across components.
      this.schedulerModule = new SchedulerModule();
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // The repository is passed raw here and in the other use-case factories that take it as a
      // bare Provider. All of them receive the same memoized repository instance.
      this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // Takes only the UI scheduler, unlike the ref-count use cases above, which take both IO and
      // UI schedulers.
      this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));
      this.notifyRepositorySomeDataChangeUseCaseProvider = DoubleCheck.provider(NotifyRepositorySomeDataChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      // One transformer module serves all five use cases. Each use case still gets its own
      // memoized transformer Set, built from the same channel data.
      this.normalChannelTransformerModule = new NormalChannelTransformerModule();
      // Each transformer Set below is built before the use case that consumes it, as the ordering
      // rule above requires.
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
      // Combines the five list use cases. All of them share one repository and one pair of
      // schedulers.
      this.normalRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(normalReadCacheUseCaseProvider, normalChannelRefreshUseCaseProvider, normalChannelLoadMoreUseCaseProvider, normalChannelUpdateUseCaseProvider, normalChannelGetListUseCaseProvider));
      // The presenter that the fragment, the feedback listener and the adapter all receive.
      // Because it is memoized, they hold the same instance.
      this.dailyChannelPresenterProvider = DoubleCheck.provider(DailyChannelPresenter_Factory.create(provideChannelDataProvider, channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, normalRefreshPresenterProvider));
      this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      // The presenter is passed raw, so the listener's expected type must be one the presenter
      // satisfies at runtime.
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) dailyChannelPresenterProvider));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      // Same presenter instance as the fragment's, passed raw like the listener's.
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) dailyChannelPresenterProvider));
      // The layout manager and the item decoration depend on the context from ChannelModule. The
      // item animator takes no inputs.
      this.provideLayoutManagerProvider = DoubleCheck.provider(DailyListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(DailyListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(DailyListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // The list view gets the adapter provider. Since that provider is memoized, the adapter
      // inside the view is the same object later injected into the fragment as newsAdapter.
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
    }

    /**
     * Every call fills the given fragment from this component's singletons. Two fragments injected
     * through the same instance share one presenter, one list view and one adapter, so separate
     * state needs a separate component.
     */
    @Override
    public void inject(DailyChannelFragment fragment) {
      injectDailyChannelFragment(fragment);
    }

    /**
     * Presenter first, then list view, then adapter. Resolving the list view already creates the
     * adapter, so the last step returns that existing instance instead of building a new one. The
     * fragment is returned so the call can be chained.
     */
    public final DailyChannelFragment injectDailyChannelFragment(DailyChannelFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(instance, dailyChannelPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
}

  /**
   * Provider fields for the popular channel screen. It mirrors the daily graph's presenter,
   * adapter, list view, ref-count and book-state bindings, but uses popular-specific cache,
   * load-more and refresh-header types.
   */
  public final class PopularChannelComponentImpl implements PopularChannelComponent {

    public ChannelModule channelModule;

    public Provider<PopularChannelLoadMoreUseCase> popularChannelLoadMoreUseCaseProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<PopularChannelRefreshHeaderManager> popularChannelRefreshHeaderManagerProvider;

    public Provider<PopularChannelReadCacheUseCase> popularChannelReadCacheUseCaseProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<PopularChannelPresenter> popularChannelPresenterProvider;
        public Provider<PopularChannelRefreshUseCase> popularChannelRefreshUseCaseProvider;
        public PopularChannelTransformerModule popularChannelTransformerModule;
        public Provider<PopularChannelUpdateUseCase> popularChannelUpdateUseCaseProvider;
        public Provider<PopularRefreshPresenter> popularRefreshPresenterProvider;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<Context> provideContextProvider;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
        public Provider<RefreshData> provideRefreshDataProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public SchedulerModule schedulerModule;

        /**
         * Instances are only created inside DaggerUserComponent. Each instance has its own cached
         * presenter, adapter and list view, so a second component yields separate objects.
         */
        private PopularChannelComponentImpl(ChannelModule module) {
            initialize(module);
        }

        /**
         * Order matters here: each provider is built from providers assigned above it, so moving a
         * line above one of its inputs passes a null provider into that factory. Every provider is
         * wrapped by DoubleCheck, so within one component each type is created on the first get()
         * and the same instance is returned after that.
         */
        public final void initialize(final ChannelModule module) {
            // A null module fails here before any provider is built. The field is assigned inline
            // because the later channel module factories read channelModule, not the parameter.
            provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule = Preconditions.checkNotNull(module)));
            // One SchedulerModule backs both the UI and the IO scheduler providers. The UI
            // scheduler provider must exist before the use cases below that take it.
            provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule = new SchedulerModule()));
            // This reads the outer component's repository provider when initialize runs. Every use
            // case in this component shares that one provider.
            channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create((Provider) DaggerUserComponent.this.popularChannelRepositoryProvider,
                    provideUiSchedulerProvider));
            provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) DaggerUserComponent.this.popularChannelRepositoryProvider,
                    provideIoSchedulerProvider, provideUiSchedulerProvider));
            decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) DaggerUserComponent.this.popularChannelRepositoryProvider,
                    provideIoSchedulerProvider, provideUiSchedulerProvider));
            provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule,
                    provideUiSchedulerProvider));
            // The transformer module is created here and reused by the refresh, load-more and
            // update transformer factories below, so this line must stay ahead of them.
            provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(PopularChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(popularChannelTransformerModule = new PopularChannelTransformerModule(),
                    provideChannelDataProvider));
            // Each of the four popular-channel use cases gets the same repository, the same IO and
            // UI schedulers, and its own transformer set built from the channel data.
            popularChannelReadCacheUseCaseProvider = DoubleCheck.provider(PopularChannelReadCacheUseCase_Factory.create(DaggerUserComponent.this.popularChannelRepositoryProvider,
                    provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
            provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(PopularChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(popularChannelTransformerModule,
                    provideChannelDataProvider));
            popularChannelRefreshUseCaseProvider = DoubleCheck.provider(PopularChannelRefreshUseCase_Factory.create(DaggerUserComponent.this.popularChannelRepositoryProvider,
                    provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
            provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(PopularChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(popularChannelTransformerModule,
                    provideChannelDataProvider));
            popularChannelLoadMoreUseCaseProvider = DoubleCheck.provider(PopularChannelLoadMoreUseCase_Factory.create(DaggerUserComponent.this.popularChannelRepositoryProvider,
                    provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
            provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(PopularChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(popularChannelTransformerModule,
                    provideChannelDataProvider));
            // The local alias refers to the same cached provider as the field and is what the
            // refresh presenter below receives.
            Provider updateUseCaseProvider = popularChannelUpdateUseCaseProvider = DoubleCheck.provider(PopularChannelUpdateUseCase_Factory.create(DaggerUserComponent.this.popularChannelRepositoryProvider,
                    provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
            // The refresh presenter takes all four use cases. The header manager and the channel
            // presenter below both receive this one cached refresh presenter.
            popularRefreshPresenterProvider = DoubleCheck.provider(PopularRefreshPresenter_Factory.create(popularChannelReadCacheUseCaseProvider,
                    popularChannelRefreshUseCaseProvider, popularChannelLoadMoreUseCaseProvider, updateUseCaseProvider));
            // The context comes from the channel module, so the ad listener, action helper, layout
            // manager, item decoration and list view all use the context the module was built
            // with.
            Provider contextProvider = provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            // The header manager shares the channel data and context with the presenter, so both
            // see the same module-supplied values.
            Provider refreshHeaderManagerProvider = popularChannelRefreshHeaderManagerProvider = DoubleCheck.provider(PopularChannelRefreshHeaderManager_Factory.create(popularRefreshPresenterProvider,
                    provideChannelDataProvider, contextProvider));
            popularChannelPresenterProvider = DoubleCheck.provider(PopularChannelPresenter_Factory.create(provideChannelDataProvider,
                    channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider,
                    decreaseRefCountUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider,
                    popularRefreshPresenterProvider, refreshHeaderManagerProvider));
            // Refresh data also comes from the channel module and is used only by the action
            // helper.
            provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // The listener takes the presenter provider rather than a presenter, so it resolves to
            // the same cached presenter as the fragment and the adapter.
            Provider adFeedBackProvider = adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider,
                    (Provider) popularChannelPresenterProvider));
            actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider,
                    provideContextProvider, adFeedBackProvider));
            Provider adReportProvider = advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
            // The adapter gets the same presenter as the fragment, through the cached provider.
            newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider,
                    adReportProvider, (Provider) popularChannelPresenterProvider));
            // The layout manager and the item decoration are built from the module context. The
            // item animator takes no inputs.
            provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
            provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
            Provider itemDecorationProvider = provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
            // The list view receives the same cached adapter that injectNewsAdapter sets on the
            // fragment, so the view and the fragment hold one adapter.
            newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider,
                    (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider,
                    provideItemAnimatorProvider, itemDecorationProvider));
        }

        @Override
        public void inject(PopularChannelFragment fragment) {
            injectPopularChannelFragment(fragment);
        }

        /**
         * This sets the presenter, list view and adapter on the fragment and returns the same
         * fragment. Injecting again through the same component reuses the cached objects instead
         * of creating new ones.
         */
        public final PopularChannelFragment injectPopularChannelFragment(PopularChannelFragment instance) {
            // The presenter provider is cached, so the presenter set here is the same object the
            // adapter and the ad feedback listener received, and all three act on one presenter.
            BaseChannelFragment_MembersInjector.injectPresenter(instance, popularChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
            return instance;
        }
  }

    /**
     * The private constructor means a Builder can only be obtained inside this class.
     */
    public static final class Builder {
        private Builder() {}

        /**
         * Each call creates a separate component with its own state.
         */
        public UserComponent build() {
            return new DaggerUserComponent(this);
        }
    }
}

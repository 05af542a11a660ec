package unnamed;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.City;
import com.wellatro.news.data.card.Card;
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
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.news.ui.content.video.vine.VineContract$Presenter;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideChannelDataFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.RealEstateLocationRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchRealEstateLocationUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.realestate.RealEstateChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListFragment;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListPresenter;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedFragment;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedPresenter;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedRefreshPresenter;
import com.wellatro.news.ui.settings.city.presentation.CityFragment;
import com.wellatro.news.ui.settings.city.presentation.CityPresenter;
import com.wellatro.news.ui.settings.city.presentation.CityRefreshPresenter;
import com.wellatro.news.ui.settings.city.presentation.CityRefreshView;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import java.util.Set;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.RealEstateLocationRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchRealEstateLocationUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.realestate.RealEstateChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.realestate.RealEstateChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.realestate.RealEstateChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.home.ComicChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.home.presentation.ComicChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.MiguFullProgramData;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramListFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramPresenter;
import com.wellatro.news.profile.business.presentation.BProfileOtherFragment;
import com.wellatro.news.profile.business.presentation.BProfileVineFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryFragment;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListFragment;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationFragment;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.GetStationsData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalRefreshPresenter;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.ProfilePagePresenter;
import com.wellatro.news.profile.client.CProfileFeedFragment;
import com.wellatro.news.profile.client.CProfileFeedPresenter;
import com.wellatro.news.profile.client.MyFriendActivitiesFeedPresenter;
import com.wellatro.news.profile.client.ProfileFeedRefreshListView;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListModule;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.GetThemeDiscoverListData;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListRefreshPresenter;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newsmain.NewsRelatedContract;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.RefreshPresenter;
import androidx.lifecycle.LifecycleOwner;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.video.VideoChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdListFragment;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdListPresenter;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListFragment;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListPresenter;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCActivity;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCAdapter;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock.StockChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock.StockChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock.StockChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.ThemeChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video.VideoChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video.VideoChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video.VideoChannelPresenter_Factory;
import com.wellatro.news.ui.stock.OptionalStockAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.yidianhaofeed.WellatroHaoFeedComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject.InsightChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyWellatroHaoChannelView;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyWellatroHaoChannelView_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.LocationRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.LocationRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchLocationUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchLocationUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.local.LocalChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.local.LocalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.local.LocalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.local.LocalChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed.WellatroHaoFeedFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed.WellatroHaoFeedFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed.WellatroHaoFeedPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed.WellatroHaoFeedPresenter_Factory;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalListViewChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelPresenter;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyThemeRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyThemeComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemePresenter;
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
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.beehive.LifecycleModule;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.news.ui.settings.city.presentation.CityAdapter;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule;
import com.wellatro.news.profile.client.CProfileFeedFragment_MembersInjector;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.profile.domain.interactor.GetUserInfoTask;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedResponse;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRepository;
import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;
import com.wellatro.news.follow.domain.interactor.DeleteFollowingTask;
import com.wellatro.news.follow.domain.interactor.GetFollowingStateTask;
import com.wellatro.news.ui.settings.city.inject.CityModule;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule;
import com.wellatro.news.ui.newslist.cardWidgets.news.NewsViewHolderFactory;
import com.wellatro.news.ui.settings.city.presentation.CityFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.profile.client.CProfileFeedPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.data.ReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRListComponent;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListUpdateUseCase;
import com.wellatro.news.ui.settings.city.inject.CityComponent;
import com.wellatro.news.ui.settings.city.domain.CityRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedComponent;
import com.wellatro.news.ui.newslist.newstructure.talk.data.TalkFeedRepository;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedLoadMoreUseCase;
import com.wellatro.thor.domain.ReadCacheUseCase;
import com.wellatro.news.profile.domain.interactor.GetRecommendedWemediaTask;
import com.wellatro.news.profile.domain.interactor.AccuseUserTask;
import com.wellatro.news.profile.domain.interactor.AddUserToBlackListUseCase;
import com.wellatro.news.profile.domain.interactor.RemoveUserFromBlackListUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListPresenter_Factory;
import com.wellatro.news.ui.settings.city.domain.CityRefreshUseCase_Factory;
import com.wellatro.news.ui.settings.city.presentation.CityRefreshPresenter_Factory;
import com.wellatro.news.ui.settings.city.presentation.CityPresenter_Factory;
import com.wellatro.news.ui.settings.city.presentation.CityAdapter_Factory;
import com.wellatro.news.ui.settings.city.presentation.CityRefreshView_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.data.TalkFeedRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.home.presentation.ComicChannelPresenter_Factory;

/**
 * Top-level component. Providers held here are shared by every subcomponent built from the same
 * instance, because the subcomponents are inner classes bound to ChannelComponentImpl.this.
 */
public final class ChannelComponentImpl implements ChannelComponent {
    /**
     * These data-source and repository providers reach the subcomponents only through the static
     * getters, which take the outer instance. Two subcomponents of one outer instance therefore
     * read the same provider objects.
     */
    public Provider<ColumnDataSource> columnDataSourceProvider;
    public Provider<ColumnRepository> columnRepositoryProvider;
    public Provider<TopicRemoteDataSource> topicRemoteDataSourceProvider;
    public Provider<TopicOfflineDataSource> topicOfflineDataSourceProvider;
    public Provider<TopicRepository> topicRepositoryProvider;
    public Provider<MediaRemoteDataSource> mediaRemoteDataSourceProvider;
    public Provider<MediaOfflineDataSource> mediaOfflineDataSourceProvider;
    public Provider<MediaRepository> mediaRepositoryProvider;
    public Provider<TabDataSource> tabDataSourceProvider;
    public Provider<TabRepository> tabRepositoryProvider;
    /**
     * The fields are public because the inner components and the static accessors they call must
     * reach them. Each must be assigned before any inner component is constructed, because those
     * components capture the values at construction time.
     */
    public Provider<PopularLocalDataSource> popularLocalDataSourceProvider;

  public Provider<PopularRemoteDataSource> popularRemoteDataSourceProvider;

  public Provider<PopularOfflineDataSource> popularOfflineDataSourceProvider;

  public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

  public Provider<PopularChannelRepository> popularChannelRepositoryProvider;
    /**
     * Together with the helper, remote, local and offline providers below, this feeds every
     * NormalChannelRepository built by the inner components.
     */
    public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;

  public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;

  public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;

  public Provider<HotRemoteDataSource> hotRemoteDataSourceProvider;

  public Provider<HotOfflineDataSource> hotOfflineDataSourceProvider;
    /**
     * Hot components take this provider directly instead of building a repository from their own
     * ChannelModule, so the hot repository never sees that module's channel data.
     */
    public Provider<HotChannelRepository> hotChannelRepositoryProvider;

  public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;

  public Provider<KuaixunRemoteDataSource> kuaixunRemoteDataSourceProvider;

  public Provider<KuaixunOfflineDataSource> kuaixunOfflineDataSourceProvider;

  public Provider<KuaixunChannelRepository> kuaixunChannelRepositoryProvider;

  public Provider<BoilPointListRemoteDataSource> boilPointListRemoteDataSourceProvider;

  public Provider<BoilPointListOfflineDataSource> boilPointListOfflineDataSourceProvider;

  public Provider<BoilPointListRepository> boilPointListRepositoryProvider;

  public Provider<InsightChannelRepositoryFactory> insightChannelRepositoryFactoryProvider;

  public Provider<InsightChannelLocalDataSource> insightChannelLocalDataSourceProvider;

  public Provider<InsightChannelRemoteDataSource> insightChannelRemoteDataSourceProvider;

  public Provider<InsightChannelOfflineDataSource> insightChannelOfflineDataSourceProvider;
    public Provider<FeedRemoteDataSource> feedRemoteDataSourceProvider;
    public Provider<FeedOfflineDataSource> feedOfflineDataSourceProvider;
    public Provider<FeedRepository> feedRepositoryProvider;

    /**
     * Wires the DNR list screen: one repository, its use cases, both presenters and the recycler
     * view with its adapter.
     */
    public final class DNRListSubcomponent implements DNRListComponent {
        public Provider<CardViewHelper> cardViewHelperProvider;
        public Provider<CardViewFactory> cardViewFactoryProvider;
        public Provider<NewsAdapter> newsAdapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public DNRListTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<DNRListRepository> repositoryProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public Provider<Scheduler> schedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
        public Provider<UpdateCardUseCase> updateCardUseCaseProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> readCacheTransformersProvider;
        public Provider<DNRListReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<DNRListRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> fetchEmptyListTransformersProvider;
        public Provider<DNRListFetchEmptyListUseCase> fetchEmptyListUseCaseProvider;
        public Provider<Set<ObservableTransformer<LoadMoreResponse<Card>, LoadMoreResponse<Card>>>> loadMoreTransformersProvider;
        public Provider<DNRListLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<DNRListUpdateUseCase> updateUseCaseProvider;
        public Provider<DNRListRefreshPresenter> refreshPresenterProvider;
        public Provider<DNRListPresenter> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<CardActionHelper> cardActionHelperProvider;

        @Override
        public void inject(DNRListFragment fragment) {
            injectDNRListFragment(fragment);
        }

        /**
         * Each factory receives the provider fields as they hold at its create call. A field must
         * therefore be assigned above every line that passes it, or the factory gets null. Calling
         * this again replaces every provider, and objects already injected keep the earlier graph.
         */
        public final void initialize(ChannelModule module) {
            // Stored first because the channel data, viewed-ids, context and refresh-data
            // factories below read this field, not the argument.
            channelModule = NullChecks.checkNotNull(module);
            channelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // The repository draws on five outer providers in this order: local, remote, offline,
            // cache and card repository helper. Every DNR use case below takes this single
            // repository provider.
            repositoryProvider = DoubleCheck.provider(DNRListRepository_Factory.create(
                    ChannelComponentImpl.getDnrLocalDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getDnrRemoteDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getDnrOfflineDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getDnrCacheDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getCardRepositoryHelperProvider(ChannelComponentImpl.this)));
            // Each subcomponent builds its own SchedulerModule, so no scheduler providers are
            // shared with the outer component or with sibling subcomponents.
            schedulerModule = new SchedulerModule();
            workSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideWorkSchedulerFactory.create(schedulerModule));
            // The raw Provider cast drops the type argument, so the compiler does not check that
            // the DNR repository fits what the use case expects. Changing the repository type will
            // not fail at compile time here.
            notifyListUpdateUseCaseProvider = DoubleCheck.provider(NotifyListUpdateUseCase_Factory.create((Provider) repositoryProvider, workSchedulerProvider));
            schedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideSchedulerFactory.create(schedulerModule));
            increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) repositoryProvider, schedulerProvider, workSchedulerProvider));
            decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) repositoryProvider, schedulerProvider, workSchedulerProvider));
            // The viewed-ids use case comes from ChannelModule, not the repository, and receives
            // only the work scheduler.
            reportViewedIdsUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, workSchedulerProvider));
            updateCardUseCaseProvider = DoubleCheck.provider(UpdateCardUseCase_Factory.create((Provider) repositoryProvider, workSchedulerProvider));
            transformerModule = new DNRListTransformerModule();
            // Every DNR transformer set is built from channelDataProvider, so its contents follow
            // the channel data supplied by the module.
            readCacheTransformersProvider = DoubleCheck.provider(DNRListTransformerModule_ProvideReadCacheTransformersFactory.create(transformerModule, channelDataProvider));
            readCacheUseCaseProvider = DoubleCheck.provider(DNRListReadCacheUseCase_Factory.create(repositoryProvider, schedulerProvider, workSchedulerProvider, readCacheTransformersProvider));
            refreshTransformersProvider = DoubleCheck.provider(DNRListTransformerModule_ProvideRefreshTransformersFactory.create(transformerModule, channelDataProvider));
            refreshUseCaseProvider = DoubleCheck.provider(DNRListRefreshUseCase_Factory.create(repositoryProvider, schedulerProvider, workSchedulerProvider, refreshTransformersProvider));
            fetchEmptyListTransformersProvider = DoubleCheck.provider(DNRListTransformerModule_ProvideFetchEmptyListTransformersFactory.create(transformerModule, channelDataProvider));
            fetchEmptyListUseCaseProvider = DoubleCheck.provider(DNRListFetchEmptyListUseCase_Factory.create(repositoryProvider, schedulerProvider, workSchedulerProvider, fetchEmptyListTransformersProvider));
            loadMoreTransformersProvider = DoubleCheck.provider(DNRListTransformerModule_ProvideLoadMoreTransformersFactory.create(transformerModule, channelDataProvider));
            loadMoreUseCaseProvider = DoubleCheck.provider(DNRListLoadMoreUseCase_Factory.create(repositoryProvider, schedulerProvider, workSchedulerProvider, loadMoreTransformersProvider));
            // The update use case reuses the refresh transformer set. Editing what
            // refreshTransformersProvider yields changes both refresh and update.
            updateUseCaseProvider = DoubleCheck.provider(DNRListUpdateUseCase_Factory.create(repositoryProvider, schedulerProvider, workSchedulerProvider, refreshTransformersProvider));
            // Arguments are positional: read cache, refresh, fetch-empty-list, load more, update.
            // Swapping two use-case providers of compatible types would still compile.
            refreshPresenterProvider = DoubleCheck.provider(DNRListRefreshPresenter_Factory.create(readCacheUseCaseProvider, refreshUseCaseProvider, fetchEmptyListUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider));
            // The presenter needs channel data, the list-update, ref-count, viewed-ids and
            // card-update use cases, and the refresh presenter, so all of them must be assigned
            // above this line.
            presenterProvider = DoubleCheck.provider(DNRListPresenter_Factory.create(channelDataProvider, notifyListUpdateUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsUseCaseProvider, updateCardUseCaseProvider, refreshPresenterProvider));
            contextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            refreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // The card action helper and the adapter take presenterProvider itself, through a raw
            // cast. It must already be assigned, and its element type is not checked here.
            cardActionHelperProvider = DoubleCheck.provider(CardActionHelper_Factory.create(contextProvider, (Provider) presenterProvider));
            cardViewHelperProvider = DoubleCheck.provider(CardViewHelper_Factory.create(refreshDataProvider, contextProvider, cardActionHelperProvider));
            cardViewFactoryProvider = DoubleCheck.provider(CardViewFactory_Factory.create());
            newsAdapterProvider = DoubleCheck.provider(NewsAdapter_Factory.create(cardViewHelperProvider, cardViewFactoryProvider, (Provider) presenterProvider));
            layoutManagerProvider = DoubleCheck.provider(NewsListLayoutManagerFactory.create(contextProvider));
            itemAnimatorProvider = DoubleCheck.provider(NewsListItemAnimatorFactory.create());
            itemDecorationProvider = DoubleCheck.provider(NewsListItemDecorationFactory.create(contextProvider));
            // Needs context, adapter, layout manager, animator and decoration providers, so those
            // five lines have to stay above it.
            newsRecyclerViewProvider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(contextProvider, (Provider) newsAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
        }

        /**
         * Order here: presenter, list view, adapter. The list view and the injected adapter are
         * both drawn from newsAdapterProvider, and the adapter and card action helper both hold
         * presenterProvider.
         */
        public final DNRListFragment injectDNRListFragment(DNRListFragment fragment) {
            BaseChannelFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, newsAdapterProvider.get());
            return fragment;
        }

        /**
         * The whole graph is wired in the constructor. No fragment can be injected through this
         * instance before it returns.
         */
        public DNRListSubcomponent(ChannelModule module) {
            initialize(module);
        }
    }

    /**
     * Wires the lock-screen feed: refresh and load-more use cases over the outer lock-screen
     * repository, a presenter, an adapter and a refresh list view.
     */
    public final class LockScreenFeedSubcomponent implements LockScreenFeedComponent {
        public SchedulerModule schedulerModule;
        public LockScreenFeedModule lockScreenFeedModule;
        public Provider<Scheduler> schedulerProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<LockScreenRefreshUseCase> refreshUseCaseProvider;
        public Provider<LockScreenLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<LockScreenFeedRefreshPresenter> refreshPresenterProvider;
        public Provider<ChannelData> channelDataProvider;
        public Provider<LockScreenFeedPresenter> presenterProvider;
        public Provider<LockScreenFeedAdapter> adapterProvider;
        public Provider<Context> contextProvider;
        public Provider<LockScreenFeedRefreshListView> refreshListViewProvider;

        /**
         * The scheduler and use-case lines do not read the module, so they may come first. The
         * module must be stored before the channel-data and context lines read it.
         */
        public final void initialize(LockScreenFeedModule module) {
            schedulerModule = new SchedulerModule();
            schedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideSchedulerFactory.create(schedulerModule));
            workSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideWorkSchedulerFactory.create(schedulerModule));
            // Refresh and load-more both take the lock-screen repository provider from the outer
            // instance, so they share it with any other subcomponent of that instance.
            refreshUseCaseProvider = DoubleCheck.provider(LockScreenRefreshUseCase_Factory.create(ChannelComponentImpl.getLockScreenRepositoryProvider(ChannelComponentImpl.this), schedulerProvider, workSchedulerProvider));
            loadMoreUseCaseProvider = DoubleCheck.provider(LockScreenLoadMoreUseCase_Factory.create(ChannelComponentImpl.getLockScreenRepositoryProvider(ChannelComponentImpl.this), schedulerProvider, workSchedulerProvider));
            refreshPresenterProvider = DoubleCheck.provider(LockScreenFeedRefreshPresenter_Factory.create(refreshUseCaseProvider, loadMoreUseCaseProvider));
            // Must stay above the two lines that pass lockScreenFeedModule to a factory.
            lockScreenFeedModule = NullChecks.checkNotNull(module);
            channelDataProvider = DoubleCheck.provider(LockScreenFeedModule_ProvideChannelDataFactory.create(lockScreenFeedModule));
            presenterProvider = DoubleCheck.provider(LockScreenFeedPresenter_Factory.create(refreshPresenterProvider, channelDataProvider));
            // The adapter has no dependencies. The same adapterProvider feeds both the refresh
            // list view and the fragment.
            adapterProvider = DoubleCheck.provider(LockScreenFeedAdapter_Factory.create());
            contextProvider = DoubleCheck.provider(LockScreenFeedModule_ProvideContextFactory.create(lockScreenFeedModule));
            refreshListViewProvider = DoubleCheck.provider(LockScreenFeedRefreshListView_Factory.create(contextProvider, adapterProvider));
        }

        /**
         * Order here: presenter, adapter, list view. The list view was built from the same
         * adapterProvider that the fragment receives.
         */
        public final LockScreenFeedFragment injectLockScreenFeedFragment(LockScreenFeedFragment fragment) {
            LockScreenFeedFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            LockScreenFeedFragment_MembersInjector.injectAdapter(fragment, adapterProvider.get());
            LockScreenFeedFragment_MembersInjector.injectNewsListView(fragment, refreshListViewProvider.get());
            return fragment;
        }

        @Override
        public void inject(LockScreenFeedFragment fragment) {
            injectLockScreenFeedFragment(fragment);
        }

        public LockScreenFeedSubcomponent(LockScreenFeedModule module) {
            initialize(module);
        }
    }

    /**
     * Wires the city screen: use cases over the outer city repository, a presenter bound to an
     * activity, a City and a Boolean from the module, plus an adapter and a refresh view.
     */
    public final class CitySubcomponent implements CityComponent {
        public SchedulerModule schedulerModule;
        public CityModule cityModule;
        public Provider<Scheduler> schedulerProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<CityRefreshUseCase> refreshUseCaseProvider;
        public Provider<CityLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<CityRefreshPresenter> refreshPresenterProvider;
        public Provider<AppCompatActivity> activityProvider;
        public Provider<City> cityProvider;
        public Provider<Boolean> flagProvider;
        public Provider<CityPresenter> presenterProvider;
        public Provider<CityAdapter> adapterProvider;
        public Provider<CityRefreshView> refreshViewProvider;

        @Override
        public void inject(CityFragment fragment) {
            injectCityFragment(fragment);
        }

        /**
         * Scheduler and use-case providers do not read the module. The module is stored before the
         * activity, city and flag providers are created.
         */
        public final void initialize(CityModule module) {
            schedulerModule = new SchedulerModule();
            schedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideSchedulerFactory.create(schedulerModule));
            workSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideWorkSchedulerFactory.create(schedulerModule));
            // Refresh and load-more share the city repository provider of the outer instance.
            refreshUseCaseProvider = DoubleCheck.provider(CityRefreshUseCase_Factory.create(ChannelComponentImpl.getCityRepositoryProvider(ChannelComponentImpl.this), schedulerProvider, workSchedulerProvider));
            loadMoreUseCaseProvider = DoubleCheck.provider(CityLoadMoreUseCase_Factory.create(ChannelComponentImpl.getCityRepositoryProvider(ChannelComponentImpl.this), schedulerProvider, workSchedulerProvider));
            refreshPresenterProvider = DoubleCheck.provider(CityRefreshPresenter_Factory.create(refreshUseCaseProvider, loadMoreUseCaseProvider));
            // Must stay above the activity, city and flag lines, which pass cityModule to their
            // factories.
            cityModule = NullChecks.checkNotNull(module);
            activityProvider = DoubleCheck.provider(CityModule_ProvideActivityFactory.create(cityModule));
            cityProvider = DoubleCheck.provider(CityModule_ProvideCityFactory.create(cityModule));
            flagProvider = DoubleCheck.provider(CityModule_ProvideFlagFactory.create(cityModule));
            // Arguments are positional: refresh presenter, activity, City, Boolean.
            presenterProvider = DoubleCheck.provider(CityPresenter_Factory.create(refreshPresenterProvider, activityProvider, cityProvider, flagProvider));
            // The adapter needs the presenter, and the refresh view needs the adapter. That fixes
            // the order presenter, adapter, refresh view.
            adapterProvider = DoubleCheck.provider(CityAdapter_Factory.create(activityProvider, presenterProvider));
            refreshViewProvider = DoubleCheck.provider(CityRefreshView_Factory.create(activityProvider, adapterProvider));
        }

        /**
         * Order here: presenter, adapter, refresh view. The refresh view was built from the same
         * adapterProvider.
         */
        public final CityFragment injectCityFragment(CityFragment fragment) {
            CityFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            CityFragment_MembersInjector.injectAdapter(fragment, adapterProvider.get());
            CityFragment_MembersInjector.injectRefreshView(fragment, refreshViewProvider.get());
            return fragment;
        }

        public CitySubcomponent(CityModule module) {
            initialize(module);
        }
    }

    /**
     * Wires the talk feed. Unlike DNR, its repository is built inside the subcomponent from
     * TalkDataSource and the module's card repository helper, so each talk subcomponent gets its
     * own repository provider.
     */
    public final class TalkFeedSubcomponent implements TalkFeedComponent {
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public TalkFeedModule talkFeedModule;
        public SchedulerModule schedulerModule;
        public TalkFeedTransformerModule transformerModule;
        public Provider<TalkDataSource> dataSourceProvider;
        public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
        public Provider<TalkFeedRepository> repositoryProvider;
        public Provider<Scheduler> schedulerProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> refreshTransformersProvider;
        public Provider<TalkFeedRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> fetchEmptyListTransformersProvider;
        public Provider<TalkFeedFetchEmptyListUseCase> fetchEmptyListUseCaseProvider;
        public Provider<Set<ObservableTransformer<LoadMoreResponse<Card>, LoadMoreResponse<Card>>>> loadMoreTransformersProvider;
        public Provider<TalkFeedLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<TalkFeedRefreshPresenter> refreshPresenterProvider;
        public Provider<Integer> integerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<TalkFeedPresenter> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<CardActionHelper> cardActionHelperProvider;
        public Provider<CardViewHelper> cardViewHelperProvider;
        public Provider<CardViewFactory> cardViewFactoryProvider;
        public Provider<NewsAdapter> newsAdapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

        @Override
        public void inject(TalkFeedFragment fragment) {
            injectTalkFeedFragment(fragment);
        }

        /**
         * TalkDataSource takes nothing, so it can be created before the module is stored. The card
         * repository helper needs the stored module.
         */
        public final void initialize(TalkFeedModule module) {
            dataSourceProvider = DoubleCheck.provider(TalkDataSource_Factory.create());
            // Must stay above every TalkFeedModule factory line, starting with the card repository
            // helper.
            talkFeedModule = NullChecks.checkNotNull(module);
            genericCardRepositoryHelperProvider = DoubleCheck.provider(TalkFeedModule_ProvideCardRepositoryHelperFactory.create(talkFeedModule));
            repositoryProvider = DoubleCheck.provider(TalkFeedRepository_Factory.create(dataSourceProvider, genericCardRepositoryHelperProvider));
            schedulerModule = new SchedulerModule();
            schedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideSchedulerFactory.create(schedulerModule));
            workSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideWorkSchedulerFactory.create(schedulerModule));
            transformerModule = new TalkFeedTransformerModule();
            // Talk transformer sets are built from the transformer module alone. They take no
            // channel data, unlike the DNR sets.
            refreshTransformersProvider = DoubleCheck.provider(TalkFeedTransformerModule_ProvideRefreshTransformersFactory.create(transformerModule));
            refreshUseCaseProvider = DoubleCheck.provider(TalkFeedRefreshUseCase_Factory.create(repositoryProvider, schedulerProvider, workSchedulerProvider, refreshTransformersProvider));
            fetchEmptyListTransformersProvider = DoubleCheck.provider(TalkFeedTransformerModule_ProvideFetchEmptyListTransformersFactory.create(transformerModule));
            fetchEmptyListUseCaseProvider = DoubleCheck.provider(TalkFeedFetchEmptyListUseCase_Factory.create(repositoryProvider, schedulerProvider, workSchedulerProvider, fetchEmptyListTransformersProvider));
            loadMoreTransformersProvider = DoubleCheck.provider(TalkFeedTransformerModule_ProvideLoadMoreTransformersFactory.create(transformerModule));
            loadMoreUseCaseProvider = DoubleCheck.provider(TalkFeedLoadMoreUseCase_Factory.create(repositoryProvider, schedulerProvider, workSchedulerProvider, loadMoreTransformersProvider));
            // Arguments are positional: refresh, fetch-empty-list, load more. There is no
            // read-cache or update use case on this screen.
            refreshPresenterProvider = DoubleCheck.provider(TalkFeedRefreshPresenter_Factory.create(refreshUseCaseProvider, fetchEmptyListUseCaseProvider, loadMoreUseCaseProvider));
            // The Integer comes from the module's ProvideLimitFactory and goes to the presenter as
            // its second argument.
            integerProvider = DoubleCheck.provider(TalkFeedModule_ProvideLimitFactory.create(talkFeedModule));
            // The raw casts pass the talk repository to the shared ref-count use cases without a
            // compile-time type check.
            increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) repositoryProvider, schedulerProvider, workSchedulerProvider));
            decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) repositoryProvider, schedulerProvider, workSchedulerProvider));
            presenterProvider = DoubleCheck.provider(TalkFeedPresenter_Factory.create(refreshPresenterProvider, integerProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider));
            contextProvider = DoubleCheck.provider(TalkFeedModule_ProvideContextFactory.create(talkFeedModule));
            refreshDataProvider = DoubleCheck.provider(TalkFeedModule_ProvideRefreshDataFactory.create(talkFeedModule));
            // The card action helper and the adapter take presenterProvider through raw casts, so
            // it must be assigned above them.
            cardActionHelperProvider = DoubleCheck.provider(CardActionHelper_Factory.create(contextProvider, (Provider) presenterProvider));
            cardViewHelperProvider = DoubleCheck.provider(CardViewHelper_Factory.create(refreshDataProvider, contextProvider, cardActionHelperProvider));
            cardViewFactoryProvider = DoubleCheck.provider(CardViewFactory_Factory.create());
            newsAdapterProvider = DoubleCheck.provider(NewsAdapter_Factory.create(cardViewHelperProvider, cardViewFactoryProvider, (Provider) presenterProvider));
            // Layout manager, animator and decoration are talk-specific, while the adapter and
            // recycler view classes match the DNR screen.
            layoutManagerProvider = DoubleCheck.provider(TalkFeedLayoutManagerFactory.create(contextProvider));
            itemAnimatorProvider = DoubleCheck.provider(TalkFeedItemAnimatorFactory.create());
            itemDecorationProvider = DoubleCheck.provider(TalkFeedItemDecorationFactory.create(contextProvider));
            newsRecyclerViewProvider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(contextProvider, (Provider) newsAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
        }

        /**
         * Order here: presenter, list view, adapter. The list view and the injected adapter both
         * come from newsAdapterProvider.
         */
        public final TalkFeedFragment injectTalkFeedFragment(TalkFeedFragment fragment) {
            TalkFeedFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            TalkFeedFragment_MembersInjector.injectNewsListView(fragment, newsRecyclerViewProvider.get());
            TalkFeedFragment_MembersInjector.injectNewsAdapter(fragment, newsAdapterProvider.get());
            return fragment;
        }

        public TalkFeedSubcomponent(TalkFeedModule module) {
            initialize(module);
        }
    }

    /**
     * Wires the immersive video screen. Every use case and the presenter come from
     * VideoImmersionModule methods, and the fragment receives only the presenter.
     */
    public final class VideoImmersionSubcomponent implements VideoImmersionComponent {
        public VideoImmersionModule videoImmersionModule;
        public SchedulerModule schedulerModule;
        public Provider<VideoImmersionRepository> repositoryProvider;
        public Provider<Scheduler> schedulerProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<FetchUseCase<Card, VideoImmersionRequest, FetchResponse<Card>>> refreshUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<VideoImmersionLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<VineContract$Presenter> presenterProvider;

        @Override
        public void inject(VideoImmersionFragment fragment) {
            injectVideoImmersionFragment(fragment);
        }

        /**
         * Stored first because every use-case and presenter line below passes
         * videoImmersionModule.
         */
        public final void initialize(VideoImmersionModule module) {
            videoImmersionModule = NullChecks.checkNotNull(module);
            // The repository takes only the outer card repository helper provider.
            repositoryProvider = DoubleCheck.provider(VideoImmersionRepository_Factory.create(ChannelComponentImpl.getCardRepositoryHelperProvider(ChannelComponentImpl.this)));
            schedulerModule = new SchedulerModule();
            schedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideSchedulerFactory.create(schedulerModule));
            workSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideWorkSchedulerFactory.create(schedulerModule));
            refreshUseCaseProvider = DoubleCheck.provider(VideoImmersionModule_ProvideRefreshUseCaseFactory.create(videoImmersionModule, repositoryProvider, schedulerProvider, workSchedulerProvider));
            // The ref-count use cases get the work scheduler only. The refresh and load-more use
            // cases get both schedulers.
            increaseRefCountUseCaseProvider = DoubleCheck.provider(VideoImmersionModule_ProvideIncreaseRefCountUseCaseFactory.create(videoImmersionModule, repositoryProvider, workSchedulerProvider));
            decreaseRefCountUseCaseProvider = DoubleCheck.provider(VideoImmersionModule_ProvideDecreaseRefCountUseCaseFactory.create(videoImmersionModule, repositoryProvider, workSchedulerProvider));
            loadMoreUseCaseProvider = DoubleCheck.provider(VideoImmersionModule_ProvideLoadMoreUseCaseFactory.create(videoImmersionModule, repositoryProvider, schedulerProvider, workSchedulerProvider));
            // Arguments are positional: refresh, increase ref count, decrease ref count, load
            // more.
            presenterProvider = DoubleCheck.provider(VideoImmersionModule_ProvidePresenterFactory.create(videoImmersionModule, refreshUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, loadMoreUseCaseProvider));
        }

        /**
         * Only the presenter is injected; the fragment gets no list view or adapter from this
         * graph.
         */
        public final VideoImmersionFragment injectVideoImmersionFragment(VideoImmersionFragment fragment) {
            VideoImmersionFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            return fragment;
        }

        public VideoImmersionSubcomponent(VideoImmersionModule module) {
            initialize(module);
        }
    }

    /**
     * Holds the providers for the real-estate channel: the normal-channel repository and use
     * cases, plus a location repository and a switch-location use case. Its list and view
     * providers have the same types as on the DNR screen.
     */
    public final class RealEstateChannelSubcomponent implements RealEstateChannelComponent {
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<CardActionHelper> cardActionHelperProvider;
        public Provider<CardViewHelper> cardViewHelperProvider;
        public Provider<CardViewFactory> cardViewFactoryProvider;
        public Provider<NewsAdapter> newsAdapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<RealEstateLocationRepository> realEstateLocationRepositoryProvider;
        public Provider<Scheduler> schedulerProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<SwitchRealEstateLocationUseCase> switchRealEstateLocationUseCaseProvider;
        public Provider<NormalChannelRepository> normalChannelRepositoryProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
        public Provider<UpdateCardUseCase> updateCardUseCaseProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> readCacheTransformersProvider;
        public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> fetchEmptyListTransformersProvider;
    }
    /**
     * The sub-components below reach the normal-channel data sources, the repository factory and
     * the generic card helper through ChannelComponentImpl.this. Every sub-component built from
     * one instance therefore reads these same outer fields.
     */
    public Provider<StreamRemoteDataSource> streamRemoteDataSourceProvider;
    public Provider<StreamRepository> streamRepositoryProvider;
    public Provider<SectionRemoteDataSource> sectionRemoteDataSourceProvider;
    public Provider<SectionOfflineDataSource> sectionOfflineDataSourceProvider;
    public Provider<SectionRepository> sectionRepositoryProvider;
    public Provider<ColumnRemoteDataSource> columnRemoteDataSourceProvider;

    /**
     * This is the graph for one real-estate channel fragment. It holds its own channel module,
     * schedulers, repository, use cases and list widgets, plus the location-switch use case that
     * the comic graph lacks.
     */
    public final class RealEstateChannelComponentImpl implements RealEstateChannelComponent {
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;
        public Provider<AdItemView> adItemViewProvider;
        public Provider<Appender> footerPresenterProvider;
        public Provider<NewsAdapterV2> newsAdapterV2Provider;
        public Provider<RecyclerView.LayoutManager> newsListLayoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> newsListItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> normalChannelItemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule normalChannelTransformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<RealEstateLocationRepository> realEstateLocationRepositoryProvider;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> uiSchedulerProvider;
        public Provider<SwitchRealEstateLocationUseCase> switchRealEstateLocationUseCaseProvider;
        public Provider<NormalChannelRepository> normalChannelRepositoryProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<NormalChannelItemUseCase> normalChannelItemUseCaseProvider;
        public Provider<ImpressionTracker> impressionTrackerProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public Provider<Set<ObservableTransformer<CachedItemList<Card>, CachedItemList<Card>>>> readCacheTransformersProvider;
        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;
        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;
        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;
        public Provider<RealEstateChannelPresenter> realEstateChannelPresenterProvider;

        // Builds the scoped providers of the real-estate channel graph.
        public final void initialize(ChannelModule module) {
            // The module is stored before any factory is created because the factories below
            // capture this field's value at the time of the call. Assigning it later would hand
            // them null.
            this.channelModule = Preconditions.checkNotNull(module);
            this.channelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(this.channelModule));
            // This factory takes no inputs. Its provider feeds only the location-switch use case.
            this.realEstateLocationRepositoryProvider = DoubleCheck.provider(RealEstateLocationRepository_Factory.create());
            // Each sub-component instance creates its own SchedulerModule. The IO and UI scheduler
            // providers are built from it here because every use case below takes them.
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(this.schedulerModule));
            this.uiSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(this.schedulerModule));
            this.switchRealEstateLocationUseCaseProvider = DoubleCheck.provider(SwitchRealEstateLocationUseCase_Factory.create(
                    this.realEstateLocationRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            // The repository combines this graph's channel data with the data sources and card
            // helper of the enclosing component. Only the channel data is local to this
            // sub-component.
            this.normalChannelRepositoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                    this.channelDataProvider,
                    ChannelComponentImpl.normalChannelRepositoryFactoryOf(ChannelComponentImpl.this),
                    ChannelComponentImpl.normalChannelLocalDataSourceOf(ChannelComponentImpl.this),
                    ChannelComponentImpl.normalChannelRemoteDataSourceOf(ChannelComponentImpl.this),
                    ChannelComponentImpl.normalChannelOfflineDataSourceOf(ChannelComponentImpl.this),
                    ChannelComponentImpl.genericCardRepositoryHelperOf(ChannelComponentImpl.this)));
            // The increase use case takes only the UI scheduler, while the decrease and item use
            // cases take IO then UI. Both scheduler providers have the type Scheduler, so swapping
            // them still compiles. Keep each argument list in the factory's parameter order.
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.uiSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create(
                    (Provider) this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.normalChannelItemUseCaseProvider = DoubleCheck.provider(NormalChannelItemUseCase_Factory.create(
                    (Provider) this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.impressionTrackerProvider = DoubleCheck.provider(
                    ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(this.channelModule,
                            this.uiSchedulerProvider));
            this.notifyListUpdateUseCaseProvider = DoubleCheck.provider(NotifyListUpdateUseCase_Factory.create(
                    (Provider) this.normalChannelRepositoryProvider, this.uiSchedulerProvider));
            // Every transformer set is built from channelDataProvider. The transformers applied to
            // read-cache, refresh, load-more, update and get-list results therefore follow the
            // channel this graph was created for.
            this.normalChannelTransformerModule = new NormalChannelTransformerModule();
            this.readCacheTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalReadCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.readCacheTransformersProvider));
            // The refresh, load-more and get-list transformer sets all have the type
            // Set<ObservableTransformer<ChannelResponse, ChannelResponse>>. Passing one to the
            // wrong use case still compiles, so each use case must receive the set from its own
            // factory.
            this.refreshTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalChannelRefreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.refreshTransformersProvider));
            this.loadMoreTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalChannelLoadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.loadMoreTransformersProvider));
            this.updateTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalChannelUpdateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.updateTransformersProvider));
            this.getListTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalChannelGetListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.getListTransformersProvider));
            // The five use cases go to the refresh presenter factory in a fixed order: read cache,
            // refresh, load more, update, get list. All five must already be assigned.
            this.normalRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(
                    this.normalReadCacheUseCaseProvider, this.normalChannelRefreshUseCaseProvider,
                    this.normalChannelLoadMoreUseCaseProvider, this.normalChannelUpdateUseCaseProvider,
                    this.normalChannelGetListUseCaseProvider));
            // The presenter is built after everything it takes: the channel data, the location
            // switch, the ref-count, item, impression and list-update use cases, and the refresh
            // presenter. Any of them assigned later would reach the factory as null. The ad helper
            // and the adapter below take this provider in turn.
            this.realEstateChannelPresenterProvider = DoubleCheck.provider(RealEstateChannelPresenter_Factory.create(
                    this.channelDataProvider, this.switchRealEstateLocationUseCaseProvider,
                    this.increaseRefCountUseCaseProvider, this.decreaseRefCountUseCaseProvider,
                    this.normalChannelItemUseCaseProvider, this.impressionTrackerProvider,
                    this.notifyListUpdateUseCaseProvider, this.normalRefreshPresenterProvider));
            // Context and refresh data are read from the stored module. Nothing in the use-case
            // chain above needs them. They must still precede the ad helper, the adapter and the
            // list widgets, which all take the context.
            this.contextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(this.channelModule));
            this.refreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(this.channelModule));
            // The cast lets the presenter provider fill the helper factory's parameter, whose
            // declared type differs. The helper is tied to this channel's presenter.
            this.advertisementCardHelperProvider = DoubleCheck.provider(AdvertisementCardHelper_Factory.create(
                    this.contextProvider, (Provider) this.realEstateChannelPresenterProvider));
            this.adItemViewProvider = DoubleCheck.provider(AdItemView_Factory.create(
                    this.refreshDataProvider, this.contextProvider, this.advertisementCardHelperProvider));
            this.footerPresenterProvider = DoubleCheck.provider(Appender_Factory.create());
            // The adapter takes the ad item view, the footer appender and the presenter, so all
            // three are built first.
            this.newsAdapterV2Provider = DoubleCheck.provider(NewsAdapterV2_Factory.create(this.adItemViewProvider,
                    this.footerPresenterProvider, (Provider) this.realEstateChannelPresenterProvider));
            this.newsListLayoutManagerProvider = DoubleCheck.provider(NewsListLayoutManagerFactory.create(this.contextProvider));
            this.newsListItemAnimatorProvider = DoubleCheck.provider(NewsListItemAnimatorFactory.create());
            this.normalChannelItemDecorationProvider = DoubleCheck.provider(NewsListItemDecorationFactory.create(this.contextProvider));
            // The list view is assembled last from context, adapter, layout manager, animator and
            // decoration. Moving it above any of these would pass a null provider.
            this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2Factory.create(this.contextProvider,
                    (Provider) this.newsAdapterV2Provider, this.newsListLayoutManagerProvider,
                    this.newsListItemAnimatorProvider, this.normalChannelItemDecorationProvider));
        }

        /**
         * Presenter, list view and adapter are each fetched with get() when injection runs. The
         * fragment is filled in place and returned so callers can chain.
         */
        public final RealEstateChannelFragment injectRealEstateChannelFragment(RealEstateChannelFragment realEstateChannelFragment) {
            BaseChannelFragment_MembersInjector.injectPresenter(realEstateChannelFragment,
                    realEstateChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(realEstateChannelFragment,
                    newsRecyclerViewV2Provider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(realEstateChannelFragment, newsAdapterV2Provider.get());
            return realEstateChannelFragment;
        }

        @Override
        public void inject(RealEstateChannelFragment realEstateChannelFragment) {
            injectRealEstateChannelFragment(realEstateChannelFragment);
        }

        /**
         * All provider fields are assigned here, before the instance can be used, so inject works
         * on any constructed component. Calling initialize again would replace every provider with
         * a new chain, and only fragments injected afterwards would see it.
         */
        public RealEstateChannelComponentImpl(ChannelModule channelModule) {
            initialize(channelModule);
        }
    }

    /**
     * This is the graph for the full-program list. It uses ChannelRepository2 with card-list use
     * cases instead of the normal-channel repository. It takes its channel data, context and
     * refresh data from RefreshModule6 rather than ChannelModule.
     */
    public final class MiguFullProgramComponentImpl implements MiguFullProgramSubcomponent {
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public SchedulerModule schedulerModule;
        public TransformModule transformModule;
        public RefreshModule6 refreshModule;
        public RecyclerViewModule2 recyclerViewModule;
        public Provider<PlaybillListRepository> playbillListRepositoryProvider;
        public Provider<ChannelRepository2> channelRepository2Provider;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> uiSchedulerProvider;
        public Provider<Set<ObservableTransformer<CardList4, CardList4>>> cardUpdateTransformersProvider;
        public Provider<CardUpdateUseCase2> cardUpdateUseCase2Provider;
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> cardListRefreshTransformersProvider;
        public Provider<CardListRefreshUseCase> cardListRefreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<CardList4, CardList4>>> loadMoreTransformersProvider;
        public Provider<CardListLoadMoreUseCase> cardListLoadMoreUseCaseProvider;
        public FullProgramRefreshPresenter_Factory refreshPresenterFactory;
        public Provider<ChannelData> channelDataProvider;
        public Provider<MiguFullProgramData> miguFullProgramDataProvider;
        public Provider<MiguFullProgramPresenter> miguFullProgramPresenterProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<Context> contextProvider;
        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;
        public Provider<AdItemView> adItemViewProvider;
        public Provider<Appender> footerPresenterProvider;
        public Provider<NewsAdapterV2> fullProgramNewsAdapterV2Provider;
        public Provider<RecyclerView.LayoutManager> fullProgramNewsListLayoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

        @Override
        public void inject(MiguFullProgramListFragment miguFullProgramListFragment) {
            injectMiguFullProgramListFragment(miguFullProgramListFragment);
        }

        // Builds the scoped providers of the full-program list graph.
        public final void initialize(RefreshModule6 fullProgramListModule) {
            // The playbill repository and the enclosing component's card helper feed
            // ChannelRepository2. That repository backs the update, refresh and load-more use
            // cases below.
            this.playbillListRepositoryProvider = DoubleCheck.provider(PlaybillListRepository_Factory.create());
            this.channelRepository2Provider = DoubleCheck.provider(ChannelRepository2_Factory.create(this.playbillListRepositoryProvider,
                    ChannelComponentImpl.genericCardRepositoryHelperOf(ChannelComponentImpl.this)));
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(this.schedulerModule));
            this.uiSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(this.schedulerModule));
            this.transformModule = new TransformModule();
            // The update and load-more transformer sets share the type
            // Set<ObservableTransformer<CardList4, CardList4>>, so mixing them up still compiles.
            // Unlike the normal-channel graphs, these sets come from TransformModule alone, not
            // from channel data.
            this.cardUpdateTransformersProvider = DoubleCheck.provider(CardUpdateTransformersFactory.create(this.transformModule));
            this.cardUpdateUseCase2Provider = DoubleCheck.provider(CardUpdateUseCase2_Factory.create(
                    this.channelRepository2Provider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.cardUpdateTransformersProvider));
            this.cardListRefreshTransformersProvider = DoubleCheck.provider(CardListRefreshTransformersFactory.create(this.transformModule));
            this.cardListRefreshUseCaseProvider = DoubleCheck.provider(CardListRefreshUseCase_Factory.create(
                    this.channelRepository2Provider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.cardListRefreshTransformersProvider));
            this.loadMoreTransformersProvider = DoubleCheck.provider(TransformersFactory.create(this.transformModule));
            this.cardListLoadMoreUseCaseProvider = DoubleCheck.provider(CardListLoadMoreUseCase_Factory.create(
                    this.channelRepository2Provider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.loadMoreTransformersProvider));
            // The refresh presenter factory is kept as is, not passed through px6.a like the other
            // providers. It goes straight to the MiguFullProgramPresenter factory, so it must
            // exist before that call.
            this.refreshPresenterFactory = FullProgramRefreshPresenter_Factory.create(this.cardUpdateUseCase2Provider,
                    this.cardListRefreshUseCaseProvider, this.cardListLoadMoreUseCaseProvider);
            // The module is stored only here, after the use cases, because none of them read it.
            // It must still precede the channel data, program data, refresh data and context
            // factories, which do read it.
            this.refreshModule = Preconditions.checkNotNull(fullProgramListModule);
            this.channelDataProvider = DoubleCheck.provider(FullProgramChannelDataFactory.create(this.refreshModule));
            this.miguFullProgramDataProvider = DoubleCheck.provider(MiguFullProgramDataFactory.create(this.refreshModule));
            // The presenter takes the refresh presenter factory, the channel data and the program
            // data. All three are assigned just above.
            this.miguFullProgramPresenterProvider = DoubleCheck.provider(MiguFullProgramPresenter_Factory.create(
                    this.refreshPresenterFactory, this.channelDataProvider, this.miguFullProgramDataProvider));
            this.refreshDataProvider = DoubleCheck.provider(FullProgramRefreshDataFactory.create(this.refreshModule));
            this.contextProvider = DoubleCheck.provider(FullProgramContextFactory.create(this.refreshModule));
            // The cast lets the full-program presenter provider fill the helper factory's
            // parameter. The ad helper and the adapter below both work against this presenter.
            this.advertisementCardHelperProvider = DoubleCheck.provider(AdvertisementCardHelper_Factory.create(
                    this.contextProvider, (Provider) this.miguFullProgramPresenterProvider));
            this.adItemViewProvider = DoubleCheck.provider(AdItemView_Factory.create(this.refreshDataProvider,
                    this.contextProvider, this.advertisementCardHelperProvider));
            this.footerPresenterProvider = DoubleCheck.provider(Appender_Factory.create());
            this.fullProgramNewsAdapterV2Provider = DoubleCheck.provider(NewsAdapterV2_Factory.create(
                    this.adItemViewProvider, this.footerPresenterProvider, (Provider) this.miguFullProgramPresenterProvider));
            // RecyclerViewModule2 is created just before the layout manager and animator that are
            // built from it. The decoration takes only the context.
            this.recyclerViewModule = new RecyclerViewModule2();
            this.fullProgramNewsListLayoutManagerProvider = DoubleCheck.provider(FullProgramLayoutManagerFactory
                    .create(this.recyclerViewModule, this.contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(FullProgramItemAnimatorFactory.create(this.recyclerViewModule));
            this.itemDecorationProvider = DoubleCheck.provider(FullProgramItemDecorationFactory.create(this.contextProvider));
            // The list view is assembled last from context, adapter, layout manager, animator and
            // decoration. All of them must already be assigned.
            this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2Factory.create(this.contextProvider,
                    (Provider) this.fullProgramNewsAdapterV2Provider, this.fullProgramNewsListLayoutManagerProvider,
                    this.itemAnimatorProvider, this.itemDecorationProvider));
        }

        public final MiguFullProgramListFragment injectMiguFullProgramListFragment(MiguFullProgramListFragment miguFullProgramListFragment) {
            // The injection order here is presenter, adapter, then list view. Each value is
            // fetched with get() at the moment of injection.
            MiguFullProgramListFragmentInjector.injectPresenter(miguFullProgramListFragment, miguFullProgramPresenterProvider.get());
            MiguFullProgramListFragmentInjector.injectNewsAdapter(miguFullProgramListFragment, fullProgramNewsAdapterV2Provider.get());
            MiguFullProgramListFragmentInjector.injectNewsListView(miguFullProgramListFragment,
                    newsRecyclerViewV2Provider.get());
            return miguFullProgramListFragment;
        }

        /**
         * The constructor assigns every provider before inject can be called. A second initialize
         * call would rebuild the whole chain.
         */
        public MiguFullProgramComponentImpl(RefreshModule6 fullProgramListModule) {
            initialize(fullProgramListModule);
        }
    }

    /**
     * This is the graph for the comic channel. It has the same normal-channel repository, use
     * cases and list widgets as the real-estate graph, but no location switching.
     */
    public final class ComicChannelComponentImpl implements ComicChannelSubcomponent {
        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;
        public Provider<AdItemView> adItemViewProvider;
        public Provider<Appender> footerPresenterProvider;
        public Provider<NewsAdapterV2> newsAdapterV2Provider;
        public Provider<RecyclerView.LayoutManager> comicChannelListLayoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule normalChannelTransformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<NormalChannelRepository> normalChannelRepositoryProvider;
        public Provider<Scheduler> uiSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<NormalChannelItemUseCase> normalChannelItemUseCaseProvider;
        public Provider<ImpressionTracker> impressionTrackerProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public Provider<Set<ObservableTransformer<CachedItemList<Card>, CachedItemList<Card>>>> readCacheTransformersProvider;
        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;
        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;
        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;
        public Provider<ComicChannelPresenter> comicChannelPresenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;

        @Override
        public void inject(ComicChannelFragment comicChannelFragment) {
            injectComicChannelFragment(comicChannelFragment);
        }

        // Builds the scoped providers of the comic channel graph.
        public final void initialize(ChannelModule module) {
            // The module is stored first because the channel data, impression, context and refresh
            // data factories capture this field when they are created.
            this.channelModule = Preconditions.checkNotNull(module);
            this.channelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(this.channelModule));
            // This repository draws on the enclosing component's data sources and card helper, as
            // in the real-estate graph. The channel data is this graph's own.
            this.normalChannelRepositoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                    this.channelDataProvider,
                    ChannelComponentImpl.normalChannelRepositoryFactoryOf(ChannelComponentImpl.this),
                    ChannelComponentImpl.normalChannelLocalDataSourceOf(ChannelComponentImpl.this),
                    ChannelComponentImpl.normalChannelRemoteDataSourceOf(ChannelComponentImpl.this),
                    ChannelComponentImpl.normalChannelOfflineDataSourceOf(ChannelComponentImpl.this),
                    ChannelComponentImpl.genericCardRepositoryHelperOf(ChannelComponentImpl.this)));
            // The UI scheduler is created first because the increase use case needs only it. The
            // IO scheduler follows just before the decrease use case, the first to need both.
            // Moving either below its first use would pass null.
            this.schedulerModule = new SchedulerModule();
            this.uiSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(this.schedulerModule));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create(
                    (Provider) this.normalChannelRepositoryProvider, this.uiSchedulerProvider));
            this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(this.schedulerModule));
            // The IO and UI schedulers share a type, so their order in these argument lists is not
            // checked by the compiler.
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create(
                    (Provider) this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.normalChannelItemUseCaseProvider = DoubleCheck.provider(NormalChannelItemUseCase_Factory.create(
                    (Provider) this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.impressionTrackerProvider = DoubleCheck.provider(
                    ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(this.channelModule,
                            this.uiSchedulerProvider));
            this.notifyListUpdateUseCaseProvider = DoubleCheck.provider(NotifyListUpdateUseCase_Factory.create(
                    (Provider) this.normalChannelRepositoryProvider, this.uiSchedulerProvider));
            this.normalChannelTransformerModule = new NormalChannelTransformerModule();
            this.readCacheTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalReadCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.readCacheTransformersProvider));
            // The refresh, load-more and get-list transformer sets have identical types. Each use
            // case must receive the set built by its own factory.
            this.refreshTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalChannelRefreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.refreshTransformersProvider));
            this.loadMoreTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalChannelLoadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.loadMoreTransformersProvider));
            this.updateTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalChannelUpdateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.updateTransformersProvider));
            this.getListTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory
                    .create(this.normalChannelTransformerModule, this.channelDataProvider));
            this.normalChannelGetListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(
                    this.normalChannelRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider,
                    this.getListTransformersProvider));
            // The five use cases go to the refresh presenter in a fixed order: read cache,
            // refresh, load more, update, get list.
            this.normalRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(
                    this.normalReadCacheUseCaseProvider, this.normalChannelRefreshUseCaseProvider,
                    this.normalChannelLoadMoreUseCaseProvider, this.normalChannelUpdateUseCaseProvider,
                    this.normalChannelGetListUseCaseProvider));
            // The presenter takes channel data, the ref-count, item, impression and list-update
            // use cases, and the refresh presenter. All must be assigned before this call.
            this.comicChannelPresenterProvider = DoubleCheck.provider(ComicChannelPresenter_Factory.create(
                    this.channelDataProvider, this.increaseRefCountUseCaseProvider,
                    this.decreaseRefCountUseCaseProvider, this.normalChannelItemUseCaseProvider,
                    this.impressionTrackerProvider, this.notifyListUpdateUseCaseProvider,
                    this.normalRefreshPresenterProvider));
            // Context and refresh data only need the stored module. They must precede the ad
            // helper, the adapter and the list widgets that take the context.
            this.contextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(this.channelModule));
            this.refreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(this.channelModule));
            // The cast lets the comic presenter provider fill the helper factory's parameter. The
            // adapter below takes the same provider.
            this.advertisementCardHelperProvider = DoubleCheck.provider(AdvertisementCardHelper_Factory.create(this.contextProvider,
                    (Provider) this.comicChannelPresenterProvider));
            this.adItemViewProvider = DoubleCheck.provider(AdItemView_Factory.create(
                    this.refreshDataProvider, this.contextProvider, this.advertisementCardHelperProvider));
            this.footerPresenterProvider = DoubleCheck.provider(Appender_Factory.create());
            this.newsAdapterV2Provider = DoubleCheck.provider(NewsAdapterV2_Factory.create(this.adItemViewProvider,
                    this.footerPresenterProvider, (Provider) this.comicChannelPresenterProvider));
            this.comicChannelListLayoutManagerProvider = DoubleCheck.provider(NewsListLayoutManagerFactory.create(this.contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(NewsListItemAnimatorFactory.create());
            this.itemDecorationProvider = DoubleCheck.provider(NewsListItemDecorationFactory.create(this.contextProvider));
            // The list view comes last because it takes the adapter, layout manager, animator and
            // decoration built above.
            this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2Factory.create(this.contextProvider,
                    (Provider) this.newsAdapterV2Provider, this.comicChannelListLayoutManagerProvider,
                    this.itemAnimatorProvider, this.itemDecorationProvider));
        }

        /**
         * The constructor assigns every provider before the component can inject a fragment.
         */
        public ComicChannelComponentImpl(ChannelModule channelModule) {
            initialize(channelModule);
        }
    }
    public Provider<ChannelHeaderProvider> channelHeaderProvider;
    public Provider<ChannelFooterProvider> channelFooterProvider;
    public Provider<CardCacheLoader> cardCacheLoaderProvider;
    public Provider<ChannelAdapterProvider> channelAdapterProvider;
    public Provider<CardListRepository2> cardListRepositoryProvider;
    /**
     * Go by the type, not the name: this field holds NewsListCacheRepository, and the next one
     * holds TaskObservableFactory2.
     */
    public Provider<NewsListCacheRepository> channelPresenterConfigProvider;

  /**
   * Holds a TaskObservableFactory2, whatever the field name suggests.
   */
  public Provider<TaskObservableFactory2> kuaishouChannelProvider;

  public Provider<ChannelRefreshConfig> channelRefreshConfigProvider;

    /**
     * Wires the card list screen for BProfileOtherFragment from a VerticalDataModule. Every
     * provider is built once in initialize, and later get() calls go through the graph set up
     * there.
     */
    public final class ProfileOtherFragmentComponent implements ProfileOtherComponent {
        public VerticalDataModule verticalDataModule;

        public ListModule listModule;

        public SchedulerModule schedulerModule;

        public CardTransformerModule2 cardTransformerModule;

        public Provider<VerticalData> verticalDataProvider;

        public Provider<String> idProvider;

        public Provider<ListTaskRepository> listTaskRepositoryProvider;

        public Provider<GenericCardRepositoryHelper> repositoryHelperProvider;

        public Provider<CardRefreshRepository> cardRefreshRepositoryProvider;

        public Provider<Scheduler> ioSchedulerProvider;

        public Provider<Scheduler> mainSchedulerProvider;

        public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> readCacheTransformersProvider;

        public Provider<CardRefreshUseCase9> refreshUseCaseProvider;

        public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> refreshTransformersProvider;

        public Provider<CardLoadMoreUseCase> loadMoreUseCaseProvider;

        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> loadMoreTransformersProvider;

        public Provider<ListLoadMoreUseCase> listLoadMoreUseCaseProvider;

        public Provider<VerticalRefreshPresenter> refreshPresenterProvider;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public Provider<VerticalPresenter> verticalPresenterProvider;

        public Provider<Context> contextProvider;

        public Provider<RefreshData> refreshDataProvider;

        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;

        public Provider<AdvertisementDelegate> advertisementDelegateProvider;

        public Provider<NewsListItemBinder> newsListItemBinderProvider;

        public Provider<CardListAdapter> newsAdapterProvider;

        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsListViewProvider;

        /**
         * The constructor runs initialize, so every field is assigned before inject can run.
         */
        public ProfileOtherFragmentComponent(VerticalDataModule itemViewTypes) {
            initialize(itemViewTypes);

        }

        /**
         * Each line may only use fields assigned above it. All fields are declared up front, so
         * moving a line upward still compiles but passes a null field into a factory.
         */
        public final void initialize(final VerticalDataModule itemViewTypes) {
            // The module is stored first because the data, id, helper, context and refresh-data
            // providers all read it.
            this.verticalDataModule = Preconditions.checkNotNull(itemViewTypes);
            this.verticalDataProvider = DoubleCheck.provider(VerticalDataFactory.create(verticalDataModule));
            this.listModule = new ListModule();
            this.idProvider = DoubleCheck.provider(VerticalDataIdFactory.create(verticalDataModule));
            this.listTaskRepositoryProvider = DoubleCheck.provider(ListTaskRepositoryFactory.create());
            this.repositoryHelperProvider = DoubleCheck.provider(CardRepositoryHelperFactory.create(verticalDataModule));
            // The card data source comes from the enclosing component rather than being built
            // here. The repository that wraps it, and the list-task repository, belong to this
            // component.
            this.cardRefreshRepositoryProvider = DoubleCheck.provider(ListRepositoryFactory.create(listModule, idProvider, getCardDataSourceProvider(ChannelComponentImpl.this), listTaskRepositoryProvider, repositoryHelperProvider));
            this.schedulerModule = new SchedulerModule();
            // The io and main schedulers share the type Provider<Scheduler>. Every use case below takes
            // io before main, and swapping the two arguments would still compile.
            this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
            this.cardTransformerModule = new CardTransformerModule2();
            // Only this profile's read-cache set is built with the vertical data. The Vine
            // component builds its set from the module alone.
            this.readCacheTransformersProvider = DoubleCheck.provider(ReadCacheTransformersFactory.create(cardTransformerModule, verticalDataProvider));
            // The read-cache and refresh sets share one type, so passing the wrong set compiles
            // silently. The refresh use case is fed the read-cache set.
            this.refreshUseCaseProvider = DoubleCheck.provider(CardRefreshUseCaseFactory.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, readCacheTransformersProvider));
            this.refreshTransformersProvider = DoubleCheck.provider(RefreshTransformersFactory.create(cardTransformerModule));
            // The card load-more use case takes the RefreshResponse set from
            // refreshTransformersProvider. The FlaggedItemList set built next is the one whose
            // type fits ListLoadMoreUseCase.
            this.loadMoreUseCaseProvider = DoubleCheck.provider(CardLoadMoreUseCaseFactory.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, refreshTransformersProvider));
            this.loadMoreTransformersProvider = DoubleCheck.provider(LoadMoreTransformersFactory.create(cardTransformerModule));
            this.listLoadMoreUseCaseProvider = DoubleCheck.provider(ListLoadMoreUseCaseFactory.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, loadMoreTransformersProvider));
            this.refreshPresenterProvider = DoubleCheck.provider(VerticalRefreshPresenterFactory.create(refreshUseCaseProvider, loadMoreUseCaseProvider, listLoadMoreUseCaseProvider));
            // The increase and decrease ref-count use cases are built on the same repository
            // provider as the refresh and load-more use cases.
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(ChannelLoadUseCaseFactory.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(ComponentFactory3.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
            // The presenter is built after all four of its inputs. The ad helper and adapter below
            // depend on it, so it must stay above them.
            this.verticalPresenterProvider = DoubleCheck.provider(VerticalPresenterFactory.create(verticalDataProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider));
            this.contextProvider = DoubleCheck.provider(VerticalContextFactory.create(verticalDataModule));
            this.refreshDataProvider = DoubleCheck.provider(VerticalRefreshDataFactory.create(verticalDataModule));
            this.advertisementCardHelperProvider = DoubleCheck.provider(CardRefreshPresenterFactory.create(contextProvider, verticalPresenterProvider));
            this.advertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, advertisementCardHelperProvider));
            this.newsListItemBinderProvider = DoubleCheck.provider(SingletonFactory3.create());
            // The adapter is given the presenter provider itself, not a presenter instance.
            this.newsAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(advertisementDelegateProvider, newsListItemBinderProvider, verticalPresenterProvider));
            this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory5.create(contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory3.create());
            this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory4.create(contextProvider));
            // The list view comes last because it needs the adapter, layout manager, animator and
            // decoration, all built from the same context provider.
            this.newsListViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(contextProvider, newsAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
        }

        @Override
        public void inject(BProfileOtherFragment fragment) {
            injectBProfileOtherFragment(fragment);
        }

        /**
         * Each provider is read once per injector, so the two injectors receive whatever two
         * successive get() calls return. The vertical base members are set first and the
         * BProfileOther members after them.
         */
        public final BProfileOtherFragment injectBProfileOtherFragment(BProfileOtherFragment instance) {
            VerticalFragmentMembersInjector.injectPresenter(instance, verticalPresenterProvider.get());
            VerticalFragmentMembersInjector.injectNewsListView(instance, newsListViewProvider.get());
            VerticalFragmentMembersInjector.injectNewsListViewAdapter(instance, newsAdapterProvider.get());
            BProfileOtherFragmentMembersInjector.injectPresenter(instance, verticalPresenterProvider.get());
            BProfileOtherFragmentMembersInjector.injectNewsListView(instance, newsListViewProvider.get());
            BProfileOtherFragmentMembersInjector.injectNewsListViewAdapter(instance, newsAdapterProvider.get());
            return instance;
        }

    }


    /**
     * Same wiring as ProfileOtherFragmentComponent except for the transformer module, the Vine
     * transformer sets, the ProfileVideoAdapter, and the layout manager, animator and decoration
     * factories. A change to the shared part has to be made in both classes.
     */
    public final class ProfileVineFragmentComponent implements BProfileVineSubcomponent {
        public VerticalDataModule verticalDataModule;

        public ListModule listModule;

        public SchedulerModule schedulerModule;

        public CardTransformerModule cardTransformerModule;

        public Provider<VerticalData> verticalDataProvider;

        public Provider<String> idProvider;

        public Provider<ListTaskRepository> listTaskRepositoryProvider;

        public Provider<GenericCardRepositoryHelper> repositoryHelperProvider;

        public Provider<CardRefreshRepository> cardRefreshRepositoryProvider;

        public Provider<Scheduler> ioSchedulerProvider;

        public Provider<Scheduler> mainSchedulerProvider;

        public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> readCacheTransformersProvider;

        public Provider<CardRefreshUseCase9> refreshUseCaseProvider;

        public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> refreshTransformersProvider;

        public Provider<CardLoadMoreUseCase> loadMoreUseCaseProvider;

        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> loadMoreTransformersProvider;

        public Provider<ListLoadMoreUseCase> listLoadMoreUseCaseProvider;

        public Provider<VerticalRefreshPresenter> refreshPresenterProvider;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public Provider<VerticalPresenter> verticalPresenterProvider;

        public Provider<Context> contextProvider;

        public Provider<RefreshData> refreshDataProvider;

        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;

        public Provider<AdvertisementDelegate> advertisementDelegateProvider;

        public Provider<ProfileVideoAdapter> profileVideoAdapterProvider;

        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsListViewProvider;

        public ProfileVineFragmentComponent(VerticalDataModule itemViewTypes) {
            initialize(itemViewTypes);

        }

        public final void initialize(final VerticalDataModule itemViewTypes) {
            this.verticalDataModule = Preconditions.checkNotNull(itemViewTypes);
            this.verticalDataProvider = DoubleCheck.provider(VerticalDataFactory.create(verticalDataModule));
            this.listModule = new ListModule();
            this.idProvider = DoubleCheck.provider(VerticalDataIdFactory.create(verticalDataModule));
            this.listTaskRepositoryProvider = DoubleCheck.provider(ListTaskRepositoryFactory.create());
            this.repositoryHelperProvider = DoubleCheck.provider(CardRepositoryHelperFactory.create(verticalDataModule));
            this.cardRefreshRepositoryProvider = DoubleCheck.provider(ListRepositoryFactory.create(listModule, idProvider, getCardDataSourceProvider(ChannelComponentImpl.this), listTaskRepositoryProvider, repositoryHelperProvider));
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
            this.cardTransformerModule = new CardTransformerModule();
            // This read-cache set is built from the module alone, without the vertical data.
            this.readCacheTransformersProvider = DoubleCheck.provider(VineReadCacheTransformersFactory.create(cardTransformerModule));
            this.refreshUseCaseProvider = DoubleCheck.provider(CardRefreshUseCaseFactory.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, readCacheTransformersProvider));
            // As in the other profile component, the card load-more use case below takes this
            // refresh set, and the FlaggedItemList set goes to ListLoadMoreUseCase.
            this.refreshTransformersProvider = DoubleCheck.provider(VineRefreshTransformersFactory.create(cardTransformerModule));
            this.loadMoreUseCaseProvider = DoubleCheck.provider(CardLoadMoreUseCaseFactory.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, refreshTransformersProvider));
            this.loadMoreTransformersProvider = DoubleCheck.provider(VineLoadMoreTransformersFactory.create(cardTransformerModule));
            this.listLoadMoreUseCaseProvider = DoubleCheck.provider(ListLoadMoreUseCaseFactory.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, loadMoreTransformersProvider));
            this.refreshPresenterProvider = DoubleCheck.provider(VerticalRefreshPresenterFactory.create(refreshUseCaseProvider, loadMoreUseCaseProvider, listLoadMoreUseCaseProvider));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(ChannelLoadUseCaseFactory.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(ComponentFactory3.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
            this.verticalPresenterProvider = DoubleCheck.provider(VerticalPresenterFactory.create(verticalDataProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider));
            this.contextProvider = DoubleCheck.provider(VerticalContextFactory.create(verticalDataModule));
            this.refreshDataProvider = DoubleCheck.provider(VerticalRefreshDataFactory.create(verticalDataModule));
            this.advertisementCardHelperProvider = DoubleCheck.provider(CardRefreshPresenterFactory.create(contextProvider, verticalPresenterProvider));
            this.advertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, advertisementCardHelperProvider));
            // ProfileVideoAdapter takes the context as its first argument and no item binder,
            // unlike the CardListAdapter built elsewhere.
            this.profileVideoAdapterProvider = DoubleCheck.provider(ProfileVideoAdapterFactory.create(contextProvider, advertisementDelegateProvider, verticalPresenterProvider));
            this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory4.create(contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory2.create());
            this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory2.create(contextProvider));
            // The list view is given the video adapter, so the adapter handed to the injectors
            // below must come from this same provider.
            this.newsListViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(contextProvider, profileVideoAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
        }

        @Override
        public void inject(BProfileVineFragment fragment) {
            injectBProfileVineFragment(fragment);
        }

        /**
         * Each provider is read once per injector, in the same order as in the other profile
         * component.
         */
        public final BProfileVineFragment injectBProfileVineFragment(BProfileVineFragment instance) {
            VerticalFragmentMembersInjector.injectPresenter(instance, verticalPresenterProvider.get());
            VerticalFragmentMembersInjector.injectNewsListView(instance, newsListViewProvider.get());
            VerticalFragmentMembersInjector.injectNewsListViewAdapter(instance, profileVideoAdapterProvider.get());
            BProfileVineMembersInjector.injectPresenter(instance, verticalPresenterProvider.get());
            BProfileVineMembersInjector.injectNewsListView(instance, newsListViewProvider.get());
            BProfileVineMembersInjector.injectNewsListViewAdapter(instance, profileVideoAdapterProvider.get());
            return instance;
        }

    }

    /**
     * Wires the FM content list screen. Unlike the profile components, it injects a presenter
     * created per call and builds its repository from the enclosing component's repository helper.
     */
    public final class FMContentListComponent implements FMContentListSubcomponent {
        public FMContentListModule fmContentListModule;

        public Provider<String> idProvider;

        public Provider<FMContentListData> fmContentListDataProvider;

        public GenericCardRepositoryFactory genericCardRepositoryFactory;

        public SchedulerModule schedulerModule;

        public Provider<Scheduler> ioSchedulerProvider;

        public Provider<Scheduler> mainSchedulerProvider;

        public CardTransformersModule2 transformersModule;

        public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> readCacheTransformersProvider;

        public Provider<ReadCacheUseCase> readCacheUseCaseProvider;

        public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> refreshTransformersProvider;

        public Provider<RefreshUseCase> refreshUseCaseProvider;

        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> loadMoreTransformersProvider;

        public Provider<CardUseCase> loadMoreUseCaseProvider;

        public Provider<FMContentListRefreshPresenter> refreshPresenterProvider;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public Provider<RefreshData> refreshDataProvider;

        public Provider<Context> contextProvider;

        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;

        public Provider<AdvertisementDelegate> advertisementDelegateProvider;

        public Provider<NewsListItemBinder> newsListItemBinderProvider;

        public Provider<CardListAdapter> newsAdapterProvider;

        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsListViewProvider;

        public FMContentListPresenterFactory contentListPresenterFactory;

        public FMContentListComponent(FMContentListModule ifmContentListModule) {
            initialize(ifmContentListModule);

        }

        /**
         * Builds a new FMContentListPresenter on every call. Each inject gets its own presenter,
         * while the adapter and list view come from their providers.
         */
        public final FMContentListPresenter createPresenter() {
            return new FMContentListPresenter(idProvider.get(), refreshPresenterProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get());
        }

        /**
         * As in the other components, each line only uses fields assigned above it.
         */
        public final void initialize(final FMContentListModule ifmContentListModule) {
            this.fmContentListModule = Preconditions.checkNotNull(ifmContentListModule);
            this.idProvider = DoubleCheck.provider(NonNullStringFactory.create(fmContentListModule));
            this.fmContentListDataProvider = DoubleCheck.provider(FMContentListDataFactory.create());
            // This repository factory is stored without px6.a and passed as it is to every use
            // case and ref-count use case below.
            this.genericCardRepositoryFactory = GenericCardRepositoryFactory.create(getRepositoryHelperProvider(ChannelComponentImpl.this), fmContentListDataProvider);
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
            this.transformersModule = new CardTransformersModule2();
            // Of the three transformer sets, the read-cache and refresh sets share a type. The
            // read-cache set must go only to ReadCacheUseCase and the refresh set only to the
            // refresh use case; a mix-up compiles.
            this.readCacheTransformersProvider = DoubleCheck.provider(NewsTransformerFactory.create(transformersModule));
            this.readCacheUseCaseProvider = DoubleCheck.provider(ReadCacheUseCaseFactory.create(genericCardRepositoryFactory, ioSchedulerProvider, mainSchedulerProvider, readCacheTransformersProvider));
            this.refreshTransformersProvider = DoubleCheck.provider(CardTransformerSetFactory5.create(transformersModule));
            this.refreshUseCaseProvider = DoubleCheck.provider(CardListPresenterFactory3.create(genericCardRepositoryFactory, ioSchedulerProvider, mainSchedulerProvider, refreshTransformersProvider));
            this.loadMoreTransformersProvider = DoubleCheck.provider(CardTransformersFactory5.create(transformersModule));
            this.loadMoreUseCaseProvider = DoubleCheck.provider(CardUseCaseFactory.create(genericCardRepositoryFactory, ioSchedulerProvider, mainSchedulerProvider, loadMoreTransformersProvider));
            this.refreshPresenterProvider = DoubleCheck.provider(FMContentListRefreshPresenterFactory.create(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(ChannelLoadUseCaseFactory.create(genericCardRepositoryFactory, ioSchedulerProvider, mainSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(ComponentFactory3.create(genericCardRepositoryFactory, ioSchedulerProvider, mainSchedulerProvider));
            this.refreshDataProvider = DoubleCheck.provider(FMContentListRefreshDataFactory.create(fmContentListModule));
            this.contextProvider = DoubleCheck.provider(FMContentListContextFactory.create(fmContentListModule));
            // This factory is built after the presenter's four inputs. The ad helper and adapter
            // receive the factory, not the instance createPresenter hands to the fragment.
            this.contentListPresenterFactory = FMContentListPresenterFactory.create(idProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
            this.advertisementCardHelperProvider = DoubleCheck.provider(CardRefreshPresenterFactory.create(contextProvider, contentListPresenterFactory));
            this.advertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, advertisementCardHelperProvider));
            this.newsListItemBinderProvider = DoubleCheck.provider(SingletonFactory3.create());
            this.newsAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(advertisementDelegateProvider, newsListItemBinderProvider, contentListPresenterFactory));
            this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory5.create(contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory3.create());
            this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory4.create(contextProvider));
            this.newsListViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(contextProvider, newsAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
        }

        @Override
        public void inject(FMContentListFragment fragment) {
            injectFMContentListFragment(fragment);
        }

        /**
         * createPresenter is called here once per injection, so the fragment's presenter is not
         * read from any provider field.
         */
        public final FMContentListFragment injectFMContentListFragment(FMContentListFragment instance) {
            FMContentListFragmentMembersInjector.injectPresenter(instance, createPresenter());
            FMContentListFragmentMembersInjector.injectAdapter(instance, newsAdapterProvider.get());
            FMContentListFragmentMembersInjector.injectListView(instance, newsListViewProvider.get());
            return instance;
        }

    }

    /**
     * Wires the FM category screen. It has no ref-count use cases, and its presenter takes only
     * the refresh presenter.
     */
    public final class FMCategoryComponent implements FMCategorySubcomponent {
        public ContextModule contextModule;

        public Provider<CardCacheReader> cardCacheReaderProvider;

        public FMCategoryTransformersModule transformersModule;

        public Provider<ItineraryRepository> itineraryRepositoryProvider;

        public Provider<Scheduler> ioSchedulerProvider;

        public SchedulerModule schedulerModule;

        public Provider<Scheduler> mainSchedulerProvider;

        public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> listTransformersProvider;

        public Provider<ItineraryPresenter> itineraryPresenterProvider;

        public Provider<FMCategoryRefreshPresenter> refreshPresenterProvider;

        public Provider<RefreshData> refreshDataProvider;

        public Provider<Context> contextProvider;

        public FMCategoryPresenterFactory fmCategoryPresenterFactory;

        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;

        public Provider<AdvertisementDelegate> advertisementDelegateProvider;

        public Provider<NewsListItemBinder> newsListItemBinderProvider;

        public Provider<CardListAdapter> newsAdapterProvider;

        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsListViewProvider;

        public FMCategoryComponent(ContextModule icontextModule) {
            initialize(icontextModule);

        }

        /**
         * Builds a new presenter on every call, wrapping the refresh presenter read from its
         * provider.
         */
        public final FMCategoryPresenter createPresenter() {
            return new FMCategoryPresenter(refreshPresenterProvider.get());
        }

        /**
         * The context module is stored partway down. Nothing above that step reads it, but the
         * refresh-data and context providers must stay after the assignment.
         */
        public final void initialize(final ContextModule icontextModule) {
            this.cardCacheReaderProvider = DoubleCheck.provider(CardCacheReaderFactory.create());
            this.transformersModule = new FMCategoryTransformersModule();
            // The repository needs the enclosing component's repository helper and the cache
            // reader built just above.
            this.itineraryRepositoryProvider = DoubleCheck.provider(CardRepositoryFactory3.create(getRepositoryHelperProvider(ChannelComponentImpl.this), cardCacheReaderProvider));
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
            this.listTransformersProvider = DoubleCheck.provider(FMCategoryTransformersFactory.create(transformersModule));
            // A single transformer set feeds the itinerary presenter that the refresh presenter
            // wraps. There are no separate read-cache or load-more sets here.
            this.itineraryPresenterProvider = DoubleCheck.provider(ItineraryPresenterFactory.create(itineraryRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, listTransformersProvider));
            this.refreshPresenterProvider = DoubleCheck.provider(FMCategoryRefreshPresenterFactory.create(itineraryPresenterProvider));
            this.contextModule = Preconditions.checkNotNull(icontextModule);
            this.refreshDataProvider = DoubleCheck.provider(FMCategoryRefreshDataFactory.create(contextModule));
            this.contextProvider = DoubleCheck.provider(FMCategoryContextFactory.create(contextModule));
            this.fmCategoryPresenterFactory = FMCategoryPresenterFactory.create(refreshPresenterProvider);
            this.advertisementCardHelperProvider = DoubleCheck.provider(CardRefreshPresenterFactory.create(contextProvider, fmCategoryPresenterFactory));
            this.advertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, advertisementCardHelperProvider));
            this.newsListItemBinderProvider = DoubleCheck.provider(SingletonFactory3.create());
            this.newsAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(advertisementDelegateProvider, newsListItemBinderProvider, fmCategoryPresenterFactory));
            this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory5.create(contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory3.create());
            this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory4.create(contextProvider));
            this.newsListViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(contextProvider, newsAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
        }

        @Override
        public void inject(FMCategoryFragment fragment) {
            injectFMCategoryFragment(fragment);
        }

        /**
         * A fresh presenter from createPresenter is injected first, then the adapter and list view
         * from their providers.
         */
        public final FMCategoryFragment injectFMCategoryFragment(FMCategoryFragment instance) {
            FMCategoryFragmentMembersInjector.injectPresenter(instance, createPresenter());
            FMCategoryFragmentMembersInjector.injectAdapter(instance, newsAdapterProvider.get());
            FMCategoryFragmentMembersInjector.injectListView(instance, newsListViewProvider.get());
            return instance;
        }

    }

    /**
     * Wires the FM station screen from a StationsModule. The presenter also takes the stations
     * data read from that module.
     */
    public final class FMStationComponent implements FMStationSubcomponent {
        public StationsModule stationsModule;

        public Provider<GetStationsData> getStationsDataProvider;

        public Provider<TaskFetcher> taskFetcherProvider;

        public Provider<TaskLoader> taskLoaderProvider;

        public Provider<FMStationCardRepository> fmStationCardRepositoryProvider;

        public Provider<Scheduler> ioSchedulerProvider;

        public SchedulerModule schedulerModule;

        public Provider<Scheduler> mainSchedulerProvider;

        public TransformersModule3 transformersModule;

        public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> readCacheTransformersProvider;

        public Provider<CardRefreshUseCase8> readCacheUseCaseProvider;

        public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> refreshTransformersProvider;

        /**
         * Go by the types here: this field holds CardLoadMoreUseCase2 and loadMoreUseCaseProvider
         * holds EventSource, despite their names.
         */
        public Provider<CardLoadMoreUseCase2> refreshUseCaseProvider;

        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> loadMoreTransformersProvider;

        public Provider<EventSource> loadMoreUseCaseProvider;

        public Provider<FMStationRefreshPresenter> refreshPresenterProvider;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public Provider<RefreshData> refreshDataProvider;

        public Provider<Context> contextProvider;

        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;

        public Provider<AdvertisementDelegate> advertisementDelegateProvider;

        public Provider<NewsListItemBinder> newsListItemBinderProvider;

        public Provider<CardListAdapter> newsAdapterProvider;

        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsListViewProvider;

        public FMStationPresenterFactory fmStationPresenterFactory;

        public FMStationComponent(StationsModule istationsModule) {
            initialize(istationsModule);

        }

        /**
         * Builds a new presenter on every call from the four providers, with the stations data
         * passed first.
         */
        public final FMStationPresenter createPresenter() {
            return new FMStationPresenter(getStationsDataProvider.get(), refreshPresenterProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get());
        }

        public final void initialize(final StationsModule istationsModule) {
            this.stationsModule = Preconditions.checkNotNull(istationsModule);
            this.getStationsDataProvider = DoubleCheck.provider(GetStationsDataFactory.create(stationsModule));
            this.taskFetcherProvider = DoubleCheck.provider(ModelFactory.create());
            this.taskLoaderProvider = DoubleCheck.provider(TaskLoaderFactory.create());
            // The repository combines the enclosing component's repository helper with a fetcher
            // and a loader that belong to this component.
            this.fmStationCardRepositoryProvider = DoubleCheck.provider(CardUseCaseFactory2.create(getRepositoryHelperProvider(ChannelComponentImpl.this), taskFetcherProvider, taskLoaderProvider));
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
            this.transformersModule = new TransformersModule3();
            this.readCacheTransformersProvider = DoubleCheck.provider(CardTransformersProvider.create(transformersModule));
            // The read-cache, refresh and load-more use cases are each paired with the transformer
            // set built just before them. The first two sets share a type, so a mix-up still
            // compiles.
            this.readCacheUseCaseProvider = DoubleCheck.provider(CardRepositoryFactory5.create(fmStationCardRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, readCacheTransformersProvider));
            this.refreshTransformersProvider = DoubleCheck.provider(StationRefreshTransformersFactory.create(transformersModule));
            this.refreshUseCaseProvider = DoubleCheck.provider(SpecialTopicPresenterFactory.create(fmStationCardRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, refreshTransformersProvider));
            this.loadMoreTransformersProvider = DoubleCheck.provider(TransformerSetFactory.create(transformersModule));
            this.loadMoreUseCaseProvider = DoubleCheck.provider(LoadMoreUseCaseFactory.create(fmStationCardRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, loadMoreTransformersProvider));
            this.refreshPresenterProvider = DoubleCheck.provider(FMStationRefreshPresenterFactory.create(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(ChannelLoadUseCaseFactory.create(fmStationCardRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(ComponentFactory3.create(fmStationCardRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
            this.refreshDataProvider = DoubleCheck.provider(RefreshDataFactory7.create(stationsModule));
            this.contextProvider = DoubleCheck.provider(ContextProvider.create(stationsModule));
            // Built after the stations data and the three other presenter inputs it needs.
            this.fmStationPresenterFactory = FMStationPresenterFactory.create(getStationsDataProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
            this.advertisementCardHelperProvider = DoubleCheck.provider(CardRefreshPresenterFactory.create(contextProvider, fmStationPresenterFactory));
            this.advertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, advertisementCardHelperProvider));
            this.newsListItemBinderProvider = DoubleCheck.provider(SingletonFactory3.create());
            this.newsAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(advertisementDelegateProvider, newsListItemBinderProvider, fmStationPresenterFactory));
            this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory5.create(contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory3.create());
            this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory4.create(contextProvider));
            this.newsListViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(contextProvider, newsAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
        }

        @Override
        public void inject(FMStationFragment fragment) {
            injectFMStationFragment(fragment);
        }

        /**
         * A fresh presenter from createPresenter is injected, so the one held by
         * fmStationPresenterFactory is not the fragment's.
         */
        public final FMStationFragment injectFMStationFragment(FMStationFragment instance) {
            FMStationFragmentMembersInjector.injectPresenter(instance, createPresenter());
            FMStationFragmentMembersInjector.injectAdapter(instance, newsAdapterProvider.get());
            FMStationFragmentMembersInjector.injectListView(instance, newsListViewProvider.get());
            return instance;
        }

    }
    /**
     * Holds the discovery screen's providers. Several names do not match their types.
     * adapterProvider holds AdvertisementCardHelper, listProviderOne holds AdvertisementDelegate,
     * listProviderTwo holds NewsListItemBinder, presenterProvider holds CardListAdapter, and
     * recyclerViewProvider holds NewsRecyclerViewV2.
     */
    public final class DiscoveryFragmentComponent implements DiscoveryComponent {
        public RefreshModule module;

        public Provider<Scheduler> ioSchedulerProvider;

        public SchedulerModule moduleHolder;

        public Provider<Scheduler> mainSchedulerProvider;

        public Provider<DiscoveryRepository> repositoryProvider;

        /**
         * Go by the type: this holds FeedListUseCase.
         */
        public Provider<FeedListUseCase> presenterHelperProvider;

        public Provider<DiscoveryRefreshPresenter> refreshPresenterProvider;

        public Provider<ChannelData> channelDataProvider;

        public Provider<DiscoveryPresenter> discoveryPresenterProvider;

        public Provider<Context> contextProvider;

        public Provider<RefreshData> refreshDataProvider;

        public Provider<AdvertisementCardHelper> adapterProvider;

        public Provider<AdvertisementDelegate> listProviderOne;

        public Provider<NewsListItemBinder> listProviderTwo;

        public Provider<CardListAdapter> presenterProvider;

        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

        public Provider<NewsRecyclerViewV2> recyclerViewProvider;

    }

  public Provider<DailyThemeStateSource> dailyThemeStateSourceProvider;

  public Provider<DailyThemeHeaderSource> dailyThemeHeaderSourceProvider;

  /**
   * Wires the discovery fragment: a presenter, a card adapter and a NewsRecyclerViewV2, all built
   * from one ChannelModule2.
   */
  public final class DiscoveryComponentImpl implements DiscoveryComponent {
    public SchedulerModule schedulerModule;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<DiscoveryRepository> discoveryRepositoryProvider;

    public Provider<DiscoveryPresenterHelper> discoveryPresenterHelperProvider;

    public Provider<DiscoveryRefreshPresenter> discoveryRefreshPresenterProvider;

    public Provider<ChannelData> channelDataProvider;

    public Provider<DiscoveryPresenter> discoveryPresenterProvider;

    public Provider<Context> context$1Provider;

    public Provider<RefreshData> refreshDataProvider;

    public Provider<AdvertisementCardHelper> contract$AdvertisementCardHelperProvider;

    public Provider<AdvertisementDelegate> contract$AdvertisementDelegateProvider;

    public Provider<CardListener> contract$CardClickDelegateProvider;

    public Provider<CardListAdapter> adapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> discoveryRecyclerViewV2Provider;

    public ChannelModule2 channelModule2;

    /**
     * All wiring happens once here, so a component instance is fully built before any inject call.
     */
    public DiscoveryComponentImpl(ChannelModule2 channelModule2Param) {
      initialize(channelModule2Param);
    }

    /**
     * Assignment order matters throughout. Each create call receives the current field value, so
     * moving a line above the one that assigns its argument hands a null provider to that factory.
     */
    public final void initialize(final ChannelModule2 channelModule2Param) {
      this.schedulerModule = new SchedulerModule();
      // A SchedulerModule is created per component instance, so the io and main schedulers here
      // are not taken from the outer component.
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      // The repository and the presenter helper each take two scheduler sources: the outer
      // component's scheduler provider and this component's own io/main pair.
      this.discoveryRepositoryProvider = DoubleCheck.provider(PresenterFactory7.create(ChannelComponentImpl.getSchedulerProvider(ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
      this.discoveryPresenterHelperProvider = DoubleCheck.provider(SchedulingPresenterFactory.create(ChannelComponentImpl.getSchedulerProvider(ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
      this.discoveryRefreshPresenterProvider = DoubleCheck.provider(DiscoveryRefreshPresenterFactory.create(discoveryRepositoryProvider, discoveryPresenterHelperProvider));
      // The module is checked and stored only here, after the scheduler-based providers that never
      // read it. It must stay above ChannelDataFactory, the first factory that uses it.
      this.channelModule2 = Preconditions.checkNotNull(channelModule2Param);
      this.channelDataProvider = DoubleCheck.provider(ChannelDataFactory.create(channelModule2));
      // The presenter combines the refresh presenter with the channel data from the module.
      this.discoveryPresenterProvider = DoubleCheck.provider(DiscoveryPresenterFactory.create(discoveryRefreshPresenterProvider, channelDataProvider));
      this.context$1Provider = DoubleCheck.provider(ContextFactory3.create(channelModule2));
      this.refreshDataProvider = DoubleCheck.provider(RefreshDataFactory.create(channelModule2));
      // The advertisement card helper takes the presenter provider. The same presenter provider is
      // also handed to the adapter below, so helper, adapter and fragment all draw from
      // discoveryPresenterProvider.
      this.contract$AdvertisementCardHelperProvider = DoubleCheck.provider(CardRefreshPresenterFactory.create(context$1Provider, discoveryPresenterProvider));
      this.contract$AdvertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshDataProvider, context$1Provider, contract$AdvertisementCardHelperProvider));
      // The card click listener's factory takes no arguments, so it depends on nothing in this
      // component.
      this.contract$CardClickDelegateProvider = DoubleCheck.provider(SingletonFactory3.create());
      // The adapter is built from the advertisement delegate, the click listener and the
      // presenter. The delegate in turn needs refresh data, context and the card helper, which is
      // why those three are assigned first.
      this.adapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(contract$AdvertisementDelegateProvider, contract$CardClickDelegateProvider, discoveryPresenterProvider));
      this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory5.create(context$1Provider));
      this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory3.create());
      this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory4.create(context$1Provider));
      // The list view is built last because it needs the context plus the adapter, layout manager,
      // animator and decoration providers assigned above.
      this.discoveryRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewFactory.create(context$1Provider, adapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
    }

    @Override
    public void inject23(DiscoveryFragment activity) {
      injectDiscoveryFragment(activity);
    }

    /**
     * Sets presenter, list view and adapter on the fragment from this component's providers. The
     * adapter passed here is from the same adapterProvider that the list view factory received.
     */
    public final DiscoveryFragment injectDiscoveryFragment(DiscoveryFragment instance) {
      DiscoveryFragment_MembersInjector.injectPresenter(instance,discoveryPresenterProvider.get());

      DiscoveryFragment_MembersInjector.injectResView(instance,discoveryRecyclerViewV2Provider.get());

      DiscoveryFragment_MembersInjector.injectAdapter(instance,adapterProvider.get());

      return instance;
    }
  }

  /**
   * Wires the theme discover list fragment. It backs refresh, load-more and ref-counting with one
   * discoverListRepositoryProvider.
   */
  public final class ThemeDiscoverListComponentImpl implements ThemeDiscoverComponent {
    public ThemeDiscoverListModule contextModule7;

    public Provider<GetThemeDiscoverListData> getThemeDiscoverListDataProvider;

    public Provider<DiscoverListDataSource> discoverListDataSourceProvider;

    public Provider<DiscoverListRepository> discoverListRepositoryProvider;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public TransformersModule transformersModule;

    public Provider<Set<ObservableTransformer<DiscoverListResult, DiscoverListResult>>> provideReadCacheTransformersProvider;

    public Provider<CardRefreshUseCase3> cardRefreshUseCase3Provider;

    public Provider<Set<ObservableTransformer<DiscoverListResult, DiscoverListResult>>> loadMoreTransformersProvider;

    public Provider<MiddlewarePresenter> middlewarePresenterProvider;

    public Provider<Set<ObservableTransformer<ListResponse<Card>, ListResponse<Card>>>> provideCardTransformersProvider;

    public Provider<RefreshUseCase3> refreshUseCase3Provider;

    public Provider<ThemeDiscoverListRefreshPresenter> themeDiscoverListRefreshPresenterProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<RefreshData> refreshDataProvider;

    public Provider<Context> context$1Provider;

    public ThemeDiscoverListPresenterFactory themeDiscoverListPresenterFactoryProvider;

    public Provider<AdvertisementCardHelper> contract$AdvertisementCardHelperProvider;

    public Provider<AdvertisementDelegate> contract$AdvertisementDelegateProvider;

    public Provider<CardListener> contract$CardClickDelegateProvider;

    public Provider<CardListAdapter> adapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> themeDiscoverRecyclerViewV2Provider;

    public ThemeDiscoverListComponentImpl(ThemeDiscoverListModule contextModule7Param) {
      initialize(contextModule7Param);
    }

    /**
     * Builds the presenter with new on every call, so each injected fragment gets its own
     * presenter object. Its four collaborators still come from this component's providers.
     */
    public final ThemeDiscoverListPresenter createPresenter() {
      return new ThemeDiscoverListPresenter(getThemeDiscoverListDataProvider.get(), themeDiscoverListRefreshPresenterProvider.get(),increaseRefCountUseCaseProvider.get(),decreaseRefCountUseCaseProvider.get());
    }

    /**
     * Same ordering rule as the discovery component: each provider must be assigned before any
     * later line passes it to a factory.
     */
    public final void initialize(final ThemeDiscoverListModule contextModule7Param) {
      // The module is stored before anything else because the first data provider already reads
      // it.
      this.contextModule7 = Preconditions.checkNotNull(contextModule7Param);
      this.getThemeDiscoverListDataProvider = DoubleCheck.provider(ThemeDiscoverListProvider.create(contextModule7));
      this.discoverListDataSourceProvider = DoubleCheck.provider(DiscoverListDataSourceFactory.create());
      // The repository uses the outer component's helper provider. All use cases below share this
      // one repository provider.
      this.discoverListRepositoryProvider = DoubleCheck.provider(GenericCardRepositoryProvider.create(discoverListDataSourceProvider, ChannelComponentImpl.getHelperProvider(ChannelComponentImpl.this)));
      // Own scheduler pair for this component, separate from the outer component.
      this.schedulerModule = new SchedulerModule();
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      // One TransformersModule supplies three distinct transformer sets: read-cache, load-more and
      // card transformers. Each set goes to a different use case.
      this.transformersModule = new TransformersModule();
      this.provideReadCacheTransformersProvider = DoubleCheck.provider(TransformersModule_ProvideReadCacheTransformersFactory.create(transformersModule));
      // The cache-read use case gets the read-cache transformer set.
      this.cardRefreshUseCase3Provider = DoubleCheck.provider(CardRefreshUseCase3_Factory.create(discoverListRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, provideReadCacheTransformersProvider));
      this.loadMoreTransformersProvider = DoubleCheck.provider(TransformersProvider.create(transformersModule));
      // The load-more middleware presenter gets the load-more transformer set.
      this.middlewarePresenterProvider = DoubleCheck.provider(PresenterFactory3.create(discoverListRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, loadMoreTransformersProvider));
      this.provideCardTransformersProvider = DoubleCheck.provider(CardPresenterFactory2.create(transformersModule));
      // The refresh use case gets the card transformer set, typed on ListResponse<Card> rather
      // than DiscoverListResult.
      this.refreshUseCase3Provider = DoubleCheck.provider(RefreshUseCase3_Factory.create(discoverListRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, provideCardTransformersProvider));
      // The refresh presenter combines cache read, load-more and refresh, so all three use cases
      // must be assigned above it.
      this.themeDiscoverListRefreshPresenterProvider = DoubleCheck.provider(ThemeDiscoverListRefreshPresenterFactory.create(cardRefreshUseCase3Provider, middlewarePresenterProvider, refreshUseCase3Provider));
      // The increase and decrease ref-count use cases share the repository and schedulers with the
      // list use cases.
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create(discoverListRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create(discoverListRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.refreshDataProvider = DoubleCheck.provider(ThemeDiscoverListModule_ProvideRefreshDataFactory.create(contextModule7));
      this.context$1Provider = DoubleCheck.provider(ContextProvider3.create(contextModule7));
      // Kept as the factory itself rather than wrapped with DoubleCheck.provider like its
      // neighbours. It is built from the same four providers that createPresenter uses.
      this.themeDiscoverListPresenterFactoryProvider = ThemeDiscoverListPresenterFactory.create(getThemeDiscoverListDataProvider, themeDiscoverListRefreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
      // The card helper and the adapter receive this presenter factory, not the presenter that
      // createPresenter hands to the fragment.
      this.contract$AdvertisementCardHelperProvider = DoubleCheck.provider(CardRefreshPresenterFactory.create(context$1Provider, themeDiscoverListPresenterFactoryProvider));
      this.contract$AdvertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshDataProvider, context$1Provider, contract$AdvertisementCardHelperProvider));
      this.contract$CardClickDelegateProvider = DoubleCheck.provider(SingletonFactory3.create());
      // The adapter is built from the delegate and click listener assigned just above, plus the
      // presenter factory.
      this.adapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(contract$AdvertisementDelegateProvider, contract$CardClickDelegateProvider, themeDiscoverListPresenterFactoryProvider));
      this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory5.create(context$1Provider));
      this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory3.create());
      this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory4.create(context$1Provider));
      this.themeDiscoverRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewFactory.create(context$1Provider, adapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
    }

    @Override
    public void inject29(ThemeDiscoverListFragment activity) {
      injectThemeDiscoverListFragment(activity);
    }

    /**
     * The presenter is created fresh for this call, while the adapter and list view come from this
     * component's providers.
     */
    public final ThemeDiscoverListFragment injectThemeDiscoverListFragment(
        ThemeDiscoverListFragment instance) {
      ThemeDiscoverListFragment_MembersInjector.injectPresenter(instance, createPresenter());

      ThemeDiscoverListFragment_MembersInjector.injectAdapter(instance,adapterProvider.get());

      ThemeDiscoverListFragment_MembersInjector.injectResView(instance,themeDiscoverRecyclerViewV2Provider.get());

      return instance;
    }
  }

  /**
   * Injection point for NewsActivity. Its list providers are typed on Card items requested with
   * NewsRelatedRequest and paged as NewsRelatedPage.
   */
  public final class NewsActivityComponentImpl implements NewsActivityComponent {
    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<RefreshUseCase<Card, NewsRelatedRequest, NewsRelatedPage>> newsRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedPage>> newsLoadMoreUseCaseProvider;

    public Provider<ListRefreshPresenter<Card, NewsRelatedRequest, NewsRelatedPage>> newsListPresenterProvider;

    public Provider<IncreaseRefCountUseCase> newsIncreaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> newsDecreaseRefCountUseCaseProvider;

    public Provider<NewsRelatedContract.Presenter> newsRelatedPresenterProvider;

    public NewsActivityModule newsActivityModule;

    public SchedulerModule schedulerModule;

    @Override
    public void inject12(NewsActivity activity) {
      injectNewsActivity(activity);
    }
  }

  /**
   * Wires CProfileFeedFragment for the friends-activity feed. It reuses the profile feed adapter
   * and list view wiring with a following-list loader as the data source.
   */
  public final class MyFriendActivitiesComponentImpl implements ProfileFriendComponent {
    public RefreshModule11 refreshModule11;

    public Provider<FollowingListLoader> followingListLoaderProvider;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<RefreshUseCase<Item, ItemRequest, ItemPage>> repositoryUseCase2Provider;

    public Provider<LoadMoreUseCase<Item, ItemRequest, ItemPage>> baseLoadMoreUseCaseProvider;

    public Provider<RefreshPresenter<Item, ItemRequest, ItemPage>> provideRefreshPresenterProvider;

    public Provider<ProfileFeedData> profileFeedDataProvider;

    public ProfileFeedModule profileFeedModule;

    public Provider<CreateFollowingTask> createFollowingTaskProvider;

    public Provider<DeleteFollowingTask> deleteFollowingTaskProvider;

    public Provider<GetFollowingStateTask> getFollowingStateTaskProvider;

    public Provider<FetchUserFriendsUseCase> fetchUserFriendsUseCaseProvider;

    public Provider<NetworkUseCase> networkUseCaseProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> dataProvider;

    public Provider<AdvertisementCardHelper> contract$AdvertisementCardHelperProvider;

    public Provider<AdvertisementDelegate> contract$AdvertisementDelegateProvider;

    public ProfileFeedAdapterFactory profileFeedAdapterFactoryProvider;

    public Provider<IRefreshAdapter> provideAdapterProvider;

    public ProfileFeedModule.ListModule listModule;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<ProfileFeedRefreshListView> provideRecyclerViewProvider;

    public ProfileTabModule profileTabModule;

    /**
     * The tab module is the only outside input; every other module is created inside initialize.
     */
    public MyFriendActivitiesComponentImpl(ProfileTabModule profileTabModuleParam) {
      initialize(profileTabModuleParam);
    }

    /**
     * The presenter is constructed first, then its following tasks and use cases are set by
     * injectPresenter. Those members are therefore not yet set while its constructor runs.
     */
    public final MyFriendActivitiesFeedPresenter createPresenter() {
      return injectPresenter(ProfileFriendsPresenterFactory.create(provideRefreshPresenterProvider.get(), profileFeedDataProvider.get()));
    }

    /**
     * Providers are assigned in dependency order; reordering lines would pass null providers to
     * later factories.
     */
    public final void initialize(final ProfileTabModule profileTabModuleParam) {
      this.refreshModule11 = new RefreshModule11();
      // One loader provider backs the refresh, load-more and fetch-friends use cases, so all three
      // read the same following list.
      this.followingListLoaderProvider = DoubleCheck.provider(FollowingListLoader_Factory.create(FollowingListServiceFactory.create()));
      this.schedulerModule = new SchedulerModule();
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      // refreshModule11 is shared by the refresh use case, the load-more use case, the refresh
      // presenter, the fetch-friends use case and the network use case.
      this.repositoryUseCase2Provider = DoubleCheck.provider(RepositoryUseCase2_Factory.create(refreshModule11, followingListLoaderProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.baseLoadMoreUseCaseProvider = DoubleCheck.provider(BaseLoadMoreUseCase_Factory.create(refreshModule11, followingListLoaderProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.provideRefreshPresenterProvider = DoubleCheck.provider(RefreshModule9_ProvideRefreshPresenterFactory.create(refreshModule11, repositoryUseCase2Provider, baseLoadMoreUseCaseProvider));
      // The tab module is checked and stored before ProfileFeedData_Factory, its first reader.
      this.profileTabModule = Preconditions.checkNotNull(profileTabModuleParam);
      this.profileFeedDataProvider = DoubleCheck.provider(ProfileFeedData_Factory.create(profileTabModule));
      this.profileFeedModule = new ProfileFeedModule();
      this.createFollowingTaskProvider = DoubleCheck.provider(CreateFollowingTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      this.deleteFollowingTaskProvider = DoubleCheck.provider(DeleteFollowingTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      this.getFollowingStateTaskProvider = DoubleCheck.provider(GetFollowingStateTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      this.fetchUserFriendsUseCaseProvider = DoubleCheck.provider(FetchUserFriendsUseCase_Factory.create(refreshModule11, followingListLoaderProvider, ioSchedulerProvider, mainSchedulerProvider));
      // The network use case also takes the feed data provider, so it must come after
      // profileFeedDataProvider.
      this.networkUseCaseProvider = DoubleCheck.provider(NetworkUseCase_Factory.create(refreshModule11, ioSchedulerProvider, mainSchedulerProvider, profileFeedDataProvider));
      this.contextProvider = DoubleCheck.provider(ContextFactory15.create(profileTabModule));
      // Refresh data is built from the tab module and the same feed data provider the presenter
      // uses.
      this.dataProvider = DoubleCheck.provider(RefreshDataFactory8.create(profileTabModule, profileFeedDataProvider));
      this.contract$AdvertisementCardHelperProvider = DoubleCheck.provider(AdvertisementCardHelperFactory.create(profileFeedModule, contextProvider));
      this.contract$AdvertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(dataProvider, contextProvider, contract$AdvertisementCardHelperProvider));
      // The raw adapter factory is kept in a field because the list view factory below takes it as
      // well as the wrapped provider.
      this.profileFeedAdapterFactoryProvider = ProfileFeedAdapterFactory.create(contextProvider, contract$AdvertisementDelegateProvider);
      // The adapter provider wraps the factory kept in the field just above.
      this.provideAdapterProvider = DoubleCheck.provider(profileFeedAdapterFactoryProvider);
      this.listModule = new ProfileFeedModule.ListModule();
      this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory2.create(listModule, contextProvider));
      this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory.create(listModule));
      // The list view receives both the raw adapter factory and the wrapped adapter provider. Keep
      // both arguments in this order.
      this.provideRecyclerViewProvider = DoubleCheck.provider(ProfileFeedListViewFactory.create(contextProvider, profileFeedAdapterFactoryProvider, provideAdapterProvider, layoutManagerProvider, itemDecorationProvider));
    }

    @Override
    public void inject10(CProfileFeedFragment activity) {
      injectCProfileFeedFragment(activity);
    }

    public final CProfileFeedFragment injectCProfileFeedFragment(CProfileFeedFragment instance) {
      CProfileFeedFragment_MembersInjector.injectPresenter(instance, createPresenter());

      CProfileFeedFragment_MembersInjector.injectNewsRecyclerView(instance,provideRecyclerViewProvider.get());

      CProfileFeedFragment_MembersInjector.injectAdapter(instance,provideAdapterProvider.get());

      return instance;
    }

    /**
     * Fills the presenter's members after construction. The create/delete/get following tasks come
     * from profileFeedModule, and the fetch-friends and network use cases come from
     * refreshModule11.
     */
    public final MyFriendActivitiesFeedPresenter injectPresenter(MyFriendActivitiesFeedPresenter instance) {
      MyFriendActivitiesPresenterMembersInjector.injectCreateFollowingTask(instance,createFollowingTaskProvider.get());

      MyFriendActivitiesPresenterMembersInjector.injectDeleteFollowingTask(instance,deleteFollowingTaskProvider.get());

      MyFriendActivitiesPresenterMembersInjector.injectGetFollowingStateTask(instance,getFollowingStateTaskProvider.get());

      MyFriendActivitiesFeedInjector.injectFetchFriendsUseCase(instance, fetchUserFriendsUseCaseProvider.get());

      MyFriendActivitiesFeedInjector.injectNetworkUseCase(instance, networkUseCaseProvider.get());

      return instance;
    }
  }

  /**
   * Wires CProfileFeedFragment for the hidden-module feed. Its shape matches
   * ProfilePresenterComponentImpl except for ProfileHiddenModule and the primary ListModule
   * layout.
   */
  public final class ProfileFeedComponentImpl implements ProfileFeedComponent {
    public ProfileHiddenModule profileHiddenModule;

    public Provider<ProfileFeedData> profileLocalDataSourceProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<RefreshUseCase<Item, ProfileFeedRequest, ProfileFeedPage>> loadInitialUseCaseProvider;

    public Provider<LoadMoreUseCase<Item, ProfileFeedRequest, ProfileFeedPage>> loadMoreUseCaseProvider;

    public Provider<RefreshPresenter<Item, ProfileFeedRequest, ProfileFeedPage>> profileHiddenFeedPresentionProvider;

    /**
     * Holds a String made from the tab module by ProfileIdFactory, despite its name.
     */
    public Provider<String> loadTaskObservableFactoryProvider;

    public Provider<CreateFollowingTask> followingUseCaseProvider;

    /**
     * Holds a DeleteFollowingTask, and the next field holds a GetFollowingStateTask, whatever
     * their names suggest.
     */
    public Provider<DeleteFollowingTask> profileFeedCheckUseCaseProvider;

    public Provider<GetFollowingStateTask> profileIsFollowerUseCaseProvider;

    public Provider<CProfileFeedPresenter> cProfileFeedPresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;

    public Provider<AdvertisementCardHelper> contract$AdvertisementCardHelperProvider;

    public Provider<AdvertisementDelegate> contract$AdvertisementDelegateProvider;

    public ProfileFeedAdapterFactory profileFeedAdapterFactory;

    public Provider<IRefreshAdapter> provideAdapterProvider;

    public ProfileFeedModule profileFeedModule;

    public ProfileFeedModule.ListModule listModule;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<ProfileFeedRefreshListView> provideRecyclerViewProvider;

    public ProfileTabModule profileTabModule;

    public ProfileFeedComponentImpl(ProfileTabModule profileTabModuleParam) {
      initialize(profileTabModuleParam);
    }

    /**
     * As above, each provider must be assigned before a later line passes it on.
     */
    public final void initialize(final ProfileTabModule profileTabModuleParam) {
      this.profileHiddenModule = new ProfileHiddenModule();
      // The tab module must be stored before profileLocalDataSourceProvider, which reads it on the
      // next line.
      this.profileTabModule = Preconditions.checkNotNull(profileTabModuleParam);
      this.profileLocalDataSourceProvider = DoubleCheck.provider(ProfileFeedData_Factory.create(profileTabModule));
      // The repository is built only from the hidden module and the local feed data, without any
      // outer component provider.
      this.profileRepositoryProvider = DoubleCheck.provider(ProfileHiddenModule_RepositoryFactory.create(profileHiddenModule, profileLocalDataSourceProvider));
      this.schedulerModule = new SchedulerModule();
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      this.loadInitialUseCaseProvider = DoubleCheck.provider(ProfileHiddenModule_RefreshUseCaseFactory.create(profileHiddenModule, profileRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.loadMoreUseCaseProvider = DoubleCheck.provider(ProfileHiddenModule_LoadMoreUseCaseFactory.create(profileHiddenModule, profileRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.profileHiddenFeedPresentionProvider = DoubleCheck.provider(ProfileHiddenModule_RefreshPresenterFactory.create(profileHiddenModule, loadInitialUseCaseProvider, loadMoreUseCaseProvider));
      this.loadTaskObservableFactoryProvider = DoubleCheck.provider(ProfileIdFactory.create(profileTabModule));
      this.profileFeedModule = new ProfileFeedModule();
      this.followingUseCaseProvider = DoubleCheck.provider(CreateFollowingTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      this.profileFeedCheckUseCaseProvider = DoubleCheck.provider(DeleteFollowingTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      this.profileIsFollowerUseCaseProvider = DoubleCheck.provider(GetFollowingStateTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      // The presenter takes six providers in a fixed order: refresh presenter, feed data, profile
      // id string, then the create, delete and get-state following tasks.
      this.cProfileFeedPresenterProvider = DoubleCheck.provider(CProfileFeedPresenter_Factory.create(profileHiddenFeedPresentionProvider, profileLocalDataSourceProvider, loadTaskObservableFactoryProvider, followingUseCaseProvider, profileFeedCheckUseCaseProvider, profileIsFollowerUseCaseProvider));
      this.contextProvider = DoubleCheck.provider(ContextFactory15.create(profileTabModule));
      this.refreshDataProvider = DoubleCheck.provider(RefreshDataFactory8.create(profileTabModule, profileLocalDataSourceProvider));
      this.contract$AdvertisementCardHelperProvider = DoubleCheck.provider(AdvertisementCardHelperFactory.create(profileFeedModule, contextProvider));
      this.contract$AdvertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, contract$AdvertisementCardHelperProvider));
      // The raw adapter factory is kept because the list view factory takes it alongside the
      // wrapped provider.
      this.profileFeedAdapterFactory = ProfileFeedAdapterFactory.create(contextProvider, contract$AdvertisementDelegateProvider);
      this.provideAdapterProvider = DoubleCheck.provider(profileFeedAdapterFactory);
      this.listModule = new ProfileFeedModule.ListModule();
      this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory2.create(listModule, contextProvider));
      this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory.create(listModule));
      this.provideRecyclerViewProvider = DoubleCheck.provider(ProfileFeedListViewFactory.create(contextProvider, profileFeedAdapterFactory, provideAdapterProvider, layoutManagerProvider, itemDecorationProvider));
    }

    @Override
    public void inject31(CProfileFeedFragment activity) {
      injectCProfileFeedFragment(activity);
    }

    /**
     * The presenter comes from a provider here, not from a createPresenter call as in the friends
     * component.
     */
    public final CProfileFeedFragment injectCProfileFeedFragment(CProfileFeedFragment instance) {
      CProfileFeedFragment_MembersInjector.injectPresenter(instance, cProfileFeedPresenterProvider.get());

      CProfileFeedFragment_MembersInjector.injectNewsRecyclerView(instance, provideRecyclerViewProvider.get());

      CProfileFeedFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());

      return instance;
    }
  }

  /**
   * Same wiring as ProfileFeedComponentImpl, but with ProfileBlockModule, an extra outer provider
   * for the repository, and the secondary list layout.
   */
  public final class ProfilePresenterComponentImpl implements ProfilePresenterComponent {
    public ProfileBlockModule profileBlockModule;

    public Provider<ProfileFeedData> profileLocalDataSourceProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public ProfileTabModule profileTabModule;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<RefreshUseCase<Item, ProfileFeedRequest, ProfileFeedPage>> loadInitialUseCaseProvider;

    public Provider<LoadMoreUseCase<Item, ProfileFeedRequest, ProfileFeedPage>> loadMoreUseCaseProvider;

    public Provider<RefreshPresenter<Item, ProfileFeedRequest, ProfileFeedPage>> profileBlockPresenterProvider;

    public Provider<String> loadTaskObservableFactoryProvider;

    public Provider<CreateFollowingTask> followingUseCaseProvider;

    public Provider<DeleteFollowingTask> profileFeedCheckUseCaseProvider;

    public Provider<GetFollowingStateTask> profileIsFollowerUseCaseProvider;

    /**
     * Holds the CProfileFeedPresenter that is injected into the fragment.
     */
    public Provider<CProfileFeedPresenter> presionProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;

    public Provider<AdvertisementCardHelper> contract$AdvertisementCardHelperProvider;

    public Provider<AdvertisementDelegate> contract$AdvertisementDelegateProvider;

    public ProfileFeedAdapterFactory profileFeedAdapterFactory;

    public Provider<IRefreshAdapter> provideAdapterProvider;

    public ProfileFeedModule profileFeedModule;

    public ProfileFeedModule.SecondaryListModule secondaryListModule;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<ProfileFeedRefreshListView> provideRecyclerViewProvider;

    public ProfilePresenterComponentImpl(ProfileTabModule profileTabModuleParam) {
      initialize(profileTabModuleParam);
    }

    /**
     * Assignment order carries the dependencies; moving a line above its inputs passes nulls.
     */
    public final void initialize(final ProfileTabModule profileTabModuleParam) {
      this.profileBlockModule = new ProfileBlockModule();
      this.profileTabModule = Preconditions.checkNotNull(profileTabModuleParam);
      this.profileLocalDataSourceProvider = DoubleCheck.provider(ProfileFeedData_Factory.create(profileTabModule));
      // Unlike the hidden-module variant, this repository also takes the outer component's
      // secondary provider.
      this.profileRepositoryProvider = DoubleCheck.provider(ProfileBlockModule_RepositoryFactory.create(profileBlockModule, profileLocalDataSourceProvider, ChannelComponentImpl.getSecondaryProvider(ChannelComponentImpl.this)));
      this.schedulerModule = new SchedulerModule();
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      this.loadInitialUseCaseProvider = DoubleCheck.provider(ProfileBlockModule_RefreshUseCaseFactory.create(profileBlockModule, profileRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.loadMoreUseCaseProvider = DoubleCheck.provider(ProfileBlockModule_LoadMoreUseCaseFactory.create(profileBlockModule, profileRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.profileBlockPresenterProvider = DoubleCheck.provider(ProfileBlockModule_RefreshPresenterFactory.create(profileBlockModule, loadInitialUseCaseProvider, loadMoreUseCaseProvider));
      this.loadTaskObservableFactoryProvider = DoubleCheck.provider(ProfileIdFactory.create(profileTabModule));
      this.profileFeedModule = new ProfileFeedModule();
      this.followingUseCaseProvider = DoubleCheck.provider(CreateFollowingTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      this.profileFeedCheckUseCaseProvider = DoubleCheck.provider(DeleteFollowingTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      this.profileIsFollowerUseCaseProvider = DoubleCheck.provider(GetFollowingStateTaskFactory.create(profileFeedModule, ioSchedulerProvider, mainSchedulerProvider));
      // Same six-argument order as in the hidden-module component, with the block refresh
      // presenter first.
      this.presionProvider = DoubleCheck.provider(CProfileFeedPresenter_Factory.create(profileBlockPresenterProvider, profileLocalDataSourceProvider, loadTaskObservableFactoryProvider, followingUseCaseProvider, profileFeedCheckUseCaseProvider, profileIsFollowerUseCaseProvider));
      this.contextProvider = DoubleCheck.provider(ContextFactory15.create(profileTabModule));
      this.refreshDataProvider = DoubleCheck.provider(RefreshDataFactory8.create(profileTabModule, profileLocalDataSourceProvider));
      this.contract$AdvertisementCardHelperProvider = DoubleCheck.provider(AdvertisementCardHelperFactory.create(profileFeedModule, contextProvider));
      this.contract$AdvertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, contract$AdvertisementCardHelperProvider));
      this.profileFeedAdapterFactory = ProfileFeedAdapterFactory.create(contextProvider, contract$AdvertisementDelegateProvider);
      this.provideAdapterProvider = DoubleCheck.provider(profileFeedAdapterFactory);
      // The secondary list module supplies a layout manager and decoration different from the
      // primary ListModule used by the other profile components.
      this.secondaryListModule = new ProfileFeedModule.SecondaryListModule();
      this.layoutManagerProvider = DoubleCheck.provider(SecondaryLayoutManagerFactory.create(secondaryListModule, contextProvider));
      this.itemDecorationProvider = DoubleCheck.provider(SecondaryItemDecorationFactory.create(secondaryListModule));
      this.provideRecyclerViewProvider = DoubleCheck.provider(ProfileFeedListViewFactory.create(contextProvider, profileFeedAdapterFactory, provideAdapterProvider, layoutManagerProvider, itemDecorationProvider));
    }

    @Override
    public void inject32(CProfileFeedFragment activity) {
      injectCProfileFeedFragment(activity);
    }

    public final CProfileFeedFragment injectCProfileFeedFragment(CProfileFeedFragment instance) {
      CProfileFeedFragment_MembersInjector.injectPresenter(instance, presionProvider.get());

      CProfileFeedFragment_MembersInjector.injectNewsRecyclerView(instance, provideRecyclerViewProvider.get());

      CProfileFeedFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());

      return instance;
    }
  }

  /**
   * Supplies ProfilePagePresenter instances with following, user info, report and blacklist tasks.
   * It needs no outside module.
   */
  public final class ProfileActivityComponentImpl implements ProfileActivityComponent {
    public ServiceModule2 serviceModule2;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<CreateFollowingTask> createFollowingTaskProvider;

    public Provider<DeleteFollowingTask> deleteFollowingTaskProvider;

    public Provider<GetFollowingStateTask> getFollowingStateTaskProvider;

    public Provider<GetRecommendedWemediaTask> getRecommendedWemediaTaskProvider;

    public Provider<GetUserInfoTask> getUserInfoTaskProvider;

    public Provider<AccuseUserTask> accuseUserTaskProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<AddUserToBlackListUseCase> addUserToBlackListUseCaseProvider;

    public Provider<RemoveUserFromBlackListUseCase> removeUserFromBlackListUseCaseProvider;

    /**
     * All modules are created inside initialize, so this component takes no arguments.
     */
    public ProfileActivityComponentImpl() {
      initialize();
    }

    /**
     * The presenter is created with no arguments, and every collaborator is set afterwards by
     * injectPresenter.
     */
    public final ProfilePagePresenter createPresenter() {
      return injectPresenter(ProfilePagePresenterFactory.create());
    }

    /**
     * Schedulers must be assigned before the task providers, which all take the io/main pair.
     */
    public final void initialize() {
      this.serviceModule2 = new ServiceModule2();
      this.schedulerModule = new SchedulerModule();
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      this.createFollowingTaskProvider = DoubleCheck.provider(ServiceModule2_CreateFollowingTaskFactory.create(serviceModule2, ioSchedulerProvider, mainSchedulerProvider));
      this.deleteFollowingTaskProvider = DoubleCheck.provider(ServiceModule2_DeleteFollowingTaskFactory.create(serviceModule2, ioSchedulerProvider, mainSchedulerProvider));
      this.getFollowingStateTaskProvider = DoubleCheck.provider(ServiceModule2_GetFollowingStateTaskFactory.create(serviceModule2, ioSchedulerProvider, mainSchedulerProvider));
      this.getRecommendedWemediaTaskProvider = DoubleCheck.provider(ServiceModule2_GetRecommendedWemediaTaskFactory.create(serviceModule2, ioSchedulerProvider, mainSchedulerProvider));
      this.getUserInfoTaskProvider = DoubleCheck.provider(ServiceModule2_GetUserInfoTaskFactory.create(serviceModule2, ioSchedulerProvider, mainSchedulerProvider));
      this.accuseUserTaskProvider = DoubleCheck.provider(ServiceModule2_AccuseUserTaskFactory.create(serviceModule2, ioSchedulerProvider, mainSchedulerProvider));
      // The repository is built with its own remote data source factory. It is shared only by the
      // add and remove blacklist use cases.
      this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepository_Factory.create(ProfileRemoteDataSource_Factory.create()));
      this.addUserToBlackListUseCaseProvider = DoubleCheck.provider(ServiceModule2_AddUserToBlackListUseCaseFactory.create(serviceModule2, profileRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.removeUserFromBlackListUseCaseProvider = DoubleCheck.provider(ServiceModule2_RemoveUserFromBlackListUseCaseFactory.create(serviceModule2, profileRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
    }

    @Override
    public void injectNaviProfileFragment(NaviProfileFragment target) {
    }

    /**
     * Each injection below calls createPresenter separately, so the activity and the header view
     * holder do not receive a presenter through a shared provider.
     */
    @Override
    public void inject16(ProfileFeedActivityV2 activity) {
      injectProfileFeedActivityV2(activity);
    }

    @Override
    public void inject17(NaviProfileHeaderViewHolder fragment) {
      injectNaviProfileHeaderViewHolder(fragment);
    }

    public final NaviProfileHeaderViewHolder injectNaviProfileHeaderViewHolder(NaviProfileHeaderViewHolder instance) {
      ProfilePresenterInjector.injectPresenter(instance, createPresenter());

      return instance;
    }

    public final ProfileFeedActivityV2 injectProfileFeedActivityV2(ProfileFeedActivityV2 instance) {
      ProfileFeedActivityInjector.injectPresenter(instance, createPresenter());

      return instance;
    }

    /**
     * Sets all eight collaborators on the presenter after construction. Each one comes from this
     * component's providers, so they share its scheduler pair.
     */
    public final ProfilePagePresenter injectPresenter(ProfilePagePresenter instance) {
      ProfilePagePresenterInjector.injectCreateFollowingTask(instance, createFollowingTaskProvider.get());

      ProfilePagePresenterInjector.injectDeleteFollowingTask(instance, deleteFollowingTaskProvider.get());

      ProfilePagePresenterInjector.injectGetFollowingStateTask(instance, getFollowingStateTaskProvider.get());

      ProfilePagePresenterInjector.injectGetRecommendedWemediaTask(instance, getRecommendedWemediaTaskProvider.get());

      ProfilePagePresenterInjector.injectGetUserInfoTask(instance, getUserInfoTaskProvider.get());

      ProfilePagePresenterInjector.injectAccuseUserTask(instance, accuseUserTaskProvider.get());

      ProfilePagePresenterInjector.injectAddUserToBlackListUseCase(instance, addUserToBlackListUseCaseProvider.get());

      ProfilePagePresenterInjector.injectRemoveUserFromBlackListUseCase(instance, removeUserFromBlackListUseCaseProvider.get());

      return instance;
    }
  }
    /**
     * These providers belong to this outer component. The subcomponents are inner classes and pass
     * ChannelComponentImpl.this into their dependency lookups, so each subcomponent keeps a
     * reference to this instance and cannot be created without one.
     */
    public Provider<ReadingHistoryLocalDataSource> readingHistoryLocalDataSource;
    public Provider<ReadingHistoryRepository> readingHistoryRepository;
    public Provider<LikeHistoryLocalDataSource> likeHistoryLocalDataSource;
    public Provider<LikeHistoryRemoteDataSource> likeHistoryRemoteDataSource;
    public Provider<LikeHistoryRepository> likeHistoryRepository;
    public Provider<UgcRemoteDataSource> ugcRemoteDataSource;
    public Provider<UgcRepository> ugcRepository;
    public Provider<UgcLocalDataSource> ugcLocalDataSource;
    public Provider<PopularLocalDataSource> popularLocalDataSource;
    public Provider<PopularRemoteDataSource> popularRemoteDataSource;
    public Provider<PopularOfflineDataSource> popularOfflineDataSource;
    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelper;
    public Provider<PopularChannelRepository> popularChannelRepository;
    public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactory;
    public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSource;
    public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSource;
    public Provider<HotRemoteDataSource> hotRemoteDataSource;
    public Provider<HotOfflineDataSource> hotOfflineDataSource;
    public Provider<HotChannelRepository> hotChannelRepository;
    public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSource;
    public Provider<KuaixunRemoteDataSource> kuaixunRemoteDataSource;
    public Provider<KuaixunOfflineDataSource> kuaixunOfflineDataSource;
    public Provider<KuaixunChannelRepository> kuaixunChannelRepository;
    public Provider<BoilPointListRemoteDataSource> boilPointListRemoteDataSource;
    public Provider<BoilPointListOfflineDataSource> boilPointListOfflineDataSource;
    public Provider<BoilPointListRepository> boilPointListRepository;
    public Provider<InsightChannelRepositoryFactory> insightChannelRepositoryFactory;
    public Provider<InsightChannelLocalDataSource> insightChannelLocalDataSource;
    public Provider<InsightChannelRemoteDataSource> insightChannelRemoteDataSource;
    public Provider<InsightChannelOfflineDataSource> insightChannelOfflineDataSource;
    /**
     * The field is named for a presenter config but holds a NewsListCacheRepository provider; wire
     * it by its type.
     */
    public Provider<NewsListCacheRepository> channelPresenterConfig;
    public Provider<ChannelRefreshConfig> channelRefreshConfig;

    /**
     * Subcomponent for TestNewsListFragment. Every binding is wrapped in DoubleCheck inside
     * initialize, so each component instance yields one shared object per binding.
     */
    public final class TestNewsListComponentImpl implements TestNewsListSubcomponent {
        /**
         * Read by the transformer, use-case, refresh and context factories in initialize, so it
         * has to be set before any of them are created.
         */
        public RefreshModule8 module;

        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> mainSchedulerProvider;

        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> transformersProvider;
        public Provider<CardViewModel> cardViewModelProvider;
        public Provider<RepositoryUseCase2<Card, BaseModel, CardListBase<Card>>> repositoryUseCaseProvider;
        public Provider<com.wellatro.thor.domain.LoadMoreUseCase<Card, BaseModel, CardListBase<Card>>> loadMoreUseCaseProvider;
        public Provider<RefreshPresenter<Card, BaseModel, CardListBase<Card>>> refreshPresenterProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<TestNewsListPresenter> presenterProvider;

        public Provider<Context> contextProvider;
        public Provider<AdvertisementCardHelper> cardHelperProvider;
        public Provider<AdvertisementDelegate> delegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> adapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;
        /**
         * Each subcomponent creates its own SchedulerModule, so the scheduler providers here are
         * not shared with other subcomponents.
         */
        public SchedulerModule schedulerModule;

        /**
         * This only wires providers. No presenter, adapter or view exists until inject runs and
         * the first get() happens.
         */
        public TestNewsListComponentImpl(RefreshModule8 refreshModule) {

            initialize(refreshModule);
        }

        /**
         * Entry point: the fragment's fields are filled by injectTestNewsListFragment.
         */
        @Override
        public void inject(TestNewsListFragment fragment) {
            injectTestNewsListFragment(fragment);
        }

        /**
         * Assignment order matters. Java passes each provider field's current value into create(),
         * so a field that is still null there gets stored in that factory as null. Keep every
         * assignment below the providers it consumes.
         */
        public final void initialize(final RefreshModule8 refreshModule) {
            // checkNotNull throws NullPointerException on a null module, so a missing module fails
            // in the constructor before any provider is built.
            this.module = Preconditions.checkNotNull(refreshModule);
            this.schedulerModule = new SchedulerModule();
            // DoubleCheck delays the wrapped factory until the first get(), then returns that same
            // result for the life of this component.
            this.ioSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory2.create(schedulerModule));
            this.transformersProvider = DoubleCheck.provider(
                    TransformerSetProvider.create(module));
            // Reads the two scheduler providers and the transformer set, so it must stay below all
            // three.
            this.cardViewModelProvider = DoubleCheck.provider(
                    CardViewModelFactory.create(getNewsDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            transformersProvider));
            this.repositoryUseCaseProvider = DoubleCheck.provider(
                    RepositoryUseCaseFactory2.create(module, getNewsDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            this.loadMoreUseCaseProvider = DoubleCheck.provider(
                    LoadMoreUseCaseFactory.create(module, getNewsDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            // Built from the view model and the two use-case providers just above, which must
            // already be assigned.
            this.refreshPresenterProvider =
                    DoubleCheck.provider(
                            RefreshPresenterFactory5.create(
                                    module,
                                    cardViewModelProvider,
                                    repositoryUseCaseProvider,
                                    loadMoreUseCaseProvider));
            // Must come before presenterProvider, whose factory takes it.
            this.refreshDataProvider =
                    DoubleCheck.provider(RefreshDataProvider4.create(module));
            this.presenterProvider =
                    DoubleCheck.provider(
                            TestNewsListPresenterFactory.create(
                                    refreshPresenterProvider, refreshDataProvider));
            // Every view-side provider below reads this context, so it has to be assigned ahead of
            // them.
            this.contextProvider = DoubleCheck.provider(ContextFactory10.create(module));
            // The card helper, the delegate and the adapter all take presenterProvider. Because it
            // is scoped, they hold the same presenter the fragment receives.
            this.cardHelperProvider = DoubleCheck.provider(
                    CardRefreshPresenterFactory.create(contextProvider, presenterProvider));
            this.delegateProvider =
                    DoubleCheck.provider(
                            RefreshPresenterFactory7.create(
                                    refreshDataProvider, contextProvider, cardHelperProvider));
            // Each subcomponent wraps its own CardListenerProvider3 factory, so the listener
            // belongs to this component only.
            this.cardListenerProvider = DoubleCheck.provider(CardListenerProvider3.create());
            // Scoped, so the adapter handed to the list view and the adapter injected into the
            // fragment are one object.
            this.adapterProvider =
                    DoubleCheck.provider(
                            ChannelAdapterFactory.create(
                                    delegateProvider, cardListenerProvider, presenterProvider));
            this.layoutManagerProvider = DoubleCheck.provider(
                    LayoutManagerFactory5.create(contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(
                    ItemAnimatorFactory3.create());
            this.itemDecorationProvider = DoubleCheck.provider(
                    ItemDecorationFactory4.create(contextProvider));
            // Needs all five providers above. The first get() here also builds the adapter,
            // delegate, card helper and presenter through them.
            this.newsListViewProvider =
                    DoubleCheck.provider(
                            NewsRecyclerViewFactory.create(
                                    contextProvider,
                                    adapterProvider,
                                    layoutManagerProvider,
                                    itemAnimatorProvider,
                                    itemDecorationProvider));
        }

        /**
         * All three providers are scoped, so the order of these get() calls does not change which
         * objects the fragment receives. Returns the same instance it was given.
         */
        public final TestNewsListFragment injectTestNewsListFragment(TestNewsListFragment instance) {
            // The first get() builds the presenter graph, including the schedulers and use cases.
            TestNewsListMembersInjector.injectPresenter(instance, presenterProvider.get());
            TestNewsListMembersInjector.injectNewsListView(instance, newsListViewProvider.get());
            TestNewsListMembersInjector.injectNewsAdapter(instance, adapterProvider.get());
            return instance;
        }


    }

    /**
     * Same shape as the news-list component. Its dependencies come through
     * getTestDependencyProvider, and its presenter is built from the refresh presenter alone.
     */
    public final class TestAdListComponentImpl implements TestAdListSubcomponent {
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<AdvertisementCardHelper> cardHelperProvider;
        public Provider<AdvertisementDelegate> delegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> adapterProvider;

        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;
        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> transformersProvider;
        public Provider<CardViewModel> cardViewModelProvider;
        public Provider<RepositoryUseCase2<Card, BaseModel, CardListBase<Card>>> repositoryUseCaseProvider;
        public Provider<com.wellatro.thor.domain.LoadMoreUseCase<Card, BaseModel, CardListBase<Card>>> loadMoreUseCaseProvider;
        public Provider<RefreshPresenter<Card, BaseModel, CardListBase<Card>>> refreshPresenterProvider;
        public Provider<TestAdListPresenter> presenterProvider;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> mainSchedulerProvider;

        /**
         * Declaration order of fields has no effect; only the assignment order in initialize
         * matters.
         */
        public RefreshModule2 module;
        public SchedulerModule schedulerModule;


        /**
         * All wiring happens here. Nothing is instantiated until inject25 triggers the first
         * get().
         */
        public TestAdListComponentImpl(RefreshModule2 refreshModule) {

            initialize(refreshModule);
        }

        /**
         * Entry point for TestAdListFragment; it delegates to injectTestAdListFragment.
         */
        @Override
        public void inject25(TestAdListFragment fragment) {
            injectTestAdListFragment(fragment);
        }


        public final void initialize(final RefreshModule2 refreshModule) {
            // Checked before the transformer provider reads the field. A null module throws here,
            // inside the constructor.
            this.module = Preconditions.checkNotNull(refreshModule);
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory2.create(schedulerModule));
            // The transformer set comes from this component's own module and DoubleCheck wrapper,
            // so it is not shared with the news-list component.
            this.transformersProvider = DoubleCheck.provider(
                    CardTransformersFactory.create(module));
            this.cardViewModelProvider = DoubleCheck.provider(
                    CardViewModelFactory.create(getTestDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            transformersProvider));
            this.repositoryUseCaseProvider = DoubleCheck.provider(
                    RepositoryUseCaseFactory.create(module, getTestDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            this.loadMoreUseCaseProvider = DoubleCheck.provider(
                    CardPresenterFactory.create(module, getTestDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            this.refreshPresenterProvider =
                    DoubleCheck.provider(
                            RefreshPresenterFactory4.create(
                                    module,
                                    cardViewModelProvider,
                                    repositoryUseCaseProvider,
                                    loadMoreUseCaseProvider));
            // This presenter takes no RefreshData provider, which is why refreshDataProvider can
            // be assigned after it.
            this.presenterProvider =
                    DoubleCheck.provider(TestAdListPresenterFactory.create(refreshPresenterProvider));
            this.contextProvider = DoubleCheck.provider(ContextFactory4.create(module));
            // Must precede delegateProvider, which takes it.
            this.refreshDataProvider =
                    DoubleCheck.provider(RefreshDataFactory5.create(module));
            // The adapter is its one reader in initialize, so it only needs to be set before
            // adapterProvider.
            this.cardListenerProvider = DoubleCheck.provider(CardListenerProvider3.create());
            this.cardHelperProvider = DoubleCheck.provider(
                    CardRefreshPresenterFactory.create(contextProvider, presenterProvider));
            this.delegateProvider =
                    DoubleCheck.provider(
                            RefreshPresenterFactory7.create(
                                    refreshDataProvider, contextProvider, cardHelperProvider));
            this.adapterProvider =
                    DoubleCheck.provider(
                            ChannelAdapterFactory.create(
                                    delegateProvider, cardListenerProvider, presenterProvider));
            this.layoutManagerProvider = DoubleCheck.provider(
                    LayoutManagerFactory5.create(contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(
                    ItemAnimatorFactory3.create());
            this.itemDecorationProvider = DoubleCheck.provider(
                    ItemDecorationFactory4.create(contextProvider));
            this.newsListViewProvider =
                    DoubleCheck.provider(
                            NewsRecyclerViewFactory.create(
                                    contextProvider,
                                    adapterProvider,
                                    layoutManagerProvider,
                                    itemAnimatorProvider,
                                    itemDecorationProvider));
        }

        /**
         * All providers are scoped, so the list view holds the same adapter that is injected into
         * the fragment afterwards.
         */
        public final TestAdListFragment injectTestAdListFragment(TestAdListFragment instance) {
            TestAdListFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
            TestAdListFragmentMembersInjector.injectNewsListView(instance, newsListViewProvider.get());
            TestAdListFragmentMembersInjector.injectNewsAdapter(instance, adapterProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for UGCActivity, built from a LifecycleModule. Its use cases are reached
     * through getCardDependencyProvider.
     */
    public final class UGCComponentImpl implements UGCSubcomponent {
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> mainSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> readCacheTransformersProvider;
        public Provider<CardListUseCase> cardListUseCaseProvider;
        public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> loadMoreTransformersProvider;
        public Provider<CardUpdateUseCase> cardUpdateUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public Provider<CardUseCase3> cardUseCaseProvider;
        public Provider<LifecycleOwner> lifecycleOwnerProvider;
        public Provider<UGCPresenter> ugcPresenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<UGCAdapter> ugcAdapterProvider;
        public SchedulerModule schedulerModule;

        /**
         * The module is stored inside initialize, after the use-case providers that do not need
         * it.
         */
        public UGCComponentImpl(LifecycleModule lifecycleModule) {

            initialize(lifecycleModule);
        }

        @Override
        public void inject(UGCActivity activity) {
            injectUgcCActivity(activity);
        }

        /**
         * Unlike the test components, the module check comes late here. The scheduler, use-case
         * and transformer providers above it never read lifecycleModule.
         */
        public final void initialize(final LifecycleModule lifecycleModule) {
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory2.create(schedulerModule));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(
                    ChannelLoadUseCaseFactory.create(getCardDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(
                    ComponentFactory3.create(getCardDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            // Assigned before the three transformer providers that read it. The field itself is
            // declared at the end of the class, which is legal in Java.
            this.transformerModule = new TransformerModule();
            // Each transformer set comes from a different factory on the same module. Keep each
            // set paired with the use case that takes it.
            this.readCacheTransformersProvider = DoubleCheck.provider(
                    TransformerSetFactory4.create(transformerModule));
            this.cardListUseCaseProvider = DoubleCheck.provider(
                    WorkerFactory.create(getCardDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            readCacheTransformersProvider));
            this.loadMoreTransformersProvider = DoubleCheck.provider(
                    TransformerSetFactory3.create(transformerModule));
            this.cardUpdateUseCaseProvider = DoubleCheck.provider(
                    RefreshWorkerFactory.create(getCardDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            loadMoreTransformersProvider));
            this.updateTransformersProvider = DoubleCheck.provider(
                    ObservableTransformerSetFactory2.create(transformerModule));
            this.cardUseCaseProvider = DoubleCheck.provider(
                    ListTransformerPresenterFactory.create(getCardDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            updateTransformersProvider));
            // Stored right before its first reader. A provider that reads this.lifecycleModule and
            // is moved above this line would receive a null field. A null argument throws
            // NullPointerException here.
            this.lifecycleModule = Preconditions.checkNotNull(lifecycleModule);
            this.lifecycleOwnerProvider = DoubleCheck.provider(
                    LifecycleOwnerFactory.create(this.lifecycleModule));
            // Takes all five use cases and the lifecycle owner, so it must stay below every one of
            // them.
            this.ugcPresenterProvider =
                    DoubleCheck.provider(
                            UGCPresenterFactory.create(
                                    increaseRefCountUseCaseProvider,
                                    decreaseRefCountUseCaseProvider,
                                    cardListUseCaseProvider,
                                    cardUpdateUseCaseProvider,
                                    cardUseCaseProvider,
                                    lifecycleOwnerProvider));
            // Context and RefreshData are both read from lifecycleModule, so they must follow its
            // assignment.
            this.contextProvider = DoubleCheck.provider(LifecycleContextFactory.create(this.lifecycleModule));
            this.refreshDataProvider =
                    DoubleCheck.provider(RefreshDataFactory4.create(this.lifecycleModule));
            // The adapter receives the same scoped presenter that the activity is given.
            this.ugcAdapterProvider =
                    DoubleCheck.provider(
                            UGCAdapterFactory.create(
                                    contextProvider, refreshDataProvider, ugcPresenterProvider));
        }

        /**
         * Fetching the presenter first builds it. The adapter's get() then reuses that cached
         * presenter instead of building a second one.
         */
        public final UGCActivity injectUgcCActivity(UGCActivity instance) {
            UGCActivityMembersInjector.injectUGCPresenter(instance, ugcPresenterProvider.get());
            UGCActivityMembersInjector.injectUgcAdapter(instance, ugcAdapterProvider.get());
            return instance;
        }

        /**
         * These fields are declared after the methods but are still assigned in initialize before
         * any reader uses them.
         */
        public TransformerModule transformerModule;
        public LifecycleModule lifecycleModule;
    }

    /**
     * Subcomponent for LikeHistoryFragment. Four list use cases feed the refresh presenter, and
     * the presenter adds the two ref-count use cases.
     */
    public final class LikeHistoryComponentImpl implements LikeHistorySubcomponent {
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> mainSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<CardReadCacheUseCase> cardReadCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> refreshTransformersProvider;
        public Provider<CardRefreshUseCase2> cardRefreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> loadMoreTransformersProvider;
        public Provider<CardRefreshUseCase7> loadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public Provider<LikeHistoryCardUseCase> updateUseCaseProvider;
        public Provider<LikeHistoryRefreshPresenter> refreshPresenterProvider;
        public Provider<LikeHistoryPresenter> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<AdvertisementCardHelper> cardHelperProvider;
        public Provider<AdvertisementDelegate> delegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> adapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;
        public SchedulerModule schedulerModule;
        public CardTransformersModule cardTransformersModule;
        /**
         * Same name as the parameter of the constructor and of initialize. Inside initialize, only
         * this.refreshModule refers to this field.
         */
        public RefreshModule4 refreshModule;

        public LikeHistoryComponentImpl(RefreshModule4 refreshModule) {

            initialize(refreshModule);
        }

        @Override
        public void inject34(LikeHistoryFragment fragment) {
            injectLikeHistoryFragment(fragment);
        }

        /**
         * The refreshModule field stays null until it is assigned below, so any provider that
         * needs the module must come after that assignment. The providers above it take only
         * schedulers, the dependency lookup and cardTransformersModule.
         */
        public final void initialize(final RefreshModule4 refreshModule) {
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory2.create(schedulerModule));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(
                    ChannelLoadUseCaseFactory.create(getLikeDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(
                    ComponentFactory3.create(getLikeDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            // Source of the four transformer sets below. Each set goes to exactly one use case.
            this.cardTransformersModule = new CardTransformersModule();
            this.readCacheTransformersProvider = DoubleCheck.provider(
                    ReadCacheTransformersFactory.create(cardTransformersModule));
            this.cardReadCacheUseCaseProvider = DoubleCheck.provider(
                    ListPresenterFactory2.create(getLikeDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            readCacheTransformersProvider));
            this.refreshTransformersProvider = DoubleCheck.provider(
                    LikeHistoryTransformersFactory.create(cardTransformersModule));
            this.cardRefreshUseCaseProvider = DoubleCheck.provider(
                    CardListPresenterFactory.create(getLikeDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            refreshTransformersProvider));
            this.loadMoreTransformersProvider = DoubleCheck.provider(
                    ObservableTransformersFactory.create(cardTransformersModule));
            this.loadMoreUseCaseProvider = DoubleCheck.provider(
                    ListViewModelFactory.create(getLikeDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            loadMoreTransformersProvider));
            this.updateTransformersProvider = DoubleCheck.provider(
                    CardTransformerSetFactory6.create(cardTransformersModule));
            this.updateUseCaseProvider = DoubleCheck.provider(
                    LikeHistoryCardUseCaseFactory.create(getLikeDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            updateTransformersProvider));
            // Needs all four use-case providers, so it stays after the last of them.
            this.refreshPresenterProvider =
                    DoubleCheck.provider(
                            LikeHistoryRefreshPresenterFactory.create(
                                    cardReadCacheUseCaseProvider,
                                    cardRefreshUseCaseProvider,
                                    loadMoreUseCaseProvider,
                                    updateUseCaseProvider));
            // The card helper, the adapter and the fragment all receive this scoped presenter, so
            // they share one instance.
            this.presenterProvider =
                    DoubleCheck.provider(
                            LikeHistoryPresenterFactory.create(
                                    increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, refreshPresenterProvider));
            // Null-checked and stored here. Every factory below that reads this.refreshModule
            // depends on this assignment coming first.
            this.refreshModule = Preconditions.checkNotNull(refreshModule);
            this.contextProvider = DoubleCheck.provider(ContextFactory7.create(
                    this.refreshModule));
            this.refreshDataProvider =
                    DoubleCheck.provider(RefreshDataProvider3.create(this.refreshModule));
            this.cardHelperProvider = DoubleCheck.provider(
                    CardRefreshPresenterFactory.create(contextProvider, presenterProvider));
            this.delegateProvider =
                    DoubleCheck.provider(
                            RefreshPresenterFactory7.create(
                                    refreshDataProvider, contextProvider, cardHelperProvider));
            this.cardListenerProvider = DoubleCheck.provider(CardListenerProvider3.create());
            this.adapterProvider =
                    DoubleCheck.provider(
                            ChannelAdapterFactory.create(
                                    delegateProvider, cardListenerProvider, presenterProvider));
            this.layoutManagerProvider = DoubleCheck.provider(
                    LayoutManagerFactory5.create(contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(
                    ItemAnimatorFactory3.create());
            this.itemDecorationProvider = DoubleCheck.provider(
                    ItemDecorationFactory4.create(contextProvider));
            this.newsListViewProvider =
                    DoubleCheck.provider(
                            NewsRecyclerViewFactory.create(
                                    contextProvider,
                                    adapterProvider,
                                    layoutManagerProvider,
                                    itemAnimatorProvider,
                                    itemDecorationProvider));
        }

        /**
         * The presenter, list view and adapter are all scoped. The list view therefore wraps the
         * same adapter that is injected next.
         */
        public final LikeHistoryFragment injectLikeHistoryFragment(LikeHistoryFragment instance) {
            LikeHistoryFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
            LikeHistoryFragmentMembersInjector.injectListView(instance, newsListViewProvider.get());
            LikeHistoryFragmentMembersInjector.injectAdapter(instance, adapterProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ReadingHistoryFragment. It uses ReadingHistoryAdapter in place of
     * CardListAdapter, and its layout manager and animator come from RecyclerViewModule2.
     */
    public final class ReadingHistoryComponentImpl implements ReadingHistorySubcomponent {
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> mainSchedulerProvider;

        public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> readCacheTransformersProvider;
        public Provider<RefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> loadMoreTransformersProvider;
        public Provider<ReadingHistoryUseCase> loadMoreUseCaseProvider;
        public Provider<ReadingHistoryRefreshPresenter> refreshPresenterProvider;

        public Provider<ReadingHistoryPresenter> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<ReadingHistoryAdapter> adapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;

        public SchedulerModule schedulerModule;
        public ReadingHistoryTransformersModule transformersModule;
        public ReadingHistoryDataModule readingHistoryModule;
        public ReadingHistoryDataFactory readingHistoryDataFactory;
        public RecyclerViewModule2 recyclerViewModule;

        /**
         * All wiring happens in initialize. Nothing is instantiated until the fragment is
         * injected.
         */
        public ReadingHistoryComponentImpl(ReadingHistoryDataModule readingHistoryModule) {

            initialize(readingHistoryModule);
        }

        @Override
        public void inject(ReadingHistoryFragment fragment) {
            injectReadingHistoryFragment(fragment);
        }

        /**
         * The module is checked and stored only after the use-case and presenter providers, none
         * of which read it.
         */
        public final void initialize(final ReadingHistoryDataModule readingHistoryModule) {
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory2.create(schedulerModule));
            // Both transformer sets come from this module. The read-cache set feeds
            // refreshUseCaseProvider and the load-more set feeds loadMoreUseCaseProvider.
            this.transformersModule = new ReadingHistoryTransformersModule();
            this.readCacheTransformersProvider = DoubleCheck.provider(
                    ReadingHistoryTransformersFactory.create(transformersModule));
            this.refreshUseCaseProvider = DoubleCheck.provider(
                    ImmerseTopicPresenterFactory.create(getReadingDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            readCacheTransformersProvider));
            this.loadMoreTransformersProvider = DoubleCheck.provider(
                    CardTransformersFactory3.create(transformersModule));
            this.loadMoreUseCaseProvider = DoubleCheck.provider(
                    ReadingHistoryUseCaseFactory.create(getReadingDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            loadMoreTransformersProvider));
            this.refreshPresenterProvider =
                    DoubleCheck.provider(ReadingHistoryRefreshPresenter_Factory.create(refreshUseCaseProvider, loadMoreUseCaseProvider));
            this.presenterProvider =
                    DoubleCheck.provider(ReadingHistoryPresenterFactory.create(refreshPresenterProvider));
            // Must precede contextProvider, which reads this.readingHistoryModule. A null argument
            // throws NullPointerException here.
            this.readingHistoryModule = Preconditions.checkNotNull(readingHistoryModule);
            this.contextProvider =
                    DoubleCheck.provider(
                            ReadingHistoryContextFactory.create(this.readingHistoryModule));
            // Unscoped: the adapter provider below is the one that caches
            this.readingHistoryDataFactory = ReadingHistoryDataFactory.create(contextProvider);
            this.adapterProvider =
                    DoubleCheck.provider(ReadingHistoryAdapterFactory.create(readingHistoryDataFactory));
            // Created here for the layout manager and the item animator. The item decoration takes
            // only the context.
            this.recyclerViewModule = new RecyclerViewModule2();
            this.layoutManagerProvider = DoubleCheck.provider(
                    LayoutManagerFactory3.create(recyclerViewModule, contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(
                    ItemAnimatorProvider4.create(recyclerViewModule));
            this.itemDecorationProvider = DoubleCheck.provider(
                    ItemDecorationFactory.create(contextProvider));
            this.newsListViewProvider =
                    DoubleCheck.provider(
                            NewsRecyclerViewFactory.create(
                                    contextProvider,
                                    adapterProvider,
                                    layoutManagerProvider,
                                    itemAnimatorProvider,
                                    itemDecorationProvider));
        }

        /**
         * The adapter is fetched before the list view. Both are scoped, so the list view gets the
         * adapter already injected.
         */
        public final ReadingHistoryFragment injectReadingHistoryFragment(ReadingHistoryFragment instance) {
            ReadingHistoryFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
            ReadingHistoryFragmentMembersInjector.injectAdapter(instance, adapterProvider.get());
            ReadingHistoryFragmentMembersInjector.injectListView(instance, newsListViewProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for PushHistoryFragment. It mirrors the like-history wiring, using the
     * push-history use cases and getPushDependencyProvider.
     */
    public final class PushHistoryComponentImpl implements PushHistorySubcomponent {
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> mainSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<PushHistoryReadUseCase> readUseCaseProvider;
        public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> refreshTransformersProvider;
        public Provider<PushHistoryListUseCase> listUseCaseProvider;
        public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> loadMoreTransformersProvider;
        public Provider<PushHistoryLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public Provider<PushHistoryCardUseCase> updateUseCaseProvider;
        public Provider<PushHistoryRefreshPresenter> refreshPresenterProvider;
        public Provider<PushHistoryPresenter> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<AdvertisementCardHelper> cardHelperProvider;
        public Provider<AdvertisementDelegate> delegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> adapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;
        public SchedulerModule schedulerModule;

        /**
         * Wiring only. Graph construction waits for inject19 and the first get().
         */
        public PushHistoryComponentImpl(RefreshDataModule refreshDataModule) {

            initialize(refreshDataModule);
        }

        @Override
        public void inject19(PushHistoryFragment fragment) {
            injectPushHistoryFragment(fragment);
        }

        public final void initialize(final RefreshDataModule refreshDataModule) {
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(
                    SchedulerFactory2.create(schedulerModule));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(
                    ChannelLoadUseCaseFactory.create(getPushDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(
                    ComponentFactory3.create(getPushDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider));
            // The field is declared at the end of the class. It is assigned here, before the four
            // transformer providers that read it.
            this.transformerModule = new PushHistoryTransformersModule();
            this.readCacheTransformersProvider = DoubleCheck.provider(
                    PushHistoryTransformersFactory.create(transformerModule));
            this.readUseCaseProvider = DoubleCheck.provider(
                    PushHistoryReadCacheFactory.create(getPushDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            readCacheTransformersProvider));
            this.refreshTransformersProvider = DoubleCheck.provider(
                    CardTransformerSetFactory2.create(transformerModule));
            this.listUseCaseProvider = DoubleCheck.provider(
                    PushHistoryListUseCaseFactory.create(getPushDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            refreshTransformersProvider));
            this.loadMoreTransformersProvider = DoubleCheck.provider(
                    CardTransformersFactory2.create(transformerModule));
            this.loadMoreUseCaseProvider = DoubleCheck.provider(
                    PushHistoryLoadMoreUseCaseFactory.create(getPushDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            loadMoreTransformersProvider));
            this.updateTransformersProvider = DoubleCheck.provider(
                    CardTransformersFactory4.create(transformerModule));
            this.updateUseCaseProvider = DoubleCheck.provider(
                    PushHistoryCardUseCaseFactory.create(getPushDependencyProvider(
                            ChannelComponentImpl.this), ioSchedulerProvider, mainSchedulerProvider,
                            updateTransformersProvider));
            // Needs the read, list, load-more and update providers, so it stays below all four.
            this.refreshPresenterProvider =
                    DoubleCheck.provider(
                            PushHistoryRefreshPresenter_Factory.create(
                                    readUseCaseProvider,
                                    listUseCaseProvider,
                                    loadMoreUseCaseProvider,
                                    updateUseCaseProvider));
            // The card helper, the adapter and the fragment share this scoped presenter.
            this.presenterProvider =
                    DoubleCheck.provider(
                            PushHistoryPresenterFactory.create(
                                    increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, refreshPresenterProvider));
            // Stored before the context and RefreshData providers, which read
            // this.refreshDataModule rather than the parameter. A null argument throws here.
            this.refreshDataModule = Preconditions.checkNotNull(refreshDataModule);
            this.contextProvider =
                    DoubleCheck.provider(
                            PushHistoryContextFactory.create(this.refreshDataModule));
            this.refreshDataProvider =
                    DoubleCheck.provider(RefreshDataProvider2.create(this.refreshDataModule));
            this.cardHelperProvider =
                    DoubleCheck.provider(CardRefreshPresenterFactory.create(contextProvider, presenterProvider));
            this.delegateProvider =
                    DoubleCheck.provider(
                            RefreshPresenterFactory7.create(
                                    refreshDataProvider, contextProvider, cardHelperProvider));
            this.cardListenerProvider = DoubleCheck.provider(CardListenerProvider3.create());
            this.adapterProvider =
                    DoubleCheck.provider(
                            ChannelAdapterFactory.create(
                                    delegateProvider, cardListenerProvider, presenterProvider));
            this.layoutManagerProvider = DoubleCheck.provider(
                    LayoutManagerFactory5.create(contextProvider));
            this.itemAnimatorProvider =
                    DoubleCheck.provider(ItemAnimatorFactory3.create());
            this.itemDecorationProvider =
                    DoubleCheck.provider(ItemDecorationFactory4.create(contextProvider));
            this.newsListViewProvider =
                    DoubleCheck.provider(
                            NewsRecyclerViewFactory.create(
                                    contextProvider,
                                    adapterProvider,
                                    layoutManagerProvider,
                                    itemAnimatorProvider,
                                    itemDecorationProvider));
        }

        /**
         * Every provider is scoped, so the list view's adapter and the injected adapter are the
         * same object.
         */
        public final PushHistoryFragment injectPushHistoryFragment(PushHistoryFragment instance) {
            PushHistoryFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
            PushHistoryFragmentMembersInjector.injectListView(instance, newsListViewProvider.get());
            PushHistoryFragmentMembersInjector.injectAdapter(instance, adapterProvider.get());
            return instance;
        }

        public PushHistoryTransformersModule transformerModule;
        public RefreshDataModule refreshDataModule;
    }

    /**
     * Graph for a video channel fragment. It differs from the stock graph in its transformer
     * module, in the advertisement helper and delegate, and in a CardListAdapter that is tied to
     * the presenter.
     */
    public final class VideoChannelComponentImpl implements VideoChannelComponent {
        public Provider<AdvertisementCardHelper> cardHelperProvider;
        public Provider<AdvertisementDelegate> delegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> adapterProvider;

        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;

        public ChannelModule channelModule;

        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule normalTransformerModule;

        public Provider<ChannelData> channelData;

        public Provider<NormalChannelRepository> normalChannelRepository;
        /**
         * Named ioScheduler rather than ioSchedulerProvider, but it is still a Provider, so it
         * must be read with get().
         */
        public Provider<Scheduler> ioScheduler;

        public NormalChannelTransformerModule normalChannelTransformerModule;

        public Provider<NotifyListUpdateUseCase2> channelDataRepository;

        public Provider<Scheduler> uiScheduler;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCase;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCase;

        public Provider<ImpressionTracker> impressionTracker;

        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCase;

        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provideUpdateUseCaseTransformerProvider;

        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

        public Provider<VideoChannelPresenter> videoChannelPresenterProvider;

        public Provider<Context> provideContextProvider;

        public Provider<RefreshData> provideRefreshDataProvider;

        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;

        public Provider<AdvertisementDelegate> advertisementDelegateProvider;

        public Provider<CardListener> providesCardListenerProvider;

        public Provider<CardListAdapter> cardListAdapterProvider;

        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;

        /**
         * As in the stock component, everything is wired up front but built lazily on the first
         * inject.
         */
        public VideoChannelComponentImpl(ChannelModule channelModuleParam) {

            initialize(channelModuleParam);
        }

        /**
         * The same ordering rule applies: every field passed to a create call must be assigned on
         * an earlier line.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final ChannelModule channelModuleParam) {
            // Fails fast with a NullPointerException on a null module.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            this.channelData =
                    DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // channelData comes from this component; the normal-channel data sources come from the
            // enclosing component.
            this.normalChannelRepository =
                    DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                            channelData,
                            ChannelComponentImpl.getNormalChannelRepositoryFactoryProvider(ChannelComponentImpl.this),
                            ChannelComponentImpl.getNormalChannelLocalDataSourceProvider(ChannelComponentImpl.this),
                            ChannelComponentImpl.getNormalChannelRemoteDataSourceProvider(ChannelComponentImpl.this),
                            ChannelComponentImpl.getNormalChannelOfflineDataSourceProvider(ChannelComponentImpl.this),
                            ChannelComponentImpl.getGenericCardRepositoryHelperProvider(ChannelComponentImpl.this)));
            this.schedulerModule = new SchedulerModule();
            this.ioScheduler =
                    DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
            this.channelDataRepository =
                    DoubleCheck.provider(ChannelDataRepositoryFactory.create(normalChannelRepository, ioScheduler));
            this.uiScheduler = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
            this.increaseRefCountUseCase =
                    DoubleCheck.provider(
                            ChannelLoadUseCaseFactory.create(
                                    normalChannelRepository, uiScheduler, ioScheduler));
            this.decreaseRefCountUseCase =
                    DoubleCheck.provider(
                            ComponentFactory3.create(
                                    normalChannelRepository, uiScheduler, ioScheduler));
            this.impressionTracker =
                    DoubleCheck.provider(
                            ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                                    channelModule, ioScheduler));
            this.notifyListUpdateUseCase =
                    DoubleCheck.provider(
                            ViewedIdsReporterFactory.create(normalChannelRepository, ioScheduler));
            // A fresh NormalChannelTransformerModule per component. The video channel does not use
            // StockChannelTransformerModule.
            this.normalChannelTransformerModule = new NormalChannelTransformerModule();
            // Unlike the stock channel, every transformer set in the video channel is built from
            // both the module and channelData. Each use case's transformers can therefore depend
            // on the channel this component serves.
            this.provideReadCacheUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, channelData));
            this.normalReadCacheUseCaseProvider =
                    DoubleCheck.provider(
                            NormalReadCacheUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, channelData));
            this.normalChannelRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelRefreshUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, channelData));
            this.normalChannelLoadMoreUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelLoadMoreUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, channelData));
            this.normalChannelUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelUpdateUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideUpdateUseCaseTransformerProvider));
            this.provideGetListUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, channelData));
            this.normalChannelGetListUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelGetListUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideGetListUseCaseTransformerProvider));
            this.normalRefreshPresenterProvider =
                    DoubleCheck.provider(
                            NormalRefreshPresenter_Factory.create(
                                    normalReadCacheUseCaseProvider,
                                    normalChannelRefreshUseCaseProvider,
                                    normalChannelLoadMoreUseCaseProvider,
                                    normalChannelUpdateUseCaseProvider,
                                    normalChannelGetListUseCaseProvider));
            this.videoChannelPresenterProvider =
                    DoubleCheck.provider(
                            VideoChannelPresenter_Factory.create(
                                    channelData,
                                    channelDataRepository,
                                    increaseRefCountUseCase,
                                    decreaseRefCountUseCase,
                                    impressionTracker,
                                    notifyListUpdateUseCase,
                                    normalRefreshPresenterProvider));
            // Context must be assigned before the advertisement helper, layout manager and item
            // decoration, which all receive it.
            this.provideContextProvider =
                    DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            this.provideRefreshDataProvider =
                    DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            this.advertisementCardHelperProvider = DoubleCheck
                    .provider(
                            CardRefreshPresenterFactory.create(provideContextProvider, videoChannelPresenterProvider));
            // The delegate needs the refresh data, the context and the helper. The helper must
            // therefore be assigned first, which means the presenter must be assigned before that.
            this.advertisementDelegateProvider =
                    DoubleCheck.provider(
                            RefreshPresenterFactory7.create(
                                    provideRefreshDataProvider, provideContextProvider, advertisementCardHelperProvider));
            // SingletonFactory3 takes no inputs. Wrapping it in DoubleCheck here still yields only
            // one CardListener per component instance, whatever the factory itself returns.
            this.providesCardListenerProvider =
                    DoubleCheck.provider(SingletonFactory3.create());
            this.cardListAdapterProvider =
                    DoubleCheck.provider(
                            ChannelAdapterFactory.create(
                                    advertisementDelegateProvider,
                                    providesCardListenerProvider,
                                    videoChannelPresenterProvider));
            // Built from the context alone, with no RecyclerViewModule2 involved.
            this.layoutManagerProvider =
                    DoubleCheck.provider(
                            LayoutManagerFactory5.create(provideContextProvider));
            this.itemAnimatorProvider =
                    DoubleCheck.provider(ItemAnimatorFactory3.create());
            this.itemDecorationProvider =
                    DoubleCheck.provider(ItemDecorationFactory4.create(provideContextProvider));
            this.newsRecyclerViewProvider =
                    DoubleCheck.provider(
                            NewsRecyclerViewFactory.create(
                                    provideContextProvider,
                                    cardListAdapterProvider,
                                    layoutManagerProvider,
                                    itemAnimatorProvider,
                                    itemDecorationProvider));
        }

        /**
         * The first call builds the video presenter, the advertisement helper and delegate, the
         * adapter and the list view. Later calls on this component reuse them.
         */
        public final VideoChannelFragment injectVideoChannelFragment(VideoChannelFragment instance) {
            BaseChannelFragment_MembersInjector.injectPresenter(
                    instance, videoChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, cardListAdapterProvider.get());
            return instance;
        }

        /**
         * Delegates to injectVideoChannelFragment and discards the returned instance, which is the
         * same object passed in.
         */
        @Override
        public void inject(VideoChannelFragment VideoChannelFragment) {
            injectVideoChannelFragment(VideoChannelFragment);
        }
    }
    public Provider<NewsListCacheRepository> newsListCacheRepositoryProvider;
    public Provider<TaskObservableFactory2> taskObservableFactoryProvider;
    /**
     * One provider field per shared dependency. The nested components read the repository ones
     * through static accessors, such as getBoilPointListRepositoryProvider, and never assign them.
     */
    public Provider<ChannelHeaderProvider> channelHeaderProviderProvider;
    public Provider<ChannelFooterProvider> channelFooterProviderProvider;
    public Provider<ChannelAdapterProvider> channelAdapterProviderProvider;
    public Provider<ChannelCardCache> channelCardCacheProvider;
    public Provider<AlbumTaskSource> albumTaskSourceProvider;
    public Provider<ChannelItemProvider> channelItemProviderProvider;

    /**
     * Graph for a stock channel fragment. It wires an OptionalStockAdapter and
     * StockChannelTransformerModule where the video component uses a CardListAdapter and
     * NormalChannelTransformerModule.
     */
    public final class StockChannelComponentImpl implements StockChannelComponent {
        public ChannelModule channelModule;

        public SchedulerModule schedulerModule;

        public StockChannelTransformerModule stockChannelTransformerModule;

        public RecyclerViewModule2 recyclerViewModule;

        public Provider<ChannelData> channelData;

        public Provider<NormalChannelRepository> normalChannelRepository;

        public Provider<Scheduler> ioScheduler;

        public Provider<NotifyListUpdateUseCase2> channelDataRepository;

        public Provider<Scheduler> uiScheduler;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCase;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCase;

        public Provider<ImpressionTracker> impressionTracker;

        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCase;

        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provideUpdateUseCaseTransformerProvider;

        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

        public Provider<StockChannelPresenter> stockChannelPresenterProvider;

        public Provider<Context> provideContextProvider;

        public Provider<RefreshData> provideRefreshDataProvider;

        public Provider<OptionalStockAdapter> stockAdapterProvider;

        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;

        /**
         * All wiring happens eagerly in the constructor, but no object behind a provider is built
         * until inject runs.
         */
        public StockChannelComponentImpl(ChannelModule channelModuleParam) {

            initialize(channelModuleParam);
        }

        /**
         * Assignment order is load-bearing. Each create call receives the current value of the
         * fields passed to it. Moving a line above the assignment of a field it reads would hand
         * that factory a null Provider, and the failure would only surface later, when get() is
         * first called.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final ChannelModule channelModuleParam) {
            // A null module fails here with a NullPointerException, so no partially wired
            // component is ever returned.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            // DoubleCheck.provider memoizes: the first get() builds the value and every later
            // get() on this wrapper returns that same object. Since the wrappers live in fields of
            // this component, each ChannelData, repository, presenter and adapter is a single
            // instance per component instance, not per get() call.
            this.channelData =
                    DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // The repository is the only graph node that mixes scopes: channelData comes from this
            // component's ChannelModule, while the factory, local, remote, offline and helper
            // providers are read from the enclosing ChannelComponentImpl instance. That is why
            // this class is an inner class bound to ChannelComponentImpl.this.
            this.normalChannelRepository =
                    DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                            channelData,
                            ChannelComponentImpl.getNormalChannelRepositoryFactoryProvider(ChannelComponentImpl.this),
                            ChannelComponentImpl.getNormalChannelLocalDataSourceProvider(ChannelComponentImpl.this),
                            ChannelComponentImpl.getNormalChannelRemoteDataSourceProvider(ChannelComponentImpl.this),
                            ChannelComponentImpl.getNormalChannelOfflineDataSourceProvider(ChannelComponentImpl.this),
                            ChannelComponentImpl.getGenericCardRepositoryHelperProvider(ChannelComponentImpl.this)));
            // Each component creates its own SchedulerModule, so the two scheduler providers below
            // are memoized per component and not shared across channels.
            this.schedulerModule = new SchedulerModule();
            // ioScheduler must be assigned before channelDataRepository, impressionTracker,
            // notifyListUpdateUseCase and every use case, because all of them receive it.
            this.ioScheduler =
                    DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
            this.channelDataRepository =
                    DoubleCheck.provider(ChannelDataRepositoryFactory.create(normalChannelRepository, ioScheduler));
            // uiScheduler can be assigned after channelDataRepository because that factory only
            // receives normalChannelRepository and ioScheduler.
            this.uiScheduler = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
            // increaseRefCountUseCase and decreaseRefCountUseCase receive the same repository and
            // scheduler pair. They differ only in the factory used, ChannelLoadUseCaseFactory
            // versus ComponentFactory3.
            this.increaseRefCountUseCase =
                    DoubleCheck.provider(
                            ChannelLoadUseCaseFactory.create(
                                    normalChannelRepository, uiScheduler, ioScheduler));
            this.decreaseRefCountUseCase =
                    DoubleCheck.provider(
                            ComponentFactory3.create(
                                    normalChannelRepository, uiScheduler, ioScheduler));
            // This is the only use case here built from the ChannelModule instead of the
            // repository, so it does not depend on normalChannelRepository.
            this.impressionTracker =
                    DoubleCheck.provider(
                            ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                                    channelModule, ioScheduler));
            this.notifyListUpdateUseCase =
                    DoubleCheck.provider(
                            ViewedIdsReporterFactory.create(normalChannelRepository, ioScheduler));
            // A fresh module per component. Its transformer-set providers must be assigned before
            // the use cases that consume them.
            this.stockChannelTransformerModule = new StockChannelTransformerModule();
            this.provideReadCacheUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            StockChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                                    stockChannelTransformerModule));
            // Each use case follows the same pattern, receiving the repository, uiScheduler,
            // ioScheduler and its own transformer set. Swapping two transformer-set arguments
            // would still compile only where the set types match, as the refresh, load-more and
            // get-list sets all do.
            this.normalReadCacheUseCaseProvider =
                    DoubleCheck.provider(
                            NormalReadCacheUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            StockChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                                    stockChannelTransformerModule, channelData));
            this.normalChannelRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelRefreshUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            StockChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                                    stockChannelTransformerModule, channelData));
            this.normalChannelLoadMoreUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelLoadMoreUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            StockChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                                    stockChannelTransformerModule));
            this.normalChannelUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelUpdateUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideUpdateUseCaseTransformerProvider));
            this.provideGetListUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            StockChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                                    stockChannelTransformerModule));
            this.normalChannelGetListUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelGetListUseCase_Factory.create(
                                    normalChannelRepository,
                                    uiScheduler,
                                    ioScheduler,
                                    provideGetListUseCaseTransformerProvider));
            // All five use cases must already be assigned, since their providers are captured
            // here.
            this.normalRefreshPresenterProvider =
                    DoubleCheck.provider(
                            NormalRefreshPresenter_Factory.create(
                                    normalReadCacheUseCaseProvider,
                                    normalChannelRefreshUseCaseProvider,
                                    normalChannelLoadMoreUseCaseProvider,
                                    normalChannelUpdateUseCaseProvider,
                                    normalChannelGetListUseCaseProvider));
            // normalRefreshPresenterProvider is passed as a Provider, not as a built instance. The
            // refresh presenter and its five use cases are therefore only built when the stock
            // presenter factory asks for them.
            this.stockChannelPresenterProvider =
                    DoubleCheck.provider(
                            StockChannelPresenter_Factory.create(
                                    channelData,
                                    channelDataRepository,
                                    increaseRefCountUseCase,
                                    decreaseRefCountUseCase,
                                    impressionTracker,
                                    notifyListUpdateUseCase,
                                    normalRefreshPresenterProvider));
            // Context and RefreshData both come from the ChannelModule passed to the constructor,
            // so they reflect whichever module created this component.
            this.provideContextProvider =
                    DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            this.provideRefreshDataProvider =
                    DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // provideContextProvider and provideRefreshDataProvider must be assigned above, or the
            // adapter factory would capture nulls.
            this.stockAdapterProvider = DoubleCheck.provider(
                    StockAdapterFactory.create(provideContextProvider, provideRefreshDataProvider));
            // The stock channel builds its layout manager and item animator through a
            // RecyclerViewModule2 instance. The video channel builds the same pieces without a
            // module.
            this.recyclerViewModule = new RecyclerViewModule2();
            this.layoutManagerProvider =
                    DoubleCheck.provider(
                            LayoutManagerFactory3.create(recyclerViewModule, provideContextProvider));
            this.itemAnimatorProvider =
                    DoubleCheck.provider(ItemAnimatorProvider4.create(recyclerViewModule));
            // The item decoration depends only on the context, not on RecyclerViewModule2.
            this.itemDecorationProvider =
                    DoubleCheck.provider(ItemDecorationFactory.create(provideContextProvider));
            // This must come after the adapter, layout manager, animator and decoration, because
            // all four providers are captured here.
            this.newsRecyclerViewProvider =
                    DoubleCheck.provider(
                            NewsRecyclerViewFactory.create(
                                    provideContextProvider,
                                    stockAdapterProvider,
                                    layoutManagerProvider,
                                    itemAnimatorProvider,
                                    itemDecorationProvider));
        }

        /**
         * Calling get() here is what first builds the presenter and list view along with
         * everything they depend on. Injecting a second fragment through the same component hands
         * it the very same presenter, list view and adapter objects that the first fragment holds.
         */
        public final StockChannelFragment injectStockChannelFragment(StockChannelFragment instance) {
            // Injection order is presenter, then list view, then adapter. Each get() builds its
            // subgraph on first use, so the presenter graph is built before the view graph.
            BaseChannelFragment_MembersInjector.injectPresenter(
                    instance, stockChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, stockAdapterProvider.get());
            return instance;
        }

        /**
         * Delegates to injectStockChannelFragment and discards the returned instance, which is the
         * same object passed in.
         */
        @Override
        public void inject(StockChannelFragment stockChannelFragment) {
            injectStockChannelFragment(stockChannelFragment);
        }
    }

    /**
     * Declares the same provider slots as the video component, but with a
     * ThemeChannelTransformerModule and a ThemeChannelPresenter in place of the video-specific
     * types.
     */
    public final class ThemeChannelComponentImpl implements ThemeChannelComponent {
        public ChannelModule channelModule;

        public SchedulerModule schedulerModule;

        public ThemeChannelTransformerModule themeChannelTransformerModule;

        public Provider<ChannelData> channelData;

        public Provider<NormalChannelRepository> normalChannelRepository;

        public Provider<Scheduler> ioScheduler;

        public Provider<NotifyListUpdateUseCase2> channelDataRepository;

        public Provider<Scheduler> uiScheduler;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCase;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCase;

        public Provider<ImpressionTracker> impressionTracker;

        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCase;

        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provideUpdateUseCaseTransformerProvider;

        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

        public Provider<ThemeChannelPresenter> themeChannelPresenterProvider;

        public Provider<Context> provideContextProvider;

        public Provider<RefreshData> provideRefreshDataProvider;

        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;

        public Provider<AdvertisementDelegate> advertisementDelegateProvider;

        public Provider<CardListener> providesCardListenerProvider;

        public Provider<CardListAdapter> cardListAdapterProvider;

        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
    }
    public Provider<RealEstateOfflineDataSource> realEstateOfflineDataSourceProvider;
    public Provider<RealEstateRemoteDataSource> realEstateRemoteDataSourceProvider;
    public Provider<DailyLocalDataSource> dailyLocalDataSourceProvider;
    public Provider<DailyOfflineDataSource> dailyOfflineDataSourceProvider;
    public Provider<DailyRemoteDataSource> dailyRemoteDataSourceProvider;
    public Provider<DailyThemeRemoteDataSource> dailyThemeRemoteDataSourceProvider;
    public Provider<DailyThemeRepository> dailyThemeRepositoryProvider;
    public Provider<DailyThemeOfflineDataSource> dailyThemeOfflineDataSourceProvider;
    public Provider<StockLocalDataSource> stockLocalDataSourceProvider;
    public Provider<StockOfflineDataSource> stockOfflineDataSourceProvider;
    public Provider<StockRemoteDataSource> stockRemoteDataSourceProvider;

    /**
     * Object graph for one Kuaishou-theme channel screen. Each instance builds its own graph, so
     * presenter, adapter, list view and use cases are shared inside one instance but never across
     * two instances. Only providers taken from the outer component can be shared between screens.
     */
    public final class KuaiShouThemeChannelComponentImpl implements KuaishouThemeChannelComponent {
        public Provider<ChannelViewModel> fetchKuaishouThemeItemViewModelFactoryProvider;
        public Provider<RefreshPresenter> fetchRefreshPresenterProvider;
        public Provider<CardListener> provideListenerProvider;
        public Provider<CardListAdapter> provideAdapterProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideNormalItemDecorationProvider;
        public Provider<NewsRecyclerViewV2> provideNormalChannelRecyclerViewProvider;
        /**
         * Kept so the context, channel-data, refresh-data and impression-tracker providers can all
         * read from the same module instance.
         */
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public KuaiShouThemeChannelTransformerModule kuaiShouThemeChannelTransformerModule;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<NormalChannelRepository> bindNormalChannelRepositoryFactoryProvider;
        public Provider<Scheduler> provideUIThreadProvider;
        public Provider<ChannelCardDeleteUseCase> channelCardDeleteUseCaseProvider;
        public Provider<Scheduler> provideOfflineThreadProvider;
        public Provider<ChannelCardUpdateUseCase> channelCardUpdateUseCaseProvider;
        public Provider<ChannelCardFeedbackUseCase> channelCardFeedbackUseCaseProvider;
        public Provider<ImpressionTracker> provideReportViewedIdsInNewsListUseCaseProvider;
        public Provider<ChannelExpireUseCase> channelExpireUseCaseProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
        public Provider<NormalReadCacheUseCase> provideNormalChannelUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<NormalChannelRefreshUseCase> provideRefreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<NormalChannelLoadMoreUseCase> provideLoadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public Provider<NormalChannelUpdateUseCase> provideUpdateUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;
        public Provider<NormalChannelGetListUseCase> provideGetListUseCaseProvider;
        public Provider<NormalRefreshPresenter> provideRefreshPresenterProvider;
        public Provider<KuaishouThemeChannelPresenter> bindKuaishouThemePresenterProvider;
        public Provider<Context> fetchAppContextProvider;
        public Provider<RefreshData> provideRefreshDataProvider;

        /**
         * Wiring happens in the constructor, so every provider field is set before inject can be
         * called.
         */
        public KuaiShouThemeChannelComponentImpl(ChannelModule channelModule) {
            initialize(channelModule);
        }

        /**
         * Assignment order is load-bearing. Each create call receives the current value of the
         * fields passed to it, so moving a line above the provider it depends on hands the factory
         * a null that fails only on first get(). Every provider is wrapped in DoubleCheck, so it
         * builds its value on the first get() and returns that same instance afterwards within
         * this component.
         */
        public final void initialize(final ChannelModule channelModuleParam) {
            // A null module throws here, before any provider captures it.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            // Channel data is resolved once per component and passed to the repository and to
            // every transformer set, so they all see the same channel.
            this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // The repository combines this component's channel data with the outer component's
            // shared helper, factory and data sources. All card use cases below receive this one
            // cached repository.
            this.bindNormalChannelRepositoryFactoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(provideChannelDataProvider,
                    ChannelComponentImpl.getGenericCardRepositoryHelperProvider(ChannelComponentImpl.this), ChannelComponentImpl.getNormalChannelRepositoryFactoryProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getNormalChannelRemoteDataSourceProvider(ChannelComponentImpl.this), ChannelComponentImpl.getNormalChannelLocalDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getNormalChannelOfflineDataSourceProvider(ChannelComponentImpl.this)));
            // Each component gets its own scheduler module, but the schedulers it yields come from
            // that module's factories.
            this.schedulerModule = new SchedulerModule();
            this.provideUIThreadProvider = DoubleCheck.provider(SchedulerModule_ProvideUIThreadFactory.create(schedulerModule));
            // Delete and expire take only the UI scheduler. Update, feedback and the list use
            // cases also take the offline scheduler, so they can work off the UI thread before
            // delivering results.
            this.channelCardDeleteUseCaseProvider = DoubleCheck.provider(ChannelCardDeleteUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideUIThreadProvider));
            this.provideOfflineThreadProvider = DoubleCheck.provider(SchedulerModule_ProvideOfflineThreadFactory.create(schedulerModule));
            this.channelCardUpdateUseCaseProvider = DoubleCheck.provider(ChannelCardUpdateUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider));
            this.channelCardFeedbackUseCaseProvider = DoubleCheck.provider(ChannelCardFeedbackUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider));
            // The impression tracker depends on the module and the UI scheduler only, not on the
            // repository.
            this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUIThreadProvider));
            this.channelExpireUseCaseProvider = DoubleCheck.provider(ChannelExpireUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideUIThreadProvider));
            // This module is the main difference from the plain Kuaishou graph. It supplies the
            // per-channel transformer sets that the read-cache, refresh, load-more, update and
            // get-list use cases apply to their responses. An empty set leaves responses as the
            // repository produced them.
            this.kuaiShouThemeChannelTransformerModule = new KuaiShouThemeChannelTransformerModule();
            this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(kuaiShouThemeChannelTransformerModule, provideChannelDataProvider));
            this.provideNormalChannelUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouThemeChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(kuaiShouThemeChannelTransformerModule, provideChannelDataProvider));
            this.provideRefreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(kuaiShouThemeChannelTransformerModule, provideChannelDataProvider));
            this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouThemeChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(kuaiShouThemeChannelTransformerModule, provideChannelDataProvider));
            this.provideUpdateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideUpdateUseCaseTransformerProvider));
            this.provideGetListUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouThemeChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(kuaiShouThemeChannelTransformerModule, provideChannelDataProvider));
            this.provideGetListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideGetListUseCaseTransformerProvider));
            // The refresh presenter must come after all five list use cases because it captures
            // their providers. It depends on them only, not on the card use cases.
            this.provideRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(provideNormalChannelUseCaseProvider, provideRefreshUseCaseProvider, provideLoadMoreUseCaseProvider, provideUpdateUseCaseProvider, provideGetListUseCaseProvider));
            // This single cached presenter is handed to the fragment, the adapter and the item
            // view-model factory. All three therefore act on the same presenter instance.
            this.bindKuaishouThemePresenterProvider = DoubleCheck.provider(KuaishouThemeChannelPresenter_Factory.create(provideChannelDataProvider, channelCardDeleteUseCaseProvider, channelCardUpdateUseCaseProvider, channelCardFeedbackUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, channelExpireUseCaseProvider, provideRefreshPresenterProvider));
            this.fetchAppContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // The view model needs both the app context and the presenter, so it can only be
            // created after both providers exist.
            this.fetchKuaishouThemeItemViewModelFactoryProvider = DoubleCheck.provider(ChannelViewModelFactory.create(fetchAppContextProvider, bindKuaishouThemePresenterProvider));
            // The RefreshPresenter built here is separate from NormalRefreshPresenter above. It
            // wraps refresh data and the item view model, and it is the one the adapter receives.
            this.fetchRefreshPresenterProvider = DoubleCheck.provider(RefreshPresenterFactory.create(provideRefreshDataProvider, fetchAppContextProvider, fetchKuaishouThemeItemViewModelFactoryProvider));
            this.provideListenerProvider = DoubleCheck.provider(CardListener_Factory.create());
            // The adapter is cached. The recycler view below and the fragment's injected adapter
            // are therefore the same object.
            this.provideAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(fetchRefreshPresenterProvider, provideListenerProvider, bindKuaishouThemePresenterProvider));
            // Layout manager, animator and decoration come from the theme-specific modules. They
            // are the only view-level difference from the plain Kuaishou graph.
            this.provideLayoutManagerProvider = DoubleCheck.provider(KuaishouThemeModule_ProvideLayoutManagerFactory.create());
            this.provideItemAnimatorProvider = DoubleCheck.provider(KuaishouThemeModule_ProvideItemAnimatorFactory.create());
            this.provideNormalItemDecorationProvider = DoubleCheck.provider(KuaishouThemeModule_ProvideDecorationFactory.create(fetchAppContextProvider));
            // Built last because it needs the adapter and all three view helpers. Calling get()
            // here first creates the adapter if that has not happened yet.
            this.provideNormalChannelRecyclerViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(fetchAppContextProvider, provideAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideNormalItemDecorationProvider));
        }

        /**
         * Sets the presenter, then the list view, then the adapter. The list view's get() may
         * already create the adapter, and the later adapter get() returns that same cached
         * instance. Calling this twice on one fragment injects the same objects again.
         */
        public final KuaishouThemeChannelFragment injectKuaishouThemeChannelFragment(KuaishouThemeChannelFragment instance) {
            // This is the same presenter instance already held by the adapter and view model.
            BaseChannelFragment_MembersInjector.injectPresenter(instance, bindKuaishouThemePresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, provideNormalChannelRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, provideAdapterProvider.get());
            return instance;
        }

        /**
         * Interface entry point. The fragment passed in is filled in place, and the returned
         * instance is ignored.
         */
        @Override
        public void inject(KuaishouThemeChannelFragment fragment) {
            injectKuaishouThemeChannelFragment(fragment);
        }
    }

    /**
     * Object graph for one plain Kuaishou channel screen. It is wired step for step like the theme
     * component above. Only the transformer module and the layout, animator and decoration
     * factories differ, so a change to one graph usually needs the matching change here.
     */
    public final class KuaiShouChannelComponentImpl implements KuaiShouChannelComponent {
        public Provider<ChannelViewModel> fetchKuaishouItemViewModelFactoryProvider;
        public Provider<RefreshPresenter> fetchRefreshPresenterProvider;
        public Provider<CardListener> provideListenerProvider;
        public Provider<CardListAdapter> provideAdapterProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideNormalItemDecorationProvider;
        public Provider<NewsRecyclerViewV2> provideNormalChannelRecyclerViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public KuaiShouChannelTransformerModule kuaiShouChannelTransformerModule;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<NormalChannelRepository> bindNormalChannelRepositoryFactoryProvider;
        public Provider<Scheduler> provideUIThreadProvider;
        public Provider<ChannelCardDeleteUseCase> channelCardDeleteUseCaseProvider;
        public Provider<Scheduler> provideOfflineThreadProvider;
        public Provider<ChannelCardUpdateUseCase> channelCardUpdateUseCaseProvider;
        public Provider<ChannelCardFeedbackUseCase> channelCardFeedbackUseCaseProvider;
        public Provider<ImpressionTracker> provideReportViewedIdsInNewsListUseCaseProvider;
        public Provider<ChannelExpireUseCase> channelExpireUseCaseProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
        public Provider<NormalReadCacheUseCase> provideNormalChannelUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<NormalChannelRefreshUseCase> provideRefreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<NormalChannelLoadMoreUseCase> provideLoadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public Provider<NormalChannelUpdateUseCase> provideUpdateUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;
        public Provider<NormalChannelGetListUseCase> provideGetListUseCaseProvider;
        public Provider<NormalRefreshPresenter> provideRefreshPresenterProvider;
        public Provider<KuaiShouChannelPresenter> bindKuaishouPresenterProvider;
        public Provider<Context> fetchAppContextProvider;
        public Provider<RefreshData> provideRefreshDataProvider;

        public KuaiShouChannelComponentImpl(ChannelModule channelModule) {
            initialize(channelModule);
        }

        /**
         * Same ordering rule as the theme component. Every create call must come after the fields
         * it reads are assigned, or the factory captures null.
         */
        public final void initialize(final ChannelModule channelModuleParam) {
            // A null module throws here, before any provider captures it.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            this.bindNormalChannelRepositoryFactoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(provideChannelDataProvider,
                    ChannelComponentImpl.getGenericCardRepositoryHelperProvider(ChannelComponentImpl.this), ChannelComponentImpl.getNormalChannelRepositoryFactoryProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getNormalChannelRemoteDataSourceProvider(ChannelComponentImpl.this), ChannelComponentImpl.getNormalChannelLocalDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getNormalChannelOfflineDataSourceProvider(ChannelComponentImpl.this)));
            this.schedulerModule = new SchedulerModule();
            this.provideUIThreadProvider = DoubleCheck.provider(SchedulerModule_ProvideUIThreadFactory.create(schedulerModule));
            this.channelCardDeleteUseCaseProvider = DoubleCheck.provider(ChannelCardDeleteUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideUIThreadProvider));
            this.provideOfflineThreadProvider = DoubleCheck.provider(SchedulerModule_ProvideOfflineThreadFactory.create(schedulerModule));
            this.channelCardUpdateUseCaseProvider = DoubleCheck.provider(ChannelCardUpdateUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider));
            this.channelCardFeedbackUseCaseProvider = DoubleCheck.provider(ChannelCardFeedbackUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider));
            this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUIThreadProvider));
            this.channelExpireUseCaseProvider = DoubleCheck.provider(ChannelExpireUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideUIThreadProvider));
            // The Kuaishou transformer sets are the only use-case difference from the theme graph.
            // They also receive the channel data, so their contents can vary per channel.
            this.kuaiShouChannelTransformerModule = new KuaiShouChannelTransformerModule();
            this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(kuaiShouChannelTransformerModule, provideChannelDataProvider));
            this.provideNormalChannelUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(kuaiShouChannelTransformerModule, provideChannelDataProvider));
            this.provideRefreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(kuaiShouChannelTransformerModule, provideChannelDataProvider));
            this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(kuaiShouChannelTransformerModule, provideChannelDataProvider));
            this.provideUpdateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideUpdateUseCaseTransformerProvider));
            this.provideGetListUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(kuaiShouChannelTransformerModule, provideChannelDataProvider));
            this.provideGetListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideGetListUseCaseTransformerProvider));
            this.provideRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(provideNormalChannelUseCaseProvider, provideRefreshUseCaseProvider, provideLoadMoreUseCaseProvider, provideUpdateUseCaseProvider, provideGetListUseCaseProvider));
            // This one cached presenter is shared by the fragment, the adapter and the item
            // view-model factory.
            this.bindKuaishouPresenterProvider = DoubleCheck.provider(KuaiShouChannelPresenter_Factory.create(provideChannelDataProvider, channelCardDeleteUseCaseProvider, channelCardUpdateUseCaseProvider, channelCardFeedbackUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, channelExpireUseCaseProvider, provideRefreshPresenterProvider));
            this.fetchAppContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            this.fetchKuaishouItemViewModelFactoryProvider = DoubleCheck.provider(ChannelViewModelFactory.create(fetchAppContextProvider, bindKuaishouPresenterProvider));
            this.fetchRefreshPresenterProvider = DoubleCheck.provider(RefreshPresenterFactory.create(provideRefreshDataProvider, fetchAppContextProvider, fetchKuaishouItemViewModelFactoryProvider));
            this.provideListenerProvider = DoubleCheck.provider(CardListener_Factory.create());
            this.provideAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(fetchRefreshPresenterProvider, provideListenerProvider, bindKuaishouPresenterProvider));
            // These are the plain Kuaishou view factories. The decoration is the only one that
            // needs the app context.
            this.provideLayoutManagerProvider = DoubleCheck.provider(KuaiShouModule_ProvideLayoutManagerFactory.create());
            this.provideItemAnimatorProvider = DoubleCheck.provider(KuaiShouModule_ProvideItemAnimatorFactory.create());
            this.provideNormalItemDecorationProvider = DoubleCheck.provider(KuaiShouModule_ProvideDecorationFactory.create(fetchAppContextProvider));
            this.provideNormalChannelRecyclerViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(fetchAppContextProvider, provideAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideNormalItemDecorationProvider));
        }

        /**
         * Same injection order as the theme fragment. The list view and the fragment end up
         * sharing one adapter instance.
         */
        public final KuaiShouChannelFragment injectKuaiShouChannelFragment(KuaiShouChannelFragment instance) {
            BaseChannelFragment_MembersInjector.injectPresenter(instance, bindKuaishouPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, provideNormalChannelRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, provideAdapterProvider.get());
            return instance;
        }

        @Override
        public void inject(KuaiShouChannelFragment fragment) {
            injectKuaiShouChannelFragment(fragment);
        }
    }

    /**
     * Declares provider slots for the feed screen. It has a header view model, presenter, adapter
     * and list view, named like those in the components above. No constructor or initializer here
     * assigns them.
     */
    public final class WellatroHaoFeedComponentImpl implements WellatroHaoFeedComponent {
        public Provider<ChannelViewModel> fetchHeaderFactoryProvider;
        public Provider<RefreshPresenter> fetchRefreshPresenterProvider;
        public Provider<CardListener> provideListenerProvider;
        public Provider<CardListAdapter> provideAdapterProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideChannelItemDecorationProvider;
        public Provider<NewsRecyclerViewV2> provideChannelRecyclerViewProvider;
        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;
        public Provider<AdvertisementDelegate> advertisementDelegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> cardListAdapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public Provider<EmptyWellatroHaoChannelView> emptyViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<NormalChannelRepository> repositoryProvider;
        public Provider<Scheduler> postSchedulerProvider;
        public Provider<NotifyListUpdateUseCase2> notifyListUpdateUseCase2Provider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<ImpressionTracker> impressionTrackerProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;
        public Provider<NormalChannelGetListUseCase> getListUseCaseProvider;
        public Provider<NormalRefreshPresenter> refreshPresenterProvider;
        public Provider<WellatroHaoFeedPresenter> wellatroHaoFeedPresenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;

        public WellatroHaoFeedComponentImpl(ChannelModule channelModule) {
            initialize(channelModule);
        }

        /**
         * Same wiring as the local channel component, but without the location repository and
         * switch-location use case, and with an empty view added. The steps run in a different
         * order. That is allowed because each provider is still assigned before any create() that
         * takes it.
         */
        public final void initialize(ChannelModule channelModule) {
            this.channelModule = Preconditions.checkNotNull(channelModule);
            // One ChannelData per component, shared by the repository, every transformer set and
            // the presenter.
            this.channelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(this.channelModule));
            // The repository is assembled from the enclosing component's providers plus this
            // component's ChannelData, and is memoized. All use cases below therefore work on one
            // repository instance.
            this.repositoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(this.channelDataProvider, ChannelComponentImpl.getRepositoryFactoryProvider(ChannelComponentImpl.this), ChannelComponentImpl.getLocalDataSourceProvider(ChannelComponentImpl.this), ChannelComponentImpl.getRemoteDataSourceProvider(ChannelComponentImpl.this), ChannelComponentImpl.getOfflineDataSourceProvider(ChannelComponentImpl.this), ChannelComponentImpl.getCardRepositoryHelperProvider(ChannelComponentImpl.this)));
            SchedulerModule schedulerModule = new SchedulerModule();
            this.schedulerModule = schedulerModule;
            this.postSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
            // Built before the work scheduler exists. This is allowed because this use case takes
            // only the repository and the post scheduler.
            this.notifyListUpdateUseCase2Provider = DoubleCheck.provider(ChannelDataRepositoryFactory.create(this.repositoryProvider, this.postSchedulerProvider));
            this.workSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(this.schedulerModule));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(ChannelLoadUseCaseFactory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(ComponentFactory3.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider));
            this.impressionTrackerProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(this.channelModule, this.postSchedulerProvider));
            this.notifyListUpdateUseCaseProvider = DoubleCheck.provider(ViewedIdsReporterFactory.create(this.repositoryProvider, this.postSchedulerProvider));
            NormalChannelTransformerModule normalChannelTransformerModule = new NormalChannelTransformerModule();
            this.transformerModule = normalChannelTransformerModule;
            Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> provider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(normalChannelTransformerModule, this.channelDataProvider));
            this.readCacheTransformersProvider = provider;
            this.readCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider));
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provider2 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(this.transformerModule, this.channelDataProvider));
            this.refreshTransformersProvider = provider2;
            this.refreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider2));
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provider3 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(this.transformerModule, this.channelDataProvider));
            this.loadMoreTransformersProvider = provider3;
            this.loadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider3));
            Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provider4 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(this.transformerModule, this.channelDataProvider));
            this.updateTransformersProvider = provider4;
            this.updateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider4));
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provider5 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(this.transformerModule, this.channelDataProvider));
            this.getListTransformersProvider = provider5;
            this.getListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider5));
            Provider<NormalRefreshPresenter> provider6 = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(this.readCacheUseCaseProvider, this.refreshUseCaseProvider, this.loadMoreUseCaseProvider, this.updateUseCaseProvider, this.getListUseCaseProvider));
            this.refreshPresenterProvider = provider6;
            // Unlike the local channel presenter, this one takes no switch-location use case.
            this.wellatroHaoFeedPresenterProvider = DoubleCheck.provider(WellatroHaoFeedPresenter_Factory.create(this.channelDataProvider, this.notifyListUpdateUseCase2Provider, this.increaseRefCountUseCaseProvider, this.decreaseRefCountUseCaseProvider, this.impressionTrackerProvider, this.notifyListUpdateUseCaseProvider, provider6));
            this.contextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(this.channelModule));
            this.refreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(this.channelModule));
            Provider<AdvertisementCardHelper> provider7 = DoubleCheck.provider(CardRefreshPresenterFactory.create(this.contextProvider, this.wellatroHaoFeedPresenterProvider));
            this.advertisementCardHelperProvider = provider7;
            this.advertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(this.refreshDataProvider, this.contextProvider, provider7));
            Provider<CardListener> provider8 = DoubleCheck.provider(SingletonFactory3.getInstance());
            this.cardListenerProvider = provider8;
            this.cardListAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(this.advertisementDelegateProvider, provider8, this.wellatroHaoFeedPresenterProvider));
            this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory5.create(this.contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory3.create());
            Provider<RecyclerView.ItemDecoration> provider9 = DoubleCheck.provider(ItemDecorationFactory4.create(this.contextProvider));
            this.itemDecorationProvider = provider9;
            this.newsRecyclerViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(this.contextProvider, this.cardListAdapterProvider, this.layoutManagerProvider, this.itemAnimatorProvider, provider9));
            // The empty view is built from context alone and is assigned last. It is only consumed
            // by the fragment injector, not by any other provider.
            this.emptyViewProvider = DoubleCheck.provider(EmptyWellatroHaoChannelView_Factory.create(this.contextProvider));
        }

        /**
         * Sets the base members, then the empty view, and returns the same fragment. Repeated
         * injection through this component hands out the same memoized objects each time.
         */
        public final WellatroHaoFeedFragment injectWellatroHaoFeedFragment(WellatroHaoFeedFragment wellatroHaoFeedFragment) {
            BaseChannelFragment_MembersInjector.injectPresenter(wellatroHaoFeedFragment, this.wellatroHaoFeedPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(wellatroHaoFeedFragment, this.newsRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(wellatroHaoFeedFragment, this.cardListAdapterProvider.get());
            // The empty view is set after the three base members. It is not part of the shared
            // base injection.
            WellatroHaoFeedFragment_MembersInjector.injectEmptyView(wellatroHaoFeedFragment, this.emptyViewProvider.get());
            return wellatroHaoFeedFragment;
        }

        @Override // com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.yidianhaofeed.WellatroHaoFeedComponent
        public void inject(WellatroHaoFeedFragment wellatroHaoFeedFragment) {
            injectWellatroHaoFeedFragment(wellatroHaoFeedFragment);
        }
    }
    public Provider<TopicChannelRepository> topicChannelRepositoryProvider;
    public Provider<ThemeRemoteDataSource> themeRemoteDataSourceProvider;
    public Provider<ThemeOfflineDataSource> themeOfflineDataSourceProvider;
    public Provider<ThemeChannelRepository> themeChannelRepositoryProvider;
    public Provider<VideoRemoteDataSource> videoRemoteDataSourceProvider;
    public Provider<VideoOfflineDataSource> videoOfflineDataSourceProvider;
    public Provider<VideoChannelRepository> videoChannelRepositoryProvider;
    public Provider<ListRemoteDataSource> listRemoteDataSourceProvider;
    public Provider<ListChannelRepository> listChannelRepositoryProvider;
    public Provider<FeedChannelRepository> feedChannelRepositoryProvider;

    /**
     * Provider holder for an insight channel. It has the same shape as the normal-channel
     * components but uses insight use cases, InsightChannelRepository and
     * InsightChannelTransformerModule.
     */
    public final class InsightChannelComponentImpl implements InsightChannelComponent {
        public Provider<InsightChannelGetListUseCase> getListUseCaseProvider;
        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;
        public Provider<AdvertisementDelegate> advertisementDelegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> cardListAdapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public InsightChannelTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<InsightChannelRepository> repositoryProvider;
        public Provider<Scheduler> postSchedulerProvider;
        public Provider<NotifyListUpdateUseCase2> notifyListUpdateUseCase2Provider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<ImpressionTracker> impressionTrackerProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        /**
         * Transformer sets are typed per stream. Read cache works on FlaggedListResponse<Card>,
         * while refresh and load more work on ChannelResponse.
         */
        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<InsightReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<InsightChannelRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
    }

    /**
     * Graph for a local channel fragment. It adds a location repository and a switch-location use
     * case to the normal-channel wiring.
     */
    public final class LocalChannelComponentImpl implements LocalChannelComponent {
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;
        public Provider<AdvertisementDelegate> advertisementDelegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> cardListAdapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<LocationRepository> locationRepositoryProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<Scheduler> postSchedulerProvider;
        public Provider<SwitchLocationUseCase> switchLocationUseCaseProvider;
        public Provider<NormalChannelRepository> repositoryProvider;
        public Provider<NotifyListUpdateUseCase2> notifyListUpdateUseCase2Provider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<ImpressionTracker> impressionTrackerProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;
        /**
         * Update is the only stream over FlaggedItemList<Card>.
         */
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;
        public Provider<NormalChannelGetListUseCase> getListUseCaseProvider;
        public Provider<NormalRefreshPresenter> refreshPresenterProvider;
        public Provider<LocalChannelPresenter> localChannelPresenterProvider;

        /**
         * DoubleCheck defers building each object until its first get(), so the constructor only
         * wires providers. The objects themselves are first created when inject pulls them.
         */
        public LocalChannelComponentImpl(ChannelModule channelModule) {
            initialize(channelModule);
        }

        /**
         * Builds the whole object graph for one local channel fragment. Each provider is assigned
         * only after every provider it is passed to, because create() keeps the references it is
         * handed at that moment. Calling this again replaces every field with fresh providers, so
         * objects already handed out would no longer match those returned afterwards.
         */
        public final void initialize(ChannelModule channelModule) {
            // A null module fails here with NullPointerException, before any provider exists,
            // rather than later on a first get().
            this.channelModule = Preconditions.checkNotNull(channelModule);
            // DoubleCheck makes each provider in this component memoizing. The first get() builds
            // the object, and later calls from any thread return that same instance. As a result
            // one ChannelData object is shared by the repository, every transformer set and the
            // presenter.
            this.channelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(this.channelModule));
            this.locationRepositoryProvider = DoubleCheck.provider(LocationRepository_Factory.create());
            // Each component creates its own SchedulerModule. The work and post schedulers both
            // come from it and are memoized, so every use case here shares one work scheduler and
            // one post scheduler.
            SchedulerModule schedulerModule = new SchedulerModule();
            this.schedulerModule = schedulerModule;
            this.workSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
            Provider<Scheduler> provider = DoubleCheck.provider(SchedulerFactory2.create(this.schedulerModule));
            this.postSchedulerProvider = provider;
            // The location repository and both schedulers must already be assigned here. A field
            // assigned after this call would not reach the use case, since the factory holds the
            // provider references passed now.
            this.switchLocationUseCaseProvider = DoubleCheck.provider(SwitchLocationUseCase_Factory.create(this.locationRepositoryProvider, this.workSchedulerProvider, provider));
            // Five of the six arguments come from the enclosing ChannelComponentImpl through its
            // static accessors, so this component can only exist as an inner instance of an outer
            // one. The ChannelData argument is this component's own provider. Because it is
            // wrapped in DoubleCheck, the repository is built once, and every use case below
            // receives that single instance.
            Provider<NormalChannelRepository> provider2 = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(this.channelDataProvider, ChannelComponentImpl.getRepositoryFactoryProvider(ChannelComponentImpl.this), ChannelComponentImpl.getLocalDataSourceProvider(ChannelComponentImpl.this), ChannelComponentImpl.getRemoteDataSourceProvider(ChannelComponentImpl.this), ChannelComponentImpl.getOfflineDataSourceProvider(ChannelComponentImpl.this), ChannelComponentImpl.getCardRepositoryHelperProvider(ChannelComponentImpl.this)));
            this.repositoryProvider = provider2;
            this.notifyListUpdateUseCase2Provider = DoubleCheck.provider(ChannelDataRepositoryFactory.create(provider2, this.postSchedulerProvider));
            // The reference-count use cases take the repository plus both schedulers. The notify
            // use cases around them take only the post scheduler.
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(ChannelLoadUseCaseFactory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(ComponentFactory3.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider));
            this.impressionTrackerProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(this.channelModule, this.postSchedulerProvider));
            this.notifyListUpdateUseCaseProvider = DoubleCheck.provider(ViewedIdsReporterFactory.create(this.repositoryProvider, this.postSchedulerProvider));
            // A fresh transformer module per component. Every transformer set below is built from
            // it together with this component's ChannelData.
            NormalChannelTransformerModule normalChannelTransformerModule = new NormalChannelTransformerModule();
            this.transformerModule = normalChannelTransformerModule;
            Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> provider3 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(normalChannelTransformerModule, this.channelDataProvider));
            this.readCacheTransformersProvider = provider3;
            this.readCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider3));
            // Refresh, load-more and get-list transformer sets all share the type
            // Set<ObservableTransformer<ChannelResponse, ChannelResponse>>, so the compiler will
            // not catch a swap. Each set must stay paired with the use-case factory of the same
            // name.
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provider4 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(this.transformerModule, this.channelDataProvider));
            this.refreshTransformersProvider = provider4;
            this.refreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider4));
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provider5 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(this.transformerModule, this.channelDataProvider));
            this.loadMoreTransformersProvider = provider5;
            this.loadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider5));
            Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provider6 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(this.transformerModule, this.channelDataProvider));
            this.updateTransformersProvider = provider6;
            this.updateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider6));
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provider7 = DoubleCheck.provider(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(this.transformerModule, this.channelDataProvider));
            this.getListTransformersProvider = provider7;
            this.getListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(this.repositoryProvider, this.workSchedulerProvider, this.postSchedulerProvider, provider7));
            // The refresh presenter combines the five normal-channel use cases in the order read
            // cache, refresh, load more, update, get list. It is passed to the local channel
            // presenter rather than injected on its own.
            Provider<NormalRefreshPresenter> provider8 = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(this.readCacheUseCaseProvider, this.refreshUseCaseProvider, this.loadMoreUseCaseProvider, this.updateUseCaseProvider, this.getListUseCaseProvider));
            this.refreshPresenterProvider = provider8;
            // Only this presenter takes the switch-location use case. Its other arguments match
            // the Wellatro Hao feed presenter's wiring.
            this.localChannelPresenterProvider = DoubleCheck.provider(LocalChannelPresenter_Factory.create(this.channelDataProvider, this.switchLocationUseCaseProvider, this.notifyListUpdateUseCase2Provider, this.increaseRefCountUseCaseProvider, this.decreaseRefCountUseCaseProvider, this.impressionTrackerProvider, this.notifyListUpdateUseCaseProvider, provider8));
            // Context and RefreshData come from the channel module. They are assigned only here,
            // after the presenter, since only the advertisement and view providers below consume
            // them.
            this.contextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(this.channelModule));
            this.refreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(this.channelModule));
            // The advertisement card helper and the card list adapter both take the presenter
            // provider. Memoization gives them the same presenter instance that is injected into
            // the fragment.
            Provider<AdvertisementCardHelper> provider9 = DoubleCheck.provider(CardRefreshPresenterFactory.create(this.contextProvider, this.localChannelPresenterProvider));
            this.advertisementCardHelperProvider = provider9;
            this.advertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(this.refreshDataProvider, this.contextProvider, provider9));
            // Wrapped in DoubleCheck, so the adapter receives one card listener instance per
            // component.
            Provider<CardListener> provider10 = DoubleCheck.provider(SingletonFactory3.getInstance());
            this.cardListenerProvider = provider10;
            this.cardListAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(this.advertisementDelegateProvider, provider10, this.localChannelPresenterProvider));
            this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory5.create(this.contextProvider));
            this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory3.create());
            Provider<RecyclerView.ItemDecoration> provider11 = DoubleCheck.provider(ItemDecorationFactory4.create(this.contextProvider));
            this.itemDecorationProvider = provider11;
            // The list view receives the adapter provider, so the view and the fragment's adapter
            // field end up holding the same memoized adapter.
            this.newsRecyclerViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(this.contextProvider, this.cardListAdapterProvider, this.layoutManagerProvider, this.itemAnimatorProvider, provider11));
        }

        /**
         * Sets presenter, list view and adapter on the fragment and returns the same fragment
         * object. A second fragment injected through this component receives the very same three
         * objects, since every provider is memoized.
         */
        public final LocalChannelFragment injectLocalChannelFragment(LocalChannelFragment localChannelFragment) {
            BaseChannelFragment_MembersInjector.injectPresenter(localChannelFragment, this.localChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(localChannelFragment, this.newsRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(localChannelFragment, this.cardListAdapterProvider.get());
            return localChannelFragment;
        }

        @Override // com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.local.LocalChannelComponent
        public void inject(LocalChannelFragment localChannelFragment) {
            injectLocalChannelFragment(localChannelFragment);
        }
    }
    public Provider<CardListRepository2> cardListRepository2Provider;
    public Provider<KuaiXunStateSource> kuaiXunStateSourceProvider;
    public Provider<KuaiXunHeaderSource> kuaiXunHeaderSourceProvider;
    public Provider<KuaiXunFooterSource> kuaiXunFooterSourceProvider;

    /**
     * Wiring for the boil-point list channel. Every use case here gets its repository from the
     * same outer accessor, so the view, operation, state, read-cache, refresh, load-more and
     * update paths all work on one repository provider.
     */
    public final class BoilPointListComponentImpl implements BoilPointListComponent {
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public BoilPointListTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<Scheduler> postSchedulerProvider;
        public Provider<ChannelViewUseCase> channelViewUseCaseProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<ChannelCardOperationUseCase> channelCardOperationUseCaseProvider;
        public Provider<ChannelCardStateUseCase> channelCardStateUseCaseProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
        public Provider<Set<ObservableTransformer<CachedListResponse<Card>, CachedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<BoilPointListReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<BoilPointListRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public Provider<BoilPointListLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<UpdateListResponse<Card>, UpdateListResponse<Card>>>> updateTransformersProvider;
        public Provider<BoilPointListUpdateUseCase> updateUseCaseProvider;
        public Provider<BoilPointListRefreshPresenter> refreshPresenterProvider;
        public Provider<BoilPointListPresenter> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;
        public Provider<AdvertisementDelegate> advertisementDelegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> cardListAdapterProvider;

        /**
         * Runs once, from the constructor. Each factory call receives the current value of the
         * fields passed to it, so every field must be assigned before the line that passes it. A
         * field passed while still unassigned is captured as null and is not picked up later. Keep
         * this order when adding or moving lines.
         */
        public final void initialize(ChannelModule module) {
            // The module is stored first because the channel data, viewed-ids, context and
            // refresh-data factories below all take channelModule.
            channelModule = Preconditions.checkNotNull(module);
            // Channel data is needed early: all four transformer sets and the presenter take it.
            channelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // A new scheduler module is created for each component instance. Both the post and the
            // work scheduler below come from it.
            schedulerModule = new SchedulerModule();
            postSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvidePostSchedulerFactory.create(schedulerModule));
            // The view use case takes only the post scheduler. The operation, state and list use
            // cases below take the work scheduler as well, so the work scheduler has to be created
            // before them but not before this line.
            channelViewUseCaseProvider = DoubleCheck.provider(ChannelViewUseCase_Factory.create(
                    ChannelComponentImpl.getBoilPointListRepositoryProvider(ChannelComponentImpl.this), postSchedulerProvider));
            workSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideWorkSchedulerFactory.create(schedulerModule));
            channelCardOperationUseCaseProvider = DoubleCheck.provider(ChannelCardOperationUseCase_Factory.create(
                    ChannelComponentImpl.getBoilPointListRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider));
            channelCardStateUseCaseProvider = DoubleCheck.provider(ChannelCardStateUseCase_Factory.create(
                    ChannelComponentImpl.getBoilPointListRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider));
            // Reporting viewed ids depends on the channel module and the post scheduler only, not
            // on the repository.
            reportViewedIdsUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, postSchedulerProvider));
            // Each component instance also gets its own transformer module. All four transformer
            // sets are built from it and from the same channel data.
            transformerModule = new BoilPointListTransformerModule();
            readCacheTransformersProvider = DoubleCheck.provider(BoilPointListTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            readCacheUseCaseProvider = DoubleCheck.provider(BoilPointListReadCacheUseCase_Factory.create(
                    ChannelComponentImpl.getBoilPointListRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider,
                    readCacheTransformersProvider));
            // The refresh and load-more transformer sets have the same generic type. Swapping
            // them, here or in the use case factories, still compiles and silently runs the wrong
            // transformers on each path.
            refreshTransformersProvider = DoubleCheck.provider(BoilPointListTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            // Argument order for each list use case is repository, work scheduler, post scheduler,
            // transformer set.
            refreshUseCaseProvider = DoubleCheck.provider(BoilPointListRefreshUseCase_Factory.create(
                    ChannelComponentImpl.getBoilPointListRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider,
                    refreshTransformersProvider));
            loadMoreTransformersProvider = DoubleCheck.provider(BoilPointListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            loadMoreUseCaseProvider = DoubleCheck.provider(BoilPointListLoadMoreUseCase_Factory.create(
                    ChannelComponentImpl.getBoilPointListRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider,
                    loadMoreTransformersProvider));
            updateTransformersProvider = DoubleCheck.provider(BoilPointListTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            updateUseCaseProvider = DoubleCheck.provider(BoilPointListUpdateUseCase_Factory.create(
                    ChannelComponentImpl.getBoilPointListRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider,
                    updateTransformersProvider));
            // The refresh presenter needs all four list use cases, so it can only be built after
            // the update use case.
            refreshPresenterProvider = DoubleCheck.provider(BoilPointListRefreshPresenter_Factory.create(readCacheUseCaseProvider, refreshUseCaseProvider,
                    loadMoreUseCaseProvider, updateUseCaseProvider));
            // The presenter is assembled last among the logic pieces because it takes the refresh
            // presenter and the four shared use cases above.
            presenterProvider = DoubleCheck.provider(BoilPointListPresenter_Factory.create(channelDataProvider, channelViewUseCaseProvider,
                    channelCardOperationUseCaseProvider, channelCardStateUseCaseProvider, reportViewedIdsUseCaseProvider, refreshPresenterProvider));
            // Context and refresh data are created here because nothing earlier needs them. They
            // must still come before the advertisement helper and delegate, which take them.
            contextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            refreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // The raw cast removes the generic argument of the presenter provider so it fits the
            // factory's parameter. The compiler does not check this, so a presenter type that the
            // helper cannot use only fails at run time.
            advertisementCardHelperProvider = DoubleCheck.provider(AdvertisementCardHelper_Factory.create(contextProvider, (Provider) presenterProvider));
            advertisementDelegateProvider = DoubleCheck.provider(AdvertisementDelegate_Factory.create(refreshDataProvider, contextProvider,
                    advertisementCardHelperProvider));
            cardListenerProvider = DoubleCheck.provider(CardListener_Factory.create());
            // The adapter takes the same presenter provider as the advertisement helper, through
            // the same unchecked cast.
            cardListAdapterProvider = DoubleCheck.provider(CardListAdapter_Factory.create(advertisementDelegateProvider, cardListenerProvider,
                    (Provider) presenterProvider));
            // Layout manager, item animator and item decoration use the boil-point-specific
            // factories. These lines and the repository accessor are the only places where this
            // wiring differs from the Kuaixun component.
            layoutManagerProvider = DoubleCheck.provider(BoilPointListLayoutManagerFactory.create(contextProvider));
            itemAnimatorProvider = DoubleCheck.provider(BoilPointListItemAnimatorFactory.create());
            itemDecorationProvider = DoubleCheck.provider(BoilPointListItemDecorationFactory.create(contextProvider));
            // The recycler view takes the adapter provider, so the adapter must be assigned first.
            // This is also why the view pieces come at the end of initialization.
            newsRecyclerViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(contextProvider, (Provider) cardListAdapterProvider, layoutManagerProvider,
                    itemAnimatorProvider, itemDecorationProvider));
        }

        /**
         * Fills in the fragment's presenter, list view and adapter. Each get() needs its provider
         * to be assigned, which the constructor guarantees by running initialize first.
         */
        public final BoilPointListFragment injectBoilPointListFragment(BoilPointListFragment fragment) {
            BaseChannelFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, cardListAdapterProvider.get());
            return fragment;
        }

        @Override
        public void inject(BoilPointListFragment fragment) {
            injectBoilPointListFragment(fragment);
        }

        /**
         * Initialization happens in the constructor, so no inject call can see unassigned
         * providers.
         */
        public BoilPointListComponentImpl(ChannelModule module) {
            initialize(module);
        }
    }

    /**
     * Wiring for the Kuaixun channel, line for line the same as the boil-point component. It
     * differs only in the repository accessor, the use case and presenter types, and the layout
     * factories. A change to the order in one of them usually has to be made in the other too.
     */
    public final class KuaiXunChannelComponentImpl implements KuaiXunChannelComponent {
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public KuaixunChannelTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<Scheduler> postSchedulerProvider;
        public Provider<ChannelViewUseCase> channelViewUseCaseProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<ChannelCardOperationUseCase> channelCardOperationUseCaseProvider;
        public Provider<ChannelCardStateUseCase> channelCardStateUseCaseProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
        public Provider<Set<ObservableTransformer<CachedListResponse<Card>, CachedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<KuaixunChannelReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<KuaixunChannelRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public Provider<KuaixunChannelLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<UpdateListResponse<Card>, UpdateListResponse<Card>>>> updateTransformersProvider;
        public Provider<KuaixunChannelUpdateUseCase> updateUseCaseProvider;
        public Provider<KuaixunRefreshPresenter> refreshPresenterProvider;
        public Provider<KuaiXunChannelPresenter> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;
        public Provider<AdvertisementDelegate> advertisementDelegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> cardListAdapterProvider;

        /**
         * Same ordering rule as the boil-point initialize: a provider must be assigned before any
         * factory that takes it is called.
         */
        public final void initialize(ChannelModule module) {
            channelModule = Preconditions.checkNotNull(module);
            channelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            schedulerModule = new SchedulerModule();
            postSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvidePostSchedulerFactory.create(schedulerModule));
            // All Kuaixun use cases share the repository returned by getKuaixunRepositoryProvider
            // on the creating instance.
            channelViewUseCaseProvider = DoubleCheck.provider(ChannelViewUseCase_Factory.create(
                    ChannelComponentImpl.getKuaixunRepositoryProvider(ChannelComponentImpl.this), postSchedulerProvider));
            workSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideWorkSchedulerFactory.create(schedulerModule));
            channelCardOperationUseCaseProvider = DoubleCheck.provider(ChannelCardOperationUseCase_Factory.create(
                    ChannelComponentImpl.getKuaixunRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider));
            channelCardStateUseCaseProvider = DoubleCheck.provider(ChannelCardStateUseCase_Factory.create(
                    ChannelComponentImpl.getKuaixunRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider));
            reportViewedIdsUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, postSchedulerProvider));
            transformerModule = new KuaixunChannelTransformerModule();
            readCacheTransformersProvider = DoubleCheck.provider(KuaixunChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            readCacheUseCaseProvider = DoubleCheck.provider(KuaixunChannelReadCacheUseCase_Factory.create(
                    ChannelComponentImpl.getKuaixunRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider,
                    readCacheTransformersProvider));
            // Refresh and load-more transformer sets share one generic type here too, so mixing
            // them up is not a compile error.
            refreshTransformersProvider = DoubleCheck.provider(KuaixunChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            refreshUseCaseProvider = DoubleCheck.provider(KuaixunChannelRefreshUseCase_Factory.create(
                    ChannelComponentImpl.getKuaixunRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider,
                    refreshTransformersProvider));
            loadMoreTransformersProvider = DoubleCheck.provider(KuaixunChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            loadMoreUseCaseProvider = DoubleCheck.provider(KuaixunChannelLoadMoreUseCase_Factory.create(
                    ChannelComponentImpl.getKuaixunRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider,
                    loadMoreTransformersProvider));
            updateTransformersProvider = DoubleCheck.provider(KuaixunChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            updateUseCaseProvider = DoubleCheck.provider(KuaixunChannelUpdateUseCase_Factory.create(
                    ChannelComponentImpl.getKuaixunRepositoryProvider(ChannelComponentImpl.this), workSchedulerProvider, postSchedulerProvider,
                    updateTransformersProvider));
            // Needs all four Kuaixun list use cases, so it must follow the update use case.
            refreshPresenterProvider = DoubleCheck.provider(KuaixunRefreshPresenter_Factory.create(readCacheUseCaseProvider, refreshUseCaseProvider,
                    loadMoreUseCaseProvider, updateUseCaseProvider));
            presenterProvider = DoubleCheck.provider(KuaiXunChannelPresenter_Factory.create(channelDataProvider, channelViewUseCaseProvider,
                    channelCardOperationUseCaseProvider, channelCardStateUseCaseProvider, reportViewedIdsUseCaseProvider, refreshPresenterProvider));
            contextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            refreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // Unchecked raw cast of the presenter provider, as in the boil-point component.
            advertisementCardHelperProvider = DoubleCheck.provider(AdvertisementCardHelper_Factory.create(contextProvider, (Provider) presenterProvider));
            advertisementDelegateProvider = DoubleCheck.provider(AdvertisementDelegate_Factory.create(refreshDataProvider, contextProvider,
                    advertisementCardHelperProvider));
            cardListenerProvider = DoubleCheck.provider(CardListener_Factory.create());
            cardListAdapterProvider = DoubleCheck.provider(CardListAdapter_Factory.create(advertisementDelegateProvider, cardListenerProvider,
                    (Provider) presenterProvider));
            // The Kuaixun layout manager, animator and decoration factories are what give this
            // list its own look. The recycler view below receives them unchanged.
            layoutManagerProvider = DoubleCheck.provider(KuaixunLayoutManagerFactory.create(contextProvider));
            itemAnimatorProvider = DoubleCheck.provider(KuaixunItemAnimatorFactory.create());
            itemDecorationProvider = DoubleCheck.provider(KuaixunItemDecorationFactory.create(contextProvider));
            newsRecyclerViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(contextProvider, (Provider) cardListAdapterProvider, layoutManagerProvider,
                    itemAnimatorProvider, itemDecorationProvider));
        }

        /**
         * Injection requires presenter, recycler view and adapter providers, all set by initialize
         * in the constructor.
         */
        public final KuaiXunChannelFragment injectKuaiXunChannelFragment(KuaiXunChannelFragment fragment) {
            BaseChannelFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, cardListAdapterProvider.get());
            return fragment;
        }

        @Override
        public void inject(KuaiXunChannelFragment fragment) {
            injectKuaiXunChannelFragment(fragment);
        }

        public KuaiXunChannelComponentImpl(ChannelModule module) {
            initialize(module);
        }
    }

    /**
     * Wiring for normal list-view channels. Unlike the other two, it holds its own
     * repositoryProvider field instead of reading one from the outer instance. It also has a card
     * use case and a get-list use case that the other two do not.
     */
    public final class NormalListViewChannelComponentImpl implements NormalListViewChannelComponent {
        public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;
        public Provider<AdvertisementDelegate> advertisementDelegateProvider;
        public Provider<CardListener> cardListenerProvider;
        public Provider<CardListAdapter> cardListAdapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        /**
         * This component's use cases are meant to read this field, not an outer accessor. It has
         * to be assigned before any of them is created.
         */
        public Provider<NormalChannelRepository> repositoryProvider;
        public Provider<Scheduler> postSchedulerProvider;
        public Provider<ChannelViewUseCase> channelViewUseCaseProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<ChannelCardOperationUseCase> channelCardOperationUseCaseProvider;
        public Provider<ChannelCardStateUseCase> channelCardStateUseCaseProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
        public Provider<NormalChannelCardUseCase> normalChannelCardUseCaseProvider;
        public Provider<Set<ObservableTransformer<CachedListResponse<Card>, CachedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<UpdateListResponse<Card>, UpdateListResponse<Card>>>> updateTransformersProvider;
        public Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;
        /**
         * The get-list transformer set has the same type as the refresh and load-more sets, so any
         * of the three can be passed where another is expected without a compile error.
         */
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;
        public Provider<NormalChannelGetListUseCase> getListUseCaseProvider;
        public Provider<NormalRefreshPresenter> refreshPresenterProvider;
        public Provider<NormalChannelPresenter> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<NewsActionHelper> newsActionHelperProvider;
        public Provider<NewsListHelper> newsListHelperProvider;
        public Provider<NewsViewHolderFactory> viewHolderFactoryProvider;
        public Provider<NewsAdapter> newsAdapterProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;
        public Provider<NormalChannelRepository> normalChannelRepositoryProvider;
        public Provider<Scheduler> observeOnSchedulerProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public Provider<Scheduler> subscribeOnSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<ActivateRefCountUseCase> activateRefCountUseCaseProvider;
        public Provider<NormalReportViewedUseCase> normalReportViewedUseCaseProvider;

        /**
         * Factories capture the provider objects they are given when create() is called. Each
         * field must therefore be assigned before the line that passes it on; moving a line above
         * the assignment it depends on would hand a factory a null provider. Nothing is
         * instantiated here, because all values are created lazily on first get().
         */
        public final void initialize(ChannelModule module) {
            // A null module is rejected here with an exception, before any provider can capture
            // it.
            channelModule = Preconditions.checkNotNull(module);
            // Channel data feeds the repository and every transformer set below. Because it is
            // cached, all of them see the same ChannelData instance.
            channelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // Unlike the hot path, this repository is built per component from this module's
            // channel data and the enclosing component's normal sources and helper.
            normalChannelRepositoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(channelDataProvider,
                    ChannelComponentImpl.getNormalChannelRepositoryFactoryProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getNormalChannelLocalDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getNormalChannelRemoteDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getNormalChannelOfflineDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getGenericCardRepositoryHelperProvider(ChannelComponentImpl.this)));
            // A new SchedulerModule is created for each component, and it is not taken from the
            // caller. The subscribe and observe schedulers both come from it.
            schedulerModule = new SchedulerModule();
            observeOnSchedulerProvider = DoubleCheck.provider(SchedulerModule_ObserveOnFactory.create(schedulerModule));
            // The raw Provider cast drops the generic check, so the normal repository is passed
            // where the factory declares a different repository type. The object returned by get()
            // must still be accepted by the use case when it runs. The same applies to the other
            // raw casts on this repository.
            notifyListUpdateUseCaseProvider = DoubleCheck.provider(NotifyListUpdateUseCase_Factory.create((Provider) normalChannelRepositoryProvider,
                    observeOnSchedulerProvider));
            subscribeOnSchedulerProvider = DoubleCheck.provider(SchedulerModule_SubscribeOnFactory.create(schedulerModule));
            increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) normalChannelRepositoryProvider,
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider));
            activateRefCountUseCaseProvider = DoubleCheck.provider(ActivateRefCountUseCase_Factory.create((Provider) normalChannelRepositoryProvider,
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider));
            // This use case is built from the module itself rather than from the repository, so it
            // depends only on the observe scheduler.
            reportViewedIdsUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule,
                    observeOnSchedulerProvider));
            // Only the normal and daily graphs have this use case. The hot presenter is built
            // without it.
            normalReportViewedUseCaseProvider = DoubleCheck.provider(NormalReportViewedUseCase_Factory.create((Provider) normalChannelRepositoryProvider,
                    observeOnSchedulerProvider));
            // Each use case below receives its own transformer set, keyed to its stream type.
            // Read-cache uses FlaggedListResponse<Card>, update uses FlaggedItemList<Card>, and
            // refresh, load-more and get-list use ChannelResponse. Every set is derived from the
            // same cached channel data.
            transformerModule = new NormalChannelTransformerModule();
            readCacheTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            readCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(normalChannelRepositoryProvider,
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    readCacheTransformersProvider));
            refreshTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            refreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(normalChannelRepositoryProvider,
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    refreshTransformersProvider));
            loadMoreTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            loadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(normalChannelRepositoryProvider,
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    loadMoreTransformersProvider));
            updateTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            updateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(normalChannelRepositoryProvider,
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    updateTransformersProvider));
            getListTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            getListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(normalChannelRepositoryProvider,
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    getListTransformersProvider));
            // The refresh presenter's arguments go in a fixed order: read-cache, refresh,
            // load-more, update and get-list. Each of these must already be assigned above.
            refreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(readCacheUseCaseProvider,
                    refreshUseCaseProvider,
                    loadMoreUseCaseProvider,
                    updateUseCaseProvider,
                    getListUseCaseProvider));
            // The channel presenter depends on the refresh presenter, so that one must be assigned
            // first. Being cached, this presenter is the single instance shared by the action
            // helper, the adapter and the fragment.
            presenterProvider = DoubleCheck.provider(NormalChannelPresenter_Factory.create(channelDataProvider,
                    notifyListUpdateUseCaseProvider,
                    increaseRefCountUseCaseProvider,
                    activateRefCountUseCaseProvider,
                    reportViewedIdsUseCaseProvider,
                    normalReportViewedUseCaseProvider,
                    refreshPresenterProvider));
            // Context and refresh data are not needed by the presenter chain, so they can be
            // assigned this late. They must still come before the helpers and views that take
            // them.
            contextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            refreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // The raw cast lets the cached presenter be passed where the action helper's factory
            // expects another declared type. The helper and the adapter therefore hold the same
            // presenter object that is injected into the fragment.
            newsActionHelperProvider = DoubleCheck.provider(NewsActionHelper_Factory.create(contextProvider, (Provider) presenterProvider));
            newsListHelperProvider = DoubleCheck.provider(NewsListHelper_Factory.create(refreshDataProvider,
                    contextProvider,
                    newsActionHelperProvider));
            // This factory takes no inputs, and the item animator below takes none either.
            viewHolderFactoryProvider = DoubleCheck.provider(NewsViewHolderFactory_Factory.create());
            newsAdapterProvider = DoubleCheck.provider(NewsAdapter_Factory.create(newsListHelperProvider,
                    viewHolderFactoryProvider,
                    (Provider) presenterProvider));
            layoutManagerProvider = DoubleCheck.provider(ProvideLayoutManagerFactory.create(contextProvider));
            itemAnimatorProvider = DoubleCheck.provider(ProvideItemAnimatorFactory.create());
            itemDecorationProvider = DoubleCheck.provider(ProvideItemDecorationFactory.create(contextProvider));
            // The list view is built from the cached adapter, so the adapter injected into the
            // fragment is the same one the view uses.
            newsListViewProvider = DoubleCheck.provider(ProvideNewsListViewFactory.create(contextProvider,
                    (Provider) newsAdapterProvider,
                    layoutManagerProvider,
                    itemAnimatorProvider,
                    itemDecorationProvider));
        }

        /**
         * Assigns presenter, list view and adapter through the base fragment injector, and returns
         * the same fragment. All three values are cached, so injecting a second fragment from this
         * component would give it the same presenter, adapter and NewsRecyclerViewV2 instance as
         * the first.
         */
        public final NormalChannelFragment injectNormalChannelFragment(NormalChannelFragment fragment) {
            // Calling get() here creates the presenter and its whole use-case chain if this is the
            // first request. Later calls to get() on the adapter and view reuse this instance.
            BaseChannelFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsListViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, newsAdapterProvider.get());
            return fragment;
        }

        @Override
        public void inject(NormalChannelFragment fragment) {
            injectNormalChannelFragment(fragment);
        }

        /**
         * The constructor wires every provider before returning, so inject() can be called as soon
         * as the component exists.
         */
        public NormalListViewChannelComponentImpl(ChannelModule module) {
            initialize(module);
        }
    }
    public Provider<CardListDataSource> cardListDataSourceProvider;
    public Provider<FeedLocalDataSource> feedLocalDataSourceProvider;
    public Provider<ThemeLocalDataSource> themeLocalDataSourceProvider;
    public Provider<ThemeRepositoryFactory> themeRepositoryFactoryProvider;
    public Provider<LocalCardSource> localCardSourceProvider;
    public Provider<OfflineCardSource> offlineCardSourceProvider;
    public Provider<RemoteCardSource> remoteCardSourceProvider;

    /**
     * Per-fragment graph for hot channels. It follows the same order rules as the normal graph,
     * with two differences: the repository comes from the enclosing component, and there is no
     * get-list or normal report-viewed use case.
     */
    public final class HotChannelComponentImpl implements HotChannelComponent {
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public HotChannelTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<Scheduler> observeOnSchedulerProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public Provider<Scheduler> subscribeOnSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<ActivateRefCountUseCase> activateRefCountUseCaseProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<HotChannelReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<HotChannelRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public Provider<HotChannelLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public Provider<HotChannelUpdateUseCase> updateUseCaseProvider;
        public Provider<HotRefreshPresenter> refreshPresenterProvider;
        public Provider<HotChannelPresenter> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<NewsActionHelper> newsActionHelperProvider;
        public Provider<NewsListHelper> newsListHelperProvider;
        public Provider<NewsViewHolderFactory> viewHolderFactoryProvider;
        public Provider<NewsAdapter> newsAdapterProvider;

        /**
         * The same ordering rule applies here: each provider must be assigned before it is passed
         * to a later factory, because factories keep the provider references they receive.
         */
        public final void initialize(ChannelModule module) {
            channelModule = Preconditions.checkNotNull(module);
            channelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            schedulerModule = new SchedulerModule();
            observeOnSchedulerProvider = DoubleCheck.provider(SchedulerModule_ObserveOnFactory.create(schedulerModule));
            // The hot repository provider is fetched from the enclosing component for each use
            // case. These calls need no cast because they pass the hot provider directly, unlike
            // the normal graph.
            notifyListUpdateUseCaseProvider = DoubleCheck.provider(NotifyListUpdateUseCase_Factory.create(ChannelComponentImpl.getHotChannelRepositoryProvider(ChannelComponentImpl.this),
                    observeOnSchedulerProvider));
            subscribeOnSchedulerProvider = DoubleCheck.provider(SchedulerModule_SubscribeOnFactory.create(schedulerModule));
            increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create(ChannelComponentImpl.getHotChannelRepositoryProvider(ChannelComponentImpl.this),
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider));
            activateRefCountUseCaseProvider = DoubleCheck.provider(ActivateRefCountUseCase_Factory.create(ChannelComponentImpl.getHotChannelRepositoryProvider(ChannelComponentImpl.this),
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider));
            reportViewedIdsUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule,
                    observeOnSchedulerProvider));
            // Hot transformer sets come from HotChannelTransformerModule. They are still derived
            // from this component's channel data.
            transformerModule = new HotChannelTransformerModule();
            readCacheTransformersProvider = DoubleCheck.provider(HotChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            readCacheUseCaseProvider = DoubleCheck.provider(HotChannelReadCacheUseCase_Factory.create(ChannelComponentImpl.getHotChannelRepositoryProvider(ChannelComponentImpl.this),
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    readCacheTransformersProvider));
            refreshTransformersProvider = DoubleCheck.provider(HotChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            refreshUseCaseProvider = DoubleCheck.provider(HotChannelRefreshUseCase_Factory.create(ChannelComponentImpl.getHotChannelRepositoryProvider(ChannelComponentImpl.this),
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    refreshTransformersProvider));
            loadMoreTransformersProvider = DoubleCheck.provider(HotChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            loadMoreUseCaseProvider = DoubleCheck.provider(HotChannelLoadMoreUseCase_Factory.create(ChannelComponentImpl.getHotChannelRepositoryProvider(ChannelComponentImpl.this),
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    loadMoreTransformersProvider));
            updateTransformersProvider = DoubleCheck.provider(HotChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(transformerModule,
                    channelDataProvider));
            updateUseCaseProvider = DoubleCheck.provider(HotChannelUpdateUseCase_Factory.create(ChannelComponentImpl.getHotChannelRepositoryProvider(ChannelComponentImpl.this),
                    subscribeOnSchedulerProvider,
                    observeOnSchedulerProvider,
                    updateTransformersProvider));
            // The hot refresh presenter takes four use cases (read-cache, refresh, load-more and
            // update) with no get-list step.
            refreshPresenterProvider = DoubleCheck.provider(HotRefreshPresenter_Factory.create(readCacheUseCaseProvider,
                    refreshUseCaseProvider,
                    loadMoreUseCaseProvider,
                    updateUseCaseProvider));
            // The hot presenter receives no report-viewed use case beyond the module-provided one.
            // It must be built after the refresh presenter it wraps.
            presenterProvider = DoubleCheck.provider(HotChannelPresenter_Factory.create(channelDataProvider,
                    notifyListUpdateUseCaseProvider,
                    increaseRefCountUseCaseProvider,
                    activateRefCountUseCaseProvider,
                    reportViewedIdsUseCaseProvider,
                    refreshPresenterProvider));
            contextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            refreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // As in the normal graph, the raw cast shares the cached hot presenter with the action
            // helper and the adapter.
            newsActionHelperProvider = DoubleCheck.provider(NewsActionHelper_Factory.create(contextProvider, (Provider) presenterProvider));
            newsListHelperProvider = DoubleCheck.provider(NewsListHelper_Factory.create(refreshDataProvider,
                    contextProvider,
                    newsActionHelperProvider));
            viewHolderFactoryProvider = DoubleCheck.provider(NewsViewHolderFactory_Factory.create());
            newsAdapterProvider = DoubleCheck.provider(NewsAdapter_Factory.create(newsListHelperProvider,
                    viewHolderFactoryProvider,
                    (Provider) presenterProvider));
            layoutManagerProvider = DoubleCheck.provider(ProvideLayoutManagerFactory.create(contextProvider));
            itemAnimatorProvider = DoubleCheck.provider(ProvideItemAnimatorFactory.create());
            itemDecorationProvider = DoubleCheck.provider(ProvideItemDecorationFactory.create(contextProvider));
            newsListViewProvider = DoubleCheck.provider(ProvideNewsListViewFactory.create(contextProvider,
                    (Provider) newsAdapterProvider,
                    layoutManagerProvider,
                    itemAnimatorProvider,
                    itemDecorationProvider));
        }

        /**
         * Cached providers mean one HotChannelComponentImpl per fragment. A second fragment
         * injected from the same instance would receive the same presenter, adapter and list view.
         */
        public final HotChannelFragment injectHotChannelFragment(HotChannelFragment fragment) {
            BaseChannelFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsListViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, newsAdapterProvider.get());
            return fragment;
        }

        @Override
        public void inject(HotChannelFragment fragment) {
            injectHotChannelFragment(fragment);
        }

        /**
         * All providers are wired in the constructor, before any injection can occur.
         */
        public HotChannelComponentImpl(ChannelModule module) {
            initialize(module);
        }
    }

    /**
     * Graph for the daily theme. It uses the normal repository type, the normal use cases and the
     * NormalChannelTransformerModule, adds a daily theme remote source, and uses
     * DailyThemePresenter in place of NormalChannelPresenter.
     */
    public final class DailyThemeComponentImpl implements DailyThemeComponent {
        public Provider<RefreshData> refreshDataProvider;
        public Provider<NewsActionHelper> newsActionHelperProvider;
        public Provider<NewsListHelper> newsListHelperProvider;
        public Provider<NewsViewHolderFactory> viewHolderFactoryProvider;
        public Provider<NewsAdapter> newsAdapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsListViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        /**
         * The daily theme remote source is held by this component, unlike the other normal
         * sources, which are read from the enclosing component.
         */
        public Provider<DailyThemeRemoteDataSource> dailyThemeRemoteDataSourceProvider;
        public Provider<NormalChannelRepository> normalChannelRepositoryProvider;
        public Provider<Scheduler> observeOnSchedulerProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public Provider<Scheduler> subscribeOnSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<ActivateRefCountUseCase> activateRefCountUseCaseProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
        public Provider<NormalReportViewedUseCase> normalReportViewedUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> readCacheTransformersProvider;
        public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
        public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> updateTransformersProvider;
        public Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;
        public Provider<NormalChannelGetListUseCase> getListUseCaseProvider;
        public Provider<NormalRefreshPresenter> refreshPresenterProvider;
        public Provider<DailyThemePresenter> presenterProvider;
        public Provider<Context> contextProvider;
    }
  public ValueProvider<KuaishouThemeRemoteDataSource> kuaishouThemeRemoteDataSourceProvider;
  public ValueProvider<KuaishouThemeOfflineDataSource> kuaishouThemeOfflineDataSourceProvider;
  public ValueProvider<DailyChannelRepository> dailyChannelRepositoryProvider;
  public ValueProvider<KuaishouRemoteDataSource> kuaishouRemoteDataSourceProvider;
  public ValueProvider<KuaishouOfflineDataSource> kuaishouOfflineDataSourceProvider;
  public ValueProvider<KuaishouChannelRepository> kuaishouChannelRepositoryProvider;

  /**
   * Child graph for the popular channel screen. It is an inner class because it reads the popular
   * channel repository provider of its enclosing ChannelComponentImpl. Screen-level objects
   * (presenter, adapter, list view) are built per instance of this class, while the repository
   * comes from the outer component.
   */
  public final class PopularChannelComponentImpl implements PopularChannelComponent {
    public ValueProvider<PopularChannelAdapter> adapterProvider;
    public ValueProvider<RecyclerView.LayoutManager> layoutManagerProvider;
    public ValueProvider<RecyclerView.ItemAnimator> itemAnimatorProvider;
    public ValueProvider<RecyclerView.ItemDecoration> itemDecorationProvider;
    public ValueProvider<NewsRecyclerViewV2> newsListViewProvider;
    public ChannelModule channelModule;
    public SchedulerModule schedulerModule;
    public PopularChannelTransformerModule transformerModule;
    public ValueProvider<ChannelData> channelDataProvider;
    public ValueProvider<Scheduler> observeSchedulerProvider;
    public ValueProvider<PopularChannelStatusUseCase> statusUseCaseProvider;
    public ValueProvider<Scheduler> subscribeSchedulerProvider;
    public ValueProvider<PopularChannelRemoveUseCase> removeUseCaseProvider;
    public ValueProvider<PopularChannelFeedbackUseCase> feedbackUseCaseProvider;
    public ValueProvider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
    public ValueProvider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> readCacheTransformersProvider;
    public ValueProvider<PopularChannelReadCacheUseCase> readCacheUseCaseProvider;
    public ValueProvider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
    public ValueProvider<PopularChannelRefreshUseCase> refreshUseCaseProvider;
    public ValueProvider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
    public ValueProvider<PopularChannelLoadMoreUseCase> loadMoreUseCaseProvider;
    public ValueProvider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> updateTransformersProvider;
    public ValueProvider<PopularChannelUpdateUseCase> updateUseCaseProvider;
    public ValueProvider<PopularRefreshPresenter> refreshPresenterProvider;
    public ValueProvider<Context> contextProvider;
    public ValueProvider<PopularChannelRefreshHeaderManager> refreshHeaderManagerProvider;
    public ValueProvider<PopularChannelPresenter> presenterProvider;
    public ValueProvider<RefreshData> refreshDataProvider;
    public ValueProvider<CardActionHelper> cardActionHelperProvider;
    public ValueProvider<CardViewHelper> cardViewHelperProvider;
    public ValueProvider<CardViewHolderFactory> viewHolderFactoryProvider;

    /**
     * The holder argument is ignored. Construction is identical to the single-argument form.
     */
    public PopularChannelComponentImpl(ChannelModule module, ChannelModuleHolder holder) {
      this(module);
    }

    // Builds the cached providers of the popular channel graph.
    public final void initialize(ChannelModule module) {
      // channelModule is assigned inside this call, so it must stay the first statement: later
      // providers (report viewed ids, context, refresh data) read the field, not the parameter. A
      // null module fails here, before any provider is built.
      channelDataProvider = CachingProvider.wrap(ChannelModule_ProvideChannelDataFactory.create(channelModule = NullChecks.requireNonNull(module)));
      // One SchedulerModule backs both the observe and the subscribe scheduler providers. The
      // subscribe provider below reads the field set here.
      observeSchedulerProvider = CachingProvider.wrap(ObserveSchedulerFactory.create(schedulerModule = new SchedulerModule()));
      // Each factory receives the provider fields as they are at this moment. A provider must
      // therefore be built after every provider it takes; moving a line above its inputs would
      // hand the factory a null field.
      statusUseCaseProvider = CachingProvider.wrap(PopularChannelStatusUseCase_Factory.create(ChannelComponentImpl.getPopularChannelRepositoryProvider(ChannelComponentImpl.this), observeSchedulerProvider));
      subscribeSchedulerProvider = CachingProvider.wrap(SubscribeSchedulerFactory.create(schedulerModule));
      removeUseCaseProvider = CachingProvider.wrap(PopularChannelRemoveUseCase_Factory.create(ChannelComponentImpl.getPopularChannelRepositoryProvider(ChannelComponentImpl.this), subscribeSchedulerProvider, observeSchedulerProvider));
      feedbackUseCaseProvider = CachingProvider.wrap(PopularChannelFeedbackUseCase_Factory.create(ChannelComponentImpl.getPopularChannelRepositoryProvider(ChannelComponentImpl.this), subscribeSchedulerProvider, observeSchedulerProvider));
      reportViewedIdsUseCaseProvider = CachingProvider.wrap(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, observeSchedulerProvider));
      // transformerModule is created inline here. The refresh, load-more and update transformer
      // factories reuse this same instance, so this must remain its first use.
      readCacheTransformersProvider = CachingProvider.wrap(PopularChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(transformerModule = new PopularChannelTransformerModule(),
          channelDataProvider));
      readCacheUseCaseProvider = CachingProvider.wrap(PopularChannelReadCacheUseCase_Factory.create(ChannelComponentImpl.getPopularChannelRepositoryProvider(ChannelComponentImpl.this), subscribeSchedulerProvider, observeSchedulerProvider, readCacheTransformersProvider));
      refreshTransformersProvider = CachingProvider.wrap(PopularChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(transformerModule, channelDataProvider));
      refreshUseCaseProvider = CachingProvider.wrap(PopularChannelRefreshUseCase_Factory.create(ChannelComponentImpl.getPopularChannelRepositoryProvider(ChannelComponentImpl.this), subscribeSchedulerProvider, observeSchedulerProvider, refreshTransformersProvider));
      loadMoreTransformersProvider = CachingProvider.wrap(PopularChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(transformerModule, channelDataProvider));
      loadMoreUseCaseProvider = CachingProvider.wrap(PopularChannelLoadMoreUseCase_Factory.create(ChannelComponentImpl.getPopularChannelRepositoryProvider(ChannelComponentImpl.this), subscribeSchedulerProvider, observeSchedulerProvider, loadMoreTransformersProvider));
      updateTransformersProvider = CachingProvider.wrap(PopularChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(transformerModule, channelDataProvider));
      updateUseCaseProvider = CachingProvider.wrap(PopularChannelUpdateUseCase_Factory.create(ChannelComponentImpl.getPopularChannelRepositoryProvider(ChannelComponentImpl.this), subscribeSchedulerProvider, observeSchedulerProvider, updateTransformersProvider));
      // The refresh presenter takes all four use cases (read cache, refresh, load more, update),
      // so it comes after the last of them.
      refreshPresenterProvider = CachingProvider.wrap(PopularRefreshPresenter_Factory.create(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider));
      contextProvider = CachingProvider.wrap(ChannelModule_ProvideContextFactory.create(channelModule));
      refreshHeaderManagerProvider = CachingProvider.wrap(PopularChannelRefreshHeaderManager_Factory.create(refreshPresenterProvider, channelDataProvider, contextProvider));
      // The presenter needs the refresh header manager, which itself needs the refresh presenter
      // and context. The card action helper and the adapter take this provider, so they must
      // follow it.
      presenterProvider = CachingProvider.wrap(PopularChannelPresenter_Factory.create(channelDataProvider, statusUseCaseProvider, removeUseCaseProvider, feedbackUseCaseProvider, reportViewedIdsUseCaseProvider, refreshPresenterProvider, refreshHeaderManagerProvider));
      refreshDataProvider = CachingProvider.wrap(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      cardActionHelperProvider = CachingProvider.wrap(CardActionHelper_Factory.create(contextProvider, (ValueProvider) presenterProvider));
      cardViewHelperProvider = CachingProvider.wrap(CardViewHelper_Factory.create(refreshDataProvider, contextProvider, cardActionHelperProvider));
      viewHolderFactoryProvider = CachingProvider.wrap(CardViewHolderFactory_Factory.create());
      // This is the same adapterProvider that is passed to the list view factory and injected into
      // the fragment, so the view and the fragment are fed from one provider.
      adapterProvider = CachingProvider.wrap(PopularChannelAdapter_Factory.create(cardViewHelperProvider, viewHolderFactoryProvider, (ValueProvider) presenterProvider));
      layoutManagerProvider = CachingProvider.wrap(LayoutManagerFactory.create(contextProvider));
      itemAnimatorProvider = CachingProvider.wrap(ItemAnimatorFactory.create());
      itemDecorationProvider = CachingProvider.wrap(ItemDecorationFactory.create(contextProvider));
      // Built last because it depends on the adapter, layout manager, animator and decoration
      // providers, and on the context provider.
      newsListViewProvider = CachingProvider.wrap(NewsListViewFactory.create(contextProvider, (ValueProvider) adapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
    }

    /**
     * Presenter, list view and adapter are fetched in this order. Fetching the list view first
     * asks adapterProvider, so the adapter injected next comes from the same provider. The
     * fragment is returned so callers can chain.
     */
    public final PopularChannelFragment injectFragment(PopularChannelFragment fragment) {
      BaseChannelFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsListViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, adapterProvider.get());
      return fragment;
    }

    /**
     * Interface entry point. It delegates to injectFragment and drops the returned fragment.
     */
    @Override
    public void inject(PopularChannelFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * initialize runs in the constructor, so every provider field is set once construction
     * returns. A null module throws here.
     */
    public PopularChannelComponentImpl(ChannelModule module) {
      initialize(module);
    }
  }

  /**
   * The holder passed to this constructor is not stored; both constructors yield the same empty
   * builder.
   */
  public static final class Builder {
    public Builder(ChannelModuleHolder holder) {
      this();
    }

    /**
     * Every call creates a new component, so providers are never shared between two builds.
     */
    public ChannelComponent build() {
      return new ChannelComponentImpl(this, null);
    }

    public Builder() {}
  }
}

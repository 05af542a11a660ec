/*
 * Wires the news app's channel lists, comic screens, profile feeds and video screens to their
 * repositories, schedulers, use cases, presenters and list views through a tree of javax.inject
 * providers. The outer component fills its shared data-source and repository providers in
 * initialize. Each factory method returns a fresh inner component for a module; that component's
 * initialize chains its own providers in dependency order and reaches the shared ones through
 * DaggerNewsChannelComponent.this. Every provider is wrapped by DoubleCheck.provider, so the first
 * get() builds the object and later calls return that same instance for the life of the component
 * holding the field. Inject methods run last: they call get() on the presenter, list view and
 * adapter providers and hand the results to a fragment or activity, which only works once the
 * constructor's initialize has assigned every field they read.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.lockscreen.feed.data.LockScreenChannelRepository;
import com.wellatro.news.lockscreen.feed.data.LockScreenChannelRepository_Factory;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedComponent;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedModule;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject.InsightChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaiXunChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalListViewChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyThemeComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaishouThemeChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.local.LocalChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.realestate.RealEstateChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.singlenormal.SingleNormalChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.video.VideoChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.worldcup.WorldCupChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.yidianhaofeed.WellatroHaoFeedComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject.WinterOlympicChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import java.util.Set;
import android.content.Context;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.profile.business.presentation.BProfileFeedFragment;
import com.wellatro.news.profile.business.presentation.BProfileFeedPresenter;
import com.wellatro.news.profile.business.presentation.BProfileFeedRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicAlbumDetailActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicDetailPagePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.home.ComicChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.home.presentation.ComicChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryPagePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryRefreshView;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalRefreshPresenter;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.content.video.VideoImmerseContract$Presenter;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.news.ui.content.video.vine.VineContract$Presenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoListPresenter;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestingOppoListFragment;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newsmain.NewsRelatedContract$Presenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideChannelDataFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal.SingleNormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal.SingleNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal.SingleNormalChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.ThemeChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.ThemeChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.ThemeChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup.WorldCupChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaiShouThemeChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup.WorldCupChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup.WorldCupChannelPresenter_Factory;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject.WinterOlympicListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject.WinterOlympicListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject.WinterOlympicListDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightRefreshPresenter_Factory;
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
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject.InsightNormalModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicListDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoListFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyChannelRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyThemeRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyThemeRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyChannelModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyListDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyThemeModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemeFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemePresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemePresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.cleanmvp.UseCase;
import com.wellatro.beehive.LifecycleModule;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.DeleteAlbumHistoryUseCase;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogAdapter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRepository;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedResponse;
import com.wellatro.ad.AdvertisementModule;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderModule;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicCommentComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicCatalogComponent;
import com.wellatro.news.ui.content.video.domain.VideoImmerseRequest;
import com.wellatro.news.ui.content.video.vine.domain.VineTopicRequest;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.settings.city.data.CityRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.datasource.RecommendChannelDataSource;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.inject.ComicReadingHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.inject.ComicReadingHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicCommentRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalUpdateUseCase;
import com.wellatro.news.ui.content.video.vine.data.VineTopicRepository;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicComponent;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository_Factory;
import com.wellatro.news.ui.settings.city.data.CityRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.common.datasource.RecommendChannelDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderActivity_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicAlbumDetailActivity_MembersInjector;
import com.wellatro.news.ui.comment.datasource.CommentDataSourceFactory;
import com.wellatro.news.ui.content.video.vine.data.VineTopicRepository_Factory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListModule;

/**
 * Root of the graph, handed out as a ChannelComponent. Inner components read its memoized
 * providers instead of building their own, so one root yields one instance of each shared
 * repository and data source, however many channel or comic components are created from it. Two
 * roots would hold two separate sets, and a repository built under one root never sees state held
 * under the other.
 */
public final class DaggerNewsChannelComponent implements ChannelComponent {

  /**
   * One of the four inputs, with the popular remote source, the popular offline source and the
   * card helper, that initialize passes to the popular channel repository factory.
   */
  public Provider<PopularLocalDataSource> popularLocalDataSourceProvider;

  /**
   * Read twice in initialize: by the popular channel repository and by the lock-screen channel
   * repository. Once either of them is built, both hold this same remote source object, because
   * the wrapper caches the first instance it makes.
   */
  public Provider<PopularRemoteDataSource> popularRemoteDataSourceProvider;

  public Provider<PopularOfflineDataSource> popularOfflineDataSourceProvider;

  /**
   * Shared card helper. Eleven providers in initialize take it: the popular, hot, kuaixun, boil
   * point, push history, top list, top card, news item and lock-screen repositories, plus the list
   * decoration and list view sources. All eleven receive one helper object per root.
   */
  public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

  public Provider<PopularChannelRepository> popularChannelRepositoryProvider;

  /**
   * Memoized here but not read by any other provider in the root's initialize. The
   * NormalChannelRepository instances used by the channel screens are assembled inside the inner
   * channel components.
   */
  public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;

  /**
   * The normal-channel local, offline and remote sources are built at the root level and, like the
   * repository factory, feed no repository in the root's initialize. The inner channel components
   * pass the outer instance to static accessors when they build their own NormalChannelRepository.
   */
  public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;

  public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;

  public Provider<HotLocalDataSource> hotLocalDataSourceProvider;

  public Provider<HotRemoteDataSource> hotRemoteDataSourceProvider;

  public Provider<HotOfflineDataSource> hotOfflineDataSourceProvider;

  /**
   * Built from the three hot sources and the shared helper, in the same four-argument shape as the
   * popular repository.
   */
  public Provider<HotChannelRepository> hotChannelRepositoryProvider;

  public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;

  public Provider<KuaixunRemoteDataSource> kuaixunRemoteDataSourceProvider;

  public Provider<KuaixunOfflineDataSource> kuaixunOfflineDataSourceProvider;

  /**
   * Only the remote and offline sources have fields. The local source for this repository is
   * passed to its factory unwrapped and is not stored anywhere on the root.
   */
  public Provider<KuaixunChannelRepository> kuaixunChannelRepositoryProvider;

  public Provider<BoilPointListRemoteDataSource> boilPointListRemoteDataSourceProvider;

  public Provider<BoilPointListOfflineDataSource> boilPointListOfflineDataSourceProvider;

  /**
   * Same arrangement as the kuaixun repository: memoized remote and offline sources, an unwrapped
   * local source, and the shared helper.
   */
  public Provider<BoilPointListRepository> boilPointListRepositoryProvider;

  /**
   * The insight repository factory and its three sources are memoized here and read by no other
   * provider in the root's initialize. InsightChannelComponentImpl builds its
   * InsightChannelRepository through static accessors that take the outer instance.
   */
  public Provider<InsightChannelRepositoryFactory> insightChannelRepositoryFactoryProvider;

  public Provider<InsightChannelLocalDataSource> insightChannelLocalDataSourceProvider;

  public Provider<InsightChannelRemoteDataSource> insightChannelRemoteDataSourceProvider;

  public Provider<InsightChannelOfflineDataSource> insightChannelOfflineDataSourceProvider;

  public Provider<PushHistoryLocalDataSource> pushHistoryLocalDataSourceProvider;

  public Provider<PushHistoryRemoteDataSource> pushHistoryRemoteDataSourceProvider;

  /**
   * Built from two sources and the helper. Unlike the channel repositories it takes no offline
   * source.
   */
  public Provider<PushHistoryRepository> pushHistoryRepositoryProvider;

  /**
   * Its only consumer in initialize is the daily theme state source, which is why that provider is
   * assigned right after it.
   */
  public Provider<KuaiXunHeaderSource> kuaiXunHeaderSourceProvider;

  public Provider<DailyThemeStateSource> dailyThemeStateSourceProvider;

  /**
   * Six list sources. The adapter, item, animator and layout sources have no inputs. The
   * decoration source combines the adapter and item sources, and the view source combines the
   * animator and layout sources, each also taking the shared helper.
   */
  public Provider<NewsListAdapterSource> newsListAdapterSourceProvider;

  public Provider<NewsListItemSource> newsListItemSourceProvider;

  public Provider<NewsListDecorationSource> newsListDecorationSourceProvider;

  public Provider<NewsListAnimatorSource> newsListAnimatorSourceProvider;

  public Provider<NewsListLayoutSource> newsListLayoutSourceProvider;

  public Provider<NewsListViewSource> newsListViewSourceProvider;

  public Provider<TrackDataSource> trackDataSourceProvider;

  public Provider<DownloadDataSource> downloadDataSourceProvider;

  public Provider<TopListRepository> topListRepositoryProvider;

  /**
   * The top list and top card repositories both take the shared helper and nothing else, so they
   * share the helper but have no data source in common.
   */
  public Provider<TopCardRepository> topCardRepositoryProvider;

  public Provider<VideoImmerseDataSource> videoImmerseDataSourceProvider;

  public Provider<HistoryDataSource> historyDataSourceProvider;

  public Provider<NewsItemRepository> newsItemRepositoryProvider;

  public Provider<DiscoveryLocalDataSource> discoveryLocalDataSourceProvider;

  public Provider<DiscoveryRemoteDataSource> discoveryRemoteDataSourceProvider;

  /**
   * Combines the discovery local and remote sources. It is one of the repositories here that does
   * not take the shared card helper.
   */
  public Provider<DiscoveryRepository> discoveryRepositoryProvider;

  public Provider<ComicLocalDataSource> comicLocalDataSourceProvider;

  /**
   * Middle link of a three-step chain. The comic local source feeds this repository, and this
   * repository in turn feeds the comic favorite repository, which also takes the favorite data
   * source.
   */
  public Provider<ComicRepository> comicRepositoryProvider;

  public Provider<ComicFavoriteDataSource> comicFavoriteDataSourceProvider;

  public Provider<ComicFavoriteRepository> comicFavoriteRepositoryProvider;

  public Provider<CityDataSource> cityDataSourceProvider;

  public Provider<CityRepository> cityRepositoryProvider;

  /**
   * Takes the popular remote source and the shared helper. It therefore reads remote data through
   * the same memoized source object as the popular repository, not through one of its own.
   */
  public Provider<LockScreenChannelRepository> lockScreenChannelRepositoryProvider;

  public Provider<RecommendChannelDataSource> recommendChannelDataSourceProvider;

  /**
   * Runs initialize at once, so every root field is assigned before any inner component or factory
   * method can read it. Factory methods called on a fully constructed root therefore never pass a
   * null provider down to an inner component.
   */
  public DaggerNewsChannelComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Shortcut for callers with nothing to configure: builds a root through a default Builder in one
   * call and returns it as a ChannelComponent.
   */
  public static ChannelComponent create() {
    return new Builder().build();
  }

  /**
   * Assigns the root's providers in dependency order. Each factory receives the value a field
   * holds at the moment of the call, so a field must be assigned above any line that passes it.
   * Moving the popular local source below the popular repository, for example, would hand the
   * repository factory null. Wrapping in DoubleCheck.provider builds nothing yet: objects come
   * into being on the first get(), which calls get() on their inputs in turn.
   */
  public final void initialize(Builder builder) {
    this.popularLocalDataSourceProvider = DoubleCheck.provider(PopularLocalDataSource_Factory.create());
    this.popularRemoteDataSourceProvider = DoubleCheck.provider(PopularRemoteDataSource_Factory.create());
    this.popularOfflineDataSourceProvider = DoubleCheck.provider(PopularOfflineDataSource_Factory.create());
    // Assigned before its first consumer, the popular repository on the next line. Every later
    // repository that takes a helper reuses this one memoized provider rather than creating a
    // helper of its own.
    this.genericCardRepositoryHelperProvider = DoubleCheck.provider(GenericCardRepositoryHelper_Factory.create());
    // The first get() on this provider builds the popular repository after calling get() on the
    // local, remote and offline sources and on the helper. Later get() calls return the cached
    // repository without touching those inputs again.
    this.popularChannelRepositoryProvider = DoubleCheck.provider(PopularChannelRepository_Factory.create(popularLocalDataSourceProvider, popularRemoteDataSourceProvider, popularOfflineDataSourceProvider, genericCardRepositoryHelperProvider));
    this.normalChannelRepositoryFactoryProvider = DoubleCheck.provider(NormalChannelRepositoryFactory_Factory.create());
    this.normalChannelLocalDataSourceProvider = DoubleCheck.provider(NormalChannelLocalDataSource_Factory.create());
    this.normalChannelOfflineDataSourceProvider = DoubleCheck.provider(NormalChannelOfflineDataSource_Factory.create());
    // The three hot sources are assigned together, just before the hot repository that needs all
    // of them.
    this.hotLocalDataSourceProvider = DoubleCheck.provider(HotLocalDataSource_Factory.create());
    this.hotRemoteDataSourceProvider = DoubleCheck.provider(HotRemoteDataSource_Factory.create());
    this.hotOfflineDataSourceProvider = DoubleCheck.provider(HotOfflineDataSource_Factory.create());
    // Same four-part shape as the popular repository: local, remote and offline hot sources plus
    // the shared helper, all assigned on the lines above.
    this.hotChannelRepositoryProvider = DoubleCheck.provider(HotChannelRepository_Factory.create(hotLocalDataSourceProvider, hotRemoteDataSourceProvider, hotOfflineDataSourceProvider, genericCardRepositoryHelperProvider));
    this.normalChannelRemoteDataSourceProvider = DoubleCheck.provider(NormalChannelRemoteDataSource_Factory.create());
    this.kuaixunRemoteDataSourceProvider = DoubleCheck.provider(KuaixunRemoteDataSource_Factory.create());
    this.kuaixunOfflineDataSourceProvider = DoubleCheck.provider(KuaixunOfflineDataSource_Factory.create());
    // The local source goes in as a bare factory, neither wrapped nor stored. The repository
    // itself is memoized, so it is built once per root and asks that factory for a local source
    // only while it is being built. A second kuaixun repository with its own local source would
    // need a second root.
    this.kuaixunChannelRepositoryProvider = DoubleCheck.provider(KuaixunChannelRepository_Factory.create(KuaixunLocalDataSource_Factory.create(), kuaixunRemoteDataSourceProvider, kuaixunOfflineDataSourceProvider, genericCardRepositoryHelperProvider));
    this.boilPointListRemoteDataSourceProvider = DoubleCheck.provider(BoilPointListRemoteDataSource_Factory.create());
    this.boilPointListOfflineDataSourceProvider = DoubleCheck.provider(BoilPointListOfflineDataSource_Factory.create());
    // Same arrangement as the kuaixun repository. The boil point local source is an unwrapped
    // factory passed straight to the repository factory, while the remote and offline sources come
    // from memoized fields assigned on the two lines above.
    this.boilPointListRepositoryProvider = DoubleCheck.provider(BoilPointListRepository_Factory.create(BoilPointListLocalDataSource_Factory.create(), boilPointListRemoteDataSourceProvider, boilPointListOfflineDataSourceProvider, genericCardRepositoryHelperProvider));
    this.insightChannelRepositoryFactoryProvider = DoubleCheck.provider(InsightChannelRepositoryFactory_Factory.create());
    this.insightChannelLocalDataSourceProvider = DoubleCheck.provider(InsightChannelLocalDataSource_Factory.create());
    this.insightChannelRemoteDataSourceProvider = DoubleCheck.provider(InsightChannelRemoteDataSource_Factory.create());
    this.insightChannelOfflineDataSourceProvider = DoubleCheck.provider(InsightChannelOfflineDataSource_Factory.create());
    // Both push history sources are assigned immediately before the repository that combines them.
    this.pushHistoryLocalDataSourceProvider = DoubleCheck.provider(PushHistoryLocalDataSource_Factory.create());
    this.pushHistoryRemoteDataSourceProvider = DoubleCheck.provider(PushHistoryRemoteDataSource_Factory.create());
    // Reads the two push history sources from the lines above and the helper, which has been
    // assigned since the popular group.
    this.pushHistoryRepositoryProvider = DoubleCheck.provider(PushHistoryRepository_Factory.create(pushHistoryLocalDataSourceProvider, pushHistoryRemoteDataSourceProvider, genericCardRepositoryHelperProvider));
    this.kuaiXunHeaderSourceProvider = DoubleCheck.provider(KuaiXunHeaderSource_Factory.create());
    // Must follow the header source line because it passes kuaiXunHeaderSourceProvider. If the two
    // lines were swapped, the factory would receive the field while it is still null.
    this.dailyThemeStateSourceProvider = DoubleCheck.provider(DailyThemeStateSource_Factory.create(kuaiXunHeaderSourceProvider));
    this.newsListAdapterSourceProvider = DoubleCheck.provider(NewsListAdapterSource_Factory.create());
    this.newsListItemSourceProvider = DoubleCheck.provider(NewsListItemSource_Factory.create());
    // Combines the adapter and item sources assigned just above with the shared helper. Both of
    // those must be assigned before this line.
    this.newsListDecorationSourceProvider = DoubleCheck.provider(NewsListDecorationSource_Factory.create(newsListAdapterSourceProvider, newsListItemSourceProvider, genericCardRepositoryHelperProvider));
    this.newsListAnimatorSourceProvider = DoubleCheck.provider(NewsListAnimatorSource_Factory.create());
    this.newsListLayoutSourceProvider = DoubleCheck.provider(NewsListLayoutSource_Factory.create());
    // Like the decoration source, it depends on two list sources built immediately before it, here
    // the animator and layout sources, plus the helper.
    this.newsListViewSourceProvider = DoubleCheck.provider(NewsListViewSource_Factory.create(newsListAnimatorSourceProvider, newsListLayoutSourceProvider, genericCardRepositoryHelperProvider));
    this.trackDataSourceProvider = DoubleCheck.provider(TrackDataSource_Factory.create());
    this.downloadDataSourceProvider = DoubleCheck.provider(DownloadDataSource_Factory.create());
    // Top list and top card repositories each take only the helper. Being memoized, each is built
    // at most once per root.
    this.topListRepositoryProvider = DoubleCheck.provider(TopListRepository_Factory.create(genericCardRepositoryHelperProvider));
    this.topCardRepositoryProvider = DoubleCheck.provider(TopCardRepository_Factory.create(genericCardRepositoryHelperProvider));
    this.videoImmerseDataSourceProvider = DoubleCheck.provider(VideoImmerseDataSource_Factory.create());
    this.historyDataSourceProvider = DoubleCheck.provider(HistoryDataSource_Factory.create());
    // Another repository built from the helper alone.
    this.newsItemRepositoryProvider = DoubleCheck.provider(NewsItemRepository_Factory.create(genericCardRepositoryHelperProvider));
    this.discoveryLocalDataSourceProvider = DoubleCheck.provider(DiscoveryLocalDataSource_Factory.create());
    this.discoveryRemoteDataSourceProvider = DoubleCheck.provider(DiscoveryRemoteDataSource_Factory.create());
    // Reads the two discovery sources from the lines above. No helper is passed.
    this.discoveryRepositoryProvider = DoubleCheck.provider(DiscoveryRepository_Factory.create(discoveryLocalDataSourceProvider, discoveryRemoteDataSourceProvider));
    this.comicLocalDataSourceProvider = DoubleCheck.provider(ComicLocalDataSource_Factory.create());
    // The comic repository needs the comic local source from the previous line.
    this.comicRepositoryProvider = DoubleCheck.provider(ComicRepository_Factory.create(comicLocalDataSourceProvider));
    this.comicFavoriteDataSourceProvider = DoubleCheck.provider(ComicFavoriteDataSource_Factory.create());
    // Needs comicRepositoryProvider, which in turn needs comicLocalDataSourceProvider, so these
    // assignments must stay in this order. The favorite data source from the line above is its
    // other input.
    this.comicFavoriteRepositoryProvider = DoubleCheck.provider(ComicFavoriteRepository_Factory.create(comicFavoriteDataSourceProvider, comicRepositoryProvider));
    this.cityDataSourceProvider = DoubleCheck.provider(CityDataSource_Factory.create());
    // City repository over the city data source from the previous line.
    this.cityRepositoryProvider = DoubleCheck.provider(CityRepository_Factory.create(cityDataSourceProvider));
    // Reuses the popular remote source instead of building another remote source. Whichever
    // repository is built first triggers it, and the other then receives the cached object.
    this.lockScreenChannelRepositoryProvider = DoubleCheck.provider(LockScreenChannelRepository_Factory.create(popularRemoteDataSourceProvider, genericCardRepositoryHelperProvider));
    // Last assignment. No other provider in this method reads it.
    this.recommendChannelDataSourceProvider = DoubleCheck.provider(RecommendChannelDataSource_Factory.create());
  }

  /**
   * Returns a new ComicWebReaderSubcomponent on each call. That subcomponent creates its own
   * ComicWebReaderModule, so callers cannot pass one in. Its schedulers and presenters are
   * memoized per returned instance, while the API service it reads comes through this root.
   */
  @Override
  public ComicWebReaderComponent provideSession() {
    return new ComicWebReaderSubcomponent();
  }

  /**
   * Each binding method from here on returns a new inner component for the module it is given. The
   * result is not cached on the root, so two calls give two independent sets of presenters and
   * list parts that draw on the same root providers.
   */
  @Override
  public CardBindingComponent createCardBinding(RefreshDataModule2 module) {
    return new CardBindingComponentImpl(module);
  }

  @Override
  public MiguFullProgramSubcomponent createFeedBinding(RefreshModule6 module) {
    return new MiguFullProgramComponentImpl(module);
  }

  @Override
  public FMContentListSubcomponent createPushBinding(Module module) {
    return new FMContentListComponent(module);
  }

  @Override
  public LikeComponent createLikeBinding(ProfileTabModule module) {
    return new ProfileFeedComponentImpl(module);
  }

  /**
   * The channel factories (kuaiShouChannel, popularChannel, hotChannel, insightChannel,
   * themeChannel and the rest) all take the same ChannelModule type. Which channel graph gets
   * built is decided by the method called, not by the module passed.
   */
  @Override
  public KuaiShouChannelComponent kuaiShouChannel(ChannelModule module) {
    return new KuaiShouChannelComponentImpl(module);
  }

  /**
   * Hands the module to ComicChannelComponentImpl, whose constructor passes it to its initialize
   * before returning.
   */
  @Override
  public ComicChannelSubcomponent providePresenterComponent(ChannelModule module) {
    return new ComicChannelComponentImpl(module);
  }

  @Override
  public PushHistorySubcomponent createArticleBinding(RefreshDataModule module) {
    return new PushHistoryComponentImpl(module);
  }

  @Override
  public LiveBindingComponent createLiveBinding(LiveBindingModule module) {
    return new LiveComponentImpl(module);
  }

  /**
   * Returns a NewsActivityComponentImpl. That component's presenter is not built here: its
   * initialize only wraps factories in DoubleCheck, and the first get() happens when
   * injectActivity is called.
   */
  @Override
  public NewsActivityComponent createVideoBinding(ItemListModule module) {
    return new NewsActivityComponentImpl(module);
  }

  @Override
  public VideoImmersionSubcomponent2 createAdBinding(VineContractModule module) {
    return new VineContractComponentImpl(module);
  }

  @Override
  public PlayerSubcomponent createPlayerBinding(StationsModule module) {
    return new PlayerComponentImpl(module);
  }

  @Override
  public DiscoveryComponent createPopupBinding(ChannelModule2 module) {
    return new DiscoveryComponentImpl(module);
  }

  @Override
  public VideoImmersionSecondarySubcomponent createCommentBinding(VineProfileModule module) {
    return new CommentComponentImpl(module);
  }

  @Override
  public BProfileVineSubcomponent createShareBinding(VerticalDataModule module) {
    return new ProfileVineFragmentComponent(module);
  }

  @Override
  public VineChannelComponent createTopicBinding(VineChannelModule module) {
    return new VineChannelComponentImpl(module);
  }

  /**
   * Builds a BProfileFeedSubcomponent. Its initialize passes the RefreshModule7 through
   * Preconditions.checkNotNull before assigning any provider, so a null module fails with
   * NullPointerException and no component is returned.
   */
  @Override
  public ProfileFeedSubcomponent createUserBinding(RefreshModule7 module) {
    return new BProfileFeedSubcomponent(module);
  }

  @Override
  public EditComponent createEditBinding(EditModule module) {
    return new EditComponentImpl(module);
  }

  /**
   * Returns a PopularChannelComponentImpl built from the given module.
   */
  @Override
  public PopularChannelComponent popularChannel(ChannelModule module) {
    return new PopularChannelComponentImpl(module);
  }

  @Override
  public LockScreenFeedComponent lockScreenFeed(LockScreenFeedModule module) {
    return new LockScreenFeedSubcomponent(module);
  }

  @Override
  public VideoImmersionSubcomponent createSubscribeBinding(CardModule module) {
    return new SubscribeComponentImpl(module);
  }

  @Override
  public TopComponent createTopBinding(TopModule module) {
    return new TopComponentImpl(module);
  }

  /**
   * Returns DNRListComponent, the component class for the recommend channel, built from the given
   * ChannelModule.
   */
  @Override
  public RecommendChannelComponent createRecommendChannel(ChannelModule module) {
    return new DNRListComponent(module);
  }

  /**
   * Returns a WinterOlympicChannelComponentImpl. Its repository is memoized inside the returned
   * component, so each call gets its own repository and its own use cases over it.
   */
  @Override
  public WinterOlympicChannelComponent winterOlympicChannel(ChannelModule module) {
    return new WinterOlympicChannelComponentImpl(module);
  }

  @Override
  public RealEstateChannelComponent realEstateChannel(ChannelModule module) {
    return new RealEstateChannelComponentImpl(module);
  }

  @Override
  public HistoryBindingComponent createHistoryBinding(ProfileTabModule module) {
    return new HistoryComponentImpl(module);
  }

  @Override
  public TalkFeedSubcomponent createAccountBinding(TalkRefreshModule module) {
    return new TalkFeedComponentImpl(module);
  }

  @Override
  public ProfileOtherComponent createWeatherBinding(VerticalDataModule module) {
    return new ProfileOtherFragmentComponent(module);
  }

  /**
   * Returns a KuaiXunChannelComponentImpl for the given module.
   */
  @Override
  public KuaiXunChannelComponent kuaiXunChannel(ChannelModule module) {
    return new KuaiXunChannelComponentImpl(module);
  }

  @Override
  public DownloadComponent createDownloadBinding(RefreshModule8 module) {
    return new DownloadComponentImpl(module);
  }

  @Override
  public FavoriteBindingComponent createFavoriteBinding(ProfileTabModule module) {
    return new FavoriteBindingComponentImpl(module);
  }

  @Override
  public ComicReadingHistorySubcomponent createRouterBinding(ComicReadingHistoryModule module) {
    return new ComicReadingHistoryComponentImpl(module);
  }

  @Override
  public ThemeDiscoverComponent createMessageBinding(ThemeDiscoverListModule module) {
    return new ThemeDiscoverListComponentImpl(module);
  }

  @Override
  public VideoImmerseSubcomponent createSettingsBinding(VideoImmerseModule module) {
    return new VideoImmerseComponentImpl(module);
  }

  /**
   * One of two factory methods here, with provideSession, that take no argument.
   */
  @Override
  public NetworkComponent createNetworkBinding() {
    return new NetworkComponentImpl();
  }

  @Override
  public ComicFavoriteSubcomponent createCacheBinding(ComicPresenterModule module) {
    return new ComicFavoriteComponentImpl(module);
  }

  /**
   * Returns a BoilPointListComponentImpl for the given module.
   */
  @Override
  public BoilPointListComponent boilPointListChannel(ChannelModule module) {
    return new BoilPointListComponentImpl(module);
  }

  @Override
  public PaymentComponent createPaymentBinding(VineModule2 module) {
    return new PaymentComponentImpl(module);
  }

  @Override
  public FMCategorySubcomponent createNotificationBinding(ContextModule module) {
    return new FMCategoryComponentImpl(module);
  }

  @Override
  public RewardComponent createRewardBinding(DataModule module) {
    return new RewardComponentImpl(module);
  }

  @Override
  public LikeHistorySubcomponent createRecordBinding(RefreshModule4 module) {
    return new LikeHistoryComponentImpl(module);
  }

  @Override
  public TrackComponent createTrackBinding(AdTestRefreshModule module) {
    return new TrackComponentImpl(module);
  }

  @Override
  public CitySubcomponent createSyncBinding(CityPresenterModule module) {
    return new CityChannelSubcomponent(module);
  }

  /**
   * Returns a HotChannelComponentImpl for the given module.
   */
  @Override
  public HotChannelComponent hotChannel(ChannelModule module) {
    return new HotChannelComponentImpl(module);
  }

  @Override
  public TestAdListSubcomponent createLoginBinding(RefreshModule2 module) {
    return new TestAdListComponentImpl(module);
  }

  /**
   * Returns an InsightChannelComponentImpl. Unlike the normal channels, it builds its repository
   * through InsightNormalModule and takes its transformer sets from
   * InsightChannelTransformerModule.
   */
  @Override
  public InsightChannelComponent insightChannel(ChannelModule module) {
    return new InsightChannelComponentImpl(module);
  }

  @Override
  public NormalListViewChannelComponent normalListViewChannel(ChannelModule module) {
    return new NormalListViewChannelComponentImpl(module);
  }

  @Override
  public WellatroHaoFeedComponent wellatroHaoFeed(ChannelModule module) {
    return new WellatroHaoFeedComponentImpl(module);
  }

  /**
   * Returns an OlympicChannelComponentImpl, which lays out its list with OlympicListDeclarations
   * instead of the shared layout, animator and decoration factories.
   */
  @Override
  public OlympicChannelComponent olympicChannel(ChannelModule module) {
    return new OlympicChannelComponentImpl(module);
  }

  /**
   * Returns a DailyThemeComponentImpl. That component builds its own DailyThemeRemoteDataSource
   * and uses it in place of the shared normal-channel remote source when it assembles its
   * repository.
   */
  @Override
  public DailyThemeComponent dailyTheme(ChannelModule module) {
    return new DailyThemeComponentImpl(module);
  }

  @Override
  public CameraComponent createCameraBinding(VinePresenterModule module) {
    return new CameraComponentImpl(module);
  }

  @Override
  public LocalChannelComponent localChannel(ChannelModule module) {
    return new LocalChannelComponentImpl(module);
  }

  @Override
  public StockChannelComponent stockChannel(ChannelModule module) {
    return new StockChannelComponentImpl(module);
  }

  /**
   * Returns a ThemeChannelComponentImpl whose list use cases take their transformer sets from
   * ThemeChannelTransformerModule.
   */
  @Override
  public ThemeChannelComponent themeChannel(ChannelModule module) {
    return new ThemeChannelComponentImpl(module);
  }

  /**
   * Returns a WorldCupChannelComponentImpl for the given module.
   */
  @Override
  public WorldCupChannelComponent worldCupChannel(ChannelModule module) {
    return new WorldCupChannelComponentImpl(module);
  }

  @Override
  public UploadComponent createUploadBinding(VineTopicModule module) {
    return new UploadComponentImpl(module);
  }

  @Override
  public DraftComponent createDraftBinding(LifecycleModule module) {
    return new DraftComponentImpl(module);
  }

  @Override
  public VideoChannelComponent videoChannel(ChannelModule module) {
    return new VideoChannelComponentImpl(module);
  }

  /**
   * Returns a SingleNormalChannelComponentImpl, the NormalChannelTransformerModule counterpart of
   * the theme component.
   */
  @Override
  public SingleNormalChannelComponent singleNormalChannel(ChannelModule module) {
    return new SingleNormalChannelComponentImpl(module);
  }

  /**
   * Returns a DailyChannelComponentImpl, which swaps in a DailyChannelRemoteDataSource the way the
   * daily theme component swaps in its theme source.
   */
  @Override
  public DailyChannelComponent dailyChannel(ChannelModule module) {
    return new DailyChannelComponentImpl(module);
  }

  /**
   * Returns a KuaishouThemeChannelComponentImpl for the given module.
   */
  @Override
  public KuaishouThemeChannelComponent kuaishouThemeChannel(ChannelModule module) {
    return new KuaishouThemeChannelComponentImpl(module);
  }

  /**
   * Holds the recommend channel's providers: channel data and schedulers, use-case providers with
   * their transformer sets, a refresh provider and presenter, and the RecyclerView layout manager,
   * animator, decoration and NewsRecyclerViewV2 for the list.
   */
  public final class DNRListComponent implements RecommendChannelComponent {
    public ChannelModule channelModule;

    public Provider<ComicView> comicViewProvider;

    public Provider<NewsListItemBinder> newsListItemBinderProvider;

    public Provider<NewsAdapterHolder> newsAdapterHolderProvider;

    public ApiModule apiModule;

    public SchedulerHolder schedulerHolder;

    public Provider<ChannelData> channelDataProvider;

    public Provider<CardRepository3> cardRepository3Provider;

    /**
     * This field and uiSchedulerProvider below have the same Provider<Scheduler> type and are told
     * apart only by name. A factory given the two in the wrong order would still compile, so any
     * wiring that reads them has to match the factory's parameters by hand.
     */
    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<FetchUseCaseProvider> fetchUseCaseProvider4;

    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<CacheTransformerProvider> cacheTransformerProvider;

    public Provider<DataRepository> dataRepositoryProvider;

    public Provider<ListTransformerProvider> listTransformerProvider;

    public Provider<ViewedIdsTransformerProvider> viewedIdsTransformerProvider;

    /**
     * Transformer set over CardTransformerInput<Card>. Its element type differs from the
     * ChannelResponse sets held by the refresh and update fields below, so none of these sets can
     * stand in for another.
     */
    public Provider<Set<ObservableTransformer<CardTransformerInput<Card>, CardTransformerInput<Card>>>> setOfObservableTransformerOfCardTransformerInputOfCardAndCardTransformerInputOfCardProvider;

    public Provider<CardListUseCaseProvider> cardListUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;

    public Provider<RefreshNormalChannelUseCase> refreshNormalChannelUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> updateTransformersProvider;

    public Provider<ChannelUpdateUseCase> channelUpdateUseCaseProvider;

    /**
     * Unlike the two ChannelResponse sets above, these transformers act on UpdateResponse<Card>.
     */
    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> getListTransformersProvider;

    public Provider<RefreshProvider> refreshProvider;

    public Provider<ChannelPresenter> channelPresenterProvider4;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    /**
     * The RecyclerView for this list, declared alongside its layout manager, animator and
     * decoration providers.
     */
    public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
  }
  public Provider<NonPersonalPopularConfigRepository> nonPersonalPopularConfigRepositoryProvider;

  public Provider<PopularNewsConfigRepository> popularNewsConfigRepositoryProvider;

  public Provider<PopularHelper> popularHelperProvider;

  public Provider<ListTaskRepository> listTaskRepositoryProvider4;

  public Provider<PersonalPopularChannelRepository> popularChannelRepositoryProvider2;

  public Provider<CardLoadUseCase> loadMoreUseCaseProvider5;

  public Provider<NewsListCacheRepository> channelPresenterConfigProvider;

  public Provider<TaskObservableFactory2> kuaishouChannelProvider;

  public Provider<ChannelRefreshConfig> channelRefreshConfigProvider;

  /**
   * Component for the comic channel fragment: an adapter, a NewsRecyclerViewV2, a scheduler and
   * the ComicChannelPresenter, handed to the fragment through BaseChannelFragment's members
   * injector.
   */
  public final class ComicChannelComponentImpl implements ComicChannelSubcomponent {
    public Provider<CardListAdapter> comicNewsAdapterProvider;

    public Provider<NewsRecyclerViewV2> comicNewsListViewProvider;

    public SchedulerModule channelModuleProvider;

    public NormalChannelTransformerModule comicChannelFragmentModule;

    public Provider<Scheduler> schedulerProvider;

    public Provider<ComicChannelPresenter> comicChannelPresenterProvider;

    /**
     * Injects the presenter, list view and adapter, in that order, and returns the same fragment
     * so the call can be chained. Each get() returns the memoized instance, so injecting a second
     * fragment from this component would hand it the very same presenter, view and adapter
     * objects.
     */
    public final ComicChannelFragment injectComicChannelFragment2(ComicChannelFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(instance, comicChannelPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(instance, comicNewsListViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, comicNewsAdapterProvider.get());
      return instance;
    }

    /**
     * The constructor finishes wiring before returning, so injectComicChannelFragment2 may be
     * called on any instance obtained from providePresenterComponent.
     */
    public ComicChannelComponentImpl(ChannelModule channelModule) {
      initialize(channelModule);
    }
  }

  /**
   * Wires the comic web reader activity: two schedulers from its own module, a chapter presenter
   * and a card operation use case over the root's API service, and a ComicChapterPresenter2 that
   * combines those two.
   */
  public final class ComicWebReaderSubcomponent implements ComicWebReaderComponent {
    public ComicWebReaderModule comicWebReaderModule;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<ComicChapterPresenter> comicChapterPresenterProvider;

    public Provider<CardOperationUseCase> cardOperationUseCaseProvider;

    public Provider<ComicChapterPresenter2> comicReadingHistoryPresenterProvider;

    /**
     * No-argument constructor. The module is created inside initialize rather than supplied by the
     * caller.
     */
    public ComicWebReaderSubcomponent() {
      initialize();
    }

    /**
     * Interface entry point. It delegates to injectComicWebReaderActivity and drops that method's
     * return value.
     */
    @Override
    public void injectActivity(ComicWebReaderActivity comicWebReaderActivity) {
      injectComicWebReaderActivity(comicWebReaderActivity);
    }

    public final void initialize() {
      // A new module per subcomponent instance, so scheduler providers are never shared between
      // two web reader components.
      this.comicWebReaderModule = new ComicWebReaderModule();
      this.ioSchedulerProvider = DoubleCheck.provider(ComicWebReaderIoSchedulerFactory.create(comicWebReaderModule));
      this.mainSchedulerProvider = DoubleCheck.provider(ComicWebReaderMainSchedulerFactory.create(comicWebReaderModule));
      // The chapter presenter and the card operation use case on the next line take the same four
      // inputs in the same order: the module, the root's API service accessor, then the io and
      // main scheduler providers assigned on the two lines above.
      this.comicChapterPresenterProvider = DoubleCheck.provider(ComicWebReaderChapterPresenterFactory.create(comicWebReaderModule, getApiServiceProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.cardOperationUseCaseProvider = DoubleCheck.provider(ComicWebReaderOperationUseCaseFactory.create(comicWebReaderModule, getApiServiceProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      // Depends on both providers just assigned, so it must come after them. RepositoryFactory4 is
      // the same factory ComicAlbumDetailSubcomponent uses for its comicRepositoryProvider.
      this.comicReadingHistoryPresenterProvider = DoubleCheck.provider(RepositoryFactory4.create(comicChapterPresenterProvider, cardOperationUseCaseProvider));
    }

    /**
     * Sets only the reading-history presenter. The first get() here triggers the whole chain down
     * to the two schedulers; later injections reuse the cached presenter.
     */
    public final ComicWebReaderActivity injectComicWebReaderActivity(ComicWebReaderActivity instance) {
      ComicWebReaderActivity_MembersInjector.injectComicReadingHistoryPresenter(instance, comicReadingHistoryPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Wires the comic album detail screen and acts as parent to the comment and catalog components.
   * Those read its context, schedulers, refresh data, chapter data source and
   * comicRepositoryProvider through ComicAlbumDetailSubcomponent.this.
   */
  public final class ComicAlbumDetailSubcomponent implements ComicAlbumDetailComponent {
    public RefreshDataModule2 refreshDataModule2;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<ComicChapterPresenter> chapterPresenterProvider;

    public Provider<CardOperationUseCase> cardOperationUseCaseProvider;

    public Provider<ComicChapterPresenter2> comicRepositoryProvider;

    public Provider<ComicDataLoader> comicDataLoaderProvider;

    public Provider<ComicChapterDataSource> comicChapterDataSourceProvider;

    public Provider<ApiServiceClient> apiServiceClientProvider;

    public Provider<LikeDocUseCase> likeDocUseCaseProvider;

    public Provider<DislikeNewsUseCase2> dislikeNewsUseCaseProvider;

    public Provider<ComicDetailPagePresenter> comicDetailPagePresenterProvider;

    /**
     * Takes the module and builds the full provider graph before returning.
     */
    public ComicAlbumDetailSubcomponent(RefreshDataModule2 refreshDataModule2) {

      initialize(refreshDataModule2);
    }

    /**
     * Checks the module first because every later factory in this method is handed
     * this.refreshDataModule2. A null module throws NullPointerException before any provider is
     * assigned.
     */
    public final void initialize(final RefreshDataModule2 refreshDataModule2) {
      this.refreshDataModule2 = Preconditions.checkNotNull(refreshDataModule2);
      // Context, refresh data and both schedulers come straight from the module; everything after
      // them depends on at least one of these four.
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(this.refreshDataModule2));
      this.refreshDataProvider = DoubleCheck.provider(RefreshDataFactory.create(this.refreshDataModule2));
      this.ioSchedulerProvider = DoubleCheck.provider(IoSchedulerFactory.create(this.refreshDataModule2));
      this.mainSchedulerProvider = DoubleCheck.provider(MainSchedulerFactory.create(this.refreshDataModule2));
      // The chapter presenter and the card operation use case are the only providers in this
      // method that read the root's API service.
      this.chapterPresenterProvider = DoubleCheck.provider(ChapterPresenterFactory.create(this.refreshDataModule2, getApiServiceProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.cardOperationUseCaseProvider = DoubleCheck.provider(OperationUseCaseFactory.create(this.refreshDataModule2, getApiServiceProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      // Built from the two providers above. The nested comment and catalog components take this
      // same provider, so all three share one ComicChapterPresenter2 per album detail component.
      this.comicRepositoryProvider = DoubleCheck.provider(RepositoryFactory4.create(chapterPresenterProvider, cardOperationUseCaseProvider));
      // The loader, chapter data source and API client form a chain. The chapter data source is
      // also read by every catalog use case in ComicCatalogComponentImpl.
      this.comicDataLoaderProvider = DoubleCheck.provider(ComicDataLoaderFactory.create());
      this.comicChapterDataSourceProvider = DoubleCheck.provider(ChapterDataSourceFactory.create(comicDataLoaderProvider));
      this.apiServiceClientProvider = DoubleCheck.provider(ApiServiceClientFactory.create(this.refreshDataModule2, comicChapterDataSourceProvider, ioSchedulerProvider, mainSchedulerProvider));
      // The like and dislike use cases read the root's content repository accessor rather than the
      // API service used above, but share this component's schedulers.
      this.likeDocUseCaseProvider = DoubleCheck.provider(LikeDocUseCaseFactory.create(this.refreshDataModule2, getContentRepositoryProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.dislikeNewsUseCaseProvider = DoubleCheck.provider(DislikeNewsUseCaseFactory.create(this.refreshDataModule2, getContentRepositoryProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      // Combines six providers, all of which must already be assigned, which is why this is the
      // last line.
      this.comicDetailPagePresenterProvider = DoubleCheck.provider(ComicDetailPresenterFactory.create(contextProvider, refreshDataProvider, comicRepositoryProvider, apiServiceClientProvider, likeDocUseCaseProvider, dislikeNewsUseCaseProvider));
    }

    /**
     * Each call makes a new comment component. Its presenters belong to that call, while its
     * context, schedulers and comicRepositoryProvider come from this detail component.
     */
    @Override
    public ComicCommentComponent comicCommentComponent(ComicAlbumModule comicAlbumModule) {
      return new ComicCommentComponentImpl(comicAlbumModule);
    }

    /**
     * Each call makes a new catalog component over this detail component's chapter data source,
     * refresh data and comicRepositoryProvider.
     */
    @Override
    public ComicCatalogComponent comicCatalogComponent(ComicAlbumModule comicAlbumModule) {
      return new ComicCatalogComponentImpl(comicAlbumModule);
    }

    @Override
    public void injectActivity(ComicAlbumDetailActivity comicAlbumDetailActivity) {
      injectComicAlbumDetailActivity(comicAlbumDetailActivity);
    }

    /**
     * Only the page presenter is injected; the comment and catalog fragments are injected through
     * their own components.
     */
    public final ComicAlbumDetailActivity injectComicAlbumDetailActivity(ComicAlbumDetailActivity instance) {
      ComicAlbumDetailActivity_MembersInjector.injectPagePresenter(instance, comicDetailPagePresenterProvider.get());
      return instance;
    }

    /**
     * Comment list for one album detail screen: a comment repository over a fresh comment data
     * source, three list use cases behind a refresh presenter, an operation use case, and the
     * adapter and refresh list view for the fragment.
     */
    public final class ComicCommentComponentImpl implements ComicCommentComponent {
      public ComicAlbumModule comicAlbumModule;

      public ComicCommentViewModule comicCommentViewModule;

      public Provider<CommentDataSource> commentDataSourceProvider;

      public Provider<ComicCommentRepository> comicCommentRepositoryProvider;

      public Provider<ComicCommentRefreshUseCase> commentRefreshUseCaseProvider;

      public Provider<ComicCommentLoadMoreUseCase> commentLoadMoreUseCaseProvider;

      public Provider<ComicCommentUpdateUseCase> commentUpdateUseCaseProvider;

      public Provider<ComicCommentRefreshPresenter> comicCommentRefreshPresenterProvider;

      public Provider<ComicAlbum> comicAlbumProvider;

      public Provider<ComicCommentOperationUseCase> commentOperationUseCaseProvider;

      public Provider<ComicCommentPresenter> comicCommentPresenterProvider;

      public Provider<ComicCommentListOptions> commentListOptionsProvider;

      public Provider<ComicCommentAdapter> comicCommentAdapterProvider;

      public Provider<ComicCommentRefreshListView> comicCommentRefreshListViewProvider;

      public ComicCommentComponentImpl(ComicAlbumModule comicAlbumModule) {

        initialize(comicAlbumModule);
      }

      /**
       * The module is checked only after six providers are built, because none of those reads it.
       * A null module still aborts construction: the NullPointerException leaves the constructor
       * and the half-built component is never returned.
       */
      public final void initialize(final ComicAlbumModule comicAlbumModule) {
        // CommentDataSourceFactory.create() takes no input, so each comment component has its own
        // data source and therefore its own comment repository.
        this.commentDataSourceProvider = DoubleCheck.provider(CommentDataSourceFactory.create());
        this.comicCommentRepositoryProvider = DoubleCheck.provider(ComicCommentRepositoryFactory.create(commentDataSourceProvider));
        // The refresh, load-more and update use cases share the repository and reuse the parent's
        // io and main scheduler providers, reached through ComicAlbumDetailSubcomponent.this.
        this.commentRefreshUseCaseProvider = DoubleCheck.provider(ComicCommentRefreshUseCaseFactory.create(comicCommentRepositoryProvider, ComicAlbumDetailSubcomponent.this.ioSchedulerProvider, ComicAlbumDetailSubcomponent.this.mainSchedulerProvider));
        this.commentLoadMoreUseCaseProvider = DoubleCheck.provider(ComicCommentLoadMoreUseCaseFactory.create(comicCommentRepositoryProvider, ComicAlbumDetailSubcomponent.this.ioSchedulerProvider, ComicAlbumDetailSubcomponent.this.mainSchedulerProvider));
        this.commentUpdateUseCaseProvider = DoubleCheck.provider(ComicCommentUpdateUseCaseFactory.create(comicCommentRepositoryProvider, ComicAlbumDetailSubcomponent.this.ioSchedulerProvider, ComicAlbumDetailSubcomponent.this.mainSchedulerProvider));
        // Takes the three use cases in refresh, load-more, update order.
        this.comicCommentRefreshPresenterProvider = DoubleCheck.provider(ComicCommentRefreshPresenterFactory.create(commentRefreshUseCaseProvider, commentLoadMoreUseCaseProvider, commentUpdateUseCaseProvider));
        this.comicAlbumModule = Preconditions.checkNotNull(comicAlbumModule);
        // Album provider from the checked module. The presenter two lines down needs it.
        this.comicAlbumProvider = DoubleCheck.provider(ComicAlbumFactory.create(this.comicAlbumModule));
        this.commentOperationUseCaseProvider = DoubleCheck.provider(ComicCommentOperationUseCaseFactory.create(comicCommentRepositoryProvider, ComicAlbumDetailSubcomponent.this.ioSchedulerProvider, ComicAlbumDetailSubcomponent.this.mainSchedulerProvider));
        // Takes the parent's comicRepositoryProvider, so the comment list and the album detail
        // page work with one ComicChapterPresenter2.
        this.comicCommentPresenterProvider = DoubleCheck.provider(ComicCommentPresenterFactory.create(comicCommentRefreshPresenterProvider, comicAlbumProvider, commentOperationUseCaseProvider, ComicAlbumDetailSubcomponent.this.comicRepositoryProvider));
        // The view module is created here and feeds only the list options on the next line.
        this.comicCommentViewModule = new ComicCommentViewModule();
        this.commentListOptionsProvider = DoubleCheck.provider(ComicCommentListOptionsFactory.create(comicCommentViewModule));
        // The adapter depends on the presenter, and the list view on the next line depends on the
        // adapter, so these lines must stay in this order.
        this.comicCommentAdapterProvider = DoubleCheck.provider(ComicCommentAdapterFactory.create(ComicAlbumDetailSubcomponent.this.contextProvider, comicCommentPresenterProvider));
        this.comicCommentRefreshListViewProvider = DoubleCheck.provider(ComicCommentRefreshListViewFactory.create(ComicAlbumDetailSubcomponent.this.contextProvider, commentListOptionsProvider, comicCommentAdapterProvider));
      }

      @Override
      public void injectFragment(ComicCommentFragment comicCommentFragment) {
        injectComicCommentFragment(comicCommentFragment);
      }

      /**
       * Injects presenter, refresh view and adapter in that order. The adapter is memoized, so the
       * one injected here is the same object the refresh list view's factory received from
       * comicCommentAdapterProvider.
       */
      public final ComicCommentFragment injectComicCommentFragment(ComicCommentFragment instance) {
        ComicCommentFragmentMembersInjector.injectPresenter(instance, comicCommentPresenterProvider.get());
        ComicCommentFragmentMembersInjector.injectComicCommentRefreshView(instance, comicCommentRefreshListViewProvider.get());
        ComicCommentFragmentMembersInjector.injectAdapter(instance, comicCommentAdapterProvider.get());
        return instance;
      }
    }

    /**
     * Catalog list for one album: three use cases over the parent's chapter data source, a refresh
     * presenter, a catalog presenter, a view factory, and the adapter and refresh list view.
     */
    public final class ComicCatalogComponentImpl implements ComicCatalogComponent {
      public ComicAlbumModule comicAlbumModule;

      public Provider<ComicCatalogRefreshUseCase> catalogRefreshUseCaseProvider;

      public Provider<ComicCatalogLoadMoreUseCase> catalogLoadMoreUseCaseProvider;

      public Provider<ComicCatalogUpdateUseCase> catalogUpdateUseCaseProvider;

      public Provider<ComicCatalogRefreshPresenter> comicCatalogRefreshPresenterProvider;

      public Provider<ComicAlbum> comicAlbumProvider;

      public Provider<ComicCatalogPresenter> comicCatalogPresenterProvider;

      /**
       * Held as the factory itself rather than wrapped in DoubleCheck, so each get() on it goes to
       * the factory without caching in this component.
       */
      public ComicCatalogViewFactory comicCatalogViewFactory;

      public Provider<ComicCatalogAdapter> comicCatalogAdapterProvider;

      public Provider<ComicCatalogRefreshListView> comicCatalogRefreshListViewProvider;

      public ComicCatalogComponentImpl(ComicAlbumModule comicAlbumModule) {

        initialize(comicAlbumModule);
      }

      /**
       * The use cases come before the module check because they read only parent providers. The
       * album provider is the first line that needs this.comicAlbumModule.
       */
      public final void initialize(final ComicAlbumModule comicAlbumModule) {
        // All three use cases take the parent's chapter data source and schedulers. This component
        // has no repository of its own.
        this.catalogRefreshUseCaseProvider = DoubleCheck.provider(ComicCatalogRefreshUseCaseFactory.create(ComicAlbumDetailSubcomponent.this.comicChapterDataSourceProvider, ComicAlbumDetailSubcomponent.this.ioSchedulerProvider, ComicAlbumDetailSubcomponent.this.mainSchedulerProvider));
        this.catalogLoadMoreUseCaseProvider = DoubleCheck.provider(ComicCatalogLoadMoreUseCaseFactory.create(ComicAlbumDetailSubcomponent.this.comicChapterDataSourceProvider, ComicAlbumDetailSubcomponent.this.ioSchedulerProvider, ComicAlbumDetailSubcomponent.this.mainSchedulerProvider));
        this.catalogUpdateUseCaseProvider = DoubleCheck.provider(ComicCatalogUpdateUseCaseFactory.create(ComicAlbumDetailSubcomponent.this.comicChapterDataSourceProvider, ComicAlbumDetailSubcomponent.this.ioSchedulerProvider, ComicAlbumDetailSubcomponent.this.mainSchedulerProvider));
        this.comicCatalogRefreshPresenterProvider = DoubleCheck.provider(ComicCatalogRefreshPresenterFactory.create(catalogRefreshUseCaseProvider, catalogLoadMoreUseCaseProvider, catalogUpdateUseCaseProvider));
        this.comicAlbumModule = Preconditions.checkNotNull(comicAlbumModule);
        this.comicAlbumProvider = DoubleCheck.provider(ComicAlbumFactory.create(this.comicAlbumModule));
        // The catalog presenter combines the refresh presenter and album from this component with
        // the parent's refresh data and comicRepositoryProvider.
        this.comicCatalogPresenterProvider = DoubleCheck.provider(ComicCatalogPresenterFactory.create(comicCatalogRefreshPresenterProvider, comicAlbumProvider, ComicAlbumDetailSubcomponent.this.refreshDataProvider, ComicAlbumDetailSubcomponent.this.comicRepositoryProvider));
        // Assigned before the adapter on the next line. Passing it while still null would give the
        // adapter factory a null input.
        this.comicCatalogViewFactory = ComicCatalogViewFactory.create(ComicAlbumDetailSubcomponent.this.contextProvider, comicAlbumProvider);
        this.comicCatalogAdapterProvider = DoubleCheck.provider(ComicCatalogAdapterFactory.create(ComicAlbumDetailSubcomponent.this.contextProvider, comicCatalogViewFactory, ComicAlbumDetailSubcomponent.this.comicRepositoryProvider));
        // The refresh list view takes the parent's context and the adapter from the line above.
        this.comicCatalogRefreshListViewProvider = DoubleCheck.provider(ComicCatalogRefreshListViewFactory.create(ComicAlbumDetailSubcomponent.this.contextProvider, comicCatalogAdapterProvider));
      }

      @Override
      public void injectFragment(ComicCatalogFragment comicCatalogFragment) {
        injectComicCatalogFragment(comicCatalogFragment);
      }

      /**
       * Injects presenter, refresh view and adapter through ComicCatalogFragmentMembersInjector
       * and returns the fragment.
       */
      public final ComicCatalogFragment injectComicCatalogFragment(ComicCatalogFragment instance) {
        ComicCatalogFragmentMembersInjector.injectPresenter(instance, comicCatalogPresenterProvider.get());
        ComicCatalogFragmentMembersInjector.injectComicCatalogRefreshView(instance, comicCatalogRefreshListViewProvider.get());
        ComicCatalogFragmentMembersInjector.injectAdapter(instance, comicCatalogAdapterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Comic favorites screen: schedulers from its own SchedulerModule, five parts backed by the
   * content repository and built from AppModule4, two presenters, and the adapter and list view.
   */
  public final class ComicFavoriteSubcomponent implements ComicFavoriteComponent {
    public AppModule4 appModule4;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<InterestProvider> interestProvider;

    public Provider<ComicFavoriteWithHistoryPresenter> comicFavoriteWithHistoryPresenterProvider;

    public Provider<ComicPresenter> comicPresenterProvider;

    public Provider<ComicFavoriteRefreshPresenter> comicFavoriteRefreshPresenterProvider;

    public Provider<FavoriteDataSource> favoriteDataSourceProvider;

    public Provider<ComicFavoriteUseCase> comicFavoriteUseCaseProvider;

    public Provider<ComicFavoritePresenter> comicFavoritePresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<ComicFavoriteAdapter2> comicFavoriteAdapter2Provider;

    public Provider<ComicFavoriteRefreshListView> comicFavoriteRefreshListViewProvider;

    public ComicFavoriteSubcomponent(AppModule4 appModule4) {

      initialize(appModule4);
    }

    @Override
    public void injectFragment(ComicFavoriteFragment comicFavoriteFragment) {
      injectComicFavoriteFragment(comicFavoriteFragment);
    }

    /**
     * Every factory in the first half of this method takes this.appModule4, so the null check
     * comes first.
     */
    public final void initialize(final AppModule4 appModule4) {
      this.appModule4 = Preconditions.checkNotNull(appModule4);
      // New SchedulerModule per component. Here io comes from SchedulerFactory and main from
      // SchedulerFactory2.
      this.schedulerModule = new SchedulerModule();
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      // These three, plus the data source and use case two lines down, share one shape: module,
      // the root's content repository accessor, io scheduler, main scheduler.
      this.interestProvider = DoubleCheck.provider(InterestProviderFactory.create(this.appModule4, getContentRepositoryProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.comicFavoriteWithHistoryPresenterProvider = DoubleCheck.provider(ContentInteractorFactory.create(this.appModule4, getContentRepositoryProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.comicPresenterProvider = DoubleCheck.provider(ComicPresenterFactory.create(this.appModule4, getContentRepositoryProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      // The refresh presenter combines the interest, favorite-with-history and comic presenter
      // providers.
      this.comicFavoriteRefreshPresenterProvider = DoubleCheck.provider(FavoriteRefreshPresenterFactory.create(interestProvider, comicFavoriteWithHistoryPresenterProvider, comicPresenterProvider));
      this.favoriteDataSourceProvider = DoubleCheck.provider(ProvidePresenterFactory.create(this.appModule4, getContentRepositoryProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.comicFavoriteUseCaseProvider = DoubleCheck.provider(ComicFavoriteUseCaseFactory.create(this.appModule4, getContentRepositoryProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      // comicPresenterProvider goes to both the refresh presenter and this presenter. Being
      // memoized, both receive the same ComicPresenter.
      this.comicFavoritePresenterProvider = DoubleCheck.provider(ComicFavoritePresenterFactory.create(comicFavoriteRefreshPresenterProvider, favoriteDataSourceProvider, comicPresenterProvider, comicFavoriteUseCaseProvider));
      // Context comes from the module; only the list view needs it.
      this.contextProvider = DoubleCheck.provider(ContextFactory2.create(this.appModule4));
      // The adapter is built from the presenter alone, and the list view on the next line takes
      // that adapter.
      this.comicFavoriteAdapter2Provider = DoubleCheck.provider(FavoriteAdapterFactory.create(comicFavoritePresenterProvider));
      this.comicFavoriteRefreshListViewProvider = DoubleCheck.provider(ComicFavoriteRefreshListViewFactory.create(contextProvider, comicFavoriteAdapter2Provider));
    }

    /**
     * Injects presenter, list view and adapter through ComicFavoriteFragment_MembersInjector and
     * returns the fragment.
     */
    public final ComicFavoriteFragment injectComicFavoriteFragment(ComicFavoriteFragment instance) {
      ComicFavoriteFragment_MembersInjector.injectPresenter(instance, comicFavoritePresenterProvider.get());
      ComicFavoriteFragment_MembersInjector.injectListView(instance, comicFavoriteRefreshListViewProvider.get());
      ComicFavoriteFragment_MembersInjector.injectAdapter(instance, comicFavoriteAdapter2Provider.get());
      return instance;
    }
  }

  /**
   * Reading history screen: a repository and a reading use case over the root's API service, a
   * refresh presenter, a delete use case that also needs AppModule3, a page presenter, and the
   * list parts.
   */
  public final class ComicReadingHistorySubcomponent implements ComicReadingHistoryComponent {
    public SchedulerModule schedulerModule;

    public AppModule3 appModule3;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<ComicReadingHistoryRepository> comicReadingHistoryRepositoryProvider;

    public Provider<ComicReadingUseCase> feedObservableFactoryProvider;

    public Provider<ComicReadingHistoryRefreshPresenter> comicReadingHistoryRefreshPresenterProvider;

    public Provider<DeleteAlbumHistoryUseCase> deleteAlbumUseCaseProvider;

    public Provider<ComicReadingHistoryPagePresenter> comicReadingHistoryPagePresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<ComicReadingHistoryAdapter> comicReadingHistoryAdapterProvider;

    public Provider<ComicReadingHistoryRefreshView> comicReadingHistoryRefreshViewProvider;

    public ComicReadingHistorySubcomponent(AppModule3 appModule3) {

      initialize(appModule3);
    }

    @Override
    public void injectFragment(ComicReadingHistoryFragment comicReadingHistoryFragment) {
      injectComicReadingHistoryFragment(comicReadingHistoryFragment);
    }

    /**
     * The SchedulerModule and the first three providers are built before the module check because
     * none of them reads appModule3.
     */
    public final void initialize(final AppModule3 appModule3) {
      this.schedulerModule = new SchedulerModule();
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      this.comicReadingHistoryRepositoryProvider = DoubleCheck.provider(ReadingHistoryRepositoryFactory.create(getApiServiceProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      // feedObservableFactoryProvider feeds both the refresh presenter and the page presenter
      // below, so the two share one ComicReadingUseCase.
      this.feedObservableFactoryProvider = DoubleCheck.provider(FeedPresenterFactory.create(getApiServiceProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.comicReadingHistoryRefreshPresenterProvider = DoubleCheck.provider(ComicReadingHistoryRefreshPresenter_Factory.create(comicReadingHistoryRepositoryProvider, feedObservableFactoryProvider));
      // Checked just before deleteAlbumUseCaseProvider, the first provider that reads it.
      this.appModule3 = Preconditions.checkNotNull(appModule3);
      this.deleteAlbumUseCaseProvider = DoubleCheck.provider(SchedulersProvidersFactory.create(this.appModule3, getApiServiceProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      // The page presenter combines the refresh presenter, the delete use case and the reading use
      // case.
      this.comicReadingHistoryPagePresenterProvider = DoubleCheck.provider(ReadingHistoryPresenterFactory.create(comicReadingHistoryRefreshPresenterProvider, deleteAlbumUseCaseProvider, feedObservableFactoryProvider));
      // Context from appModule3. The adapter and refresh view need it, in that order.
      this.contextProvider = DoubleCheck.provider(ContextFactory16.create(this.appModule3));
      this.comicReadingHistoryAdapterProvider = DoubleCheck.provider(ReadingHistoryAdapterFactory.create(contextProvider, comicReadingHistoryPagePresenterProvider));
      this.comicReadingHistoryRefreshViewProvider = DoubleCheck.provider(ComicReadingHistoryRefreshViewFactory.create(contextProvider, comicReadingHistoryAdapterProvider));
    }

    /**
     * Injects the page presenter, refresh view and adapter through
     * ComicReadingHistoryFragment_MembersInjector and returns the fragment.
     */
    public final ComicReadingHistoryFragment injectComicReadingHistoryFragment(ComicReadingHistoryFragment instance) {
      ComicReadingHistoryFragment_MembersInjector.injectFragmentPresenter(instance, comicReadingHistoryPagePresenterProvider.get());
      ComicReadingHistoryFragment_MembersInjector.injectRefreshView(instance, comicReadingHistoryRefreshViewProvider.get());
      ComicReadingHistoryFragment_MembersInjector.injectAdapter(instance, comicReadingHistoryAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Business profile feed: a profile comment repository over the root's channel repository, three
   * transformer-backed use cases behind a refresh presenter, ref-count use cases, a presenter, an
   * ad delegate, and the card list adapter and list view.
   */
  public final class BProfileFeedSubcomponent implements ProfileFeedSubcomponent {
    public Provider<CardListAdapter> cardListAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider2;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider2;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider2;

    public Provider<NewsRecyclerViewV2> newsListViewProvider2;

    public RefreshModule7 refreshModule7;

    public ProfileFeedModule profileFeedModule;

    public SchedulerModule schedulerModule;

    public CardTransformerModule cardTransformerModule;

    public Provider<ProfileFeedData> profileFeedDataProvider;

    public Provider<String> stringProvider;

    public Provider<AdConfigHolder> adConfigHolderProvider;

    /**
     * This field shadows the root's genericCardRepositoryHelperProvider. Inside this class the
     * bare name means this field, built from refreshModule7, not the root's shared helper.
     */
    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

    public Provider<ProfileCommentRepository> profileCommentRepositoryProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    /**
     * The read-cache and refresh sets act on ProfileFeedResult; the card set below acts on
     * CardListUpdate<Card>.
     */
    public Provider<Set<ObservableTransformer<ProfileFeedResult, ProfileFeedResult>>> readCacheTransformersProvider;

    public Provider<CardListUseCase2> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ProfileFeedResult, ProfileFeedResult>>> refreshTransformersProvider;

    public Provider<ProfileFeedLocalSource> profileFeedLocalSourceProvider;

    public Provider<Set<ObservableTransformer<CardListUpdate<Card>, CardListUpdate<Card>>>> cardTransformersProvider;

    public Provider<CardUpdateUseCase3> cardUpdateUseCaseProvider;

    public Provider<BProfileFeedRefreshPresenter> bProfileFeedRefreshPresenterProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> bProfileRefDecreaseUseCaseProvider;

    public Provider<BProfileFeedPresenter> bProfileFeedPresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;

    public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;

    public Provider<AdvertisementDelegate> bProfileAdvertisementDelegateProvider;

    public Provider<CardListener> cardListenerProvider;

    public BProfileFeedSubcomponent(RefreshModule7 refreshModule7) {

      initialize(refreshModule7);
    }

    @Override
    public void injectFragment(BProfileFeedFragment bProfileFeedFragment) {
      injectBProfileFeedFragment(bProfileFeedFragment);
    }

    /**
     * The module is checked first, since profile data, the string provider, the helper, the
     * context and the refresh data all read it.
     */
    public final void initialize(final RefreshModule7 refreshModule7) {
      this.refreshModule7 = Preconditions.checkNotNull(refreshModule7);
      this.profileFeedDataProvider = DoubleCheck.provider(ProfileFeedDataFactory.create(this.refreshModule7));
      // ProfileFeedModule is created here and read only by the repository factory.
      this.profileFeedModule = new ProfileFeedModule();
      this.stringProvider = DoubleCheck.provider(StringProviderFactory.create(this.refreshModule7));
      this.adConfigHolderProvider = DoubleCheck.provider(AdConfigHolderFactory.create());
      this.genericCardRepositoryHelperProvider = DoubleCheck.provider(GenericCardRepositoryHelperFactory.create(this.refreshModule7));
      // Built from five inputs, including the root's channel repository accessor. Five providers
      // below take it, so one repository serves reading the cache, the local source, card updates
      // and both ref-count use cases.
      this.profileCommentRepositoryProvider = DoubleCheck.provider(ProfileCommentRepositoryFactory.create(profileFeedModule, stringProvider, getChannelRepositoryProvider(DaggerNewsChannelComponent.this), adConfigHolderProvider, genericCardRepositoryHelperProvider));
      this.schedulerModule = new SchedulerModule();
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      // One CardTransformerModule supplies all three transformer sets.
      this.cardTransformerModule = new CardTransformerModule();
      this.readCacheTransformersProvider = DoubleCheck.provider(ReadCacheTransformersFactory.create(cardTransformerModule));
      // Each use case in this block takes repository, io, main and its own transformer set, and
      // the set must be assigned on the line before it.
      this.readCacheUseCaseProvider = DoubleCheck.provider(CardListUseCase2Factory.create(profileCommentRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, readCacheTransformersProvider));
      this.refreshTransformersProvider = DoubleCheck.provider(RefreshTransformerSetFactory.create(cardTransformerModule));
      this.profileFeedLocalSourceProvider = DoubleCheck.provider(ProfileFeedLocalSourceFactory.create(profileCommentRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, refreshTransformersProvider));
      this.cardTransformersProvider = DoubleCheck.provider(CardTransformerSetProvider.create(cardTransformerModule));
      this.cardUpdateUseCaseProvider = DoubleCheck.provider(NewsPresenterFactory2.create(profileCommentRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, cardTransformersProvider));
      // The refresh presenter combines the read-cache use case, the local source and the card
      // update use case, in that order.
      this.bProfileFeedRefreshPresenterProvider = DoubleCheck.provider(ProfileFeedRefreshPresenterFactory.create(readCacheUseCaseProvider, profileFeedLocalSourceProvider, cardUpdateUseCaseProvider));
      // The raw cast lets the typed repository provider be passed where the factory declares a
      // different parameter type. The compiler then checks nothing about the element type, so the
      // repository must match what the factory expects at run time.
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(ChannelLoadUseCaseFactory.create((Provider) profileCommentRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.bProfileRefDecreaseUseCaseProvider = DoubleCheck.provider(ComponentFactory3.create((Provider) profileCommentRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      // The presenter takes profile data, the refresh presenter and both ref-count use cases. The
      // ad helper and the adapter below take the presenter.
      this.bProfileFeedPresenterProvider = DoubleCheck.provider(ProfileFeedPresenterFactory.create(profileFeedDataProvider, bProfileFeedRefreshPresenterProvider, increaseRefCountUseCaseProvider, bProfileRefDecreaseUseCaseProvider));
      this.contextProvider = DoubleCheck.provider(ContextProviderFactory3.create(this.refreshModule7));
      // Refresh data needs profileFeedData as well as the module, so it comes after that provider.
      this.refreshDataProvider = DoubleCheck.provider(ProfileFeedRefreshDataFactory.create(this.refreshModule7, profileFeedDataProvider));
      this.advertisementCardHelperProvider = DoubleCheck.provider(CardRefreshPresenterFactory.create(contextProvider, (Provider) bProfileFeedPresenterProvider));
      this.bProfileAdvertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, advertisementCardHelperProvider));
      // The card listener comes from SingletonFactory3.create(), which takes no inputs.
      this.cardListenerProvider = DoubleCheck.provider(SingletonFactory3.create());
      // The adapter takes the ad delegate, the card listener and the presenter.
      this.cardListAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(bProfileAdvertisementDelegateProvider, cardListenerProvider, (Provider) bProfileFeedPresenterProvider));
      this.layoutManagerProvider2 = DoubleCheck.provider(LayoutManagerFactory6.create(contextProvider));
      this.itemAnimatorProvider2 = DoubleCheck.provider(ItemAnimatorFactory.create());
      this.provideItemDecorationProvider2 = DoubleCheck.provider(ItemDecorationFactory2.create(contextProvider));
      // The list view comes last: context, adapter, layout manager, item animator and decoration,
      // all assigned above.
      this.newsListViewProvider2 = DoubleCheck.provider(NewsRecyclerViewFactory.create(contextProvider, (Provider) cardListAdapterProvider, layoutManagerProvider2, itemAnimatorProvider2, provideItemDecorationProvider2));
    }

    /**
     * Uses ProfileFeedInjector rather than BaseChannelFragment_MembersInjector, with the same
     * presenter, list view, adapter order.
     */
    public final BProfileFeedFragment injectBProfileFeedFragment(BProfileFeedFragment instance) {
      ProfileFeedInjector.injectPresenter(instance, bProfileFeedPresenterProvider.get());
      ProfileFeedInjector.injectNewsListView(instance, newsListViewProvider2.get());
      ProfileFeedInjector.injectNewsAdapter(instance, cardListAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Fields for the profile-other screen's graph around VerticalData: a vertical config holder, a
   * card refresh repository, read-cache, refresh and update vertical use cases with their
   * transformer sets, a refresh presenter, ref-count use cases, and the list parts.
   */
  public final class ProfileOtherFragmentComponent implements ProfileOtherComponent {
    public Provider<CardListAdapter> cardListAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider2;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider2;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider2;

    public Provider<NewsRecyclerViewV2> newsListViewProvider2;

    public VerticalDataModule verticalDataModule;

    public ProfileOtherModule profileOtherModule;

    public SchedulerModule schedulerModule;

    public CardTransformerModule2 cardTransformerModule;

    public Provider<VerticalData> verticalDataProvider;

    public Provider<String> stringProvider;

    public Provider<VerticalConfigHolder> verticalConfigHolderProvider;

    /**
     * As in BProfileFeedSubcomponent, this helper provider has the same name as the root's, so
     * unqualified uses inside this class refer to this field.
     */
    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

    public Provider<CardRefreshRepository> cardRefreshRepositoryProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<Set<ObservableTransformer<CardListResult<Card>, CardListResult<Card>>>> readCacheTransformersProvider;

    public Provider<VerticalReadCacheUseCase> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<CardListResult<Card>, CardListResult<Card>>>> refreshTransformersProvider;

    public Provider<VerticalRefreshUseCase> refreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<CardListUpdate<Card>, CardListUpdate<Card>>>> cardTransformersProvider;

    public Provider<VerticalUpdateUseCase> updateUseCaseProvider;

    public Provider<VerticalRefreshPresenter> verticalRefreshPresenterProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
  }
    public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider1;
    
    /**
     * Wires NewsActivity's related-news presenter from a refresh presenter, a use case, a view
     * model, a cache transformer provider and a data repository, all over the root's news-related
     * repository.
     */
    public final class NewsActivityComponentImpl implements NewsActivityComponent
    {
        public NewsActivityBindingHolder bindingHolder;
        public ApiModule schedulerModule;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> mainSchedulerProvider;
        public Provider<RefreshPresenter2<Card, NewsRelatedRequest, NewsRelatedResponse>> refreshPresenter2Provider;
        public Provider<UseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> useCaseProvider;
        public Provider<BaseViewModel<Card, NewsRelatedRequest, NewsRelatedResponse>> baseViewModelProvider;
        public Provider<CacheTransformerProvider> cacheTransformerProvider;
        public Provider<DataRepository> dataRepositoryProvider;
        public Provider<NewsRelatedContract$Presenter> presenterProvider;
        
        /**
         * Runs initialize before returning, so injectActivity can be called at once.
         */
        public NewsActivityComponentImpl(final NewsActivityBindingHolder newsActivityBindingHolder) {
            super();
            this.initialize(newsActivityBindingHolder);
        }
        
        public final void initialize(final NewsActivityBindingHolder newsActivityBindingHolder) {
            // The holder is checked first because three of the providers below take
            // this.bindingHolder.
            this.bindingHolder = Preconditions.checkNotNull(newsActivityBindingHolder);
            // The assignment inside the argument stores the new ApiModule in schedulerModule
            // before the factory runs, so the main-scheduler line below reads the same module.
            this.ioSchedulerProvider = DoubleCheck.provider(ChannelSchedulerFactory.create(this.schedulerModule = new ApiModule()));
            this.mainSchedulerProvider = DoubleCheck.provider(ApiModule_ProvideMainSchedulerFactory.create(this.schedulerModule));
            // This line and the next four each call the static accessor with the outer instance.
            // The refresh presenter, use case and view model also take bindingHolder; the cache
            // transformer and data repository do not.
            this.refreshPresenter2Provider = DoubleCheck.provider(NewsActivityBindingHolder_ProvideRefreshPresenter2Factory.create(this.bindingHolder, DaggerNewsChannelComponent.getNewsRelatedRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.mainSchedulerProvider));
            this.useCaseProvider = DoubleCheck.provider(NewsActivityBindingHolder_ProvideUseCaseFactory.create(this.bindingHolder, DaggerNewsChannelComponent.getNewsRelatedRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.mainSchedulerProvider));
            this.baseViewModelProvider = DoubleCheck.provider(NewsActivityBindingHolder_ProvideBaseViewModelFactory.create(this.bindingHolder, DaggerNewsChannelComponent.getNewsRelatedRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.mainSchedulerProvider));
            this.cacheTransformerProvider = DoubleCheck.provider(CacheTransformerProvider_Factory.create(DaggerNewsChannelComponent.getNewsRelatedRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.mainSchedulerProvider));
            this.dataRepositoryProvider = DoubleCheck.provider(DataRepository_Factory.create(DaggerNewsChannelComponent.getNewsRelatedRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.mainSchedulerProvider));
            // Combines the five providers above, so each of them must be assigned first.
            this.presenterProvider = DoubleCheck.provider(NewsActivityBindingHolder_ProvidePresenterFactory.create(this.bindingHolder, this.refreshPresenter2Provider, this.useCaseProvider, this.baseViewModelProvider, this.cacheTransformerProvider, this.dataRepositoryProvider));
        }
        
        /**
         * Sets only the related presenter through NewsActivityInjector and returns the activity it
         * was given.
         */
        public final NewsActivity injectActivity(final NewsActivity newsActivity) {
            NewsActivityInjector.injectRelatedPresenter(newsActivity, this.presenterProvider.get());
            return newsActivity;
        }
    }
    
    /**
     * Holds a TestAdListModule, an ApiModule and two scheduler providers.
     */
    public final class TestAdListComponentImpl implements TestAdListComponent
    {
        public TestAdListModule refreshModule;
        public ApiModule apiModule;
        public Provider<Scheduler> ioScheduler;
        public Provider<Scheduler> mainScheduler;
    }
    
    /**
     * Test list screen: a presenter built from a card view model, a refresh presenter and a use
     * case over the test repository, plus a header binder, comic view, item binder, adapter holder
     * and NewsRecyclerViewV2.
     */
    public final class TestingOppoListComponentImpl implements TestingOppoListComponent
    {
        public RefreshModule2 refreshModule;
        public ApiModule apiModule;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> uiSchedulerProvider;
        public Provider<Set<ObservableTransformer<RefreshResult<Card>, RefreshResult<Card>>>> transformersProvider;
        public Provider<CardViewModel> cardViewModelProvider;
        /**
         * The refresh presenter field is named test; the presenter provider below takes it as its
         * second provider.
         */
        public Provider<RefreshPresenter2<Card, BaseModel, CardListBase<Card>>> test;
        public Provider<UseCase<Card, BaseModel, CardListBase<Card>>> useCaseProvider;
        public Provider<RefreshPresenter<Card, BaseModel, CardListBase<Card>>> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        /**
         * Held directly, without px6.a, unlike the fields around it. It is cast to Provider where the
         * header binder and adapter holder take it.
         */
        public ChannelAdapterFactory channelAdapterFactory;
        public Provider<NewsListHeaderBinder> newsListHeaderBinderProvider;
        public Provider<ComicView> comicViewProvider;
        public Provider<NewsListItemBinder> newsListItemBinderProvider;
        public Provider<NewsAdapterHolder> newsAdapterHolderProvider;
        public Provider<RecyclerView.LayoutManager> providerProvider;
        public Provider<RecyclerView.ItemAnimator> defaultItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> recyclerViewProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        
        public TestingOppoListComponentImpl(final RefreshModule2 refreshModule) {
            super();
            this.initialize(refreshModule);
        }
        
        /**
         * Wraps the memoized presenter in a new TestOppoListPresenter on every call. Each
         * injection therefore gets its own wrapper around the one shared inner presenter.
         */
        public final TestOppoListPresenter createPresenter() {
            return new TestOppoListPresenter(this.presenterProvider.get());
        }
        
        public final void initialize(final RefreshModule2 refreshModule2) {
            // The module is checked first because the transformer set, presenters, context and
            // refresh data all come from it.
            this.refreshModule = Preconditions.checkNotNull(refreshModule2);
            // The ApiModule is stored by the assignment inside the argument; the ui scheduler line
            // reuses it.
            this.ioSchedulerProvider = DoubleCheck.provider(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = DoubleCheck.provider(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            // Transformer set from the module; only the card view model reads it.
            this.transformersProvider = DoubleCheck.provider(RefreshModule2_ProvideTransformersFactory.create(this.refreshModule));
            // TestOppoListRepository_Factory.create() is called here and on the next two lines
            // rather than kept in a field. Only this call site needs the raw cast to Provider.
            this.cardViewModelProvider = DoubleCheck.provider(CardViewModelFactory.create((Provider) TestOppoListRepository_Factory.create(), this.ioSchedulerProvider, this.uiSchedulerProvider, this.transformersProvider));
            this.test = DoubleCheck.provider(RefreshModule2_ProvideRefreshPresenter2Factory.create(this.refreshModule, TestOppoListRepository_Factory.create(), this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.useCaseProvider = DoubleCheck.provider(RefreshModule2_ProvideUseCaseFactory.create(this.refreshModule, TestOppoListRepository_Factory.create(), this.ioSchedulerProvider, this.uiSchedulerProvider));
            // The presenter is built from the card view model, the refresh presenter and the use
            // case assigned on the three lines above.
            this.presenterProvider = DoubleCheck.provider(RefreshModule2_ProvideRefreshPresenterFactory.create(this.refreshModule, this.cardViewModelProvider, this.test, this.useCaseProvider));
            // Context and refresh data come from the module and feed the header binder, comic view
            // and list parts below.
            this.contextProvider = DoubleCheck.provider(RefreshModule2_ProvideContextFactory.create(this.refreshModule));
            this.refreshDataProvider = DoubleCheck.provider(RefreshModule2_ProvideRefreshDataFactory.create(this.refreshModule));
            this.channelAdapterFactory = ChannelAdapterFactory.create(this.presenterProvider);
            this.newsListHeaderBinderProvider = DoubleCheck.provider(NewsListHeaderBinder_Factory.create(this.contextProvider, (Provider) this.channelAdapterFactory));
            // The comic view takes refresh data, context and the header binder, so the header
            // binder must be assigned first.
            this.comicViewProvider = DoubleCheck.provider(ComicView_Factory.create(this.refreshDataProvider, this.contextProvider, this.newsListHeaderBinderProvider));
            // The item binder has no inputs.
            this.newsListItemBinderProvider = DoubleCheck.provider(NewsListItemBinder_Factory.create());
            // The adapter holder combines the comic view, the item binder and the channel adapter
            // factory.
            this.newsAdapterHolderProvider = DoubleCheck.provider(NewsAdapterHolder_Factory.create(this.comicViewProvider, this.newsListItemBinderProvider, (Provider) this.channelAdapterFactory));
            // The layout manager and item decoration read the context; the animator takes nothing.
            this.providerProvider = DoubleCheck.provider(LayoutManagerFactory.create(this.contextProvider));
            this.defaultItemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory.create());
            this.recyclerViewProvider = DoubleCheck.provider(ItemDecorationFactory.create(this.contextProvider));
            // Built last. The adapter holder is cast to Provider to fit the factory's parameter.
            this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewFactory.create(this.contextProvider, (Provider) this.newsAdapterHolderProvider, this.providerProvider, this.defaultItemAnimatorProvider, this.recyclerViewProvider));
        }
        
        /**
         * Interface entry point; delegates to injectTestingOppoListFragment.
         */
        @Override
        public void inject(final TestingOppoListFragment testingOppoListFragment) {
            this.injectTestingOppoListFragment(testingOppoListFragment);
        }
        
        /**
         * The presenter comes first, built fresh by createPresenter. The recycler view and adapter
         * holder come from memoized providers, so the holder injected here is the one the recycler
         * view's factory was given.
         */
        public final TestingOppoListFragment injectTestingOppoListFragment(final TestingOppoListFragment testingOppoListFragment) {
            TestingOppoListFragmentInjector.injectPresenter(testingOppoListFragment, this.createPresenter());
            TestingOppoListFragmentInjector.injectRecyclerView(testingOppoListFragment, this.newsRecyclerViewV2Provider.get());
            TestingOppoListFragmentInjector.injectAdapterHolder(testingOppoListFragment, this.newsAdapterHolderProvider.get());
            return testingOppoListFragment;
        }
    }
    
    /**
     * Wires VideoImmerseActivity's presenter from two repository accessors on the outer instance:
     * a channel repository for the refresh presenter and use case, and a video immerse repository
     * for the cache transformer, data repository and channel sync factory.
     */
    public final class VideoImmerseComponentImpl implements VideoImmerseComponent
    {
        public AdvertisementModule advertisementModule;
        public ApiModule apiModule;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> uiSchedulerProvider;
        public Provider<RefreshPresenter2<Card, ChannelRequest, ChannelResponse>> refreshPresenter2Provider;
        public Provider<UseCase<Card, ChannelRequest, ChannelResponse>> useCaseProvider;
        public Provider<CacheTransformerProvider> cacheTransformerProvider;
        public Provider<DataRepository> dataRepositoryProvider;
        public Provider<ChannelSyncFactory> channelSyncFactoryProvider;
        public Provider<VideoImmerseContract$Presenter> presenterProvider;
        
        public VideoImmerseComponentImpl(final AdvertisementModule advertisementModule) {
            super();
            this.initialize(advertisementModule);
        }
        
        public final void initialize(final AdvertisementModule advertisementModule) {
            // The module is checked first because the refresh presenter, use case and presenter
            // factories all take it.
            this.advertisementModule = Preconditions.checkNotNull(advertisementModule);
            this.ioSchedulerProvider = DoubleCheck.provider(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = DoubleCheck.provider(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            // The refresh presenter and use case both take the module, the channel repository
            // accessor, io and ui.
            this.refreshPresenter2Provider = DoubleCheck.provider(AdvertisementModule_ProvideRefreshPresenter2Factory.create(this.advertisementModule, DaggerNewsChannelComponent.getVideoImmerseChannelRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.useCaseProvider = DoubleCheck.provider(AdvertisementModule_ProvideUseCaseFactory.create(this.advertisementModule, DaggerNewsChannelComponent.getVideoImmerseChannelRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.uiSchedulerProvider));
            // The cache transformer, data repository and sync factory take no module, only the
            // video immerse accessor and both schedulers.
            this.cacheTransformerProvider = DoubleCheck.provider(CacheTransformerProvider_Factory.create(DaggerNewsChannelComponent.getVideoImmerseRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.dataRepositoryProvider = DoubleCheck.provider(DataRepository_Factory.create(DaggerNewsChannelComponent.getVideoImmerseRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = DoubleCheck.provider(ChannelSyncFactory_Factory.create(DaggerNewsChannelComponent.getVideoImmerseRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.uiSchedulerProvider));
            // The presenter combines the five providers above with the module.
            this.presenterProvider = DoubleCheck.provider(AdvertisementModule_ProvidePresenterFactory.create(this.advertisementModule, this.refreshPresenter2Provider, this.useCaseProvider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmerseActivity videoImmerseActivity) {
            this.injectActivity(videoImmerseActivity);
        }
        
        /**
         * Sets only the presenter and returns the activity.
         */
        public final VideoImmerseActivity injectActivity(final VideoImmerseActivity videoImmerseActivity) {
            VideoImmerseActivityInjector.injectPresenter(videoImmerseActivity, this.presenterProvider.get());
            return videoImmerseActivity;
        }
    }
    
    /**
     * A second presenter graph for VideoImmerseActivity, built from a VideoImmerseIntentModule.
     * Every repository input here comes through the same video immerse accessor.
     */
    public final class VideoImmerseSecondaryComponentImpl implements VideoImmerseSecondaryComponent
    {
        public VideoImmerseIntentModule intentModule;
        public ApiModule apiModule;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> uiSchedulerProvider;
        public Provider<RefreshPresenter2<Card, VideoImmerseRequest, CardListBase<Card>>> refreshPresenter2Provider;
        public Provider<UseCase<Card, VideoImmerseRequest, CardListBase<Card>>> useCaseProvider;
        public Provider<CacheTransformerProvider> cacheTransformerProvider;
        public Provider<DataRepository> dataRepositoryProvider;
        public Provider<ChannelSyncFactory> channelSyncFactoryProvider;
        public Provider<VideoImmerseContract$Presenter> presenterProvider;
        
        public VideoImmerseSecondaryComponentImpl(final VideoImmerseIntentModule intentModule) {
            super();
            this.initialize(intentModule);
        }
        
        public final void initialize(final VideoImmerseIntentModule intentModule) {
            this.intentModule = Preconditions.checkNotNull(intentModule);
            this.ioSchedulerProvider = DoubleCheck.provider(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = DoubleCheck.provider(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = DoubleCheck.provider(VideoImmerseIntentModule_ProvideRefreshPresenter2Factory.create(this.intentModule, DaggerNewsChannelComponent.getVideoImmerseRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.useCaseProvider = DoubleCheck.provider(VideoImmerseIntentModule_ProvideUseCaseFactory.create(this.intentModule, DaggerNewsChannelComponent.getVideoImmerseRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.uiSchedulerProvider));
            // The cache transformer and data repository factories take only the ui scheduler; the
            // channel sync factory two lines down takes both.
            this.cacheTransformerProvider = DoubleCheck.provider(VideoImmerseIntentModule_ProvideCacheTransformerProviderFactory.create(this.intentModule, DaggerNewsChannelComponent.getVideoImmerseRepositoryProvider(DaggerNewsChannelComponent.this), this.uiSchedulerProvider));
            this.dataRepositoryProvider = DoubleCheck.provider(VideoImmerseIntentModule_ProvideDataRepositoryFactory.create(this.intentModule, DaggerNewsChannelComponent.getVideoImmerseRepositoryProvider(DaggerNewsChannelComponent.this), this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = DoubleCheck.provider(VideoImmerseIntentModule_ProvideChannelSyncFactoryFactory.create(this.intentModule, DaggerNewsChannelComponent.getVideoImmerseRepositoryProvider(DaggerNewsChannelComponent.this), this.ioSchedulerProvider, this.uiSchedulerProvider));
            // The presenter combines the refresh presenter, use case, cache transformer, data
            // repository and sync factory with the module.
            this.presenterProvider = DoubleCheck.provider(VideoImmerseIntentModule_ProvidePresenterFactory.create(this.intentModule, this.refreshPresenter2Provider, this.useCaseProvider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmerseActivity videoImmerseActivity) {
            this.injectActivity(videoImmerseActivity);
        }
        
        /**
         * Sets only the presenter and returns the activity, like VideoImmerseComponentImpl.
         */
        public final VideoImmerseActivity injectActivity(final VideoImmerseActivity videoImmerseActivity) {
            VideoImmerseActivityInjector.injectPresenter(videoImmerseActivity, this.presenterProvider.get());
            return videoImmerseActivity;
        }
    }
    
    /**
     * Presenter graph for VideoImmersionFragment over a DataSource2 that wraps the root's vine
     * data source.
     */
    public final class VideoImmersionComponentImpl implements VideoImmersionComponent
    {
        public DataModule dataModule;
        public ApiModule apiModule;
        public Provider<DataSource2> dataSourceProvider;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> uiSchedulerProvider;
        public Provider<RefreshPresenter2<Card, VineRequest, CardListBase<Card>>> refreshPresenter2Provider;
        public Provider<UseCase<Card, VineRequest, CardListBase<Card>>> useCaseProvider;
        public Provider<CacheTransformerProvider> cacheTransformerProvider;
        public Provider<DataRepository> dataRepositoryProvider;
        public Provider<ChannelSyncFactory> channelSyncFactoryProvider;
        public Provider<VineContract$Presenter> presenterProvider;
        
        public VideoImmersionComponentImpl(final DataModule dataModule) {
            super();
            this.initialize(dataModule);
        }
        
        public final void initialize(final DataModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            // Built first, because five providers below take this one memoized DataSource2.
            this.dataSourceProvider = DoubleCheck.provider(DataSource2_Factory.create(DaggerNewsChannelComponent.getVineDataSourceProvider(DaggerNewsChannelComponent.this)));
            this.ioSchedulerProvider = DoubleCheck.provider(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = DoubleCheck.provider(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = DoubleCheck.provider(DataModule_ProvideRefreshPresenter2Factory.create(this.dataModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.useCaseProvider = DoubleCheck.provider(DataModule_ProvideUseCaseFactory.create(this.dataModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cacheTransformerProvider = DoubleCheck.provider(DataModule_ProvideCacheTransformerProviderFactory.create(this.dataModule, this.dataSourceProvider, this.uiSchedulerProvider));
            this.dataRepositoryProvider = DoubleCheck.provider(DataModule_ProvideDataRepositoryFactory.create(this.dataModule, this.dataSourceProvider, this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = DoubleCheck.provider(DataModule_ProvideChannelSyncFactoryFactory.create(this.dataModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            // The presenter takes the module and all five providers above.
            this.presenterProvider = DoubleCheck.provider(DataModule_ProvidePresenterFactory.create(this.dataModule, this.refreshPresenter2Provider, this.useCaseProvider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmersionFragment videoImmersionFragment) {
            this.injectFragment(videoImmersionFragment);
        }
        
        /**
         * Injects only the presenter; the parameter named list is the fragment.
         */
        public final VideoImmersionFragment injectFragment(final VideoImmersionFragment list) {
            VideoImmersionFragmentInjector.injectPresenter(list, this.presenterProvider.get());
            return list;
        }
    }
    
    /**
     * Same DataSource2 arrangement as VideoImmersionComponentImpl but driven by VineTopicModule2
     * and with no use case provider. Its presenter factory takes four providers.
     */
    public final class VideoImmersionQuaternaryComponentImpl implements VideoImmersionQuaternaryComponent
    {
        public VineTopicModule2 topicModule;
        public ApiModule apiModule;
        public Provider<DataSource2> dataSourceProvider;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> uiSchedulerProvider;
        public Provider<RefreshPresenter2<Card, VineRequest, CardListBase<Card>>> refreshPresenter2Provider;
        public Provider<CacheTransformerProvider> cacheTransformerProvider;
        public Provider<DataRepository> dataRepositoryProvider;
        public Provider<ChannelSyncFactory> channelSyncFactoryProvider;
        public Provider<VineContract$Presenter> presenterProvider;
        
        public VideoImmersionQuaternaryComponentImpl(final VineTopicModule2 topicModule) {
            super();
            this.initialize(topicModule);
        }
        
        public final void initialize(final VineTopicModule2 topicModule) {
            this.topicModule = Preconditions.checkNotNull(topicModule);
            this.dataSourceProvider = DoubleCheck.provider(DataSource2_Factory.create(DaggerNewsChannelComponent.getVineDataSourceProvider(DaggerNewsChannelComponent.this)));
            this.ioSchedulerProvider = DoubleCheck.provider(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = DoubleCheck.provider(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = DoubleCheck.provider(VineTopicModule2_ProvideRefreshPresenter2Factory.create(this.topicModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cacheTransformerProvider = DoubleCheck.provider(VineTopicModule2_ProvideCacheTransformerProviderFactory.create(this.topicModule, this.dataSourceProvider, this.uiSchedulerProvider));
            this.dataRepositoryProvider = DoubleCheck.provider(VineTopicModule2_ProvideDataRepositoryFactory.create(this.topicModule, this.dataSourceProvider, this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = DoubleCheck.provider(VineTopicModule2_ProvideChannelSyncFactoryFactory.create(this.topicModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            // The presenter takes the refresh presenter, cache transformer, data repository and
            // sync factory; no use case is passed.
            this.presenterProvider = DoubleCheck.provider(VineTopicModule2_ProvidePresenterFactory.create(this.topicModule, this.refreshPresenter2Provider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmersionFragment videoImmersionFragment) {
            this.injectFragment(videoImmersionFragment);
        }
        
        public final VideoImmersionFragment injectFragment(final VideoImmersionFragment list) {
            VideoImmersionFragmentInjector.injectPresenter(list, this.presenterProvider.get());
            return list;
        }
    }
    
    /**
     * Same shape as the quaternary component, built from a VinePresenterModule. The field that
     * holds that module is named topicModule.
     */
    public final class VideoImmersionQuinaryComponentImpl implements VideoImmersionQuinaryComponent
    {
        public VinePresenterModule topicModule;
        public ApiModule apiModule;
        public Provider<DataSource2> dataSourceProvider;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> uiSchedulerProvider;
        public Provider<RefreshPresenter2<Card, VineRequest, CardListBase<Card>>> refreshPresenter2Provider;
        public Provider<CacheTransformerProvider> cacheTransformerProvider;
        public Provider<DataRepository> dataRepositoryProvider;
        public Provider<ChannelSyncFactory> channelSyncFactoryProvider;
        public Provider<VineContract$Presenter> presenterProvider;
        
        public VideoImmersionQuinaryComponentImpl(final VinePresenterModule presenterModule) {
            super();
            this.initialize(presenterModule);
        }
        
        public final void initialize(final VinePresenterModule presenterModule) {
            // Stores the checked VinePresenterModule in topicModule; every factory below reads it
            // from there.
            this.topicModule = Preconditions.checkNotNull(presenterModule);
            this.dataSourceProvider = DoubleCheck.provider(DataSource2_Factory.create(DaggerNewsChannelComponent.getVineDataSourceProvider(DaggerNewsChannelComponent.this)));
            this.ioSchedulerProvider = DoubleCheck.provider(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = DoubleCheck.provider(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = DoubleCheck.provider(VinePresenterModule_ProvideRefreshPresenter2Factory.create(this.topicModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cacheTransformerProvider = DoubleCheck.provider(VinePresenterModule_ProvideCacheTransformerProviderFactory.create(this.topicModule, this.dataSourceProvider, this.uiSchedulerProvider));
            this.dataRepositoryProvider = DoubleCheck.provider(VinePresenterModule_ProvideDataRepositoryFactory.create(this.topicModule, this.dataSourceProvider, this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = DoubleCheck.provider(VinePresenterModule_ProvideChannelSyncFactoryFactory.create(this.topicModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.presenterProvider = DoubleCheck.provider(VinePresenterModule_ProvidePresenterFactory.create(this.topicModule, this.refreshPresenter2Provider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmersionFragment videoImmersionFragment) {
            this.injectFragment(videoImmersionFragment);
        }
        
        public final VideoImmersionFragment injectFragment(final VideoImmersionFragment list) {
            VideoImmersionFragmentInjector.injectPresenter(list, this.presenterProvider.get());
            return list;
        }
    }
    
    /**
     * The smallest vine graph here: a VideoLiveCardRepository from VineProfileModule and the
     * root's live source, a refresh presenter over it, and a presenter that takes only that
     * refresh presenter.
     */
    public final class VideoImmersionSecondaryComponentImpl implements VideoImmersionSecondaryComponent
    {
        public VineProfileModule profileModule;
        public ApiModule apiModule;
        public Provider<VideoLiveCardRepository> videoLiveCardRepositoryProvider;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> uiSchedulerProvider;
        public Provider<RefreshPresenter2<Card, BaseModel, CardListResult>> refreshPresenter2Provider;
        public Provider<VineContract$Presenter> presenterProvider;
        
        public VideoImmersionSecondaryComponentImpl(final VineProfileModule vineProfileModule) {
            super();
            this.initialize(vineProfileModule);
        }
        
        public final void initialize(final VineProfileModule vineProfileModule) {
            // The module is null-checked and stored by the assignment inside the argument, before
            // the repository factory runs. The lines below read this.profileModule.
            this.videoLiveCardRepositoryProvider = DoubleCheck.provider(VineProfileModule_ProvideVideoLiveCardRepositoryFactory.create(this.profileModule = Preconditions.checkNotNull(vineProfileModule), DaggerNewsChannelComponent.getVideoLiveSourceProvider(DaggerNewsChannelComponent.this)));
            this.ioSchedulerProvider = DoubleCheck.provider(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = DoubleCheck.provider(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = DoubleCheck.provider(VineProfileModule_ProvideRefreshPresenter2Factory.create(this.profileModule, this.videoLiveCardRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            // The presenter takes the module and the refresh presenter only.
            this.presenterProvider = DoubleCheck.provider(VineProfileModule_ProvidePresenterFactory.create(this.profileModule, this.refreshPresenter2Provider));
        }
        
        @Override
        public void inject(final VideoImmersionFragment videoImmersionFragment) {
            this.injectFragment(videoImmersionFragment);
        }
        
        public final VideoImmersionFragment injectFragment(final VideoImmersionFragment list) {
            VideoImmersionFragmentInjector.injectPresenter(list, this.presenterProvider.get());
            return list;
        }
    }
    
    /**
     * Full six-part vine graph from a VineServiceModule over the DataSource2 wrapper.
     */
    public final class VideoImmersionSenaryComponentImpl implements VideoImmersionSenaryComponent
    {
        public VineServiceModule serviceModule;
        public ApiModule apiModule;
        public Provider<DataSource2> dataSourceProvider;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> uiSchedulerProvider;
        public Provider<RefreshPresenter2<Card, VineRequest, CardListBase<Card>>> refreshPresenter2Provider;
        public Provider<UseCase<Card, VineRequest, CardListBase<Card>>> useCaseProvider;
        public Provider<CacheTransformerProvider> cacheTransformerProvider;
        public Provider<DataRepository> dataRepositoryProvider;
        public Provider<ChannelSyncFactory> channelSyncFactoryProvider;
        public Provider<VineContract$Presenter> presenterProvider;
        
        public VideoImmersionSenaryComponentImpl(final VineServiceModule serviceModule) {
            super();
            this.initialize(serviceModule);
        }
        
        public final void initialize(final VineServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            this.dataSourceProvider = DoubleCheck.provider(DataSource2_Factory.create(DaggerNewsChannelComponent.getVineDataSourceProvider(DaggerNewsChannelComponent.this)));
            this.ioSchedulerProvider = DoubleCheck.provider(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = DoubleCheck.provider(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = DoubleCheck.provider(VineServiceModule_ProvideRefreshPresenter2Factory.create(this.serviceModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.useCaseProvider = DoubleCheck.provider(VineServiceModule_ProvideUseCaseFactory.create(this.serviceModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cacheTransformerProvider = DoubleCheck.provider(VineServiceModule_ProvideCacheTransformerProviderFactory.create(this.serviceModule, this.dataSourceProvider, this.uiSchedulerProvider));
            this.dataRepositoryProvider = DoubleCheck.provider(VineServiceModule_ProvideDataRepositoryFactory.create(this.serviceModule, this.dataSourceProvider, this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = DoubleCheck.provider(VineServiceModule_ProvideChannelSyncFactoryFactory.create(this.serviceModule, this.dataSourceProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            // The presenter takes the module and all five providers above.
            this.presenterProvider = DoubleCheck.provider(VineServiceModule_ProvidePresenterFactory.create(this.serviceModule, this.refreshPresenter2Provider, this.useCaseProvider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmersionFragment videoImmersionFragment) {
            this.injectFragment(videoImmersionFragment);
        }
        
        public final VideoImmersionFragment injectFragment(final VideoImmersionFragment list) {
            VideoImmersionFragmentInjector.injectPresenter(list, this.presenterProvider.get());
            return list;
        }
    }
    
    /**
     * Vine topic graph: a helper from VineTopicModule and a VineTopicRepository over the root's
     * topic source and that helper, then the refresh presenter, use case, cache transformer, data
     * repository and sync factory.
     */
    public final class VideoImmersionTertiaryComponentImpl implements VideoImmersionTertiaryComponent
    {
        public VineTopicModule topicModule;
        public ApiModule apiModule;
        public Provider<GenericCardRepositoryHelper> helperProvider;
        public Provider<VineTopicRepository> topicRepositoryProvider;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> uiSchedulerProvider;
        public Provider<RefreshPresenter2<Card, VineTopicRequest, CardListResult>> refreshPresenter2Provider;
        public Provider<UseCase<Card, VineTopicRequest, CardListResult>> useCaseProvider;
        public Provider<CacheTransformerProvider> cacheTransformerProvider;
        public Provider<DataRepository> dataRepositoryProvider;
        public Provider<ChannelSyncFactory> channelSyncFactoryProvider;
        public Provider<VineContract$Presenter> presenterProvider;
        
        public VideoImmersionTertiaryComponentImpl(final VineTopicModule vineTopicModule) {
            super();
            this.initialize(vineTopicModule);
        }
        
        public final void initialize(final VineTopicModule topicModule) {
            // The helper comes from this module, not from the root. The topic repository on the
            // next line takes it.
            this.helperProvider = DoubleCheck.provider(VineTopicModule_ProvideGenericCardRepositoryHelperFactory.create(this.topicModule = Preconditions.checkNotNull(topicModule)));
            // Every provider below the two scheduler lines takes this one memoized topic
            // repository.
            this.topicRepositoryProvider = DoubleCheck.provider(VineTopicRepository_Factory.create(DaggerNewsChannelComponent.getVineTopicSourceProvider(DaggerNewsChannelComponent.this), this.helperProvider));
            this.ioSchedulerProvider = DoubleCheck.provider(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = DoubleCheck.provider(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = DoubleCheck.provider(VineTopicModule_ProvideRefreshPresenter2Factory.create(this.topicModule, this.topicRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.useCaseProvider = DoubleCheck.provider(VineTopicModule_ProvideUseCaseFactory.create(this.topicModule, this.topicRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cacheTransformerProvider = DoubleCheck.provider(VineTopicModule_ProvideCacheTransformerProviderFactory.create(this.topicModule, this.topicRepositoryProvider, this.uiSchedulerProvider));
            this.dataRepositoryProvider = DoubleCheck.provider(VineTopicModule_ProvideDataRepositoryFactory.create(this.topicModule, this.topicRepositoryProvider, this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = DoubleCheck.provider(VineTopicModule_ProvideChannelSyncFactoryFactory.create(this.topicModule, this.topicRepositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.presenterProvider = DoubleCheck.provider(VineTopicModule_ProvidePresenterFactory.create(this.topicModule, this.refreshPresenter2Provider, this.useCaseProvider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmersionFragment videoImmersionFragment) {
            this.injectFragment(videoImmersionFragment);
        }
        
        public final VideoImmersionFragment injectFragment(final VideoImmersionFragment list) {
            VideoImmersionFragmentInjector.injectPresenter(list, this.presenterProvider.get());
            return list;
        }
    }
    
    /**
     * Vine channel graph over a NormalChannelRepository built from VineChannelModule, four
     * normal-channel accessors on the outer instance and a helper made by the module. Only this
     * component and VineTopicComponentImpl add a CachedUseCase.
     */
    public final class VineComponentImpl implements VineComponent
    {
        public VineChannelModule vineModule;
        public ApiModule apiModule;
        public Provider<GenericCardRepositoryHelper> helperProvider;
        public Provider<NormalChannelRepository> repositoryProvider;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> uiSchedulerProvider;
        public Provider<RefreshPresenter2<Card, NormalChannelRequest, ChannelResponse>> refreshPresenter2Provider;
        public Provider<UseCase<Card, NormalChannelRequest, ChannelResponse>> useCaseProvider;
        public Provider<CachedUseCase<Card>> cachedUseCaseProvider;
        public Provider<CacheTransformerProvider> cacheTransformerProvider;
        public Provider<DataRepository> dataRepositoryProvider;
        public Provider<ChannelSyncFactory> channelSyncFactoryProvider;
        public Provider<VineContract$Presenter> presenterProvider;
        
        public VineComponentImpl(final VineChannelModule vineChannelModule) {
            super();
            this.initialize(vineChannelModule);
        }
        
        public final void initialize(final VineChannelModule vineChannelModule) {
            this.helperProvider = DoubleCheck.provider(VineChannelModule_ProvideGenericCardRepositoryHelperFactory.create(this.vineModule = Preconditions.checkNotNull(vineChannelModule)));
            // Accessor results are passed in local, offline, repository factory, remote order,
            // followed by the module's helper.
            this.repositoryProvider = DoubleCheck.provider(VineChannelModule_ProvideNormalChannelRepositoryFactory.create(this.vineModule, DaggerNewsChannelComponent.getNormalChannelLocalSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.getNormalChannelOfflineSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.getNormalChannelFactoryProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.getNormalChannelRemoteSourceProvider(DaggerNewsChannelComponent.this), this.helperProvider));
            this.ioSchedulerProvider = DoubleCheck.provider(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = DoubleCheck.provider(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = DoubleCheck.provider(VineChannelModule_ProvideRefreshPresenter2Factory.create(this.vineModule, this.repositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.useCaseProvider = DoubleCheck.provider(VineChannelModule_ProvideUseCaseFactory.create(this.vineModule, this.repositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cachedUseCaseProvider = DoubleCheck.provider(VineChannelModule_ProvideCachedUseCaseFactory.create(this.vineModule, this.repositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cacheTransformerProvider = DoubleCheck.provider(VineChannelModule_ProvideCacheTransformerProviderFactory.create(this.vineModule, this.repositoryProvider, this.uiSchedulerProvider));
            this.dataRepositoryProvider = DoubleCheck.provider(VineChannelModule_ProvideDataRepositoryFactory.create(this.vineModule, this.repositoryProvider, this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = DoubleCheck.provider(VineChannelModule_ProvideChannelSyncFactoryFactory.create(this.vineModule, this.repositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            // The presenter takes the module and seven providers, including the cached use case.
            this.presenterProvider = DoubleCheck.provider(VineChannelModule_ProvidePresenterFactory.create(this.vineModule, this.refreshPresenter2Provider, this.useCaseProvider, this.cachedUseCaseProvider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmersionFragment videoImmersionFragment) {
            this.injectFragment(videoImmersionFragment);
        }
        
        public final VideoImmersionFragment injectFragment(final VideoImmersionFragment list) {
            VideoImmersionFragmentInjector.injectPresenter(list, this.presenterProvider.get());
            return list;
        }
    }
    
    /**
     * Same graph as VineComponentImpl, with VineContractModule supplying the helper, repository
     * and presenter factories.
     */
    public final class VineTopicComponentImpl implements VineTopicComponent
    {
        public VineContractModule contractModule;
        public ApiModule apiModule;
        public Provider<GenericCardRepositoryHelper> helperProvider;
        public Provider<NormalChannelRepository> repositoryProvider;
        public Provider<Scheduler> ioSchedulerProvider;
        public Provider<Scheduler> uiSchedulerProvider;
        public Provider<RefreshPresenter2<Card, NormalChannelRequest, ChannelResponse>> refreshPresenter2Provider;
        public Provider<UseCase<Card, NormalChannelRequest, ChannelResponse>> useCaseProvider;
        public Provider<CachedUseCase<Card>> cachedUseCaseProvider;
        public Provider<CacheTransformerProvider> cacheTransformerProvider;
        public Provider<DataRepository> dataRepositoryProvider;
        public Provider<ChannelSyncFactory> channelSyncFactoryProvider;
        public Provider<VineContract$Presenter> presenterProvider;
        
        public VineTopicComponentImpl(final VineContractModule contractModule) {
            super();
            this.initialize(contractModule);
        }
        
        public final void initialize(final VineContractModule contractModule) {
            this.helperProvider = DoubleCheck.provider(VineContractModule_ProvideGenericCardRepositoryHelperFactory.create(this.contractModule = Preconditions.checkNotNull(contractModule)));
            // Same accessor order as VineComponentImpl: local, offline, repository factory,
            // remote, then this module's helper.
            this.repositoryProvider = DoubleCheck.provider(VineContractModule_ProvideNormalChannelRepositoryFactory.create(this.contractModule, DaggerNewsChannelComponent.getNormalChannelLocalSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.getNormalChannelOfflineSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.getNormalChannelFactoryProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.getNormalChannelRemoteSourceProvider(DaggerNewsChannelComponent.this), this.helperProvider));
            this.ioSchedulerProvider = DoubleCheck.provider(ChannelSchedulerFactory.create(this.apiModule = new ApiModule()));
            this.uiSchedulerProvider = DoubleCheck.provider(ApiModule_ProvideMainSchedulerFactory.create(this.apiModule));
            this.refreshPresenter2Provider = DoubleCheck.provider(VineContractModule_ProvideRefreshPresenter2Factory.create(this.contractModule, this.repositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.useCaseProvider = DoubleCheck.provider(VineContractModule_ProvideUseCaseFactory.create(this.contractModule, this.repositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cachedUseCaseProvider = DoubleCheck.provider(VineContractModule_ProvideCachedUseCaseFactory.create(this.contractModule, this.repositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.cacheTransformerProvider = DoubleCheck.provider(VineContractModule_ProvideCacheTransformerProviderFactory.create(this.contractModule, this.repositoryProvider, this.uiSchedulerProvider));
            this.dataRepositoryProvider = DoubleCheck.provider(VineContractModule_ProvideDataRepositoryFactory.create(this.contractModule, this.repositoryProvider, this.uiSchedulerProvider));
            this.channelSyncFactoryProvider = DoubleCheck.provider(VineContractModule_ProvideChannelSyncFactoryFactory.create(this.contractModule, this.repositoryProvider, this.ioSchedulerProvider, this.uiSchedulerProvider));
            this.presenterProvider = DoubleCheck.provider(VineContractModule_ProvidePresenterFactory.create(this.contractModule, this.refreshPresenter2Provider, this.useCaseProvider, this.cachedUseCaseProvider, this.cacheTransformerProvider, this.dataRepositoryProvider, this.channelSyncFactoryProvider));
        }
        
        @Override
        public void inject(final VideoImmersionFragment videoImmersionFragment) {
            this.injectFragment(videoImmersionFragment);
        }
        
        public final VideoImmersionFragment injectFragment(final VideoImmersionFragment list) {
            VideoImmersionFragmentInjector.injectPresenter(list, this.presenterProvider.get());
            return list;
        }
    }
  public Provider<StockRemoteDataSource> stockRemoteDataSourceProvider;

  public Provider<StockChannelRepository> stockChannelRepositoryProvider;

  public Provider<KuaishouRemoteDataSource> kuaishouRemoteDataSourceProvider;

  public Provider<KuaishouOfflineDataSource> kuaishouOfflineDataSourceProvider;

  public Provider<KuaishouChannelRepository> kuaishouChannelRepositoryProvider;

  public Provider<RealEstateRemoteDataSource> realEstateRemoteDataSourceProvider;

  public Provider<RealEstateOfflineDataSource> realEstateOfflineDataSourceProvider;

  public Provider<RealEstateChannelRepository> realEstateChannelRepositoryProvider;

  public Provider<DailyRemoteDataSource> dailyRemoteDataSourceProvider;

  public Provider<DailyOfflineDataSource> dailyOfflineDataSourceProvider;

  public Provider<DailyChannelRepository> dailyChannelRepositoryProvider;

  /**
   * Theme channel graph: a NormalChannelRepository from ChannelData plus the root's normal-channel
   * providers, four card use cases and a report use case, five list use cases with theme
   * transformer sets behind a NormalRefreshPresenter, a ThemeChannelPresenter, and an adapter and
   * NewsRecyclerViewV2 that both hold the presenter.
   */
  public final class ThemeChannelComponentImpl implements ThemeChannelComponent {
    public Provider<ChannelActionHelper> channelActionHelperProvider;

    public Provider<ChannelCardHelper> channelCardHelperProvider;

    public Provider<ChannelViewHolderFactory> viewHolderFactoryProvider;

    public Provider<NewsAdapter> newsAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;

    public ChannelModule channelModule;

    public SchedulerModule schedulerModule;

    /**
     * The transformer module that sets this component apart from SingleNormalChannelComponentImpl.
     */
    public ThemeChannelTransformerModule transformerModule;

    public Provider<ChannelData> channelDataProvider;

    public Provider<NormalChannelRepository> normalChannelRepositoryProvider;

    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<CardDeleteUseCase> cardDeleteUseCaseProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<CardFeedbackUseCase> cardFeedbackUseCaseProvider;

    public Provider<CardExpandUseCase> cardExpandUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;

    public Provider<CardReadStateUseCase> cardReadStateUseCaseProvider;

    public Provider<Set<ObservableTransformer<CacheResponse<Card>, CacheResponse<Card>>>> readCacheTransformersProvider;

    public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;

    public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;

    public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> updateTransformersProvider;

    public Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;

    public Provider<NormalChannelGetListUseCase> getListUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<ThemeChannelPresenter> themeChannelPresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;

    /**
     * Builds the graph bottom up. Example: the first get() on themeChannelPresenterProvider builds
     * channel data, the repository (pulling the root's sources), the schedulers, the nine
     * repository-backed use cases and the refresh presenter, then caches the presenter. Three
     * injections from this component then receive that one presenter.
     */
    public final void initialize(ChannelModule module) {
      // Every provider built from ChannelModule reads this.channelModule, so it is checked first;
      // a null module throws before anything else is built.
      this.channelModule = Preconditions.checkNotNull(module);
      this.channelDataProvider =
          DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
      // The repository gets channel data plus five accessor results from the outer instance:
      // repository factory, local, remote and offline sources, and helper, in that order. It is
      // memoized, so the nine providers below that take it share one repository.
      this.normalChannelRepositoryProvider =
          DoubleCheck.provider(
              CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                  channelDataProvider,
                  DaggerNewsChannelComponent.getNormalChannelRepositoryFactoryProvider(DaggerNewsChannelComponent.this),
                  DaggerNewsChannelComponent.getNormalChannelLocalDataSourceProvider(DaggerNewsChannelComponent.this),
                  DaggerNewsChannelComponent.getNormalChannelRemoteDataSourceProvider(DaggerNewsChannelComponent.this),
                  DaggerNewsChannelComponent.getNormalChannelOfflineDataSourceProvider(DaggerNewsChannelComponent.this),
                  DaggerNewsChannelComponent.getGenericCardRepositoryHelperProvider(DaggerNewsChannelComponent.this)));
      // New SchedulerModule per channel component, so scheduler providers are not shared with
      // other components.
      this.schedulerModule = new SchedulerModule();
      this.uiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // The delete use case needs only the ui scheduler, which is why it can be built before the
      // io scheduler line.
      this.cardDeleteUseCaseProvider =
          DoubleCheck.provider(
              CardDeleteUseCase_Factory.create((Provider) normalChannelRepositoryProvider, uiSchedulerProvider));
      // The io scheduler is assigned here, before the first factory that takes it.
      this.ioSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.cardFeedbackUseCaseProvider =
          DoubleCheck.provider(
              CardFeedbackUseCase_Factory.create(
                  (Provider) normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider));
      // Feedback and expand use cases both take repository, io and ui.
      this.cardExpandUseCaseProvider =
          DoubleCheck.provider(
              CardExpandUseCase_Factory.create(
                  (Provider) normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider));
      // The report use case reads the module and the ui scheduler, not the repository.
      this.reportViewedIdsUseCaseProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, uiSchedulerProvider));
      // The read-state use case, like delete, takes the repository and the ui scheduler only.
      this.cardReadStateUseCaseProvider =
          DoubleCheck.provider(
              CardReadStateUseCase_Factory.create((Provider) normalChannelRepositoryProvider, uiSchedulerProvider));
      // Each transformer set below takes this module and the channel data.
      this.transformerModule = new ThemeChannelTransformerModule();
      this.readCacheTransformersProvider =
          DoubleCheck.provider(
              ThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      // Every list use case takes repository, io, ui and its transformer set, in that order, and
      // each set is assigned one line before its use case.
      this.readCacheUseCaseProvider =
          DoubleCheck.provider(
              NormalReadCacheUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, readCacheTransformersProvider));
      this.refreshTransformersProvider =
          DoubleCheck.provider(
              ThemeChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      this.refreshUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelRefreshUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, refreshTransformersProvider));
      this.loadMoreTransformersProvider =
          DoubleCheck.provider(
              ThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      this.loadMoreUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelLoadMoreUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, loadMoreTransformersProvider));
      this.updateTransformersProvider =
          DoubleCheck.provider(
              ThemeChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      this.updateUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelUpdateUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, updateTransformersProvider));
      this.getListTransformersProvider =
          DoubleCheck.provider(
              ThemeChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      this.getListUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelGetListUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, getListTransformersProvider));
      // The refresh presenter combines the five list use cases in read-cache, refresh, load-more,
      // update, get-list order.
      this.normalRefreshPresenterProvider =
          DoubleCheck.provider(
              NormalRefreshPresenter_Factory.create(
                  readCacheUseCaseProvider,
                  refreshUseCaseProvider,
                  loadMoreUseCaseProvider,
                  updateUseCaseProvider,
                  getListUseCaseProvider));
      // The channel presenter takes channel data, the four card use cases, the report use case and
      // the refresh presenter. The adapter side below depends on the presenter, not the other way
      // round, so there is no cycle.
      this.themeChannelPresenterProvider =
          DoubleCheck.provider(
              ThemeChannelPresenter_Factory.create(
                  channelDataProvider,
                  cardDeleteUseCaseProvider,
                  cardFeedbackUseCaseProvider,
                  cardExpandUseCaseProvider,
                  reportViewedIdsUseCaseProvider,
                  cardReadStateUseCaseProvider,
                  normalRefreshPresenterProvider));
      // Context and refresh data come from the module and feed only the list side.
      this.contextProvider =
          DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
      this.refreshDataProvider =
          DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      // The raw cast passes the ThemeChannelPresenter provider where the helper factory declares a
      // different parameter type; the adapter factory below uses the same cast.
      this.channelActionHelperProvider =
          DoubleCheck.provider(
              ChannelActionHelper_Factory.create(contextProvider, (Provider) themeChannelPresenterProvider));
      // The card helper takes refresh data, context and the action helper assigned just above.
      this.channelCardHelperProvider =
          DoubleCheck.provider(
              ChannelCardHelper_Factory.create(refreshDataProvider, contextProvider, channelActionHelperProvider));
      // The view holder factory has no inputs.
      this.viewHolderFactoryProvider = DoubleCheck.provider(ChannelViewHolderFactory_Factory.create());
      // The adapter combines the card helper, the view holder factory and the presenter.
      this.newsAdapterProvider =
          DoubleCheck.provider(
              NewsAdapter_Factory.create(
                  channelCardHelperProvider, viewHolderFactoryProvider, (Provider) themeChannelPresenterProvider));
      // The layout manager and item decoration read the context; the item animator takes nothing.
      this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory.create(contextProvider));
      this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory.create());
      this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory.create(contextProvider));
      // Built last because it takes the context, adapter, layout manager, animator and decoration,
      // all assigned above.
      this.newsRecyclerViewProvider =
          DoubleCheck.provider(
              NewsRecyclerViewFactory.create(
                  contextProvider,
                  (Provider) newsAdapterProvider,
                  layoutManagerProvider,
                  itemAnimatorProvider,
                  itemDecorationProvider));
    }

    /**
     * Injects presenter, list view and adapter. All three come from memoized providers, so the
     * adapter injected last is the one the list view factory received, and the presenter injected
     * first is the one the adapter and action helper hold.
     */
    public final ThemeChannelFragment injectThemeChannelFragment(ThemeChannelFragment fragment) {
      BaseChannelFragment_MembersInjector.injectPresenter(fragment, themeChannelPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsRecyclerViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, newsAdapterProvider.get());
      return fragment;
    }

    /**
     * Interface entry point; delegates to injectThemeChannelFragment.
     */
    @Override
    public void inject(ThemeChannelFragment fragment) {
      injectThemeChannelFragment(fragment);
    }

    /**
     * Runs initialize before returning, so inject can be called on any instance from themeChannel.
     */
    public ThemeChannelComponentImpl(ChannelModule module) {
      initialize(module);
    }
  }

  /**
   * Same wiring as ThemeChannelComponentImpl line for line, except that the five transformer sets
   * come from NormalChannelTransformerModule and the top presenter is a
   * SingleNormalChannelPresenter.
   */
  public final class SingleNormalChannelComponentImpl implements SingleNormalChannelComponent {
    public Provider<ChannelActionHelper> channelActionHelperProvider;

    public Provider<ChannelCardHelper> channelCardHelperProvider;

    public Provider<ChannelViewHolderFactory> viewHolderFactoryProvider;

    public Provider<NewsAdapter> newsAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;

    public ChannelModule channelModule;

    public SchedulerModule schedulerModule;

    /**
     * NormalChannelTransformerModule, where the theme component holds a
     * ThemeChannelTransformerModule.
     */
    public NormalChannelTransformerModule transformerModule;

    public Provider<ChannelData> channelDataProvider;

    public Provider<NormalChannelRepository> normalChannelRepositoryProvider;

    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<CardDeleteUseCase> cardDeleteUseCaseProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<CardFeedbackUseCase> cardFeedbackUseCaseProvider;

    public Provider<CardExpandUseCase> cardExpandUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;

    public Provider<CardReadStateUseCase> cardReadStateUseCaseProvider;

    public Provider<Set<ObservableTransformer<CacheResponse<Card>, CacheResponse<Card>>>> readCacheTransformersProvider;

    public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;

    public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;

    public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> updateTransformersProvider;

    public Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;

    public Provider<NormalChannelGetListUseCase> getListUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<SingleNormalChannelPresenter> singleNormalChannelPresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;

    /**
     * Same dependency order as the theme component: module, channel data, repository, schedulers,
     * card use cases, transformer sets with their use cases, presenters, then list parts.
     */
    public final void initialize(ChannelModule module) {
      this.channelModule = Preconditions.checkNotNull(module);
      this.channelDataProvider =
          DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
      // Same five accessor inputs as the theme component, after channel data. Nine providers below
      // share the memoized repository.
      this.normalChannelRepositoryProvider =
          DoubleCheck.provider(
              CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                  channelDataProvider,
                  DaggerNewsChannelComponent.getNormalChannelRepositoryFactoryProvider(DaggerNewsChannelComponent.this),
                  DaggerNewsChannelComponent.getNormalChannelLocalDataSourceProvider(DaggerNewsChannelComponent.this),
                  DaggerNewsChannelComponent.getNormalChannelRemoteDataSourceProvider(DaggerNewsChannelComponent.this),
                  DaggerNewsChannelComponent.getNormalChannelOfflineDataSourceProvider(DaggerNewsChannelComponent.this),
                  DaggerNewsChannelComponent.getGenericCardRepositoryHelperProvider(DaggerNewsChannelComponent.this)));
      this.schedulerModule = new SchedulerModule();
      this.uiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // The ui scheduler is assigned before this line and the io scheduler after it, because
      // delete needs only ui.
      this.cardDeleteUseCaseProvider =
          DoubleCheck.provider(
              CardDeleteUseCase_Factory.create((Provider) normalChannelRepositoryProvider, uiSchedulerProvider));
      this.ioSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.cardFeedbackUseCaseProvider =
          DoubleCheck.provider(
              CardFeedbackUseCase_Factory.create(
                  (Provider) normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider));
      this.cardExpandUseCaseProvider =
          DoubleCheck.provider(
              CardExpandUseCase_Factory.create(
                  (Provider) normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider));
      this.reportViewedIdsUseCaseProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, uiSchedulerProvider));
      this.cardReadStateUseCaseProvider =
          DoubleCheck.provider(
              CardReadStateUseCase_Factory.create((Provider) normalChannelRepositoryProvider, uiSchedulerProvider));
      // The only module that differs from the theme component. Each set below takes this module
      // and the channel data.
      this.transformerModule = new NormalChannelTransformerModule();
      this.readCacheTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      // Repository, io, ui, then the set assigned on the line above, the order used by every list
      // use case in this method.
      this.readCacheUseCaseProvider =
          DoubleCheck.provider(
              NormalReadCacheUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, readCacheTransformersProvider));
      this.refreshTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      this.refreshUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelRefreshUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, refreshTransformersProvider));
      this.loadMoreTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      this.loadMoreUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelLoadMoreUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, loadMoreTransformersProvider));
      this.updateTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      this.updateUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelUpdateUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, updateTransformersProvider));
      this.getListTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      this.getListUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelGetListUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, getListTransformersProvider));
      // Read-cache, refresh, load-more, update, get-list: the same argument order as in the theme
      // component.
      this.normalRefreshPresenterProvider =
          DoubleCheck.provider(
              NormalRefreshPresenter_Factory.create(
                  readCacheUseCaseProvider,
                  refreshUseCaseProvider,
                  loadMoreUseCaseProvider,
                  updateUseCaseProvider,
                  getListUseCaseProvider));
      // Takes channel data, four card use cases, the report use case and the refresh presenter.
      this.singleNormalChannelPresenterProvider =
          DoubleCheck.provider(
              SingleNormalChannelPresenter_Factory.create(
                  channelDataProvider,
                  cardDeleteUseCaseProvider,
                  cardFeedbackUseCaseProvider,
                  cardExpandUseCaseProvider,
                  reportViewedIdsUseCaseProvider,
                  cardReadStateUseCaseProvider,
                  normalRefreshPresenterProvider));
      this.contextProvider =
          DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
      this.refreshDataProvider =
          DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      // Action helper and adapter both receive the presenter provider through a raw cast.
      this.channelActionHelperProvider =
          DoubleCheck.provider(
              ChannelActionHelper_Factory.create(contextProvider, (Provider) singleNormalChannelPresenterProvider));
      this.channelCardHelperProvider =
          DoubleCheck.provider(
              ChannelCardHelper_Factory.create(refreshDataProvider, contextProvider, channelActionHelperProvider));
      this.viewHolderFactoryProvider = DoubleCheck.provider(ChannelViewHolderFactory_Factory.create());
      this.newsAdapterProvider =
          DoubleCheck.provider(
              NewsAdapter_Factory.create(
                  channelCardHelperProvider, viewHolderFactoryProvider, (Provider) singleNormalChannelPresenterProvider));
      this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory.create(contextProvider));
      this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory.create());
      this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory.create(contextProvider));
      // The list view comes last, over the context, adapter, layout manager, animator and
      // decoration.
      this.newsRecyclerViewProvider =
          DoubleCheck.provider(
              NewsRecyclerViewFactory.create(
                  contextProvider,
                  (Provider) newsAdapterProvider,
                  layoutManagerProvider,
                  itemAnimatorProvider,
                  itemDecorationProvider));
    }

    /**
     * Injects presenter, list view and adapter; all are memoized, so repeated injections share
     * them.
     */
    public final SingleNormalChannelFragment injectSingleNormalChannelFragment(SingleNormalChannelFragment fragment) {
      BaseChannelFragment_MembersInjector.injectPresenter(fragment, singleNormalChannelPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsRecyclerViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, newsAdapterProvider.get());
      return fragment;
    }

    @Override
    public void inject(SingleNormalChannelFragment fragment) {
      injectSingleNormalChannelFragment(fragment);
    }

    public SingleNormalChannelComponentImpl(ChannelModule module) {
      initialize(module);
    }
  }

  /**
   * World cup channel graph. Beyond the normal refresh presenter it builds a ChannelLoader,
   * CacheUseCase, ChannelSync, ReportViewedIdsUseCase and ViewedIdsStore on the same repository,
   * and uses a ChannelViewModel, ChannelAdapter and ChannelDiff for its NewsAdapter.
   */
  public final class WorldCupChannelComponentImpl implements WorldCupChannelComponent {
    public Provider<ChannelActionHelper> channelActionHelperProvider;

    public Provider<ChannelCardHelper> channelCardHelperProvider;

    public Provider<ChannelViewHolderFactory> viewHolderFactoryProvider;

    public Provider<NewsAdapter> newsAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;

    public ChannelModule channelModule;

    public SchedulerModule schedulerModule;

    public NormalChannelTransformerModule transformerModule;

    public Provider<ChannelData> channelDataProvider;

    public Provider<NormalChannelRepository> normalChannelRepositoryProvider;

    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<CardDeleteUseCase> cardDeleteUseCaseProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<CardFeedbackUseCase> cardFeedbackUseCaseProvider;

    public Provider<CardExpandUseCase> cardExpandUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;

    public Provider<CardReadStateUseCase> cardReadStateUseCaseProvider;

    public Provider<Set<ObservableTransformer<CacheResponse<Card>, CacheResponse<Card>>>> readCacheTransformersProvider;

    public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;

    public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;

    public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> updateTransformersProvider;

    public Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;

    public Provider<NormalChannelGetListUseCase> getListUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<WorldCupChannelPresenter> worldCupChannelPresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;
    public Provider<ChannelViewModel> headerBinderProvider;

    public Provider<ChannelAdapter> comicViewProvider;

    public Provider<ChannelDiff> itemBinderProvider;

    public Provider<NewsAdapter> adapterProvider;

    public Provider<NewsRecyclerViewV2> newsListViewProvider;

    public ApiModule apiModule;

    public NormalChannelTransformerModule normalChannelTransformerModule;

    public Provider<ChannelLoader> fetchUseCaseProvider;

    public Provider<CacheUseCase> cacheTransformerProvider;

    public Provider<ChannelSync> dataRepositoryProvider;

    public Provider<ReportViewedIdsUseCase> listTransformerProvider;

    public Provider<ViewedIdsStore> notifyListUpdateUseCaseProvider;

    public Provider<Set<ObservableTransformer<CardListResult<Card>, CardListResult<Card>>>>
        readCacheTransformersProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        refreshTransformersProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        loadMoreTransformersProvider;

    public Provider<Set<ObservableTransformer<CardUpdateResult<Card>, CardUpdateResult<Card>>>>
        updateTransformersProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        getListTransformersProvider;

    /**
     * The presenter provider that initialize fills and the inject method reads.
     */
    public Provider<WorldCupChannelPresenter> worldCupPresenterProvider;

    /**
     * After the check, the parameter and this.channelModule are the same reference, so later lines
     * use either one.
     */
    public final void initialize(final ChannelModule channelModuleParam) {
      this.channelModule = Preconditions.checkNotNull(channelModuleParam);
      this.channelDataProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideChannelDataFactory.create(channelModule));
      // Repository inputs come through access methods on the outer instance, in factory, local,
      // remote, offline, helper order, after the channel data.
      this.normalChannelRepositoryProvider =
          DoubleCheck.provider(
              CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                  channelDataProvider,
                  accessNormalChannelRepositoryFactory(DaggerNewsChannelComponent.this),
                  accessNormalChannelLocalDataSource(DaggerNewsChannelComponent.this),
                  accessNormalChannelRemoteDataSource(DaggerNewsChannelComponent.this),
                  accessNormalChannelOfflineDataSource(DaggerNewsChannelComponent.this),
                  accessGenericCardRepositoryHelper(DaggerNewsChannelComponent.this)));
      // This ApiModule supplies both schedulers: io from IoSchedulerFactory and ui from
      // ChannelSchedulerFactory.
      this.apiModule = new ApiModule();
      this.ioSchedulerProvider =
          DoubleCheck.provider(IoSchedulerFactory.create(apiModule));
      // The loader needs only the repository and the io scheduler, so it can come before the ui
      // scheduler line.
      this.fetchUseCaseProvider =
          DoubleCheck.provider(
              ChannelLoaderFactory.create(normalChannelRepositoryProvider, ioSchedulerProvider));
      this.uiSchedulerProvider =
          DoubleCheck.provider(ChannelSchedulerFactory.create(apiModule));
      // The cache use case and the channel sync both take repository, ui, io.
      this.cacheTransformerProvider =
          DoubleCheck.provider(
              CacheUseCaseFactory.create(
                  normalChannelRepositoryProvider, uiSchedulerProvider, ioSchedulerProvider));
      this.dataRepositoryProvider =
          DoubleCheck.provider(
              ChannelSyncFactory.create(
                  normalChannelRepositoryProvider, uiSchedulerProvider, ioSchedulerProvider));
      // Passes the parameter and the io scheduler. The theme and single-normal components pass the
      // ui scheduler to this same factory.
      this.listTransformerProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                  channelModuleParam, ioSchedulerProvider));
      // The viewed-ids store takes the repository and the io scheduler.
      this.notifyListUpdateUseCaseProvider =
          DoubleCheck.provider(
              ViewedIdsStoreFactory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider));
      this.normalChannelTransformerModule = new NormalChannelTransformerModule();
      this.readCacheTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      // List use cases here take the ui scheduler before the io scheduler, the reverse of the
      // order in ThemeChannelComponentImpl. Both are Provider<Scheduler>, so the compiler cannot
      // tell them apart, and the order must be matched to the factory by hand.
      this.readCacheUseCaseProvider =
          DoubleCheck.provider(
              NormalReadCacheUseCase_Factory.create(
                  normalChannelRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  readCacheTransformersProvider));
      this.refreshTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      this.refreshUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelRefreshUseCase_Factory.create(
                  normalChannelRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  refreshTransformersProvider));
      this.loadMoreTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      this.loadMoreUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelLoadMoreUseCase_Factory.create(
                  normalChannelRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  loadMoreTransformersProvider));
      this.updateTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      this.updateUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelUpdateUseCase_Factory.create(
                  normalChannelRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  updateTransformersProvider));
      this.getListTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      this.getListUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelGetListUseCase_Factory.create(
                  normalChannelRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  getListTransformersProvider));
      // Combines the five list use cases in read-cache, refresh, load-more, update, get-list
      // order.
      this.normalRefreshPresenterProvider =
          DoubleCheck.provider(
              NormalRefreshPresenter_Factory.create(
                  readCacheUseCaseProvider,
                  refreshUseCaseProvider,
                  loadMoreUseCaseProvider,
                  updateUseCaseProvider,
                  getListUseCaseProvider));
      // The presenter takes channel data, loader, cache use case, sync, report use case,
      // viewed-ids store and the refresh presenter.
      this.worldCupPresenterProvider =
          DoubleCheck.provider(
              WorldCupChannelPresenter_Factory.create(
                  channelDataProvider,
                  fetchUseCaseProvider,
                  cacheTransformerProvider,
                  dataRepositoryProvider,
                  listTransformerProvider,
                  notifyListUpdateUseCaseProvider,
                  normalRefreshPresenterProvider));
      // Context and refresh data come from the module parameter and feed only the list side.
      this.contextProvider =
          DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModuleParam));
      this.refreshDataProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideRefreshDataFactory.create(channelModuleParam));
      // The header binder depends on the presenter and is passed it without a cast.
      this.headerBinderProvider =
          DoubleCheck.provider(ChannelViewModelFactory.create(contextProvider, worldCupPresenterProvider));
      // Takes refresh data, context and the header binder from the line above.
      this.comicViewProvider =
          DoubleCheck.provider(ChannelAdapterFactory.create(refreshDataProvider, contextProvider, headerBinderProvider));
      this.itemBinderProvider =
          DoubleCheck.provider(ChannelDiffFactory.create());
      // The NewsAdapter is built from the comic view, item binder and presenter.
      this.adapterProvider =
          DoubleCheck.provider(NewsAdapterFactory.create(comicViewProvider, itemBinderProvider, worldCupPresenterProvider));
      this.layoutManagerProvider =
          DoubleCheck.provider(LayoutManagerFactory.create(contextProvider));
      this.itemAnimatorProvider =
          DoubleCheck.provider(ItemAnimatorFactory.create());
      this.itemDecorationProvider =
          DoubleCheck.provider(ItemDecorationFactory.create(contextProvider));
      // Built through NewsListViewFactory, with the adapter passed without a cast.
      this.newsListViewProvider =
          DoubleCheck.provider(
              NewsListViewFactory.create(
                  contextProvider,
                  adapterProvider,
                  layoutManagerProvider,
                  itemAnimatorProvider,
                  itemDecorationProvider));
    }

    /**
     * Injects the presenter, list view and adapter from memoized providers and returns the
     * fragment.
     */
    public final WorldCupChannelFragment injectWorldCupChannelFragment(
        WorldCupChannelFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(
          instance, worldCupPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(
          instance, newsListViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(
          instance, adapterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorldCupChannelFragment fragment) {
      injectWorldCupChannelFragment(fragment);
    }

    public WorldCupChannelComponentImpl(ChannelModule channelModuleParam) {
      initialize(channelModuleParam);
    }
  }
  public Provider<FeedRemoteDataSource> feedRemoteDataSourceProvider;

  public Provider<FeedOfflineDataSource> feedOfflineDataSourceProvider;

  public Provider<TopicRemoteDataSource> topicRemoteDataSourceProvider;

  public Provider<TopicOfflineDataSource> topicOfflineDataSourceProvider;

  public Provider<TopicRepository> topicRepositoryProvider;

  public Provider<MediaRemoteDataSource> mediaRemoteDataSourceProvider;

  public Provider<MediaOfflineDataSource> mediaOfflineDataSourceProvider;

  public Provider<MediaRepository> mediaRepositoryProvider;

  public Provider<ListRemoteDataSource> listRemoteDataSourceProvider;

  public Provider<ListOfflineDataSource> listOfflineDataSourceProvider;

  public Provider<ListRepository> listRepositoryProvider;

  /**
   * Winter olympic channel: a WinterOlympicRepository, with no channel data input, feeds a loader,
   * cache use case, sync and four winter olympic list use cases behind a
   * WinterOlympicRefreshPresenter. The list uses WinterOlympicListDeclarations for its layout,
   * animator and decoration.
   */
  public final class WinterOlympicChannelComponentImpl implements WinterOlympicChannelComponent {
    public Provider<NewsAdapter> adapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsListViewProvider;

    public ChannelModule channelModule;

    public ApiModule apiModule;

    public NormalChannelTransformerModule normalChannelTransformerModule;

    public Provider<ChannelData> channelDataProvider;

    public Provider<WinterOlympicRepository> winterOlympicRepositoryProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<ChannelLoader> fetchUseCaseProvider;

    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<CacheUseCase> cacheTransformerProvider;

    public Provider<ChannelSync> dataRepositoryProvider;

    public Provider<ReportViewedIdsUseCase> listTransformerProvider;

    public Provider<Set<ObservableTransformer<CardListResult<Card>, CardListResult<Card>>>>
        readCacheTransformersProvider;

    public Provider<WinterOlympicReadCacheUseCase> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        refreshTransformersProvider;

    public Provider<WinterOlympicRefreshUseCase> refreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        loadMoreTransformersProvider;

    public Provider<WinterOlympicLoadMoreUseCase> loadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<CardUpdateResult<Card>, CardUpdateResult<Card>>>>
        updateTransformersProvider;

    public Provider<WinterOlympicUpdateUseCase> updateUseCaseProvider;

    public Provider<WinterOlympicRefreshPresenter> refreshPresenterProvider;

    public Provider<WinterOlympicChannelPresenter> winterOlympicPresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;

    public Provider<ChannelViewModel> headerBinderProvider;

    public Provider<ChannelAdapter> comicViewProvider;

    public Provider<ChannelDiff> itemBinderProvider;

    /**
     * The module is checked first; the channel data, report use case, context and refresh data
     * read it.
     */
    public final void initialize(final ChannelModule channelModuleParam) {
      this.channelModule = Preconditions.checkNotNull(channelModuleParam);
      this.channelDataProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideChannelDataFactory.create(channelModule));
      // Four accessor inputs: local, remote and offline normal-channel sources and the helper.
      // Unlike the world cup repository it gets neither channel data nor a repository factory.
      this.winterOlympicRepositoryProvider =
          DoubleCheck.provider(
              WinterOlympicRepository_Factory.create(
                  accessNormalChannelLocalDataSource(DaggerNewsChannelComponent.this),
                  accessNormalChannelRemoteDataSource(DaggerNewsChannelComponent.this),
                  accessNormalChannelOfflineDataSource(DaggerNewsChannelComponent.this),
                  accessGenericCardRepositoryHelper(DaggerNewsChannelComponent.this)));
      // As in the world cup component, this ApiModule supplies io through IoSchedulerFactory and
      // ui through ChannelSchedulerFactory.
      this.apiModule = new ApiModule();
      this.ioSchedulerProvider =
          DoubleCheck.provider(IoSchedulerFactory.create(apiModule));
      // Loader, cache use case and sync all sit on the one memoized winter olympic repository.
      this.fetchUseCaseProvider =
          DoubleCheck.provider(
              ChannelLoaderFactory.create(
                  winterOlympicRepositoryProvider, ioSchedulerProvider));
      this.uiSchedulerProvider =
          DoubleCheck.provider(ChannelSchedulerFactory.create(apiModule));
      this.cacheTransformerProvider =
          DoubleCheck.provider(
              CacheUseCaseFactory.create(
                  winterOlympicRepositoryProvider, uiSchedulerProvider, ioSchedulerProvider));
      this.dataRepositoryProvider =
          DoubleCheck.provider(
              ChannelSyncFactory.create(
                  winterOlympicRepositoryProvider, uiSchedulerProvider, ioSchedulerProvider));
      // The report use case takes the module parameter and the io scheduler.
      this.listTransformerProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                  channelModuleParam, ioSchedulerProvider));
      // The transformer sets still take the channel data even though the repository does not.
      this.normalChannelTransformerModule = new NormalChannelTransformerModule();
      this.readCacheTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      // The read cache, refresh, load-more and update use cases share the one cached
      // WinterOlympicRepository. The transformer sets still come from
      // NormalChannelTransformerModule.
      this.readCacheUseCaseProvider =
          DoubleCheck.provider(
              WinterOlympicReadCacheUseCase_Factory.create(
                  winterOlympicRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  readCacheTransformersProvider));
      this.refreshTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      this.refreshUseCaseProvider =
          DoubleCheck.provider(
              WinterOlympicRefreshUseCase_Factory.create(
                  winterOlympicRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  refreshTransformersProvider));
      this.loadMoreTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      this.loadMoreUseCaseProvider =
          DoubleCheck.provider(
              WinterOlympicLoadMoreUseCase_Factory.create(
                  winterOlympicRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  loadMoreTransformersProvider));
      this.updateTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      this.updateUseCaseProvider =
          DoubleCheck.provider(
              WinterOlympicUpdateUseCase_Factory.create(
                  winterOlympicRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  updateTransformersProvider));
      // The refresh presenter takes four use cases; this graph has no get-list use case.
      this.refreshPresenterProvider =
          DoubleCheck.provider(
              WinterOlympicRefreshPresenter_Factory.create(
                  readCacheUseCaseProvider,
                  refreshUseCaseProvider,
                  loadMoreUseCaseProvider,
                  updateUseCaseProvider));
      // The presenter takes channel data, loader, cache use case, sync, report use case and the
      // refresh presenter.
      this.winterOlympicPresenterProvider =
          DoubleCheck.provider(
              WinterOlympicChannelPresenter_Factory.create(
                  channelDataProvider,
                  fetchUseCaseProvider,
                  cacheTransformerProvider,
                  dataRepositoryProvider,
                  listTransformerProvider,
                  refreshPresenterProvider));
      this.contextProvider =
          DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModuleParam));
      this.refreshDataProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideRefreshDataFactory.create(channelModuleParam));
      // Header binder, comic view, item binder and adapter follow the world cup chain, with this
      // component's presenter in place of the world cup one.
      this.headerBinderProvider =
          DoubleCheck.provider(ChannelViewModelFactory.create(contextProvider, winterOlympicPresenterProvider));
      this.comicViewProvider =
          DoubleCheck.provider(ChannelAdapterFactory.create(refreshDataProvider, contextProvider, headerBinderProvider));
      this.itemBinderProvider =
          DoubleCheck.provider(ChannelDiffFactory.create());
      this.adapterProvider =
          DoubleCheck.provider(NewsAdapterFactory.create(comicViewProvider, itemBinderProvider, winterOlympicPresenterProvider));
      // Layout manager, animator and decoration come from WinterOlympicListDeclarations instead of
      // the shared factories used by the world cup component.
      this.layoutManagerProvider =
          DoubleCheck.provider(
              WinterOlympicListDeclarations_ProvideLayoutManagerFactory.create(contextProvider));
      this.itemAnimatorProvider =
          DoubleCheck.provider(WinterOlympicListDeclarations_ProvideItemAnimatorFactory.create());
      this.itemDecorationProvider =
          DoubleCheck.provider(
              WinterOlympicListDeclarations_ProvideItemDecorationFactory.create(contextProvider));
      // The list view is assembled through NewsListViewFactory from the parts above.
      this.newsListViewProvider =
          DoubleCheck.provider(
              NewsListViewFactory.create(
                  contextProvider,
                  adapterProvider,
                  layoutManagerProvider,
                  itemAnimatorProvider,
                  itemDecorationProvider));
    }

    /**
     * Injects the presenter, list view and adapter from memoized providers and returns the
     * fragment.
     */
    public final WinterOlympicChannelFragment injectWinterOlympicChannelFragment(
        WinterOlympicChannelFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(
          instance, winterOlympicPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(
          instance, newsListViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(
          instance, adapterProvider.get());
      return instance;
    }

    @Override
    public void inject(WinterOlympicChannelFragment fragment) {
      injectWinterOlympicChannelFragment(fragment);
    }

    public WinterOlympicChannelComponentImpl(ChannelModule channelModuleParam) {
      initialize(channelModuleParam);
    }
  }

  /**
   * Fields for the kuaishou theme channel: list view parts, a ChannelModule, an ApiModule, a
   * KuaiShouThemeChannelTransformerModule, a normal channel repository, loader, cache, sync,
   * report and viewed-ids providers, and read-cache, refresh and load-more use cases with their
   * transformer sets.
   */
  public final class KuaishouThemeChannelComponentImpl implements KuaishouThemeChannelComponent {
    public Provider<Context> contextProvider;

    public Provider<ChannelViewModel> headerBinderProvider;

    public Provider<ChannelAdapter> comicViewProvider;

    public Provider<ChannelDiff> itemBinderProvider;

    public Provider<NewsAdapter> adapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsListViewProvider;

    public ChannelModule channelModule;

    public ApiModule apiModule;

    public KuaiShouThemeChannelTransformerModule kuaiShouThemeChannelTransformerModule;

    public Provider<ChannelData> channelDataProvider;

    public Provider<NormalChannelRepository> normalChannelRepositoryProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<ChannelLoader> fetchUseCaseProvider;

    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<CacheUseCase> cacheTransformerProvider;

    public Provider<ChannelSync> dataRepositoryProvider;

    public Provider<ReportViewedIdsUseCase> listTransformerProvider;

    public Provider<ViewedIdsStore> notifyListUpdateUseCaseProvider;

    public Provider<Set<ObservableTransformer<CardListResult<Card>, CardListResult<Card>>>>
        readCacheTransformersProvider;

    public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        refreshTransformersProvider;

    public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        loadMoreTransformersProvider;

    public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;
  }
  public Provider<PopularLocalDataSource> provideLocalDataSourceProvider;

  public Provider<PopularRemoteDataSource> providePopularRemoteDataSourceProvider;

  public Provider<PopularOfflineDataSource> providePopularOfflineDataSourceProvider;

  public Provider<GenericCardRepositoryHelper>
      genericCardRepositoryHelperProvider;

  public Provider<PopularChannelRepository> providePopularChannelRepositoryProvider;

  public Provider<NormalChannelRepositoryFactory>
      normalChannelRepositoryFactoryProvider;

  public Provider<NormalChannelLocalDataSource>
      provideNormalChannelLocalDataSourceProvider;

  public Provider<NormalChannelOfflineDataSource>
      provideNormalChannelOfflineDataSourceProvider;

  public Provider<HotRemoteDataSource> provideHotRemoteDataSourceProvider;

  public Provider<HotOfflineDataSource> provideHotOfflineDataSourceProvider;

  public Provider<HotChannelRepository> providesHotChannelRepositoryProvider;

  public Provider<NormalChannelRemoteDataSource>
      provideNormalChannelRemoteDataSourceProvider;

  public Provider<KuaixunRemoteDataSource> provideKuaixunRemoteDataSourceProvider;

  public Provider<KuaixunOfflineDataSource> provideKuaixunOfflineDataSourceProvider;

  public Provider<KuaixunChannelRepository> providesKuaixunChannelRepositoryProvider;

  public Provider<BoilPointListRemoteDataSource>
      provideBoilPointListRemoteDataSourceProvider;

  public Provider<BoilPointListOfflineDataSource>
      provideBoilPointListOfflineDataSourceProvider;

  public Provider<BoilPointListRepository> provideBoilPointListRepositoryProvider;

  public Provider<InsightChannelRepositoryFactory>
      insightChannelRepositoryFactoryProvider;

  public Provider<InsightChannelLocalDataSource>
      insightChannelLocalDataSourceProvider;

  public Provider<InsightChannelRemoteDataSource>
      insightChannelRemoteDataSourceProvider;

  public Provider<InsightChannelOfflineDataSource>
      insightChannelOfflineDataSourceProvider;

  public Provider<NewsListCacheRepository> newsListCacheRepositoryProvider;

  public Provider<TaskObservableFactory2> produceRequestProvider;

  public Provider<AuxiliaryDataSource> auxiliaryDataSourceProvider;

  public Provider<AuxiliaryRepository> auxiliaryRepositoryProvider;

  public Provider<FeedRepository> feedRepositoryProvider;

  public Provider<StreamRemoteDataSource> streamRemoteDataSourceProvider;

  public Provider<StreamOfflineDataSource> streamOfflineDataSourceProvider;

  public Provider<StreamRepository> streamRepositoryProvider;

  /**
   * Insight channel graph: an InsightChannelRepository, a card loader and ref-count use cases,
   * report and notify use cases, five insight list use cases with InsightChannelTransformerModule
   * sets behind an InsightRefreshPresenter, an InsightChannelPresenter, and an ad-aware
   * CardListAdapter inside a NewsRecyclerViewV2.
   */
  public final class InsightChannelComponentImpl implements InsightChannelComponent {
    public ChannelModule feedHeaderModule;

    public SchedulerModule cardTransformerModule;

    public InsightChannelTransformerModule insightChannelTransformerModule;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<InsightChannelRepository> providesChannelRepositoryProvider;

    public Provider<Scheduler> providesIOSchedulerProvider;

    public Provider<NotifyListUpdateUseCase2> provideCardLoaderProvider;

    public Provider<Scheduler> providesMainSchedulerProvider;

    public Provider<IncreaseRefCountUseCase> provideCardLoadUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> provideGetNextCardUseCaseProvider;

    public Provider<ImpressionTracker> provideReportViewedIdsInNewsListUseCaseProvider;

    public Provider<NotifyListUpdateUseCase> provideNewsPresenterProvider;

    public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<InsightReadCacheUseCase> provideReadCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

    public Provider<InsightChannelRefreshUseCase> provideRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<InsightChannelLoadMoreUseCase> provideLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<InsightChannelUpdateUseCase> provideUpdateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

    public Provider<InsightChannelGetListUseCase>
        provideGetListUseCaseProvider;

    public Provider<InsightRefreshPresenter> insightRefreshPresenterProvider;

    public Provider<InsightChannelPresenter> providePresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;

    public Provider<AdvertisementDelegate> advertisementDelegateProvider;

    public Provider<CardListener> cardListenerProvider;

    public Provider<CardListAdapter> cardListAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> provideNewsListViewProvider;

    public InsightChannelComponentImpl(ChannelModule feedHeaderModuleParam) {
      initialize(feedHeaderModuleParam);
    }

    /**
     * The module is checked first; channel data, the report use case, context and refresh data
     * read it.
     */
    public final void initialize(final ChannelModule feedHeaderModuleParam) {
      this.feedHeaderModule = Preconditions.checkNotNull(feedHeaderModuleParam);
      this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(feedHeaderModule));
      // The repository is built from channel data and five outer accessors: repository factory,
      // local, remote, offline, and shared data.
      this.providesChannelRepositoryProvider = DoubleCheck.provider(InsightNormalModule_ProvideNormalChannelRepositoryFactory.create(provideChannelDataProvider, DaggerNewsChannelComponent.insightRepositoryFactoryProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.insightLocalDataSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.insightRemoteDataSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.insightOfflineDataSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.sharedDataProvider(DaggerNewsChannelComponent.this)));
      // New SchedulerModule per component. Here io comes from SchedulerFactory2 and main from
      // SchedulerFactory.
      this.cardTransformerModule = new SchedulerModule();
      this.providesIOSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(cardTransformerModule));
      // The card loader needs only the repository and io, so it can precede the main scheduler
      // line.
      this.provideCardLoaderProvider = DoubleCheck.provider(ChannelDataRepositoryFactory.create((Provider) providesChannelRepositoryProvider, providesIOSchedulerProvider));
      this.providesMainSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(cardTransformerModule));
      // The increase and decrease ref-count use cases take repository, main, io.
      this.provideCardLoadUseCaseProvider = DoubleCheck.provider(ChannelLoadUseCaseFactory.create((Provider) providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider));
      this.provideGetNextCardUseCaseProvider = DoubleCheck.provider(ComponentFactory3.create((Provider) providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider));
      // The report use case reads the module and the io scheduler.
      this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(feedHeaderModule, providesIOSchedulerProvider));
      // The notify use case takes the repository and io only.
      this.provideNewsPresenterProvider = DoubleCheck.provider(ViewedIdsReporterFactory.create((Provider) providesChannelRepositoryProvider, providesIOSchedulerProvider));
      this.insightChannelTransformerModule = new InsightChannelTransformerModule();
      this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(InsightChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(insightChannelTransformerModule, provideChannelDataProvider));
      // Insight list use cases take repository, main, io and their set, and each set is assigned
      // on the line before.
      this.provideReadCacheUseCaseProvider = DoubleCheck.provider(InsightReadCacheUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(InsightChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(insightChannelTransformerModule, provideChannelDataProvider));
      this.provideRefreshUseCaseProvider = DoubleCheck.provider(InsightChannelRefreshUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(InsightChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(insightChannelTransformerModule, provideChannelDataProvider));
      this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(InsightChannelLoadMoreUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(InsightChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(insightChannelTransformerModule, provideChannelDataProvider));
      this.provideUpdateUseCaseProvider = DoubleCheck.provider(InsightChannelUpdateUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideUpdateUseCaseTransformerProvider));
      this.provideGetListUseCaseTransformerProvider = DoubleCheck.provider(InsightChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(insightChannelTransformerModule, provideChannelDataProvider));
      this.provideGetListUseCaseProvider = DoubleCheck.provider(InsightChannelGetListUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideGetListUseCaseTransformerProvider));
      // Same five-part order as NormalRefreshPresenter: read-cache, refresh, load-more, update,
      // get-list.
      this.insightRefreshPresenterProvider = DoubleCheck.provider(InsightRefreshPresenter_Factory.create(provideReadCacheUseCaseProvider, provideRefreshUseCaseProvider, provideLoadMoreUseCaseProvider, provideUpdateUseCaseProvider, provideGetListUseCaseProvider));
      // Seven inputs: channel data, loader, both ref-count use cases, report, notify and the
      // refresh presenter.
      this.providePresenterProvider = DoubleCheck.provider(InsightChannelPresenter_Factory.create(provideChannelDataProvider, provideCardLoaderProvider, provideCardLoadUseCaseProvider, provideGetNextCardUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, provideNewsPresenterProvider, insightRefreshPresenterProvider));
      this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(feedHeaderModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(feedHeaderModule));
      // The ad card helper takes context and the presenter; the ad delegate on the next line takes
      // refresh data, context and that helper.
      this.advertisementCardHelperProvider = DoubleCheck.provider(CardRefreshPresenterFactory.create(provideContextProvider, (Provider) providePresenterProvider));
      this.advertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(provideRefreshDataProvider, provideContextProvider, advertisementCardHelperProvider));
      // The card listener comes from SingletonFactory3.getInstance(), where
      // BProfileFeedSubcomponent calls SingletonFactory3.create().
      this.cardListenerProvider = DoubleCheck.provider(SingletonFactory3.getInstance());
      // The adapter combines the ad delegate, the listener and the presenter.
      this.cardListAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(advertisementDelegateProvider, cardListenerProvider, (Provider) providePresenterProvider));
      // List parts come from LayoutManagerFactory5, ItemAnimatorFactory3 and
      // ItemDecorationFactory4.
      this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory5.create(provideContextProvider));
      this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory3.create());
      this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory4.create(provideContextProvider));
      // The list view comes last, over the context, adapter and the three list parts.
      this.provideNewsListViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(provideContextProvider, (Provider) cardListAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
    }

    @Override
    public void inject(InsightChannelFragment fragment) {
      injectInsightChannelFragment(fragment);
    }

    /**
     * Injects presenter, list view and adapter; all are memoized, so the adapter matches the one
     * inside the list view.
     */
    public final InsightChannelFragment injectInsightChannelFragment(
        InsightChannelFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(instance, provideNewsListViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, cardListAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Olympic channel: the insight component's structure with a NormalChannelRepository, normal list
   * use cases and a NormalRefreshPresenter, an OlympicTokyoPresenter, and OlympicListDeclarations
   * for layout, animator and decoration.
   */
  public final class OlympicChannelComponentImpl implements OlympicChannelComponent {
    public ChannelModule feedHeaderModule;

    public SchedulerModule cardTransformerModule;

    public NormalChannelTransformerModule cardTransformerModule2;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<NormalChannelRepository> providesChannelRepositoryProvider;

    public Provider<Scheduler> providesIOSchedulerProvider;

    public Provider<NotifyListUpdateUseCase2> provideCardLoaderProvider;

    public Provider<Scheduler> providesMainSchedulerProvider;

    public Provider<IncreaseRefCountUseCase> provideCardLoadUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> provideGetNextCardUseCaseProvider;

    public Provider<ImpressionTracker> provideReportViewedIdsInNewsListUseCaseProvider;

    public Provider<NotifyListUpdateUseCase> provideNewsPresenterProvider;

    public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<NormalReadCacheUseCase> provideReadCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

    public Provider<NormalChannelRefreshUseCase> provideRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<NormalChannelLoadMoreUseCase> provideLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<NormalChannelUpdateUseCase> provideUpdateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

    public Provider<NormalChannelGetListUseCase>
        provideGetListUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<OlympicTokyoPresenter> providePresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;

    public Provider<AdvertisementDelegate> advertisementDelegateProvider;

    public Provider<CardListener> cardListenerProvider;

    public Provider<CardListAdapter> cardListAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> provideNewsListViewProvider;

    public OlympicChannelComponentImpl(ChannelModule feedHeaderModuleParam) {
      initialize(feedHeaderModuleParam);
    }

    public final void initialize(final ChannelModule feedHeaderModuleParam) {
      this.feedHeaderModule = Preconditions.checkNotNull(feedHeaderModuleParam);
      this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(feedHeaderModule));
      // Argument order here is local, remote, repository factory, offline, shared data, which
      // differs from the factory, local, remote, offline order the theme component passes to this
      // same factory. Keep it matched to the factory's parameters when editing.
      this.providesChannelRepositoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(provideChannelDataProvider, DaggerNewsChannelComponent.normalLocalDataSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.normalRemoteDataSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.normalRepositoryFactoryProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.normalOfflineDataSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.sharedDataProvider(DaggerNewsChannelComponent.this)));
      this.cardTransformerModule = new SchedulerModule();
      // Same scheduler split as the insight component: io from SchedulerFactory2, main from
      // SchedulerFactory.
      this.providesIOSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(cardTransformerModule));
      this.provideCardLoaderProvider = DoubleCheck.provider(ChannelDataRepositoryFactory.create((Provider) providesChannelRepositoryProvider, providesIOSchedulerProvider));
      this.providesMainSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(cardTransformerModule));
      this.provideCardLoadUseCaseProvider = DoubleCheck.provider(ChannelLoadUseCaseFactory.create((Provider) providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider));
      this.provideGetNextCardUseCaseProvider = DoubleCheck.provider(ComponentFactory3.create((Provider) providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider));
      this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(feedHeaderModule, providesIOSchedulerProvider));
      this.provideNewsPresenterProvider = DoubleCheck.provider(ViewedIdsReporterFactory.create((Provider) providesChannelRepositoryProvider, providesIOSchedulerProvider));
      this.cardTransformerModule2 = new NormalChannelTransformerModule();
      this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(cardTransformerModule2, provideChannelDataProvider));
      this.provideReadCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(cardTransformerModule2, provideChannelDataProvider));
      this.provideRefreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(cardTransformerModule2, provideChannelDataProvider));
      this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(cardTransformerModule2, provideChannelDataProvider));
      this.provideUpdateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideUpdateUseCaseTransformerProvider));
      this.provideGetListUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(cardTransformerModule2, provideChannelDataProvider));
      this.provideGetListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideGetListUseCaseTransformerProvider));
      // Combines the five normal list use cases in read-cache, refresh, load-more, update,
      // get-list order.
      this.normalRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(provideReadCacheUseCaseProvider, provideRefreshUseCaseProvider, provideLoadMoreUseCaseProvider, provideUpdateUseCaseProvider, provideGetListUseCaseProvider));
      // The Olympic presenter takes the same seven inputs as the insight presenter.
      this.providePresenterProvider = DoubleCheck.provider(OlympicTokyoPresenter_Factory.create(provideChannelDataProvider, provideCardLoaderProvider, provideCardLoadUseCaseProvider, provideGetNextCardUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, provideNewsPresenterProvider, normalRefreshPresenterProvider));
      this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(feedHeaderModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(feedHeaderModule));
      this.advertisementCardHelperProvider = DoubleCheck.provider(CardRefreshPresenterFactory.create(provideContextProvider, (Provider) providePresenterProvider));
      this.advertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(provideRefreshDataProvider, provideContextProvider, advertisementCardHelperProvider));
      this.cardListenerProvider = DoubleCheck.provider(SingletonFactory3.getInstance());
      this.cardListAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(advertisementDelegateProvider, cardListenerProvider, (Provider) providePresenterProvider));
      // Olympic-specific layout manager, animator and decoration in place of the insight
      // component's numbered factories.
      this.layoutManagerProvider = DoubleCheck.provider(OlympicListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.itemAnimatorProvider = DoubleCheck.provider(OlympicListDeclarations_ProvideItemAnimatorFactory.create());
      this.itemDecorationProvider = DoubleCheck.provider(OlympicListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      this.provideNewsListViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(provideContextProvider, (Provider) cardListAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
    }

    @Override
    public void inject(OlympicTokyoListFragment fragment) {
      injectOlympicTokyoListFragment(fragment);
    }

    public final OlympicTokyoListFragment injectOlympicTokyoListFragment(
        OlympicTokyoListFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(instance, provideNewsListViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, cardListAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Holds a scheduler provider and a layout manager provider.
   */
  public final class BoilPointListComponentImpl implements BoilPointListComponent {
    public Provider<Scheduler> schedulerProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
  }
  public Provider<AuxiliaryRemoteDataSource> auxiliaryRemoteDataSourceProvider;

  public Provider<AuxiliaryChannelRepository> auxiliaryChannelRepositoryProvider;

  public Provider<SpecialRemoteDataSource> specialRemoteDataSourceProvider;

  public Provider<SpecialOfflineDataSource> specialOfflineDataSourceProvider;

  public Provider<SpecialChannelRepository> specialChannelRepositoryProvider;

  public Provider<FeatureRemoteDataSource> featureRemoteDataSourceProvider;

  public Provider<FeatureOfflineDataSource> featureOfflineDataSourceProvider;

  public Provider<FeatureChannelRepository> featureChannelRepositoryProvider;

  public Provider<ChannelRepositoryHelper> channelRepositoryHelperProvider;

  public Provider<ExtraRemoteDataSource> extraRemoteDataSourceProvider;

  public Provider<ExtraOfflineDataSource> extraOfflineDataSourceProvider;

  public Provider<ExtraChannelRepository> extraChannelRepositoryProvider;

  /**
   * Daily theme channel: its own DailyThemeRemoteDataSource feeds a NormalChannelRepository
   * together with the root's other normal-channel providers. Card, fetch, load, report and save
   * use cases and five normal list use cases then feed a DailyThemePresenter, and the list uses
   * DailyListDeclarations.
   */
  public final class DailyThemeComponentImpl implements DailyThemeComponent {
    public Provider<RefreshData> refreshDataProvider;

    public Provider<CardActionHelper> cardActionHelperProvider;

    public Provider<NewsListDataHelper> newsListDataHelperProvider;

    public Provider<CardViewHolderFactory> cardViewHolderFactoryProvider;

    public Provider<NewsAdapter> newsAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsListViewProvider;

    public ChannelModule channelModule;

    public SchedulerModule schedulerModule;

    public NormalChannelTransformerModule normalChannelTransformerModule;

    public Provider<ChannelData> channelDataProvider;

    public Provider<DailyThemeRemoteDataSource> dailyThemeRemoteDataSourceProvider;

    public Provider<NormalChannelRepository> normalChannelRepositoryProvider;

    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<NormalChannelCardUseCase> cardUseCaseProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<NormalChannelFetchUseCase> fetchUseCaseProvider;

    public Provider<NormalChannelLoadUseCase> loadUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;

    public Provider<NormalChannelSaveUseCase> saveUseCaseProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> readCacheTransformersProvider;

    public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;

    public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;

    public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> updateTransformersProvider;

    public Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;

    public Provider<NormalChannelGetListUseCase> getListUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<DailyThemePresenter> dailyThemePresenterProvider;

    public Provider<Context> contextProvider;

    /**
     * Builds the provider graph: repository, schedulers, use cases, presenter and list view parts.
     */
    public final void initialize(ChannelModule module) {
      this.channelModule = Preconditions.checkNotNull(module);
      this.channelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
      // Built here, per component, rather than taken from the root. It takes the remote-source
      // slot, the fourth argument, in the repository factory below.
      this.dailyThemeRemoteDataSourceProvider = DoubleCheck.provider(DailyThemeRemoteDataSource_Factory.create());
      // Inputs in order: channel data, repository factory, local source, this component's theme
      // remote source, offline source, helper.
      this.normalChannelRepositoryProvider = DoubleCheck.provider(DailyThemeModule_ProvideNormalChannelRepositoryFactory.create(channelDataProvider,
          DaggerNewsChannelComponent.getNormalChannelRepositoryFactoryProvider(DaggerNewsChannelComponent.this),
          DaggerNewsChannelComponent.getNormalChannelLocalDataSourceProvider(DaggerNewsChannelComponent.this),
          dailyThemeRemoteDataSourceProvider,
          DaggerNewsChannelComponent.getNormalChannelOfflineDataSourceProvider(DaggerNewsChannelComponent.this),
          DaggerNewsChannelComponent.getGenericCardRepositoryHelperProvider(DaggerNewsChannelComponent.this)));
      this.schedulerModule = new SchedulerModule();
      this.uiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // The card and save use cases need only ui; fetch and load take io and ui.
      this.cardUseCaseProvider = DoubleCheck.provider(NormalChannelCardUseCase_Factory.create((Provider) normalChannelRepositoryProvider, uiSchedulerProvider));
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.fetchUseCaseProvider = DoubleCheck.provider(NormalChannelFetchUseCase_Factory.create((Provider) normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider));
      this.loadUseCaseProvider = DoubleCheck.provider(NormalChannelLoadUseCase_Factory.create((Provider) normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider));
      // The report use case reads the module and the ui scheduler.
      this.reportViewedIdsUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, uiSchedulerProvider));
      this.saveUseCaseProvider = DoubleCheck.provider(NormalChannelSaveUseCase_Factory.create((Provider) normalChannelRepositoryProvider, uiSchedulerProvider));
      this.normalChannelTransformerModule = new NormalChannelTransformerModule();
      this.readCacheTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(normalChannelTransformerModule,
          channelDataProvider));
      this.readCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, readCacheTransformersProvider));
      this.refreshTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(normalChannelTransformerModule, channelDataProvider));
      this.refreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, refreshTransformersProvider));
      this.loadMoreTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(normalChannelTransformerModule, channelDataProvider));
      this.loadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, loadMoreTransformersProvider));
      this.updateTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(normalChannelTransformerModule, channelDataProvider));
      this.updateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, updateTransformersProvider));
      this.getListTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(normalChannelTransformerModule, channelDataProvider));
      this.getListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, getListTransformersProvider));
      // The refresh presenter combines the five list use cases in the usual read-cache to get-list
      // order.
      this.normalRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider, getListUseCaseProvider));
      // The presenter takes channel data, the five card-level use cases and the refresh presenter.
      this.dailyThemePresenterProvider = DoubleCheck.provider(DailyThemePresenter_Factory.create(channelDataProvider, cardUseCaseProvider, fetchUseCaseProvider, loadUseCaseProvider,
          reportViewedIdsUseCaseProvider, saveUseCaseProvider, normalRefreshPresenterProvider));
      this.contextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
      this.refreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      // CardActionHelper, NewsListDataHelper and CardViewHolderFactory sit in the same positions
      // in the chain as ChannelActionHelper, ChannelCardHelper and ChannelViewHolderFactory in the
      // theme component.
      this.cardActionHelperProvider = DoubleCheck.provider(CardActionHelper_Factory.create(contextProvider, (Provider) dailyThemePresenterProvider));
      this.newsListDataHelperProvider = DoubleCheck.provider(NewsListDataHelper_Factory.create(refreshDataProvider, contextProvider, cardActionHelperProvider));
      this.cardViewHolderFactoryProvider = DoubleCheck.provider(CardViewHolderFactory_Factory.create());
      this.newsAdapterProvider = DoubleCheck.provider(NewsAdapter_Factory.create(newsListDataHelperProvider, cardViewHolderFactoryProvider, (Provider) dailyThemePresenterProvider));
      // Daily list layout, animator and decoration come from DailyListDeclarations.
      this.layoutManagerProvider = DoubleCheck.provider(DailyListDeclarations_ProvideLayoutManagerFactory.create(contextProvider));
      this.itemAnimatorProvider = DoubleCheck.provider(DailyListDeclarations_ProvideItemAnimatorFactory.create());
      this.itemDecorationProvider = DoubleCheck.provider(DailyListDeclarations_ProvideItemDecorationFactory.create(contextProvider));
      this.newsListViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(contextProvider, (Provider) newsAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
    }

    /**
     * Injects the presenter, list view and adapter from memoized providers and returns the
     * fragment.
     */
    public final DailyThemeFragment injectDailyThemeFragment(DailyThemeFragment fragment) {
      BaseChannelFragment_MembersInjector.injectPresenter(fragment, dailyThemePresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsListViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, newsAdapterProvider.get());
      return fragment;
    }

    @Override
    public void inject(DailyThemeFragment fragment) {
      injectDailyThemeFragment(fragment);
    }

    public DailyThemeComponentImpl(ChannelModule module) {
      initialize(module);
    }
  }

  /**
   * Same graph as DailyThemeComponentImpl, with DailyChannelRemoteDataSource and
   * DailyChannelModule's repository factory in place of the theme ones, and a
   * DailyChannelPresenter.
   */
  public final class DailyChannelComponentImpl implements DailyChannelComponent {
    public Provider<RefreshData> refreshDataProvider;

    public Provider<CardActionHelper> cardActionHelperProvider;

    public Provider<NewsListDataHelper> newsListDataHelperProvider;

    public Provider<CardViewHolderFactory> cardViewHolderFactoryProvider;

    public Provider<NewsAdapter> newsAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsListViewProvider;

    public ChannelModule channelModule;

    public SchedulerModule schedulerModule;

    public NormalChannelTransformerModule normalChannelTransformerModule;

    public Provider<ChannelData> channelDataProvider;

    public Provider<DailyChannelRemoteDataSource> dailyChannelRemoteDataSourceProvider;

    public Provider<NormalChannelRepository> normalChannelRepositoryProvider;

    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<NormalChannelCardUseCase> cardUseCaseProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<NormalChannelFetchUseCase> fetchUseCaseProvider;

    public Provider<NormalChannelLoadUseCase> loadUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;

    public Provider<NormalChannelSaveUseCase> saveUseCaseProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> readCacheTransformersProvider;

    public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;

    public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;

    public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> updateTransformersProvider;

    public Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;

    public Provider<NormalChannelGetListUseCase> getListUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<DailyChannelPresenter> dailyChannelPresenterProvider;

    public Provider<Context> contextProvider;

    /**
     * Builds the provider graph: repository, schedulers, use cases, presenter and list view parts.
     */
    public final void initialize(ChannelModule module) {
      this.channelModule = Preconditions.checkNotNull(module);
      this.channelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
      // Per-component remote source; it fills the fourth argument of the repository factory on the
      // next line.
      this.dailyChannelRemoteDataSourceProvider = DoubleCheck.provider(DailyChannelRemoteDataSource_Factory.create());
      // Same input order as the daily theme repository, with the daily channel remote source in
      // the remote slot.
      this.normalChannelRepositoryProvider = DoubleCheck.provider(DailyChannelModule_ProvideNormalChannelRepositoryFactory.create(channelDataProvider,
          DaggerNewsChannelComponent.getNormalChannelRepositoryFactoryProvider(DaggerNewsChannelComponent.this),
          DaggerNewsChannelComponent.getNormalChannelLocalDataSourceProvider(DaggerNewsChannelComponent.this),
          dailyChannelRemoteDataSourceProvider,
          DaggerNewsChannelComponent.getNormalChannelOfflineDataSourceProvider(DaggerNewsChannelComponent.this),
          DaggerNewsChannelComponent.getGenericCardRepositoryHelperProvider(DaggerNewsChannelComponent.this)));
      this.schedulerModule = new SchedulerModule();
      this.uiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.cardUseCaseProvider = DoubleCheck.provider(NormalChannelCardUseCase_Factory.create((Provider) normalChannelRepositoryProvider, uiSchedulerProvider));
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.fetchUseCaseProvider = DoubleCheck.provider(NormalChannelFetchUseCase_Factory.create((Provider) normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider));
      this.loadUseCaseProvider = DoubleCheck.provider(NormalChannelLoadUseCase_Factory.create((Provider) normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider));
      this.reportViewedIdsUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, uiSchedulerProvider));
      this.saveUseCaseProvider = DoubleCheck.provider(NormalChannelSaveUseCase_Factory.create((Provider) normalChannelRepositoryProvider, uiSchedulerProvider));
      this.normalChannelTransformerModule = new NormalChannelTransformerModule();
      this.readCacheTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(normalChannelTransformerModule,
          channelDataProvider));
      this.readCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, readCacheTransformersProvider));
      this.refreshTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(normalChannelTransformerModule, channelDataProvider));
      this.refreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, refreshTransformersProvider));
      this.loadMoreTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(normalChannelTransformerModule, channelDataProvider));
      this.loadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, loadMoreTransformersProvider));
      this.updateTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(normalChannelTransformerModule, channelDataProvider));
      this.updateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, updateTransformersProvider));
      this.getListTransformersProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(normalChannelTransformerModule, channelDataProvider));
      this.getListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, getListTransformersProvider));
      this.normalRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider, getListUseCaseProvider));
      // Same seven inputs as the daily theme presenter.
      this.dailyChannelPresenterProvider = DoubleCheck.provider(DailyChannelPresenter_Factory.create(channelDataProvider, cardUseCaseProvider, fetchUseCaseProvider, loadUseCaseProvider,
          reportViewedIdsUseCaseProvider, saveUseCaseProvider, normalRefreshPresenterProvider));
      this.contextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
      this.refreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      this.cardActionHelperProvider = DoubleCheck.provider(CardActionHelper_Factory.create(contextProvider, (Provider) dailyChannelPresenterProvider));
      this.newsListDataHelperProvider = DoubleCheck.provider(NewsListDataHelper_Factory.create(refreshDataProvider, contextProvider, cardActionHelperProvider));
      this.cardViewHolderFactoryProvider = DoubleCheck.provider(CardViewHolderFactory_Factory.create());
      this.newsAdapterProvider = DoubleCheck.provider(NewsAdapter_Factory.create(newsListDataHelperProvider, cardViewHolderFactoryProvider, (Provider) dailyChannelPresenterProvider));
      this.layoutManagerProvider = DoubleCheck.provider(DailyListDeclarations_ProvideLayoutManagerFactory.create(contextProvider));
      this.itemAnimatorProvider = DoubleCheck.provider(DailyListDeclarations_ProvideItemAnimatorFactory.create());
      this.itemDecorationProvider = DoubleCheck.provider(DailyListDeclarations_ProvideItemDecorationFactory.create(contextProvider));
      this.newsListViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(contextProvider, (Provider) newsAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
    }

    /**
     * Injects the presenter, list view and adapter from memoized providers and returns the
     * fragment.
     */
    public final DailyChannelFragment injectDailyChannelFragment(DailyChannelFragment fragment) {
      BaseChannelFragment_MembersInjector.injectPresenter(fragment, dailyChannelPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsListViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, newsAdapterProvider.get());
      return fragment;
    }

    @Override
    public void inject(DailyChannelFragment fragment) {
      injectDailyChannelFragment(fragment);
    }

    public DailyChannelComponentImpl(ChannelModule module) {
      initialize(module);
    }
  }

  /**
   * Fields for the popular channel: list parts, a ChannelModule, a SchedulerModule, a
   * PopularChannelTransformerModule, channel data, schedulers, card-level use cases, and popular
   * read-cache, refresh, load-more and update use cases with their transformer sets. It has no
   * repository field of its own.
   */
  public final class PopularChannelComponentImpl implements PopularChannelComponent {
    public Provider<NewsAdapter> newsAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsListViewProvider;

    public ChannelModule channelModule;

    public SchedulerModule schedulerModule;

    public PopularChannelTransformerModule popularChannelTransformerModule;

    public Provider<ChannelData> channelDataProvider;

    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<NormalChannelCardUseCase> cardUseCaseProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<NormalChannelFetchUseCase> fetchUseCaseProvider;

    public Provider<NormalChannelLoadUseCase> loadUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> readCacheTransformersProvider;

    public Provider<PopularChannelReadCacheUseCase> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;

    public Provider<PopularChannelRefreshUseCase> refreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;

    public Provider<PopularChannelLoadMoreUseCase> loadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> updateTransformersProvider;

    public Provider<PopularChannelUpdateUseCase> updateUseCaseProvider;
  }
}

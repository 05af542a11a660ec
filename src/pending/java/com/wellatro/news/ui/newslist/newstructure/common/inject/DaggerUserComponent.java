package com.wellatro.news.ui.newslist.newstructure.common.inject;

import com.wellatro.news.lockscreen.feed.data.LockScreenChannelRepository;
import com.wellatro.news.profile.client.inject.VineProfileRepositoryFactory;
import com.wellatro.news.ui.content.video.data.VideoImmerseChannelListRepository;
import com.wellatro.news.ui.content.video.data.VideoImmerseListRepository;
import com.wellatro.news.ui.content.video.vine.data.VineChannelDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRepository;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.data.DNRListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.data.ReadingHistoryDataSource;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.data.ReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestingAdListRepository;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestingNewsListRepository;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCListRepository;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCRemoteDataSource;
import com.wellatro.news.ui.newsmain.data.NewsRelatedRepository;
import com.wellatro.news.ui.settings.city.data.CityLocalDataSource;
import com.wellatro.news.ui.settings.city.data.CityRepository;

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
}

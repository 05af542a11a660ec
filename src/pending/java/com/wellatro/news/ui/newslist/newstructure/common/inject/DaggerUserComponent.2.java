package com.wellatro.news.ui.newslist.newstructure.common.inject;

import com.wellatro.news.lockscreen.feed.data.LockScreenChannelRepository;
import com.wellatro.news.lockscreen.feed.data.LockScreenChannelRepository_Factory;
import com.wellatro.news.profile.client.inject.VineProfileRepositoryFactory;
import com.wellatro.news.profile.client.inject.VineProfileRepositoryFactory_Factory;
import com.wellatro.news.ui.content.video.data.VideoImmerseChannelListRepository;
import com.wellatro.news.ui.content.video.data.VideoImmerseChannelListRepository_Factory;
import com.wellatro.news.ui.content.video.data.VideoImmerseListRepository;
import com.wellatro.news.ui.content.video.data.VideoImmerseListRepository_Factory;
import com.wellatro.news.ui.content.video.vine.data.VineChannelDataSource;
import com.wellatro.news.ui.content.video.vine.data.VineChannelDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRepository;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.data.DNRListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.data.DNRListRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.data.ReadingHistoryDataSource;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.data.ReadingHistoryDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.data.ReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.data.ReadingHistoryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestingAdListRepository;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestingAdListRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestingNewsListRepository;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestingNewsListRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCListRepository;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCListRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCRemoteDataSource_Factory;
import com.wellatro.news.ui.newsmain.data.NewsRelatedRepository;
import com.wellatro.news.ui.newsmain.data.NewsRelatedRepository_Factory;
import com.wellatro.news.ui.settings.city.data.CityLocalDataSource;
import com.wellatro.news.ui.settings.city.data.CityLocalDataSource_Factory;
import com.wellatro.news.ui.settings.city.data.CityRepository;
import com.wellatro.news.ui.settings.city.data.CityRepository_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Hand-wired implementation of UserComponent. Every binding is wrapped in DoubleCheck, so each
 * object is scoped to one component instance. Two DaggerUserComponent objects keep separate
 * repositories and data sources, while everything inside one component shares them.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * All provider fields are null until initialize runs. Calling initialize again replaces every
   * provider, so objects already obtained from the old providers are not shared with ones obtained
   * afterwards.
   */
  public Provider<PopularLocalDataSource> popularLocalDataSourceProvider;

  public Provider<PopularRemoteDataSource> popularRemoteDataSourceProvider;

  public Provider<PopularOfflineDataSource> popularOfflineDataSourceProvider;

  public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

  public Provider<PopularChannelRepository> popularChannelRepositoryProvider;

  public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;

  public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;

  public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;

  public Provider<HotLocalDataSource> hotLocalDataSourceProvider;

  public Provider<HotRemoteDataSource> hotRemoteDataSourceProvider;

  public Provider<HotOfflineDataSource> hotOfflineDataSourceProvider;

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

  public Provider<PushHistoryLocalDataSource> pushHistoryLocalDataSourceProvider;

  public Provider<PushHistoryRemoteDataSource> pushHistoryRemoteDataSourceProvider;

  public Provider<PushHistoryRepository> pushHistoryRepositoryProvider;

  public Provider<ReadingHistoryDataSource> readingHistoryDataSourceProvider;

  public Provider<ReadingHistoryRepository> readingHistoryRepositoryProvider;

  public Provider<LikeHistoryLocalDataSource> likeHistoryLocalDataSourceProvider;

  public Provider<LikeHistoryRemoteDataSource> likeHistoryRemoteDataSourceProvider;

  public Provider<LikeHistoryRepository> likeHistoryRepositoryProvider;

  public Provider<UGCLocalDataSource> uGCLocalDataSourceProvider;

  public Provider<UGCRemoteDataSource> uGCRemoteDataSourceProvider;

  public Provider<UGCListRepository> uGCListRepositoryProvider;

  public Provider<TestingNewsListRepository> testingNewsListRepositoryProvider;

  public Provider<TestingAdListRepository> testingAdListRepositoryProvider;

  public Provider<VideoImmerseListRepository> videoImmerseListRepositoryProvider;

  public Provider<VideoImmerseChannelListRepository> videoImmerseChannelListRepositoryProvider;

  public Provider<VineChannelDataSource> vineChannelDataSourceProvider;

  public Provider<VineProfileRepositoryFactory> vineProfileRepositoryFactoryProvider;

  public Provider<NewsRelatedRepository> newsRelatedRepositoryProvider;

  public Provider<DiscoveryLocalDataSource> discoveryLocalDataSourceProvider;

  public Provider<DiscoveryRemoteDataSource> discoveryRemoteDataSourceProvider;

  public Provider<DiscoveryRepository> discoveryRepositoryProvider;

  public Provider<ComicReadingHistoryLocalDataSource> comicReadingHistoryLocalDataSourceProvider;

  public Provider<ComicReadingHistoryRepository> comicReadingHistoryRepositoryProvider;

  public Provider<ComicFavoriteRemoteDataSource> comicFavoriteRemoteDataSourceProvider;

  public Provider<ComicFavoriteRepository> comicFavoriteRepositoryProvider;

  public Provider<CityLocalDataSource> cityLocalDataSourceProvider;

  public Provider<CityRepository> cityRepositoryProvider;

  public Provider<LockScreenChannelRepository> lockScreenChannelRepositoryProvider;

  public Provider<DNRListRemoteDataSource> dNRListRemoteDataSourceProvider;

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
}

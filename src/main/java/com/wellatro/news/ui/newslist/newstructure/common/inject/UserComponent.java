/*
 * Declares a Dagger root component whose graph is built from RepositoryModule, which is resolved
 * from this same package since it is not imported, and whose methods hand out child object graphs
 * for individual feeds, channels and pages. A caller first builds a UserComponent, then calls one
 * of its plus methods, usually passing a module instance, to get a child graph. Each child can
 * inject anything bound by RepositoryModule as well as what its own modules add. Any binding
 * annotated @UserScope is created once per UserComponent instance and shared by every child made
 * from that instance, so the lifetime of a UserComponent decides how long those shared objects
 * live.
 */
package com.wellatro.news.ui.newslist.newstructure.common.inject;

import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedComponent;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedModule;
import com.wellatro.news.profile.business.inject.BProfileDataModule;
import com.wellatro.news.profile.business.inject.BProfileListComponent;
import com.wellatro.news.profile.business.inject.BProfileOtherComponent;
import com.wellatro.news.profile.business.inject.BProfileVineComponent;
import com.wellatro.news.profile.business.inject.BProfileVineDataModule;
import com.wellatro.news.profile.client.inject.IndividualProfileFeedComponent;
import com.wellatro.news.profile.client.inject.MyFriendActivitiesComponent;
import com.wellatro.news.profile.client.inject.ProfileDataModule;
import com.wellatro.news.profile.client.inject.VideoGridProfileFeedComponent;
import com.wellatro.news.profile.inject.ProfilePageComponent;
import com.wellatro.news.ui.content.video.inject.VideoImmerseChannelComponent;
import com.wellatro.news.ui.content.video.inject.VideoImmerseChannelModule;
import com.wellatro.news.ui.content.video.inject.VideoImmerseComponent;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule;
import com.wellatro.news.ui.content.video.vine.inject.VineActionComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingModule;
import com.wellatro.news.ui.content.video.vine.inject.VineProfileComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineProfileModule;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdModule;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleModule;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject.InsightChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaiXunChannelComponent;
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
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule;
import com.wellatro.news.ui.newslist.newstructure.comic.home.inject.ComicChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.inject.ComicReadingHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.inject.ComicReadingHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.inject.DiscoveryComponent;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.inject.DiscoveryModule;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListComponent;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListModule;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRListComponent;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryComponent;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListComponent;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMStationComponent;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMStationModule;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramComponent;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramModule;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedComponent;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdComponent;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdModule;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestComponent;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestModule;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoComponent;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoModule;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCComponent;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCModule;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedComponent;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedModule;
import com.wellatro.news.ui.settings.city.inject.CityComponent;
import com.wellatro.news.ui.settings.city.inject.CityModule;
import com.wellatro.thor.annotation.UserScope;

import dagger.Component;

@UserScope
@Component(modules = {RepositoryModule.class})
public interface UserComponent {

    // Any method here that takes a module and returns a different type is, under Dagger's rules, a
    // subcomponent factory method: the child is built around the given module instance. Two calls
    // with different ChannelModule objects therefore give independent children whose
    // channel-specific bindings can differ, while both still share this component's @UserScope
    // objects.
    NormalListViewChannelComponent plusNormalChannelComponent(ChannelModule channelModule);

    // Twenty-two methods in this interface take ChannelModule, so a change to what ChannelModule
    // provides or requires reaches every one of those channel children at once.
    SingleNormalChannelComponent plusSingleNormalListViewChannelComponent(ChannelModule channelModule);

    BoilPointListComponent plusBoilPointListComponent(ChannelModule channelModule);

    PopularChannelComponent plusPopularChannelComponent(ChannelModule channelModule);

    HotChannelComponent plusHotChannelComponent(ChannelModule channelModule);

    ComicChannelComponent plusComicChannelComponent(ChannelModule channelModule);

    // This method takes no module argument, so nothing passed by the caller configures the
    // returned object, and whatever it needs must come from bindings Dagger can satisfy without
    // caller input.
    ComicWebReaderComponent plusComicWebReaderComponent();

    // The comic detail, reading-history and favourites children each take their own module type
    // rather than ChannelModule, so they are configured separately from the comic channel list
    // above.
    ComicDetailPageComponent plusComicDetailPageComponent(ComicDetailPageModule module);

    ComicReadingHistoryComponent plusComicReadingHistoryComponent(ComicReadingHistoryModule module);

    ComicFavoriteComponent plusComicFavoriteComponent(ComicFavoriteModule module);

    StockChannelComponent plusStockChannelComponent(ChannelModule channelModule);

    RealEstateChannelComponent plusRealEstateChannelComponent(ChannelModule channelModule);

    DailyChannelComponent plusDailyChannelComponent(ChannelModule channelModule);

    DailyThemeComponent plusDailyThemeComponent(ChannelModule channelModule);

    // The method name and the returned type differ here: the call yields a DNRListComponent,
    // configured by the same ChannelModule as the channel lists around it.
    DNRListComponent plusDuanNeiRongComponent(ChannelModule channelModule);

    ThemeChannelComponent plusThemeChannelComponent(ChannelModule channelModule);

    LocalChannelComponent plusLocalChannelComponent(ChannelModule channelModule);

    KuaiShouChannelComponent plusKuaiShouChannelComponent(ChannelModule channelModule);

    KuaishouThemeChannelComponent plusKuaiShouThemeChannelComponent(ChannelModule channelModule);

    VideoChannelComponent plusVideoChannelComponent(ChannelModule channelModule);

    // This call returns a ThemeDiscoverListComponent configured by ThemeDiscoverListModule. The
    // discovery child below follows the same one-module-per-child pattern.
    ThemeDiscoverListComponent plusThemeListComponent(ThemeDiscoverListModule module);

    DiscoveryComponent plusDiscoveryComponent(DiscoveryModule module);

    InsightChannelComponent plusInsightChannelComponent(ChannelModule channelModule);

    // Most Vine children take a module type named after them, except the action child below, which
    // is configured by VineTemplateModule, so callers building that child must construct a
    // VineTemplateModule.
    VineChannelComponent plusVineChannelComponent(VineChannelModule module);

    VineActionComponent plusVineActionComponent(VineTemplateModule module);

    VineTopicComponent plusVineTopicComponent(VineTopicModule module);

    VineDirectComponent plusVineDirectComponent(VineDirectModule module);

    VineSingleComponent plusVineSingleComponent(VineSingleModule module);

    VineVideoCollectionComponent plusVineVideoCollectionComponent(VineVideoCollectionModule module);

    // The method name orders its words differently from the returned VineSingleAdComponent and its
    // VineSingleAdModule, so a search by method name alone will not find this entry point.
    VineSingleAdComponent plusVineAdSingleComponent(VineSingleAdModule module);

    VineProfileComponent plusVineProfileComponent(VineProfileModule module);

    VineHotTrackingComponent plusVineHotTrackingComponent(VineHotTrackingModule module);

    // ProfileDataModule configures three children here: this video grid feed, the individual
    // profile feed and the friend activities list. The one module type must therefore satisfy the
    // needs of all three graphs.
    VideoGridProfileFeedComponent plusVideoGridProfileFeedComponent(ProfileDataModule module);

    KuaiXunChannelComponent plusKuaiXunChannelComponent(ChannelModule channelModule);

    // The immersive video channel and the plain immersive video child further down take different
    // modules, VideoImmerseChannelModule and VideoImmerseModule, so the two are configured
    // independently.
    VideoImmerseChannelComponent plusVideoImmerseChannelComponent(VideoImmerseChannelModule module);

    // Despite the "My" in the name, the result is an IndividualProfileFeedComponent built from the
    // shared ProfileDataModule.
    IndividualProfileFeedComponent plusMyProfileFeedComponent(ProfileDataModule module);

    ReadingHistoryComponent plusReadingHistoryComponent(ReadingHistoryModule module);

    LikeHistoryComponent plusLikeHistoryComponent(LikeHistoryModule module);

    // The three FM methods carry "Fragment" in their names but return components, each configured
    // by its own FM module type.
    FMCategoryComponent plusFMCategoryFragment(FMCategoryModule module);

    FMStationComponent plusFMStationFragment(FMStationModule module);

    FMContentListComponent plusFMContentListFragment(FMContentListModule module);

    // The three sports-event channels below all reuse ChannelModule, so they get the same kind of
    // configuration as the regular channel lists.
    WorldCupChannelComponent plusWorldCupChannelComponent(ChannelModule channelModule);

    OlympicChannelComponent plusOlympicChannelComponent(ChannelModule channelModule);

    WinterOlympicChannelComponent plusWinterOlympicChannelComponent(ChannelModule channelModule);

    TalkFeedComponent plusTalkFeedComponent(TalkFeedModule module);

    MiguFullProgramComponent plusMiguFullProgramComponent(MiguFullProgramModule module);

    NewsRelatedComponent plusNewsRelatedComponent(NewsRelatedModule module);

    // The three test children each pair with their own module type and draw on the same
    // RepositoryModule bindings as every other child.
    TestComponent plusTestComponent(TestModule module);

    TestAdComponent plusTestAdComponent(TestAdModule module);

    TestOppoComponent plusTestOppoComponent(TestOppoModule module);

    CityComponent plusCityComponent(CityModule module);

    // Like the comic web reader above, this takes no module argument, so the returned
    // ProfilePageComponent is not configured by anything the caller passes.
    ProfilePageComponent plusProfilePageComponent();

    // The method name says data, but the result is a BProfileListComponent configured by
    // BProfileDataModule.
    BProfileListComponent plusBProfileDataComponent(BProfileDataModule module);

    // BProfileVineDataModule configures both this child and the one below, so a change to that
    // module affects the vine tab and the other profile child together.
    BProfileVineComponent plusBProfileVineComponent(BProfileVineDataModule module);

    BProfileOtherComponent plusBProfileOtherComponent(BProfileVineDataModule module);

    LockScreenFeedComponent plusLockScreenFeedComponent(LockScreenFeedModule module);

    MyFriendActivitiesComponent plusMyFriendActivitiesComponent(ProfileDataModule module);

    // The method name speaks of push messages, while the returned type and its module are the
    // PushHistory pair.
    PushHistoryComponent plusPushMessageListComponent(PushHistoryModule module);

    VideoImmerseComponent plusVideoImmerseComponent(VideoImmerseModule module);

    // This feed child is configured by ChannelModule, the same as the channel lists above, so it
    // gets the same kind of configuration as those lists.
    WellatroHaoFeedComponent plusWellatroHaoFeedComponent(ChannelModule channelModule);

    // The UGC child is the last factory method and, like most here, takes one module instance of a
    // type made for it.
    UGCComponent plusUGCComponent(UGCModule module);

}

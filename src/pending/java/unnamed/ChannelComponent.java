/*
 * Declares a user-scoped Dagger parent component, built on UploadModule, that hands out many kinds
 * of child component. Every method returns a child, and all but two take the module object that
 * the child is built around. A caller first gets one instance of this component and then calls the
 * factory method for the child it needs. Dagger generates the implementation. Each child can draw
 * on this component's bindings, including the single @UserScope objects it keeps.
 */
package unnamed;

import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedComponent;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedModule;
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
import com.wellatro.thor.annotation.UserScope;

import dagger.Component;
import com.wellatro.beehive.LifecycleModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule;

@UserScope
@Component(modules = {UploadModule.class})
public interface ChannelComponent {
    // Each method that takes a module is a subcomponent factory. Every call returns a new child
    // with its own scoped bindings, built around the module object passed in. Passing the same
    // module object to two calls shares that object, but not the scoped instances of the two
    // children.
    CardSubcomponent createCardBinding(RefreshDataModule2 cardModule);

    // The caller supplies the module argument; Dagger does not construct it. So whatever state the
    // caller put into the RefreshModule6 object is what this child's bindings see.
    MiguFullProgramSubcomponent createFeedBinding(RefreshModule6 miguFeedListModule);

    // Dagger's generated implementation checks module arguments for null. Passing null here
    // therefore fails at this call, not later when the child first needs the module.
    FMContentListSubcomponent createPushBinding(FMContentListModule contentListModule);

    // ProfileTabModule is accepted by three factories: this one, createHistoryBinding and
    // createFavoriteBinding. They return different child types, so the return type, not the
    // module, decides which bindings get built.
    ProfileTabSubcomponent createLikeBinding(ProfileTabModule profileTabModule);

    // All the channel factories take ChannelModule. Which channel's objects get built depends only
    // on which of these methods is called.
    KuaiShouChannelComponent kuaiShouChannel(ChannelModule channelModule);

    // This takes the same ChannelModule type as the channel factories further down, so one module
    // object can serve both. The child built here is still a separate scope from any channel
    // child.
    ComicChannelSubcomponent providePresenterComponent(ChannelModule channelModule);

    // RefreshDataModule is a different type from the RefreshDataModule2 taken by
    // createCardBinding, so a module built for one of these two factories cannot be passed to the
    // other.
    PushHistorySubcomponent createArticleBinding(RefreshDataModule refreshDataModule);

    LiveSubcomponent createLiveBinding(LiveModule liveModule);

    NewsActivityComponent createVideoBinding(ItemListModule itemListModule);

    VideoImmersionSubcomponent2 createAdBinding(VineContractModule vineContractModule);

    StationsSubcomponent createPlayerBinding(StationsModule stationsModule);

    // RefreshModule and the numbered RefreshModule variants taken by other factories are separate
    // types, and each of them appears as the parameter of exactly one method here.
    DiscoveryComponent createPopupBinding(RefreshModule refreshModule);

    VideoImmersionSecondarySubcomponent createCommentBinding(VineProfileModule vineProfileModule);

    // This takes no module, and neither does createNetworkBinding. So what they build can rely
    // only on modules Dagger can construct itself and on bindings from this component.
    SessionComponent provideSession();

    // VerticalDataModule also feeds createWeatherBinding. The two children stay independent even
    // when given the same module object.
    BProfileVineSubcomponent createShareBinding(VerticalDataModule verticalDataModule);

    VideoImmersionSubcomponent4 createTopicBinding(VineChannelModule vineChannelModule);

    ProfileFeedSubcomponent createUserBinding(RefreshModule7 profileFeedListModule);

    VineSubcomponent createVineBinding(VineModule vineModule);

    PopularChannelComponent popularChannel(ChannelModule channelModule);

    // The lock screen child type comes from a separate package, yet it is created here like the
    // rest, so it also shares this component's @UserScope objects.
    LockScreenFeedComponent lockScreenFeed(LockScreenFeedModule module);

    VideoImmersionSubcomponent createSubscribeBinding(CardModule cardModule);

    TopSubcomponent createTopBinding(TopModule topModule);

    // Like the other ChannelModule factories, every call gives a fresh child scope.
    ChannelSubcomponent createRecommendChannel(ChannelModule channelModule);

    WinterOlympicChannelComponent winterOlympicChannel(ChannelModule channelModule);

    RealEstateChannelComponent realEstateChannel(ChannelModule channelModule);

    ProfileTabSubcomponent3 createHistoryBinding(ProfileTabModule profileTabModule);

    TalkFeedSubcomponent createAccountBinding(TalkRefreshModule talkRefreshModule);

    ProfileOtherComponent createWeatherBinding(VerticalDataModule verticalDataModule);

    KuaiXunChannelComponent kuaiXunChannel(ChannelModule channelModule);

    ReadCacheSubcomponent createDownloadBinding(RefreshModule8 refreshModule);

    ProfileTabSubcomponent2 createFavoriteBinding(ProfileTabModule profileTabModule);

    ComicReadingHistorySubcomponent createRouterBinding(AppModule3 appModule3);

    // ContextModule7 here and the ContextModule taken by createNotificationBinding are unrelated
    // types, so each of the two factories needs its own module object.
    ThemeDiscoverComponent createMessageBinding(ContextModule7 contextModule);

    VideoImmerseSubcomponent createSettingsBinding(VideoImmerseModule videoImmerseModule);

    AppSubcomponent createNetworkBinding();

    ComicFavoriteSubcomponent createCacheBinding(AppModule4 appModule4);

    BoilPointListComponent boilPointListChannel(ChannelModule channelModule);

    VideoImmersionSubcomponent3 createPaymentBinding(VineModule2 vineModule2);

    FMCategorySubcomponent createNotificationBinding(ContextModule contextModule);

    VinePresenterSubcomponent2 createRewardBinding(VinePresenterModule2 vinePresenterModule2);

    LikeHistorySubcomponent createRecordBinding(RefreshModule4 refreshModule4);

    AdTestRefreshSubcomponent createTrackBinding(AdTestRefreshModule adListModule);

    CitySubcomponent createSyncBinding(CityPresenterModule list3Module);

    HotChannelComponent hotChannel(ChannelModule channelModule);

    TestAdListSubcomponent createLoginBinding(RefreshModule2 refreshModule2);

    InsightChannelComponent insightChannel(ChannelModule channelModule);

    NormalListViewChannelComponent normalListViewChannel(ChannelModule channelModule);

    WellatroHaoFeedComponent wellatroHaoFeed(ChannelModule channelModule);

    OlympicChannelComponent olympicChannel(ChannelModule channelModule);

    DailyThemeComponent dailyTheme(ChannelModule channelModule);

    VinePresenterSubcomponent createCameraBinding(VinePresenterModule vinePresenterModule);

    LocalChannelComponent localChannel(ChannelModule channelModule);

    StockChannelComponent stockChannel(ChannelModule channelModule);

    ThemeChannelComponent themeChannel(ChannelModule channelModule);

    WorldCupChannelComponent worldCupChannel(ChannelModule channelModule);

    VineTopicSubcomponent createUploadBinding(VineTopicModule vineTopicModule);

    // LifecycleModule is declared in another library package. Like every other module argument
    // here, the caller passes it in.
    LifecycleSubcomponent createDraftBinding(LifecycleModule lifecycleModule);

    VideoChannelComponent videoChannel(ChannelModule channelModule);

    SingleNormalChannelComponent singleNormalChannel(ChannelModule channelModule);

    DailyChannelComponent dailyChannel(ChannelModule channelModule);

    // For each ChannelModule factory, including this one, Dagger requires ChannelModule to be one
    // of the modules the returned child type declares. A new channel therefore needs a child type
    // that lists ChannelModule, plus one more method of this form.
    KuaishouThemeChannelComponent kuaishouThemeChannel(ChannelModule channelModule);
}

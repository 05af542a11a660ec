/*
 * Gives app code one lazily created place to obtain feature-specific dependency subcomponents. The
 * single provider from getInstance holds one ChannelComponent. Every getter first runs
 * ensureComponent, which builds that component through ChannelComponentImpl.create when the field
 * is null. The getter then forwards its module argument, if it has one, to one factory method on
 * the component and returns the result unchanged. The provider stores only the component itself,
 * never the modules or the returned subcomponents. reset clears the field and the next getter of
 * any kind rebuilds it, so callers need no particular order of calls.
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
import com.wellatro.beehive.LifecycleModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule;

/**
 * Hands out subcomponents from one shared ChannelComponent. Every getter calls ensureComponent
 * first, so the component is rebuilt after reset.
 */
public class ComponentProvider {
    /**
     * Stays null until the first getter call, and becomes null again after reset.
     */
    public ChannelComponent component;
    /**
     * Must stay volatile so the double-checked lock in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile ComponentProvider instance;

    /**
     * The lock is taken only while instance is still null. The second check stops two threads from
     * each creating one.
     */
    public static ComponentProvider getInstance() {
        if (instance == null) {
            synchronized (ComponentProvider.class) {
                if (instance == null) {
                    instance = new ComponentProvider();
                }
            }
        }
        // All callers of getInstance get this same object, so they share its component field, and
        // a reset made through one caller changes what every other caller's next getter builds.
        return instance;
    }

    public LocalChannelComponent getLocalChannelComponent(ChannelModule channelModule) {
        // This call must come before the delegation on the next line; without it, a first call, or
        // any call after reset, would dereference a null component.
        ensureComponent();
        // The ChannelModule goes straight to localChannel. Many getters below take the same
        // ChannelModule type and differ only in the factory they call.
        return this.component.localChannel(channelModule);
    }

    public LockScreenFeedComponent getLockScreenFeedComponent(LockScreenFeedModule lockScreenFeedModule) {
        ensureComponent();
        // Neither the module nor the returned component is kept here, so each call goes back to
        // lockScreenFeed instead of reusing an earlier result.
        return this.component.lockScreenFeed(lockScreenFeedModule);
    }

    /**
     * The getter and factory names do not match here or in many getters below. Trace by the
     * factory method called, not by the getter name.
     */
    public MiguFullProgramSubcomponent getMiguFullProgramSubcomponent(RefreshModule6 refreshModule3) {
        ensureComponent();
        // Only the declared type RefreshModule6 matters to this call; the parameter name
        // refreshModule3 matches neither that type nor any other getter's module type.
        return this.component.createFeedBinding(refreshModule3);
    }

    /**
     * Favorite, like and history all take a ProfileTabModule but go through different factories.
     */
    public FavoriteSubcomponent getFavoriteSubcomponent(ProfileTabModule profileTabModule) {
        ensureComponent();
        return this.component.createFavoriteBinding(profileTabModule);
    }

    public LikeSubcomponent getLikeSubcomponent(ProfileTabModule profileTabModule) {
        ensureComponent();
        return this.component.createLikeBinding(profileTabModule);
    }

    /**
     * Despite the getter name, this goes through createVideoBinding.
     */
    public NewsActivityComponent getNewsActivityComponent(ItemListModule itemListModule) {
        ensureComponent();
        return this.component.createVideoBinding(itemListModule);
    }

    public NormalListViewChannelComponent getNormalListViewChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        // The module is passed on unchanged, with no check here, so a null module reaches
        // normalListViewChannel as it is.
        return this.component.normalListViewChannel(channelModule);
    }

    public OlympicChannelComponent getOlympicChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.olympicChannel(channelModule);
    }

    public PopularChannelComponent getPopularChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.popularChannel(channelModule);
    }

    /**
     * Takes no module, like getSessionComponent.
     */
    public NetworkSubcomponent getNetworkSubcomponent() {
        ensureComponent();
        // With no module argument, the result depends only on the shared component, so after reset
        // it comes from the newly built one.
        return this.component.createNetworkBinding();
    }

    public PushHistorySubcomponent getPushHistorySubcomponent(RefreshDataModule refreshDataModule) {
        ensureComponent();
        // Takes RefreshDataModule, a different type from the RefreshDataModule2 that
        // getCardSubcomponent passes to createCardBinding.
        return this.component.createArticleBinding(refreshDataModule);
    }

    public LiveSubcomponent getLiveSubcomponent(LiveModule liveModule) {
        ensureComponent();
        return this.component.createLiveBinding(liveModule);
    }

    public RealEstateChannelComponent getRealEstateChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.realEstateChannel(channelModule);
    }

    public SingleNormalChannelComponent getSingleNormalChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.singleNormalChannel(channelModule);
    }

    public StockChannelComponent getStockChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.stockChannel(channelModule);
    }

    public TalkFeedSubcomponent getTalkFeedSubcomponent(TalkRefreshModule talkRefreshModule) {
        ensureComponent();
        return this.component.createAccountBinding(talkRefreshModule);
    }

    public TestAdListSubcomponent getTestAdListSubcomponent(RefreshModule2 refreshModule2) {
        ensureComponent();
        // RefreshModule, RefreshModule2, RefreshModule4, RefreshModule6, RefreshModule7 and
        // RefreshModule8 are each accepted by exactly one getter in this class, and this getter
        // takes RefreshModule2.
        return this.component.createLoginBinding(refreshModule2);
    }

    public ReadCacheSubcomponent getReadCacheSubcomponent(RefreshModule8 refreshModule4) {
        ensureComponent();
        // The parameter named refreshModule4 is a RefreshModule8; getLikeHistorySubcomponent is
        // the getter that takes the RefreshModule4 type.
        return this.component.createDownloadBinding(refreshModule4);
    }

    public AdTestSubcomponent getAdTestSubcomponent(AdTestRefreshModule refreshModule5) {
        ensureComponent();
        // AdTestRefreshModule goes to createTrackBinding, while createAdBinding is reached from
        // getVideoImmersionSubcomponent2 with a VineContractModule.
        return this.component.createTrackBinding(refreshModule5);
    }

    public ThemeChannelComponent getThemeChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.themeChannel(channelModule);
    }

    public ThemeDiscoverComponent getThemeDiscoverComponent(ContextModule7 contextModule6) {
        ensureComponent();
        // ContextModule7 is a separate type from the ContextModule taken by
        // getFMCategorySubcomponent, so neither getter accepts the other's module.
        return this.component.createMessageBinding(contextModule6);
    }

    public LifecycleSubcomponent getLifecycleSubcomponent(LifecycleModule lifecycleModule) {
        ensureComponent();
        // The LifecycleModule here comes from the beehive package imported above and is passed to
        // createDraftBinding.
        return this.component.createDraftBinding(lifecycleModule);
    }

    public VideoChannelComponent getVideoChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.videoChannel(channelModule);
    }

    public HistorySubcomponent getHistorySubcomponent(ProfileTabModule profileTabModule) {
        ensureComponent();
        return this.component.createHistoryBinding(profileTabModule);
    }

    public TopSubcomponent getTopSubcomponent(TopModule topModule) {
        ensureComponent();
        return this.component.createTopBinding(topModule);
    }

    public VideoImmerseSubcomponent getVideoImmerseSubcomponent(VideoImmerseModule videoImmerseModule) {
        ensureComponent();
        // VideoImmerseModule feeds createSettingsBinding. This getter is separate from the
        // VideoImmersion getters further down, which take Card and Vine modules.
        return this.component.createSettingsBinding(videoImmerseModule);
    }


    /**
     * Only drops the reference. Subcomponents already handed out keep the old graph, and the next
     * getter builds a new one.
     */
    public void reset() {
        // Calling reset twice, or before any getter has run, just leaves the field null until the
        // next getter.
        this.component = null;
    }

    public VineSubcomponent getVineSubcomponent(VineModule vineModule) {
        ensureComponent();
        // VineModule and VineModule2 are distinct types; this one reaches createVineBinding and
        // the other reaches createPaymentBinding through getVideoImmersionSubcomponent3.
        return this.component.createVineBinding(vineModule);
    }

    /**
     * Creates the component only when absent, so all getters share one instance until reset.
     */
    public final void ensureComponent() {
        if (this.component == null) {
            // create takes no arguments, so each rebuild starts from the same inputs; per-feature
            // configuration arrives only through the modules passed to the getters.
            this.component = ChannelComponentImpl.create();
        }
    }

    public RewardSubcomponent getRewardSubcomponent(VinePresenterModule vinePresenterModule) {
        ensureComponent();
        // VinePresenterModule is its own module type, separate from the VineModule, VineModule2,
        // VineChannelModule, VineContractModule, VineProfileModule and VineTopicModule taken by
        // other getters.
        return this.component.createRewardBinding(vinePresenterModule);
    }

    /**
     * The numbered VideoImmersion getters each go through a different factory and take different
     * modules, so the number in the name does not tell them apart.
     */
    public VideoImmersionSubcomponent getVideoImmersionSubcomponent(CardModule cardModule) {
        ensureComponent();
        // CardModule goes to createSubscribeBinding. The similarly named CardSubcomponent comes
        // instead from getCardSubcomponent with a RefreshDataModule2.
        return this.component.createSubscribeBinding(cardModule);
    }

    public UserSubcomponent getUserSubcomponent(RefreshModule7 refreshModule7) {
        ensureComponent();
        return this.component.createUserBinding(refreshModule7);
    }

    public VideoImmersionSubcomponent4 getVideoImmersionSubcomponent4(VineChannelModule vineChannelModule) {
        ensureComponent();
        // VineChannelModule reaches createTopicBinding, while TopicSubcomponent itself is returned
        // by getTopicSubcomponent through createUploadBinding.
        return this.component.createTopicBinding(vineChannelModule);
    }

    /**
     * ProfileOther and BProfileVine both take a VerticalDataModule, through createWeatherBinding
     * and createShareBinding respectively.
     */
    public ProfileOtherComponent getProfileOtherComponent(VerticalDataModule verticalDataModule) {
        ensureComponent();
        return this.component.createWeatherBinding(verticalDataModule);
    }

    public VideoImmersionSubcomponent2 getVideoImmersionSubcomponent2(VineContractModule vineContractModule) {
        ensureComponent();
        return this.component.createAdBinding(vineContractModule);
    }

    public BProfileVineSubcomponent getBProfileVineSubcomponent(VerticalDataModule verticalDataModule) {
        ensureComponent();
        return this.component.createShareBinding(verticalDataModule);
    }

    public VideoImmersionSubcomponent3 getVideoImmersionSubcomponent3(VineModule2 vineModule) {
        ensureComponent();
        return this.component.createPaymentBinding(vineModule);
    }

    public BoilPointListComponent getBoilPointListComponent(ChannelModule channelModule) {
        ensureComponent();
        // Although it returns a list component, this uses the same ChannelModule type as the
        // channel getters, through boilPointListChannel.
        return this.component.boilPointListChannel(channelModule);
    }

    public VideoImmersionSecondarySubcomponent getVideoImmersionSecondarySubcomponent(VineProfileModule vineProfileModule) {
        ensureComponent();
        // VineProfileModule goes to createCommentBinding and yields the secondary immersion type,
        // which is separate from the numbered VideoImmersion types.
        return this.component.createCommentBinding(vineProfileModule);
    }

    public CitySubcomponent getCitySubcomponent(CityPresenterModule cityPresenterModule) {
        ensureComponent();
        // CityPresenterModule is passed unchanged to createSyncBinding.
        return this.component.createSyncBinding(cityPresenterModule);
    }

    public CameraSubcomponent getCameraSubcomponent(CameraModule cameraModule) {
        ensureComponent();
        return this.component.createCameraBinding(cameraModule);
    }

    /**
     * Returns the component built by providePresenterComponent from a ChannelModule.
     */
    public ComicChannelSubcomponent getComicChannelSubcomponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.providePresenterComponent(channelModule);
    }

    public TopicSubcomponent getTopicSubcomponent(VineTopicModule vineTopicModule) {
        ensureComponent();
        // VineTopicModule is passed to createUploadBinding, so the topic subcomponent comes from
        // that factory.
        return this.component.createUploadBinding(vineTopicModule);
    }

    public CardSubcomponent getCardSubcomponent(RefreshDataModule2 refreshDataModule2) {
        ensureComponent();
        return this.component.createCardBinding(refreshDataModule2);
    }

    public WinterOlympicChannelComponent getWinterOlympicChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.winterOlympicChannel(channelModule);
    }

    public ComicFavoriteSubcomponent getComicFavoriteSubcomponent(ComicPresenterModule comicPresenterModule) {
        ensureComponent();
        // ComicPresenterModule goes to createCacheBinding, while comic reading history takes an
        // AppModule3 through createRouterBinding.
        return this.component.createCacheBinding(comicPresenterModule);
    }

    public WorldCupChannelComponent getWorldCupChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.worldCupChannel(channelModule);
    }

    public ComicReadingHistorySubcomponent getComicReadingHistorySubcomponent(AppModule3 appModule3) {
        ensureComponent();
        return this.component.createRouterBinding(appModule3);
    }

    public WellatroHaoFeedComponent getWellatroHaoFeedComponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.wellatroHaoFeed(channelModule);
    }

    /**
     * No module is needed. The session component comes straight from the shared component.
     */
    public SessionComponent getSessionComponent() {
        ensureComponent();
        return this.component.provideSession();
    }

    public DailyChannelComponent getDailyChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.dailyChannel(channelModule);
    }

    public DailyThemeComponent getDailyThemeComponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.dailyTheme(channelModule);
    }

    public DiscoveryComponent getDiscoveryComponent(RefreshModule refreshModule) {
        ensureComponent();
        // The unnumbered RefreshModule type goes to createPopupBinding and yields the
        // DiscoveryComponent.
        return this.component.createPopupBinding(refreshModule);
    }

    public RecommendChannelComponent getRecommendChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        // Unlike the other ChannelModule getters, this one calls a factory whose name starts with
        // create, but it still passes the ChannelModule unchanged.
        return this.component.createRecommendChannel(channelModule);
    }

    public FMCategorySubcomponent getFMCategorySubcomponent(ContextModule contextModule) {
        ensureComponent();
        // The two FM getters take different module types, ContextModule here and the imported
        // FMContentListModule below, and they go through different factories.
        return this.component.createNotificationBinding(contextModule);
    }

    public FMContentListSubcomponent getFMContentListSubcomponent(FMContentListModule fMContentListModule) {
        ensureComponent();
        return this.component.createPushBinding(fMContentListModule);
    }

    public StationsSubcomponent getStationsSubcomponent(StationsModule stationsModule) {
        ensureComponent();
        // StationsModule is passed to createPlayerBinding.
        return this.component.createPlayerBinding(stationsModule);
    }

    public HotChannelComponent getHotChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.hotChannel(channelModule);
    }

    public InsightChannelComponent getInsightChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.insightChannel(channelModule);
    }

    public KuaiShouChannelComponent getKuaiShouChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        // KuaiShouChannelComponent and KuaishouThemeChannelComponent come from separate factories,
        // kuaiShouChannel and kuaishouThemeChannel, though both take a ChannelModule.
        return this.component.kuaiShouChannel(channelModule);
    }

    public KuaishouThemeChannelComponent getKuaishouThemeChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.kuaishouThemeChannel(channelModule);
    }

    public KuaiXunChannelComponent getKuaiXunChannelComponent(ChannelModule channelModule) {
        ensureComponent();
        return this.component.kuaiXunChannel(channelModule);
    }

    public LikeHistorySubcomponent getLikeHistorySubcomponent(RefreshModule4 refreshModule4) {
        ensureComponent();
        // Like every getter above, this runs ensureComponent before delegating. A new getter must
        // keep that first step, or it would hit a null component after reset.
        return this.component.createRecordBinding(refreshModule4);
    }
}

/*
 * Turns a string key (comeFrom) into a card-factory object, building it on first request and
 * reusing it after that. generateFactory is the entry point. It looks the key up in the shared
 * static map and, on a miss, calls createFactory. createFactory compares the key
 * case-insensitively against a fixed chain of string literals and returns a new instance of the
 * matching class, or null when nothing matches. Only non-null results are stored, so each distinct
 * key string keeps at most one cached instance, while unmatched keys go through the whole chain
 * again on every call. Results are typed as Object, so callers cast them to the type they expect.
 */
package com.wellatro.card;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicOperationalCard;
import com.wellatro.news.ui.migu.MiguChannelCard;
import com.wellatro.news.ui.migu.MiguMovieCategoryCard;
import com.wellatro.news.ui.migu.MiguMovieListCard;
import com.wellatro.news.ui.migu.MiguPersonalCenterCard;
import com.wellatro.news.ui.migu.MiguProgramCard;
import com.wellatro.news.ui.migu.MiguProgramListCard;
import com.wellatro.news.ui.newslist.Insight.InsightCard;
import com.wellatro.news.ui.newslist.Insight.InsightPapersCard;
import com.wellatro.news.ui.newslist.Insight.InsightRecommendCard;
import com.wellatro.news.ui.newslist.data.AmazingCommentCard;
import com.wellatro.news.ui.newslist.data.AppCardLikeNews;
import com.wellatro.news.ui.newslist.data.AppCardWithNews;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.AudioGroupCard;
import com.wellatro.news.ui.newslist.data.AudioListCard;
import com.wellatro.news.ui.newslist.data.BaikeCard;
import com.wellatro.news.ui.newslist.data.BaikeMYCard;
import com.wellatro.news.ui.newslist.data.BestArticleRecCard;
import com.wellatro.news.ui.newslist.data.BoilingListCard;
import com.wellatro.news.ui.newslist.data.BroadcastingStationTitleCard;
import com.wellatro.news.ui.newslist.data.CarBrandPriceCard;
import com.wellatro.news.ui.newslist.data.CarQuotedPriceCard;
import com.wellatro.news.ui.newslist.data.CardFactoryForAppRecommend;
import com.wellatro.news.ui.newslist.data.CardFactoryForFunctions;
import com.wellatro.news.ui.newslist.data.CardFactoryForGallery;
import com.wellatro.news.ui.newslist.data.CardFactoryForHotEvent;
import com.wellatro.news.ui.newslist.data.CardFactoryForHotPointLargeCard;
import com.wellatro.news.ui.newslist.data.CardFactoryForHotTracking;
import com.wellatro.news.ui.newslist.data.CardFactoryForJike;
import com.wellatro.news.ui.newslist.data.CardFactoryForJokeCard;
import com.wellatro.news.ui.newslist.data.CardFactoryForNormalNews;
import com.wellatro.news.ui.newslist.data.CardFactoryForPictureGallery;
import com.wellatro.news.ui.newslist.data.CardFactoryForThemeNews;
import com.wellatro.news.ui.newslist.data.CardFactoryForVideoLive;
import com.wellatro.news.ui.newslist.data.CardSearchChannelList;
import com.wellatro.news.ui.newslist.data.ChannelListCard;
import com.wellatro.news.ui.newslist.data.ChannelRecommendCard;
import com.wellatro.news.ui.newslist.data.ChannelSubscribeCard;
import com.wellatro.news.ui.newslist.data.CityActivityCard;
import com.wellatro.news.ui.newslist.data.ColumnCard;
import com.wellatro.news.ui.newslist.data.DaZongCard;
import com.wellatro.news.ui.newslist.data.DiscoveryCard;
import com.wellatro.news.ui.newslist.data.DiscoveryGalleryPicCard;
import com.wellatro.news.ui.newslist.data.EditorHotTopicCard;
import com.wellatro.news.ui.newslist.data.EpidemicCard;
import com.wellatro.news.ui.newslist.data.EstateSwitchCard;
import com.wellatro.news.ui.newslist.data.FMPayAudioCard;
import com.wellatro.news.ui.newslist.data.FMStationCard;
import com.wellatro.news.ui.newslist.data.FendaCard;
import com.wellatro.news.ui.newslist.data.ForumItem;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.HotBookListCard;
import com.wellatro.news.ui.newslist.data.HotNewReBangCard;
import com.wellatro.news.ui.newslist.data.HotRefreshSignpostCard;
import com.wellatro.news.ui.newslist.data.HotSearchListCard;
import com.wellatro.news.ui.newslist.data.ImageTextLiveCard;
import com.wellatro.news.ui.newslist.data.InputStockCard;
import com.wellatro.news.ui.newslist.data.InterestGraphCard;
import com.wellatro.news.ui.newslist.data.InterestSelectCard;
import com.wellatro.news.ui.newslist.data.ItineraryCard;
import com.wellatro.news.ui.newslist.data.JokeTitleCard;
import com.wellatro.news.ui.newslist.data.KnowledgeCard;
import com.wellatro.news.ui.newslist.data.LastRefreshPosCard;
import com.wellatro.news.ui.newslist.data.LiveSportsCard;
import com.wellatro.news.ui.newslist.data.LiveSportsTwoCard;
import com.wellatro.news.ui.newslist.data.Local58Card;
import com.wellatro.news.ui.newslist.data.LongVideoCard;
import com.wellatro.news.ui.newslist.data.MainPageItineraryCard;
import com.wellatro.news.ui.newslist.data.MaoyanBuyTicketCard;
import com.wellatro.news.ui.newslist.data.MaoyanMovieCard;
import com.wellatro.news.ui.newslist.data.MovieDescriptionCard;
import com.wellatro.news.ui.newslist.data.MovieGallaryCard;
import com.wellatro.news.ui.newslist.data.MovieMetaCard;
import com.wellatro.news.ui.newslist.data.MoviePreviewCard;
import com.wellatro.news.ui.newslist.data.MovieReviewCard;
import com.wellatro.news.ui.newslist.data.MusicCard;
import com.wellatro.news.ui.newslist.data.NewsForPushList;
import com.wellatro.news.ui.newslist.data.NewsListCard;
import com.wellatro.news.ui.newslist.data.NewsLiveCard;
import com.wellatro.news.ui.newslist.data.NewsTalkCard;
import com.wellatro.news.ui.newslist.data.NovelCard;
import com.wellatro.news.ui.newslist.data.NovelPromotionCard;
import com.wellatro.news.ui.newslist.data.OneWordInfoCard;
import com.wellatro.news.ui.newslist.data.OptionalStockCard;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.news.ui.newslist.data.PhoneOfferCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.data.PolicyInfoCard;
import com.wellatro.news.ui.newslist.data.QACardItem;
import com.wellatro.news.ui.newslist.data.QAListCard;
import com.wellatro.news.ui.newslist.data.QiHuSearchCard;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.newslist.data.RadioStationBannerListCard;
import com.wellatro.news.ui.newslist.data.RadioStationCard;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.news.ui.newslist.data.RecommendChannelListCard;
import com.wellatro.news.ui.newslist.data.RecommendedAppsInHorizontalCard;
import com.wellatro.news.ui.newslist.data.RelatedChannelCard;
import com.wellatro.news.ui.newslist.data.ReminderCard;
import com.wellatro.news.ui.newslist.data.SearchResultKuaishouCard;
import com.wellatro.news.ui.newslist.data.SearchResultWeMediaCard;
import com.wellatro.news.ui.newslist.data.SearchWeMediaFollowCard;
import com.wellatro.news.ui.newslist.data.SearchWeMediaFollowListCard;
import com.wellatro.news.ui.newslist.data.SmallWeatherCard;
import com.wellatro.news.ui.newslist.data.StaticExtendCard;
import com.wellatro.news.ui.newslist.data.StockIdxsCard;
import com.wellatro.news.ui.newslist.data.StockMarketCard;
import com.wellatro.news.ui.newslist.data.SubscribedWemediaCard;
import com.wellatro.news.ui.newslist.data.SuicideHelpCard;
import com.wellatro.news.ui.newslist.data.TestingCard;
import com.wellatro.news.ui.newslist.data.ThemeCard;
import com.wellatro.news.ui.newslist.data.ThemeCenterListCard;
import com.wellatro.news.ui.newslist.data.ThemeChannelBannerCard;
import com.wellatro.news.ui.newslist.data.ThemeChannelListCard;
import com.wellatro.news.ui.newslist.data.ThemeItemListCard;
import com.wellatro.news.ui.newslist.data.ThemeRecommendSingleImageCard;
import com.wellatro.news.ui.newslist.data.ThemeSpecialTopicCard;
import com.wellatro.news.ui.newslist.data.TomorrowWeatherCard;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoCollectionCard;
import com.wellatro.news.ui.newslist.data.WeMediaCard;
import com.wellatro.news.ui.newslist.data.WeMediaNavigationCard;
import com.wellatro.news.ui.newslist.data.WeatherCard;
import com.wellatro.news.ui.newslist.data.WeiboCard;
import com.wellatro.news.ui.newslist.data.WeiboCelebrityCard;
import com.wellatro.news.ui.newslist.data.WemediaProfileGalleryCard;
import com.wellatro.news.ui.newslist.data.WendaCard;
import com.wellatro.news.ui.newslist.data.WorldCupMatchLivesCard;
import com.wellatro.news.ui.newslist.data.WorldcupLiveCard;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.data.XiMaFMCard;
import com.wellatro.news.ui.newslist.data.XiMaFMHotBoutiqueAudiosCard;
import com.wellatro.news.ui.newslist.data.XiMaFMRecentlyListenCard;
import com.wellatro.news.ui.newslist.data.XiMaFMSearchCard;
import com.wellatro.news.ui.newslist.data.WellaTroHaoPromotionCard;
import com.wellatro.news.ui.newslist.data.daily.DailyPaperCard;
import com.wellatro.news.ui.newslist.data.daily.DailySubscribeCard;
import com.wellatro.news.ui.newslist.data.daily.DailyTipCard;
import com.wellatro.news.ui.newslist.data.olympic.OlympicGoldCard;
import com.wellatro.news.ui.newslist.data.olympic.OlympicTallyCard;
import com.wellatro.news.ui.newslist.data.olympic.OlympicTopicCard;
import com.wellatro.news.ui.profile.data.CardFactoryForProfileComment;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaBannerCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaFollowCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaRecommendCard;
import com.wellatro.yd_annotations.card.CardFactoryGenerator;

import java.util.HashMap;
import java.util.Map;

/**
 * Only static members are shown and nothing here creates an instance. All state lives in the
 * static map below and is shared by every caller for as long as the class is loaded.
 */
@CardFactoryGenerator
public final class SubCoreCardFactoryGenerator {

    /**
     * Cache of built factories keyed by the exact string passed to generateFactory, not a
     * normalized form. "Weather" and "weather" therefore get separate entries, each with its own
     * WeatherCard, even though createFactory treats them alike. generateFactory never stores a
     * null value, so a null from get means the key has not been built yet. The field is public and
     * mutable. An entry put here by other code is returned by generateFactory as is, without
     * calling createFactory, and takes over that exact key string.
     */
    public static final Map<String, Object> cardFactoryMap = new HashMap<String, Object>();

    /**
     * Returns the cached factory for comeFrom, or builds, caches and returns one. It returns null
     * when createFactory has no match. For example, the first call with "weather" misses the map,
     * walks the chain to the "weather" test, stores the new WeatherCard under "weather" and
     * returns it. Every later "weather" call returns that same instance. A call with
     * "weather_push" gets a different WeatherCard, because each key string is cached on its own.
     */
    public static Object generateFactory(String comeFrom) {
        // HashMap allows a null key, so a null comeFrom reaches this lookup without throwing.
        // Nothing is ever stored under null by this method, because createFactory(null) returns
        // null.
        Object cardFactory = cardFactoryMap.get(comeFrom);
        // A null here covers both a key never requested before and a key that had no match last
        // time. Both fall through to createFactory, so unknown keys pay the full chain of
        // comparisons on every call.
        if (cardFactory == null) {
            cardFactory = createFactory(comeFrom);
            // Storing only non-null results keeps the map free of null values. An unmatched key is
            // retried each time rather than remembered as a miss.
            if (cardFactory != null) {
                cardFactoryMap.put(comeFrom, cardFactory);
            }
        }
        // The value is either the instance already in the map or the one just built and stored.
        // Only the first call for a given key string creates an object.
        return cardFactory;
    }

    /**
     * Maps comeFrom to a new factory instance with a top-to-bottom chain of whole-string,
     * case-insensitive equality tests. The first test that matches returns at once, and cost grows
     * with how far down the key sits. Because the method is public, a direct call returns a fresh
     * instance every time and never touches the cache. Only generateFactory gives one shared
     * instance per key. A null or unknown key runs every test and ends with null.
     */
    public static Object createFactory(String comeFrom) {
        // The literal sits on the left of equalsIgnoreCase, so a null comeFrom just compares false
        // instead of throwing NullPointerException. Every test below follows the same pattern,
        // which is what lets createFactory(null) return null.
        if ("migu_timeline_list".equalsIgnoreCase(comeFrom)) {
            return new MiguProgramListCard();
        }

        if ("tv_personal_center".equalsIgnoreCase(comeFrom)) {
            return new MiguPersonalCenterCard();
        }

        // The tests are equality, not prefix checks. "video_category", "video_album_list",
        // "video_album", "video_live" and "video" are therefore five separate keys with their own
        // classes.
        if ("video_category".equalsIgnoreCase(comeFrom)) {
            return new MiguMovieCategoryCard();
        }

        if ("video_album_list".equalsIgnoreCase(comeFrom)) {
            return new MiguMovieListCard();
        }

        if ("tv_live".equalsIgnoreCase(comeFrom)) {
            return new MiguProgramCard();
        }

        if ("migu_category".equalsIgnoreCase(comeFrom)) {
            return new MiguChannelCard();
        }

        if ("wemedia_follow".equalsIgnoreCase(comeFrom)) {
            return new WeMediaFollowCard();
        }

        if ("recommend_wemediachannellist".equalsIgnoreCase(comeFrom)) {
            return new WeMediaRecommendCard();
        }

        if ("wemedia_banner".equalsIgnoreCase(comeFrom)) {
            return new WeMediaBannerCard();
        }

        if ("profile_comment".equalsIgnoreCase(comeFrom)) {
            return new CardFactoryForProfileComment();
        }

        // Testing the longer "insight_papers" and "insight_pin_reco" before "insight" has no
        // effect on the result. Exact equality means "insight" can never catch them, so these
        // tests may be reordered freely.
        if ("insight_papers".equalsIgnoreCase(comeFrom)) {
            return new InsightPapersCard();
        }

        if ("insight_pin_reco".equalsIgnoreCase(comeFrom)) {
            return new InsightRecommendCard();
        }

        if ("insight".equalsIgnoreCase(comeFrom)) {
            return new InsightCard();
        }

        if ("album".equalsIgnoreCase(comeFrom)) {
            return new XiMaFMAlbumCard();
        }

        if ("theme_channel_banner".equalsIgnoreCase(comeFrom)) {
            return new ThemeChannelBannerCard();
        }

        // equalsIgnoreCase makes the mixed-case literal match any casing of the key, such as
        // "relatedarticlelist" or "RELATEDARTICLELIST". The cache in generateFactory still keys
        // each casing separately.
        if ("relatedArticleList".equalsIgnoreCase(comeFrom)) {
            return new BestArticleRecCard();
        }

        if ("yidianhao_promotion".equalsIgnoreCase(comeFrom)) {
            return new WellaTroHaoPromotionCard();
        }

        if ("small_weather".equalsIgnoreCase(comeFrom)) {
            return new SmallWeatherCard();
        }

        if ("hot_boutique_audios".equalsIgnoreCase(comeFrom)) {
            return new XiMaFMHotBoutiqueAudiosCard();
        }

        if ("tomorrow_weather".equalsIgnoreCase(comeFrom)) {
            return new TomorrowWeatherCard();
        }

        if ("knowledge".equalsIgnoreCase(comeFrom)) {
            return new KnowledgeCard();
        }

        if ("video_album".equalsIgnoreCase(comeFrom)) {
            return new LongVideoCard();
        }

        if ("god_comment".equalsIgnoreCase(comeFrom)) {
            return new AmazingCommentCard();
        }

        if ("sports_matchlives".equalsIgnoreCase(comeFrom)) {
            return new LiveSportsTwoCard();
        }

        if ("joke".equalsIgnoreCase(comeFrom)) {
            return new CardFactoryForJokeCard();
        }

        // Only the exact word "audio", in any casing, lands here. "audio_group", "audio_search",
        // "audiolist" and "ec_audio" each have their own tests and classes.
        if ("audio".equalsIgnoreCase(comeFrom)) {
            return new AudioCard();
        }

        if ("hotevent".equalsIgnoreCase(comeFrom)) {
            return new CardFactoryForHotEvent();
        }

        // "hotlist" yields ReBangCard, while "hot_channel_list" further down yields
        // HotNewReBangCard. Similar-looking keys are not interchangeable, and only the literal
        // decides the class.
        if ("hotlist".equalsIgnoreCase(comeFrom)) {
            return new ReBangCard();
        }

        if ("boilinglist".equalsIgnoreCase(comeFrom)) {
            return new BoilingListCard();
        }

        if ("city_activity".equalsIgnoreCase(comeFrom)) {
            return new CityActivityCard();
        }

        if ("interest_select".equalsIgnoreCase(comeFrom)) {
            return new InterestSelectCard();
        }

        if ("sports_matchlist".equalsIgnoreCase(comeFrom)) {
            return new LiveSportsCard();
        }

        if ("wemedia_profile_pinfo".equalsIgnoreCase(comeFrom)) {
            return new PolicyInfoCard();
        }

        if ("zhibo_video".equalsIgnoreCase(comeFrom)) {
            return new NewsLiveCard();
        }

        if ("phone_offer".equalsIgnoreCase(comeFrom)) {
            return new PhoneOfferCard();
        }

        if ("my_stock".equalsIgnoreCase(comeFrom)) {
            return new OptionalStockCard();
        }

        if ("theme_item_list".equalsIgnoreCase(comeFrom)) {
            return new ThemeItemListCard();
        }

        if ("loading_gallery".equalsIgnoreCase(comeFrom)) {
            return new DiscoveryGalleryPicCard();
        }

        if ("applist".equalsIgnoreCase(comeFrom)) {
            return new RecommendedAppsInHorizontalCard();
        }

        // This key and the seven tests after it all return NewsListCard. Through generateFactory
        // each of the eight key strings still gets its own cached NewsListCard, so they do not
        // share one object.
        if ("newslist".equalsIgnoreCase(comeFrom)) {
            return new NewsListCard();
        }

        // Like the other mixed-case literals, this one matches "governaffair_newslist" or any
        // other casing of the same letters.
        if ("governAffair_newslist".equalsIgnoreCase(comeFrom)) {
            return new NewsListCard();
        }

        if ("specialTopic_newslist".equalsIgnoreCase(comeFrom)) {
            return new NewsListCard();
        }

        if ("guessmore_newslist".equalsIgnoreCase(comeFrom)) {
            return new NewsListCard();
        }

        if ("ad_special_topic".equalsIgnoreCase(comeFrom)) {
            return new NewsListCard();
        }

        if ("adChannel_newslist".equalsIgnoreCase(comeFrom)) {
            return new NewsListCard();
        }

        if ("olympic_newslist".equalsIgnoreCase(comeFrom)) {
            return new NewsListCard();
        }

        if ("internetFlash_newslist".equalsIgnoreCase(comeFrom)) {
            return new NewsListCard();
        }

        if ("maoyan_movie".equalsIgnoreCase(comeFrom)) {
            return new MaoyanMovieCard();
        }

        if ("feature".equalsIgnoreCase(comeFrom)) {
            return new CardFactoryForFunctions();
        }

        if ("fm_navigation".equalsIgnoreCase(comeFrom)) {
            return new BroadcastingStationTitleCard();
        }

        if ("recommend_channellist".equalsIgnoreCase(comeFrom)) {
            return new RecommendChannelListCard();
        }

        if ("ec_audio".equalsIgnoreCase(comeFrom)) {
            return new FMPayAudioCard();
        }

        if ("radio_station_item".equalsIgnoreCase(comeFrom)) {
            return new RadioStationCard();
        }

        if ("gallery".equalsIgnoreCase(comeFrom)) {
            return new CardFactoryForGallery();
        }

        // "weather" and "weather_push" both build WeatherCard, yet they stay separate cache keys
        // with separate instances. "small_weather" and "tomorrow_weather" above map to other
        // classes.
        if ("weather".equalsIgnoreCase(comeFrom)) {
            return new WeatherCard();
        }

        if ("weather_push".equalsIgnoreCase(comeFrom)) {
            return new WeatherCard();
        }

        if ("gallerylist".equalsIgnoreCase(comeFrom)) {
            return new MovieGallaryCard();
        }

        if ("channellist".equalsIgnoreCase(comeFrom)) {
            return new ChannelListCard();
        }

        if ("static_extend".equalsIgnoreCase(comeFrom)) {
            return new StaticExtendCard();
        }

        if ("app_promotion".equalsIgnoreCase(comeFrom)) {
            return new NovelPromotionCard();
        }

        if ("picture_gallery".equalsIgnoreCase(comeFrom)) {
            return new CardFactoryForPictureGallery();
        }

        if ("maoyan_booking".equalsIgnoreCase(comeFrom)) {
            return new MaoyanBuyTicketCard();
        }

        if ("wemedia_simple_info".equalsIgnoreCase(comeFrom)) {
            return new SearchWeMediaFollowCard();
        }

        if ("audio_group".equalsIgnoreCase(comeFrom)) {
            return new AudioGroupCard();
        }

        if ("discover_list".equalsIgnoreCase(comeFrom)) {
            return new ThemeRecommendSingleImageCard();
        }

        if ("theme_special_topic".equalsIgnoreCase(comeFrom)) {
            return new ThemeSpecialTopicCard();
        }

        // Exact match on "channel" only. "channellist", "channel_promotion", "theme_channel_list"
        // and "searchchannellist" reach different tests.
        if ("channel".equalsIgnoreCase(comeFrom)) {
            return new WeMediaCard();
        }

        if ("wenda".equalsIgnoreCase(comeFrom)) {
            return new WendaCard();
        }

        if ("theme_channel_list".equalsIgnoreCase(comeFrom)) {
            return new ThemeChannelListCard();
        }

        if ("zhibo_sports".equalsIgnoreCase(comeFrom)) {
            return new WorldcupLiveCard();
        }

        if ("channel_promotion".equalsIgnoreCase(comeFrom)) {
            return new ChannelRecommendCard();
        }

        if ("audio_search".equalsIgnoreCase(comeFrom)) {
            return new XiMaFMSearchCard();
        }

        if ("estate_switch".equalsIgnoreCase(comeFrom)) {
            return new EstateSwitchCard();
        }

        // "searchchannellist" and "anti_ambiguity" both produce CardSearchChannelList, and each is
        // cached as its own instance.
        if ("searchchannellist".equalsIgnoreCase(comeFrom)) {
            return new CardSearchChannelList();
        }

        if ("anti_ambiguity".equalsIgnoreCase(comeFrom)) {
            return new CardSearchChannelList();
        }

        // "wemedia_profile_gallery" and "wemedia_profile_pictures" share WemediaProfileGalleryCard
        // as the built class. Other "wemedia_profile_" keys go elsewhere: "pinfo" goes to
        // PolicyInfoCard and "1info" to OneWordInfoCard.
        if ("wemedia_profile_gallery".equalsIgnoreCase(comeFrom)) {
            return new WemediaProfileGalleryCard();
        }

        if ("wemedia_profile_pictures".equalsIgnoreCase(comeFrom)) {
            return new WemediaProfileGalleryCard();
        }

        if ("refresh_position".equalsIgnoreCase(comeFrom)) {
            return new LastRefreshPosCard();
        }

        if ("refresh_signpost".equalsIgnoreCase(comeFrom)) {
            return new HotRefreshSignpostCard();
        }

        if ("tweet".equalsIgnoreCase(comeFrom)) {
            return new WeiboCelebrityCard();
        }

        // "news" matches only the bare word. "news_talk", "newslist" and every "*_newslist" key
        // are handled by their own tests, so changing this mapping affects no other key.
        if ("news".equalsIgnoreCase(comeFrom)) {
            return new CardFactoryForNormalNews();
        }

        if ("recently_listened".equalsIgnoreCase(comeFrom)) {
            return new XiMaFMRecentlyListenCard();
        }

        if ("input_stock".equalsIgnoreCase(comeFrom)) {
            return new InputStockCard();
        }

        if ("appcard_with_news".equalsIgnoreCase(comeFrom)) {
            return new AppCardWithNews();
        }

        if ("movie_description".equalsIgnoreCase(comeFrom)) {
            return new MovieDescriptionCard();
        }

        if ("wemedia".equalsIgnoreCase(comeFrom)) {
            return new SearchResultWeMediaCard();
        }

        if ("clickRelatedChannel".equalsIgnoreCase(comeFrom)) {
            return new RelatedChannelCard();
        }

        if ("welfare_suicide".equalsIgnoreCase(comeFrom)) {
            return new SuicideHelpCard();
        }

        if ("daily_subscribed_card".equalsIgnoreCase(comeFrom)) {
            return new DailySubscribeCard();
        }

        if ("daily_push".equalsIgnoreCase(comeFrom)) {
            return new DailyPaperCard();
        }

        if ("daily_tip_card".equalsIgnoreCase(comeFrom)) {
            return new DailyTipCard();
        }

        if ("reminder".equalsIgnoreCase(comeFrom)) {
            return new ReminderCard();
        }

        if ("video_live".equalsIgnoreCase(comeFrom)) {
            return new CardFactoryForVideoLive();
        }

        if ("hot_channel_list".equalsIgnoreCase(comeFrom)) {
            return new HotNewReBangCard();
        }

        if ("wemedia_navigation".equalsIgnoreCase(comeFrom)) {
            return new WeMediaNavigationCard();
        }

        if ("baike".equalsIgnoreCase(comeFrom)) {
            return new BaikeCard();
        }

        if ("externalsearch".equalsIgnoreCase(comeFrom)) {
            return new QiHuSearchCard();
        }

        if ("movie_meta".equalsIgnoreCase(comeFrom)) {
            return new MovieMetaCard();
        }

        if ("audiolist".equalsIgnoreCase(comeFrom)) {
            return new AudioListCard();
        }

        if ("editor_hotnews".equalsIgnoreCase(comeFrom)) {
            return new EditorHotTopicCard();
        }

        if ("wemedia_profile_1info".equalsIgnoreCase(comeFrom)) {
            return new OneWordInfoCard();
        }

        // This test and the next two ("olympic_navigation", "movie_navigation") all return
        // FullContentNaviCard. The other "_navigation" keys map to five different classes, so a
        // new navigation key needs its own test.
        if ("interest_navigation".equalsIgnoreCase(comeFrom)) {
            return new FullContentNaviCard();
        }

        if ("olympic_navigation".equalsIgnoreCase(comeFrom)) {
            return new FullContentNaviCard();
        }

        if ("movie_navigation".equalsIgnoreCase(comeFrom)) {
            return new FullContentNaviCard();
        }

        if ("forum".equalsIgnoreCase(comeFrom)) {
            return new ForumItem();
        }

        if ("template_card".equalsIgnoreCase(comeFrom)) {
            return new CardFactoryForHotPointLargeCard();
        }

        if ("wemedia_simple_info_list".equalsIgnoreCase(comeFrom)) {
            return new SearchWeMediaFollowListCard();
        }

        if ("news_talk".equalsIgnoreCase(comeFrom)) {
            return new NewsTalkCard();
        }

        // "column" and "chargeable_audiolist" both build ColumnCard, and "audiolist" alone builds
        // AudioListCard.
        if ("column".equalsIgnoreCase(comeFrom)) {
            return new ColumnCard();
        }

        if ("chargeable_audiolist".equalsIgnoreCase(comeFrom)) {
            return new ColumnCard();
        }

        if ("itinerary".equalsIgnoreCase(comeFrom)) {
            return new ItineraryCard();
        }

        if ("fake_fm_card".equalsIgnoreCase(comeFrom)) {
            return new FMStationCard();
        }

        // "individualstock2" is not caught by this test, since the comparison is whole-string
        // equality. It has its own test right after, which also yields StockMarketCard.
        if ("individualstock".equalsIgnoreCase(comeFrom)) {
            return new StockMarketCard();
        }

        if ("individualstock2".equalsIgnoreCase(comeFrom)) {
            return new StockMarketCard();
        }

        if ("videocollection".equalsIgnoreCase(comeFrom)) {
            return new VideoCollectionCard();
        }

        if ("wholenet_navigation".equalsIgnoreCase(comeFrom)) {
            return new InterestGraphCard();
        }

        if ("qalist".equalsIgnoreCase(comeFrom)) {
            return new QAListCard();
        }

        if ("yesnoquestion".equalsIgnoreCase(comeFrom)) {
            return new PKCard();
        }

        if ("car_brand_price".equalsIgnoreCase(comeFrom)) {
            return new CarBrandPriceCard();
        }

        if ("major_hot_spot".equalsIgnoreCase(comeFrom)) {
            return new CardFactoryForThemeNews();
        }

        if ("card58".equalsIgnoreCase(comeFrom)) {
            return new Local58Card();
        }

        if ("theme".equalsIgnoreCase(comeFrom)) {
            return new ThemeCard();
        }

        if ("music_card".equalsIgnoreCase(comeFrom)) {
            return new MusicCard();
        }

        // "boiling_card" builds RadioStationBannerListCard, whereas "boilinglist" above builds
        // BoilingListCard. The mapping follows the literal and nothing else.
        if ("boiling_card".equalsIgnoreCase(comeFrom)) {
            return new RadioStationBannerListCard();
        }

        if ("fm_card".equalsIgnoreCase(comeFrom)) {
            return new XiMaFMCard();
        }

        if ("video".equalsIgnoreCase(comeFrom)) {
            return new VideoCard();
        }

        if ("joke_navigation".equalsIgnoreCase(comeFrom)) {
            return new JokeTitleCard();
        }

        if ("duanneirong".equalsIgnoreCase(comeFrom)) {
            return new CardFactoryForJike();
        }

        if ("movie_review".equalsIgnoreCase(comeFrom)) {
            return new MovieReviewCard();
        }

        if ("weibo".equalsIgnoreCase(comeFrom)) {
            return new WeiboCard();
        }

        if ("bulk_commodity_trade_info".equalsIgnoreCase(comeFrom)) {
            return new DaZongCard();
        }

        if ("zhibo_imagetext".equalsIgnoreCase(comeFrom)) {
            return new ImageTextLiveCard();
        }

        if ("stockindex".equalsIgnoreCase(comeFrom)) {
            return new StockIdxsCard();
        }

        if ("hot_tracking".equalsIgnoreCase(comeFrom)) {
            return new CardFactoryForHotTracking();
        }

        if ("subscribed_wemedia".equalsIgnoreCase(comeFrom)) {
            return new SubscribedWemediaCard();
        }

        if ("discover_loading".equalsIgnoreCase(comeFrom)) {
            return new DiscoveryCard();
        }

        if ("theme_aggregate".equalsIgnoreCase(comeFrom)) {
            return new ThemeCenterListCard();
        }

        if ("listquestion".equalsIgnoreCase(comeFrom)) {
            return new TestingCard();
        }

        if ("searchlist".equalsIgnoreCase(comeFrom)) {
            return new HotSearchListCard();
        }

        if ("olympic_header_contents".equalsIgnoreCase(comeFrom)) {
            return new OlympicTopicCard();
        }

        if ("olympic_medal".equalsIgnoreCase(comeFrom)) {
            return new OlympicTallyCard();
        }

        if ("olympic_gold".equalsIgnoreCase(comeFrom)) {
            return new OlympicGoldCard();
        }

        if ("quick_news".equalsIgnoreCase(comeFrom)) {
            return new QuickNewsCard();
        }

        if ("videolist".equalsIgnoreCase(comeFrom)) {
            return new MoviePreviewCard();
        }

        if ("hot_book_list".equalsIgnoreCase(comeFrom)) {
            return new HotBookListCard();
        }

        if ("search_navigation".equalsIgnoreCase(comeFrom)) {
            return new ChannelSubscribeCard();
        }

        if ("baikemy".equalsIgnoreCase(comeFrom)) {
            return new BaikeMYCard();
        }

        if ("picture".equalsIgnoreCase(comeFrom)) {
            return new PictureCard();
        }

        if ("searchmicrolist".equalsIgnoreCase(comeFrom)) {
            return new SearchResultKuaishouCard();
        }

        if ("novel".equalsIgnoreCase(comeFrom)) {
            return new NovelCard();
        }

        // "list" matches only that exact word. Keys such as "qalist", "videolist" or "searchlist"
        // are not affected by it, whichever order the tests are in.
        if ("list".equalsIgnoreCase(comeFrom)) {
            return new NewsForPushList();
        }

        if ("fenda".equalsIgnoreCase(comeFrom)) {
            return new FendaCard();
        }

        // The "add" and "view" variants both return AppCardLikeNews. The plain "appcard" key
        // returns CardFactoryForAppRecommend instead.
        if ("recommend_appcard_add_newslike".equalsIgnoreCase(comeFrom)) {
            return new AppCardLikeNews();
        }

        if ("recommend_appcard_view_newslike".equalsIgnoreCase(comeFrom)) {
            return new AppCardLikeNews();
        }

        if ("qa".equalsIgnoreCase(comeFrom)) {
            return new QACardItem();
        }

        if ("appcard".equalsIgnoreCase(comeFrom)) {
            return new CardFactoryForAppRecommend();
        }

        if ("car_quoted_price".equalsIgnoreCase(comeFrom)) {
            return new CarQuotedPriceCard();
        }

        if ("remind_itinerary".equalsIgnoreCase(comeFrom)) {
            return new MainPageItineraryCard();
        }

        if ("manual_special_topic".equalsIgnoreCase(comeFrom)) {
            return new EpidemicCard();
        }

        if ("world_cup_match_lives".equalsIgnoreCase(comeFrom)) {
            return new WorldCupMatchLivesCard();
        }

        // These last two keys return classes from the comic data package rather than the UI
        // packages. Because the result is typed as Object, the method places no shared supertype
        // on what it returns.
        if ("comic".equalsIgnoreCase(comeFrom)) {
            return new ComicAlbum();
        }

        if ("operational_regular".equalsIgnoreCase(comeFrom)) {
            return new ComicOperationalCard();
        }

        // Reached when no literal matched, including for null and empty input. generateFactory
        // then returns null without caching. A new key needs its import, a test placed anywhere
        // before this return, and a literal not already used above in any casing. An earlier
        // identical literal would always win, and the new test would never run.
        return null;
    }
}

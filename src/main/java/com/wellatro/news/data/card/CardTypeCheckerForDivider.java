package com.wellatro.news.data.card;

/**
 * Tells of a card which kind it is, as far as the dividers of a news list care: headers, footers,
 * dividers, refresh marks and the cards that stand apart. A null card is of no kind.
 */
public final class CardTypeCheckerForDivider {
    /** Display types of the recommended channel list that open a list with pictures. */
    private static final int RECOMMEND_CHANNEL_LIST_TOP_WITH_IMAGE = 1;
    private static final int RECOMMEND_IMAGE_CHANNEL_LIST_TOP = 2;
    /** The display type of a news card that sits compact under a topping card. */
    private static final int NEWS_WITH_COMPACT_TOPPING = 81;

    private CardTypeCheckerForDivider() {
    }

    public static boolean isEmptyFooterCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.EmptyFooterCard;
    }

    public static boolean isCommonFooter(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.CommonFooterCard;
    }

    public static boolean isWideDivider(Card card) {
        return card != null && card.cTypeIs("wide_divider");
    }

    public static boolean isNarrowDivider(Card card) {
        return card != null && card.cTypeIs("narrow_divider");
    }

    public static boolean isLastRefreshCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.LastRefreshPosCard;
    }

    public static boolean isRecommendChannelListTop(Card card) {
        return card != null && card.cTypeIs("recommend_channellist") && card.displayType != RECOMMEND_CHANNEL_LIST_TOP_WITH_IMAGE && card.displayType != RECOMMEND_IMAGE_CHANNEL_LIST_TOP;
    }

    public static boolean isRecommendChannelListTopWithImage(Card card) {
        return card != null && card.cTypeIs("recommend_channellist") && card.displayType == RECOMMEND_CHANNEL_LIST_TOP_WITH_IMAGE;
    }

    public static boolean isRecommendImageChannelListTop(Card card) {
        return card != null && card.cTypeIs("recommend_channellist") && card.displayType == RECOMMEND_IMAGE_CHANNEL_LIST_TOP;
    }

    public static boolean isCommonHeader(Card card) {
        return card != null && (card instanceof com.wellatro.news.ui.newslist.data.CommonHeaderCard || card.cTypeIs("fake_common_header"));
    }

    public static boolean isOnlyTitleHeader(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.OnlyTitleHeaderCard;
    }

    public static boolean isAdThemeHeader(Card card) {
        return card != null && card.cTypeIs("fake_ad_theme_header");
    }

    public static boolean isThemeChannelHeader(Card card) {
        return card != null && card.cTypeIs("fake_theme_channel_header");
    }

    public static boolean isThemeListHeader(Card card) {
        return card != null && card.cTypeIs("fake_theme_list_header");
    }

    public static boolean isOlympicNewsListHeader(Card card) {
        return card != null && card.cTypeIs("fake_olympic_header");
    }

    public static boolean isXimaFmHeader(Card card) {
        return card != null && card.cTypeIs("fake_xima_fm_header");
    }

    public static boolean isThemeDiscoverTipCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.ThemeDiscoverTipCard;
    }

    public static boolean isWeMediaHeaderCard(Card card) {
        return card instanceof WeMediaHeaderCard;
    }

    public static boolean isWeMediaNavigationCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.WeMediaNavigationCard;
    }

    public static boolean isWeMediaRecommendCard(Card card) {
        return card instanceof com.wellatro.news.ui.yidianhao.feed.data.WeMediaRecommendCard;
    }

    public static boolean isSearchResultWeMedia(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.SearchResultWeMediaCard;
    }

    public static boolean isChooseInterestStickyCard(Card card) {
        return card instanceof com.wellatro.news.ui.interestsplash.card.ChooseInterestStickyCard;
    }

    public static boolean isAddAttentionCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.AddAttentionCard || card != null && card.cTypeIs("fake_attention_card");
    }

    public static boolean isEstateSwitchCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.EstateSwitchCard;
    }

    public static boolean isPictureCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.PictureCard;
    }

    public static boolean isPictureVineCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.PictureGalleryCard;
    }

    public static boolean isJokeCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.JokeCard;
    }

    public static boolean isJikeCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.JikeCard;
    }

    public static boolean isJokeTitleCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.JokeTitleCard;
    }

    public static boolean isThemeSpecialTopicCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.ThemeSpecialTopicCard;
    }

    public static boolean isThemeCenterListCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.ThemeCenterListCard;
    }

    public static boolean isProfileCard(Card card) {
        return card instanceof com.wellatro.news.ui.profile.data.IProfileInfo;
    }

    public static boolean isOlympicGoldCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.OlympicGoldCard || card instanceof com.wellatro.news.ui.newslist.data.olympic.OlympicGoldCard;
    }

    public static boolean isOlympicTallyCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.OlympicTallyCard || card instanceof com.wellatro.news.ui.newslist.data.olympic.OlympicTallyCard;
    }

    public static boolean isOlympicTopicCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.olympic.OlympicTopicCard;
    }

    public static boolean isOlympicFullContentNaviCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.FullContentNaviCard && card.cTypeIs("olympic_full_content_navi");
    }

    public static boolean isWinterOlympicFullContentNaviCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.FullContentNaviCard && card.cTypeIs("winter_olympic_full_content_navi");
    }

    public static boolean isWinterOlympicBackGroundCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.WinterOlympicBackgroundCard;
    }

    public static boolean isWinterOlympicQuickNewsCard(Card card) {
        return card != null && card.cTypeIs("winter_olympic_quick_news");
    }

    public static boolean isDiscoveryCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.DiscoveryCard;
    }

    public static boolean isBestArticleRecCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.BestArticleRecCard;
    }

    public static boolean isThemeRecommendSingleImageCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.ThemeRecommendSingleImageCard;
    }

    public static boolean isFMStationCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.FMStationCard;
    }

    public static boolean isFMCategoryCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFMCategoryCard;
    }

    public static boolean isFMContentCard(Card card) {
        return card != null && card.cTypeIs("fake_fm_card");
    }

    public static boolean isXimaRecentlyListenedCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.XiMaFMRecentlyListenCard;
    }

    public static boolean isXimaFmSearchCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.XiMaFMSearchCard;
    }

    public static boolean isNavigationButtonCard(Card card) {
        return card != null && card.cTypeIs("navigation_button");
    }

    public static boolean isHomePageSettingCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.HomePageSettingCard;
    }

    public static boolean isNewsWithCompactToppingCard(Card card) {
        return card instanceof News && card.displayType == NEWS_WITH_COMPACT_TOPPING;
    }

    public static boolean isQuickNewsDateCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.QuickNewsDateCard;
    }

    public static boolean isInsightCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.Insight.InsightCard;
    }

    public static boolean isReBangCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.ReBangCard || card instanceof com.wellatro.news.ui.newslist.data.HotNewReBangCard;
    }

    public static boolean isHotNewsListCard(Card card) {
        return card != null && card.cTypeIs("hot_news_list");
    }

    public static boolean isNewsTalkCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.NewsTalkCard;
    }

    public static boolean isBoilPointEntranceCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.cardWidgets.boilpoint.BoilPointEntranceCard;
    }

    public static boolean isTemplateComplexTopLayer(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.template.TemplateComplexTopLayer;
    }

    public static boolean isWorldCupCard(Card card) {
        return card instanceof com.wellatro.news.ui.newslist.data.WorldCupMatchLivesCard || card instanceof com.wellatro.news.ui.newslist.data.WorldCupGalleryCard;
    }
}

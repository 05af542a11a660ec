/*
 * Decides whether a wide divider goes between two neighbouring cards of different kinds.
 * needAddDivider(current, previous) applies its rules in a fixed priority: an empty footer before
 * the current card forces a divider, then the pair-level exclusions apply, then the pair-level
 * inclusions, and last the single-card test on each side. The single-card test combines
 * display-type exclusions for some card types with a lookup of the card's cType in
 * NORMAL_ITEM_ARRAY. That static map is the only shared state and is filled in the static
 * initializer.
 */
package com.wellatro.news.data.card;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.comic.ComicOperationalCard;
import com.wellatro.news.ui.newslist.data.BaikeMYCard;
import com.wellatro.news.ui.newslist.data.MajorHotSpotCard;
import com.wellatro.news.ui.newslist.data.MoviePreviewCard;
import com.wellatro.news.ui.newslist.data.RadioStationBannerListCard;
import com.wellatro.news.ui.newslist.data.SearchWeMediaFollowListCard;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaHeader;
import com.wellatro.news.ui.yidianhao.feed.data.WemediaDataManger;

import java.util.HashMap;
import java.util.Map;

/**
 * 这个Checker检测两种类型的卡片之间是否需要加一个宽分割线
 */
public final class NeedWideDividerBetweenDifferentCardChecker {
    // 正常Item类型的卡片, 可以归为一类卡片的类别
    public static final Map<String, Boolean> NORMAL_ITEM_ARRAY = new HashMap<>(64);

    static {
        // A value of true marks a cType as an ordinary list item that needs no wide divider of its
        // own, and false marks one that does. A cType absent from the map counts as ordinary. The
        // initial capacity of 64 holds these 48 entries without a resize at the default load
        // factor of 0.75.
        NORMAL_ITEM_ARRAY.put("news", true);
        NORMAL_ITEM_ARRAY.put("advertisement", true);
        NORMAL_ITEM_ARRAY.put("audio", true);
        NORMAL_ITEM_ARRAY.put("refresh_position", true);
        NORMAL_ITEM_ARRAY.put("video", true);
        NORMAL_ITEM_ARRAY.put("fake_upload_video", true);
        NORMAL_ITEM_ARRAY.put("column", true);
        NORMAL_ITEM_ARRAY.put("forum", true);
        NORMAL_ITEM_ARRAY.put("music_card", true);
        NORMAL_ITEM_ARRAY.put("picture_gallery", true);
        NORMAL_ITEM_ARRAY.put("appcard_with_news", true);
        NORMAL_ITEM_ARRAY.put("olympic_gold", true);
        NORMAL_ITEM_ARRAY.put("movie_review", true);
        NORMAL_ITEM_ARRAY.put("weather", true);
        NORMAL_ITEM_ARRAY.put("interest_navigation", true);
        NORMAL_ITEM_ARRAY.put("movie_navigation", true);
        NORMAL_ITEM_ARRAY.put("olympic_navigation", true);
        NORMAL_ITEM_ARRAY.put("recommend_appcard_view_newslike", true);
        NORMAL_ITEM_ARRAY.put("recommend_appcard_add_newslike", true);
        NORMAL_ITEM_ARRAY.put("channel_promotion", true);
        NORMAL_ITEM_ARRAY.put("my_stock", true);
        NORMAL_ITEM_ARRAY.put("small_weather", true);
        NORMAL_ITEM_ARRAY.put("editor_hotnews", true);
        NORMAL_ITEM_ARRAY.put("tomorrow_weather", true);
        NORMAL_ITEM_ARRAY.put("weather_push", true);
        NORMAL_ITEM_ARRAY.put("remind_itinerary", true);
        NORMAL_ITEM_ARRAY.put("input_stock", true);
        NORMAL_ITEM_ARRAY.put("app_promotion", true);
        NORMAL_ITEM_ARRAY.put("ec_audio", true);
        NORMAL_ITEM_ARRAY.put("wemedia", true);
        NORMAL_ITEM_ARRAY.put("relatedArticleList", true);
        NORMAL_ITEM_ARRAY.put("gallery", true);
        NORMAL_ITEM_ARRAY.put("refresh_signpost", true);
        NORMAL_ITEM_ARRAY.put("world_cup_match_lives", true);
        NORMAL_ITEM_ARRAY.put("discover_loading", true);
        NORMAL_ITEM_ARRAY.put("loading_gallery", true);
        NORMAL_ITEM_ARRAY.put("discovery_loading_finish_card", true);
        NORMAL_ITEM_ARRAY.put("list", true);
        NORMAL_ITEM_ARRAY.put("fake_choose_interest", true);
        // These three entries are the only false values, so they are the only cTypes for which the
        // map lookup by itself asks for a wide divider.
        NORMAL_ITEM_ARRAY.put("fake_choose_interest_sticky", false);
        NORMAL_ITEM_ARRAY.put("car_brand_price", false);
        NORMAL_ITEM_ARRAY.put("car_quoted_price", false);
        NORMAL_ITEM_ARRAY.put("album", true);
        NORMAL_ITEM_ARRAY.put("hot_boutique_audios", true);
        NORMAL_ITEM_ARRAY.put("recently_listened", true);
        NORMAL_ITEM_ARRAY.put("fake_xima_fm_header", true);
        NORMAL_ITEM_ARRAY.put("fm_card", true);
        NORMAL_ITEM_ARRAY.put("daily_push", true);
    }

    // 判断上下两个卡片之间是否需要加一个宽分割线
    public static boolean needAddDivider(Card currentCard, Card previousCard) {
        // 前一个卡片是EmptyFooter卡片时插入分割线
        if (CardTypeCheckerForDivider.isEmptyFooterCard(previousCard)) {
            // This check runs before the exclusions, so an empty footer before a card forces a
            // divider even when the current card is itself a divider or a footer.
            return true;
        }

        // 不需要加分割线的特殊情况
        if (noNeedAddDividerBetweenCurrentAndPreviousCard(currentCard, previousCard)) {
            // Exclusions outrank inclusions. A wide divider followed by a joke card returns false
            // here, even though joke cards are among the pair-level inclusions.
            return false;
        }

        // 明确需要加分割线的情况
        if (needAddDividerBetweenCurrentAndPreviousCard(currentCard, previousCard)) {
            // When neither pair list decides, the result falls to the single-card test and is true
            // if either card alone asks for a divider. For example, if no pair rule matches and
            // the previous card has cType car_brand_price, the map gives false and the result is
            // true.
            return true;
        }

        // 其余情况按单个卡片判断
        return needAddDivider(currentCard) || needAddDivider(previousCard);
    }

    /**
     * 不需要添加宽分割线的情况
     * 1. 前一个卡片是分割线 或 刷新位 或 推荐频道列表顶部卡片 或 Header卡片 或 兴趣选择吸顶卡片 等
     * 2. 当前卡片是分割线 或 刷新位 或 footer卡片 等
     */
    public static boolean noNeedAddDividerBetweenCurrentAndPreviousCard(Card currentCard, Card previousCard) {
        // Because && binds tighter than ||, a recommend-image channel-list top before a card
        // suppresses the divider only when the current card is neither a picture card nor a comic
        // operational card. Such a picture or comic card then reaches the inclusion list, where it
        // matches, so it gets a divider. Every other term suppresses the divider on its own.
        boolean needNoDivider =
                CardTypeCheckerForDivider.isWideDivider(previousCard) ||
                        CardTypeCheckerForDivider.isNarrowDivider(previousCard) ||
                        CardTypeCheckerForDivider.isLastRefreshCard(previousCard) ||
                        CardTypeCheckerForDivider.isRecommendChannelListTop(previousCard) ||
                        CardTypeCheckerForDivider.isRecommendChannelListTopWithImage(previousCard) ||
                        CardTypeCheckerForDivider.isRecommendImageChannelListTop(previousCard) && !CardTypeCheckerForDivider.isPictureCard(currentCard) && !isComicOperationCard(currentCard) ||
                        CardTypeCheckerForDivider.isWeMediaHeaderCard(previousCard) ||
                        CardTypeCheckerForDivider.isThemeDiscoverTipCard(previousCard) ||
                        CardTypeCheckerForDivider.isCommonHeader(previousCard) ||
                        CardTypeCheckerForDivider.isOnlyTitleHeader(previousCard) ||
                        CardTypeCheckerForDivider.isAdThemeHeader(previousCard) ||
                        CardTypeCheckerForDivider.isThemeChannelHeader(previousCard) ||
                        CardTypeCheckerForDivider.isThemeListHeader(previousCard) ||
                        CardTypeCheckerForDivider.isOlympicNewsListHeader(previousCard) ||
                        CardTypeCheckerForDivider.isChooseInterestStickyCard(previousCard) ||
                        CardTypeCheckerForDivider.isEstateSwitchCard(previousCard) ||
                        CardTypeCheckerForDivider.isWideDivider(currentCard) ||
                        CardTypeCheckerForDivider.isNarrowDivider(currentCard) ||
                        CardTypeCheckerForDivider.isCommonFooter(currentCard) ||
                        CardTypeCheckerForDivider.isLastRefreshCard(currentCard) ||
                        CardTypeCheckerForDivider.isEstateSwitchCard(currentCard);

        return needNoDivider;
    }

    /**
     * 需要添加宽分割线的情况
     * 前一个或当前卡片是笑话卡片 或 即刻卡片 或 图集卡片 或 vine图集卡片 或 专题卡片 或 模板卡片 等
     */
    public static boolean needAddDividerBetweenCurrentAndPreviousCard(Card currentCard, Card previousCard) {
        // Any single term makes the result true. Most kinds are tested on both sides, but some are
        // tested on one side only. Wemedia navigation, joke title and search wemedia follow list
        // cards count only as the previous card, and theme list header counts only as the current
        // card. The last two helpers take both cards and apply their own side rules.
        boolean needAddDivider =
                CardTypeCheckerForDivider.isJokeCard(previousCard) ||
                        CardTypeCheckerForDivider.isJikeCard(previousCard) ||
                        CardTypeCheckerForDivider.isJokeCard(currentCard) ||
                        CardTypeCheckerForDivider.isJikeCard(currentCard) ||
                        CardTypeCheckerForDivider.isPictureCard(previousCard) ||
                        CardTypeCheckerForDivider.isPictureCard(currentCard) ||
                        CardTypeCheckerForDivider.isPictureVineCard(previousCard) ||
                        CardTypeCheckerForDivider.isPictureVineCard(currentCard) ||
                        CardTypeCheckerForDivider.isWeMediaNavigationCard(previousCard) ||
                        CardTypeCheckerForDivider.isWeMediaRecommendCard(previousCard) ||
                        CardTypeCheckerForDivider.isWeMediaRecommendCard(currentCard) ||
                        CardTypeCheckerForDivider.isJokeTitleCard(previousCard) ||
                        CardTypeCheckerForDivider.isThemeListHeader(currentCard) ||
                        CardTypeCheckerForDivider.isThemeSpecialTopicCard(previousCard) ||
                        CardTypeCheckerForDivider.isThemeSpecialTopicCard(currentCard) ||
                        CardTypeCheckerForDivider.isThemeCenterListCard(previousCard) ||
                        CardTypeCheckerForDivider.isThemeCenterListCard(currentCard) ||
                        CardTypeCheckerForDivider.isProfileCard(previousCard) ||
                        CardTypeCheckerForDivider.isProfileCard(currentCard) ||
                        isNewsLikeJike(previousCard) ||
                        isNewsLikeJike(currentCard) ||
                        isComicOperationCard(currentCard) ||
                        isComicOperationCard(previousCard) ||
                        isTemplate(currentCard) ||
                        isTemplate(previousCard) ||
                        isKuaiShouVideoTwoItem(currentCard) ||
                        isKuaiShouVideoTwoItem(previousCard) ||
                        isBaikeMYCard(currentCard) ||
                        isBaikeMYCard(previousCard) ||
                        isSearchWeMediaFollowListCard(previousCard) ||
                        isRadioStationCard(currentCard, previousCard) ||
                        isMajorHotCard(currentCard, previousCard);

        return needAddDivider;
    }

    // 在checker单独看到一个卡片, 需要添加宽分割线的情况
    public static boolean needAddDivider(Card card) {

        // All six exclusions run before the two inclusions and the map lookup. A card they match
        // returns false even if its cType would map to false.
        if (isWeMediaCardNoNeedAddDivider(card)) {
            return false;
        }

        if (isWeMediaHeaderNoNeedAddDivider(card)) {
            return false;
        }

        if (isFunctionCardNoNeedAddDivider(card)) {
            return false;
        }

        if (isLiveCardNoNeedAddDivider(card)) {
            return false;
        }

        if (isZhiHuCardNoNeedAddDivider(card)) {
            return false;
        }

        if (isAppRecommendCardNoNeedAddDivider(card)) {
            return false;
        }

        // A video_live card with display type 21 or a comic operational card returns true here
        // without consulting the map.
        if (isVideoLiveCardNeedAddDivider(card)) {
            return true;
        }

        if (isComicOperationCard(card)) {
            return true;
        }

        // Map.get returns null for an unlisted or null cType, and null counts like true. So news
        // gives false, car_quoted_price gives true, and an unlisted cType gives false.
        Boolean isNormal = NORMAL_ITEM_ARRAY.get(card.cType);
        return isNormal != null && !isNormal;
    }

    // wemedia头部卡片, 不显示关注按钮时不用显示底部的分割线
    public static boolean isWeMediaHeaderNoNeedAddDivider(Card card) {
        // Only WeMediaHeaderCard instances are judged, by whether WemediaDataManger.showBookButton
        // reports a book button for the header's relatedCard. A header without the button is
        // excluded. Any other card returns false so that the later checks decide.
        if (card instanceof WeMediaHeaderCard) {
            WeMediaHeaderCard headerCard = (WeMediaHeaderCard) card;
            boolean show = WemediaDataManger.showBookButton(headerCard.relatedCard);
            return !show;
        }
        return false;
    }

    // wemedia相关的卡片, 如果头部信息无效或不显示订阅按钮, 则不用显示底部的分割线
    public static boolean isWeMediaCardNoNeedAddDivider(Card card) {
        // equalsIgnoreCase is called on the literal, so a null displayScope simply fails the
        // comparison.
        if ("wemedia".equalsIgnoreCase(card.displayScope)) {
            if (card instanceof WeMediaHeader && card.cTypeIs("news", "video_live", "picture_gallery", "joke")) {
                WeMediaHeader header = (WeMediaHeader) card;
                // A header with incomplete channel info is always excluded. A complete header is
                // excluded only when its book button is hidden; otherwise the later checks decide.
                if (isWeMediaHeaderInfoValid(header)) {
                    return !header.showBookButtuon();
                }
                return true;
            }
        }
        // Reached by every card that is not a qualifying wemedia header. refresh_position cards
        // are excluded here, so their entry in NORMAL_ITEM_ARRAY is never reached from the
        // single-card test.
        return card.cTypeIs("refresh_position");
    }

    public static boolean isWeMediaHeaderInfoValid(WeMediaHeader card) {
        // The header is valid only when the channel is non-null and both its name and image are
        // non-empty. TextUtils.isEmpty treats null and "" alike.
        Channel weMediaChannel = card.getWeMediaChannel();
        return weMediaChannel != null && !TextUtils.isEmpty(weMediaChannel.name) && !TextUtils.isEmpty(weMediaChannel.image);
    }

    // 功能卡片中这几种显示样式不需要分割线
    public static boolean isFunctionCardNoNeedAddDivider(Card card) {
        int displayType = card.displayType;
        // Feature cards with display types 14, 15, 18 or 19 are excluded; a feature card with any
        // other display type continues to the later checks.
        return card.cTypeIs("feature") && (displayType == 15
                || displayType == 18
                || displayType == 14
                || displayType == 19);
    }

    // 视频直播卡片中这种显示样式不需要分割线
    public static boolean isLiveCardNoNeedAddDivider(Card card) {
        return card.cTypeIs("zhibo_video") && card.displayType == 100;
    }

    // 问答卡片中这几种显示样式不需要分割线
    public static boolean isZhiHuCardNoNeedAddDivider(Card card) {
        int displayType = card.displayType;
        return card.cTypeIs("wenda") && (displayType == 74 || displayType == 75 || displayType == 76);
    }

    // 部分app推荐样式的卡片不需要底部的分割线
    public static boolean isAppRecommendCardNoNeedAddDivider(Card card) {
        int displayType = card.displayType;
        return card.cTypeIs("appcard") && (displayType == 59 || displayType == 60);
    }

    public static boolean isNewsLikeJike(Card card) {
        // Tests cType news with display type 62. The method of the same name in
        // NeedWideDividerBetweenSameCardChecker tests for a NewsLikeJike instance instead.
        int displayType = card.displayType;
        return card.cTypeIs("news") && displayType == 62;
    }

    public static boolean isVideoLiveCardNeedAddDivider(Card card) {
        int displayType = card.displayType;
        return card.cTypeIs("video_live") && displayType == 21;
    }

    public static boolean isComicOperationCard(Card card) {
        // instanceof is false for null, so this helper and the instanceof helpers below return
        // false for a null card rather than throwing.
        return card instanceof ComicOperationalCard;
    }

    public static boolean isMajorHotCard(Card card, Card previousCard) {
        // True when either side is a MajorHotSpotCard, so such a card gets a divider both before
        // and after it.
        return card instanceof MajorHotSpotCard || previousCard instanceof MajorHotSpotCard;
    }

    public static boolean isTemplate(Card card) {
        // A template counts only when it reports needWideDivider itself.
        return card instanceof BaseTemplate && ((BaseTemplate) card).needWideDivider();
    }

    public static boolean isKuaiShouVideoTwoItem(Card card) {
        return card instanceof MoviePreviewCard;
    }

    public static boolean isBaikeMYCard(Card card) {
        return card instanceof BaikeMYCard;
    }

    public static boolean isSearchWeMediaFollowListCard(Card card) {
        return card instanceof SearchWeMediaFollowListCard;
    }

    public static boolean isRadioStationCard(Card currentCard, Card previousCard) {
        // True only when the previous card is a radio station banner list and the current one is
        // not. A run of such banners is therefore not split by this rule, while the card after the
        // run gets a divider.
        return previousCard instanceof RadioStationBannerListCard && !(currentCard instanceof RadioStationBannerListCard);
    }
}

/*
 * Decides whether two neighbouring cards of the same kind need a wide divider between them,
 * judging only the one card passed in. needAddDivider ors a cType list with class and display-type
 * tests, some delegated to CardTypeCheckerForDivider and some to the helpers below. Any match
 * gives true and no match gives false. No state is kept.
 */
package com.wellatro.news.data.card;

import com.wellatro.news.data.comic.ComicOperationalCard;
import com.wellatro.news.ui.newslist.data.FunctionCard;
import com.wellatro.news.ui.newslist.data.NewsLikeJike;
import com.wellatro.news.ui.newslist.data.NewsLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveJikeCard;
import com.wellatro.news.ui.newslist.data.WendaCard;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;

/**
 * 这个Checker检测前后两张卡片相同的情况是否需要加宽分割线, 默认false
 */
public final class NeedWideDividerBetweenSameCardChecker {
    // 需要添加宽分割线的情况
    public static boolean needAddDivider(Card card) {
        // Matching a listed cType is enough whatever the display type. The remaining terms need a
        // particular class, display type or extra field.
        return card.cTypeIs("recommend_channellist", "channellist", "newslist", "car_quoted_price", "tweet",
                "duanneirong", "chargeable_audiolist", "theme_special_topic", "car_brand_price", "car_quoted_price", "videocollection",
                "boilinglist") ||
                isWendaCardWithDivider(card) ||
                isJikeVideoCard(card) ||
                isFuncCardWithDivider(card) ||
                isNewsLiveCardWithDivider(card) ||
                isVideoLiveLargeCard(card) ||
                CardTypeCheckerForDivider.isPictureCard(card) ||
                CardTypeCheckerForDivider.isPictureVineCard(card) ||
                isNewsLikeJike(card) ||
                CardTypeCheckerForDivider.isJokeCard(card) ||
                CardTypeCheckerForDivider.isJikeCard(card) ||
                CardTypeCheckerForDivider.isProfileCard(card) ||
                isComicCard(card) ||
                isTemplate(card) ||
                CardTypeCheckerForDivider.isOlympicTallyCard(card) ||
                CardTypeCheckerForDivider.isOlympicTopicCard(card) ||
                CardTypeCheckerForDivider.isOlympicFullContentNaviCard(card);
    }

    // 问答卡片的部分样式需要加分割线, 其中两种样式只在有extra时才加
    public static boolean isWendaCardWithDivider(Card card) {
        // Display types 72 and 73 always qualify, and 70 and 71 qualify only with a non-null
        // extra. Any other display type, like any non-WendaCard, gives false. For example, a
        // WendaCard of type 70 with a null extra gives false.
        if (card instanceof WendaCard) {
            WendaCard wendaCard = ((WendaCard) card);
            if (wendaCard.displayType == 72
                    || wendaCard.displayType == 73) {
                return true;
            } else if (wendaCard.displayType == 70
                    || wendaCard.displayType == 71) {
                return wendaCard.extra != null;
            }
        }
        return false;
    }

    // 这种显示样式的jike视频卡片需要分割线
    public static boolean isJikeVideoCard(Card card) {
        return card instanceof VideoLiveJikeCard &&
                ((VideoLiveJikeCard) card).displayType == 26;
    }

    // 这种显示样式的功能卡片需要分割线
    public static boolean isFuncCardWithDivider(Card card) {
        return card instanceof FunctionCard &&
                ((FunctionCard) card).displayType == -1;
    }

    public static boolean isNewsLiveCardWithDivider(Card card) {
        if (card instanceof NewsLiveCard) {
            // A card must be both a NewsLiveCard and of cType zhibo_video; a NewsLiveCard of
            // another cType gives false.
            return card.cTypeIs("zhibo_video");
        }
        return false;
    }

    public static boolean isVideoLiveLargeCard(Card card) {
        return card instanceof VideoLiveCard && card.displayType == 21;
    }

    public static boolean isNewsLikeJike(Card card) {
        // Checks the class only, with no display-type test.
        return card instanceof NewsLikeJike;
    }

    public static boolean isComicCard(Card card) {
        return card instanceof ComicOperationalCard;
    }

    public static boolean isTemplate(Card card) {
        // A template counts only when it reports needWideDivider, the same rule the different-card
        // checker applies.
        return card instanceof BaseTemplate && ((BaseTemplate) card).needWideDivider();
    }
}

/*
 * Decides whether a narrow divider may be drawn next to a card by running it through exclusion
 * tests from CardTypeCheckerForDivider. One method judges the current card alone and the other the
 * previous card alone. Each returns false at the first matching test and true when none matches.
 * Both are static and keep no state, so the caller may invoke them in any order and combine their
 * answers as it needs.
 */
package com.wellatro.news.data.card;

/**
 * 这个Checker只检测当前卡片属于哪种类型, 不考虑前一张卡片
 */

public final class NeedNarrowDividerChecker {
    /**
     * Returns true only when the card matches none of the listed types. Every branch returns the
     * same value, so the order of the tests never changes the result and a new exclusion can go
     * anywhere in the chain. For example, a wide divider card stops at the first test and returns
     * false.
     */
    public static boolean needInsertNarrowDividerOnlyCheckCurrentCard(Card card) {
        if (CardTypeCheckerForDivider.isWideDivider(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isNarrowDivider(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isRecommendChannelListTop(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isRecommendChannelListTopWithImage(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isRecommendImageChannelListTop(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isOlympicGoldCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isLastRefreshCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isDiscoveryCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isSearchResultWeMedia(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isThemeRecommendSingleImageCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isBestArticleRecCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isFMStationCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isFMCategoryCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isChooseInterestStickyCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isEstateSwitchCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isXimaRecentlyListenedCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isXimaFmSearchCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isNavigationButtonCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isHomePageSettingCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isNewsWithCompactToppingCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isQuickNewsDateCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isAddAttentionCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isBoilPointEntranceCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isReBangCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isOlympicTopicCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isOlympicFullContentNaviCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isWinterOlympicFullContentNaviCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isWinterOlympicBackGroundCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isWinterOlympicQuickNewsCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isTemplateComplexTopLayer(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isInsightCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isWorldCupCard(card)) {
            return false;
        }
        if (CardTypeCheckerForDivider.isFMContentCard(card)) {
            return false;
        }
        // Reached only when every test above was false, so any card type not listed, including a
        // newly added one, defaults to getting a narrow divider.
        return true;
    }
    
    /**
     * 根据前一个的Card来判断是否需要窄分割线
     */
    public static boolean needInsertNarrowCardDividerOnlyCheckPreviousCard(Card card) {
        // A null previous card yields false, so the tests below never receive null from this
        // method.
        if (card == null) {return false;}
        // This list overlaps the current-card list but differs from it. The header tests appear
        // only here. Olympic gold and discovery cards are excluded only as the current card, while
        // hot news list and news talk cards are excluded only as the previous card.
        if (CardTypeCheckerForDivider.isOlympicNewsListHeader(card)) {return false;}
        if (CardTypeCheckerForDivider.isOnlyTitleHeader(card)) {return false;}
        if (CardTypeCheckerForDivider.isLastRefreshCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isWeMediaHeaderCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isAdThemeHeader(card)) {return false;}
        if (CardTypeCheckerForDivider.isCommonHeader(card)) {return false;}
        if (CardTypeCheckerForDivider.isThemeChannelHeader(card)) {return false;}
        if (CardTypeCheckerForDivider.isThemeListHeader(card)) {return false;}
        if (CardTypeCheckerForDivider.isWeMediaHeaderCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isXimaFmHeader(card)) {return false;}
        if (CardTypeCheckerForDivider.isThemeRecommendSingleImageCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isChooseInterestStickyCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isEstateSwitchCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isXimaRecentlyListenedCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isXimaFmSearchCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isNavigationButtonCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isHomePageSettingCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isQuickNewsDateCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isOlympicTopicCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isOlympicFullContentNaviCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isWinterOlympicFullContentNaviCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isHotNewsListCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isNewsTalkCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isWinterOlympicBackGroundCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isTemplateComplexTopLayer(card)) {return false;}
        if (CardTypeCheckerForDivider.isWinterOlympicQuickNewsCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isTemplateComplexTopLayer(card)) {return false;}
        if (CardTypeCheckerForDivider.isWorldCupCard(card)) {return false;}
        if (CardTypeCheckerForDivider.isBestArticleRecCard(card)) {return false;}
        // A non-null previous card that matches none of the tests allows a narrow divider after
        // it.
        return true;
    }
}

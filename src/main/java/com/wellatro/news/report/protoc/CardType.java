/*
 * Names distinct int codes for card kinds in three bands by value: 0 to 4 for CARD_OTHER and the
 * CARD_INFO codes, 101 to 119 for CARD_FEATRUE_DOC and the CARD_FEATURE codes, and 401 to 402 for
 * the CARD_NAVI codes. Members are sorted by name, not by value.
 */
package com.wellatro.news.report.protoc;

public interface CardType {
    public static final int CARD_FEATRUE_DOC = 103;
    public static final int CARD_FEATURE_BAIKE = 104;
    public static final int CARD_FEATURE_CELEBRITY = 118;
    public static final int CARD_FEATURE_CHANNEL_CLICK_GUIDE = 117;
    public static final int CARD_FEATURE_CHANNEL_EXPLORE = 102;
    public static final int CARD_FEATURE_CHANNEL_GROUP_GUIDE_CARD = 115;
    public static final int CARD_FEATURE_CHANNEL_REFRESH = 116;
    public static final int CARD_FEATURE_CIRCLE_FEED = 109;
    public static final int CARD_FEATURE_FINANCE = 111;
    public static final int CARD_FEATURE_GROUP_SUBSCRIBE = 108;
    public static final int CARD_FEATURE_GUESS_YOU_LIKE = 106;
    public static final int CARD_FEATURE_QA_HOT = 114;
    public static final int CARD_FEATURE_SEARCH_CHANNEL_RECOMM = 110;
    public static final int CARD_FEATURE_SEARCH_HOT = 101;
    public static final int CARD_FEATURE_SEARCH_RECOMM = 107;
    public static final int CARD_FEATURE_SELECT_ROLE = 119;
    public static final int CARD_FEATURE_STOCK = 105;
    public static final int CARD_INFO_CHANNEL = 1;
    public static final int CARD_INFO_CIRCLE = 2;
    public static final int CARD_INFO_CIRCLE_MY_PROFILE = 4;
    public static final int CARD_INFO_MY_PROFILE = 3;
    public static final int CARD_NAVI_AD = 402;
    public static final int CARD_NAVI_SLIDE = 401;
    /**
     * CARD_OTHER takes 0, the value an unassigned int field holds.
     */
    public static final int CARD_OTHER = 0;
}

package com.wellatro.news.ui.newslist.cardWidgets.boilpoint;

/**
 * Carries the state of a jump from the boiling video list to the video detail page.
 */
public class BoilingJumpManager {

    /**
     * Set when the title was tapped, so the detail page opens with its description expanded once.
     */
    public static boolean isExpand;
}

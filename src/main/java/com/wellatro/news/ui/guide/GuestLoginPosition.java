package com.wellatro.news.ui.guide;

/**
 * The place that asks for a guest account, sent with the guest login request and reported as the
 * entry of the app.
 */
public enum GuestLoginPosition {
    APPLICATION("application"),
    USEGUIDE("userGuide"),
    YD_SURPRISE("surprise"),
    EXPORT_WEB_VIEW_ACTIVITY("exportWebView"),
    SEARCH_ACTIVITY("search"),
    COOKIE_POSITION("cookieRefresh"),
    NEWS_ACTIVITY("newsContent"),
    OPPO_PUSH("push"),
    DEEPLINK("deeplink");

    private final String position;

    GuestLoginPosition(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}

/*
 * Assigns int codes to social platforms and other channels, such as email, SMS and copying a link,
 * from SOCIAL_UNKNOWN at 0 up to 27.
 */
package com.wellatro.news.report.protoc;

/**
 * 社会化平台
 */
public interface SocialMedia {

    int SOCIAL_UNKNOWN = 0;

    int WEIXIN_FRIENDS = 1;

    int QQ = 2;

    int QQ_SPACE = 3;

    int WEIBO = 4;

    int EMAIL = 5;

    int QQ_WEIBO = 6;

    int MI_LIAO = 7;

    int SMS = 8;

    int WEIXIN_MOMENTS = 9;

    /**
     * Value 10 is skipped between WEIXIN_MOMENTS and FEEDS.
     */
    int FEEDS = 11;

    /**
     * 营销活动
     */
    int MARKET_PROMOTION = 12;

    int CHANNEL_CO = 13;

    int WEBAPP = 14;

    int SEARCH = 15;

    /**
     * 第三方
     */
    int THIRD_PARTY = 16;

    /**
     * 其他
     */
    int OTHER = 17;

    /**
     * 复制链接
     */
    int COPY_URL = 18;

    /**
     * Value 20 is skipped; SMS_PUSH below takes 21.
     */
    int EVERNOTE = 19;

    /**
     * 短信推送
     */
    int SMS_PUSH = 21;

    int CO_SHARE = 22;

    /**
     * 网站首页
     */
    int WEB_HOME_PAGE = 23;

    int NEW_MEDIA = 24;

    int DINGDING = 25;

    int FEEDS2B = 26;

    int SAVE_LOCAL = 27;
}

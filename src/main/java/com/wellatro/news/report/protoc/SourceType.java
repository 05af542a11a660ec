/*
 * Numbers the origins of opened news content as int constants, with 0 meaning unknown. Values 0 to
 * 30 run without a gap, 31 is unused and 32 to 38 follow, so a new constant can take 31 or 39
 * without a clash. Because these are constant ints in an interface, callers compile the values in
 * and must be rebuilt to see a change.
 */
package com.wellatro.news.report.protoc;

/**
 * The NEWS_SOURCE_ constants end at 35. App, Applets and H5 at 36 to 38 lack that prefix, so a
 * search by it does not find them. Their notes also name a target, such as an app, a WeChat mini
 * program or an h5 page, rather than a place the news came from.
 */
public interface SourceType {
    /**
     * 未知来源
     */
    int NEWS_SOURCE_UNKNOWN = 0;

    /**
     * 频道点击
     */
    int NEWS_SOURCE_CHANNEL = 1;

    /**
     * 热门频道
     */
    int NEWS_SOURCE_POPULAR = 2;

    /**
     * 频道关键字
     */
    int NEWS_SOURCE_CHANNEL_KEYWORD = 3;

    /**
     * 关键字发现
     */
    int NEWS_SOURCE_KEYWORD = 4;

    /**
     * 新闻热门推荐
     */
    int NEWS_SOURCE_HOT = 5;

    /**
     * 新闻话题推荐
     */
    int NEWS_SOURCE_TOPIC = 6;

    /**
     * 相关新闻推荐
     */
    int NEWS_SOURCE_RELATED_NEWS = 7;

    /**
     * 来源渠道推荐
     */
    int NEWS_SOURCE_SOURCE = 8;

    /**
     * 保留
     */
    int NEWS_SOURCE_RESERVED = 9;

    /**
     * 收藏列表
     */
    int NEWS_SOURCE_FAVORITE = 10;

    /**
     * 系统推送
     */
    int NEWS_SOURCE_PUSH = 11;

    /**
     * 浏览器
     */
    int NEWS_SOURCE_BROWSER = 12;

    /**
     * 智能推荐
     */
    int NEWS_SOURCE_NEWSLIST_REC = 13;

    /**
     * 推送消息列表页
     */
    int NEWS_SOURCE_PUSH_MSG_LIST = 14;

    /**
     * 阅读历史
     */
    int NEWS_SOURCE_READING_HISTORY = 15;

    /**
     * 推送内容的推荐列表
     */
    int NEWS_SOURCE_PUSH_NEWS_LIST = 16;

    /**
     * 文中链接
     */
    int NEWS_SOURCE_ORIGNAL_LINK = 17;

    /**
     * 笑话
     */
    int NEWS_SOURCE_JOKE = 18;

    /**
     * 发现
     */
    int NEWS_SOURCE_EXPLORE = 19;

    /**
     * 桌面小部件
     */
    int NEWS_SOURCE_WIDGET = 20;

    /**
     * 图片
     */
    int NEWS_SOURCE_PICTURE = 21;

    /**
     * 分组
     */
    int NEWS_SOURCE_GROUP = 22;

    /**
     * 音频相关
     */
    int NEWS_SOURCE_AUDIO = 23;

    /**
     * 智能推荐-垂直领域
     */
    int NEWS_SOURCE_VERTICAL = 24;

    /**
     * 圈子
     */
    int NEWS_SOURCE_CIRCLE = 25;

    /**
     * 推送推荐频道
     */
    int NEWS_SOURCE_PUSH_RECOMMEND_CHANNEL = 26;

    /**
     * DeepShare
     */
    int NEWS_SOURCE_DEEP_SHARE = 27;

    /**
     * 一点号
     */
    int NEWS_SOURCE_YIDIANHAO = 28;

    /**
     * 股票
     */
    int NEWS_SOURCE_STOCK = 29;

    /**
     * 推送列表
     */
    int NEWS_SOURCE_NEWS_IN_PUSH_LIST = 30;

    /**
     * 一点号Feed
     */
    int NEWS_SOURCE_YIDIANHAO_FEED = 32;


    /**
     * UGC 列表
     */
    int NEWS_SOURCE_UGC_LIST = 33;
    /**
     * deeplink
     */
    int NEWS_SOURCE_DEEPLINK = 34;
    /**
     * 全屏
     */
    int NEWS_SOURCE_FULL_SCREEN = 35;
    /**
     * 到app
     */
    int App = 36;

    /**
     * 到微信“小程序”
     */
    int Applets = 37;

    /**
     * 到h5
     */
    int H5 = 38;
}

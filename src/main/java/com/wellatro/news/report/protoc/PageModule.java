/*
 * Numbers the modules within a page as int constants, grouped by hundreds: list modules stay below
 * 100, input modules use 101 and 102, bar modules 201 and 202, card modules 301 to 303, NAVI_
 * constants 401 to 413 and the content module 501. As interface constants they are compiled into
 * each class that uses them.
 */
package com.wellatro.news.report.protoc;

/**
 * 定义了客户端所有的 page module。
 */
public interface PageModule {

    /**
     * 默认值（其他）
     */
    int MODULE_OTHER = 0;

    /**
     * 列表模块：相关频道
     */
    int LIST_CHANNEL_RELATED = 5;

    /**
     * 列表模块：文档相关阅读
     */
    int LIST_DOC_RELATED = 4;

    /**
     * 列表模块：自媒体相关阅读
     */
    int LIST_DOC_WEMEDIA = 3;

    /**
     * 列表模块：文档评论-推荐
     */
    int LIST_COMMENT_HOT = 21;

    /**
     * 列表模块：文档评论-最新
     */
    int LIST_COMMENT_LATEST = 22;

    /**
     * 内容模块
     */
    int CONTENT = 501;

    /**
     * 输入模块：搜索框
     */
    int INPUT_SEARCH_BOX = 101;

    /**
     * 输入模块：评论
     */
    int INPUT_COMMENT = 102;

    /**
     * 卡片模块：信息
     */
    int CARD_INFO = 301;

    /**
     * 卡片模块：导航
     */
    int CARD_NAVI = 302;

    /**
     * 卡片模块：卡片内的特色功能
     */
    int CARD_FEATURE = 303;

    /**
     * 栏目模块：频道订阅
     */
    int BAR_CHANNEL_SUBSCRIBE = 202;

    /**
     * 栏目模块：意见反馈按钮
     */
    int BAR_FEEDBACK = 201;

    /**
     * 列表模块：文档阶梯
     */
    int LIST_DOC_LADDER = 2;

    /**
     * 频道，我的页面-我的频道
     */
    int LIST_CHANNEL_MINE = 13;

    /**
     * 频道列表，按分类
     */
    int LIST_CHANNEL_BY_CATEGORY = 14;

    /**
     * 频道管理，添加频道
     */
    int LIST_CHANNEL_MANAGE_ADD = 6;

    /**
     * 搜索模块：热词
     */
    int LIST_SEARCH_HOT = 31;

    /**
     * 搜索模块：搜索历史
     */
    int LIST_SEARCH_RECENT = 32;

    /**
     * 搜索模块：搜索结果页搜索建议栏
     */
    int LIST_SEARCH_RESULT_SUGGEST = 33;

    /**
     * NAVI_ values run from 401 to 408, skip 409 and 410, then resume at 411; the two after the
     * message note continue at 412 and 413.
     */
    int NAVI_MAIN = 401;
    int NAVI_CHANNEL = 402;
    int NAVI_EXPLORE = 403;
    int NAVI_CHANNEL_CATEGORY = 404;
    int NAVI_CIRCLE_MAIN = 405;
    int NAVI_CIRCLE_PLAZA = 406;
    int NAVI_CHANNEL_RELATED = 407;
    int NAVI_CHANNEL_CF = 408;
    int NAVI_CHANNEL_GROUP = 411;

    //消息
    int NAVI_MY_MESSAGE = 412;
    int NAVI_MY_FAVORITE = 413;

    //audio -------- start
    int LIST_AUDIO_RELATED = 61;
    //audio -------- end

    /**
     * 兴趣圈相关列表
     */
    int LIST_CIRCLE = 44;
    //我创建的兴趣圈
    int LIST_CIRCLE_CREATED_BY_ME = 42;
    //已加入兴趣圈
    int LIST_CIRCLE_JOINED = 43;
    //热门兴趣圈
    int LIST_CIRCLE_HOT = 45;
    //最新兴趣圈
    int LIST_CIRCLE_LATEST = 46;
    //兴趣圈feed流-点赞
    int LIST_CIRCLE_FEED_THUMBUP = 47;
    //兴趣圈feed流-评论
    int LIST_CIRCLE_FEED_COMMENT = 48;
    //兴趣圈主持人
    int LIST_CIRCLE_HOST = 49;
    //兴趣圈朋友
    int LIST_CIRCLE_FRIEND = 50;

    //我的消息-评论 列表
    int LIST_MY_MESSAGE_COMMENT = 73;
    //我的消息-圈子相关列表
    int LIST_MY_MESSAGE_CIRCLE = 74;
    //我的消息-通知
    int LIST_MY_MESSAGE_NOTICE = 75;

    /**
     * 71 and 72 fill the gap just below LIST_MY_MESSAGE_COMMENT at 73, so list ids 71 to 75 are
     * all taken.
     */
    int LIST_DOC_FAVORITE = 71;
    int LIST_JOKE_FAVORITE = 72;
}

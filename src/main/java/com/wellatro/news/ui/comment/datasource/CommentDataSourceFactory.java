/*
 * Picks the comment list data source for a page: commentSource 2 gives the hot spot source, and
 * any other value gives the my-and-hot source.
 */
package com.wellatro.news.ui.comment.datasource;

/**
 * 评论列表数据源工厂，可根据其提供对应的数据源即执行策略
 * 策略是指根据commentSource参数对当前页面来决定执行的请求api调用策略
 */

public class CommentDataSourceFactory {
    /**
     * Each call builds a new instance instead of reusing one.
     */
    public static ICommentListDataSource create(int commentSource) {
        // 2 表示热点评论页
        if (commentSource == 2) {
            return new HotSpotCommentListDataSource();
        } else {
            return new MyAndHotCommentListDataSource();
        }
    }
}

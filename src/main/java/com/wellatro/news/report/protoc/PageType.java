/*
 * Classifies a page type as an int, keeping 0 as the catch-all.
 */
package com.wellatro.news.report.protoc;

public interface PageType {
    /**
     * 未知的或者是其他包括业务还没确定下来的
     */
    int PAGE_TYPE_OTHER = 0;
    /**
     * 首页-推荐
     */
    int PAGE_HOME_RECOMM = 1;
    /**
     * 首页-热门
     */
    int PAGE_HOME_HOT = 2;

}

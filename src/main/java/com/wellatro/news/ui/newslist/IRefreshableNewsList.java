/*
 * Contract for a news list that reloads its data on request, with a boolean flag passed through.
 */
package com.wellatro.news.ui.newslist;

public interface IRefreshableNewsList {
    void refreshData(final boolean localTest);
}

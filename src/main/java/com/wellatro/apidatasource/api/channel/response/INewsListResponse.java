package com.wellatro.apidatasource.api.channel.response;

import java.util.List;

/**
 * The container of fetchNewsList result.
 */
public interface INewsListResponse<Item> {

    /**
     * @return the result which the server has already processed.
     */
    List<Item> getResultList();

    /**
     * @return the count of items which is already refreshed.
     */
    int getRefreshCount();

    /**
     * @return result of fetch news list offset.
     */
    int getOffset();

    /**
     * @return is there any result to be fetched.
     */
    boolean hasMore();

    /**
     * @return 频道刷新类型
     */
    int getChannelRefreshType();
}

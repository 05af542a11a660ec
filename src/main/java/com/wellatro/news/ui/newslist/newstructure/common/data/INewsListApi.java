package com.wellatro.news.ui.newslist.newstructure.common.data;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.api.BaseAPITask;

/**
 * An api task that fetches one page of a news list: the items it got, how many are new, whether
 * there is more, the offset of the next page and the refresh type the server asked for.
 */
public interface INewsListApi<Item> extends INewsListResponse<Item> {
    BaseAPITask getBaseApiTask();
}

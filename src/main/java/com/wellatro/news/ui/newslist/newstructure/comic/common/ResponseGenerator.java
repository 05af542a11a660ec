package com.wellatro.news.ui.newslist.newstructure.comic.common;

import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * Builds the response of a parsed comic list.
 */
public interface ResponseGenerator<ITEM, RESPONSE extends RefreshResponse<ITEM>> {

    RESPONSE generate(List<ITEM> itemList, int newItemCount, boolean hasMore);
}

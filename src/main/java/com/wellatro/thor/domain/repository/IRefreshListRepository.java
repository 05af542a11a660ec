package com.wellatro.thor.domain.repository;

import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;

import io.reactivex.Observable;

/**
 * Source of a refreshable list: the first page on refresh, the next page on load-more, and the
 * list as it stands on get-list.
 */
public interface IRefreshListRepository<Item, Request extends RefreshRequest, Response extends RefreshResponse<Item>> {

    Observable<Response> fetchItemList(Request request);

    Observable<Response> fetchNextPage(Request request);

    Observable<Response> getItemList(Request request);
}

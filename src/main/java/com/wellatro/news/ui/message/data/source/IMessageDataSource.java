/*
 * Contract for message sources: fetch newer messages, fetch older messages, and fetch unread
 * counts, each delivered as an Observable of Response.
 */
package com.wellatro.news.ui.message.data.source;

import com.wellatro.news.ui.message.domain.interactor.Response;

import io.reactivex.Observable;

public interface IMessageDataSource {
    Observable<Response> getNewMsgList(int type);

    Observable<Response> getHistoryMsgList(int type);

    Observable<Response> getUpdateCount();
}

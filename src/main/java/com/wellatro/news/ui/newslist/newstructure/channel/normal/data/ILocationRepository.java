package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchLocationUseCase;

import io.reactivex.Observable;

/**
 * Switches the city of a local channel and emits the channel id on success.
 */
public interface ILocationRepository {
    Observable<String> switchLocation(SwitchLocationUseCase.RequestParams requestParams);
}

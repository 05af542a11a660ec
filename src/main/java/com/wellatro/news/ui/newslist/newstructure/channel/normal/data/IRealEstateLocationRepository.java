package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchRealEstateLocationUseCase;

import io.reactivex.Observable;

/**
 * Switches the city of a real estate channel and emits the channel id on success.
 */
public interface IRealEstateLocationRepository {
    Observable<String> switchRealEstateLocation(SwitchRealEstateLocationUseCase.RequestParams params);
}

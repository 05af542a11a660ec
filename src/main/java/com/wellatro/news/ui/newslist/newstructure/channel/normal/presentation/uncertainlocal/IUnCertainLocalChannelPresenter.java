/*
 * Contract between the screen for an uncertain local channel and its presenter: the presenter
 * looks up, picks or switches the city, and the view shows the result and a loading state.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.uncertainlocal;

import android.content.Context;

import com.wellatro.cleanmvp.IPresenter;

public interface IUnCertainLocalChannelPresenter extends IPresenter {
    void fetchCurrentCity();

    void selectCity();

    void switchCity(String cityName);

    interface IUnCertainLocalChannelView extends IView {
        void onCurrentCityNameFetchSuccess(String name);

        void onCurrentCityNameFetchFailed();

        void showLoading();

        void hideLoading();

        Context context();
    }
}

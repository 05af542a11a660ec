/*
 * Presenter with base behaviour only, built with no view attached.
 */
package com.wellatro.news.ui.interestsplash.presenter;

public class InterestFourPresenter extends BasePresenter {

    protected InterestFourPresenter() {
        super(null);
    }
}

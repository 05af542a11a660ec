package com.wellatro.news.ui.newthememode.contract;

/**
 * The view side of a theme screen contract; the presenter hands itself to its view here.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}

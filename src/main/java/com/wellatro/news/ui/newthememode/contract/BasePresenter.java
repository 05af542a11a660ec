/*
 * Declares the one method every presenter implementing it must provide, start.
 */
package com.wellatro.news.ui.newthememode.contract;

public interface BasePresenter {

    void start();
}

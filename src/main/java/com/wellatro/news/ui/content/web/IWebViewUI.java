/*
 * Callback for setting the text and target URL of the right navigation bar item.
 */
package com.wellatro.news.ui.content.web;

public interface IWebViewUI {

    void setWebViewRightNavBarItem(String text, String url);
}

package com.wellatro.news.ui.share2.business;

/**
 * Lets a caller change the document url of a card share before it is sent (for example to add a
 * parameter of its own).
 */
public interface IShareDataInterceptor {
    String getDocUrl(String url);
}

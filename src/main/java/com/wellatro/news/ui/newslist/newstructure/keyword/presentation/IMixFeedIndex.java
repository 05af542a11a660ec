/*
 * Returns a span size for the item at a given list position.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

public interface IMixFeedIndex {
    int getSpanSize(int pos);
}

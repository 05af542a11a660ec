package com.wellatro.news.ui.content.toolbar.data;

/**
 * The data that the bottom toolbar of a content page shows (a channel, a bubble, web data...).
 * Each toolbar view checks which kind it was given.
 */
public interface IContentViewToolBarData {
}

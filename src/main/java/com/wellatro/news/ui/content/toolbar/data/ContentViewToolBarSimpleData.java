package com.wellatro.news.ui.content.toolbar.data;

/**
 * Toolbar data that shows a title only.
 */
public class ContentViewToolBarSimpleData implements IContentViewToolBarData {
    public String title;
}

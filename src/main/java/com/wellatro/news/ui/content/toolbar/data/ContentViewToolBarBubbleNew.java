package com.wellatro.news.ui.content.toolbar.data;

/**
 * Toolbar data of the new bubble toolbar: config 0 shows nothing, 1 the bubble text and the
 * animated icon, 2 the animated icon only.
 */
public class ContentViewToolBarBubbleNew implements IContentViewToolBarData {
    public int config;

    public ContentViewToolBarBubbleNew(int config) {
        this.config = config;
    }
}

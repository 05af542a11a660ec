package com.wellatro.news.ui.content.toolbar.data;

/**
 * Toolbar data of the bubble toolbar: the text in the bubble (a count such as "99+").
 */
public class ContentViewToolBarBubble implements IContentViewToolBarData {
    public String bubbleContent;

    public ContentViewToolBarBubble(String bubbleContent) {
        this.bubbleContent = bubbleContent;
    }
}

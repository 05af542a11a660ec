/*
 * Toolbar data that wraps an insight subscribe event. The no-argument constructor leaves the event
 * null.
 */
package com.wellatro.news.ui.content.toolbar.data;

import com.wellatro.news.ui.navibar.insight.InsightSubscribeEvent;

public class ContentViewToolBarInsight implements IContentViewToolBarData {
    public InsightSubscribeEvent event;
    public ContentViewToolBarInsight(InsightSubscribeEvent bubbleContent) {
        event = bubbleContent;
    }

    public ContentViewToolBarInsight() {

    }
}

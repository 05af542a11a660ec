package com.wellatro.news.ui.navibar.insight;

import com.wellatro.news.event.IBaseEvent;

/**
 * EventBus event: an insight theme was subscribed (state 1) or unsubscribed.
 */
public class InsightSubscribeEvent implements IBaseEvent {

    private final int state;
    private final int themeId;

    public InsightSubscribeEvent(int state, int themeId) {
        this.state = state;
        this.themeId = themeId;
    }

    public int getState() {
        return state;
    }

    public int getThemeId() {
        return themeId;
    }
}

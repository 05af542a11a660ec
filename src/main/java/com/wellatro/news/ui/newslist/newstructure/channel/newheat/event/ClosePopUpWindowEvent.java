package com.wellatro.news.ui.newslist.newstructure.channel.newheat.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * Tells the new heat page whether to close its pop-up window.
 */
public class ClosePopUpWindowEvent implements IBaseEvent {
    private final boolean closePopUpWindow;

    public ClosePopUpWindowEvent(boolean closePopUpWindow) {
        this.closePopUpWindow = closePopUpWindow;
    }

    public boolean closePopUpWindow() {
        return closePopUpWindow;
    }
}

/*
 * Event holding one final flag, pendingShow, set at construction and read through isPendingShow.
 */
package com.wellatro.news.event.oppo.badge;

import com.wellatro.news.event.IBaseEvent;

public class OppoBadgeEvent implements IBaseEvent {
    public final boolean pendingShow;

    public OppoBadgeEvent(boolean pendingShow) {
        this.pendingShow = pendingShow;
    }

    public boolean isPendingShow() {
        return pendingShow;
    }
}

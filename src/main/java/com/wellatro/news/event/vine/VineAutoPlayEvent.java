/*
 * Immutable event that carries one auto-play flag, fixed when it is constructed.
 */
package com.wellatro.news.event.vine;

import com.wellatro.news.event.IBaseEvent;

public class VineAutoPlayEvent implements IBaseEvent {
    public final boolean isAutoPlay;

    public VineAutoPlayEvent(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }
}

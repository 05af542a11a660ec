/*
 * Carries no data; posting the event is the whole signal.
 */
package com.wellatro.news.ui.navibar.homebottom.event;

import com.wellatro.news.event.IBaseEvent;

public class NewsRedPointEvent implements IBaseEvent {
}

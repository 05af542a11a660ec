package com.wellatro.news.ui.navibar.homebottom.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * EventBus event: the line items of the profile page changed.
 */
public class UpdateProfileLineItemEvent implements IBaseEvent {
}

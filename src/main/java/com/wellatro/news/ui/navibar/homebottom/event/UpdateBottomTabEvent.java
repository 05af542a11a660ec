package com.wellatro.news.ui.navibar.homebottom.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * EventBus event: the bottom tabs must be built again from the stored tab data.
 */
public class UpdateBottomTabEvent implements IBaseEvent {
}

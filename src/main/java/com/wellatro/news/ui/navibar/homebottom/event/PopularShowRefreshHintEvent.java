package com.wellatro.news.ui.navibar.homebottom.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * EventBus event: the popular tab shows its refresh hint.
 */
public class PopularShowRefreshHintEvent implements IBaseEvent {
}

package com.wellatro.news.ui.lovereward.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * EventBus event: the tacit (reward) dialog was closed.
 */
public class TacitDialogDismissEvent implements IBaseEvent {
}

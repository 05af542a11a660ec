package com.wellatro.news.ui.pay;

import com.wellatro.news.event.IBaseEvent;

/**
 * EventBus event: the user logged in to pay for audio content.
 */
public class PayFmLoginEvent implements IBaseEvent {
}

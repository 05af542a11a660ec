package com.wellatro.news.ui.pay;

import com.wellatro.news.event.IBaseEvent;

/**
 * EventBus event: a reward payment succeeded; anonymous tells whether it was paid anonymously.
 */
public class PaySuccessEvent implements IBaseEvent {

    public final boolean anonymous;

    public PaySuccessEvent(boolean anonymous) {
        this.anonymous = anonymous;
    }
}

package com.wellatro.news.ui.pay;

import com.wellatro.news.event.IBaseEvent;

/**
 * EventBus event: the result of a payment on a pay platform.
 */
public class PayResultEvent implements IBaseEvent {

    public final boolean paySuccess;
    public final int code;
    public final String errMsg;
    public final int platform;

    public PayResultEvent(boolean paySuccess, int code, String errMsg, int platform) {
        this.paySuccess = paySuccess;
        this.code = code;
        this.errMsg = errMsg;
        this.platform = platform;
    }
}

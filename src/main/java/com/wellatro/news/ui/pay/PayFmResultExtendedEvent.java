/*
 * Wraps an existing PayResultEvent, copying its outcome fields and adding the order result; the
 * constructor leaves the other three fields at their defaults.
 */
package com.wellatro.news.ui.pay;

import com.wellatro.news.data.payfm.OrderResult;

public class PayFmResultExtendedEvent extends PayResultEvent {
    public OrderResult mOrderResult;
    public long mXima_Pay_AlbumId;
    public long[] mXima_Pay_Content;
    public int mXima_Pay_Type;

    public PayFmResultExtendedEvent(PayResultEvent protoEvent, OrderResult orderResult) {
        super(protoEvent.paySuccess, protoEvent.code, protoEvent.errMsg, protoEvent.platform);
        mOrderResult = orderResult;
    }
}

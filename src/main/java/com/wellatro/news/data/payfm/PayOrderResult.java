package com.wellatro.news.data.payfm;

import com.google.gson.annotations.SerializedName;

public class PayOrderResult extends OrderStatusResult {
    @SerializedName("payment_info") public PaymentInfoEntity paymentInfo;
    public static class PaymentInfoEntity {
    }
}

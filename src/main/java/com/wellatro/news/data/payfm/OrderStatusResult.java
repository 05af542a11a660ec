package com.wellatro.news.data.payfm;

import com.google.gson.annotations.SerializedName;

/** The state of an order, as the server tells it. */
public class OrderStatusResult {
    @SerializedName("order_no")
    public String orderNo;
    @SerializedName("status")
    public String status;
}

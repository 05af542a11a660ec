package com.wellatro.news.data.payfm;

import com.google.gson.annotations.SerializedName;

/** An order that the server made: its number, its cost in fen and the user who made it. */
public class OrderResult {
    @SerializedName("order_no")
    public String orderNo;
    @SerializedName("total_cost")
    public int totalCost;
    @SerializedName("userid")
    public String userid;
}

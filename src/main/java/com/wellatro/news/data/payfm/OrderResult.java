package com.wellatro.news.data.payfm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An order that the server made: its number, its cost in fen, the user who made it and its state
 * ("2" once paid). It travels in intents, hence Serializable.
 */
public class OrderResult implements Serializable {
    private static final long serialVersionUID = 3164817243117934215L;

    @SerializedName("order_no")
    public String orderNo;
    @SerializedName("total_cost")
    public int totalCost;
    @SerializedName("userid")
    public String userid;
    @SerializedName("state")
    public String state;
}

/*
 * Order record read by Gson: @SerializedName matches the snake_case JSON keys to the fields, and
 * @Keep preserves the class for that reflection. Keys absent from the JSON leave ints at 0 and
 * strings at null, and the class offers getters only.
 */
package com.wellatro.apidatasource.api.third.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ZhangYueOrder {
    @SerializedName("cp_id")
    private int cpId;
    @SerializedName("order_no")
    private String orderNum;
    @SerializedName("state")
    private String state;
    @SerializedName("order_desc")
    private String orderDesc;
    @SerializedName("userid")
    private String userid;
    @SerializedName("detail")
    private String detail;
    @SerializedName("total_cost")
    private int totalCost;

    public int getCpId() {
        return cpId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getUserid() {
        return userid;
    }

    public String getDetail() {
        return detail;
    }

    public int getTotalCost() {
        return totalCost;
    }

    public String getState() {
        return state;
    }
}

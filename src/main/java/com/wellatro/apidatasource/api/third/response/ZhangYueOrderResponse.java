/*
 * Wraps the order under the JSON key info alongside BaseBean's fields; getOrderInfo returns null
 * when info is absent.
 */
package com.wellatro.apidatasource.api.third.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.BaseBean;

@Keep
public class ZhangYueOrderResponse extends BaseBean {
    @SerializedName("info")
    private ZhangYueOrder orderInfo;

    public ZhangYueOrder getOrderInfo() {
        return orderInfo;
    }

}

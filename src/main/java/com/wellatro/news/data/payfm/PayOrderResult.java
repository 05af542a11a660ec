package com.wellatro.news.data.payfm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayOrderResult extends OrderResult {
    @SerializedName("payment_info") public PaymentInfoEntity paymentInfo;

    /**
     * What the pay app takes for this order: WeChat's signed pay request, or Alipay's signed
     * order string.
     */
    public static class PaymentInfoEntity implements Serializable {
        @SerializedName("appid") public String appId;
        @SerializedName("partnerid") public String partnerId;
        @SerializedName("prepayid") public String prepayId;
        @SerializedName("package") public String packageValue;
        @SerializedName("noncestr") public String nonceStr;
        @SerializedName("timestamp") public String timeStamp;
        @SerializedName("sign") public String sign;
        @SerializedName("order_info") public String orderInfo;
    }
}

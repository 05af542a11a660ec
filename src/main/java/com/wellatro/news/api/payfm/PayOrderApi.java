/*
 * Sends a pay query for an order, with the given payment type and a fixed platform value of 1. The
 * response's "info" object is parsed into a PayOrderResult for getPayResult. The base class
 * decides success or failure, and both outcomes are forwarded to the listener when one was given.
 */
package com.wellatro.news.api.payfm;

import com.google.gson.Gson;
import com.wellatro.news.data.payfm.PayOrderResult;

import org.json.JSONObject;

public class PayOrderApi extends BaseOrderCompleteApi {

    public PayOrderResult mPayOrderRes;
    public final OrderResultListener<PayOrderApi> listener;

    public PayOrderApi(String orderNo, int payType, OrderResultListener<PayOrderApi> listener) {
        super(PayAction.PAY_QUERY);
        this.listener = listener;
        mApiRequest.addPara("platform", 1);
        mApiRequest.addPara("payment", payType);
        mApiRequest.addPara("order_no", orderNo);
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        // The base call stores the raw response first, and onSuccess later passes it to the
        // listener.
        super.parseResponseContent(jsonObject);
        JSONObject info = jsonObject.optJSONObject("info");
        if (info != null) {
            mPayOrderRes = new Gson().fromJson(info.toString(), PayOrderResult.class);
        }
    }

    @Override
    public void onError(int apiErrorCode, String apiErrorStr) {
        if (listener != null) {
            listener.onError(this, apiErrorCode, apiErrorStr);
        }
    }

    @Override
    public void onSuccess() {
        if (listener != null) {
            listener.onSuccess(this, mJsonObject);
        }
    }

    public PayOrderResult getPayResult() {
        return mPayOrderRes;
    }
}

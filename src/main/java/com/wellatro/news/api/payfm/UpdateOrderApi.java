/*
 * Updates one order, named by its order number, through the shared pay/order request. The parsed
 * "info" object becomes an OrderResult for getOrderResult. The base class's finish check sends
 * success or the API error to the optional listener, which gets this task and the raw response.
 */
package com.wellatro.news.api.payfm;

import com.google.gson.Gson;
import com.wellatro.news.data.payfm.OrderResult;

import org.json.JSONObject;

public class UpdateOrderApi extends BaseOrderCompleteApi {
    public final OrderResultListener<UpdateOrderApi> listener;

    public OrderResult mOrderResult;

    public UpdateOrderApi(String orderNo, OrderResultListener<UpdateOrderApi> listener) {
        super(PayAction.UPDATE_ORDER);
        this.listener = listener;
        mApiRequest.addPara("order_no", orderNo);
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        super.parseResponseContent(jsonObject);
        JSONObject info = jsonObject.optJSONObject("info");
        // Without "info", mOrderResult stays null.
        if (info != null) {
            mOrderResult = new Gson().fromJson(info.toString(), OrderResult.class);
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

    public OrderResult getOrderResult() {
        return mOrderResult;
    }
}

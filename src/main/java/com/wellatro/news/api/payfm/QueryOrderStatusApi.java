/*
 * Looks up one order's status by order number. The parsed "info" object becomes an OrderResult,
 * available from getOrderStatus. Success or failure, decided by the base class when the task
 * finishes, is forwarded to the optional listener together with this task.
 */
package com.wellatro.news.api.payfm;

import com.google.gson.Gson;
import com.wellatro.news.data.payfm.OrderResult;

import org.json.JSONObject;

/**
 * 查询订单状态
 *
 */
public class QueryOrderStatusApi extends BaseOrderCompleteApi {

    public final OrderResultListener<QueryOrderStatusApi> listener;
    public OrderResult mOrderStatusRes;

    public QueryOrderStatusApi(String orderNum, OrderResultListener<QueryOrderStatusApi> listener) {
        super(PayAction.QUERY_ORDER_STATUS);
        this.listener = listener;
        mApiRequest.addPara("order_no", orderNum);
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        super.parseResponseContent(jsonObject);
        JSONObject info = jsonObject.optJSONObject("info");
        // Without "info", getOrderStatus returns null even inside onSuccess.
        if (info != null) {
            mOrderStatusRes = new Gson().fromJson(info.toString(), OrderResult.class);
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

    public OrderResult getOrderStatus() {
        return mOrderStatusRes;
    }
}

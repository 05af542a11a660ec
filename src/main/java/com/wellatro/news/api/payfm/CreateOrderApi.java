/*
 * Creates an order for the given detail items on behalf of the active user. The constructor adds
 * the fixed cp_number, the user id and the details serialized to a JSON array. Once the response
 * arrives, the "info" object becomes an OrderResult read through getOrder. The base class's finish
 * check then routes to onSuccess or onError, and each is forwarded to the listener when one was
 * given.
 */
package com.wellatro.news.api.payfm;

import com.google.gson.Gson;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.payfm.CreateOrderDetail;
import com.wellatro.news.data.payfm.OrderResult;

import java.util.List;

import org.json.JSONObject;

/**
 * 创建订单
 *
 */
public class CreateOrderApi extends BaseOrderCompleteApi {

    public final OrderResultListener<CreateOrderApi> listener;
    public OrderResult mOrderRes;

    public CreateOrderApi(List<? extends CreateOrderDetail> detailList, OrderResultListener<CreateOrderApi> listener) {
        super(PayAction.CREATE_ORDER);
        this.listener = listener;
        mApiRequest.addPara("cp_number", "ximalaya");
        mApiRequest.addPara("userid", GlobalDataCache.getInstance().getActiveAccount().userid);
        mApiRequest.addPara("detail", CreateOrderDetail.toJsonArray(detailList));
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        super.parseResponseContent(jsonObject);
        JSONObject info = jsonObject.optJSONObject("info");
        if (info != null) {
            mOrderRes = new Gson().fromJson(info.toString(), OrderResult.class);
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

    public OrderResult getOrder() {
        return mOrderRes;
    }
}

/*
 * Base for the order tasks on the pay/order endpoint; each subclass passes a PayAction whose
 * action string becomes the "action" parameter. The constructor installs its own listener. When
 * the task finishes, that listener calls onSuccess only if both the task and the API result
 * succeeded, and otherwise calls onError with the API's code and message. parseResponseContent
 * keeps the raw response so that subclasses can hand it on.
 */
package com.wellatro.news.api.payfm;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

/**
 * 完成支付的基类
 *
 */
public abstract class BaseOrderCompleteApi extends BaseAPITask {

    public JSONObject mJsonObject;

    public BaseOrderCompleteApi(PayAction op) {
        // The listener reaches the finished task by casting its argument, since the constructor
        // cannot pass this to super.
        super(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask baseTask) {
                BaseOrderCompleteApi completeApi = (BaseOrderCompleteApi) baseTask;
                if (completeApi.getResult().isSuccessful() && completeApi.getAPIResult().isSuccessful()) {
                    completeApi.onSuccess();
                } else{
                    completeApi.onError(completeApi.getAPIResult().getErrorCode(), completeApi.getAPIResult().getErrorString());
                }
            }
        });
        mApiRequest = new APIRequest("pay/order");
        mApiRequest.setMethod("GET");
        mApiName = "pay-order";
        mbNeedRetry = true;

        mApiRequest.addPara("action", op.action);
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        // Subclasses call this first so that mJsonObject is set before their onSuccess forwards
        // it.
        mJsonObject = jsonObject;
    }

    public abstract void onError(int apiErrorCode, String apiErrorStr);

    public abstract void onSuccess();

}

/*
 * Requests an order update for one order number and reports the outcome to an optional callback.
 * If the response has an info object, Gson parses it into an OrderResult, which getOrderResult
 * returns.
 */
package unnamed;

import com.google.gson.Gson;
import com.wellatro.news.api.payfm.PayAction;
import com.wellatro.news.data.payfm.OrderResult;

import org.json.JSONObject;
import com.wellatro.thor.domain.bean.BaseRequest;

public class UpdateOrderRequest extends BaseRequest {
    public OrderResult orderResult;
    public final RequestCallback2<UpdateOrderRequest> listener;


    public UpdateOrderRequest(String orderNo, RequestCallback2<UpdateOrderRequest> listener) {
        super(PayAction.UPDATE_ORDER);
        this.listener = listener;
        requestParams.put("order_no", orderNo);
    }

    @Override
    public void parseResponse(JSONObject jsonObject) {
        super.parseResponse(jsonObject);
        JSONObject infoJson = jsonObject.optJSONObject("info");
        if (infoJson != null) {
            // orderResult stays null when the response has no info object.
            orderResult = new Gson().fromJson(infoJson.toString(), OrderResult.class);
        }
    }

    @Override
    public void notifySuccess() {
        // With a null listener the parsed result is only kept, not delivered.
        if (listener != null) {
            listener.onSuccess(this, responseData);
        }
    }

    @Override
    public void notifyFailure(int errorCode, String reason) {
        if (listener != null) {
            listener.onFailure(this, errorCode, reason);
        }
    }

    public OrderResult getOrderResult() {
        return orderResult;
    }
}

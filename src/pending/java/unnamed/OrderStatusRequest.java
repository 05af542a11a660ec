/*
 * Queries the status of one order by its order number and parses the reply's "info" object into an
 * OrderStatusResult with Gson. The outcome is then passed on to an optional callback, which can
 * read the parsed result through getOrderStatus on the request it receives.
 */
package unnamed;

import com.google.gson.Gson;
import com.wellatro.news.api.payfm.PayAction;
import com.wellatro.news.data.payfm.OrderStatusResult;

import org.json.JSONObject;
import com.wellatro.thor.domain.bean.BaseRequest;

public class OrderStatusRequest extends BaseRequest
{
    /**
     * Written only by parseResponse, and only when "info" is present.
     */
    public OrderStatusResult orderStatus;
    public final RequestCallback2<OrderStatusRequest> callback;
    
    public OrderStatusRequest(final String orderNo, final RequestCallback2<OrderStatusRequest> callback) {
        // orderNo is added as given to the apiRequest held by the base request, with no null or
        // empty check.
        super(PayAction.QUERY_ORDER_STATUS);
        this.callback = callback;
        this.apiRequest.addParam("order_no", orderNo);
    }
    
    @Override
    public void parseResponse(final JSONObject jsonObject) {
        // Base parsing runs first. If "info" is absent, orderStatus stays null, so getOrderStatus
        // can return null after a success.
        super.parseResponse(jsonObject);
        final JSONObject optJSONObject = jsonObject.optJSONObject("info");
        if (optJSONObject != null) {
            // A new Gson instance is created on each parse, and the object is mapped onto
            // OrderStatusResult's fields from its JSON text.
            this.orderStatus = (OrderStatusResult)new Gson().fromJson(optJSONObject.toString(), (Class)OrderStatusResult.class);
        }
    }
    
    public OrderStatusResult getOrderStatus() {
        return this.orderStatus;
    }
    
    /**
     * Both callbacks tolerate a null callback; success passes responseData along with this
     * request.
     */
    @Override
    public void onRequestFailed(final int code, final String message) {
        final RequestCallback2<OrderStatusRequest> callback = this.callback;
        if (callback != null) {
            callback.onFailure(this, code, message);
        }
    }
    
    @Override
    public void onRequestSucceeded() {
        final RequestCallback2<OrderStatusRequest> callback = this.callback;
        if (callback != null) {
            callback.onSuccess(this, this.responseData);
        }
    }
}

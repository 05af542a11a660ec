/*
 * Builds a GET request to channel/stock-info carrying stock code, market and stock type. On
 * response, the "result" object is parsed into a Channel for getChannel. The channel stays null
 * when the response or its result is missing.
 */
package unnamed;

import com.wellatro.news.data.Channel;

import org.json.JSONObject;

public class StockInfoRequest extends ApiRequestTask {

    public Channel channel;

    public StockInfoRequest(TaskFinishListener listener, String stockCode, String market, String stockType) {
        super(listener);

        apiRequest = new RequestBuilder("channel/stock-info");
        apiRequest.setMethod("GET");
        apiRequest.addPara("stock_code", stockCode);
        apiRequest.addPara("market", market);
        apiRequest.addPara("stock_type", stockType);
    }

    @Override
    public void parseResponse(JSONObject json) {
        if (json == null) {
            return;
        }
        JSONObject result = json.optJSONObject("result");
        if (result != null) {
            channel = Channel.fromJSON(result);
        }
    }

    public Channel getChannel() {
        return channel;
    }
}

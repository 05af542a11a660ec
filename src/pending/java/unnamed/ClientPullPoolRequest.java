/*
 * Requests the client pull pool from the push API, sending the user id, platform 1, an app id and
 * the device name. parseResponse turns each object in the "result" array into a Card holding only
 * its from-id, doc id, title and date. getCards exposes that list.
 */
package unnamed;

import android.os.Build;

import com.wellatro.news.data.card.Card;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取推送的文章id等
 */
public class ClientPullPoolRequest extends ApiRequestTask {

    public ArrayList<Card> cards;

    public ClientPullPoolRequest(TaskFinishListener listener) {
        super(listener);
        apiRequest = new RequestBuilder("push/get-client-pull-pool");
        apiName = "get-client-pull-pool";
        // The account is read when the request is constructed, so an account must already exist at
        // that point.
        apiRequest.addPara("userid", DataCacheManager.getInstance().getAccount().userid);
        apiRequest.addPara("platform", 1);
        apiRequest.addPara("appid", "YOUR_APP_ID");
        apiRequest.addPara("device", Build.DEVICE);
    }

    @Override
    public void parseResponse(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            // getJSONArray throws when "result" is missing or is not an array. The exception is
            // caught below, and cards keeps its earlier value, which is null on a first parse.
            JSONArray result = json.getJSONArray("result");
            if (result != null) {
                // The list gets five slots more than the array length. Each non-null object in the
                // array adds one Card.
                cards = new ArrayList<>(result.length() + 5);
                for (int i = 0; i < result.length(); i++) {
                    // A non-object element throws, ending the loop, and cards keeps the entries
                    // added before it.
                    JSONObject obj = result.getJSONObject(i);
                    if (obj != null) {
                        Card card = new Card();
                        card.channelFromId = obj.optString("fromId");
                        card.id = obj.optString("docid");
                        card.title = obj.optString("title");
                        card.date = obj.optString("date");
                        cards.add(card);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<Card> getCards() {
        // Returns null until a parse has reached the result array.
        return cards;
    }
}

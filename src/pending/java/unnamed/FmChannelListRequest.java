/*
 * API request for the user's FM channel list that also serves as its own list item provider.
 * addPagingParams fills the request fields, parseResponse turns the "channels" array into
 * FMStationCard items, and the getters expose those cards, their count and the more-pages flag.
 * Before any parse, getCards returns null and getCardCount returns 0.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.FMStationCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FmChannelListRequest extends ApiRequestTask implements ListItemProvider<Card> {

    private List<Card> cards;
    private int cardCount;
    private boolean hasMore;

    public FmChannelListRequest(TaskFinishListener listener) {
        super(listener);
        apiRequest = new RequestBuilder("group/get-user-channels");
        apiName = "fm_get_user_channels";
    }

    @Override
    public void parseResponse(JSONObject json) {
        if (json == null)
            return;
        // Any nonzero "hasmore" means more pages; a missing key counts as 0, so false.
        hasMore = 0 != json.optInt("hasmore", 0);
        try {
            JSONArray arr = json.getJSONArray("channels");
            if (arr != null) {
                cards = new ArrayList<>(arr.length());
                for (int i = 0; i < arr.length(); ++i) {
                    JSONObject cardItem = arr.getJSONObject(i);
                    FMStationCard stationCard = FMStationCard.fromJson(cardItem);
                    cards.add(stationCard);
                }
            }
            // If an item throws JSONException, cards keeps the items added so far, but cardCount
            // keeps its old value.
            cardCount = cards.size();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLoadMode() {
        return -1;
    }

    @Override
    public int getCardCount() {
        return cardCount;
    }


    @Override
    public List<Card> getCards() {
        return cards;
    }

    @Override
    public int getDisplayType() {
        return 0;
    }

    @Override
    public ApiRequestTask getLoader() {
        return this;
    }

    @Override
    public boolean canLoadMore() {
        return hasMore;
    }

    /**
     * Group id and type are fixed, direct is always true, and only start and count vary.
     */
    public void addPagingParams(int start, int count) {
        apiRequest.putString("group_id", "g181");
        apiRequest.putString("type", "fm");
        apiRequest.putInt("start", start);
        apiRequest.putInt("count", count);
        apiRequest.putBoolean("direct", true);
    }
}

/*
 * Requests channel entries from the group/get-user-channels endpoint and presents the parsed cards
 * as one complete, unpaged list. The constructor sets the endpoint, addQueryParams then adds the
 * token and fixed filter values, and parseResponse appends one WeMediaCard for each usable entry
 * of the channels array.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.WeMediaCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeMediaChannelList extends ApiRequestTask implements ListItemProvider<Card> {
    public List<Card> items = new ArrayList<>();

    @Override
    public void parseResponse(JSONObject response) {
        try {
            JSONArray array = response.optJSONArray("channels");
            // A missing channels array leaves the list as it was; entries that fromJson turns into
            // null are skipped, and a JSONException ends the loop but keeps the cards already
            // added.
            for (int i = 0; array != null && i < array.length(); i++) {
                WeMediaCard card = WeMediaCard.fromJson(array.getJSONObject(i));
                if (card != null) {
                    items.add(card);
                }
            }

        } catch (JSONException ignore) {
        }
    }

    public void addQueryParams(String utk) {
        apiRequest.putString("utk", utk);
        apiRequest.putString("type", "media");
        apiRequest.putString("group_id", "g181");
        apiRequest.putInt("direct", 1);
    }

    /**
     * Paging is fixed: total and offset are 0 and there are no more pages, while getCount follows
     * the items actually parsed.
     */
    @Override
    public int getTotal() {
        return 0;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public ApiRequestTask getTask() {
        return this;
    }

    @Override
    public List<Card> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public WeMediaChannelList(TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
        apiRequest = new RequestBuilder("group/get-user-channels");
        this.apiName = "get-user-channels";
    }
}

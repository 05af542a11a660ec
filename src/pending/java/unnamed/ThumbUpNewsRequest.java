/*
 * Fetches a page of thumbed-up news and parses it into cards. addPagingParams should run before
 * the request: it sets the range and records the count that parseResponse uses to decide hasMore.
 * Each parsed card is flagged as a favourite, and entries the parser returns null for are dropped.
 * totalCount is not set by this class and stays 0.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.ComplexCardParseHelper;
import com.wellatro.news.data.card.Card;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThumbUpNewsRequest extends ApiRequestTask implements PagedCardLoader<Card> {
    public boolean hasMore = true;
    public int totalCount;
    public List<Card> cards;
    private int requestCount;

    public ThumbUpNewsRequest(TaskFinishListener listener) {
        super(listener);
        this.apiRequest = new RequestBuilder("interact/get-thumb-up-news");
        this.apiName = "get-thumb-up-news";
    }

    @Override
    public void parseResponse(JSONObject json) {
        if (json == null) {
            return;
        }
        // A JSONException partway through the loop leaves cards holding the cards parsed so far. A
        // null response leaves cards unchanged.
        try {
            JSONArray array = json.getJSONArray("result");
            if (array != null) {
                cards = new ArrayList<>(array.length() + 5);
                // A page shorter than the request ends paging: with count 20, 12 results gives
                // false and 20 gives true. If addPagingParams never ran, requestCount is 0, so any
                // non-empty page counts as more.
                hasMore = array.length() > 0 && array.length() >= requestCount;

                for (int i = 0; i < array.length(); i++) {
                    Card card = ComplexCardParseHelper.createFrom(array.getJSONObject(i));
                    if (card != null) {
                        card.isFavorite = true;
                        cards.add(card);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isMore() {
        return this.hasMore;
    }

    public void addPagingParams(int start, int count) {
        this.requestCount = count;
        this.apiRequest.addPara("cstart", String.valueOf(start));
        // cend is start plus count: start 20 with count 10 sends cstart 20 and cend 30.
        this.apiRequest.addPara("cend", String.valueOf(start + count));
        this.apiRequest.addPara("orderby", "updateTime");
        this.apiRequest.addPara("fields", "title&fields=source&fields=date&fields=image&fields=comment_count&fields=like&fields=url");
    }

    @Override
    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public List<Card> getCards() {
        return cards;
    }

    @Override
    public int getCardType() {
        return 0;
    }

    @Override
    public ApiRequestTask getLoader() {
        return this;
    }

    @Override
    public int getDefaultIndex() {
        return -1;
    }
}

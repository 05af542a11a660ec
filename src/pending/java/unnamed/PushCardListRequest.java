/*
 * Requests a page of pushed cards from the get-push API and exposes the parsed result as a list
 * provider. setRequestParams fills the request, and parseResult stores the total, the more flag
 * and the cards. The getters return these, with a fixed offset of 0 and a limit of -1.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.ComplexCardParseHelper;
import android.text.TextUtils;

import com.wellatro.news.data.card.Card;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushCardListRequest extends ApiRequestTask implements ListItemProvider<Card> {
    public int total;
    public boolean hasMore = true;
    public List<Card> cards;

    public PushCardListRequest(TaskFinishListener finishListener) {
        super(finishListener);
        apiRequest = new RequestBuilder(
                "push/get-push");
        apiName = "get-push";
    }

    public void setRequestParams(String firstDocId, String lastDocId, int count) {
        if (!TextUtils.isEmpty(firstDocId)) {
            apiRequest.put("first_docid", firstDocId);
        }
        if (!TextUtils.isEmpty(lastDocId)) {
            apiRequest.put("last_docid", lastDocId);
        }
        apiRequest.put("count", count);

        // The value packs several field names, joined by "&fields=", into the single fields entry.
        String fields = "title&fields=source&fields=date&fields=image&fields=comment_count&fields=like&fields=url";

        apiRequest.put("fields", fields);
    }

    @Override
    public void parseResult(JSONObject json) {
        // A null response leaves total, hasMore and cards at their previous values; hasMore starts
        // as true.
        if (json == null) {
            return;
        }
        // Missing keys give 0 and false, so a response without "more" sets hasMore to false.
        total = json.optInt("total");
        hasMore = json.optBoolean("more");
        try {
            // A missing result array throws JSONException, which is caught below and leaves cards
            // unchanged. Parsed cards that come back null are skipped, and the rest are marked as
            // favorites.
            JSONArray infos = json.getJSONArray("result");
            if (infos != null) {
                cards = new ArrayList<>(infos.length() + 5);
                for (int i = 0; i < infos.length(); i++) {
                    Card card = ComplexCardParseHelper.createFrom(infos.getJSONObject(i));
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
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public List<Card> getCards() {
        return cards;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public ApiRequestTask getLoader() {
        return this;
    }

    @Override
    public int getLimit() {
        return -1;
    }
}

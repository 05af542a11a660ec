/*
 * Wraps a news-list fetch response together with its TalkInfo. Status, page index, paging flag and
 * cards are read straight from the response. At construction it also reads the raw JSON for the
 * doclist id of the last result entry and keeps it, so later reads do not parse again.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.TalkInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsListResult implements NewsListResponse<Card> {
    public final FetchNewsListResponse response;
    public final int lastDocListId;
    public final TalkInfo talkInfo;

    public NewsListResult(FetchNewsListResponse response, TalkInfo talkInfo) {

        this.response = response;
        this.talkInfo = talkInfo;
        this.lastDocListId = findLastDocListId(response);
    }

    @Override
    public boolean hasMore() {
        return response.hasMore();
    }

    @Override
    public int getPageType() {
        // The page type is always 0, whatever the response holds.
        return 0;
    }

    public int getLastDocListId() {
        return lastDocListId;
    }

    @Override
    public int getStatusCode() {
        return response.getStatusCode();
    }

    @Override
    public int getPageIndex() {
        return response.getPageIndex();
    }

    @Override
    public List<Card> getCards() {
        return response.getCards();
    }

    public TalkInfo getTalkInfo() {
        return talkInfo;
    }

    /**
     * Returns 0 when the response, its json, the result array or the array's last element is
     * missing, or when that element has no doclist_id. Example: result
     * [{doclist_id:5},{doclist_id:9}] gives 9, because only the last element is read.
     */
    public final int findLastDocListId(FetchNewsListResponse fetchNewsListResponseV2) {
        JSONObject json = null;
        if (fetchNewsListResponseV2 != null) {
            json = fetchNewsListResponseV2.json;
        }
        if (json == null) {
            return 0;
        }
        JSONArray jArray = json.optJSONArray("result");
        if (jArray == null || jArray.length() == 0)
            return 0;
        JSONObject last = jArray.optJSONObject(jArray.length() - 1);
        if (last == null) {
            return 0;
        }
        return last.optInt("doclist_id", 0);
    }
}

/*
 * Wraps a fetched news list together with talk details, forwarding offset, results, refresh count
 * and paging to the wrapped response. At construction it reads the raw JSON once to record the
 * doclist_id of the final "result" entry, which callers read through getLastDoclistId.
 */
package com.wellatro.apidatasource.api.channel.response;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.TalkInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TalkFeedApiResponse implements INewsListResponse<Card> {
    public final FetchNewsListResponse fetchNewsListResponse;
    public final TalkInfo talkInfo;
    public final int lastDoclistId;

    public TalkFeedApiResponse(FetchNewsListResponse fetchNewsListResponse, TalkInfo talkInfo) {
        this.fetchNewsListResponse = fetchNewsListResponse;
        this.talkInfo = talkInfo;
        this.lastDoclistId = paramslastDoclistId(fetchNewsListResponse);
    }

    /**
     * Returns 0 when the response or its JSON is null, the "result" array is missing or empty, or
     * its last entry is not an object. For example, three results whose third has doclist_id 42
     * give 42.
     */
    public final int paramslastDoclistId(FetchNewsListResponse fetchNewsListResponse) {
        if (fetchNewsListResponse != null && fetchNewsListResponse.jsonObj != null) {
            JSONArray resultArray = fetchNewsListResponse.jsonObj.optJSONArray("result");
            if (resultArray != null && resultArray.length() != 0) {
                JSONObject itemObj = resultArray.optJSONObject(resultArray.length() - 1);
                if (itemObj == null) {
                    return 0;
                } else {
                    return itemObj.optInt("doclist_id", 0);
                }
            }
        }
        return 0;
    }

    public TalkInfo getTalkInfo() {
        return talkInfo;
    }

    @Override
    public int getOffset() {
        // The constructor tolerates a null wrapped response, but these delegating getters need it
        // to be non-null.
        return fetchNewsListResponse.getOffset();
    }

    @Override
    public List<Card> getResultList() {
        return fetchNewsListResponse.getResultList();
    }

    @Override
    public int getRefreshCount() {
        return fetchNewsListResponse.getRefreshCount();
    }

    @Override
    public boolean hasMore() {
        return fetchNewsListResponse.hasMore();
    }

    @Override
    public int getChannelRefreshType() {
        return 0;
    }

    public int getLastDoclistId() {
        return lastDoclistId;
    }
}

/*
 * Requests one page of the user-generated joke list from "ugc/news-list" and parses it into cards
 * for the shared news-list consumers. A first page carries no cursor, while a follow-up page sends
 * "last_id". After parsing, the id of the last parsed card becomes the cursor for the next page,
 * and the "load_more" flag answers hasMore.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.data;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.data.UgcJokeCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UGCListApi extends BaseAPITask implements INewsListApi<Card> {
    /**
     * Cards accumulate here and the list is never cleared, so a second parse on the same instance
     * appends to the first.
     */
    public final ArrayList<Card> mJokeCards = new ArrayList<>();
    public boolean isLoadMore;
    public String currentID;

    public String getCurrentID() {
        return currentID;
    }

    /**
     * idEnd is sent only when isLoadMore is true and is ignored otherwise; both branches use the
     * same endpoint and api name.
     */
    public UGCListApi(BaseTaskListener listener, String idEnd, boolean isLoadMore) {
        super(listener);
        if (isLoadMore) {
            mApiRequest = new APIRequest("ugc/news-list");
            mApiRequest.addPara("last_id", idEnd);
            mApiName = "ugc_duanzi";
        } else {
            mApiRequest = new APIRequest("ugc/news-list");
            mApiName = "ugc_duanzi";
        }
    }

    public UGCListApi(BaseTaskListener listener) {
        this(listener, null, false);
    }

    @Override
    public void parseResponseContent(JSONObject toBeProcessedStr) {
        if (toBeProcessedStr == null) return;

        // A missing "load_more" reads as false, so hasMore then reports that there are no further
        // pages.
        isLoadMore = toBeProcessedStr.optBoolean("load_more", false);
        JSONArray dataArray = toBeProcessedStr.optJSONArray("result");
        for (int i = 0; dataArray != null && i < dataArray.length(); i++) {
            try {
                // An entry that throws while parsing is logged and skipped, and null cards are
                // dropped, so the list can be shorter than the result array.
                UgcJokeCard ugcCard = UgcJokeCard.fromJSON(dataArray.getJSONObject(i));
                if (ugcCard != null) {
                    mJokeCards.add(ugcCard);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The cursor is the last card's id. For example, parsed ids x, y, z give "z". If no card
        // is parsed, currentID keeps its earlier value, which is null on a fresh instance.
        if (mJokeCards != null && !mJokeCards.isEmpty()) {
            int size = mJokeCards.size();
            currentID = ((UgcJokeCard) mJokeCards.get(size - 1)).mUgcId;
        }
    }

    @Override
    public List<Card> getResultList() {
        return mJokeCards;
    }

    @Override
    public int getRefreshCount() {
        return mJokeCards.size();
    }

    @Override
    public boolean hasMore() {
        return isLoadMore;
    }

    @Override
    public BaseAPITask getBaseApiTask() {
        return this;
    }

    @Override
    public int getChannelRefreshType() {
        return 0;
    }

    @Override
    public int getOffset() {
        return -1;
    }
}

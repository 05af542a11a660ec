/*
 * Fetches the liked-news list one page at a time and turns each result item into a Card.
 * setQueryParameters must run before the request, because it stores the page size in
 * mRequestCount, and parseResponseContent uses that size to decide whether more pages exist.
 * Parsed cards go into mResultList, which the INewsListApi getters read.
 */
package com.wellatro.news.api.newslist;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LikeHistoryListApi extends BaseAPITask implements INewsListApi<Card> {
    public List<Card> mResultList;
    public boolean mHasMore = true;
    public int mTotalCount;
    private int mRequestCount;

    public LikeHistoryListApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("interact/get-thumb-up-news");
        mApiName = "get-thumb-up-news";
    }

    @Override
    public List<Card> getResultList() {
        return mResultList;
    }

    @Override
    public int getChannelRefreshType() {
        return 0;
    }

    @Override
    public int getRefreshCount() {
        return mTotalCount;
    }

    @Override
    public boolean hasMore() {
        return mHasMore;
    }

    public void setQueryParameters(int fromPos, int count) {
        mRequestCount = count;
        mApiRequest.addPara("cstart", String.valueOf(fromPos));
        // cend is fromPos + count. For example, fromPos 20 and count 10 send cstart "20" and cend
        // "30", both as strings.
        mApiRequest.addPara("cend", String.valueOf(fromPos + count));
        mApiRequest.addPara("orderby", "updateTime");
        mApiRequest.addPara("fields",
                "title&fields=source&fields=date&fields=image&fields=comment_count&fields=like&fields=url");
    }

    @Override
    public void parseResponseContent(JSONObject jsonObj) {
        if (jsonObj == null) {
            return;
        }
        try {
            // getJSONArray throws if "result" is missing or not an array. The catch then leaves
            // mResultList and mHasMore as they were.
            JSONArray resArray = jsonObj.getJSONArray("result");
            if (resArray != null) {
                mResultList = new ArrayList<Card>(resArray.length() + 5);
                // A full page means more may follow. Requesting 10 and getting 10 gives true;
                // getting 7 or 0 gives false.
                mHasMore = resArray.length() > 0 && resArray.length() >= mRequestCount;
                for (int i = 0; i < resArray.length(); i++) {
                    Card card = CardHelper.parseCard(resArray.getJSONObject(i));
                    if (card != null) {
                        // Every card in this list is marked favorite, and items CardHelper cannot
                        // parse are skipped.
                        card.isFavorite = true;
                        mResultList.add(card);
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getOffset() {
        // No server offset is tracked; paging uses cstart and cend.
        return -1;
    }

    @Override
    public BaseAPITask getBaseApiTask() {
        return this;
    }
}

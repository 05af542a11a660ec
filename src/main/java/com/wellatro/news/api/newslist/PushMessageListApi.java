/*
 * Fetches the push message list and turns its result items into Cards marked favorite. Paging uses
 * cursors: setQueryParameters sends optional first and last doc ids plus a count. The reply's
 * "total" and "more" fill mTotalCount and mHasMore for the INewsListApi getters.
 */
package com.wellatro.news.api.newslist;

import android.text.TextUtils;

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

public class PushMessageListApi extends BaseAPITask implements INewsListApi<Card> {
    public int mTotalCount;
    public List<Card> mResultList;
    public boolean mHasMore = true;

    public PushMessageListApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("push/get-push");
        mApiName = "get-push";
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

    public void setQueryParameters(String first_docid, String last_docid, int count) {
        // Either doc id may be empty, and then it is left out. count is always sent, as an int.
        if (!TextUtils.isEmpty(first_docid)) {
            mApiRequest.addPara("first_docid", first_docid);
        }
        if (!TextUtils.isEmpty(last_docid)) {
            mApiRequest.addPara("last_docid", last_docid);
        }
        mApiRequest.addPara("count", count);
        mApiRequest.addPara("fields",
                "title&fields=source&fields=date&fields=image&fields=comment_count&fields=like&fields=url");
    }

    @Override
    public void parseResponseContent(JSONObject jsonObj) {
        if (jsonObj == null) {
            return;
        }
        // total and more are read before the array, so they are set even if the result parsing
        // below fails.
        mTotalCount = jsonObj.optInt("total");
        // A reply without "more" gives false.
        mHasMore = jsonObj.optBoolean("more");
        try {
            // A missing or non-array result throws, is caught, and leaves mResultList at its
            // previous value.
            JSONArray resArray = jsonObj.getJSONArray("result");
            if (resArray != null) {
                mResultList = new ArrayList<Card>(resArray.length() + 5);
                for (int i = 0; i < resArray.length(); i++) {
                    Card card = CardHelper.parseCard(resArray.getJSONObject(i));
                    if (card != null) {
                        // Items CardHelper cannot parse are dropped, so the list may be shorter
                        // than the array.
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
        return -1;
    }

    @Override
    public BaseAPITask getBaseApiTask() {
        return this;
    }
}

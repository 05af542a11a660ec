/*
 * Loads one page of FM stations for a given subtype from "channel/fm-channels" and exposes them
 * through INewsListApi so a news-list screen can page through them. The caller sets subtype, start
 * and count, the task runs, and parseResponseContent turns each entry of the "channels" array into
 * an FMStationCard.
 */
package com.wellatro.news.api.fm;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.data.FMStationCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFMClassificationStationApi extends BaseAPITask implements INewsListApi<Card> {
    public List<Card> mResultList;
    public boolean mHasMore;
    public int mTotalCount;

    public GetFMClassificationStationApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("channel/fm-channels");
        mApiName = "fm-channels";
    }

    @Override
    public List<Card> getResultList() {
        return mResultList;
    }

    @Override
    public int getRefreshCount() {
        return mTotalCount;
    }

    @Override
    public boolean hasMore() {
        return mHasMore;
    }

    public void setQueryParameters(String subtype, int start, int count) {
        mApiRequest.addPara("subtype", subtype);
        mApiRequest.addPara("start", start);
        mApiRequest.addPara("count", count);
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        if (json == null) {
            return;
        }

        // Any nonzero "hasmore" means another page exists; a missing key counts as 0, so the list
        // stops paging.
        mHasMore = json.optInt("hasmore", 0) != 0;
        try {
            JSONArray jsonArray = json.getJSONArray("channels");
            if (jsonArray != null) {
                mResultList = new ArrayList<>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    mResultList.add(FMStationCard.fromJson(obj));
                }
            }
            // The refresh count is the number of stations parsed from this one response, not a
            // server-side total.
            mTotalCount = mResultList.size();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaseAPITask getBaseApiTask() {
        return this;
    }

    /**
     * This list reports a fixed offset of -1 and refresh type 0; position in the list is carried
     * by the start parameter passed to setQueryParameters.
     */
    @Override
    public int getOffset() {
        return -1;
    }

    @Override
    public int getChannelRefreshType() {
        return 0;
    }
}

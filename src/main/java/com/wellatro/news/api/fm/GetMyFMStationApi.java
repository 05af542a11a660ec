/*
 * Loads the current user's FM stations from "group/get-user-channels" one page at a time and
 * exposes them through INewsListApi, like the station browse list. setQueryParameters fixes the
 * group and type and adds the page window; parseResponseContent then maps each "channels" entry to
 * an FMStationCard and records whether more pages follow.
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

public class GetMyFMStationApi extends BaseAPITask implements INewsListApi<Card> {
    public List<Card> mResultList;
    public int mTotalCount;
    public boolean mHadMore;

    public GetMyFMStationApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("group/get-user-channels");
        mApiName = "fm_get_user_channels";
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
        return mHadMore;
    }

    /**
     * group_id, type and direct are fixed values sent with every request; only start and count
     * vary between pages.
     */
    public void setQueryParameters(int start, int count) {
        mApiRequest.addPara("group_id", "g181");
        mApiRequest.addPara("type", "fm");
        mApiRequest.addPara("start", start);
        mApiRequest.addPara("count", count);
        mApiRequest.addPara("direct", true);
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        if (json == null) {
            return;
        }
        // Set before the array is read, so the flag keeps its value even if reading "channels"
        // throws a JSONException.
        mHadMore = json.optInt("hasmore", 0) != 0;
        try {
            JSONArray jsonArray = json.getJSONArray("channels");
            if (jsonArray != null) {
                mResultList = new ArrayList<>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    mResultList.add(FMStationCard.fromJson(obj));
                }
            }
            // Records how many stations this response held, which the list reads as its refresh
            // count.
            mTotalCount = mResultList.size();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaseAPITask getBaseApiTask() {
        return this;
    }

    @Override
    public int getOffset() {
        return -1;
    }

    @Override
    public int getChannelRefreshType() {
        return 0;
    }
}

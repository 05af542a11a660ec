/*
 * Requests the client pull pool for the active account and device. Each entry of the response's
 * result array becomes a Card with source id, doc id, title and date. parseResponseContent fills
 * the list and getResultList reads it.
 */
package com.wellatro.news.api.push;

import android.os.Build;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTaskListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetClientPullPoolApi extends BaseAPITask {
    public ArrayList<Card> mResultList;

    public GetClientPullPoolApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("push/get-client-pull-pool");
        mApiName = "get-client-pull-pool";
        mApiRequest.addPara("userid", GlobalDataCache.getInstance().getActiveAccount().userid);
        mApiRequest.addPara("platform", 1);
        mApiRequest.addPara("appid", "wellatro");
        mApiRequest.addPara("device", Build.DEVICE);
    }

    @Override
    public void parseResponseContent(JSONObject obj) {
        // A null response leaves mResultList as it was, which is null if no earlier parse set it.
        if (obj == null) {
            return;
        }
        // A missing or non-array result key makes getJSONArray throw. The exception is only
        // printed, so mResultList keeps its earlier value.
        try {
            JSONArray arrayResult = obj.getJSONArray("result");
            if (arrayResult != null) {
                // Capacity is five more than the entry count, so 3 entries give 8. The list is
                // assigned before the loop, so an exception on a later entry leaves the cards
                // already added in place.
                mResultList = new ArrayList<>(5 + arrayResult.length());
                for (int i = 0; i < arrayResult.length(); i++) {
                    JSONObject subObj = arrayResult.getJSONObject(i);
                    if (subObj == null) continue;
                    Card pullObj = new Card();
                    // optString returns an empty string for a missing key, so the card is still
                    // added with a blank field.
                    pullObj.channelFromId = subObj.optString("fromId");
                    pullObj.id = subObj.optString("docid");
                    pullObj.title = subObj.optString("title");
                    pullObj.date = subObj.optString("date");
                    mResultList.add(pullObj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<Card> getResultList() {
        return mResultList;
    }
}

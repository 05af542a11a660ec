/*
 * Requests the award list for a given type from "/activity/wemedia-award-list" and turns each
 * element of the response's "data" array into a PublishItemData held in mList.
 */
package com.wellatro.news.ugcvideo.task;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.publish.data.PublishItemData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UgcVideoPublishPrizeData extends BaseAPITask {

    public ArrayList<PublishItemData> mList = new ArrayList();

    public UgcVideoPublishPrizeData(BaseTaskListener listener, String type) {
        super(listener);
        mApiRequest = new APIRequest("/activity/wemedia-award-list");
        mApiRequest.addPara("type", type);
    }

    @Override
    public void parseResponseContent(JSONObject rootContentObject) {
        // A null body returns early and leaves the previous list as it was.
        if (rootContentObject == null)
            return;

        // The list is rebuilt on each response; if a JSONException stops parsing, the items parsed
        // before the error stay.
        mList.clear();
        try {
            JSONArray jsonArray = rootContentObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                PublishItemData itemData = PublishItemData.FromJson(jsonObject);
                mList.add(itemData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<PublishItemData> getAdapterList() {
        // Returns the live list, not a copy, so a later response changes what the caller holds.
        return mList;
    }

}

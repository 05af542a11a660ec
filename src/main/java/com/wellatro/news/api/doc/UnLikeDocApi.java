/*
 * Removes likes, either by the uids passed to setParams or by a document id, and parses what the
 * server reports back. A reply with a deleted array fills three parallel lists, one entry per
 * removed item at the same index. Otherwise a top-level like value sets the single count. Retry is
 * on from the constructor, so savePendingOperation keeps the full request URL for a later resend.
 */
package com.wellatro.news.api.doc;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.JsonObservableAPI;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.thor.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnLikeDocApi extends JsonObservableAPI {
    public int mLikeCount;
    public final List<String> mDocids = new ArrayList(2);
    public final List<String> mUids = new ArrayList(2);
    /**
     * mDocids, mUids and mLikeCounts grow together and are not cleared here, so index i in each
     * refers to the same deleted entry.
     */
    public final List<Integer> mLikeCounts = new ArrayList(2);

    public UnLikeDocApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("interact/dislike-news");
        mApiName = "dislike-news";
        mbNeedRetry = true;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public List<Integer> getLikeCounts() {
        return mLikeCounts;
    }

    public List<String> getDocids() {
        return mDocids;
    }

    public void setParams(List<String> favoritesList) {
        if (favoritesList == null || favoritesList.size() < 1)
            return;

        // Joins the uids with semicolons, e.g. [u1, u2, u3] becomes "u1;u2;u3"; a null or empty
        // list adds nothing.
        String param = favoritesList.get(0);
        for (int i = 1; i < favoritesList.size(); i++) {
            param += ";";
            param += favoritesList.get(i);
        }
        mApiRequest.addPara("uids", param);
    }

    public void setDocId(String docid){
        if (!TextUtils.isEmpty(docid)) {
            mApiRequest.addPara("docid", docid);
        }
    }

    public void setPageId(String pageId) {
        if (!TextUtils.isEmpty(pageId)) {
            mApiRequest.addPara("page_id", pageId);
        }
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            // deleted takes priority; when it is present, a top-level like is ignored and
            // mLikeCount keeps its old value.
            if (json.has("deleted")) {
                JSONArray jsonArray = json.getJSONArray("deleted");
                if (jsonArray != null) {
                    for (int i = 0, size = jsonArray.length(); i < size; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject != null) {
                            mDocids.add(jsonObject.optString("source_docid"));
                            // optInt gives 0 when an entry has no like value.
                            mLikeCounts.add(jsonObject.optInt("like"));
                            mUids.add(jsonObject.optString("uid"));
                        }
                    }
                }
            } else if (json.has("like")) {
                mLikeCount = json.optInt("like", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.parseResponseContent(json);
    }

    @Override
    public void savePendingOperation() {
        if (mbNeedRetry) {
            HipuDBUtil.savePendingOperation("interact/dislike-news", mApiRequest.getFullUrl(), null, false);
        }
    }
}

/*
 * Request for the interact/dislike-news endpoint. Setters add docid, page_id and uids parameters,
 * skipping empty values. handleResponse reads either a "deleted" array into three parallel lists
 * or a single "like" integer, then passes the response to the superclass. When retries run out,
 * the built parameters are saved to the database, since useCache is set true in the constructor.
 */
package unnamed;

import com.wellatro.news.db.HipuDBUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DislikeNewsRequest extends ObservableJsonCard {
    /**
     * The three deleted lists are parallel: index i in each comes from the same deleted item, and
     * null items are skipped in all three so the indexes stay aligned.
     */
    public final List<String> deletedDocIds = new ArrayList();
    public int likeValue;
    public final List<String> deletedUids = new ArrayList();
    public final List<Integer> deletedLikes = new ArrayList();

    public DislikeNewsRequest(TaskCallback taskCallback) {
        super(taskCallback);
        this.requestParams = new RequestBuilder("interact/dislike-news");
        this.apiName = "dislike-news";
        this.useCache = true;
    }

    @Override
    public void handleResponse(JSONObject response) {
        if (response != null) {
            try {
                // A "deleted" key takes precedence; "like" is read only when "deleted" is absent.
                if (response.has("deleted")) {
                    JSONArray deletedArray = response.getJSONArray("deleted");
                    if (deletedArray != null) {
                        int length = deletedArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject item = deletedArray.getJSONObject(i);
                            if (item != null) {
                                // Missing keys become "" for the strings and 0 for the like count,
                                // so each item always adds one entry to every list.
                                this.deletedDocIds.add(item.optString("source_docid"));
                                this.deletedLikes.add(Integer.valueOf(item.optInt("like")));
                                this.deletedUids.add(item.optString("uid"));
                            }
                        }
                    }
                } else if (response.has("like")) {
                    this.likeValue = response.optInt("like", 0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.handleResponse(response);
        }
    }

    @Override
    public void onRetriesExhausted() {
        if (this.useCache) {
            // Only the built parameters are stored, so a later resend uses whatever docid, page_id
            // and uids were set before the failure.
            HipuDBUtil.saveRequest("interact/dislike-news", this.requestParams.build(), null, false);
        }
    }

    public List<String> getDeletedDocIds() {
        return this.deletedDocIds;
    }

    public int getLikeValue() {
        return this.likeValue;
    }

    public List<Integer> getDeletedLikes() {
        return this.deletedLikes;
    }

    public void setDocId(String docId) {
        if (!CharSequenceUtils.isEmpty(docId)) {
            this.requestParams.put("docid", docId);
        }
    }

    public void setPageId(String pageId) {
        if (!CharSequenceUtils.isEmpty(pageId)) {
            this.requestParams.put("page_id", pageId);
        }
    }

    /** Sends the uids joined with ';'. */
    public void setUids(List<String> uids) {
        // Example: ["a","b","c"] is sent as "a;b;c" and a single uid as itself; a null or empty
        // list leaves the parameter unset.
        if (uids != null && uids.size() >= 1) {
            String joinedUids = uids.get(0);
            for (int i = 1; i < uids.size(); i++) {
                joinedUids = joinedUids + ";" + uids.get(i);
            }
            this.requestParams.put("uids", joinedUids);
        }
    }
}

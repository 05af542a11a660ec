/*
 * Builds and parses the request that loads full document content as cards. Callers create the
 * task, pick document ids with one of the docId overloads, add options through the chained setters
 * (defaultOptions applies a fixed set), then execute it; execute stamps mStartTime before the base
 * run. parseResponseContent turns each returned document into a Card and stores the cards in the
 * local database unless the task runs as a prefetch. It also records experiment bucket names and
 * reports per-card API timing when performance collection is on. Results are read through
 * getResultList, getAllResultList, getDocids and getExperiments.
 */
package com.wellatro.news.api.doc;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.PrefetchAPI;
import com.wellatro.news.api.performancereport.PerformanceDataSender;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskCancelException;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.webapp.WebAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetNewsContentApi extends PrefetchAPI {
    /**
     * Holds the shared server address replaced by useTestApiServer, so resetApiServer can put it
     * back.
     */
    public String mTempApiServer;
    public static int ERROR_CODE_CONTENT_NOT_FOUND = 102;
    public final boolean mUsingPrefetch;
    public long mStartTime;

    /**
     * Changes the server through a static setter of APIRequest, so the change is not limited to
     * this task; the previous value is kept first.
     */
    public void useTestApiServer() {
        mTempApiServer = APIRequest.getApiServer();
        APIRequest.setApiServer("http://203.0.113.66:18001/Website/");
    }

    public void resetApiServer() {
        // Skipped when nothing was saved, leaving the current server in place.
        if (!TextUtils.isEmpty(mTempApiServer)) {
            APIRequest.setApiServer(mTempApiServer);
        }
    }
    public ArrayList<Card> getResultList() {
        return mResultList;
    }
    public String getAllResultList() {
        return mAllResultList;
    }
    public String[] getDocids() {
        return mDocids;
    }

    @Override
    public void execute() throws TaskExecuteException, TaskCancelException {
        mStartTime = System.currentTimeMillis();
        super.execute();
    }


    public GetNewsContentApi(BaseTaskListener listener) {
        super(listener);
        mUsingPrefetch = false;
        mApiRequest = generateDefaultAPIRequest();
        mApiName = "doc-content";
    }

    /**
     * Passes true as the parent's second constructor argument while mUsingPrefetch takes the
     * caller's value; when mUsingPrefetch is true, parsed cards are not written to the database.
     */
    public GetNewsContentApi(BaseTaskListener listener, boolean usingPrefetch) {
        super(listener, true);
        mUsingPrefetch = usingPrefetch;
        mApiRequest = generateDefaultAPIRequest();
        mApiName = "doc-content";
    }

    /**
     * Every request carries the active account's user id, a device identifier and the web app
     * version, whatever options are added later.
     */
    public final APIRequest generateDefaultAPIRequest() {
        APIRequest apiRequest = new APIRequest("contents/content");
        apiRequest.addPara("user_info", String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid));
        apiRequest.addPara("deviceId", DeviceInfoUtil.getTbUnionDesIMEI());
        apiRequest.addPara("hid", WebAppManager.getInstance().getVersion());
        return apiRequest;
    }

    /**
     * Joins the non-null ids with commas, e.g. {"a", null, "b"} sends "a,b"; an array of only
     * nulls still sends an empty docid, and a null array sends none. mDocids keeps the array as
     * given, nulls included.
     */
    public GetNewsContentApi docId(String[] docIds) {
        mDocids = docIds;

        if (docIds != null) {
            String docIdPara;
            StringBuilder sb = new StringBuilder();
            boolean appended = false;
            for (int i = 0; i < docIds.length; i++) {
                    if (docIds[i] != null) {
                        if (appended) {
                            sb.append(",");
                        }
                        sb.append(docIds[i]);
                        appended = true;
                    }
            }
            docIdPara = sb.toString();
            mApiRequest.addPara("docid", docIdPara);
        }
        return this;
    }

    public GetNewsContentApi defaultOptions() {
        return bottomChannels(true)
                .relatedDocs(false)
                .relatedWeMedia(true)
                .relatedNavigations(true)
                .verticalCard(true);
    }

    /**
     * Sends the string unchanged, so a comma-joined list passed here still reaches the server, yet
     * mDocids then holds it as one element.
     */
    public GetNewsContentApi docId(String docIds) {
        mApiRequest.addPara("docid", docIds);

        mDocids = new String[]{docIds};
        return this;
    }

    public GetNewsContentApi bottomChannels(boolean bottomChannels) {
        mApiRequest.addPara("bottom_channels", bottomChannels);
        return this;
    }

    public GetNewsContentApi setFilterForOldContent() {
        mApiRequest.addPara("filter", 0);
        return this;
    }

    public GetNewsContentApi relatedDocs(boolean relatedDocs) {
        mApiRequest.addPara("related_docs", relatedDocs);
        return this;
    }

    public GetNewsContentApi relatedWeMedia(boolean relatedWeMedia) {
        mApiRequest.addPara("related_wemedia", relatedWeMedia);
        return this;
    }

    public GetNewsContentApi relatedNavigations(boolean relatedNavigations) {
        mApiRequest.addPara("related_navigations", relatedNavigations);
        return this;
    }

    public GetNewsContentApi verticalCard(boolean verticalCard) {
        mApiRequest.addPara("vertical_card", verticalCard);
        return this;
    }

    public GetNewsContentApi recommendAudio(boolean recommend) {
        mApiRequest.addPara("recommend_audio", recommend);
        return this;
    }

    public GetNewsContentApi fromId(String fromId) {
        mApiRequest.addPara("fromid", fromId);
        return this;
    }

    public GetNewsContentApi isInsight(int isInsight) {
        mApiRequest.addPara("is_insight", isInsight);
        return this;
    }

    public GetNewsContentApi epidemic(int epidemic) {
        mApiRequest.addPara("epidemic", epidemic);
        return this;
    }

    public GetNewsContentApi source(String source) {
        mApiRequest.addPara("source", source);
        return this;
    }

    /**
     * Adds the fields key four times, once per requested field, alongside the docid.
     */
    public void setParamsForShare(String docId) {
        mApiRequest.addPara("docid", docId);
        mApiRequest.addPara("fields", "docid");
        mApiRequest.addPara("fields", "title");
        mApiRequest.addPara("fields", "summary");
        mApiRequest.addPara("fields", "image");
    }

    public Map<String, String> getExperiments() {
        return experiments;
    }


    public final String TAG = GetNewsContentApi.class.getSimpleName();
    public ArrayList<Card> mResultList;
    public String mAllResultList;
    public String[] mDocids;
    public Map<String, String> experiments;
    /**
     * Bucket keys looked up under buckets in the reply; other keys are kept only in the raw
     * string.
     */
    public static final String[] bucketList = new String[]{"push_exp_active_user_604", "push_exp_inactive_user_604", "insight_push"};

    @Override
    public void parseResponseContent(JSONObject json) {
        if (json == null)
            return;
        JSONArray docs;
        // Replaced on each parse, so the previous result list is dropped even if this reply fails.
        mResultList = new ArrayList<>();
        try {
            docs = json.getJSONArray("documents");
            if (docs != null && docs.length() >= 1) {
                for (int i = 0; i < docs.length(); ++i) {
                    JSONObject docObject = docs.getJSONObject(i);
                    Card result = CardHelper.parseCard(docObject);
                    if (result != null) {
                        mResultList.add(result);
                    }
                }
            } else {
                // An empty documents array ends parsing here, leaving experiments and the buckets
                // string from any earlier parse and skipping the performance report.
                return;
            }
            if (!mUsingPrefetch) {
                HipuDBUtil.saveNewsContents(mResultList);
            }
            if (experiments == null) {
                experiments = new HashMap<>();
            }
            // Cleared before refilling so that only buckets present in this reply remain.
            experiments.clear();
            JSONObject bucketsObject = json.optJSONObject("buckets");
            if (bucketsObject != null) {
                // The whole buckets object is kept as a string; without buckets the field keeps
                // its earlier value.
                mAllResultList = bucketsObject.toString();
                for (String bucket : bucketList) {
                    JSONObject objectItem = bucketsObject.optJSONObject(bucket);
                    if (objectItem != null) {
                        experiments.put(bucket, objectItem.optString("bucket_name"));
                    }
                }
            }
        } catch (JSONException e) {
            // A missing documents array lands here; parsing stops, but the timing report below
            // still runs over whatever cards were added.
            e.printStackTrace();
        }
        // Uses the begin and end times inherited from the base task, attaching the same pair to
        // every card id.
        if (PerformanceDataSender.needPerformanceData) {
            for (Card result : mResultList) {
                PerformanceDataSender.getInstance().addApiInfo(
                        result.id, apiBeginTime, apiEndTime);

            }
        }

    }
}

/*
 * Builds and runs a "contents/content" API request for one or more document ids, then turns the
 * response into cards. Each constructor builds the base request with the user id, device id and
 * hid, and chained setters add flags and ids before execute. execute stamps the start time and
 * hands off to the base task. parseResponse builds a Card from each entry of "documents", saves
 * them to the database unless told not to, and records bucket names for three fixed keys. The
 * cards, buckets and ids are then read back through the getters.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.ComplexCardParseHelper;
import android.text.TextUtils;

import com.wellatro.news.api.performancereport.PerformanceDataSender;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.tasks.TaskCancelException;
import com.wellatro.news.tasks.TaskExecuteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.DeviceInfoUtil;

public class DocumentContentRequest extends BaseApiTask {

    public final String logTag = DocumentContentRequest.class.getSimpleName();

    public ArrayList<Card> cards;

    /**
     * Only these three keys are looked up inside the response's "buckets" object and copied into
     * bucketNames.
     */
    public static final String[] bucketKeys = {"push_exp_active_user_604", "push_exp_inactive_user_604", "insight_push"};
    public String bucketsJson;
    public Map<String, String> bucketNames;
    public String[] docIds;
    public long requestStartTime;

    public static int pushVersion = 102;

    public String savedBaseUrl;
    /**
     * When true, parseResponse skips HipuDBUtil.saveCards; the single-argument constructor always
     * sets it to false.
     */
    public final boolean skipDbSave;

    public DocumentContentRequest(TaskFinishListener tk) {
        super(tk);
        skipDbSave = false;
        // The request must exist before any setter runs, since every setter writes into it.
        request = buildRequest();
        apiName = "doc-content";
    }

    public DocumentContentRequest(TaskFinishListener tk,boolean skipDbSave) {
        super(tk,true);
        this.skipDbSave = skipDbSave;
        request = buildRequest();
        apiName = "doc-content";
    }

    public DocumentContentRequest setVerticalCard(boolean flag) {
        request.putBoolean("vertical_card", flag);
        return this;
    }

    public DocumentContentRequest setInsight(int dtype) {
        request.putInt("is_insight", dtype);
        return this;
    }

    public DocumentContentRequest setBottomChannels(boolean flag){
        request.putBoolean("bottom_channels", flag);
        return this;
    }

    public DocumentContentRequest setRecommendAudio(boolean flag){
        request.putBoolean("recommend_audio", flag);
        return this;
    }

    public DocumentContentRequest setRelatedDocs(boolean flag){
        request.putBoolean("related_docs", flag);
        return this;
    }

    public DocumentContentRequest setRelatedNavigations(boolean flag){
        request.putBoolean("related_navigations", flag);
        return this;
    }

    public DocumentContentRequest setRelatedWemedia(boolean flag){
        request.putBoolean("related_wemedia", flag);
        return this;
    }

    public DocumentContentRequest applyDefaults() {
        setBottomChannels(true)
                .setRelatedDocs(false)
                .setRelatedWemedia(true)
                .setRelatedNavigations(true)
                .setVerticalCard(true);
        return this;
    }

    /**
     * A single id is sent as "docid" and also kept as a one-element docIds array.
     */
    public DocumentContentRequest setDocId(String docid) {
        request.putString("docid", docid);
        docIds = new String[1];
        docIds[0] = docid;
        return this;
    }

    /**
     * Joins the non-null ids with commas, so {"a", null, "b"} sends "a,b" while docIds keeps the
     * original array, nulls included. An empty array sends "". A null array clears docIds and
     * leaves any earlier "docid" value in place.
     */
    public DocumentContentRequest setDocIds(String[] docIds) {
        this.docIds = docIds;
        if(docIds != null) {
            StringBuilder ids = new StringBuilder();
            boolean first = true;
            for(int i = 0; i < docIds.length; i ++) {
                if(docIds[i] != null) {
                    if(!first) {
                        ids.append(",");
                    }
                    ids.append(docIds[i]);
                    first = false;
                }
            }
            String docid = ids.toString();
            request.putString("docid", docid);
        }
        return this;
    }

    public DocumentContentRequest setEpidemic(int epidemic) {
        request.putInt("epidemic", epidemic);
        return this;
    }

    public DocumentContentRequest setFromId(String fromId) {
        request.putString("fromid", fromId);
        return this;
    }

    @Override
    public void execute() throws TaskExecuteException, TaskCancelException {
        // Stamps the start time before the base task runs the request.
        requestStartTime = System.currentTimeMillis();
        super.execute();
    }

    public final RequestBuilder buildRequest() {
        RequestBuilder request = new RequestBuilder("contents/content");
        request.putString("user_info", String.valueOf(DataCacheManager.getInstance().getAccount().userId));
        request.putString("deviceId", DeviceInfoUtil.getDeviceId());
        request.putInt("hid", DeepLinkManager.getInstance().getHid());

        return request;
    }

    public String getBucketsJson() {
        return bucketsJson;
    }

    public String[] getDocIds() {
        return this.docIds;
    }

    public Map<String, String> getBucketNames() {

        return bucketNames;
    }

    public ArrayList<Card> getCards() {

        return this.cards;
    }

    /**
     * Saves the current base URL and then swaps in the test host. The URL is set through the
     * class, so the change holds for later requests until restoreBaseUrl is called.
     */
    public void switchToTestHost() {
        savedBaseUrl = RequestBuilder.getBaseUrl();

        String testApi = "http://203.0.113.10:18001/Website/";

        RequestBuilder.setBaseUrl(testApi);
    }

    public void restoreBaseUrl() {
        // Restores only when a URL was saved, so calling this without a prior switch does nothing.
        if(!TextUtils.isEmpty(savedBaseUrl)) {
            RequestBuilder.setBaseUrl(savedBaseUrl);
        }
    }

    public void requestFields(String fields) {
        // The argument is sent as "docid", not as a field list.
        request.putString("docid", fields);
        request.putString("fields", "docid");
        request.putString("fields", "title");
        request.putString("fields", "summary");
        request.putString("fields", "image");
    }

    public DocumentContentRequest setSource(String source) {
        request.putString("source", source);
        return this;
    }

    public DocumentContentRequest setFilter() {
        request.putInt("filter", 0 );
        return this;
    }

    @Override
    public void parseResponse(JSONObject json) {
        if (json==null) {
            return;
        }
        // Resets cards to a new empty list before parsing, so after any non-null response getCards
        // returns a list rather than a stale one. A null response keeps the previous cards.
        cards = new ArrayList<Card>();
        try {
            // A missing "documents" key throws here and is caught below. That skips the database
            // save and bucket parsing, but the performance loop still runs over the empty list.
            JSONArray documentArray = json.getJSONArray("documents");
            // An empty array returns early, which skips saving, bucket parsing and performance
            // reporting; bucketNames keeps its previous values.
            if (documentArray==null || documentArray.length()<1) {
                return;
            }

            for (int i=0;i<documentArray.length();i++) {
                Card card = ComplexCardParseHelper.createFrom(documentArray.getJSONObject(i));
                // Entries the parser cannot turn into a card come back null and are dropped.
                if (card!=null) {
                    cards.add(card);
                }
            }

            if(!skipDbSave){
                HipuDBUtil.saveCards(cards);
            }

            if(bucketNames==null) {
                bucketNames = new HashMap<String, String>();
            }
            // Cleared on every parse that reaches this point, so bucket names from an earlier
            // response do not carry over.
            bucketNames.clear();
            JSONObject buckets = json.optJSONObject("buckets");
            if(buckets!=null) {
                this.bucketsJson = buckets.toString();
                for(String key : bucketKeys) {
                    JSONObject bucket = buckets.optJSONObject(key);
                    // Missing keys are skipped; a bucket without "bucket_name" stores "" through
                    // optString.
                    if(bucket!=null) {
                        String bucketName = bucket.optString("bucket_name");
                        bucketNames.put(key, bucketName);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reports each parsed card's id with the performanceTag and performanceData inherited from
        // the base task.
        if ( PerformanceDataSender.enabled) {
            for (Card card : cards) {
                PerformanceDataSender.getInstance().report(card.id, performanceTag, performanceData);
            }
        }
    }

}

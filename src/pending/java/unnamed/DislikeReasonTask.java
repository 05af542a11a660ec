/*
 * Requests dislike reasons for one or more documents and splits the reply by document. Callers add
 * documents with addDocId before the request runs. parseResponse then walks docIds and uses
 * parseReasons to fill the scratch fields reasonIds and reasonTexts for each document. It stores
 * them in the per-document maps that getReasonIds and getReasonTexts read.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class DislikeReasonTask extends ApiRequestTask {
    public ArrayList<String> reasonIds;
    public HashMap<String, ArrayList> reasonIdsByDoc;
    public HashMap<String, String> reasonTexts;
    public HashMap<String, HashMap> reasonTextsByDoc;
    /**
     * Keeps documents in the order they were added; a duplicate is kept, parsed again and
     * overwrites the same map entries.
     */
    public Collection<String> docIds = new ArrayList();

    public DislikeReasonTask(TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
        this.apiRequest = new RequestBuilder("contents/dislike-reason");
        this.apiName = "dislike-reason";
    }

    @Override
    public void parseResponse(JSONObject response) {
        if (response == null) {
            return;
        }
        JSONObject result = response.optJSONObject("result");
        JSONObject resultFromId = response.optJSONObject("result_fromid");
        this.reasonIdsByDoc = new HashMap<>();
        this.reasonTextsByDoc = new HashMap<>();
        for (String docId : this.docIds) {
            // Reset so that a document absent from result stores null rather than the previous
            // document's lists.
            this.reasonIds = null;
            this.reasonTexts = null;
            parseReasons(result, resultFromId, docId);
            this.reasonIdsByDoc.put(docId, this.reasonIds);
            this.reasonTextsByDoc.put(docId, this.reasonTexts);
        }
    }

    /**
     * Both maps exist only after parseResponse has run with a non-null response.
     */
    public HashMap<String, String> getReasonTexts(String docId) {
        return this.reasonTextsByDoc.get(docId);
    }

    public ArrayList<String> getReasonIds(String docId) {
        return this.reasonIdsByDoc.get(docId);
    }

    public final void parseReasons(JSONObject result, JSONObject resultFromId, String docId) {
        JSONArray reasonTextArray;
        boolean hasTexts;
        if (result == null || !result.has(docId)) {
            return;
        }
        this.reasonIds = new ArrayList<>();
        this.reasonTexts = new HashMap<>();
        JSONArray reasonIdArray = result.optJSONArray(docId);
        if (resultFromId != null) {
            reasonTextArray = resultFromId.optJSONArray(docId);
            // Texts are used only when result_fromid has the document and its array has the same
            // length as the ID array. The has check comes first, so a missing entry never reaches
            // length().
            hasTexts = resultFromId.has(docId) && reasonTextArray.length() == reasonIdArray.length();
        } else {
            reasonTextArray = new JSONArray();
            hasTexts = false;
        }
        // Example: IDs [a, b] with texts [x, y] give {a=x, b=y}, while a single text gives {a="",
        // b=""}. A repeated ID appears twice in the list but keeps only its last text.
        for (int i = 0; i < reasonIdArray.length(); i++) {
            String reasonId = reasonIdArray.optString(i);
            this.reasonIds.add(reasonId);
            if (hasTexts) {
                String reasonText = reasonTextArray.optString(i);
                this.reasonTexts.put(reasonId, reasonText);
            } else {
                this.reasonTexts.put(reasonId, "");
            }
        }
    }

    public void addDocId(@NonNull String docId, String pushId) {
        this.docIds.add(docId);
        this.apiRequest.addPara("docids", docId);
        if (!TextUtils.isEmpty(pushId)) {
            this.apiRequest.addPara("push_id", pushId);
        }
    }
}

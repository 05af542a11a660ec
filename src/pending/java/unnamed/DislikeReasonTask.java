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
    public Collection<String> docIds = new ArrayList();

    public DislikeReasonTask(TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
        this.apiRequest = new RequestBuilder("contents/dislike-reason");
        this.apiName = "dislike-reason";
    }

    /**
     * A null response is ignored and leaves both maps as they were.
     */
    @Override
    public void parseResponse(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        JSONObject optJSONObject = jSONObject.optJSONObject("result");
        JSONObject optJSONObject2 = jSONObject.optJSONObject("result_fromid");
        this.reasonIdsByDoc = new HashMap<>();
        this.reasonTextsByDoc = new HashMap<>();
        // One entry per requested doc id, in the order the ids were added.
        for (String str : this.docIds) {
            this.reasonIds = null;
            this.reasonTexts = null;
            parseReasons(optJSONObject, optJSONObject2, str);
            this.reasonIdsByDoc.put(str, this.reasonIds);
            this.reasonTextsByDoc.put(str, this.reasonTexts);
        }
    }

    /**
     * Returns null for a doc id that has no entry.
     */
    public HashMap<String, String> getReasonTexts(String str) {
        return this.reasonTextsByDoc.get(str);
    }

    public ArrayList<String> getReasonIds(String str) {
        return this.reasonIdsByDoc.get(str);
    }

    public final void parseReasons(JSONObject jSONObject, JSONObject jSONObject2, String str) {
        JSONArray jSONArray;
        boolean z;
        // Does nothing when the result object is absent or lacks this doc.
        if (jSONObject == null || !jSONObject.has(str)) {
            return;
        }
        this.reasonIds = new ArrayList<>();
        this.reasonTexts = new HashMap<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(str);
        if (jSONObject2 != null) {
            jSONArray = jSONObject2.optJSONArray(str);
            // has() is checked before length(), so a missing fromid array is never read. Texts
            // pair with ids by index only when both arrays have the same length.
            z = jSONObject2.has(str) && jSONArray.length() == optJSONArray.length();
        } else {
            jSONArray = new JSONArray();
            z = false;
        }
        for (int i = 0; i < optJSONArray.length(); i++) {
            String optString = optJSONArray.optString(i);
            this.reasonIds.add(optString);
            // For example, ids ["a","b"] with texts ["x","y"] give a→x and b→y. With texts ["x"]
            // instead, both ids map to "".
            if (z) {
                String optString2 = jSONArray.optString(i);
                this.reasonTexts.put(optString, optString2);
            } else {
                this.reasonTexts.put(optString, "");
            }
        }
    }

    /**
     * Each call adds one "docids" parameter. push_id is added only when non-empty, so several
     * calls can add several push_id parameters.
     */
    public void addDocId(@NonNull String str, String str2) {
        this.docIds.add(str);
        this.apiRequest.addPara("docids", str);
        if (!TextUtils.isEmpty(str2)) {
            this.apiRequest.addPara("push_id", str2);
        }
    }
}

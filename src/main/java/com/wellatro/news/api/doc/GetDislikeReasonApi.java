/*
 * Requests dislike reasons for one or more documents and splits the reply into per-document
 * results. Each setParams call records a doc id and adds it to the request. After the base task
 * runs, parseResponseContent walks the recorded ids and files the results under each id. It uses
 * dislikeReasons and dislikeFromIds as scratch fields, which parseReasonsAndFromIds fills for one
 * id at a time. The per-id getters read the resulting maps, so they only work after a non-null
 * response has been parsed.
 */
package com.wellatro.news.api.doc;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetDislikeReasonApi extends BaseAPITask {
    public ArrayList<String> dislikeReasons;
    public HashMap<String, String> dislikeFromIds;
    public HashMap<String, ArrayList> allDocDislikeReasons;
    public HashMap<String, HashMap> allDocDislikeFromIds;
    /**
     * Ids are remembered in call order, and parsing iterates these rather than the keys present in
     * the response.
     */
    public Collection<String> docIds = new ArrayList<>();

    public GetDislikeReasonApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("contents/dislike-reason");
        mApiName = "dislike-reason";
    }

    public void setParams(@NonNull String docId, String pushId) {
        docIds.add(docId);
        mApiRequest.addPara("docids", docId);
        if (!TextUtils.isEmpty(pushId)) {
            mApiRequest.addPara("push_id", pushId);
        }
    }

    /**
     * Returns null both for an id with no reasons in the response and for an id never added.
     */
    public ArrayList<String> getDislikeReasons(String mDocId) {
        return allDocDislikeReasons.get(mDocId);
    }

    public HashMap<String, String> getDislikeFromIds(String mDocId) {
        return allDocDislikeFromIds.get(mDocId);
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        if (json == null) {
            return;
        }
        JSONObject jsonObjectReasons = json.optJSONObject("result");
        JSONObject jsonObjectFromIds = json.optJSONObject("result_fromid");
        allDocDislikeReasons = new HashMap<>();
        allDocDislikeFromIds = new HashMap<>();
        for (String mDocId : docIds) {
            // Cleared so that an id missing from the response stores null instead of the previous
            // id's lists.
            dislikeReasons = null;
            dislikeFromIds = null;
            parseReasonsAndFromIds(jsonObjectReasons, jsonObjectFromIds, mDocId);
            allDocDislikeReasons.put(mDocId, dislikeReasons);
            allDocDislikeFromIds.put(mDocId, dislikeFromIds);
        }
    }

    public final void parseReasonsAndFromIds(JSONObject jsonObjectReasons, JSONObject jsonObjectFromIds, String mDocId) {
        if (null != jsonObjectReasons && jsonObjectReasons.has(mDocId)) {
            dislikeReasons = new ArrayList<>();
            dislikeFromIds = new HashMap<>();
            JSONArray jsonArrayReasons = jsonObjectReasons.optJSONArray(mDocId);
            JSONArray jsonArrayFromIds = new JSONArray();
            boolean hasFromId = false;
            if (null != jsonObjectFromIds) {
                jsonArrayFromIds = jsonObjectFromIds.optJSONArray(mDocId);
                // Source ids are paired with reasons by index only when both arrays exist and have
                // equal length; e.g. three reasons but two ids fall back to an empty source id for
                // all three.
                hasFromId = jsonObjectFromIds.has(mDocId) && jsonArrayFromIds.length() == jsonArrayReasons.length();
            }
            for (int i = 0; i < jsonArrayReasons.length(); i++) {
                String reason = jsonArrayReasons.optString(i);
                dislikeReasons.add(reason);
                if (hasFromId) {
                    String fromId = jsonArrayFromIds.optString(i);
                    // A repeated reason keeps both list entries but only the last source id in the
                    // map.
                    dislikeFromIds.put(reason, fromId);
                } else {
                    dislikeFromIds.put(reason, "");
                }
            }
        }
    }
}

/*
 * Fetches full content for a batch of document ids in a single GET to contents/content. On
 * success, parseResponseContent converts each entry of the "documents" array into News through
 * News.fromJSON. Callers read the list with getResultList after queryDocsContent returns true.
 */
package com.wellatro.news.ui.offline;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.util.ReportVersionUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockedNewsContentApi extends BaseBlockedNetworkApi {

    /**
     * Null until a response is parsed; each parse replaces it with a new list.
     */
    public ArrayList<Card> mResultList;

    public ArrayList<Card> getResultList() {
        return mResultList;
    }

    public boolean queryDocsContent(String[] docIds) {
        // A null array returns false without making any request.
        if (docIds == null) {
            return false;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(APIRequest.getApiServer())
                .append("contents/content")
                .append("?bottom_channels=true")
                .append("&docid=");

        // append the docid parameter
        for (int i = 0; i < docIds.length; i++) {
            // Ids are joined with commas, and the loop stops at the first null or empty id. For
            // {"a","b",null}, the comma after "b" is skipped because the next id is null, giving
            // docid=a,b.
            if (!TextUtils.isEmpty(docIds[i])) {
                builder.append(docIds[i]);
                if (i < docIds.length - 1 && docIds[i + 1] != null) {
                    builder.append(",");
                }
            } else {
                // invalid docid
                break;
            }
        }

        // append some standard parameters
        builder.append("&offline_download=true").append("&related_docs=true");
        builder.append("&appid=YOUR_APP_ID");
        builder.append("&version=036700");
        builder.append("&platform=1");
        builder.append("&cv=" + ReportVersionUtil.getAppVersion());

        String sURL = builder.toString();
        // True only when the response passes the base status check; the parsed cards are then in
        // mResultList.
        return doGet(sURL);
    }

    @Override
    public void parseResponseContent(JSONObject json, String sUrl) {
        if (json == null)
            return;

        mResultList = new ArrayList<Card>();
        try {
            // getJSONArray throws when "documents" is missing or not an array. That is caught
            // below and leaves mResultList as an empty list rather than null.
            JSONArray jsonArr = json.getJSONArray("documents");
            if (jsonArr == null || jsonArr.length() < 1) {
                return;
            }

            int length = jsonArr.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArr.getJSONObject(i);
                News currentNews = News.fromJSON(jsonObject);
                // Entries for which News.fromJSON returns null are skipped, so the list can be
                // shorter than the array.
                if (currentNews != null) {
                    mResultList.add(currentNews);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Fetches a page of profile feed cards with a zipped POST whose body is the client-info JSON, and
 * keeps only the cards that can be displayed. setParams adds the profile, the tab and the
 * cstart/cend range, then builds the fields parameter through addAllQueryField.
 * parseResponseContent turns each result object into a Card, discards empty list cards and any
 * that GlobalDataCache says cannot show, and then sets hasMore from whether anything survived.
 */
package com.wellatro.news.profile.data.api;

import android.text.TextUtils;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;
import com.wellatro.news.util.CacheUtil;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetProfileFeedApi extends BaseAPITask implements INewsListApi<Card> {
    public final List<Card> feedItemList = new ArrayList();
    /**
     * Worked out locally, not read from the response: true whenever at least one card was kept.
     */
    public boolean hasMore;
    public int mFieldsCount;
    /**
     * Holds up to 20 entries, and one addAllQueryField run uses 11 of them, so setParams should be
     * called once per instance.
     */
    public final String[] mQueryFields = new String[20];
    public int offset;
    public int refreshCount;

    public GetProfileFeedApi(BaseTaskListener baseTaskListener) {
        super(baseTaskListener);
        this.mApiRequest = new APIRequest("channel/news-list-for-profile");
        this.mApiRequest.setMethod("POST");
        this.mApiRequest.setContentZipped(true);
        // Marks the request as carrying a body, which writePostContent supplies.
        this.mHasContentToPost = true;
        this.mApiName = "news-list-for-profile";
    }

    public void setParams(int cStart, int cEnd, String profileId, String tab) {
        this.mApiRequest.addPara("profile_id", profileId);
        this.mApiRequest.addPara("tab", tab);
        this.mApiRequest.addPara("cstart", cStart);
        this.mApiRequest.addPara("cend", cEnd);
        addAllQueryField();
    }

    @Override // com.wellatro.news.api.BaseAPITask
    public void parseResponseContent(JSONObject obj) {
        // Falls back to -1 when the server sends no offset.
        this.offset = obj.optInt("offset", -1);
        this.refreshCount = obj.optInt("refresh_count");
        JSONArray resultArray = obj.optJSONArray("result");
        if (resultArray != null) {
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject jsonObject = resultArray.optJSONObject(i);
                if (jsonObject != null) {
                    Card card = CardHelper.parseCard(jsonObject);
                    // A ComplexListCard with no entries is treated the same as a failed parse and
                    // dropped below.
                    if (card != null && (card instanceof ComplexListCard) && ((ComplexListCard) card).size() < 1) {
                        card = null;
                    }
                    if (card != null && GlobalDataCache.getInstance().cardCanShow(card)) {
                        this.feedItemList.add(card);
                    }
                }
            }
        }
        // A page whose cards were all filtered out also gives false, which ends paging.
        this.hasMore = !this.feedItemList.isEmpty();
    }

    @Override // com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi
    public int getOffset() {
        return this.offset;
    }

    @Override // com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi
    public List<Card> getResultList() {
        return this.feedItemList;
    }

    @Override // com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi
    public BaseAPITask getBaseApiTask() {
        return this;
    }

    @Override // com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi
    public int getRefreshCount() {
        return this.refreshCount;
    }

    @Override // com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi
    public boolean hasMore() {
        return this.hasMore;
    }

    @Override // com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi
    public int getChannelRefreshType() {
        return 0;
    }

    @Override // com.wellatro.news.api.BaseAPITask
    public int writePostContent(OutputStream outputStream) {
        String clientInfo;
        // Pending refresh parameters are merged into the client info once and then cleared, so the
        // next request sends plain client info again.
        if (TextUtils.isEmpty(CacheUtil.getRefreshParameters())) {
            clientInfo = CommonBusinessModule.getInstance().getClientInfoJsonString();
        } else {
            clientInfo = CommonBusinessModule.getInstance().getClientInfoJsonStringWithStr(CacheUtil.getRefreshParameters());
            CacheUtil.setRefreshParameters(null);
        }
        // Returns whatever postZippedContent reports after writing the zipped bytes.
        return postZippedContent(outputStream, clientInfo.getBytes());
    }

    /**
     * Adds the same eleven fields in a fixed order, and the first one, docid, becomes the leading
     * value.
     */
    public final void addAllQueryField() {
        addQueryField("docid");
        addQueryField("date");
        addQueryField("image");
        addQueryField("image_urls");
        addQueryField("like");
        addQueryField("source");
        addQueryField("title");
        addQueryField("url");
        addQueryField("comment_count");
        addQueryField("up");
        addQueryField("down");
    }

    /**
     * Stores the field, then rebuilds the whole value from every field so far. After docid and
     * date the value is "docid&fields=date", and after all eleven it ends with "&fields=down". The
     * "fields" parameter is re-added on each call with the full string.
     */
    public final void addQueryField(String queryField) {
        String[] queryFields = this.mQueryFields;
        int count = this.mFieldsCount;
        queryFields[count] = queryField;
        this.mFieldsCount = count + 1;
        StringBuilder fieldsQuery = new StringBuilder();
        fieldsQuery.append(this.mQueryFields[0]);
        for (int j = 1; j < this.mFieldsCount; j++) {
            fieldsQuery.append('&');
            fieldsQuery.append("fields=");
            fieldsQuery.append(this.mQueryFields[j]);
        }
        this.mApiRequest.addPara("fields", fieldsQuery.toString());
    }
}

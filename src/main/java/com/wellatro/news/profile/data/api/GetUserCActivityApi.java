/*
 * Calls the same profile news-list endpoint as GetProfileFeedApi, with a zipped POST of client
 * info. The difference is that it keeps only cards that also implement IProfileInfo. setParams
 * adds the profile, the tab and the cstart/cend range, then builds the fields parameter.
 * parseResponseContent filters the parsed cards, stores the server's offset and refresh_count, and
 * sets hasMore from whether any card survived.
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
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.news.util.CacheUtil;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetUserCActivityApi extends BaseAPITask implements INewsListApi<IProfileInfo> {
    /**
     * Collects the kept cards across parses; nothing here clears it.
     */
    public final List<IProfileInfo> feedItemList = new ArrayList();
    /**
     * True whenever at least one card was kept, regardless of what the server says.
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

    public GetUserCActivityApi(BaseTaskListener baseTaskListener) {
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
        // A missing offset becomes 0 here, whereas GetProfileFeedApi uses -1.
        this.offset = obj.optInt("offset");
        this.refreshCount = obj.optInt("refresh_count");
        JSONArray resultArray = obj.optJSONArray("result");
        if (resultArray != null) {
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject jsonObject = resultArray.optJSONObject(i);
                if (jsonObject != null) {
                    Card card = CardHelper.parseCard(jsonObject);
                    // A ComplexListCard with no entries is treated as a failed parse.
                    if (card != null && (card instanceof ComplexListCard) && ((ComplexListCard) card).size() < 1) {
                        card = null;
                    }
                    // instanceof is false for null, so failed or emptied parses drop out here.
                    // Cards that parse but do not implement IProfileInfo are dropped as well.
                    if ((card instanceof IProfileInfo) && GlobalDataCache.getInstance().cardCanShow(card)) {
                        this.feedItemList.add((IProfileInfo) card);
                    }
                }
            }
        }
        // A page whose cards were all filtered out gives false and stops paging.
        this.hasMore = !this.feedItemList.isEmpty();
    }

    @Override // com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi
    public int getOffset() {
        return this.offset;
    }

    @Override // com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi
    public List<IProfileInfo> getResultList() {
        return this.feedItemList;
    }

    @Override // com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi
    public BaseAPITask getBaseApiTask() {
        return this;
    }

    /**
     * Passes on the server's refresh_count, which is 0 if absent, rather than the number of kept
     * cards.
     */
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
        // Pending refresh parameters go out in one request only; clearing them makes the next
        // request send plain client info.
        if (TextUtils.isEmpty(CacheUtil.getRefreshParameters())) {
            clientInfo = CommonBusinessModule.getInstance().getClientInfoJsonString();
        } else {
            clientInfo = CommonBusinessModule.getInstance().getClientInfoJsonStringWithStr(CacheUtil.getRefreshParameters());
            CacheUtil.setRefreshParameters(null);
        }
        // Returns the result of postZippedContent for the zipped bytes.
        return postZippedContent(outputStream, clientInfo.getBytes());
    }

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
     * Stores the field and rebuilds the full value each time. For example, after docid, date and
     * image the value is "docid&fields=date&fields=image".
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

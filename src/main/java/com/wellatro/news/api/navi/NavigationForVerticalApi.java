/*
 * Requests the channel/navigation-for-vertical endpoint for one template and interest id and turns
 * the reply into a list of navigation items. The base task sends the request and hands the JSON to
 * parseResponseContent, which fills mResult and the name-index flag; the INewsListApi getters then
 * read those fields. Each request is a single page: hasMore returns false and getOffset returns
 * zero.
 */
package com.wellatro.news.api.navi;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 导航 api 接口
 */
public class NavigationForVerticalApi extends BaseAPITask implements INewsListApi<FullContentNaviItem> {
    public String mInterestId;
    public FullContentNaviItem.TEMPLATE mTemplate;
    /**
     * Filled only by parseResponseContent; getCardResult and getResultList both return this same
     * list, not a copy.
     */
    public ArrayList<FullContentNaviItem> mResult = new ArrayList<>(50);
    public boolean mbHasNameIndex;

    public NavigationForVerticalApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("channel/navigation-for-vertical");
        mApiName = "navigation-for-vertical";
    }

    public NavigationForVerticalApi(BaseTaskListener listener, FullContentNaviItem.TEMPLATE template, String interestId) {
        this(listener);
        mTemplate = template;
        mInterestId = interestId;
        mApiRequest.addPara("template", template.toString());
        try {
            // The interest id is URL-encoded before it is added, so a space becomes +; if encoding
            // throws, the interest_id parameter is left out.
            String encodedId = URLEncoder.encode(interestId, "utf-8");
            mApiRequest.addPara("interest_id", encodedId);
        } catch (UnsupportedEncodingException e) {
        }
    }

    @Override
    public void parseResponseContent(JSONObject jobject) {
        if (jobject == null) {
            return;
        }
        JSONArray topicsArray;
        JSONObject doc;
        JSONArray documents = jobject.optJSONArray("documents");
        // Only the first element of documents is read; a missing or empty documents array, or a
        // first element that is not an object, ends parsing with mResult unchanged.
        if (documents != null && documents.length() > 0) {
            doc = documents.optJSONObject(0);
            if (doc != null) {
                topicsArray = doc.optJSONArray("columns");
                mbHasNameIndex = doc.optBoolean("use_name_index", false);
            } else {
                return;
            }
        } else {
            return;
        }
        if (topicsArray == null || doc.length() <= 0) {
            return;
        }
        int size = topicsArray.length();
        mResult.ensureCapacity(size);
        // Entries that are not objects, or that FullContentNaviItem.fromJson turns into null, are
        // skipped, so the result can be shorter than the columns array.
        for (int i = 0; i < size; i++) {
            JSONObject obj = topicsArray.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            FullContentNaviItem item = FullContentNaviItem.fromJson(obj);
            if (item != null) {
                mResult.add(item);
            }
        }
    }

    public boolean hasNameIndex() {
        return mbHasNameIndex;
    }

    public ArrayList<FullContentNaviItem> getCardResult() {
        return mResult;
    }

    @Override
    public List<FullContentNaviItem> getResultList() {
        return mResult;
    }

    @Override
    public int getRefreshCount() {
        return mResult.size();
    }

    @Override
    public BaseAPITask getBaseApiTask() {
        return this;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public int getChannelRefreshType() {
        return 0;
    }
}

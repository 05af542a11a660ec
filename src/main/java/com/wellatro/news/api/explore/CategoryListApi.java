/*
 * Fetches channel categories from the "config/channel-categories" endpoint, optionally marking one
 * as selected, and keeps the parsed CategoryQueryResult for the caller once a response is parsed.
 */
package com.wellatro.news.api.explore;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.CategoryQueryResult;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

public class CategoryListApi extends BaseAPITask {
    public CategoryQueryResult mResult;
    public String mCategoryId;

    public CategoryListApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("config/channel-categories");
        mApiName = "channel-categories";
    }

    public CategoryQueryResult getResultList() {
        return mResult;
    }

    /**
     * Call this before the task runs, because the id reaches the server only as the "selected"
     * request parameter added here.
     */
    public void setCategoryId(String categoryId) {
        mApiRequest.addPara("selected", categoryId);
        mCategoryId = categoryId;
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        if (json == null) {
            return;
        }
        mResult = CategoryQueryResult.fromJson(json);
    }
}

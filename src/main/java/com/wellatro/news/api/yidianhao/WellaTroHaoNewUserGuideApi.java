package com.wellatro.news.api.yidianhao;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.WellatroCategory;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the categories and accounts of the new user guide. Without a selected category the
 * response gives the first categories (each a "cate_first" with its "cate_second_list"), the
 * second categories of the default first category, and that category's accounts. With a selected
 * pair it gives the accounts of that pair.
 * <p>
 * No file states the request path, the parameter names or the top-level response keys: the path
 * "channel/wemedia-new-user-guide" follows the naming of "channel/recommend-wemedia"; the
 * parameters "cate_first" and "cate_second" and the keys "cate_first_list" and
 * "cate_second_list" follow the item keys that WellatroCategory reads; "result" holds the account
 * list, as in GetRecommendedWemediaApi. The arrays are kept as raw JSON text, which the guide
 * fragments parse.
 */
public class WellaTroHaoNewUserGuideApi extends BaseAPITask {
    public String mCategoryListJson;
    public String mSecondCategoryListJson;
    public String mYidianhaoJson;

    public WellaTroHaoNewUserGuideApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("channel/wemedia-new-user-guide");
        mApiName = "wemedia-new-user-guide";
    }

    /**
     * A null category adds no parameter for its level.
     */
    public void setSelectedCategory(WellatroCategory firstCategory, WellatroCategory secondCategory) {
        if (firstCategory != null) {
            mApiRequest.addPara("cate_first", firstCategory.getCategoryId());
        }
        if (secondCategory != null) {
            mApiRequest.addPara("cate_second", secondCategory.getCategoryId());
        }
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing array leaves its text null.
        mCategoryListJson = arrayText(json.optJSONArray("cate_first_list"));
        mSecondCategoryListJson = arrayText(json.optJSONArray("cate_second_list"));
        mYidianhaoJson = arrayText(json.optJSONArray("result"));
    }

    private static String arrayText(JSONArray array) {
        return array == null ? null : array.toString();
    }

    public String getCategoryListJson() {
        return mCategoryListJson;
    }

    public String getSecondeCategoryListJson() {
        return mSecondCategoryListJson;
    }

    public String getYidiahaoJson() {
        return mYidianhaoJson;
    }
}

package com.wellatro.news.api.yidianhao;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.WellatroCategory;
import com.wellatro.news.tasks.BaseTaskListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the categories of the we-media tutorial ("id" and "name" each) and, once categories are
 * chosen, the package of accounts for them.
 * <p>
 * No file states the request path, the parameter name or the response keys: the path
 * "channel/wemedia-tutorial" follows the naming of "channel/recommend-wemedia"; the chosen ids go
 * in "categories", joined with ','; "categories" in the response holds the category list and
 * "package" the account list (the name under which WellaTroHaoPackageNewFragment keeps it). The
 * arrays are kept as raw JSON text, which the tutorial fragments parse.
 */
public class WeMediaTutorialApi extends BaseAPITask {
    public String mCategoryListJson;
    public String mPackageJson;

    public WeMediaTutorialApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("channel/wemedia-tutorial");
        mApiName = "wemedia-tutorial";
    }

    /**
     * Null entries and entries with an empty id are skipped; when none is left no parameter is
     * added.
     */
    public void setSelectedCategoryList(List<WellatroCategory> categoryList) {
        if (categoryList == null) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (WellatroCategory category : categoryList) {
            if (category != null && !TextUtils.isEmpty(category.getCategoryId())) {
                ids.add(category.getCategoryId());
            }
        }
        if (!ids.isEmpty()) {
            mApiRequest.addPara("categories", TextUtils.join(",", ids));
        }
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing array leaves its text null.
        JSONArray categories = json.optJSONArray("categories");
        mCategoryListJson = categories == null ? null : categories.toString();
        JSONArray packageArray = json.optJSONArray("package");
        mPackageJson = packageArray == null ? null : packageArray.toString();
    }

    public String getCategoryListJson() {
        return mCategoryListJson;
    }

    public String getPackageJson() {
        return mPackageJson;
    }
}

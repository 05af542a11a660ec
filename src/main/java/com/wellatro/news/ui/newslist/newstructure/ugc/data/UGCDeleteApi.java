/*
 * Builds a batch delete request for user-generated items: the constructor joins the given ids with
 * commas into one "ids" parameter on the "ugc/delete-batch" request, and the response body is
 * ignored.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.data;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;

import java.util.List;

import org.json.JSONObject;

public class UGCDeleteApi extends BaseAPITask {
    public String idList;

    public String getIdList() {
        return idList;
    }

    public UGCDeleteApi(BaseTaskListener listener, List<String> ids) {
        super(listener);
        mApiRequest = new APIRequest("ugc/delete-batch");
        StringBuilder stringBuilder = new StringBuilder();
        // If ids is null or empty, idList stays null and no "ids" parameter is sent. For example,
        // ["a","b","c"] becomes "a,b,c", with no trailing comma.
        if (ids != null && !ids.isEmpty()) {
            for (int i = 0; i < ids.size(); i++) {
                stringBuilder.append(ids.get(i));
                if (i != ids.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            idList = stringBuilder.toString();
            mApiRequest.addPara("ids", idList);
        }
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {

    }
}

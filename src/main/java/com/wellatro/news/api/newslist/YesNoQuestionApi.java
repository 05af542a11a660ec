/*
 * Sends a yes or no answer for a document and reads back the yes and no counts from the reply.
 */
package com.wellatro.news.api.newslist;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.JsonUtil;

import org.json.JSONObject;

public class YesNoQuestionApi extends BaseAPITask {

    public int mYesCount;
    public int mNoCount;

    public YesNoQuestionApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("interact/yes-no-question");
        mApiName = "yes-no-question";
    }

    @Override
    public void parseResponseContent(JSONObject jsonObj){
        // Counts come from the top-level "yes" and "no" keys, with 0 passed as the third argument.
        mYesCount = JsonUtil.readIntFromJson(jsonObj,"yes",0);
        mNoCount = JsonUtil.readIntFromJson(jsonObj,"no",0);
    }

    public void setParams(String docId, boolean isYesNo){
        // The same document id is sent under both docid and itemid.
        mApiRequest.addPara("docid", docId);
        mApiRequest.addPara("itemid", docId);
        mApiRequest.addPara("answer", isYesNo?"yes":"no");

    }

}

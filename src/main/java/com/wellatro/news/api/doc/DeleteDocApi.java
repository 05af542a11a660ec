package com.wellatro.news.api.doc;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.JsonObservableAPI;
import com.wellatro.news.tasks.BaseTaskListener;

/**
 * Tells the server that the reader removed a doc from the list (negative feedback), so that it
 * is not recommended again. The parameters are those of the dislike request of a card.
 */
public class DeleteDocApi extends JsonObservableAPI {

    public DeleteDocApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("interact/delete-doc");
        mApiName = "delete-doc";
    }

    /** An empty value adds no parameter. */
    public void addParam(String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            mApiRequest.addPara(name, value);
        }
    }

    public void setParams(String docId, String channelId, int dataType, int reason, boolean inContent, String meta,
                          String impId, String source) {
        addParam("docid", docId);
        addParam("itemid", docId);
        addParam("channel_id", channelId);
        mApiRequest.addPara("data_type", dataType);
        mApiRequest.addPara("reason", reason);
        mApiRequest.addPara("in_content", inContent);
        addParam("meta", meta);
        addParam("impid", impId);
        addParam("source", source);
    }
}

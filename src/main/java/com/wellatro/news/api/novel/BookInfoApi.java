/*
 * Fetches one book's details by uuid and retries failed requests. The response is keyed by the
 * requested uuid, so parseResponseContent looks up that key and maps its object to BookInfoData
 * with Gson. getBookInfo then returns that data, or null when the key was absent.
 */
package com.wellatro.news.api.novel;

import com.google.gson.Gson;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.novel.BookInfoData;

import org.json.JSONObject;

/**
 * 书籍详情信息
 *
 */
public class BookInfoApi extends BaseAPITask {

    public final String uuid;
    public int start;

    public BookInfoData mData;

    public BookInfoApi(String uuid, BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("novel/novel-info");
        mApiRequest.addPara("uuids", uuid);
        mApiName = "novel/novel-info";
        mbNeedRetry = true;
        this.uuid = uuid;
        this.start = 0;
    }

    /**
     * Adds paging for the chapter list, with a fixed chaplimit of 20. For example, start 40 sends
     * chapskip=40 and chaplimit=20.
     */
    public void setPageStart(int start){
        this.start = start;
        mApiRequest.addPara("chapskip", start);
        mApiRequest.addPara("chaplimit", 20);
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        JSONObject subObject = jsonObject.optJSONObject(uuid);
        if (subObject != null) {
            mData = new Gson().fromJson(subObject.toString(), BookInfoData.class);
        }
    }

    public BookInfoData getBookInfo() {
        return mData;
    }

}

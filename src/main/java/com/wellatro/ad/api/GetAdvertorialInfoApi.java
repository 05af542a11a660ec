/*
 * Asks ads/get-advertorial-info for the click URLs of one document. setDocId adds the docid
 * parameter, and the parsed click_urls array is read back through getUrlStrings, which stays null
 * until a non-null response is parsed.
 */
package com.wellatro.ad.api;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

public class GetAdvertorialInfoApi extends BaseAPITask{
    public GetAdvertorialInfoApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("ads/get-advertorial-info");
        mApiName = "get-advertorial-info";
    }

    public String[] mUrlClicks;
    public String [] getUrlStrings(){
        return mUrlClicks;
    }

    public void setDocId(String docid){
        mDocId = docid;
        mApiRequest.addPara("docid", docid);
    }

    public String mDocId;

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        if (jsonObject == null){
            return ;
        }

        mUrlClicks = AdvertisementCard.extractStringArray(jsonObject, "click_urls", true);
    }
}

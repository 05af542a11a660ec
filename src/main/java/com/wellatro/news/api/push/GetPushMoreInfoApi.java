/*
 * Fetches push/info and copies its back-button bubble and tips fields into one PushMoreInfoBean,
 * which every getter here reads. setPushId adds the push id to the request.
 */
package com.wellatro.news.api.push;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

public class GetPushMoreInfoApi extends BaseAPITask {

    public final PushMoreInfoBean mResult;

    public GetPushMoreInfoApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("push/info");
        mApiName = "push/info";
        // numbers is the bubble type the getters report when no response has been parsed.
        mResult = new PushMoreInfoBean().setBubbleType("numbers");
    }

    @Override
    public void parseResponseContent(JSONObject object) {
        // A null response leaves every default in place and does not set hasGetPushMoreInfo here.
        if (object == null) {
            return;
        }
        // Each flag is true only for the value 1, and a missing key reads as 0 and so as false. A
        // missing bubble type reads as an empty string and replaces the numbers default.
        mResult.setHasGetPushMoreInfo(true)
                .setShowBubble(object.optInt("back_btn_show_bubble") == 1)
                .setBubbleContent(object.optString("back_btn_bubble_num"))
                .setBubbleBucket(object.optInt("back_btn_bucket") == 1)
                .setBubbleType(object.optString("back_btn_bubble_type"))
                .setShowTips(object.optInt("show_tips"));
    }

    public boolean isShowBubble() {
        return mResult.isShowBubble();
    }

    public String geRedDotContent() {
        return mResult.getBubbleContent();
    }

    public boolean getBucketShowBubble() {
        return mResult.isBubbleBucket();
    }

    public String getBubbleType() {
        return mResult.getBubbleType();
    }

    public int getShowTip() {
        return mResult.getShowTip();
    }

    public void setPushId(String id) {
        mApiRequest.addPara("push_id", id);
    }
}

/*
 * Requests a single floating ad through a zipped POST and keeps the parsed card in floatingAd.
 * setFloatPosition sets the float_position parameter and also decides which Tencent slot id
 * writePostContent sends, so it must be called before the request is written. The reply's adcard
 * object is parsed into the card, and failures are reported through AdvertisementUtil.
 */
package com.wellatro.ad.api;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentAdManager;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.ClientInfoParam;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.LogUtils;

import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFloatAdApi extends BaseAPITask {

    /**
     * floatingAd stays null until an adcard is parsed, and a reply with no adcard leaves the
     * previous value in place.
     */
    public AdvertisementCard floatingAd = null;
    public String floatPosition, channelId;
    public String groupId;

    /**
     * Besides float_position, every call also sends position as the fixed string "510".
     */
    public void setFloatPosition(String float_position) {
        this.floatPosition = float_position;
        mApiRequest.addPara("float_position", float_position);
        mApiRequest.addPara("position", "510");
    }

    public GetFloatAdApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("/ads/get-float-ads");
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
        mApiRequest.setNeedAdVersion(true);
        mHasContentToPost = true;
        mApiName = "get-float-ads";
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        LogUtils.d("FloatingAdLog", "GetFloatAdApi raw response: " + jsonObject.toString());

        JSONObject result = jsonObject.optJSONObject("adcard");
        if (result != null) {
            floatingAd = AdvertisementCard.fromJSON(result);
            LogUtils.d("FloatingAdLog", "reportParseResult floatingAd id = " + (floatingAd != null ? floatingAd.id : null));
            AdvertisementUtil.reportParseResult(floatingAd, floatingAd != null);
            // A failed parse is reported twice: once as a general parse failure and once as a
            // floating view failure tagged by position. "content" gives
            // floating_content_error_data, and any other value, including null, gives
            // floating_channel_error_data.
            if (floatingAd == null) {
                String errorData;
                if ("content".equals(floatPosition)) {
                    errorData = "floating_content_error_data";
                } else {
                    errorData = "floating_channel_error_data";
                }
                LogUtils.i("FloatingAdLog", "loadAdFail reason = 数据解析报错");
                AdvertisementUtil.reportFloatingViewFail(null, errorData);
            }
        } else {
            LogUtils.d("FloatingAdLog", "reportParseResult floatingAd no data");
            AdvertisementUtil.reportParseResult(null, false);
        }
    }

    @Override
    public int writePostContent(OutputStream ostream) {
        JSONObject tencentObj = null;
        if (TencentAdManager.Companion.getTencentAdManager().enableInit()) {
            tencentObj = new JSONObject();
            try {
                String postionId;
                // A "content" float position uses the content float slot id, and any other value,
                // including an unset null, uses the unified interstitial slot. On a JSONException
                // the stack trace is printed and the partly filled object is still sent.
                if ("content".equals(floatPosition)) {
                    postionId = AdExperimentConfig.getInstance().getTencentContentFloatAdPostId();
                } else {
                    postionId = AdExperimentConfig.getInstance().getTencentUnifiedInterstitialAdPostId();
                }
                tencentObj.put("txSlotId", postionId);
                tencentObj.put("buyerId", TencentAdManager.Companion.getTencentAdManager().getBuyerId());
                tencentObj.put("sdkInfo", TencentAdManager.Companion.getTencentAdManager().getSDKInfo(postionId));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ClientInfoParam params = new ClientInfoParam()
                .setTencentAdInfos(tencentObj);
        return postZippedContent(ostream, AdvertisementModule.getInstance().getCommonBusinessModule().getClientInfoJsonString(params).getBytes());
    }

    public AdvertisementCard getFloatingAd() {
        return floatingAd;
    }

    /**
     * channelId and groupId are only kept on this object, and nothing here adds them to the
     * request.
     */
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setGroupId(String groupId){
        this.groupId = groupId;
    }
}

/*
 * Fetches the ads to place inside one document through a zipped POST. Callers set the docid, the
 * requested positions and the other parameters first, then writePostContent sends the client info
 * JSON and adds Tencent slot data when that SDK may initialise. parseResponseContent turns the
 * "ads" object into one card per requested position, stored both in order in mAdList and by
 * position in adMap, and collects floating ads separately. Callers read the results through getAd,
 * getH5AdJsonString and getFloatingAds.
 */
package com.wellatro.ad.api;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.AdExposeDbUtil;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentAdManager;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.ClientInfoParam;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.LogUtils;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDocAdApi extends BaseAPITask {
    public final SparseArray<AdvertisementCard> adMap = new SparseArray<>();
    public final List<AdvertisementCard> floatingAds = new ArrayList<>();

    /**
     * pos drives the parsing as well as the request: only these positions are looked up in the
     * reply, so with the default empty list no cards are built.
     */
    public List<Integer> pos = new ArrayList<>();
    public String mDocId = "";
    public String mAudioSrc;
    public JSONObject mAdResult;
    public ArrayList<AdvertisementCard> mAdList;

    public GetDocAdApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("contents/recommend-ads-list");
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
        mApiRequest.setNeedAdVersion(true);
        mHasContentToPost = true;
        mApiName = "recommend-ads-list";
    }

    public void setDocId(String docId) {
        mDocId = docId;
        mApiRequest.addPara("docid", docId);
    }

    public void setReqId(String reqId){
        if(!TextUtils.isEmpty(reqId)) {
            mApiRequest.addPara("ad_reqid", reqId);
        }
    }

    public void setWemediaId(String wemediaId) {
        mApiRequest.addPara("wemediaid", wemediaId);
    }

    public void setAudioSrc(String audioSrc) {
        mAudioSrc = audioSrc;
    }

    /**
     * Serialises the list as a bracketed, comma-separated string. For example, [3, 7] gives
     * "[3,7]" and [5] gives "[5]", because on the last item the trailing comma is deleted before
     * ']' is added. An empty list never enters the loop and sends an empty string.
     */
    public void setAdPositionList(ArrayList<Integer> pos) {
        this.pos = pos;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pos.size(); i++) {
            if (i == 0) {
                sb.append('[');
            }
            sb.append(pos.get(i)).append(',');
            if (i == pos.size() - 1) {
                sb.deleteCharAt(sb.length() - 1).append(']');
            }
        }
        mApiRequest.addPara("position", sb.toString());
    }

    public void setChannelFromId(String fromId){
        if(!TextUtils.isEmpty(fromId)) {
            mApiRequest.addPara("from_id", fromId);
        }
    }

    public void setAdvertorialFlag(boolean advertorialFlag) {
        mApiRequest.addPara("btype", advertorialFlag ? 1 : 0);
    }

    public void setNeedVideoAd(boolean needVideoAd) {
        this.needVideoAd = needVideoAd;
    }

    public boolean needVideoAd = true;
    //是否显示浮标广告
    public boolean canShowIconAd = false;

    public boolean canShowIconAd() {
        return canShowIconAd;
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        // fubiao defaults to false when the reply omits it.
        canShowIconAd = jsonObject.optBoolean("fubiao", false);

        JSONObject result = jsonObject.optJSONObject("ads");
        mAdResult = result;
        // mAdList is rebuilt on every parse, while adMap keeps its entries and put replaces any
        // card already stored at the same position.
        mAdList = new ArrayList<>();
        if (result != null && result.length() > 0) {
            for (int i = 0; i < pos.size(); i++) {
                // A requested position that is missing from the reply is only logged. A key whose
                // value is not an object, or a card that fromJSON cannot build, is reported as a
                // parse failure.
                if (!result.has(String.valueOf(pos.get(i)))) {
                    LogUtils.d("GetAdApi", "reportParseResult pos = " + String.valueOf(pos.get(i)) + " ,ads mismatch");
                    continue;
                }
                JSONObject card = result.optJSONObject(String.valueOf(pos.get(i)));
                if (card != null) {
                    AdvertisementCard adCard = AdvertisementCard.fromJSON(card);
                    LogUtils.d("GetAdApi", "reportParseResult ads parse result:" + (adCard != null));
                    AdvertisementUtil.reportParseResult(adCard, adCard != null);
                    // Each built card has its hybrid images fetched ahead of display, is stamped
                    // with the document id (empty if setDocId was never called), and is recorded
                    // in the exposure database.
                    if (adCard != null) {
                        AdImageDownloadUtil.downloadHybridAdImage(adCard);
                        adCard.mContentDocId = mDocId;
                        mAdList.add(adCard);
                        adMap.put(pos.get(i), adCard);
                        AdExposeDbUtil.insertAdExpose(adCard);
                    }
                } else {
                    LogUtils.d("GetAdApi", "reportParseResult ads parse fail");
                    AdvertisementUtil.reportParseResult(null, false);
                }
            }
        } else {
            LogUtils.d("GetAdApi", "reportParseResult ads no data");
        }

        JSONArray floatingArray = jsonObject.optJSONArray("floatingads");
        // floatingAds is cleared only when the reply has a non-empty floatingads array, so a
        // missing or empty array keeps the list from the previous parse. Cards that fromJSON
        // cannot build are dropped without a report.
        if (floatingArray != null && floatingArray.length() > 0) {
            floatingAds.clear();
            for (int i = 0; i < floatingArray.length(); i++) {
                JSONObject object = floatingArray.optJSONObject(i);
                AdvertisementCard floatingCard = AdvertisementCard.fromJSON(object);
                if (floatingCard != null) {
                    floatingAds.add(floatingCard);
                }
            }
            LogUtils.d("FloatingAdLog", "reportParseResult floatingAds size = " + floatingAds.size());
        }
    }

    @Override
    public int writePostContent(OutputStream ostream) {
        JSONObject tencentObj = null;
        // The Tencent block is sent only when its manager allows initialisation, and otherwise
        // tencentObj stays null. On a JSONException the stack trace is printed and the partly
        // filled object is still sent.
        if (TencentAdManager.Companion.getTencentAdManager().enableInit()) {
            tencentObj = new JSONObject();
            try {
                String postionId = AdExperimentConfig.getInstance().getTencentContentBottomId();
                tencentObj.put("txSlotId", postionId);
                tencentObj.put("buyerId", TencentAdManager.Companion.getTencentAdManager().getBuyerId());
                tencentObj.put("sdkInfo", TencentAdManager.Companion.getTencentAdManager().getSDKInfo(postionId));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ClientInfoParam params = new ClientInfoParam()
                .setIsVideo(needVideoAd)
                .setAudioSrc(mAudioSrc)
                .setTencentAdInfos(tencentObj);
        // getBytes() without a charset uses the platform default encoding before postZippedContent
        // writes the body.
        return postZippedContent(ostream, AdvertisementModule.getInstance().getCommonBusinessModule().getClientInfoJsonString(params).getBytes());
    }

    public AdvertisementCard getAd(int pos) {
        return adMap.get(pos);
    }

    /**
     * Returns the raw JSON text stored at a position in the last reply, or null when no reply was
     * parsed or that key holds no object. Unlike getAd, it also covers positions whose card failed
     * to build or that were never requested.
     */
    @Nullable
    public String getH5AdJsonString(int posIndex) {
        JSONObject array;
        String jsonStr = null;
        if (mAdResult != null) {
            array = mAdResult.optJSONObject(String.valueOf(posIndex));
            if (array != null) {
                jsonStr = array.toString();
            }
        }
        return jsonStr;
    }

    public List<AdvertisementCard> getFloatingAds() {
        return floatingAds;
    }
}

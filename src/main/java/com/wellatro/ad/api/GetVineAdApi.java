/*
 * Requests immersive ads by POSTing zipped client info, an audio source and Tencent SDK data to
 * the recommend-immersive-ads-list endpoint, then parses the reply's "ads" object into cards by
 * panel position. setAdPositionList must run before parsing, because the parse loop walks pos in
 * order. Results land in mAdList in pos order, in adMap by position, and in mAdResult as the raw
 * object. Unlike GetVideoAdApi, this class writes nothing to a shared cache and tags no doc id on
 * the cards.
 */
package com.wellatro.ad.api;

import android.util.SparseArray;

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

import org.json.JSONException;
import org.json.JSONObject;

public class GetVineAdApi extends BaseAPITask {

    public ArrayList<AdvertisementCard> mAdList;
    /**
     * Read only by writePostContent, which passes it to ClientInfoParam; no setter is shown, so
     * callers assign it directly before the task runs.
     */
    public String mAudioSrc;
    /**
     * Holds the reply's raw "ads" object, or null when the reply has none.
     */
    public JSONObject mAdResult;
    /**
     * Only stored and returned here; the shown request-building code does not send it.
     */
    public String impId = "";
    public final SparseArray<AdvertisementCard> adMap = new SparseArray<>();
    public final List<AdvertisementCard> floatingAds = new ArrayList<>();
    //广告内容面板位置
    public List<Integer> pos = new ArrayList<>();



    public GetVineAdApi(BaseTaskListener taskListener) {
        super(taskListener);
        mApiRequest = new APIRequest("contents/recommend-immersive-ads-list");
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
        mApiRequest.setNeedAdVersion(true);
        mHasContentToPost = true;
        mApiName = "recommend-immersive-ads-list";
    }


    public ArrayList<AdvertisementCard> getAdvertisementCards() {
        return mAdList;
    }

    public String getImpId() {
        return impId;
    }

    public void setImpId(String impId) {
        this.impId = impId;
    }

    //广告内容面板位置
    public void setAdPositionList(ArrayList<Integer> list) {
        // Same formatting as the video variant: [2, 5] becomes "[2,5]", and an empty list sends an
        // empty string. pos then refers to the caller's list.
        pos = list;
        StringBuilder builderPos = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                builderPos.append('[');
            }
            builderPos.append(list.get(i));
            builderPos.append(',');
            if (i == list.size() - 1) {
                builderPos.deleteCharAt(builderPos.length() - 1).append(']');
            }
        }
        mApiRequest.addPara("position", builderPos.toString());
    }

    @Override
    public void parseResponseContent(final JSONObject obj) {
        if (null == obj) {
            return;
        }
        JSONObject ads = obj.optJSONObject("ads");
        // Set even when "ads" is absent, which clears a previous raw result to null.
        mAdResult = ads;
        mAdList = new ArrayList<>();
        if (ads != null && ads.length() > 0) {
            for (int i = 0; i < pos.size(); i++) {//保证返回的广告顺序与pos的顺序相同
                // Positions are looked up as string keys, so the card order in mAdList follows
                // pos, not the reply.
                if (ads.has(String.valueOf(pos.get(i)))) {
                    JSONObject adsObj = ads.optJSONObject(String.valueOf(pos.get(i)));
                    if (adsObj != null) {
                        AdvertisementCard advertisementCard = AdvertisementCard.fromJSON(adsObj);

                        LogUtils.d("GetVineAdApi", "reportParseResult ads parse result:" + (advertisementCard != null));
                        AdvertisementUtil.reportParseResult(advertisementCard, advertisementCard != null);
                        if (advertisementCard != null) {
                            AdImageDownloadUtil.downloadHybridAdImage(advertisementCard);
                            mAdList.add(advertisementCard);
                            adMap.put(pos.get(i), advertisementCard);
                            AdExposeDbUtil.insertAdExpose(advertisementCard);
                        }
                    } else {
                        // A key whose value is not an object is reported as a failure; a missing
                        // key is only logged.
                        LogUtils.d("GetVineAdApi", "reportParseResult ads parse fail");
                        AdvertisementUtil.reportParseResult(null, false);
                    }
                } else {
                    LogUtils.d("GetVineAdApi", "reportParseResult pos = " + String.valueOf(pos.get(i)) + " ,ads mismatch");
                }
            }
        } else {
            LogUtils.d("GetVineAdApi", "reportParseResult ads no data");
        }
    }


    @Override
    public int writePostContent(OutputStream os) {
        JSONObject adInfo = null;
        //沉浸式请求广点通同时，将广点通参数发给后台
        if (TencentAdManager.Companion.getTencentAdManager().enableInit()) {
            adInfo = new JSONObject();
            try {
                String posId = AdExperimentConfig.getInstance().getTencentImmersiveNormalPostId();
                adInfo.put("txSlotId", posId);
                adInfo.put("buyerId", TencentAdManager.Companion.getTencentAdManager().getBuyerId());
                adInfo.put("sdkInfo", TencentAdManager.Companion.getTencentAdManager().getSDKInfo(posId));
                // With two or more positions, a second buyer id and SDK info pair is added, both
                // built from the same slot id as the first pair.
                if(pos != null && pos.size() > 1){
                    adInfo.put("buyerId2", TencentAdManager.Companion.getTencentAdManager().getBuyerId());
                    adInfo.put("sdkInfo2", TencentAdManager.Companion.getTencentAdManager().getSDKInfo(posId));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ClientInfoParam clientInfoParam = new ClientInfoParam().setIsVideo(false).setAudioSrc(mAudioSrc).setTencentAdInfos(adInfo);
        // The body is the client-info JSON encoded with the platform default charset and then
        // zipped.
        return postZippedContent(os, AdvertisementModule.getInstance().getCommonBusinessModule().getClientInfoJsonString(clientInfoParam).getBytes());
    }


}

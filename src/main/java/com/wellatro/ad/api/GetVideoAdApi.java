/*
 * Requests video ads for one content document by POSTing zipped client info to the
 * recommend-video-ads endpoint, then turns the reply's "ads" object into cards keyed by panel
 * position. Callers set the doc id, positions and optional ids before the task runs.
 * setAdPositionList must come before parsing, because the parse loop walks pos in order and looks
 * up each position as a string key. Parsed cards go into mAdList in pos order and into adMap by
 * position, and adMap is then stored in the process-wide VideoAdCache under mDocId, which getAd
 * and isFetched read. In the immersive scene the body also carries Tencent SDK slot data.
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
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.LogUtils;

import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVideoAdApi extends BaseAPITask {
    /**
     * Replaced with a new list on each parse that gets past the null check; it holds cards in pos
     * order and skips positions with no usable ad.
     */
    public ArrayList<AdvertisementCard> mAdList;
    //广告内容面板位置
    public ArrayList<Integer> pos = new ArrayList<>();
    /**
     * The same SparseArray object is handed to VideoAdCache in parseResponseContent, so the cache
     * refers to this map rather than to a copy of it.
     */
    public final SparseArray<AdvertisementCard> adMap = new SparseArray<>();

    /**
     * Starts empty, and getCachedAd returns null for an empty id, so getAd finds nothing until
     * setDocId has been called.
     */
    public String mDocId = "";
    /**
     * writePostContent attaches Tencent data only when scene equals this value (1); the default
     * scene of 0 leaves adInfo null.
     */
    public static int SCENE_IMMERSE = 1;
    public int scene;

    public GetVideoAdApi(BaseTaskListener taskListener) {
        super(taskListener);
        mApiRequest = new APIRequest("contents/recommend-video-ads");
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
        mApiRequest.setNeedAdVersion(true);
        mHasContentToPost = true;
        mApiName = "recommend-video-ads";
    }

    /**
     * Sends the id as the "docid" parameter and keeps it in mDocId, which parsing uses to tag each
     * card and to key the cache.
     */
    public void setDocId(String docId) {
        mDocId = docId;
        mApiRequest.addPara("docid", docId);
    }

    @SuppressWarnings("unused")
    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setReqId(String reqId){
        // A null or empty reqId adds no parameter at all.
        if(!TextUtils.isEmpty(reqId)){
            mApiRequest.addPara("ad_reqid", reqId);
        }
    }

    public void setWemediaId(String wemediaId) {
        // Unlike the other optional ids, this one is added even when it is empty.
        mApiRequest.addPara("wemediaid", wemediaId);
    }

    //广告内容面板位置
    public void setAdPositionList(ArrayList<Integer> list) {
        // pos keeps the caller's list itself, so later edits to that list change which keys
        // parsing looks for. Each value is followed by a comma, and on the last element the
        // trailing comma is swapped for ']'. For example, [3, 6] gives "[3," then "[3,6," and
        // finally "[3,6]". An empty list sends an empty string.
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

    public void setChannelFromId(String channelFromId) {
        if(!TextUtils.isEmpty(channelFromId)) {
            mApiRequest.addPara("from_id", channelFromId);
        }
    }


    @Override
    public void parseResponseContent(final JSONObject obj) {
        // A null reply returns before mAdList is reset and before the cache is updated, so earlier
        // results stay in place.
        if (null == obj) {
            return;
        }
        JSONObject ads = obj.optJSONObject("ads");
        mAdList = new ArrayList<>();
        if (ads != null && ads.length() > 0) {
            for (int i = 0; i < pos.size(); i++) {//保证返回的广告顺序与pos的顺序相同
                // Reply keys are positions written as strings, e.g. position 6 is looked up as
                // "6".
                if (ads.has(String.valueOf(pos.get(i)))) {
                    JSONObject adsObj = ads.optJSONObject(String.valueOf(pos.get(i)));
                    if (adsObj != null) {
                        AdvertisementCard advertisementCard = AdvertisementCard.fromJSON(adsObj);
                        LogUtils.d("GetAdApi", "reportParseResult ads parse result:" + (advertisementCard != null));
                        // Both successful and failed conversions are reported, with the card or
                        // null.
                        AdvertisementUtil.reportParseResult(advertisementCard, advertisementCard != null);
                        if (advertisementCard != null) {
                            AdImageDownloadUtil.downloadHybridAdImage(advertisementCard);
                            // Only position 6 gets a default: a card there with a duration of zero
                            // or less is given 6 seconds.
                            if(pos.get(i) == 6 && advertisementCard.videoDuration <= 0){
                                advertisementCard.videoDuration = 6; //没有播放时长, 默认设置6秒
                            }
                            advertisementCard.mContentDocId = mDocId;
                            mAdList.add(advertisementCard);
                            adMap.put(pos.get(i), advertisementCard);
                            AdExposeDbUtil.insertAdExpose(advertisementCard);
                        }
                    } else {
                        // A key whose value is not a JSON object counts as a parse failure. A
                        // missing key is only logged, not reported.
                        LogUtils.d("GetAdApi", "reportParseResult ads parse fail");
                        AdvertisementUtil.reportParseResult(null, false);
                    }
                } else {
                    LogUtils.d("GetAdApi", "reportParseResult pos = " + String.valueOf(pos.get(i)) + " ,ads mismatch");
                }
            }
        } else {
            LogUtils.d("GetAdApi", "reportParseResult ads no data");
        }

        // This runs even when the reply had no ads, so isFetched becomes true for this doc id once
        // any non-null reply is parsed.
        VideoAdCache.getInstance().updateCache(mDocId, adMap);
    }


    @Override
    public int writePostContent(OutputStream os) {
        LogUtils.d("TencentSdkReport", "is immersive:" + (scene == SCENE_IMMERSE)
                + ", isTencentEnable:" + AdExperimentConfig.getInstance().isTencentEnable()
                + ", allowPrivacy:" + GlobalConfig.getInstance().getAllowGxbPermission());
        // Stays null outside the immersive scene or when Tencent init is not enabled, and
        // ClientInfoParam then receives null.
        JSONObject adInfo = null;
        //沉浸式请求广点通同时，将广点通参数发给后台
        if(scene == SCENE_IMMERSE) {
            if (TencentAdManager.Companion.getTencentAdManager().enableInit()) {
                adInfo = new JSONObject();
                try {
                    String posId = AdExperimentConfig.getInstance().getTencentImmerPostId();
                    String buyerId = TencentAdManager.Companion.getTencentAdManager().getBuyerId();
                    String sdkInfo = TencentAdManager.Companion.getTencentAdManager().getSDKInfo(posId);

                    adInfo.put("txSlotId", posId);
                    adInfo.put("buyerId", buyerId);
                    adInfo.put("sdkInfo", sdkInfo);
                    LogUtils.d("TencentSdkReport", "posId" + posId + ", BuyerId:" + buyerId + ", SdkInfo" + sdkInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        ClientInfoParam clientInfoParam = new ClientInfoParam().setTencentAdInfos(adInfo).setIsVideo(false);
        // The client-info JSON string is encoded with the platform default charset and written
        // zipped; the method returns whatever postZippedContent returns.
        return postZippedContent(os, AdvertisementModule.getInstance().getCommonBusinessModule().getClientInfoJsonString(clientInfoParam).getBytes());
    }

    @Nullable
    public AdvertisementCard getAd(int index) {
        // Reads the shared cache, not adMap, so a card comes back only while the cache still holds
        // this task's doc id. A later parse for another document replaces it.
        return VideoAdCache.getInstance().getCachedAd(mDocId, index);
    }

    public static boolean isFetched(String docId) {
        // True only when docId equals the doc id of the most recent updateCache call.
        return  docId != null && docId.equals(VideoAdCache.getInstance().docIdCache);
    }

    /**
     * Holds one doc id and its position-to-card map at a time; each updateCache replaces both
     * together.
     */
    public static final class VideoAdCache {

        public static VideoAdCache sInstance;

        public static VideoAdCache getInstance() {
            // Lazily creates the single instance, checking again inside the class lock so that two
            // threads racing here build only one.
            if (sInstance == null) {
                synchronized (VideoAdCache.class) {
                    if (sInstance == null) {
                        sInstance = new VideoAdCache();
                    }
                }
            }
            return sInstance;
        }

        public String docIdCache;
        public SparseArray<AdvertisementCard> adCache;

        public void updateCache(String docId, SparseArray<AdvertisementCard> sparseAds) {
            docIdCache = docId;
            adCache = sparseAds;
        }

        @Nullable
        public AdvertisementCard getCachedAd(String docId, int pos) {
            // Returns null when either id is empty, when they differ, or when the map is null or
            // empty. Otherwise SparseArray.get yields null for a position with no card.
            if (TextUtils.isEmpty(docId) || TextUtils.isEmpty(docIdCache) ||
                    !docIdCache.equals(docId)) {
                return null;
            } else {
                if (adCache != null && adCache.size() > 0) {
                    return adCache.get(pos);
                } else {
                    return null;
                }
            }
        }

    }

}

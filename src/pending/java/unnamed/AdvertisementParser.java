/*
 * Requests video ads for a document and caches the response. The setters add request parameters
 * and record the requested positions and doc ID. writeRequestBody sends a gzip body that can carry
 * Tencent SDK data for immersive requests. parseJson reads one ad per requested position and
 * stores the position map in the shared AdCache under the doc ID, where getAdAt and isSameDocId
 * read it back. setPositions and setDocId must run before parseJson.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdImageDownloadUtil;

import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentAdManager;
import com.wellatro.news.util.LogUtils;

/**
 * Advertisement Parser
 */
public class AdvertisementParser extends ApiRequestTask {

    /**
     * The value of immersiveType that adds the Tencent data to the request body.
     */
    public static int IMMERSIVE_VALUE = 1;

    // parsed ads keyed by position
    public final SparseArray<AdvertisementCard> adsByPosition = new SparseArray<>();

    // requested positions
    public ArrayList<Integer> positions = new ArrayList<>();
    /**
     * Stays empty until setDocId; with an empty doc ID, AdCache.getAd returns null.
     */
    public String docId = "";

    // parsed ads
    public ArrayList<AdvertisementCard> ads;

    public int immersiveType;

    /**
     * Sets up a gzip, encrypted POST to the recommend-video-ads endpoint, with silent set on the
     * task.
     */
    public AdvertisementParser(TaskCallback callback) {
        super(callback);
        apiRequest = new RequestBuilder("contents/recommend-video-ads");
        apiRequest.setMethod("POST");
        apiRequest.setGzip(true);
        apiRequest.setEncrypted(true);
        silent = true;
        apiName = "recommend-video-ads";
    }

    /**
     * 判断docId是否与需要请求的docid一致
     * @param docId 新闻id
     */
    public static boolean isSameDocId(String docId) {
        // True only for a non-null ID equal to the one last stored in AdCache.
        if(docId != null && docId.equals(AdCache.getInstance().docId)){
            return true;
        }
        return false;
    }

    @Override
    public void parseJson(JSONObject data)  {
        if(data == null){
            return;
        }
        JSONObject jsonAds = data.optJSONObject("ads");
        // ads is replaced on every non-null response, but adsByPosition is not cleared, so entries
        // from an earlier parse on this instance remain.
        ads = new ArrayList<>();
        if (jsonAds != null && jsonAds.length() > 0) {
            // Only the requested positions are read, and response keys that were not requested are
            // ignored. The keys are positions written as decimal strings, for example "6" for
            // position 6.
            for(int i = 0; i < positions.size(); i++) {
                if (jsonAds.has(String.valueOf(positions.get(i)))) {
                    JSONObject jsonAd = jsonAds.optJSONObject(String.valueOf(positions.get(i)));
                    if(jsonAd != null) {
                        AdvertisementCard ad = AdvertisementCard.fromJSON(jsonAd);
                        LogUtils.d("GetAdApi", "reportParseResult ads parse result:" + (ad != null));
                        AdEventReporter.reportAdsParseResult(ad, ad != null);
                        if (ad != null) {
                            AdImageDownloadUtil.downloadHybridAdImage(ad);
                            // At position 6 a non-positive duration is set to 6.
                            if(positions.get(i)==6) {
                                if (ad.videoDuration <= 0)
                                    ad.videoDuration = 6;
                            }
                            ad.mContentDocId = docId;
                            ads.add(ad);
                            adsByPosition.put(positions.get(i), ad);
                            AdExposeManager.insertExpose(ad);
                        }
                    } else {
                        LogUtils.d("GetAdApi", "reportParseResult ads parse fail");
                        AdEventReporter.reportAdsParseResult(null, false);
                    }
                } else {
                    LogUtils.d("GetAdApi", "reportParseResult pos = " + positions.get(i) + " ,ads mismatch");
                }
            }
        } else {
            LogUtils.d("GetAdApi", "reportParseResult ads no data");
        }
        // This runs even when no ad parsed, so the cache then holds this doc ID with whatever the
        // map contains. The cache keeps a reference to this map, not a copy.
        AdCache.getInstance().store(docId, adsByPosition);
    }

    private JSONObject getTencentReportJson() {
        // Returns null unless the request is immersive and the Tencent manager can initialize. A
        // failed put still returns the partly filled object.
        if (immersiveType == IMMERSIVE_VALUE && TencentAdManager.Companion.getInstance().canInitialize()) {
            JSONObject jsonAds = new JSONObject();
            try {
                String txImmersivePostId = AppConfig3.getInstance().getTxImmersivePostId();
                String buyerId = TencentAdManager.Companion.getInstance().getBuyerId();
                String sdkInfo = TencentAdManager.Companion.getInstance().getSdkInfo(txImmersivePostId);
                jsonAds.put("txSlotId", txImmersivePostId);
                jsonAds.put("buyerId", buyerId);
                jsonAds.put("sdkInfo", sdkInfo);
                LogUtils.d("TencentSdkReport", "posId" + txImmersivePostId + ", BuyerId:" + buyerId +", SdkInfo" + sdkInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonAds;
        }
        return null;
    }

    @Override
    public int writeRequestBody(OutputStream os) {

        LogUtils.d("TencentSdkReport", "is immersive:" + (immersiveType == IMMERSIVE_VALUE) + ", isTencentEnable:"  + AppConfig3.getInstance().isTxEnabled() +
                ", allowPrivacy:" + GlobalPrefs.getInstance().isAllowGxbPermission());

        JSONObject rsp = getTencentReportJson();
        // The Tencent JSON, which can be null, goes in the ResultInfo extra, and the ad service
        // builds the body from it.
        ResultInfo resultInfo = new ResultInfo().setExtra(rsp).setVisible(false);
        String reqBody = AdSplashManager.getInstance().getAdService().buildRequestBody(resultInfo);
        // The body is gzipped before writing, and getBytes uses the platform default charset.
        return writeGzip(os, reqBody.getBytes());
    }

    public AdvertisementCard getAdAt(int pos){
        // Reads through the shared cache, so it returns null if a different doc ID was stored
        // after this parser ran.
        return AdCache.getInstance().getAd(docId, pos);
    }

    public void setPositions(ArrayList<Integer> positions) {
        this.positions = positions;
        StringBuilder params = new StringBuilder();
        // Builds a bracketed list, so [3, 6] becomes "[3,6]" and [6] becomes "[6]". Trace: "[3,"
        // then "[3,6,", then the trailing comma is replaced by "]". An empty list sends an empty
        // string.
        for (int i = 0; i < positions.size(); i++) {
            if (i == 0) {
                params.append('[');
            }
            params.append(positions.get(i)).append(',');
            if (i == positions.size() - 1) {
                params.deleteCharAt(params.length() - 1).append(']');
            }
        }
        apiRequest.addParam("position", params.toString());
    }

    public void setFromId(String fromId) {
        // Null or empty IDs are not sent.
        if (!TextUtils.isEmpty(fromId)) {
            apiRequest.addParam("from_id", fromId);
        }
    }

    public void setDocId(String docid) {
        this.docId = docid;
        apiRequest.addParam("docid", docid);
    }

    public void setAdReqId(String adReqId) {
        if (!TextUtils.isEmpty(adReqId)) {
            apiRequest.addParam("ad_reqid", adReqId);
        }
    }

    public void setImmersiveType(int immersiveType) {
        this.immersiveType = immersiveType;
    }

    public void setWemediaId(String wemediaId) {
        apiRequest.addParam("wemediaid", wemediaId);
    }

    /**
     * Keeps the ads parsed for the last document, keyed by position.
     */
    public static final class AdCache{

        public SparseArray<AdvertisementCard> ads;
        public String docId;

        public static AdCache instance;

        /**
         * Lazily creates the single cache and checks again under the class lock, so only one is
         * built.
         */
        public static AdCache getInstance(){
            if(instance == null){
                synchronized (AdCache.class) {
                    if(instance == null) {
                        instance = new AdCache();
                    }
                }
            }
            return instance;
        }

        @Nullable
        public AdvertisementCard getAd(String docId, int pos){
            // Returns an ad only when both doc IDs are non-empty and equal and the stored map is
            // non-empty. SparseArray.get returns null for a position with no ad.
            if((!TextUtils.isEmpty(docId) && !TextUtils.isEmpty(this.docId) && this.docId.equals(docId)) &&
                    ads != null && ads.size() > 0){
                return ads.get(pos);
            }
            return null;
        }

        /**
         * Replaces any previous doc ID and map, so only the last stored document's ads are held.
         */
        public void store(String docId, SparseArray<AdvertisementCard> ads){
            this.docId = docId;
            this.ads = ads;
        }

    }

}

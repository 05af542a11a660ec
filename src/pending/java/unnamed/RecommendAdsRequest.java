/*
 * Builds the POST request for ads at chosen feed positions, then turns the response into cards
 * looked up by position plus a list of floating ads. The positions list is shared by both halves:
 * setPositions sends it as the "position" parameter, and parseResponse later uses the same list to
 * decide which keys of the "ads" object to read. setPositions and setDocId therefore have to be
 * called before the response is parsed, since the position lookups and the docId tag on each card
 * come from them. The request body is built separately in writeRequestBody.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdImageDownloadUtil;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentAdManager;
import com.wellatro.news.util.LogUtils;

/**
 * Request for ads at given feed positions plus floating ads; the body is gzipped and flagged for
 * encryption.
 */
public class RecommendAdsRequest extends ApiRequestTask {
    /**
     * Filled only by parseResponse and keyed by requested position; a later parse overwrites
     * matching positions but leaves other entries in place.
     */
    public final SparseArray<AdvertisementCard> adsByPosition = new SparseArray<>();
    public final List<AdvertisementCard> floatingAds = new ArrayList<>();

    /**
     * Copied from the response's "fubiao" field, defaulting to false when it is absent.
     */
    public boolean fubiaoFlag = false;
    /**
     * Replaced by setPositions; until then the empty list makes parseResponse read no ads.
     */
    public List<Integer> positions = new ArrayList<>();
    public ArrayList<AdvertisementCard> adCards;
    /**
     * Kept after parsing so getAdJson can return the raw JSON for one position.
     */
    public JSONObject adsJson;
    public String source;
    public String docId = "";
    public boolean withDetails = true;

    public RecommendAdsRequest(TaskFinishListener delegate) {
        super(delegate);
        this.apiRequest = new RequestBuilder("contents/recommend-ads-list");
        this.apiRequest.setMethod("POST");
        this.apiRequest.setGzip(true);
        this.apiRequest.setEncrypt(true);
        this.silent = true;
        this.apiName = "recommend-ads-list";
    }

    @Override
    public void parseResponse(JSONObject json) {
        if (json == null) {
            return;
        }
        this.fubiaoFlag = json.optBoolean("fubiao", false);
        this.adsJson = json.optJSONObject("ads");
        // Rebuilt on every parse.
        this.adCards = new ArrayList<>();
        int i;
        if ((this.adsJson != null) && (this.adsJson.length() > 0)) {
            // Iterates the requested positions, not the response keys, so unrequested keys are
            // ignored. For example, with positions [3,7] and keys "3" and "9", only 3 is parsed, 7
            // is logged as a mismatch and 9 is skipped.
            for (i = 0; i < this.positions.size(); i++) {
                if (this.adsJson.has(String.valueOf(this.positions.get(i)))) {
                    JSONObject singleAd = this.adsJson.optJSONObject(String.valueOf(this.positions.get(i)));
                    if (singleAd != null) {
                        AdvertisementCard card = AdvertisementCard.fromJSON(singleAd);
                        LogUtils.d("GetAdApi", "reportParseResult ads parse result:" + (card != null));
                        // Both outcomes of fromJSON are reported, so a card that fails to parse is
                        // still counted.
                        AdEventReporter.reportAdsParseResult(card, card != null);
                        if (card != null) {
                            // Every parsed card gets its images downloaded, is tagged with docId,
                            // is indexed by position and is registered for exposure.
                            AdImageDownloadUtil.downloadAdImages(card);
                            card.mContentDocId = this.docId;
                            this.adCards.add(card);
                            this.adsByPosition.put(this.positions.get(i).intValue(), card);
                            AdExposeManager.insertExpose(card);
                        }
                    } else {
                        // Reached when the key exists but its value is not a JSON object.
                        LogUtils.d("GetAdApi", "reportParseResult ads parse fail");
                        AdEventReporter.reportAdsParseResult(null, false);
                    }
                } else {
                    LogUtils.d("GetAdApi", "reportParseResult pos = " + String.valueOf(this.positions.get(i)) + " ,ads mismatch");
                }
            }
        } else {
            LogUtils.d("GetAdApi", "reportParseResult ads no data");
        }

        JSONArray array = json.optJSONArray("floatingads");
        // Cleared only when a non-empty array arrives; otherwise earlier floating ads are kept.
        if ((array != null) && (array.length() > 0)) {
            this.floatingAds.clear();
            for (i = 0; i < array.length(); i++) {
                JSONObject floatingAd = array.optJSONObject(i);
                // Entries that are not objects, or that fromJSON rejects, are dropped without
                // being reported.
                AdvertisementCard floatingCard = floatingAd != null ? AdvertisementCard.fromJSON(floatingAd) : null;
                if (floatingCard != null) {
                    this.floatingAds.add(floatingCard);
                }
            }
            LogUtils.d("FloatingAdLog", "reportParseResult floatingAds size = " + this.floatingAds.size());
        }
    }
    
    @Override
    public int writeRequestBody(OutputStream os) {
        // Stays null when the Tencent SDK cannot initialize, so the extra field is then null; a
        // JSONException part way through leaves a partly filled object that is still sent.
        JSONObject txJson = null;
        TencentAdManager.Companion companion = TencentAdManager.companion2;
        if (companion.getInstance3().canInitialize()) {
            txJson = new JSONObject();
            try {
                String txId = AppConfig3.getInstance().getTxContentBottomId();
                txJson.put("txSlotId", txId);
                txJson.put("buyerId", companion.getInstance3().getBuyerId2());
                txJson.put("sdkInfo", companion.getInstance3().getSdkInfo(txId));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // withDetails and source are read here, so their setters only take effect if they are
        // called before the body is written.
        ResultInfo resultInfo = new ResultInfo().setVisible(this.withDetails).setUrl(this.source).setExtra(txJson);
        String enPayload = AdSplashManager.getInstance().getAdService().toJson(resultInfo);
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        return writeGzip(os, enPayload.getBytes());
    }
    
    public boolean isFubiao() {
        return this.fubiaoFlag;
    }
    
    public AdvertisementCard getAdAt(int position) {
        return this.adsByPosition.get(position);
    }
    
    public List<AdvertisementCard> getFloatingAds() {
        return this.floatingAds;
    }
    
    @Nullable
    public String getAdJson(int pos) {
        // Reads the adsJson from the last parse; returns null before any parse, or when the
        // position has no object.
        if (this.adsJson != null) {
            JSONObject object = this.adsJson.optJSONObject(String.valueOf(pos));
            if (object != null) {
                return object.toString();
            }
        }
        return null;
    }
    
    /**
     * The list is kept by reference. Sends it as "[3,7]" for positions 3 and 7; an empty list
     * sends "".
     */
    public void setPositions(ArrayList<Integer> positions) {
        this.positions = positions;
        // A comma follows every element, and on the last element it is deleted before ']' is
        // added, so a single position 5 gives "[5]".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < positions.size(); i++) {
            if (i == 0) {
                sb.append('[');
            }
            sb.append(positions.get(i));
            sb.append(',');
            if (i == positions.size() - 1) {
                sb.deleteCharAt(sb.length() - 1).append(']');
            }
        }
        // Changing the list after this call alters which keys parseResponse reads, but not the
        // parameter already added.
        this.apiRequest.addParam("position", sb.toString());
    }
    
    public void setBusinessType(boolean isGalleryStyle) {
        // true sends 1, false sends 0.
        this.apiRequest.addIntParam("btype", isGalleryStyle ? 1 : 0);
    }
    
    public void setSource(String source) {
        this.source = source;
    }
    
    public void setFromId(String fromId) {
        // Empty or null ids are not sent, unlike docid and wemediaid.
        if (!TextUtils.isEmpty(fromId)) {
            this.apiRequest.addParam("from_id", fromId);
        }
    }
    
    public void setDocId(String docId) {
        this.docId = docId;
        // The same value is copied onto each card parsed later, so it must be set before the
        // response arrives.
        this.apiRequest.addParam("docid", docId);
    }
    
    public void setWithDetails(boolean withDetails) {
        this.withDetails = withDetails;
    }
    
    public void setAdReqId(String reqId) {
        if (!TextUtils.isEmpty(reqId)) {
            this.apiRequest.addParam("ad_reqid", reqId);
        }
    }
    
    public void setWemediaId(String wemediaId) {
        this.apiRequest.addParam("wemediaid", wemediaId);
    }
}

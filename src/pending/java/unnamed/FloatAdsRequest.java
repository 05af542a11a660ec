/*
 * Requests one floating ad through an encrypted, gzipped POST and parses the returned ad card. A
 * caller sets the position before sending, which adds query parameters and later picks both the
 * Tencent slot id written into the body and the error event name used when parsing fails.
 * writeRequestBody builds the gzipped body, and parseResult fills adCard and reports each outcome
 * through AdEventReporter; getAdCard returns null until a parse succeeds.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.card.Card;

import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentAdManager;
import com.wellatro.news.util.LogUtils;

public class FloatAdsRequest extends ApiRequestTask {

    public AdvertisementCard adCard = null;
    public String slotId;
    public String position;
    public String sourceTag;

    /**
     * Every instance posts to the float-ads path with gzip and encryption flags set and is marked
     * silent; the body comes from writeRequestBody.
     */
    public FloatAdsRequest(TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
        apiRequest = new RequestBuilder("/ads/get-float-ads");
        apiRequest.setMethod("POST");
        apiRequest.setGzip(true);
        apiRequest.setEncrypt(true);
        silent = true;
        apiName = "get-float-ads";
    }

    @Override
    public void parseResult(JSONObject resultObj) {
        if (resultObj == null) {
            return;
        }
        // A missing adcard object is reported as a parse with no data; an object that
        // AdvertisementCard.fromJSON turns into null is reported as a failed parse plus an error
        // event.
        JSONObject cardObj = resultObj.optJSONObject("adcard");
        if (cardObj != null) {
            adCard = AdvertisementCard.fromJSON(cardObj);
            LogUtils.d("FloatingAdLog", "reportParseResult floatingAd id = "
                    + (adCard != null ? ((Card) adCard).id : null));
            AdEventReporter.reportParseResult(adCard, adCard != null);
            if (adCard == null) {
                // Example: position "content" gives floating_content_error_data, while any other
                // value, including null, gives floating_channel_error_data.
                String eventError = "content".equals(position) ? "floating_content_error_data" : "floating_channel_error_data";
                LogUtils.e("FloatingAdLog", "loadAdFail reason = 数据解析报错");
                AdEventReporter.reportEventNoRetry(null, eventError);
            }
        } else {
            LogUtils.d("FloatingAdLog", "reportParseResult floatingAd no data");
            AdEventReporter.reportParseResult(null, false);
        }
    }

    @Override
    public int writeRequestBody(OutputStream req) {
        TencentAdManager.Companion companion = TencentAdManager.Companion;
        JSONObject extraParam = null;
        // Tencent fields are added only when the SDK manager can initialize; otherwise setExtra
        // receives null. The local slotId here shadows the field and leaves it unchanged.
        if (companion.getInstance().canInitialize()) {
            extraParam = new JSONObject();
            try {
                // The content position uses the content float id; every other position, null
                // included, uses the unified interstitial id.
                String slotId = "content".equals(position)
                        ? AppConfig3.getInstance().getTencentContentFloatPostId()
                        : AppConfig3.getInstance().getUnifiedInterstitialPostId();
                extraParam.put("txSlotId", slotId);
                extraParam.put("buyerId", companion.getInstance().getBuyerId());
                extraParam.put("sdkInfo", companion.getInstance().getSdkInfo(slotId));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ResultInfo resultInfo = new ResultInfo().setExtra(extraParam);
        String body = AdSplashManager.getInstance().getAdService().toJson(resultInfo);
        // The serialized ResultInfo is written gzipped; getBytes uses the platform default
        // charset.
        return writeGzip(req, body.getBytes());
    }

    public String getSlotId() {
        return slotId;
    }

    public AdvertisementCard getAdCard() {
        return adCard;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    /**
     * Call before the request is sent: it adds float_position and a fixed position value of 510 to
     * the query, and the stored value is read again by writeRequestBody and parseResult.
     */
    public void setPosition(String position) {
        this.position = position;
        apiRequest.addParam("float_position", position);
        apiRequest.addParam("position", "510");
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }
}

/*
 * Fetches the active user's purchase records for one source and turns each usable record into an
 * FMPayAudioCard. parseResponseContent first stores the raw response through the base class. It
 * then reads the "info" array, fills each card from the record and its "detail_info" object, and
 * keeps only the cards that pass the filter. getmResultList returns the collected list.
 */
package com.wellatro.news.api.payfm;

import android.text.TextUtils;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.newslist.data.FMPayAudioCard;
import com.wellatro.news.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryUserOrderApi extends BaseOrderCompleteApi {

    public final String TAG = QueryUserOrderApi.class.getSimpleName();
    /**
     * Source name, sent as cp_number and also stamped on every card as audioSrc.
     */
    public String source = "ximalaya";
    /**
     * Created empty once; cards that pass the filter are appended to it.
     */
    public List<FMPayAudioCard> mResultList;

    public final OrderResultListener<QueryUserOrderApi> listener;

    public QueryUserOrderApi(OrderResultListener<QueryUserOrderApi> listener) {
        super(PayAction.QUERY_ALL_ORDER);
        mResultList = new ArrayList<>();
        this.listener = listener;
        mApiRequest.addPara("userid", GlobalDataCache.getInstance().getActiveAccount().userid);
        mApiRequest.addPara("cp_number", source);
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        // A null response returns before the base call, so mJsonObject stays unset.
        if (jsonObject == null) {
            return;
        }
        super.parseResponseContent(jsonObject);
        try {
            // getJSONArray throws when "info" is missing or is not an array. The catch then logs a
            // warning and no card is added.
            JSONArray infoArray = jsonObject.getJSONArray("info");
            for (int i = 0; i < infoArray.length(); i++) {
                JSONObject infoJsonObj = infoArray.optJSONObject(i);
                if (null != infoJsonObj) {
                    FMPayAudioCard card = new FMPayAudioCard();
                    card.id = infoJsonObj.optString("docid");
                    card.purchaseDate = infoJsonObj.optString("update_time");
                    card.audioSrc = source;
                    card.orderNumber = infoJsonObj.optString("order_no");
                    card.state = infoJsonObj.optInt("state");
                    double priceOri = infoJsonObj.optDouble("price");
                    // A positive price gets the yuan suffix, so 12.5 becomes "12.5元". Zero or a
                    // negative value leaves the price empty, and the filter below rejects the
                    // card.
                    if (priceOri <= 0.0) {
                        card.price = "";
                    } else {
                        card.price = priceOri + "元";
                    }

                    JSONObject detailObj = infoJsonObj.optJSONObject("detail_info");
                    // Without "detail_info", the image, title and brief stay unset, so the card is
                    // dropped.
                    if (null != detailObj) {
                        card.image = detailObj.optString("img180_240");
                        card.title = detailObj.optString("programName");
                        card.briefInfo = detailObj.optString("programDetails");
                    }
                    // only completed orders (state 2) with full details are listed
                    if (!TextUtils.isEmpty(card.id) &&
                            !TextUtils.isEmpty(card.audioSrc) &&
                            !TextUtils.isEmpty(card.purchaseDate) &&
                            !TextUtils.isEmpty(card.price) &&
                            !TextUtils.isEmpty(card.title) &&
                            !TextUtils.isEmpty(card.briefInfo) &&
                            !TextUtils.isEmpty(card.image) &&
                            card.state == 2
                            && !TextUtils.equals(card.purchaseDate, "null")
                            ) {
                        // Every field must be non-empty. The purchase date also must not be the
                        // literal text "null", which optString returns for a JSON null value.
                        mResultList.add(card);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.w(TAG, "parse get purchase record list json result failed");
        }
    }

    @Override
    public void onError(int apiErrorCode, String apiErrorStr) {
        if (listener != null) {
            listener.onError(this, apiErrorCode, apiErrorStr);
        }
    }

    @Override
    public void onSuccess() {
        if (listener != null) {
            listener.onSuccess(this, mJsonObject);
        }
    }

    public List<FMPayAudioCard> getmResultList() {
        return mResultList;
    }
}

/*
 * Requests related-content cards for a document from "contents/related-news2" as a zipped POST.
 * The constructor copies fields of a NewsRelatedRequest into request parameters, and addParam
 * drops empty strings. writePostContent sends a client-info JSON body, adding Tencent ad slot data
 * when that SDK is enabled. parseResponseContent stores the raw JSON, offset, refresh count and a
 * filtered card list, and the INewsListApi getters read these back. hasMore reports whether the
 * last parse kept any cards.
 */
package com.wellatro.news.ui.newsmain.api;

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
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.data.card.CardParseHelper;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.util.TextUtils;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相关推荐内容请求
 *
 */
public class NewsRelatedApi extends BaseAPITask implements APIExecutor.JsonProvider, INewsListApi<Card> {
    /**
     * The request is kept because writePostContent later reads its source, rectype and needVideoAd
     * fields.
     */
    public final NewsRelatedRequest mRequest;
    /**
     * Null until a response is parsed, and an empty list after a JSON error.
     */
    public List<Card> mResultList;
    /**
     * -1 when the response has no "offset".
     */
    public int offset;
    public int mRefreshCount;
    /**
     * The raw response is exposed as-is through getJsonObj.
     */
    public JSONObject mResultJson;

    public NewsRelatedApi(BaseTaskListener taskListener, NewsRelatedRequest releatedRequest)
    {
        super(taskListener);

        mApiRequest = new APIRequest("contents/related-news2");
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
        mApiRequest.setNeedAdVersion(true);

        mHasContentToPost = true;
        mApiName = "contents/related-news2";
        mRequest = releatedRequest;

        // Empty values are skipped, so optional fields are left out rather than sent blank; reqId
        // is sent under both ad_reqid and mul_ref_id.
        addParam("docid", releatedRequest.docId);
        addParam("ad_reqid", releatedRequest.reqId);
        addParam("ctype", releatedRequest.cType);
        addParam("video_type", releatedRequest.videoType);
        addParam("source_id", releatedRequest.srcId);
        addParam("mul_ref_id", releatedRequest.reqId);
        addParam("rectype", releatedRequest.rectype);
        addParam("related_entity_type", releatedRequest.entityType);
        addParam("related_entity_id", releatedRequest.entityId);
        // A null or empty source is sent as "plain", and a missing push_doc_type is sent as
        // "unknown".
        addParam("source", TextUtils.isEmpty(releatedRequest.source) ? "plain" : releatedRequest.source);
        addParam("push_doc_type", TextUtils.isEmpty(releatedRequest.push_doc_type) ? "unknown" : releatedRequest.push_doc_type);
        if (!TextUtils.isEmpty(releatedRequest.wemediaId)) {
            addParam("wemediaid", releatedRequest.wemediaId);
        }
        if (!TextUtils.isEmpty(releatedRequest.channelFromId)) {
            addParam("from_id", releatedRequest.channelFromId);
        }

        addParam("presetId", releatedRequest.presetId);

        if(!TextUtils.isEmpty(releatedRequest.immersiveSource)) {
            addParam("immersive_source", releatedRequest.immersiveSource);
        }

        if(!TextUtils.isEmpty(releatedRequest.openSource)) {
            addParam("open_source", releatedRequest.openSource);
        }
    }


    @Override
    public int getOffset() {
        return offset;
    }


    @Override
    public int getChannelRefreshType() {
        return 0;
    }

    @Override
    public List<Card> getResultList() {
        return mResultList;
    }

    @Override
    public int getRefreshCount() {
        return mRefreshCount;
    }

    @Override
    public boolean hasMore() {
        // This depends only on the last page being non-empty: a page whose cards were all filtered
        // out gives false.
        return mResultList != null && !mResultList.isEmpty();
    }

    @Override
    public JSONObject getJsonObj() {
        return mResultJson;
    }

    @Override
    public BaseAPITask getBaseApiTask() {
        return this;
    }

    @Override
    public int writePostContent(OutputStream outputStream) {
        JSONObject infoJSON = null;
        // Without Tencent init, infoJSON stays null and client info is built without ad slot data.
        if(TencentAdManager.Companion.getTencentAdManager().enableInit()){
            infoJSON = new JSONObject();
            try {
                // Order matters: source "immersive" wins over rectype, then a microvideo rectype
                // is checked, and any other case uses the content-related slot; the first two also
                // repeat buyer and SDK info under the "2" keys.
                if(TextUtils.equals("immersive", mRequest.source)){
                    String slotIdInfo = AdExperimentConfig.getInstance().getTencentImmersiveId();
                    infoJSON.put("txSlotId",slotIdInfo);
                    infoJSON.put("buyerId",TencentAdManager.Companion.getTencentAdManager().getBuyerId());
                    infoJSON.put("sdkInfo",TencentAdManager.Companion.getTencentAdManager().getSDKInfo(slotIdInfo));
                    infoJSON.put("buyerId2",TencentAdManager.Companion.getTencentAdManager().getBuyerId());
                    infoJSON.put("sdkInfo2",TencentAdManager.Companion.getTencentAdManager().getSDKInfo(slotIdInfo));
                } else if (TextUtils.equals("microvideo", mRequest.rectype)) {
                    String slotIdInfo = AdExperimentConfig.getInstance().getTencentMicrovideoPostId();
                    infoJSON.put("txSlotId",slotIdInfo);
                    infoJSON.put("buyerId",TencentAdManager.Companion.getTencentAdManager().getBuyerId());
                    infoJSON.put("sdkInfo",TencentAdManager.Companion.getTencentAdManager().getSDKInfo(slotIdInfo));
                    infoJSON.put("buyerId2",TencentAdManager.Companion.getTencentAdManager().getBuyerId());
                    infoJSON.put("sdkInfo2",TencentAdManager.Companion.getTencentAdManager().getSDKInfo(slotIdInfo));
                } else if (!TextUtils.equals("microvideo", mRequest.rectype)) {
                    String slotIdInfo = AdExperimentConfig.getInstance().getTencentContentRelatedId();
                    infoJSON.put("txSlotId",slotIdInfo);
                    infoJSON.put("buyerId",TencentAdManager.Companion.getTencentAdManager().getBuyerId());
                    infoJSON.put("sdkInfo",TencentAdManager.Companion.getTencentAdManager().getSDKInfo(slotIdInfo));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ClientInfoParam clientInfoParam = new ClientInfoParam()
                .setIsVideo(mRequest.needVideoAd)
                .setUserRiseCS(GlobalConfig.getInstance().getChannelPresetId())
                .setTencentAdInfos(infoJSON);
        String clientInfo = AdvertisementModule.getInstance().getCommonBusinessModule().getClientInfoJsonString(clientInfoParam);
        // getBytes() with no argument uses the platform default charset; the return value comes
        // straight from postZippedContent.
        return postZippedContent(outputStream, clientInfo.getBytes());
    }

    @Override
    public void parseResponseContent(JSONObject obj) {
        // A null response leaves the previous results untouched.
        if (obj == null) {
            return;
        }
        mResultJson = obj;

        try {
            // The offset and refresh count are set before the document list, so they survive a
            // later failure in this block.
            offset = obj.optInt("offset", -1);
            mRefreshCount = JsonUtil.readIntFromJson(obj, "fresh_count", 0);
            // 50 is only the starting capacity, not a limit on cards.
            mResultList = new ArrayList<Card>(50);
            // A missing "documents" key throws here and ends in the catch block, leaving an empty
            // list.
            JSONArray jsonArray = obj.getJSONArray("documents");
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject json = jsonArray.optJSONObject(i);
                // Array entries that are not JSON objects are skipped.
                if (json == null) {
                    continue;
                }

                Card card = CardHelper.parseCard(json);
                // For ad-type JSON the parse outcome is reported whether or not a card was
                // produced; the card is passed only when it is an AdvertisementCard.
                if (CardParseHelper.checkIsAdCard(json)) {
                    AdvertisementUtil.reportParseResult(card instanceof AdvertisementCard ? (AdvertisementCard) card : null, card != null);
                }
                if (card != null) {
                    // A ComplexListCard with no children is dropped.
                    if (!(card instanceof ComplexListCard) || ((ComplexListCard) card).size() >= 1) {
                        // Ad cards bypass the cardCanShow filter; each one is also recorded in the
                        // exposure database and has its images downloaded.
                        if (card instanceof AdvertisementCard) {
                            mResultList.add((AdvertisementCard) card);
                            AdExposeDbUtil.insertAdExpose((AdvertisementCard) card);
                            AdImageDownloadUtil.downloadHybridAdImage((AdvertisementCard) card);
                        } else {
                            if (GlobalDataCache.getInstance().cardCanShow(card)) {
                                mResultList.add(card);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Replacing the list keeps getResultList non-null and makes hasMore false after a
            // failure.
            mResultList = new ArrayList<Card>(5);
            e.printStackTrace();
            LogUtils.e("NewsRelatedApi", "parse news related list json result failed", e);
        }
    }

    public void addParam(String key, String value) {
        // For example, addParam("wemediaid", "") sends nothing.
        if (mApiRequest != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            mApiRequest.addPara(key, value);
        }
    }

    /**
     * Only the key is checked here, so a value of 0 is still sent.
     */
    public void addParam(String key, int value) {
        if (mApiRequest != null && !TextUtils.isEmpty(key)) {
            mApiRequest.addPara(key, value);
        }
    }
}

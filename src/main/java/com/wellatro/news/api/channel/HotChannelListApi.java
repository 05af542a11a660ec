/*
 * Fetches a fallback news list and turns each result entry into a Card, dropping entries that fail
 * to parse, ComplexListCards with no items and cards whose id is in the global deleted-document
 * list. setInfo adds the one query parameter before the request runs, and getNewsList returns the
 * filtered list after parseResponseContent.
 */
package com.wellatro.news.api.channel;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取热点频道列表
 */
public class HotChannelListApi extends BaseAPITask {
    /**
     * Replaced on every parse; empty rather than null when parsing fails with JSONException, and
     * null only before any parse.
     */
    public List<Card> mResultList;
    public int pushPlatform;

    public HotChannelListApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("channel/news-list-for-fallback");
        mApiName = "news-list-for-fallback";
    }

    /**
     * Uses load_type as the parameter name and channel_id as its value; adds nothing if either is
     * empty.
     */
    public void setInfo(String load_type, String channel_id) {
        if (TextUtils.isEmpty(load_type) || TextUtils.isEmpty(channel_id)) {
            return;
        }

        mApiRequest.addPara(load_type, channel_id);
    }

    @Override
    public void parseResponseContent(JSONObject jResult) {
        try {
            JSONArray channelContent = jResult.getJSONArray("result");
            // 50 is only the initial capacity, not a limit on the number of cards.
            mResultList = new ArrayList<Card>(50);
            for (int i = 0; i < channelContent.length(); ++i) {
                JSONObject jo = channelContent.optJSONObject(i);
                if (jo != null) {
                    Card docCard = CardHelper.parseCard(jo);

                    //filter out invalid cards
                    if (docCard != null) {
                        // A ComplexListCard with size below 1 is set to null so the next check
                        // drops it like a parse failure.
                        if (docCard instanceof ComplexListCard) {
                            //filter out empty cards
                            if (((ComplexListCard) docCard).size() < 1) {
                                docCard = null;
                            }
                        }
                    }

                    if (docCard != null) {
                        // Cards whose id is in GlobalDataCache's deleted-document list are left
                        // out of the result.
                        if (!GlobalDataCache.getInstance().mDeletedDocList.contains(docCard.id)) {
                            mResultList.add(docCard);
                        }
                    }

                }
            }
        } catch (JSONException e) {
            mResultList = new ArrayList<Card>(5);
            e.printStackTrace();
            Log.w(HotChannelListApi.class.getSimpleName(), "parse get channel news list json result failed");
        }
    }

    public List<Card> getNewsList() {
        return mResultList;
    }
}

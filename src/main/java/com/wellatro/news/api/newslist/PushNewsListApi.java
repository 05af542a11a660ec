/*
 * Fetches every news item for one pushed topic in a single request and builds two outputs: a list
 * of Cards and a PushType that describes the topic. Weather push items get their own card type,
 * and video live cards get a starting play position. Every other parsed item is marked favorite.
 * hasMore is always false, and getRefreshCount reports the reply's total.
 */
package com.wellatro.news.api.newslist;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.lists.push.PushType;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.WeatherCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushNewsListApi extends BaseAPITask implements INewsListApi<Card> {
    public int mTotalCount;
    public List<Card> mResultList;
    public PushType mPushType;

    public PushNewsListApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("channel/news-list-for-topic");
        mApiName = "news-list-for-topic";
    }

    @Override
    public List<Card> getResultList() {
        return mResultList;
    }

    @Override
    public int getChannelRefreshType() {
        return 0;
    }

    @Override
    public int getRefreshCount() {
        return mTotalCount;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    public void setQueryParameters(String topicid) {
        // Unlike the other push lists, this one also requests category among the fields.
        mApiRequest.addPara("topic_id", topicid);
        mApiRequest.addPara("fields",
                "title&fields=source&fields=date&fields=image&fields=comment_count&fields=like&fields=url&fields=category");
    }

    public PushType getPushType() {
        return mPushType;
    }

    @Override
    public void parseResponseContent(JSONObject jsonObj) {
        if (jsonObj == null) {
            return;
        }
        mTotalCount = jsonObj.optInt("total");

        try {
            JSONArray resArray = jsonObj.getJSONArray("result");
            if (resArray != null) {
                mResultList = new ArrayList<Card>(resArray.length() + 5);
                for (int i = 0; i < resArray.length(); i++) {
                    JSONObject jsonObject = resArray.getJSONObject(i);
                    // used for weathercard
                    Card card = null;
                    // The ctype match ignores case. If WeatherCard.fromJson returns null, the item
                    // falls through to the generic parse below.
                    if ("weather_push".equalsIgnoreCase(jsonObject.optString("ctype"))
                            && (card = WeatherCard.fromJson(jsonObject)) != null) {
                        // cType is stored in lowercase whatever case the reply used.
                        card.cType = "weather_push";
                        mResultList.add(card);
                    } else {
                        card = CardHelper.parseCard(resArray.getJSONObject(i));
                        // Play position 1 is set on video live cards before they are added. The
                        // cast works because VideoLiveCard is a BaseVideoLiveCard.
                        if (card instanceof VideoLiveCard) {
                            ((BaseVideoLiveCard) card).setPlayPosition(1);
                        }
                        if (card != null) {
                            // Weather cards skip this step; only generically parsed cards are
                            // marked favorite.
                            card.isFavorite = true;
                            mResultList.add(card);
                        }
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // PushType is built after the try block, so it exists even when the result array failed to
        // parse. The defaults are a null title and image, type "jingxuan" and timestamp 0.
        String title = jsonObj.optString("title", null);
        String type = jsonObj.optString("type", "jingxuan");
        // optLong returns a primitive, which is boxed into a Long here.
        Long timestamp = jsonObj.optLong("timestamp", 0L);
        String imgurl = jsonObj.optString("imageurl", null);
        mPushType = new PushType(title, imgurl, timestamp, type);
    }

    @Override
    public int getOffset() {
        return -1;
    }

    @Override
    public BaseAPITask getBaseApiTask() {
        return this;
    }
}

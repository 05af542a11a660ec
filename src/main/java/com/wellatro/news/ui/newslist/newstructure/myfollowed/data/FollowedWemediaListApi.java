/*
 * A request task that fetches the user's followed media channels and turns them into cards for a
 * list that has only one page. The constructor fixes the endpoint, and setUtk adds the query
 * parameters; the remote source calls setUtk before dispatch. parseResponseContent appends each
 * parsable entry of the channels array to wemediaList, and getResultList returns that list. The
 * paging methods report no further pages and a zero offset.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.data;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.data.WeMediaCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowedWemediaListApi extends BaseAPITask implements INewsListApi<Card> {

    /**
     * Filled only by parseResponseContent; entries for which fromJson returns null are left out.
     */
    public List<Card> wemediaList = new ArrayList<>();

    public FollowedWemediaListApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("group/get-user-channels");
        mApiName = "get-user-channels";
    }

    public void setUtk(String utk) {
        mApiRequest.addPara("utk", utk);
        mApiRequest.addPara("type", "media");
        mApiRequest.addPara("group_id", "g181");
        mApiRequest.addPara("direct", 1);
    }


    @Override
    public void parseResponseContent(JSONObject root) {
        try {
            JSONArray channels = root.optJSONArray("channels");
            // A missing channels array yields an empty list rather than an error.
            for (int i = 0; channels != null && i < channels.length(); i++) {
                // getJSONObject throws for an entry that is not an object; the catch then ends the
                // loop and keeps the cards already added.
                JSONObject object = channels.getJSONObject(i);

                WeMediaCard card = WeMediaCard.fromJson(object);
                if (card != null) {
                    wemediaList.add(card);
                }

            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public List<Card> getResultList() {
        return wemediaList;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public int getRefreshCount() {
        // Equals the number of cards that were parsed.
        return wemediaList.size();
    }

    @Override
    public int getChannelRefreshType() {
        return 0;
    }

    @Override
    public BaseAPITask getBaseApiTask() {
        return this;
    }
}

/*
 * Requests the user's theme-type channels for a fixed group id and parses each returned entry
 * twice, once as a Channel and once as a ThemeSubscribedChannel. It also serves as a single-page
 * INewsListApi: the result list is the subscribed themes, and paging always reports no more data
 * at offset 0.
 */
package com.wellatro.news.api.channel;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Channel;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMyThemeListApi extends BaseAPITask implements INewsListApi<ThemeSubscribedChannel> {

    /**
     * Cleared at the start of each parse, while channelList is only appended to.
     */
    public final List<ThemeSubscribedChannel> themeSubscribedChannels;
    public final List<Channel> channelList;

    public GetMyThemeListApi(BaseTaskListener listener) {
        super(listener);
        this.channelList = new ArrayList<>();
        this.themeSubscribedChannels=new ArrayList<>();
        mApiRequest = new APIRequest("group/get-user-channels");
        mApiName = "get-user-channels";
        // The group id and type parameters are the same for every request.
        mApiRequest.addPara("group_id", "g181");
        mApiRequest.addPara("type","theme");
    }

    public List<Channel> getChannelList() {
        return channelList;
    }

    public List<ThemeSubscribedChannel> getThemeSubscribedChannels() {
        return themeSubscribedChannels;
    }

    @Override

    public void parseResponseContent(JSONObject jResult) {
        themeSubscribedChannels.clear();
        try {
            // getJSONArray throws on a missing key rather than returning null, so a missing
            // channels array ends in the catch with themeSubscribedChannels left empty.
            JSONArray jsonArray = jResult.getJSONArray("channels");
            if (jsonArray == null) {
                return;
            }
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject themeJson = jsonArray.optJSONObject(i);
                if (themeJson == null) {
                    continue;
                }
                Channel channel = Channel.fromJSON(themeJson);
                // The two parses are independent; an entry can land in one list and not the other,
                // so the lists may differ in length.
                ThemeSubscribedChannel subscribedChannel = ThemeSubscribedChannel.fromJson(themeJson);
                if (channel != null) {
                    channelList.add(channel);
                }
                if (subscribedChannel != null) {
                    themeSubscribedChannels.add(subscribedChannel);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaseAPITask getBaseApiTask() {
        return this;
    }

    /**
     * Returns the same list instance that parsing fills, not a copy.
     */
    @Override
    public List getResultList() {
        return themeSubscribedChannels;
    }

    /**
     * No paging: the whole list arrives in one response.
     */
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
        return 0;
    }

    @Override
    public int getChannelRefreshType() {
        return 0;
    }
}

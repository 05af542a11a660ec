/*
 * Reads the interest_channels_theme array from the misc config response and collects each entry
 * that parses as a Channel into channelList.
 */
package com.wellatro.news.api.channel;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Channel;
import com.wellatro.news.tasks.BaseTaskListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取热点频道列表
 */
public class GetHotThemeListApi extends BaseAPITask {
    /**
     * Created once in the constructor and only appended to, so a second parse adds to the earlier
     * entries.
     */
    public final List<Channel> channelList;

    public GetHotThemeListApi(BaseTaskListener listener) {
        super(listener);
        this.channelList = new ArrayList<>();
        mApiRequest = new APIRequest("config/misc");
        mApiName = "misc";
    }

    public List<Channel> getChannelList() {
        return channelList;
    }

    @Override
    public void parseResponseContent(JSONObject jResult) {
        try {
            // A missing array throws and leaves channelList as it was; non-object elements and
            // entries for which Channel.fromJSON returns null are skipped.
            JSONArray jsonArray = jResult.getJSONArray("interest_channels_theme");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonChannel = jsonArray.optJSONObject(i);
                if (jsonChannel != null) {
                    Channel channel = Channel.fromJSON(jsonChannel);
                    if (channel != null) {
                        channelList.add(channel);
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



}

/*
 * Builds a recommended-channel result from a JSON object. Scalar settings get defaults, channel
 * entries are converted and filtered one by one, and the theme entries are handed to Gson as a
 * whole array. parseFromJson delegates to parseFromJson_2, which fills and returns a new instance
 * and leaves the receiver untouched.
 */
package com.wellatro.apidatasource.api.channel.response;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellatro.apidatasource.api.BaseBean;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.ThemeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class RecommendChannelResponse extends BaseBean {
    public List<Channel> channels;
    public List<ThemeInfo> themeInfos;
    public String separator;
    public int step_length;

    public Object parseFromJson(JSONObject jsonObject) {
        return parseFromJson_2(jsonObject);
    }

    public RecommendChannelResponse parseFromJson_2(JSONObject jsonObject) {
        RecommendChannelResponse recommendChannelResponse = new RecommendChannelResponse();
        // Missing keys fall back to " | " as the separator and 1 as the step length.
        recommendChannelResponse.separator = jsonObject.optString("separator", " | ");
        recommendChannelResponse.step_length = jsonObject.optInt("step_length", 1);

        recommendChannelResponse.channels = new ArrayList<>();
        JSONArray channelsArray = jsonObject.optJSONArray("channels");
        // The null check sits in the loop condition, so a missing "channels" array yields an empty
        // list; entries that fail Channel.isChannelValid are dropped.
        for (int i = 0; channelsArray != null && i < channelsArray.length(); i++) {
            Channel channel = Channel.fromJSON(channelsArray.optJSONObject(i));
            if (Channel.isChannelValid(channel)) {
                recommendChannelResponse.channels.add(channel);
            }
        }

        recommendChannelResponse.themeInfos = new ArrayList<>();
        JSONArray themesArray = jsonObject.optJSONArray("themes");
        // The empty list assigned above stays in place when "themes" is missing or has no entries.
        if (themesArray != null && themesArray.length() > 0) {
            recommendChannelResponse.themeInfos = new Gson().fromJson(themesArray.toString(),
                    new TypeToken<List<ThemeInfo>>() {
                    }.getType());
        }
        return recommendChannelResponse;
    }
}

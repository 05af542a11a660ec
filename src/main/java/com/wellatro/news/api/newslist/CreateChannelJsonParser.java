/*
 * Turns a create-channel JSON reply into a CreateChannelResponse holding the raw JSON, the created
 * and failed Channel lists, and an isChannelException flag. parser wraps this as an RxJava
 * Function that makes a new parser for each apply call, so no response object is shared between
 * calls.
 */
package com.wellatro.news.api.newslist;

import com.wellatro.apidatasource.api.channel.response.CreateChannelResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateChannelJsonParser {
    public CreateChannelResponse createChannelResponse;

    public CreateChannelResponse parseFromJson(JSONObject jsonObj) {
        createChannelResponse = new CreateChannelResponse();
        parseCreateChannel(jsonObj);
        return createChannelResponse;
    }

    public final void parseCreateChannel(JSONObject obj){
        createChannelResponse.created_channels = new ArrayList<>(2);
        createChannelResponse.failed_channels=new ArrayList<>();
        createChannelResponse.createChannelResponseJson = obj;
        try {
            // getJSONArray throws JSONException when a key is missing or is not an array; the
            // catch then logs and stops, leaving whatever was already added in both lists.
            JSONArray createdChannelsArr = obj.getJSONArray("created_channels");
            int createdLen = 0;
            if(null != createdChannelsArr){
                createdLen = createdChannelsArr.length();
            }
            for(int i=0; i<createdLen; i++) {
                JSONObject channelObj  = (JSONObject) createdChannelsArr.get(i);
                Channel c = Channel.fromJSON(channelObj);
                createChannelResponse.created_channels.add(c);
            }

            JSONArray failedChannelsArr = obj.getJSONArray("failed_channels");
            int failedLen = 0;
            if(null != failedChannelsArr){
                failedLen = failedChannelsArr.length();
            }
            for(int i=0; i<failedLen; i++) {
                JSONObject failedObj = (JSONObject) failedChannelsArr.get(i);
                Channel c = Channel.fromJSON(failedObj);
                // The failed Channel is added before code and msg are read, so an entry missing
                // either one is still kept while parsing stops there.
                createChannelResponse.failed_channels.add(c);
                int code = failedObj.getInt("code");
                String msg = failedObj.getString("msg");
                if (!TextUtils.isEmpty(msg)) {
                    // Overwritten for each failed entry that gets past the isEmpty check, so the
                    // last such entry decides; it is true only when code is 41 and msg contains
                    // the given text.
                    createChannelResponse.isChannelException =  msg.contains("找不到频道") && code == 41;
                }
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }

    }

    public static Function<JSONObject, CreateChannelResponse> parser() {
        return new Function<JSONObject, CreateChannelResponse>() {
            @Override
            public CreateChannelResponse apply(JSONObject jsonObject) throws Exception {
                CreateChannelJsonParser parser = new CreateChannelJsonParser();
                return parser.parseFromJson(jsonObject);
            }
        };
    }

}

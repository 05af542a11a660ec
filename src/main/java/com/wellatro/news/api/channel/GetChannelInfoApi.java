/*
 * Loads one channel's details by id with a GET request and maps the result object into a Channel
 * whose fromId is the id it was requested with.
 */
package com.wellatro.news.api.channel;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Channel;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

/**
 * 获取单个频道的详细内容
 */
public class GetChannelInfoApi extends BaseAPITask{
    public Channel channel;
    /**
     * Set from the constructor argument rather than the response; parseResponseContent copies it
     * into the channel.
     */
    public final String fromId;

    public GetChannelInfoApi(String channelId, BaseTaskListener listener){
        super(listener);
        mApiName = "default-channel";
        mApiRequest = new APIRequest("mysql/default-channel");
        mApiRequest.addPara("fields", "*");
        mApiRequest.addPara("edit", "*");
        mApiRequest.addPara("id", channelId);
        mApiRequest.setMethod("GET");
        this.fromId = channelId;
    }

    @Override
    public void parseResponseContent(JSONObject jsontemp) {
        if(jsontemp==null){
             return;
        }
        // channel stays null when the response or its result object is missing; fields absent from
        // result become empty strings through optString.
        JSONObject jResult = jsontemp.optJSONObject("result");
        if(jResult==null){
            return;
        }

        channel = new Channel();
        channel.id = jResult.optString("id");
        channel.fromId=fromId;
        channel.name = jResult.optString("topicName");
        channel.summary = jResult.optString("topicSummary");
        channel.type = jResult.optString("type");
        channel.image = jResult.optString("cover");
    }

    public Channel getChannel(){
        return channel;
    }
}

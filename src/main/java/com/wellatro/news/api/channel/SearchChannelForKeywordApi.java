/*
 * Builds a channel search request from either a keyword or a stock keyword plus optional group and
 * origin parameters, and parses the returned channels array into mResultList. One of the two
 * setters is called before the request runs; parseResponseContent replaces mResultList with a new
 * list each time the channels key is present.
 */
package com.wellatro.news.api.channel;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Channel;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.navibar.GroupDataManager;

import java.net.URLEncoder;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据输入的关键字搜索出相关的频道列表
 * 例如, 根据"音乐"搜索出音乐相关的频道列表
 */
public class SearchChannelForKeywordApi extends BaseAPITask {
    /**
     * Null until a response with a channels array is parsed; as a CopyOnWriteArrayList, iterating
     * over it never throws ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<Channel> mResultList;

    public SearchChannelForKeywordApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("channel/search-channel");
        mApiName = "search-channel";
    }

    public CopyOnWriteArrayList<Channel> getResultList() {
        return mResultList;
    }

    public void setQueryKeyword(String keyword, String groupId, String groupFromId, String channelId) {
        // URLEncoder.encode without a charset uses the platform default, which is UTF-8 on
        // Android.
        mApiRequest.addPara("word", URLEncoder.encode(keyword));

        if (!TextUtils.isEmpty(groupId))
            mApiRequest.addPara("group_id", groupId);

        if (!TextUtils.isEmpty(groupFromId))
            mApiRequest.addPara("group_fromid", groupFromId);

        // fromId is sent only when GroupDataManager holds a user channel for this id; otherwise
        // the parameter is left out.
        if(!TextUtils.isEmpty(channelId)){
            Channel userChannel = GroupDataManager.getInstance().getUserChannel(channelId);
            if(userChannel!=null){
                mApiRequest.addPara("fromId", userChannel.fromId);
            }
        }
    }

    /**
     * Works like setQueryKeyword but sends stock_keyword instead of word and never adds fromId.
     */
    public void setStockQueryKeyword(String keyword, String groupId, String groupFromId) {
        mApiRequest.addPara("stock_keyword", URLEncoder.encode(keyword));

        if (!TextUtils.isEmpty(groupId))
            mApiRequest.addPara("group_id", groupId);

        if (!TextUtils.isEmpty(groupFromId))
            mApiRequest.addPara("group_fromid", groupFromId);
    }

    @Override
    public void parseResponseContent(JSONObject jResult) {
        if(jResult==null){
            return;
        }

        JSONArray channelJarray;

        try {
            // A missing channels key throws JSONException, so mResultList keeps its earlier value.
            channelJarray = jResult.getJSONArray("channels");
            if (channelJarray == null) return;

            mResultList = new CopyOnWriteArrayList<Channel>();
            for (int i = 0; i < channelJarray.length(); ++i) {
                // getJSONObject throws on a non-object element, which ends the loop and leaves the
                // list with the channels read so far.
                Channel chn = Channel.fromJSON(channelJarray.getJSONObject(i));
                if(chn==null){
                    continue;
                }
                mResultList.add(chn);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

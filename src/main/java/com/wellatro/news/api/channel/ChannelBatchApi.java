/*
 * Builds and sends a compressed POST request that adds and removes channels for one group in a
 * single call, then reads back the created channels and the ids of the deleted ones. setParams
 * must run before the body is posted: it stores the JSON text in mReqBody, which writePostContent
 * later writes zipped. parseResponseContent fills mCreatedChnList and mDeletedChnIds for the two
 * getters.
 */
package com.wellatro.news.api.channel;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Channel;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;

import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改频道的批量操作
 * (包括收藏、取消收藏频道, 以及设置频道排列位置)
 */
public class ChannelBatchApi extends BaseAPITask {

    /**
     * Sent as create_status in every body that setParams builds.
     */
    public final int CHANNEL_SUBSCRIBE_LEVEL = 0;
    /**
     * Filled by parseResponseContent from created_channels; a response without that key throws
     * before the list is created, so the earlier value stays.
     */
    public LinkedList<Channel> mCreatedChnList;
    /**
     * Holds the ids read from each deleted_channels object with optString, so an object without
     * channel_id adds an empty string.
     */
    public LinkedList<String> mDeletedChnIds;

    /**
     * JSON body built by setParams; writePostContent posts nothing while it is null or empty.
     */
    public String mReqBody;
    public String mPos;          //频道位置
    /**
     * Written into every channel object of the body; falls back to the current group from
     * CommonBusinessModule when the caller passes none.
     */
    public String mGroupId;     //分组id

    public ChannelBatchApi(BaseTaskListener listener) {
        super(listener);

        mApiRequest = new APIRequest("channel/batch-modify");
        mApiName = "create-delete-channel";

        mApiRequest.setMethod("POST");
        //允许压缩传输
        mApiRequest.setContentZipped(true);

        mHasContentToPost = true;
    }

    public LinkedList<Channel> getCreatedChnList() {
        return mCreatedChnList;
    }

    public LinkedList<String> getDeletedChnIds() {
        return mDeletedChnIds;
    }

    /**
     * Returns without touching any field when both lists are null, so mReqBody keeps its previous
     * value. Otherwise the body always carries create_status, adds created_channels and
     * deleted_channels only for non-empty lists, and adds position only for a non-empty pos.
     * Example: one new channel named X with no id, group G and pos "3" give {create_status:0,
     * created_channels:[{name:X, group_id:G}], position:"3"}.
     */
    public void setParams(List<Channel> newChannelIds, List<Channel> dislikeChannelIds, String pos, String groupId) {
        if (newChannelIds == null && dislikeChannelIds == null) {
            return;
        }
        mPos = pos;
        mGroupId = groupId;
        // The group id has to be resolved before buildOperationRequest runs, because that method
        // reads mGroupId for every entry.
        if (TextUtils.isEmpty(groupId)) {
            mGroupId = CommonBusinessModule.getInstance().currentGroupId;
        }
        try {
            JSONObject jsonRoot = new JSONObject();
            jsonRoot.put("create_status", CHANNEL_SUBSCRIBE_LEVEL);
            if (newChannelIds != null && !newChannelIds.isEmpty()) {
                JSONArray jsonCreate = buildOperationRequest(newChannelIds, true);
                if (jsonCreate != null)
                    jsonRoot.put("created_channels", jsonCreate);
            }
            if (dislikeChannelIds != null && !dislikeChannelIds.isEmpty()) {
                JSONArray deleteJsonArray = buildOperationRequest(dislikeChannelIds, false);
                if (deleteJsonArray != null)
                    jsonRoot.put("deleted_channels", deleteJsonArray);
            }
            if (!TextUtils.isEmpty(mPos)) {
                jsonRoot.put("position", mPos);
            }
            // Assigned only after every put succeeds; a JSONException leaves the previous body in
            // place.
            mReqBody = jsonRoot.toString();
        } catch (JSONException e) {

        }
    }

    /**
     * A channel with an id is sent by channel_id; a channel without an id is sent by name when
     * creating and skipped when deleting; null entries are skipped. Returns null for a null or
     * empty list or on any exception, and setParams then leaves the key out. A list whose entries
     * are all skipped still yields an empty array, which setParams does put.
     */
    @Nullable
    public final JSONArray buildOperationRequest(List<Channel> channels, boolean isCreate) {
        if(channels == null || channels.size()<1){
            return null;
        }

        try {
            JSONArray arr = new JSONArray();
            for (Channel channel : channels) {
                if(channel==null){
                    continue;
                }

                JSONObject object = new JSONObject();

                if (TextUtils.isEmpty(channel.id)) {
                    if (!isCreate) {
                        continue;
                    }
                    object.put("name", channel.name);
                } else {
                    object.put("channel_id", channel.id);
                }

                object.put("group_id", mGroupId);
                arr.put(object);
            }

            return arr;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void parseResponseContent(JSONObject jResult) {

        if (jResult == null) {
            return;
        }

        int size = 0;

        //新增频道
        try {
            JSONArray mCreatedChnJarray = jResult.getJSONArray("created_channels");

            if (mCreatedChnJarray != null)
                size = mCreatedChnJarray.length();

            mCreatedChnList = new LinkedList<Channel>();

            for (int i = 0; i < size; ++i) {
                Channel c = Channel.fromJSON((JSONObject) mCreatedChnJarray.get(i));
                mCreatedChnList.add(c);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        //删除频道
        JSONArray mDeletedChnJarray;

        // Kept in its own try so that a missing created_channels array still lets the deleted ids
        // be read.
        try {
            mDeletedChnJarray = jResult.getJSONArray("deleted_channels");
            mDeletedChnIds = new LinkedList<String>();
            for (int i = 0; i < mDeletedChnJarray.length(); ++i) {
                JSONObject obj = (JSONObject) mDeletedChnJarray.get(i);
                if(obj!=null) {
                    String delId = obj.optString("channel_id");
                    mDeletedChnIds.add(delId);
                }
            }
        } catch (JSONException e) {

        }
    }

    /**
     * Returns what postZippedContent returns, or 0 without writing when no body was built;
     * getBytes uses the platform default charset, which is UTF-8 on Android.
     */
    @Override
    public int writePostContent(OutputStream os) throws TaskExecuteException {
        if (!TextUtils.isEmpty(mReqBody)) {
            return postZippedContent(os, mReqBody.getBytes());
        }
        return 0;
    }
}

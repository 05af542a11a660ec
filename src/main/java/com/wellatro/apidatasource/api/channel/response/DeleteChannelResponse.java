/*
 * Parses a channel delete reply into status, code, group id and the list of deleted channels, and
 * keeps the raw JSON in deleteChannelResponse.
 */
package com.wellatro.apidatasource.api.channel.response;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class DeleteChannelResponse extends BaseBean {
    public JSONObject deleteChannelResponse;

    public String group_id;

    public List<DeletedChannelsBean> deleted_channels;

    public static class DeletedChannelsBean {
        public long channel_id;
        public String name;
        public String fromId;
    }

    /**
     * Needs a non-null object but tolerates missing keys: status, group_id, name and fromId fall
     * back to empty strings, code to -1 and channel_id to 0.
     */
    public static DeleteChannelResponse parseFromJson(JSONObject jsonObject) {
        DeleteChannelResponse deleteChannelResponse = new DeleteChannelResponse();
        deleteChannelResponse.setStatus(jsonObject.optString("status"));
        deleteChannelResponse.setCode(jsonObject.optInt("code", -1));
        JSONArray jsonArray = jsonObject.optJSONArray("deleted_channels");
        // A missing deleted_channels array yields an empty list, never null.
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }
        List<DeletedChannelsBean> deletedChannelsBeanList = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject temp = jsonArray.optJSONObject(i);
            // Entries that are not objects are skipped, so [{"channel_id":12,"name":"x"}, 5] gives
            // one bean with channel_id 12, name x and an empty fromId.
            if (temp == null) {
                continue;
            }
            DeletedChannelsBean deletedChannelsBean = new DeletedChannelsBean();
            deletedChannelsBean.channel_id = temp.optLong("channel_id");
            deletedChannelsBean.fromId = temp.optString("fromId");
            deletedChannelsBean.name = temp.optString("name");
            deletedChannelsBeanList.add(deletedChannelsBean);
        }
        deleteChannelResponse.deleted_channels = deletedChannelsBeanList;
        deleteChannelResponse.deleteChannelResponse = jsonObject;
        deleteChannelResponse.group_id = jsonObject.optString("group_id");
        return deleteChannelResponse;
    }
}

/*
 * API task for the group/get-channels endpoint. configureRequest adds group_id and preset_only to
 * the request built in the constructor. parseResponse turns the JSON reply into a Group, keeps it
 * in the group field for getGroup and adds it to the user data cache as a preview group.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupChannelsTask extends ApiRequestTask {
    public Group group;
    public String groupId;

    public GroupChannelsTask(TaskFinishListener finishListener) {
        super(finishListener);
        apiRequest = new RequestBuilder("group/get-channels");
        apiName = "group-preload-channels";
    }

    @Override
    public void parseResponse(JSONObject jsonObject) {
        // A local Group is filled first and is assigned to the field only after parsing finishes.
        Group group = new Group();
        String type = jsonObject.optString("type");
        // Known type strings are copied as they are, and a missing or unknown type becomes
        // "group"; only groupext3 also reads fakechannel_type.
        if (TextUtils.equals("groupext", type)) {
            group.grouptype = "groupext";
        } else if (TextUtils.equals("groupext2", type)) {
            group.grouptype = "groupext2";
        } else if (TextUtils.equals("groupext3", type)) {
            group.fakeChannelType = jsonObject.optString("fakechannel_type");
            group.grouptype = "groupext3";
        } else if (TextUtils.equals("groupext4", type)) {
            group.grouptype = "groupext4";
        } else if (TextUtils.equals("groupurl", type)) {
            group.grouptype = "groupurl";
        } else if (TextUtils.equals("groupext5", type)) {
            group.grouptype = "groupext5";
        } else {
            group.grouptype = "group";
        }
        // type is always "group", and the id is also used as fromId.
        group.type = "group";
        group.id = jsonObject.optString("id");
        group.fromId = jsonObject.optString("id");
        group.name = jsonObject.optString("name");
        JSONArray jsonArray = jsonObject.optJSONArray("preset_channels");
        // A missing preset_channels array adds no channels, and entries that are not objects are
        // skipped.
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject channelJson = jsonArray.optJSONObject(i);
                if (channelJson != null) {
                    Channel channel = Channel.fromJSON(channelJson);
                    group.channels.add(channel);
                }
            }
        }
        String bgColor = jsonObject.optString("bgcolor");
        // A "#" is added when absent: "ff8800" becomes "#ff8800" and "#ff8800" stays as it is. A
        // missing key gives optString's empty result, which becomes "#".
        group.bgColor = bgColor.startsWith("#") ? bgColor : "#" + bgColor;
        group.shareId = jsonObject.optString("share_id");
        // Preview groups always start unsubscribed.
        group.mIsGroupSubscribed = false;
        this.group = group;
        DataCacheManager.getInstance().getUserDataCache().addPreviewGroup(this.group);
    }

    public Group getGroup() {
        return group;
    }

    public void configureRequest(String groupId, boolean previewMode) {
        this.groupId = groupId;
        this.apiRequest.putString("group_id", groupId);
        this.apiRequest.putBoolean("preset_only", previewMode);
    }
}

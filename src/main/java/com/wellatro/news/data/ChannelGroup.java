/*
 * Models a channel group as a Channel subclass that holds its member channels and their ids.
 * fromJSON reads a server group object, mapping "type" onto one of three grouptype values while
 * the inherited type stays "group"; convertFromGroup builds the same shape from a Group. The
 * isAppGroup methods classify by grouptype, toJSON writes the name and member ids, and the remove
 * methods prune members by id or fromId. Equality extends Channel's with the member list.
 */
package com.wellatro.news.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelGroup extends Channel {

	private static final long serialVersionUID = 12348L;

	public List<Channel> channels;
	/**
	 * Null unless fromJSON finds "channel_ids" or convertFromGroup sees a non-empty member list.
	 */
	public List<String> channel_ids;
    public String grouptype = "group"; // 我们app里的分组，分三种： group, groupext, groupext2

	public ChannelGroup() {
		channels = new ArrayList<Channel>(5);
        type = "group";
	}

	/**
	 * The argument must be non-null; it is dereferenced without a check.
	 */
	public static ChannelGroup fromJSON(JSONObject jsonObject) {
		ChannelGroup group = new ChannelGroup();

        String grouptype = jsonObject.optString("type");
        // Any other value, including a missing one, becomes "group"; the match is case-sensitive,
        // so "GROUPEXT" gives "group" even though isAppGroup1 compares ignoring case.
        if (TextUtils.equals("groupext", grouptype)) {
            group.grouptype = "groupext";
        } else if (TextUtils.equals("groupext2", grouptype)) {
            group.grouptype = "groupext2";
        } else {
            group.grouptype = "group";
        }

        // type stays "group" regardless of grouptype
        group.type = "group";
        group.id = jsonObject.optString("group_id");
        // Falls back to "channel_id" when "group_id" is missing or empty; with both missing the id
        // is "".
        if (TextUtils.isEmpty(group.id)) {
            group.id = jsonObject.optString("channel_id");
        }

		group.name = jsonObject.optString("name");
		group.image = jsonObject.optString("image");
        group.bSelected = jsonObject.optBoolean("selected", false);
        // These fields use a null fallback, so absent keys stay null, unlike name or impid, which
        // become "".
        group.bookedInfo = jsonObject.optString("bookcount", null);
        group.tag = jsonObject.optString("tag", null);
        group.summary = jsonObject.optString("summary", null);
        group.url = jsonObject.optString("url", null);
        group.source = jsonObject.optString("source", null);
        group.category = jsonObject.optString("category", null);
		group.log_meta = jsonObject
				.optString("meta", null);
        group.impid = jsonObject.optString("impid");
        group.fromId = jsonObject.optString("fromId");
        group.shareId = jsonObject.optString("share_id");

        group.image = jsonObject.optString("image");



        JSONArray channelArray = jsonObject.optJSONArray("channels");
		if (channelArray != null) {
            for (int i = 0; i < channelArray.length(); i++) {
                JSONObject jsonChannel = channelArray.optJSONObject(i);
                // Non-object elements are skipped, and members keep the array's order.
                if (jsonChannel != null) {
					Channel channel = Channel.fromJSON(jsonChannel);
					group.channels.add(channel);
				}
			}
		}

        JSONArray array = jsonObject.optJSONArray("channel_ids");
        if (array != null) {
            group.channel_ids = new ArrayList<String>();
            for (int i = 0; i < array.length(); i++) {
                String id = array.optString(i);
                // Example: ["a", "", "b"] yields ["a", "b"].
                if (!TextUtils.isEmpty(id))
                    // only accept non-empty id
                    group.channel_ids.add(id);
            }
        }

		return group;
	}

    @Nullable
    public static ChannelGroup convertFromGroup(Group srcGroup) {
        if (srcGroup == null) return null;
        ChannelGroup group = new ChannelGroup();

        group.type = "group";
        group.grouptype = srcGroup.grouptype;
        group.id = srcGroup.id;
        group.name = srcGroup.name;
        group.image = srcGroup.image;
        group.bookedInfo = srcGroup.bookedInfo;
        group.summary = srcGroup.summary;
        group.url = srcGroup.url;
        group.source = srcGroup.source;
        group.log_meta = srcGroup.log_meta;
        group.impid = srcGroup.impid;
        group.fromId  = srcGroup.fromId;
        group.shareId = srcGroup.shareId;

        // The source's list itself is assigned, so removing members here also changes
        // srcGroup.channels; that list must be non-null for size() below.
        group.channels = srcGroup.channels;
        int len = group.channels.size();

        if (len > 0) {
            group.channel_ids = new ArrayList<String>(len);
            for (int i = 0; i < len; i++) {
                // Null members and members with empty ids are left out, so channel_ids can be
                // shorter than channels.
                if (null != srcGroup.channels.get(i)
                        && !TextUtils.isEmpty(srcGroup.channels.get(i).id)) {
                    group.channel_ids.add(srcGroup.channels.get(i).id);
                }
            }
        }

        return group;
    }


    public boolean isAppGroup1() {
        // Matches "groupext" in any case, but not "groupext2".
        if ("groupext".equalsIgnoreCase(grouptype)) {
            return true;
        }
        return false;
    }

    public boolean isAppGroup2() {
        if ("groupext2".equalsIgnoreCase(grouptype)) {
            return true;
        }
        return false;
    }


    public boolean isAppGroup() {
        return isAppGroup1() || isAppGroup2();
    }

	@Override
	public JSONObject toJSON() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("name", name);
			// Only member ids are written under "channels", and an empty member list leaves the
			// key out.
			if (!channels.isEmpty()) {
				JSONArray jsonArray = new JSONArray();
				for (Channel channel : channels) {
					jsonArray.put(channel.id);
				}
				jsonObject.put("channels", jsonArray);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ChannelGroup)) return false;
		if (!super.equals(o)) return false;

		ChannelGroup that = (ChannelGroup) o;
		// List.equals depends on order, so groups with the same members in a different order are
		// unequal.
		return channels.equals(that.channels);

	}

	@Override
	public int hashCode() {
		// Combines the same parts as equals, so equal groups hash equally.
		return 31 * super.hashCode() + channels.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		if (channels != null && !channels.isEmpty()) {
			sb.append('[');
			for (Channel channel : channels) {
				sb.append(channel);
				// A comma follows every member, including the last, giving "[a,b,]".
				sb.append(',');
			}
			sb.append(']');
		}
		return sb.toString();
	}

    public void removeChannels(List<String> channelIds) {
        // A null or empty id list leaves the members unchanged.
        if (channelIds == null || channelIds.size() < 1) {
            return;
        }

        // A null member list is replaced by an empty one, since there is nothing to remove.
        if (channels == null) {
            channels = new ArrayList<Channel>();
            return;
        }

        Iterator<Channel> iterator = channels.iterator();
        Channel temp;
        while (iterator.hasNext()) {
            temp = iterator.next();
            // Removes every member whose id or fromId is listed; with ids ["x"], members with id
            // "x" and members with fromId "x" both go.
            if (temp != null
                    && (channelIds.contains(temp.id) || channelIds
                    .contains(temp.fromId))) {
                iterator.remove();
            }
        }
    }

    public void removeChannel(Channel channel) {
        if (channel == null) {
            return;
        }

        if (channels == null) {
            channels = new ArrayList<Channel>();
            return;
        }

        Iterator<Channel> iterator = channels.iterator();
        Channel temp;
        while (iterator.hasNext()) {
            temp = iterator.next();
            // Ids match even when both are null, but a fromId match needs a non-empty fromId on
            // the given channel.
            if (temp != null
                    && (TextUtils.equals(channel.id, temp.id)
                    || (!TextUtils.isEmpty(channel.fromId) && TextUtils.equals(channel.fromId, temp.fromId)))) {
                iterator.remove();
                // Stops at the first match, so only one matching member is removed.
                break;
            }
        }
    }

}

/*
 * Models a group of news channels that is read from and written to JSON, with its channels kept in
 * an ordered list that callers edit in place. fromJSON builds a full group and expands certain
 * channels into their sub-channels, while parseWithoutChannel reads only the header fields. toJSON
 * and toJSONString write the group back in two shapes. The add and remove methods change the
 * shared channels list directly, whereas getFullChnList and getCategoryChnList return new lists,
 * so later edits to the group do not resize lists already handed out. Both parsers always set type
 * to TYPE_GROUP and put the classified JSON type into grouptype, which the type checks test.
 */
package com.wellatro.news.data;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.CoreModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Group implements Serializable {
    public static String FROMID_MY = "g401";

    /**
     * Order is kept as parsed or inserted; positional adds and id-based removals all work on this
     * one list.
     */
    public final ArrayList<Channel> channels = new ArrayList<>(5);
    public String id;
    /**
     * Holds the classified type string from JSON; type below stays TYPE_GROUP for every parsed
     * group.
     */
    public String grouptype = "group";
    public String type = "group";
    public final ArrayList<Group> groups = new ArrayList<>();
    public String titleIcon;
    public String name;
    public String log_meta;
    public String impid;
    public String summary;
    public String source;
    public String shareId;
    public String fromId;
    public String image;
    public String icon;                 // 用于Channel Bar
    public String iconHighLight;        // 用于Channel Bar高亮状态
    public String iconRefresh;          // 用于刷新后的显示内容
    public String bookedInfo;           // 频道组热度
    /**
     * Fixed so that serialized instances stay readable as long as the field layout is compatible.
     */
    private static final long serialVersionUID = 12352L;
    /**
     * fromJSON always stores this with a leading '#', but parseWithoutChannel stores the raw JSON
     * value.
     */
    public String bgColor = "";
    /**
     * fromJSON falls back to true when doc_bookable is absent, matching this default.
     */
    public boolean docBookable = true;
    public boolean mIsGroupSubscribed = true;

    /**
     * Plugin name and version passed to isLowVersion in isInvalidMiguChannel.
     */
    private static final String PLUGIN_NEWS_ZHIBO = "zhiboplug";
    private static final int PLUGIN_NEWS_MIGU_VERSION = 130;
    public static String FROMID_NEWHEAT = "g247";

    public static String FROMID_OLYMPIC = "u11848";

    public static final String TYPE_GROUP = "group";

    public static boolean IS_OLYMPIC_UI = false;

    public static final String TYPE_APP_GROUP_1 = "groupext";

    public static final String TYPE_APP_GROUP_2 = "groupext2";

    public static final String TYPE_APP_GROUP_3 = "groupext3";

    public static final String TYPE_APP_GROUP_4 = "groupext4";

    public static final String TYPE_GROUP_URL = "groupurl";

    public static final String TYPE_APP_NO_TITLE = "groupext5";

    public static final String TYPE_FAKE_GROUP = "group_fake";

    public static String FROMID_BOIL = "e2652923";

    public static String FROMID_BOIL_VIDEO = "g248";

    /**
     * 电影频道
     */
    public static String FROMID_MOVIE = "g231";

    /**
     * 短视频频道
     */
    public static String FROMID_SHORTVIDEO = "g245";

    public static String FROMID_OLYMPIC_WINTER = "t12041";

    /**
     * 视频频道
     */
    public static String FROMID_VIDEO = "g184";

    public static String FROMID_FAKE = "gxxx";

    /**
     * 视频频道
     */
    public static String FROMID_NEW_VIDEO = "g249";

    public String fakeChannelType;

    public String url;

    /**
     * Case-insensitive match on grouptype, and a null group gives false; because both parsers map
     * unknown types to TYPE_GROUP, any group with an unrecognised JSON type counts here.
     */
    public static boolean isInterestGroup(Group group) {
        return group != null && (Group.TYPE_GROUP).equalsIgnoreCase(group.grouptype);
    }

    @Nullable
    public static Group fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        Group group = new Group();

        // Only the seven known type strings are kept, compared case-sensitively; anything else,
        // including a missing key, becomes TYPE_GROUP.
        String type = json.optString("type");
        if (TextUtils.equals(TYPE_APP_GROUP_1, type)) {
            group.grouptype = TYPE_APP_GROUP_1;
        } else if (TextUtils.equals(TYPE_APP_GROUP_2, type)) {
            group.grouptype = TYPE_APP_GROUP_2;
        } else if (TextUtils.equals(TYPE_APP_GROUP_3, type)) {
            // Only the groupext3 type reads fakechannel_type; for every other type it stays null.
            group.fakeChannelType = json.optString("fakechannel_type");
            group.grouptype = TYPE_APP_GROUP_3;
        } else if (TextUtils.equals(TYPE_APP_GROUP_4, type)) {
            group.grouptype = TYPE_APP_GROUP_4;
        } else if (TextUtils.equals(TYPE_GROUP_URL, type)) {
            group.grouptype = TYPE_GROUP_URL;
        } else if (TextUtils.equals(TYPE_APP_NO_TITLE, type)) {
            group.grouptype = TYPE_APP_NO_TITLE;
        } else if (TextUtils.equals(TYPE_FAKE_GROUP, type)) {
            group.grouptype = TYPE_FAKE_GROUP;
        } else {
            group.grouptype = TYPE_GROUP;
        }
        group.type = TYPE_GROUP;
        // Falls back to channel_id when group_id is absent or empty.
        group.id = json.optString("group_id");
        if (TextUtils.isEmpty(group.id)) {
            group.id = json.optString("channel_id");
        }
        group.name = json.optString("name");
        group.bookedInfo = json.optString("bookcount", "");
        group.summary = json.optString("summary", "");
        group.source = json.optString("source", "");
        group.log_meta = json.optString("meta", "");
        group.docBookable = json.optBoolean("doc_bookable", true);
        group.impid = json.optString("impid");
        group.fromId = json.optString("fromId");
        group.shareId = json.optString("share_id");
        group.image = json.optString("image");
        String bgcolor = json.optString("bgcolor");
        // Ensures a colour prefix, so "ff0000" is stored as "#ff0000" while "#00ff00" is left
        // unchanged.
        if (!bgcolor.startsWith("#")) {
            bgcolor = '#' + bgcolor;
        }
        group.bgColor = bgcolor;
        group.titleIcon = json.optString("title_icon");
        // Array entries that are not JSON objects are skipped; when present, the array becomes the
        // group's channel list.
        JSONArray channelArray = json.optJSONArray("channels");
        if (channelArray != null) {
            for (int i = 0; i < channelArray.length(); i++) {
                JSONObject channelObj = channelArray.optJSONObject(i);
                if (channelObj != null) {
                    Channel channel = Channel.fromJSON(channelObj);
                    // For channels of these two kinds, their sub-channels are added before the
                    // channel itself, so a theme channel with sub-channels A and B yields the
                    // order A, B, theme.
                    if (Channel.isYidianhaoChannel(channel) || Channel.isThemeChannel(channel)) {
                        group.channels.addAll(Channel.getSubChannels(channelObj));
                    }
                    group.channels.add(channel);
                }
            }
        }
        group.icon = json.optString("icon");
        group.iconHighLight = json.optString("icon_highlight");
        group.iconRefresh = json.optString("icon_refresh");
        return group;
    }

    /**
     * Differs from fromJSON: obj must not be null, groupurl and group_fake types fall back to
     * TYPE_GROUP, channels, fakechannel_type, doc_bookable and icon_refresh are not read, and the
     * title icon comes from group_icon instead of title_icon.
     */
    public static Group parseWithoutChannel(JSONObject obj) {
        Group group = new Group();

        String type = obj.optString("type");
        if (TextUtils.equals(TYPE_APP_GROUP_1, type)) {
            group.grouptype = TYPE_APP_GROUP_1;
        } else if (TextUtils.equals(TYPE_APP_GROUP_2, type)) {
            group.grouptype = TYPE_APP_GROUP_2;
        } else if (TextUtils.equals(TYPE_APP_GROUP_3, type)) {
            group.grouptype = TYPE_APP_GROUP_3;
        } else if (TextUtils.equals(TYPE_APP_GROUP_4, type)) {
            group.grouptype = TYPE_APP_GROUP_4;
        } else if (TextUtils.equals(TYPE_APP_NO_TITLE, type)) {
            group.grouptype = TYPE_APP_NO_TITLE;
        } else {
            group.grouptype = TYPE_GROUP;
        }
        group.type = TYPE_GROUP;
        group.id = obj.optString("group_id");
        if (TextUtils.isEmpty(group.id)) {
            group.id = obj.optString("channel_id");
        }
        group.name = obj.optString("name");
        group.bookedInfo = obj.optString("bookcount", "");
        group.summary = obj.optString("summary", "");
        group.source = obj.optString("source", "");
        group.log_meta = obj.optString("meta", "");
        group.impid = obj.optString("impid");
        group.fromId = obj.optString("fromId");
        group.shareId = obj.optString("share_id");
        group.image = obj.optString("image");
        group.bgColor = obj.optString("bgcolor");
        group.titleIcon = obj.optString("group_icon");
        group.icon = obj.optString("icon");
        group.iconHighLight = obj.optString("icon_highlight");

        return group;
    }

    /**
     * Writes grouptype under "type" and uses the same keys fromJSON reads, so the result parses
     * back. summary, doc_bookable and icon_refresh are not written, though, so after a round trip
     * summary is empty and docBookable is true.
     */
    public JSONObject toJSON(boolean channelFlag) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("type", grouptype);
        obj.put("group_id", id);
        obj.put("name", name);
        obj.put("bookcount", bookedInfo);
        obj.put("source", source);
        obj.put("meta", log_meta);
        obj.put("impid", impid);
        obj.put("fromId", fromId);
        obj.put("share_id", shareId);
        obj.put("image", image);
        obj.put("bgcolor", bgColor);
        obj.put("title_icon", titleIcon);
        obj.put("icon", icon);
        obj.put("icon_highlight", iconHighLight);
        // Channels are written only when requested and present; null entries are skipped, so the
        // array can be shorter than the list.
        if (channelFlag && !channels.isEmpty()) {
            JSONArray channelsJsonArray = new JSONArray();
            for (Channel channel : channels) {
                if (channel != null) {
                    channelsJsonArray.put(channel.toJSON());
                }
            }
            obj.put("channels", channelsJsonArray);
        }
        return obj;
    }

    private boolean isAppGroup1() {
        return TYPE_APP_GROUP_1.equalsIgnoreCase(grouptype);
    }

    private boolean isAppGroup2() {
        return TYPE_APP_GROUP_2.equalsIgnoreCase(grouptype);
    }

    private boolean isAppGroup3() {
        return TYPE_APP_GROUP_3.equalsIgnoreCase(grouptype);
    }

    private boolean isAppGroup4() {
        return TYPE_APP_GROUP_4.equalsIgnoreCase(grouptype);
    }

    /**
     * True only for groupext through groupext4, ignoring case; groupurl, groupext5 and group_fake
     * are not app groups.
     */
    public boolean isAppGroup() {
        return isAppGroup1() || isAppGroup2() || isAppGroup3() || isAppGroup4();
    }

    /**
     * 输出json字符串
     *
     * @return json后的字符串
     */
    public String toJSONString() {
        // Compact form that holds just the name and the channel ids. A JSONException is caught and
        // printed, so the method still returns whatever was built, at least "{}".
        JSONObject obj = new JSONObject();
        try {
            obj.put("name", name);
            if (!channels.isEmpty()) {
                JSONArray channelsJsonArray = new JSONArray();
                for (Channel channel : channels) {
                    channelsJsonArray.put(channel.id);
                }
                obj.put("channels", channelsJsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Group)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        Group group = (Group) o;
        return channels.equals(group.channels);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + channels.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("id = ");
        sb.append(id);
        sb.append("fromId = ");
        sb.append(fromId);
        sb.append("type = ");
        sb.append(type);
        if (!channels.isEmpty()) {
            sb.append('[');
            for (Channel channel : channels) {
                sb.append(channel);
                sb.append(',');
            }
            sb.append(']');
        }

        return sb.toString();
    }

    /**
     * 去除Group中 channel列表中的数据列表
     */
    public Group cloneWithoutNewsList() {
        // Copies the header fields and clones each non-null channel through
        // Channel.cloneWithoutNewsList. Fields not copied here, such as the icons, impid, shareId
        // and log_meta, keep their defaults in the copy.
        Group group = new Group();
        group.id = this.id;
        group.grouptype = this.grouptype;
        group.name = this.name;
        group.image = this.image;
        group.fromId = this.fromId;
        group.bgColor = this.bgColor;
        group.summary = this.summary;
        group.source = this.source;
        group.titleIcon = this.titleIcon;
        for (Channel lChannel:
             this.channels) {
            if (lChannel !=null){
                group.channels.add(lChannel.cloneWithoutNewsList());
            }
        }
        return group;
    }

    public void addChannel(int position, Channel channel) {
        // A position past the end is clamped to append, so size 3 with position 9 inserts at 3. A
        // negative position is not clamped and makes ArrayList.add throw
        // IndexOutOfBoundsException.
        if (channels.size() < position)
            position = channels.size();
        channels.add(position, channel);
    }

    public void addChannel(Channel channel) {
        channels.add(channel);
    }


    public void addChannels(List<Channel> channels) {
        if (channels == null) {
            return;
        }
        this.channels.addAll(channels);
    }

    /**
     * 全部添加
     */
    public void addChannels(int pos, List<Channel> channels) {
        // A null list is ignored, while an empty list adds nothing.
        if (channels == null) {
            return;
        }
        // Any position outside 0..size, negative or too large, appends at the end, so size 3 with
        // pos 7 inserts at 3.
        if (pos < 0 || pos > this.channels.size()) {
            pos = this.channels.size();
        }
        this.channels.addAll(pos, channels);
    }

    /**
     * 删除指定列表的channels
     */
    public void removeChannels(List<String> removeChannelIds) {
        // Removes every channel whose id or fromId appears in the list. List.contains matches
        // exactly, so unlike removeChannel this is case-sensitive and removes all matches, not
        // just the first.
        if (removeChannelIds == null || removeChannelIds.size() < 1) {
            return;
        }
        Channel channel;
        for (Iterator<Channel> iterator = channels.iterator(); iterator.hasNext(); ) {
            channel = iterator.next();
            if (channel != null && (removeChannelIds.contains(channel.id) || removeChannelIds.contains(channel.fromId))) {
                iterator.remove();
            }
        }
    }


    /**
     * @param id channel id or fromId
     */
    public void removeChannel(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        // Matching ignores case and stops at the first hit, so a second channel with the same id
        // or fromId stays in the list.
        for (Iterator<Channel> iterator = channels.iterator(); iterator.hasNext(); ) {
            Channel channel = iterator.next();
            if (channel != null && (id.equalsIgnoreCase(channel.id) || id.equalsIgnoreCase(channel.fromId))) {
                iterator.remove();
                break;
            }
        }
    }


    /**
     * Matches on fromId or name. A null fromIdOrName matches a channel whose fromId or name is
     * null.
     */
    public boolean isChannelBooked(String fromIdOrName) {
        for (Channel channel : channels) {
            if (channel != null) {
                if (TextUtils.equals(fromIdOrName, channel.fromId) || TextUtils.equals(fromIdOrName, channel.name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取某个频道组与当前频道组之间的差异频道
     */
    public List<Channel> getDifferentChannels(Group group) {
        List<Channel> differentChannels = new ArrayList<>();
        // Returns the other group's channels whose id and whose fromId are both absent from this
        // group. If this group holds {id a, fromId x}, the other group's {id b, fromId x} is left
        // out on the fromId match, while {id c, fromId y} is returned. A null or empty other group
        // yields an empty list.
        if (group != null && !group.channels.isEmpty()) {
            Set<String> channelFromIds = new HashSet<>();
            Set<String> channelIds = new HashSet<>();
            for (int i = 0; i < this.channels.size(); i++) {
                channelFromIds.add(this.channels.get(i).fromId);
                channelIds.add(this.channels.get(i).id);
            }

            for (int i = 0; i < group.channels.size(); i++) {
                Channel ch = group.channels.get(i);
                if (!channelIds.contains(ch.id) && !channelFromIds.contains(ch.fromId)) {
                    differentChannels.add(ch);
                }
            }
        }
        return differentChannels;
    }

    /**
     * 获取可进行分类浏览的频道
     */
    public List<Channel> getCategoryChnList() {
        // Starts from a copy of getFullChnList, so removals below never touch the group's own
        // channels.
        List<Channel> allChnList = getFullChnList();
        //去除频道集合里面不可选的频道
        List<Channel> categoryChnList = new ArrayList<>();
        if (allChnList != null && !allChnList.isEmpty()) {
            categoryChnList.addAll(allChnList);
        }
        Channel channel;
        for (Iterator<Channel> iterator = categoryChnList.iterator(); iterator.hasNext(); ) {
            channel = iterator.next();
            // Removes channels with bookPosition -1 or hidden 1, we-media and theme sub-channels,
            // FM channels, channels rejected by isInvalidMiguChannel, and novel channels below API
            // 21.
            if (channel != null && (channel.bookPosition == -1 || channel.hidden == 1
                    || Channel.isWeMediaChannel(channel) || Channel.isThemeSubChannel(channel))
                    //去除FM频道
                    || Channel.isFMChannel(channel)
                    || isInvalidMiguChannel(channel)
                    //去掉小说
                    || (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && Channel.isNovelChannel(channel.fromId))) {
                iterator.remove();
            } else if (channel instanceof ChannelGroup) {
                iterator.remove();
            }
        }
        return categoryChnList;
    }

    private boolean isInvalidMiguChannel(Channel channel) {
        // Only this one fixed fromId is checked. It is excluded below API 21, and on newer
        // versions only when a plugin callback exists and reports the plugin older than
        // PLUGIN_NEWS_MIGU_VERSION; with no callback it is kept.
        if ("t2214612".equalsIgnoreCase(channel.fromId)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                //去掉migu频道
                return true;
            } else {
                if (CoreModule.getPluginCallback() != null
                        && CoreModule.getPluginCallback().isLowVersion(Group.PLUGIN_NEWS_ZHIBO, Group.PLUGIN_NEWS_MIGU_VERSION)) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<Channel> getFullChnList() {
        List<Channel> fullChnList = new ArrayList<>();
        // For either of these two fixed group names, nested ChannelGroup entries are skipped. Any
        // other group returns all its channels, nested groups included.
        if (TextUtils.equals(name, "一点资讯") || TextUtils.equals(name, "新闻资讯")) {
            //这里过滤所有的下一级子频道组
            for (Channel ch : channels) {
                if (!(ch instanceof ChannelGroup)) {
                    fullChnList.add(ch);
                }
            }
        } else {
            fullChnList.addAll(channels);
        }
        return fullChnList;
    }

}

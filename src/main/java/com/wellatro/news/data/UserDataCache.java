/*
 * Holds one user's subscribed groups of channels in memory, plus a JSON copy of them, and answers
 * lookups such as "is this channel booked in that group". Only `userid`, `groupJson` and the
 * favourite-team fromId are serialized. The three group lists are transient: they come back empty
 * after deserialization and are refilled by `restoreUserGroups` or `resetGroupsFromJson`, which
 * parse JSON through an `IUserGroupParser`. Groups match by id or fromId. Channel lookups search
 * one group's channels, some descending one level into `ChannelGroup` children. Interest folders
 * are the entries whose grouptype is "group", recomputed whenever the whole group list is
 * replaced.
 */
package com.wellatro.news.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.blacklist.Blacklist;
import com.wellatro.news.util.LogUtils;

import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings("WeakerAccess")
public class UserDataCache implements Serializable {

    /**
     * Changing this value makes caches serialized with the old value fail to deserialize with
     * `InvalidClassException`.
     */
    private static final long serialVersionUID = 5L;
    private static final String TAG = UserDataCache.class.getSimpleName();

    public long userid = -1;
    /**
     * Serialized copy of the group list. It is volatile so a write from one thread is seen by
     * readers on others. `restoreUserGroups` parses it back into `userGroups`.
     */
    public volatile String groupJson = "";
    private String worldCupFavoriteTeamFromId;//自己偏爱队的from id
    /**
     * Transient, so these lists are not serialized. `CopyOnWriteArrayList` lets for-each loops run
     * over a snapshot while other threads add or remove entries, without
     * `ConcurrentModificationException`.
     */
    private transient CopyOnWriteArrayList<Group> userGroups;
    private transient CopyOnWriteArrayList<Group> userPreviewGroups;
    private transient CopyOnWriteArrayList<Group> userInterestFolders;

    /**
     * Java deserialization does not run this constructor, so `readObject` has to create the lists
     * again.
     */
    public UserDataCache() {
        initTransientFields();
    }

    /**
     * `TextUtils.equals` treats two nulls as equal, so a null name matches a channel whose name is
     * also null.
     */
    public static boolean isChannelSameName(String channelName, Channel channel) {
        return channel != null && TextUtils.equals(channelName, channel.name);
    }

    public static boolean isChannelSameFromId(String fromId, Channel channel) {
        return channel != null && TextUtils.equals(fromId, channel.fromId);
    }

    /**
     * The id may equal either the channel's id or its fromId. The id "u8809" also matches a
     * channel whose fromId is "-998".
     */
    public static boolean isChannelSameId(String id, Channel channel) {
        return (channel != null && (TextUtils.equals(id, channel.id) || TextUtils.equals(id, channel.fromId)))
                || ("u8809".equals(id) && TextUtils.equals("-998", channel.fromId));
    }

    /**
     * The checks are asymmetric: `channel1` is the probe and `channel2` is the stored channel. For
     * example, probe {id "", fromId "", name "NBA", type "keyword"} against stored {name "NBA",
     * fromId "x"}: the two id checks fail, the probe's fromId is empty, so
     * `isKeywordChannelBooked` decides, and it returns true.
     */
    public static boolean isChannelSame(Channel channel1, Channel channel2) {
        // For a local stored channel, matching id or fromId is not enough: a different name makes
        // it a different channel, and this overrides every later rule.
        if (Channel.isLocalChannel(channel2)) {
            if ((TextUtils.equals(channel1.id, channel2.id) || TextUtils.equals(channel1.fromId, channel2.fromId))
                    && !TextUtils.equals(channel1.name, channel2.name)) {
                return false;
            }
        }
        // Two channels that both lack an id are excluded here, even though `TextUtils.equals`
        // would call them equal.
        if (!(TextUtils.isEmpty(channel2.id) && TextUtils.isEmpty(channel1.id)) && TextUtils.equals(channel2.id, channel1.id)) {
            //比较用户有没有关注栏目
            return true;
        } else if (!(TextUtils.isEmpty(channel2.fromId) && TextUtils.isEmpty(channel1.id)) && TextUtils.equals(channel2.fromId, channel1.id)) {
            return true;
        } else if (!TextUtils.isEmpty(channel1.fromId)) {
            if ("u8809".equals(channel1.fromId)) {
                return TextUtils.equals(channel2.fromId, channel1.fromId) ||
                        TextUtils.equals(channel2.fromId, "-998");
            } else {
                return TextUtils.equals(channel2.fromId, channel1.fromId);
            }
        } else {
            //channel1的fromId为空，按keyword类型比较
            return isKeywordChannelBooked(channel1, channel2);
        }
    }

    /**
     * The names must be non-empty and equal. The probe's type must then be empty, "category",
     * "keyword" or "sugkwd", or else equal the stored type. For example, "NBA"/"topic" against
     * "NBA"/"topic" matches, but "NBA"/"topic" against "NBA"/"news" does not.
     */
    private static boolean isKeywordChannelBooked(Channel channel1, Channel channel2) {
        String title1 = channel1.name;
        String title2 = channel2.name;
        if (!TextUtils.isEmpty(title1) && TextUtils.equals(title1, title2)) {
            String type1 = channel1.type;
            if (TextUtils.isEmpty(type1) || type1.equals("category") || type1.equals("keyword") || type1.equals("sugkwd") || type1.equals(channel2.type)) {
                return true;//匹配上了category类型的，或者name和type完全匹配的
            }
        }
        return false;
    }

    private static boolean isChannelSame(BottomChannel navChn, Channel channel) {
        return isChannelSame(navChn.getChannel(), channel);
    }

    /**
     * An empty or null id never matches. Otherwise it may equal the group's id or its fromId.
     */
    private static boolean compareGroupWithId(String groupId, Group group) {
        return !TextUtils.isEmpty(groupId) && group != null &&
                (groupId.equals(group.id) || groupId.equals(group.fromId));
    }

    /**
     * Two nulls are equal and a single null is not. Otherwise either of group1's ids may hit
     * either of group2's. For example, {id "a", fromId "b"} matches {id "c", fromId "a"}.
     */
    private static boolean compareGroupWithId(Group group1, Group group2) {
        if (group1 == null && group2 == null) {
            return true;
        }
        if ((group1 == null || group2 == null)) {
            return false;
        }
        return compareGroupWithId(group1.id, group2) || compareGroupWithId(group1.fromId, group2);
    }

    /**
     * Returns false for a null group or one with no channels.
     */
    public static boolean hasSuperDisplayChanel(Group group) {
        //只看群组的第一个频道
        if (group == null || group.channels.isEmpty()) {
            return false;
        }
        return group.channels.get(0).isSuperDisplayed();
    }

    @Keep
    private void readObject(ObjectInputStream s) throws Exception {
        s.defaultReadObject();
        // Without this call the transient lists would stay null after deserialization, and every
        // accessor would throw.
        initTransientFields();
        LogUtils.d(TAG, "readObject");
    }

    /**
     * Only null lists are created, so existing contents survive a second call.
     */
    private void initTransientFields() {
        if (userGroups == null) {
            userGroups = new CopyOnWriteArrayList<>();
        }
        if (userPreviewGroups == null) {
            userPreviewGroups = new CopyOnWriteArrayList<>();
        }
        if (userInterestFolders == null) {
            userInterestFolders = new CopyOnWriteArrayList<>();
        }
    }

    public int getUserGroupsCount() {
        return userGroups.size();
    }

    /**
     * Returns the live list, so a caller's changes alter the cache directly.
     */
    public CopyOnWriteArrayList<Group> getUserGroups() {
        return userGroups;
    }

    /**
     * A null or empty argument is ignored and leaves the current groups in place.
     */
    public void setUserGroups(List<Group> userGroups) {
        if (userGroups == null || userGroups.isEmpty()) {
            return;
        }
        this.userGroups.clear();
        this.userGroups.addAll(userGroups);
        filterInterestFolders(userGroups);
    }

    /**
     * Null entries are skipped. grouptype is compared case-insensitively.
     */
    private void filterInterestFolders(Iterable<Group> userGroups) {
        userInterestFolders.clear();
        for (Group tempGroup : userGroups) {
            if (tempGroup != null && "group".equalsIgnoreCase(tempGroup.grouptype)) {
                userInterestFolders.add(tempGroup);
            }
        }
    }

    /**
     * The parser comes from `CommonBusinessModule`. Returns true only when a non-empty list was
     * parsed and replaced the groups; otherwise nothing changes. `groupJson` is not updated.
     */
    public boolean resetGroupsFromJson(String json) {
        IUserGroupParser userGroupParser = CommonBusinessModule.getInstance().getUserGroupParser();
        if (userGroupParser != null) {
            List<Group> parsedGroups = userGroupParser.parseGroupsFromJson(json);
            if (parsedGroups != null && !parsedGroups.isEmpty()) {
                userGroups.clear();
                userGroups.addAll(parsedGroups);
                filterInterestFolders(parsedGroups);
                return true;
            }
        }
        return false;
    }

    /**
     * 从groupJson恢复用户的栏目列表
     *
     * @param userGroupParser GroupsJson的解析器
     */
    public void restoreUserGroups(IUserGroupParser userGroupParser) {
        // Preview groups are dropped even when parsing fails or the parser is null.
        userPreviewGroups.clear();
        if (userGroupParser != null) {
            // If `groupJson` is empty or malformed, the parser gives null and the current groups
            // are left untouched.
            List<Group> parsedGroups = userGroupParser.parseGroupsFromJson(groupJson);
            if (parsedGroups != null && !parsedGroups.isEmpty()) {
                userGroups.clear();
                userGroups.addAll(parsedGroups);
                filterInterestFolders(parsedGroups);
            }
        }
    }

    public void setGroupJson(String groupJson) {
        // Only array-shaped text longer than "[]" is stored. For example, "[]" has length 2 and is
        // rejected, keeping the previous value.
        if (!TextUtils.isEmpty(groupJson) && groupJson.startsWith("[") && groupJson.endsWith("]") && groupJson.length() > 2) {
            this.groupJson = groupJson;
        }
    }

    public void clearGroupJson() {
        groupJson = null;
    }

    /**
     * Any existing entry with the same id or fromId is removed first, and the range check uses the
     * shortened list. For example, with 3 groups where index 0 matches and position is 2, the size
     * drops to 2, so 2 is out of range and the group is appended.
     */
    public void insertGroup(Group group, int position) {
        if (group == null) {
            return;
        }
        for (int i = 0; i < userGroups.size(); ++i) {
            if (compareGroupWithId(userGroups.get(i), group)) {
                userGroups.remove(i);
                break;
            }
        }
        if (position >= 0 && position < userGroups.size()) {
            userGroups.add(position, group);
        } else {
            userGroups.add(group);
        }
    }

    /**
     * Appends without checking for duplicates and returns the new folder count. A null group
     * returns 0 and changes nothing.
     */
    public int addInterestFolder(Group group) {
        if (group == null) {
            return 0;
        }
        userInterestFolders.add(group);
        return userInterestFolders.size();
    }

    /**
     * The matching entry is removed from the preview list and from the subscribed list, so the
     * group ends up subscribed once, at the end. Only the first match in each list is removed.
     */
    public void addGroup(Group group) {
        if (group == null) {
            return;
        }
        if (!userPreviewGroups.isEmpty()) {
            for (int i = 0; i < userPreviewGroups.size(); ++i) {
                if (compareGroupWithId(userPreviewGroups.get(i), group)) {
                    userPreviewGroups.remove(i);
                    break;
                }
            }
        }
        for (int i = 0; i < userGroups.size(); ++i) {
            if (compareGroupWithId(userGroups.get(i), group)) {
                userGroups.remove(i);
                break;
            }
        }
        userGroups.add(group);
    }

    /**
     * Replaces the first matching preview entry by appending the new one at the end.
     */
    public void addPreviewGroup(Group group) {
        if (group == null) {
            return;
        }
        for (int i = 0; i < userPreviewGroups.size(); ++i) {
            if (compareGroupWithId(userPreviewGroups.get(i), group)) {
                userPreviewGroups.remove(i);
                break;
            }
        }
        userPreviewGroups.add(group);
    }

    /**
     * A probe `Group` lets `compareGroupWithId` match either id against either of the stored
     * group's ids. Removing inside the loop works because the iteration runs over a snapshot.
     */
    public void removeGroup(String groupId, String fromId) {
        Group group = new Group();
        group.id = groupId;
        group.fromId = fromId;
        for (Group localGroup : userGroups) {
            if (compareGroupWithId(group, localGroup)) {
                userGroups.remove(localGroup);
                break;
            }
        }
    }

    /**
     * Returns the folder count left after removal; it is unchanged when nothing matched.
     */
    public int removeInterestFolder(String groupId, String fromId) {
        Group group = new Group();
        group.id = groupId;
        group.fromId = fromId;
        for (Group localFolder : userInterestFolders) {
            if (compareGroupWithId(group, localFolder)) {
                userInterestFolders.remove(localFolder);
                break;
            }
        }
        return userInterestFolders.size();
    }

    /**
     * For `ChannelGroup` entries only the children are compared, never the group entry's own name.
     * The first match in list order wins.
     */
    @Nullable
    public Channel getChannelByName(String chnName, String groupFromId) {
        Group group = this.getGroupById(groupFromId);
        if (group == null) {
            return null;
        }
        for (Channel channel : group.channels) {
            if (channel instanceof ChannelGroup) {
                for (Channel ch : ((ChannelGroup) channel).channels) {
                    if (isChannelSameName(chnName, ch)) {
                        return ch;
                    }
                }
            } else {
                if (isChannelSameName(chnName, channel)) {
                    return channel;
                }
            }
        }
        return null;
    }

    @Nullable
    public Channel getChannelByFromId(String fromId, String groupFromId) {
        Group group = this.getGroupById(groupFromId);
        if (group == null) {
            return null;
        }
        for (Channel channel : group.channels) {
            if (channel instanceof ChannelGroup) {
                for (Channel ch : ((ChannelGroup) channel).channels) {
                    if (isChannelSameFromId(fromId, ch)) {
                        return ch;
                    }
                }
            } else {
                if (isChannelSameFromId(fromId, channel)) {
                    return channel;
                }
            }
        }
        return null;
    }

    /**
     * Same search as `getChannelByName`, skipping stock channels.
     */
    @Nullable
    public Channel getNormalChannelByName(String chnName, String groupFromId) {
        Group group = this.getGroupById(groupFromId);
        if (group == null) {
            return null;
        }
        for (Channel channel : group.channels) {
            if (channel instanceof ChannelGroup) {
                for (Channel ch : ((ChannelGroup) channel).channels) {
                    if (!Channel.isStockChannel(ch)) {
                        if (isChannelSameName(chnName, ch)) {
                            return ch;
                        }
                    }
                }
            } else {
                if (!Channel.isStockChannel(channel)) {
                    if (isChannelSameName(chnName, channel)) {
                        return channel;
                    }
                }
            }
        }
        return null;
    }

    // returns null if not booked.
    @Nullable
    public Channel getStockChannelByName(String chnName, String groupFromId) {
        Group group = this.getGroupById(groupFromId);
        if (group == null) {
            return null;
        }
        // Same search as `getNormalChannelByName`, keeping only stock channels.
        for (Channel channel : group.channels) {
            if (channel instanceof ChannelGroup) {
                for (Channel ch : ((ChannelGroup) channel).channels) {
                    if (Channel.isStockChannel(ch)) {
                        if (isChannelSameName(chnName, ch)) {
                            return ch;
                        }
                    }
                }
            } else {
                if (Channel.isStockChannel(channel)) {
                    if (isChannelSameName(chnName, channel)) {
                        return channel;
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    public Channel getWeMediaChannelById(String id, String groupFromId) {
        // An empty id returns null before any group is searched.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        Group group = this.getGroupById(groupFromId);
        if (group == null) {
            return null;
        }
        for (Channel channel : group.channels) {
            if (channel instanceof ChannelGroup) {
                for (Channel ch : ((ChannelGroup) channel).channels) {
                    if (Channel.isWeMediaChannel(ch)) {
                        if (isChannelSameId(id, ch)) {
                            return ch;
                        }
                    }
                }
            } else {
                if (Channel.isWeMediaChannel(channel)) {
                    if (isChannelSameId(id, channel)) {
                        return channel;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Only top-level channels are checked, with no descent into `ChannelGroup` children.
     */
    @Nullable
    public Channel getYidianhaoChannel(String groupFromId) {
        Group group = this.getGroupById(groupFromId);
        if (group == null || group.channels.isEmpty()) {
            return null;
        }
        for (Channel channel : group.channels) {
            if (TextUtils.equals(channel.id, "-994")) {
                return channel;
            }
        }
        return null;
    }

    /**
     * The argument is passed as `channel1`, the probe, because `isChannelSame` is asymmetric.
     */
    public boolean isChannelBooked(Channel channel, String groupFromId) {
        if (channel == null) {
            return false;
        }
        Group group = this.getGroupById(groupFromId);
        if (group == null) {
            return false;
        }
        for (Channel channel2 : group.channels) {
            if (channel2 instanceof ChannelGroup) {
                for (Channel ch : ((ChannelGroup) channel2).channels) {
                    if (isChannelSame(channel, ch)) {
                        return true;
                    }
                }
            } else {
                if (isChannelSame(channel, channel2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only top-level stock channels are compared; `ChannelGroup` children are not searched.
     */
    public boolean isStockChannelBooked(Channel channel, String groupFromId) {
        Group group = this.getGroupById(groupFromId);
        if (channel == null) {
            return false;
        }
        if (group == null) {
            return false;
        }
        for (Channel channel2 : group.channels) {
            if (Channel.isStockChannel(channel2)) {
                if (isChannelSame(channel, channel2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Like `isStockChannelBooked`, but for we-media channels at the top level.
     */
    public boolean isWeMeidaBooked(Channel channel, String groupFromId) {
        Group group = this.getGroupById(groupFromId);
        if (group == null) {
            return false;
        }
        for (Channel channel2 : group.channels) {
            if (Channel.isWeMediaChannel(channel2)) {
                if (isChannelSame(channel, channel2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Top-level theme sub-channels only.
     */
    public boolean isThemeChannelBooked(Channel channel, String groupFromId) {
        Group group = this.getGroupById(groupFromId);
        if (group == null) {
            return false;
        }
        for (Channel localChannel : group.channels) {
            if (Channel.isThemeSubChannel(localChannel)) {
                if (isChannelSame(channel, localChannel)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Top-level FM channels only.
     */
    public boolean isFMChannelBooked(Channel channel, String groupFromId) {
        Group group = this.getGroupById(groupFromId);
        if (group == null) {
            return false;
        }
        for (Channel localChannel : group.channels) {
            if (Channel.isFMChannel(localChannel)) {
                if (isChannelSame(channel, localChannel)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A `ChannelGroup` with a null child list falls through and is compared as a channel itself.
     */
    public boolean isChannelBooked(BottomChannel channelNav, String groupFromId) {
        if (channelNav == null || TextUtils.isEmpty(channelNav.chnName)) {
            return false;
        }
        Group group = this.getGroupById(groupFromId);
        if (group == null) {
            return false;
        }
        for (Channel channel : group.channels) {
            if (channel instanceof ChannelGroup) {
                List<Channel> channels = ((ChannelGroup) channel).channels;
                if (channels != null) {
                    for (Channel ch : channels) {
                        if (isChannelSame(channelNav, ch)) {
                            return true;
                        }
                    }
                    // Skips comparing the `ChannelGroup` entry once its children have been
                    // checked.
                    continue;
                }
            }
            if (isChannelSame(channelNav, channel)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first subscribed group whose id or fromId equals the argument. An empty argument
     * gives null.
     */
    @Nullable
    public Group getGroupById(String groupFromId) {
        for (Group group : userGroups) {
            if (compareGroupWithId(groupFromId, group)) {
                return group;
            }
        }
        return null;
    }

    @Nullable
    public Group getInterestFolderById(String groupFromId) {
        for (Group group : userInterestFolders) {
            if (compareGroupWithId(groupFromId, group)) {
                return group;
            }
        }
        return null;
    }

    @Nullable
    public Channel getChannelByIdWithinSpecificGroup(String id, String groupFromId) {
        Group group = this.getGroupById(groupFromId);
        if (group == null) {
            return null;
        }
        for (Channel channel : group.channels) {
            if (channel instanceof ChannelGroup) {
                for (Channel ch : ((ChannelGroup) channel).channels) {
                    if (isChannelSameId(id, ch)) {
                        return ch;
                    }
                }
            } else {
                if (isChannelSameId(id, channel)) {
                    return channel;
                }
            }
        }
        return null;
    }

    public Channel getUserChannel(String channelId, String groupFromId) {
        return getChannelByIdWithinSpecificGroup(channelId, groupFromId);
    }

    @Nullable
    public Group getPreviewGroupById(String groupId) {
        // Unlike `getGroupById`, this uses `TextUtils.equals`, so a null `groupId` matches a
        // preview group whose id or fromId is null.
        for (Group group : userPreviewGroups) {
            if (TextUtils.equals(group.id, groupId) || TextUtils.equals(group.fromId, groupId)) {
                return group;
            }
        }
        return null;
    }

    /**
     * Subscribed groups are searched first, and preview groups only when none matches.
     */
    public Group getAllGroupById(String groupId) {
        Group group = getGroupById(groupId);
        if (group == null) {
            group = getPreviewGroupById(groupId);
        }
        return group;
    }

    public int getGroupPositionById(String groupFromId) {
        for (int i = 0; i < userGroups.size(); ++i) {
            if (compareGroupWithId(groupFromId, userGroups.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An out-of-range position, or any other exception, falls back to a lookup by `backupGroupId`.
     */
    public Group getGroupAtPosition(int position, String backupGroupId) {
        try {
            return userGroups.get(position);
        } catch (Exception e) {
            return getGroupById(backupGroupId);
        }
    }

    @Nullable
    public Group getGroupByName(String groupName) {
        if (TextUtils.isEmpty(groupName)) {
            return null;
        }
        for (Group userGroup : userGroups) {
            if (TextUtils.equals(userGroup.name, groupName)) {
                return userGroup;
            }
        }
        return null;
    }

    /**
     * Stored names are trimmed but `groupName` is not. For example, a stored " News " matches
     * "News", while "News " does not.
     */
    public boolean isGroupExist(String groupName, String fromId) {
        for (Group localGroup : userGroups) {
            if (localGroup == null) {
                continue;
            }
            //当fromId一样，或者名字一样但是fromId不同
            if (TextUtils.equals(localGroup.fromId, fromId)) {
                return true;
            }
            String tempGroupName = TextUtils.isEmpty(localGroup.name) ? null : localGroup.name.trim();
            if (TextUtils.equals(tempGroupName, groupName)) {
                return true;
            }
        }

        return false;
    }

    public boolean isInterestFolderExist(String folderName) {
        for (Group localFolder : userInterestFolders) {
            // Empty stored names become null, so a null `folderName` matches them.
            String tempFolderName = TextUtils.isEmpty(localFolder.name) ? null : localFolder.name.trim();
            if (TextUtils.equals(tempFolderName, folderName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * `groupName` is not used; only an exact fromId match returns that group's id.
     */
    @Nullable
    public String getUserGroupId(@Deprecated String groupName, String groupFromId) {
        if (TextUtils.isEmpty(groupFromId)) {
            return null;
        }
        for (Group userGroup : userGroups) {
            if (userGroup == null) {
                continue;
            }
            if (TextUtils.equals(userGroup.fromId, groupFromId)) {
                return userGroup.id;
            }
        }
        return null;
    }

    /**
     * Only the first two positions count. With fewer than two groups the result is false.
     */
    public boolean isPresetGroup(@NonNull String groupId, @NonNull String groupFromId) {
        Group g1 = new Group();
        g1.id = groupId;
        g1.fromId = groupFromId;
        if (userGroups.size() >= 2) {
            return compareGroupWithId(userGroups.get(0), g1) || compareGroupWithId(userGroups.get(1), g1);
        }
        return false;
    }

    /**
     * The blacklist is not kept in this cache; reads and writes go to the account API service.
     */
    public Blacklist getBlacklist() {
        return ApiServiceManager.get(AccountApiService.class).getBlackList();
    }

    public void setBlacklist(Blacklist blacklist) {
        ApiServiceManager.get(AccountApiService.class).setBlackList(blacklist);
    }

    public String getWorldCupFavoriteTeamFromId() {
        return worldCupFavoriteTeamFromId;
    }

    public void setWorldCupFavoriteTeamFromId(String worldCupFavoriteTeamFromId) {
        this.worldCupFavoriteTeamFromId = worldCupFavoriteTeamFromId;
    }

    /**
     * 获取所有频道
     *
     * @return 所有频道列表
     */
    public List<Channel> getAllChannels() {
        // Returns a new list of top-level channels. `ChannelGroup` entries are included as they
        // are, not flattened.
        List<Channel> channels = new ArrayList<>();
        if (userGroups != null && userGroups.size() > 0) {
            for (Group group : userGroups) {
                channels.addAll(group.channels);
            }
        }
        return channels;
    }

    /**
     * 获取用户订阅的号
     *
     * @return 自媒体频道列表
     */
    public List<Channel> getWeMediaChannels() {
        // Only top-level channels are examined, so we-media channels inside a `ChannelGroup` are
        // not returned.
        List<Channel> channels = new ArrayList<>();
        if (userGroups != null && userGroups.size() > 0) {
            for (Group group : userGroups) {
                for (Channel channel : group.channels) {
                    if (Channel.isWeMediaChannel(channel)) {
                        channels.add(channel);
                    }
                }
            }
        }
        return channels;
    }

    /**
     * Implementations may return null. Every caller here treats null, like an empty list, as
     * "leave the groups unchanged".
     */
    public interface IUserGroupParser {
        LinkedList<Group> parseGroupsFromJson(String json);
    }
}

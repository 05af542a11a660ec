package com.wellatro.news.ui.navibar;

import android.text.TextUtils;

import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.channel.request.CreateChannelRequest;
import com.wellatro.apidatasource.api.channel.request.DeleteChannelRequest;
import com.wellatro.apidatasource.api.channel.response.CreateChannelResponse;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.APIResult;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.channel.ChannelBatchApi;
import com.wellatro.news.api.channel.UserGroupListApi;
import com.wellatro.news.api.group.CreateGroupApi;
import com.wellatro.news.api.group.DeleteGroupApi;
import com.wellatro.news.api.group.UpdateGroupChnsOrderApi;
import com.wellatro.news.api.newslist.CreateChannelJsonParser;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.UserDataCache;
import com.wellatro.news.data.BottomChannel;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.NetworkExceptionHelper;
import com.wellatro.network.listener.ApiListenerWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's groups and their channels: reads them from the user data cache, books and unbooks
 * channels and groups on the server, keeps the cache in step with the answers and tells the
 * registered listeners. Error codes passed to the listeners are 0 on success.
 */
public class GroupDataManager {
    private static final String MAIN_GROUP_FROM_ID = "g181";
    private static final int ERROR_FAILED = -1;

    private static volatile GroupDataManager sInstance;

    private final List<GroupChannelChangeListener> mChannelChangeListeners = new CopyOnWriteArrayList<>();
    private final List<GroupListChangeListener> mGroupListChangeListeners = new CopyOnWriteArrayList<>();
    /** Channels that the user booked in this session and that the channel bar marks as new. */
    private final Set<String> mNewChannelIds = new HashSet<>();
    /** Channels that came in with a server update of the groups, not booked on this device. */
    private final Set<String> mSyncedNewChannelIds = new HashSet<>();
    private boolean mUpdatingGroups;

    public interface OnChannelBookListener {
        void onChannelBookResult(int errorCode, Channel channel);
    }

    public interface OnChannelDeleteListener {
        void onChannelDelete(int errorCode);
    }

    public interface OnChannelBatchListener {
        void onChannelBatch(List<Channel> addChannelList, List<String> removeChannelIdList, int status);
    }

    public interface OnGroupCreatedListener {
        void onChannelGroupCreate(int errorCode, Group group);
    }

    public interface OnGroupRemoveListener {
        void onChannelGroupDelete(int errorCode, String groupId);
    }

    public interface GroupChannelChangeListener {
        void onChannelListChanged(int errorCode, Group group);

        void onChannelHighlightChanged();
    }

    public interface GroupListChangeListener {
        void onGroupListChanged();
    }

    public interface GroupChannelSortedListener {
        void onSortFinished(int errorCode, List<Channel> channels);
    }

    public static GroupDataManager getInstance() {
        if (sInstance == null) {
            synchronized (GroupDataManager.class) {
                if (sInstance == null) {
                    sInstance = new GroupDataManager();
                }
            }
        }
        return sInstance;
    }

    private UserDataCache userData() {
        return GlobalDataCache.getInstance().getDefaultUserData();
    }

    // ---------------------------------------------------------------- groups

    public Group findGroup(String groupId) {
        return userData().getGroupById(groupId);
    }

    public Group getCurrentGroup() {
        Group group = findGroup(CommonBusinessModule.getInstance().currentGroupId);
        if (group == null) {
            group = findGroup(CommonBusinessModule.getInstance().currentGroupFromId);
        }
        return group != null ? group : findGroup(MAIN_GROUP_FROM_ID);
    }

    /** The id of the current group, or of the main group when none is current. */
    public String getGroupId() {
        Group group = getCurrentGroup();
        return group == null ? CommonBusinessModule.getInstance().currentGroupId : group.id;
    }

    public String getGroupIdWithFromId(String groupFromId) {
        Group group = findGroup(groupFromId);
        return group == null ? null : group.id;
    }

    /** The first group that holds the channel (id or fromId), or null. */
    public Group findGroupByChannel(String channelId) {
        for (Group group : userData().getUserGroups()) {
            if (userData().getChannelByIdWithinSpecificGroup(channelId, group.id) != null) {
                return group;
            }
        }
        return null;
    }

    /** The channel list of the group itself (not a copy), or null when there is no such group. */
    public List<Channel> getGroupChannelList(String groupId) {
        Group group = findGroup(groupId);
        return group == null ? null : group.channels;
    }

    public ArrayList<Channel> getFullChnList(String groupId) {
        Group group = findGroup(groupId);
        return group == null ? null : new ArrayList<>(group.getFullChnList());
    }

    public List<Channel> getCategoryGroupChnList(String groupId) {
        Group group = findGroup(groupId);
        return group == null ? null : group.getCategoryChnList();
    }

    public List<Channel> getPreviewGroupChannelList(String groupId) {
        Group group = userData().getPreviewGroupById(groupId);
        return group == null ? null : group.channels;
    }

    public List<Channel> getStockChannelList(String groupId) {
        List<Channel> result = new ArrayList<>();
        Group group = findGroup(groupId);
        if (group != null) {
            for (Channel channel : group.channels) {
                if (Channel.isStockChannel(channel)) {
                    result.add(channel);
                }
            }
        }
        return result;
    }

    public List<Channel> getWeMeidaChannelList(String groupId) {
        List<Channel> result = new ArrayList<>();
        Group group = findGroup(groupId);
        if (group != null) {
            for (Channel channel : group.channels) {
                if (Channel.isWeMediaChannel(channel)) {
                    result.add(channel);
                }
            }
        }
        return result;
    }

    public List<Channel> getAllChannels() {
        return userData().getAllChannels();
    }

    public List<Channel> getWeMediaChannels() {
        return userData().getWeMediaChannels();
    }

    public boolean hasFollowedWemedia() {
        return !getWeMediaChannels().isEmpty();
    }

    /** Whether the cache holds a main group with channels. */
    public boolean checkGroupListInDataCacheValid() {
        Group group = findGroup(MAIN_GROUP_FROM_ID);
        return group != null && !group.channels.isEmpty();
    }

    /**
     * Fetches the groups from the server when forced or when the cache holds none.
     *
     * @return true when an update was started
     */
    public boolean checkUserData(boolean force) {
        if (force || !checkGroupListInDataCacheValid()) {
            return updateGroupsFromServer();
        }
        return false;
    }

    /**
     * Reads the user's groups from the server and puts them in the cache. One request at a time.
     *
     * @return true when a request was sent
     */
    public boolean updateGroupsFromServer() {
        if (mUpdatingGroups) {
            return false;
        }
        mUpdatingGroups = true;
        new UserGroupListApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                mUpdatingGroups = false;
                UserGroupListApi api = (UserGroupListApi) task;
                if (!isSuccessful(api) || api.getResultList() == null || api.getResultList().isEmpty()) {
                    return;
                }
                Set<String> oldIds = new HashSet<>();
                for (Channel channel : getAllChannels()) {
                    oldIds.add(channel.id);
                }
                userData().setUserGroups(api.getResultList());
                userData().setGroupJson(api.getGroupJson());
                GlobalDataCache.getInstance().saveUserChannels();
                if (!oldIds.isEmpty()) {
                    for (Channel channel : getAllChannels()) {
                        if (!oldIds.contains(channel.id)) {
                            mSyncedNewChannelIds.add(channel.id);
                        }
                    }
                }
                notifyGroupChanged();
            }
        }).dispatch();
        return true;
    }

    /**
     * Books a group on the server (an app group by its id, or a new interest folder with the
     * given channels, taken out of the purge groups).
     */
    public void createGroup(String groupName, String groupId, List<Channel> channels, List<String> purgeGroupIds,
                            final OnGroupCreatedListener listener) {
        String[] channelIds = null;
        String[] channelNames = null;
        if (channels != null) {
            channelIds = new String[channels.size()];
            channelNames = new String[channels.size()];
            for (int i = 0; i < channels.size(); i++) {
                Channel channel = channels.get(i);
                if (channel != null) {
                    channelIds[i] = channel.id;
                    if (TextUtils.isEmpty(channel.id)) {
                        channelNames[i] = channel.name;
                    }
                }
            }
        }
        CreateGroupApi api = new CreateGroupApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                CreateGroupApi createGroupApi = (CreateGroupApi) task;
                Group group = createGroupApi.getCreatedGroup();
                if (isSuccessful(createGroupApi) && group != null) {
                    userData().addGroup(group);
                    if (Group.isInterestGroup(group)) {
                        userData().addInterestFolder(group);
                    }
                    saveGroups();
                    notifyGroupChanged();
                    if (listener != null) {
                        listener.onChannelGroupCreate(0, group);
                    }
                } else if (listener != null) {
                    listener.onChannelGroupCreate(errorCodeOf(createGroupApi), null);
                }
            }
        });
        api.setParam(groupName, groupId, channelIds, channelNames,
                purgeGroupIds == null ? null : purgeGroupIds.toArray(new String[0]));
        api.dispatch();
    }

    public void deleteGroup(final String[] groupIds, final OnGroupRemoveListener listener) {
        DeleteGroupApi api = new DeleteGroupApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                DeleteGroupApi deleteGroupApi = (DeleteGroupApi) task;
                String firstId = groupIds != null && groupIds.length > 0 ? groupIds[0] : null;
                if (isSuccessful(deleteGroupApi)) {
                    List<String> deleted = deleteGroupApi.getResultList() != null
                            ? deleteGroupApi.getResultList() : Arrays.asList(groupIds);
                    for (String id : deleted) {
                        Group group = userData().getAllGroupById(id);
                        String fromId = group == null ? null : group.fromId;
                        userData().removeGroup(id, fromId);
                        userData().removeInterestFolder(id, fromId);
                    }
                    saveGroups();
                    notifyGroupChanged();
                    if (listener != null) {
                        listener.onChannelGroupDelete(0, firstId);
                    }
                } else if (listener != null) {
                    listener.onChannelGroupDelete(errorCodeOf(deleteGroupApi), firstId);
                }
            }
        });
        api.setParam(groupIds);
        api.dispatch();
    }

    // ---------------------------------------------------------------- interest folders

    /** Whether the user still has interest folders, so the folder list is worth showing. */
    public boolean shouldAddFakeInterestFolder() {
        for (Group group : userData().getUserGroups()) {
            if (Group.isInterestGroup(group)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills currentData with the interest folders, last made first, and deletedIds with the ids of
     * the folders that have no channel left (to be deleted on the server).
     */
    public void getReverseInterestGroups(List<Group> currentData, List<String> deletedIds) {
        List<Group> groups = userData().getUserGroups();
        for (int i = groups.size() - 1; i >= 0; i--) {
            Group group = groups.get(i);
            if (!Group.isInterestGroup(group)) {
                continue;
            }
            if (group.channels.isEmpty()) {
                deletedIds.add(group.id);
            } else {
                currentData.add(group);
            }
        }
    }

    public void addNewChannelToInterestFolder(List<Channel> channels, String groupId) {
        Group folder = findGroup(groupId);
        if (folder == null || channels == null) {
            return;
        }
        for (Channel channel : channels) {
            if (channel != null && userData().getChannelByIdWithinSpecificGroup(channel.id, groupId) == null) {
                folder.addChannel(channel);
            }
        }
        saveGroups();
    }

    public void removeOldChannelFromInterestFolder(List<String> channelIds, String groupId) {
        Group folder = findGroup(groupId);
        if (folder == null || channelIds == null) {
            return;
        }
        folder.removeChannels(channelIds);
        saveGroups();
    }

    // ---------------------------------------------------------------- channels

    public Channel getUserChannel(String channelId) {
        Channel channel = getUserChannel(channelId, CommonBusinessModule.getInstance().currentGroupId);
        if (channel != null) {
            return channel;
        }
        for (Group group : userData().getUserGroups()) {
            channel = userData().getChannelByIdWithinSpecificGroup(channelId, group.id);
            if (channel != null) {
                return channel;
            }
        }
        return null;
    }

    public Channel getUserChannel(String channelId, String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        return userData().getUserChannel(channelId, groupId);
    }

    public Channel getChannelByName(String channelName) {
        Channel channel = userData().getChannelByName(channelName, CommonBusinessModule.getInstance().currentGroupFromId);
        return channel != null ? channel : userData().getChannelByName(channelName, MAIN_GROUP_FROM_ID);
    }

    public Channel getWeMediaChannelById(String channelId) {
        return userData().getWeMediaChannelById(channelId, MAIN_GROUP_FROM_ID);
    }

    public Channel getYidianhaoChannel() {
        return userData().getYidianhaoChannel(MAIN_GROUP_FROM_ID);
    }

    /** Whether the server lets the channel be booked (its channel_bookable flag, 1 unless given). */
    public static boolean canChannelBooked(Channel channel) {
        return channel != null && channel.mIsBookable == 1;
    }

    /** Booked in the current group (or, for we-media channels, in the main group). */
    public boolean isChannelBooked(Channel channel) {
        if (channel == null) {
            return false;
        }
        String groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        if (Channel.isWeMediaChannel(channel) || TextUtils.isEmpty(groupFromId)) {
            groupFromId = MAIN_GROUP_FROM_ID;
        }
        return userData().isChannelBooked(channel, groupFromId);
    }

    public boolean isChannelBooked(BottomChannel channel) {
        if (channel == null) {
            return false;
        }
        String groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        return userData().isChannelBooked(channel, TextUtils.isEmpty(groupFromId) ? MAIN_GROUP_FROM_ID : groupFromId);
    }

    public boolean isChannelBookedInGroup(Channel channel, String groupId) {
        return userData().isChannelBooked(channel, groupId);
    }

    public boolean isStockChannelBooked(Channel channel) {
        return userData().isStockChannelBooked(channel, MAIN_GROUP_FROM_ID);
    }

    /** Whether the channel (id or fromId) is the start up channel of the main group. */
    public boolean isChannelHomePage(String channelId) {
        Channel homeChannel = getHomePageChannel();
        return homeChannel != null && !TextUtils.isEmpty(channelId)
                && (channelId.equals(homeChannel.id) || channelId.equals(homeChannel.fromId));
    }

    public boolean isDefaultChannelPopular() {
        return Channel.isPopularChannel(getHomePageChannel());
    }

    private Channel getHomePageChannel() {
        List<Channel> channels = getFullChnList(MAIN_GROUP_FROM_ID);
        if (channels == null || channels.isEmpty()) {
            return null;
        }
        for (Channel channel : channels) {
            if (channel != null && channel.startUPChannel == 1) {
                return channel;
            }
        }
        return channels.get(0);
    }

    /** A newly booked channel goes to the end of the group's channel list. */
    public int getChannelInsertPosition(String groupId) {
        List<Channel> channels = getGroupChannelList(groupId);
        return channels == null ? 0 : channels.size();
    }

    /** The index of the channel (id or fromId) in the group, or -1. */
    public int getChannelPosition(String groupId, String channelId) {
        List<Channel> channels = getGroupChannelList(groupId);
        if (channels == null || TextUtils.isEmpty(channelId)) {
            return -1;
        }
        for (int i = 0; i < channels.size(); i++) {
            Channel channel = channels.get(i);
            if (channel != null && (channelId.equals(channel.id) || channelId.equals(channel.fromId))) {
                return i;
            }
        }
        return -1;
    }

    public void addNewChannel(String channelId) {
        if (!TextUtils.isEmpty(channelId)) {
            mNewChannelIds.add(channelId);
        }
    }

    public void removeNewChannel(String channelId) {
        mNewChannelIds.remove(channelId);
        mSyncedNewChannelIds.remove(channelId);
    }

    public boolean isChannelNew(String channelId) {
        return mNewChannelIds.contains(channelId) || mSyncedNewChannelIds.contains(channelId);
    }

    public boolean isChannelNewSyncOutSide(String channelId) {
        return mSyncedNewChannelIds.contains(channelId);
    }

    public void createChannel(String groupId, Channel channel, String actionSrc, int position,
                              OnChannelBookListener listener) {
        createMultiChannels(groupId, actionSrc, position, listener, 1, CreateChannelRequest.STATUS_NORMAL, channel);
    }

    public void createStockChannel(Channel channel, String actionSrc, OnChannelBookListener listener) {
        createChannel(MAIN_GROUP_FROM_ID, channel, actionSrc, getChannelInsertPosition(MAIN_GROUP_FROM_ID), listener);
    }

    /**
     * Books the channels in the group at the given position. A channel without an id is booked by
     * its fromId, or else by its name (a keyword channel). The listener gets the first booked channel.
     */
    public void createMultiChannels(final String groupId, String actionSrc, final int position,
                                    final OnChannelBookListener listener, int bookPosition, int createStatus,
                                    Channel... channels) {
        List<String> ids = new ArrayList<>();
        String keyword = null;
        if (channels != null) {
            for (Channel channel : channels) {
                if (channel == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(channel.id)) {
                    ids.add(channel.id);
                } else if (!TextUtils.isEmpty(channel.fromId)) {
                    ids.add(channel.fromId);
                } else if (keyword == null) {
                    keyword = channel.name;
                }
            }
        }
        final Group group = findGroup(groupId);
        CreateChannelRequest.Builder builder = CreateChannelRequest.newBuilder()
                .position(actionSrc)
                .mGroupId(group != null ? group.id : groupId)
                .mInsertAt(position)
                .mBookPosition(bookPosition)
                .mCreateStatus(createStatus);
        CreateChannelRequest request;
        if (ids.isEmpty() && keyword != null) {
            request = builder.mKeyword(keyword).buildKeyword();
        } else {
            request = builder.mChannelIds(ids).buildChannel();
        }
        ApiGenerator.createApi(ChannelApi.class)
                .createChannel(request)
                .compose(ApiDispatcher.<JSONObject>applyObserveOnMainThreadWithDefaultRetry(this))
                .map(CreateChannelJsonParser.parser())
                .subscribe(new ApiListenerWrapper<CreateChannelResponse>() {
                    @Override
                    public void onSuccess(CreateChannelResponse response) {
                        List<Channel> created = response.created_channels;
                        if (created == null || created.isEmpty()) {
                            if (listener != null) {
                                listener.onChannelBookResult(ERROR_FAILED, null);
                            }
                            return;
                        }
                        Group target = group != null ? group : findGroup(groupId);
                        if (target != null) {
                            int insertAt = position;
                            for (Channel channel : created) {
                                if (userData().getChannelByIdWithinSpecificGroup(channel.id, target.id) == null) {
                                    target.addChannel(Math.max(insertAt, 0), channel);
                                    insertAt++;
                                }
                                addNewChannel(channel.id);
                            }
                            saveGroups();
                            notifyGroupChannelChanged(0, target);
                        }
                        if (listener != null) {
                            listener.onChannelBookResult(0, created.get(0));
                        }
                    }

                    @Override
                    public void onFail(Throwable error) {
                        if (listener != null) {
                            listener.onChannelBookResult(NetworkExceptionHelper.getErrorCode(error), null);
                        }
                    }
                });
    }

    public void deleteChannel(Channel channel, OnChannelDeleteListener listener) {
        List<Channel> channels = new ArrayList<>();
        channels.add(channel);
        deleteMultiChannels(channels, listener);
    }

    /** Unbooks the channels on the server and takes them out of every group that holds them. */
    public void deleteMultiChannels(final List<Channel> channels, final OnChannelDeleteListener listener) {
        final List<String> ids = new ArrayList<>();
        if (channels != null) {
            for (Channel channel : channels) {
                if (channel != null && !TextUtils.isEmpty(channel.id)) {
                    ids.add(channel.id);
                }
            }
        }
        if (ids.isEmpty()) {
            if (listener != null) {
                listener.onChannelDelete(ERROR_FAILED);
            }
            return;
        }
        ApiGenerator.createApi(ChannelApi.class)
                .deleteChannel(DeleteChannelRequest.newBuilder(ids.toArray(new String[0])).build())
                .compose(ApiDispatcher.<JSONObject>applyObserveOnMainThreadWithDefaultRetry(this))
                .subscribe(new ApiListenerWrapper<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        removeChannelsLocally(ids);
                        if (listener != null) {
                            listener.onChannelDelete(0);
                        }
                    }

                    @Override
                    public void onFail(Throwable error) {
                        if (listener != null) {
                            listener.onChannelDelete(NetworkExceptionHelper.getErrorCode(error));
                        }
                    }
                });
    }

    private void removeChannelsLocally(List<String> ids) {
        for (Group group : userData().getUserGroups()) {
            int before = group.channels.size();
            group.removeChannels(ids);
            if (group.channels.size() != before) {
                notifyGroupChannelChanged(0, group);
            }
        }
        for (String id : ids) {
            removeNewChannel(id);
        }
        saveGroups();
    }

    /** Books and unbooks channels of one group in a single request. */
    public void batchChannel(List<Channel> addChannels, List<Channel> deleteChannels, String actionSrc, final String groupId,
                             final OnChannelBatchListener listener) {
        ChannelBatchApi api = new ChannelBatchApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                ChannelBatchApi batchApi = (ChannelBatchApi) task;
                if (isSuccessful(batchApi)) {
                    if (batchApi.getDeletedChnIds() != null) {
                        removeChannelsLocally(batchApi.getDeletedChnIds());
                    }
                    Group group = findGroup(groupId);
                    if (group != null && batchApi.getCreatedChnList() != null) {
                        for (Channel channel : batchApi.getCreatedChnList()) {
                            if (userData().getChannelByIdWithinSpecificGroup(channel.id, group.id) == null) {
                                group.addChannel(channel);
                            }
                        }
                        saveGroups();
                        notifyGroupChannelChanged(0, group);
                    }
                    if (listener != null) {
                        listener.onChannelBatch(batchApi.getCreatedChnList(), batchApi.getDeletedChnIds(), 0);
                    }
                } else if (listener != null) {
                    listener.onChannelBatch(null, null, errorCodeOf(batchApi));
                }
            }
        });
        api.setParams(addChannels, deleteChannels, actionSrc, groupId);
        api.dispatch();
    }

    /** Sends the new channel order of the group and, on success, puts the cached channels in it. */
    public void sortGroupChnList(final String groupId, final String[] channelIds, final GroupChannelSortedListener listener) {
        UpdateGroupChnsOrderApi api = new UpdateGroupChnsOrderApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                UpdateGroupChnsOrderApi orderApi = (UpdateGroupChnsOrderApi) task;
                Group group = findGroup(groupId);
                if (isSuccessful(orderApi)) {
                    if (group != null) {
                        List<Channel> sorted = new ArrayList<>();
                        for (String id : channelIds) {
                            Channel channel = userData().getChannelByIdWithinSpecificGroup(id, group.id);
                            if (channel != null && !sorted.contains(channel)) {
                                sorted.add(channel);
                            }
                        }
                        for (Channel channel : group.channels) {
                            if (!sorted.contains(channel)) {
                                sorted.add(channel);
                            }
                        }
                        group.channels.clear();
                        group.channels.addAll(sorted);
                        saveGroups();
                        notifyGroupChannelChanged(0, group);
                    }
                    if (listener != null) {
                        listener.onSortFinished(0, group == null ? null : group.channels);
                    }
                } else if (listener != null) {
                    listener.onSortFinished(errorCodeOf(orderApi), group == null ? null : group.channels);
                }
            }
        });
        Group group = findGroup(groupId);
        api.setParam(group != null ? group.id : groupId, channelIds);
        api.dispatch();
    }

    // ---------------------------------------------------------------- listeners

    public void registerGroupChannelChangeLisener(GroupChannelChangeListener listener) {
        if (listener != null && !mChannelChangeListeners.contains(listener)) {
            mChannelChangeListeners.add(listener);
        }
    }

    public void unRegisterGroupChannelChangeListener(GroupChannelChangeListener listener) {
        mChannelChangeListeners.remove(listener);
    }

    public void registerGroupListChangeLisener(GroupListChangeListener listener) {
        if (listener != null && !mGroupListChangeListeners.contains(listener)) {
            mGroupListChangeListeners.add(listener);
        }
    }

    public void unRegisterGroupListChangeListener(GroupListChangeListener listener) {
        mGroupListChangeListeners.remove(listener);
    }

    public void notifyGroupChannelChanged(int errorCode, Group group) {
        for (GroupChannelChangeListener listener : mChannelChangeListeners) {
            listener.onChannelListChanged(errorCode, group);
        }
    }

    public void notifyGroupChanged() {
        for (GroupListChangeListener listener : mGroupListChangeListeners) {
            listener.onGroupListChanged();
        }
        for (GroupChannelChangeListener listener : mChannelChangeListeners) {
            listener.onChannelListChanged(0, null);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static boolean isSuccessful(BaseAPITask api) {
        APIResult result = api.getAPIResult();
        return api.getResult().isSuccessful() && result != null && result.isSuccessful();
    }

    private static int errorCodeOf(BaseAPITask api) {
        APIResult result = api.getAPIResult();
        return result != null && result.getErrorCode() != 0 ? result.getErrorCode() : ERROR_FAILED;
    }

    /** Writes the cached groups back to the group json of the user data and saves it. */
    private void saveGroups() {
        JSONArray array = new JSONArray();
        try {
            for (Group group : userData().getUserGroups()) {
                array.put(group.toJSON(true));
            }
        } catch (JSONException e) {
            return;
        }
        userData().setGroupJson(array.toString());
        GlobalDataCache.getInstance().saveUserChannels();
    }
}

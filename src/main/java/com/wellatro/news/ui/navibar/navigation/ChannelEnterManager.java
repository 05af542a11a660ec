package com.wellatro.news.ui.navibar.navigation;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Class for the entrance logic processing of the group channel.
 * Each group will have the default channel and channel to be jumped,
 * The default channels and channels to be jumped to of different groups do not interfere.
 */
public class ChannelEnterManager {
    /**
     * volatile is needed for double-checked locking, so no thread sees a partly built instance.
     */
    public static volatile ChannelEnterManager mInstance;
    /**
     * One entry per group fromId, created lazily by getChannelEnterImpl.
     */
    public Map<String, ChannelEnterImpl> implMap = new HashMap<>();
    public boolean mbIsInFunctionalTab = false;

    public static ChannelEnterManager getInstance() {
        if (mInstance == null) {
            synchronized (ChannelEnterManager.class) {
                if (mInstance == null) {
                    mInstance = new ChannelEnterManager();
                }
            }
        }
        return mInstance;
    }

    public void setIsInFunctionalTab(boolean isInFunctionalTab) {
        mbIsInFunctionalTab = isInFunctionalTab;
    }

    public boolean isInFunctionalTab() {
        return mbIsInFunctionalTab;
    }

    /**
     * Registers the listener for the group's fragment
     */
    public void registerResetChannelListener(IResetChannelListener listener, String groupFromId, long hashcode) {
        // Creates the group's entry if absent, so registration works before any other call for
        // that group.
        ChannelEnterImpl impl = getChannelEnterImpl(groupFromId);
        impl.setResetChannelListener(listener, hashcode);
    }

    /**
     * Unregisters the listener and drops the group's entry when the hashcode matches
     */
    public synchronized void unregisterResetChannelListener(String groupFromId, long hashcode) {
        // The entry is dropped only on a hashcode match, which keeps a newer fragment's
        // registration and its pending jump intact.
        ChannelEnterImpl impl = getChannelEnterImpl(groupFromId);
        if (impl.removeResetChannelListener(hashcode))
            implMap.remove(groupFromId);
    }

    /**
     * Drops cached entries for groups that are no longer in the list.
     */
    public synchronized void resetMap(List<Group> groupList) {
        // A null or empty list drops every entry, including registered listeners and pending
        // jumps.
        if (groupList == null || groupList.isEmpty()) {
            implMap.clear();
            return;
        }
        // Null groups are skipped. A key survives only if some listed group has that fromId.
        List<String> fromIdList = new ArrayList<>();

        for (Group group : groupList) {
            if (group != null) {
                fromIdList.add(group.fromId);
            }
        }

        // Removal goes through the iterator, which avoids ConcurrentModificationException.
        Iterator<String> iterator = implMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!fromIdList.contains(key)) {
                iterator.remove();
            }
        }

    }

    /**
     * Get group default channel API
     *
     * @param needReCalculate whether to recompute the default channel
     */
    public String getDefaultChannelId(String groupFromId, boolean needReCalculate) {
        ChannelEnterImpl impl = getChannelEnterImpl(groupFromId);
        return impl.getGroupDefaultChannelId(needReCalculate);
    }

    public String getDefaultChannelIdForShouYe(boolean needReCalculate) {
        // Same as getDefaultChannelId for "g181", which GroupStrategyImplFactory maps to
        // ShouYeStrategy.
        ChannelEnterImpl impl = getChannelEnterImpl("g181");
        return impl.getGroupDefaultChannelId(needReCalculate);
    }

    /**
     * Resets the pending jump state of every group
     */
    public synchronized void reset() {
        // Only groups already in the map are reset; no entries are created here.
        for (ChannelEnterImpl impl : implMap.values()) {
            impl.reset();
        }
    }

    /**
     * Reset Channel
     */
    public void resetChannel(String groupFromId) {
        ChannelEnterImpl impl = getChannelEnterImpl(groupFromId);
        impl.resetChannel();
    }

    public void forceRefreshChannel(String groupFromId) {
        ChannelEnterImpl impl = getChannelEnterImpl(groupFromId);
        impl.forceRefreshChannel();
    }

    /**
     * Jump to a channel within the same group.
     */
    public void jumpToChannelWithSameGroup(String fromId, String toFromId) {
        ChannelEnterImpl impl = getChannelEnterImpl(fromId);
        // Goes through forceRefreshChannel(String), which bypasses the relogin wait and keeps the
        // pending target.
        impl.forceRefreshChannel(toFromId);
    }

    /**
     * Jump to the specified channel
     */
    public void forceJumpToChannel(String groupFromId, String toChnFromId) {
        ChannelEnterImpl impl = getChannelEnterImpl(groupFromId);
        impl.forceJumpChannel(toChnFromId);
    }

    public void setJumpToChannelAfterLogin(String groupFromId, String channelFromId) {
        ChannelEnterImpl impl = getChannelEnterImpl(groupFromId);
        impl.setJumpToChannelAfterLogin(channelFromId);
    }

    public void setJumpToChannel(String groupFromId, String channelFromId) {
        ChannelEnterImpl impl = getChannelEnterImpl(groupFromId);
        impl.setJumpToChannel(channelFromId);
    }

    /**
     * Never returns null. A missing key, including null (HashMap allows it), gets a fresh entry
     * whose strategy is chosen from that id.
     */
    public final synchronized ChannelEnterImpl getChannelEnterImpl(String groupFromId) {
        if (implMap.containsKey(groupFromId)) {
            return implMap.get(groupFromId);
        }

        ChannelEnterImpl channelEnterImpl = new ChannelEnterImpl(groupFromId);
        implMap.put(groupFromId, channelEnterImpl);
        return channelEnterImpl;
    }

    /**
     * Callbacks used to switch the group's channel
     */
    public interface IResetChannelListener {
        // Reset to the given channel
        boolean resetChannel(String channelFromId);

        // Mandatory jump
        void forceJumpChannel(String channelFromId);

        /**
         * Receives the pending target, which may be null or empty.
         */
        void forceRefreshChannel(String channelFromId);

        /**
         * Called by resetChannel only when no target is pending, so the argument is null or empty.
         */
        void updateChannel(String channelFromId);

        void clearCurrentSelect();

        //Get current channel
        Channel getCurrentChannel();
    }

}

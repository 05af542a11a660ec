package com.wellatro.news.ui.navibar.navigation;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;

/**
 * Channel entrance logic implementation class. The core class of group channel handling
 */
public class ChannelEnterImpl {
    /**
     * Pending jump target. Empty means none was set; null means resetChannel or
     * forceRefreshChannel() consumed it.
     */
    public String channelFromId = "";
    public String currentGroupFromId;
    public ChannelEnterManager.IResetChannelListener resetChannelListener;
    public boolean needWaitForRelogin;
    public IGroupStrategy groupStrategy;

    public String defaultChannelId;

    /**
     * -1 means no owner. Registering overwrites the hashcode, so an older fragment's hashcode no
     * longer matches and cannot remove a newer listener.
     */
    public long fragmentHashcode = -1;
    /**
     * This class never sets this back to false. Once it is true, reset() keeps the pending target
     * and the relogin wait.
     */
    public boolean activeAfterLogin;

    public ChannelEnterImpl(String fromId) {
        currentGroupFromId = fromId;
        groupStrategy = GroupStrategyImplFactory.getGroupStrategy(fromId);
    }

    public void setResetChannelListener(ChannelEnterManager.IResetChannelListener resetChannelListener, long hashcode) {
        this.resetChannelListener = resetChannelListener;
        this.fragmentHashcode = hashcode;
    }

    public boolean removeResetChannelListener(long clientHashCode) {
        if (clientHashCode == fragmentHashcode) {
            resetChannelListener = null;
            fragmentHashcode = -1;
            return true;
        }

        return false;
    }

    /**
     * Get the group channel default displayed
     */
    public String getGroupDefaultChannelId(boolean needReCalculate) {
        // Forced recalculation also ends the wait for relogin, so resetChannel can act again.
        if(needReCalculate) {
            needWaitForRelogin = false;
        }
        // The strategy is asked only on the first call or when forced. A null or empty result
        // leaves the cache null, so the next call asks again.
        if (defaultChannelId == null || needReCalculate) {
            String fromId = groupStrategy.getDefaultChannelId(currentGroupFromId);

            // When the group's default channel changes, remember it as the channel to jump to.
            if (!TextUtils.equals(fromId, defaultChannelId) && !TextUtils.isEmpty(fromId)) {
                // The new default becomes the jump target when no jump is pending, or when an
                // earlier default existed. On the first computation, a pending jump is kept.
                boolean needResetChannel = TextUtils.isEmpty(channelFromId) || !TextUtils.isEmpty(defaultChannelId);
                // No jump is needed if the listener already shows the new default channel.
                if (resetChannelListener != null) {
                    Channel currentChannel = resetChannelListener.getCurrentChannel();
                    if (currentChannel != null) {
                        boolean isTheSameChannel = TextUtils.equals(currentChannel.fromId, fromId);
                        needResetChannel = needResetChannel && !isTheSameChannel;
                    }

                }

                if (needResetChannel) {
                    channelFromId = fromId;
                }

                defaultChannelId = fromId;
            }
        }

        return defaultChannelId;
    }

    /**
     * Set the ID of the channel that needs to be jumped to
     */
    public void setJumpToChannel(String toChnFromId) {
        channelFromId = toChnFromId;
    }

    /**
     * Active jump occurs before user login
     * need to reset after login
     */
    public void setJumpToChannelAfterLogin(String toChnFromId) {
        channelFromId = toChnFromId;
        activeAfterLogin = true;
        // Blocks resetChannel and forceRefreshChannel() until getGroupDefaultChannelId(true)
        // clears it.
        needWaitForRelogin = true;
    }

    public void reset() {
        if (!activeAfterLogin) {
            needWaitForRelogin = false;
            channelFromId = "";
        }
        if (resetChannelListener != null)
            resetChannelListener.clearCurrentSelect();
    }

    /**
     * A pending target is cleared only when the listener reports success, so a failed reset is
     * retried on the next call.
     */
    public void resetChannel() {
        if (needWaitForRelogin)
            return;

        if (resetChannelListener != null) {
            if (!TextUtils.isEmpty(channelFromId)) {
                if (resetChannelListener.resetChannel(channelFromId))
                    channelFromId = null;
            } else {
                resetChannelListener.updateChannel(channelFromId);
            }
        }
    }

    public void forceRefreshChannel() {
        if (needWaitForRelogin)
            return;
        if (resetChannelListener != null) {
            // The target is consumed even when it is null or empty.
            resetChannelListener.forceRefreshChannel(channelFromId);
            channelFromId = null;
        }
    }

    /**
     * Unlike the no-argument version, this ignores needWaitForRelogin and leaves channelFromId
     * untouched.
     */
    public void forceRefreshChannel(String fromId) {
        if (resetChannelListener != null) {
            resetChannelListener.forceRefreshChannel(fromId);
        }
    }

    public void forceJumpChannel(String fromId) {
        if (resetChannelListener != null) {
            resetChannelListener.forceJumpChannel(fromId);
        }
    }

    /**
     * For different groups, the default selected channelId will be different under certain circumstances,
     * Use this class to customize the processing logic for a specific group.
     */
    public interface IGroupStrategy {
        public String getDefaultChannelId(String groudFromId);
    }
}

/*
 * Keeps per-channel counters and timestamps in the "read_channel_history_pref" store, each key
 * formed from the channel id plus a suffix. shouldShowGuide reads these values to decide whether
 * the read-history guide appears. Refreshes, closes and content clicks update them through the
 * increment, close and set methods. Closing a channel counts the close and pushes its expiry time
 * forward, and the third close hides it for seven days. isChannelBackEnabled is not read-only: a
 * channel with backFlag 0 has all its keys reset while being checked.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.TimeUtil;

import java.util.Calendar;
import com.wellatro.news.preference.GlobalConfig;

public class ChannelReadHistoryPrefs extends StringLoadTask {
    public static volatile ChannelReadHistoryPrefs instance;

    public static ChannelReadHistoryPrefs getInstance() {
        if (instance == null) {
            synchronized (ChannelReadHistoryPrefs.class) {
                if (instance == null) {
                    instance = new ChannelReadHistoryPrefs();
                }
            }
        }
        return instance;
    }

    public ChannelReadHistoryPrefs() {
        super("read_channel_history_pref");
    }

    public final int getCloseSize(String channelId) {
        return getInt(channelId + "_close_size", 0);
    }

    public boolean isClickContent(String channelId) {
        return getBoolean(channelId + "_click_content", false);
    }

    public long getExpiredTime(String channelId) {
        return getLong(channelId + "_ExpiredTime", 0L);
    }

    public int getNotShowDays(String channelId) {
        return getInt(channelId + "_not_show_days", 0);
    }

    public int getRefreshSize(String channelId) {
        return getInt(channelId + "_RefreshSize", 0);
    }

    public long getShowExpiredTime(String channelId) {
        return getLong(channelId + "_ShowExpiredTime", 0L);
    }

    /**
     * Adds eight hours to the current hour and keeps minutes and seconds, so 10:15 gives 18:15
     * today. From 17:00 on the sum exceeds 24 and TimeUtil.getTimesNight is returned instead. At
     * 16:xx the sum is exactly 24, which a lenient Calendar rolls to 00:xx of the next day.
     */
    public final long computeNextExpiredTime() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY) + 8;
        if (hour > 24) {
            return TimeUtil.getTimesNight();
        } else {
            c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, hour);
            return c.getTimeInMillis();
        }
    }

    /**
     * Every condition must hold. The global switch is tested first, and isChannelBackEnabled may
     * write preferences before the stored values are read.
     */
    public boolean shouldShowGuide(String channelId) {
        return GlobalConfig.getInstance().getChannelReadHistoryDialogShow()
                && isChannelBackEnabled(channelId)
                && getExpiredTime(channelId) < System.currentTimeMillis()
                && getRefreshSize(channelId) >= 3
                && !isClickContent(channelId);
    }

    public boolean isChannelBackEnabled(String channelId) {
        Channel channel = GroupDataManager.getInstance().getUserChannel(channelId);
        if (channel == null) {
            return false;
        }

        // A backFlag of 0 clears this channel's counters and sets its expiry to now, as a side
        // effect of the check.
        if (channel.backFlag == 0) {
            resetChannelState(channelId);
        }

        // Any flag other than 1, including 0, yields false.
        return channel.backFlag == 1;
    }

    public void resetRefreshSize(String channelId) {
        commitInt(channelId + "_RefreshSize", 0);
    }

    public void resetChannelState(String channelId) {
        resetRefreshSize(channelId);
        // Setting the expiry to now lets the expiry test in shouldShowGuide pass again once the
        // other conditions hold.
        commitLong(channelId + "_ExpiredTime", System.currentTimeMillis());
        setCloseSize(channelId, 0);
        commitInt(channelId + "_not_show_days", 0);
        setClickContent(channelId, false);
    }

    public final void setCloseSize(String channelId, int size) {
        commitInt(channelId + "_close_size", size);
    }

    public void setClickContent(String channelId, boolean hasClicked) {
        commitBoolean(channelId + "_click_content", hasClicked);
    }

    public void onChannelClosed(String channelId) {
        // The close count goes 0, 1, 2; a close seen while it is 2 hides the channel for 7 days
        // and restarts the count at 0.
        if (getCloseSize(channelId) == 2) {
            // 第三次关闭
            hideForDays(channelId, 7);
            setCloseSize(channelId, 0);
        } else {
            setCloseSize(channelId, getCloseSize(channelId) + 1);
        }

        commitLong(channelId + "_ExpiredTime", computeNextExpiredTime());
    }

    public void hideForDays(String channelId, int days) {
        commitLong(channelId + "_ExpiredTime", TimeUtil.getTimesNight());
        commitInt(channelId + "_not_show_days", days);
    }

    public void incrementRefreshSize(String channelId) {
        int size = getRefreshSize(channelId);
        commitInt(channelId + "_RefreshSize", size + 1);
    }

    public void markShown(String channelId) {
        commitLong(channelId + "_ShowExpiredTime", TimeUtil.getTimesNight());
    }
}

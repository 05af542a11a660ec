/*
 * Stores per-channel counters, flags and timestamps in the "read_channel_history_pref" store, each
 * under the channel id plus a fixed suffix, and combines them to decide whether the history prompt
 * may show. Refreshes raise a counter, closes move the next allowed time forward, and a content
 * click sets a flag. isChannelCanShowReadHistory checks all of these together with a global switch
 * and the channel's backFlag.
 */
package com.wellatro.news.ui.readchannelhistory;

import com.wellatro.news.data.Channel;
import com.wellatro.news.preference.BaseConfig;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.TimeUtil;

import java.util.Calendar;

/**
 * ---------------个性化请求history流曝光配置-----------
 */
public class ReadChannelHistoryConfig extends BaseConfig {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    public static volatile ReadChannelHistoryConfig instance;

    public ReadChannelHistoryConfig() {
        super("read_channel_history_pref");
    }

    public static ReadChannelHistoryConfig getInstance() {
        if (instance == null) {
            synchronized (ReadChannelHistoryConfig.class) {
                if (instance == null) {
                    instance = new ReadChannelHistoryConfig();
                }
            }
        }
        return instance;
    }

    public void setChannelRefreshSize(String channelId) {
        int size = getChannelRefreshSize(channelId);
        // Starts from 0 when nothing is stored, so three calls are enough to pass the refresh
        // check in isChannelCanShowReadHistory.
        size += 1;
        commitInt(channelId + "_RefreshSize", size);
    }

    public void reSetChannelRefreshSize(String channelId) {
        commitInt(channelId + "_RefreshSize", 0);
    }

    public int getChannelRefreshSize(String channelId) {
        return getInt(channelId + "_RefreshSize", 0);
    }

    //下次弹窗时间
    public void setChannelExpiredTime(String channelId) {
        // Every third close (count already 2) sets seven not-show days and restarts the count,
        // while the first and second closes only raise it; in both branches the final write below
        // stores getExpiredTime() as the next allowed time.
        if (getChannelCloseSize(channelId) == 2) {
            setChannelNotShowDialogDays(channelId, 7);
            setChannelCloseSize(channelId, 0);
        } else {
            int channelCloseSize = getChannelCloseSize(channelId);
            setChannelCloseSize(channelId, channelCloseSize + 1);
        }
        commitLong(channelId + "_ExpiredTime", getExpiredTime());
    }

    public final long getExpiredTime() {
        // 8小时后；超过24点则取当天午夜
        int date = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        date = 8 + date;
        if (date > 24) {
            return TimeUtil.getTimesNight();
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, date);
            return calendar.getTimeInMillis();
        }
    }

    public long getChannelExpiredTime(String channelId) {
        return getLong(channelId + "_ExpiredTime", 0);
    }


    public final void setChannelCloseSize(String channelId, int size) {
        commitInt(channelId + "_close_size", size);
    }

    public final int getChannelCloseSize(String channelId) {
        return getInt(channelId + "_close_size", 0);
    }

    //不再显示设置
    public void setChannelNotShowDialogDays(String channelId, int days) {
        commitLong(channelId + "_ExpiredTime", TimeUtil.getTimesNight());
        commitInt(channelId + "_not_show_days", days);
    }

    //不再显示还剩几天
    public int getChannelNotShowDialogDays(String channelId) {
        return getInt(channelId + "_not_show_days", 0);
    }

    //设置内容点击
    public void setChannelContentClickFlag(String channelId, boolean isClick) {
        commitBoolean(channelId + "_click_content", isClick);
    }

    //获取内容点击
    public boolean getChannelContentClickFlag(String channelId) {
        return getBoolean(channelId + "_click_content", false);
    }

    //设置曝光时间点
    public void setChannelShowExpiredTime(String channelId) {
        commitLong(channelId + "_ShowExpiredTime", TimeUtil.getTimesNight());
    }

    //获取曝光时间点
    public long getChannelShowExpiredTime(String channelId) {
        return getLong(channelId + "_ShowExpiredTime", 0);
    }

    //该频道是否支持history流
    public boolean isChannelSupportReadHistory(String channelId) {
        // An unknown channel gives false, and only backFlag 1 gives true; backFlag 0 also wipes
        // all of the channel's stored values on each check.
        Channel channel = GroupDataManager.getInstance().getUserChannel(channelId);
        if (channel == null) {
            return false;
        }
        if (channel.backFlag == 0) {
            resetchannelData(channelId);
        }
        return channel.backFlag == 1;
    }

    //该频道是否能弹出
    public boolean isChannelCanShowReadHistory(String channelId) {
        // The && chain short-circuits, so the backFlag reset inside isChannelSupportReadHistory
        // runs only while the global switch is on. The prompt also needs the stored expiry to lie
        // in the past, at least three refreshes and no recorded content click.
        return GlobalConfig.getInstance().getChannelReadHistoryDialogShow() &&
                isChannelSupportReadHistory(channelId) &&
                getChannelExpiredTime(channelId) < System.currentTimeMillis() &&
                getChannelRefreshSize(channelId) >= 3 &&
                !getChannelContentClickFlag(channelId);

    }

    public void resetchannelData(String channelId) {
        reSetChannelRefreshSize(channelId);
        // Storing the current time makes the expiry check in isChannelCanShowReadHistory pass on
        // any later call.
        commitLong(channelId + "_ExpiredTime", System.currentTimeMillis());
        setChannelCloseSize(channelId, 0);
        commitInt(channelId + "_not_show_days", 0);
        setChannelContentClickFlag(channelId, false);
    }
}

/*
 * Holds the data behind an ad refresh header: the channel, its group, the list of pull-to-refresh
 * ad configs, the config currently shown, and the timings. startRefresh and finishRefresh must be
 * called in that order to measure how long a refresh took. The shown ad's duration is stored
 * separately, and delayDuration combines both values into how long the header should stay after a
 * refresh. Each timing uses -1 to mean unknown.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import com.wellatro.ad.data.PTRConfig;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.util.GroupUtil;

import java.util.List;

public class AdChannelRefreshModel {
    private static final int DEFAULT_DELAY_DURATION = 1500;
    private final Channel channel;
    private final Group group;
    /**
     * The list is kept by reference, so the presenter's removals and reorders change the same list
     * the caller passed in.
     */
    private final List<PTRConfig> ptrConfigList;
    private PTRConfig currentPtrConfig;
    private int mRefreshDuration = -1;
    private int mShowDuration = -1;
    private long mRefreshStartTime = -1;

    private AdChannelRefreshModel(Channel channel, Group group, List<PTRConfig> ptrConfigList) {
        this.channel = channel;
        this.group = group;
        this.ptrConfigList = ptrConfigList;
    }

    public void startRefresh() {
        mRefreshStartTime = System.currentTimeMillis();
        mRefreshDuration = -1;
    }

    public void finishRefresh() {
        mRefreshDuration = (int) (System.currentTimeMillis() - mRefreshStartTime);
    }

    public int refreshDuration() {
        return mRefreshDuration;
    }

    public int showDuration() {
        return mShowDuration;
    }

    /**
     * If either duration is unknown, the delay is 1500. Otherwise the delay grows only when the ad
     * needs more time than the refresh plus that default. Example: show 5000 and refresh 2000
     * gives 5000 > 3500, so the delay is 4500; show 3000 and refresh 2000 keeps 1500.
     */
    public int delayDuration() {
        int delay = DEFAULT_DELAY_DURATION;
        if (mShowDuration == -1 || mRefreshDuration == -1) {
            return delay;
        }
        if (mShowDuration > mRefreshDuration + delay) {
            delay = mShowDuration + delay - mRefreshDuration;
        }
        return delay;
    }

    public void setShowDuration(int showDuration) {
        mShowDuration = showDuration;
    }

    public void resetShowDuration() {
        mShowDuration = -1;
    }

    public Group group() {
        return group;
    }

    public Channel channel() {
        return channel;
    }

    public List<PTRConfig> ptrConfigList() {
        return ptrConfigList;
    }

    public boolean isPtrConfigListEmpty() {
        return ptrConfigList == null || ptrConfigList.isEmpty();
    }

    public PTRConfig currentPtrConfig() {
        return currentPtrConfig;
    }

    public void setCurrentConfig(PTRConfig currentConfig) {
        currentPtrConfig = currentConfig;
    }

    public int groupBackgroundColor() {
        return GroupUtil.getBackgroundColorFrom(group);
    }

    public static AdChannelRefreshModel createFromChannelData(ChannelData env, List<PTRConfig> ptrConfigList) {
        Group group = GroupDataManager.getInstance().findGroup(env.groupFromId);
        return new AdChannelRefreshModel(env.channel, group, ptrConfigList);
    }
}

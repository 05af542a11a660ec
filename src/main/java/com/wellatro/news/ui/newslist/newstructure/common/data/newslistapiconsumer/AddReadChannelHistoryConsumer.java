/*
 * After each news-list response, decides whether the read-history sticky should show for a
 * channel. The result is posted as a ReadChannelHistoryEvent on the default EventBus. Counters and
 * timestamps live in the ReadChannelHistoryConfig singleton, keyed by channelFromId. A channel
 * must pass a not-show countdown, a global switch, the navibar check and per-channel support, and
 * then report a refresh count of 3 or more after its expiry, before true is posted. One path posts
 * no event at all.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.event.channel.ReadChannelHistoryEvent;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.readchannelhistory.ReadChannelHistoryConfig;
import com.wellatro.news.util.TimeUtil;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class AddReadChannelHistoryConsumer implements Consumer<INewsListResponse> {

    public String channelFromId;
    public boolean mIsInChannelNavibar;
    public boolean mIsRequestHistory;

    public AddReadChannelHistoryConsumer(String channelFromId, boolean mIsInChannelNavibar, boolean mIsRequestHistory) {
        this.channelFromId = channelFromId;
        this.mIsInChannelNavibar = mIsInChannelNavibar;
        this.mIsRequestHistory = mIsRequestHistory;
    }

    @Override
    public void accept(INewsListResponse iNewsListResponse) throws Exception {
        ReadChannelHistoryConfig config = ReadChannelHistoryConfig.getInstance();
        int notShowDialogDay = config.getChannelNotShowDialogDays(channelFromId);
        // Each response that arrives after the expiry lowers the remaining not-show days by one
        // and posts false. With 2 days left, two such responses bring the count to 0, and later
        // responses fall through to the checks below.
        if (notShowDialogDay > 0) {
            long timestamp = config.getChannelExpiredTime(channelFromId);
            if (timestamp < System.currentTimeMillis()) {
                config.setChannelNotShowDialogDays(channelFromId, notShowDialogDay - 1);
                postEvent(false);
                return;
            }
        }
        if (!GlobalConfig.getInstance().getChannelReadHistoryDialogShow()) {
            postEvent(false);
            return;
        }
        if (!mIsInChannelNavibar) {
            postEvent(false);
            return;
        }
        if (!config.isChannelSupportReadHistory(channelFromId)) {
            postEvent(false);
            return;
        }

        long channelShowTimestamp = config.getChannelShowExpiredTime(channelFromId);
        // When the show-expiry timestamp is older than this value, the timestamp is renewed and
        // the channel's refresh count is reset, so counting starts over.
        long todayMidTimestamp = TimeUtil.getTimesNight();
        if (channelShowTimestamp < todayMidTimestamp) {
            config.setChannelShowExpiredTime(channelFromId);
            config.reSetChannelRefreshSize(channelFromId);
        }

        long timestamp = config.getChannelExpiredTime(channelFromId);
        if (timestamp < System.currentTimeMillis()) {
            int refreshCount = config.getChannelRefreshSize(channelFromId);
            // With counts 0, 1 and 2, the refresh is recorded and false is posted; at 3 or more,
            // the sticky can be shown.
            if (refreshCount < 3) {
                config.setChannelRefreshSize(channelFromId);
                postEvent(false);
            } else if (!mIsRequestHistory) {
                // The content-click flag is cleared before true is posted.
                config.setChannelContentClickFlag(channelFromId, false);
                postEvent(true);
            }
        } else {
            postEvent(false);
        }
    }

    /**
     * Every event carries this consumer's channelFromId.
     */
    public final void postEvent(boolean isShowReadHistorySticky) {
        EventBus.getDefault().post(new ReadChannelHistoryEvent(channelFromId, isShowReadHistorySticky));
    }
}

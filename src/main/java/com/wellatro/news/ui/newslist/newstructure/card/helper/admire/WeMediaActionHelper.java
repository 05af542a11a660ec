/*
 * Follows and unfollows a we-media channel by booking it into, or deleting it from, group "g181"
 * through GroupDataManager, and opens the channel's profile. After a request is issued, the booked
 * state is read back with isChannelBooked rather than taken from the result code. admire and
 * dislike each call onStatus twice: once right after issuing the request with the second argument
 * true, and once from the manager's listener with false. The order of the two calls depends on
 * when GroupDataManager runs the listener.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.admire;

import android.content.Context;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.IWeMediaInfo;
import com.wellatro.news.util.CustomizedToastUtil;

public class WeMediaActionHelper implements IAdmireActionHelper<IWeMediaInfo> {


    public final Context mContext;

    public WeMediaActionHelper(Context context) {
        this.mContext = context;
    }

    @Override
    public void launchSource(IWeMediaInfo iWeMediaInfo, IUiCallback callback) {
        if (iWeMediaInfo == null) {
            return;
        }
        Channel channel = iWeMediaInfo.getWeMediaChannel();
        // The user's own we-media channel is never opened as a profile.
        if(GlobalDataCache.getInstance().isSelfWemediaChannel(channel)) return;
        if (channel != null) {
            ProfileFeedActivityV2.launchActivity(mContext, channel.fromId);
        }
    }

    @Override
    public void requestStatus(IWeMediaInfo iWeMediaInfo, IUiCallback callback) {
        if (iWeMediaInfo == null) {
            return;
        }
        Channel channel = iWeMediaInfo.getWeMediaChannel();
        // This is answered locally from GroupDataManager with no network task, and the second
        // argument is always false.
        boolean channelBooked = GroupDataManager.getInstance().isChannelBooked(channel);
        if (callback != null) {
            callback.onStatus(channelBooked, false);
        }
    }

    @Override
    public void admire(IWeMediaInfo iWeMediaInfo, final IUiCallback callback) {
        if (iWeMediaInfo == null) {
            return;
        }
        final Channel channel = iWeMediaInfo.getWeMediaChannel();
        // Following your own channel shows a prompt toast and calls back once with not booked and
        // the second argument true; no second call follows.
        if(GlobalDataCache.getInstance().isSelfWemediaChannel(channel)){
            CustomizedToastUtil.showPrompt("不可以关注自己哦~", false);
            if (callback != null) {
                callback.onStatus(false,true);
            }
            return;
        }
        if (channel != null) {
            // The group id is fixed to "g181", unlike the channel subscribe in the card helper,
            // which uses the current group id.
            GroupDataManager.getInstance().createChannel("g181", channel, "channel_news_list", 0,
                    new GroupDataManager.OnChannelBookListener() {
                        @Override
                        public void onChannelBookResult(int result, Channel s) {
                            if (callback != null) {
                                // The listener's result code is ignored; the booked state is read
                                // again from GroupDataManager.
                                boolean channelBooked = GroupDataManager.getInstance().isChannelBooked(channel);
                                callback.onStatus(channelBooked, false);
                            }
                        }
                    });
            if (callback != null) {
                boolean channelBooked = GroupDataManager.getInstance().isChannelBooked(channel);
                callback.onStatus(channelBooked, true);
            }
        }
    }

    @Override
    public void dislike(IWeMediaInfo iWeMediaInfo, final IUiCallback callback) {
        if (iWeMediaInfo == null) {
            return;
        }
        if(iWeMediaInfo.getWeMediaChannel() != null) {
            // The stored channel is looked up by fromId within "g181"; if it is not found, the
            // method returns without calling back.
            final Channel channel = GroupDataManager.getInstance().getUserChannel(iWeMediaInfo.getWeMediaChannel().fromId,
                    "g181");
            if (channel == null) return;

            GroupDataManager.getInstance().deleteChannel(channel, new GroupDataManager.OnChannelDeleteListener() {
                @Override
                public void onChannelDelete(int result) {
                    if (callback != null) {
                        // Uses the stored channel found above, the same instance that was passed
                        // to deleteChannel.
                        boolean channelBooked = GroupDataManager.getInstance().isChannelBooked(channel);
                        callback.onStatus(channelBooked, false);
                    }
                }
            });

            if (callback != null) {
                boolean channelBooked = GroupDataManager.getInstance().isChannelBooked(channel);
                callback.onStatus(channelBooked, true);
            }
        }
    }

}

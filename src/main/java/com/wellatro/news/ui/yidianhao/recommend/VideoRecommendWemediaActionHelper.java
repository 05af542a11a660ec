/*
 * Handles actions on recommended channel cards for short-video recommendations: opening a profile,
 * following, unfollowing and reporting the current follow state. Each action sends an analytics
 * report tagged with the docId and pageId given at construction, checks the network, then calls
 * GroupDataManager. Results go out on the default EventBus. Follow and unfollow post an
 * UpdateFollowStateEvent before the request and another in its callback. A ChannelBookedEvent, to
 * which BaseRecommendWeMediaAdapter subscribes, is posted when the booked state has changed.
 */
package com.wellatro.news.ui.yidianhao.recommend;

import android.content.Context;

import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;

/**
 * 短视频推荐的关注/取关操作Helper
 */
public class VideoRecommendWemediaActionHelper implements IRecommendWeMediaItemActionHelper<Channel> {
    public int pageId;
    public String docId;

    public VideoRecommendWemediaActionHelper(String docId, int pageId) {
        this.docId = docId;
        this.pageId = pageId;
    }

    @Override
    public void launchProfile(Context context, Channel wemediaInfo) {
        // Expects a non-null channel; its fromId selects the profile to open.
        ProfileFeedActivityV2.launchActivity(context, wemediaInfo.fromId);
        new Report.Builder(300)
                .page(pageId)
                .card(731)
                .docId(docId)
                .channelFromId(wemediaInfo.fromId)
                .channelName(wemediaInfo.name)
                .submit();
    }

    @Override
    public void subscribe(final Channel wemediaInfo) {
        if (wemediaInfo == null) {
            return;
        }
        // The report is submitted before the network check, so it is sent even when the follow is
        // then abandoned offline.
        new Report.Builder(301)
                .page(pageId)
                .card(731)
                .docId(docId)
                .channelFromId(wemediaInfo.fromId)
                .channelName(wemediaInfo.name)
                .submit();

        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.no_network), false);
            return;
        }

        // Posted before the request with the first flag true and the second false; the callback
        // later posts a second event that carries the outcome.
        EventBus.getDefault().post(new UpdateFollowStateEvent(wemediaInfo.fromId, true, false));
        GroupDataManager.getInstance().createChannel("g181", wemediaInfo, "channel_news_list",
                0, new GroupDataManager.OnChannelBookListener() {
                    @Override
                    public void onChannelBookResult(int result, Channel subscribedChannel) {
                        // Success is judged by asking GroupDataManager whether the returned
                        // channel is now booked, and only then is a ChannelBookedEvent posted.
                        boolean isBooked = GroupDataManager.getInstance().isChannelBooked(subscribedChannel);
                        if (isBooked) {
                            EventBus.getDefault().post(new ChannelBookedEvent(subscribedChannel.fromId, subscribedChannel.name, true));
                        }
                        EventBus.getDefault().post(new UpdateFollowStateEvent(wemediaInfo.fromId, false, isBooked, true));
                    }
                });
    }

    @Override
    public void unSubscribe(final Channel wemediaInfo) {
        if (wemediaInfo == null) {
            return;
        }
        new Report.Builder(304)
                .page(pageId)
                .card(731)
                .docId(docId)
                .channelFromId(wemediaInfo.fromId)
                .channelName(wemediaInfo.name)
                .submit();

        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.no_network), false);
            return;
        }

        // Unfollowing needs the user's own channel entry under the "g181" group; if there is none,
        // nothing is posted and no request is made after the report.
        final Channel subscribedChannel = GroupDataManager.getInstance().getUserChannel(wemediaInfo.fromId, "g181");
        if (subscribedChannel != null) {
            EventBus.getDefault().post(new UpdateFollowStateEvent(wemediaInfo.fromId, true, true));
            GroupDataManager.getInstance().deleteChannel(subscribedChannel, new GroupDataManager.OnChannelDeleteListener() {
                @Override
                public void onChannelDelete(int result) {
                    // A ChannelBookedEvent with false is posted only when the channel is no longer
                    // booked after the delete.
                    boolean isBooked = GroupDataManager.getInstance().isChannelBooked(subscribedChannel);
                    if (!isBooked) {
                        EventBus.getDefault().post(new ChannelBookedEvent(subscribedChannel.fromId, subscribedChannel.name, false));
                    }
                    EventBus.getDefault().post(new UpdateFollowStateEvent(wemediaInfo.fromId, false, isBooked, true));
                    // Marks the cached media data as updated after every delete callback, whatever
                    // its outcome.
                    CacheUtil.setWeMediaUpdated(true);
                }
            });
        }
    }

    @Override
    public void requestFollowState(Channel wemediaInfo) {
        if (wemediaInfo == null) {
            return;
        }
        // Posts the current booked state at once, with no network request and no report.
        EventBus.getDefault().post(
                new UpdateFollowStateEvent(wemediaInfo.fromId, false, GroupDataManager.getInstance().isChannelBooked(wemediaInfo)));
    }

    @Override
    public Channel getWemediaChannel(Channel wemediaInfo) {
        // Channel already is the media type, so the item is returned unchanged.
        return wemediaInfo;
    }
}

/*
 * Shows the end-of-list item in the vine feed, with a button that takes the user to the "g249"
 * channel. If the default user data already marks that channel as booked, the click opens it
 * directly. Otherwise it first creates the channel through GroupDataManager and opens it in the
 * callback. On a successful creation it also submits report 301, but it opens the channel whatever
 * the result.
 */
package com.wellatro.news.ui.content.video.vine;

import com.wellatro.news.ui.content.R;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.UserDataCache;
import com.wellatro.news.ui.content.video.vine.holder.VineBaseHolder;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.report.Report;

public class VineNoMoreHolder extends VineBaseHolder<Integer> implements View.OnClickListener {
    public VineNoMoreHolder(View itemView) {
        super(itemView);
        // Only this button gets the listener; the rest of the item view ignores clicks.
        itemView.findViewById(R.id.tv_go_toutiao).setOnClickListener(this);
    }

    @Override
    public void setData(Integer data) {

    }

    /**
     * v is final because the booking callback reads its context after this method returns.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.tv_go_toutiao) {
            final Channel byFromId = GroupDataManager.getInstance().getUserChannel("g249", "g249");
            UserDataCache defaultUserData = GlobalDataCache.getInstance().getDefaultUserData();
            if (defaultUserData != null && defaultUserData.isChannelBooked(byFromId, "g249")) {//有头条订阅数据
                jumpToChannel(v.getContext());
            } else {
                Channel channel = byFromId;
                // Without an existing user channel, a new Channel carrying only the fromId is
                // passed, so createChannel still receives a non-null channel.
                if (channel == null) {
                    channel = new Channel();
                    channel.fromId = "g249";
                }
                GroupDataManager.getInstance().createChannel("g249", channel, "immersiveVideo", 0,
                        new GroupDataManager.OnChannelBookListener() {
                            @Override
                            public void onChannelBookResult(int result, Channel channel) {
                                if (result == 0 && channel != null) {
                                    new Report.Builder(301).channelId(channel.id).channelFromId(channel.fromId).channelName(channel.name).submit();
                                }
                                // Runs for failed results too, so the user is always navigated
                                // after the callback.
                                jumpToChannel(v.getContext());
                            }
                        });
            }
        }
    }

    public final void jumpToChannel(Context context) {
        // Launching needs an Activity; any other context leaves the click with no effect.
        if (context instanceof Activity) {
            NavibarHomeActivity.launchToGroup((Activity) context, "g249", "g249", false);
        }
    }
}

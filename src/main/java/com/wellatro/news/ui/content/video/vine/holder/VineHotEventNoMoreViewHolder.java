/*
 * Ends the hot-event list with a tappable "no more" text. A tap submits a report and then opens a
 * short-video channel built from fixed values, so setData has nothing to bind.
 */
package com.wellatro.news.ui.content.video.vine.holder;

import android.app.Activity;
import android.view.View;

import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.report.Report;

/**
 * @Description: 没有更多
 */
public class VineHotEventNoMoreViewHolder extends VineBaseHolder<Integer> implements View.OnClickListener {
    public VineHotEventNoMoreViewHolder(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.tv_hot_event_no_more).setOnClickListener(this);
    }

    @Override
    public void setData(Integer data) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_hot_event_no_more) {//跳转到视频流界面
            new Report.Builder(2502).page(140).card(1060).submit();
            // The report is submitted for any context, but the channel opens only when the context
            // is an Activity, because the router takes an Activity.
            if (v.getContext() instanceof Activity) {
                Channel channel = new Channel();
                channel.name = "小视频";
                channel.id = "v33616";
                channel.fromId = "v33616";
                channel.type = "video_waterfall";
                channel.setCanSubscribe();
                ChannelRouter.launchNormalChannelInGroup((Activity) v.getContext(), channel);
            }
        }
    }
}

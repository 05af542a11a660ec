/*
 * Shows the per-channel history prompt as a view that starts invisible and reports show, close and
 * click events tagged with the channel name, channel id and group id that setData looks up. A
 * close records the next allowed show time in ReadChannelHistoryConfig. A content click asks the
 * presenter to refresh and, if it accepts, marks the channel as clicked so the config stops
 * offering the prompt. setData has to run before show or a click so the report fields and the
 * presenter are filled.
 */
package com.wellatro.news.ui.readchannelhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ubix.ssp.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

/**
 * ----------------------------channel流特殊要求弹窗----------------------------
 */
public class ReadChannelHistoryView extends FrameLayout implements View.OnClickListener {

    public YdRelativeLayout content;
    public YdTextView desc;
    public YdImageView close;

    public String channelName;
    public String channelFromId;
    public String groupFromId;

    public IChannelPresenter presenter;

    public ReadChannelHistoryView(Context context) {
        super(context);
        // Inflates the layout into this FrameLayout (attach true) and then hides it; INVISIBLE
        // keeps the view's space in the parent layout.
        ViewGroup mItem = (ViewGroup) LayoutInflater.from(getContext()).inflate(2131559667, this, true);
        initWidget(mItem);
        hide();
    }

    public final void initWidget(ViewGroup view) {
        content = view.findViewById(R.id.content);
        close = view.findViewById(R.id.close);
        desc = view.findViewById(R.id.desc);

        content.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    public void setData(String channelId, IChannelPresenter presenter) {
        channelFromId = channelId;
        Channel channel = GroupDataManager.getInstance().getUserChannel(channelFromId);
        // A missing channel or group leaves the previous name or group id in place, and a null
        // presenter keeps the current one.
        if (channel != null) {
            channelName = channel.name;
        }
        Group group = GroupDataManager.getInstance().findGroupByChannel(channelFromId);
        if (group != null) {
            groupFromId = group.fromId;
        }

        if (presenter != null) {
            this.presenter = presenter;
        }
    }

    //show 上报
    public void show() {
        setVisibility(VISIBLE);
        new Report.Builder(2501)
                .page(17)
                .card(144)
                .channelName(channelName)
                .groupFromId(groupFromId)
                .channelFromId(channelFromId)
                .submit();
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Only content and close register this listener, so every other click is a content tap.
        // The content click flag set there keeps isChannelCanShowReadHistory false until
        // resetchannelData clears it.
        if (view.getId() == R.id.close) {
            //关闭上报
            //设置频道下次弹窗时间
            ReadChannelHistoryConfig.getInstance().setChannelExpiredTime(channelFromId);
            hide();
            new Report.Builder(801)
                    .page(17)
                    .card(144)
                    .channelName(channelName)
                    .groupFromId(groupFromId)
                    .channelFromId(channelFromId)
                    .actionId("Close")
                    .submit();
        } else {
            //触发下拉刷新
            if (presenter != null && presenter.clickReadHistoryDialogRefresh()) {
                //content 点击
                ReadChannelHistoryConfig.getInstance().setChannelContentClickFlag(channelFromId, true);
                //点击后隐藏
                hide();
                //点击上报
                new Report.Builder(2502)
                        .page(17)
                        .card(144)
                        .channelName(channelName)
                        .groupFromId(groupFromId)
                        .channelFromId(channelFromId)
                        .submit();
            } else {
                // Reached when no presenter is set or clickReadHistoryDialogRefresh returns false;
                // the prompt stays visible and nothing is stored or reported.
                CustomizedToastUtil.showPrompt("刷新中，请稍等", false);
            }
        }
    }
}

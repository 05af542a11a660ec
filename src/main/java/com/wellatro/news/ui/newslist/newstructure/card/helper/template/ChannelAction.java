/*
 * Template action that navigates to a channel. It tries four routes in order: relaunch the home
 * activity, go to a home channel, jump in place within the current group, or open the channel as a
 * standalone page. It needs both refreshData and context from updateRefreshDataAndContext.
 * refreshData only decides whether the home launch is flagged as coming from a push.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.ChannelDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager;
import com.wellatro.news.ui.newslist.LocalDocInFeedHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * 跳转频道
 */
public class ChannelAction implements ITemplateAction<ChannelAction.Data> {

    public Context context;

    public RefreshData refreshData;

    @Override
    public void processAction(IActionDataParser<Data> actionDataParser) {
        if (actionDataParser == null) {
            return;
        }
        Data data = actionDataParser.parse();
        String fromId = data.fromId;
        // The group is looked up by group_fromId first. If that id is empty or unknown, the group
        // the channel belongs to is used, and the result can still be null.
        Group group = null;
        if (!TextUtils.isEmpty(data.group_fromId)) {
            group = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(data.group_fromId);
        }
        if (group == null) {
            group = ChannelDataManager.findBelongedGroup(fromId);
        }

        // force_to_home only applies outside the home activity; inside it, the later routes are
        // tried.
        if (data.force_to_home && !(context instanceof NavibarHomeActivity)) {
            NavibarHomeActivity.launchToGroup((Activity) context, "g181", fromId, false, true,
                    refreshData != null && refreshData.pushMeta != null);
            return;
        }
        if (data.create) {
            // When no group was resolved, the default group "g181" is used, as in the forced home
            // launch.
            ChannelRouter.gotoHomeChannel(group != null ? group.fromId : "g181", fromId);
            return;
        }

        // 只有在当前栏目跳转时，才会这样
        if (group != null && TextUtils.equals(group.fromId, CommonBusinessModule.getInstance().currentGroupFromId) &&
                context instanceof NavibarHomeActivity) {
            // try to locate to the channel and doc
            if (!TextUtils.isEmpty(data.doc_id)) {
                //在跳转到频道的同时openDoc，并显示文章
                LocalDocInFeedHelper.getInstance().setChannelFromIdAndDocId(data.fromId, data.doc_id);
            }
            // Records the target group and channel with ChannelEnterManager and resets the current
            // group's channel state, so this route starts no new activity.
            ChannelEnterManager.getInstance().setJumpToChannel(group.fromId, fromId);
            ChannelEnterManager.getInstance().resetChannel(CommonBusinessModule.getInstance().currentGroupFromId);
        } else {
            Channel channel = new Channel();
            channel.fromId = fromId;
            channel.name = data.name;
            // The channel with fromId "v33616" is given a fixed name, the video_waterfall type and
            // subscribability before launch.
            if (TextUtils.equals("v33616", fromId)) {
                channel.name = "小视频";
                channel.type = "video_waterfall";
                channel.setCanSubscribe();
            }
            ChannelRouter.launchNormalChannel((Activity) context, channel, "");
        }
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        this.refreshData = refreshData;
        this.context = context;
    }

    public static class Data implements IActionData {
        public String name; // 频道名称
        public String fromId; // 频道FromId
        public String group_fromId; // 栏目FromId
        public String doc_id; // 跳转频道时，打开频道内doc
        public boolean create;
        public boolean force_to_home;
    }
}

/*
 * Template action that switches the home screen to a bottom tab named in the data, or opens a
 * backup channel when that tab cannot be used. processAction relies on the context stored by
 * updateRefreshDataAndContext and delegates to the static launchBottomTab, which other callers can
 * invoke directly.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.LogUtils;

/**
 * 跳转底tab
 */
public class BottomTabAction implements ITemplateAction<BottomTabAction.Data> {

    public Context context;

    @Override
    public void processAction(IActionDataParser<Data> actionDataParser) {
        if (actionDataParser == null) {
            return;
        }

        Data data = actionDataParser.parse();
        launchBottomTab(context, data);
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        this.context = context;
    }

    public static void launchBottomTab(Context context, Data data) {
        BottomTabType bottomTabType = BottomTabType.fromString(data.tab);
        BottomTabItemData navTab = BottomTabDataProvider.getInstance().getDataByType(bottomTabType);
        // The backup channel is used in two cases: no tab data exists for the parsed type, or the
        // type is NONE and its tab data is not arbitrary.
        if (navTab == null || (bottomTabType == BottomTabType.NONE && !navTab.isArbitrary())) {
            //兜底频道
            Channel channel = new Channel();
            channel.fromId = data.backupChannelFromId;
            // If the user has booked the backup channel, the user's own copy is opened instead of
            // the bare Channel that holds only fromId.
            if (GroupDataManager.getInstance().isChannelBooked(channel)) {
                Channel userChannel = GroupDataManager.getInstance().getUserChannel(channel.fromId);
                if (userChannel != null) {
                    channel = userChannel;
                }
            }
            // The context is cast to Activity here, so it must be an Activity.
            ChannelRouter.launchNormalChannel((Activity) context, channel, "");
            return;
        }

        // On the home activity the tab is switched in place, and from any other Activity the home
        // activity is launched at that tab. A context that is not an Activity does nothing here.
        if (context instanceof NavibarHomeActivity) {
            ((NavibarHomeActivity) context).switchToBottomTabWith(BottomTabType.fromString(data.tab), data.backupChannelFromId);
            LogUtils.e("BottomTabAction", "switchToBottomTabWith: data.tab=" + data.tab);
        } else if (context instanceof Activity) {
            NavibarHomeActivity.launchToTab((Activity) context, BottomTabType.fromString(data.tab), data.backupChannelFromId);
            LogUtils.e("BottomTabAction", "launchToTab: data.tab=" + data.tab);
        }
    }

    public static class Data implements IActionData {
        public String tab;//一级频道tab名称
        public String backupChannelFromId; //兜底频道 fromId
    }
}

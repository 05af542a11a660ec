/*
 * Routes a card action to a bottom tab or to a channel page. setCallback reads TabData from the
 * provider and calls navigateToTab with the Context that refresh stored, so refresh must come
 * first. navigateToTab falls back to opening the channel when the tab has no config, or is NONE
 * without a URL. Otherwise it switches tabs in place inside the home activity, or launches the
 * home activity at that tab from any other activity.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.LogUtils;

public class BottomTabNavigator implements CardRefreshHandler<BottomTabNavigator.TabData> {
    public Context context;

    @Override
    public void refresh(RefreshData data, Context context) {
        this.context = context;
    }

    @Override
    public void setCallback(ModelProvider<BottomTabNavigator.TabData> callback) {
        if (callback == null) {
            return;
        }
        BottomTabNavigator.TabData data = callback.get();
        navigateToTab(context, data);
    }

    public static void navigateToTab(Context context, TabData data) {
        BottomTabType tabType = BottomTabType.fromString(data.tab);
        BottomTabConfig config = BottomTabManager3.getInstance().getTab(tabType);
        // For example, a tab string that parses to NONE, whose config has no URL, takes the
        // channel path here.
        if (config == null || (tabType == BottomTabType.NONE && !config.hasUrl())) {
            Channel channel = new Channel();
            channel.fromId = data.channelId;
            // A booked channel is replaced by the user's stored copy when one is found; otherwise
            // only fromId is set.
            if (GroupDataManager.getInstance().isChannelBooked(channel)) {
                Channel foundChannel = GroupDataManager.getInstance().getUserChannel(channel.fromId);
                if (foundChannel != null) {
                    channel = foundChannel;
                }
            }
            // The cast requires an Activity context; any other Context throws ClassCastException
            // here.
            ChannelNavigator.launchChannel((Activity) context, channel, "");
            return;
        }

        // A context that is neither the home activity nor an Activity falls through both branches
        // and does nothing.
        if (context instanceof NavibarHomeActivity) {
            ((NavibarHomeActivity) context).switchToBottomTabWith(BottomTabType.fromString(data.tab),
                    data.channelId);
            LogUtils.i("BottomTabAction", "switchToBottomTabWith: data.tab=" + data.tab);
        } else if (context instanceof Activity) {
            NavibarHomeActivity.launchToTab((Activity) context, BottomTabType.fromString(data.tab),
                    data.channelId);
            LogUtils.i("BottomTabAction", "launchToTab: data.tab=" + data.tab);
        }
    }

    public static class TabData implements IActionData {
        public String tab;
        public String channelId;
    }
}

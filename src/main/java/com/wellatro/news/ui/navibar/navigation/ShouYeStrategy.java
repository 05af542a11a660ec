/*
 * Picks the default channel for the "g181" group. It reads the user's group id with "g181" as the
 * fallback and loads that group's channel list from category or preview data. The first channel
 * that is not super displayed wins.
 */
package com.wellatro.news.ui.navibar.navigation;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.UserDataCache;
import com.wellatro.news.ui.navibar.GroupDataManager;

import java.util.List;

/**
 * Get the default channel under the homepage.
 */
public class ShouYeStrategy implements ChannelEnterImpl.IGroupStrategy {
    @Override
    public String getDefaultChannelId(String groudFromId) {
        // Support user settings.
        UserDataCache defaultUserData = GlobalDataCache.getInstance().getDefaultUserData();
        String groupFromId = defaultUserData.getUserGroupId("\u4e00\u70b9\u8d44\u8baf",
                "g181");
        // An empty setting falls back to the literal group id.
        if (TextUtils.isEmpty(groupFromId)) {
            groupFromId = "g181";
        }

        List<Channel> channelList = GroupDataManager.getInstance().getCategoryGroupChnList(groupFromId);
        // Only a null category list triggers the preview lookup.
        if (channelList == null) {
            channelList = GroupDataManager.getInstance().getPreviewGroupChannelList(groupFromId);
        }

        // Use the first channel that is not super displayed.
        String channelId = "";
        if (channelList != null && !channelList.isEmpty()) {
            for (Channel channel : channelList) {
                if (!channel.isSuperDisplayed()) {
                    channelId = channel.fromId;
                    break;
                }
            }
        }

        // When no channel qualifies, "-999" is returned, so the result is never empty. This covers
        // an empty list and a list whose channels are all super displayed.
        return !TextUtils.isEmpty(channelId) ? channelId : "-999";
    }
}

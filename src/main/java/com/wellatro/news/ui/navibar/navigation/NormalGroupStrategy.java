/*
 * Derives a group's default channel from the user's group setting. The user group id is resolved
 * first, then its channel list is fetched from GroupDataManager, and the first channel's fromId is
 * returned.
 */
package com.wellatro.news.ui.navibar.navigation;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.navibar.GroupDataManager;

import java.util.List;

/**
 * Only use user's settings to calculate the group default channel in this category
 */
public class NormalGroupStrategy implements ChannelEnterImpl.IGroupStrategy {

    @Override
    public String getDefaultChannelId(String groudFromId) {
        String groupId = GlobalDataCache.getInstance().getDefaultUserData().getUserGroupId("", groudFromId);
        if (!TextUtils.isEmpty(groupId)) {
            List<Channel> channelList = GroupDataManager.getInstance().getCategoryGroupChnList(groupId);
            // Only a null category list falls back to the preview list; an empty category list
            // does not.
            if (channelList == null) {
                channelList = GroupDataManager.getInstance().getPreviewGroupChannelList(groupId);
            }
            if (channelList != null && channelList.size() > 0) {
                return channelList.get(0).fromId;
            }
        }

        // Null when the user group id is empty or neither list has a channel.
        return null;
    }

}

/*
 * Maps a channel group to the fromId of the first channel in the user's group, or null when no
 * group id is found or the group has no channels.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.navibar.GroupDataManager;

import java.util.List;

/**
 * 处理 group 逻辑， 桥接  DataCacheManager getUserGroupId调用和 GroupDataManager.getInstance().getCategoryGroupChnList(userGroupId) 以及  GroupDataManager.getInstance().getPreviewGroupChannelList(userGroupId) 调用
 *
 */
public class UserGroupChannelResolver implements ChannelSelectState.ChannelNameResolver {
    @Override
    public String resolve(String channelGroup) {
        String groupId = GlobalDataCache.getInstance().getDefaultUserData().getUserGroupId("", channelGroup);
        if (!TextUtils.isEmpty(groupId)) {
            List<Channel> channelList = GroupDataManager.getInstance().getCategoryGroupChnList(groupId);
            // The preview list is tried only when the category list is null; an empty category
            // list ends in null.
            if (channelList == null) {
                channelList = GroupDataManager.getInstance().getPreviewGroupChannelList(groupId);
            }
            if (channelList != null && channelList.size() > 0) {
                return channelList.get(0).fromId;
            }
        }
        return null;
    }
}

package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;

import java.util.List;

/**
 * 处理 group 逻辑， 桥接  DataCacheManager getUserGroupId调用和 ChannelManager.getInstance().getGroupChannels(userGroupId) 以及  ChannelManager.getInstance().loadGroupChannels(userGroupId) 调用
 *
 */
public class UserGroupChannelResolver implements ChannelSelectState.ChannelNameResolver {
    @Override
    public String resolve(String channelGroup) {
        String groupId = DataCacheManager.getInstance().getUserDataCache().getUserGroupId("", channelGroup);
        if (!TextUtils.isEmpty(groupId)) {
            List<Channel> channelList = ChannelManager.getInstance().getGroupChannels(groupId);
            if (channelList == null) {
                channelList = ChannelManager.getInstance().loadGroupChannels(groupId);
            }
            if (channelList != null && channelList.size() > 0) {
                return channelList.get(0).fromId;
            }
        }
        return null;
    }
}

/*
 * Decides whether a channel's red dot shows and stores the counter it is compared with.
 * isRedPointVisible checks the channel's active time window, picks an id, and reads the count
 * through getChannelDotCount. saveChannelDot writes that count, so both must build the same
 * "channelId_origin" key.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.SPUtils;

public class ChannelDotHelper {

    public static boolean isRedPointVisible(Channel channel, String origin) {
        if (channel == null || (TextUtils.isEmpty(channel.fromId) && TextUtils.isEmpty(channel.id)) || TextUtils.isEmpty(origin)) {
            return false;
        }

        // Times are compared in whole seconds, and the window is open at both ends.
        if (System.currentTimeMillis() / 1000 >= channel.endTime) {
            return false;
        }

        if (System.currentTimeMillis() / 1000 <= channel.startTime) {
            return false;
        }

        String id = channel.fromId;
        // Origin "top" in any case, or a missing fromId, uses the channel's own id: fromId "a", id
        // "b", origin "TOP" reads the key "b_TOP".
        if (TextUtils.isEmpty(id) || "top".equalsIgnoreCase(origin)) {
            id = channel.id;
        }
        int count = getChannelDotCount(id, origin);
        // A key never saved reads as 0, so a redpoint of 1 shows the dot until a count of 1 or
        // more is saved.
        return count < channel.redpoint;
    }

    /**
     * 保存红点数字
     */
    public static void saveChannelDot(String channelId, String origin, int count) {
        if (TextUtils.isEmpty(channelId)) {
            return;
        }

        String key = channelId + "_" + origin;
        SPUtils.put("channel_dot_file", ContextUtil.getContext(), key, count);
    }

    public static int getChannelDotCount(String channelId, String origin) {
        if (TextUtils.isEmpty(channelId)) {
            return 0;
        }

        String key = channelId + "_" + origin;
        return SPUtils.getInt("channel_dot_file", ContextUtil.getContext(), key, 0);
    }
}

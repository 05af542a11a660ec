package com.wellatro.news.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellatro.news.data.Channel;

/**
 * The red dot of a channel in a channel list: it shows during the channel's dot period until the
 * user has seen the channel's redpoint count there. Counts are kept per channel and list (origin).
 */
public final class ChannelDotHelper {
    private static final String PREF_FILE = "channel_dot_file";

    private ChannelDotHelper() {
    }

    /**
     * Times are in seconds. The dot shows only strictly between startTime and endTime, and while
     * the stored count is below channel.redpoint. The "top" list keys on the channel id, the others
     * on fromId, falling back to the id.
     */
    public static boolean canShowDot(Channel channel, String origin) {
        if (channel == null || (TextUtils.isEmpty(channel.fromId) && TextUtils.isEmpty(channel.id)) || TextUtils.isEmpty(origin)) {
            return false;
        }
        long now = System.currentTimeMillis() / 1000;
        if (now >= channel.endTime || now <= channel.startTime) {
            return false;
        }
        String id = channel.fromId;
        if (TextUtils.isEmpty(id) || "top".equalsIgnoreCase(origin)) {
            id = channel.id;
        }
        return getDotCount(id, origin) < channel.redpoint;
    }

    /**
     * Records the channel's dot count as seen in the list, under "<channelId>_<origin>".
     */
    public static void configReadPoint(String channelId, String origin, int count) {
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        prefs().edit().putInt(channelId + "_" + origin, count).apply();
    }

    private static int getDotCount(String channelId, String origin) {
        if (TextUtils.isEmpty(channelId)) {
            return 0;
        }
        return prefs().getInt(channelId + "_" + origin, 0);
    }

    private static SharedPreferences prefs() {
        return ContextUtil.getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
}

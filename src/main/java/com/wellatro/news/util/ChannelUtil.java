package com.wellatro.news.util;

import android.app.Activity;
import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.push.NewChannelPushGuideDialog;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.ui.navibar.GroupDataManager;

/**
 * Channel helpers shared by the subscribe buttons.
 */
public final class ChannelUtil {
    private static final String PUSH_GUIDE_TAG = "NewChannelPushGuideDialog";

    private ChannelUtil() {
    }

    /**
     * After a channel is subscribed, offers to switch push on when notifications or in-app push
     * are off. srcDoc is the document the subscription came from, or null.
     */
    public static void showDialogWhenSubscribeChannel(Activity activity, Channel channel, String srcDoc) {
        if (activity == null || activity.isFinishing() || channel == null) {
            return;
        }
        if (YdPushUtil.isNotificationsEnabled() && PushHelper.getInstance().isPushEnabled()) {
            return;
        }
        try {
            NewChannelPushGuideDialog.channelId = channel.id;
            new NewChannelPushGuideDialog().show(activity.getFragmentManager(), PUSH_GUIDE_TAG);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Returns whether the channel is booked. When it is and updateId is true, a channel without
     * an id takes the id of the user's booked entry, so a later unsubscribe names it.
     */
    public static boolean updateChannelInfo(Channel channel, boolean updateId) {
        if (channel == null) {
            return false;
        }
        boolean booked = GroupDataManager.getInstance().isChannelBooked(channel);
        if (booked && updateId && TextUtils.isEmpty(channel.id)) {
            Channel userChannel = GroupDataManager.getInstance().getWeMediaChannelById(channel.fromId);
            if (userChannel != null) {
                channel.id = userChannel.id;
            }
        }
        return booked;
    }
}

/*
 * Subscribes the user to a channel through GroupDataManager, then reports the outcome to an
 * optional callback and on screen. execute skips channels already booked, signals onCommandStart,
 * and copies the current group ids from CommonBusinessModule onto the activity. It then asks
 * GroupDataManager to create the channel at the insert position for that group. The asynchronous
 * result goes to mBookListener, which on code 0 with a channel calls onCommandSuccess and shows a
 * subscribe dialog; on any nonzero code it calls onCommandFail and may show a prompt.
 */
package com.wellatro.news.util.subscribe.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.news.util.CustomizedToastUtil;

/**
 * 订阅媒体号/频道的命令
 */

public class SubscribeChannelCommand implements ISubscriptionCommand {
    @NonNull
    public final HipuBaseAppCompatActivity mActivity;
    @NonNull
    public final Channel mChannel;

    public SubscribeChannelCommand(@NonNull HipuBaseAppCompatActivity activity, @NonNull Channel channel, @Nullable Callback callback) {
        mActivity = activity;
        mChannel = channel;
        mCallback = callback;
        // Fixed source tag passed to createChannel with every subscription made by this command.
        actionSrc="channel_news_list";
    }

    @Nullable
    public final ISubscriptionCommand.Callback mCallback;
    public final String actionSrc;

    @Override
    public void execute() {
        if (mActivity != null && mChannel != null) {
            // An already booked channel returns before onCommandStart, so the callback receives no
            // events at all.
            if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
                return;
            }
            if (mCallback != null) {
                mCallback.onCommandStart();
            }
            // The group ids must be on the activity before createChannel reads currentGroupId and
            // the insert position is computed from currentGroupFromId.
            mActivity.currentGroupId = CommonBusinessModule.getInstance().currentGroupId;
            mActivity.currentGroupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
            GroupDataManager.getInstance().createChannel(mActivity.currentGroupId,
                    mChannel, actionSrc, GroupDataManager.getInstance().getChannelInsertPosition(mActivity.currentGroupFromId), new GroupDataManager.OnChannelBookListener() {
                        @Override
                        public void onChannelBookResult(int errCode, Channel chn) {
                            // Forwards to mBookListener, which is assigned when the instance is
                            // constructed, so it is set before execute can run.
                            mBookListener.onChannelBookResult(errCode, chn);
                        }
                    });
        }
    }

    public  final GroupDataManager.OnChannelBookListener mBookListener = new GroupDataManager.OnChannelBookListener() {
        @Override
        public void onChannelBookResult(int errCode, Channel chn) {
            if (mActivity == null || mChannel == null) {
                return;
            }
            if (errCode == 0) {
                // Code 0 with a null channel returns without onCommandSuccess or onCommandFail, so
                // a caller that received onCommandStart gets no closing callback.
                if (chn == null) {
                    return;
                }
                if (mCallback != null) {
                    mCallback.onCommandSuccess(chn);
                }
                ChannelUtil.showDialogWhenSubscribeChannel(mActivity, chn, null);
                return;
            }
            if (mCallback != null) {
                mCallback.onCommandFail();
            }
            // Codes above 699 show the API failure text for that code, code 5 shows nothing, and
            // any other code shows a generic prompt. Example: 700 calls showApiFailed(700), 5 is
            // silent, and 3 shows the prompt.
            if (errCode > 699) {
                CustomizedToastUtil.showApiFailed(errCode);
            } else if (errCode != 5) {
                CustomizedToastUtil.showPrompt(2131886514, false);
            }
        }
    };
}

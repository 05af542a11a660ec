/*
 * Unsubscribes the user from a booked channel through GroupDataManager and reports the outcome to
 * an optional callback and as a prompt. execute ignores unbooked channels, records whether the
 * channel is a we-media channel, signals onCommandStart, and fills the activity's group id from
 * CommonBusinessModule only when it is empty. It then calls deleteChannel with mDeleteListener.
 * The listener uses the recorded flag to pick between the we-media and the ordinary success and
 * failure prompts.
 */
package com.wellatro.news.util.subscribe.command;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.CustomizedToastUtil;

/**
 * 取消订阅媒体号/频道的命令
 */

public class UnsubscribeChannelCommand implements ISubscriptionCommand {
    @NonNull
    public final HipuBaseAppCompatActivity mActivity;
    @NonNull
    public final Channel mChannel;
    @Nullable
    public final ISubscriptionCommand.Callback mCallback;

    public UnsubscribeChannelCommand(@NonNull HipuBaseAppCompatActivity activity, @NonNull Channel channel,
                              @Nullable ISubscriptionCommand.Callback callback) {
        mActivity = activity;
        mChannel = channel;
        mCallback = callback;
    }

    @Override
    public void execute() {
        if (mActivity == null || mChannel == null) {
            return;
        }
        if (!GroupDataManager.getInstance().isChannelBooked(mChannel)) {
            return;
        }
        if (Channel.isWeMediaChannel(mChannel)) {
            // The flag is set here and read later in mDeleteListener; nothing sets it back to
            // false, so once set it stays true for the life of the instance.
            mbIsWeMediaChannel = true;
        }
        if (mCallback != null) {
            mCallback.onCommandStart();
        }
        // Keeps a group id the activity already has and takes the module's current one only when
        // it is null or empty.
        mActivity.currentGroupId = TextUtils.isEmpty(mActivity.currentGroupId)
                ? CommonBusinessModule.getInstance().currentGroupId : mActivity.currentGroupId;
        GroupDataManager.getInstance().deleteChannel(mChannel, mDeleteListener);
    }

    public boolean mbIsWeMediaChannel;

    public final GroupDataManager.OnChannelDeleteListener mDeleteListener = new GroupDataManager.OnChannelDeleteListener() {
        @Override
        public void onChannelDelete(int errCode) {
            if (errCode == 0) {
                if (mCallback != null) {
                    mCallback.onCommandSuccess(mChannel);
                }
                // The delete callback carries only an error code, so success reports the original
                // mChannel.
                CustomizedToastUtil.showPrompt(mbIsWeMediaChannel ?
                        2131886550 : 2131886541, true);
                return;
            }
            if (mCallback != null) {
                mCallback.onCommandFail();
            }
            // The same error mapping as subscribing: above 699 shows the API failure text, 5 is
            // silent, and any other code shows the failure prompt.
            if (errCode > 699) {
                CustomizedToastUtil.showApiFailed(errCode);
            } else if (errCode != 5) {
                CustomizedToastUtil.showPrompt(mbIsWeMediaChannel ?
                        2131886549 : 2131886540, false);
            }
        }
    };
}

/*
 * Receives Xiaomi push SDK callbacks and relays them through MiPushCallback as events:
 * pass-through content as 1, a clicked notification's content as 4, and every command result as 6
 * with its result code under "push_status". A successful register command also sends the
 * registration id to ThirdPush.delegate under "xiaomi_reg_id", the key PushImp reads for its event
 * 6, and then fires event 5. The alias, topic and time fields only record the arguments of the
 * latest matching command.
 */
package com.wellatro.news.push.xiaomi;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.wellatro.news.replugin.export.ThirdPush;

import java.util.List;

public class MiPushReceiver extends PushMessageReceiver {
    private static final String TAG = MiPushReceiver.class.getSimpleName();
    private String mRegId;
    /**
     * Stays -1 until the first onCommandResult replaces it with the SDK's code.
     */
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mStartTime;
    private String mEndTime;

    @Override

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        String logContent = "push receiver received Mi pass-hrough message:\n" + message;
        String content = message.getContent();
        // Empty or null content sends nothing, here and on click.
        if (!TextUtils.isEmpty(content)) {
            Bundle bundle = new Bundle();
            bundle.putString("xiaomi_push_content", content);
            MiPushCallback.onPush(1, bundle);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        String logContent = "push receiver received Mi notification:\n" + message;
        String content = message.getContent();
        if (!TextUtils.isEmpty(content)) {
            Bundle bundle = new Bundle();
            bundle.putString("xiaomi_push_content", content);
            MiPushCallback.onPush(4, bundle);
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String logContent = "push receiver onCommandResult is called:\n " + message;
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // With null arguments no command is parsed, yet the result code is still reported below.
        if (arguments != null) {
            // Only a register result carrying exactly one argument is taken as the new
            // registration id; the ThirdPush call runs before event 5 fires.
            if ("register".equals(command)
                    && arguments.size() == 1) {
                mRegId = arguments.get(0);
                Bundle bundle = new Bundle();
                bundle.putString("xiaomi_reg_id", mRegId);
                ThirdPush.delegate(1, 6, bundle);

                MiPushCallback.onPush(5, null);
            } else if (("set-alias".equals(command) || "unset-alias".equals(command))
                    && arguments.size() == 1) {

                mAlias = arguments.get(0);
            } else if (("subscribe-topic".equals(command) || "unsubscibe-topic".equals(command))
                    && arguments.size() == 1) {

                mTopic = arguments.get(0);
            } else if ("accept-time".equals(command)
                    && arguments.size() == 2) {

                mStartTime = arguments.get(0);
                mEndTime = arguments.get(1);
            }
        }
        mResultCode = message.getResultCode();
        mReason = message.getReason();
        Message.obtain().obj = message.toString();
        Bundle bundle = new Bundle();
        bundle.putString("push_status", String.valueOf(mResultCode));
        MiPushCallback.onPush(6, bundle);
    }
}

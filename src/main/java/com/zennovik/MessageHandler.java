package com.zennovik;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 消息处理器类
 */
public final class MessageHandler extends Handler {
    /**
     * Delivers on the given looper; handleMessage adds nothing to Handler's default.
     */
    public MessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }
}

/*
 * Handler that runs posted work on the looper it is given, with default message handling.
 */
package com.synovan.adapter.gromore;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}

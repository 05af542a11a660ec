/*
 * Android Handler that turns a message whose what equals POLL_WHAT into a refresh-then-poll call
 * on the IPollHandler, and skips it once the owning service has been garbage-collected.
 */
package com.wellatro.news.push.notification.poll;

import android.os.Handler;
import android.os.Message;

import com.wellatro.news.push.notification.NotificationBaseService;

import java.lang.ref.WeakReference;

public class PollHandler extends Handler {
    public final int POLL_WHAT = 1;
    public IPollHandler iPollHandler;
    /**
     * Weak so that a queued message does not keep the service reachable; handleMessage checks it
     * before acting.
     */
    public final WeakReference<NotificationBaseService> service;

    public PollHandler(NotificationBaseService service, IPollHandler handler) {
        super();
        this.iPollHandler = handler;
        this.service = new WeakReference<>(service);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // POLL_WHAT is a constant 1; messages with any other what value are ignored.
            case POLL_WHAT:
                if (service.get() != null) {
                    iPollHandler.updateData();
                    iPollHandler.pollMessage(false);
                }
                break;
        }
    }
}

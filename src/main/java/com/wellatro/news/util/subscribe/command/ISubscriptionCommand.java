package com.wellatro.news.util.subscribe.command;

import com.wellatro.news.data.Channel;

/**
 * A subscribe or unsubscribe action on a channel, run by SubscribeInvoker.
 */
public interface ISubscriptionCommand {

    void execute();

    /**
     * Told when the request starts and how it ended.
     */
    interface Callback {
        void onCommandStart();

        void onCommandSuccess(Channel channel);

        void onCommandFail();
    }
}

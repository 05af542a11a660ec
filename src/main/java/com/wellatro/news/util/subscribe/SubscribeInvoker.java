/*
 * Holds one subscription command and runs it when invoke() is called, doing nothing if the command
 * is null.
 */
package com.wellatro.news.util.subscribe;

import androidx.annotation.NonNull;

import com.wellatro.news.util.subscribe.command.ISubscriptionCommand;

public class SubscribeInvoker {
    @NonNull
    public final ISubscriptionCommand mCommand;

    public SubscribeInvoker(@NonNull ISubscriptionCommand command) {
        mCommand = command;
    }

    public void invoke() {
        if (mCommand != null) {
            mCommand.execute();
        }
    }
}

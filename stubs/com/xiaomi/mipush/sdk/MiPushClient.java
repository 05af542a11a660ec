// Stand-in for the Xiaomi MiPush SDK (not served by any registry): a push that registers nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_SUBSCRIBE_TOPIC = "subscribe-topic";

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        // No MiPush service: no registration happens and no command result is sent.
    }

    public static void unregisterPush(Context context) {
    }

    public static void resumePush(Context context, String category) {
    }

    public static void pausePush(Context context, String category) {
    }

    public static List<String> getAllTopic(Context context) {
        // Nothing was ever subscribed.
        return new ArrayList<>();
    }

    public static void subscribe(Context context, String topic, String category) {
    }

    public static void unsubscribe(Context context, String topic, String category) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }
}

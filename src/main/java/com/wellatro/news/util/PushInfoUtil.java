package com.wellatro.news.util;

/** The registration tokens of the push channels, kept in the settings under the channel's name. */
public class PushInfoUtil {
    private static final String KEY_PREFIX = "push_token_";

    /** The token of the channel ("xiaomi", "vivo", "umeng"...), or "" when it has none yet. */
    public static String getPushToken(String pushType) {
        return SettingsUtil.readString(KEY_PREFIX + pushType, "");
    }

    public static void savePushToken(String pushType, String token) {
        SettingsUtil.writeString(KEY_PREFIX + pushType, token);
    }
}

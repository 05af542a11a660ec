// Stand-in for the Ximalaya open SDK (not served by any registry): the token is kept in the app's preferences.
package com.ximalaya.ting.android.opensdk.auth.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ximalaya.ting.android.opensdk.auth.model.XmlyAuth2AccessToken;

public final class AccessTokenKeeper {
    private static final String PREFS = "xmly_auth_token";
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_UID = "uid";
    private static final String KEY_EXPIRES_AT = "expires_at";

    private AccessTokenKeeper() {
    }

    public static void writeAccessToken(Context context, XmlyAuth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_TOKEN, token.getToken())
                .putString(KEY_UID, token.getUid())
                .putLong(KEY_EXPIRES_AT, token.getExpiresAt())
                .apply();
    }

    public static XmlyAuth2AccessToken readAccessToken(Context context) {
        XmlyAuth2AccessToken token = new XmlyAuth2AccessToken();
        if (context == null) {
            return token;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        token.setToken(sp.getString(KEY_TOKEN, ""));
        token.setUid(sp.getString(KEY_UID, ""));
        token.setExpiresAt(sp.getLong(KEY_EXPIRES_AT, 0L));
        return token;
    }

    public static void clear(Context context) {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}

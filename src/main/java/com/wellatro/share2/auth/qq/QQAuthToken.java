/*
 * Wraps the QQ login response: keeps its raw text and pulls the access token, openid and expiry
 * out of it as JSON.
 */
package com.wellatro.share2.auth.qq;

import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public final class QQAuthToken {

  public String json;
  public String accessToken;
  public String uid;
  public long expiresIn;

  @Nullable
  public static QQAuthToken parse(Object response) {
    if (response == null) {
      return null;
    }
    QQAuthToken authToken = new QQAuthToken();
    authToken.json = response.toString();
    // Empty text yields a token holding only json, with the other fields null or zero; text that
    // is not a JSON object yields null.
    if (TextUtils.isEmpty(authToken.json)) {
      return authToken;
    }
    JSONObject jsonObject;
    try {
      jsonObject = new JSONObject(authToken.json);
    } catch (Exception e) {
      return null;
    }
    // ex_
    // {"msg":"","openid":"","ret":0,"session_expires":"","access_token":"","session_secret":"","pay_token":"","expires_in":"7776000"}
    authToken.accessToken = jsonObject.optString("access_token");
    authToken.uid = jsonObject.optString("openid");
    // optLong falls back to 90 days in milliseconds when expires_in is absent or not a number: 90
    // × 86,400,000 = 7,776,000,000.
    authToken.expiresIn = jsonObject.optLong("expires_in",
        DateUtils.DAY_IN_MILLIS * 90); // 3 month
    return authToken;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public String getUid() {
    return uid;
  }

  public long getExpiresIn() {
    return expiresIn;
  }

  @Override
  public String toString() {
    return json;
  }
}

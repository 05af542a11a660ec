/*
 * Adapts a Weibo SDK Oauth2AccessToken, exposing its uid, token, expiry, session validity and
 * screen name.
 */
package com.wellatro.share2.auth.sina;

import androidx.annotation.NonNull;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public final class SinaAuthToken {

  public Oauth2AccessToken oauth2AccessToken;
  public String userName;
  public String errorCode;

  @NonNull
  public static SinaAuthToken parse(Oauth2AccessToken accessToken) {
    SinaAuthToken sinaAuthToken = new SinaAuthToken();
    sinaAuthToken.oauth2AccessToken = accessToken;
    // A null token is replaced by an empty one, so every getter can call into oauth2AccessToken
    // without a null check.
    if (accessToken == null) {
      sinaAuthToken.oauth2AccessToken = new Oauth2AccessToken();
    }
    // The screen name is copied once at parse time, so later changes to the wrapped token do not
    // update userName.
    sinaAuthToken.userName = sinaAuthToken.oauth2AccessToken.getScreenName();
    return sinaAuthToken;
  }

  public boolean isSessionValid() {
    return oauth2AccessToken.isSessionValid();
  }

  public String getUserName() {
    return userName;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public String getUid() {
    return oauth2AccessToken.getUid();
  }

  public String getToken() {
    return oauth2AccessToken.getAccessToken();
  }

  public long getExpiresTime() {
    return oauth2AccessToken.getExpiresTime();
  }
}

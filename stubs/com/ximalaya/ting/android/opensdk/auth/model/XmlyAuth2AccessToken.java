// Stand-in for the Ximalaya open SDK (not served by any registry): sign-in is not available, so no token is ever held.
package com.ximalaya.ting.android.opensdk.auth.model;

public class XmlyAuth2AccessToken {
    private String token;
    private String uid;
    private long expiresAt;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public boolean isSessionValid() {
        return token != null && !token.isEmpty() && System.currentTimeMillis() < expiresAt;
    }
}

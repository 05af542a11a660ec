/*
 * Wraps a Weibo SDK access token so that callers can read its fields without null checks. wrap
 * substitutes an empty token for null, and the getters delegate to the token. The exception is the
 * screen name, which is copied once at wrap time.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public final class WeiboTokenWrapper {

    public Oauth2AccessToken mAccessToken;
    public String mScreenName;
    /**
     * Returned by getRefreshToken; wrap never sets it.
     */
    public String uid;//refreshToken

    @NonNull
    public static WeiboTokenWrapper wrap(Oauth2AccessToken token) {
        WeiboTokenWrapper tokenKeeper = new WeiboTokenWrapper();
        tokenKeeper.mAccessToken = token;
        if (tokenKeeper.mAccessToken == null) {
            tokenKeeper.mAccessToken = new Oauth2AccessToken();
        }

        tokenKeeper.mScreenName = tokenKeeper.mAccessToken.getScreenName();

        return tokenKeeper;
    }

    public String getRefreshToken() {
        return uid;
    }

    public long getExpiresTime() {
        return mAccessToken.getExpiresTime();
    }

    public String getAccessToken() {
        return mAccessToken.getAccessToken();
    }

    public String getUid() {
        return mAccessToken.getUid();
    }

    public String getScreenName() {
        return mScreenName;
    }

    public boolean isSessionValid() {
        return mAccessToken.isSessionValid();
    }
}

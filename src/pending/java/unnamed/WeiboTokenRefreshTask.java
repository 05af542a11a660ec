/*
 * Background task that exchanges a stored Weibo refresh token for a new access token.
 * doInBackground posts a refresh_token grant to the Weibo OAuth2 access_token endpoint and returns
 * the raw response body, or keeps any failure in error. onPostExecute runs after it and calls the
 * callback's onError when error is set, otherwise onSuccess with the body.
 */
package unnamed;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.AccessTokenHelper$a;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class WeiboTokenRefreshTask extends BackgroundTask {
    public String appKey;
    public Oauth2AccessToken accessToken;
    /**
     * Set only by doInBackground and checked first by onPostExecute, so an error takes precedence
     * over any result.
     */
    public Throwable error;
    public ResultCallback<String> callback;

    public WeiboTokenRefreshTask(String appKey, Oauth2AccessToken accessToken, AccessTokenHelper$a callback) {
        this.appKey = appKey;
        this.accessToken = accessToken;
        this.callback = callback;
    }

    @Override
    public final String doInBackground() {
        String result;
        try {
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.url = "https://api.weibo.com/oauth2/access_token";
            String key = this.appKey;
            Bundle params = builder.params;
            // The app key is sent twice, as client_id and as appKey, and both are left out when it
            // is null.
            if (key != null) {
                params.putString("client_id", key);
            }
            String key1 = this.appKey;
            Bundle params1 = builder.params;
            if (key1 != null) {
                params1.putString("appKey", key1);
            }
            builder.params.putString("grant_type", "refresh_token");
            String refreshToken = accessToken.getRefreshToken();
            Bundle params2 = builder.params;
            // A missing refresh token leaves the parameter out rather than sending an empty one.
            if (refreshToken != null) {
                params2.putString("refresh_token", refreshToken);
            }
            HttpResponse response = PostRequestExecutor.execute(new HttpRequest(builder));
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    // Reads the response in chunks of up to 1024 bytes until read returns -1.
                    int read = response.stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    stream.write(buffer, 0, read);
                }
                result = stream.toString();
                stream.close();
                return result;
            } catch (IOException e) {
                throw e;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            error = e;
            result = null;
        }
        return result;
    }

    @Override
    public final void onPostExecute(Object result) {
        String responseBody = (String) result;
        if (this.error != null) {
            ResultCallback<String> callback = this.callback;
            // With no callback, the outcome is dropped silently.
            if (callback != null) {
                callback.onError(this.error);
                return;
            }
            return;
        }
        ResultCallback<String> callback = this.callback;
        if (callback != null) {
            callback.onSuccess(responseBody);
        }
    }
}

/*
 * Runs a Weibo OAuth2 login through the Weibo SDK and reports the outcome to a ResultCallback5.
 * login must come first. It stores the activity, builds AuthInfo from the shared config's app key,
 * redirect URL and scope, and creates and registers the IWBAPI. If the activity is a
 * ReceiverActivity, it also installs a one-shot receiver that hands the authorization screen's
 * result back to the SDK. authorize then starts the SDK flow and maps completion, error and cancel
 * onto the callback, wrapping the token with WeiboTokenWrapper.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

public class WeiboAuthorizer {
    public Activity activity;
    public IWBAPI authApi;

    public final void authorize(ResultCallback5 callback) {
        // Before login has stored an activity, or without a callback, this returns silently.
        if (this.activity == null || callback == null) {
            return;
        }
        this.authApi.authorize(this.activity, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken token) {
                callback.onResult(WeiboTokenWrapper.wrap(token));
            }

            @Override
            public void onError(UiError e) {
                callback.onError(e.errorMessage);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    public void login(final Activity activity, final ResultCallback5 callback) {
        this.activity = activity;
        ShareConfig config = ShareManager.getInstance().getConfig();
        AuthInfo authInfo = new AuthInfo(activity, config.getWeiboAppKey(), config.getWeiboRedirectUrl(), config.getWeiboScope());
        this.authApi = WBAPIFactory.createWBAPI(activity);
        this.authApi.registerApp(activity, authInfo);
        // For any other activity no result receiver is installed.
        if (activity instanceof ReceiverActivity) {
            final ReceiverActivity receiverActivity = (ReceiverActivity) activity;
            receiverActivity.setReceiver(new ActivityResultReceiver() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // request code of the Weibo authorization screen
                    if (requestCode != 32973) {
                        // Other request codes return false, leaving those results to other
                        // handling.
                        return false;
                    }
                    if (WeiboAuthorizer.this.authApi != null) {
                        WeiboAuthorizer.this.authApi.authorizeCallback(WeiboAuthorizer.this.activity, requestCode, resultCode, data);
                    }
                    // The receiver is cleared after the first matching result, so each login
                    // handles one result.
                    receiverActivity.setReceiver(null);
                    return true;
                }
            });
        }
        authorize(callback);
    }
}

/*
 * Starts a Weibo authorization with the app key, callback URL and scope from YdShare's
 * configuration and reports the outcome to an OnAuthListener. auth registers the app with the SDK,
 * hooks the activity's result callback when it can so the SDK can finish the flow, and then calls
 * startAuth. mWBAPI and mActivity are set in auth, so startAuth relies on auth having run first.
 */
package com.wellatro.share2.auth.sina;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.wellatro.news.ui.IOnActivityResultReceiver;
import com.wellatro.news.ui.IOnActivityResultSender;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdShareConfiguration;

public class SinaWeiboAuthHelper {

  public IWBAPI mWBAPI;
  public Activity mActivity;

  public SinaWeiboAuthHelper() {
  }

  public void auth(Activity activity, OnAuthListener authListener) {
    mActivity = activity;

    YdShareConfiguration config = YdShare.getInstance().getConfiguration();
    AuthInfo mAuthInfo = new AuthInfo(activity, config.getSinaWeiboAppKey(), config.getSinaWeiboCallbackUrl(), config.getSinaWeiboScope());
    mWBAPI = WBAPIFactory.createWBAPI(activity);
    mWBAPI.registerApp(activity, mAuthInfo);

    if (activity instanceof IOnActivityResultSender) {
      final IOnActivityResultSender shareCallbackSender = (IOnActivityResultSender) activity;
      shareCallbackSender.setReceiver(new IOnActivityResultReceiver() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
          // request code used by the Weibo SDK for authorization
          if (requestCode == 32973) {
            if (mWBAPI != null) {
              mWBAPI.authorizeCallback(mActivity, requestCode, resultCode, data);
            }
            shareCallbackSender.setReceiver(null);
            return true;
          }
          // Results with any other request code are not consumed, and the receiver stays
          // registered.
          return false;
        }
      });
    }
    startAuth(authListener);
  }

  public final void startAuth(final OnAuthListener listener) {
    // Without an activity or without a listener, authorization never starts and nothing is
    // reported.
    if (mActivity == null) {
      return;
    }
    if (listener == null) {
      return;
    }
    mWBAPI.authorize(mActivity, new WbAuthListener() {
      @Override
      public void onComplete(Oauth2AccessToken oauth2AccessToken) {
        // SinaAuthToken.parse turns a null SDK token into an empty one, so onSuccess always gets a
        // non-null token.
        listener.onSuccess(SinaAuthToken.parse(oauth2AccessToken));
      }

      @Override
      public void onError(UiError uiError) {
        // Only the SDK error's message string is forwarded.
        listener.onError(uiError.errorMessage);
      }

      @Override
      public void onCancel() {
        listener.onCancel();
      }
    });

  }
}

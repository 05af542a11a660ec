/*
 * Runs a QQ login through the Tencent SDK using the app id from YdShare's configuration and
 * forwards the SDK's results to an OnAuthListener. When the activity implements
 * IOnActivityResultSender, a one-shot receiver hands the next activity result to the SDK so its
 * listener can fire. YdShare must be initialized and configured first, because getConfiguration
 * throws otherwise.
 */
package com.wellatro.share2.auth.qq;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wellatro.news.ui.IOnActivityResultReceiver;
import com.wellatro.news.ui.IOnActivityResultSender;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.utils.YdShareUtil;

public class QQAuthHelper {

  /**
   * Kept as a field so the result receiver passes the SDK the same listener that login used.
   */
  public IUiListener listener;

  public QQAuthHelper() {
  }

  public void auth(Activity activity, OnAuthListener authListener) {
    YdShareConfiguration configuration = YdShare.getInstance().getConfiguration();
    Tencent.setIsPermissionGranted(true);
    Tencent tencent = Tencent.createInstance(configuration.getQQAppId(), YdShareUtil.getContext());
    Tencent.setIsPermissionGranted(true);
    Log.d("qqauth", tencent.isQQInstalled(YdShareUtil.getContext()) + "");
    listener = getListener(authListener);

    if (activity instanceof IOnActivityResultSender) {
      final IOnActivityResultSender shareCallbackSender = (IOnActivityResultSender) activity;
      shareCallbackSender.setReceiver(new IOnActivityResultReceiver() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
          boolean ret = Tencent.onActivityResultData(requestCode, resultCode, data, listener);
          // Unregisters after the first result, whatever its request code, so only one result
          // reaches the SDK per auth call.
          shareCallbackSender.setReceiver(null);
          return ret;
        }
      });
    }

    // With a still-valid session no login starts, so the listener receives no callback from this
    // call.
    if (!tencent.isSessionValid()) {
      tencent.login(activity, "all", listener);
    }
  }

  @Nullable
  public static IUiListener getListener(final OnAuthListener authListener) {
    if (authListener == null) {
      return null;
    }
    return new IUiListener() {
      @Override
      public void onComplete(Object response) {
        // A null response and text that is not valid JSON both become a null token here.
        authListener.onSuccess(QQAuthToken.parse(response));
      }

      @Override
      public void onError(UiError e) {
        authListener.onError(new ErrorMessage(e));
      }

      @Override
      public void onCancel() {
        authListener.onCancel();
      }

      @Override
      public void onWarning(int i) {
      }
    };

  }
}

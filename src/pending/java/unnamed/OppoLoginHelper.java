/*
 * Runs third-party account login on top of AccountLoginHandler. Login starts either from a Bundle
 * holding a token, uid and type, which are copied onto the account from AccountManager, or from a
 * given account; both paths call login with 8. When the account comes back, onAccountReady stamps
 * type 2 and provider 10 on it, stores uid and token in settings and publishes it. Failures and
 * most error codes end in finishLogin with a code, while start, cancel and error 34 are sent to
 * ThirdPartyLoginHelper for provider 10 with codes 0, 1 and 3.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.wellatro.account.api.request.ThirdPartyLoginRequest;
import com.wellatro.news.data.HipuAccount;

import java.net.URLEncoder;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.SettingsUtil;

public class OppoLoginHelper extends AccountLoginHandler {

  public static final String TAG = "wc3";

  public Context appContext = AppContextProvider.getContext();

  public Context context;

  public OppoLoginHelper(Activity activity) {
    super(activity);
    this.context = activity;
  }

  @Override
  public void loginWithOppoToken(Bundle args) {
    if (args == null) {
      return;
    }
    // Missing keys give null strings and a type of 0.
    String oppoToken = args.getString("third_party_token");
    String oppoThirdPartyUid = args.getString("third_party_uid");
    int thirdPartyType = args.getInt("third_party_type");

    HipuAccount account = ServiceLocator.get(AccountManager.class).getAccount();
    // The raw token is set first so that it remains if URL encoding throws; on success it is
    // replaced by the UTF-8 encoded form, e.g. a+b becomes a%2Bb.
    account.thirdPartyToken = oppoToken;
    try {
      String encodeToken = URLEncoder.encode(oppoToken, "utf-8");
      account.thirdPartyToken = ("" + encodeToken);
    } catch (Exception e) {
      e.printStackTrace();
    }
    account.thirdPartyUid = (oppoThirdPartyUid);
    LogUtils.e(TAG, "useOppoTokenLogin()--> oppoThirdPartyUid=" + oppoThirdPartyUid);
    account.thirdPartyType = thirdPartyType;
    login(account, 8);
  }

  @Override
  public void loginWithAccount(HipuAccount account) {
    currentAccount = account;

    login(account, 8);
  }

  @Override
  public void onLoginFailed(Bundle args) {
    // Every failure ends the login with -2, whatever the bundle holds.
    finishLogin(-2, null);
  }

  @Override
  public void onAccountReady(@NonNull HipuAccount account) {
    // The given account becomes currentAccount first, so the type fields set below and the values
    // saved to settings all apply to the same object.
    this.currentAccount = account;
    String logMsg = " service profile url=" + account.profileUrl;
    int oppoProviderId = 10;
    currentAccount.accountType = 2;
    currentAccount.thirdPartyType = oppoProviderId;
    // Uid and token are saved under fixed settings keys before the account is published to
    // AccountManager and saved.
    SettingsUtil.writeString("oppo_userid", account.thirdPartyUid);
    SettingsUtil.writeString("oppo_token", account.thirdPartyToken);
    ServiceLocator.get(AccountManager.class).setAccount(currentAccount);
    currentAccount.save();
  }

  @Override
  public void onAuthCheck(Bundle args) {
    // Authorization succeeds only when a login listener exists, RichTextHandler accepts the
    // context and authCallback is set; any missing piece ends the login with -1.
    if (loginListener != null && ServiceLocator.get(RichTextHandler.class).shouldInterceptUrl(context)) {
      if (authCallback != null) {
        authCallback.onAuthorized();
        return;
      }
    }
    finishLogin(-1, null);
  }

  @Override
  public void cancelLogin() {
    // Code 0 is reported through notifyLoginStart before code 1, both for provider 10.
    notifyLoginStart();
    ThirdPartyLoginHelper.performLogin(10, 1, null);
  }

  @Override
  public void onDestroyed(Bundle args) {

  }

  @Override
  public boolean isSupported() {
    return ThirdPartyLoginHelper.isPluginAvailable(10);
  }

  @Override
  public void openPlugin() {
    ServiceLocator.get(RichTextHandler.class).setTitle("oppoplug");
  }

  @Override
  public void addLoginExtras(ThirdPartyLoginRequest pa) {
    if (pa == null || loginConfig == null) {
      return;
    }
    // Only an automatic login adds the extra, and then always as the string true; otherwise the
    // request is left unchanged.
    boolean isSilent = loginConfig.isAutoLogin();
    if (isSilent)
      pa.putSafety("oppo_auto_login", String.valueOf(isSilent));
  }

  public final void notifyLoginStart() {
    ThirdPartyLoginHelper.performLogin(10, 0, null);
  }

  @Override
  public void handleErrorCode(int errorCode) {
    switch (errorCode) {
      // Error 34 goes to ThirdPartyLoginHelper with code 3 and does not finish the login; any
      // other code is passed to finishLogin unchanged.
      case 34:
        ThirdPartyLoginHelper.performLogin(10, 3, null);
        return;
    }
    finishLogin(errorCode, null);
  }

  public AuthCallback authCallback;

  public interface AuthCallback {
    void onAuthorized();
  }
}

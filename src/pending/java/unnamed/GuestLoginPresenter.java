/*
 * Logs a device in as a guest. login generates a guest account whose username is also its
 * password, resets the RichTextHandler, and sends a GuestLoginRequest carrying that username, the
 * handler's content and the address set through setAddress2. The JSON reply is paired with the
 * username to build a LoginResponse. A response with an account leads to onLoginSucceeded with an
 * AccountCookie; other outcomes go to onLoginFailed, with errors mapped to state codes in
 * handleError. New users are recorded in the "freshuser" preferences, which each constructor
 * assigns to the static field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellatro.account.api.request.GuestLoginRequest;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.NetworkException;
import com.wellatro.news.data.HipuAccount;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.ui.navibar.AccountUtils;
import com.wellatro.news.util.ContextUtil;

public class GuestLoginPresenter extends AccountLoginHandler {
    /**
     * Static and assigned in every constructor, so saveFreshUser does nothing until at least one
     * presenter has been created.
     */
    public static SharedPreferences preferences;

    public final String decryptFailedMessage = "解密TOK失败";
    public String address;

    public GuestLoginPresenter(Activity activity) {
        super(activity);
        preferences = ContextUtil.getContext().getSharedPreferences("freshuser", Context.MODE_PRIVATE);
    }

    @Override
    public void onAccountLoaded(HipuAccount account) {
        this.account = account;
        // The stored password is derived from the lower-cased username and the original username,
        // replacing the loaded password before the account is handed on with false.
        this.account.password = ExtraKeyParser.encrypt(account.username.toLowerCase(), account.username);
        handleAccount(account, false);
    }

    public synchronized void login() {
        account = createGuestAccount();
        if (account != null) {
            ServiceLocator.get(RichTextHandler.class).reset2();
            // account.username is the generated guest name; it is also zipped with the reply below
            // and becomes the second argument to LoginResponse.parse.
            requestGuestLogin(account.username);
        } else {
            onLoginFailed(-1, null);
        }
    }

    private void requestGuestLogin(String fid) {
        // address is whatever setAddress2 last stored, so it must be set before login for the
        // request to carry it; it is null if never set.
        GuestLoginRequest request = new GuestLoginRequest(fid)
                .setPreservedChannel(ServiceLocator.get(RichTextHandler.class).getContent())
                .setAddress(address);

        LogUtil3.logStart("Guest");
        ServiceCache.getService(AccountApi.class)
                .loginAsGuest(request, ExtraKeyParser.encodeSecret(request.get("secret")), !GuestLoginSwitch.isOn())
                .compose(ResponseTransformers.parseResponse(null))
                .zipWith(Observable.just(fid), new BiFunction<JSONObject, String, LoginResponse>() {
                    @Override
                    public LoginResponse apply(JSONObject json, String syncDocId) throws Exception {
                        return new LoginResponse().parse(json, syncDocId);
                    }
                })
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new DefaultSubscriber<LoginResponse>() {

                    @Override
                    public void onSuccess(LoginResponse response) {
                        handleLoginResult(response);
                        // Only a new-user response is saved, so this path writes true and never
                        // clears an earlier flag.
                        if (response.isNewUser()) {
                            saveFreshUser(response.isNewUser());
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {
                        handleError(t);
                    }
                });
    }

    /**
     * Turns a failure into a state code for onLoginFailed. An ApiException with code 14 and a
     * non-empty blocked_ip in its content gives -5. Code 14 with a message equal to
     * decryptFailedMessage, ignoring case, gives -7, and any other code 14 gives -6. Code 31 gives
     * -4, and other API codes pass through.
     */
    private void handleError(Throwable t) {
        String blockedIp = "";
        int state = -1;
        LogUtil3.logError("Guest", t);
        if (t instanceof ApiException) {
            ApiException exception = (ApiException) t;
            // Content that is not valid JSON is ignored and leaves blockedIp empty, so the -5
            // branch cannot be chosen.
            try {
                JSONObject json = new JSONObject(exception.content);
                blockedIp = json.optString("blocked_ip");
            } catch (JSONException ignore) {
            }

            state = exception.errorCode;
            if (state == 14) {
                if (!TextUtils.isEmpty(blockedIp)) {
                    state = -5;
                } else if ("解密TOK失败".equalsIgnoreCase(exception.getMessage())) {
                    state = -7;
                } else {
                    state = -6;
                }
            } else if (state == 31) {
                state = -4;
            }
        } else if (t instanceof NetworkException) {
            // Network failures keep their own errorCode; any other Throwable leaves the state at
            // -1.
            state = ((NetworkException) t).errorCode;
        }

        onLoginFailed(state, t.getMessage());
    }

    private void handleLoginResult(LoginResponse response) {
        // A reply without an account counts as failure, with -1 and an empty message, even though
        // the request itself completed.
        if (response.getAccount() == null) {
            LogUtil3.logFailure("Guest");
            onLoginFailed(-1, "");
        } else {
            LogUtil3.logSuccess("Guest");
            onLoginSucceeded(AccountCookie.create(response.getAccount(), response.getCookie()).build());
        }

    }

    public void setAddress2(String address) {
        this.address = address;
    }

    public static HipuAccount createGuestAccount() {
        HipuAccount hipuAccount = new HipuAccount();
        // Username and password start as the same generated name; onAccountLoaded, when it runs,
        // replaces the password with a derived one.
        hipuAccount.password = hipuAccount.username = AccountUtils.createGuestName();
        hipuAccount.accountType = 0;
        return hipuAccount;
    }

    public static void saveFreshUser(Boolean isFreshUser) {
        SharedPreferences preferences = GuestLoginPresenter.preferences;
        // apply writes asynchronously; nothing is stored if no presenter has set preferences yet.
        if (null != preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("freshuser", isFreshUser);
            editor.apply();
        }
    }
}

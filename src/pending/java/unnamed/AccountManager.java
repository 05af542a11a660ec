/*
 * Declares the contract for an account session: holding the token, account, blacklist and user id,
 * opening the login, register, guest, phone-login and phone-binding screens, and taking listeners
 * and callbacks for login outcomes. Implementers must also satisfy Identifiable2 and
 * UserSessionHolder, which this interface extends. The UI entry points return void, so their
 * outcomes reach callers through callback parameters or registered listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.blacklist.Blacklist;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.newuser.guestAccout.ICreateGuestPresenter;

import io.reactivex.Observable;

import org.json.JSONObject;
import com.wellatro.news.replugin.export.LoginCallback;
import com.wellatro.news.data.LoginRequest;

/**
 * Account session contract. Login entry points require a non-null NormalLoginPosition;
 * checkPhoneBound and isRegistered deliver their answer through an Observable of Boolean.
 */
public interface AccountManager extends Identifiable2, UserSessionHolder {


    void setToken(String token);

    void setBlacklist(Blacklist blacklist);

    void registerListener(AccountCookie accountCookie);

    void refreshAccount();

    void logout();

    String getUserId();

    Blacklist getBlacklist();

    void startLogin(Context context);

    void startLoginFlow(Activity activity, @NonNull NormalLoginPosition normalLoginPosition, ResumePauseListener pauseListener);

    void showLogin(Activity activity, @NonNull NormalLoginPosition normalLoginPosition);

    /**
     * The binding outcome reaches the caller through the BindPhoneCallback argument, since the
     * method returns nothing.
     */
    void showBindPhone(Activity activity, boolean isForceBind, BindPhoneCallback callback);

    void showPhoneLogin(Activity activity, boolean isLaunchOtherPage, ResumePauseListener pauseListener);

    void showLoginPage(Context context, @NonNull NormalLoginPosition normalLoginPosition, boolean isBind);

    /**
     * The login, register and guest variants share one signature: a callback, a title id and the
     * non-null position.
     */
    void showLoginDialog(Context context, LoginCallback callback, int titleId, @NonNull NormalLoginPosition position);

    void showRegisterDialog(Context context, LoginCallback callback, int titleId, @NonNull NormalLoginPosition position);

    void showGuestLogin(Context context, LoginCallback callback, int titleId, @NonNull NormalLoginPosition position);

    void onLoginResult(LoginError accountError);

    void handleUserInfo(JSONObject result, String type);

    /**
     * Takes the token and the account in one call, whereas setToken and setAccount each set only
     * one of them.
     */
    void saveAccount(String token, HipuAccount account);

    /**
     * Two registration points exist, one taking a LoginResultListener here and one taking an
     * AccountChangeListener below.
     */
    void addLoginCallback(LoginResultListener callback);

    void addLoginListener(AccountChangeListener listener);


    void clearAccount();

    void init(Application app);

    HipuAccount getAccount();

    void setAccount(HipuAccount mAccount);

    Observable<Boolean> checkPhoneBound(String sourceId);

    Observable<Boolean> isRegistered(String source_id);

    /**
     * The guest-creation outcome returns through the CreateGuestCallback argument rather than a
     * return value, and the model argument is typed from ICreateGuestPresenter as well.
     */
    void createGuestAccount(GuestRequest mGuestRequest, ICreateGuestPresenter.CreateGuestCallback mCallback, ICreateGuestPresenter.CreateGuestModel  model);

    void setCurrentUserId(String currentUserId);

    public void setAccountCallback(LoginRequest LoginRequest);

}

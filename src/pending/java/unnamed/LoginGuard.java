package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.data.DataProviderManager;

import android.app.Activity;
import android.content.Intent;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.guide.NormalLoginPosition;

import io.reactivex.annotations.NonNull;
import com.wellatro.news.replugin.export.LoginCallback;
import com.wellatro.news.data.LoginRequest;

/**
 * A static tool to help initiate login/bind phone request from any places
 */
public class LoginGuard {

    /**
     * Same as the full overload with the register UI off.
     */
    public static void login(@NonNull Activity activity,
                             @NonNull NormalLoginPosition position,
                             boolean needBindPhone,
                             LoginCallback callback) {
        login(activity, position, needBindPhone, false, callback);
    }

    /**
     * @param activity       the context that used to initiate the request
     * @param position       where the login process will be triggered
     * @param needBindPhone  to indicate whether does bind phone is a required step of login
     * @param showRegisterUi true if you want to show the register ui, false otherwise.
     * @param callback       reactions on result methods
     */
    public static void login(@NonNull Activity activity,
                             @NonNull NormalLoginPosition position,
                             boolean needBindPhone,
                             boolean showRegisterUi,
                             LoginCallback callback) {
        // There are three outcomes: start a login, run a bind-phone step, or report success at
        // once.
        if (!isLoggedIn()) {
            LoginRequest request = new LoginRequest.Builder(activity, position)
                    .setCallback(new LoginCallback() {
                        @Override
                        public void onCancel() {
                            callback.onCancel();
                        }

                        @Override
                        public void onSuccess(Intent data) {
                            callback.onSuccess(data);
                        }
                    })
                    .setShowRegister(showRegisterUi)
                    .build();
            // The login request is handed to AccountManager. Its callback only forwards cancel and
            // success to the caller's callback.
            DataProviderManager.get(AccountManager.class).setAccountCallback(request);
        } else {
            // The user is already logged in. The bind step runs only when the caller requires it
            // and no phone is bound yet.
            if (!isPhoneBound() && needBindPhone) {
                //handles the case in which caller requires bind phone
                LoginResultListener bindRequest = new LoginResultListener.Builder(activity, position)
                        .setListener(new ResumePauseListener() {
                            @Override
                            public void onResume() {
                                // The bind step maps onResume to success with null data and
                                // onPause to cancel.
                                callback.onSuccess(null);
                            }

                            @Override
                            public void onPause() {
                                callback.onCancel();
                            }
                        }).build();
                DataProviderManager.get(AccountManager.class).addLoginCallback(bindRequest);
            } else {
                // Success is reported with a null Intent here, so callers must accept null data.
                callback.onSuccess(null);
            }
        }
    }

    public static boolean isLoggedIn() {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // Logged in means the account feature is present and userId is nonzero.
        return GlobalDataCache.getInstance().hasAccount() && account.userId != 0;
    }

    public static boolean isPhoneBound() {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // isPhoneBound implies isLoggedIn.
        return isLoggedIn() && account.phoneBound;
    }
}

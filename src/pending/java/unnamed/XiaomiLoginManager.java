/*
 * Drives a Xiaomi OAuth login as three chained stages. requestAccessToken starts authorization
 * from the shared Activity, onAccessTokenReceived stores the token fields and calls fetchUserId,
 * and a valid profile leads to loginWithAccessToken, which hands the data to LoginCallbackImp. The
 * first two stages each wait on their XiaomiOAuthFuture on the io scheduler, handle the result on
 * the main thread, and on failure start over until their own retry counter falls below zero, at
 * which point a final status is reported. Instance fields carry the token and profile between
 * stages, while the Activity is held in a static weak reference set by setActivity.
 */
package unnamed;

import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.xiaomi.account.openauth.XMAuthericationException;
import com.xiaomi.account.openauth.XiaomiOAuthFuture;
import com.xiaomi.account.openauth.XiaomiOAuthResults;
import com.xiaomi.account.openauth.XiaomiOAuthorize;
import com.wellatro.news.replugin.export.imp.LoginCallbackImp;
import com.wellatro.news.util.AppInfoUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ContextUtil;

public class XiaomiLoginManager {

    public static final String TAG = "zs2";
    //获取token重试次数
    public int fetchTokenRetryCount = 5;
    //获取xiao mi userid重试次数
    public int fetchUserIdRetryCount = 5;
    //登录重试次数
    public int useTokenLoginCount = 5;

    public final Context context;
    public XiaomiOAuthFuture<XiaomiOAuthResults> tokenFuture;
    public XiaomiOAuthFuture<String> userProfileFuture;
    public XiaomiOAuthResults authResults;
    public String userId;
    public String nickname;
    public String avatarUrl;
    /**
     * onAccessTokenReceived fills these from authResults, and they are then used by the profile
     * call and the login bundle. expiresAt ends up as absolute epoch seconds.
     */
    public String accessToken, expiresAt, scope, state, tokenType, macKey, macAlgorithm;
    public String userProfileJson;

    /**
     * Because this field is static, one Activity is shared by every instance. The weak reference
     * lets the Activity be collected, and once it has been, get returns null.
     */
    public static WeakReference<Activity> activityRef;

    public XiaomiLoginManager(Context context) {
        this.context = context;
    }

    public final void logMessage(String message) {
        String result = "result:" + message;
    }

    public final void requestAccessToken() {
        // Starting at 5 with a below-zero test gives six attempts: calls that see counts 5 down to
        // 0 each decrement and start a request, and the next call sees -1 and reports status 6/-1
        // instead.
        if (fetchTokenRetryCount < 0) {
            try {
                LoginCallbackImp.getInstance().onLoginStatus(6, -1, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return;
        }
        // Without a set activity, or when ContextUtil.isActivityFinish returns true for it, this returns without
        // reporting a status and without using a retry.
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (ContextUtil.isActivityFinish(activity)) {
            return;
        }

        fetchTokenRetryCount--;
        logMessage("mFetchTokenRetryCount=" + fetchTokenRetryCount);
        // The request is built from AppInfoUtil's app id and callback URL plus the scopes from
        // getRequestedScopes, and is started on the live Activity. subscribeFuture then waits for
        // the returned future.
        tokenFuture = new XiaomiOAuthorize()
                .setAppId(AppInfoUtil.getXiaoMiAppId())
                .setRedirectUrl(AppInfoUtil.getXiaoMiCallbackUrl())
                .setScope(getRequestedScopes())
                .startGetAccessToken(activity);
        subscribeFuture(tokenFuture);
    }

    /**
     * Packs the token type, MAC values, nickname and avatar into the JSON sent as
     * third_party_extrainfo. Any exception makes this return null. JSONObject.put drops a key
     * whose value is null.
     */
    public final String buildExtraInfoJson() {
        JSONObject obj = new JSONObject();
        String result = null;
        try {
            obj.put("token_type", tokenType);
            obj.put("mac_key", macKey);
            obj.put("mac_algorithm", macAlgorithm);
            obj.put("nickname", nickname);
            obj.put("avatar", avatarUrl);
            result = obj.toString();
        } catch (Exception e) {
        }
        return result;
    }

    public final int[] getRequestedScopes() {
        // When AppInfoUtil.getOEMAppId() equals "yddk" ignoring case, scope 2 is not requested.
        if ("yddk".equalsIgnoreCase(AppInfoUtil.getOEMAppId())) {
            return new int[]{1, 3};
        }
        return new int[]{1, 2, 3};
    }

    /**
     * Uses the same retry pattern as requestAccessToken but with its own counter, so at most six
     * profile calls are made before status 6/-1 is reported. It relies on accessToken, macKey and
     * macAlgorithm having been set by onAccessTokenReceived.
     */
    public final void fetchUserId() {
        if (fetchUserIdRetryCount < 0) {
            try {
                LoginCallbackImp.getInstance().onLoginStatus(6, -1, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return;
        }
        fetchUserIdRetryCount--;
        logMessage("mFetchUserIdRetryCount=" + fetchUserIdRetryCount);
        // UserProfileFetcher reads this field, so it must be assigned before fetchProfile is
        // called.
        userProfileFuture = new XiaomiOAuthorize().callOpenApi(context, AppInfoUtil.getXiaoMiAppId(),
                "/user/profile", accessToken, macKey,
                macAlgorithm);
        new UserProfileFetcher().fetchProfile();
    }

    /**
     * Blocks on future.getResult on the io scheduler, wraps the value in a Message, and delivers
     * it on the main thread. Both catch clauses rethrow unchanged, so every failure reaches
     * onError.
     */
    public final <V> void subscribeFuture(final XiaomiOAuthFuture<V> future) {
        Observable.fromCallable(new Callable<Message>() {
            @Override
            public Message call() throws Exception {
                try {
                    V result = future.getResult();
                    Message message = new Message();
                    message.obj = result;
                    return message;
                } catch (IOException | OperationCanceledException | XMAuthericationException e) {
                    throw e;
                } catch (Exception e) {
                    throw e;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Message>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                logMessage("waiting for Future result...");
            }

            @Override
            public void onNext(Message msg) {
                Object result = msg.obj;
                // Only an XiaomiOAuthResults payload moves on to onAccessTokenReceived. Any other
                // value, including a null obj, starts another token attempt.
                if (result instanceof XiaomiOAuthResults) {
                    authResults = (XiaomiOAuthResults) result;
                    logMessage(authResults.toString());
                    onAccessTokenReceived();
                } else {
                    requestAccessToken();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A cancellation reports status 6/-2 and stops without retrying. Any other error
                // goes back to requestAccessToken, which reports 6/-1 once its counter is spent.
                if (e instanceof OperationCanceledException) {
                    try {
                        LoginCallbackImp.getInstance().onLoginStatus(6, -2, null);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    requestAccessToken();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Replaces the shared reference for every instance. A null argument still stores a
     * WeakReference, but its get returns null.
     */
    public static void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
        LogUtils.d(TAG, "setActivity = " + (activity == null ? "" : activity.hashCode()));
    }

    /**
     * Only starts the token stage; the later stages follow from callbacks. The retry counters are
     * never reset, so a second login on the same instance shares whatever attempts remain.
     */
    public void login() {
        LogUtils.d(TAG, "login ==== ");
        requestAccessToken();
    }

    public final void loginWithAccessToken() {
        // Allows six hand-offs, counting both the first attempt and any made through
        // retryAccessTokenLogin. After that it reports status 6/-2 with show_toast set to true.
        if (useTokenLoginCount < 0) {
            Bundle reBundle = new Bundle();
            reBundle.putBoolean("show_toast", true);
            try {
                LoginCallbackImp.getInstance().onLoginStatus(6, -2, reBundle);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return;
        }
        useTokenLoginCount--;
        logMessage("mUseTokenLoginCount= " + useTokenLoginCount);
        // Every value comes from the earlier stages, and third_party_expire carries the absolute
        // expiry computed in onAccessTokenReceived.
        Bundle bundle = new Bundle();
        bundle.putString("third_party_token", accessToken);
        bundle.putString("third_party_uid", userId);
        bundle.putInt("third_party_type", 6);
        bundle.putString("third_party_extrainfo", buildExtraInfoJson());
        bundle.putString("third_party_nickname", nickname);
        bundle.putString("third_party_profileimage", avatarUrl);
        bundle.putString("third_party_expire", expiresAt);
        try {
            LoginCallbackImp.getInstance().onLogin(6, 1, bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public final void onAccessTokenReceived() {
        accessToken = authResults.getAccessToken();
        expiresAt = authResults.getExpiresIn();
        // getExpiresIn is read as a number of seconds and added to the current epoch seconds; for
        // example, now=1,000,000 and "3600" give "1003600". If parsing fails, including on null,
        // the fallback of now plus 86400*90 = 7,776,000 seconds is kept.
        long now = System.currentTimeMillis() / 1000;
        long expiresFallback = now + 86400 * 90;
        try {
            expiresFallback = Long.parseLong(expiresAt) + now;
        } catch (Exception e) {
        }
        expiresAt = String.valueOf(expiresFallback);
        scope = authResults.getScopes();
        state = authResults.getState();
        tokenType = authResults.getTokenType();
        macKey = authResults.getMacKey();
        macAlgorithm = authResults.getMacAlgorithm();
        String result = "get xiaomi access token returns:\n"//
                + "accessToken=" + accessToken //
                + ",expiresIn=" + expiresAt //
                + ",scope=" + scope //
                + ",state=" + state //
                + ",tokenType=" + tokenType //
                + ",macKey=" + macKey //
                + ",macAlogorithm=" + macAlgorithm;
        fetchUserId();
    }

    /**
     * Repeats only the final hand-off, reusing the stored token and profile, and spends the same
     * useTokenLoginCount as the first attempt.
     */
    public void retryAccessTokenLogin() {
        LogUtils.d(TAG, "retry ==== ");
        loginWithAccessToken();
    }

    /**
     * An inner class, so it can read userProfileFuture and write the enclosing manager's profile
     * fields.
     */
    public class UserProfileFetcher {
        public void fetchProfile() {
            Observable.fromCallable(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    try {
                        // The raw response is stored in userProfileJson from the io thread before
                        // it is emitted.
                        userProfileJson = userProfileFuture.getResult();
                        logMessage("GetXiaomiAccountInformation == " + userProfileJson);
                        return userProfileJson;
                    } catch (IOException | OperationCanceledException | XMAuthericationException e) {
                        throw e;
                    } catch (Exception e) {
                        throw e;
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String userProfileJson) {
                    LogUtils.d(TAG, "after get mi user profile");
                    JSONObject json = null;
                    int code = -1;
                    // An empty or null response skips parsing and leaves code at -1, which leads
                    // to the retry below.
                    if (!TextUtils.isEmpty(userProfileJson)) {
                        try {
                            JSONObject jsonObj = new JSONObject(userProfileJson);
                            // getJSONObject throws JSONException when data is missing or is not an
                            // object, which triggers a retry before code is read. optInt returns 0
                            // when code is absent.
                            json = jsonObj.getJSONObject("data");
                            code = jsonObj.optInt("code");
                            if (json != null) {
                                nickname = json.optString("miliaoNick");
                                // optLong returns 0 for a missing userId, which becomes the string
                                // "0" and is not empty.
                                long userId_long = json.optLong("userId");
                                userId = String.valueOf(userId_long);
                                avatarUrl = json.optString("miliaoIcon_120");
                            }
                        } catch (JSONException e) {
                            fetchUserId();
                            return;
                        }
                    }
                    // Success needs code 0, a data object and a non-empty userId. For example,
                    // {"code":0,"data":{"userId":123}} proceeds with userId "123", while a code of
                    // 1 calls fetchUserId again.
                    if (code != 0 || json == null || TextUtils.isEmpty(userId)) {
                        fetchUserId();
                        return;
                    }
                    loginWithAccessToken();
                }

                @Override
                public void onError(Throwable ex) {
                    // Mirrors the token stage: a cancellation reports 6/-2 without retrying, and
                    // any other error repeats the profile call.
                    if (ex instanceof OperationCanceledException) {
                        try {
                            LoginCallbackImp.getInstance().onLoginStatus(6, -2, null);
                        } catch (RemoteException e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        fetchUserId();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
}

/*
 * Runs a Xiaomi account login in stages that share state through instance fields:
 * XiaomiAccountLogin requests an access token through the Activity given to setActivity,
 * processAuthResult stores the token fields, getUserInfo with GetXiaomiAccountInformation fetches
 * /user/profile for nickname, id and avatar, and loginWithTokenAndUid hands it all to
 * LoginCallbackImp.onLogin. Blocking future results are awaited on an io thread and handled on the
 * main thread. Each stage retries itself on failure against its own counter and, once that is
 * spent, reports onLoginStatus with type 6; a user cancel in the token or profile stage reports -2
 * at once. setActivity must precede login, since with no usable Activity login returns without
 * reporting anything.
 */
package com.wellatro.news.push.xiaomi.login;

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
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;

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

public class XiaomiAccount {
    public static final String TAG = XiaomiAccount.class.getSimpleName();
    public final Context mContext;
    /**
     * Static and weak, so it is shared by every instance and does not keep the Activity alive; it
     * stays null until setActivity runs.
     */
    public static WeakReference<Activity> mActivity = null;

    public XiaomiOAuthResults mTokenresult;
    public String accessToken;
    public String tokenType;
    public String expiresIn;
    public String scope;
    public String state;
    public String macKey;
    public String macAlgorithm;
    public XiaomiOAuthFuture<XiaomiOAuthResults> futureforToken;
    public XiaomiOAuthFuture<String> futureforUserId;
    public String mUserIdresult;

    public String uid;
    public String userName;
    public String profileImage;

    /**
     * Each counter is checked for below zero before it is decremented, so a stage runs six times:
     * the call seeing 0 still proceeds and leaves -1, and only the next call reports failure.
     */
    public int mFetchTokenRetryCount = 5;
    public int mFetchUserIdRetryCount = 5;
    /**
     * Counts calls to loginWithTokenAndUid, including those made through retry.
     */
    public int mUseTokenLoginCount = 5;

    public XiaomiAccount(Context context) {
        mContext = context;
    }


    public static void setActivity(Activity activity) {
        mActivity = new WeakReference<>(activity);
        LogUtils.d(TAG, "setActivity = " + (activity != null ? activity.hashCode() : ""));
    }


    public void login() {
        LogUtils.d(TAG, "login ==== ");
        XiaomiAccountLogin();
    }

    /**
     * Reuses the token and profile fields from an earlier run; no new authorization or profile
     * request is made.
     */
    public void retry() {
        LogUtils.d(TAG, "retry ==== ");
        loginWithTokenAndUid();
    }

    public final void XiaomiAccountLogin() {
        if (mFetchTokenRetryCount < 0) {
            try {
                LoginCallbackImp.getInstance().onLoginStatus(6, -1, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return;
        }

        // A missing or finished Activity ends the attempt silently, before the counter is touched.
        if (mActivity == null) {
            return;
        }

        Activity activity = mActivity.get();

        if (ContextUtil.isActivityFinish(activity)) {
            return;
        }
        mFetchTokenRetryCount--;
        showDebugInformation("mFetchTokenRetryCount=" + mFetchTokenRetryCount);

        // The access token is requested through the Activity, and the returned future is waited on
        // by getXiaomiTokenResult.
        futureforToken = new XiaomiOAuthorize()
                .setAppId(AppInfoUtil.getXiaoMiAppId())
                .setRedirectUrl(AppInfoUtil.getXiaoMiCallbackUrl())
                .setScope(getScope())
                .startGetAccessToken(activity);

        getXiaomiTokenResult(futureforToken);
    }

    public final int[] getScope() {
        // The OEM id "yddk", compared ignoring case, gets the two-value scope {1, 3}; any other id
        // gets {1, 2, 3}.
        if ("yddk".equalsIgnoreCase(AppInfoUtil.getOEMAppId())) {
            return new int[]{1, 3};
        } else {
            return new int[]
                    {1,
                            2,
                            3};
        }
    }

    /**
     * getResult blocks, so it runs on the io scheduler while the observer runs on the main thread;
     * each retry from here therefore starts the next XiaomiAccountLogin on the main thread.
     */
    public final <V> void getXiaomiTokenResult(final XiaomiOAuthFuture<V> future) {
        Observable.fromCallable(new Callable<Message>() {
            @Override
            public Message call() throws Exception {
                try {
                    Object result = future.getResult();
                    Message msg = new Message();
                    msg.obj = result;
                    return msg;
                } catch (IOException | OperationCanceledException | XMAuthericationException e) {
                    throw e;
                } catch (Exception e) {
                    throw e;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Message>() {
            @Override
            public void onSubscribe(Disposable d) {
                showDebugInformation("waiting for Future result...");
            }

            @Override
            public void onNext(Message value) {
                // Any other result, including a null obj, is treated as a failure and retried.
                if (value.obj instanceof XiaomiOAuthResults) {
                    mTokenresult = (XiaomiOAuthResults) value.obj;
                    showDebugInformation(((XiaomiOAuthResults) value.obj).toString());
                    processAuthResult();
                } else {
                    XiaomiAccountLogin();// 重试
                }
            }

            @Override
            public void onError(Throwable e) {
                // A cancel reports -2 once and ends the flow; every other error retries
                // XiaomiAccountLogin, which spends one more attempt.
                if (e instanceof OperationCanceledException) {
                    // 用户手动取消
                    try {
                        LoginCallbackImp.getInstance().onLoginStatus(6, -2, null);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    XiaomiAccountLogin();// 重试
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void processAuthResult() {
        //获取返回令牌码的具体信息包括：所授权token和请求的用户授权信息
        accessToken = mTokenresult.getAccessToken();
        // Example: with raw "7200" at 1,000,000 seconds since the epoch, expiresIn becomes
        // "1007200"; a null or non-numeric raw value keeps the default of 7,776,000 seconds added
        // to now.
        String rawExpiresIn = mTokenresult.getExpiresIn();

        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        //默认token过期时间：3个月
        final long DEFAULT_EXPIRES_IN_SECONDS = 90 * 24 * 3600;
        long expiresInSeconds = DEFAULT_EXPIRES_IN_SECONDS + currentTimeSeconds;

        try {
            long rawExpiresInSeconds = Long.parseLong(rawExpiresIn);
            expiresInSeconds = rawExpiresInSeconds + currentTimeSeconds;
        } catch (Exception e) {

        }

        // Stored as an absolute epoch time in seconds, not as a duration, and sent on as
        // third_party_expire.
        expiresIn = String.valueOf(expiresInSeconds);

        scope = mTokenresult.getScopes();
        state = mTokenresult.getState();
        tokenType = mTokenresult.getTokenType();
        macAlgorithm = mTokenresult.getMacAlgorithm();
        macKey = mTokenresult.getMacKey();
        String result = "get xiaomi access token returns:\n" +
                "accessToken=" + accessToken +
                ",expiresIn=" + expiresIn +
                ",scope=" + scope +
                ",state=" + state +
                ",tokenType=" + tokenType +
                ",macKey=" + macKey +
                ",macAlogorithm=" + macAlgorithm;

        // The profile request signs with accessToken, macKey and macAlgorithm, so it must follow
        // the assignments above.
        getUserInfo();
    }

    public final void getUserInfo() {
        if (mFetchUserIdRetryCount < 0) {
            try {
                LoginCallbackImp.getInstance().onLoginStatus(6, -1, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return;
        }

        mFetchUserIdRetryCount--;
        showDebugInformation("mFetchUserIdRetryCount=" + mFetchUserIdRetryCount);

        futureforUserId = new XiaomiOAuthorize().callOpenApi(
                mContext, AppInfoUtil.getXiaoMiAppId(), "/user/profile",
                accessToken, macKey, macAlgorithm);

        // Only starts waiting for futureforUserId; the outcome arrives later through the observer
        // in GetXiaomiAccountInformation.
        new GetXiaomiAccountInformation().execute();
    }

    public final void loginWithTokenAndUid() {
        // Once spent, the failure is reported as -2 with "show_toast" set to true, unlike the -1
        // used by the other two stages.
        if (mUseTokenLoginCount < 0) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_toast", true);
            try {
                LoginCallbackImp.getInstance().onLoginStatus(6, -2, bundle);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return;
        }
        mUseTokenLoginCount--;
        showDebugInformation("mUseTokenLoginCount= " + mUseTokenLoginCount);
        //第三方账号登录中点需携带如下参数调用第三方登录接口
        Bundle bundle = new Bundle();
        // All values come from earlier stages; if retry is called before a token and profile were
        // parsed, the token, uid and profile entries are null.
        bundle.putString("third_party_token", accessToken);
        bundle.putString("third_party_uid", uid);
        bundle.putInt("third_party_type", 6);
        bundle.putString("third_party_extrainfo", generateExtraInfo());
        bundle.putString("third_party_nickname", userName);
        bundle.putString("third_party_profileimage", profileImage);
        bundle.putString("third_party_expire", expiresIn);
        try {
            LoginCallbackImp.getInstance().onLogin(6, 1, bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public final void showDebugInformation(final String result) {
        String text = "result:" + result;
    }

    /**
     * Packs the token type, MAC details and profile into a JSON string; org.json drops keys whose
     * value is null, and null is returned if building fails.
     */
    public final String generateExtraInfo() {
        String str = null;
        JSONObject jsonObject = new JSONObject();
        try {
            //返回token和请求的用户授权信息以供调用服务器接口作身份验证使用
            jsonObject.put("token_type", tokenType);
            jsonObject.put("mac_key", macKey);
            jsonObject.put("mac_algorithm", macAlgorithm);
            jsonObject.put("nickname", userName);
            jsonObject.put("avatar", profileImage);
            str = jsonObject.toString();
        } catch (Exception e) {

        }
        return str;
    }

    //授权成功后获取用户资料使用
    public class GetXiaomiAccountInformation {

        /**
         * Private, so only XiaomiAccount creates it; being an inner class it reads futureforUserId
         * and writes the profile fields of its outer instance.
         */
        private GetXiaomiAccountInformation() {
        }

        public void execute() {
            Observable.fromCallable(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    try {
                        // Blocks the io thread until the profile call completes or fails.
                        mUserIdresult = futureforUserId.getResult();
                        showDebugInformation("GetXiaomiAccountInformation == " + mUserIdresult);
                        return mUserIdresult;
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
                public void onNext(String value) {
                    Log.d(TAG, "after get mi user profile");
                    JSONObject responseJsonObject = null;
                    JSONObject dataJsonObject = null;
                    int code = -1;
                    // Empty or null text leaves code at -1 and falls through to a retry.
                    if (!TextUtils.isEmpty(value)) {
                        try {
                            responseJsonObject = new JSONObject(value);
                            // getJSONObject throws when "data" is absent, which leads to a retry,
                            // while optInt gives 0 when "code" is absent.
                            dataJsonObject = responseJsonObject.getJSONObject("data");
                            code = responseJsonObject.optInt("code");
                            if (dataJsonObject != null) {
                                userName = dataJsonObject.optString("miliaoNick");
                                long id = dataJsonObject.optLong("userId");
                                uid = String.valueOf(id);
                                profileImage = dataJsonObject.optString("miliaoIcon_120");
                            }
                        } catch (JSONException e) {
                            getUserInfo();
                            return;
                        }
                    }
                    // 检测信息是否有效
                    if (!(code == 0 && dataJsonObject != null && !TextUtils.isEmpty(uid))) {
                        // Reached unless code is 0, data exists and uid is non-empty; e.g.
                        // {"code":0,"data":{"userId":42}} yields uid "42" and proceeds to
                        // loginWithTokenAndUid.
                        getUserInfo(); // 获取失败会进行重试
                    } else {
                        loginWithTokenAndUid();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // As with the token stage, only a cancel ends the flow with -2; other errors
                    // retry against mFetchUserIdRetryCount.
                    if (e instanceof OperationCanceledException) {
                        // 用户手动取消
                        try {
                            LoginCallbackImp.getInstance().onLoginStatus(6, -2, null);
                        } catch (RemoteException e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        getUserInfo();// 重试
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
}

/*
 * Checks a phone number and verification code, with an optional password, then asks the server to
 * verify the code and bind the phone to the current account. A second path binds with a token
 * alone. Both paths end in bindSuccess, bindFailed or bind246Error, which clear the in-progress
 * flag and hand a MobileBindVerifyResponse to the view. Success also marks the stored account as
 * bound, saves it, logs an event and posts a BindEvent. destroy clears the view and context, so
 * later results still update the account but reach no view.
 */
package com.wellatro.news.ui.settings.bindMobile.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.account.api.request.JiGuangBindVerificationRequest;
import com.wellatro.account.api.request.VerifyCodeWhenBindMobileRequest;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.NetworkExceptionHelper;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.login.BindEvent;
import com.wellatro.news.profile.data.CoinItem;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.settings.bindMobile.Bean.MobileBindVerifyResponse;
import com.wellatro.news.ui.settings.bindMobile.BindMobileUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.ReportProxy;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MobileBindVerifyPresenter implements MobileBindVerifyContract.IMobileBindVerifyPresenter {

    public MobileBindVerifyContract.MobileBindVerifyView mobileBindView;
    public Context mContext;
    /**
     * A null or empty position is stored as the UNKNOW position.
     */
    public final String requestPosition;

    // 防止重复请求网络
    public boolean inBindMobileVerifyProgress = false;

    public MobileBindVerifyPresenter(MobileBindVerifyContract.MobileBindVerifyView mobileBindView, String requestPosition) {
        this.requestPosition = TextUtils.isEmpty(requestPosition)?NormalLoginPosition.UNKNOW.getPosition():requestPosition;
        setMobileBindView(mobileBindView);
    }

    public void setMobileBindView(MobileBindVerifyContract.MobileBindVerifyView mobileBindView) {
        this.mobileBindView = mobileBindView;
        if (this.mobileBindView != null) {
            mContext = this.mobileBindView.context();
        }
    }

    @Override
    public void destroy() {
        mContext = null;
        mobileBindView = null;
        inBindMobileVerifyProgress = false;
    }

    @Override
    public void bindMobileVerify(String mobile_No, String mobileVerifyPin, String deviceId) {
        // Validation runs before the busy check, so invalid input is reported to the view even
        // while a request is in flight. This overload sends a null password.
        if (checkInValid(mobile_No, mobileVerifyPin)) return;
        if (inBindMobileVerifyProgress) return;
        if (mobileBindView != null) {
            mobileBindView.bindMobileVerifyStart();
        }
        inBindMobileVerifyProgress = true;
        verifyCode(YdNormalLoginUtil.getMobileNumberWithPrefix(mobile_No), mobileVerifyPin, null, deviceId);
    }

    @Override
    public void bindMobileVerify(String mobileNumber, String mobileVerifyPin, @NonNull String passWord, String deviceId) {
        if (checkInValid(mobileNumber, mobileVerifyPin)) return;
        if (TextUtils.isEmpty(passWord)) {
            onInvalidListener.onInvalid(ResourceUtil.getString(R.string.password_is_empty));
            return;
        }
        // Passwords shorter than 6 characters are rejected; an empty password gets its own message
        // first.
        if (passWord.length() < 6) {
            onInvalidListener.onInvalid(ResourceUtil.getString(R.string.pass_length_wrong));
            return;
        }
        if (inBindMobileVerifyProgress) return;
        if (mobileBindView != null) {
            mobileBindView.bindMobileVerifyStart();
        }
        inBindMobileVerifyProgress = true;
        verifyCode(YdNormalLoginUtil.getMobileNumberWithPrefix(mobileNumber), mobileVerifyPin, passWord, deviceId);
    }

    @Override
    public void JGBindMobileVerify(String token, boolean isForceUnbind) {
        // This token path skips phone and code validation entirely.
        if (inBindMobileVerifyProgress) return;
        if (mobileBindView != null) {
            mobileBindView.bindMobileVerifyStart();
        }
        inBindMobileVerifyProgress = true;
        // The second argument is true in release builds and false in debug builds. This call
        // composes with mContext, while verifyCode passes the view.
        ApiGenerator.createApi(AccountApi.class)
                .jiGuangBindVerification(new JiGuangBindVerificationRequest(token, isForceUnbind), !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.<JSONObject>applyObserveOnMainThreadWithDefaultRetry(mContext))
                .subscribe(new ApiListenerWrapper<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        bindSuccess(0, jsonObject);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        int errorCode = NetworkExceptionHelper.getErrorCode(e);
                        // Error code 246 goes to bind246Error, which calls a separate view method;
                        // every other code goes to bindFailed.
                        if (errorCode == 246) {
                            bind246Error(errorCode, e.getMessage());
                        } else {
                            bindFailed(errorCode, e.getMessage());
                        }
                    }
                });
    }


    /**
     * Routes validation messages to the view's bindMobileInvalidInput, or drops them once the view
     * is gone.
     */
    public final BindMobileUtils.OnInvalidListener onInvalidListener = new BindMobileUtils.OnInvalidListener() {
        @Override
        public void onInvalid(String tips) {
            if (mobileBindView != null) {
                mobileBindView.bindMobileInvalidInput(tips);
            }
        }
    };

    /**
     * One listener instance shared by every verifyCode call. All its failures go to bindFailed, so
     * the code-verify path never reaches bind246Error.
     */
    public ApiListenerWrapper<JSONObject> mobileBindVertifyCallback = new ApiListenerWrapper<JSONObject>() {

        @Override
        public void onSuccess(JSONObject jsonObject) {
            bindSuccess(0, jsonObject);
        }

        @Override
        public void onFail(Throwable e) {
            bindFailed(NetworkExceptionHelper.getErrorCode(e), e.getMessage());
        }
    };

    /**
     * Returns true at the first failed check, after reporting that check's message. The checks run
     * in order: phone validity through readMobileInvalid with an empty second argument, then an
     * empty code, then a code under 4 characters. For example, code "123" passes the empty check
     * and fails the length check.
     */
    public final boolean checkInValid(String mobileNumber, String mobileVerifyPin) {
        if (BindMobileUtils.readMobileInvalid(mobileNumber, "", onInvalidListener))
            return true;
        if (TextUtils.isEmpty(mobileVerifyPin)) {
            onInvalidListener.onInvalid(ResourceUtil.getString(R.string.code_is_empty));
            return true;
        }
        if (mobileVerifyPin.length() < 4) {
            onInvalidListener.onInvalid(ResourceUtil.getString(R.string.code_length_wrong));
            return true;
        }
        return false;
    }


    public final void verifyCode(String mobile, String code, String passWord, String deviceId) {
        ApiGenerator.createApi(AccountApi.class)
                .verifyCodeWhenBindMobile(new VerifyCodeWhenBindMobileRequest(mobile, code, passWord, deviceId), !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(mobileBindView))
                .subscribe(mobileBindVertifyCallback);
    }

    /**
     * errorCode goes straight into the response; both callers pass 0.
     */
    public final void bindSuccess(int errorCode, JSONObject jsonObject) {
        inBindMobileVerifyProgress = false;
        HipuAccount account = ApiServiceManager.get(AccountApiService.class).getAccount();
        account.isbindmobile = true;
        account.saveAccount();
        // Defaults to EMPTY_ITEM when there is no JSON body; otherwise it is parsed from the
        // body's "info" object.
        CoinItem coinItem = CoinItem.EMPTY_ITEM;
        if (jsonObject != null) {
            coinItem = CoinItem.fromJSON(jsonObject.optJSONObject("info"));
        }
        // The analytics event is skipped once destroy has cleared the context, but the account
        // update and the BindEvent still happen.
        if (mContext != null)
            ReportProxy.logEvent(mContext, "A_CompleteBind");
        EventBus.getDefault().post(new BindEvent());
        MobileBindVerifyResponse response = new MobileBindVerifyResponse.Builder().coinItem(coinItem).errcode(errorCode).build();
        if (mobileBindView != null) {
            mobileBindView.bindMobileVerifyFinish(response);
        }
    }

    public final void bindFailed(int errorCode, String msg) {
        inBindMobileVerifyProgress = false;
        MobileBindVerifyResponse response = new MobileBindVerifyResponse.Builder().message(msg).errcode(errorCode).build();
        if (mobileBindView != null) {
            mobileBindView.bindMobileVerifyFinish(response);
        }
    }

    public final void bind246Error(int errorCode, String msg) {
        inBindMobileVerifyProgress = false;
        MobileBindVerifyResponse response = new MobileBindVerifyResponse.Builder().message(msg).errcode(errorCode).build();
        if (mobileBindView != null) {
            mobileBindView.bindMobileVerify246Error(response);
        }
    }
}

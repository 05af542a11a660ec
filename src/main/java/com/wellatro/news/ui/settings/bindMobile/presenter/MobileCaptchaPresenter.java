/*
 * Validates mobile numbers and a captcha typed by the user, then asks the account API to send a
 * verification code, either for binding a first number or for moving the account from a current
 * number to a new one. Each overload checks its input in turn, tells the view the request has
 * started, sets the in-progress flag and subscribes a GetMobileCaptchaCallback. That callback
 * clears the flag and passes the result to the view, with one error code routed to a separate view
 * method. destroy detaches the view, so results that arrive later are dropped by the null checks.
 */
package com.wellatro.news.ui.settings.bindMobile.presenter;

import android.text.TextUtils;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.request.SendCodeWhenBindMobileRequest;
import com.wellatro.account.api.request.SendCodeWhenReBindMobileRequest;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.NetworkExceptionHelper;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.settings.bindMobile.Bean.MobileCaptchaResponse;
import com.wellatro.news.ui.settings.bindMobile.BindMobileUtils;
import com.wellatro.news.util.ResourceUtil;

public class MobileCaptchaPresenter implements MobileCaptChaContract.IMobileCaptchaPresenter {

    public MobileCaptChaContract.MobileCaptchaView mobileBindView;
    /**
     * Both getMobileCaptcha overloads return at once while this is true, so repeated taps send
     * only one request; it is cleared in onSuccess, in onFail and in destroy.
     */
    public boolean inGetMobileCaptchaProgress;
    public final String requestPosition;  //进入绑定手机号逻辑入口

    @SuppressWarnings("rawtypes")
    public final BindMobileUtils.OnInvalidListener onInvalidListener = new BindMobileUtils.OnInvalidListener() {
        @Override
        public void onInvalid(String message) {
            if (mobileBindView != null) {
                mobileBindView.getMobileCaptchaInvalidInput(message);
            }
        }
    };

    public MobileCaptchaPresenter(MobileCaptChaContract.MobileCaptchaView mobileBindView, String requestPosition) {
        this.mobileBindView = mobileBindView;
        // A null or empty position falls back to the position of NormalLoginPosition.UNKNOW, so
        // requestPosition is never empty.
        this.requestPosition = TextUtils.isEmpty(requestPosition) ? NormalLoginPosition.UNKNOW.position : requestPosition;
    }

    @Override
    public void destroy() {
        // A request still in flight keeps its callback, but every view call in the callback checks
        // for null, so nothing reaches a destroyed screen.
        mobileBindView = null;
        inGetMobileCaptchaProgress = false;
    }

    @Override
    public void getMobileCaptcha(String mobileNumber, String captCha, boolean userConfirm) {
        if (inGetMobileCaptchaProgress) {
            return;
        }
        // Checks run in order and the first failure ends the call: the number goes to
        // BindMobileUtils, which is handed onInvalidListener, then an empty captcha gets its own
        // message.
        if (BindMobileUtils.readMobileInvalid(mobileNumber, "", onInvalidListener)) {
            return;
        } else if (TextUtils.isEmpty(captCha)) {
            onInvalidListener.onInvalid("验证码不可为空");
            return ;
        }

        if (mobileBindView != null) {
            mobileBindView.getMobileCaptchaStart();
        }
        // The flag is set only after validation passes, so a rejected input never blocks the next
        // attempt.
        inGetMobileCaptchaProgress = true;

        // The second argument is true in non-debug builds; the compose step delivers results on
        // the main thread with the dispatcher's default retry, tied to the current view.
        ApiGenerator.createApi(AccountApi.class)
                .sendCodeWhenBindMobile(new SendCodeWhenBindMobileRequest(YdNormalLoginUtil.getMobileNumberWithPrefix(mobileNumber), captCha, userConfirm), !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(mobileBindView)).subscribe(new GetMobileCaptchaCallback(userConfirm));
    }

    @Override
    public void getMobileCaptcha(String cMobileNumber, String mMobileNumber, String captCha, boolean userConfirm) {
        if (inGetMobileCaptchaProgress) {
            return;
        }
        // Each number is checked with its own label string, the current number first, so only the
        // first invalid one is reported.
        if (BindMobileUtils.readMobileInvalid(cMobileNumber, "当前", onInvalidListener)) {
            return;
        } else if (BindMobileUtils.readMobileInvalid(mMobileNumber, "新", onInvalidListener)) {
            return;
        }

        // Both numbers go through the same prefix helper before the equality check, so the
        // comparison uses the same form that is sent in the request.
        cMobileNumber = YdNormalLoginUtil.getMobileNumberWithPrefix(cMobileNumber);
        mMobileNumber = YdNormalLoginUtil.getMobileNumberWithPrefix(mMobileNumber);
        if (TextUtils.equals(cMobileNumber, mMobileNumber)) {
            onInvalidListener.onInvalid(ResourceUtil.getString(R.string.mobile_is_equal));
            return;
        } else if (TextUtils.isEmpty(captCha)) {
            onInvalidListener.onInvalid("验证码不可为空");
            return ;
        }

        if (mobileBindView != null) {
            mobileBindView.getMobileCaptchaStart();
        }
        inGetMobileCaptchaProgress = true;

        ApiGenerator.createApi(AccountApi.class)
                .sendCodeWhenReBindMobile(new SendCodeWhenReBindMobileRequest(cMobileNumber, mMobileNumber, captCha, userConfirm), !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(mobileBindView)).subscribe(new GetMobileCaptchaCallback(userConfirm));
    }


    public class GetMobileCaptchaCallback extends ApiListenerWrapper<EmptyBean> {

        public final boolean userConfirm;

        public GetMobileCaptchaCallback(boolean userConfirm) {
            this.userConfirm = userConfirm;
        }

        @Override
        public void onSuccess(EmptyBean data) {
            // A success is reported as error code 0 and carries the userConfirm value the request
            // was sent with.
            MobileCaptchaResponse response = new MobileCaptchaResponse.Builder()
                    .errcode(0)
                    .userConfirm(userConfirm)
                    .build();
            inGetMobileCaptchaProgress = false;
            if (mobileBindView != null) {
                mobileBindView.getMobileCaptchaFinish(response);
            }
        }

        @Override
        public void onFail(Throwable e) {
            // The flag is cleared before anything else, so a failure always allows a retry; the
            // failure response carries the code from NetworkExceptionHelper and the exception
            // message but no userConfirm.
            inGetMobileCaptchaProgress = false;
            int errorCode = NetworkExceptionHelper.getErrorCode(e);
            MobileCaptchaResponse response = new MobileCaptchaResponse.Builder()
                    .errcode(errorCode)
                    .message(e.getMessage())
                    .build();
            // 246: mobile number already bound to another account
            if (246 == errorCode) {
                if (mobileBindView != null) {
                    mobileBindView.getMobileCaptchaBindOtherAccount(response);
                }
            } else {
                if (mobileBindView != null) {
                    mobileBindView.getMobileCaptchaFinish(response);
                }
            }
        }
    }

}

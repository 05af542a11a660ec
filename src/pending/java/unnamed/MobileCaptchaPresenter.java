/*
 * Validates mobile numbers and a captcha, then asks the account API to send a verification code,
 * either to bind a number or to rebind from an old number to a new one. Validation failures reach
 * the view through captchaListener. Request results come back through SendCodeCallback, which
 * builds a MobileCaptchaResult and routes it to a view callback. The sending flag is checked and
 * set only on the bind path. destroy() detaches the view, so later callbacks reach no view.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.account.R;
import com.wellatro.account.api.request.SendCodeWhenBindMobileRequest;
import com.wellatro.account.api.request.SendCodeWhenReBindMobileRequest;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.util.ResourceUtil;

public class MobileCaptchaPresenter implements MobileCaptchaView {

    public boolean sending;
    public final String loginPosition;

    public MobileCaptchaPresenter(ChannelRepository3 view, String loginPosition) {
        this.view = view;
        // An empty or null position falls back to the unknown login position.
        this.loginPosition = TextUtils.isEmpty(loginPosition) ? NormalLoginPosition.UNKNOW.position : loginPosition;

    }

    public ChannelRepository3 view;

    /**
     * Forwards each validation error to the view as invalid input, but only while a view is
     * attached.
     */
    public final BindMobileHelper.ErrorCallback captchaListener = new BindMobileHelper.ErrorCallback() {
        @Override
        public void onError(String error) {
            if (view != null) view.getMobileCaptchaInvalidInput(error);
        }
    };


    @Override
    public void verifyMobileCaptcha(String oldMobile, String mobile, String captcha, boolean useVoiceCaptcha) {

        // A true result from validateMobile ends the flow here. The label argument tells the
        // current number apart from the new one, and captchaListener is handed over for reporting.
        if (BindMobileHelper.validateMobile(oldMobile, "当前", captchaListener)) {
            return;
        }

        if (BindMobileHelper.validateMobile(mobile, "新", captchaListener)) {
            return;
        }

        String oldPhone = LoginHelper.withCountryCode(oldMobile);
        String newPhone = LoginHelper.withCountryCode(mobile);
        // The two numbers are compared in their country-code form, and an equal pair is reported
        // as an error before any request is sent.
        if(TextUtils.equals(oldPhone,newPhone)){
            captchaListener.onError(ResourceUtil.getString(R.string.mobile_is_equal));
            return;
        }

        if (TextUtils.isEmpty(captcha)) {
            captchaListener.onError("验证码不可为空");
            return;
        }

        SendCodeWhenReBindMobileRequest request = new SendCodeWhenReBindMobileRequest(oldPhone,newPhone,captcha,useVoiceCaptcha);
        // The second argument is the negation of the debug switch. The result is delivered to a
        // SendCodeCallback that remembers the voice choice.
        ServiceCache.getService(AccountApi.class)
                .rebindMobileSendCode(request, !DebugSwitch.isEnabled())
                .compose(ResponseTransformers.bindToView(view))
                .subscribe(new SendCodeCallback(useVoiceCaptcha));
    }

    @Override
    public void destroy() {
        view = null;
        sending = false;
    }

    @Override
    public void sendVerificationCode(String mobile, String captcha, boolean useVoiceCaptcha) {

        // Ignores repeat calls while a bind request is still pending.
        if (sending) {
            return;
        }

        if (BindMobileHelper.validateMobile(mobile, "", captchaListener)) {
            return;
        }

        if (TextUtils.isEmpty(captcha)) {
            captchaListener.onError("验证码不可为空");
            return;
        }
        // The start callback and the sending flag are set only after every check passes, so
        // rejected input leaves sending false.
        if (view != null) view.getMobileCaptchaStart();

        sending = true;

        SendCodeWhenBindMobileRequest request = new SendCodeWhenBindMobileRequest(LoginHelper.withCountryCode(mobile),captcha,useVoiceCaptcha);

        ServiceCache.getService(AccountApi.class)
                .bindMobileSendCode(request, !DebugSwitch.isEnabled())
                .compose(ResponseTransformers.bindToView(view))
                .subscribe(new SendCodeCallback(useVoiceCaptcha));
    }

    /**
     * Shared by both request paths. voiceCode records whether a voice captcha was requested, so
     * the success result carries it.
     */
    public class SendCodeCallback extends DefaultSubscriber<EmptyBean> {
        public final boolean voiceCode;

        public SendCodeCallback(boolean voiceCode) {
            this.voiceCode = voiceCode;
        }

        @Override
        public void onSuccess(EmptyBean response) {
            MobileCaptchaResult resultData = new MobileCaptchaResult.Builder()
                    .setErrorCode(0)
                    .setVoiceCaptcha(voiceCode)
                    .build();
            // sending is cleared before the view is notified, so the view may start another send
            // from inside its callback.
            sending = false;
            if (view != null) view.getMobileCaptchaFinish(resultData);
        }

        @Override
        public void onFail(Throwable e) {
            sending = false;
            int errorCode = ErrorCodeExtractor.getErrorCode(e);
           MobileCaptchaResult resultData = new MobileCaptchaResult.Builder()
                    .setErrorCode(errorCode)
                    .setErrorMessage(e.getMessage())
                    .build();

            // Error code 246 goes to getMobileCaptchaBindOtherAccount. Every other code goes to
            // the finish callback together with the error message.
            if (errorCode == 246) {
                if (view != null) view.getMobileCaptchaBindOtherAccount(resultData);
            } else {
                if (view != null) view.getMobileCaptchaFinish(resultData);
            }
        }

    }
}

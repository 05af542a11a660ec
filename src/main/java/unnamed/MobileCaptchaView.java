/*
 * Presenter contract for sending a verification code to a mobile number and for verifying the code
 * entered for it.
 */
package unnamed;

import com.wellatro.infrastructure.presentation.BasePresenter;

public interface MobileCaptchaView extends BasePresenter {
    void verifyMobileCaptcha(String verifyCode, String phoneNumber, String source,
                             boolean needWellaTroTicket);

    void sendVerificationCode(String mobile, String source, boolean needWellaTroTicket);
}

/*
 * Loads an image captcha for the device and reports start and finish to a CaptchaView. The
 * requesting flag makes a second loadCaptcha return at once while one request is running; destroy
 * drops the view and clears the flag. On success the image string reaches the view as the message
 * of a status with code 0. On failure the view gets a status carrying the extracted error code,
 * except for code 220, which calls loadCaptcha again instead of reporting.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;

import com.wellatro.account.api.response.GetCaptchaResponse;
import com.wellatro.news.ui.settings.bindMobile.presenter.ImageCaptchaPresenter;
import com.wellatro.news.util.DeviceInfoUtil;

public class CaptchaPresenter implements ImageCaptchaPresenter {
    public boolean requesting;
    public CaptchaView view;

    public CaptchaPresenter(CaptchaView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        view = null;
        requesting = false;
    }

    @Override
    public void loadCaptcha() {
        if (requesting) {
            return;
        }
        // Set before the request starts, so a call made before the response arrives returns at the
        // guard above.
        requesting = true;
        if (view != null) {
            view.refreshImageCaptchaStart();
        }

        // The request is tied to the view as its lifecycle owner through applyLifeCycleOwner.
        ServiceCache.getService(AccountApi.class)
                .getCaptcha(DeviceInfoUtil.getDeviceId())
                .compose(ApiDispatcher.applyLifeCycleOwner(view))
                .subscribe(new DefaultSubscriber<GetCaptchaResponse>() {
                    @Override
                    public void onSuccess(GetCaptchaResponse response) {
                        // The image string travels in the message field of the status.
                        StatusInfo info = new StatusInfo.StatusBuilder().setCode(0)
                                .setMessage(response.image).build();
                        view.refreshImageCaptchaFinish(info);
                        requesting = false;
                    }

                    @Override
                    public void onFail(Throwable e) {
                        if (ErrorCodeExtractor.getErrorCode(e) == 220) {
                            loadCaptcha();
                        } else {
                            StatusInfo info = new StatusInfo.StatusBuilder()
                                    .setCode(ErrorCodeExtractor.getErrorCode(e)).build();
                            view.refreshImageCaptchaFinish(info);
                        }
                        // Cleared after either branch so that later loadCaptcha calls can start a
                        // new request.
                        requesting = false;
                    }
                });
    }
}

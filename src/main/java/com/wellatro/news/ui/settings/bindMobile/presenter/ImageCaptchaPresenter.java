/*
 * Requests a new image captcha for this device and hands the result to the view as an
 * ImageCaptchaResponse. A flag blocks a second request while one is in flight. It is set before
 * the request and cleared in both callbacks and in destroy.
 */
package com.wellatro.news.ui.settings.bindMobile.presenter;

import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.response.GetCaptchaResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.NetworkExceptionHelper;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.ui.settings.bindMobile.Bean.ImageCaptchaResponse;
import com.wellatro.news.util.DeviceInfoUtil;

public class ImageCaptchaPresenter implements ImageCaptchaContract.IImageCaptchaPresenter {

    public ImageCaptchaContract.ImageCaptchaView imageCaptchaView;

    // 防止重复请求网络
    public boolean inImageRefreshProgress = false;

    public ImageCaptchaPresenter(ImageCaptchaContract.ImageCaptchaView imageCaptchaView ) {
        this.imageCaptchaView = imageCaptchaView;
    }

    @Override
    public void destroy() {
        imageCaptchaView = null;
        inImageRefreshProgress = false;
    }

    @Override
    public void OnRefreshImageCaptcha() {
        // Calls made while a request is in flight are dropped, not queued.
        if (inImageRefreshProgress) return;
        inImageRefreshProgress = true;
        if (imageCaptchaView != null) {
            imageCaptchaView.refreshImageCaptchaStart();
        }
        ApiGenerator.createApi(AccountApi.class)
                .getCaptcha(DeviceInfoUtil.getDeviceId())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(imageCaptchaView))
                .subscribe(new ApiListenerWrapper<GetCaptchaResponse>() {
                    @Override
                    public void onSuccess(GetCaptchaResponse response) {
                        // Success is reported with error code 0 and the image URL taken from the
                        // response.
                        ImageCaptchaResponse imageCaptchaResponse = new ImageCaptchaResponse.Builder().errcode(0).url(response.image).build();
                        imageCaptchaView.refreshImageCaptchaFinish(imageCaptchaResponse);
                        inImageRefreshProgress = false;
                    }

                    @Override
                    public void onFail(Throwable e) {
                        if (NetworkExceptionHelper.getErrorCode(e) == 220) {
                            OnRefreshImageCaptcha();
                        } else {
                            // Any error code other than 220 reaches the view as a response that
                            // carries only that code and no URL.
                            ImageCaptchaResponse imageCaptchaResponse = new ImageCaptchaResponse.Builder().errcode(NetworkExceptionHelper.getErrorCode(e)).build();
                            imageCaptchaView.refreshImageCaptchaFinish(imageCaptchaResponse);
                        }
                        inImageRefreshProgress = false;
                    }
                });
    }
}

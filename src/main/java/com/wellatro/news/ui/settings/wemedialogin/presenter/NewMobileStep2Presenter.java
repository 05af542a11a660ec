/*
 * Runs the second step of binding a new number, using the old number, new number and image captcha
 * passed in the fragment's arguments. queryCaptcha repeats the code request with forced set and
 * only shows a prompt with the result. done validates the typed code, sets inLoginProgress,
 * verifies the code against the 86-prefixed new number, and reports back through
 * updateLoginProgressState and goDone, with a coin reward toast when the response carries one.
 */
package com.wellatro.news.ui.settings.wemedialogin.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.request.SendCodeWhenReBindMobileRequest;
import com.wellatro.account.api.request.VerifyCodeWhenBindMobileRequest;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.NetworkExceptionHelper;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.profile.data.CoinItem;
import com.wellatro.news.ui.settings.wemedialogin.fragment.NewMobileStep2Fragment;
import com.wellatro.news.util.CustomizedToastUtil;

import org.json.JSONObject;

public class NewMobileStep2Presenter {
    public final NewMobileStep2Fragment fragment;
    /**
     * All three come from the fragment arguments "old_phone", "new_phone" and "image_captcha", and
     * stay null when there are none.
     */
    public String oldPhone;
    public String newPhone;
    public String imageCaptcha;

    public boolean inLoginProgress;

    public NewMobileStep2Presenter(NewMobileStep2Fragment fragment) {
        this.fragment = fragment;
        Bundle arguments = fragment.getArguments();
        if (arguments == null) return;
        oldPhone = arguments.getString("old_phone");
        newPhone = arguments.getString("new_phone");
        imageCaptcha = arguments.getString("image_captcha");
    }

    public String getNewPhone() {
        return newPhone;
    }

    public boolean isInLoginProgress() {
        return inLoginProgress;
    }

    //请求发送新的验证码
    public void queryCaptcha() {
        // Repeats step one's request with forced always true and the stored image captcha; the
        // fragment is not notified of the outcome.
        ApiGenerator.createApi(AccountApi.class)
                .sendCodeWhenReBindMobile(new SendCodeWhenReBindMobileRequest("86" + oldPhone, "86" + newPhone, imageCaptcha, true), !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(fragment))
                .subscribe(new ApiListenerWrapper<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean result) {
                        YdNormalLoginUtil.showResendCodeSuccessError(0, "");
                    }

                    @Override
                    public void onFail(Throwable e) {
                        YdNormalLoginUtil.showResendCodeSuccessError(NetworkExceptionHelper.getErrorCode(e), e.getMessage());
                    }
                });
    }

    /**
     * Returns false after a prompt for an empty code or one shorter than four characters ("123"
     * fails, "1234" passes); true means the verify request was sent.
     */
    public boolean done(String captcha) {
        if (TextUtils.isEmpty(captcha)) {
            CustomizedToastUtil.showPrompt(R.string.code_is_empty, false);
            return false;
        }

        if (captcha.length() < 4) {
            CustomizedToastUtil.showPrompt(R.string.code_length_wrong, false);
            return false;
        }

        inLoginProgress = true;

        // Only the 86-prefixed new number and the code are sent; the two remaining request fields
        // are null.
        ApiGenerator.createApi(AccountApi.class)
                .verifyCodeWhenBindMobile(new VerifyCodeWhenBindMobileRequest("86" + newPhone, captcha, null, null), !CommonModule.isDebugBuild())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(fragment))
                .subscribe(new ApiListenerWrapper<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // Falls back to CoinItem.EMPTY_ITEM when the body is null; otherwise the
                        // reward is read from the "info" object.
                        CoinItem coinItem = CoinItem.EMPTY_ITEM;
                        if (result != null) {
                            JSONObject object = result.optJSONObject("info");
                            coinItem = CoinItem.fromJSON(object);
                        }

                        // The coin toast needs both the flag and a positive count, so coinflag
                        // true with coinNum 0 gets the plain success prompt; the bind-success
                        // prompt after it is shown in either case.
                        if (coinItem.coinflag && coinItem.coinNum > 0) {
                            CustomizedToastUtil.showMobileBindCoinToast(coinItem.coinNum);
                        } else {
                            CustomizedToastUtil.showPrompt(R.string.mobile_bind_success, true);
                        }
                        CustomizedToastUtil.showPrompt(R.string.bind_success, true);

                        fragment.updateLoginProgressState(false);
                        fragment.goDone();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        int errorCode = NetworkExceptionHelper.getErrorCode(e);
                        inLoginProgress = false;
                        fragment.updateLoginProgressState(false);
                        // Code 21 gets a generic retry prompt and code 3 the network prompt; any
                        // other code shows the server message, or the generic prompt when that
                        // message is empty.
                        if (errorCode == 21) {
                            CustomizedToastUtil.showPrompt("绑定失败，请稍后重试", false);
                        } else if (errorCode == 3) {
                            CustomizedToastUtil.showNetworkPrompt();
                        } else {
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                CustomizedToastUtil.showPrompt(e.getMessage(), false);
                            } else {
                                CustomizedToastUtil.showPrompt("绑定失败，请稍后重试", false);
                            }
                        }
                    }
                });

        return true;
    }
}

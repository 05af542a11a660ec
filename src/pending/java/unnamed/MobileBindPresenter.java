/*
 * Handles moving an account to a new phone number for NewMobileStep2Fragment. The constructor
 * reads the old number, the new number and the image captcha from the fragment's arguments.
 * sendCode requests a verification code for the rebind, and bindMobile checks the entered code
 * locally before submitting it for verification. Both requests pass through
 * ApiDispatcher.applyLifeCycleOwner with the fragment and report their results as toasts;
 * bindMobile also resets the fragment's progress state and calls goDone on success.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;
import com.wellatro.news.common.CommonModule;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellatro.account.R;
import com.wellatro.account.api.request.SendCodeWhenReBindMobileRequest;
import com.wellatro.account.api.request.VerifyCodeWhenBindMobileRequest;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.news.profile.data.CoinItem;
import com.wellatro.news.ui.settings.wemedialogin.fragment.NewMobileStep2Fragment;

import org.json.JSONObject;
import com.wellatro.news.util.CustomizedToastUtil;

public class MobileBindPresenter {
    public final NewMobileStep2Fragment fragment;
    public String oldPhone;
    public String newPhone;
    public String imageCaptcha;
    public boolean loading;

    public MobileBindPresenter(NewMobileStep2Fragment fragment) {
        this.fragment = fragment;
        Bundle bundle = fragment.getArguments();
        // Without arguments the three fields stay null.
        if(bundle == null){
            return;
        }
        oldPhone = bundle.getString("old_phone");
        newPhone = bundle.getString("new_phone");
        imageCaptcha = bundle.getString("image_captcha");
    }


    public boolean bindMobile(String code) {

        // A null or empty code is rejected with a toast and false, before any request is made.
        if (TextUtils.isEmpty(code)) {
            CustomizedToastUtil.showPrompt(R.string.code_is_empty, false);
            return false;
        }


        // Codes shorter than four characters are refused; no upper length limit is checked here.
        if (code.length() < 4) {
            CustomizedToastUtil.showPrompt(R.string.code_length_wrong, false);
            return false;
        }
        // onFail clears this flag; onSuccess does not.
        loading = true;

        // The new number is sent with an 86 prefix, e.g. a number 123 is sent as 86123.
        ServiceCache.getService(AccountApi.class).verifyCodeForBinding(new VerifyCodeWhenBindMobileRequest("86" + newPhone, code, null, null), !CommonModule.isDebugBuild()).compose(ApiDispatcher.applyLifeCycleOwner(fragment)).subscribe(new DefaultSubscriber<JSONObject>() {
            @Override
            public void onFail(Throwable e) {
                // The loading flag and the progress state are reset first, whatever the error.
                int errorCode = ErrorCodeExtractor.getErrorCode(e);
                loading = false;
                fragment.updateLoginProgressState(false);
                // Code 21 and an error with no message both get the same generic retry toast, code
                // 3 gets the network prompt, and any other code shows the error's own message.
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

            @Override
            public void onSuccess(JSONObject t) {
                // Starts from CoinItem.EMPTY_ITEM, so a null response still reaches the checks
                // below; a non-null response is parsed from its info object.
                CoinItem item = CoinItem.EMPTY_ITEM;
                if (t != null) {
                    JSONObject json = t.optJSONObject("info");
                    item = CoinItem.fromJSON(json);
                }
                // A coin toast needs both coinflag and a positive coinNum; e.g. coinflag with
                // coinNum 0 gets the plain success prompt instead.
                if (item.coinflag && item.coinNum > 0) {
                    CustomizedToastUtil.showMobileBindCoinToast(item.coinNum);
                } else {
                    CustomizedToastUtil.showPrompt(R.string.mobile_bind_success, true);
                }
                // This runs after either branch above, so a successful bind always produces two
                // toasts.
                CustomizedToastUtil.showPrompt(R.string.bind_success, true);

                fragment.updateLoginProgressState(false);
                fragment.goDone();
            }
        });
        return true;
    }


    public String getNewPhone() {
        return newPhone;
    }


    public void sendCode() {
        // Unlike bindMobile, this sends both numbers with the 86 prefix plus the captcha, and it
        // touches neither the loading flag nor the fragment's progress state.
        ServiceCache.getService(AccountApi.class).rebindMobileSendCode(new SendCodeWhenReBindMobileRequest("86" + oldPhone, "86" + newPhone, imageCaptcha, true), !CommonModule.isDebugBuild()).compose(ApiDispatcher.applyLifeCycleOwner(fragment)).subscribe(new DefaultSubscriber<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean o) {
                // Success goes through the same helper as failure, with error code 0.
                LoginHelper.showSendCodeError(0, "");
            }

            @Override
            public void onFail(Throwable e) {
                LoginHelper.showSendCodeError(ErrorCodeExtractor.getErrorCode(e), e.getMessage());
            }
        });

    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Static accessors for the loading flag and the fragment; setLoading returns the value it
     * stored.
     */
    public static boolean setLoading(MobileBindPresenter presenter, boolean loading) {
        presenter.loading = loading;
        return loading;
    }

    public static NewMobileStep2Fragment getFragment(MobileBindPresenter presenter) {
        return presenter.fragment;
    }

}

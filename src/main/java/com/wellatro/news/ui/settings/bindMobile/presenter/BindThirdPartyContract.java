package com.wellatro.news.ui.settings.bindMobile.presenter;

import android.content.Context;
import com.wellatro.news.data.HipuAccount;
import android.app.Activity;
import android.content.Intent;
import com.wellatro.infrastructure.presentation.BasePresenter;

/**
 * Contract between the view and the presenter of this screen.
 */
public interface BindThirdPartyContract {

    /**
     * Callbacks from BindThirdPresenter during a WeChat bind.
     */
    interface BindView {
        Context context();
        void bindStart();
        void bindSuccess();
        void bindFailed(int errorCode, String msg);
        /**
         * Called instead of bindFailed when the error code equals ERROR_BIND_EXIST_SAME, and receives
         * the token that was sent.
         */
        void bind1314Error(int errorCode, String msg, HipuAccount.ThirdPartyToken token);
        void showProgress(boolean show);
    }

    interface IBindThirdPartyPresenter extends BasePresenter {
        void setBindView(BindThirdPartyContract.BindView bindView);

        /**
         * A null token starts WeChat authorization first; a non-null token is sent to the server as
         * is.
         */
        void bindWechat(boolean userconfirm, @BindThirdPresenter.WECHAT_BIND_TYPE int bindType, HipuAccount.ThirdPartyToken token);

        void onExpose();

        boolean startActivity(Activity activity, Intent intent);
    }
}

package com.wellatro.news.ui.settings.bindMobile.presenter;

import android.app.Activity;
import android.content.Intent;

import com.wellatro.infrastructure.presentation.BasePresenter;
import com.wellatro.news.data.HipuAccount;

public interface BindThirdPartyContract$IBindThirdPartyPresenter extends BasePresenter {
    void setBindView(BindThirdPartyContract$BindView bindView);

    /**
     * A null token starts WeChat authorization first; a non-null token is sent to the server as
     * is.
     */
    void bindWechat(boolean userconfirm, @BindThirdPresenter.WECHAT_BIND_TYPE int bindType, HipuAccount.ThirdPartyToken token);

    void onExpose();

    boolean startActivity(Activity activity, Intent intent);
}

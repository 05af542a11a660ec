/*
 * Tip screen for a bind that met an account already bound elsewhere: it reads a BindThirdPartyInfo
 * from its arguments and shows the other account's name. Close and the left button cancel through
 * OnCloseUI with false, while the right button repeats bindWechat with true and the saved token.
 * Success closes with true; both error callbacks only show a toast and keep the tip open, so the
 * right button can be tried again. Loading state is shown with the base class's loading dialog
 * instead of an inline overlay.
 */
package com.wellatro.news.ui.settings.bindMobile.ThirdPartyBind;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.wellatro.account.R;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.settings.bindMobile.Bean.ThirdPartyPartyBind.BindThirdPartyInfo;
import com.wellatro.news.ui.settings.bindMobile.LightBindBaseTipFragment;
import com.wellatro.news.ui.settings.bindMobile.OnCloseUI;
import com.wellatro.news.ui.settings.bindMobile.presenter.BindThirdPartyContract;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;

public class LightThirdPartyBindTipFragment extends LightBindBaseTipFragment implements BindThirdPartyContract.BindView {

    private BindThirdPartyContract.IBindThirdPartyPresenter bindWechatPresenter;

    private OnCloseUI closeUI;
    private BindThirdPartyInfo bindThirdPartyInfo;

    /**
     * The info is serialized into the arguments under "third_party_info", so it is kept if the
     * fragment is recreated and is read back in onViewCreated.
     */
    public static LightThirdPartyBindTipFragment create(BindThirdPartyInfo bindThirdPartyInfo) {
        LightThirdPartyBindTipFragment fragment = new LightThirdPartyBindTipFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("third_party_info", bindThirdPartyInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPresenter(BindThirdPartyContract.IBindThirdPartyPresenter bindWechatPresenter) {
        this.bindWechatPresenter = bindWechatPresenter;
    }

    public void setOnCloseUI(OnCloseUI closeUI) {
        this.closeUI = closeUI;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens here, not in onCreateView, and only when a presenter was set
        // beforehand.
        if (bindWechatPresenter != null) {
            bindWechatPresenter.setBindView(this);
        }
        Bundle bundle = getArguments();
        // Without arguments the info stays null, and the getters then return an empty name and a
        // null token.
        if (bundle != null) {
            bindThirdPartyInfo = (BindThirdPartyInfo) bundle.getSerializable("third_party_info");
        }
        // Must run after the info is read, because the texts are built from the other account's
        // name.
        setWidgets();
    }

    private void setWidgets() {
        mBindTip1.setText(ResourceUtil.getString(R.string.wechat_bind_other_account_title_1));
        String otherAccount = getOtherAccount();
        // The same name fills both the account line and the summary.
        mBindAccount.setText(ResourceUtil.getString(R.string.mobile_value_binding_account_name, otherAccount));
        mBindTip2.setText(ResourceUtil.getString(R.string.wechat_bind_other_account_summary, otherAccount));
        mLeftButton.setText(ResourceUtil.getString(R.string.profile_cancel_bind));
        mRightButton.setText(ResourceUtil.getString(R.string.unbind_account));
    }

    @Override
    public void onClose() {
        if (closeUI != null) {
            closeUI.onCloseUI(false);
        }
    }

    @Override
    public void onClickLeftButton() {
        if (closeUI != null) {
            closeUI.onCloseUI(false);
        }
    }

    @Override
    public void onClickRightButton() {
        if (bindWechatPresenter != null) {
            // The true flag and the token from the earlier bind1314Error result repeat the bind;
            // with no info the token passed is null.
            bindWechatPresenter.bindWechat(true, 1, getThirdPartyToken());
        }
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void bindStart() {
        showLoadingDialog();
    }

    @Override
    public void bindSuccess() {
        dismissLoadingDialog();
        if (this.closeUI != null) {
            // True tells the host the bind finished, unlike the false sent by both cancel paths.
            closeUI.onCloseUI(true);
        }
    }

    @Override
    public void bind1314Error(int errorCode, String msg, HipuAccount.ThirdPartyToken thirdPartyToken) {
        dismissLoadingDialog();
        // The tip stays open so the user can retry or cancel.
        CustomizedToastUtil.showPrompt(msg, false);
    }

    @Override
    public void bindFailed(int errorCode, String msg) {
        dismissLoadingDialog();
        CustomizedToastUtil.showPrompt(msg, false);
    }

    public String getOtherAccount() {
        // An empty string keeps the formatted texts free of the word "null" when no info was
        // passed.
        return (bindThirdPartyInfo == null ? "" : bindThirdPartyInfo.getOtherBindAccName());
    }

    public HipuAccount.ThirdPartyToken getThirdPartyToken() {
        return (bindThirdPartyInfo == null ? null : bindThirdPartyInfo.getThirdPartyToken());
    }


}

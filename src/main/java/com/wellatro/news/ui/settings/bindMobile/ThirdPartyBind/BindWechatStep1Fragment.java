/*
 * First step of binding a WeChat account: shows a screen with a close control and a bind button,
 * passes the bind request to the presenter, and relays the outcome to the host's listener. The
 * host must call setPresenter before the view is created, because onCreateView registers this
 * fragment as the presenter's view and onDestroyView clears it again. The presenter then drives
 * bindStart, bindSuccess, bind1314Error and bindFailed, each of which toggles the progress
 * overlay. A bind1314Error result is repackaged as a BindThirdPartyInfo for onBindOtherAccount,
 * while closing reports false through OnCloseUI.
 */
package com.wellatro.news.ui.settings.bindMobile.ThirdPartyBind;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.account.R;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.settings.bindMobile.Bean.ThirdPartyPartyBind.BindThirdPartyInfo;
import com.wellatro.news.ui.settings.bindMobile.OnCloseUI;
import com.wellatro.news.ui.settings.bindMobile.presenter.BindThirdPartyContract;

public class BindWechatStep1Fragment extends BaseFragment implements View.OnClickListener, BindThirdPartyContract.BindView {

    /**
     * Must be set before onCreateView, since onClick and onDestroyView call it without checking
     * for null.
     */
    private BindThirdPartyContract.IBindThirdPartyPresenter bindWechatPresenter;
    /**
     * Found in onViewCreated; until then it is null and showProgress does nothing.
     */
    private View mProgressBarLayout;
    private BindWechatStep1Listener bindWechatStep1Listener;
    private OnCloseUI closeUI;

    public BindWechatStep1Fragment() {
        // Required empty public constructor
    }

    /**
     * The bundle is attached unchanged as the fragment arguments.
     */
    public static BindWechatStep1Fragment newInstance(Bundle bundle) {
        BindWechatStep1Fragment bindWechartStep1Fragment = new BindWechatStep1Fragment();
        bindWechartStep1Fragment.setArguments(bundle);
        return bindWechartStep1Fragment;
    }

    public void setOnBindWechatStep1Listener(BindWechatStep1Listener bindWechatStep1Listener) {
        this.bindWechatStep1Listener = bindWechatStep1Listener;
    }

    public void setPresenter(BindThirdPartyContract.IBindThirdPartyPresenter bindWechatPresenter) {
        this.bindWechatPresenter = bindWechatPresenter;
    }

    public void setOnCloseUI(OnCloseUI closeUI) {
        this.closeUI = closeUI;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering here means presenter callbacks reach this fragment; if no presenter has been
        // set yet, it is skipped and no callbacks arrive.
        if (bindWechatPresenter != null) {
            bindWechatPresenter.setBindView(this);
        }
        return inflater.inflate(R.layout.we_chat_bind_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.bind_wechat_close).setOnClickListener(this);
        view.findViewById(R.id.bind_we_chat).setOnClickListener(this);
        mProgressBarLayout = view.findViewById(R.id.progressBar_layout);
        // The overlay starts hidden and is shown only once bindStart is called.
        showProgress(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bind_wechat_close) {
            if (closeUI != null) {
                closeUI.onCloseUI(false);
            }
        } else if (v.getId() == R.id.bind_we_chat) {
            // Starts a bind with false and no token; the tip fragment repeats this call with true
            // and the token carried over from a bind1314Error result.
            bindWechatPresenter.bindWechat(false, 1, null);
        }
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void showProgress(boolean show) {
        if (mProgressBarLayout != null) {
            mProgressBarLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void bindStart() {
        this.showProgress(true);
    }

    @Override
    public void bindSuccess() {
        this.showProgress(false);
        if (this.bindWechatStep1Listener != null) {
            bindWechatStep1Listener.onBindSuccess();
        }
    }

    @Override
    public void bind1314Error(int errorCode, String msg, HipuAccount.ThirdPartyToken thirdPartyToken) {
        this.showProgress(false);
        if (bindWechatStep1Listener != null) {
            // The message is stored as the other account's name, which the tip fragment reads back
            // through getOtherAccount to fill its texts.
            BindThirdPartyInfo bindThirdPartyInfo = new BindThirdPartyInfo();
            bindThirdPartyInfo.setErrcode(errorCode);
            bindThirdPartyInfo.setOtherBindAccName(msg);
            bindThirdPartyInfo.setThirdPartyToken(thirdPartyToken);
            bindWechatStep1Listener.onBindOtherAccount(bindThirdPartyInfo);
        }
    }

    @Override
    public void bindFailed(int errorCode, String msg) {
        this.showProgress(false);
        if (bindWechatStep1Listener != null) {
            bindWechatStep1Listener.onBindFail(errorCode, msg);
        }
    }

    /**
     * Implemented by the host to learn how the bind ended; every callback is skipped when no
     * listener is set.
     */
    public interface BindWechatStep1Listener {
        void onBindSuccess();

        void onBindFail(int errorCode, String msg);

        void onBindOtherAccount(BindThirdPartyInfo bindThirdPartyInfo);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters so the presenter keeps no reference to a view that no longer exists.
        bindWechatPresenter.setBindView(null);
    }
}

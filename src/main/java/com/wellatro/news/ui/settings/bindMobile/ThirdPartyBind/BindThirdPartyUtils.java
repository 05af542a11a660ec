/*
 * Shows the WeChat authorization and rebind dialogs and drives WeChat binding through one shared
 * static BindThirdPresenter. Confirming the change-bind dialog installs a fresh BindView from
 * getWechatBindView() on that presenter and calls bindWechat; the view relays success or failure
 * to an OnBindStateListener and destroys the presenter, or, on the 1314 error callback, opens a
 * second dialog that retries with true as the first bindWechat argument. setBindView is called
 * right before each bindWechat so results reach the view for the current dialog.
 */
package com.wellatro.news.ui.settings.bindMobile.ThirdPartyBind;

import android.app.Dialog;
import android.content.Context;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.HipuAccount.ThirdPartyToken;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.settings.bindMobile.BindMobileUtils;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;
import com.wellatro.news.ui.settings.bindMobile.presenter.BindThirdPartyContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.BindThirdPresenter;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;

import java.lang.ref.WeakReference;

public class BindThirdPartyUtils {

    /**
     * Created once with null arguments and the UNKNOW position and shared by every dialog in this
     * class; its view is replaced on each bind attempt rather than passed in here.
     */
    public static final BindThirdPresenter presenter = new BindThirdPresenter(null, NormalLoginPosition.UNKNOW.getPosition(), null);

    /**
     * A null context shows nothing. Only the right button triggers onConfirmBindMobile, and only
     * after the dialog is dismissed; the left button just dismisses without notifying the caller.
     */
    public static void showWechatAuthorDialog(Context context, final BindMobileUtils.OnConfirmBindMobile bindMobile) {
        if (context == null) {
            return;
        }
        final Dialog changeDialog = new SimpleDialog.SimpleDialogBuilder()
                .setTitle(ResourceUtil.getString(R.string.author_wechat_title))
                .setMessage(ResourceUtil.getString(R.string.author_wechat_summary))
                .setLeftBtnStr(ResourceUtil.getString(R.string.cancel_wechat_bind))
                .setRightBtnStr(ResourceUtil.getString(R.string.do_wechat_author))
                .setMaxLines(Integer.MAX_VALUE)
                .setSimpleListener(new SimpleDialog.SimpleListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if(bindMobile != null){
                            bindMobile.onConfirmBindMobile();
                        }
                    }
                }).createDialog(context);
        if (changeDialog != null) {
            changeDialog.show();
        }
    }

    /**
     * Does nothing unless both context and token are non-null. The message embeds the current
     * account's nickname, read from AccountApiService at the moment the dialog is built.
     */
    public static void showChangeWechatBindDialog(final Context context, final ThirdPartyToken thirdPartyToken,
                                                  final OnBindStateListener bindStateListener) {
        if (context != null && thirdPartyToken != null) {
            final Dialog changeDialog = new SimpleDialog.SimpleDialogBuilder()
                    .setTitle(ResourceUtil.getString(R.string.change_bind_wechat_title))
                    .setMessage(ResourceUtil.getString(R.string.change_bind_wechat_summary, ApiServiceManager.get(AccountApiService.class).getAccount().nickname))
                    .setLeftBtnStr(ResourceUtil.getString(R.string.cancel_wechat_bind))
                    .setRightBtnStr(ResourceUtil.getString(R.string.do_wechat_bind))
                    .setMaxLines(Integer.MAX_VALUE)
                    .setSimpleListener(new SimpleDialog.SimpleListener() {
                        @Override
                        public void onBtnLeftClick(Dialog dialog) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (bindStateListener != null) {
                                bindStateListener.onBindCancel();
                            }
                        }

                        @Override
                        public void onBtnRightClick(Dialog dialog) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // Bind type 2 is used here and captured by the view, so a later 1314
                            // retry repeats the same type.
                            presenter.setBindView(getWechatBindView(2, context, bindStateListener));
                            presenter.bindWechat(false, 2, thirdPartyToken);
                        }
                    })
                    .createDialog(context);
            if (changeDialog != null) {
                changeDialog.show();
            }
        }
    }

    /**
     * Supplies an empty onBindCancel so subclasses only need to implement the remaining listener
     * callbacks.
     */
    public static abstract class OnBindStateListenerWrapper implements OnBindStateListener{

        @Override
        public void onBindCancel() {

        }
    }

    /**
     * Builds a BindView whose callbacks go to bindStateListener. The context is held through a
     * WeakReference, so context() may return null once it is gone, and bindType is captured for
     * use by the 1314 retry dialog.
     */
    public static BindThirdPartyContract.BindView getWechatBindView(@BindThirdPresenter.WECHAT_BIND_TYPE final int bindType, final Context context, final OnBindStateListener bindStateListener) {
        class BindViewImp implements BindThirdPartyContract.BindView {
            public WeakReference<Context> contextWeakRef;

            public BindViewImp(Context c) {
                contextWeakRef = new WeakReference<Context>(c);
            }

            @Override
            public Context context() {
                return contextWeakRef.get();
            }

            @Override
            public void bindStart() {

            }

            @Override
            public void bindSuccess() {
                if(null != bindStateListener) {
                    bindStateListener.onBindSuccess();
                }

                // Success and failure both destroy the shared presenter; the next bind attempt
                // sets a new view on it before calling bindWechat again.
                presenter.destroy();

            }

            @Override
            public void bind1314Error(int errorCode, String message, ThirdPartyToken thirdPartyToken) {
                // The presenter is not destroyed on this path, because confirming the dialog
                // reuses it for the retry; if the context was collected, no dialog appears and the
                // listener is not notified.
                if (null != contextWeakRef.get()) {
                    showChangeBindWechat1314ErrorDialog(contextWeakRef.get(), message, thirdPartyToken, bindType, bindStateListener);
                }

            }

            @Override
            public void bindFailed(int errorCode, String message) {
                // Shows the server message as a toast, then reports the failure to the listener
                // through onBindCancel.
                CustomizedToastUtil.showPrompt(message,false);
                if(null!=bindStateListener) {
                    bindStateListener.onBindCancel();
                }

                presenter.destroy();

            }

            @Override
            public void showProgress(boolean isShow) {


            }
        }
        return new BindViewImp(context);
    }

    /**
     * Requires a non-null context and token. The message text is inserted into both title and
     * summary. The left button only dismisses, without calling the listener; the right button
     * installs a new view with the same bindType and retries bindWechat with true as the first
     * argument.
     */
    public static void showChangeBindWechat1314ErrorDialog(final Context context, String message, final ThirdPartyToken thirdPartyToken,
                                                           final int bindType, final OnBindStateListener bindStateListener) {
        if(null != context&&null != thirdPartyToken) {
            final Dialog dialog = new SimpleDialog.SimpleDialogBuilder()
                    .setTitle(ResourceUtil.getString(R.string.wechat_bind_other_account_title_2,message))
                    .setMessage(ResourceUtil.getString(R.string.wechat_bind_other_account_summary, message))
                    .setLeftBtnStr(ResourceUtil.getString(R.string.cancel_wechat_bind))
                    .setRightBtnStr(ResourceUtil.getString(R.string.do_wechat_bind))
                    .setMaxLines(Integer.MAX_VALUE)
                    .setSimpleListener(new SimpleDialog.SimpleListener() {
                        @Override
                        public void onBtnLeftClick(Dialog dialog) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }

                        }

                        @Override
                        public void onBtnRightClick(Dialog dialog) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            presenter.setBindView(getWechatBindView(bindType, context, bindStateListener));
                            presenter.bindWechat(true,  bindType, thirdPartyToken);
                        }
                    }).createDialog(context);
            if (null != dialog ) {
                dialog.show();
            }
        }
    }
}

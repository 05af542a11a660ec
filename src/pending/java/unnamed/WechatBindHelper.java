/*
 * Drives WeChat account binding through one static BindThirdPresenter. The dialog helpers confirm
 * with the user, set a fresh listener from newBindListener on the presenter, and then start
 * bindWechat. The listener turns presenter results into a prompt, a BindMobileCallback call and
 * presenter.destroy. On a conflict result it opens the account-conflict dialog, which can start
 * another bind with the same type and callback. Because the presenter is shared, each flow
 * replaces the listener set by the previous one.
 */
package unnamed;

import com.wellatro.data.DataProviderManager;

import android.app.Dialog;
import android.content.Context;

import com.wellatro.account.R;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.settings.bindMobile.presenter.BindThirdPresenter;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;

import java.lang.ref.WeakReference;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;

public class WechatBindHelper {
    /**
     * Created once at class load and reused after destroy; every flow in this class sets its
     * listener on this same instance.
     */
    public static final BindThirdPresenter presenter = new BindThirdPresenter(null, NormalLoginPosition.UNKNOW.getPosition(), null);

    public static BindResultListener newBindListener(@BindThirdPresenter.WECHAT_BIND_TYPE final int bindType, final Context context, final BindMobileCallback callback) {
        return new BindResultListener() {
            // The context is held weakly so the listener does not keep the screen alive, which
            // means context() can return null once the context is collected.
            public WeakReference<Context> contextRef;

            {
                contextRef = new WeakReference<>(context);
            }

            @Override
            public void bindStart() {

            }

            @Override
            public void showProgress(boolean show) {

            }

            @Override
            public void bindFailed(int type, String message) {
                // The callback is optional; the prompt and destroy happen either way.
                CustomizedToastUtil.showPrompt(message, false);
                if (null != callback) {
                    callback.onFailure();
                }
                WechatBindHelper.getPresenter().destroy();
            }

            @Override
            public void bind1314Error(int type, String message, HipuAccount.ThirdPartyToken auth) {
                // If the context has already been collected, the conflict is dropped: no dialog is
                // shown and no callback runs.
                if (null != contextRef.get()) {
                    // The message is passed on as the name shown in the conflict dialog's title
                    // and summary.
                    showWechatConflict(contextRef.get(), message, auth, bindType, callback);
                }
            }

            @Override
            public void bindSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
                // As with failure, the shared presenter is destroyed after the callback runs.
                WechatBindHelper.getPresenter().destroy();
            }

            @Override
            public Context context() {
                return contextRef.get();
            }
        };
    }

    public static BindThirdPresenter getPresenter() {
        return presenter;
    }

    public static BindResultListener createBindListener(int bindType, Context context, BindMobileCallback callback) {
        return newBindListener(bindType, context, callback);
    }

    public static void showChangeBindDialog(Context context, HipuAccount.ThirdPartyToken token, BindMobileCallback callback) {
        // A null context or token returns without calling the callback, so the caller gets neither
        // success nor failure.
        if (context == null || token == null) {
            return;
        }
        Dialog wechatChangeDialog = new SimpleDialog.Builder()
                .setTitleText(ResourceUtil.getString(R.string.change_bind_wechat_title))
                .setMessage(ResourceUtil.getString(R.string.change_bind_wechat_summary, DataProviderManager.get(AccountManager.class).getAccount().nickName))
                .setLeftText(ResourceUtil.getString(R.string.cancel_wechat_bind))
                .setRightText(ResourceUtil.getString(R.string.do_wechat_bind))
                .setMaxLines(Integer.MAX_VALUE)
                .setListener(new SimpleDialog.ButtonClickListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Cancelling here counts as failure, unlike the author and conflict
                        // dialogs, whose cancel only dismisses.
                        if (null != callback) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // The listener is set before bindWechat so that results from this bind
                        // reach it. Bind type 2 is used for both the listener and the call, and
                        // the first argument is false, unlike the true passed from the conflict
                        // dialog.
                        getPresenter().setBindListener(createBindListener(2, context, callback));
                        getPresenter().bindWechat(false, 2, token);
                    }
                }).build(context);

        // build may return null, in which case nothing is shown and no callback runs.
        if (null != wechatChangeDialog) {
            wechatChangeDialog.show();
        }
    }

    public static void showAuthorDialog(Context context, BindMobileHelper.ConfirmCallback callback) {
        if (context == null) {
            return;
        }

        Dialog wechatAuthorDialog = new SimpleDialog.Builder()
                .setTitleText(ResourceUtil.getString(R.string.author_wechat_title))
                .setMessage(ResourceUtil.getString(R.string.author_wechat_summary))
                .setLeftText(ResourceUtil.getString(R.string.cancel_wechat_bind))
                .setRightText(ResourceUtil.getString(R.string.do_wechat_author))
                .setMaxLines(Integer.MAX_VALUE)
                .setListener(new SimpleDialog.ButtonClickListener() {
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
                        // Only confirmation reaches the callback; cancel just closes the dialog.
                        if (null != callback) {
                            callback.onConfirm();
                        }
                    }
                }).build(context);

        if (null != wechatAuthorDialog) {
            wechatAuthorDialog.show();
        }
    }

    public static void showWechatConflict(Context context, String message, HipuAccount.ThirdPartyToken token, int bindType, BindMobileCallback callback) {
        // Same as showAccountConflictDialog, with the message used as the account name.
        showAccountConflictDialog(context, message, token, bindType, callback);
    }

    public static void showAccountConflictDialog(final Context context, String name, final HipuAccount.ThirdPartyToken token, final int bindType, final BindMobileCallback callback) {
        if (context == null || token == null) {
            return;
        }
        Dialog dialog = (new SimpleDialog.Builder())
                .setTitleText(ResourceUtil.getString(R.string.wechat_bind_other_account_title_2, name))
                .setMessage(ResourceUtil.getString(R.string.wechat_bind_other_account_summary, name))
                .setLeftText(ResourceUtil.getString(R.string.cancel_wechat_bind))
                .setRightText(ResourceUtil.getString(R.string.do_wechat_bind))
                .setMaxLines(Integer.MAX_VALUE)
                .setListener(new SimpleDialog.ButtonClickListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        if(null != dialog && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        if(null != dialog && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        // A retry keeps the caller's bindType and callback; if this bind again
                        // ends in the conflict result, the new listener opens this dialog once
                        // more.
                        WechatBindHelper.getPresenter().setBindListener(createBindListener(bindType, context, callback));
                        WechatBindHelper.getPresenter().bindWechat(true, bindType, token);
                    }
                }).build(context);
        if(dialog != null) {
            dialog.show();
        }

    }

    /**
     * BindMobileCallback whose onFailure does nothing; no other method is declared here.
     */
    public static class EmptyBindListener implements BindMobileCallback {
        public void onFailure() {

        }
    }
}

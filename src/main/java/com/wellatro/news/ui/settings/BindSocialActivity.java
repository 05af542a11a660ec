/*
 * Lets the user bind or unbind a Sina Weibo account and shows the current state in a single status
 * row. A click on the row either unbinds or binds. Unbinding goes through a confirm dialog and is
 * refused when Weibo is the primary account. Binding goes through BindWeiboAction, which queues
 * doBind on ThreadUtils behind a static flag so only one bind runs at a time. doBind drives
 * WeiboAccountUtil, either logging a guest in through Weibo or binding to the current account. Its
 * listener records the result, shares an app message when the screen was opened with purpose
 * "creditsLogin", and refreshes the row.
 */
package com.wellatro.news.ui.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.guide.LoginFinishListenerWrapper;
import com.wellatro.news.ui.guide.WeiboAccountUtil;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.HipuAccountUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.YdShareDataType;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.api.ShareApiService;
import com.wellatro.share2.sharedata.SinaWeiboShareData;
import com.wellatro.share2.utils.YdShareUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 绑定社交账号
 */
public class BindSocialActivity extends HipuBaseAppCompatActivity {
    private View mBindSina;
    private TextView mTxvSinaStatus;
    private SwipableVerticalLinearLayout mContainer;
    private boolean mShouldSendAfterBind;
    private WeiboAccountUtil mWeiboAccountUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_social);
        setToolbarTitleText(getString(R.string.bind_social_account));

        // Only the "creditsLogin" purpose turns on the post-bind share. Any other value, or no
        // extra at all, leaves it off.
        if ("creditsLogin".equals(getIntent().getStringExtra("purpose"))) {
            mShouldSendAfterBind = true;
        }
        mContainer = findViewById(R.id.bind_container);
        // A swipe toward the previous item acts as back, while double-click and next do nothing.
        mContainer.setOnSwipingListener(new SwipableVerticalLinearLayout.OnSwipingListener() {
            @Override
            public void showPreviousItem() {
                onBack(null);
            }

            @Override
            public void onDoubleClicked() {
            }

            @Override
            public void showNextItem() {
            }
        });
        mBindSina = findViewById(R.id.bind_sina_weibo);
        mBindSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bound primary account only gets a refusal toast, any other bound account is
                // asked to unbind, and an unbound account starts a bind.
                if (isSinaWeiboBind()) {
                    if (HipuAccountUtil.isWeiboPrimaryAccount()) {
                        CustomizedToastUtil.showPrompt(R.string.cannot_unBind_weibo, false);
                    } else {
                        unbindSinaWeibo();
                    }
                } else {
                    bindSinaWeibo();
                }
            }
        });
        mTxvSinaStatus = findViewById(R.id.txv_sina_status);

        // Sets the initial row text from the account as currently stored.
        updateStatus();
    }

    public static class BindWeiboAction {
        /**
         * Process-wide guard shared by all instances. compareAndSet succeeds for only one caller
         * while the flag is clear, so taps made while a bind is pending return at once.
         */
        public static final AtomicBoolean sUnderWay = new AtomicBoolean();
        /**
         * Held weakly so a queued task does not keep a closed activity in memory.
         */
        public final WeakReference<BindSocialActivity> mActivityRef;

        public BindWeiboAction(BindSocialActivity activity) {
            this.mActivityRef = new WeakReference<>(activity);
        }

        public void run() {
            // Returns without queuing anything when another bind already holds the flag.
            if (!sUnderWay.compareAndSet(false, true)) return;

            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    BindSocialActivity activity = mActivityRef.get();
                    // Skipped when the activity has been collected or is finishing; the flag is
                    // cleared either way.
                    if (activity != null && !activity.isFinishing()) {
                        activity.doBind();
                    }
                    // The flag covers the queued task up to the end of the doBind call.
                    sUnderWay.set(false);
                }
            });
        }
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    private void updateStatus() {
        if (isSinaWeiboBind()) {
            // When bound, the row shows bind_unbound. The text is grey when Weibo is the primary
            // account, because a click then only shows a refusal, and link-coloured otherwise.
            mTxvSinaStatus.setText(getString(R.string.bind_unbound));
            if (HipuAccountUtil.isWeiboPrimaryAccount()) {
                mTxvSinaStatus.setTextColor(getResources().getColor(R.color.text_gray));
            } else {
                mTxvSinaStatus.setTextColor(getResources().getColor(R.color.link_text));
            }
        } else {
            mTxvSinaStatus.setText(getString(R.string.bind_click_bind));
            mTxvSinaStatus.setTextColor(getResources().getColor(R.color.link_text));
        }
    }

    private static boolean isSinaWeiboBind() {
        // Third-party slot 0 is the one this screen treats as Sina Weibo. removeThirdPartyToken in
        // the unbind dialog uses the same index.
        return ApiServiceManager.get(AccountApiService.class).getAccount().isThirdPartyBinded(0);
    }

    private void bindSinaWeibo() {
        new BindWeiboAction(this).run();
    }


    public void doBind() {
        HipuAccount account = ApiServiceManager.get(AccountApiService.class).getAccount();
        // Guests log in through Weibo unless AppInfoUtil.isZiXunVersion() is true, and every other
        // account binds to itself. The choice is captured as final for the listener.
        final boolean shouldLogin = !AppInfoUtil.isZiXunVersion() && account.isGuestAccount();

        // A new helper is created for each bind, and the listener checks this field before acting.
        mWeiboAccountUtil = new WeiboAccountUtil(this);
        mWeiboAccountUtil.setListener(new LoginFinishListenerWrapper() {
            @Override
            public void onLoginSuccess(AccountChangeInfo accountChangeInfo) {
                if (mWeiboAccountUtil == null) {
                    return;
                }
                // Only the login path changes the account. So only then is the change broadcast
                // and RESULT_OK, with accountChanged set to true, returned to the caller.
                if (shouldLogin) {
                    ApiServiceManager.get(AccountApiService.class).notifyAccountChange(accountChangeInfo);
                    Intent intent = new Intent();
                    intent.putExtra("accountChanged", true);
                    BindSocialActivity.this.setResult(Activity.RESULT_OK, intent);
                }
                // Records the binding in the share utilities' static flag before the optional
                // share.
                YdShareUtil.isWeiboBinded = true;
                sendSinaWeiboAfterBind();
                CustomizedToastUtil.showPrompt(R.string.bind_success, true);
                updateStatus();
            }

            @Override
            public void onLoginFail(int errorType, String errorInfo) {
                CustomizedToastUtil.showPrompt(R.string.bind_weibo_failed, false);
                updateStatus();
            }
        });
        if (shouldLogin) {
            // Argument 0 goes with the guest login path and 1 with binding to the current account.
            mWeiboAccountUtil.weiboLogin(0);
        } else {
            mWeiboAccountUtil.weiboLogin(1);
        }
    }

    private void unbindSinaWeibo() {
        // Repeats the click-time check, so a primary Weibo account is never unbound from here.
        if (HipuAccountUtil.isWeiboPrimaryAccount()) {
            return;
        }

        new SimpleDialog.SimpleDialogBuilder().setMessage(getString(R.string.unbind_dialog_message, getString(R.string.bind_sina_weibo))).setLeftBtnStr(getString(R.string.cancel))
                .setRightBtnStr(getString(R.string.ok)).setSimpleListener(new SimpleDialog.SimpleListener() {
            @Override
            public void onBtnLeftClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onBtnRightClick(Dialog dialog) {
                // This method makes no server call. It removes the slot-0 token from the account
                // and saves the account locally.
                HipuAccount account = ApiServiceManager.get(AccountApiService.class).getAccount();
                account.removeThirdPartyToken(0);
                account.saveAccount();

                dialog.dismiss();
                // Refreshes after the dialog closes, so the row switches to bind_click_bind.
                updateStatus();
            }
        }).createDialog(this).show();
    }

    private void sendSinaWeiboAfterBind() {
        // Does nothing unless the screen was opened for the creditsLogin purpose.
        if (!mShouldSendAfterBind) {
            return;
        }

        String shareAppMessage = ResourceUtil.getString(R.string.share_app_message);
        YdShareConfiguration configuration = YdShare.getInstance().getConfiguration();
        // The bind is checked again through HipuAccountUtil, because the share needs the stored
        // Weibo token. The summary is share_app_message followed by the configured download URL,
        // together with the configured share image.
        if (HipuAccountUtil.isSinaWeiboBind()) {
            SinaWeiboShareData shareData = new SinaWeiboShareData.Builder(HipuAccountUtil.getSinaWeiboToken(), YdShareDataType.DEFAULT).summary(shareAppMessage + configuration.getDownloadUrl()).imageUrl(configuration.getShareImageUrl()).build();
            ApiServiceManager.get(ShareApiService.class).share(this, shareData, null, YdSocialMedia.SINA_WEIBO, false);

            // Logged both to ReportProxy and as a Report with id 83, only when a share was sent.
            ReportProxy.logEvent(this, "sendSinaWeiboAfterBind");
            new Report.Builder(83)
                    .page(getPageEnumId())
                    .actionId("sendSinaWeiboAfterBind")
                    .submit();
        }
    }
}

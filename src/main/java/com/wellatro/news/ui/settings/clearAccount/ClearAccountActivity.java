/*
 * Shows the account-deletion screen: a tip block, an agreement checkbox and a delete button whose
 * background follows the checkbox. Pressing the button while the box is checked opens
 * ClearAccountConfirmDialog, and confirming there sends a delete request through AccountApi while
 * a loading dialog is shown. On success the app signs off through AppApiService and the screen
 * finishes. On failure a toast is shown and the screen stays open. The loading dialog is held in
 * one field so that showing and dismissing it stay paired.
 */
package com.wellatro.news.ui.settings.clearAccount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.request.DeleteAccountRequest;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.widgets.dialog.SimpleLoadingDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;

public class ClearAccountActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {
    private ClearAccountContentTip clearAccountContentTip;

    private TextView clearAccount;

    private CheckBox agreeClearAccountCheckBox;

    private TextView agreeClearAccountText;

    private SimpleLoadingDialog mLoadingDialog;


    /**
     * Starts the screen only when the context is non-null and, if it is an Activity, is not
     * finishing; otherwise it returns without doing anything.
     */
    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Intent intent = new Intent(context, ClearAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clear_account_layout);
        setToolbarTitleText(getString(R.string.clear_account_tip));
        initWidgets();
    }

    /**
     * Must run after setContentView, because every view here is looked up from that layout. The
     * checkbox is forced unchecked and its background set before the change listener is attached,
     * so the screen always opens in the not-agreed state.
     */
    private void initWidgets() {
        clearAccount = findViewById(R.id.clear_account);
        clearAccount.setOnClickListener(this);

        agreeClearAccountCheckBox = findViewById(R.id.agree_clear_account);
        agreeClearAccountText = findViewById(R.id.agree_clear_account_text);
        // Tapping the label goes through onClick, which flips the checkbox; the flip then reaches
        // changeBg through the checked-change listener registered below.
        agreeClearAccountText.setOnClickListener(this);

        agreeClearAccountCheckBox.setChecked(false);
        changeBg(false);

        agreeClearAccountCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeBg(isChecked);
            }
        });

        clearAccountContentTip = findViewById(R.id.clear_account_tip);
        clearAccountContentTip.setData(ResourceUtil.getString(R.string.clear_account_tip_title), ResourceUtil.getString(R.string.clear_account_tip_content));
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.clear_account) {
            showConfirmClearAccountTip();
        } else if (id == R.id.agree_clear_account_text) {
            agreeClearAccountCheckBox.setChecked(!agreeClearAccountCheckBox.isChecked());
        }
    }

    /**
     * A checked box gets a selector background and an unchecked one a plain shape. The button
     * stays clickable either way, and the real gate is the isChecked test in
     * showConfirmClearAccountTip.
     */
    private void changeBg(boolean agree) {
        if (agree) {
            clearAccount.setBackgroundResource(R.drawable.selector_solid_radius12_skin_secondary_third_red);
        } else {
            clearAccount.setBackgroundResource(R.drawable.shape_solid_radius12_skin_third_red);
        }
    }

    /**
     * Dismisses any dialog still held before creating a new one, so a second call never leaves an
     * earlier dialog on screen with no reference to it.
     */
    private void showLoadingDialog() {
        dismissLoadingDialog();
        mLoadingDialog = new SimpleLoadingDialog(this, R.style.SimpleLoadingDialog);
        mLoadingDialog.show();
    }

    /**
     * Nulling the field after dismissing makes repeated calls harmless, since both onFinish and a
     * new showLoadingDialog reach this method.
     */
    private void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Does nothing while the agreement box is unchecked. The confirm dialog never dismisses
     * itself, so each listener callback below dismisses it explicitly.
     */
    private void showConfirmClearAccountTip() {
        if (agreeClearAccountCheckBox.isChecked()) {
            ClearAccountConfirmDialog dialog = new ClearAccountConfirmDialog(this);
            dialog.setListener(new ClearAccountConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The confirm dialog is closed before the loading dialog appears, so only the
                    // loading dialog covers the screen while the request runs.
                    showLoadingDialog();
                    // The second argument to deleteAccount is true only in non-debug builds.
                    // Results are delivered on the main thread with the dispatcher's default
                    // retry, which lets the callbacks below touch views and dialogs.
                    ApiGenerator.createApi(AccountApi.class)
                            .deleteAccount(new DeleteAccountRequest(), !CommonModule.isDebugBuild())
                            .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(this))
                            .subscribe(new ApiListenerWrapper<EmptyBean>() {
                                @Override
                                public void onSuccess(EmptyBean response) {
                                    // Signing off happens before finish, so the user leaves this
                                    // screen already signed out.
                                    ApiServiceManager.get(AppApiService.class).doSignOff(ClearAccountActivity.this);
                                    finish();
                                }

                                @Override
                                public void onFail(Throwable error) {
                                    //外路请求失败或数据处理失败
                                    if (error instanceof ApiException) {
                                        // An ApiException's message is shown as it is; any other
                                        // error falls through to the generic retry prompt.
                                        CustomizedToastUtil.showEditInfoErrorToast(error.getMessage());
                                        return;
                                    }
                                    CustomizedToastUtil.showPrompt(R.string.operation_fail_retry, false);
                                }

                                @Override
                                public void onFinish() {
                                    // The loading dialog is removed here rather than in onSuccess
                                    // or onFail, which keeps that step in one place.
                                    dismissLoadingDialog();
                                }
                            });
                }

                @Override
                public void onCancel(Dialog dialog) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }
}

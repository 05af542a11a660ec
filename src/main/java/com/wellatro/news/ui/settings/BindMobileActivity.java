/*
 * Shows the account settings screen: the masked bound mobile number or a bind prompt, a
 * reset-password row, an optional third-party account row, and entries for the blacklist and
 * account clearing. onCreate wires the views, registers with EventBus and loads account info.
 * Every load goes through getInfo, which shows the loading state, fetches info through
 * AppApiService and then reads the HipuAccount from AccountApiService to fill the rows.
 * needRefreshUserInfo is set when the mobile row opens another screen, so onResume reloads only
 * after such a trip. A BindEvent on the main thread also reloads, and the EventBus registration
 * made in initWidget is undone in onDestroy.
 */
package com.wellatro.news.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.customwidgets.layout.StateLayout;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.login.BindEvent;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.settings.bindMobile.changeBindMobile.ChangeBindMobileActivity;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.MobileBindActivity;
import com.wellatro.news.ui.settings.clearAccount.ClearAccountActivity;
import com.wellatro.news.ui.settings.clearAccount.WemediaClearAccountActivity;
import com.wellatro.news.ui.settings.wemedialogin.activity.WeMediaChangeMobileActivity;
import com.wellatro.news.util.AppInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定手机号的首页，显示当前用户最新的绑定手机号，重置密码图标，以及绑定第三方账户
 */
public class BindMobileActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {
    /**
     * Shown in place of a number when none is bound. changeBindMobileAndResetPassWordLayout also
     * compares the shown text against it, so the reset-password row hides whenever the text equals
     * this label.
     */
    private static final String BIND_MOBILE = "绑定手机号";

    private View mResetPasswordLayout;
    private TextView mTxtBindMobile;
    private View mBindMobileLayout;
    private StateLayout stateLayout;
    private View mBindThirdAccountLayout;
    private TextView mBindThirdAccountName;
    private TextView mThirdAccountStatus;
    private View mThirdAccountTip;
    private View vBlacklist;
    private View mClearAccountLayout;
    private View contentContainer;
    /**
     * Set by a click on the mobile row and cleared at the start of each getInfo. As a result,
     * onResume reloads only after the user returns from one of the bind or change screens.
     */
    private boolean needRefreshUserInfo;

    /**
     * Returns without starting anything for a null context or an activity that is already
     * finishing.
     */
    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Intent intent = new Intent(context, BindMobileActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_mobile_layout);

        setToolbarTitleText(getString(R.string.bind_mobile_account));
        setToolbarTitleSize(getResources().getDimensionPixelSize(
                R.dimen.headbar_text_size));
        initWidget();
        // First load. The loading state stays until the callback switches to content or to the
        // error view.
        getInfo(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the user left through the mobile row, so an ordinary resume sends no
        // request.
        if (needRefreshUserInfo) {
            getInfo(false);
        }
    }

    private void initWidget() {
        stateLayout = findViewById(R.id.state_layout);
        mBindMobileLayout = findViewById(R.id.bind_mobile_layout);
        mTxtBindMobile = findViewById(R.id.txt_bind_mobile);

        mResetPasswordLayout = findViewById(R.id.reset_password_layout);
        mBindMobileLayout.setOnClickListener(this);
        mResetPasswordLayout.setOnClickListener(this);

        mThirdAccountTip = findViewById(R.id.thirdAccount_tip);
        mBindThirdAccountLayout = findViewById(R.id.bind_thirdAccount_layout);
        mBindThirdAccountName = findViewById(R.id.bind_thirdAccount_name);
        mThirdAccountStatus = findViewById(R.id.txv_thirdAccount_status);

        // Clicks on the state layout's error view are routed to the same onClick as the other
        // rows.
        stateLayout.setErrorClickListener(this);
        // Stays registered until onDestroy, and until then onEventMainThread receives bind events.
        EventBus.getDefault().register(this);

        vBlacklist = findViewById(R.id.blacklist_layout);
        vBlacklist.setOnClickListener(this);

        mClearAccountLayout = findViewById(R.id.clear_account);
        mClearAccountLayout.setOnClickListener(this);

        contentContainer = findViewById(R.id.content_container);
        // INVISIBLE keeps the container's space in the layout while hiding it.
        contentContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * 获取用户的信息，如果是已绑定过手机号的用户，把这些数仍旧显示在绑定手机号下侧
     */
    private void getInfo(boolean isFirst) {
        // Each load shows the loading state and clears the refresh flag first, so the following
        // resume does not repeat the request.
        stateLayout.showLoading();
        needRefreshUserInfo = false;
        ApiServiceManager.get(AppApiService.class).getInfo(new AppApiService.OnGetInfo() {
            @Override
            public void onSuccess() {
                // The callback passes no data, so the account is read from AccountApiService after
                // the fetch completes.
                HipuAccount hipuAccount = ApiServiceManager.get(AccountApiService.class).getAccount();
                String maskMobile;
                // The masked number is shown only when the bind flag is set and the mask is
                // non-empty. For example, a bound account with an empty mask still shows the bind
                // prompt and hides reset password.
                if (hipuAccount.isbindmobile && !TextUtils.isEmpty(maskMobile = hipuAccount.maskmobile)) {
                    changeBindMobileAndResetPassWordLayout(maskMobile);
                } else {
                    changeBindMobileAndResetPassWordLayout(BIND_MOBILE);
                }

                String socialBindInfo = hipuAccount.trdaccountinfo;
                changeThirdBind(socialBindInfo);

                stateLayout.showContent();
            }

            @Override
            public void onFail() {
                // On failure the mobile row falls back to the unbound look and the third-party row
                // is hidden before the error view appears.
                changeBindMobileAndResetPassWordLayout(BIND_MOBILE);
                changeThirdBind(null);

                stateLayout.showError();
            }
        });
    }

    private void changeBindMobileAndResetPassWordLayout(String mobile) {
        mTxtBindMobile.setText(mobile);
        // A case-insensitive match with the placeholder means no number is shown, so password
        // reset is hidden.
        if (BIND_MOBILE.equalsIgnoreCase(mobile)) {
            mResetPasswordLayout.setVisibility(View.GONE);
        } else {
            mResetPasswordLayout.setVisibility(View.VISIBLE);
        }
    }

    private void changeThirdBind(String info) {
        // The tip and the row are hidden when there is no info string or when the AppInfoUtil
        // version check returns true. Otherwise the info string is shown unchanged.
        if (TextUtils.isEmpty(info) || AppInfoUtil.isHuaWeiProVersion()) {
            mThirdAccountTip.setVisibility(View.GONE);
            mBindThirdAccountLayout.setVisibility(View.GONE);
        } else {
            mThirdAccountTip.setVisibility(View.VISIBLE);
            mBindThirdAccountLayout.setVisibility(View.VISIBLE);
            mBindThirdAccountName.setText(info);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The account is read again on every click, so the branches follow the latest fetched
        // state.
        HipuAccount hipuAccount = ApiServiceManager.get(AccountApiService.class).getAccount();
        boolean isbindmobile = hipuAccount.isbindmobile;
        boolean isWeMedia = hipuAccount.isWeMedia();

        if (viewId == R.id.bind_mobile_layout) {
            // Marks a reload for onResume, since the screen launched next can change the binding.
            needRefreshUserInfo = true;
            // There are three cases. A bound account with a non-empty mask that isWeMedia goes to
            // the we-media change screen, any other bound account goes to the regular change
            // screen, and an unbound account starts first binding.
            if (isbindmobile && isWeMedia && !TextUtils.isEmpty(hipuAccount.maskmobile)) {
                // 已绑定手机号并且是自媒体用户进入更换手机号页面
                WeMediaChangeMobileActivity.launch(this);
            } else if (isbindmobile) {
                ChangeBindMobileActivity.launch(this);
            } else {
                MobileBindActivity.launch(this);
            }
        } else if (viewId == R.id.reset_password_layout) {
            Intent intent = new Intent(BindMobileActivity.this,
                    MobileResetPasswordActivity.class);
            startActivity(intent);
        } else if (viewId == R.id.empty_bg) {
            // Retry path that reruns the full load.
            getInfo(true);
        } else if (viewId == R.id.blacklist_layout) {
            BlackListActivity.launch(this);
        } else if (viewId == R.id.clear_account) {
            // Accounts whose isWeMedia returns true clear through a separate screen.
            if (isWeMedia) {
                WemediaClearAccountActivity.launch(this);
            } else {
                ClearAccountActivity.launch(this);
            }
        }
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation: no animation for the screen below, and a slide-out
        // to the right for this one.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no event is delivered while the activity is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Delivered on the main thread because getInfo updates views. Among IBaseEvent types, only
     * BindEvent triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent baseEvent) {
        if (baseEvent instanceof BindEvent) {
            getInfo(false);
        }
    }
}

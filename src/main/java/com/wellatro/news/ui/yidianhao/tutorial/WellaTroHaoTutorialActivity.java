/*
 * Runs a two-step tutorial. First it shows categories loaded by the data source, then it loads
 * packages for the chosen categories, then it subscribes the chosen channels. Tutorial fragments
 * report each step through the presenter-interface methods. The data source answers through
 * mCallBack, which swaps the fragment in fragment_container, hides the loading dialog and shows
 * error prompts. After each load only the fragment now on screen stays referenced, so later
 * failures re-enable the right one. Back presses go to the selected fragment before the activity
 * handles them.
 */
package com.wellatro.news.ui.yidianhao.tutorial;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.WellatroCategory;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.IBackHandler;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.navibar.AccountUtils;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.MyFollowedActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.widgets.dialog.SimpleLoadingDialog;
import com.wellatro.news.ui.yidianhao.tutorial.datasource.WellatroTutorialDataSource;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.CustomizedToastUtil;

import java.util.List;

@Deprecated
public class WellaTroHaoTutorialActivity extends HipuBaseAppCompatActivity implements WellatroHaoTutorialPresenterInterface, IBackHandler {
    private WellatroTutorialDataSource mDataSource;
    private BaseTutorialFragment mCategoryFrgament;
    private BaseTutorialFragment mPackageFragment;
    private BaseTutorialFragment mSelectedFragment;
    private SimpleLoadingDialog mLoadingDialog;

    /**
     * Each callback returns early once the activity is finishing, so no fragment swap or dialog
     * runs on an activity that is going away. commitNowAllowingStateLoss lets the swap run even
     * after instance state has been saved.
     */
    private final WellatroTutorialDataSource.DataSourceCallback
        mCallBack = new WellatroTutorialDataSource.DataSourceCallback() {
        @Override
        public void onLoadCategoryFinished(String categoryInfoJson) {
            if (isFinishing()) {
                return;
            }
            dismissLoadingDialog();
            // Clearing the package fragment leaves only the category fragment referenced, so a
            // later load failure re-enables this one.
            mPackageFragment = null;
            mCategoryFrgament = CategoryChooseFragment.newInstance(categoryInfoJson);
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mCategoryFrgament).commitNowAllowingStateLoss();
        }

        @Override
        public void onLoadWellatroHaoSuccessed(String packageInfo) {
            if (isFinishing()) {
                return;
            }
            dismissLoadingDialog();
            mCategoryFrgament = null;
            mPackageFragment = WellaTroHaoPackageNewFragment.newInstance(packageInfo);
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mPackageFragment).commitNowAllowingStateLoss();
        }

        @Override
        public void onLoadWellatroHaoFailed(int resultCode) {
            if (isFinishing()) {
                return;
            }
            dismissLoadingDialog();
            // The data source reports 0 for a failed or unparseable request and 1 for an empty
            // package list. For example, a reply of "[]" gives 1 and the server-busy message,
            // while a network error gives 0 and the network message.
            int msgId = resultCode == 0
                ? R.string.network_error_user_friendly_msg : R.string.server_busy_error_simple_msg;
            CustomizedToastUtil.showPrompt(msgId, false);
            // The category step stays on screen after a failed package load, so its controls are
            // switched back on for another try.
            if (mCategoryFrgament != null) {
                mCategoryFrgament.enableNextStep();
                mCategoryFrgament.enableRecyclerView();
            }
        }

        @Override
        public void onSubscribeWellatroHaoFailed() {
            if (isFinishing()) {
                return;
            }
            dismissLoadingDialog();
            if (mPackageFragment != null) {
                mPackageFragment.enableNextStep();
                mPackageFragment.enableRecyclerView();
            }
            CustomizedToastUtil.showPrompt(R.string.yidianhao_order_failed, false);
        }

        @Override
        public void onSubscribeWellatroHaoSuccessed() {
            // The success flag is saved before the finishing check, so the guide counts as done
            // even if the activity is closing.
            UserConfig.getInstance().setYidianhaoGuideSuccess(true);
            if (isFinishing()) {
                return;
            }
            dismissLoadingDialog();
            // mPackageFragment is only ever assigned a WellaTroHaoPackageNewFragment, so this cast
            // holds whenever the field is non-null.
            if (mPackageFragment != null) {
                ((WellaTroHaoPackageNewFragment) mPackageFragment).showTutorialFinishDialog();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yidianhao_tutorial);
        initToolbar();
        mDataSource = new WellatroTutorialDataSource(mCallBack);
        initCategoryFrgament();
    }

    private void initToolbar() {
        TextView titleTV = findViewById(R.id.text_title);
        titleTV.setText(getString(R.string.tutorial_navi_bar_title));
        ImageButton backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // mutate() gives this button its own drawable state, so tinting it to the title's text
        // colors does not change other users of the same drawable.
        Drawable drawable = backBtn.getDrawable();
        if (drawable != null) {
            drawable.mutate();
            drawable = ColorUtil.tintDrawable(drawable, titleTV.getTextColors());
            backBtn.setImageDrawable(drawable);
        }
        // When the status bar cannot be made translucent, the title and back button get a zero top
        // margin.
        if (!SystemBarUtils.supportTranslucentStatusBar()) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) titleTV.getLayoutParams();
            params.topMargin = 0;
            titleTV.setLayoutParams(params);
            params = (FrameLayout.LayoutParams) backBtn.getLayoutParams();
            params.topMargin = 0;
            backBtn.setLayoutParams(params);
        }
    }

    private void initCategoryFrgament() {
        // loadCategoryInfo returns false in two cases: when it has already delivered a cached list
        // synchronously, and when another request is running. The dialog appears only when a new
        // request actually started.
        if (mDataSource.loadCategoryInfo()) {
            showLoadingDialog();
        }
    }

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, WellaTroHaoTutorialActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onFinishChooseCategory(List<WellatroCategory> list) {
        // If another data-source request is still running, nothing starts and no dialog is shown.
        if (mDataSource.loadWellatroHaoInfo(list)) {
            showLoadingDialog();
        }
    }

    @Override
    public void onFinishChooseWellatroHao(List<Channel> list) {
        // The dialog comes first so that a result delivered before subscribeWellatroHao returns
        // still dismisses it. It is dismissed here when nothing was started.
        showLoadingDialog();
        if (!mDataSource.subscribeWellatroHao(list)) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onFinishChooseWellatroHao(String channelInfoJson) {
        showLoadingDialog();
        boolean result = mDataSource.subscribeWellatroHao(channelInfoJson);
        // The in-channel flag is set whether or not the subscription started; onDestroy clears it
        // again.
        CacheUtil.setInYidianhaoChannel(true);
        if (!result) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onResetCategory() {
        initCategoryFrgament();
    }

    @Override
    public void launchHomePage() {
        // If no matching user channel exists, the group opens with an empty first channel id.
        Channel channel = GroupDataManager.getInstance().getUserChannel("-994", "g181");
        String firstChannelId = "";
        if (channel != null) {
            firstChannelId = channel.id;
        }
        NavibarHomeActivity.launchToGroup(this, "g181", firstChannelId, true);
    }

    @Override
    public void launchWellatroHao() {
        CacheUtil.setWeMediaUpdated(true);
        // When the third bottom tab is the follow tab, the app opens that group in the home
        // screen; otherwise it opens the current account's followed list.
        if (BottomTabDataProvider.getInstance().thirdTabIsFollow()) {
            NavibarHomeActivity.launchWellaTroHaoGroup(this);
        } else {
            MyFollowedActivity.launchActivity(this, AccountUtils.getCurrentAccountUtk(), true, true);
        }
    }

    private void showLoadingDialog() {
        // Dismissing first keeps at most one loading dialog alive, so calling this twice does not
        // leave an earlier dialog on screen.
        dismissLoadingDialog();
        mLoadingDialog = new SimpleLoadingDialog(this, R.style.Loadingdialog);
        mLoadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestory clears the data-source callback and cancels a running task, so later results
        // do not reach this destroyed activity.
        mDataSource.onDestory();
        CacheUtil.setInYidianhaoChannel(false);
        dismissLoadingDialog();
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.base_fragment_custom_toolbar_inverse;
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return false;
    }

    @Override
    public boolean needStatusBarCoverWhenCannotChangeStatusBarTextColor() {
        return false;
    }

    /**
     * The cast requires every selected fragment to be a BaseTutorialFragment; any other fragment
     * type throws ClassCastException here.
     */
    @Override
    public void setSelectedFragment(Fragment selectedFragment) {
        mSelectedFragment = (BaseTutorialFragment) selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at the back press. If it returns true, the press is
        // consumed and the activity stays open.
        if (mSelectedFragment != null && mSelectedFragment.onFragmentBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}

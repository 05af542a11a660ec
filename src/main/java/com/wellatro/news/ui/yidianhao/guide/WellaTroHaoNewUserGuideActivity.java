/*
 * Runs a guide screen where a new user picks first- and second-level categories and then chooses
 * accounts to follow. onCreate sets up the toolbar, the state layout and the follow button, starts
 * the data source's category load, and attaches three fragments: first-level categories,
 * second-level categories and the account list. The data source callback fills these fragments, or
 * switches the state layout to its empty or offline view. The fragments call back through the
 * presenter interface to change the selected categories, load accounts and update the selected
 * count. Tapping follow sends the list adapter's selection to the data source, and only a
 * successful subscribe opens the home page.
 */
package com.wellatro.news.ui.yidianhao.guide;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellatro.customwidgets.layout.StateLayout;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.WellatroCategory;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.HomePageSettingConfig;
import com.wellatro.news.ui.yidianhao.guide.data.YidianhaoReportData;
import com.wellatro.news.ui.yidianhao.guide.datasource.WellaTroHaoNewUserGuideDataSource;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.report.Report;

import java.util.List;

public class WellaTroHaoNewUserGuideActivity extends HipuBaseAppCompatActivity implements WellaTroHaoNewUserGuidePresenterInterface,
        View.OnClickListener {

    private TextView vSelectedCount, vFollow;
    private StateLayout stateLayout;

    /**
     * Set when a first-level category is chosen, and paired with the second-level choice when
     * accounts are loaded and when the list fragment's category ids are updated.
     */
    private WellatroCategory selectedFirstCategory;//一级分类
    private WellatroCategory selectedSecondCategory;//二级分类
    /**
     * Copied from the list fragment through updateNumberSelectedYidianhao, and shown by
     * updateCount.
     */
    private int selectedYidianhaoCount;//已选的一点号数量

    private BaseYidianhaoGuideFragment firstCategoryFragment; //一级分类fragment
    private BaseYidianhaoGuideFragment secondCategoryFragment; //二级分类fragment
    private BaseYidianhaoGuideFragment yidianhaoListFragment;//机构号列表fragment

    private WellaTroHaoNewUserGuideDataSource mDataSource;

    /**
     * True only while at least one account is selected; a follow tap while false does nothing.
     */
    private boolean canNext;

    private WellaTroHaoNewUserGuideDataSource.DataSourceCallback mCallBack = new WellaTroHaoNewUserGuideDataSource.DataSourceCallback() {
        @Override
        public void onLoadCategoryFinished(String firstCateData, String secondCateJson, String yidianhaoJson) {
            // A null first-level payload means there is nothing to show, so the empty view appears
            // and no fragment is updated; the other two payloads are passed on without checks.
            if (firstCateData == null) {
                stateLayout.showEmpty();
                return;
            } else {
                stateLayout.showContent();
            }
            firstCategoryFragment.update(firstCateData);
            ((WellaTroHaoSecondCategoryFragment) secondCategoryFragment).update(secondCateJson, selectedFirstCategory);
            ((WellaTroHaoListFragment) yidianhaoListFragment).update(yidianhaoJson, true);
        }

        @Override
        public void onLoadCategoryFailed() {
            stateLayout.showOffline();
        }

        @Override
        public void onLoadYidianhaoFinished(String data) {
            yidianhaoListFragment.update(data);
        }

        @Override
        public void onSubscribeWellatroHaoSuccessed() {
            // A failed subscribe does nothing, so the user stays on the guide and can tap follow
            // again; only this success path leaves the screen.
            HomePageSettingConfig.getInstance().resetExpiredTimeWhenChannelUnbooked("u25582");
            launchHomePage();
        }

        @Override
        public void onSubscribeWellatroHaoFailed() {
        }
    };

    /**
     * context is cast to Activity, so callers must pass one; that activity later receives the
     * result under code.
     */
    public static void launchActivity(Context context, int code) {
        Intent intent = new Intent(context, WellaTroHaoNewUserGuideActivity.class);
        ((Activity) context).startActivityForResult(intent, code);
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560329;
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The enter transition is set before super.onCreate runs.
        overridePendingTransition(2130772092, 0);
        super.onCreate(savedInstanceState);
        setContentView(2131559723);
        initToolbar();
        initWidget();
        // Runs after initWidget because it writes to vSelectedCount; with no selection yet it
        // shows a count of 0.
        updateCount();
        mDataSource = new WellaTroHaoNewUserGuideDataSource(mCallBack);
        mDataSource.loadCategoryInfo();
        initFragment();
        new Report.Builder(2301).page(5021).submit();
    }


    private void initWidget() {
        initStateLayout();
        vFollow = (TextView) findViewById(R.id.btnFollow);
        ClickUtil.setClickListener(vFollow, this);
        vSelectedCount = (TextView) findViewById(R.id.tvSelectedCount);
    }

    private void initStateLayout() {
        stateLayout = (StateLayout) findViewById(R.id.layoutState);
        // The offline view's reload button is routed to this activity's onClick, which checks for
        // btnReload.
        stateLayout.setOfflineClickListener(this);
        stateLayout.showLoading();
        EmptyRefreshView emptyView = new EmptyRefreshView(this);
        emptyView.setErrorImg(2131231905);
        emptyView.setErrorStr(getResources().getString(2131887512));
        stateLayout.setEmptyView(emptyView);
    }

    private void initFragment() {
        //二级分类
        secondCategoryFragment = WellaTroHaoSecondCategoryFragment.newInstance();
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.flSecondCategory, secondCategoryFragment).
                commitNowAllowingStateLoss();
        //机构号
        yidianhaoListFragment = WellaTroHaoListFragment.newInstance();
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.flWellaTroList, yidianhaoListFragment).
                commitNowAllowingStateLoss();
        //一级分类
        firstCategoryFragment = WellaTroHaoCategoryFragment.newInstance();
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.fl_category, firstCategoryFragment).
                commitNowAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the data source after the superclass teardown.
        mDataSource.onDestory();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first, and the "no" quick-follow event and the exposure report are
        // still submitted afterwards.
        super.onBackPressed();
        new Report.Builder(801)
                .page(5021)
                .extraParams("fastconcernYidianhao", "no")
                .submit();
        // Exposures are read from the list fragment's adapter, so they cover what was shown before
        // the user left.
        exposeReporter(((WellaTroHaoListFragment.WellaTroHaoAdapter) yidianhaoListFragment.mAdapter).mExposureList);
    }

    private void initToolbar() {
        TextView title = (TextView) findViewById(R.id.title);
        ImageButton ib = (ImageButton) findViewById(R.id.close);
        ib.setImageDrawable(ColorUtil.tintDrawable(2131234539, getResources().getColor(
                NightModeConfig.getInstance().getNightMode() ? 2131101179 : 2131101174)));
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Without translucent status bar support, the top margins of both the title and the close
        // button are set to 0.
        if (!SystemBarUtils.supportTranslucentStatusBar()) {
            FrameLayout.LayoutParams lpText = (FrameLayout.LayoutParams) title.getLayoutParams();
            lpText.topMargin = 0;
            title.setLayoutParams(lpText);
            FrameLayout.LayoutParams lpAddLable = (FrameLayout.LayoutParams) ib.getLayoutParams();
            lpAddLable.topMargin = 0;
            ib.setLayoutParams(lpAddLable);
        }
    }

    private void updateCount() {
        // The count is bolded on the assumption that it starts at character 4 of the formatted
        // string. For example, a count of 12 has 2 digits, so the span covers characters 4 to 6.
        SpannableStringBuilder ssb = new SpannableStringBuilder(String.format(getString(2131887872), selectedYidianhaoCount));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);//粗体
        ssb.setSpan(styleSpan, 4, String.valueOf(selectedYidianhaoCount).length() + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        vSelectedCount.setText(ssb);
    }

    /******** 回调方法 ********/

    //一级分组选中后展示二级分类的信息
    @Override
    public void launchSecondCategoryList(WellatroCategory wellatroCategory) {
        // Shown again first, because noneSecondCategory may have hidden this fragment for an
        // earlier first-level category.
        getSupportFragmentManager().beginTransaction().show(secondCategoryFragment).commitNowAllowingStateLoss();
        selectedFirstCategory = wellatroCategory;
        ((WellaTroHaoSecondCategoryFragment) secondCategoryFragment).
                update(mDataSource.getSecondCategoryJson(wellatroCategory), selectedFirstCategory);
    }

    //二级分组选中后展示机构号列表
    @Override
    public void launchYidianhaoList(WellatroCategory wellatroHaoCategoryInfo) {
        // The list fragment's category ids are updated before the load starts, so the results
        // belong to the new pair.
        updateSelectedSecondCategory(wellatroHaoCategoryInfo);
        mDataSource.loadYidianhaoInfo(selectedFirstCategory, wellatroHaoCategoryInfo);
    }

    @Override
    public void updateSelectedCategory(WellatroCategory selectYidianhaoCategory) {
        selectedFirstCategory = selectYidianhaoCategory;
    }

    public void updateSelectedSecondCategory(WellatroCategory selectSecondYidianhaoCategory) {
        selectedSecondCategory = selectSecondYidianhaoCategory;
        // The list fragment is told only when both categories are known and the fragment exists;
        // otherwise only the field changes.
        if (selectedFirstCategory != null && selectSecondYidianhaoCategory != null && yidianhaoListFragment != null) {
            ((WellaTroHaoListFragment) yidianhaoListFragment).updateCategory(selectedFirstCategory.getCategoryId(), selectedSecondCategory.getCategoryId());
        }
    }

    @Override
    public void updateNumberSelectedYidianhao(int count) {
        selectedYidianhaoCount = count;
        // For example, a count of 0 disables follow and a count of 3 enables it; the button style
        // and the counter text are refreshed either way.
        canNext = count != 0;
        changeNextBtn(canNext);
        updateCount();
    }

    /**
     * Picks one of three styles: enabled, disabled in night mode, or disabled in day mode.
     */
    private void changeNextBtn(boolean canNext) {
        if (canNext) {
            vFollow.setTextColor(ResourceUtil.getColor(2131101204));
            vFollow.setBackgroundResource(2131231374);
        } else {
            if (NightModeConfig.getInstance().getNightMode()) {
                vFollow.setTextColor(ResourceUtil.getColor(2131099804));
                vFollow.setBackgroundResource(2131231435);
            } else {
                vFollow.setTextColor(ResourceUtil.getColor(2131101371));
                vFollow.setBackgroundResource(2131231344);
            }
        }
    }

    @Override
    public void noneSecondCategory() {
        getSupportFragmentManager().beginTransaction().hide(secondCategoryFragment).commitNowAllowingStateLoss();
    }

    public void launchHomePage() {
        Channel channel = GroupDataManager.getInstance().getUserChannel("-994", "g181");
        // If the user has no such channel, an empty id is passed instead of null.
        NavibarHomeActivity.launchToGroup(this, "g181", channel == null ? "" : channel.id, true);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnReload) {
            // Retry from the offline view: shows the loading view again and repeats the category
            // load.
            stateLayout.showLoading();
            mDataSource.loadCategoryInfo();

        } else if (i == R.id.btnFollow) {
            if (canNext) {
                mDataSource.subscribeWellatroHao(((WellaTroHaoListFragment.WellaTroHaoAdapter) yidianhaoListFragment.mAdapter).mSelectedList);
                Report.Builder builder = new Report.Builder(801)
                        .page(5021)
                        .extraParams("fastconcernYidianhao", "yes");
                // Adds one entry for each selected account, built from its id and its two category
                // ids.
                for (YidianhaoReportData data : ((WellaTroHaoListFragment.WellaTroHaoAdapter) yidianhaoListFragment.mAdapter).mReportSelectedList) {
                    builder.weMediaMeta(data.id, data.cateId, data.secondCateId);
                }
                builder.submit();
                // Following also reports exposures, in the same way as leaving with back.
                exposeReporter(((WellaTroHaoListFragment.WellaTroHaoAdapter) yidianhaoListFragment.mAdapter).mExposureList);
            }
        }
    }

    private void exposeReporter(List<YidianhaoReportData> dataList) {
        Report.Builder builder = new Report.Builder(2302)
                .page(5021);
        // A null list still submits the event, just without any entries.
        if (dataList != null) {
            for (YidianhaoReportData data : dataList) {
                builder.weMediaMeta(data.id, data.cateId, data.secondCateId);
            }
        }
        builder.submit();
    }
}

/*
 * Hosts the internal test screen, with one ViewPager page and tab per test module. onCreate builds
 * the module list, then initView sets up the custom tabs and calls initViewPager. initViewPager
 * installs a fresh adapter over mTestModules and is called again whenever that list changes. An
 * optional "commonly used" module sits at index 0. Its test ids are stored as a comma-separated
 * string in the "testConfig" preferences and are resolved against the other modules at startup.
 * The activity also forwards QR results and deep-link events, and enables report logging and
 * WebView debugging on resume.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.news.deeplink.DeepShareManager;
import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.profile.ui.widget.smarttablayout.SmartTabLayout;
import com.wellatro.news.test.module.AbsTest;
import com.wellatro.news.test.module.AbsTestModule;
import com.wellatro.news.test.module.CommonlyUsedTestModule;
import com.wellatro.news.test.module.ad.AdTestModule;
import com.wellatro.news.test.module.card.CardTestModule;
import com.wellatro.news.test.module.info.InfoTestModule;
import com.wellatro.news.test.module.log.LogTestModule;
import com.wellatro.news.test.module.network.NetworkTestModule;
import com.wellatro.news.test.module.others.OthersTestModule;
import com.wellatro.news.test.module.plugin.PluginTestModule;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.YdFragmentStatePagerAdapter;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportModule;
import com.wellatro.report.TraceConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

// 内部测试页面入口
public class MainTestActivity extends HipuBaseAppCompatActivity {
    /**
     * Preference key holding commonly used test ids, such as "a,b,c", in the order they were
     * added.
     */
    private static final String SP_KEY_COMMONLY_USED = "commonlyUsed";
    /**
     * Subtracted from the interpolated tab width to get the indicator width in onPageScrolled.
     */
    private final int mIndicatorPadding = DensityUtil.dp2px(40);
    private final SharedPreferences mSharedPreferences = ContextUtil.getSharedPreferences("testConfig");
    /**
     * When a commonly used module exists it is at index 0, and code here detects it only by
     * checking that index. The pager adapter reads this list live, so any change must be followed
     * by initViewPager.
     */
    private List<AbsTestModule> mTestModules;

    private ViewPager mViewPager;
    private SmartTabLayout mSmartTabLayout;
    private View mDividerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_main);
        setToolbarTitleText("测试页面");
        // Must run before initView, because initViewPager reads mTestModules.
        mTestModules = createTestModules();
        initView();
        // Swipe-back starts off. With two or more modules, onPageSelected later enables it only on
        // the first page.
        setSwipeBackEnable(false);
    }

    /**
     * Builds the fixed modules in tab order, then prepends a commonly used module if at least one
     * stored id resolves to a test. Ids that match no test are skipped, so a stored "x,y" where
     * only y exists yields a module holding just y.
     */
    private List<AbsTestModule> createTestModules() {
        List<AbsTestModule> modules = new ArrayList<>();
        modules.add(new CardTestModule());
        modules.add(new NetworkTestModule());
        modules.add(new InfoTestModule());
        modules.add(new AdTestModule());
        modules.add(new LogTestModule());
        modules.add(new PluginTestModule());
        modules.add(new OthersTestModule());
        String commonlyUsed = mSharedPreferences.getString(SP_KEY_COMMONLY_USED, "");
        if (!TextUtils.isEmpty(commonlyUsed)) {
            // 解析常用测试
            CommonlyUsedTestModule commonlyUsedTestModule = new CommonlyUsedTestModule();
            String[] commonlyTestArray = commonlyUsed.split(",");
            boolean hasCommonlyUsed = false;
            // A string made only of commas, such as ",", splits to an empty array because trailing
            // empty strings are dropped, so no module is added in that case.
            if (commonlyTestArray.length > 0) {
                for (String commonlyUsedTestId : commonlyTestArray) {
                    // The search runs before the commonly used module is inserted, so it only
                    // looks through the fixed modules.
                    AbsTest absTest = findCommonlyUsedTest(commonlyUsedTestId, modules);
                    if (absTest != null) {
                        commonlyUsedTestModule.addCommonlyUsedTest(absTest);
                        hasCommonlyUsed = true;
                    }
                }
            }
            if (hasCommonlyUsed) {
                modules.add(0, commonlyUsedTestModule);
            }
        }
        return modules;
    }

    @Nullable
    private AbsTest findCommonlyUsedTest(String commonlyUsedTestId, List<AbsTestModule> modules) {
        for (AbsTestModule module : modules) {
            for (AbsTest test : module.getTests()) {
                if (TextUtils.equals(commonlyUsedTestId, test.id())) {
                    return test;
                }
            }
        }
        return null;
    }

    /**
     * Creates the commonly used module at index 0 if it is not already there, which makes it the
     * first tab, then adds the test to it.
     */
    public void addToCommonlyUsed(AbsTest test) {
        AbsTestModule module = mTestModules.get(0);
        if (module instanceof CommonlyUsedTestModule) {
            addToCommonlyUsedModule((CommonlyUsedTestModule) module, test);
        } else {
            CommonlyUsedTestModule commonlyUsedTestModule = new CommonlyUsedTestModule();
            mTestModules.add(0, commonlyUsedTestModule);
            addToCommonlyUsedModule(commonlyUsedTestModule, test);
        }
    }

    /**
     * Does nothing unless index 0 is a commonly used module. If the removal empties it, the module
     * is dropped and the pager is rebuilt, after the rebuild already done in
     * removeFromCommonlyUsedModule.
     */
    public void removeFromCommonlyUsed(AbsTest test) {
        AbsTestModule module = mTestModules.get(0);
        if (module instanceof CommonlyUsedTestModule) {
            removeFromCommonlyUsedModule((CommonlyUsedTestModule) module, test);
            if (module.getTests().isEmpty()) {
                mTestModules.remove(module);
                initViewPager();
            }
        }
    }

    private void removeFromCommonlyUsedModule(CommonlyUsedTestModule module, AbsTest test) {
        // A test that is not in the module leaves both the preferences and the view untouched.
        if (!module.getTests().contains(test)) {
            return;
        }
        String commonlyUsed = mSharedPreferences.getString(SP_KEY_COMMONLY_USED, "");
        if (!TextUtils.isEmpty(commonlyUsed)) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and its
            // iterator cannot remove elements.
            List<String> testList = new ArrayList<>(Arrays.asList(commonlyUsed.split(",")));
            for (Iterator<String> it = testList.iterator(); it.hasNext(); ) {
                String s = it.next();
                // Only the first matching id is removed. For example, removing "a" from "a,b,a"
                // leaves "b,a".
                if (TextUtils.equals(s, test.id())) {
                    it.remove();
                    break;
                }
            }
            if (testList.isEmpty()) {
                editor.putString(SP_KEY_COMMONLY_USED, "");
            } else {
                // Joins the remaining ids with commas. An empty list is stored as "", which makes
                // startup skip the module.
                StringBuilder builder = new StringBuilder(testList.get(0));
                for (int i = 1; i < testList.size(); i++) {
                    builder.append(',');
                    builder.append(testList.get(i));
                }
                editor.putString(SP_KEY_COMMONLY_USED, builder.toString());
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        }
        module.removeCommonlyUsedTest(test);
        initViewPager();
    }

    private void addToCommonlyUsedModule(CommonlyUsedTestModule module, AbsTest test) {
        // Ignores a test that is already present, so this path never appends a duplicate id.
        if (module.getTests().contains(test)) {
            return;
        }
        String commonlyUsed = mSharedPreferences.getString(SP_KEY_COMMONLY_USED, "");
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (TextUtils.isEmpty(commonlyUsed)) {
            // Builds the stored string. For example, "" plus id "net" becomes "net", and then
            // adding "log" gives "net,log".
            editor.putString(SP_KEY_COMMONLY_USED, test.id());
        } else {
            editor.putString(SP_KEY_COMMONLY_USED, new StringBuilder(commonlyUsed)
                    .append(',')
                    .append(test.id()).toString());
        }
        editor.apply();
        module.addCommonlyUsedTest(test);
        // Rebuilds the pager so the added test appears on the commonly used page.
        initViewPager();
    }

    private void initView() {
        mViewPager = findViewById(R.id.viewPager);
        mSmartTabLayout = findViewById(R.id.tabLayout);
        mDividerView = findViewById(R.id.divider);
        // Tab views are built per position. The tab of the current page starts bold, and
        // onPageSelected updates the bolding afterwards.
        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                TextView tabTextView = new TextView(MainTestActivity.this);
                tabTextView.setGravity(Gravity.CENTER);
                tabTextView.setText(adapter.getPageTitle(position));
                tabTextView.setTextColor(getSmartTabTextColor());
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tabTextView.setPadding(DensityUtil.dp2px(12), 0,
                        DensityUtil.dp2px(12), 0);
                tabTextView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (position == mViewPager.getCurrentItem()) {
                    tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                return tabTextView;
            }
        });
        mSmartTabLayout.setCustomTabColorizer(new SmartTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return SkinLoaderProvider.getInstance().getPrimaryColor();
            }

            @Override
            public int getDividerColor(int position) {
                return ContextCompat.getColor(MainTestActivity.this, R.color.transparent);
            }
        });

        initViewPager();
    }

    private void initViewPager() {
        // A new adapter on each call makes the page count and titles match the current
        // mTestModules.
        final TestPagerAdapter pagerAdapter = new TestPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // With fewer than two modules, the tab strip and divider are hidden and no page-change
        // listener is attached.
        if (mTestModules.size() < 2) {
            mSmartTabLayout.setVisibility(View.GONE);
            mDividerView.setVisibility(View.GONE);
        } else {
            mSmartTabLayout.setVisibility(View.VISIBLE);
            mDividerView.setVisibility(View.VISIBLE);
            mSmartTabLayout.setViewPager(mViewPager);
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Interpolates the indicator width between the current and next tab. For
                    // example, with tabs 100px and 160px wide at offset 0.5, the width is 100 + 60
                    // * 0.5 = 130, minus mIndicatorPadding.
                    View currentTab = mSmartTabLayout.getTabAt(position);
                    int nextPosition = position;
                    // 除非停在最后一个tab上, 否则指示器宽度向下一个tab过渡
                    if (position != pagerAdapter.getCount() - 1 || positionOffsetPixels != 0) {
                        nextPosition = position + 1;
                    }
                    View nextTab = mSmartTabLayout.getTabAt(nextPosition);
                    int indicatorWidth = (int) (currentTab.getMeasuredWidth()
                            + (nextTab.getMeasuredWidth() - currentTab.getMeasuredWidth()) * positionOffset)
                            - mIndicatorPadding;
                    mSmartTabLayout.getTabStrip().setIndicatorWidth(indicatorWidth);
                }

                @Override
                public void onPageSelected(int position) {
                    // 设置只有第一页可以滑动返回
                    setSwipeBackEnable(position == 0);
                    // 设置tab字体加粗
                    for (int i = 0; i < pagerAdapter.getCount(); i++) {
                        View tabAt = mSmartTabLayout.getTabAt(i);
                        // Only TextView tabs are restyled, and the custom tab provider above
                        // creates only TextViews.
                        if (tabAt instanceof TextView) {
                            if (i == position) {
                                ((TextView) tabAt).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            } else {
                                ((TextView) tabAt).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Chooses the day or night color list from the current night-mode setting. It is used both
     * when tabs are created and when the night mode changes.
     */
    private ColorStateList getSmartTabTextColor() {
        return NightModeConfig.getInstance().getNightMode() ?
                ResourceUtil.getColorStateList(R.color.night_title_text) : ResourceUtil.getColorStateList(R.color.day_title_text);
    }

    @Override
    public void onNightModeChanged(boolean isNightMode) {
        super.onNightModeChanged(isNightMode);
        mSmartTabLayout.updateTabTextColor(getSmartTabTextColor());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the trace settings and resets report logging. On API 19 and above,
        // where the method exists, it also enables WebView remote debugging.
        TraceConstants.reloadTraceSetting();
        ReportModule.resetLogging(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses a slide-out exit animation, and 0 means no enter animation for the screen
        // underneath.
        overridePendingTransition(0, R.anim.activity_slide_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to QrUtils, which receives the request and result codes to decide
        // whether the result applies.
        QrUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * EventBus delivers this on the main thread, so the handlers below can touch the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeepLinkEvent(DeepShareManager.DeepLinkEvent event) {
        DeepShareManager deepShareManager = DeepShareManager.getInstance();
        JSONObject jsonObject = event.jsonObject;
        // When JSON is present, the deep link is handled and its distribution_channel is stored,
        // with optString giving "" if the key is missing. A failure while storing is logged, not
        // thrown. Without JSON, only the meta info is handled.
        if (jsonObject != null) {
            deepShareManager.dealDeepLinkInfo(this, jsonObject, event.info);
            try {
                UserConfig.getInstance().setDeeplinkDistributionJson(event.jsonObject.optString("distribution_channel"));
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        } else {
            deepShareManager.dealMetaInfo(this, event.info);
        }
    }

    /**
     * Reads the outer mTestModules live, taking each page's fragment and tab title from the module
     * at that position.
     */
    public class TestPagerAdapter extends YdFragmentStatePagerAdapter {

        public TestPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mTestModules.get(position).createFragment();
        }

        @Override
        public int getCount() {
            return mTestModules.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTestModules.get(position).name();
        }
    }
}

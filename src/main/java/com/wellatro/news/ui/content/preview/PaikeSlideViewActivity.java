/*
 * Shows the passed-in preview items as swipeable full-screen pages and keeps track of which page
 * is on screen. onCreate runs initData, initViews and initPager in that order: initData reads the
 * list and clamps the start index, initViews wires the buttons and the page listener, and
 * initPager attaches the adapter and jumps to the start page. currentIndex and totalCount are
 * shared by the page listener, the indicator text and the delete dialog, which uses currentIndex
 * to pick the item it returns. The NBS calls wrap creation, clicks, page selection and lifecycle
 * callbacks with trace markers.
 */
package com.wellatro.news.ui.content.preview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.wellatro.news.R;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.paikePreview.PaikeSlideViewAdapter;
import com.wellatro.news.ui.content.paikePreview.bean.PaikePreViewData;
import com.wellatro.news.ui.widgets.YdViewPager;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.notchtools.NotchTools;

import java.util.List;

import unnamed.StatusBarUtil;

/**
 * Full-screen pager over PaikePreViewData entries passed in the "extra_info" bundle. When delete is
 * shown and confirmed, the current item comes back as "delete_data" with RESULT_OK.
 */
@NBSInstrumented
public class PaikeSlideViewActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {

    private ViewGroup topContainer;
    private View backButton;
    private TextView deleteButton;
    private YdViewPager viewPager;
    private TextView indexIndicator;

    private PagerAdapter pagerAdapter;
    /**
     * The same list instance is handed to the adapter, so a pager position indexes straight into
     * it.
     */
    private List<PaikePreViewData> dataList;

    private boolean showDelete;
    private int startIndex;

    /**
     * Starts at the clamped startIndex and then follows onPageSelected, so the delete dialog
     * returns the page the user is looking at.
     */
    private int currentIndex = 0;
    /**
     * Stays 0 when the list is null or empty, which is how initData decides to finish.
     */
    private int totalCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paike_slideview_layout);
        initData();
        initViews();
        initPager();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Expects the launching intent to carry an "extra_info" bundle, because the bundle is
     * dereferenced without a null check.
     */
    private void initData() {
        Bundle bundle = getIntent().getBundleExtra("extra_info");
        dataList = bundle.getParcelableArrayList("data_list");
        if (dataList != null && !dataList.isEmpty()) {
            totalCount = dataList.size();
        }
        // finish() only schedules the close, so this method and the rest of onCreate still run
        // with totalCount at 0.
        if(totalCount <= 0) {
            finish();
        }

        showDelete = bundle.getBoolean("show_delete", false);

        startIndex = bundle.getInt("startIndex", 0);
        // Example: with 5 items a startIndex of 9 becomes 4 and -2 becomes 0; with no items the
        // first clamp gives -1 and the second resets it to 0.
        if(startIndex >= totalCount) {
            startIndex = totalCount - 1;
        }
        if(startIndex < 0) {
            startIndex = 0;
        }

        // Seeds the shared index so the indicator and the delete dialog are correct before any
        // page change is reported.
        currentIndex = startIndex;
    }

    private void initViews() {
        topContainer = (ViewGroup) findViewById(R.id.top_container);
        int statusHeight = StatusBarUtil.getStatusBarHeight();
        // The status bar height is added to both the top padding and the container height, so the
        // 44dp bar area keeps its full height below the status bar.
        topContainer.setPadding(
                topContainer.getPaddingLeft(),
                topContainer.getPaddingTop() + statusHeight,
                topContainer.getPaddingRight(),
                topContainer.getPaddingBottom());

        // Adjust layout to fit the status bar
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) topContainer.getLayoutParams();
        flp.height = statusHeight + DensityUtil.dp2px(44f);
        // Needed because the layout params object was changed in place; the new height is applied
        // on the next layout pass.
        topContainer.requestLayout();

        backButton = findViewById(R.id.iv_back);
        deleteButton = (TextView) findViewById(R.id.delete);
        viewPager = (YdViewPager) findViewById(R.id.pager);
        indexIndicator = (TextView) findViewById(R.id.indexIndicator);

        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // Only onPageSelected does any work: it records the index for the delete dialog and
        // refreshes the indicator.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int index) {
                NBSActionInstrumentation.onPageSelectedEnter(index, this);
                currentIndex = index;
                updateIndicator(index);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initPager() {
        // Delete stays hidden unless the launcher set "show_delete", so the delete branch in
        // onClick is reachable only then.
        deleteButton.setVisibility(showDelete ? View.VISIBLE : View.GONE);

        pagerAdapter = new PaikeSlideViewAdapter(getSupportFragmentManager(), dataList);
        viewPager.setAdapter(pagerAdapter);
        // Passing false jumps straight to the start page without the scroll animation.
        viewPager.setCurrentItem(startIndex, false);
        updateIndicator(currentIndex);
    }

    @Override
    public void onDestroy() {
        // Detaches the adapter from the pager before the references are released.
        viewPager.setAdapter(null);
        viewPager = null;
        pagerAdapter = null;
        super.onDestroy();
    }

    private void updateIndicator(int index) {
        // Shows "current / total" with the part before the slash enlarged
        String indicatorString = String.format("%d / %d", index + 1, totalCount);
        int slashIndex = indicatorString.indexOf('/');
        SpannableString spannableString = new SpannableString(indicatorString);
        spannableString.setSpan(new RelativeSizeSpan(1.6f), 0, slashIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The font is loaded from assets on every call, which means once at start and once per
        // page change.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/DIN Alternate Bold.ttf");
        indexIndicator.setTypeface(typeface);
        indexIndicator.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the back and delete views are registered with this listener, both in initViews.
        switch (v.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.delete:
                showDeleteDialog();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Transparent and translucent status bar handling and swipe back are all turned off by the
     * overrides below; status bar spacing is done in initViews. No base class reads this theme
     * flag.
     */
    public boolean shouldApplyBaseActivityTheme() {
        return false;
    }

    private void onBack() {
        finish();
    }

    private void showDeleteDialog() {
        // show a confirm dialog for delete
        new SimpleDialog.Builder()
                .setMessage("你确定要删除吗？")
                .setLeftText("取消")
                .setRightText("确定")
                .setListener(new SimpleDialog.ButtonClickListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        dialog.dismiss();

                        // return the current item as deleted and finish this activity
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The range check covers an empty list; when it fails, the result intent
                        // carries a bundle without "delete_data".
                        if (currentIndex >= 0 && currentIndex < totalCount) {
                            bundle.putParcelable("delete_data", dataList.get(currentIndex));
                        }
                        intent.putExtras(bundle);

                        // RESULT_OK is set even when "delete_data" was not added, so the caller
                        // has to check that the key is present.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                })
                .build(this)
                .show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Calls the notch tool's full-screen helper every time the window regains focus, for
        // example after the delete dialog closes.
        if (hasFocus) {
            NotchTools.getFullScreenTools().fullScreenDontUseStatusForOnWindowFocusChanged(this);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean setStatusBarTransparentBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The switch has no cases of its own, so every key goes to the base handler.
        switch (keyCode) {

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public NBSTraceUnit _nbs_trace;
    
    @Override
    protected void onRestart() {
        // Each lifecycle override wraps the super call with begin and end instrumentation; onStop
        // reports the stop before super and has no end marker.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}

/*
 * Hosts four history tabs (liked, read, push and complaint progress) in a ViewPager whose page
 * indexes match the POSITION_ constants. Tapping a tab label switches pages, and every page
 * change, whether from a swipe or a tap, goes through onPageSelected. That callback restyles the
 * labels, shows the clear button only on the read tab, allows swipe-back only on the liked tab and
 * submits a report. The starting tab comes from the POSITION extra and defaults to the liked tab.
 * The clear button asks for confirmation and then clears reading history through the cached
 * reading fragment's presenter.
 */
package com.wellatro.news.ui.settings.history;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.commoncomponent.BaseFragment;
import com.wellatro.news.R;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.ComplaintProgressFragment;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryFragment;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;

public class HistoryActivity extends HipuBaseAppCompatActivity implements
        View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Intent extra key that onCreate reads as an int for the starting tab, defaulting to
     * POSITION_LIKE when the key is absent.
     */
    public static final String POSITION = "position";
    public static final int POSITION_LIKE = 0;
    public static final int POSITION_READ = 1;
    public static final int POSITION_PUSH = 2;
    public static final int POSITION_COMPLAINT_PROGRESS = 3;

    private ViewPager vPager;

    private TextView vShowLike;
    private TextView vShowRead;
    private TextView vShowPush;
    private TextView vCompaintProgress;

    private View clearButton;
    private View backButton;

    /**
     * MyAdapter creates these fragments on demand and keeps them here, so the clear action can
     * reach the reading fragment's presenter.
     */
    private ReadingHistoryFragment readHistoryFragment;
    private LikeHistoryFragment likeHistoryFragment;
    private PushHistoryFragment pushHistoryFragment;
    private ComplaintProgressFragment complaintProgressFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_activity);

        vPager = (ViewPager) findViewById(R.id.pager);
        vShowLike = (TextView) findViewById(R.id.like);
        vShowRead = (TextView) findViewById(R.id.read);
        vShowPush = (TextView) findViewById(R.id.push);
        clearButton = findViewById(R.id.menu_history_clear);
        backButton = findViewById(R.id.back);
        vCompaintProgress = (TextView) findViewById(R.id.complaint_progress);

        vShowLike.setOnClickListener(this);
        vShowRead.setOnClickListener(this);
        vShowPush.setOnClickListener(this);
        vCompaintProgress.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // The adapter is set before the initial selection below, because setCurrentItem needs
        // pages to select.
        vPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        vPager.addOnPageChangeListener(this);

        // With extras, the tab from POSITION is styled, reported and selected. Without extras the
        // pager stays on page 0, where it already starts, and that tab is only styled and
        // reported.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            changeStatus(args.getInt(POSITION, 0));
            reportMsg(args.getInt(POSITION, 0));
            vPager.setCurrentItem(args.getInt(POSITION, 0), true);
        } else {
            changeStatus(0);
            reportMsg(0);
        }
        // This extra report is submitted on every creation, apart from the per-tab report sent by
        // reportMsg.
        new Report.Builder(0x0bb9).page(135).submit();
    }

    @Override
    public void onBackPressed() {
        // The transition is overridden after super, so the exit uses this slide-out animation
        // instead of the default one.
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_right_center);
    }

    @Override
    public void onClick(View v) {
        // Label taps only move the pager; restyling and reporting follow from onPageSelected.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu_history_clear:
                // The right button clears reading history through the reading fragment's
                // presenter, and the left button only closes the dialog. The clear button is
                // visible only on the read tab, as set by updateTitlebar.
                new SimpleDialog.SimpleDialogBuilder()
                        .setMessage("确定清空阅读历史吗？")
                        .setLeftBtnStr(getString(R.string.back))
                        .setRightBtnStr(getString(R.string.optimize_ok_btn))
                        .setSimpleListener(new SimpleDialog.SimpleListener() {

                            @Override
                            public void onBtnRightClick(Dialog dialog) {
                                dialog.dismiss();
                                readHistoryFragment.presenter().clearRecords();
                            }

                            @Override
                            public void onBtnLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).createDialog(HistoryActivity.this).show();
                break;
            case R.id.like: //喜欢
                vPager.setCurrentItem(POSITION_LIKE);
                break;
            case R.id.read://访问
                vPager.setCurrentItem(POSITION_READ);
                break;
            case R.id.push://push
                vPager.setCurrentItem(POSITION_PUSH);
                break;
            case R.id.complaint_progress:
                vPager.setCurrentItem(POSITION_COMPLAINT_PROGRESS);
                break;
        }
    }

    @Override
    public int getPageEnumId() {
        return 5;
    }

    @Override
    public boolean autoReportEnter() {
        return false;
    }

    /**
     * Applies every per-tab UI rule for a position: label colours, clear-button visibility and
     * swipe-back, which is on only for POSITION_LIKE. A position outside 0 to 3 leaves the colours
     * and the clear button unchanged and turns swipe-back off.
     */
    private void changeStatus(int position) {
        updateGroupTag(position);
        updateTitlebar(position);
        setSwipeBackEnable(position == POSITION_LIKE);
    }

    /**
     * Only the read tab reports a different page value; the liked, push and complaint-progress
     * tabs all share the same one.
     */
    private void reportMsg(int position) {
        if (position == POSITION_READ) {
            new Report.Builder(0x0bb9).page(4).submit();
        } else {
            new Report.Builder(0x0bb9).page(5).submit();
        }
    }

    /**
     * Of the four positions, only POSITION_READ shows the clear button. INVISIBLE rather than GONE
     * keeps the title bar layout fixed when switching tabs.
     */
    private void updateTitlebar(int position) {
        switch (position) {
            case 0:
                clearButton.setVisibility(View.INVISIBLE);
                break;
            case 1:
                clearButton.setVisibility(View.VISIBLE);
                break;
            case 2:
            case POSITION_COMPLAINT_PROGRESS:
                clearButton.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * The selected tab's label gets CO15 at night or CO14 by day, and the other three get CO5 or
     * CO4. For example, position 2 highlights only the push label. Night mode is read again at
     * each call.
     */
    private void updateGroupTag(int position) {
        switch (position) {
            case 0: //喜欢
                vShowLike.setTextColor(ResourceUtil.getColor(getCurNightMode() ? R.color.CO15 : R.color.CO14));
                vShowRead.setTextColor(ResourceUtil.getColor(getCurNightMode() ? R.color.CO5 : R.color.CO4));
                vShowPush.setTextColor(ResourceUtil.getColor(getCurNightMode() ? R.color.CO5 : R.color.CO4));
                vCompaintProgress.setTextColor(ResourceUtil.getColor(getCurNightMode() ? R.color.CO5 : R.color.CO4));
                break;
            case 1://访问
                vShowRead.setTextColor(ResourceUtil.getColor(getCurNightMode() ? R.color.CO15 : R.color.CO14));
                vShowLike.setTextColor(ResourceUtil.getColor(getCurNightMode() ? R.color.CO5 : R.color.CO4));
                vShowPush.setTextColor(ResourceUtil.getColor(getCurNightMode() ? R.color.CO5 : R.color.CO4));
                vCompaintProgress.setTextColor(ResourceUtil.getColor(getCurNightMode() ? R.color.CO5 : R.color.CO4));
                break;
            case 2://push
                vShowLike.setTextColor(ResourceUtil.getColor(getCurNightMode() ? R.color.CO5 : R.color.CO4));
                vShowRead.setTextColor(ResourceUtil.getColor(getCurNightMode() ? R.color.CO5 : R.color.CO4));
                vShowPush.setTextColor(ResourceUtil.getColor(getCurNightMode() ? R.color.CO15 : R.color.CO14));
                vCompaintProgress.setTextColor(ResourceUtil.getColor(getCurNightMode() ? R.color.CO5 : R.color.CO4));
                break;
            case POSITION_COMPLAINT_PROGRESS:
                vShowLike.setTextColor(ResourceUtil.getColor(getCurNightMode() ? R.color.CO5 : R.color.CO4));
                vShowRead.setTextColor(ResourceUtil.getColor(getCurNightMode() ? R.color.CO5 : R.color.CO4));
                vShowPush.setTextColor(ResourceUtil.getColor(getCurNightMode() ? R.color.CO5 : R.color.CO4));
                vCompaintProgress.setTextColor(ResourceUtil.getColor(getCurNightMode() ? R.color.CO15 : R.color.CO14));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Runs for swipes and for setCurrentItem alike, so this is the single place where tab state
     * and reports follow page changes.
     */
    @Override
    public void onPageSelected(int position) {
        changeStatus(position);
        reportMsg(position);
    }

    /**
     * Returns one cached fragment per position and creates it on the first request for that
     * position. A getCount of 4 keeps positions within the four cases, so the null default is
     * never returned.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case POSITION_LIKE:
                    if (likeHistoryFragment == null) {
                        likeHistoryFragment = LikeHistoryFragment.newInstance();
                    }
                    fragment = likeHistoryFragment;
                    break;
                case POSITION_READ:
                    if (readHistoryFragment == null) {
                        readHistoryFragment = ReadingHistoryFragment.newInstance();
                    }
                    fragment = readHistoryFragment;
                    break;
                case POSITION_PUSH:
                    if (pushHistoryFragment == null) {
                        pushHistoryFragment = PushHistoryFragment.newInstance();
                    }
                    fragment = pushHistoryFragment;
                    break;
                case POSITION_COMPLAINT_PROGRESS:
                    if (complaintProgressFragment == null) {
                        // Complaint progress is obtained with getInstance rather than newInstance,
                        // but it is cached in the same way.
                        complaintProgressFragment = ComplaintProgressFragment.getInstance();
                    }
                    fragment = complaintProgressFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.custom_history_titlebar;
    }
}

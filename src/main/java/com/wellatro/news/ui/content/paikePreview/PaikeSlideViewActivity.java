/*
 * Full-screen viewer that pages through a list of PaikePreViewData items. It shows a "current /
 * total" indicator and an optional delete button. onCreate must call parseData before initWidgets
 * and onBindData, because parsing fills the list, the count and the clamped start index that
 * binding uses. parseData finishes the activity when the intent, its extra_info bundle or the list
 * is missing or empty. Confirming a delete returns the current item under delete_data with
 * RESULT_OK and closes the viewer.
 */
package com.wellatro.news.ui.content.paikePreview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.content.paikePreview.bean.PaikePreViewData;
import com.wellatro.news.ui.widgets.YdViewPager;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.notchtools.NotchTools;

import java.util.List;

public class PaikeSlideViewActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {

    private ViewGroup topContainer;
    private View backIcon;
    private TextView mDelete;
    private YdViewPager pager;
    private TextView indexIndicator;

    private PagerAdapter mAdapter;
    /**
     * Updated on every page selection; onDelete uses it to pick the item to return.
     */
    private int mCurrentPageIndex = 0;
    /**
     * Stays 0 when the list is null or empty, and parseData finishes the activity in that case.
     */
    private int mCount = 0;
    private boolean showDelete;
    private int startIndex;
    private List<PaikePreViewData> datas;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559988);
        // finish() inside parseData only schedules closing, so initWidgets and onBindData still
        // run after it returns.
        parseData();
        initWidgets();
        onBindData();
    }

    private void parseData(){
        try {
            Intent data = getIntent();
            if (data == null) {
                finish();
                return;
            }
            Bundle extraInfo = data.getBundleExtra("extra_info");
            if (extraInfo == null) {
                finish();
                return;
            }

            datas = extraInfo.getParcelableArrayList("data_list");
            if (datas != null && !datas.isEmpty()) {
                mCount = datas.size();
            }
            if (mCount <= 0) {
                finish();
                return;
            }

            showDelete = extraInfo.getBoolean("show_delete", false);
            startIndex = extraInfo.getInt("startIndex", 0);
            // The start index is clamped to 0..mCount-1; e.g. with 3 items a startIndex of 5
            // becomes 2 and -1 becomes 0.
            if (startIndex >= mCount) {
                startIndex = mCount -1;
            }
            if (startIndex < 0) {
                startIndex = 0;
            }
            mCurrentPageIndex = startIndex;
        }catch (Exception e){
            finish();
        }
    }

    private void initWidgets() {
        topContainer = (ViewGroup) findViewById(2131366710);
        int statusBarHeight = SystemBarUtils.getStatusBarHeight();
        // The status bar height is added to the top padding, and the bar's height becomes status
        // bar plus 44 dp. Its controls therefore sit below the status bar while its background
        // extends under it.
        topContainer.setPadding(topContainer.getPaddingLeft(), topContainer.getPaddingTop() +  statusBarHeight,
                topContainer.getPaddingRight(), topContainer.getPaddingBottom());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) topContainer.getLayoutParams();
        lp.height = statusBarHeight + DensityUtil.dp2px(44.0F);
        topContainer.requestLayout();

        backIcon = findViewById(2131364200);
        mDelete = (TextView) findViewById(2131363078);
        pager = (YdViewPager)findViewById(2131365097);
        indexIndicator = (TextView)findViewById(2131364027);
        backIcon.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPageIndex = position;
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onBindData() {
        mDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        mAdapter = new PaikeSlideViewAdapter(getSupportFragmentManager(), datas);
        pager.setAdapter(mAdapter);
        // Passing false jumps to the start page without a scroll animation; the indicator is
        // updated directly because mCurrentPageIndex already equals startIndex.
        pager.setCurrentItem(startIndex, false);
        updateIndicator(mCurrentPageIndex);
    }

    @Override
    public boolean autoReportEnter() {
        return false;
    }

    @Override
    public void onDestroy() {
        // The adapter is detached before the references are cleared, so the pager releases its
        // pages before the activity goes away.
        pager.setAdapter(null);
        pager = null;
        mAdapter = null;
        super.onDestroy();
    }

    @Override
    public boolean setStatusBarTransparentBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    private void updateIndicator(int position) {
        // Pages are zero-based, hence position + 1. On the second of 5 pages the text is "2 / 5",
        // and the span from 0 up to the slash enlarges "2 " to 1.6 times its size.
        String text = String.format("%d / %d", position + 1, mCount);
        int indexOf = text.indexOf('/');
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new RelativeSizeSpan(1.6f), 0, indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The typeface is loaded from assets again on every page change.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/DIN Alternate Bold.ttf");
        indexIndicator.setTypeface(fontFace);
        indexIndicator.setText(ss);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131363078) {
            onDelete();
        } else if (id == 2131364200) {
            onBack();
        }
    }

    private void onBack() {
        finish();
    }

    private void onDelete() {
        new SimpleDialog.SimpleDialogBuilder()
                .setMessage("你确定要删除吗？")
                .setLeftBtnStr("取消")
                .setRightBtnStr("确定")
                .setSimpleListener(new SimpleDialog.SimpleListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        dialog.dismiss();
                        Intent data = new Intent();
                        Bundle extras = new Bundle();
                        // An index outside the list leaves the extras empty, so the caller
                        // receives RESULT_OK without delete_data.
                        if (mCurrentPageIndex >= 0 && mCurrentPageIndex < mCount) {
                            extras.putParcelable("delete_data", datas.get(mCurrentPageIndex));
                        }
                        data.putExtras(extras);
                        setResult(Activity.RESULT_OK, data );
                        finish();
                    }
                })
                .createDialog(this).show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The notch full-screen setup is applied again each time the window regains focus.
        if (hasFocus) {
            NotchTools.getFullScreenTools().fullScreenDontUseStatusForOnWindowFocusChanged(this);
        }

        super.onWindowFocusChanged(hasFocus);
    }
}

package com.wellatro.news.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of text tabs over a ViewPager. The selected tab is shown bold and selected; tapping a tab
 * turns the pager to its page, and turning the pager selects the tab. The listener hears every
 * change of the selected tab.
 */
public class PagerIndicatorView extends LinearLayout {

    public interface OnIndicatorChangedListener {
        void onIndicatorChanged(int oldSelectedIndex, int newSelectedIndex);
    }

    private ViewPager viewPager;
    private OnIndicatorChangedListener listener;
    private int selectedIndex = 0;

    public PagerIndicatorView(Context context) {
        this(context, null);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnIndicatorChangedListener(OnIndicatorChangedListener listener) {
        this.listener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void setTextArray(CharSequence[] texts) {
        removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(texts[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setIndexWithViewPager(index);
                }
            });
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (selectedIndex >= texts.length) {
            selectedIndex = 0;
        }
        updateTabs();
    }

    /**
     * Puts the tabs in the middle of the row, for a row of two.
     */
    public void setLayoutCenterWithTwoItems() {
        setGravity(Gravity.CENTER);
    }

    /**
     * Selects the tab and turns the pager to its page.
     */
    public void setIndexWithViewPager(int index) {
        select(index);
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
    }

    private void select(int index) {
        if (index == selectedIndex) {
            return;
        }
        int oldIndex = selectedIndex;
        selectedIndex = index;
        updateTabs();
        if (listener != null) {
            listener.onIndicatorChanged(oldIndex, index);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == selectedIndex);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(null, i == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }
}

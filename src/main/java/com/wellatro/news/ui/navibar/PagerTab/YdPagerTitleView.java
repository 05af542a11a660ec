/*
 * A tab title that animates between a normal and a selected look as the pager scrolls. Callers set
 * the two colors, sizes, typefaces and the optional bottom padding first. onSelected and
 * onDeselected then switch color and typeface outright, while onLeave and onEnter blend color
 * through ArgbEvaluatorHolder and scale text size by the scroll fraction, in pixels.
 */
package com.wellatro.news.ui.navibar.PagerTab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.wellatro.nightmode.widget.YdTextView;

/**
 * 用来做缩放效果
 * 有color变换
 */

public class YdPagerTitleView extends YdTextView implements NavigatorHelper.OnNavigatorScrollListener {
    public int mSelectedColor;
    public int mNormalColor;

    public Typeface mSelectedTypeface;
    public Typeface mNormalTypeface;
    public float mSelectedSize;
    public float mNormalSize;
    /**
     * Applied only when mAlignBottom is set; it grows as the tab is left and shrinks to zero as it
     * is entered.
     */
    public int mHighTabPaddingBottom;
    public boolean mAlignBottom;

    public YdPagerTitleView(Context context) {
        super(context);
        init(context);
    }

    public YdPagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YdPagerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setNormalSize(float size) {
        mNormalSize = size;
    }

    public void setSelectedlSize(float size) {
        mSelectedSize = size;
    }

    public float getNormalSize() {
        return mNormalSize;
    }

    public float getSelectedSize() {
        return mSelectedSize;

    }

    public void setNormalTypeface(Typeface tf) {
        mNormalTypeface = tf;
    }

    public void setSelectedTypeface(Typeface tf) {
        mSelectedTypeface = tf;
    }

    /**
     * Changes only color and typeface; text size and padding are left to onLeave and onEnter.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setTypeface(mSelectedTypeface);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setTypeface(mNormalTypeface);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Clamping to 0..1 keeps color and size between the two states.
        if (leavePercent > 1.0f) {
            leavePercent = 1.0f;
        }

        if (leavePercent < 0.0f) {
            leavePercent = 0.0f;
        }

        // Equal colors skip the blend, so the text keeps its current color.
        if (mSelectedColor != mNormalColor) {
            int fromSelected = mSelectedColor;
            int toNormal = mNormalColor;

            setTextColor(ArgbEvaluatorHolder.eval(leavePercent, fromSelected, toNormal));
        }

        // Scale runs from 1 down to normal/selected: selected 20px, normal 16px and leavePercent
        // 0.5 give ratio 0.8, scale 0.9, size 18px. Padding sits inside this check, so it only
        // moves when the sizes differ, and setPadding also zeroes left, top and right.
        if (Math.abs(mSelectedSize - mNormalSize) > 1e-06) {
            float curSize = mNormalSize;
            float fromSelected = curSize / mSelectedSize;
            fromSelected = 1.0f - (1 - fromSelected) * leavePercent;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectedSize * fromSelected);

            if (mAlignBottom) {
                setPadding(0, 0, 0, (int) (mHighTabPaddingBottom * leavePercent));
            }
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { // 实现颜色渐变和大小变化
        if (enterPercent > 1.0f) {
            enterPercent = 1.0f;
        }

        if (enterPercent < 0.0f) {
            enterPercent = 0.0f;
        }

        if (mSelectedColor != mNormalColor) {
            int fromNormal = mNormalColor;
            int toSelected = mSelectedColor;
            setTextColor(ArgbEvaluatorHolder.eval(enterPercent, fromNormal, toSelected));
        }

        // Mirror of onLeave: normal 16px, selected 20px and enterPercent 0.5 give ratio 1.25,
        // scale 1.125, size 18px, while bottom padding falls from mHighTabPaddingBottom toward 0.
        if (Math.abs(mSelectedSize - mNormalSize) > 1e-06) {
            float curSize = mSelectedSize;
            float fromNormal = curSize / mNormalSize;
            fromNormal = 1 + (fromNormal - 1) * enterPercent;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalSize * fromNormal);

            if (mAlignBottom) {
                setPadding(0, 0, 0, (int) (mHighTabPaddingBottom * (1f - enterPercent)));
            }
        }
    }

    public void setHighTabPaddingBottom(int highTabPaddingBottom)
    {
        mHighTabPaddingBottom = highTabPaddingBottom;
    }

    public void setAlignBottom(boolean align)
    {
        mAlignBottom = align;
    }

    public boolean getAlignBottom()
    {
        return mAlignBottom;
    }
}

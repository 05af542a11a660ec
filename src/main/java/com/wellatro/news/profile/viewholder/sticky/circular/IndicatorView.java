/*
 * Draws a row of rounded dots, one per item. The current item's dot is highlighted and hands its
 * width and colour to the next dot as the scroll offset grows. The host calls setItemCount once
 * per data set and setCurrentItem on each scroll callback. Size setters request a new layout,
 * while colour and position setters only redraw. Nothing is drawn for zero or one item.
 */
package com.wellatro.news.profile.viewholder.sticky.circular;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.wellatro.news.R;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.util.INightMode;

public class IndicatorView extends View implements INightMode {
    public int mItemCount;
    /**
     * Sizes are pixels converted from dp; the indicating width belongs to the highlighted dot and
     * by default equals the normal width, so only the colour changes unless a caller sets them
     * apart.
     */
    public int mItemNormalWidth = DensityUtil.dp2px(5);
    public int mItemIndicatingWidth = DensityUtil.dp2px(5);
    public int mGapWidth = DensityUtil.dp2px(6);
    public int mItemHeight = DensityUtil.dp2px(5);
    public int mItemNormalColor;
    public int mItemIndicatingColor;
    public int mCurrentItem;
    /**
     * Fraction of the way from mCurrentItem toward the next item, as given by the pager's scroll
     * offset.
     */
    public float mCurrentItemOffset;
    public final int mCornerRadius = DensityUtil.dp2px(2.5f);
    /**
     * Reused across draws instead of being created inside onDraw.
     */
    public final RectF mItemRectF = new RectF();
    public final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    public Paint mItemPaint;
    public long mNightAttrMask;

    public IndicatorView(Context context) {
        super(context);
        init();
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        mItemNormalColor = ContextCompat.getColor(getContext(), R.color.night_transparent_9);
        mItemIndicatingColor = ContextCompat.getColor(getContext(), R.color.night_transparent_2);
        mItemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Expects a real item index; only redraws, since the measured width does not depend on
     * position.
     */
    public void setCurrentItem(int currentItem, float offset) {
        mCurrentItem = currentItem;
        mCurrentItemOffset = offset;
        invalidate();
    }

    public void setItemNormalWidth(int itemNormalWidth) {
        // Non-positive sizes are ignored and the previous value kept.
        if (itemNormalWidth > 0) {
            mItemNormalWidth = itemNormalWidth;
            requestLayout();
        }
    }

    public void setItemIndicatingWidth(int itemIndicatingWidth) {
        if (itemIndicatingWidth > 0) {
            mItemIndicatingWidth = itemIndicatingWidth;
            requestLayout();
        }
    }

    public void setItemHeight(int itemHeight) {
        if (itemHeight > 0) {
            mItemHeight = itemHeight;
            requestLayout();
        }
    }

    public void setGapWidth(int gapWidth) {
        if (gapWidth > 0) {
            mGapWidth = gapWidth;
            requestLayout();
        }
    }

    public void setItemCount(int itemCount) {
        // Negative counts are ignored; a new count resets the highlight to the first dot and
        // remeasures, because the width depends on the count.
        if (itemCount >= 0) {
            mItemCount = itemCount;
            mCurrentItem = 0;
            mCurrentItemOffset = 0;
            requestLayout();
        }
    }

    public void setItemNormalColor(@ColorRes int colorRes) {
        mItemNormalColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setItemIndicatingColor(@ColorRes int colorRes) {
        mItemIndicatingColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        // One indicating dot plus n-1 normal dots, each with a gap; e.g. 3 dots of 5 dp with 6 dp
        // gaps need 2 × 11 + 5 = 27 dp plus padding. With one dot or none only the padding counts.
        int minWidth = getPaddingLeft() + getPaddingRight() +
                (mItemCount > 1 ? (mItemCount - 1) * (mItemNormalWidth + mGapWidth) + mItemIndicatingWidth : 0);
        // AT_MOST shrinks to the content width, UNSPECIFIED takes it outright, and EXACTLY keeps
        // the given size.
        if (widthModel == MeasureSpec.AT_MOST) {
            widthSize = Math.min(widthSize, minWidth);
        } else if (widthModel == MeasureSpec.UNSPECIFIED) {
            widthSize = minWidth;
        }

        int minHeight = getPaddingTop() + getPaddingBottom() + mItemHeight;
        if (heightModel == MeasureSpec.AT_MOST) {
            heightSize = Math.min(heightSize, minHeight);
        } else if (heightModel == MeasureSpec.UNSPECIFIED) {
            heightSize = minHeight;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    // The current item shrinks and the next one grows as the page offset advances
    @Override
    public void onDraw(Canvas canvas) {
        if (mItemCount <= 1) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < mItemCount; i++) {
            float widthValue;
            int colorValue;
            // e.g. at offset 0.25 the current dot is a quarter of the way from the indicating
            // colour to the normal one and the next dot a quarter of the way back; widths move by
            // the same share of their difference.
            if (i == mCurrentItem) {
                widthValue = mItemIndicatingWidth - (mItemIndicatingWidth - mItemNormalWidth) * mCurrentItemOffset;
                colorValue = (int) mArgbEvaluator.evaluate(mCurrentItemOffset, mItemIndicatingColor, mItemNormalColor);
            } else if (i == (mCurrentItem + 1) % mItemCount) {
                widthValue = mItemNormalWidth + (mItemIndicatingWidth - mItemNormalWidth) * mCurrentItemOffset;
                colorValue = (int) mArgbEvaluator.evaluate(mCurrentItemOffset, mItemNormalColor, mItemIndicatingColor);
            } else {
                widthValue = mItemNormalWidth;
                colorValue = mItemNormalColor;
            }
            mItemRectF.set(left, top, left + widthValue, top + mItemHeight);
            mItemPaint.setColor(colorValue);
            canvas.drawRoundRect(mItemRectF, mCornerRadius, mCornerRadius, mItemPaint);
            left += widthValue + mGapWidth;
        }
    }

    @Override
    public void setTheme(@NonNull Resources.Theme theme) {

    }

    @Override
    public boolean isAttrStable(long attr) {
        // An attribute counts as stable when any of its bits is also set in mNightAttrMask.
        return (attr & mNightAttrMask) != 0;
    }

    @Nullable
    @Override
    public View getView() {
        return this;
    }
}

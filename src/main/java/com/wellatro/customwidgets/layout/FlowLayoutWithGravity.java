/*
 * Lays children out in wrapped rows and starts a new row when the next child, with its margins,
 * would pass the content width or when the row already holds lineMaxCount children. onMeasure runs
 * this wrapping to size the container when it is not fixed by EXACTLY. onLayout repeats the
 * wrapping against the actual width and stores each row's views, width and height in the member
 * lists. It then places each row aligned left, centered or right according to mGravity. Children
 * need MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.wellatro.customwidgets.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;

import com.wellatro.customwidgets.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 支持对齐方式和单行最大个数的流式布局
 */
public class FlowLayoutWithGravity extends ViewGroup {

    public int mGravity;  // -1居左 0居中 1居右
    /**
     * Rebuilt on every onLayout; these three lists share an index, so entry i of each describes
     * the same row.
     */
    public List<List<View>> mAllViews = new ArrayList<List<View>>();
    public List<Integer> mLineHeight = new ArrayList<Integer>();
    public List<Integer> mLineWidth = new ArrayList<Integer>();
    /**
     * Holds the row being filled during the first layout pass, and is reassigned to each stored
     * row during placement.
     */
    public List<View> lineViews = new ArrayList<View>();
    /**
     * The default Integer.MAX_VALUE means rows break only on width.
     */
    public int lineMaxCount = Integer.MAX_VALUE; // 单行最大个数

    public void setLineMaxCount(int count) {
        lineMaxCount = count;
    }

    public FlowLayoutWithGravity(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 通过style、获取自定制LayoutParams属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayoutWithGravity);
        mGravity = a.getInt(R.styleable.FlowLayoutWithGravity_tag_gravity, -1);
        // RTL时居左变为居右，其余变为居左
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            if (mGravity == -1) {
                mGravity = 1;
            } else {
                mGravity = -1;
            }
        }
        a.recycle();
    }

    public FlowLayoutWithGravity(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayoutWithGravity(Context context) {
        this(context, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // 如果是wrap_content设置为我们计算的值
        // 否则：直接设置为父容器计算的值
        int width = 0;
        int height = 0;
        // 记录每一行的宽度，width不断取最大宽度
        int lineWidth = 0;
        // 每一行的高度，累加至height
        int lineHeight = 0;
        int tagCount = 0;

        int cCount = getChildCount();
        // 遍历每个子元素
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // 测量每一个child的宽和高
            if (child.getVisibility() == GONE) {
                // When the last child is GONE, the row still open must be closed here, because the
                // close-out at the loop's end only runs for visible children.
                if (i == cCount - 1) {// 如果是最后一个，则将当前记录的最大宽度和当前lineWidth做比较
                    width = Math.max(lineWidth, width);
                    // 叠加当前高度，最后一个是gone时也要计入最后一行
                    height += lineHeight;
                }
                continue;
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // 得到child的width
                int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                // 得到child的height
                int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

                // 换新起一行
                if (lineWidth + childWidth > widthSpecSize - getPaddingLeft() - getPaddingRight() ||
                        tagCount >= lineMaxCount) {
                    // 对比得到最大的宽度
                    width = Math.max(width, lineWidth);
                    // 重新开启新的一行
                    lineWidth = childWidth;
                    // 叠加当前高度
                    height += lineHeight;
                    // 开始记录下一行的高度
                    lineHeight = childHeight;
                    // The break resets the count before the increment below, so the new row starts
                    // at 1. For example, with a content width of 300 and children 120 wide, the
                    // third child gives 240 + 120 > 300 and starts row two; the total height is
                    // row one plus row two.
                    tagCount = 0;
                } else {// 否则继续在这行排版
                    // 叠加当前行的宽度
                    lineWidth += childWidth;
                    // 得到当前行最大的高度
                    lineHeight = Math.max(lineHeight, childHeight);
                }
                // Counts the children in the current row, including this one, so the lineMaxCount
                // check happens before the next child is added.
                ++tagCount;
                // 如果是最后一个，则将当前记录的最大宽度和当前lineWidth做比较
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width);
                    // 叠加当前高度
                    height += lineHeight;
                }
            }
        }

        // Padding is added only to the computed size; an EXACTLY size from the spec is used as is.
        setMeasuredDimension(
                (widthSpecMode == MeasureSpec.EXACTLY) ? widthSpecSize
                        : width + getPaddingLeft() + getPaddingRight(),
                (heightSpecMode == MeasureSpec.EXACTLY) ? heightSpecSize
                        : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // onLayout can run many times, so the row data is rebuilt from scratch each pass.
        mAllViews.clear();
        mLineHeight.clear();
        mLineWidth.clear();
        lineViews.clear();

        // The real width after measuring is used, so the row breaks here follow the final size,
        // not the measure spec.
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;
        int lineTagCount = 0;

        int cCount = getChildCount();

        // 遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 如果已经需要换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight() ||
                    lineTagCount >= lineMaxCount) {
                // 记录LineHeight
                mLineHeight.add(lineHeight);
                // 记录当前行的Views
                mAllViews.add(lineViews);
                // 记录当前行的width
                mLineWidth.add(lineWidth);

                // 重置我们的行高和行宽
                lineHeight = childHeight + lp.topMargin
                        + lp.bottomMargin;
                // If the very first child is too wide, this branch records an empty row of height
                // 0 and width 0; it moves nothing down.
                lineWidth = 0;
                // lineViews is replaced below rather than cleared, because the old list is now
                // stored in mAllViews.
                lineTagCount = 0;
                // 重置我们的View集合
                lineViews = new ArrayList<View>();
            }
            // A row's width includes the horizontal margins, which the centering and right
            // alignment below rely on.
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            lineViews.add(child);
            ++lineTagCount;
        }
        // 记录最后一行
        mLineHeight.add(lineHeight);
        // The last open row is always recorded, so mAllViews has at least one entry even with no
        // visible children.
        mLineWidth.add(lineWidth);
        mAllViews.add(lineViews);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = mAllViews.size();

        for (int i = 0; i < lineNum; i++) {
            // 每一行
            lineViews = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);
            lineWidth = mLineWidth.get(i);

            //重置每行的左边信息
            switch (mGravity) {
                case -1: // 居左
                    left = getPaddingLeft();
                    break;
                case 0: // 居中
                    // Centers within the padded area: width 400, padding 10 on each side and a row
                    // width of 280 give (380 - 280) / 2 + 10 = 60.
                    left = (width - getPaddingLeft() - getPaddingRight() - lineWidth) / 2 + getPaddingLeft();
                    break;
                case 1: // 居右
                    // The row starts at its right-aligned offset, and reversing the stored row
                    // puts its first child at the right edge; a row A, B is laid out as B, A.
                    left = width - lineWidth - getPaddingRight();
                    // 右对齐时将该行翻转
                    Collections.reverse(lineViews);
                    break;
            }

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();

                // The child's box starts after its left margin, and the cursor then advances by
                // the width plus both margins.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin;
            }
            // Each row is as tall as its tallest child including vertical margins, so shorter
            // children sit at the top of the row.
            top += lineHeight;
        }
    }

    /**
     * Measure and layout cast every child's params to MarginLayoutParams, so all three overrides
     * must produce that type.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

}

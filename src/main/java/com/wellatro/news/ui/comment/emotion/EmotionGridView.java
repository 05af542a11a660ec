/*
 * Grid for one page of emotions that takes its column count from an EmotionGroup and, on each
 * measure, splits the height left after the emotion rows into top padding and spacing between
 * rows.
 */
package com.wellatro.news.ui.comment.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.wellatro.news.util.DensityUtil;

public class EmotionGridView extends GridView {
    /**
     * Last top padding applied, kept so setPadding, which requests a new layout, runs only when
     * the value changes.
     */
    public int paddingTop;
    public EmotionGroup emotionGroup;

    public EmotionGridView(Context context) {
        super(context);
    }

    public EmotionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmotionGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEmotionGroup(EmotionGroup emotionGroup) {
        this.emotionGroup = emotionGroup;
        setNumColumns(emotionGroup.getColumn());
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        int h = View.MeasureSpec.getSize(heightMeasureSpec);
        if (h == 0) {
            return;
        }
        if (emotionGroup == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int spacing = 0;
        int paddingY = 0;
        // 减去 line 高度后剩余的空间
        int surplus = h - DensityUtil.dp2px(emotionGroup.getSize()) * emotionGroup.getRow();
        float rowMargin = emotionGroup.getRowMargin();
        // A margin between 0 and 1 is a share of the leftover: with surplus 100, 2 rows and margin
        // 0.2, spacing is 20 and top padding (1 - 0.2) * 100 / 2 = 40; any other margin is in dp,
        // so with surplus 76 px and 23 px spacing, padding is (76 - 23) >> 1 = 26.
        if (rowMargin < 1 && rowMargin > 0) {
            // Row Margin 以比例设置
            spacing = (int) (rowMargin * surplus);
            paddingY = (int) ((1 - rowMargin * (emotionGroup.getRow() - 1)) * surplus / 2);
        } else {
            spacing = DensityUtil.dp2px(emotionGroup.getRowMargin());
            paddingY = (surplus - (emotionGroup.getRow() - 1) * spacing) >> 1;
        }
        if (paddingY <= 0) {
            paddingY = 0;
        }
        if (paddingY > 0 && paddingY != paddingTop) {
            paddingTop = paddingY;
            setPadding(getPaddingLeft(), paddingY, getPaddingRight(), getPaddingBottom());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setVerticalSpacing(spacing);
    }

}

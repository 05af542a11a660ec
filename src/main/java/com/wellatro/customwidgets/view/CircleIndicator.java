package com.wellatro.customwidgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, with the dot of the current page in the selected
 * colour. Pages past the count (a looping pager) map onto the dots by remainder.
 */
public class CircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorColor = 0xFFCCCCCC;
    private int selectedColor = 0xFF666666;
    private int count;
    private int position;
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int page) {
            setCurrentPosition(page);
        }
    };

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager pager, int count, int position) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        this.count = count;
        if (pager != null) {
            pager.addOnPageChangeListener(pageChangeListener);
        }
        setCurrentPosition(position);
        requestLayout();
    }

    public void setIndicatorBackground(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorSelectedBackground(int color) {
        selectedColor = color;
        invalidate();
    }

    private void setCurrentPosition(int page) {
        position = count > 0 ? page % count : 0;
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float radius = dp(3);
        float gap = dp(6);
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * gap);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float radius = dp(3);
        float gap = dp(6);
        float total = count * 2 * radius + (count - 1) * gap;
        float startX = (getWidth() - total) / 2f + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == position ? selectedColor : indicatorColor);
            canvas.drawCircle(startX + i * (2 * radius + gap), cy, radius, paint);
        }
    }
}

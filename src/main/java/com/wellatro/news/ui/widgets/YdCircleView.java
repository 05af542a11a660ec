/*
 * Draws a ring as two stroked arcs starting at the top: one of mAngle degrees in mColor, and the
 * rest of the circle in mDefaultColor. The arcs sweep clockwise or counterclockwise. Initial
 * values come from the ydCircleView XML attributes, and onMeasure fits the arc bounds inside the
 * padding. setAngle redraws with a new span, so the coloured arc works as a progress arc.
 */
package com.wellatro.news.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.wellatro.news.image.R;

public class YdCircleView extends View {
    public YdCircleView(Context context) {
        super(context);
        init(null);
    }

    public YdCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YdCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //线宽
    public float mStrokeWidth = 40.0F;
    //圆的弧度
    public float mAngle = 360F;
    //开始到结束的弧颜色
    public int mColor = 0xff000000;
    //结束到开始的弧颜色
    public int mDefaultColor = Color.TRANSPARENT;
    //是否顺时针 绘制
    public boolean mClockwise = true;
    //画笔
    public Paint mPaint;
    //弧线包裹矩形
    public RectF mRect;

    /**
     * Without attributes the field defaults stand; with them, missing attributes fall back to the
     * same defaults, and the stroke width is read in pixels.
     */
    public void init(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.ydCircleView);
            mStrokeWidth = typedArray.getDimensionPixelOffset(R.styleable.ydCircleView_circle_stroke, 40);
            mAngle = typedArray.getFloat(R.styleable.ydCircleView_circle_angle, 360F);
            mColor = typedArray.getColor(R.styleable.ydCircleView_circle_color, 0xff000000);
            mDefaultColor = typedArray.getColor(R.styleable.ydCircleView_circle_default_color, Color.TRANSPARENT);
            mClockwise = typedArray.getBoolean(R.styleable.ydCircleView_circle_clockwise, true);
            typedArray.recycle();
        }

        // The paint is built after the attributes are read, so it picks up the configured stroke
        // width and colour.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mStrokeWidth);//线宽
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mColor);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the sizes offered by the parent specs, not the final measured size.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        //计算视图区域
        float contentWidth = width - getPaddingLeft() - getPaddingRight();
        float contentHeight = height - getPaddingTop() - getPaddingBottom();
        //计算弧线矩形
        float r;
        float X, Y;
        // Insetting by half the stroke on each side keeps the stroke inside the content box; e.g.
        // 200 by 160 with 10 px padding gives a 180 by 140 box, and a 40 px stroke gives r = 50
        // centred at (100, 80), so the ring's outer edge touches the box.
        r = (Math.min(contentWidth, contentHeight) - mStrokeWidth) / 2.0f;
        X = contentWidth / 2.0f + getPaddingLeft();
        Y = contentHeight / 2.0f + getPaddingTop();

        // mRect exists only after the first measure, and onDraw depends on it.
        if (mRect == null) {
            mRect = new RectF(X - r, Y - r, X + r, Y + r);
        } else {
            mRect.left = X - r;
            mRect.top = Y - r;
            mRect.right = X + r;
            mRect.bottom = Y + r;
        }
        // The default measure then sets the view's own size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Angle -90 is the top of the circle, and positive sweeps run clockwise.
        if (mClockwise) {
            //顺时针绘制
            mPaint.setColor(mColor);
            //绘制进度弧线
            canvas.drawArc(mRect, -90.0F, mAngle, false, mPaint);
            // The remainder starts where the coloured arc ends; e.g. mAngle 90 ends at 0, and the
            // rest sweeps 270 back to the top.
            mPaint.setColor(mDefaultColor);
            //绘制剩余弧线
            canvas.drawArc(mRect, -90.0F + mAngle, 360 - mAngle, false, mPaint);
        } else {
            //逆时针绘制
            mPaint.setColor(mColor);
            //绘制进度弧线
            canvas.drawArc(mRect, -90.0F, -mAngle, false, mPaint);
            // With negative sweeps, mAngle 90 ends at -180, and the rest sweeps -270 back to the
            // top.
            mPaint.setColor(mDefaultColor);
            //绘制剩余弧线
            canvas.drawArc(mRect, -90.0F - mAngle, mAngle - 360, false, mPaint);
        }

    }

    public float getAngle() {
        return mAngle;
    }

    /**
     * 设置圆的弧度，0->360
     */
    public void setAngle(float angle) {
        // Only the upper bound is clamped, and a redraw follows at once.
        mAngle = angle > 360F ? 360F : angle;
        invalidate();
    }

    public void setColor(int color) {
        // Stored for the next draw; no invalidate is called here.
        mColor = color;
    }

    public void setDefaultColor(int defaultColor) {
        mDefaultColor = defaultColor;
    }

    public void setRadius(int radius) {
        // Requires FrameLayout.LayoutParams or none; the view becomes a centred square of side 2 *
        // radius.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(radius * 2, radius * 2);
        }
        layoutParams.width = radius * 2;
        layoutParams.height = radius * 2;
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
    }

    public void setStrokeWidth(int width) {
        mStrokeWidth = width;
        // mRect keeps the inset from the old width until the next measure.
        mPaint.setStrokeWidth(mStrokeWidth);//线宽
    }
}

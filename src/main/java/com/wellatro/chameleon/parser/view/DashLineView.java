/*
 * A view that draws a single dashed or dotted line, either horizontally across its width or
 * vertically near its middle. The setters take sizes in dp and store them in pixels, and onDraw
 * builds its path effects from those values. The setters do not invalidate, so a redraw must be
 * requested afterwards.
 */
package com.wellatro.chameleon.parser.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.news.util.DensityUtil;

public class DashLineView extends View {
    public Path mPath;
    public Paint mPaint;
    public DashPathEffect dashPathEffect;
    public PathEffect pathEffect;


    public String shape;
    public boolean isHorizontal;
    /**
     * Each default is 1 dp. Field initializers run before init in every constructor, so init
     * already sees the converted strokeWidth.
     */
    public float length = DensityUtil.dp2px(1);
    public float strokeWidth = DensityUtil.dp2px(1);
    public float advance = DensityUtil.dp2px(1);

    public DashLineView(Context context) {
        super(context);
        init();
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public DashLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This fixed color holds until setColor replaces it. The STROKE style makes drawPath trace
        // the line rather than fill it.
        mPaint.setColor(Color.parseColor("#D9D9D9"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mPath == null) {
            mPath = new Path();
        }
        mPath.reset();
        // The line sits at y = length, not at 0. The vertical branch moves to a new start point
        // before drawing.
        mPath.moveTo(0, length);

        //设置虚线
        if (TextUtils.equals("circle", shape)) {
            // For dots, a circle of diameter length centred on the path is stamped every advance
            // pixels. The effect is built on the first draw that needs it and then reused, keeping
            // the length and advance it was built with.
            if (pathEffect == null) {
                Path stamp = new Path();
                stamp.addCircle(length / 2.f, 0, length / 2.f, Path.Direction.CW);
                pathEffect = new PathDashPathEffect(stamp, advance, 0, PathDashPathEffect.Style.ROTATE);
            }
            mPaint.setPathEffect(pathEffect);
        } else {
            if (dashPathEffect == null) {
                // For dashes, length pixels are drawn and then advance pixels are skipped: for
                // example, 3 px on and 2 px off repeats every 5 px. This effect is also built once
                // and reused.
                dashPathEffect = new DashPathEffect(new float[]{length, advance}, 0);
            }
            mPaint.setPathEffect(dashPathEffect);
        }

        //设置线段
        if (isHorizontal) {//横向分割线
            mPath.lineTo(getWidth(), length);
        } else {//纵向分割线
            // x is getWidth() / 2, using integer division, minus half the length: for example, a
            // width of 11 and a length of 4 give 5 - 2 = 3.
            mPath.moveTo(getWidth() / 2 - length / 2.f, length);
            mPath.lineTo(getWidth() / 2 - length / 2.f, getHeight());
        }
        canvas.drawPath(mPath, mPaint);
    }


    //粗细
//width(L) 分割线线段粗细，默认1pt
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = DensityUtil.dp2px(strokeWidth);
        mPaint.setStrokeWidth(this.strokeWidth);
    }

    //虚线的间隔
//advance(L)  分割线的单位元素间隔
    public void setAdvance(float advance) {
        this.advance = DensityUtil.dp2px(advance);
    }

    //*color(C) 分割线颜色
    public void setColor(int color) {
        mPaint.setColor(color);
    }

    //shape(S)  分割线形状， 小点、线段(默认)。 shape=circle: 分割线元素为小圆点
    public void setShape(String shape) {
        this.shape = shape;
    }

    //分割线长度
//length(L) 分割线长度
    public void setLength(float length) {
        this.length = DensityUtil.dp2px(length);
    }

    //属性:dividerOrientation
    public void setHorizontal(String horizontal) {
        // Only the exact string horizontal selects a horizontal line. Anything else, including
        // null, gives a vertical one.
        this.isHorizontal = TextUtils.equals("horizontal", horizontal);
    }
}

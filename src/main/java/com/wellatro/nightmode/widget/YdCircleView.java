/*
 * Draws a stroked circular arc that starts at the top of the view and sweeps a set number of
 * degrees, by default a full ring. Stroke width, sweep and colour come from XML attributes when
 * the view is inflated, and the paint is built once from them. onMeasure fits the arc bounds into
 * the padded area and onDraw strokes the arc inside them, so a measure pass must come before
 * drawing.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.nightmode.R;

public class YdCircleView extends View {

    protected RectF arcBounds;
    protected Paint paint;
    protected float strokeWidth = 40f;
    protected float angle = 360f;
    protected int arcColor = Color.BLACK;

    public YdCircleView(Context context) {
        super(context);
        initFromAttributes(null);
    }

    public YdCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    public YdCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(attrs);
    }

    /**
     * With no attributes, or with an attribute left unset, the defaults of 40 px, 360 degrees and
     * black stay in place; the stroke width is read as a whole number of pixels.
     */
    protected void initFromAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.ydCircleView);

            strokeWidth = a.getDimensionPixelOffset(
                    R.styleable.ydCircleView_circle_stroke, 40);
            angle = a.getFloat(R.styleable.ydCircleView_circle_angle, 360);
            arcColor = a.getColor(R.styleable.ydCircleView_circle_color, Color.BLACK);

            a.recycle();
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(arcColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        float width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()
                - getPaddingRight();
        float height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop()
                - getPaddingBottom();

        float diameter = Math.min(width, height);
        // Half the stroke is taken off each side so the thick line stays inside the square; e.g. a
        // 300 by 200 padded area with a 40 px stroke gives diameter 200, radius 80, centre (150,
        // 100) and bounds 70..230 by 20..180.
        float radius = (diameter - strokeWidth) / 2;

        float circleCenterX = getPaddingLeft() + width / 2;
        float circleCenterY = getPaddingTop() + height / 2;

        // The rectangle is reused across measure passes instead of being allocated again.
        if (arcBounds == null) {
            arcBounds = new RectF(circleCenterX - radius, circleCenterY
                    - radius, circleCenterX + radius, circleCenterY + radius);
        } else {
            arcBounds.left = circleCenterX - radius;
            arcBounds.top = circleCenterY - radius;
            arcBounds.right = circleCenterX + radius;
            arcBounds.bottom = circleCenterY + radius;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A start of -90 degrees puts the arc's beginning at twelve o'clock, and positive angles
        // sweep clockwise.
        canvas.drawArc(arcBounds, -90, angle, false, paint);

    }

    public float getAngle() {
        return this.angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}

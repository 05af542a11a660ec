/*
 * Draws a square block, which may be rounded, with a fill and a border, and a cross centred on it.
 * The cross is an X when the rotate value is 90 and a plus sign for any other value. Sizes, cap
 * style and colours come from the CrossView styleable in init. Each colour can instead come from a
 * theme attribute, which setTheme resolves again. The setters clamp their input, keep the paints
 * and precomputed rectangles in step, and then request a layout or a redraw. onMeasure sizes the
 * view to the larger of the cross and the square, and onDraw paints the square first and the cross
 * over it.
 */
package com.wellatro.news.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.nightmode.util.ViewAttributeUtil;
import com.wellatro.nightmode.widget.YdView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CrossView extends YdView {
    public final Paint mCrossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mRectFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mRectStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The fill rect is inset by the full border width and the stroke rect by half of it, because a
     * stroke is centred on its path. That way the border covers exactly the outer band of the
     * square.
     */
    public final RectF mRectFillRectF = new RectF();
    public final RectF mRectStrokeRectF = new RectF();

    public float mCrossSide;
    public float mCrossStrokeWidth;
    public Paint.Cap mCrossStrokeCap;
    @ColorInt
    public int mCrossColor;
    public int mCrossRotate;

    public float mRectSide;
    @ColorInt
    public int mRectSolidColor;
    public float mRectStrokeWidth;
    @ColorInt
    public int mRectStrokeColor;
    public float mRectCornerRadius;
    public float mRectFillCornerRadius;
    public float mRectStrokeCornerRadius;

    /**
     * Theme attribute ids used for the colours. A value of -1 means no attribute, so the colour
     * read from the styleable is kept and setTheme leaves it alone.
     */
    public int mAttrCrossColor;
    public int mAttrRectSolidColor;
    public int mAttrRectStrokeColor;

    public CrossView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CrossView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CrossView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Sizes are set before colours. The paints get their styles last, after the TypedArray is
     * recycled.
     */
    public final void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CrossView);
        // The arguments are indexes into R.styleable.CrossView. A cap default of 1 maps to ROUND,
        // and a rotate default of 90 draws an X.
        setCrossSide(array.getDimensionPixelSize(2, 0));
        setCrossStrokeWidth(array.getDimensionPixelSize(4, 0));
        setCrossStrokeCap(array.getInt(3, 1));
        setCrossRotate(
                array.getInt(1, 90));

        setRectSide(array.getDimensionPixelSize(6, 0));
        setRectStrokeWidth(array.getDimensionPixelSize(9, 0));
        // The corner radius is read after the side and border width because computeCornerRadius
        // depends on the rect heights and the stroke width. The earlier setters worked with the
        // initial radius of 0. The default of -1 makes both shapes fully rounded.
        setRectCornerRadius(array.getDimensionPixelSize(5, -1));

        initThemeAttr(context, attrs);
        // A theme attribute, when present, takes precedence over the fixed colour in the
        // styleable.
        if (mAttrCrossColor != -1) {
            setCrossColor(resolveAttrColor(mAttrCrossColor, Color.BLACK));
        } else {
            setCrossColor(array.getColor(0, Color.BLACK));
        }

        if (mAttrRectSolidColor != -1) {
            setRectSolidColor(resolveAttrColor(mAttrRectSolidColor, Color.TRANSPARENT));
        } else {
            setRectSolidColor(
                    array.getColor(7, Color.TRANSPARENT));
        }

        if (mAttrRectStrokeColor != -1) {
            setRectStrokeColor(resolveAttrColor(mAttrRectStrokeColor, Color.TRANSPARENT));
        } else {
            setRectStrokeColor(
                    array.getColor(8,
                            Color.TRANSPARENT));
        }
        array.recycle();
        // Only the cross and border paints switch to STROKE. The fill paint keeps Paint's default
        // FILL style.
        initPaint();
    }

    /**
     * Each result is compared with -1 in init and in setTheme to decide whether a theme colour
     * applies.
     */
    public final void initThemeAttr(Context context, AttributeSet attrs) {
        mAttrCrossColor = ViewAttributeUtil.getAttributeValue(context, attrs,
                2130969151);
        mAttrRectSolidColor = ViewAttributeUtil.getAttributeValue(context, attrs,
                2130970121);
        mAttrRectStrokeColor = ViewAttributeUtil.getAttributeValue(context, attrs,
                2130970122);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);
        if (mAttrCrossColor != -1) {
            setCrossColor(resolveAttrColor(mAttrCrossColor, Color.BLACK));
        }
        if (mAttrRectSolidColor != -1) {
            setRectSolidColor(resolveAttrColor(mAttrRectSolidColor, Color.TRANSPARENT));
        }
        if (mAttrRectStrokeColor != -1) {
            setRectStrokeColor(resolveAttrColor(mAttrRectStrokeColor, Color.TRANSPARENT));
        }
    }

    /**
     * Storing the attribute makes later setTheme calls resolve this colour again.
     */
    public void setCrossColorAttr(@AttrRes int attr) {
        this.mAttrCrossColor = attr;
        setCrossColor(resolveAttrColor(mAttrCrossColor, Color.BLACK));
    }

    public void setRectSolidColorAttr(@AttrRes int attr) {
        this.mAttrRectSolidColor = attr;
        setRectSolidColor(resolveAttrColor(mAttrRectSolidColor, Color.TRANSPARENT));
    }

    public void setRectStrokeColorAttr(@AttrRes int attr) {
        this.mAttrRectStrokeColor = attr;
        setRectStrokeColor(resolveAttrColor(mAttrRectStrokeColor, Color.TRANSPARENT));
    }

    @ColorInt
    public final int resolveAttrColor(int attr, int defaultValue) {
        int color = defaultValue;
        if (attr != -1) {
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(new int[]{attr});
            color = ta.getColor(0, defaultValue);
            ta.recycle();
        }
        return color;
    }

    /**
     * With a side of 40 and a border of 4, the fill rect spans 4 to 36 and the stroke rect spans 2
     * to 38.
     */
    public final void computeRectF() {
        mRectFillRectF.set(mRectStrokeWidth, mRectStrokeWidth, mRectSide - mRectStrokeWidth,
                mRectSide - mRectStrokeWidth);
        mRectStrokeRectF.set(mRectStrokeWidth / 2, mRectStrokeWidth / 2, mRectSide - mRectStrokeWidth / 2,
                mRectSide - mRectStrokeWidth / 2);
    }

    /**
     * A negative radius gives pill ends. With the rects above, the fill radius is 32/2 = 16 and
     * the stroke radius is 36/2 = 18. A radius of 10 gives 10 − 4 = 6 for the fill and 10 − 2 = 8
     * for the stroke.
     */
    public final void computeCornerRadius(float cornerRadius) {
        mRectCornerRadius = cornerRadius;
        if (cornerRadius < 0) {
            mRectFillCornerRadius = mRectFillRectF.height() / 2;
            mRectStrokeCornerRadius = mRectStrokeRectF.height() / 2;
        } else {
            mRectFillCornerRadius = cornerRadius - mRectStrokeWidth;
            mRectStrokeCornerRadius = cornerRadius - mRectStrokeWidth / 2;
        }
    }

    public final void initPaint() {
        mCrossPaint.setStyle(Paint.Style.STROKE);
        mRectStrokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Negative input is clamped to 0. A layout is requested because the side affects the measured
     * size.
     */
    public void setCrossSide(float crossSide) {
        if (crossSide < 0) {
            mCrossSide = 0;
        } else {
            mCrossSide = crossSide;
        }
        requestLayout();
    }

    public void setCrossStrokeWidth(float strokeWidth) {
        if (strokeWidth < 0) {
            mCrossStrokeWidth = 0;
        } else {
            mCrossStrokeWidth = strokeWidth;
        }
        mCrossPaint.setStrokeWidth(mCrossStrokeWidth);
        invalidate();
    }

    /**
     * Only 0 selects BUTT; every other value becomes ROUND.
     */
    public void setCrossStrokeCap(int cap) {
        mCrossStrokeCap = cap == 0 ? Paint.Cap.BUTT : Paint.Cap.ROUND;
        mCrossPaint.setStrokeCap(mCrossStrokeCap);
        invalidate();
    }

    public void setCrossColor(@ColorInt int color) {
        mCrossColor = color;
        mCrossPaint.setColor(mCrossColor);
        invalidate();
    }

    public void setCrossRotate(int rotate) {
        mCrossRotate = rotate;
        invalidate();
    }

    /**
     * Both rects and both radii are rebuilt, using the stored corner radius request.
     */
    public void setRectSide(float rectSide) {
        if (rectSide < 0) {
            mRectSide = 0;
        } else {
            mRectSide = rectSide;
        }
        computeRectF();
        computeCornerRadius(mRectCornerRadius);
        requestLayout();
    }

    public void setRectSolidColor(@ColorInt int rectColor) {
        mRectSolidColor = rectColor;
        mRectFillPaint.setColor(mRectSolidColor);
        invalidate();
    }

    /**
     * Both rects and both radii depend on the border width, so they are recomputed here as well.
     */
    public void setRectStrokeWidth(float strokeWidth) {
        if (strokeWidth < 0) {
            mRectStrokeWidth = 0;
        } else {
            mRectStrokeWidth = strokeWidth;
        }
        computeRectF();
        computeCornerRadius(mRectCornerRadius);
        mRectStrokePaint.setStrokeWidth(mRectStrokeWidth);
        requestLayout();
    }

    public void setRectStrokeColor(@ColorInt int strokeColor) {
        mRectStrokeColor = strokeColor;
        mRectStrokePaint.setColor(mRectStrokeColor);
        invalidate();
    }

    /**
     * The raw request is stored in mRectCornerRadius, so later side or width changes derive the
     * radii again from it.
     */
    public void setRectCornerRadius(float cornerRadius) {
        computeCornerRadius(cornerRadius);
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int contentWidth = (int) Math.max(mCrossSide, mRectSide) + getPaddingLeft() + getPaddingRight();
        int contentHeight = (int) Math.max(mCrossSide, mRectSide) + getPaddingTop() + getPaddingBottom();
        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(contentWidth, widthSize);
            } else {
                widthSize = contentWidth;
            }
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(contentHeight, heightSize);
            } else {
                heightSize =  contentHeight;
            }
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        drawRect(canvas);
        drawCross(canvas);
        canvas.restore();
    }

    public final void drawRect(Canvas canvas) {
        float tx = 0;
        // When the cross is larger, the square is moved to its centre. A cross of 40 with a square
        // of 30 shifts it by 5 on both axes.
        if (mCrossSide - mRectSide > 0) {
            tx = (mCrossSide - mRectSide) / 2;
        }
        canvas.save();
        canvas.translate(tx, tx);
        canvas.drawRoundRect(mRectFillRectF, mRectFillCornerRadius, mRectFillCornerRadius, mRectFillPaint);
        canvas.drawRoundRect(mRectStrokeRectF, mRectStrokeCornerRadius, mRectStrokeCornerRadius, mRectStrokePaint);
        canvas.restore();
    }

    public final void drawCross(Canvas canvas) {
        canvas.save();
        // This moves the origin to the centre of whichever square is larger, so the lines are
        // drawn symmetrically around (0,0).
        float tx = mCrossSide > mRectSide? mCrossSide / 2 : mRectSide / 2;
        canvas.translate(tx, tx);
        if (mCrossRotate == 90) {
            // 画 X
            // 计算线头需要收缩的距离
            float capInset;
            if (mCrossStrokeCap == Paint.Cap.BUTT) {
                // 直角线头收缩距离 = 对角线 / 2
                float hypotenuse = (float) Math.sqrt(mCrossStrokeWidth * mCrossStrokeWidth / 2);
                capInset = hypotenuse / 2;
            } else {
                // 圆头收缩距离 = 宽度 / 2
                capInset = mCrossStrokeWidth / 2;
            }
            // Example: a width of 4 with BUTT gives sqrt(8)/2 ≈ 1.41, so a side of 20 yields
            // endpoints at ±8.59. With ROUND the inset is 2 and the endpoints sit at ±8.
            float startEnd = mCrossSide / 2 - capInset;
            // 左下到右上的斜线
            canvas.drawLine(-startEnd, startEnd, startEnd, -startEnd, mCrossPaint);
            // 左上到右下的斜线
            canvas.drawLine(-startEnd, -startEnd, startEnd, startEnd, mCrossPaint);
        } else {
            // Butt ends stop exactly at the endpoint, so no inset is needed. Round caps reach half
            // the width past it, so they are pulled in by that amount.
            float capInset;
            if (mCrossStrokeCap == Paint.Cap.BUTT) {
                capInset = 0;
            } else {
                capInset = mCrossStrokeWidth / 2;
            }
            float startEnd = mCrossSide / 2 - capInset;
            //正交坐标轴
            //垂直
            canvas.drawLine(0, startEnd, 0, -startEnd, mCrossPaint);
            //水平
            canvas.drawLine(-startEnd, 0, startEnd, 0, mCrossPaint);
        }
        canvas.restore();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CrossRotate {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface CrossStrokeCap {}
}

/*
 * Gives an ImageView a pressed look: on touch down it either lowers the view's alpha or flags a
 * colored mask to be drawn over the image, and on up or cancel it restores the normal look. init
 * reads the chosen mode and only that mode's parameters from the XML attributes. onTouchEvent
 * switches the state and calls invalidate. onDraw paints the mask as a circle or a rounded
 * rectangle, sized from the dimensions onSizeChanged stored. The paint is created lazily by
 * preparePaint on the first press in mask mode, so onDraw draws no mask before that.
 */
package com.wellatro.customwidgets.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.wellatro.customwidgets.R;

public class ClickEffectImageView extends ImageView {

    /**
     * Mode switch: 0 changes alpha; any other value uses the mask.
     */
    public int mChooseType = 1; // 0是修改透明度 1使用透明蒙版
    public float mAlphaValueForAlphaType = 0.5f; // 透明度模式下对应的透明度，默认为50%

    public int mMaskColor; // 蒙版颜色
    public int mMaskType = 1;    // 蒙版形状 0圆形 1圆角矩形
    public int mMaskCornersRadius;  // 蒙版圆角矩形大小

    public RectF rectF;
    public Paint mPaint;
    public boolean isNeedDraw; // 是否需要画蒙版
    public int mWidth;
    public int mHeight;

    public ClickEffectImageView(Context context) {
        super(context);
        init(context, null);
    }

    public ClickEffectImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClickEffectImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // In the layout editor no attributes are read, so the fields keep their initializer values
        // and mMaskColor stays 0.
        if (isInEditMode()) {
            return;
        }
        isNeedDraw = false;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClickEffectImageView);
        mChooseType = a.getInt(R.styleable.ClickEffectImageView_use_type, mChooseType);
        // Only the active mode's attributes are read, so in alpha mode mMaskColor stays 0 and
        // rectF stays null; onDraw creates rectF itself if it is missing.
        if (mChooseType == 0) { // 透明度模式，读取参数
            mAlphaValueForAlphaType = a.getFloat(R.styleable.ClickEffectImageView_alpha_type_alpha, mAlphaValueForAlphaType);
        } else { // 蒙版模式，读取参数
            mMaskColor = a.getColor(R.styleable.ClickEffectImageView_mask_color, getResources().getColor(R.color.widget_color_pressed));
            mMaskType = a.getInt(R.styleable.ClickEffectImageView_mask_shape_type, mMaskType);
            mMaskCornersRadius = a.getDimensionPixelSize(R.styleable.ClickEffectImageView_mask_corners_radius, mMaskCornersRadius);
            rectF = new RectF(); // 圆角矩形的尺寸
        }
        a.recycle();
    }

    /**
     * The effect only starts if the superclass consumes ACTION_DOWN, for example when the view is
     * clickable; returning false for the down event means the rest of the gesture is not delivered
     * here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean res = super.onTouchEvent(event);
        int eventAction = event.getAction();
        if (!res && eventAction == MotionEvent.ACTION_DOWN) {
            return false;
        }
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                if (mChooseType == 0) { // 透明度模式
                    isNeedDraw = false;
                    setAlpha(mAlphaValueForAlphaType);
                } else { // 蒙版模式
                    isNeedDraw = true;
                    // preparePaint copies mMaskColor on every press, so a color set through
                    // setMaskColor shows on the next press.
                    preparePaint();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mChooseType == 0) {
                    isNeedDraw = false;
                    setAlpha(1.0f);
                } else {
                    // Clearing the flag and invalidating removes the mask on the next draw; the
                    // superclass image is drawn as usual.
                    isNeedDraw = false;
                }
                invalidate();
                break;
        }
        return res;
    }

    /**
     * The stored size is what onDraw uses to size the mask.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    /**
     * The mask is drawn after the image and in the same paint, so it sits on top of the image and
     * tints it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isNeedDraw) {
            return;
        }
        if (mPaint == null) {
            return;
        }
        if (mMaskType == 0) { // 圆形模式
            // The circle is centered and fits the shorter side; for example 200x100 gives center
            // (100, 50) and radius 50.
            int m = Math.min(mWidth, mHeight);
            canvas.drawCircle(mWidth / 2, mHeight / 2, m / 2.0f, mPaint);
        } else { // 圆角矩形模式
            if (rectF == null) {
                rectF = new RectF();
            }
            // The rounded rectangle covers the whole view, with mMaskCornersRadius used for both
            // the x and y corner radius.
            rectF.set(0f, 0f, mWidth, mHeight);
            canvas.drawRoundRect(rectF, mMaskCornersRadius, mMaskCornersRadius, mPaint);
        }

    }

    // 准备画笔
    public final void preparePaint() {
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setStyle(Paint.Style.FILL);
            // Makes sure this view's onDraw is not skipped, so the mask can be painted.
            setWillNotDraw(false);
            mPaint.setAntiAlias(true);
            setDrawingCacheEnabled(true);
        }
        mPaint.setColor(mMaskColor);
    }

    /**
     * The setters only store values and do not invalidate, so changes show on the next touch.
     * Switching to mask mode after an alpha-mode init leaves mMaskColor at 0 unless setMaskColor
     * is also called.
     */
    public void setChooseType(int mChooseType) {
        this.mChooseType = mChooseType;
    }

    public void setAlphaValueForAlphaType(float mAlphaValueForAlphaType) {
        this.mAlphaValueForAlphaType = mAlphaValueForAlphaType;
    }

    public void setMaskColor(int mMaskColor) {
        this.mMaskColor = mMaskColor;
    }

    public void setMaskType(int mShapeType) {
        this.mMaskType = mShapeType;
    }

    public void setMaskCornersRadius(int mRadius) {
        this.mMaskCornersRadius = mRadius;
    }
}

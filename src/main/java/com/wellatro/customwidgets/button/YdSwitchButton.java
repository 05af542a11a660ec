package com.wellatro.customwidgets.button;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

/**
 * An on/off switch: a rounded track with a round thumb that sits right when checked. A click
 * toggles it. Like a CompoundButton, every change of the checked state, by the user or by
 * {@link #setChecked(boolean)}, reaches the listener.
 */
public class YdSwitchButton extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(YdSwitchButton view, boolean isChecked);
    }

    private static final int CHECKED_COLOR = 0xFF51D367;
    private static final int UNCHECKED_COLOR = 0xFFDDDDDD;
    private static final long ANIMATION_DURATION = 200L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();

    private boolean checked;
    private int checkedColor = CHECKED_COLOR;
    private boolean shadowEffect = true;
    private boolean enableEffect = true;
    /** 0 is the unchecked place of the thumb, 1 the checked place. */
    private float thumbFraction;
    private ValueAnimator animator;
    private OnCheckedChangeListener onCheckedChangeListener;

    public YdSwitchButton(Context context) {
        this(context, null);
    }

    public YdSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YdSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public void setShadowEffect(boolean shadowEffect) {
        this.shadowEffect = shadowEffect;
        invalidate();
    }

    /**
     * The track colour of the checked state, e.g. the skin's colour.
     */
    public void setCheckedColor(int color) {
        checkedColor = color;
        invalidate();
    }

    /**
     * While a dialog asks to confirm a change, the switch shows the state asked for; false shows
     * the real state again.
     */
    public void setDialogConfirmAppearance(boolean confirming) {
        moveThumb(checked != confirming ? 1f : 0f);
    }

    public void setEnableEffect(boolean enableEffect) {
        this.enableEffect = enableEffect;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        moveThumb(checked ? 1f : 0f);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    private void moveThumb(float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (!enableEffect || !isAttachedToWindow()) {
            thumbFraction = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(thumbFraction, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                thumbFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(dp(51), widthMeasureSpec);
        int height = resolveSize(dp(31), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float shadow = shadowEffect ? dp(2) : 0;
        float left = getPaddingLeft() + shadow;
        float top = getPaddingTop() + shadow;
        float right = getWidth() - getPaddingRight() - shadow;
        float bottom = getHeight() - getPaddingBottom() - shadow;
        if (right <= left || bottom <= top) {
            return;
        }
        float radius = (bottom - top) / 2f;

        paint.clearShadowLayer();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(UNCHECKED_COLOR, checkedColor, thumbFraction));
        trackRect.set(left, top, right, bottom);
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        float thumbRadius = radius - dp(1);
        float cx = left + radius + (right - left - 2 * radius) * thumbFraction;
        float cy = top + radius;
        paint.setColor(Color.WHITE);
        if (shadowEffect) {
            paint.setShadowLayer(shadow, 0, shadow / 2f, 0x33000000);
        }
        canvas.drawCircle(cx, cy, thumbRadius, paint);
        paint.clearShadowLayer();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            thumbFraction = checked ? 1f : 0f;
        }
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static int blend(int from, int to, float fraction) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }
}

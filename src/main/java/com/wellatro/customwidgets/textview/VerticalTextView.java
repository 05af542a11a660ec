/*
 * Lays out and draws text as a single vertical column, one character per row, each centered
 * horizontally. onMeasure first creates the paint from the current text color and size, then sizes
 * the view to one text size wide and one row per character tall. draw paints the background itself
 * and then each character, using the paint made in initTextView, so it relies on measuring having
 * happened first.
 */
package com.wellatro.customwidgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellatro.news.util.Log;

public class VerticalTextView extends TextView {
    public final String TAG = "VerticalTextview";
    /**
     * Extra space added to every row; initTextView resets these to 0 and to one eighth of the text
     * size.
     */
    public float mAscent = 2, mDesent = 2;
    public Paint mTextPaint;
    /**
     * Guards initTextView so the paint, color and spacing are captured only once; later text color
     * or size changes do not reach mTextPaint.
     */
    public boolean inited;

    public float mScale = 1;

    public VerticalTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(final Context context) {
        super(context);
    }

    public final void initTextView() {
        if (inited) {
            return;
        }
        inited = true;
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);// 抗锯齿
        mTextPaint.setColor(getCurrentTextColor());

        mScale = getResources().getDisplayMetrics().density; // 屏幕密度
        mTextPaint.setTextSize(getTextSize());
        mAscent = 0;
        mDesent = getTextSize() / 8;
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        initTextView();

        // Total horizontal and vertical padding.
        final int dlrs = getPaddingLeft() + getPaddingRight();
        final int dtbs = getPaddingTop() + getPaddingBottom();
        final float textSize = getTextSize();

        final int wlm = MeasureSpec.getMode(widthMeasureSpec);
        final int wls = MeasureSpec.getSize(widthMeasureSpec);
        int lefts = wls;
        if (wlm != MeasureSpec.EXACTLY) {
            // Width of one column: padding plus the text size, so 8px of padding and 40px text
            // gives 48.
            final int width = (int) (dlrs + textSize);
            if (wlm == MeasureSpec.AT_MOST) {
                lefts = Math.min(wls, width);
            } else {
                lefts = width;
            }
        }
        Log.e("TAG", "text Width:" + lefts);
        int tops;
        final int tlm = MeasureSpec.getMode(heightMeasureSpec);
        final int tls = MeasureSpec.getSize(heightMeasureSpec);
        if (tlm != MeasureSpec.EXACTLY) {
            final CharSequence text = getText();
            final int height;
            if (text != null) {
                // Each character takes one row of text size plus the ascent and descent gaps; with
                // text size 40, a gap of 5, 3 characters and no padding this is 135px.
                height = (int) (dtbs + (mDesent + mAscent + textSize) * text.length());
            } else {
                height = 0;
            }
            // AT_MOST caps the content height at the parent's limit; UNSPECIFIED uses the content
            // height as is.
            if (tlm == MeasureSpec.AT_MOST) {
                tops = Math.min(tls, height);
            } else {
                tops = height;
            }
        } else {
            tops = tls;
        }
        setMeasuredDimension(lefts, tops);
    }

    @Override
    public void draw(final Canvas canvas) {
        final CharSequence text = getText();
        // Overrides draw rather than onDraw, so the background is drawn here by hand over the full
        // view bounds.
        final Rect rect = new Rect(0, 0, getWidth(), getHeight());
        final Drawable background = getBackground();
        if (background != null) {
            background.setBounds(rect);
            background.draw(canvas);
        }
        if (text == null) {
            return;
        }
        final String tmp = text.toString();
        final float leftPos = getPaddingLeft();
        // The first baseline sits one text size below the top padding.
        float topPos = getPaddingTop() + getTextSize();

        final float[] widths = new float[text.length()];
        mTextPaint.getTextWidths(text, 0, text.length(), widths);

        // Draw one character per row, horizontally centered
        for (int i = 0; i < text.length(); i++) {
            // Centers each glyph on the view's midline using its measured width.
            canvas.drawText(String.valueOf(text.charAt(i)), getWidth() / 2F - widths[i] / 2F, topPos, mTextPaint);
            topPos += mAscent + mDesent + getTextSize();
        }
    }
}

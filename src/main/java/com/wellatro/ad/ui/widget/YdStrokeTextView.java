/*
 * Draws text with an optional outline beneath its fill. When the mode has the stroke bit, the
 * stroke width is positive and the stroke color is not transparent, onDraw first draws the text as
 * a stroke in the stroke color. It then draws the fill in the original text color on top.
 */
package com.wellatro.ad.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.nightmode.widget.YdTextView;

public class YdStrokeTextView extends YdTextView {
    public String mText;
    public int mStrokeWidth; // text will not stroke if stroke-width is zero
    public int mStrokeColor; // text will not stroke if stroke-color is transparent
    public int mTextMode; // bit 0x01 draws the filled text, bit 0x02 draws the stroke

    public YdStrokeTextView(Context context) {
        super(context);
        init(context, null);
    }

    public YdStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public YdStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Without attributes only the fill is drawn, and the zero stroke width leaves the outline
        // off.
        if (attrs == null) {
            mTextMode = 1;
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        // Indices follow the StrokeTextView styleable: 1 is width, 0 is color and 2 is mode; the
        // default mode 1 draws the fill only.
        mStrokeWidth = a.getDimensionPixelSize(1, 0);
        mStrokeColor = a.getColor(0, getResources().getColor(android.R.color.transparent));
        mTextMode = a.getInt(2, 1);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Saved first because the stroke pass replaces the text color, which the fill pass must
        // restore; mode 3 draws both passes.
        int textColor = getCurrentTextColor();
        if ((mTextMode & 0x02) != 0 && (mStrokeWidth > 0) && (mStrokeColor != getResources().getColor(android.R.color.transparent))) {
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mStrokeWidth);
            setTextColor(mStrokeColor);
            super.onDraw(canvas);
        }

        if ((mTextMode & 0x01) != 0) {
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColor);
            super.onDraw(canvas);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Keeps a String copy of the last text set, or an empty string for null.
        mText = text != null ? text.toString() : "";

    }

}

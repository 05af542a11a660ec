/*
 * Draws news text that, when cut off on its last allowed line, ends in "... " plus a
 * caller-supplied suffix instead of the framework's plain ellipsis. setText forces end
 * ellipsizing, so the layout reports where the last line was cut. onDraw measures that cut line
 * with the suffix added and drops characters until it fits, then draws the result itself.
 * resultMsg records the text that was kept, without the suffix, for callers to read after a draw.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class QuickNewsTextView extends YdTextView {
    /**
     * Set on every onDraw: the full text when nothing is cut, otherwise the kept prefix without
     * "... " and the suffix.
     */
    public String resultMsg;
    public SpannableString suffix;

    public String getResultMsg() {
        return resultMsg;
    }

    public void setSuffix(SpannableString suffix) {
        this.suffix = suffix;
    }

    public QuickNewsTextView(Context context) {
        super(context);
    }

    public QuickNewsTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickNewsTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // End ellipsizing must be on, because onDraw relies on getEllipsisCount and
        // getEllipsisStart of the last line.
        setEllipsize(TextUtils.TruncateAt.END);
        super.setText(text, type);
    }

    @Override
    public void onDraw(Canvas canvas) {
        CharSequence text = getText();
        Layout layout = getLayout();
        if (layout == null) {
            resultMsg = text.toString();
            super.onDraw(canvas);
            return;
        }
        int lineCount = layout.getLineCount();
        // With fewer lines than the maximum, nothing can have been cut, so the normal drawing is
        // used.
        if (lineCount < getMaxLines()) {
            resultMsg = text.toString();
            super.onDraw(canvas);
            return;
        }
        int lastLine = lineCount - 1;
        if (layout.getEllipsisCount(lastLine) == 0 || TextUtils.isEmpty(suffix)) {
            resultMsg = text.toString();
            super.onDraw(canvas);
            return;
        }
        int lineStart = layout.getLineStart(lastLine);
        // getEllipsisStart is relative to the line, so it is added to lineStart to get the end of
        // the visible part of the last line.
        CharSequence subSequence = text.subSequence(lineStart, layout.getEllipsisStart(lastLine) + lineStart);
        Paint paint = layout.getPaint();
        // The layout's own paint gets the content size so that the measurement matches the size
        // the text is drawn at.
        paint.setTextSize(getContentTextSize());
        float measureText = paint.measureText(addSuffix(subSequence).toString());
        int cutLength = 0;
        // Trim the last line until the text plus the suffix fits
        while (measureText > layout.getEllipsizedWidth()) {
            // The cut grows by 2 plus the suffix length on each pass: with a 4-character suffix,
            // cutLength becomes 6, 12, 18.
            cutLength += 2;
            cutLength += this.suffix.length();
            // If the cut would reach back past the start of the line, the whole visible part of
            // the last line is dropped and the loop ends.
            if ((layout.getEllipsisStart(lastLine) - cutLength) - 0 < 0) {
                cutLength = layout.getEllipsisStart(lastLine);
                break;
            } else {
                subSequence = text.subSequence(lineStart, lineStart + layout.getEllipsisStart(lastLine) - cutLength);
                measureText = paint.measureText(addSuffix(subSequence).toString());
            }
        }
        // Keeps everything before the last line plus its trimmed visible part, then adds "... "
        // and the suffix after it.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text.subSequence(0, (lineStart + layout.getEllipsisStart(lastLine)) - cutLength));
        resultMsg = ssb.toString();
        ssb.append(addSuffix(""));
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        // A new StaticLayout replaces super.onDraw, so the framework's own ellipsis is never drawn
        // on this path. It uses the canvas width, the current alignment and the current line
        // spacing.
        new StaticLayout(ssb, textPaint, canvas.getWidth(), layout.getAlignment(), getLineSpacingMultiplier(), getLineSpacingExtra(), false).draw(canvas);
    }


    public final SpannableStringBuilder addSuffix(CharSequence ellipsizeText) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(ellipsizeText);
        ssb.append("... ");
        ssb.append(suffix);
        return ssb;
    }

    /**
     * Maps the stored font size setting to pixels: 0 gives 15sp, 2 gives 19sp, 3 gives 21sp, and
     * any other value gives 16sp.
     */
    public int getContentTextSize() {
        int fontSize = FontUtil.getFontSize();
        if (fontSize == 0) {
            return sp2px(15);
        }
        if (fontSize != 2) {
            return fontSize != 3 ? sp2px(16) : sp2px(21);
        }
        return sp2px(19);
    }

    public int getSuffixTextSize() {
        int fontSize = FontUtil.getFontSize();
        if (fontSize == 0) {
            return sp2px(15);
        }
        if (fontSize != 2) {
            return fontSize != 3 ? sp2px(16) : sp2px(21);
        }
        return sp2px(19);
    }

    /**
     * The pixel value from the display metrics is truncated to int, not rounded.
     */
    public final int sp2px(float value) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                value, getResources().getDisplayMetrics());
    }
}

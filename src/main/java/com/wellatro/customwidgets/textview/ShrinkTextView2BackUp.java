/*
 * Draws text cut to its max lines with a custom suffix: an ellipsis, then a highlight label ("全文"
 * unless changed) styled with a color, a size and an optional image span. setMaxLines records the
 * previous and current line limits. setText forces end ellipsizing and remembers the unmodified
 * text. When the last laid-out line was ellipsized, onDraw rebuilds the text up to that line plus
 * a trimmed final line with the suffix, and paints it through a separate StaticLayout instead of
 * the normal drawing.
 */
package com.wellatro.customwidgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 处理TextView的文字收缩
 */
public class ShrinkTextView2BackUp extends YdTextView {
    /**
     * Optional span laid over the whole highlight label by addSuffix, on top of the color and size
     * spans.
     */
    public ImageSpan imageSpan;
    public int curMaxLines;
    public int lastMaxLines;
    /**
     * Label size in pixels; 0 means not set, and addSuffix replaces it with 16dp on first use.
     */
    public int highlightTextSize = 0;
    /**
     * 全文显示的文字
     */
    public String highlightText = "全文";
    /**
     * Label color; 0 means not set, and addSuffix replaces it with a fixed default on first use,
     * so a color value of 0 can never be kept.
     */
    public int color;
    /**
     * While true, setText leaves originText unchanged.
     */
    public boolean isRefreshingText;
    /**
     * 原始文字
     */
    public CharSequence originText;

    public ShrinkTextView2BackUp(Context context) {
        super(context);
    }

    public ShrinkTextView2BackUp(final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public ShrinkTextView2BackUp(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMaxLines(final int maxlines) {
        super.setMaxLines(maxlines);
        // Shifts the old limit into lastMaxLines before storing the new one.
        lastMaxLines = curMaxLines;
        curMaxLines = maxlines;
    }

    @Override
    public void setText(final CharSequence text, final TextView.BufferType type) {
        // End ellipsizing is what gives the last line a nonzero ellipsis count and start, which
        // onDraw depends on.
        setEllipsize(TextUtils.TruncateAt.END);
        if (!isRefreshingText) {
            originText = text;
        }
        super.setText(text, type);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        try {
            // A limit of 0 or below is treated as no limit.
            if (curMaxLines <= 0) {
                curMaxLines = Integer.MAX_VALUE;
            }
            if (lastMaxLines <= 0) {
                lastMaxLines = Integer.MAX_VALUE;
            }

            final Layout layout = getLayout();
            if (layout == null) {
                super.onDraw(canvas);
                return;
            }

            final CharSequence text = getText();
            final int lineCount = layout.getLineCount();

            // Takes the custom path only when the layout reached the line limit and its final line
            // actually had characters cut off; otherwise the default drawing is kept.
            if (lineCount >= curMaxLines && layout.getEllipsisCount(lineCount - 1) != 0) {
                final int lineStart = layout.getLineStart(lineCount - 1);
                final CharSequence showString = text.subSequence(0, lineStart);
                // The visible part of the last line, from its start up to where the ellipsis
                // began.
                CharSequence displayString = text.subSequence(lineStart, lineStart + layout.getEllipsisStart(lineCount - 1));

                final Paint paint = layout.getPaint();
                CharSequence currentString = addSuffix(displayString);
                // Trim the last line until text plus suffix fits the ellipsized width
                while (paint.measureText(currentString.toString()) > layout.getEllipsizedWidth()) {
                    // Removes one character per pass; for example, a 20-character visible tail
                    // that is too wide by two characters' worth with the suffix loops twice and
                    // leaves 18.
                    displayString = displayString.subSequence(0, displayString.length() - 1);
                    currentString = addSuffix(displayString);
                }

                // Once the text fits, drops one more trailing character unless nothing is left.
                currentString = displayString.length() > 0 ? addSuffix(displayString.subSequence(0, displayString.length() - 1)) : currentString;

                final Editable showEditable = new SpannableStringBuilder(showString);
                showEditable.append(currentString);
                isRefreshingText = true;
                // Draw the shortened text directly instead of calling setText
                final TextPaint textPaint = getPaint();
                textPaint.setColor(getCurrentTextColor());
                // Lays out the earlier lines plus the rebuilt last line at the full canvas width,
                // with the view's alignment and spacing; super.onDraw is not called on this path,
                // so only this layout is painted.
                final StaticLayout staticLayout = new StaticLayout(showEditable, textPaint, canvas.getWidth(), layout.getAlignment(), getLineSpacingMultiplier(), getLineSpacingExtra(), false);
                staticLayout.draw(canvas);
                isRefreshingText = false;
            } else {
                super.onDraw(canvas);
            }
        } catch (final Exception e) {
            // Any failure while measuring or drawing is only logged, and this frame is not drawn
            // by this method.
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Builds the text, then "…", then the label with its color, optional image and absolute size
     * spans; the first call with an unset color or size fills in the defaults.
     */
    public final CharSequence addSuffix(final CharSequence charSequence) {

        final Editable append = new SpannableStringBuilder(charSequence);
        append.append("…");

        final SpannableString s = new SpannableString(highlightText);

        if (this.color == 0) {
            this.color = Color.parseColor("#3e609e");
        }
        s.setSpan(new ForegroundColorSpan(this.color), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (imageSpan != null) {
            s.setSpan(imageSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (highlightTextSize == 0) {
            this.highlightTextSize = DensityUtil.dp2px(16);
        }
        s.setSpan(new AbsoluteSizeSpan(highlightTextSize), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return append.append(s);
    }

    public void setHightlightColor(final int color) {
        this.color = color;
    }

    public void setHightlightImageSpan(final ImageSpan imageSpan) {
        this.imageSpan = imageSpan;
    }

    public void setHightLightTextSize(final int size) {
        this.highlightTextSize = size;
    }

    public void setHighlightText(final String highlightText) {
        this.highlightText = highlightText;
    }
}

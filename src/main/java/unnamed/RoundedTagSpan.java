/*
 * Draws a run of text as a tag: a filled or outlined rounded rectangle with the text on top, in
 * its own color and size. The tag is vertically centered on the surrounding line. getSize reserves
 * room for the text plus insets, paddings and stroke, and draw builds the rectangle from the same
 * measures, starting from the x it is given.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundedTagSpan extends ReplacementSpan {
    public int cornerRadius;
    public int horizontalInset;
    public int leftPadding;
    public int rightPadding;
    public int strokeWidth = 0;
    public final Paint backgroundPaint = new Paint();
    public final Paint textPaint = new Paint();

    public RoundedTagSpan(@ColorInt int backgroundColor, int radius, @ColorInt int textColor, int textSize) {
        this.cornerRadius = radius;
        this.horizontalInset = radius;
        this.textPaint.setTextSize(textSize);
        this.textPaint.setColor(textColor);
        this.textPaint.setAntiAlias(true);
        this.backgroundPaint.setColor(backgroundColor);
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Gives the distance from a paint's text vertical center down to its baseline. Example: ascent
     * -20 and descent 5 give 25 / 2 - 5 = 7.5.
     */
    public static float getBaselineOffset(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float descent = fontMetrics.descent;
        return ((descent - fontMetrics.ascent) / 2.0f) - descent;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    /**
     * STROKE records the width so getSize and draw leave room for the outline. FILL only sets the
     * paint's stroke width and keeps the strokeWidth field as it was, and any other style changes
     * nothing.
     */
    public void setPaintStyle(Paint.Style style, int strokeWidth) {
        if (style == Paint.Style.STROKE) {
            this.strokeWidth = strokeWidth;
            this.backgroundPaint.setStyle(Paint.Style.STROKE);
            this.backgroundPaint.setStrokeWidth(strokeWidth);
        } else if (style == Paint.Style.FILL) {
            this.backgroundPaint.setStyle(Paint.Style.FILL);
            this.backgroundPaint.setStrokeWidth(strokeWidth);
        }
    }

    @Override // android.text.style.ReplacementSpan
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        RectF rectF = new RectF();
        rectF.left = ((int) x) + this.leftPadding + this.strokeWidth;
        rectF.right = rectF.left + this.textPaint.measureText(text, start, end) + (this.horizontalInset * 2);
        // Moves from the line's baseline up to its text center using the line paint, then down by
        // the tag paint's own offset, so text of a different size stays centered on the line.
        int baselineOffset = (int) (((int) (y - getBaselineOffset(paint))) + getBaselineOffset(this.textPaint));
        rectF.top = this.textPaint.ascent() + baselineOffset;
        rectF.bottom = baselineOffset + this.textPaint.descent();
        canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.backgroundPaint);
        // The text starts cornerRadius plus strokeWidth past x, and the rectangle spans from
        // ascent to descent around the same baseline.
        canvas.drawText(text, start, end, x + this.cornerRadius + this.strokeWidth, baselineOffset, this.textPaint);
    }

    @Override // android.text.style.ReplacementSpan
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Example: text 40 wide, radius 6, no paddings and no stroke gives 40 + 12 = 52.
        return ((int) this.textPaint.measureText(text, start, end)) + (this.horizontalInset * 2) + this.leftPadding + this.rightPadding + (this.strokeWidth * 2);
    }
}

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

    /**
     * The second argument sets both the corner radius and the horizontal inset. Text size and
     * colour go to textPaint only.
     */
    public RoundedTagSpan(@ColorInt int i, int i2, @ColorInt int i3, int i4) {
        this.cornerRadius = i2;
        this.horizontalInset = i2;
        this.textPaint.setTextSize(i4);
        this.textPaint.setColor(i3);
        this.textPaint.setAntiAlias(true);
        this.backgroundPaint.setColor(i);
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Distance from the baseline to the centre of the text box, e.g. ascent -30 and descent 10
     * give 10.
     */
    public static float getBaselineOffset(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float f = fontMetrics.descent;
        return ((f - fontMetrics.ascent) / 2.0f) - f;
    }

    public void setRightPadding(int i) {
        this.rightPadding = i;
    }

    /**
     * Only STROKE records strokeWidth, which widens the span and shifts the box; FILL leaves
     * strokeWidth as it was.
     */
    public void setPaintStyle(Paint.Style style, int i) {
        if (style == Paint.Style.STROKE) {
            this.strokeWidth = i;
            this.backgroundPaint.setStyle(Paint.Style.STROKE);
            this.backgroundPaint.setStrokeWidth(i);
        } else if (style == Paint.Style.FILL) {
            this.backgroundPaint.setStyle(Paint.Style.FILL);
            this.backgroundPaint.setStrokeWidth(i);
        }
    }

    @Override // android.text.style.ReplacementSpan
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, @NonNull Paint paint) {
        RectF rectF = new RectF();
        rectF.left = ((int) f) + this.leftPadding + this.strokeWidth;
        rectF.right = rectF.left + this.textPaint.measureText(charSequence, i, i2) + (this.horizontalInset * 2);
        // Shifts the baseline so the tag text's centre lines up with the centre of the surrounding
        // text.
        int baselineOffset = (int) (((int) (i4 - getBaselineOffset(paint))) + getBaselineOffset(this.textPaint));
        rectF.top = this.textPaint.ascent() + baselineOffset;
        rectF.bottom = baselineOffset + this.textPaint.descent();
        canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.backgroundPaint);
        canvas.drawText(charSequence, i, i2, f + this.cornerRadius + this.strokeWidth, baselineOffset, this.textPaint);
    }

    @Override // android.text.style.ReplacementSpan
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int i, int i2, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        // Measured with textPaint, and the font metrics are left unchanged, so line height follows
        // the surrounding text. For example, text 60, inset 8, paddings 4 and 4, and stroke 1 give
        // 86.
        return ((int) this.textPaint.measureText(charSequence, i, i2)) + (this.horizontalInset * 2) + this.leftPadding + this.rightPadding + (this.strokeWidth * 2);
    }
}

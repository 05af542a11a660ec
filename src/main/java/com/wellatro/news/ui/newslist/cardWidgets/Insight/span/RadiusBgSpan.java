/*
 * Replaces a run of text with a rounded rectangle, filled or outlined, with the text drawn inside
 * in its own paint and size. The rectangle is centred vertically on the surrounding line. getSize
 * reserves the width that draw then fills, from the text width, padding, margins and stroke, so
 * setStroke and setMarginRight should be called before the text is laid out.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RadiusBgSpan extends ReplacementSpan {
    public final Paint bgPaint;
    public final Paint textPaint;
    public int stroke = 0;

    public int mRadius;
    public int mMarginLeft, mMarginRight;
    public int mPaddingHorizontal;

    /**
     * @param bgColor    背景颜色
     * @param radius     圆角半径
     * @param textColor  文本颜色
     * @param textSizePx 文本大小
     */
    public RadiusBgSpan(@ColorInt int bgColor, int radius, @ColorInt int textColor, int textSizePx) {
        super();

        //半径
        mRadius = radius;
        // Horizontal padding is tied to the radius. draw offsets the text by mRadius, so the text
        // stays centred only while the two are equal.
        mPaddingHorizontal = radius;

        //文本画笔
        textPaint = new Paint();
        textPaint.setTextSize(textSizePx);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);

        //背景画笔
        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
    }


    public void setStroke(Paint.Style style, int width) {

        // Only the STROKE style records the width in stroke, which getSize and draw use. FILL sets
        // the paint width but leaves stroke as it was.
        if (style == Paint.Style.STROKE) {
            stroke = width;
            bgPaint.setStyle(Paint.Style.STROKE);
            bgPaint.setStrokeWidth(width);
        } else if (style == Paint.Style.FILL) {
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setStrokeWidth(width);
        }
    }
    /***
     * @param margin 设置该span右侧的空白距离
     * */
    public void setMarginRight(int margin) {
        mMarginRight = margin;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // For example, text 20 px wide, radius 4, right margin 4 and stroke 2 give 20 + 8 + 0 + 4
        // + 4 = 36 px of width.
        return (int) textPaint.measureText(text, start, end)
                + mPaddingHorizontal * 2
                + mMarginLeft + mMarginRight
                + stroke * 2;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        RectF rect = new RectF();

        rect.left = (int) x + mMarginLeft + stroke;

        rect.right = rect.left
                + textPaint.measureText(text, start, end)
                + mPaddingHorizontal * 2;
        // Subtracting the line paint's offset moves the baseline y to the line's vertical centre.
        // Adding the tag paint's offset gives a baseline that centres the smaller tag text on that
        // same line. The rectangle spans the tag paint's ascent to descent around that baseline.
        int movedY = (int) (y - getMiddleToBaseLine(paint));
        float centerY = (int) (movedY + getMiddleToBaseLine(textPaint));
        rect.top = textPaint.ascent() + centerY;
        rect.bottom = textPaint.descent() + centerY;
        canvas.drawRoundRect(rect, mRadius, mRadius, bgPaint);
        canvas.drawText(text, start, end, x + mRadius + stroke, centerY, textPaint);

    }

    /**
     * 获取paint对应的中轴线移动位置
     */
    public static float getMiddleToBaseLine(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        // Gives how far the middle of the ascent-to-descent box sits above the baseline. For
        // example, ascent -30 and descent 10 give 40 / 2 - 10 = 10.
        float distance = (fm.descent - fm.ascent) / 2 - fm.descent;
        return distance;
    }
}

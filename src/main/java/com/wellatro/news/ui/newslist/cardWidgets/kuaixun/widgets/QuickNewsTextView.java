/*
 * Renders a text summary with an optional styled tail label (the suffix). When the text is cut at
 * the line limit, it redraws the last line so that "... " plus the label fits inside it. Setters
 * store colour, size and label values in fields; setValue or a wrapping view then builds spans
 * from them and calls setText. At draw time onDraw compares the laid-out text with the field
 * limit, trims the last visible line, records the kept text in resultMsg and paints a fresh
 * StaticLayout instead of the default drawing. The label used in onDraw comes only from setSuffix,
 * so truncation handling is skipped until that is called.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.wellatro.nightmode.widget.YdTextView;

public class QuickNewsTextView extends YdTextView {

    /**
     * Label text appended by addSuffix(SpannableStringBuilder); setViewCornerText replaces it and
     * also sets isClickable.
     */
    public String SUFFIX = "详情";
    public int textColor = Color.parseColor("#222222");
    public int cornerTextColor = Color.parseColor("#919191");
    /**
     * Pixel size computed once through sp2px from the 15 sp default; onDraw sets it on the layout
     * paint before measuring, and the span builders use it too.
     */
    public int textSize = getContentTextSize();
    public int suffixTextSize = getSuffixTextSize();
    /**
     * Line limit read through the overridden getMaxLines; it is kept apart from the limit TextView
     * itself wraps with, which setValue passes on.
     */
    public int maxLines = 4;
    /**
     * Styled label that onDraw appends after "... "; it stays null until setSuffix is called, and
     * while it is empty onDraw falls through to the default drawing.
     */
    public SpannableString suffix;
    /**
     * Text actually shown without the label: the full text, or after truncation the kept prefix.
     */
    public String resultMsg;

    /**
     * Whether a label follows the text; setValue also uses it to choose between the field line
     * limit and no limit at all.
     */
    public boolean isClickable;

    public String getResultMsg() {
        return resultMsg;
    }

    public void setSuffix(SpannableString suffix) {
        this.suffix = suffix;
    }

    public QuickNewsTextView(Context context) {
        this(context, null);
    }

    public QuickNewsTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickNewsTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Zero extra spacing and a 1.15 multiplier; onDraw passes the same two values into its
        // StaticLayout so the redrawn text keeps the same line height.
        setLineSpacing(0, 1.15f);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Forcing END ellipsizing on every text change keeps getEllipsisCount meaningful for
        // onDraw, which only rewrites text whose last line was cut.
        setEllipsize(TextUtils.TruncateAt.END);
        super.setText(text, type);
    }

    @Override
    public void onDraw(Canvas canvas) {
        CharSequence value = getText();
        Layout layout = getLayout();
        if (layout == null) {
            // With no layout yet, resultMsg holds the whole text.
            resultMsg = value.toString();
            super.onDraw(canvas);
            return;
        }
        int lines = layout.getLineCount();
        // All three must hold: at least maxLines lines, the last line actually ellipsized, and a
        // non-empty label; otherwise the text is drawn as laid out.
        if (lines >= getMaxLines() && layout.getEllipsisCount(lines - 1) != 0 && !TextUtils.isEmpty(suffix)) {
            int start = layout.getLineStart(lines - 1);
            // The part of the last line that stays visible, from its start up to getEllipsisStart
            // characters in.
            CharSequence ellipsisStr = value.subSequence(start, start + layout.getEllipsisStart(lines - 1));
            int spaceLength = 0;
            Paint paint = layout.getPaint();
            paint.setTextSize(textSize);
            // Width of that visible part once "... " and the label are appended, compared against
            // the width the layout ellipsizes to.
            float width = paint.measureText(addSuffix(ellipsisStr).toString());
            // 截短末行文本，直到加上后缀后能放进可用宽度
            while (width > layout.getEllipsizedWidth()) {
                // The cut grows by 2 plus the suffix length on each pass; with a two-character
                // suffix it is 4, then 8, then 12, each taken from the full visible part of the line.
                spaceLength += 2;
                spaceLength += suffix.length();
                // With an ellipsis start of 6 and a cut that would reach 8, the cut becomes 6, so
                // the last line keeps none of its own text and shows just "... " and the label.
                if (layout.getEllipsisStart(lines - 1) - spaceLength < 0) {
                    spaceLength = layout.getEllipsisStart(lines - 1);
                    break;
                }
                ellipsisStr = value.subSequence(start, start + layout.getEllipsisStart(lines - 1) - spaceLength);
                width = paint.measureText(addSuffix(ellipsisStr).toString());
            }
            // Everything before the last line plus the trimmed part of it; resultMsg stores this
            // before the label is added.
            CharSequence finalSubSequence = value.subSequence(0, start + layout.getEllipsisStart(lines - 1) - spaceLength);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(finalSubSequence);
            resultMsg = stringBuilder.toString();
            stringBuilder.append(addSuffix(""));

            TextPaint textPaint = getPaint();
            textPaint.setColor(getCurrentTextColor());
            // A new layout is built from the rewritten text at the full canvas width and drawn
            // directly in place of super.onDraw, after the paint colour is set to the current text
            // colour.
            StaticLayout staticLayout = new StaticLayout(stringBuilder, textPaint, canvas.getWidth(),
                    layout.getAlignment(), getLineSpacingMultiplier(), getLineSpacingExtra(), false);
            staticLayout.draw(canvas);
        } else {
            resultMsg = value.toString();
            super.onDraw(canvas);
        }
    }

    /**
     * Returns a new builder and leaves allText unchanged; onDraw uses it both to measure candidate
     * lines and, with an empty argument, to produce the bare "... " plus label tail.
     */
    public final SpannableStringBuilder addSuffix(CharSequence allText) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(allText);
        stringBuilder.append("... ");
        stringBuilder.append(suffix);
        return stringBuilder;
    }

    /**
     * 默认文字大小
     */
    public int getContentTextSize() {
        return sp2px(15.0f);
    }

    /**
     * 默认后缀文字大小
     */
    public int getSuffixTextSize() {
        return sp2px(14.0f);
    }

    /**
     * Converts with the device's scaled density and drops the fraction by the int cast; for
     * example 15 sp at a scale of 2.5 gives 37.5 and so 37 px.
     */
    public final int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public void setValue(String summary) {
        // The int argument selects TextView's own setMaxLines(int), not the Integer overload
        // below, so the field stays unchanged; without a label the text may use any number of
        // lines.
        setMaxLines(isClickable ? getMaxLines() : Integer.MAX_VALUE);
        setEllipsize(TextUtils.TruncateAt.END);
        SpannableStringBuilder mBuilder = getSpannableStringBuilder(summary);
        setText(mBuilder);
        invalidate();
    }

    public final SpannableStringBuilder getSpannableStringBuilder(String summary) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(summary);
        ColorStateList colorStateList = ColorStateList.valueOf(textColor);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the span colours and sizes the summary with
        // the field values rather than the TextView's own settings.
        strBuilder.setSpan(new TextAppearanceSpan("default", 0, textSize, colorStateList, null), 0,
                strBuilder.length(), 33);
        if (isClickable) {
            addSuffix(strBuilder);
        }
        return strBuilder;
    }

    /**
     * 添加后缀
     *
     * @param strBuilder str builder
     */
    public final void addSuffix(SpannableStringBuilder strBuilder) {
        // Appends a space and SUFFIX in the corner colour and size; unlike setSuffix it leaves the
        // suffix field as it is, so this path does not enable onDraw's truncation handling.
        SpannableString subStr = new SpannableString(SUFFIX);
        ColorStateList colorStateList = ColorStateList.valueOf(cornerTextColor);
        subStr.setSpan(new TextAppearanceSpan("default", 0, suffixTextSize, colorStateList, null), 0, subStr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.append(" ");
        strBuilder.append(subStr);
    }

    /**
     * 后缀是否可点击
     *
     * @param isClickable boolean
     */
    public void setViewClickable(Boolean isClickable) {
        this.isClickable = isClickable;
    }

    /**
     * 普通文本颜色设置和内容
     *
     * @param textColor 色值
     */
    public void setViewTextColor(@ColorInt Integer textColor) {
        // Zero is treated as no colour given and keeps the current one; the Integer must be
        // non-null because it is unboxed here.
        if (textColor != 0) {
            this.textColor = textColor;
        }
    }

    /**
     * 普通文本字体大小设置
     *
     * @param textSize 字号（sp）
     */
    public void setViewTextSize(Integer textSize) {
        // Stored in pixels, e.g. 16 sp at a scale of 3 becomes 48; the new size takes effect the
        // next time spans are built.
        this.textSize = sp2px(textSize);
    }

    /**
     * 字体样式，不做处理
     */
    public void setViewFontStyle(String value) {

    }

    /**
     * 后缀文本设置和内容
     *
     * @param cornerText 后缀文本
     */
    public void setViewCornerText(String cornerText) {
        // An empty or null label turns the label off; any other value turns it on.
        this.isClickable = !TextUtils.isEmpty(cornerText);
        this.SUFFIX = cornerText;
    }

    /**
     * 后缀文本颜色设置
     *
     * @param cornerTextColor 色值
     */
    public void setViewCornerTextColor(@ColorInt Integer cornerTextColor) {
        if (cornerTextColor != 0) {
            this.cornerTextColor = cornerTextColor;
        }
    }

    /**
     * 后缀文本字体大小设置
     *
     * @param fontSizeArea 字号（sp）
     */
    public void setViewCornerTextSize(Integer fontSizeArea) {
        this.suffixTextSize = sp2px(fontSizeArea);
    }

    /**
     * 后缀文本字体大小
     *
     * @return 字号（px）
     */
    public float getViewCornerTextSize() {
        return suffixTextSize;
    }

    /**
     * 设置最大行数
     *
     * @param maxLines 最大行数
     */
    public void setMaxLines(Integer maxLines) {
        // Zero or negative counts are ignored. Java picks this overload only for Integer
        // arguments; int arguments reach TextView's own method.
        if (maxLines > 0) {
            this.maxLines = maxLines;
        }
    }

    /**
     * Reports the label flag, not the view's touch-clickable state.
     */
    @Override
    public boolean isClickable() {
        return isClickable;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getCornerTextColor() {
        return cornerTextColor;
    }

    @Override
    public float getTextSize() {
        return textSize;
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    public String getSUFFIX() {
        return SUFFIX;
    }
}

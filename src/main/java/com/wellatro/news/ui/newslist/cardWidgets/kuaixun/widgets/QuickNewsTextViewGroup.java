/*
 * Wraps one QuickNewsTextView in a frame layout, sizes it from the screen width, and forwards
 * colour, size, label and line-limit setters to it. setValue keeps the raw summary. setContent
 * then builds a coloured, sized span from the child's stored values, appends the label when it is
 * enabled and hands the result to the child. Because those values are read only when spans are
 * built, setters must run before setValue to affect the text. A colour resource string given
 * through setTextColorResValue is kept with its parser, so setTheme can resolve it again and
 * rebuild the text.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.wellatro.news.R;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode_widget.helper.NMBgResHelper;
import com.wellatro.nightmode_widget.helper.NMTextColorResHelper;

import parser.value.NMColorResValueParser;

/**
 * des:自定义文本换行控件
 */
public class QuickNewsTextViewGroup extends YdFrameLayout implements NMTextColorResHelper.IResSetter,
        NMBgResHelper.IResSetter {
    /**
     * Child found in the inflated layout; the forwarding setters write into it.
     */
    public QuickNewsTextView quickNewsTextView;
    /**
     * Last summary passed to setValue, kept so setTheme can rebuild the spans.
     */
    public String data;
    public String valueStr;
    public NMColorResValueParser nmColorResValueParser;

    public QuickNewsTextViewGroup(Context context) {
        super(context);
        init(context, null);
    }

    public QuickNewsTextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public QuickNewsTextViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.quicknews_text_view, this);
        quickNewsTextView = (QuickNewsTextView) findViewById(R.id.text_view);

        ViewGroup.LayoutParams params = quickNewsTextView.getLayoutParams();
        // Width is the screen width minus 45 dp as reported by DensityUtil, not a size taken from
        // the parent's measurement.
        params.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(45f);
        quickNewsTextView.setLayoutParams(params);
    }

    public void setValue(String summary) {
        this.data = summary;
        // An int argument, so TextView's own setMaxLines(int) runs, with the child's stored limit
        // when its label is on and no limit otherwise.
        quickNewsTextView.setMaxLines(quickNewsTextView.isClickable() ? quickNewsTextView.getMaxLines() : Integer.MAX_VALUE);
        quickNewsTextView.setEllipsize(TextUtils.TruncateAt.END);
        setContent(summary);
    }

    private void setContent(String summary) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(summary);

        ColorStateList colorStateList = ColorStateList.valueOf(quickNewsTextView.getTextColor());
        // getTextSize returns the child's pixel field, so the cast keeps that value as an int.
        strBuilder.setSpan(new TextAppearanceSpan("default", 0, (int) quickNewsTextView.getTextSize(),
                colorStateList, null), 0, strBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (quickNewsTextView.isClickable()) {
            // Appending here also hands the styled label to the child through setSuffix, which
            // lets the child's onDraw re-append it after truncation.
            addSuffix(strBuilder);
        }
        quickNewsTextView.setText(strBuilder);

    }

    public final void addSuffix(SpannableStringBuilder strBuilder) {
        SpannableString subStr = new SpannableString(quickNewsTextView.getSUFFIX());
        // The label colour comes from the R.color.c5 resource, not from the child's corner colour
        // setter.
        ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.c5));
        subStr.setSpan(new TextAppearanceSpan("default", 0,
                        (int) quickNewsTextView.getViewCornerTextSize(),
                        colorStateList, null), 0, subStr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        quickNewsTextView.setSuffix(subStr);
        strBuilder.append(" ");
        strBuilder.append(subStr);
    }


    /**
     * 设置是否可以内容可以点击
     *
     * @param isClickable boolean
     */
    public void setViewClickable(Boolean isClickable) {
        quickNewsTextView.setViewClickable(isClickable);
    }


    /**
     * 普通文本颜色设置和内容
     *
     * @param textColor 色值
     */
    public void setViewTextColor(@ColorInt Integer textColor) {
        // Zero is skipped here as well as in the child.
        if (textColor != 0) {
            quickNewsTextView.setViewTextColor(textColor);
        }
    }

    /**
     * 普通文本字体大小设置
     *
     * @param textSize 字号（sp）
     */
    public void setViewTextSize(Integer textSize) {
        quickNewsTextView.setViewTextSize(textSize);
    }

    @Override
    public void setBgResValue(String resVE, String resNE, String resLE) {
    }

    @Override
    public void setTextColorResValue(String resValue) {
        // Only values containing "@" are parsed; others leave the colour and any stored parser
        // unchanged.
        if (TextUtils.isEmpty(resValue) || !resValue.contains("@")) {
            return;
        }
        valueStr = resValue;
        // Parser and value are kept so setTheme can apply them again under a new theme.
        nmColorResValueParser = new NMColorResValueParser();
        setViewTextColor(nmColorResValueParser.apply(valueStr));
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
        quickNewsTextView.setViewCornerText(cornerText);
    }

    /**
     * 后缀文本颜色设置
     *
     * @param cornerTextColor 色值
     */
    public void setViewCornerTextColor(@ColorInt Integer cornerTextColor) {
        quickNewsTextView.setViewCornerTextColor(cornerTextColor);
    }

    /**
     * 后缀文本字体大小设置
     *
     * @param fontSizeArea 字号（sp）
     */
    public void setViewCornerTextSize(Integer fontSizeArea) {
        quickNewsTextView.setViewCornerTextSize(fontSizeArea);
    }


    /**
     * 设置最大行数
     *
     * @param maxLines 最大行数
     */
    public void setMaxLines(Integer maxLines) {
        // Passes an Integer, so the child's Integer overload stores the count in its field when it
        // is positive.
        quickNewsTextView.setMaxLines(maxLines);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);
        // Runs only once a resource colour has been set: the colour is resolved again, then the
        // saved summary is rebuilt so its spans carry the new colour instead of the one resolved
        // under the old theme.
        if (nmColorResValueParser != null) {
            setViewTextColor(nmColorResValueParser.apply(valueStr));
            if (data != null) {
                setValue(data);
            }
        }
    }
}

/*
 * Configures one TextView from stored settings: single line with end ellipsis, centred text, pixel
 * text size, a colour, and width and height params. The constructor stores the values and calls
 * initTextView. The colour comes from a theme attribute when one is set and from textColor
 * otherwise, and setTheme re-resolves it. The other setters update the stored field and the view
 * together.
 */
package com.wellatro.customwidgets.imagetextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

/**
 * 处理TextView单个节点
 */
public class TextViewHelper {
    public final Context context;
    public Resources.Theme theme;
    public String text;
    public int textWidth;
    public int textHeight;
    public int textSize;
    public int textColor;
    /**
     * A value of -1 means no theme attribute, in which case textColor is used.
     */
    public final int attr_textColor;
    public final TextView textView;

    public TextViewHelper(TextView textView,
                          String text,
                          int textWidth,
                          int textHeight,
                          int textSize,
                          int textColor,
                          int attr_textColor
    ) {
        this.context = textView.getContext();
        this.textView = textView;
        this.text = text;
        this.textWidth = textWidth;
        this.textHeight = textHeight;
        this.textSize = textSize;
        this.textColor = textColor;
        this.attr_textColor = attr_textColor;
        theme = context.getTheme();
        initTextView();
    }

    public final void initTextView() {
        textView.setText(text);
        // The size is applied in raw pixels, so a value of 16 means 16px rather than 16sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // The text is kept to one line, and longer text is cut at the end with an ellipsis.
        textView.setMaxLines(1);
        setTextViewColor();
        textView.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(textWidth, textHeight);
        textView.setLayoutParams(layoutParams);
    }

    public void setTheme(Resources.Theme theme) {
        this.theme = theme;
        setTextViewColor();
    }

    public final void setTextViewColor() {
        // When the attribute is set, the theme's colour state list wins. If the theme is null, the
        // current colour stays unchanged.
        if (attr_textColor != -1) {
            if (theme != null) {
                int[] attrs = {attr_textColor};
                TypedArray ta = theme.obtainStyledAttributes(attrs);
                ColorStateList colorStateList = ta.getColorStateList(0);
                textView.setTextColor(colorStateList);
                ta.recycle();
            }
        } else {
            textView.setTextColor(textColor);
        }
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(String text) {
        this.text = text;
        textView.setText(text);
    }

    public void setText(@StringRes int stringRes) {
        // The resource string is resolved now and kept as plain text.
        this.text = context.getResources().getString(stringRes);
        textView.setText(this.text);
    }

    /**
     * 设置TextView宽度
     */
    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
        updateTextViewLayoutParams();
    }

    /**
     * 设置TextView高度
     */
    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
        updateTextViewLayoutParams();
    }

    /**
     * 更新TextView的宽高
     */
    public final void updateTextViewLayoutParams() {
        // This mutates the current params, so they must be non-null. Once combineTextView has run,
        // these are the copies made for the text stack.
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = textWidth;
        layoutParams.height = textHeight;
        textView.setLayoutParams(layoutParams);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        // textSize is in pixels, as in initTextView.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * The colour is set directly. When attr_textColor is not -1, a later setTheme replaces it with
     * the themed colour.
     */
    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        textView.setTextColor(textColor);
    }
}

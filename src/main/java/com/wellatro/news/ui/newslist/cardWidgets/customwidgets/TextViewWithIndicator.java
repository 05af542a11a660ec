/*
 * A selectable label made of a text view with an indicator image beside it. Styled attributes are
 * read into the public fields first, then the child layout is inflated, and onFinishInflate
 * applies the stored size, padding, drawable and color to the children. After that, setSelected
 * switches between the normal and highlight text color and shows or hides the indicator.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.nightmode.util.ViewAttributeUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 带标注的 TextView
 */
public class TextViewWithIndicator extends YdLinearLayout {
    /**
     * Both child views are looked up by id in initWidgets, so they are null until the layout has
     * been inflated.
     */
    public YdTextView text;
    public YdImageView indicator;

    /**
     * Indicator drawable and size in pixels, read from styled attributes; they stay null and 0
     * when the one-argument constructor is used.
     */
    public Drawable indicatorDrawable;
    public int indicatorWidth;
    public int indicatorHeight;

    /**
     * Colors and sizes in pixels; with the one-argument constructor they stay 0, so the text would
     * have size 0 and a fully transparent color.
     */
    public int textColor;
    public int textHighlightColor;
    public int textIndicatorPadding;
    public int textSize;

    /**
     * Skips initAttributes because there are no attrs, so every style field keeps its default
     * value.
     */
    public TextViewWithIndicator(Context context) {
        super(context);
        initWidgets(context);
    }

    public TextViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
        initWidgets(context);
    }

    public TextViewWithIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        initWidgets(context);
    }

    /**
     * Looks up the attribute at styleable index 3 in attrs and resolves it through the theme to a
     * color.
     */
    public final int getTextColor(Context context, AttributeSet attrs) {
        int themeResID = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.TextViewWithIndicator[3]);
        return getNightTextColor(context, themeResID);
    }

    public final int getTextHighlightColor(Context context, AttributeSet attrs) {
        int themeResID = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.TextViewWithIndicator[4]);
        return getNightTextColor(context, themeResID);
    }

    /**
     * Resolves a theme attribute id to a color, falling back to black both when the context has no
     * theme and when the theme does not define the attribute.
     */
    public final int getNightTextColor(Context context, int themeResID) {
        Resources.Theme theme = context.getTheme();
        if (theme == null) {
            return Color.BLACK;
        }
        // The single-element array means the color is read at index 0 of the returned TypedArray.
        TypedArray ar = theme.obtainStyledAttributes(new int[]{themeResID});
        int result = ar.getColor(0, Color.BLACK);
        ar.recycle();
        return result;
    }

    /**
     * Reads the styleable entries by index: 0 is the drawable, 2 and 1 are the width and height, 5
     * is the padding and 6 is the text size, each defaulting to 0 pixels.
     */
    public final void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewWithIndicator, defStyleAttr, 0);
        indicatorDrawable = typedArray.getDrawable(0);
        indicatorWidth = typedArray.getDimensionPixelOffset(2, 0);
        indicatorHeight = typedArray.getDimensionPixelOffset(1, 0);
        textIndicatorPadding = typedArray.getDimensionPixelOffset(5, 0);
        textHighlightColor = getTextHighlightColor(context, attrs);
        textColor = getTextColor(context, attrs);
        // Stored in pixels, which is why onFinishInflate applies it with COMPLEX_UNIT_PX rather
        // than sp.
        textSize = typedArray.getDimensionPixelOffset(6, 0);
        // Recycling returns the TypedArray to the pool, so it must come after the last read.
        typedArray.recycle();
    }

    /**
     * Inflates into this layout as the parent, then finds the text and indicator children by id.
     */
    public final void initWidgets(Context context) {
        LayoutInflater.from(context).inflate(2131559672, this);
        text = findViewById(R.id.text);
        indicator = findViewById(R.id.indicator);
    }

    /**
     * Runs when this view is itself inflated from XML, after the constructor has filled both the
     * fields and the children.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) indicator.getLayoutParams();
        lp.height = indicatorHeight;
        lp.width = indicatorWidth;
        // The padding between text and indicator is applied as the indicator's top margin.
        lp.topMargin = textIndicatorPadding;
        indicator.setLayoutParams(lp);
        indicator.setImageDrawable(indicatorDrawable);
        // The indicator starts unselected; INVISIBLE keeps its space, so the layout does not shift
        // when it is later shown.
        indicator.setVisibility(INVISIBLE);

        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        text.setTextColor(textColor);
    }

    /**
     * Selected uses the highlight color and shows the indicator; unselected restores the normal
     * color and hides it again.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            text.setTextColor(textHighlightColor);
            indicator.setVisibility(VISIBLE);
        } else {
            text.setTextColor(textColor);
            indicator.setVisibility(INVISIBLE);
        }
    }

}

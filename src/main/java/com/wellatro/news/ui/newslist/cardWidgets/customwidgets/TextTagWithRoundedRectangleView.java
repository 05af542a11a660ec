/*
 * Styles a text view as a compact tag by reading attributes once into fields and then letting
 * applyStyle push those fields onto the view. Each constructor runs both steps in that order, so
 * the fields are filled before they are applied.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;

import com.wellatro.news.R;
import com.wellatro.nightmode.widget.YdTextView;

import com.wellatro.news.util.DisplayUtils;

/**
 * Text tag whose padding, text size, text color and background come from attributes or defaults
 */
public class TextTagWithRoundedRectangleView extends YdTextView {

    /**
     * Paddings are kept in pixels; missing attributes fall back to 6dp left and right and 2dp top
     * and bottom.
     */
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    private ColorStateList textColor;
    /**
     * Held in pixels; without an attribute it is 10sp converted with the display metrics, e.g.
     * 20px when the scaled density is 2.
     */
    private float textSize;
    private int backgroundResId;

    /**
     * No attribute set is passed here, so every value comes from its default.
     */
    public TextTagWithRoundedRectangleView(Context context) {
        super(context);
        loadAttributes(context, null);
        applyStyle();
    }

    public TextTagWithRoundedRectangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextTagWithRoundedRectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
        applyStyle();
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        float defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, metrics);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextTagWithRoundedRectangleView);
        paddingLeft = typedArray.getDimensionPixelSize(R.styleable.TextTagWithRoundedRectangleView_ttwrry_textPaddingLeft, DisplayUtils.dpToPx(6));
        paddingRight = typedArray.getDimensionPixelSize(R.styleable.TextTagWithRoundedRectangleView_ttwrry_textPaddingRight, DisplayUtils.dpToPx(6));
        paddingTop = typedArray.getDimensionPixelSize(R.styleable.TextTagWithRoundedRectangleView_ttwrry_textPaddingTop, DisplayUtils.dpToPx(2));
        paddingBottom = typedArray.getDimensionPixelSize(R.styleable.TextTagWithRoundedRectangleView_ttwrry_textPaddingBottom, DisplayUtils.dpToPx(2));
        textColor = typedArray.getColorStateList(R.styleable.TextTagWithRoundedRectangleView_ttwrrv_textColor);
        textSize = typedArray.getDimension(R.styleable.TextTagWithRoundedRectangleView_ttwrrv_textSize, defaultTextSize);
        backgroundResId = typedArray.getResourceId(R.styleable.TextTagWithRoundedRectangleView_ttwrrv_backgrond, R.drawable.textview_tag_background);
        // The array is released here, so every value has to be read before this line.
        typedArray.recycle();

        // getColorStateList gives null when the color is unset, and the fallback is opaque white.
        textColor = textColor == null ? ColorStateList.valueOf(0xffffffff) : textColor;
    }

    /**
     * Public, so callers can reapply the stored values, which overwrites any padding, size, color
     * or background set directly since construction.
     */
    public void applyStyle() {
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        setMinWidth(DisplayUtils.dpToPx(37));
        setGravity(Gravity.CENTER);
        // The size is already in pixels, so the PX unit keeps it from being scaled twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTextColor(textColor);
        setBackgroundResource(backgroundResId);
    }
}

/*
 * Shows a short tag label with padding, a minimum width, centered text and a drawable background,
 * each read from XML attributes with defaults. Each constructor runs parseAttrs to fill the fields
 * and then init to apply them to the view, so the fields must be set before init runs.
 */
package com.wellatro.customwidgets.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;

import com.wellatro.common.R;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class TextTagWithRoundedRectangleView extends YdTextView {

    /**
     * Background drawable used when the XML gives none.
     */
    public static final int DEFAULT_BACKGROUND;

    public int leftPadding;
    public int rightPadding;
    public int topPadding;
    public int bottomPadding;
    /**
     * Stored in pixels, which is why init passes COMPLEX_UNIT_PX.
     */
    public float textSize;
    public ColorStateList textColor;
    public int backgroundResId;

    static {
        DEFAULT_BACKGROUND = R.drawable.textview_tag_background;
    }

    public TextTagWithRoundedRectangleView(final Context context) {
        super(context);
        parseAttrs(context, null);
        init();
    }

    public TextTagWithRoundedRectangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextTagWithRoundedRectangleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttrs(context, attrs);
        init();
    }

    public final void parseAttrs(final Context context, final AttributeSet attrs) {
        final Resources res = getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();

        final float density = dm.density;
        // 10sp converted to pixels with the current display metrics, used when no size attribute
        // is set.
        final float defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, dm);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextTagWithRoundedRectangleView);

        // Padding defaults to 6dp on the left and right and 2dp on the top and bottom.
        leftPadding = a.getDimensionPixelSize(R.styleable.TextTagWithRoundedRectangleView_ttwrry_textPaddingLeft, DensityUtil.dp2px(6));
        rightPadding = a.getDimensionPixelSize(R.styleable.TextTagWithRoundedRectangleView_ttwrry_textPaddingRight, DensityUtil.dp2px(6));
        topPadding = a.getDimensionPixelSize(R.styleable.TextTagWithRoundedRectangleView_ttwrry_textPaddingTop, DensityUtil.dp2px(2));
        bottomPadding = a.getDimensionPixelSize(R.styleable.TextTagWithRoundedRectangleView_ttwrry_textPaddingBottom, DensityUtil.dp2px(2));
        textColor = a.getColorStateList(R.styleable.TextTagWithRoundedRectangleView_ttwrrv_textColor);

        textSize = a.getDimension(R.styleable.TextTagWithRoundedRectangleView_ttwrrv_textSize, defaultTextSize);
        backgroundResId = a.getResourceId(R.styleable.TextTagWithRoundedRectangleView_ttwrrv_backgrond, DEFAULT_BACKGROUND);
        // Every value must be read before the TypedArray is recycled here.
        a.recycle();

        // A missing color attribute gives white text.
        textColor = (textColor == null ? ColorStateList.valueOf(0xFFFFFFFF) : textColor);

    }

    public void init() {
        setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        // Keeps even very short labels at least 37dp wide.
        setMinWidth(DensityUtil.dp2px(37));
        setGravity(Gravity.CENTER);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTextColor(textColor);
        setBackgroundResource(backgroundResId);
    }
}

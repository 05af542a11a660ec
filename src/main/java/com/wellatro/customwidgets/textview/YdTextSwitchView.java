/*
 * Rotates through a list of strings in a TextSwitcher, sliding each new one in from the bottom.
 * setData replaces the list and shows its first entry. Once the view is attached and shown,
 * mRunnable reposts itself every mIntervalTime milliseconds to show the next entry, wrapping to
 * the start, until detach removes it. The text color may come from a theme attribute, which
 * setTheme resolves again for a new theme, and the color and size are applied to both child views
 * on each update.
 */
package com.wellatro.customwidgets.textview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.R;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode.util.ViewAttributeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class YdTextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory, INightMode {
    public int mTextColor;
    public int mTextSize;
    /**
     * Index of the entry the next updateText call will show.
     */
    public int mIndex;
    /**
     * Delay between switches in milliseconds, as passed to postDelayed.
     */
    public long mIntervalTime = 3000;
    public Timer timer;
    public List<String> mData = new ArrayList<>();

    public Resources.Theme mTheme;
    /**
     * Theme attribute found for the text color, or -1 when none was found, in which case setTheme
     * keeps the current color.
     */
    public int attr_textColor = -1;

    public YdTextSwitchView(Context context) {
        super(context);
        init(null);
    }

    public YdTextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public final void init(@Nullable AttributeSet attrs) {
        if (timer == null)
            timer = new Timer();

        // The factory is set before any text is shown because the switcher builds its two children
        // through makeView.
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.widget_slide_in_from_bottom));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.widget_slide_out_to_top));
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.YdTextSwitchView, 0, 0);
            initTypedArray(typedArray, attrs);
            typedArray.recycle();
        }
    }

    public final void initTypedArray(TypedArray typedArray, AttributeSet attrs) {
        mTheme = getContext().getTheme();
        attr_textColor = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdTextSwitchView[R.styleable.YdTextSwitchView_switchTextColor]);
        getNightTextColor(mTheme, attr_textColor);
        // Falls back to 16 pixels, not dp, when the attribute is missing.
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.YdTextSwitchView_switchTextSize, 16);
        mIntervalTime = typedArray.getInteger(R.styleable.YdTextSwitchView_intervalTime, 3000);
    }

    /**
     * The new color takes effect on the next updateText, not on text already shown; the same holds
     * for setTextSize.
     */
    public void setTextColor(@ColorInt int textColor) {
        mTextColor = textColor;
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public void setData(List<String> data) {
        // A list with equal contents is ignored, so passing the same data again does not reset the
        // rotation.
        if (!mData.equals(data)) {
            mData = data;
            mIndex = 0;
            updateText();
        }
    }

    public void setIntervalTime(long intervalTime) {
        mIntervalTime = intervalTime;
    }

    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            updateText();
            // Removing before posting keeps only one pending copy of the runnable.
            removeCallbacks(this);
            postDelayed(this, mIntervalTime);
        }
    };

    /**
     * update text auto
     */
    public final void updateText() {
        if (mData.isEmpty()) {
            return;
        }

        // Styles both the current and the next child because setText writes into the next child
        // and then switches to it.
        View view = getCurrentView();
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(mTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
        view = getNextView();
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(mTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }

        // Wraps after the last entry, so with 3 entries the indexes shown are 0, 1, 2, 0 and so
        // on.
        if (mIndex >= mData.size())
            mIndex = 0;
        setText(mData.get(mIndex++));
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Full height with vertical centering keeps the single line centered within the switcher's
        // height.
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        return textView;
    }

    @Override
    @Nullable
    public View getView() {
        return null;
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        mTheme = theme;
        if (attr_textColor != -1) {
            getNightTextColor(theme, attr_textColor);
        }
    }

    @Override
    public boolean isAttrStable(long attr) {
        return false;
    }

    /**
     * Resolves the attribute against the given theme into mTextColor, falling back to opaque
     * black; a null theme leaves the color unchanged.
     */
    public final void getNightTextColor(Resources.Theme theme, int resId) {
        if (theme == null) {
            return;
        }
        TypedArray typedArray = theme.obtainStyledAttributes(new int[]{resId});
        mTextColor = typedArray.getColor(0, 0xff000000);
        typedArray.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rotation starts only if the view is shown at attach time.
        if (isShown()) {
            removeCallbacks(mRunnable);
            postDelayed(mRunnable, mIntervalTime);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mRunnable);
    }
}

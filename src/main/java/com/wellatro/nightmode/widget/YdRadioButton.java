/*
 * Wraps RadioButton so its background, text appearance and text colour come from theme attributes.
 * Three helpers are built in init, chained into one AttrHelperSparseArray and initialised from the
 * XML attributes. setTheme reapplies all of them at once, while each setter changes the attribute
 * of one helper only.
 */
package com.wellatro.nightmode.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.helper.TextAppearanceAttrHelper;
import com.wellatro.nightmode.helper.TextColorAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;

@SuppressLint("AppCompatCustomView")
public class YdRadioButton extends RadioButton implements INightMode {

    public BackgroundAttrHelper<YdRadioButton> mBackgroundAttrHelper;
    public TextAppearanceAttrHelper<YdRadioButton> mTextAppearanceAttrHelper;
    public TextColorAttrHelper<YdRadioButton> mTextColorAttrHelper;

    public final AttrHelperSparseArray<YdRadioButton> mAttrHelperArray = new AttrHelperSparseArray<>();
    /**
     * Stability bits queried by isAttrStable; nothing here sets them, so the default 0 makes every
     * query false.
     */
    public long mNightAttrMask = 0;

    public YdRadioButton(Context context) {
        super(context);
        // The one-argument path skips the default radio button style and passes no attributes, so
        // the helpers start from null.
        init(null);
    }

    public YdRadioButton(Context context, AttributeSet attrs) {
        // Supplies the platform radio button style so that the standard button drawable and text
        // styling apply when the view is inflated.
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public YdRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        mBackgroundAttrHelper = new BackgroundAttrHelper<>(this);
        mTextAppearanceAttrHelper = new TextAppearanceAttrHelper<>(this);
        mTextColorAttrHelper = new TextColorAttrHelper<>(this);
        // The three helpers share one array, so a single applyAttrs call in setTheme updates all
        // of them.
        mAttrHelperArray.put(mBackgroundAttrHelper)
                .put(mTextAppearanceAttrHelper)
                .put(mTextColorAttrHelper)
                .init(getContext(), attrs);
    }

    public void setBackgroundAttr(@AttrRes int backgroundAttr) {
        mBackgroundAttrHelper.setAttr(backgroundAttr);
    }

    public void setTextAppearanceAttr(@AttrRes int textAppearanceAttr) {
        mTextAppearanceAttrHelper.setAttr(textAppearanceAttr);
    }

    public void setTextColorAttr(@AttrRes int textColorAttr) {
        // Only the colour helper changes; background and text appearance keep their current
        // attributes.
        mTextColorAttrHelper.setAttr(textColorAttr);
    }

    @Override
    public void setTheme(Resources.Theme themeId) {
        mAttrHelperArray.applyAttrs(themeId);
    }

    @Override
    public boolean isAttrStable(long nightAttrMask) {
        return (nightAttrMask & mNightAttrMask) != 0;
    }

    @Override
    public View getView() {
        return this;
    }
}

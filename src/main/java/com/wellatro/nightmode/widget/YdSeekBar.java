/*
 * Wraps the AppCompat seek bar with one progress drawable helper held in an AttrHelperSparseArray;
 * unlike the other widgets here, it has no background helper. init seeds the helper from XML,
 * setProgressDrawableAttr changes its attribute, and setTheme reapplies it.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.wellatro.nightmode.helper.progressdrawable.AbsSeekBarProgressDrawableAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;

public class YdSeekBar extends AppCompatSeekBar implements INightMode {

    public final AttrHelperSparseArray<YdSeekBar> mAttrHelperSparseArray = new AttrHelperSparseArray<>();
    public AbsSeekBarProgressDrawableAttrHelper<YdSeekBar> mProgressDrawableAttrHelper;
    /**
     * Not written by this class, so it starts at 0 and isAttrStable answers false until outside
     * code sets bits.
     */
    public long mNightAttrMask;

    public YdSeekBar(Context context) {
        super(context);
        init(null);
    }

    public YdSeekBar(Context context, AttributeSet attrs) {
        // Calls super directly rather than chaining, so AppCompatSeekBar supplies its own default
        // style and each constructor calls init itself.
        super(context, attrs);
        init(attrs);
    }

    public YdSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        mProgressDrawableAttrHelper = new AbsSeekBarProgressDrawableAttrHelper<>(this);
        mAttrHelperSparseArray.put(mProgressDrawableAttrHelper)
                .init(getContext(), attrs);
    }

    public void setProgressDrawableAttr(@AttrRes int progressDrawableAttr) {
        mProgressDrawableAttrHelper.setAttr(progressDrawableAttr);
    }

    @Override
    public void setTheme(Resources.Theme themeId) {
        mAttrHelperSparseArray.applyAttrs(themeId);
    }

    @Override
    public boolean isAttrStable(long nightModeMask) {
        // The operands are in the opposite order to the sibling widgets, which makes no difference
        // because AND is commutative.
        return (mNightAttrMask & nightModeMask) != 0;
    }

    @Override
    public View getView() {
        return this;
    }
}

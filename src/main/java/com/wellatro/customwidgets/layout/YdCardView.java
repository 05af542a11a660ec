/*
 * Card view that joins night-mode theme switching: in every constructor it builds a helper for
 * itself, registers it in an attribute array and lets it read the layout attributes, which are
 * null for code-built views. setTheme later passes each new theme to that array.
 */
package com.wellatro.customwidgets.layout;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;

public class YdCardView extends CardView implements INightMode {
    public final AttrHelperSparseArray<YdCardView> mAttrHelperArray = new AttrHelperSparseArray<>();
    public BackgroundAttrHelper<YdCardView> mBackgroundAttrHelper;

    public YdCardView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public YdCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YdCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attributeSet) {
        mBackgroundAttrHelper = new BackgroundAttrHelper<>(this);
        // put returns the helper it registered, so init can be called on it directly.
        mAttrHelperArray.put(mBackgroundAttrHelper).init(getContext(), attributeSet);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        mAttrHelperArray.applyAttrs(theme);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isAttrStable(long undoAttr) {
        // Returns false for every attribute id, whatever undoAttr holds.
        return false;
    }
}

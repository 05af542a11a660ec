/*
 * A progress button preset with fixed labels, text colors and backgrounds for its selected and
 * unselected states. init applies them once after XML inflation. setTheme reapplies colors and
 * backgrounds so they match the new theme, leaving labels unchanged.
 */
package com.wellatro.news.ui.widgets.button;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.button.YdProgressButton;

public class YdMatchBookBtnWithSolidBackground extends YdProgressButton {

    public YdMatchBookBtnWithSolidBackground(@NonNull Context context) {
        super(context);
    }

    public YdMatchBookBtnWithSolidBackground(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YdMatchBookBtnWithSolidBackground(@NonNull Context context, @Nullable AttributeSet attrs,
                                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Styling runs only after inflation. A button created in code through a constructor shows the
     * base class's defaults until setTheme, and its labels stay unset.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        init();
    }

    public final void init() {
        updateTextColor();
        updateBackground();
        updateText();
    }

    public final void updateText() {
        setSelectedText(getStringFromResource(2131887080));
        setUnSelectedText(getStringFromResource(2131887081));
    }

    /**
     * The resource ids here are fixed, but they are resolved again so theme-dependent values pick
     * up the new theme.
     */
    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);

        updateTextColor();
        updateBackground();
    }

    public final void updateTextColor() {
        setSelectedTextColor(getColorFromResource(2131100244));
        setUnSelectedTextColor(getColorFromResource(2131101026));
    }

    public final void updateBackground() {
        setSelectedBackground(getDrawableFromResource(2131231316));
        setUnSelectedBackground(getDrawableFromResource(2131231309));
    }

    public final Drawable getDrawableFromResource(int resId) {
        return getResources().getDrawable(resId);
    }

    public final String getStringFromResource(int resId) {
        return getResources().getString(resId);
    }

    public final int getColorFromResource(int resId) {
        return getResources().getColor(resId);
    }
}

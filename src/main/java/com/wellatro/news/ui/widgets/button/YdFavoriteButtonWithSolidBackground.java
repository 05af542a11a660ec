/*
 * A progress button preset whose selected and unselected states get fixed labels, text colors and
 * backgrounds. init runs once after XML inflation. setTheme reapplies colors and backgrounds but
 * not texts. The unselected background comes from SkinLoaderProvider, so it follows the active
 * skin.
 */
package com.wellatro.news.ui.widgets.button;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.ui.skin.SkinLoaderProvider;

public class YdFavoriteButtonWithSolidBackground extends YdProgressButton {

    public YdFavoriteButtonWithSolidBackground(@NonNull Context context) {
        super(context);
    }

    public YdFavoriteButtonWithSolidBackground(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YdFavoriteButtonWithSolidBackground(@NonNull Context context, @Nullable AttributeSet attrs,
                                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Styling is applied only here. A button built in code through a constructor keeps the base
     * class's look until setTheme runs, and even then its texts stay unset.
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
        setSelectedText(getStringFromResource(2131888388));
        setUnSelectedText(getStringFromResource(2131888393));
    }

    /**
     * Colors and drawables are resolved again so they follow the new theme. Labels do not depend
     * on the theme, so they are left alone.
     */
    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);

        updateTextColor();
        updateBackground();
    }

    public final void updateTextColor() {
        setSelectedTextColor(getColorFromResource(2131101170));
        setUnSelectedTextColor(getColorFromResource(2131101328));
    }

    public final void updateBackground() {
        // The selected background is a fixed drawable; the unselected one is resolved from the
        // current skin's resource id.
        setSelectedBackground(getDrawableFromResource(2131233751));
        setUnSelectedBackground(getDrawableFromResource(
                SkinLoaderProvider.getInstance().getShapeSolidRadius100SkinSecondaryBtnBg()));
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

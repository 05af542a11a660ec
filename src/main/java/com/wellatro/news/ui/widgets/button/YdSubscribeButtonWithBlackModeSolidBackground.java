/*
 * Styles a progress button as a subscribe control that ignores night mode. The colours, labels and
 * selected background are fixed resource ids. The unselected background id comes from
 * SkinLoaderProvider. init runs once after inflation, and setTheme reapplies the colours and
 * backgrounds.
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

/**
 * Unlike the night-mode variants, this class neither observes nor reads NightModeConfig, so its
 * colours stay the same in both modes.
 */
public class YdSubscribeButtonWithBlackModeSolidBackground extends YdProgressButton {

    public YdSubscribeButtonWithBlackModeSolidBackground(@NonNull Context context) {
        super(context);
    }

    public YdSubscribeButtonWithBlackModeSolidBackground(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YdSubscribeButtonWithBlackModeSolidBackground(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Runs after the superclass's inflation work, so these values replace any the superclass
        // applied.
        init();
    }

    public final void init() {
        updateTextColor();
        updateBackground();
        updateText();
    }

    public final void updateText() {
        // The selected and unselected states show different strings, set once and never reapplied.
        setSelectedText(getStringFromResource(2131886755));
        setUnSelectedText(getStringFromResource(2131886750));
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);

        updateTextColor();
        updateBackground();
    }

    public final void updateTextColor() {
        setSelectedTextColor(getColorFromResource(2131101165));
        setUnSelectedTextColor(getColorFromResource(2131101328));
    }

    public final void updateBackground() {
        setSelectedBackground(getDrawableFromResource(2131231317));
        // The drawable id is looked up on each call rather than stored, so this state follows the
        // active skin.
        setUnSelectedBackground(getDrawableFromResource(SkinLoaderProvider.getInstance().getShapeSolidRadius100SkinSecondaryBtnBg()));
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

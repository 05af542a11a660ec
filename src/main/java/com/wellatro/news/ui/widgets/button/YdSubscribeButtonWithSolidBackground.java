/*
 * Styles a subscribe progress button in which only the selected state follows night mode. The
 * unselected state takes a fixed text colour and a background id from SkinLoaderProvider. init
 * applies the colours, then the backgrounds, then the labels after inflation. setTheme reapplies
 * the colours and backgrounds. The class does not observe night-mode changes, so a mode switch
 * shows up only when setTheme or init runs again.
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
import com.wellatro.nightmode.preference.NightModeConfig;

public class YdSubscribeButtonWithSolidBackground extends YdProgressButton {

    public YdSubscribeButtonWithSolidBackground(@NonNull Context context) {
        super(context);
    }

    public YdSubscribeButtonWithSolidBackground(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YdSubscribeButtonWithSolidBackground(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Called after super.onFinishInflate so the superclass's own inflation setup is done first
        // and these values take precedence.
        init();
    }

    public final void init() {
        updateTextColor();
        updateBackground();
        updateText();
    }

    public final void updateText() {
        setSelectedText(getStringFromResource(2131886755));
        setUnSelectedText(getStringFromResource(2131886750));
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // Only the theme-dependent parts are refreshed here; the labels set by updateText stay as
        // they are.
        super.setTheme(theme);

        updateTextColor();
        updateBackground();
    }

    public final void updateTextColor() {
        // Night mode is read at call time, for example during setTheme, not cached in a field.
        if (NightModeConfig.getInstance().getNightMode()) {
            setSelectedTextColor(getColorFromResource(2131101161));
        } else {
            setSelectedTextColor(getColorFromResource(2131101160));
        }
        // The unselected colour is outside the branch because it is the same in day and night
        // mode.
        setUnSelectedTextColor(getColorFromResource(2131101328));
    }

    public final void updateBackground() {
        // Only the selected background changes with the mode, mirroring the text colour logic
        // above.
        if (NightModeConfig.getInstance().getNightMode()) {
            setSelectedBackground(getDrawableFromResource(2131231317));
        } else {
            setSelectedBackground(getDrawableFromResource(2131231316));
        }
        // The unselected background id comes from the skin provider on each call, so it follows
        // the current skin rather than night mode.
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

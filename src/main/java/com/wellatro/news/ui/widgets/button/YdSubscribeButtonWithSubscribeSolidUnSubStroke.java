/*
 * Styles a subscribe progress button with fixed colours and labels that ignore night mode. The
 * selected background is a fixed drawable, and the unselected one uses the skin's solid background
 * id from SkinLoaderProvider. init applies colours, backgrounds and then labels after inflation.
 * setTheme reapplies only the colours and backgrounds.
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
 * Does not read NightModeConfig, so only the skin-provided unselected background can change after
 * inflation.
 */
public class YdSubscribeButtonWithSubscribeSolidUnSubStroke extends YdProgressButton {

    public YdSubscribeButtonWithSubscribeSolidUnSubStroke(@NonNull Context context) {
        super(context);
    }

    public YdSubscribeButtonWithSubscribeSolidUnSubStroke(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YdSubscribeButtonWithSubscribeSolidUnSubStroke(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        init();
    }

    public final void init() {
        // Colours and backgrounds are set before the labels, the same order the other button
        // variants use.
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
        super.setTheme(theme);

        updateTextColor();
        updateBackground();
    }

    public final void updateTextColor() {
        // Both colours are fixed resource ids, so a theme change yields the same values unless the
        // resources themselves resolve differently under the new configuration.
        setSelectedTextColor(getColorFromResource(2131101170));
        setUnSelectedTextColor(getColorFromResource(2131101328));
    }

    public final void updateBackground() {
        setSelectedBackground(getDrawableFromResource(2131233750));
        // The unselected background uses the solid skin id, not a stroke one, even though the
        // class name mentions a stroke.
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

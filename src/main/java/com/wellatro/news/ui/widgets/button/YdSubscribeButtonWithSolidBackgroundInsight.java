/*
 * Styles a progress button of the Insight kind whose label and background stay the same whatever
 * its state. Only the selected text colour in night mode differs from the rest. Both backgrounds
 * come from the same SkinLoaderProvider id. After inflation, init applies colours, backgrounds and
 * labels in that order. setTheme reapplies the colours and backgrounds, and night mode is read on
 * each call.
 */
package com.wellatro.news.ui.widgets.button;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.button.YdProgressInsightButton;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.nightmode.preference.NightModeConfig;

/**
 * Extends YdProgressInsightButton rather than YdProgressButton, but calls the same setter names.
 */
public class YdSubscribeButtonWithSolidBackgroundInsight extends YdProgressInsightButton {

    public YdSubscribeButtonWithSolidBackgroundInsight(@NonNull Context context) {
        super(context);
    }

    public YdSubscribeButtonWithSolidBackgroundInsight(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YdSubscribeButtonWithSolidBackgroundInsight(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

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

    /**
     * Both states get the same string resource, so toggling the state does not change the label.
     */
    public final void updateText() {
        setSelectedText(getStringFromResource(2131886305));
        setUnSelectedText(getStringFromResource(2131886305));
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // Labels are not refreshed here because they do not depend on theme or night mode.
        super.setTheme(theme);

        updateTextColor();
        updateBackground();
    }

    public final void updateTextColor() {
        // In day mode the selected colour equals the unselected one, so the two states differ in
        // colour only in night mode.
        if (NightModeConfig.getInstance().getNightMode()) {
            setSelectedTextColor(getColorFromResource(2131101161));
        } else {
            setSelectedTextColor(getColorFromResource(2131101328));
        }
        setUnSelectedTextColor(getColorFromResource(2131101328));
    }

    public final void updateBackground() {
        // Both states look up the same skin id separately, each through its own getDrawable call,
        // so the background does not change with the state.
        setSelectedBackground(getDrawableFromResource(SkinLoaderProvider.getInstance().getShapeSolidRadius100SkinSecondaryBtnBg()));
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

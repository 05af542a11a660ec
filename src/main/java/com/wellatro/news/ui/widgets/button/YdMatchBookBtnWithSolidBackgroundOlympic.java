/*
 * Turns a progress button into a two-state button whose colours and backgrounds follow night mode.
 * After inflation, init applies the text colours, then the backgrounds, then the labels. Colours
 * and backgrounds are applied again on each setTheme call and on each onNightModeChange callback,
 * but the labels are set only once. Night mode is read from the NightModeConfig singleton on every
 * update, not kept in a field.
 */
package com.wellatro.news.ui.widgets.button;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.nightmode.preference.NightModeConfig;

/**
 * Implementing INightModeObserver lets an outside notifier call onNightModeChange; it does nothing
 * unless something registers this view.
 */
public class YdMatchBookBtnWithSolidBackgroundOlympic extends YdProgressButton implements INightModeObserver {

    public YdMatchBookBtnWithSolidBackgroundOlympic(@NonNull Context context) {
        super(context);
    }

    public YdMatchBookBtnWithSolidBackgroundOlympic(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YdMatchBookBtnWithSolidBackgroundOlympic(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The superclass finishes its own setup first, so init overwrites any colours, backgrounds and
     * labels it applied.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        init();
    }

    /**
     * The labels do not depend on night mode, so only this entry point and nothing later sets
     * them.
     */
    public final void init() {
        updateTextColor();
        updateBackground();
        updateText();
    }

    public final void updateText() {
        // The selected and unselected labels come from two different string resources.
        setSelectedText(getStringFromResource(2131887080));
        setUnSelectedText(getStringFromResource(2131887081));
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);

        updateTextColor();
        updateBackground();
    }

    public final void updateTextColor() {
        // Only the selected colour changes with the mode; both branches give the unselected state
        // the same colour resource.
        if (NightModeConfig.getInstance().getNightMode()) {
            setSelectedTextColor(getColorFromResource(2131100245));
            setUnSelectedTextColor(getColorFromResource(2131101026));
        } else {
            setSelectedTextColor(getColorFromResource(2131100244));
            setUnSelectedTextColor(getColorFromResource(2131101026));
        }
    }

    public final void updateBackground() {
        // Here both states switch drawables, so a mode change swaps both backgrounds.
        if (NightModeConfig.getInstance().getNightMode()) {
            setSelectedBackground(getDrawableFromResource(2131231313));
            setUnSelectedBackground(getDrawableFromResource(2131231309));
        } else {
            setSelectedBackground(getDrawableFromResource(2131231318));
            setUnSelectedBackground(getDrawableFromResource(2131231310));
        }
    }

    /**
     * The three lookup helpers resolve ids through this view's own Resources and return the result
     * unchanged.
     */
    public final Drawable getDrawableFromResource(int resId) {
        return getResources().getDrawable(resId);
    }

    public final String getStringFromResource(int resId) {
        return getResources().getString(resId);
    }

    public final int getColorFromResource(int resId) {
        return getResources().getColor(resId);
    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        updateTextColor();
        updateBackground();
    }
}

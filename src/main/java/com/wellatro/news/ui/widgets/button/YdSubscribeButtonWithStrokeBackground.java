/*
 * Styles a subscribe progress button with an outlined unselected state and a translucent
 * background. The selected colour and background follow night mode. The unselected colour and
 * drawable come from SkinLoaderProvider. init runs after inflation and sets labels only if the
 * inner text view is empty. setTheme reapplies colours and backgrounds, and each background pass
 * sets the alpha again.
 */
package com.wellatro.news.ui.widgets.button;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.nightmode.preference.NightModeConfig;

public class YdSubscribeButtonWithStrokeBackground extends YdProgressButton {

    public YdSubscribeButtonWithStrokeBackground(@NonNull Context context) {
        super(context);
    }

    public YdSubscribeButtonWithStrokeBackground(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YdSubscribeButtonWithStrokeBackground(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // Runs last, so the emptiness check sees the text as inflation and the superclass left it.
        updateText();
    }

    public final void updateText() {
        // Keep any text already set (e.g. from the layout)
        if (TextUtils.isEmpty(mTextView.getText())) {
            setSelectedText(getStringFromResource(2131886755));
            setUnSelectedText(getStringFromResource(2131886750));
        }
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // The label check is not repeated here, so text set after inflation is untouched by theme
        // changes.
        super.setTheme(theme);

        updateTextColor();
        updateBackground();
    }

    public final void updateTextColor() {
        if (NightModeConfig.getInstance().getNightMode()) {
            setSelectedTextColor(getColorFromResource(2131101161));
        } else {
            setSelectedTextColor(getColorFromResource(2131101160));
        }
        // Unlike the solid variants, this passes a colour value straight from the skin provider
        // instead of resolving a colour resource id.
        setUnSelectedTextColor(SkinLoaderProvider.getInstance().getSecondaryColor());
    }

    public final void updateBackground() {
        // The selected state uses its own pair of drawable ids, which differ from the solid
        // variant's.
        if (NightModeConfig.getInstance().getNightMode()) {
            setSelectedBackground(getDrawableFromResource(2131231332));
        } else {
            setSelectedBackground(getDrawableFromResource(2131231331));
        }
        setUnSelectedBackground(getDrawableFromResource(SkinLoaderProvider.getInstance().getShapeStrokeRadius100SkinSecondaryBtnBg()));
        // 60% opacity
        getBackground().setAlpha(153);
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

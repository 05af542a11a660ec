/*
 * A TextSwitcher that takes part in night-mode theming: setTheme recolors each YdTextView child
 * with one of two color resources, depending on whether night mode is on. getView hands back the
 * switcher itself, and isAttrStable returns false for every attribute type.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hottracking;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode.widget.YdTextView;

public class YdTextSwitcher extends TextSwitcher implements INightMode {

    public YdTextSwitcher(Context context) {
        super(context);
    }

    public YdTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        for (int i = 0; i < getChildCount(); i++) {
            // Only YdTextView children are recolored; any other child keeps its color.
            if (getChildAt(i) instanceof YdTextView) {
                ((TextView) getChildAt(i)).setTextColor(
                        NightModeConfig.getInstance().getNightMode() ?
                        ContextCompat.getColor(getContext(), 2131100255) :
                        ContextCompat.getColor(getContext(), 2131099804));
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isAttrStable(long attrType) {
        return false;
    }

}

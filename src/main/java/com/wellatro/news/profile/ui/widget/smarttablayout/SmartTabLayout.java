package com.wellatro.news.profile.ui.widget.smarttablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * The tab row of the library, with an indicator whose width the page can set while it scrolls,
 * and tab text colours that can change after the tabs are made (day and night mode).
 */
public class SmartTabLayout extends com.ogaclejapan.smarttablayout.SmartTabLayout {
    private final TabStrip tabStripAccess = new TabStrip();

    public SmartTabLayout(Context context) {
        super(context);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TabStrip getTabStrip() {
        return tabStripAccess;
    }

    /**
     * Gives every tab, and the tabs made later, these text colours.
     */
    public void updateTabTextColor(ColorStateList colors) {
        setDefaultTabTextColor(colors);
        View strip = getChildAt(0);
        if (!(strip instanceof ViewGroup)) {
            return;
        }
        ViewGroup tabs = (ViewGroup) strip;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(colors);
            }
        }
    }

    /**
     * The row that holds the tabs and draws the indicator under the selected one.
     */
    public class TabStrip {
        /**
         * Draws the indicator this many pixels wide from now on. The library reads the width
         * only from the layout's attributes, so it is set on its field.
         */
        public void setIndicatorWidth(int width) {
            View strip = getChildAt(0);
            if (strip == null) {
                return;
            }
            try {
                Field field = strip.getClass().getDeclaredField("indicatorWidth");
                field.setAccessible(true);
                field.setInt(strip, width);
                strip.invalidate();
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }
}

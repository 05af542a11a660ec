/*
 * A text view whose selected look is drawn only when a theme is applied. setSelected records a
 * flag, and setTheme then paints a themed background when selected and a transparent one
 * otherwise.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.presentation.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;

import com.wellatro.nightmode.widget.YdTextView;

public class MiguMovieCategoryTextView extends YdTextView {
    public boolean isSelected;
    public MiguMovieCategoryTextView(Context context) {
        super(context);
    }

    public MiguMovieCategoryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiguMovieCategoryTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The superclass is not called, so the view's built-in selected state stays unchanged. Call
     * setTheme afterwards for the background to reflect the new flag.
     */
    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void setTheme(Resources.Theme themeId) {
        super.setTheme(themeId);
        if(isSelected){
            setBackgroundAttr(2130969855);
        }else {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }
}

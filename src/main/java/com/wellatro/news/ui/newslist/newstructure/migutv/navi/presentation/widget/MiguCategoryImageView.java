/*
 * Image view that remembers whether its classify tab is checked and, when a theme is applied,
 * re-tints itself with the skin's primary color if it is.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.nightmode.widget.YdImageView;

public class MiguCategoryImageView extends YdImageView {
    public MiguCategoryImageView(Context context) {
        super(context);
    }

    public MiguCategoryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiguCategoryImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Read only in setTheme; the classify view holder sets it on each bind.
     */
    public boolean checked;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void setTheme(Resources.Theme themeId) {
        super.setTheme(themeId);
        // Runs after super so the tint is applied last; unchecked views keep the superclass
        // result.
        if (checked) {
            setColorFilter(SkinLoaderProvider.getInstance().getPrimaryColor());
        }
    }
}

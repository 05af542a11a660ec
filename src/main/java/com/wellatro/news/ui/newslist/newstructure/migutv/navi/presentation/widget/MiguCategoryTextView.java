/*
 * Text view that remembers whether its classify tab is checked and, when a theme is applied,
 * recolors its text with the skin's primary color if it is.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.nightmode.widget.YdTextView;

public class MiguCategoryTextView extends YdTextView {
    public MiguCategoryTextView(Context context) {
        super(context);
    }

    public MiguCategoryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiguCategoryTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Runs after super so this color is applied last; unchecked labels keep the superclass
        // result.
        if (checked) {
            setTextColor(SkinLoaderProvider.getInstance().getPrimaryColor());
        }
    }
}

/*
 * Theme tab of the bottom bar that never shows a badge: the red dot and the count are hidden on
 * every badge update and every click. Its normal and highlighted icons come from the TabIconSet's
 * THEME entries. The home drawables are used when data or icons are missing or the type is not
 * THEME.
 */
package com.wellatro.news.ui.navibar.homebottom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;

import com.wellatro.news.R;

import unnamed.BottomTabData;
import unnamed.TabType;
import unnamed.TabIconSet;
import unnamed.ColorUtils;

/**
 * Class ThemeBottomTabView 主题栏目
 */

public class ThemeBottomTabView extends BaseBottomTabView {
    public ThemeBottomTabView(Context context) {
        super(context);
    }

    public ThemeBottomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeBottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void updateBadge() {
        // Both badges are hidden unconditionally, so a click needs no other state change.
        redDot.setVisibility(GONE);
        updateCount.setVisibility(GONE);
    }

    @Override
    public void onTabClicked() {
        updateBadge();
    }

    @Override
    protected Drawable createIconDrawable(TabIconSet v2Icons, BottomTabData tabData) {
        Drawable iconDrawable;
        // Null inputs or a non-THEME type keep the default home drawable; tab_home_h plays the
        // same role for the highlighted icon.
        if (tabData == null || v2Icons == null) {
            iconDrawable = ColorUtils.getDrawable(R.drawable.tab_home);
        } else {
            iconDrawable = ColorUtils.getDrawable(R.drawable.tab_home);
            switch (tabData.type) {
                case THEME:
                    iconDrawable = v2Icons.getIcon(TabType.THEME);
                    break;
                default:
                    break;
            }
        }
        return iconDrawable;
    }

    @Override
    protected Drawable createHighIconDrawable(TabIconSet v2Icons, BottomTabData tabData) {
        Drawable iconDrawable;
        if (tabData == null || v2Icons == null) {
            iconDrawable = ColorUtils.getDrawable(R.drawable.tab_home_h);
        } else {
            iconDrawable = ColorUtils.getDrawable(R.drawable.tab_home_h);
            switch (tabData.type) {
                case THEME:
                    iconDrawable = v2Icons.getHighIcon(TabType.THEME);
                    break;
                default:
                    break;
            }
        }
        return iconDrawable;
    }
}

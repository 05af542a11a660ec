package com.wellatro.news.ui.navibar.infobar;

import android.graphics.drawable.Drawable;

/**
 * Asked to give the group's top bar the background that the info bar has just taken.
 */
public interface GroupTopbarBgChangeListener {
    void requestChangeGroupTopbarBg(Drawable drawable);
}

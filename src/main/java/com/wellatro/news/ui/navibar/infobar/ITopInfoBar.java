/*
 * Contract for a top information bar: it is set up from a description, then given a group,
 * text-size updates, a background-change listener and visibility changes.
 */
package com.wellatro.news.ui.navibar.infobar;

import com.wellatro.news.data.Group;

public interface ITopInfoBar {
    void init(TopInfoBar.TopInfoBarDescription tpDescription);

    void fetchReHotWord();

    void updateTextSize();

    void setGroup(Group group);

    void setGroupTopbarBgChangeListener(GroupTopbarBgChangeListener listener);

    void onVisibleToUserOrNot(boolean isVisible);
}

/*
 * Contract for a bottom tab: selection state with optional animation, click handling, its tab
 * data, and whether an update count shows.
 */
package com.wellatro.news.ui.navibar.homebottom;

import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;

public interface IBottomTab {

    boolean isTabSelected();

    BottomTabItemData getBottomTabData();

    void setTabSelected(boolean isSelected, boolean showAnimation);

    void onTabClick();

    boolean showUpdateCountView();
}

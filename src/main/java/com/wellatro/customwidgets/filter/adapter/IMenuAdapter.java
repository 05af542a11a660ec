package com.wellatro.customwidgets.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Supplies the tabs of a drop-down filter menu and the view each tab opens.
 */
public interface IMenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /**
     * The space kept under the view of the tab at position.
     */
    int getBottomMargin(int position);

    View getView(int position, FrameLayout parentContainer);

    void open();

    void close();
}

package com.wellatro.thor.presentation;

import android.view.View;

/**
 * The scrolling list that a RefreshView holds as its content.
 */
public interface IRefreshList {

    View getView();

    void scrollToTop();

    void disableOverScroll();
}

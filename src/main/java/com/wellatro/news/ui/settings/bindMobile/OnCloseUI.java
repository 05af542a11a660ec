package com.wellatro.news.ui.settings.bindMobile;

/**
 * Told when a bind step closes; isConfirmed is true when the user went on with the bind.
 */
public interface OnCloseUI {
    void onCloseUI(boolean isConfirmed);
}

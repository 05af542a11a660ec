package com.wellatro.news.push.fakedlg.fwnd;

/**
 * Chooses the window type (WindowManager.LayoutParams.type) of a floating window.
 */
public interface IWindowType {
    int getParamsType();
}

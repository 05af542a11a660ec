package com.wellatro.news.util.longscreenshot.helper;

import android.view.View;

import com.wellatro.news.util.longscreenshot.LongShortCutHelperFactory;

/**
 * Takes a long screenshot of a scrolling view: it captures a page, scrolls on (or back) page by
 * page, and merges the captured pages into one bitmap.
 */
public interface ILongScreenShotHelper {

    void setViewAndInitData(View view, String title, String url);

    void scrollUpOrDown(boolean up);

    void mergeBitmap(LongShortCutHelperFactory.onCallBackListener callback);

    void reset();
}

package com.wellatro.news.ui.widgets.floatingview;

import android.content.Context;

import com.wellatro.news.util.ContextUtil;

/**
 * The application context, for floating views that must outlive the activity they are shown in.
 */
public final class EnContext {
    private EnContext() {
    }

    public static Context get() {
        return ContextUtil.getApplicationContext();
    }
}

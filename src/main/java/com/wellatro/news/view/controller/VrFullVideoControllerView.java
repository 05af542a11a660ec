/*
 * Normal video controller whose only change is that fullscreen is turned off once the base widgets
 * are set up.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VrFullVideoControllerView extends NormalVideoControllerView {

    public VrFullVideoControllerView(@NonNull Context context) {
        super(context);
    }

    public VrFullVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VrFullVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidgets() {
        // The base widgets must be initialized first, otherwise canFullScreen would have nothing
        // to act on.
        super.initWidgets();
        //使其无法全屏
        canFullScreen(false);
    }
}

/*
 * Guide controller for ads that only changes the label of the parent's get-more button.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 区别：按钮是详情
 */
public class AdVideoGuideControllerView extends VideoGuideControllerView {
    public AdVideoGuideControllerView(@NonNull Context context) {
        super(context);
    }

    public AdVideoGuideControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdVideoGuideControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        // Set after super.initWidgets so it overwrites the parent's label; the text is a literal,
        // not a string resource.
        mGetMoreButton.setText("详情");
    }
}

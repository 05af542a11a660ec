package com.wellatro.news.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.wellatro.nightmode.widget.YdLinearLayout;

/**
 * The night mode aware area shown in place of content that failed to load; screens show or hide
 * it and take its click as a retry.
 */
public class YdNewsEmptyBackground extends YdLinearLayout {

    public YdNewsEmptyBackground(Context context) {
        super(context);
    }

    public YdNewsEmptyBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YdNewsEmptyBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

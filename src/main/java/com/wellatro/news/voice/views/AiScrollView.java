package com.wellatro.news.voice.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling box of the AI answer text in the player's list.
 */
public class AiScrollView extends NestedScrollView {

    public AiScrollView(Context context) {
        super(context);
    }

    public AiScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AiScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * A RecyclerView that never intercepts or handles touch events, so its item views still get
 * touches but users cannot drag or fling the list.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class PlayLetRecycleView extends RecyclerView {
    public PlayLetRecycleView(@NonNull Context context) {
        super(context);
    }

    public PlayLetRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayLetRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets touches go on to child items rather than being taken for scrolling.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Not consuming the event skips the built-in drag scrolling and hands unhandled touches
        // back to parent views.
        return false;
    }
}

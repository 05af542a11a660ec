/*
 * A RecyclerView that keeps the default intercept decision but never consumes touch events itself.
 */
package com.wellatro.news.voice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class AiRecycleView extends RecyclerView {
    public AiRecycleView(@NonNull Context context) {
        super(context);
    }

    public AiRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false means drags delivered here do not scroll this list, and an unconsumed
        // ACTION_DOWN goes back to the parent's handling.
        return false;
    }
}

package com.wellatro.news.ui.newslist.cardWidgets.hottracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that the user can't scroll or tap: it keeps every touch from its items and doesn't
 * take it itself, so the touch goes to the card around it. The code still scrolls it.
 */
public class TouchDisabledRecyclerView extends RecyclerView {

    public TouchDisabledRecyclerView(Context context) {
        super(context);
    }

    public TouchDisabledRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDisabledRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}

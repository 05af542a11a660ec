package com.wellatro.customwidgets.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The text view that shrinks long text to its max lines with a highlighted suffix; the behaviour
 * lives in {@link ShrinkTextView2BackUp}.
 */
public class ShrinkTextView2 extends ShrinkTextView2BackUp {

    public ShrinkTextView2(Context context) {
        super(context);
    }

    public ShrinkTextView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShrinkTextView2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

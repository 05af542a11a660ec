package com.wellatro.news.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.wellatro.nightmode.widget.YdTextView;

/**
 * The app's base text view: a night mode aware YdTextView that the list widgets extend.
 */
public class YdBaseTextView extends YdTextView {

    public YdBaseTextView(Context context) {
        super(context);
    }

    public YdBaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YdBaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

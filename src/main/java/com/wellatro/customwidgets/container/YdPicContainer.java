package com.wellatro.customwidgets.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The picture grid container; the grid itself lives in {@link YdPicContainerBackUp}, and
 * {@code YdPicContainer.OnChildClickListener} is its click listener.
 */
public abstract class YdPicContainer<T, V extends View> extends YdPicContainerBackUp<T, V> {

    public YdPicContainer(Context context) {
        super(context);
    }

    public YdPicContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

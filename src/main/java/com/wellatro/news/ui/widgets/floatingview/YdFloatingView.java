/*
 * Adds an icon to the draggable floating view by inflating a layout into itself and looking up the
 * child with id icon. The default constructor uses yd_floating_view, and any other layout passed
 * in needs that id for setIconImage to work.
 */
package com.wellatro.news.ui.widgets.floatingview;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.wellatro.news.common.R;

/**
 * A FloatingMagnetView that shows an icon.
 */

public class YdFloatingView extends FloatingMagnetView {
    public final ImageView mIcon;

    public YdFloatingView(@NonNull Context context) {
        this(context, R.layout.yd_floating_view);
    }

    public YdFloatingView(@NonNull Context context, @LayoutRes int resource) {
        super(context, null);
        // Inflating with this view as the root attaches the layout as children, so findViewById on
        // the next line can find the icon.
        inflate(context, resource, this);
        mIcon = findViewById(R.id.icon);
    }

    public void setIconImage(@DrawableRes int iconRes) {
        mIcon.setImageResource(iconRes);
    }
}

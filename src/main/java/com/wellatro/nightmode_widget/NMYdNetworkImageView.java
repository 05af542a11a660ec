/*
 * Network image view that adds a GIF helper and a placeholder helper on top of the base theme
 * handling. Each setter stores its value in a new helper, and setTheme runs the base class first,
 * then each helper that exists, passing this view.
 */
package com.wellatro.nightmode_widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.nightmode_widget.helper.NMGifResourceResHelper;
import com.wellatro.nightmode_widget.helper.NMNetPlaceHolderResHelper;

public class NMYdNetworkImageView extends YdNetworkImageView {

    public NMGifResourceResHelper gifResourceResHelper = null;
    public NMNetPlaceHolderResHelper netPlaceHolderResHelper = null;
    
    public NMYdNetworkImageView(Context context) {
        super(context);
    }

    public NMYdNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NMYdNetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGifResValue(String value) {
        gifResourceResHelper = new NMGifResourceResHelper(value);
    }

    public void setPlaceHolderResValue(String value) {
        netPlaceHolderResHelper = new NMNetPlaceHolderResHelper(value);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // The base class handles the theme before the helpers run, so they act on the view as the
        // base class left it.
        super.setTheme(theme);
        if (null != gifResourceResHelper) {
            gifResourceResHelper.setTheme(this);
        }
        if (null != netPlaceHolderResHelper) {
            // Skipped until setPlaceHolderResValue has been called; each call replaces the
            // previous helper.
            netPlaceHolderResHelper.setTheme(this);
        }
    }
}

/*
 * Lets the gallery widget take part in theme switching. setBgResValue stores the border, border
 * colour and background colour in a new NMBgResHelper, and each later setTheme call hands this
 * view to that helper. Until setBgResValue has been called, setTheme does nothing.
 */
package com.wellatro.nightmode_widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.wellatro.local.widget.GalleryView;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode_widget.helper.NMBgResHelper;

public class NMGalleryView extends GalleryView implements INightMode, NMBgResHelper.IResSetter {

    private NMBgResHelper bgResHelper = null;
    
    public NMGalleryView(Context context) {
        super(context);
    }
    
    @Override
    public View getView() {
        return this;
    }

    public void addStableAttrs(long... attrs) {
    }

    public void clearStableAttrs(long... attrs) {
    }

    @Override
    public boolean isAttrStable(long attr) {
        // Reports every attribute as not stable, whatever addStableAttrs was given.
        return false;
    }

    @Override
    public void setBgResValue(String border, String borderColor, String bgColor) {
        // Each call replaces the previous helper, so only the latest three values are used.
        bgResHelper = new NMBgResHelper(border, borderColor, bgColor);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        if (null != bgResHelper) {
            bgResHelper.setTheme(this);
        }
    }
}

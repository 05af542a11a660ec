/*
 * Contract for views that accept a new theme, hand back their View, and answer isAttrStable for a
 * type flag.
 */
package com.wellatro.nightmode.util;

import android.content.res.Resources;
import android.view.View;

public interface INightMode {

    void setTheme(Resources.Theme theme);

    View getView();

    boolean isAttrStable(long attrType);
}

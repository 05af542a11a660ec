/*
 * Binds a Toolbar's navigation icon to a theme attribute; each apply resolves mAttr in the given
 * theme and sets the result as the icon.
 */
package com.wellatro.nightmode.helper;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

import com.wellatro.nightmode.R;
import com.wellatro.nightmode.util.INightMode;

public class NavigationIconAttrHelper<T extends Toolbar & INightMode> extends AttrHelper<T> {

    public NavigationIconAttrHelper(T view) {
        super(view);
    }

    @Override
    public int attrResId() {
        // This is the navigationIcon attribute from the library's own R, not from the android
        // namespace.
        return R.attr.navigationIcon;
    }

    @Override
    public void doApplyAttr(Resources.Theme theme) {
        TypedArray a = theme.obtainStyledAttributes(new int[]{mAttr});
        // This is null when the theme lacks the attribute, in which case the icon is replaced with
        // null.
        Drawable drawable = a.getDrawable(0);
        mView.setNavigationIcon(drawable);
        a.recycle();
    }

    public long attrType() {
        // 32768 is 1 << 15, a single bit distinct from the other helpers' type values.
        return 32768L;
    }
}

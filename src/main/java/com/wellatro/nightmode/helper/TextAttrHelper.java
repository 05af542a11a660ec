/*
 * Binds a TextView's text to a theme attribute; each apply resolves mAttr in the given theme and
 * sets the result as the text.
 */
package com.wellatro.nightmode.helper;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.widget.TextView;

import com.wellatro.nightmode.util.INightMode;

public class TextAttrHelper<T extends TextView & INightMode> extends AttrHelper<T> {

    public TextAttrHelper(T view) {
        super(view);
    }

    @Override
    public void doApplyAttr(Resources.Theme theme) {
        TypedArray a = theme.obtainStyledAttributes(new int[]{mAttr});
        // getText returns null when the attribute is undefined, and setText(null) shows empty
        // text.
        CharSequence text = a.getText(0);
        mView.setText(text);
        a.recycle();
    }

    @Override
    public int attrResId() {
        return android.R.attr.text;
    }

    @Override
    public long attrType() {
        // 8 is 1 << 3, a single bit distinct from the other helpers' type values.
        return 8L;
    }

}

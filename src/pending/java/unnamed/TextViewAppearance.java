/*
 * Applies a theme's textAppearance to a TextView. applyTheme reads the style resource id that the
 * theme gives for attributeResId, passes it to TextViewCompat.setTextAppearance, and then recycles
 * the TypedArray. A theme without the attribute yields resource id 0.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public class TextViewAppearance<T extends TextView & DividerCapable> extends AttrApplier<T> {
    public TextViewAppearance(T view) {
        super(view);
    }

    @Override public void applyTheme(Resources.Theme theme) {
        final TypedArray array = theme.obtainStyledAttributes(new int[]{attributeResId});
        final int appearance = array.getResourceId(0, 0);
        TextViewCompat.setTextAppearance(view, appearance);
        array.recycle();
    }

    @Override public int getAttributeResId() {
        return android.R.attr.textAppearance;
    }

    @Override public long getViewType() {
        return 4L;
    }
}
